/*
 * Persistent entity base for a record with an id, a version counter and four foreign keys: two
 * point at Ea01 records and two at Ea011 records. Data comes in two ways. ormQueryCreate reads
 * columns by position from a result set. Lazy loading lets a getter or setter on an id-only
 * instance fetch the full row through EntidadeMultitecDAO and copy it in with ormDuplicarLazy.
 * Setters on an instance that has an id report changes through informeAlteracao. Relationship
 * descriptors are built by reflection once and cached in joins.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea018;

public abstract class Ea018Base extends EntidadeMultitec {

    /**
     * Fixed column order, positions 0 to 5. ormQueryCreate reads i+0..i+5 in this order,
     * ormGetValores writes 0..5 in this order, and toString pairs names with values by index, so
     * reordering here means changing all three.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("ea018id", Types.BIGINT),
        new PropriedadeVO("ea018versao", Types.INTEGER),
        new PropriedadeVO("ea018doc", Types.BIGINT),
        new PropriedadeVO("ea018seq", Types.BIGINT),
        new PropriedadeVO("ea018doca", Types.BIGINT),
        new PropriedadeVO("ea018seqa", Types.BIGINT)};
    
    		/**
    		 * Unmodifiable relationship list, null until criaRelacionamentos first fills it.
    		 */
    		private List<Relacionamento> joins;
		protected Long ea018id;
	protected Integer ea018versao;
	/**
	 * Related records are held as objects; ormQueryCreate fills them with lazy instances that
	 * carry only the key.
	 */
	protected Ea01 ea01ByEa018doc;
	protected Ea011 ea011ByEa018seq;
	protected Ea01 ea01ByEa018doca;
	protected Ea011 ea011ByEa018seqa;

	/** minimal constructor */
	public Ea018Base(Long ea018id,boolean loadLazy) {
		// The flag goes to the superclass, whose isLazy() state decides whether accessors fetch
		// the row first; a new record starts at version 1.
		super(loadLazy);
		this.ea018id = ea018id;
		ea018versao = 1;
	}

	/**
	 * Reading the id never triggers loading, since the id is all a lazy instance holds and
	 * loadLazy needs it.
	 */
	public Long getEa018id() {
		return ea018id;
	}

	// Property accessors
	public void setEa018id(Long pEa018id)  {
		ea018id = pEa018id;
	}

	public Integer getEa018versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ea018versao;
	}

	/**
	 * Loading first makes the comparison use the stored value rather than an unloaded one. A
	 * change is reported only once the record has an id, and 2 is this property's 1-based position
	 * in propriedades (ea018versao is the second entry).
	 */
	public void setEa018versao(Integer pEa018versao)  {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea018versao,pEa018versao)) {
			informeAlteracao(2);
		}
		ea018versao = pEa018versao;
	}

	public Ea01 getEa01ByEa018doc() {
		if (isLazy()) {
			loadLazy();
		}
		return ea01ByEa018doc;
	}

	/**
	 * The parameter is typed Ea01Base but stored as Ea01, so any other Ea01Base subclass throws
	 * ClassCastException. criaRelacionamentos looks this setter up with Ea01Base.class, so
	 * changing its parameter type breaks that lookup. The change code 3 is the third entry in
	 * propriedades.
	 */
	public void setEa01ByEa018doc(Ea01Base pea01ByEa018doc)  {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ea01ByEa018doc,pea01ByEa018doc)) {
			informeAlteracao(3);
		}
		ea01ByEa018doc = (Ea01) pea01ByEa018doc;
	}

	public Ea011 getEa011ByEa018seq() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011ByEa018seq;
	}

	public void setEa011ByEa018seq(Ea011Base pea011ByEa018seq)  {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ea011ByEa018seq,pea011ByEa018seq)) {
			informeAlteracao(4);
		}
		ea011ByEa018seq = (Ea011) pea011ByEa018seq;
	}

	public Ea01 getEa01ByEa018doca() {
		if (isLazy()) {
			loadLazy();
		}
		return ea01ByEa018doca;
	}

	public void setEa01ByEa018doca(Ea01Base pea01ByEa018doca)  {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ea01ByEa018doca,pea01ByEa018doca)) {
			informeAlteracao(5);
		}
		ea01ByEa018doca = (Ea01) pea01ByEa018doca;
	}

	public Ea011 getEa011ByEa018seqa() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011ByEa018seqa;
	}

	public void setEa011ByEa018seqa(Ea011Base pea011ByEa018seqa)  {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ea011ByEa018seqa,pea011ByEa018seqa)) {
			informeAlteracao(6);
		}
		ea011ByEa018seqa = (Ea011) pea011ByEa018seqa;
	}



    /**
     * Reads columns from inicio onward in propriedades order. With inicio 3, the id is at 3, the
     * version at 4, ea018seqa at 8 and the first custom field at 9. Fields are assigned directly,
     * so no change is reported and no lazy load runs.
     */
    @Override
    public void ormQueryCreate(IResultSetControl pRsc, int inicio) throws Exception {
        int i = inicio;
        ea018id = pRsc.getLong(i + 0);
ea018versao = pRsc.getInteger(i + 1);
// Each key becomes a lazy related instance (true) holding just that id, so its own data is fetched
// only when accessed.
ea01ByEa018doc = new Ea01(pRsc.getLong(i + 2),true );
ea011ByEa018seq = new Ea011(pRsc.getLong(i + 3),true );
ea01ByEa018doca = new Ea01(pRsc.getLong(i + 4),true );
ea011ByEa018seqa = new Ea011(pRsc.getLong(i + 5),true );
                        //Custom fields values
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if (campos != null) {
            for (int indice = 0; indice < campos.length; indice++) {
                // Custom fields follow the six fixed columns, in getCustomFields order.
                setCustomFieldValue(campos[indice].getNome(), pRsc.getObject(i + 6 + indice, MultiSQLType.NO_TYPED), false);
            }
        }

    }
    
    /**
     * Fetches this class's row by id and copies it in. Any failure, including the not-found case
     * thrown inside the try, reaches the caller wrapped as "Erro ao carregar registro Lazy.".
     */
    private void loadLazy() {
        try {

            EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (e == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            ormDuplicarLazy(e);
            // Cleared only after the copy succeeds, so a failed fetch leaves the instance lazy and
            // the next access tries again. ormDuplicarLazy writes fields directly, which keeps the
            // copy from re-entering loadLazy.
            this.isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec pEntidadeMultitec) {
        // The argument must be an Ea018; any other entity throws ClassCastException.
        Ea018 ventidade = (Ea018) pEntidadeMultitec;
        ea018id = ventidade.ea018id;
		ea018versao = ventidade.ea018versao;
		ea01ByEa018doc = ventidade.ea01ByEa018doc;
		ea011ByEa018seq = ventidade.ea011ByEa018seq;
		ea01ByEa018doca = ventidade.ea01ByEa018doca;
		ea011ByEa018seqa = ventidade.ea011ByEa018seqa;
                        //Custom fields values
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if (campos != null) {
            for (int i = 0; i < campos.length; i++) {
                setCustomFieldValue(campos[i].getNome(), ventidade.getCustomFieldValue(campos[i].getNome()), false);
            }
        }

    }

    /**
     * Builds values in propriedades order, reducing each relation to the related record's id, or
     * null when unset. The getters load a lazy instance first. The length comes from
     * ormGetPropriedades, which leaves room after index 5 for custom fields when present.
     */
    @Override
    public Object[] ormGetValores() {
        int i = 0;
        Object[] valoresRetornados = new Object[ormGetPropriedades().length];
        valoresRetornados[i++] = getEa018id();
valoresRetornados[i++] = getEa018versao();
valoresRetornados[i++] = (getEa01ByEa018doc() == null ?  null : getEa01ByEa018doc().getValorId());
valoresRetornados[i++] = (getEa011ByEa018seq() == null ?  null : getEa011ByEa018seq().getValorId());
valoresRetornados[i++] = (getEa01ByEa018doca() == null ?  null : getEa01ByEa018doca().getValorId());
valoresRetornados[i++] = (getEa011ByEa018seqa() == null ?  null : getEa011ByEa018seqa().getValorId());
                PropriedadeCustom[] camposTabelasUnidas = super.getCustomFields(this.getClass());
        if (camposTabelasUnidas != null) {
            for (int iJoin = 0; iJoin < camposTabelasUnidas.length; iJoin++) {
                valoresRetornados[i++] = getCustomFieldValue(camposTabelasUnidas[iJoin].getNome());
            }
        }
        return valoresRetornados;
    }

	@Override
	public String getCampoId() {
		return "ea018id";
	}

	@Override
	public Long getValorId() {
		return ea018id;
	}

	@Override
	public void ormSetValorId(Long pEa018id) {
		ea018id = pEa018id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ea018versao";
	}

	/**
	 * Goes through the setter, so lazy loading and change reporting apply; the getter below reads
	 * the field directly without loading.
	 */
	@Override
	public void ormSetValorVersao(int pEa018versao) {
		setEa018versao(pEa018versao);
	}

	@Override
	public int ormGetValorVersao() {
		return ea018versao;
	}

	@Override
        public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

        @Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}

	/**
	 * The id is the first column, so its index is inicio itself.
	 */
	@Override
	public int ormGetIndexId(int inicio) {
		return 0 + inicio;
	}

	/**
	 * Each Relacionamento ties a local column to the related entity's id column and carries its
	 * setter found by reflection. A missing or renamed setter makes getMethod fail, which surfaces
	 * as a RuntimeException. Capacity 4 matches the four joins.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joinsValor = new ArrayList<Relacionamento>(4);

		try{
			Relacionamento rjoin = new Relacionamento();

					rjoin = new Relacionamento();
					rjoin.setJoinName("ea01ByEa018doc");
					rjoin.setEntidadeDoParametro(new Ea01());
					rjoin.setColunaObjeto("ea018doc");
					rjoin.setColunaParametro("ea01id");
					rjoin.setMetodo(getClass().getMethod("setEa01ByEa018doc",Ea01Base.class));
				joinsValor.add(rjoin);
					rjoin = new Relacionamento();
					rjoin.setJoinName("ea011ByEa018seq");
					rjoin.setEntidadeDoParametro(new Ea011());
					rjoin.setColunaObjeto("ea018seq");
					rjoin.setColunaParametro("ea011id");
					rjoin.setMetodo(getClass().getMethod("setEa011ByEa018seq",Ea011Base.class));
				joinsValor.add(rjoin);
					rjoin = new Relacionamento();
					rjoin.setJoinName("ea01ByEa018doca");
					rjoin.setEntidadeDoParametro(new Ea01());
					rjoin.setColunaObjeto("ea018doca");
					rjoin.setColunaParametro("ea01id");
					rjoin.setMetodo(getClass().getMethod("setEa01ByEa018doca",Ea01Base.class));
				joinsValor.add(rjoin);
					rjoin = new Relacionamento();
					rjoin.setJoinName("ea011ByEa018seqa");
					rjoin.setEntidadeDoParametro(new Ea011());
					rjoin.setColunaObjeto("ea018seqa");
					rjoin.setColunaParametro("ea011id");
					rjoin.setMetodo(getClass().getMethod("setEa011ByEa018seqa",Ea011Base.class));
				joinsValor.add(rjoin);
			return Collections.unmodifiableList(joinsValor);
		}catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}

    /**
     * Built once per instance and shared with the lookup by name and the cascade filter.
     */
    @Override
        public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Matching ignores case, so "EA01BYEA018DOC" finds ea01ByEa018doc; an unknown name returns
     * null.
     */
    @Override
        public Relacionamento ormGetRelacionamentoByName(String nomeNisClazz) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(nomeNisClazz)) {
                return rel;
            }
        }
        return null;
    }

        @Override
        public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> retorno = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
                retorno.add(join);
            }
        }
        return retorno;
    }

		/**
		 * No validation rules apply; every state passes.
		 */
		@Override
	public void validar() throws ValidacaoCadastroException	{
	}

        /**
         * Equality compares only the four related ids, not ea018id or the version, so two rows
         * with the same four relations are equal. This side is loaded here, and the other side
         * loads through its getters.
         */
        @Override
	public boolean equals(Object pObjeto) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == pObjeto) {
			return true;
		}
		if (null == pObjeto) {
			return false;
		}
		if (getClass() != pObjeto.getClass()) {
			return false;
		}
		final Ea018 other = (Ea018) pObjeto;
							// Example: one side with ea01ByEa018doc null and the other set returns
							// false at once, whatever the remaining relations hold.
							if (ea01ByEa018doc == null) {
				if (other.getEa01ByEa018doc() != null) {
					return false;
				}
			} else {
				if (other.getEa01ByEa018doc() == null) {
					return false;
				} else {
					// Two related records that both lack an id count as equal at this step.
					if (ea01ByEa018doc.getValorId() == null) {
						if (other.getEa01ByEa018doc().getValorId() != null) {
							return false;
						}
					} else if (!ea01ByEa018doc.getValorId().equals(other.getEa01ByEa018doc().getValorId())) {
						return false;
					}
				}
			}
							if (ea011ByEa018seq == null) {
				if (other.getEa011ByEa018seq() != null) {
					return false;
				}
			} else {
				if (other.getEa011ByEa018seq() == null) {
					return false;
				} else {
					if (ea011ByEa018seq.getValorId() == null) {
						if (other.getEa011ByEa018seq().getValorId() != null) {
							return false;
						}
					} else if (!ea011ByEa018seq.getValorId().equals(other.getEa011ByEa018seq().getValorId())) {
						return false;
					}
				}
			}
							if (ea01ByEa018doca == null) {
				if (other.getEa01ByEa018doca() != null) {
					return false;
				}
			} else {
				if (other.getEa01ByEa018doca() == null) {
					return false;
				} else {
					if (ea01ByEa018doca.getValorId() == null) {
						if (other.getEa01ByEa018doca().getValorId() != null) {
							return false;
						}
					} else if (!ea01ByEa018doca.getValorId().equals(other.getEa01ByEa018doca().getValorId())) {
						return false;
					}
				}
			}
							if (ea011ByEa018seqa == null) {
				if (other.getEa011ByEa018seqa() != null) {
					return false;
				}
			} else {
				if (other.getEa011ByEa018seqa() == null) {
					return false;
				} else {
					if (ea011ByEa018seqa.getValorId() == null) {
						if (other.getEa011ByEa018seqa().getValorId() != null) {
							return false;
						}
					} else if (!ea011ByEa018seqa.getValorId().equals(other.getEa011ByEa018seqa().getValorId())) {
						return false;
					}
				}
			}
					return true;
	}

        /**
         * Concatenates the four related ids as text, using an empty string for each missing one,
         * and hashes that string. Because equals compares the same four ids, equal objects get
         * equal hashes. Example: ids 5, 12, none, 7 give "5127".
         */
        @Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer sbHash = new StringBuffer("");
			sbHash.append((ea01ByEa018doc != null && ea01ByEa018doc.getValorId() != null) ? ea01ByEa018doc.getValorId() : "");
			sbHash.append((ea011ByEa018seq != null && ea011ByEa018seq.getValorId() != null) ? ea011ByEa018seq.getValorId() : "");
			sbHash.append((ea01ByEa018doca != null && ea01ByEa018doca.getValorId() != null) ? ea01ByEa018doca.getValorId() : "");
			sbHash.append((ea011ByEa018seqa != null && ea011ByEa018seqa.getValorId() != null) ? ea011ByEa018seqa.getValorId() : "");
		return sbHash.toString().hashCode();
	}

        /**
         * Pairs each fixed name with the value at the same index, joined by ";", for example
         * "ea018id=10;ea018versao=1;ea018doc=3;...". Custom field values in vals are left out
         * because the loop walks only propriedades.
         */
        @Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;

		StringBuilder sb = new StringBuilder();
		 Object[] vals = ormGetValores();
		 for (PropriedadeVO pv : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(pv.getNome()).append("=").append(vals[i]);
			i++;
		}
		return sb.toString();
	}

}

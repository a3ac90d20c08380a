/*
 * Maps one database row of nine fixed columns, eb061id through eb061data, to an entity whose only
 * relation is a non-cascading link to an Eb06 through column eb061planilha. The order of
 * propriedades drives ormQueryCreate, ormGetValores and toString, and custom fields come after the
 * ninth column. A lazy instance holds only its id, and its first getter or setter call loads the
 * full record through EntidadeMultitecDAO. When the entity already has an id, a setter that
 * changes a value passes that column's 1-based position to informeAlteracao.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.sgc.Eb06;
import sam.vo.sgc.Eb061;

public abstract class Eb061Base extends EntidadeMultitec {
	
	/**
	 * This order fixes the read offsets offset + 0 to offset + 8, the ormGetValores slots 0 to 8
	 * and the informeAlteracao positions 2 to 9. eb061valor is declared DOUBLE but held as
	 * Decimal.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("eb061id", java.sql.Types.BIGINT),
		new PropriedadeVO("eb061versao", java.sql.Types.INTEGER),
		new PropriedadeVO("eb061planilha", java.sql.Types.BIGINT),
		new PropriedadeVO("eb061ano", java.sql.Types.INTEGER),
		new PropriedadeVO("eb061mes", java.sql.Types.INTEGER),
		new PropriedadeVO("eb061dias", java.sql.Types.INTEGER),
		new PropriedadeVO("eb061valor", java.sql.Types.DOUBLE),
		new PropriedadeVO("eb061lote", java.sql.Types.VARCHAR),
		new PropriedadeVO("eb061data", java.sql.Types.DATE),
	};
	
    /**
     * Relation metadata, built on first use by criaRelacionamentos and then reused.
     */
    private List<Relacionamento> joins;

	protected Long eb061id;
	
	protected Integer eb061versao;
	
	protected Eb06 eb06;
	
	protected Integer eb061ano;
	
	protected Integer eb061mes;
	
	protected Integer eb061dias;
	
	protected Decimal eb061valor;
	
	protected String eb061lote;
	
	protected Date eb061data;
	
	/**
	 * Sets only the id and the starting version 1; this entity has no child collection to prepare.
	 */
	public Eb061Base(Long valorId, boolean lazy) {
		super(lazy);
		this.eb061id = valorId;
				
		this.eb061versao = 1;
		
	}

	/**
	 * Skips loadLazy, because the id is already known on a lazy instance and loadLazy needs it.
	 */
	public Long getEb061id() {
		
		return eb061id;
	}

	public void setEb061id(Long eb061id) {
		this.eb061id = eb061id;
	}

	public Integer getEb061versao() {
		if (isLazy())
			loadLazy();
		return this.eb061versao;
	}

	public void setEb061versao(Integer eb061versao) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061versao, eb061versao))
				informeAlteracao(2);
		}
		this.eb061versao = eb061versao;
	}

	public Eb06 getEb06() {
		if (isLazy())
			loadLazy();
		return this.eb06;
	}

	/**
	 * Takes Eb06Base so that criaRelacionamentos can find this method by reflection with
	 * Eb06Base.class; at run time the argument must be an Eb06, or the cast throws
	 * ClassCastException.
	 */
	public void setEb06(Eb06Base eb06) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb06, eb06))
				informeAlteracao(3);
		}
		this.eb06 = (Eb06) eb06;
	}

	public Integer getEb061ano() {
		if (isLazy())
			loadLazy();
		return this.eb061ano;
	}

	/**
	 * The position passed is the column index plus one: eb061ano is index 3 in propriedades, so 4
	 * is passed.
	 */
	public void setEb061ano(Integer eb061ano) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061ano, eb061ano))
				informeAlteracao(4);
		}
		this.eb061ano = eb061ano;
	}

	public Integer getEb061mes() {
		if (isLazy())
			loadLazy();
		return this.eb061mes;
	}

	public void setEb061mes(Integer eb061mes) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061mes, eb061mes))
				informeAlteracao(5);
		}
		this.eb061mes = eb061mes;
	}

	public Integer getEb061dias() {
		if (isLazy())
			loadLazy();
		return this.eb061dias;
	}

	public void setEb061dias(Integer eb061dias) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061dias, eb061dias))
				informeAlteracao(6);
		}
		this.eb061dias = eb061dias;
	}

	public Decimal getEb061valor() {
		if (isLazy())
			loadLazy();
		return this.eb061valor;
	}

	/**
	 * The change test applies isEquals to the Decimal values; 7 stands for eb061valor at index 6.
	 */
	public void setEb061valor(Decimal eb061valor) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061valor, eb061valor))
				informeAlteracao(7);
		}
		this.eb061valor = eb061valor;
	}

	public String getEb061lote() {
		if (isLazy())
			loadLazy();
		return this.eb061lote;
	}

	public void setEb061lote(String eb061lote) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061lote, eb061lote))
				informeAlteracao(8);
		}
		this.eb061lote = eb061lote;
	}

	public Date getEb061data() {
		if (isLazy())
			loadLazy();
		return this.eb061data;
	}

	/**
	 * Position 9 is the last fixed column, eb061data at index 8. The Date object is kept as given,
	 * with no copy made here.
	 */
	public void setEb061data(Date eb061data) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb061data, eb061data))
				informeAlteracao(9);
		}
		this.eb061data = eb061data;
	}


	
	@Override
	public void ormQueryCreate(IResultSetControl query, int offset) throws Exception {
		this.eb061id = query.getLong(offset + 0);
		this.eb061versao = query.getInteger(offset + 1);
		this.eb06 = new Eb06(query.getLong(offset + 2), true);
		this.eb061ano = query.getInteger(offset + 3);
		this.eb061mes = query.getInteger(offset + 4);
		this.eb061dias = query.getInteger(offset + 5);
		this.eb061valor = query.getDecimal(offset + 6);
		this.eb061lote = query.getString(offset + 7);
		this.eb061data = query.getDate(offset + 8);
		
		PropriedadeCustom[] customfieldsDacalsse = super.getCustomFields(this.getClass());
		if(customfieldsDacalsse != null) {
			for (int i = 0; i < customfieldsDacalsse.length; i++) {
				this.setCustomFieldValue(customfieldsDacalsse[i].getNome(), query.getObject(offset + 9 + i, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}
	
	/**
	 * Fetches a full copy by class and id and copies it in. A missing row throws inside the try,
	 * so it reaches the caller wrapped in the generic load error.
	 */
	private void loadLazy() {
        try {
            EntidadeMultitec instance = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            if (instance == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            this.ormDuplicarLazy(instance);
            // Cleared only after the copy, so a failed load leaves the entity lazy and the next
            // access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
        Eb061 vo = (Eb061) entidadeMultitec;
		this.eb061id = vo.eb061id;		
		this.eb061versao = vo.eb061versao;		
		this.eb06 = vo.eb06;		
		this.eb061ano = vo.eb061ano;		
		this.eb061mes = vo.eb061mes;		
		this.eb061dias = vo.eb061dias;		
		this.eb061valor = vo.eb061valor;		
		this.eb061lote = vo.eb061lote;		
		this.eb061data = vo.eb061data;		
		
		PropriedadeCustom[] customfieldsDacalsse = super.getCustomFields(this.getClass());
		if(customfieldsDacalsse != null) {
			for (int i = 0; i < customfieldsDacalsse.length; i++) {
				this.setCustomFieldValue(customfieldsDacalsse[i].getNome(), vo.getCustomFieldValue(customfieldsDacalsse[i].getNome()), false);
			}
		}
		
    }
	
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEb061id();
		valores[1] = this.getEb061versao();
		valores[2] = this.getEb06() == null ? null : this.getEb06().getValorId();
		valores[3] = this.getEb061ano();
		valores[4] = this.getEb061mes();
		valores[5] = this.getEb061dias();
		valores[6] = this.getEb061valor();
		valores[7] = this.getEb061lote();
		valores[8] = this.getEb061data() == null ? null : new java.sql.Date(this.getEb061data().getTime());
		
		PropriedadeCustom[] customfieldsDacalsse = super.getCustomFields(this.getClass());
		if(customfieldsDacalsse != null) {
			for (int i = 0; i < customfieldsDacalsse.length; i++) {
				valores[9 + i] = this.getCustomFieldValue(customfieldsDacalsse[i].getNome());
			}
		}
		
		return valores;
	}

	@Override
	public String getCampoId() {
		return "eb061id";
	}

	@Override
	public Long getValorId() {
		return this.eb061id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.eb061id = id;		
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	@Override
	public String ormGetCampoVersao() {
		return "eb061versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEb061versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.eb061versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		else
			return this.propriedades; 
	}

	@Override
	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	@Override
	public int ormGetIndexId(int inicio) {
		return inicio + 0;
	}
	
    /**
     * Builds the single relation eb06, which joins eb061planilha to eb06id through setEb06 and is
     * not a cascade join. A failure in getMethod, such as from a renamed setter, is wrapped in
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> jns = new ArrayList<Relacionamento>(1);
			
			Relacionamento joinerAux = new Relacionamento();

			Relacionamento joinerAux0 = new Relacionamento();
			joinerAux0.setJoinName("eb06");
			joinerAux0.setEntidadeDoParametro(new Eb06());
			joinerAux0.setColunaObjeto("eb061planilha");
			joinerAux0.setColunaParametro("eb06id");
			joinerAux0.setMetodo(this.getClass().getMethod("setEb06", Eb06Base.class));
			jns.add(joinerAux0);

			return Collections.unmodifiableList(jns);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}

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
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(name)) {
				return relacionamento;
			}
		}

		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> cascade = new ArrayList<Relacionamento>();

		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				cascade.add(relacionamento);
			}
		}
		return cascade;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this.isLazy())
			this.loadLazy();		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Eb061 other = (Eb061) obj;
		if (this.eb06 == null) {
			if (other.getEb06() != null)
				return false;
		}else {
			if (other.getEb06() == null)
				return false;
			if (this.eb06.getValorId() == null) {
				if (other.getEb06().getValorId() != null)
					return false;
			} else if (!this.eb06.getValorId().equals(other.getEb06().getValorId()))
				return false;
		}
			if (this.eb061ano == null) {
				if (other.getEb061ano() != null)
					return false;
			} else if (!this.eb061ano.equals(other.getEb061ano()))
				return false;
			if (this.eb061mes == null) {
				if (other.getEb061mes() != null)
					return false;
			} else if (!this.eb061mes.equals(other.getEb061mes()))
				return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(this.isLazy())
			this.loadLazy();
		StringBuffer buff = new StringBuffer("");
			buff.append(this.eb06 == null || this.eb06.getValorId() == null ? "" : this.eb06.getValorId());
			buff.append(this.eb061ano == null ? "" : this.eb061ano);
			buff.append(this.eb061mes == null ? "" : this.eb061mes);
		return buff.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(this.isLazy())
			this.loadLazy();
		int i = 0;
		StringBuilder str = new StringBuilder();
		/* Cria o toString */
		Object valores[] = ormGetValores();
		for (PropriedadeVO pvo : propriedades) {
			if (i != 0) {
				str.append(";");
			}
			str.append(pvo.getNome()).append("=").append(valores[i]);
			i++;
		}
		return str.toString();
	}

}

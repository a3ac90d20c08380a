/*
 * Maps one database row to an entity and back. The propriedades array fixes the column order:
 * ormQueryCreate reads a result row into the fields in that order, and ormGetValores writes the
 * fields back in the same order, with any custom fields after the six fixed columns. A lazy
 * instance holds only its id, and its first getter or setter call loads the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The Eb051 child set starts as an
 * EmptySet placeholder and is fetched, joined by column eb051planilha, on first read or add.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgc.Eb05;
import sam.vo.sgc.Eb051;

public abstract class Eb05Base extends EntidadeMultitec {
	
	/**
	 * The order of these entries is shared by ormQueryCreate offsets, ormGetValores slots,
	 * toString and the informeAlteracao positions; inserting or reordering an entry shifts all of
	 * them.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("eb05id", java.sql.Types.BIGINT),
		new PropriedadeVO("eb05versao", java.sql.Types.INTEGER),
		new PropriedadeVO("eb05empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("eb05nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("eb05du", java.sql.Types.VARCHAR),
		new PropriedadeVO("eb05nv", java.sql.Types.INTEGER),
	};
	
    /**
     * Relation metadata, built on first use by criaRelacionamentos and then reused by the three
     * ormGet methods.
     */
    private List<Relacionamento> joins;

	protected Long eb05id;
	
	protected Integer eb05versao;
	
	protected Aa65 aa65;
	
	protected String eb05nome;
	
	protected String eb05du;
	
	protected Integer eb05nv;
	
	protected Set<Eb051> eb051s;
	
	/**
	 * The version starts at 1, and the child set starts as an EmptySet so getEb051s and
	 * addToEb051s can tell it has not been fetched yet; nothing is read from the database here
	 * even when lazy is true.
	 */
	public Eb05Base(Long valorId, boolean lazy) {
		super(lazy);
		this.eb05id = valorId;
				
		this.eb05versao = 1;
		
		this.eb051s = new EmptySet<Eb051>();
	}

	/**
	 * Returns the id without loadLazy, because the id is the one value a lazy instance already
	 * holds, and loadLazy needs it to find the record.
	 */
	public Long getEb05id() {
		
		return eb05id;
	}

	public void setEb05id(Long eb05id) {
		this.eb05id = eb05id;
	}

	public Integer getEb05versao() {
		if (isLazy())
			loadLazy();
		return this.eb05versao;
	}

	/**
	 * A change goes to informeAlteracao only when the entity already has an id, so filling in a
	 * new record passes nothing; 2 is this column's 1-based position, since eb05versao is index 1
	 * in propriedades.
	 */
	public void setEb05versao(Integer eb05versao) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb05versao, eb05versao))
				informeAlteracao(2);
		}
		this.eb05versao = eb05versao;
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return this.aa65;
	}

	/**
	 * Takes the base type so that criaRelacionamentos can find this method by reflection with
	 * Aa65Base.class; at run time the argument must be an Aa65, or the cast throws
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.aa65, aa65))
				informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}

	public String getEb05nome() {
		if (isLazy())
			loadLazy();
		return this.eb05nome;
	}

	public void setEb05nome(String eb05nome) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb05nome, eb05nome))
				informeAlteracao(4);
		}
		this.eb05nome = eb05nome;
	}

	public String getEb05du() {
		if (isLazy())
			loadLazy();
		return this.eb05du;
	}

	public void setEb05du(String eb05du) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb05du, eb05du))
				informeAlteracao(5);
		}
		this.eb05du = eb05du;
	}

	public Integer getEb05nv() {
		if (isLazy())
			loadLazy();
		return this.eb05nv;
	}

	public void setEb05nv(Integer eb05nv) {
		if (isLazy())
			loadLazy();

		if (this.getValorId() != null) {
			if(!isEquals(this.eb05nv, eb05nv))
				informeAlteracao(6);
		}
		this.eb05nv = eb05nv;
	}

	/**
	 * On the first call the EmptySet placeholder is replaced by the DAO's lazy set of Eb051 rows
	 * whose eb051planilha matches this entity, and later calls return that same set, so
	 * ormGetRegistrosCascade sees changes made to it.
	 */
	public Set<Eb051> getEb051s() {
		if (isLazy())
			loadLazy();
		
			if(this.eb051s instanceof EmptySet) 
				this.eb051s = new EntidadeMultitecDAO().getSetLazy(this, "eb051planilha", Eb051.class);
		
		return this.eb051s;
	}

	/**
	 * Replaces the set directly, with no lazy load and no change passed on; an EmptySet passed
	 * here makes the next getEb051s fetch again.
	 */
	public void setEb051s(Set<Eb051> eb051s) {
		this.eb051s = eb051s;
	}
	
	/**
	 * A null line is ignored. The entity is loaded first, because ormDuplicarLazy replaces eb051s,
	 * and a later load would otherwise drop the line added here.
	 */
	public void addToEb051s(Eb051 bookLine) {
		if(bookLine == null)
			return;
		if (isLazy()) loadLazy();
		
		// A null set, for example after setEb051s(null), becomes a new empty PersistSet.
		if(this.eb051s == null) 
			this.eb051s = new PersistSet<Eb051>(Eb051.class);
		
		// The cascade relation in criaRelacionamentos calls this method for each joined row. While
		// inLoadLazy is set, an empty PersistSet is used in place of a DAO query; otherwise the
		// stored rows are fetched first and the new line is added to them.
		if(this.eb051s instanceof EmptySet) 
			if(inLoadLazy)
				this.eb051s = new PersistSet<Eb051>(Eb051.class);
			else 
				this.eb051s = new EntidadeMultitecDAO().getSetLazy(this, "eb051planilha", Eb051.class);
		
		bookLine.setEb05(this);

		this.eb051s.add(bookLine);
	}

	
	@Override
	public void ormQueryCreate(IResultSetControl query, int offset) throws Exception {
		this.eb05id = query.getLong(offset + 0);
		this.eb05versao = query.getInteger(offset + 1);
		this.aa65 = new Aa65(query.getLong(offset + 2), true);
		this.eb05nome = query.getString(offset + 3);
		this.eb05du = query.getString(offset + 4);
		this.eb05nv = query.getInteger(offset + 5);
		
		PropriedadeCustom[] customfieldsDacalsse = super.getCustomFields(this.getClass());
		if(customfieldsDacalsse != null) {
			for (int i = 0; i < customfieldsDacalsse.length; i++) {
				this.setCustomFieldValue(customfieldsDacalsse[i].getNome(), query.getObject(offset + 6 + i, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}
	
	/**
	 * Fetches a full copy of this record by class and id and copies its state in. A missing row
	 * throws inside the try, so it reaches the caller wrapped in the generic load error, just like
	 * any DAO failure.
	 */
	private void loadLazy() {
        try {
            EntidadeMultitec instance = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            if (instance == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            this.ormDuplicarLazy(instance);
            // Cleared only after the copy, so if loading fails the entity stays lazy and the next
            // access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
        Eb05 vo = (Eb05) entidadeMultitec;
		this.eb05id = vo.eb05id;		
		this.eb05versao = vo.eb05versao;		
		this.aa65 = vo.aa65;		
		this.eb05nome = vo.eb05nome;		
		this.eb05du = vo.eb05du;		
		this.eb05nv = vo.eb05nv;		
		this.eb051s = vo.eb051s;		
		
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
		valores[0] = this.getEb05id();
		valores[1] = this.getEb05versao();
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getEb05nome();
		valores[4] = this.getEb05du();
		valores[5] = this.getEb05nv();
		
		PropriedadeCustom[] customfieldsDacalsse = super.getCustomFields(this.getClass());
		if(customfieldsDacalsse != null) {
			for (int i = 0; i < customfieldsDacalsse.length; i++) {
				valores[6 + i] = this.getCustomFieldValue(customfieldsDacalsse[i].getNome());
			}
		}
		
		return valores;
	}

	@Override
	public String getCampoId() {
		return "eb05id";
	}

	@Override
	public Long getValorId() {
		return this.eb05id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.eb05id = id;		
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	@Override
	public String ormGetCampoVersao() {
		return "eb05versao";
	}
	/**
	 * Goes through the setter, so a version change on a saved entity also reaches
	 * informeAlteracao.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEb05versao(versao);
	}

	/**
	 * Reads the field without a lazy load and unboxes it, so a null version throws
	 * NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.eb05versao;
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
     * Builds two relations. aa65 joins eb05empresa to aa65id and is applied through setAa65. eb51s
     * is a cascade join from eb05id to eb051planilha and is applied through addToEb051s. A renamed
     * method or a changed parameter type makes getMethod throw, which is wrapped in
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> jns = new ArrayList<Relacionamento>(2);
			
			Relacionamento joinerAux = new Relacionamento();

			Relacionamento joinerAux4 = new Relacionamento();
			joinerAux4.setJoinName("aa65");
			joinerAux4.setEntidadeDoParametro(new Aa65());
			joinerAux4.setColunaObjeto("eb05empresa");
			joinerAux4.setColunaParametro("aa65id");
			joinerAux4.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			jns.add(joinerAux4);

			Relacionamento joinerAux5 = new Relacionamento();
			joinerAux5.setJoinName("eb051s");
			joinerAux5.setCascadeJoin(true);
			joinerAux5.setEntidadeDoParametro(new Eb051());
			joinerAux5.setColunaObjeto("eb05id");
			joinerAux5.setColunaParametro("eb051planilha");
			joinerAux5.setMetodo(this.getClass().getMethod("addToEb051s", joinerAux5.getEntidadeDoParametro().getClass() ));
			jns.add(joinerAux5);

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

	/**
	 * Adds the child set only once it has been fetched or replaced; while it is still the EmptySet
	 * placeholder the list is empty, so cascading never forces a fetch.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		 List<Collection> registrosCascade = new ArrayList<Collection>();

             if(! (this.eb051s instanceof EmptySet))
			    registrosCascade.add(this.eb051s);
		 return registrosCascade;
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
		Eb05 other = (Eb05) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		}else {
			if (other.getAa65() == null)
				return false;
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
			if (this.eb05nome == null) {
				if (other.getEb05nome() != null)
					return false;
			} else if (!this.eb05nome.equals(other.getEb05nome()))
				return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(this.isLazy())
			this.loadLazy();
		StringBuffer buff = new StringBuffer("");
			buff.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
			buff.append(this.eb05nome == null ? "" : this.eb05nome);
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

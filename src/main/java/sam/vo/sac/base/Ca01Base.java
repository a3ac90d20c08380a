/*
 * Maps one row of the ca01 table to an entity that may start lazy, knowing only its id, and fills
 * the rest from the database on first use of any other field. It also owns a set of Ca011
 * children, linked through their ca011rp column. That set starts as an EmptySet placeholder and is
 * swapped for a loaded or new set on first read or add. Rows come in through ormQueryCreate and go
 * out through ormGetValores, both in the order of propriedades, with custom fields placed after
 * the eight fixed columns. Two relationships, to Aa65 and to the children, are built once and
 * cached in joins; only the child relationship is marked for cascade. Equality and hashing use
 * Aa65's id together with ca01codigo.
 */
package sam.vo.sac.base;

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
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca011;

/**
 * The persistent class for the ca01  table.
 */
public abstract class Ca01Base extends EntidadeMultitec {

	/**
	 * The order here is the column order used by ormQueryCreate, ormGetValores and toString. A
	 * property's position plus one is the number its setter passes to informeAlteracao; for
	 * example, ca01nv sits at index 7 and its setter passes 8.
	 */
	PropriedadeVO propriedades[] =	{
			new PropriedadeVO("ca01id", java.sql.Types.BIGINT),
			new PropriedadeVO("ca01versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ca01empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("ca01codigo", java.sql.Types.VARCHAR),
			new PropriedadeVO("ca01descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("ca01tipo", java.sql.Types.INTEGER),
			new PropriedadeVO("ca01du", java.sql.Types.VARCHAR),
			new PropriedadeVO("ca01nv", java.sql.Types.INTEGER)
	};
	/**
	 * Built on first request by criaRelacionamentos and then reused.
	 */
	private List<Relacionamento> joins;
	protected Long ca01id;
	protected Integer ca01versao;
	/**
	 * Kept as an entity, but persisted only as its id under the ca01empresa column.
	 */
	protected Aa65 aa65;
	protected String ca01codigo;
	protected String ca01descr;
	protected Integer ca01tipo;
	protected String ca01du;
	protected Integer ca01nv;

    /**
     * Not one of the columns; it holds the Ca011 rows whose ca011rp points at this object. While
     * it is an EmptySet, the children have not been fetched yet.
     */
    protected Set<Ca011> ca011s;

	/**
	 * Version starts at 1 and the children start as the EmptySet placeholder, which getCa011s and
	 * addToCa011s recognise in order to fetch later.
	 */
	public Ca01Base(Long id, boolean lazy) {
		super(lazy);
		this.ca01id = id;
		this.ca01versao = 1;
		this.ca011s = new EmptySet<Ca011>();
	}

	/**
	 * Does not trigger loadLazy, because the id is needed to load everything else.
	 */
	public Long getCa01id() {
		return ca01id;
	}

	public void setCa01id(Long id) {
		this.ca01id = id;
	}

	public Integer getCa01versao() {
		if (isLazy()) loadLazy();
		return this.ca01versao;
	}

	public void setCa01versao(Integer ca01versao) {
		if (isLazy()) loadLazy();
		// Reports a change only when the object already has an id and the value differs; 2 is
		// ca01versao's position in propriedades plus one.
		if ((getValorId() != null) && (!isEquals(this.ca01versao, ca01versao)))
			informeAlteracao(2);
		this.ca01versao = ca01versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.aa65, aa65)))
			informeAlteracao(3);
		this.aa65 = (Aa65) aa65;
	}

	public String getCa01codigo() {
		if (isLazy()) loadLazy();
		return this.ca01codigo;
	}

	public void setCa01codigo(String ca01codigo) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca01codigo, ca01codigo)))
			informeAlteracao(4);
		this.ca01codigo = ca01codigo;
	}

	public String getCa01descr() {
		if (isLazy()) loadLazy();
		return this.ca01descr;
	}

	public void setCa01descr(String ca01descr) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca01descr, ca01descr)))
			informeAlteracao(5);
		this.ca01descr = ca01descr;
	}

	public Integer getCa01tipo() {
		if (isLazy()) loadLazy();
		return this.ca01tipo;
	}

	public void setCa01tipo(Integer ca01tipo) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca01tipo, ca01tipo)))
			informeAlteracao(6);
		this.ca01tipo = ca01tipo;
	}

	public String getCa01du() {
		if (isLazy()) loadLazy();
		return this.ca01du;
	}

	public void setCa01du(String ca01du) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca01du, ca01du)))
			informeAlteracao(7);
		this.ca01du = ca01du;
	}

	public Integer getCa01nv() {
		if (isLazy()) loadLazy();
		return this.ca01nv;
	}

	public void setCa01nv(Integer ca01nv) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca01nv, ca01nv)))
			informeAlteracao(8);
		this.ca01nv = ca01nv;
	}

    public Set<Ca011> getCa011s() {
    	if (isLazy()) loadLazy();
		// On first read the placeholder is replaced by the set that getSetLazy returns for
		// children matched on ca011rp; later calls return that same set.
		if (this.ca011s instanceof EmptySet<?>)
			this.ca011s = new EntidadeMultitecDAO().getSetLazy(this, "ca011rp", Ca011.class);
        return this.ca011s;
    }

    /**
     * Stores the given set as is, with no lazy load and no change report; passing an EmptySet
     * makes the next read fetch again.
     */
    public void setCa011s(Set<Ca011> ca011s) {
        this.ca011s = ca011s;
    }

    public void addToCa011s(Ca011 ca011) {
    	// A null child is ignored before any loading happens.
    	if (ca011 == null) return;
    	if (isLazy()) loadLazy();
    	if (ca011s == null) ca011s = new PersistSet<Ca011>(Ca011.class);
    	// During loading, inLoadLazy picks a fresh empty PersistSet instead of querying for the
    	// children; otherwise the existing children are fetched first, so the new one is added
    	// next to them.
    	if (this.ca011s instanceof EmptySet<?>) {
    		if (inLoadLazy)
    		 	this.ca011s = new PersistSet<Ca011>(Ca011.class);
    		else this.ca011s = new EntidadeMultitecDAO().getSetLazy(this, "ca011rp", Ca011.class);
		}
    	// The back-reference is set before adding, so the child already carries this parent, whose
    	// id is part of its equals and hashCode, when the set receives it.
    	ca011.setCa01(this);
        this.ca011s.add(ca011);
    }

	@Override
  	public void ormQueryCreate(IResultSetControl vitalRS, int minIndex) throws Exception {
  		this.ca01id = vitalRS.getLong(minIndex + 0);
 		this.ca01versao = vitalRS.getInteger(minIndex + 1);
 		// Only the id from ca01empresa is known here, so the Aa65 is created lazy.
 		this.aa65 = new Aa65(vitalRS.getLong(minIndex + 2), true);
 		this.ca01codigo = vitalRS.getString(minIndex + 3);
 		this.ca01descr = vitalRS.getString(minIndex + 4);
 		this.ca01tipo = vitalRS.getInteger(minIndex + 5);
 		this.ca01du = vitalRS.getString(minIndex + 6);
 		this.ca01nv = vitalRS.getInteger(minIndex + 7);
		PropriedadeCustom customFields [] = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i=0; i< customFields.length; i++) {
				// Custom fields follow the eight fixed columns, so the i-th one is read at
				// minIndex + 8 + i.
				this.setCustomFieldValue(customFields[i].getNome(), vitalRS.getObject(minIndex + 8 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

  	private void loadLazy(){
		try {
			EntidadeMultitec bd = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// Raised inside the try, so the catch below rewraps it with the generic loading
			// message and keeps it as the cause.
			if (bd == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "  + this.getValorId() + "");
			// The copy assigns fields directly and does not call setters, so it does not re-enter
			// loadLazy; the flag is cleared only once it succeeds.
			this.ormDuplicarLazy(bd);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
  	public void ormDuplicarLazy(EntidadeMultitec target) {
  		Ca01 entidade = (Ca01)target;
  		this.ca01id = entidade.ca01id;
 		this.ca01versao = entidade.ca01versao;
 		this.aa65 = entidade.aa65;
 		this.ca01codigo = entidade.ca01codigo;
 		this.ca01descr = entidade.ca01descr;
 		this.ca01tipo = entidade.ca01tipo;
 		this.ca01du = entidade.ca01du;
 		this.ca01nv = entidade.ca01nv;
	    // The children set object is shared with the loaded instance, so a placeholder stays a
	    // placeholder and a fetched set is reused rather than fetched again.
	    this.ca011s = entidade.ca011s;

		PropriedadeCustom customFields [] = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
   	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so custom field values fit after index 7.
		Object[] result = new Object[this.ormGetPropriedades().length];
		result[0] = this.getCa01id();
		result[1] = this.getCa01versao();
		// The Aa65 is written as its id, the value for ca01empresa; a missing Aa65 gives null.
		result[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		result[3] = this.getCa01codigo();
		result[4] = this.getCa01descr();
		result[5] = this.getCa01tipo();
		result[6] = this.getCa01du();
		result[7] = this.getCa01nv();
		PropriedadeCustom customFields [] = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				result[8 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return result;
	}

	///////////////////////////////////////////////////////////////////////
	// Métodos do Framework que todas as entidades de dados implementam
	///////////////////////////////////////////////////////////////////////
	@Override
	public String getCampoId() {
		return "ca01id";
	}
	@Override
	public Long getValorId() {
		return this.ca01id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ca01id = id;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ca01versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Uses the setter, so it loads lazily and reports the change like any edit.
		this.setCa01versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading and unboxes it; a null version throws
		// NullPointerException.
		return this.ca01versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}
	@Override
	public int ormGetIndexId(int minIndex) {
		// The id is the first column, so its index equals minIndex.
		return 0 + minIndex;
	}
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ca01empresa");
			join.setColunaParametro("aa65id");
			// Needs the exact parameter type Aa65Base declared by setAa65; if that signature
			// changes, getMethod fails and the catch below wraps it.
			join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(join);
			join = new Relacionamento();
			join.setJoinName("ca011s");
			// Marked for cascade, so ormGetRelacionamentosCascade includes it. Its columns run the
			// other way from the ca01 join in Ca011: this object's ca01id is matched against the
			// child's ca011rp.
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ca011());
			join.setColunaObjeto("ca01id");
			join.setColunaParametro("ca011rp");
			// The parameter type comes from the runtime class of new Ca011(), which is Ca011 and
			// matches the declared addToCa011s(Ca011), so each loaded child is passed to
			// addToCa011s.
			join.setMetodo(this.getClass().getMethod("addToCa011s", join.getEntidadeDoParametro().getClass()));
			lista.add(join);
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Builds the list once and caches it in joins.
		if (this.joins == null) this.joins = criaRelacionamentos();
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> result = new ArrayList<Collection>();
		// Children are handed over for cascade only when the set has been fetched or created; an
		// untouched placeholder gives an empty list.
		if (!(this.ca011s instanceof EmptySet<?>)) result.add(this.ca011s);
        return result;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (this.joins == null) this.joins = criaRelacionamentos();
		for(Relacionamento rel : this.joins) {
			// Names match without regard to case; an unknown name gives null.
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return rel;
			}
		}
    	return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins) {
			// Of the two joins, only ca011s is set as cascade here.
			if (rel.isCascadeJoin()) result.add(rel);
		}
		return result;
	}
	///////////////////////////////////////////////////////////////////////

	 /**
	  * {@inheritDoc}  
	  * 
	  * Os campos utilizados para identificar a singularidade da entidade
	  * são 'aa65.valorId' e 'ca01codigo'
	  */
	@Override
	public boolean equals(Object entidade) {

		// This side is loaded before its fields are read directly; the other side is read through
		// getters, which load it if needed.
		if (isLazy()) loadLazy();
		Ca01 outroCa01;

		if (this == entidade)
			return true;
		if (null == entidade)
			return false;
		if (getClass() != entidade.getClass())
			return false;

		outroCa01 = (Ca01) entidade;

		// Two objects are equal when both lack an Aa65, or both have Aa65 ids that are null or
		// equal, and their ca01codigo values match the same way.
		if (this.aa65 == null) {
			if (outroCa01.getAa65() != null)
				return false;
		} else if (outroCa01.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (outroCa01.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(outroCa01.getAa65().getValorId())) {
			return false;
		}
		if (this.ca01codigo == null) {
			if (outroCa01.getCa01codigo() != null)
				return false;
		} else if (!this.ca01codigo.equals(outroCa01.getCa01codigo())) {
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}   
	 * 
	 * Os campos utilizados para identificar a singularidade da entidade
	 * e, portanto, popular 'hashCode', são 'aa65.valorId' e 'ca01codigo'
	 */
	@Override
	public int hashCode() {

		if (isLazy()) loadLazy();
		final StringBuffer hash = new StringBuffer("");

		// Joins Aa65's id and ca01codigo as text and hashes the string; id 7 with code "AB" hashes
		// "7AB", and nulls add nothing. These are the values equals compares, so equal objects
		// hash alike.
		hash.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		hash.append(this.ca01codigo == null ? "" : this.ca01codigo);

		return hash.toString().hashCode();
	}

	/**
	 * {@inheritDoc} 
	 * 
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	 /**
	  * {@inheritDoc} 
	  * 
	  * Os campos utilizados para popular a variável 'toString' são todos os campos da entidade.
	  * 
	  */
	@Override
	public String toString(){
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder result = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are listed, so custom field values and the children set are
		// left out of the text.
		for (PropriedadeVO propriedade : propriedades) {
			if(i!=0){
				result.append(";");
			}
			result.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}		
		return result.toString();
	}
}

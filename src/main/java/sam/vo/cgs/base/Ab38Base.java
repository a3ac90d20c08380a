/*
 * Maps one database row to an abstract entity with eleven mapped columns plus optional custom
 * fields, and supports lazy loading, change tracking, relation descriptors and company-plus-code
 * equality. ormQueryCreate fills the fields from a result set by column offset. A lazy instance
 * holds only its id and calls loadLazy on first access to copy a fully loaded instance into
 * itself. Once an id exists, setters report changes through informeAlteracao. ormGetValores emits
 * values in the same order as ormGetPropriedades. The relation list is built once by
 * criaRelacionamentos and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import cadastro.Ab15;
import cadastro.Ab38;
import cadastro.Ab381;
import cadastro.Ab80;

//CHECKSIZE_OFF
@SuppressWarnings("rawtypes")
public abstract class Ab38Base extends EntidadeMultitec {

	/**
	 * Cached, unmodifiable relation list, built on the first call to ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;

	// ############################# Atributos ##############################
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
	    new PropriedadeVO("ab38id", Types.BIGINT),
	    new PropriedadeVO("ab38versao", Types.INTEGER),
	    new PropriedadeVO("ab38empresa", Types.BIGINT),
	    new PropriedadeVO("ab38codigo", Types.VARCHAR),
	    new PropriedadeVO("ab38descr", Types.VARCHAR),
	    new PropriedadeVO("ab38tipo", Types.BIGINT),
	    new PropriedadeVO("ab38ent", Types.BIGINT),
	    new PropriedadeVO("ab38gerartes", Types.INTEGER),
	    new PropriedadeVO("ab38obs", Types.VARCHAR),
	    new PropriedadeVO("ab38du", Types.VARCHAR),
	    new PropriedadeVO("ab38nv", Types.INTEGER),
		};
	/**
	 * Field order follows the propriedades array, which fixes both the result-set offsets and the
	 * ormGetValores indexes.
	 */
	protected java.lang.Long ab38id;
	protected java.lang.Integer ab38versao;
	/**
	 * Holds the row's ab38empresa column as an entity reference. ab15 stands for column ab38tipo
	 * and ab80 for ab38ent.
	 */
	protected Aa65 aa65;
	protected java.lang.String ab38codigo;
	protected java.lang.String ab38descr;
	protected Ab15 ab15;
	protected Ab80 ab80;
	protected java.lang.Integer ab38gerartes;
	protected java.lang.String ab38obs;
	protected java.lang.String ab38du;
	protected java.lang.Integer ab38nv;

	/**
	 * Starts as an EmptySet marker meaning not yet fetched. getAb381s and addToAb381s replace it,
	 * and ormGetRegistrosCascade skips it while it is still the marker.
	 */
	protected Set<Ab381> ab381s;

	/**
	 * Every new instance starts at version 1 with unfetched children. With lazy true, each guarded
	 * accessor loads the full row before it reads or writes.
	 */
	public Ab38Base(java.lang.Long ab38id, boolean lazy) {
		super(lazy);
		this.ab38id = ab38id;
		this.ab38versao = 1;
		this.ab381s = new EmptySet<>();
	}
    

	public java.lang.Long getAb38id () {
		return this.ab38id;
	}

	/**
	 * Unlike the other setters, this one neither loads the lazy row nor reports a change.
	 */
	public void setAb38id (java.lang.Long ab38id) {
		this.ab38id = ab38id;
	}	
	public java.lang.Integer getAb38versao () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38versao;
	}

	/**
	 * The lazy row is loaded first so the comparison uses the stored value rather than an unloaded
	 * null. A change is reported only when an id exists, so unsaved records record none. The
	 * argument is the one-based position of the column in propriedades: ab38versao sits at index
	 * 1, so it passes 2.
	 */
	public void setAb38versao (java.lang.Integer ab38versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38versao, ab38versao)) {
				informeAlteracao(2);
			}
		}
		this.ab38versao = ab38versao;
	}
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}

	/**
	 * The base-type parameter matches the signature looked up by reflection in
	 * criaRelacionamentos. The cast throws ClassCastException for a base instance that is not an
	 * Aa65. setAb15 and setAb80 follow the same pattern.
	 */
	public void setAa65(Aa65Base entidade) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.aa65, entidade)) {
				informeAlteracao(3);
			}
		}
		this.aa65 = (Aa65)entidade;
	}
	public java.lang.String getAb38codigo () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38codigo;
	}

	public void setAb38codigo (java.lang.String ab38codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38codigo, ab38codigo)) {
				informeAlteracao(4);
			}
		}
		this.ab38codigo = ab38codigo;
	}
	public java.lang.String getAb38descr () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38descr;
	}

	public void setAb38descr (java.lang.String ab38descr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38descr, ab38descr)) {
				informeAlteracao(5);
			}
		}
		this.ab38descr = ab38descr;
	}
	public Ab15 getAb15() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab15;
	}

	public void setAb15(Ab15Base entidade) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab15, entidade)) {
				informeAlteracao(6);
			}
		}
		this.ab15 = (Ab15)entidade;
	}
	public Ab80 getAb80() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab80;
	}

	public void setAb80(Ab80Base entidade) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab80, entidade)) {
				informeAlteracao(7);
			}
		}
		this.ab80 = (Ab80)entidade;
	}
	public java.lang.Integer getAb38gerartes () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38gerartes;
	}

	public void setAb38gerartes (java.lang.Integer ab38gerartes) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38gerartes, ab38gerartes)) {
				informeAlteracao(8);
			}
		}
		this.ab38gerartes = ab38gerartes;
	}
	public java.lang.String getAb38obs () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38obs;
	}

	public void setAb38obs (java.lang.String ab38obs) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38obs, ab38obs)) {
				informeAlteracao(9);
			}
		}
		this.ab38obs = ab38obs;
	}
	public java.lang.String getAb38du () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38du;
	}

	public void setAb38du (java.lang.String ab38du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38du, ab38du)) {
				informeAlteracao(10);
			}
		}
		this.ab38du = ab38du;
	}
	public java.lang.Integer getAb38nv () {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab38nv;
	}

	public void setAb38nv (java.lang.Integer ab38nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab38nv, ab38nv)) {
				informeAlteracao(11);
			}
		}
		this.ab38nv = ab38nv;
	}
    
	/**
	 * Replaces the EmptySet marker with a set fetched by the DAO, which links children through
	 * their ab381fp column. Later calls return that same set without querying again.
	 */
	public Set<Ab381> getAb381s() {
		if (isLazy()) {
			loadLazy();
		}
		if (this.ab381s instanceof EmptySet) {
			this.ab381s = new EntidadeMultitecDAO().getSetLazy(this, "ab381fp", Ab381.class);
		}
		return this.ab381s;
	}

	/**
	 * Bypasses lazy loading and change tracking. On an instance that is still lazy, a later
	 * loadLazy overwrites this set through ormDuplicarLazy.
	 */
	public void setAb381s(Set<Ab381> ab381s) {
		this.ab381s = ab381s;
	}

	/**
	 * Serves as the reflected wiring method for the ab381s relation. A null child is ignored.
	 * While inLoadLazy is set, an empty PersistSet is created instead of querying the DAO.
	 * Otherwise, existing children are fetched first so the new child joins them. The
	 * back-reference to this record is set before the add.
	 */
	public void addToAb381s(Ab381 ab381) {
		if (ab381 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (ab381s == null) {
			ab381s = new PersistSet<>(Ab381.class);
		}
		if (ab381s instanceof EmptySet) {
			if (inLoadLazy) {
				ab381s = new PersistSet<>(Ab381.class);
			} else {
				ab381s = new EntidadeMultitecDAO().getSetLazy(this, "ab381fp", Ab381.class);
			}
		}
		ab381.setAb38(this);
		ab381s.add(ab381);
	}
 

	// ############################# ORM ##############################
	@SuppressWarnings("unchecked")	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		// Columns are read at offset plus 0 through 10, in propriedades order. Custom fields
		// follow from offset plus 11.
		this.ab38id = rs.getLong(offset + 0);
		this.ab38versao = rs.getInteger(offset + 1);
		this.aa65 = new Aa65(rs.getLong(offset + 2),true);
		this.ab38codigo = rs.getString(offset + 3);
		this.ab38descr = rs.getString(offset + 4);
		// ab15 and ab80 become null when their column is null. Otherwise each is a lazy instance
		// holding only its id, loaded on its own first access.
		this.ab15 = rs.getLong(offset + 5) == null ? null : new Ab15(rs.getLong(offset + 5),true);
		this.ab80 = rs.getLong(offset + 6) == null ? null : new Ab80(rs.getLong(offset + 6),true);
		this.ab38gerartes = rs.getInteger(offset + 7);
		this.ab38obs = rs.getString(offset + 8);
		this.ab38du = rs.getString(offset + 9);
		this.ab38nv = rs.getInteger(offset + 10);
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				this.setCustomFieldValue(customs[i].getNome(), rs.getObject(offset + 11 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}


	/**
	 * Fetches a complete instance by class and id and copies it into this one. The not-found
	 * exception is thrown inside the try, so the catch rewraps it as "Erro ao carregar registro
	 * Lazy." with the original as its cause. isLazy is cleared only after the copy succeeds, so a
	 * failure leaves the instance lazy and the next access retries.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (lazy == null) {
				throw new MultitecRuntimeException(
				    "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(lazy);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
	// The cast requires the DAO to return an Ab38. References are copied, not cloned, so the child
	// set is shared with the loaded instance.
	Ab38 registro =(Ab38) lazy;
		this.ab38id = registro.ab38id;
		this.ab38versao = registro.ab38versao;
	  this.aa65 = registro.aa65;
		this.ab38codigo = registro.ab38codigo;
		this.ab38descr = registro.ab38descr;
	  this.ab15 = registro.ab15;
	  this.ab80 = registro.ab80;
		this.ab38gerartes = registro.ab38gerartes;
		this.ab38obs = registro.ab38obs;
		this.ab38du = registro.ab38du;
		this.ab38nv = registro.ab38nv;
		this.ab381s = registro.ab381s;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
			this.setCustomFieldValue(customs[i].getNome(), registro.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized by ormGetPropriedades, which includes custom columns when any exist.
		// References are stored as their ids, and each getter may trigger the lazy load. For
		// example, a second custom field lands at index 12.
		Object[] ormGetValores = new Object[ormGetPropriedades().length];
		ormGetValores[0+0] = getAb38id();
		ormGetValores[0+1] = getAb38versao();
		ormGetValores[0+2] = getAa65() == null ? null : getAa65().getValorId();
		ormGetValores[0+3] = getAb38codigo();
		ormGetValores[0+4] = getAb38descr();
		ormGetValores[0+5] = getAb15() == null ? null : getAb15().getValorId();
		ormGetValores[0+6] = getAb80() == null ? null : getAb80().getValorId();
		ormGetValores[0+7] = getAb38gerartes();
		ormGetValores[0+8] = getAb38obs();
		ormGetValores[0+9] = getAb38du();
		ormGetValores[0+10] = getAb38nv();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				ormGetValores[11 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}

		return ormGetValores;
	}

	@Override
	public String getCampoId() {
		return "ab38id";
	}

	@Override
	public Long getValorId() {
		return ab38id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ab38id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab38versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so with an id present a version change is reported with index
		// 2.
		this.setAb38versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field, so a null version throws NullPointerException.
		return ab38versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int coluna) {
		// The id column sits at position 0, so the column index is returned unchanged.
		return 0 + coluna;
	}

 
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<java.util.Collection> ormGetRegistrosCascade() {
		List<java.util.Collection> list = new ArrayList<java.util.Collection>();
		if (!(ab381s instanceof EmptySet)) {
			list.add(ab381s);
		}

		return list;
	}

	/**
	 * Each relation pairs a column of this row with a column of the other entity, plus the method
	 * that wires the result back. getMethod finds public methods, including inherited ones. A
	 * missing method raises NoSuchMethodException, which is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<>(4);
		try {
			Relacionamento rel = null;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab38empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			list.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab15");
			rel.setEntidadeDoParametro(new Ab15());
			rel.setColunaObjeto("ab38tipo");
			rel.setColunaParametro("ab15id");
			rel.setMetodo(this.getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
			list.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab80");
			rel.setEntidadeDoParametro(new Ab80());
			rel.setColunaObjeto("ab38ent");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(this.getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
			list.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab381s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ab381());
			rel.setColunaObjeto("ab38id");
			rel.setColunaParametro("ab381fp");
			// The parameter type comes from the Ab381 instance, matching addToAb381s(Ab381).
			rel.setMetodo(this.getClass().getMethod("addToAb381s", new Class[] { rel.getEntidadeDoParametro().getClass() }));
			list.add(rel);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(list);
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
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

		List<Relacionamento> cascades = new ArrayList<>();

		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				cascades.add(rel);
			}
		}

		return cascades;
	}

	// ##########################################################

	@Override
	public boolean equals(Object outro) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == outro)
			return true;
		if (null == outro)
			return false;
		if (this.getClass() != outro.getClass()) {
			return false;
		}
		//Verificar empresa igual.
		Ab38 ab38Test = (Ab38) outro;
		if (this.aa65 == null) {
			if (ab38Test.getAa65() != null) {
				return false;
			}
		} else {
			if (ab38Test.getAa65() == null) {
				return false;
			}
			if (this.aa65.getValorId() == null) {
				if (ab38Test.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!this.aa65.getValorId().equals(ab38Test.getAa65().getValorId())) {
				return false;
			}
		}
		//Verificar código igual.
		if (this.ab38codigo== null) {
			if (ab38Test.getAb38codigo() != null) {
				return false;
			}
		} else if (!this.ab38codigo.equals(ab38Test.getAb38codigo())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer hash = new StringBuffer("");

		hash.append(this.aa65 != null && this.aa65.getValorId() != null ? (Object) this.aa65.getValorId() : "");
		hash.append(this.ab38codigo == (null) ? "" : this.ab38codigo);

		return hash.toString().hashCode();
	}
  
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : this.propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[i++]);
		}
		return sb.toString();
	}
  
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}

/*
 * Maps one table row with nine fixed columns onto typed fields for the EntidadeMultitec layer, and
 * also owns a set of Ab971 children joined through their ab971temp column. A lazy instance holds
 * only its id until an accessor calls loadLazy, which fetches the row through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. The children start as an EmptySet marker; getAb971s
 * fetches them, and addToAb971s fetches them or replaces the marker. Once the set is real,
 * ormGetRegistrosCascade hands it to the layer, and the cascade join from criaRelacionamentos
 * tells the layer how each child links back. Column order in ormQueryCreate and ormGetValores
 * follows propriedades, with custom fields appended.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab97;
import cadastro.Ab971;

/**
 * The unchecked suppression covers the raw ArrayList in criaRelacionamentos and the Set casts of
 * what getSetLazy returns.
 */
@SuppressWarnings("unchecked")
public abstract class Ab97Base extends EntidadeMultitec{
	//---------------------------------------------------------------------------------------------------------------//
	PropriedadeVO[] propriedades = {new PropriedadeVO("ab97id", java.sql.Types.BIGINT), new PropriedadeVO("ab97versao", java.sql.Types.INTEGER), new PropriedadeVO("ab97empresa", java.sql.Types.BIGINT), new PropriedadeVO("ab97codigo", java.sql.Types.VARCHAR), new PropriedadeVO("ab97nome", java.sql.Types.VARCHAR), new PropriedadeVO("ab97bc", java.sql.Types.INTEGER), new PropriedadeVO("ab97tipo", java.sql.Types.INTEGER), new PropriedadeVO("ab97du", java.sql.Types.VARCHAR), new PropriedadeVO("ab97nv", java.sql.Types.INTEGER)};
	//---------------------------------------------------------------------------------------------------------------//
	private List<Relacionamento> joins;

	//---------------------------------------------------------------------------------------------------------------//
	protected Long ab97id;
	protected Integer ab97versao;
	/**
	 * Rows carry only the ab97empresa id, so this is filled with a lazy Aa65 and written back as
	 * its getValorId().
	 */
	protected Aa65 aa65;
	protected String ab97codigo;
	protected String ab97nome;
	protected Integer ab97bc;
	protected Integer ab97tipo;
	protected String ab97du;
	protected Integer ab97nv;
	/**
	 * An EmptySet here is a marker meaning the children have not been fetched. The instanceof
	 * EmptySet checks in getAb971s, addToAb971s and ormGetRegistrosCascade rely on it, so
	 * assigning any other kind of empty set turns off fetching.
	 */
	protected Set<Ab971> ab971s;

	//---------------------------------------------------------------------------------------------------------------//
	public Ab97Base(Long ab97id, boolean lazy) {
		// The superclass keeps the lazy flag that every isLazy check reads and that loadLazy
		// clears.
		super(lazy);
		this.ab97id = ab97id;
		// A new instance starts at version 1; ormQueryCreate and ormDuplicarLazy overwrite it.
		this.ab97versao = 1;
		// Installs the marker so that children are read from the database only when first
		// requested.
		this.ab971s = new EmptySet<Ab971>();
	}//fim do Construtor...

	//---------------------------------------------------------------------------------------------------------------//
	public Long getAb97id() {
		return this.ab97id;
	}//fim do [getAb97id]...

	/**
	 * Neither loads lazily nor reports a change; since loadLazy and the child query use this id,
	 * changing it changes which rows they read.
	 */
	public void setAb97id(Long ab97id) {
		this.ab97id = ab97id;
	}//fim do [setAb97id]...

	//---------------------------------------------------------------------------------------------------------------//
	public Integer getAb97versao() {
		// A lazy instance fetches its row first, so the caller sees the stored value.
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97versao;
	}//fim do [getAb97versao]...

	public void setAb97versao(Integer ab97versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only for an entity with an id, and only when the value differs. The
		// number is the property's position in propriedades counted from one: ab97versao at index
		// 1 reports 2, and ab97nv at index 8 reports 9.
		if (getValorId() != null && !isEquals(this.ab97versao, ab97versao)) {
			informeAlteracao(2);
		}
		this.ab97versao = ab97versao;
	}//fim do [setAb97versao]...

	//---------------------------------------------------------------------------------------------------------------//
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}//fim do [getAa65]...

	public void setAa65(Aa65Base entidade) {
		if (isLazy()) {
			loadLazy();
		}
		// Compares the whole entity through isEquals and reports position 3, the ab97empresa
		// column that stores this link.
		if (getValorId() != null && !isEquals(this.aa65, entidade)) {
			informeAlteracao(3);
		}
		// The cast means an Aa65Base that is not an Aa65 throws ClassCastException; the Aa65Base
		// parameter is the type criaRelacionamentos looks up.
		this.aa65 = (Aa65) entidade;
	}//fim do [setAa65]...

	//---------------------------------------------------------------------------------------------------------------//
	public String getAb97codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97codigo;
	}//fim do [getAb97codigo]...

	public void setAb97codigo(String ab97codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab97codigo, ab97codigo)) {
			informeAlteracao(4);
		}
		this.ab97codigo = ab97codigo;
	}//fim do [setAb97codigo]...

	//---------------------------------------------------------------------------------------------------------------//
	public String getAb97nome() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97nome;
	}//fim do [getAb97nome]...

	public void setAb97nome(String ab97nome) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab97nome, ab97nome)) {
			informeAlteracao(5);
		}
		this.ab97nome = ab97nome;
	}//fim do [setAb97nome]...

	//---------------------------------------------------------------------------------------------------------------//
	public Integer getAb97bc() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97bc;
	}//fim do [getAb97bc]...

	public void setAb97bc(Integer ab97bc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab97bc, ab97bc)) {
			informeAlteracao(6);
		}
		this.ab97bc = ab97bc;
	}//fim do [setAb97bc]...

	//---------------------------------------------------------------------------------------------------------------//
	public Integer getAb97tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97tipo;
	}//fim do [getAb97tipo]...

	public void setAb97tipo(Integer ab97tipo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab97tipo, ab97tipo)) {
			informeAlteracao(7);
		}
		this.ab97tipo = ab97tipo;
	}//fim do [setAb97tipo]...

	//---------------------------------------------------------------------------------------------------------------//
	public String getAb97du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97du;
	}//fim do [getAb97du]...

	public void setAb97du(String ab97du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab97du, ab97du)) {
			informeAlteracao(8);
		}
		this.ab97du = ab97du;
	}//fim do [setAb97du]...

	//---------------------------------------------------------------------------------------------------------------//
	public Integer getAb97nv() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97nv;
	}//fim do [getAb97nv]...

	public void setAb97nv(Integer ab97nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab97nv, ab97nv)) {
			informeAlteracao(9);
		}
		this.ab97nv = ab97nv;
	}//fim do [setAb97nv]...

	//---------------------------------------------------------------------------------------------------------------//
	public Set<Ab971> getAb971s() {
		if (isLazy()) {
			loadLazy();
		}
		// The marker is replaced by the set the DAO builds from rows whose ab971temp points at
		// this entity. After that, the same set object is returned on every call.
		if (this.ab971s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ab971s = (Set<Ab971>) dao.getSetLazy(this, "ab971temp", Ab971.class);
		}//fim do if...
		return this.ab971s;
	}//fim do [getAb971s]...

	public void setAb971s(Set<Ab971> ab971s) {
		// Replaces the set without loading or reporting a change; passing an EmptySet restores
		// fetching on demand.
		this.ab971s = ab971s;
	}//fim do [setAb971s]...

	//---------------------------------------------------------------------------------------------------------------//
	public void addToAb971s(Ab971 entidade) {
		// Loads first because loadLazy replaces ab971s with the loaded copy's set, which would
		// discard a child added before it.
		if (isLazy()) loadLazy();
		// A null child is ignored, although a lazy instance has already been loaded by this point.
		if (entidade == null) {
			return;
		}//fim do if...
		// A null set, as left by setAb971s(null), becomes a fresh PersistSet.
		if (this.ab971s == null) {
			this.ab971s = new PersistSet<Ab971>(Ab971.class);
		}//fim do if...
		if (this.ab971s instanceof EmptySet) {
			// While the superclass flag inLoadLazy is set, a fresh PersistSet is used instead of a
			// query. Otherwise the existing children are fetched first, so the new one joins them
			// instead of replacing them.
			if (inLoadLazy) {
				this.ab971s = new PersistSet<Ab971>(Ab971.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab971s = (Set<Ab971>) dao.getSetLazy(this, "ab971temp", Ab971.class);
			}//fim do else...
		}//fim do if...
		// The back-link is set before the add. Ab971's hashCode includes its ab97 id, so in a
		// hash-based set, linking afterwards would leave the element filed under an outdated hash.
		entidade.setAb97(this);
		this.ab971s.add(entidade);
	}////fim do [addToAb971s]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormQueryCreate(IResultSetControl resultado, int startIndex) throws Exception {
		// Columns follow propriedades at fixed offsets: with startIndex 1, ab97id is column 1,
		// ab97nv column 9 and the first custom field column 10. ab971s is not read here and keeps
		// its marker.
		this.ab97id = resultado.getLong((startIndex + 0));
		this.ab97versao = resultado.getInteger((startIndex + 1));
		// Only the ab97empresa id is known, so a lazy Aa65 carrying it is created.
		this.aa65 = new Aa65((resultado.getLong((startIndex + 2))), true);
		this.ab97codigo = resultado.getString((startIndex + 3));
		this.ab97nome = resultado.getString((startIndex + 4));
		this.ab97bc = resultado.getInteger((startIndex + 5));
		this.ab97tipo = resultado.getInteger((startIndex + 6));
		this.ab97du = resultado.getString((startIndex + 7));
		this.ab97nv = resultado.getInteger((startIndex + 8));
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), resultado.getObject((startIndex + 9 + i), MultiSQLType.NO_TYPED), false);
			}//fim do for...
		}//fim do if...
	}//fim do [ormQueryCreate]...

	//---------------------------------------------------------------------------------------------------------------//
	private void loadLazy() {
		// Fetches this entity's row by class and id and copies it in. The not-found exception is
		// raised inside the try, so callers see it as the cause of the generic loading error.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec tec = dao.getInstancia(getClass(), getValorId());
			if (tec == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}//fim do if...
			ormDuplicarLazy(tec);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access retries.
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}//fim do catch...
	}//fim do [loadLazy]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		Ab97 loadLazy = (Ab97) multitec;
		this.ab97id = loadLazy.ab97id;
		this.ab97versao = loadLazy.ab97versao;
		this.aa65 = loadLazy.aa65;
		this.ab97codigo = loadLazy.ab97codigo;
		this.ab97nome = loadLazy.ab97nome;
		this.ab97bc = loadLazy.ab97bc;
		this.ab97tipo = loadLazy.ab97tipo;
		this.ab97du = loadLazy.ab97du;
		this.ab97nv = loadLazy.ab97nv;
		// The child set object is shared with the loaded instance, so it may be a real set or
		// still the marker.
		this.ab971s = loadLazy.ab971s;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), loadLazy.getCustomFieldValue(customs[i].getNome()), false);
			}//fim do for...
		}//fim do if...
	}//fim do [ormDuplicarLazy]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so that custom slots exist; the getters here trigger
		// loadLazy, but ab971s is not part of the row.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb97id();
		valores[1] = getAb97versao();
		// The link is written as the Aa65 id into the ab97empresa slot.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getAb97codigo();
		valores[4] = getAb97nome();
		valores[5] = getAb97bc();
		valores[6] = getAb97tipo();
		valores[7] = getAb97du();
		valores[8] = getAb97nv();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				valores[9 + i] = getCustomFieldValue(customs[i].getNome());
			}//fim do for...
		}//fim do if...
		return valores;
	}//fim do [ormGetValores]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String getCampoId() {
		return "ab97id";
	}//fim do [getCampoId]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public Long getValorId() {
		return this.ab97id;
	}//fim do [getValorId]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormSetValorId(Long valorId) {
		this.ab97id = valorId;
	}//fim do [ormSetValorId]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String ormGetCampoVersao() {
		return "ab97versao";
	}//fim do [ormGetCampoVersao]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Uses the setter so that a version change is reported like any other edit.
		setAb97versao(valorVersao);
	}//fim do [ormSetValorVersao]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public int ormGetValorVersao() {
		return this.ab97versao;
	}//fim do [ormGetValorVersao]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the combined list from criaPropriedadesAgrupadas is
		// returned, extending value arrays and column offsets past index 8.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return this.propriedades;
		}//fim do else...
	}//fim do [ormGetPropriedades]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}//fim do [ormGetSequenceName]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public int ormGetIndexId(int startIndex) {
		// The id is the first column of the block, so its index equals startIndex.
		return (0 + startIndex);
	}//fim do [ormGetIndexId]...

	//---------------------------------------------------------------------------------------------------------------//
	private List<Relacionamento> criaRelacionamentos() {
		// Declares two joins. The first matches ab97empresa of this row to aa65id of Aa65 and
		// applies it through setAa65. The second is the cascade join ab71s, where this row's
		// ab97id matches ab971temp of each Ab971 and each loaded child is passed to addToAb971s.
		// The list is returned unmodifiable.
		List<Relacionamento> list = new ArrayList(2);
		try {
			Relacionamento rel;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab97empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			list.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab971s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ab971());
			rel.setColunaObjeto("ab97id");
			rel.setColunaParametro("ab971temp");
			// The parameter type is taken from new Ab971(), so addToAb971s must keep accepting
			// exactly that class; otherwise getMethod fails and the RuntimeException below is
			// raised.
			rel.setMetodo(getClass().getMethod("addToAb971s", rel.getEntidadeDoParametro().getClass()));
			list.add(rel);
			return Collections.unmodifiableList(list);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}//fim do catch...
	}//fim do [criaRelacionamentos]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first use and reused for the life of the instance.
		if (joins == null) {
			joins = criaRelacionamentos();
		}//fim do if...
		return this.joins;
	}//fim do [ormGetAllRelacionamentos]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Returns the child set only once it has been fetched or filled; an untouched marker gives
		// an empty list, so children that were never read are not cascaded.
		if (this.ab971s instanceof EmptySet == false) {
			lista.add(ab971s);
		}//fim do if...
		return lista;
	}//fim do [ormGetRegistrosCascade]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public Relacionamento ormGetRelacionamentoByName(String cascadeName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}//fim do if...
		for (Relacionamento rel : joins) {
			// Names match ignoring case; an unknown name yields null.
			if (rel.getJoinName().equalsIgnoreCase(cascadeName)) {
				return rel;
			}//fim do if...
		}//fim do for...
		return null;
	}//fim do [ormGetRelacionamentoByName]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}//fim do if...
		List<Relacionamento> cascata = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			// Of the two joins, only ab971s sets the cascade flag explicitly in
			// criaRelacionamentos.
			if (rel.isCascadeJoin())
				cascata.add(rel);
		}//fim do for...
		return cascata;
	}//fim do [ormGetRelacionamentosCascade]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public boolean equals(Object obj) {
		// Equality ignores id, version, the children and the other columns. Two instances are
		// equal when their aa65 ids and ab97codigo match, with null equal only to null. Both sides
		// are loaded first, other through its getters.
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}//fim do if...
		if (null == obj) {
			return false;
		}//fim do if...
		// Exact class comparison, so an instance never equals one of a different concrete class.
		if (getClass() != obj.getClass()) {
			return false;
		}//fim do if...
		Ab97 other = (Ab97) obj;
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}//fim do if...
		} else if (other.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null) {
				return false;
			}
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}//fim do if...
		if (ab97codigo == null) {
			if (other.getAb97codigo() != null) {
				return false;
			}
		} else if (!ab97codigo.equals(other.getAb97codigo())) {
			return false;
		}//fim do if...
		return true;
	}//fim do [equals]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Uses the same two fields as equals, joined as text: an aa65 id of 3 and ab97codigo "A1"
		// give "3A1", and its String hash is returned. Null parts add nothing, so equal objects
		// share a hash.
		StringBuffer builder = new StringBuffer("");
		builder.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		builder.append(this.ab97codigo == null ? "" : this.ab97codigo);
		return builder.toString().hashCode();
	}//fim do [hashCode]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int cont = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the nine fixed propriedades, so custom fields and children are left out. The
		// output looks like ab97id=7;ab97versao=1;ab97empresa=3;..., with the link shown as its
		// id.
		for (PropriedadeVO propriedade : propriedades) {
			if (cont != 0) {
				builder.append(";");
			}//fim do if...
			builder.append(propriedade.getNome()).append("=").append(valores[cont]);
			cont++;
		}//fim do for...
		return builder.toString();
	}//fim do [toString]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void validar() throws ValidacaoCadastroException {
	}// fim do [validar]...

	//---------------------------------------------------------------------------------------------------------------//
}//fim da classe...

/*
 * Maps one database row of fourteen fixed columns, plus any custom fields the superclass reports,
 * onto typed fields with lazy loading and change tracking. An instance built as lazy holds only
 * its id; most accessors, and equals, hashCode and toString, first run loadLazy, which fetches the
 * full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Rows come in
 * through ormQueryCreate and go out through ormGetValores, both by position in the propriedades
 * array. Foreign keys become lazy stubs of Aa12, Aa13 and Aa24, the Aa131 children form a set
 * fetched on first access, and criaRelacionamentos describes all four links for the persistence
 * layer.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa131;
import sam.vo.cadastro.Aa24;

/**
 * 
 * VO de Colunas
 */
@SuppressWarnings("all")
public abstract class Aa13Base extends EntidadeMultitec {

	/**
	 * The position of each entry is a contract shared by ormQueryCreate (read offset),
	 * ormGetValores (array slot) and the setters, which pass index plus one to informeAlteracao;
	 * reordering entries means updating all three places.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("aa13id", Types.BIGINT), // 0
			new PropriedadeVO("aa13versao", Types.INTEGER), // 1
			new PropriedadeVO("aa13tabela", Types.BIGINT), // 2
			new PropriedadeVO("aa13ordem", Types.INTEGER), // 3
			new PropriedadeVO("aa13tamanho", Types.DOUBLE), // 4
			new PropriedadeVO("aa13tipo", Types.VARCHAR), // 5
			new PropriedadeVO("aa13nome", Types.VARCHAR), // 6
			new PropriedadeVO("aa13req", Types.INTEGER), // 7
			new PropriedadeVO("aa13descr", Types.VARCHAR), // 8
			new PropriedadeVO("aa13obs", Types.VARCHAR), // 9
			new PropriedadeVO("aa13fk", Types.BIGINT), // 10
			new PropriedadeVO("aa13vercria", Types.BIGINT), // 11
			new PropriedadeVO("aa13coninit", Types.VARCHAR), // 12
			new PropriedadeVO("aa13legenda", Types.INTEGER), // 13
	};

	/**
	 * Cache of relationship descriptors, built once by criaRelacionamentos on first request and
	 * reused afterwards.
	 */
	private List<Relacionamento> joins;
	protected Long aa13id;
	protected Integer aa13versao;
	protected Aa12 aa12;

	protected Integer aa13ordem;

	protected Decimal aa13tamanho;

	protected String aa13tipo;

	protected String aa13nome;

	protected Integer aa13req;

	protected String aa13descr;

	protected String aa13obs;

	protected Aa13 aa13;

	protected Aa24 aa24;

	protected String aa13coninit;

	protected Integer aa13legenda;

	/**
	 * Holds an EmptySet placeholder until first read or add, after which it is the fetched or
	 * newly created set of children.
	 */
	protected Set<Aa131> aa131s;

	/**
	 * Only the id is set here; the version starts at 1 and the child set starts as the EmptySet
	 * placeholder so getAa131s knows to fetch it later.
	 */
	public Aa13Base(Long id, boolean lazy) {
		super(lazy);

		this.aa13id = id;
		this.aa13versao = 1;
		this.aa131s = new EmptySet();
	}

	/**
	 * Aa13Base.aa13id
	 * @category Get Aa13Base.aa13id
	 */
	public Long getAa13id() {
		return this.aa13id;
	}

	/**
	 * Aa13Base.aa13id
	 * @category Set Aa13Base.aa13id
	 */
	public void setAa13id(Long id) {

		aa13id = id;
	}

	/**
	 * Aa13Base.aa13versao
	 * @category Get Aa13Base.aa13versao
	 */
	public Integer getAa13versao() {
		// Every accessor except those for the id first fills a lazy instance from the database, so
		// touching a stub costs one DAO lookup the first time.
		if (isLazy())
			loadLazy();

		return this.aa13versao;
	}

	/**
	 * Aa13Base.aa13versao
	 * @category Set Aa13Base.aa13versao
	 */
	public void setAa13versao(Integer aa13versao) {
		if (isLazy())
			loadLazy();

		// A change is reported only for records that already have an id and only when the value
		// differs; the number passed is the property index plus one, so aa13versao at index 1
		// reports 2.
		if (getValorId() != null && !isEquals(this.aa13versao, aa13versao))
			informeAlteracao(2);

		this.aa13versao = aa13versao;
	}

	/**
	 * Aa13Base.aa13tabela
	 * @category Get Aa13Base.aa13tabela
	 */
	public Aa12 getAa12() {
		if (isLazy())
			loadLazy();

		return this.aa12;
	}

	/**
	 * Aa13Base.aa13tabela
	 * @category Set Aa13Base.aa13tabela
	 */
	public void setAa12(Aa12Base value) {
		if (isLazy())
			loadLazy();

		// The stored value is cast to Aa12, so the argument must be an Aa12 instance even though
		// the parameter type is Aa12Base.
		if (getValorId() != null && !isEquals(aa12, value))
			informeAlteracao(3);

		this.aa12 = (Aa12) value;
	}

	/**
	 * Aa13Base.aa13ordem
	 * @category Get Aa13Base.aa13ordem
	 */
	public Integer getAa13ordem() {
		if (isLazy())
			loadLazy();

		return this.aa13ordem;
	}

	/**
	 * Aa13Base.aa13ordem
	 * @category Set Aa13Base.aa13ordem
	 */
	public void setAa13ordem(Integer aa13ordem) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13ordem, aa13ordem))
			informeAlteracao(4);

		this.aa13ordem = aa13ordem;
	}

	/**
	 * Aa13Base.aa13tamanho
	 * @category Get Aa13Base.aa13tamanho
	 */
	public Decimal getAa13tamanho() {
		if (isLazy())
			loadLazy();

		return this.aa13tamanho;
	}

	/**
	 * Aa13Base.aa13tamanho
	 * @category Set Aa13Base.aa13tamanho
	 */
	public void setAa13tamanho(Decimal aa13tamanho) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13tamanho, aa13tamanho))
			informeAlteracao(5);

		this.aa13tamanho = aa13tamanho;
	}

	/**
	 * Aa13Base.aa13tipo
	 * @category Get Aa13Base.aa13tipo
	 */
	public String getAa13tipo() {
		if (isLazy())
			loadLazy();

		return this.aa13tipo;
	}

	/**
	 * Aa13Base.aa13tipo
	 * @category Set Aa13Base.aa13tipo
	 */
	public void setAa13tipo(String aa13tipo) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13tipo, aa13tipo))
			informeAlteracao(6);

		this.aa13tipo = aa13tipo;
	}

	/**
	 * Aa13Base.aa13nome
	 * @category Get Aa13Base.aa13nome
	 */
	public String getAa13nome() {
		if (isLazy())
			loadLazy();

		return this.aa13nome;
	}

	/**
	 * Aa13Base.aa13nome
	 * @category Set Aa13Base.aa13nome
	 */
	public void setAa13nome(String aa13nome) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13nome, aa13nome))
			informeAlteracao(7);

		this.aa13nome = aa13nome;
	}

	/**
	 * Aa13Base.aa13req
	 * @category Get Aa13Base.aa13req
	 */
	public Integer getAa13req() {
		if (isLazy())
			loadLazy();

		return this.aa13req;
	}

	/**
	 * Aa13Base.aa13req
	 * @category Set Aa13Base.aa13req
	 */
	public void setAa13req(Integer aa13req) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13req, aa13req))
			informeAlteracao(8);

		this.aa13req = aa13req;
	}

	/**
	 * Aa13Base.aa13descr
	 * @category Get Aa13Base.aa13descr
	 */
	public String getAa13descr() {
		if (isLazy())
			loadLazy();

		return this.aa13descr;
	}

	/**
	 * Aa13Base.aa13descr
	 * @category Set Aa13Base.aa13descr
	 */
	public void setAa13descr(String aa13descr) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13descr, aa13descr))
			informeAlteracao(9);

		this.aa13descr = aa13descr;
	}

	/**
	 * Aa13Base.aa13obs
	 * @category Get Aa13Base.aa13obs
	 */
	public String getAa13obs() {
		if (isLazy())
			loadLazy();

		return this.aa13obs;
	}

	/**
	 * Aa13Base.aa13obs
	 * @category Set Aa13Base.aa13obs
	 */
	public void setAa13obs(String aa13obs) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13obs, aa13obs))
			informeAlteracao(10);

		this.aa13obs = aa13obs;
	}

	/**
	 * Aa13Base.aa13fk
	 * @category Get Aa13Base.aa13fk
	 */
	public Aa13 getAa13() {
		if (isLazy())
			loadLazy();

		return this.aa13;
	}

	/**
	 * Aa13Base.aa13fk
	 * @category Set Aa13Base.aa13fk
	 */
	public void setAa13(Aa13Base value) {
		if (isLazy())
			loadLazy();

		// Same pattern as the other setters: aa13fk sits at index 10, so 11 is reported.
		if (getValorId() != null && !isEquals(aa13, value))
			informeAlteracao(11);

		this.aa13 = (Aa13) value;
	}

	/**
	 * Aa13Base.aa13vercria
	 * @category Get Aa13Base.aa13vercria
	 */
	public Aa24 getAa24() {
		if (isLazy())
			loadLazy();

		return this.aa24;
	}

	/**
	 * Aa13Base.aa13vercria
	 * @category Set Aa13Base.aa13vercria
	 */
	public void setAa24(Aa24Base value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(aa24, value))
			informeAlteracao(12);

		this.aa24 = (Aa24) value;
	}

	/**
	 * Aa13Base.aa13coninit
	 * @category Get Aa13Base.aa13coninit
	 */
	public String getAa13coninit() {
		if (isLazy())
			loadLazy();

		return this.aa13coninit;
	}

	/**
	 * Aa13Base.aa13coninit
	 * @category Set Aa13Base.aa13coninit
	 */
	public void setAa13coninit(String aa13coninit) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13coninit, aa13coninit))
			informeAlteracao(13);

		this.aa13coninit = aa13coninit;
	}

	/**
	 * Aa13Base.aa13legenda
	 * @category Get Aa13Base.aa13legenda
	 */
	public Integer getAa13legenda() {
		if (isLazy())
			loadLazy();

		return this.aa13legenda;
	}

	/**
	 * Aa13Base.aa13legenda
	 * @category Set Aa13Base.aa13legenda
	 */
	public void setAa13legenda(Integer aa13legenda) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa13legenda, aa13legenda))
			informeAlteracao(14);

		this.aa13legenda = aa13legenda;
	}

	/**
	 * @category Get Aa13Base.aa131s
	 */
	public Set<Aa131> getAa131s() {
		if (isLazy())
			loadLazy();

		// EmptySet marks a collection not yet loaded; the first read replaces it with the set the
		// DAO returns for children whose aa131campo points at this record, and later reads return
		// that same set.
		if (aa131s instanceof EmptySet)
			aa131s = new EntidadeMultitecDAO().getSetLazy(this, "aa131campo", Aa131.class);

		return aa131s;
	}

	/**
	 * @category Set Aa13Base.aa131s
	 */
	public void setAa131s(Set<Aa131> aa131s) {
		// Replaces the set directly, with no lazy loading and no change reporting.
		this.aa131s = aa131s;
	}

	public void addToAa131s(Aa131 value) {

		// Null children are ignored without error.
		if (value == null)
			return;
		if (isLazy()) loadLazy();

		if (aa131s == null)
			aa131s = new PersistSet(Aa131.class);

		if (aa131s instanceof EmptySet) {
			// While this record is itself being filled by a lazy load, a fresh PersistSet is used
			// instead of asking the DAO, so the child added here starts the set; otherwise
			// existing children are fetched first and the new one joins them.
			if (this.inLoadLazy)
				aa131s = new PersistSet(Aa131.class);
			else
				aa131s = new EntidadeMultitecDAO().getSetLazy(this, "aa131campo", Aa131.class);
		}

		// Points the child back at this record, so both sides of the link agree once the child is
		// in the set.
		value.setAa13(this);
		aa131s.add(value);
	}

	/**
	 * Aa13Base.class
	 * @category Carrega registro a partir do IResultSetControl 
	 */
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {

		// indice is the result-set position of aa13id; with indice 1 the fixed columns occupy
		// positions 1 to 14.
		aa13id = rs.getLong(indice + 0);
		aa13versao = rs.getInteger(indice + 1);
		// Foreign keys become lazy stubs holding only the id, filled only when one of their own
		// accessors is used.
		aa12 = new Aa12(rs.getLong(indice + 2), true);
		aa13ordem = rs.getInteger(indice + 3);
		aa13tamanho = rs.getDecimal(indice + 4);
		aa13tipo = rs.getString(indice + 5);
		aa13nome = rs.getString(indice + 6);
		aa13req = rs.getInteger(indice + 7);
		aa13descr = rs.getString(indice + 8);
		aa13obs = rs.getString(indice + 9);
		// A null aa13fk leaves aa13 null instead of creating a stub.
		aa13 = rs.getLong(indice + 10) == null ? null : new Aa13(rs.getLong(indice + 10), true);
		aa24 = new Aa24(rs.getLong(indice + 11), true);
		aa13coninit = rs.getString(indice + 12);
		aa13legenda = rs.getInteger(indice + 13);


		// Custom fields follow the fixed columns: with indice 1 and two custom fields they are
		// read from positions 15 and 16, in the order getCustomFields returns them.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(indice + 14 + i, MultiSQLType.NO_TYPED), false);
	}

	private void loadLazy() {
		try {
			// Looks the record up by this object's runtime class and id; the result is copied into
			// this instance rather than replacing it, so existing references to the stub stay
			// valid.
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

			if (vo == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " + "Classe "
						+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");

			ormDuplicarLazy(vo);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			// Any failure, including the missing-record case above, reaches the caller as a
			// MultitecRuntimeException carrying the cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * @category Método que popula registro Lazy
	 */
	public void ormDuplicarLazy(EntidadeMultitec bean) {
		// Fields are copied by reference, including the child set, so this instance and the
		// fetched one share the same Aa131 set and referenced objects.
		Aa13 vo = (Aa13) bean;
		aa13id = vo.aa13id;
		aa13versao = vo.aa13versao;
		aa12 = vo.aa12;
		aa13ordem = vo.aa13ordem;
		aa13tamanho = vo.aa13tamanho;
		aa13tipo = vo.aa13tipo;
		aa13nome = vo.aa13nome;
		aa13req = vo.aa13req;
		aa13descr = vo.aa13descr;
		aa13obs = vo.aa13obs;
		aa13 = vo.aa13;
		aa24 = vo.aa24;
		aa13coninit = vo.aa13coninit;
		aa13legenda = vo.aa13legenda;
		aa131s = vo.aa131s;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), vo.getCustomFieldValue(customFields[i].getNome()), false);

	}

	/**
	 * @category Método que retorna array de valores para persistência
	 */
	public Object[] ormGetValores() {
		// Slots 0 to 13 follow propriedades and custom values go from slot 14 on, so the array
		// length from ormGetPropriedades must cover them. References are stored as their ids, null
		// when unset, and the getters force a lazy load first.
		Object[] vals = new Object[this.ormGetPropriedades().length];

		vals[0] = getAa13id();
		vals[1] = getAa13versao();
		vals[2] = getAa12() == null ? null : getAa12().getValorId();
		vals[3] = getAa13ordem();
		vals[4] = getAa13tamanho();
		vals[5] = getAa13tipo();
		vals[6] = getAa13nome();
		vals[7] = getAa13req();
		vals[8] = getAa13descr();
		vals[9] = getAa13obs();
		vals[10] = getAa13() == null ? null : getAa13().getValorId();
		vals[11] = getAa24() == null ? null : getAa24().getValorId();
		vals[12] = getAa13coninit();
		vals[13] = getAa13legenda();


		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++)
				vals[14 + i] = getCustomFieldValue(customFields[i].getNome());

		return vals;
	}

	public String getCampoId() {
		return "aa13id";
	}

	/**
	 * Reads the field directly, without lazy loading, so it works on a stub; the setters use it to
	 * tell new records (null id) from stored ones.
	 */
	public Long getValorId() {
		return aa13id;
	}

	public void ormSetValorId(Long id) {
		aa13id = id;
	}

	public String ormGetCampoVersao() {
		return "aa13versao";
	}

	/**
	 * Goes through setAa13versao, so on a stored record a changed version is reported like any
	 * other edit.
	 */
	public void ormSetValorVersao(int version) {
		this.setAa13versao(version);
	}

	public int ormGetValorVersao() {
		return aa13versao;
	}

	/**
	 * Retorna as propriedades necessárias para persistencia do objeto
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields the superclass builds a combined property array; otherwise the fixed
		// fourteen are returned.
		if (super.getCustomFields(this.getClass()) != null)
			return super.criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	public int ormGetIndexId(int index) {
		int tam = 0;

		return tam + index;
	}

	private List<Relacionamento> criaRelacionamentos() {

		List lista = null;
		try {
			// The three reference links map aa13tabela, aa13fk and aa13vercria to the referenced
			// id column, and the child link maps aa13id to aa131campo.
			lista = new ArrayList<Relacionamento>(4);

			Relacionamento relAa12 = new Relacionamento();
			relAa12 = new Relacionamento();

			relAa12.setJoinName("aa12");
			relAa12.setEntidadeDoParametro(new Aa12());
			relAa12.setColunaObjeto("aa13tabela");
			relAa12.setColunaParametro("aa12id");
			// Setters are found by reflection with exact parameter types; renaming a setter or
			// changing its parameter type makes getMethod fail, and the whole build ends in the
			// RuntimeException below.
			relAa12.setMetodo(this.getClass().getMethod("setAa12", new Class[] { Aa12Base.class }));

			lista.add(relAa12);

			Relacionamento relAa13 = new Relacionamento();
			relAa13.setJoinName("aa13");
			relAa13.setEntidadeDoParametro(new Aa13());
			relAa13.setColunaObjeto("aa13fk");
			relAa13.setColunaParametro("aa13id");
			relAa13.setMetodo(this.getClass().getMethod("setAa13", new Class[] { Aa13Base.class }));

			lista.add(relAa13);

			Relacionamento relAa24 = new Relacionamento();
			relAa24.setJoinName("aa24");
			relAa24.setEntidadeDoParametro(new Aa24());
			relAa24.setColunaObjeto("aa13vercria");
			relAa24.setColunaParametro("aa24id");
			relAa24.setMetodo(this.getClass().getMethod("setAa24", new Class[] { Aa24Base.class }));

			lista.add(relAa24);

			Relacionamento relAa131 = new Relacionamento();
			relAa131.setJoinName("aa131s");
			// Only this child link is marked cascade, so ormGetRelacionamentosCascade returns just
			// this one.
			relAa131.setCascadeJoin(true);
			relAa131.setEntidadeDoParametro(new Aa131());
			relAa131.setColunaObjeto("aa13id");
			relAa131.setColunaParametro("aa131campo");
			// The parameter type is taken from the runtime class of a new Aa131, which must match
			// the declared parameter of addToAa131s.
			relAa131.setMetodo(this.getClass().getMethod("addToAa131s", new Class[] { relAa131.getEntidadeDoParametro().getClass() }));

			lista.add(relAa131);

			// Returned unmodifiable because the list is cached in joins and shared by every
			// caller.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * @category Get All Relacionamentos
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * @category Get Collections Cascades
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List list = new ArrayList<Collection>();

		// A set never loaded is left out, so untouched children are not cascaded; aa131s is read
		// directly here, without loadLazy.
		if (!(aa131s instanceof EmptySet))
			list.add(aa131s);

		return list;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null)
			joins = criaRelacionamentos();

		// Matching ignores case, so "AA131S" finds the child link; an unknown name gives null.
		for (Relacionamento rel : joins)
			if (rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;

		return null;
	}

	/**
	 * @category Get Relacionamentos CASCADE
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			joins = criaRelacionamentos();
		// A new list is built on each call, so callers may change it without touching the cached
		// joins.
		List list = new ArrayList<Relacionamento>();

		for (Relacionamento rel : joins)
			if (rel.isCascadeJoin())
				list.add(rel);

		return list;
	}

	/**
	* @category Object equals
	*/
	@Override
	public boolean equals(Object obj) {
		// Equality depends only on aa13nome, after loading a lazy instance: two records with
		// different ids but the same name are equal, as are two with null names.
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		Aa13 objX = (Aa13) obj;

		if (aa13nome == null) {
			if (objX.getAa13nome() != null)
				return false;
		} else if (!aa13nome.equals(objX.getAa13nome()))
			return false;

		return true;
	}

	/**
	* @category Object hashCode
	*/
	@Override
	public int hashCode() {
		// Matches equals by hashing only aa13nome; a null name hashes as the empty string, giving
		// 0. Changing aa13nome while the object is in a hash-based set hides it from lookups.
		if (isLazy())
			loadLazy();

		StringBuffer hash = new StringBuffer("");

		hash.append(aa13nome == null ? "" : aa13nome);

		return hash.toString().hashCode();
	}

	/**
	* @category Object toString
	*/
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();

		boolean first = true;
		int i = 0;
		StringBuilder retorno = new StringBuilder();

		// Only the fourteen fixed properties are listed, so custom-field values are computed here
		// but not printed; output reads like aa13id=5;aa13versao=1;aa13tabela=3 and so on.
		Object[] atributos = this.ormGetValores();

		for (PropriedadeVO var : propriedades) {
			if (!first)
				retorno.append(";");

			first = false;
			retorno.append(var.getNome()).append("=").append(atributos[i]);

			i += 1;
		}

		return retorno.toString();
	}

	/**
	 * Aa13Base.class
	 * @category Validação do registro antes de persistir (sem regras)
	 */
	public void validar() throws ValidacaoCadastroException {
	}


}

/*
 * Maps one database record to a Java object. Fourteen columns are listed in propriedades with
 * their SQL types, and each is held in a field. Getters and setters first load the full record
 * from the database when the object is lazy, and setters report a change index to the base class
 * once an id exists. The ORM layer fills the fields from a result-set cursor through
 * ormQueryCreate, reads them back in the same positional order through ormGetValores, and attaches
 * child Ab50 records by invoking addToAb50s reflectively through the relationship list. Custom
 * fields registered for the class are appended after the fixed columns in every positional array.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa50;
import cadastro.Ab50;

public abstract class Aa50Base extends EntidadeMultitec {

	/**
	 * This column order is the positional contract shared by ormQueryCreate, ormGetValores and
	 * toString: index 0 is the id, index 1 the version, and so on up to index 13. Reordering or
	 * inserting an entry means updating all three methods, plus the numbers that the setters pass
	 * to informeAlteracao.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("aa50id", java.sql.Types.BIGINT),
			new PropriedadeVO("aa50versao", java.sql.Types.INTEGER),
			new PropriedadeVO("aa50na", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50complem", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50bruto", java.sql.Types.DOUBLE),
			new PropriedadeVO("aa50liq", java.sql.Types.DOUBLE),
			new PropriedadeVO("aa50codenq", java.sql.Types.INTEGER),
			new PropriedadeVO("aa50espec", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50arqext", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50arqfig", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50obs", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50du", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa50nv", java.sql.Types.INTEGER) };

	/**
	 * Built by criaRelacionamentos on the first call to any relationship accessor, then reused for
	 * the life of this instance.
	 */
	private List<Relacionamento> joins;

	protected Long aa50id;

	protected Integer aa50versao;

	protected String aa50na;

	protected String aa50descr;

	protected String aa50complem;

	protected Decimal aa50bruto;

	protected Decimal aa50liq;

	protected Integer aa50codenq;

	protected String aa50espec;

	protected String aa50arqext;

	protected String aa50arqfig;

	protected String aa50obs;

	protected String aa50du;

	protected Integer aa50nv;

	/**
	 * Holds an EmptySet marker until the children are needed. getAb50s and addToAb50s test for
	 * that marker to decide when to fetch the stored children, and ormGetRegistrosCascade skips
	 * the marker.
	 */
	protected Set<Ab50> ab50s;

	/**
	 * A new instance starts at version 1 with the child placeholder. The lazy flag passed to the
	 * base class decides whether accessors call loadLazy before touching fields.
	 */
	public Aa50Base(Long aa50id, boolean lazy) {
		super(lazy);
		this.aa50id = aa50id;
		this.aa50versao = 1;
		this.ab50s = new EmptySet<>();
	}

	/**
	 * Pega o atributo aa50id
	 */
	public Long getAa50id() {
		return aa50id;
	}

	/**
	 * Seta o atributo aa50id
	 * 
	 * @param aa50id
	 */
	public void setAa50id(Long aa50id) {
		this.aa50id = aa50id;
	}

	/*
	 * Pega o atributo aa50versao
	 */
	public Integer getAa50versao() {
		// Loading first means an object built with only an id returns the stored values instead of
		// nulls.
		if (isLazy())
			loadLazy();
		return this.aa50versao;
	}

	/*
	 * Seta o atributo aa50versao
	 */
	public void setAa50versao(Integer aa50versao) {
		// The load must happen before the assignment; otherwise a later lazy load through
		// ormDuplicarLazy would overwrite the newly set value with the stored one.
		if (isLazy())
			loadLazy();
		// A change is reported only for records that already have an id, and only when isEquals
		// finds a different value. The number is the column's index in propriedades plus one, so
		// aa50versao at index 1 reports 2, and aa50nv at index 13 reports 14.
		if (getValorId() != null && !this.isEquals(this.aa50versao, aa50versao)) {
			this.informeAlteracao(2);
		}
		this.aa50versao = aa50versao;
	}

	/**
	 * Pega o atributo aa50na
	 */
	public String getAa50na() {
		if (isLazy())
			loadLazy();
		return this.aa50na;
	}

	/**
	 * Seta o atributo aa50na
	 */
	public void setAa50na(String aa50na) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50na, aa50na)) {
			this.informeAlteracao(3);
		}
		this.aa50na = aa50na;
	}

	/*
	 * Pega o atributo aa50descr
	 */
	public String getAa50descr() {
		if (isLazy())
			loadLazy();
		return this.aa50descr;
	}

	/*
	 * Seta o atributo aa50descr
	 */
	public void setAa50descr(String aa50descr) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50descr, aa50descr)) {
			this.informeAlteracao(4);
		}
		this.aa50descr = aa50descr;
	}

	public String getAa50complem() {
		if (isLazy())
			loadLazy();
		return this.aa50complem;
	}

	public void setAa50complem(String aa50complem) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50complem, aa50complem)) {
			this.informeAlteracao(5);
		}
		this.aa50complem = aa50complem;
	}

	public Decimal getAa50bruto() {
		if (isLazy())
			loadLazy();
		return this.aa50bruto;
	}

	public void setAa50bruto(Decimal aa50bruto) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50bruto, aa50bruto)) {
			this.informeAlteracao(6);
		}
		this.aa50bruto = aa50bruto;
	}

	public Decimal getAa50liq() {
		if (isLazy())
			loadLazy();
		return this.aa50liq;
	}

	public void setAa50liq(Decimal aa50liq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50liq, aa50liq)) {
			this.informeAlteracao(7);
		}
		this.aa50liq = aa50liq;
	}

	public Integer getAa50codenq() {
		if (isLazy())
			loadLazy();
		return this.aa50codenq;
	}

	public void setAa50codenq(Integer aa50codenq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50codenq, aa50codenq)) {
			this.informeAlteracao(8);
		}
		this.aa50codenq = aa50codenq;
	}

	public String getAa50espec() {
		if (isLazy())
			loadLazy();
		return this.aa50espec;
	}

	public void setAa50espec(String aa50espec) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50espec, aa50espec)) {
			this.informeAlteracao(9);
		}
		this.aa50espec = aa50espec;
	}

	public String getAa50arqext() {
		if (isLazy())
			loadLazy();
		return this.aa50arqext;
	}

	public void setAa50arqext(String aa50arqext) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50arqext, aa50arqext)) {
			this.informeAlteracao(10);
		}
		this.aa50arqext = aa50arqext;
	}

	public String getAa50arqfig() {
		if (isLazy())
			loadLazy();
		return this.aa50arqfig;
	}

	public void setAa50arqfig(String aa50arqfig) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50arqfig, aa50arqfig)) {
			this.informeAlteracao(11);
		}
		this.aa50arqfig = aa50arqfig;
	}

	public String getAa50obs() {
		if (isLazy())
			loadLazy();
		return this.aa50obs;
	}

	public void setAa50obs(String aa50obs) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50obs, aa50obs)) {
			this.informeAlteracao(12);
		}
		this.aa50obs = aa50obs;
	}

	public String getAa50du() {
		if (isLazy())
			loadLazy();
		return this.aa50du;
	}

	public void setAa50du(String aa50du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50du, aa50du)) {
			this.informeAlteracao(13);
		}
		this.aa50du = aa50du;
	}

	public Integer getAa50nv() {
		if (isLazy())
			loadLazy();
		return this.aa50nv;
	}

	public void setAa50nv(Integer aa50nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.aa50nv, aa50nv)) {
			this.informeAlteracao(14);
		}
		this.aa50nv = aa50nv;
	}

	/**
	 * @return the ab50s
	 */
	public Set<Ab50> getAb50s() {
		if (isLazy())
			loadLazy();
		// The placeholder is replaced by a DAO-loaded set keyed on the child's ab50item column.
		// Later calls return that same set without querying again.
		if (this.ab50s instanceof EmptySet) {
			this.ab50s = new EntidadeMultitecDAO().getSetLazy(this, "ab50item", Ab50.class);
		}
		return ab50s;
	}

	/**
	 * @param ab50s
	 *            the ab50s to set
	 */
	public void setAb50s(Set<Ab50> ab50s) {
		// Assigns the set without a lazy load or a change report. Passing an EmptySet makes
		// getAb50s fetch again. Passing null makes getAb50s return null, while addToAb50s replaces
		// null with a new PersistSet.
		this.ab50s = ab50s;
	}

	/**
	 * Atribui um registro a lista de sub-registros
	 * 
	 * @param ab
	 *            Ab50
	 */
	public void addToAb50s(Ab50 ab) {
		// A null child is ignored without error.
		if (ab == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (this.ab50s == null) {
			this.ab50s = new PersistSet<Ab50>(Ab50.class);
		}
		if (ab50s instanceof EmptySet) {
			// While the inherited inLoadLazy flag is set, a fresh empty PersistSet is used instead
			// of a query. Otherwise the stored children are fetched first, so the new child is
			// added alongside them rather than replacing them.
			if (inLoadLazy) {
				this.ab50s = new PersistSet<Ab50>(Ab50.class);
			} else {
				this.ab50s = new EntidadeMultitecDAO().getSetLazy(this, "ab50item", Ab50.class);
			}
		}
		// The child receives its link back to this record before it enters the set.
		ab.setAa50(this);
		this.ab50s.add(ab);
	}

	/**
	 * Metodo chamado sempre que um registro for montado a partir do ResultSet.
	 * 
	 * @param cursor
	 *            IResultSetControl com os valores do ResultSet.
	 * @param incremento
	 *            Incremento do indice da coluna.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl cursor, int incremento) throws Exception {
		// Every read is shifted by incremento, so this entity can be read from a row where its
		// columns start later. For example, with incremento 14, aa50id comes from column 14 and
		// aa50nv from column 27.
		aa50id = cursor.getLong(0 + incremento);
		aa50versao = cursor.getInteger(1 + incremento);
		aa50na = cursor.getString(2 + incremento);
		aa50descr = cursor.getString(3 + incremento);
		aa50complem = cursor.getString(4 + incremento);
		aa50bruto = cursor.getDecimal(5 + incremento);
		aa50liq = cursor.getDecimal(6 + incremento);
		aa50codenq = cursor.getInteger(7 + incremento);
		aa50espec = cursor.getString(8 + incremento);
		aa50arqext = cursor.getString(9 + incremento);
		aa50arqfig = cursor.getString(10 + incremento);
		aa50obs = cursor.getString(11 + incremento);
		aa50du = cursor.getString(12 + incremento);
		aa50nv = cursor.getInteger(13 + incremento);

		// Custom fields follow the fixed columns: the i-th custom field is read untyped from
		// column 14 + incremento + i.
		PropriedadeCustom[] cust = super.getCustomFields(this.getClass());
		if (cust != null) {
			for (int i = 0; i < cust.length; i++) {
				this.setCustomFieldValue(cust[i].getNome(),
						cursor.getObject(14 + incremento + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Executa a operação para carregar o objeto LAZY a partir do BD.
	 */
	private void loadLazy() {
		try {
			// Fetches a complete instance by class and id. A missing row raises an exception, and
			// any exception, including that one, is rethrown wrapped as "Erro ao carregar registro
			// Lazy" with the original as the cause. isLazy is cleared only after the copy
			// succeeds, so a failed load leaves the object lazy and the next accessor tries again.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (instancia == null) {
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(instancia);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copia todos os atributos da classe recebida para a classe atual. Este método
	 * serve para a classe atual conter os atributos de outro objeto retornado do
	 * banco de dados.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec o) {
		// The argument must be an Aa50, or the cast throws ClassCastException. Fields are copied
		// directly rather than through setters, so no change is reported and no nested lazy load
		// starts. The child set is shared by reference with the source object.
		Aa50 bean = (Aa50) o;
		aa50id = bean.aa50id;
		aa50versao = bean.aa50versao;
		aa50na = bean.aa50na;
		aa50descr = bean.aa50descr;
		aa50complem = bean.aa50complem;
		aa50bruto = bean.aa50bruto;
		aa50liq = bean.aa50liq;
		aa50codenq = bean.aa50codenq;
		aa50espec = bean.aa50espec;
		aa50arqext = bean.aa50arqext;
		aa50arqfig = bean.aa50arqfig;
		aa50obs = bean.aa50obs;
		aa50du = bean.aa50du;
		aa50nv = bean.aa50nv;
		ab50s = bean.ab50s;

		PropriedadeCustom[] cust = super.getCustomFields(this.getClass());
		if (cust != null) {
			for (int i = 0; i < cust.length; i++) {
				this.setCustomFieldValue(cust[i].getNome(), bean.getCustomFieldValue(cust[i].getNome()), false);
			}
		}
	}

	/**
	 * Retorna os valores dos atributos do objeto numa mesma ordem que retornado
	 * pelo método ormGetPropriedades().
	 */
	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, which includes custom columns when any
		// exist, so indices 14 and up fit. Values are read through the getters, so a lazy object
		// is loaded before the values are returned.
		Object[] obj = new Object[this.ormGetPropriedades().length];
		obj[0] = this.getAa50id();
		obj[1] = this.getAa50versao();
		obj[2] = this.getAa50na();
		obj[3] = this.getAa50descr();
		obj[4] = this.getAa50complem();
		obj[5] = this.getAa50bruto();
		obj[6] = this.getAa50liq();
		obj[7] = this.getAa50codenq();
		obj[8] = this.getAa50espec();
		obj[9] = this.getAa50arqext();
		obj[10] = this.getAa50arqfig();
		obj[11] = this.getAa50obs();
		obj[12] = this.getAa50du();
		obj[13] = this.getAa50nv();
		PropriedadeCustom[] cust = super.getCustomFields(this.getClass());
		if (cust != null) {
			for (int i = 0; i < cust.length; i++) {
				obj[14 + i] = this.getCustomFieldValue(cust[i].getNome());
			}
		}
		return obj;
	}

	/**
	 * Retorna o nome do campo ID da tabela.
	 */
	@Override
	public String getCampoId() {
		return "aa50id";
	}

	/**
	 * Retorna o valor e ID do registro.
	 */
	@Override
	public Long getValorId() {
		return this.aa50id;
	}

	/**
	 * Altera o valor e ID do registro.
	 * 
	 * @param valor
	 */
	@Override
	public void ormSetValorId(Long valor) {
		this.aa50id = valor;
	}

	/**
	 * Returnar o nome do campo CONTROLE DE VERSÃO.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "aa50versao";
	}

	/**
	 * Altera o valor que identifica a versão do registro.
	 */
	@Override
	public void ormSetValorVersao(int valor) {
		// Going through the setter means a version change on a persisted record also loads a lazy
		// object and reports change index 2.
		this.setAa50versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa50versao;
	}

	/**
	 * Retorna a lista de atributos do objeto a serem gravados no banco de dados
	 * através do SQL.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields, the instance's own array is returned. With them,
		// criaPropriedadesAgrupadas builds the combined list that ormGetValores and ormQueryCreate
		// index past 13.
		if (super.getCustomFields(this.getClass()) == null) {
			return this.propriedades;
		} else {
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
	}

	/**
	 * Retorna o nome da SEQUENCE da tabela do Banco de Dados para ser utilizado
	 * durante o INSERT para setar valor automatico no campo ID.
	 */
	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int i) {
		// The id sits at column 0, so the offset is returned unchanged; for example, 14 yields 14.
		return 0 + i;
	}

	/**
	 * Montar dinamicamento os relacionamentos.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Declares a single cascading join named ab50s that links this record's aa50id to the
		// child's ab50item column. The ORM calls addToAb50s reflectively with each loaded child;
		// the method is looked up by the child's runtime class. The returned list is unmodifiable,
		// and any reflection failure is wrapped in a RuntimeException.
		List<Relacionamento> rels = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento join = null;

			join = new Relacionamento();
			join.setJoinName("ab50s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab50());
			join.setColunaObjeto("aa50id");
			join.setColunaParametro("ab50item");

			join.setMetodo(this.getClass().getMethod("addToAb50s", join.getEntidadeDoParametro().getClass()));
			rels.add(join);

			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Retorna a relação dos relacionamentos do objeto atual.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Retorna a lista de sub-registros do objeto atual.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Children are listed for cascade only after the set has been loaded or assigned; an
		// untouched placeholder contributes nothing.
		List<Collection> list = new ArrayList<>();
		if (!(ab50s instanceof EmptySet))
			list.add(ab50s);
		return list;
	}

	/**
	 * Retorna o relacionamento chamado, caso exista.
	 * 
	 * @param joinName
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// Names are matched case-insensitively, and null is returned when no join matches.
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	/**
	 * Retorna o relacionamento CASCADE.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, holding only the joins flagged as cascade.
		List<Relacionamento> rel = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				rel.add(join);
			}
		}
		return rel;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public boolean equals(Object obj) {
		// Both sides are loaded if lazy; the other object is read through its getter. Equality
		// rests on aa50na alone: two instances with the same aa50na but different ids compare
		// equal, and two with null aa50na also compare equal.
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		Aa50 other = (Aa50) obj;

		if (this.aa50na != null) {
			if (!this.aa50na.equals(other.getAa50na())) {
				return false;
			}
		} else if (other.getAa50na() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		// The hash uses the same single field as equals, so equal objects get equal hashes. A null
		// aa50na hashes as the empty string, which gives 0.
		StringBuffer hash = new StringBuffer("");
		hash.append(aa50na == null ? "" : aa50na);
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		// Names come from the fixed propriedades array, so only the fourteen fixed columns are
		// printed and custom fields are left out. The output looks like
		// "aa50id=5;aa50versao=1;aa50na=…", with entries separated by semicolons.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

}

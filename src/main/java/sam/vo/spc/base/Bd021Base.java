package sam.vo.spc.base;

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
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd021;
import sam.vo.spc.Bd0211;
import sam.vo.spc.Bd0212;

/**
 * Tabela: Inclusao Mov Bando entidade de tabela: Bd021
 */
public abstract class Bd021Base extends EntidadeMultitec {

	/**
	 * Column list for the record, in the order every positional read and write in this class uses:
	 * ormQueryCreate reads offsets i+0 to i+4 in this order, and ormGetValores fills its array the
	 * same way, so adding or reordering an entry means changing both.
	 */
	PropriedadeVO[] propriedades = {
	new PropriedadeVO("bd021id", Types.BIGINT), 
	new PropriedadeVO("bd021versao", Types.INTEGER), 
	new PropriedadeVO("bd021lct", Types.BIGINT), 
	new PropriedadeVO("bd021custo", Types.BIGINT), 
	new PropriedadeVO("bd021valor", Types.DOUBLE)
	};
	/**
	 * Join definitions, built once per instance by criaRelacionamentos on the first call to any of
	 * the three join accessors and then reused.
	 */
	private List<Relacionamento> joins;
	/** Inclus&atilde;o Mov Conta: Coluna - bd021id */
	protected Long bd021id;
	/** Versao: Coluna - bd021versao */
	protected Integer bd021versao;
	/** Lnaçamento: Coluna - bd021lct */
	protected Bd02 bd02;
	/** C. Custo: Coluna - bd021custo */
	protected Bd01 bd01;
	/** Valor: Coluna - bd021valor */
	protected Decimal bd021valor;
	/**
	 * Child collections start as EmptySet placeholders, which mean "not fetched yet"; the getters
	 * swap them for a set loaded through the DAO, and ormGetRegistrosCascade skips any that are
	 * still placeholders.
	 */
	protected Set<Bd0211> bd0211s;
	protected Set<Bd0212> bd0212s;

	/**
	 * A new record starts at version 1 with both child sets unfetched; bd021id may be null until
	 * an id is assigned.
	 */
	public Bd021Base(final Long bd021id, final boolean isLazy) {
		super(isLazy);
		this.bd021id = bd021id;
		this.bd021versao = 1;
		bd0211s = new EmptySet<Bd0211>();
		bd0212s = new EmptySet<Bd0212>();
	}

	/** @return Retorna o(a) bd021id */
	public Long getBd021id() {
		return this.bd021id;
	}

	/** @param bd021id Seta o(a) bd021id */
	public void setBd021id(final Long bd021id) {
		this.bd021id = bd021id;
	}

	/** @return Retorna o(a) bd021versao */
	public Integer getBd021versao() {
		// A lazy instance holds only its id, so the first read of any other column fills every
		// field from the database through loadLazy.
		if (this.isLazy())
			this.loadLazy();
		return this.bd021versao;
	}

	/** @param bd021versao Seta o(a) bd021versao */
	public void setBd021versao(final Integer bd021versao) {
		if (this.isLazy())
			this.loadLazy();
		// A change is reported only when the record already has an id and isEquals finds the new
		// value different; while the id is null, values are set without any report.
		if (this.getValorId() != null && !isEquals(this.bd021versao, bd021versao))
			this.informeAlteracao(2);
		this.bd021versao = bd021versao;
	}

	/** @return Retorna o(a) bd02 */
	public Bd02 getBd02() {
		if (this.isLazy())
			this.loadLazy();
		return this.bd02;
	}

	/**
	 * @param bd02 Seta o(a) bd02
	 *            @Referência Bd02 colunaObjeto=bd021lct
	 *            colunaParâmetro=bd02id
	 */
	public void setBd02(final Bd02Base bd02) {
		if (this.isLazy())
			this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.bd02, bd02))
			this.informeAlteracao(3);
		// The parameter is typed as the base class so the reflective lookup with Bd02Base.class in
		// criaRelacionamentos finds this method; the argument must still be a Bd02 or the cast
		// throws ClassCastException.
		this.bd02 = (Bd02) bd02;
	}

	/** @return Retorna o(a) bd01 */
	public Bd01 getBd01() {
		if (this.isLazy())
			this.loadLazy();
		return this.bd01;
	}

	/**
	 * @param bd01 Seta o(a) bd01
	 *            @Referência Bd01 colunaObjeto=bd021custo
	 *            colunaParâmetro=bd01id
	 */
	public void setBd01(final Bd01Base bd01) {
		if (this.isLazy())
			this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.bd01, bd01))
			this.informeAlteracao(4);
		// Same pattern as setBd02: the argument is declared as Bd01Base but must be a Bd01 at run
		// time.
		this.bd01 = (Bd01) bd01;
	}

	/** @return Retorna o(a) bd021valor */
	public Decimal getBd021valor() {
		if (this.isLazy())
			this.loadLazy();
		return this.bd021valor;
	}

	/** @param bd021valor Seta o(a) bd021valor */
	public void setBd021valor(final Decimal bd021valor) {
		if (this.isLazy())
			this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.bd021valor, bd021valor))
			this.informeAlteracao(5);
		this.bd021valor = bd021valor;
	}

	/**
	 * @Coleção de BD0211 mapeada pelo atributo bd0211lctcusto
	 **/
	public Set<Bd0211> getBd0211s() {
		if (this.isLazy())
			this.loadLazy();
		// While the field is still the placeholder, it is replaced by a set loaded through the DAO
		// for rows whose bd0211lctcusto points at this record; later calls return that same set.
		if (this.bd0211s instanceof EmptySet) {
			this.bd0211s = new EntidadeMultitecDAO().getSetLazy(this, "bd0211lctcusto", Bd0211.class);
		}
		return this.bd0211s;
	}

	/**
	 * @Seta a collection de BD0211
	 * @Quaisquer itens adicionados a esta coleção serão persistidos junto com o agregador
	 **/
	public void setBd0211s(final Set<Bd0211> bd0211s) {
		// Replaces the set as given, with no lazy load and no back-reference set on the items.
		this.bd0211s = bd0211s;
	}

	/**
	 * @Adiciona uma instancia de Bd0211s
	 * @Quaisquer itens adicionados a esta coleção serão persistidos junto com o agregador
	 **/
	public void addToBd0211s(final Bd0211 bd0211) {
		// A null child is ignored.
		if (bd0211 == null)
			return;
		if (isLazy()) loadLazy();
		// A set cleared to null through setBd0211s is restarted as an empty PersistSet.
		if (this.bd0211s == null) 
			this.bd0211s = new PersistSet<Bd0211>(Bd0211.class);
		if (this.bd0211s instanceof EmptySet) {
			// During a lazy load the placeholder becomes a fresh empty PersistSet instead of a DAO
			// query; otherwise the existing rows are fetched first so the new child is added next
			// to them.
			if (inLoadLazy) {
				this.bd0211s = new PersistSet<Bd0211>(Bd0211.class);
			} else {
				this.bd0211s = new EntidadeMultitecDAO().getSetLazy(this, "bd0211lctcusto", Bd0211.class);
			}
		}
		// The child gets its link to this record before it is put in the set.
		bd0211.setBd021(this);
		this.bd0211s.add(bd0211);
	}

	/**
	 * @Coleção de BD0212 mapeada pelo atributo bd0212lctcusto
	 **/
	public Set<Bd0212> getBd0212s() {
		if (this.isLazy())
			this.loadLazy();
		if (this.bd0212s instanceof EmptySet) {
			this.bd0212s = new EntidadeMultitecDAO().getSetLazy(this, "bd0212lctcusto", Bd0212.class);
		}
		return this.bd0212s;
	}

	/**
	 * @Seta a collection de BD0212
	 * @Quaisquer itens adicionados a esta coleção serão persistidos junto com o agregador
	 **/
	public void setBd0212s(final Set<Bd0212> bd0212s) {
		this.bd0212s = bd0212s;
	}

	/**
	 * @Adiciona uma instancia de Bd0212s
	 * @Quaisquer itens adicionados a esta coleção serão persistidos junto com o agregador
	 **/
	public void addToBd0212s(final Bd0212 bd0212) {
		if (bd0212 == null)
			return;
		// Same steps as addToBd0211s, applied to Bd0212 children and their bd0212lctcusto link.
		if (isLazy()) loadLazy();
		if (this.bd0212s == null) 
			this.bd0212s = new PersistSet<Bd0212>(Bd0212.class);
		if (this.bd0212s instanceof EmptySet) {
			if (inLoadLazy) {
				this.bd0212s = new PersistSet<Bd0212>(Bd0212.class);
			} else {
				this.bd0212s = new EntidadeMultitecDAO().getSetLazy(this, "bd0212lctcusto", Bd0212.class);
			}
		}
		bd0212.setBd021(this);
		this.bd0212s.add(bd0212);
	}

	/**
	 * @param  r - resulSet com campos da query select
	 * @param  i - sequencial iniciar para leitura do resultSet
	 */
	@Override
	public void ormQueryCreate(final IResultSetControl r, final int i) throws Exception {
		// Reads columns in propriedades order from offset i; with i = 1 the id is at 1, the value
		// at 5 and the first custom field at 6.
		this.bd021id = r.getLong(i + 0);
		this.bd021versao = r.getInteger(i + 1);
		// The related records are built as lazy stubs holding only their ids and are loaded on
		// first use.
		this.bd02 = new Bd02(r.getLong(i + 2), true);
		this.bd01 = new Bd01(r.getLong(i + 3), true);
		this.bd021valor = r.getDecimal(i + 4);
		final PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int j = 0; j < campos.length; j++) {
				this.setCustomFieldValue(campos[j].getNome(), r.getObject(i + 5 + j, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * @Método para ler atributos do registro lazy
	 */
	private void loadLazy() {
		// Fetches a full copy by id and copies its fields across; isLazy is cleared only after the
		// copy succeeds, so a failed load leaves the instance lazy and the next access tries
		// again.
		try {
			EntidadeMultitec eBase;
			eBase = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (eBase == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(eBase);
			this.isLazy = false;
		} catch (final Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(final EntidadeMultitec entidadeBase) {
		// Plain reference assignment, so afterwards this instance and the loaded copy share the
		// same related entities and child set objects.
		final Bd021 entidadeParemetro = (Bd021) entidadeBase;
		this.bd021id = entidadeParemetro.bd021id;
		this.bd021versao = entidadeParemetro.bd021versao;
		this.bd02 = entidadeParemetro.bd02;
		this.bd01 = entidadeParemetro.bd01;
		this.bd021valor = entidadeParemetro.bd021valor;
		this.bd0211s = entidadeParemetro.bd0211s;
		this.bd0212s = entidadeParemetro.bd0212s;
		final PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int k = 0; k < campos.length; k++) {
				this.setCustomFieldValue(campos[k].getNome(), entidadeParemetro.getCustomFieldValue(campos[k].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		int pos = 0;
		// The array is sized from ormGetPropriedades, which counts any custom fields, so the
		// custom values written after the five base columns fit.
		final Object[] propValores = new Object[this.ormGetPropriedades().length];
		// The getters load a lazy instance before its values are read.
		propValores[pos++] = this.getBd021id();
		propValores[pos++] = this.getBd021versao();
		// Related records are stored as their ids, matching the bd021lct and bd021custo columns.
		propValores[pos++] = this.getBd02() == null ? null : this.getBd02().getValorId();
		propValores[pos++] = this.getBd01() == null ? null : this.getBd01().getValorId();
		propValores[pos++] = this.getBd021valor();
		final PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int fix = 0; fix < campos.length; fix++) {
				propValores[pos++] = this.getCustomFieldValue(campos[fix].getNome());
			}
		}
		return propValores;
	}

	@Override
	public String getCampoId() {
		return "bd021id";
	}

	@Override
	public Long getValorId() {
		return this.bd021id;
	}

	@Override
	public void ormSetValorId(final Long id) {
		this.bd021id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "bd021versao";
	}

	@Override
	public void ormSetValorVersao(final int version) {
		// Goes through the setter, so a version change on a record that has an id is reported like
		// any other change.
		this.setBd021versao(version);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field, so the version must not be null here.
		return this.bd021versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the base columns are combined with them through
		// criaPropriedadesAgrupadas; without them the base array itself is returned.
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return this.propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "bd_sequence";
	}

	@Override
	public int ormGetIndexId(final int indexBase) {
		// The id is the first column, so its index equals the base offset.
		return 0 + indexBase;
	}

	/**
	 * Defines four joins: bd02 and bd01 are filled through their setters from this record's
	 * foreign key columns, while bd0211s and bd0212s are cascade joins whose children point at
	 * bd021id and are attached through the addTo methods. Any failed method lookup is wrapped in a
	 * RuntimeException, and the list is returned unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento joinDefinicao = new Relacionamento();

			joinDefinicao = new Relacionamento();
			joinDefinicao.setJoinName("bd02");
			joinDefinicao.setEntidadeDoParametro(new Bd02());
			joinDefinicao.setColunaObjeto("bd021lct");
			joinDefinicao.setColunaParametro("bd02id");
			joinDefinicao.setMetodo(this.getClass().getMethod("setBd02", new Class<?>[] {Bd02Base.class}));
			lista.add(joinDefinicao);

			joinDefinicao = new Relacionamento();
			joinDefinicao.setJoinName("bd01");
			joinDefinicao.setEntidadeDoParametro(new Bd01());
			joinDefinicao.setColunaObjeto("bd021custo");
			joinDefinicao.setColunaParametro("bd01id");
			joinDefinicao.setMetodo(this.getClass().getMethod("setBd01", new Class<?>[] {Bd01Base.class}));
			lista.add(joinDefinicao);

			joinDefinicao = new Relacionamento();
			joinDefinicao.setJoinName("bd0211s");
			joinDefinicao.setCascadeJoin(true);
			joinDefinicao.setEntidadeDoParametro(new Bd0211());
			joinDefinicao.setColunaObjeto("bd021id");
			joinDefinicao.setColunaParametro("bd0211lctcusto");

			// getMethod needs an exact parameter match, so the type is taken from the runtime
			// class of the sample entity and must equal the declared parameter of addToBd0211s.
			joinDefinicao.setMetodo(this.getClass().getMethod("addToBd0211s", new Class<?>[] {joinDefinicao.getEntidadeDoParametro().getClass()}));
			lista.add(joinDefinicao);

			joinDefinicao = new Relacionamento();
			joinDefinicao.setJoinName("bd0212s");
			joinDefinicao.setCascadeJoin(true);
			joinDefinicao.setEntidadeDoParametro(new Bd0212());
			joinDefinicao.setColunaObjeto("bd021id");
			joinDefinicao.setColunaParametro("bd0212lctcusto");

			joinDefinicao.setMetodo(this.getClass().getMethod("addToBd0212s", new Class<?>[] {joinDefinicao.getEntidadeDoParametro().getClass()}));
			lista.add(joinDefinicao);

			return Collections.unmodifiableList(lista);
		} catch (final Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		final List<Collection> lista = new ArrayList<Collection>();
		// Only child sets that have been fetched or added to are returned for cascading; an
		// untouched placeholder is left out, so its rows are not processed.
		if (!(this.bd0211s instanceof EmptySet))
			lista.add(this.bd0211s);
		if (!(this.bd0212s instanceof EmptySet))
			lista.add(this.bd0212s);
		return lista;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		for (final Relacionamento join : this.joins) {
			// Names match without regard to case, so "BD02" finds the bd02 join; an unknown name
			// gives null.
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		final List<Relacionamento> lista = new ArrayList<Relacionamento>();
		// Keeps only the joins flagged as cascade, which are bd0211s and bd0212s.
		for (final Relacionamento r : this.joins) {
			if (r.isCascadeJoin()) {
				lista.add(r);
			}
		}//for
		return lista;
	}

	/**
	 * @param obj
	 * @return boolean
	 */
	@Override
	@SuppressWarnings("all")
	public boolean equals(final Object obj) {
		// Equality depends only on the ids of the related Bd02 and Bd01, not on this record's own
		// id, version or value; the other side is read through its getters, so it is loaded too.
		if (this.isLazy())
			this.loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		final Bd021 other = (Bd021) obj;

		// Two null references match, and so do two references with null ids; for example, bd02 ids
		// 7 and 7 pass this step, while 7 and null make the records unequal.
		if (this.bd02 == null) {
			if (other.getBd02() != null)
				return false;
		} else if (other.getBd02() == null) {
			return false;
		} else {
			if (this.bd02.getValorId() == null) {
				if (other.getBd02().getValorId() != null)
					return false;
			} else if (!this.bd02.getValorId().equals(other.getBd02().getValorId()))
				return false;
		}

		if (this.bd01 == null) {
			if (other.getBd01() != null)
				return false;
		} else if (other.getBd01() == null) {
			return false;
		} else {
			if (this.bd01.getValorId() == null) {
				if (other.getBd01().getValorId() != null)
					return false;
			} else if (!this.bd01.getValorId().equals(other.getBd01().getValorId()))
				return false;
		}
		return true;
	}

	/**
	 * @return int
	 */
	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		if (this.isLazy())
			this.loadLazy();
		// Joins the two related ids as text, using an empty string for a missing one, and hashes
		// the result; with bd02 id 12 and bd01 id 3 the text is "123". It uses the same inputs as
		// equals, so equal records give equal hashes.
		final StringBuffer idObjeto = new StringBuffer("");
		idObjeto.append(this.bd02 != null && this.bd02.getValorId() != null ? this.bd02.getValorId() : "");
		idObjeto.append(this.bd01 != null && this.bd01.getValorId() != null ? this.bd01.getValorId() : "");
		return idObjeto.toString().hashCode();
	}

	/**
	 * @return String
	 */
	@Override
	@SuppressWarnings("all")
	public String toString() {
		if (this.isLazy())
			this.loadLazy();
		int i = 0;
		final StringBuilder s = new StringBuilder();
		final Object[] valores = this.ormGetValores();
		// Pairs names and values by position but walks only the base propriedades, so custom
		// fields are left out; the output looks like
		// "bd021id=7;bd021versao=1;bd021lct=12;bd021custo=3;bd021valor=10".
		for (final PropriedadeVO prop : this.propriedades) {
			if (i != 0)
				s.append(";");
			s.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return s.toString();
	}

	/** @throws ValidacaoCadastroException
	 *             (Exces&atilde;o da linguagem) */
	@Override
	public void validar() throws ValidacaoCadastroException {

	}
}

/*
 * Maps one ten-column table row to an entity with lazy loading and change tracking. An instance
 * built lazy holds only its id; the first getter or setter call other than the id accessors
 * fetches the full record through EntidadeMultitecDAO and copies it in. Setters report a change
 * only once the id is set and the value really differs. ormQueryCreate reads columns and
 * ormGetValores writes them in the same order as propriedades, with custom fields after the fixed
 * ten. The two joins, aa65 via ab55empresa and ab21 via ab55cta, are built once by reflection and
 * cached. Equality and hashing use the aa65 id and ab55codigo.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab21;
import cadastro.Ab55;

public abstract class Ab55Base extends EntidadeMultitec {
	/**
	 * Read and written without a lazy load, because loadLazy needs this id to find the record.
	 */
	protected Long ab55id;
	protected Integer ab55versao;
	protected Aa65 aa65;
	protected String ab55codigo;
	protected String ab55descr;
	protected Decimal ab55aliq;
	protected Ab21 ab21;
	protected Date ab55di;
	protected String ab55du;
	protected Integer ab55nv;

	// Metadados
	PropriedadeVO[] propriedades = { new PropriedadeVO("ab55id", Types.BIGINT),
			new PropriedadeVO("ab55versao", Types.INTEGER), new PropriedadeVO("ab55empresa", Types.BIGINT),
			new PropriedadeVO("ab55codigo", Types.VARCHAR), new PropriedadeVO("ab55descr", Types.VARCHAR),
			new PropriedadeVO("ab55aliq", Types.DOUBLE), new PropriedadeVO("ab55cta", Types.BIGINT),
			new PropriedadeVO("ab55di", Types.DATE), new PropriedadeVO("ab55du", Types.VARCHAR),
			new PropriedadeVO("ab55nv", Types.INTEGER) };

	// Agregações
	private List<Relacionamento> joins;

	/**
	 * The version starts at 1 for new objects; with lazy true only the id is meaningful until
	 * loadLazy fills the rest.
	 */
	public Ab55Base(Long id, boolean lazy) {
		super(lazy);
		this.ab55id = id;
		ab55versao = 1;
	}

	/**
	 * Never triggers loadLazy, so the id of a lazy stub can be read without a database query.
	 */
	public Long getAb55id() {
		return this.ab55id;
	}

	public void setAb55id(final Long ab55id) {
		this.ab55id = ab55id;
	}

	public Integer getAb55versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab55versao;
	}

	public void setAb55versao(final Integer ab55versao) {
		if (isLazy()) {
			loadLazy();
		}
		// The number passed is the one-based position of the column in propriedades: ab55versao is
		// the second entry, so 2. New records without an id report nothing.
		if (this.getValorId() != null && !isEquals(this.ab55versao, ab55versao)) {
			informeAlteracao(2);
		}
		this.ab55versao = ab55versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa65;
	}

	/**
	 * The argument must be an Aa65 or null, since it is cast before storing; a different Aa65Base
	 * subclass raises ClassCastException.
	 */
	public void setAa65(final Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}

	public String getAb55codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab55codigo;
	}

	public void setAb55codigo(final String ab55codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab55codigo, ab55codigo)) {
			informeAlteracao(4);
		}
		this.ab55codigo = ab55codigo;
	}

	public String getAb55descr() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab55descr;
	}

	public void setAb55descr(final String ab55descr) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab55descr, ab55descr)) {
			informeAlteracao(5);
		}
		this.ab55descr = ab55descr;
	}

	public Decimal getAb55aliq() {
		if (isLazy()) {
			loadLazy();
		}

		return this.ab55aliq;
	}

	public void setAb55aliq(final Decimal ab55aliq) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab55aliq, ab55aliq)) {
			informeAlteracao(6);
		}
		this.ab55aliq = ab55aliq;
	}

	public Ab21 getAb21() {
		if (isLazy()) {
			loadLazy();
		}

		return this.ab21;
	}

	public void setAb21(final Ab21Base ab21) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab21, ab21)) {
			informeAlteracao(7);
		}
		this.ab21 = (Ab21) ab21;
	}

	public Date getAb55di() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab55di;
	}

	public void setAb55di(final Date ab55di) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab55di, ab55di)) {
			informeAlteracao(8);
		}
		this.ab55di = ab55di;
	}

	public String getAb55du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab55du;
	}

	public void setAb55du(final String ab55du) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab55du, ab55du)) {
			informeAlteracao(9);
		}
		this.ab55du = ab55du;
	}

	public Integer getAb55nv() {
		if (isLazy()) {
			loadLazy();
		}

		return this.ab55nv;
	}

	public void setAb55nv(final Integer ab55nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab55nv, ab55nv)) {
			informeAlteracao(10);
		}
		this.ab55nv = ab55nv;
	}

	/**
	 * Columns are read from indexIni onward in propriedades order. aa65 is always wrapped as a
	 * lazy reference, while ab21 stays null when its column is null.
	 */
	public void ormQueryCreate(IResultSetControl rsc, final int indexIni) throws Exception {
		this.ab55id = rsc.getLong(indexIni + 0);
		this.ab55versao = rsc.getInteger(indexIni + 1);
		this.aa65 = new Aa65(rsc.getLong(indexIni + 2), true);
		this.ab55codigo = rsc.getString(indexIni + 3);
		this.ab55descr = rsc.getString(indexIni + 4);
		this.ab55aliq = rsc.getDecimal(indexIni + 5);
		this.ab21 = rsc.getLong(indexIni + 6) == null ? null : new Ab21(rsc.getLong(indexIni + 6), true);
		this.ab55di = rsc.getDate(indexIni + 7);
		this.ab55du = rsc.getString(indexIni + 8);
		this.ab55nv = rsc.getInteger(indexIni + 9);

		// Custom fields follow the ten fixed columns: with indexIni 1 and two custom fields, they
		// are read from positions 11 and 12.
		final PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				setCustomFieldValue(props[i].getNome(), rsc.getObject(indexIni + 10 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a full instance by class and id and copies it into this object. A missing row throws
	 * inside the try and is wrapped again, so callers always see the outer "Erro ao carregar
	 * registro Lazy." exception.
	 */
	private void loadLazy() {
		try {
			final EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			final EntidadeMultitec entidade = dao.getInstancia(this.getClass(), this.getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}

			ormDuplicarLazy(entidade);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access retries.
			isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * Field values are assigned by reference, so the related Aa65 and Ab21 objects are shared with
	 * the fetched instance. The argument must be an Ab55.
	 */
	public void ormDuplicarLazy(final EntidadeMultitec entidade) {
		final Ab55 orig = (Ab55) entidade;
		this.ab55id = orig.ab55id;
		this.ab55versao = orig.ab55versao;
		this.aa65 = orig.aa65;
		this.ab55codigo = orig.ab55codigo;
		this.ab55descr = orig.ab55descr;
		this.ab55aliq = orig.ab55aliq;
		this.ab21 = orig.ab21;
		this.ab55di = orig.ab55di;
		this.ab55du = orig.ab55du;
		this.ab55nv = orig.ab55nv;

		final PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				setCustomFieldValue(props[i].getNome(), orig.getCustomFieldValue(props[i].getNome()), false);
			}
		}

	}

	/**
	 * The array is sized from ormGetPropriedades so custom fields fit after index 9. The getters
	 * trigger loadLazy, and related entities are reduced to their ids for the ab55empresa and
	 * ab55cta columns.
	 */
	public Object[] ormGetValores() {
		final Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb55id();
		valores[1] = this.getAb55versao();
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb55codigo();
		valores[4] = this.getAb55descr();
		valores[5] = this.getAb55aliq();
		valores[6] = this.getAb21() == null ? null : this.getAb21().getValorId();
		// Converted to java.sql.Date to match the Types.DATE declared for ab55di.
		valores[7] = this.getAb55di() == null ? null : new java.sql.Date(this.getAb55di().getTime());
		valores[8] = this.getAb55du();
		valores[9] = this.getAb55nv();

		final PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				valores[10 + i] = getCustomFieldValue(props[i].getNome());
			}
		}

		return valores;
	}

	public String getCampoId() {
		return "ab55id";
	}

	public Long getValorId() {
		return this.ab55id;
	}

	public void ormSetValorId(final Long id) {
		this.ab55id = id;
	}

	public String ormGetCampoVersao() {
		return "ab55versao";
	}

	public void ormSetValorVersao(final int value) {
		this.setAb55versao(value);
	}

	/**
	 * Reads the field directly without loadLazy; a null ab55versao throws NullPointerException
	 * when unboxed to int.
	 */
	public int ormGetValorVersao() {
		return this.ab55versao;
	}

	/**
	 * ormGetValores and toString depend on this length and order, so changes to the fixed entries
	 * must follow the indexes used there.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	public int ormGetIndexId(final int i) {
		return 0 + i;
	}

	/**
	 * Each join pairs a column of this table with the id column of the related entity and resolves
	 * the setter by reflection. getMethod needs the exact Base parameter type, so a changed setter
	 * signature fails here as a RuntimeException. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("aa65"); // Nome da agragação conforme método.set
			rel.setEntidadeDoParametro(new Aa65()); // Entidade do
													// Parâmetro
			rel.setColunaObjeto("ab55empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class })); // Método.set
																							// da
																							// agragação
			lista.add(rel);

			// Para Agragações
			rel = new Relacionamento();
			rel.setJoinName("ab21"); // Nome da agragação conforme método.set
			rel.setEntidadeDoParametro(new Ab21()); // Entidade do Parâmetro
			rel.setColunaObjeto("ab55cta");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21", new Class[] { Ab21Base.class })); // Método.set
																							// da
																							// agragação
			lista.add(rel);

			return Collections.unmodifiableList(lista);
		} catch (final Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first request and reused by the two other join lookups below.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	// Adicione aqui os Registros em cascata
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

	/**
	 * Recupera Relacionamentos por Nome
	 */
	public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		// Join names match case-insensitively, so "AA65" finds aa65; an unknown name yields null.
		for (final Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call holding only joins flagged as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		final List<Relacionamento> lista = new ArrayList<>();
		for (final Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				lista.add(r);
			}
		}
		return lista;
	}

	/**
	 * Two records are equal when their aa65 ids and ab55codigo values match, whatever their own
	 * ids. Values of the other object are read through getters, so it is loaded too if lazy.
	 */
	public boolean equals(final Object obj) {
		if (isLazy()) {
			this.loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}

		final Ab55 other = (Ab55) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (this.ab55codigo == null) {
			if (other.getAb55codigo() != null)
				return false;
		} else if (!this.ab55codigo.equals(other.getAb55codigo()))
			return false;

		return true;
	}

	/**
	 * Uses the same two values as equals, so equal objects hash alike. For example, aa65 id 5 and
	 * code "01" hash the string "501".
	 */
	public int hashCode() {
		if (isLazy()) {
			this.loadLazy();
		}
		final StringBuffer st = new StringBuffer("");

		st.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
		st.append(ab55codigo == null ? "" : ab55codigo);
		return st.toString().hashCode();
	}

	/**
	 * Performs no checks; every record passes validation.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Lists only the fixed propriedades, so custom fields are left out, giving text like
	 * "ab55id=1;ab55versao=1;...".
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		final StringBuilder sb = new StringBuilder();
		final Object[] valores = ormGetValores();
		for (final PropriedadeVO p : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}

/*
 * Maps one table row as a persistent entity: nine columns in a fixed order, a reference to Ab45
 * through the ab451banco column, and a child set of Ab4511 linked by the child's ab4511param
 * column. An instance may be built lazy, holding only its id; column getters and setters first
 * call loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns and ormGetValores writes them in the same index
 * order as propriedades, with custom fields appended from index 9. Relationship descriptors are
 * built once and cached in joins.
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
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab4511;

/**
 * Classe raiz do cadastro.
 */
public abstract class Ab451Base extends EntidadeMultitec {

	/**
	 * Column order here is the shared contract for the ormQueryCreate offsets, the ormGetValores
	 * indexes and toString; index 2 (ab451banco) holds the Ab45 id rather than an object.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO(
			"ab451id", Types.BIGINT), new PropriedadeVO("ab451versao",
			Types.INTEGER), new PropriedadeVO("ab451banco", Types.BIGINT),
			new PropriedadeVO("ab451ir", Types.INTEGER), new PropriedadeVO(
					"ab451pi", Types.INTEGER), new PropriedadeVO("ab451pf",
					Types.INTEGER), new PropriedadeVO("ab451descr",
					Types.VARCHAR), new PropriedadeVO("ab451conteudo",
					Types.VARCHAR), new PropriedadeVO("ab451tipo",
					Types.INTEGER) };

	/**
	 * Filled by criaRelacionamentos on first use from any of the three relationship methods, then
	 * reused.
	 */
	private List<Relacionamento> joins;

	/** id. */
	protected Long ab451id;

	/** versao. */
	protected Integer ab451versao;

	/** banco. */
	protected Ab45 ab45;

	/** ir. */
	protected Integer ab451ir;

	/** pi. */
	protected Integer ab451pi;

	/** pf. */
	protected Integer ab451pf;

	/** descr. */
	protected String ab451descr;

	/** conteudo. */
	protected String ab451conteudo;

	/** tipo. */
	protected Integer ab451tipo;

	/**
	 * An EmptySet here marks the children as not yet loaded: getAb4511s and addToAb4511s swap it
	 * for a DAO-backed set, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Ab4511> ab4511s;

	/**
	 * Construtor.
	 * 
	 * @param ab451id
	 *            identificador
	 * @param isLazy
	 *            indica se é lazy
	 */
	public Ab451Base(final Long ab451id, final boolean isLazy) {
		super(isLazy);
		this.ab451id = ab451id;
		// New records start at version 1; ormGetValorVersao unboxes this field.
		this.ab451versao = 1;
		this.ab4511s = new EmptySet<Ab4511>();
	}

	public Long getAb451id() {
		return ab451id;
	}

	public void setAb451id(final Long ab451id) {
		this.ab451id = ab451id;
	}

	public Integer getAb451versao() {
		// Loading before returning makes a lazy instance answer with database values instead of
		// the nulls it was built with.
		if (isLazy()) {
			loadLazy();
		}
		return ab451versao;
	}

	public void setAb451versao(final Integer ab451versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only once an id exists, so filling a new record does not signal
		// edits; the number passed is the column's index in propriedades plus one (ab451versao is
		// index 1, so 2; ab451tipo is index 8, so 9).
		if ((getValorId() != null) && (!isEquals(this.ab451versao, ab451versao))) {
			informeAlteracao(2);
		}
		this.ab451versao = ab451versao;
	}

	public Ab45 getAb45() {
		if (isLazy()) {
			loadLazy();
		}
		return ab45;
	}

	/**
	 * Takes the base type but stores it cast to Ab45, so an Ab45Base that is not an Ab45 throws
	 * ClassCastException; criaRelacionamentos looks this method up by the Ab45Base parameter type.
	 */
	public void setAb45(final Ab45Base ab45) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab45, ab45))) {
			informeAlteracao(3);
		}
		this.ab45 = (Ab45) ab45;
	}

	public Integer getAb451ir() {
		if (isLazy()) {
			loadLazy();
		}
		return ab451ir;
	}

	public void setAb451ir(final Integer ab451ir) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab451ir, ab451ir))) {
			informeAlteracao(4);
		}
		this.ab451ir = ab451ir;
	}

	public Integer getAb451pi() {
		if (isLazy()) {
			loadLazy();
		}
		return ab451pi;
	}

	public void setAb451pi(final Integer ab451pi) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab451pi, ab451pi))) {
			informeAlteracao(5);
		}
		this.ab451pi = ab451pi;
	}

	public Integer getAb451pf() {
		if (isLazy()) {
			loadLazy();
		}
		return ab451pf;
	}

	public void setAb451pf(final Integer ab451pf) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab451pf, ab451pf))) {
			informeAlteracao(6);
		}
		this.ab451pf = ab451pf;
	}

	public String getAb451descr() {
		if (isLazy()) {
			loadLazy();
		}
		return ab451descr;
	}

	public void setAb451descr(final String ab451descr) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab451descr, ab451descr))) {
			informeAlteracao(7);
		}
		this.ab451descr = ab451descr;
	}

	public String getAb451conteudo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab451conteudo;
	}

	public void setAb451conteudo(final String ab451conteudo) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab451conteudo, ab451conteudo))) {
			informeAlteracao(8);
		}
		this.ab451conteudo = ab451conteudo;
	}

	public Integer getAb451tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab451tipo;
	}

	public void setAb451tipo(final Integer ab451tipo) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab451tipo, ab451tipo))) {
			informeAlteracao(9);
		}
		this.ab451tipo = ab451tipo;
	}

	public Set<Ab4511> getAb4511s() {
		if (isLazy()) {
			loadLazy();
		}
		// First access replaces the EmptySet marker with a set the DAO fills from children whose
		// ab4511param matches this entity; later calls return that same set.
		if (ab4511s instanceof EmptySet) {
			ab4511s = new EntidadeMultitecDAO().getSetLazy(this, "ab4511param",
					Ab4511.class);
		}

		return ab4511s;
	}

	/**
	 * Assigns directly, without a lazy load or a change report; a null here makes addToAb4511s
	 * start a new PersistSet.
	 */
	public void setAb4511s(final Set<Ab4511> ab4511s) {
		this.ab4511s = ab4511s;
	}

	public void addToAb4511s(final Ab4511 ab4511) {
		if (ab4511 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (ab4511s == null) {
			ab4511s = new PersistSet<Ab4511>(Ab4511.class);
		}
		// While inLoadLazy is set, a fresh PersistSet is used instead of querying the DAO, so
		// adding children during loading does not start another fetch.
		if (ab4511s instanceof EmptySet) {
			if (inLoadLazy) {
				ab4511s = new PersistSet<Ab4511>(Ab4511.class);
			} else {
				ab4511s = new EntidadeMultitecDAO().getSetLazy(this,
						"ab4511param", Ab4511.class);
			}

		}
		// The back-reference is set before adding, so the child already points to this parent when
		// the set holds it.
		ab4511.setAb451(this);
		ab4511s.add(ab4511);
	}

	@Override
	public void ormQueryCreate(IResultSetControl control, int offset)
			throws Exception {
		// Reads columns starting at offset in propriedades order; with offset 5, ab451id comes
		// from 5, ab451tipo from 13, and custom field i from 14 + i.
		ab451id = control.getLong(offset + 0);
		ab451versao = control.getInteger(offset + 1);
		// The referenced Ab45 is created lazy with only its id, so its own data loads on its first
		// getter call.
		ab45 = new Ab45(control.getLong(offset + 2), true);
		ab451ir = control.getInteger(offset + 3);
		ab451pi = control.getInteger(offset + 4);
		ab451pf = control.getInteger(offset + 5);
		ab451descr = control.getString(offset + 6);
		ab451conteudo = control.getString(offset + 7);
		ab451tipo = control.getInteger(offset + 8);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), control.getObject(
						offset + 9 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Executa Lazyload.
	 */
	private void loadLazy() {
		// A missing row throws a MultitecRuntimeException, which the catch below wraps in a second
		// one; isLazy is cleared only after the copy succeeds.
		try {
			EntidadeMultitec entLazy = new EntidadeMultitecDAO().getInstancia(
					getClass(), getValorId());

			if (entLazy == null) {
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe "
								+ getClass().getSimpleName() + " Id: "
								+ getValorId() + "");
			}

			ormDuplicarLazy(entLazy);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec clone) {
		// Fields are copied directly rather than through setters, so no lazy load or change report
		// fires; the child set object is shared with the clone.
		Ab451 ref = (Ab451) clone;
		ab451id = ref.ab451id;
		ab451versao = ref.ab451versao;
		ab45 = ref.ab45;
		ab451ir = ref.ab451ir;
		ab451pi = ref.ab451pi;
		ab451pf = ref.ab451pf;
		ab451descr = ref.ab451descr;
		ab451conteudo = ref.ab451conteudo;
		ab451tipo = ref.ab451tipo;
		ab4511s = ref.ab4511s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(),
						ref.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, so it includes custom-field slots when
		// any exist; getters are used so a lazy entity loads first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb451id();
		valores[1] = getAb451versao();
		valores[2] = (getAb45() == null) ? null : getAb45().getValorId();
		valores[3] = getAb451ir();
		valores[4] = getAb451pi();
		valores[5] = getAb451pf();
		valores[6] = getAb451descr();
		valores[7] = getAb451conteudo();
		valores[8] = getAb451tipo();

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[9 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}

		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab451id";
	}

	@Override
	public Long getValorId() {
		return ab451id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ab451id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab451versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version change on a saved record is reported with index
		// 2.
		this.setAb451versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxing throws NullPointerException if the version is null.
		return ab451versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present the base columns are combined with them by
		// criaPropriedadesAgrupadas; otherwise the base array is returned as is.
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
	public int ormGetIndexId(int idx) {
		// The id sits at column 0, so any index maps to itself.
		return 0 + idx;
	}

	/**
	 * Criar relacionamentos.
	 * 
	 * @return retorna relacionamentos
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = null;
			rel = new Relacionamento();
			rel = new Relacionamento();
			// Join to Ab45: this row's ab451banco is matched to ab45id and the result is applied
			// through setAb45.
			rel.setJoinName("ab45");
			rel.setEntidadeDoParametro(new Ab45());
			rel.setColunaObjeto("ab451banco");
			rel.setColunaParametro("ab45id");

			rel.setMetodo(getClass().getMethod("setAb45",
					Ab45Base.class));
			rels.add(rel);

			rel = new Relacionamento();
			// Cascade join to the children: this row's ab451id is matched to the child's
			// ab4511param, and each loaded child is passed to addToAb4511s, found by reflection
			// with the child's runtime class.
			rel.setJoinName("ab4511s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ab4511());
			rel.setColunaObjeto("ab451id");
			rel.setColunaParametro("ab4511param");
			rel.setMetodo(getClass().getMethod("addToAb4511s",
					rel.getEntidadeDoParametro().getClass()));
			rels.add(rel);

			// The list is unmodifiable; any reflection failure above becomes a RuntimeException.
			return Collections.unmodifiableList(rels);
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
		List<Collection> result = new ArrayList<Collection>();
		// The child set is returned for cascade only once it has been loaded or assigned.
		if (!(ab4511s instanceof EmptySet)) {
			result.add(ab4511s);
		}
		return result;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)
			throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Names match case-insensitively; null is returned when no join has that name.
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

		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			// Of the two joins only ab4511s is flagged as cascade, so this list holds that one
			// entry.
			if (relacionamento.isCascadeJoin()) {
				result.add(relacionamento);
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		// verifica caso seja lazy
		if (isLazy()) {
			loadLazy();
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
		Ab451 other = (Ab451) obj;

		// Equality uses only the Ab45 id, ab451ir, ab451pi and ab451tipo; id, version, ab451pf,
		// descr, conteudo and children are ignored. The other side is read through getters, so it
		// loads too if lazy.
		if (ab45 == null) {
			if (other.getAb45() != null) {
				return false;
			}
		} else if (other.getAb45() == null) {
			return false;
		} else if (ab45.getValorId() == null) {
			if (other.getAb45().getValorId() != null) {
				return false;
			}
		} else if (!ab45.getValorId().equals(other.getAb45().getValorId())) {
			return false;
		}
		if (ab451ir == null) {
			if (other.getAb451ir() != null) {
				return false;
			}
		} else if (!ab451ir.equals(other.getAb451ir())) {
			return false;
		}
		if (ab451pi == null) {
			if (other.getAb451pi() != null) {
				return false;
			}
		} else if (!ab451pi.equals(other.getAb451pi())) {
			return false;
		}
		if (ab451tipo == null) {
			if (other.getAb451tipo() != null) {
				return false;
			}
		} else if (!ab451tipo.equals(other.getAb451tipo())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		// verifica caso seja lazy
		if (isLazy()) {
			loadLazy();
		}

		// Concatenates the same four fields equals compares, nulls as empty text, and hashes the
		// string; Ab45 id 7, ir 1, pi 10, tipo 2 give "71102", so equal objects hash alike.
		StringBuffer sb = new StringBuffer("");
		sb.append(ab45 == null || ab45.getValorId() == null ? ""
				: ab45.getValorId());
		sb.append(ab451ir == null ? "" : ab451ir);
		sb.append(ab451pi == null ? "" : ab451pi);
		sb.append(ab451tipo == null ? "" : ab451tipo);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		// verifica caso seja lazy
		if (isLazy()) {
			loadLazy();
		}

		int i = 0;

		StringBuilder sb = new StringBuilder();
		final Object[] valores = ormGetValores();
		// Loops over the base propriedades only, so custom-field values present in valores are not
		// printed.
		for (PropriedadeVO propriedade : propriedades) {

			if (i != 0) {
				sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	/**
	 * No checks are made; every state passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {

	}
}

/*
 * Abstract persistent entity for a record with twelve fixed columns, two of which hold references
 * to Aa30 records. Each accessor except the id getter first calls loadLazy, which fetches the full
 * row through EntidadeMultitecDAO and copies it in through ormDuplicarLazy. Each setter then
 * reports a change by the column's 1-based position, but only once the entity has an id.
 * ormQueryCreate reads columns and ormGetValores writes them in the order of the propriedades
 * array, with any custom fields appended after the twelve fixed ones. Relationship descriptors are
 * built on first use and cached in joins.
 */
package sam.vo.cas.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa38;

public abstract class Aa38Base extends sam.types.EntidadeMultitec {

	/**
	 * Column order matters: entry i is read from result set column qualIndex + i in ormQueryCreate
	 * and written to ret[i] in ormGetValores, so reordering or inserting entries breaks both
	 * unless they change together.
	 */
	PropriedadeVO propriedades[] = {
		new sam.types.PropriedadeVO("aa38id",Types.BIGINT),
		new sam.types.PropriedadeVO("aa38versao",Types.INTEGER),
		new sam.types.PropriedadeVO("aa38user",Types.BIGINT),
		new sam.types.PropriedadeVO("aa38data",Types.DATE),
		new sam.types.PropriedadeVO("aa38hora",Types.TIME),
		new sam.types.PropriedadeVO("aa38autor",Types.BIGINT),
		new sam.types.PropriedadeVO("aa38msg",Types.VARCHAR),
		new sam.types.PropriedadeVO("aa38dtciente",Types.DATE),
		new sam.types.PropriedadeVO("aa38hrciente",Types.TIME),
		new sam.types.PropriedadeVO("aa38dtarquivo",Types.DATE),
		new sam.types.PropriedadeVO("aa38hrarquivo",Types.TIME),
		new sam.types.PropriedadeVO("aa38obs",Types.VARCHAR)
	};

	/**
	 * Cached relationship list, null until the first call to ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, then reused for the life of the
	 * instance.
	 */
	private List<Relacionamento> joins;

	protected Long aa38id;
	protected Integer aa38versao;
	/**
	 * Holds an Aa30 object rather than the raw column id; ormGetValores turns it back into the id
	 * for writing.
	 */
	protected Aa30 aa30ByAa38user;
	protected Date aa38data;
	protected Time aa38hora;
	protected Aa30 aa30ByAa38autor;
	protected String aa38msg;
	protected Date aa38dtciente;
	protected Time aa38hrciente;
	protected Date aa38dtarquivo;
	protected Time aa38hrarquivo;
	protected String aa38obs;

	/**
	 * A new instance starts at version 1; the flag goes to the superclass, and the accessors below
	 * call loadLazy whenever isLazy() reports true.
	 */
	public Aa38Base(final java.lang.Long aa38id, final boolean _lazy) {
		super(_lazy);
		this.aa38id = aa38id;
		this.aa38versao = 1;
	}

	/**
	 * Unlike the other getters this does not trigger loadLazy, so an id-only lazy instance can
	 * report its id without a database read.
	 */
	public Long getAa38id() {
		return aa38id;
	}

	public void setAa38id(final Long aa38id) {
		this.aa38id = aa38id;
	}

	public Integer getAa38versao() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38versao;
	}

	/**
	 * Loading first makes the comparison use the stored value instead of an unloaded null. The
	 * number passed to informeAlteracao is the column's 1-based position in propriedades:
	 * aa38versao is entry 1, so it reports 2.
	 */
	public void setAa38versao(final Integer aa38versao) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38versao, aa38versao)) {
			informeAlteracao(2);
		}
		this.aa38versao = aa38versao;
	}

	public Aa30 getAa30ByAa38user() {
		if (isLazy()) {
			loadLazy();
		}
		return aa30ByAa38user;
	}

	/**
	 * The argument is cast to Aa30 on assignment, so an Aa30Base instance that is not an Aa30
	 * throws ClassCastException.
	 */
	public void setAa30ByAa38user(final Aa30Base aa30ByAa38user) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa30ByAa38user, aa30ByAa38user)) {
			informeAlteracao(3);
		}
		this.aa30ByAa38user = (Aa30) aa30ByAa38user;
	}

	public Date getAa38data() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38data;
	}

	public void setAa38data(final Date aa38data) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38data, aa38data)) {
			informeAlteracao(4);
		}
		this.aa38data = aa38data;
	}

	public Time getAa38hora() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38hora;
	}

	public void setAa38hora(final Time aa38hora) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38hora, aa38hora)) {
			informeAlteracao(5);
		}
		this.aa38hora = aa38hora;
	}

	public Aa30 getAa30ByAa38autor() {
		if (isLazy()) {
			loadLazy();
		}
		return aa30ByAa38autor;
	}

	public void setAa30ByAa38autor(final Aa30Base aa30ByAa38autor) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa30ByAa38autor, aa30ByAa38autor)) {
			informeAlteracao(6);
		}
		this.aa30ByAa38autor = (Aa30) aa30ByAa38autor;
	}

	public String getAa38msg() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38msg;
	}

	public void setAa38msg(final String aa38msg) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38msg, aa38msg)) {
			informeAlteracao(7);
		}
		this.aa38msg = aa38msg;
	}

	public Date getAa38dtciente() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38dtciente;
	}

	public void setAa38dtciente(final Date aa38dtciente) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38dtciente, aa38dtciente)) {
			informeAlteracao(8);
		}
		this.aa38dtciente = aa38dtciente;
	}

	public Time getAa38hrciente() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38hrciente;
	}

	public void setAa38hrciente(final Time aa38hrciente) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38hrciente, aa38hrciente)) {
			informeAlteracao(9);
		}
		this.aa38hrciente = aa38hrciente;
	}

	public Date getAa38dtarquivo() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38dtarquivo;
	}

	public void setAa38dtarquivo(final Date aa38dtarquivo) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38dtarquivo, aa38dtarquivo)) {
			informeAlteracao(10);
		}
		this.aa38dtarquivo = aa38dtarquivo;
	}

	public Time getAa38hrarquivo() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38hrarquivo;
	}

	public void setAa38hrarquivo(final Time aa38hrarquivo) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38hrarquivo, aa38hrarquivo)) {
			informeAlteracao(11);
		}
		this.aa38hrarquivo = aa38hrarquivo;
	}

	public String getAa38obs() {
		if (isLazy()) {
			loadLazy();
		}
		return aa38obs;
	}

	public void setAa38obs(final String aa38obs) {
		if (isLazy()) {
			loadLazy();
		}
		//se alterou valor e não é objeto novo
		if (getValorId() != null && !isEquals(this.aa38obs, aa38obs)) {
			informeAlteracao(12);
		}
		this.aa38obs = aa38obs;
	}

	@Override
	public void ormQueryCreate(final IResultSetControl rs, final int qualIndex) throws Exception {
		this.aa38id = rs.getLong(qualIndex + 0);

		this.aa38versao = rs.getInteger(qualIndex + 1);

		// The referenced user is created as a lazy Aa30 holding only its id, so its own row is
		// fetched only when one of its accessors needs it.
		this.aa30ByAa38user = new Aa30(rs.getLong(qualIndex + 2), true);

		this.aa38data = rs.getDate(qualIndex + 3);

		this.aa38hora = rs.getTime(qualIndex + 4);

		this.aa30ByAa38autor = new Aa30(rs.getLong(qualIndex + 5), true);

		this.aa38msg = rs.getString(qualIndex + 6);

		this.aa38dtciente = rs.getDate(qualIndex + 7);

		this.aa38hrciente = rs.getTime(qualIndex + 8);

		this.aa38dtarquivo = rs.getDate(qualIndex + 9);

		this.aa38hrarquivo = rs.getTime(qualIndex + 10);

		this.aa38obs = rs.getString(qualIndex + 11);

		// Custom fields follow the fixed columns untyped; with qualIndex 1, the first custom field
		// is read from column 13 and the second from column 14.
		final PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
		if(cf != null) {
			for(int i=0; i<cf.length; i++) {
				setCustomFieldValue(cf[i].getNome(), rs.getObject(qualIndex + 12 + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

	/**
	 * Looks the row up by this runtime class and the current id and copies it into this instance.
	 * Any exception raised inside the try is rethrown as a MultitecRuntimeException with a generic
	 * message, keeping the original as its cause.
	 */
	private void loadLazy() {
		try {
			final EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());

			if(entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()
					+ " Id: " + this.getValorId() + "");

			this.ormDuplicarLazy(entidade);

			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next accessor tries again.
			isLazy = false;
		} catch (final Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(final EntidadeMultitec powerlazy) {
		// The loaded entity must be an Aa38. Copying field by field instead of through the setters
		// avoids change reports and recursive calls to loadLazy.
		final Aa38 tmp = (Aa38) powerlazy;

		this.aa38id = tmp.aa38id;
		this.aa38versao = tmp.aa38versao;
		this.aa30ByAa38user = tmp.aa30ByAa38user;
		this.aa38data = tmp.aa38data;
		this.aa38hora = tmp.aa38hora;
		this.aa30ByAa38autor = tmp.aa30ByAa38autor;
		this.aa38msg = tmp.aa38msg;
		this.aa38dtciente = tmp.aa38dtciente;
		this.aa38hrciente = tmp.aa38hrciente;
		this.aa38dtarquivo = tmp.aa38dtarquivo;
		this.aa38hrarquivo = tmp.aa38hrarquivo;
		this.aa38obs = tmp.aa38obs;

		final PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
		if(cf != null) {
			for(int i=0; i<cf.length; i++) {
				setCustomFieldValue(cf[i].getNome(), tmp.getCustomFieldValue(cf[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes custom fields when any exist, so the
		// ret[12 + i] slots below fit.
		Object[] ret = new Object[ormGetPropriedades().length];
		ret[0] = getAa38id();
		ret[1] = getAa38versao();
		// A reference column is written as the referenced record's id, or null when no reference
		// is set.
		ret[2] = getAa30ByAa38user() == null ? null : getAa30ByAa38user().getValorId();
		// DATE columns are converted from java.util.Date to java.sql.Date through the epoch
		// milliseconds; the Time fields are already java.sql.Time and are passed through
		// unchanged.
		ret[3] = getAa38data() == null ? null : new java.sql.Date(getAa38data().getTime());
		ret[4] = getAa38hora();
		ret[5] = getAa30ByAa38autor() == null ? null : getAa30ByAa38autor().getValorId();
		ret[6] = getAa38msg();
		ret[7] = getAa38dtciente() == null ? null : new java.sql.Date(getAa38dtciente().getTime());
		ret[8] = getAa38hrciente();
		ret[9] = getAa38dtarquivo() == null ? null : new java.sql.Date(getAa38dtarquivo().getTime());
		ret[10] = getAa38hrarquivo();
		ret[11] = getAa38obs();
		final PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
		if(cf != null) {
			for(int i=0; i<cf.length; i++) {
				ret[12+i] = getCustomFieldValue(cf[i].getNome());
			}
		}
		return ret;
	}

	@Override
	public String getCampoId() {
		return "aa38id";
	}

	@Override
	public Long getValorId() {
		return aa38id;
	}

	@Override
	public void ormSetValorId(final Long id) {
		this.aa38id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa38versao";
	}

	@Override
	public void ormSetValorVersao(final int versao) {
		// Goes through the public setter, so on a persisted entity a changed version is reported
		// as position 2.
		setAa38versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// The field is unboxed here, so a null aa38versao throws NullPointerException.
		return this.aa38versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields are present, the fixed twelve are combined with them by
		// criaPropriedadesAgrupadas; otherwise the fixed array itself is returned.
		if(super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return this.propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(final int indexField) {
		// Field indexes map one to one: index 3 returns 3.
		return 0 + indexField;
	}
	
	/**
	 * Both descriptors join to Aa30 on its aa30id column, one through aa38user and one through
	 * aa38autor. Each carries its setter, found by reflection, so the join can populate the field.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lsR = new ArrayList<Relacionamento>(2);
		try {
			// -- objetos de relacionamentos

			Relacionamento r;

			r = new Relacionamento();

			// -- AA38->AA30 (usuario) --

			r = new Relacionamento();
			r.setJoinName("aa30ByAa38user");
			r.setEntidadeDoParametro(new Aa30());
			r.setColunaObjeto("aa38user");
			r.setColunaParametro("aa30id");
			// getMethod needs a public method whose parameter type is exactly Aa30Base, so
			// changing the setter's signature makes this lookup fail and turns into the
			// RuntimeException below.
			r.setMetodo(this.getClass().getMethod("setAa30ByAa38user", Aa30Base.class));
			lsR.add(r);

			// -- AA38->AA30 (autor) --

			r = new Relacionamento();
			r.setJoinName("aa30ByAa38autor");
			r.setEntidadeDoParametro(new Aa30());
			r.setColunaObjeto("aa38autor");
			r.setColunaParametro("aa30id");
			r.setMetodo(this.getClass().getMethod("setAa30ByAa38autor", Aa30Base.class));
			lsR.add(r);

			// The cached list is shared by every later caller, so it is wrapped to prevent
			// changes.
			lsR = Collections.unmodifiableList(lsR);
		} catch (final Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return lsR;
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		for (final Relacionamento r : this.joins) {
			if(r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		// A new list is built on each call, holding only the cached joins whose isCascadeJoin is
		// true.
		final List<Relacionamento> lsRel = new ArrayList<Relacionamento>();
		for (final Relacionamento r : this.joins) {
			if(r.isCascadeJoin()) {
				lsRel.add(r);
			}
		}
		return lsRel;
	}

	/**
	 * Somente a propria instancia e considerada igual.
	 */
	@Override
	public boolean equals(final Object obj) {
		// The lazy load happens before the identity check, so even comparing a lazy instance with
		// itself costs a database read.
		if (isLazy()) {
			this.loadLazy();
		}

		if (this == obj) {
			return true;
		} else {
			if (null == obj) {
				return false;
			} else {
				if (this.getClass() != obj.getClass()) {
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Loads a lazy instance before delegating to the superclass hash.
		if (isLazy()) {
			this.loadLazy();
		}

		return super.hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			this.loadLazy();
		}

		// Walks only the fixed propriedades, so custom field values are left out, e.g.
		// "aa38id=5;aa38versao=1;..." ending with aa38obs.
		int i = 0;
		final StringBuilder buf = new StringBuilder();
		// ormGetValores puts the fixed columns in the same order as propriedades, so valores[i] is
		// always the value of property i here.
		final Object[] valores = this.ormGetValores();
		for (final PropriedadeVO p : this.propriedades) {
			if(i != 0) {
				buf.append(";");
			}
			buf.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return buf.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}

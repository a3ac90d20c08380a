/*
 * Maps a table with eight fixed columns onto an entity that is loaded either eagerly from a result
 * set or lazily from just its id. The getters and setters trigger loadLazy on first use, and the
 * setters report edits only for records that already have an id. Column order is shared by
 * propriedades, the IDX constants, ormQueryCreate and ormGetValores, with custom fields appended
 * after the fixed ones. The company column ca51empresa is held as an Aa65 object and, together
 * with ca51codigo, defines equality and the hash code.
 */
package sam.vo.sac.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sac.Ca51;

public abstract class Ca51Base extends EntidadeMultitec {

	/**
	 * Persistence order of the eight columns; positions must stay aligned with the IDX constants
	 * and with the reads in ormQueryCreate.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ca51id", Types.BIGINT),
			new PropriedadeVO("ca51versao", Types.INTEGER),
			new PropriedadeVO("ca51empresa", Types.BIGINT),
			new PropriedadeVO("ca51codigo", Types.VARCHAR),
			new PropriedadeVO("ca51descr", Types.VARCHAR),
			new PropriedadeVO("ca51di", Types.DATE),
			new PropriedadeVO("ca51du", Types.VARCHAR),
			new PropriedadeVO("ca51nv", Types.INTEGER) };

	/*
	 * As constantes abaixo devem seguir a ordem do array de atributos na enti
	 * dade
	 */
	static final int IDX_ca51id = 0;

	static final int IDX_ca51versao = 1;

	static final int IDX_ca51empresa = 2;

	static final int IDX_ca51codigo = 3;

	static final int IDX_ca51descr = 4;

	static final int IDX_ca51di = 5;

	static final int IDX_ca51du = 6;

	static final int IDX_ca51nv = 7;

	/**
	 * Cached relationship list, created the first time a relationship method needs it.
	 */
	private List<Relacionamento> joins;

	protected Long ca51id;

	// Setar no construtor com valor 1
	protected Integer ca51versao;

	/**
	 * Company entity behind column ca51empresa; only its id is written back.
	 */
	protected Aa65 aa65;

	protected String ca51codigo;

	protected String ca51descr;

	protected Date ca51di;

	protected String ca51du;

	protected Integer ca51nv;

	/**
	 * The version starts at 1 regardless of LAZY. With LAZY true, the rest is filled by the first
	 * getter or setter call other than the id accessors.
	 */
	public Ca51Base(Long ca51id, boolean LAZY) {
		super(LAZY);

		this.ca51id = ca51id;

		ca51versao = 1; // valor default;
	}

	public Long getCa51id() {
		return ca51id;
	}

	/**
	 * Plain assignment with no lazy load and no change report, the same as ormSetValorId.
	 */
	public void setCa51id(Long value) {
		this.ca51id = value;
	}

	public Integer getCa51versao() {
		if (isLazy())
			loadLazy();

		return ca51versao;
	}

	public void setCa51versao(Integer value) {
		if (isLazy())
			loadLazy();

		// The argument passed is one more than the field's IDX constant (here 2 for IDX_ca51versao
		// 1), and the remaining setters continue this up to 8 for ca51nv. Nothing is reported
		// while the id is null or the value is unchanged.
		if (getValorId() != null && !isEquals(ca51versao, value))
			informeAlteracao(2);

		ca51versao = value;
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();

		return aa65;
	}

	/**
	 * criaRelacionamentos looks this method up by the Aa65Base signature, so changing the
	 * parameter type breaks that lookup; the value itself is cast to Aa65.
	 */
	public void setAa65(Aa65Base value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(aa65, value))
			informeAlteracao(3);

		aa65 = (Aa65) value;
	}

	public String getCa51codigo() {
		if (isLazy())
			loadLazy();

		return ca51codigo;
	}

	public void setCa51codigo(String value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(ca51codigo, value))
			informeAlteracao(4);

		ca51codigo = value;
	}

	public String getCa51descr() {
		if (isLazy())
			loadLazy();

		return ca51descr;
	}

	public void setCa51descr(String value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(ca51descr, value))
			informeAlteracao(5);

		ca51descr = value;
	}

	public Date getCa51di() {
		if (isLazy())
			loadLazy();

		return ca51di;
	}

	public void setCa51di(Date value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(ca51di, value))
			informeAlteracao(6);

		ca51di = value;
	}

	public String getCa51du() {
		if (isLazy())
			loadLazy();

		return ca51du;
	}

	public void setCa51du(String value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(ca51du, value))
			informeAlteracao(7);

		ca51du = value;
	}

	public Integer getCa51nv() {
		if (isLazy())
			loadLazy();

		return ca51nv;
	}

	public void setCa51nv(Integer value) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(ca51nv, value))
			informeAlteracao(8);

		ca51nv = value;
	}

	/**
	 * Reads the eight fixed columns from position i onward, then one extra column per custom
	 * field. With i = 1, ca51nv is column 8 and the first custom field is column 9.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		ca51id = rs.getLong(i++);
		ca51versao = rs.getInteger(i++);
		// The row holds only the company id, so the Aa65 is constructed from that id alone.
		aa65 = new Aa65(rs.getLong(i++), true);
		ca51codigo = rs.getString(i++);
		ca51descr = rs.getString(i++);
		ca51di = rs.getDate(i++);
		ca51du = rs.getString(i++);
		ca51nv = rs.getInteger(i++);

		// leitura dos campos CUSTOM
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int index = 0; index < campos.length; index++) {
				setCustomFieldValue(campos[index].getNome(), rs.getObject(i++, MultiSQLType.NO_TYPED), false); // não seta
														// flag de modificado pq
														// veio do banco!
			}
		}
	}

	/**
	 * Loads the full row by class and id and copies it in. Because the catch block covers the
	 * whole try, a missing record surfaces as the wrapped "Erro ao carregar registro Lazy."
	 * exception, and isLazy stays true after any failure.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");

			this.ormDuplicarLazy(obj);

			isLazy = false;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Overwrites every field with those of the loaded instance, sharing its Aa65 object; throws
	 * ClassCastException if lazy is not a Ca51.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Ca51 obj = (Ca51) lazy;
		ca51id = obj.ca51id;
		ca51versao = obj.ca51versao;
		aa65 = obj.aa65;
		ca51codigo = obj.ca51codigo;
		ca51descr = obj.ca51descr;
		ca51di = obj.ca51di;
		ca51du = obj.ca51du;
		ca51nv = obj.ca51nv;

		// leitura dos campos CUSTOM
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int index = 0; index < campos.length; index++) {
				setCustomFieldValue(campos[index].getNome(), obj.getCustomFieldValue(campos[index].getNome()), false); // não
																		// seta
																		// flag
																		// de
																		// modificado
																		// pq
																		// veio
																		// do
																		// banco!
			}
		}
	}

	/**
	 * Produces values in column order for persistence; custom field values start at index 8, right
	 * after the fixed ones, so two custom fields take positions 8 and 9.
	 */
	@Override
	public Object[] ormGetValores() {
		Object valores[] = new Object[ormGetPropriedades().length];
		valores[IDX_ca51id] = getCa51id();
		valores[IDX_ca51versao] = getCa51versao();
		// Writes the company's id rather than the object, or null when no company is set.
		valores[IDX_ca51empresa] = getAa65() == null ? null : getAa65().getValorId();
		valores[IDX_ca51codigo] = getCa51codigo();
		valores[IDX_ca51descr] = getCa51descr();
		// Converted to java.sql.Date from the same epoch milliseconds; null stays null.
		valores[IDX_ca51di] = getCa51di() == null ? null : new java.sql.Date(
															getCa51di().getTime());
		valores[IDX_ca51du] = getCa51du();
		valores[IDX_ca51nv] = getCa51nv();

		// valores dos campos CUSTOM
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int index = 0; index < campos.length; index++) {
				valores[8 + index] = getCustomFieldValue(campos[index].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ca51id";
	}

	@Override
	public Long getValorId() {
		return ca51id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		ca51id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ca51versao";
	}

	/**
	 * Uses the setter, so the version update is reported as a change once the record has an id.
	 */
	@Override
	public void ormSetValorVersao(int valor) {
		setCa51versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return ca51versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}

	/**
	 * The id sits at property 0, so element maps to itself.
	 */
	@Override
	public int ormGetIndexId(int element) {
		return 0 + element;
	}

	/**
	 * Builds one relationship, named aa65, from ca51empresa to aa65id, with setAa65 as the method
	 * that assigns the joined entity. Reflection errors are rethrown as RuntimeException, and the
	 * list is wrapped as unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("ca51empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			relacionamentos.add(relacionamento);

			return Collections.unmodifiableList(relacionamentos);
		}
		catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Callers receive null, not an empty list.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Case-insensitive lookup by join name; returns null when nothing matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();

		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(nomeRelacionamento)) { return r; }
		}
		return null;
	}

	/**
	 * Filters the cached joins into a fresh list on each call, keeping only the cascade ones.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();

		List<Relacionamento> cascade = new ArrayList<Relacionamento>();

		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				cascade.add(r);
			}
		}
		return cascade;
	}

	/**
	 * Identity is the company id plus ca51codigo; ca51id, the description and the dates do not
	 * affect the result, so two distinct rows with the same company and code compare equal.
	 * Different classes never compare equal, even when their fields match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();

		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Ca51 other = (Ca51) obj;

		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		}
		else if (other.getAa65() == null) {
			return false;
		}
		else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null) {
				return false;
			}
		}
		else if (!aa65.getValorId().equals(other.getAa65().getValorId())) { return false; }

		if (ca51codigo == null) {
			if (other.getCa51codigo() != null) {
				return false;
			}
		}
		else if (!ca51codigo.equals(other.getCa51codigo())) { return false; }

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();

		// Joins the company id text and the code before hashing, so company 3 with code "X" hashes
		// "3X"; this keeps the hash consistent with equals.
		StringBuffer b = new StringBuffer("");
		b.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
		b.append(ca51codigo == null ? "" : ca51codigo);
		return b.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();

		int index = 0;
		StringBuilder sb = new StringBuilder();

		Object[] valores = ormGetValores();

		// Only the eight fixed properties are printed, as name=value pairs separated by
		// semicolons; custom values in valores are skipped.
		for (PropriedadeVO vo : propriedades) {
			if (index != 0)
				sb.append(";");

			sb.append(vo.getNome()).append("=").append(valores[index]);

			index++;
		}
		return sb.toString();
	}

	/**
	 * Imposes no validation checks.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}

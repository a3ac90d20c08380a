/*
 * Abstract base for a persistent entity with ten columns held in fields, each read or written by
 * position in one fixed order. Getters and setters first load the full record through the DAO when
 * the instance is lazy. Once an id is set, setters report changed values by index through
 * informeAlteracao. The ORM hooks fill fields from a result set, copy them from another instance,
 * or emit them as an array, with any custom fields after the ten base columns. Equality and
 * hashing depend on aa49codigo alone, and the relationship list is always empty.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa49;

public abstract class Aa49Base extends EntidadeMultitec {

	/**
	 * The order here fixes the positions used in ormQueryCreate, ormGetValores and toString.
	 * Setters report changes at position plus one, so aa49versao at position 1 reports 2 and
	 * aa49nv at position 9 reports 10. Reordering this array without those methods would misalign
	 * the columns.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa49id", Types.BIGINT), new PropriedadeVO("aa49versao", Types.INTEGER), new PropriedadeVO("aa49codigo", Types.VARCHAR), new PropriedadeVO("aa49descr", Types.VARCHAR), new PropriedadeVO("aa49caged", Types.VARCHAR), new PropriedadeVO("aa49nis", Types.VARCHAR),
			new PropriedadeVO("aa49esocial", Types.VARCHAR), new PropriedadeVO("aa49di", Types.DATE), new PropriedadeVO("aa49du", Types.VARCHAR), new PropriedadeVO("aa49nv", Types.INTEGER) };

	/**
	 * Built on first use by criaRelacionamentos and then reused by the relationship lookups below.
	 */
	private List<Relacionamento> joins;

	protected Long aa49id;
	protected Integer aa49versao;
	protected String aa49codigo;
	protected String aa49descr;
	protected String aa49caged;
	protected String aa49nis;
	protected String aa49esocial;
	protected Date aa49di;
	protected String aa49du;
	protected Integer aa49nv;

	/**
	 * Only the id and a starting version of 1 are set here; the other fields stay null until
	 * ormQueryCreate or loadLazy fills them.
	 */
	public Aa49Base(Long valor, boolean lazy) {
		super(lazy);
		this.aa49id = valor;
		this.aa49versao = 1;
	}

	/**
	 * Does not trigger a lazy load, because loadLazy itself needs this id to find the record.
	 */
	public Long getAa49id() {
		return aa49id;
	}

	public void setAa49id(Long valor) {
		this.aa49id = valor;
	}

	public Integer getAa49versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49versao;
	}

	/**
	 * Loading first makes the comparison use the stored value rather than an unloaded null. A
	 * change is reported only when an id exists and the value differs according to isEquals.
	 * Setting an equal value reports nothing.
	 */
	public void setAa49versao(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49versao, valor)) {
				informeAlteracao(2);
			}
		}
		this.aa49versao = valor;
	}

	public String getAa49codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49codigo;
	}

	public void setAa49codigo(String valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49codigo, valor)) {
				informeAlteracao(3);
			}
		}
		this.aa49codigo = valor;
	}

	public String getAa49descr() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49descr;
	}

	public void setAa49descr(String valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49descr, valor)) {
				informeAlteracao(4);
			}
		}
		this.aa49descr = valor;
	}

	public String getAa49caged() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49caged;
	}

	public void setAa49caged(String valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49caged, valor)) {
				informeAlteracao(5);
			}
		}
		this.aa49caged = valor;
	}

	public String getAa49nis() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49nis;
	}

	public void setAa49nis(String valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49nis, valor)) {
				informeAlteracao(6);
			}
		}
		this.aa49nis = valor;
	}

	public String getAa49esocial() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49esocial;
	}

	public void setAa49esocial(String valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49esocial, valor)) {
				informeAlteracao(7);
			}
		}
		this.aa49esocial = valor;
	}

	public Date getAa49di() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49di;
	}

	public void setAa49di(Date valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49di, valor)) {
				informeAlteracao(8);
			}
		}
		this.aa49di = valor;
	}

	public String getAa49du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49du;
	}

	public void setAa49du(String valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49du, valor)) {
				informeAlteracao(9);
			}
		}
		this.aa49du = valor;
	}

	public Integer getAa49nv() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa49nv;
	}

	public void setAa49nv(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!this.isEquals(this.aa49nv, valor)) {
				informeAlteracao(10);
			}
		}
		this.aa49nv = valor;
	}

	/**
	 * Base columns start at posicao. Custom fields follow in getCustomFields order, so with
	 * posicao 1 the first custom field is read from column 11.
	 */
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception {
		this.aa49id = rs.getLong(posicao + 0);
		this.aa49versao = rs.getInteger(posicao + 1);
		this.aa49codigo = rs.getString(posicao + 2);
		this.aa49descr = rs.getString(posicao + 3);
		this.aa49caged = rs.getString(posicao + 4);
		this.aa49nis = rs.getString(posicao + 5);
		this.aa49esocial = rs.getString(posicao + 6);
		this.aa49di = rs.getDate(posicao + 7);
		this.aa49du = rs.getString(posicao + 8);
		this.aa49nv = rs.getInteger(posicao + 9);

		PropriedadeCustom[] propCustoms = super.getCustomFields(this.getClass());
		if (propCustoms != null) {
			for (int i = 0; i < propCustoms.length; i++) {
				this.setCustomFieldValue(propCustoms[i].getNome(), rs.getObject(posicao + 10 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a fresh copy by class and id, then copies its state here. The not-found exception is
	 * thrown inside the try, so it reaches the caller wrapped in the generic load error as its
	 * cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (vo == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(vo);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access retries.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Assigns fields directly instead of calling setters, so copying reports no changes and does
	 * not re-enter loadLazy. The origin must be an Aa49, or the cast throws ClassCastException.
	 */
	public void ormDuplicarLazy(EntidadeMultitec origem) {
		Aa49 vo = (Aa49) origem;
		this.aa49id = vo.aa49id;
		this.aa49versao = vo.aa49versao;
		this.aa49codigo = vo.aa49codigo;
		this.aa49descr = vo.aa49descr;
		this.aa49caged = vo.aa49caged;
		this.aa49nis = vo.aa49nis;
		this.aa49esocial = vo.aa49esocial;
		this.aa49di = vo.aa49di;
		this.aa49du = vo.aa49du;
		this.aa49nv = vo.aa49nv;

		PropriedadeCustom[] propCustoms = super.getCustomFields(this.getClass());
		if (propCustoms != null) {
			for (int i = 0; i < propCustoms.length; i++) {
				this.setCustomFieldValue(propCustoms[i].getNome(), vo.getCustomFieldValue(propCustoms[i].getNome()), false);
			}
		}
	}

	/**
	 * The array length comes from ormGetPropriedades, so it has room for the custom fields written
	 * from index 10. Reading through getters loads a lazy instance before any value is taken.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[(ormGetPropriedades()).length];
		valores[0] = this.getAa49id();
		valores[1] = this.getAa49versao();
		valores[2] = this.getAa49codigo();
		valores[3] = this.getAa49descr();
		valores[4] = this.getAa49caged();
		valores[5] = this.getAa49nis();
		valores[6] = this.getAa49esocial();
		// Converted to java.sql.Date so the value matches the DATE type declared for this column.
		valores[7] = (this.getAa49di() == null) ? null : new java.sql.Date(this.getAa49di().getTime());
		valores[8] = this.getAa49du();
		valores[9] = this.getAa49nv();
		PropriedadeCustom[] propCustoms = super.getCustomFields(this.getClass());
		if (propCustoms != null) {
			for (int i = 0; i < propCustoms.length; i++) {
				valores[10 + i] = this.getCustomFieldValue(propCustoms[i].getNome());
			}
		}

		return valores;
	}

	public String getCampoId() {
		return "aa49id";
	}

	public Long getValorId() {
		return this.aa49id;
	}

	public void ormSetValorId(Long novoValor) {
		this.aa49id = novoValor;
	}

	public String ormGetCampoVersao() {
		return "aa49versao";
	}

	/**
	 * Goes through the setter, so a new version counts as a change at index 2 once an id exists.
	 */
	public void ormSetValorVersao(int nv) {
		this.setAa49versao(nv);
	}

	/**
	 * Reads the field without a lazy load. Unboxing throws NullPointerException if the version is
	 * null, for example after a null column in ormQueryCreate.
	 */
	public int ormGetValorVersao() {
		return this.aa49versao;
	}

	/**
	 * With custom fields present, returns the array that criaPropriedadesAgrupadas builds from the
	 * ten base properties. Otherwise it returns the shared base array itself.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return this.propriedades;
		}
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	/**
	 * The list is always empty and unmodifiable, so the name lookup below returns null and the
	 * cascade list comes back empty.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		ArrayList<Relacionamento> lista = new ArrayList<Relacionamento>(0);
		try {
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		return this.joins;
	}

	/**
	 * Returns null rather than an empty list.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> filhos = null;

		return filhos;
	}

	public Relacionamento ormGetRelacionamentoByName(String atributoName) throws Exception {

		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento relacao : this.joins) {
			if (relacao.getJoinName().equalsIgnoreCase(atributoName)) {
				return relacao;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> filhos = new ArrayList<Relacionamento>();

		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.isCascadeJoin()) {
				filhos.add(relacionamento);
			}
		}
		return filhos;
	}

	/**
	 * Loads this instance first so aa49codigo is populated. The other side is read through its
	 * getter, which loads it in turn. Objects of different runtime classes, including subclasses,
	 * are never equal.
	 */
	public boolean equals(Object obj) {

		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		Aa49 outro = (Aa49) obj;

		if (this.aa49codigo == null) {
			if (outro.getAa49codigo() != null)
				return false;
		} else if (!this.aa49codigo.equals(outro.getAa49codigo()))
			return false;

		return true;

	}

	/**
	 * Hashes only aa49codigo to stay consistent with equals. A null code is treated as an empty
	 * string, so it hashes to 0.
	 */
	public int hashCode() {
		if (this.isLazy()) {
			this.loadLazy();
		}

		StringBuffer buffer = new StringBuffer("");
		buffer.append(this.aa49codigo == null ? "" : this.aa49codigo);

		return buffer.toString().hashCode();

	}

	/**
	 * No checks are made, so validation always passes.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Iterates only the ten base properties, so any custom values held at index 10 and above in
	 * valores are left out. The output looks like aa49id=5;aa49versao=1;…
	 */
	public String toString() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		int i = 0;
		StringBuilder buffer = new StringBuilder();
		Object[] valores = ormGetValores();

		for (PropriedadeVO prop : this.propriedades) {

			if (i != 0)
				buffer.append(";");
			buffer.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}

		return buffer.toString();
	}

}

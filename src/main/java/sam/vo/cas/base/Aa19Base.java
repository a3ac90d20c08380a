/*
 * Maps one database row of the aa19 table onto an entity with eight typed columns, plus any custom
 * fields registered for the class. The propriedades array sets a fixed column order: index 0 is
 * the id, index 1 the version, then the data columns. ormQueryCreate, ormGetValores and the change
 * numbers passed to informeAlteracao all follow that order, and custom fields come after the
 * eighth column. A lazy instance holds only its id until a getter, setter, equals, hashCode or
 * toString needs data; loadLazy then fetches the row through EntidadeMultitecDAO and copies it in
 * with ormDuplicarLazy.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa19;

public abstract class Aa19Base extends EntidadeMultitec  {

	/**
	 * Column names and SQL types in the order that ormQueryCreate reads and ormGetValores writes,
	 * so any reordering must be mirrored in both methods and in the informeAlteracao numbers.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa19id", java.sql.Types.BIGINT), new PropriedadeVO("aa19versao", java.sql.Types.INTEGER), new PropriedadeVO("aa19grupo", java.sql.Types.INTEGER), new PropriedadeVO("aa19codigo", java.sql.Types.VARCHAR), new PropriedadeVO("aa19descr", java.sql.Types.VARCHAR), new PropriedadeVO("aa19di", java.sql.Types.DATE), new PropriedadeVO("aa19du", java.sql.Types.VARCHAR), new PropriedadeVO("aa19nv", java.sql.Types.INTEGER) };
	/**
	 * Relationship list, built on first use by criaRelacionamentos and then reused.
	 */
	private List<Relacionamento> joins;

	protected Long aa19id;
	protected Integer aa19versao;
	protected Integer aa19grupo;
	protected String aa19codigo;
	protected String aa19descr;
	protected Date aa19di;
	protected String aa19du;
	protected Integer aa19nv;

	/**
	 * Only the id is stored and the version starts at 1; the other columns stay null until they
	 * are set, or until a lazy instance is loaded.
	 */
	public Aa19Base(Long id, boolean isLazy) {
		super(isLazy);
		this.aa19id = id;
		this.aa19versao = 1;
	}

	/**
	 * Reads the id without triggering a lazy load, because loadLazy needs the id to find the row.
	 */
	public Long getAa19id() {
		return aa19id;
	}

	public void setAa19id(Long aa19id) {
		this.aa19id = aa19id;
	}

	public Integer getAa19versao() {
		if (isLazy())
			loadLazy();
		return aa19versao;
	}

	/**
	 * The lazy load runs first so the comparison uses the stored value. A change is reported only
	 * when an id is present and the value differs, with number 2, which is this column's index in
	 * propriedades plus one. For example, setAa19descr (index 4) reports 5.
	 */
	public void setAa19versao(Integer aa19versao) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19versao, aa19versao))
				this.informeAlteracao(2);
		this.aa19versao = aa19versao;
	}

	public Integer getAa19grupo() {
		if (isLazy())
			loadLazy();
		return aa19grupo;
	}

	public void setAa19grupo(Integer aa19grupo) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19grupo, aa19grupo))
				this.informeAlteracao(3);
		this.aa19grupo = aa19grupo;
	}

	public String getAa19codigo() {
		if (isLazy())
			loadLazy();
		return aa19codigo;
	}

	public void setAa19codigo(String aa19codigo) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19codigo, aa19codigo))
				this.informeAlteracao(4);
		this.aa19codigo = aa19codigo;
	}

	public String getAa19descr() {
		if (isLazy())
			loadLazy();
		return aa19descr;
	}

	public void setAa19descr(String aa19descr) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19descr, aa19descr))
				this.informeAlteracao(5);
		this.aa19descr = aa19descr;
	}

	public Date getAa19di() {
		if (isLazy())
			loadLazy();
		return aa19di;
	}

	public void setAa19di(Date aa19di) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19di, aa19di))
				this.informeAlteracao(6);
		this.aa19di = aa19di;
	}

	public String getAa19du() {
		if (isLazy())
			loadLazy();
		return aa19du;
	}

	public void setAa19du(String aa19du) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19du, aa19du))
				this.informeAlteracao(7);
		this.aa19du = aa19du;
	}

	public Integer getAa19nv() {
		if (isLazy())
			loadLazy();
		return aa19nv;
	}

	public void setAa19nv(Integer aa19nv) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa19nv, aa19nv))
				this.informeAlteracao(8);
		this.aa19nv = aa19nv;
	}

	/**
	 * Reads the entity columns one after another starting at initIndex. With initIndex 1, aa19id
	 * is column 1, aa19nv is column 8 and the first custom field is column 9.
	 */
	public void ormQueryCreate(IResultSetControl rs, int initIndex) throws Exception {
		aa19id = rs.getLong(initIndex + 0);
		aa19versao = rs.getInteger(initIndex + 1);
		aa19grupo = rs.getInteger(initIndex + 2);
		aa19codigo = rs.getString(initIndex + 3);
		aa19descr = rs.getString(initIndex + 4);
		aa19di = rs.getDate(initIndex + 5);
		aa19du = rs.getString(initIndex + 6);
		aa19nv = rs.getInteger(initIndex + 7);
		
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				this.setCustomFieldValue(fields[i].getNome(), rs.getObject(initIndex + 8 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Loads a fresh copy of the row by class and id and copies its state here, then clears isLazy
	 * so later accessors skip the load. Any failure, including a missing row, surfaces as a
	 * MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO entidadeMultitecDAO = new sam.dao.kernel.EntidadeMultitecDAO();
			EntidadeMultitec grupo = entidadeMultitecDAO.getInstancia(this.getClass(), getValorId());
			if (grupo == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			this.ormDuplicarLazy(grupo);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Assigns the fields directly rather than through the setters, so the copy neither reports
	 * changes nor starts another lazy load. The argument must be an Aa19.
	 */
	public void ormDuplicarLazy(EntidadeMultitec valObj) {
		Aa19 grupo = (Aa19) valObj;
		aa19id = grupo.aa19id;
		aa19versao = grupo.aa19versao;
		aa19grupo = grupo.aa19grupo;
		aa19codigo = grupo.aa19codigo;
		aa19descr = grupo.aa19descr;
		aa19di = grupo.aa19di;
		aa19du = grupo.aa19du;
		aa19nv = grupo.aa19nv;

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				this.setCustomFieldValue(fields[i].getNome(), grupo.getCustomFieldValue(fields[i].getNome()), false);
			}
		}
	}

	/**
	 * The array is sized from ormGetPropriedades so that custom fields fit after index 7. The
	 * getters force a lazy load before any value is read.
	 */
	public Object[] ormGetValores() {
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = this.getAa19id();
		values[1] = this.getAa19versao();
		values[2] = this.getAa19grupo();
		values[3] = this.getAa19codigo();
		values[4] = this.getAa19descr();
		// The date is handed over as java.sql.Date, matching the DATE type declared for aa19di.
		values[5] = (this.getAa19di() == null) ? null : new java.sql.Date(this.getAa19di().getTime());
		values[6] = this.getAa19du();
		values[7] = this.getAa19nv();

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				values[8 + i] = this.getCustomFieldValue(fields[i].getNome());
			}
		}

		return values;
	}

	//region CONTROLA BASE
	public String getCampoId() {
		return "aa19id";
	}

	public Long getValorId() {
		return aa19id;
	}

	public void ormSetValorId(Long id) {
		this.aa19id = id;
	}

	public void validar() throws ValidacaoCadastroException {
	} 

	public String ormGetCampoVersao() {
		return "aa19versao";
	}

	/**
	 * Goes through the setter, so a version change on a stored entity is reported like any other
	 * column change.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAa19versao(versao);
	}

	public int ormGetValorVersao() {
		return aa19versao;
	}

	/**
	 * When the class has custom fields, the array comes from criaPropriedadesAgrupadas instead,
	 * and ormGetValores takes its length from whichever array this returns.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	/**
	 * Column indexes need no offset here: the id sits at position 0, so index n maps to n.
	 */
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	/**
	 * No relationships are declared, so this yields an empty read-only list; lookups by name then
	 * return null, and the cascade list is empty.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lstRelacionamentos = new ArrayList<Relacionamento>(0);
		try {
			return Collections.unmodifiableList(lstRelacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	} 

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = this.criaRelacionamentos();
		List<Relacionamento> lst = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin())
				lst.add(relacionamento);
		}
		return lst;
	}

	/**
	 * Equality rests only on aa19grupo and aa19codigo, not on the id or the version. The other
	 * object's values are read through its getters, so a lazy argument is loaded as well.
	 */
	public boolean equals(Object obj) {
		if (this.isLazy())
			this.loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Aa19 other = (Aa19) obj;

		if (aa19grupo == null) {
			if (other.getAa19grupo() != null)
				return false;
		} else if (!aa19grupo.equals(other.getAa19grupo()))
			return false;

		if (aa19codigo == null) {
			if (other.getAa19codigo() != null)
				return false;
		} else if (!aa19codigo.equals(other.getAa19codigo()))
			return false;

		return true;
	}

	/**
	 * Hashes the same two fields as equals, joined as text, so equal objects hash alike. For
	 * example, grupo 1 with codigo "A01" hashes the string "1A01".
	 */
	public int hashCode() {
		if (this.isLazy())
			this.loadLazy();
		StringBuffer chave = new StringBuffer("");

		chave.append(aa19grupo == null ? "" : aa19grupo);
		chave.append(aa19codigo == null ? "" : aa19codigo);

		return chave.toString().hashCode();
	}

	/**
	 * Walks only the base propriedades array, so custom fields are left out, giving output such as
	 * "aa19id=5;aa19versao=1;...".
	 */
	public String toString() {
		if (this.isLazy())
			this.loadLazy();
		StringBuilder builder = new StringBuilder();
		int cont = 0;
		Object[] vals = this.ormGetValores();
		for (PropriedadeVO val : propriedades) {
			if (cont != 0)
				builder.append(";");
			builder.append(val.getNome()).append("=").append(vals[cont]);
			cont++;
		}
		return builder.toString();
	}

	//endregion
}

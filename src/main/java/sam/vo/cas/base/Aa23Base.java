/*
 * Maps a row of the aa23 table onto an entity with three columns: the id, the version and
 * aa23versaoatual, plus any custom fields registered for the class. The propriedades order sets
 * the result-set offsets in ormQueryCreate, the slots filled by ormGetValores and the change
 * numbers given to informeAlteracao. A lazy instance holds only its id, and its first data access
 * calls loadLazy, which fetches the row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa23;

public abstract class Aa23Base extends EntidadeMultitec  {

	/**
	 * Column order shared by ormQueryCreate, ormGetValores and toString; custom fields follow at
	 * position 3.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa23id", java.sql.Types.BIGINT), new PropriedadeVO("aa23versao", java.sql.Types.INTEGER), new PropriedadeVO("aa23versaoatual", java.sql.Types.INTEGER) };
	private List<Relacionamento> joins;

	protected Long aa23id;
	protected Integer aa23versao;
	protected Integer aa23versaoatual;

	/**
	 * A new instance starts at version 1 with aa23versaoatual null.
	 */
	public Aa23Base(Long id, boolean isLazy) {
		super(isLazy);
		this.aa23id = id;
		this.aa23versao = 1;
	}

	/**
	 * No lazy load here, since the id is what loadLazy looks the row up by.
	 */
	public Long getAa23id() {
		return aa23id;
	}

	public void setAa23id(Long aa23id) {
		this.aa23id = aa23id;
	}

	public Integer getAa23versao() {
		if (isLazy())
			loadLazy();
		return aa23versao;
	}

	public void setAa23versao(Integer aa23versao) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa23versao, aa23versao))
				this.informeAlteracao(2);
		this.aa23versao = aa23versao;
	}

	public Integer getAa23versaoatual() {
		if (isLazy())
			loadLazy();
		return aa23versaoatual;
	}

	/**
	 * Reports change number 3, which is the column's index (2) plus one. It is reported only for
	 * an entity with an id, and only when the value actually differs after the lazy load.
	 */
	public void setAa23versaoatual(Integer aa23versaoatual) {
		if (this.isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa23versaoatual, aa23versaoatual))
				this.informeAlteracao(3);
		this.aa23versaoatual = aa23versaoatual;
	}

	/**
	 * With initIndex 1, the id is read from column 1, aa23versaoatual from column 3, and the first
	 * custom field from column 4.
	 */
	public void ormQueryCreate(IResultSetControl rs, int initIndex) throws Exception {
		aa23id = rs.getLong(initIndex + 0);
		aa23versao = rs.getInteger(initIndex + 1);
		aa23versaoatual = rs.getInteger(initIndex + 2);
		
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				this.setCustomFieldValue(fields[i].getNome(), rs.getObject(initIndex + 3 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Replaces this instance's state with the stored row and marks it as loaded. A missing row or
	 * a DAO error is raised as a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO entidadeMultitecDAO = new sam.dao.kernel.EntidadeMultitecDAO();
			EntidadeMultitec mensagem = entidadeMultitecDAO.getInstancia(this.getClass(), getValorId());
			if (mensagem == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			this.ormDuplicarLazy(mensagem);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The fields are copied directly, so no change is reported and no further lazy load starts;
	 * the argument must be an Aa23.
	 */
	public void ormDuplicarLazy(EntidadeMultitec valObj) {
		Aa23 mensagem = (Aa23) valObj;
		aa23id = mensagem.aa23id;
		aa23versao = mensagem.aa23versao;
		aa23versaoatual = mensagem.aa23versaoatual;

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				this.setCustomFieldValue(fields[i].getNome(), mensagem.getCustomFieldValue(fields[i].getNome()), false);
			}
		}
	}

	/**
	 * The array length includes the custom fields, which fill the slots from index 3 onward.
	 */
	public Object[] ormGetValores() {
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = this.getAa23id();
		values[1] = this.getAa23versao();
		values[2] = this.getAa23versaoatual();

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				values[3 + i] = this.getCustomFieldValue(fields[i].getNome());
			}
		}

		return values;
	}

	//region CONTROLA BASE
	public String getCampoId() {
		return "aa23id";
	}

	public Long getValorId() {
		return aa23id;
	}

	public void ormSetValorId(Long id) {
		this.aa23id = id;
	}

	public void validar() throws ValidacaoCadastroException {
	} 

	public String ormGetCampoVersao() {
		return "aa23versao";
	}

	/**
	 * Passes through setAa23versao, so the version bump is tracked as a change.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAa23versao(versao);
	}

	public int ormGetValorVersao() {
		return aa23versao;
	}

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
	 * The id is the first column, so indexes pass through unchanged.
	 */
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	/**
	 * No relationships are defined for this entity, so this returns an empty unmodifiable list,
	 * which all three relationship accessors share.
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
	 * Returns true only when both references are the same object; two distinct instances compare
	 * unequal, even with the same class and values.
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

		return false;
	}

	/**
	 * Loads lazy state before handing the hash to the inherited implementation.
	 */
	public int hashCode() {
		if (this.isLazy())
			this.loadLazy();
		return super.hashCode();
	}

	/**
	 * Only the three base columns are printed, joined by semicolons, for example
	 * "aa23id=7;aa23versao=2;aa23versaoatual=1".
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

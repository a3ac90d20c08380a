/*
 * Maps one database row to an entity with eight mapped values, two of them references to Fb20 and
 * Ab93 stored as their ids. A shell instance holding only its id fills itself on first accessor
 * use: loadLazy fetches a full copy through EntidadeMultitecDAO and copies its values in via
 * ormDuplicarLazy. Setters report each changed value by its index, and ormGetValores supplies
 * values in the same order as propriedades. Relationship metadata is built on first request and
 * cached in joins.
 */
package sam.vo.sfp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab93;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.sfp.Fb20;
import sam.vo.sfp.Fb201;

public abstract class Fb201Base extends EntidadeMultitec {
	/**
	 * Order is the contract: position n here matches valores[n] in ormGetValores and column
	 * colRefer+n in ormQueryCreate, so fb201rescisao and fb201eve hold the ids of fb20 and ab93.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("fb201id", Types.BIGINT),
			new PropriedadeVO("fb201versao", Types.INTEGER), new PropriedadeVO("fb201rescisao", Types.BIGINT),
			new PropriedadeVO("fb201mr", Types.INTEGER), new PropriedadeVO("fb201eve", Types.BIGINT),
			new PropriedadeVO("fb201descr", Types.VARCHAR), new PropriedadeVO("fb201ref", Types.DOUBLE),
			new PropriedadeVO("fb201valor", Types.DOUBLE) };
	/**
	 * Filled on first use by any relationship method and reused afterwards.
	 */
	private List<Relacionamento> joins;

	protected Long fb201id;
	protected Integer fb201versao;
	protected Fb20 fb20;
	protected Integer fb201mr;
	protected Ab93 ab93;
	protected String fb201descr;
	protected Decimal fb201ref;
	protected Decimal fb201valor;

	/**
	 * The version starts at 1; with isLazy true only the id is set until an accessor triggers
	 * loadLazy.
	 */
	public Fb201Base(Long fb201id, boolean isLazy) {
		super(isLazy);
		this.fb201id = fb201id;
		this.fb201versao = 1;
	}

	/**
	 * No lazy load here, since the id is known without reading the row.
	 */
	public Long getFb201id() {
		return fb201id;
	}

	public void setFb201id(Long fb201id) {
		this.fb201id = fb201id;
	}

	public Integer getFb201versao() {
		if (isLazy()) {
			loadLazy();
		}
		return fb201versao;
	}

	/**
	 * Loads first so the comparison is against the stored value; a change is reported only once an
	 * id exists, and the index passed is the value's position in ormGetValores plus one (versao is
	 * at 1, so 2).
	 */
	public void setFb201versao(Integer fb201versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb201versao, fb201versao)) {
				informeAlteracao(2);
			}
		}
		this.fb201versao = fb201versao;
	}

	public Fb20 getFb20() {
		if (isLazy()) {
			loadLazy();
		}
		return fb20;
	}

	/**
	 * The argument is compared before the cast, so a Fb20Base that is not a Fb20 is reported as a
	 * change and then fails with ClassCastException.
	 */
	public void setFb20(Fb20Base fb20) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb20, fb20)) {
				informeAlteracao(3);
			}
		}
		this.fb20 = (Fb20) fb20;
	}

	public Integer getFb201mr() {
		if (isLazy()) {
			loadLazy();
		}
		return fb201mr;
	}

	public void setFb201mr(Integer fb201mr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb201mr, fb201mr)) {
				informeAlteracao(4);
			}
		}
		this.fb201mr = fb201mr;
	}

	public Ab93 getAb93() {
		if (isLazy()) {
			loadLazy();
		}
		return ab93;
	}

	public void setAb93(Ab93Base ab93) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab93, ab93)) {
				informeAlteracao(5);
			}
		}
		this.ab93 = (Ab93) ab93;
	}

	public String getFb201descr() {
		if (isLazy()) {
			loadLazy();
		}
		return fb201descr;
	}

	public void setFb201descr(String fb201descr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb201descr, fb201descr)) {
				informeAlteracao(6);
			}
		}
		this.fb201descr = fb201descr;
	}

	public Decimal getFb201ref() {
		if (isLazy()) {
			loadLazy();
		}
		return fb201ref;
	}

	public void setFb201ref(Decimal fb201ref) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb201ref, fb201ref)) {
				informeAlteracao(7);
			}
		}
		this.fb201ref = fb201ref;
	}

	public Decimal getFb201valor() {
		if (isLazy()) {
			loadLazy();
		}
		return fb201valor;
	}

	public void setFb201valor(Decimal fb201valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb201valor, fb201valor)) {
				informeAlteracao(8);
			}
		}
		this.fb201valor = fb201valor;
	}

	/**
	 * Reads consecutive columns from colRefer: with colRefer 1, the id comes from column 1, valor
	 * from column 8 and the first custom field from column 9.
	 */
	public void ormQueryCreate(IResultSetControl rs, int colRefer) throws Exception {
		this.fb201id = rs.getLong(colRefer + 0);
		this.fb201versao = rs.getInteger(colRefer + 1);
		// References become lazy shells holding only the foreign id; they load themselves when
		// first read.
		this.fb20 = new Fb20(rs.getLong(colRefer + 2), true);
		this.fb201mr = rs.getInteger(colRefer + 3);
		this.ab93 = new Ab93(rs.getLong(colRefer + 4), true);
		this.fb201descr = rs.getString(colRefer + 5);
		this.fb201ref = rs.getDecimal(colRefer + 6);
		this.fb201valor = rs.getDecimal(colRefer + 7);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int cont = 0; cont < customFields.length; cont++) {
				setCustomFieldValue(customFields[cont].getNome(), rs.getObject(colRefer + 8 + cont, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Any failure, including the not-found case, surfaces as a MultitecRuntimeException with the
	 * load error message; isLazy is cleared only after the copy succeeds.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec emt = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (emt != null) {
				ormDuplicarLazy(emt);
				this.isLazy = false;
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Assigns the loaded entity's references directly, so both objects point to the same Fb20 and
	 * Ab93 instances; custom field values are copied by name without reporting changes.
	 */
	public void ormDuplicarLazy(EntidadeMultitec emt) {
		Fb201 entidade = (Fb201) emt;
		this.fb201id = entidade.fb201id;
		this.fb201versao = entidade.fb201versao;
		this.fb20 = entidade.fb20;
		this.fb201mr = entidade.fb201mr;
		this.ab93 = entidade.ab93;
		this.fb201descr = entidade.fb201descr;
		this.fb201ref = entidade.fb201ref;
		this.fb201valor = entidade.fb201valor;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int cont = 0; cont < customFields.length; cont++) {
				setCustomFieldValue(customFields[cont].getNome(), entidade.getCustomFieldValue(customFields[cont].getNome()), false);
			}
		}
	}

	/**
	 * Goes through the getters, so a lazy instance loads before values are read; the array is
	 * sized from ormGetPropriedades so custom field slots start at index 8.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getFb201id();
		valores[1] = getFb201versao();
		// References are written as their ids, matching the BIGINT columns; a null reference gives
		// a null column value.
		valores[2] = getFb20() == null ? null : getFb20().getValorId();
		valores[3] = getFb201mr();
		valores[4] = getAb93() == null ? null : getAb93().getValorId();
		valores[5] = getFb201descr();
		valores[6] = getFb201ref();
		valores[7] = getFb201valor();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int cont = 0; cont < customFields.length; cont++) {
				valores[8 + cont] = getCustomFieldValue(customFields[cont].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "fb201id";
	}

	public Long getValorId() {
		return fb201id;
	}

	public void ormSetValorId(Long valor) {
		this.fb201id = valor;
	}

	public String ormGetCampoVersao() {
		return "fb201versao";
	}

	/**
	 * Routes through the setter so a version bump is recorded as a change like any other value.
	 */
	public void ormSetValorVersao(int valor) {
		this.setFb201versao(valor);
	}

	/**
	 * Unboxes the field, so a null version throws NullPointerException.
	 */
	public int ormGetValorVersao() {
		return this.fb201versao;
	}

	/**
	 * With custom fields present, returns a combined array from criaPropriedadesAgrupadas instead
	 * of the base eight entries.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "fb_sequence";
	}

	/**
	 * Always returns indexAdicional unchanged, since the id sits at offset 0.
	 */
	public int ormGetIndexId(int indexAdicional) {
		int idx = 0;
		idx = idx + indexAdicional;
		return idx;
	}

	/**
	 * Each join pairs a column of this entity with the referenced entity's id column and the
	 * setter used to attach the loaded object.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento relacionamento0 = new Relacionamento();
			Relacionamento relacionamento1 = new Relacionamento();
			relacionamento1.setJoinName("fb20");
			relacionamento1.setEntidadeDoParametro(new Fb20());
			relacionamento1.setColunaObjeto("fb201rescisao");
			relacionamento1.setColunaParametro("fb20id");
			// getMethod needs the exact parameter type, so renaming the setter or changing its
			// parameter fails only at runtime, wrapped in the RuntimeException below.
			relacionamento1.setMetodo(getClass().getMethod("setFb20", Fb20Base.class));
			relacionamentos.add(relacionamento1);
			Relacionamento relacionamento2 = new Relacionamento();
			relacionamento2.setJoinName("ab93");
			relacionamento2.setEntidadeDoParametro(new Ab93());
			relacionamento2.setColunaObjeto("fb201eve");
			relacionamento2.setColunaParametro("ab93id");
			relacionamento2.setMetodo(getClass().getMethod("setAb93", Ab93Base.class));
			relacionamentos.add(relacionamento2);
			// Returned unmodifiable so the cached list in joins cannot be altered by callers.
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Returns null rather than an empty list, so callers must handle null.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Matches ignoring case, so "FB20" finds the fb20 join; returns null when no join matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call containing only joins flagged with isCascadeJoin.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				relacionamentos.add(relacionamento);
			}
		}
		return relacionamentos;
	}

	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return false;
	}

	/**
	 * Loads the row first, then uses EntidadeMultitec's hash.
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		return super.hashCode();
	}

	/**
	 * Iterates only the base propriedades, so custom fields are left out; output looks like
	 * fb201id=5;fb201versao=1;... with reference columns showing ids.
	 */
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder retorno = new StringBuilder();
		int contPropriedade = 0;
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if (contPropriedade != 0) {
				retorno.append(";");
			}
			retorno.append(propriedade.getNome()).append("=").append(valores[contPropriedade]);
			contPropriedade++;
		}
		return retorno.toString();
	}

	/**
	 * Performs no checks, so saving is never blocked here.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
}

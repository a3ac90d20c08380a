/*
 * Maps one row to an entity with six mapped values, an Aa65 reference stored as its id, and a
 * child set of Fb311 records linked through the fb311prov column. Shell instances fill themselves
 * through loadLazy on first accessor use, and setters report changes by value index. The child set
 * starts as an EmptySet marker that is replaced by a set fetched from the database when read or
 * added to. Only a materialised child set is handed back for cascading, and equality and hashing
 * rely on the Aa65 id, fb31ano and fb31mes.
 */
package sam.vo.sfp.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;

public abstract class Fb31Base extends EntidadeMultitec {
	/**
	 * Position n here matches valores[n] in ormGetValores and column colRefer+n in ormQueryCreate;
	 * fb31empresa holds the aa65 id.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("fb31id", Types.BIGINT),
			new PropriedadeVO("fb31versao", Types.INTEGER), new PropriedadeVO("fb31empresa", Types.BIGINT),
			new PropriedadeVO("fb31ano", Types.INTEGER), new PropriedadeVO("fb31mes", Types.INTEGER),
			new PropriedadeVO("fb31sgc", Types.INTEGER) };
	private List<Relacionamento> joins;

	protected Long fb31id;
	protected Integer fb31versao;
	protected Aa65 aa65;
	protected Integer fb31ano;
	protected Integer fb31mes;
	protected Integer fb31sgc;
	/**
	 * Holds an EmptySet marker until fetched or added to; several methods test for that marker to
	 * decide whether the children are loaded.
	 */
	protected Set<Fb311> fb311s;

	/**
	 * Versions start at 1 and the child set starts as the unloaded marker, so a new instance
	 * cascades no children.
	 */
	public Fb31Base(Long fb31id, boolean isLazy) {
		super(isLazy);
		this.fb31id = fb31id;
		this.fb31versao = 1;
		this.fb311s = new EmptySet<Fb311>();
	}

	/**
	 * Returns the id without loading, since it is known from construction.
	 */
	public Long getFb31id() {
		return fb31id;
	}

	public void setFb31id(Long fb31id) {
		this.fb31id = fb31id;
	}

	public Integer getFb31versao() {
		if (isLazy()) {
			loadLazy();
		}
		return fb31versao;
	}

	/**
	 * Loads first so the comparison uses the stored value; a change is reported only when an id
	 * exists, with the value's position in ormGetValores plus one (versao at 1 gives 2).
	 */
	public void setFb31versao(Integer fb31versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb31versao, fb31versao)) {
				informeAlteracao(2);
			}
		}
		this.fb31versao = fb31versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Compared before the cast, so an Aa65Base that is not an Aa65 is reported as a change and
	 * then throws ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.aa65, aa65)) {
				informeAlteracao(3);
			}
		}
		this.aa65 = (Aa65) aa65;
	}

	public Integer getFb31ano() {
		if (isLazy()) {
			loadLazy();
		}
		return fb31ano;
	}

	public void setFb31ano(Integer fb31ano) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb31ano, fb31ano)) {
				informeAlteracao(4);
			}
		}
		this.fb31ano = fb31ano;
	}

	public Integer getFb31mes() {
		if (isLazy()) {
			loadLazy();
		}
		return fb31mes;
	}

	public void setFb31mes(Integer fb31mes) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb31mes, fb31mes)) {
				informeAlteracao(5);
			}
		}
		this.fb31mes = fb31mes;
	}

	public Integer getFb31sgc() {
		if (isLazy()) {
			loadLazy();
		}
		return fb31sgc;
	}

	public void setFb31sgc(Integer fb31sgc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fb31sgc, fb31sgc)) {
				informeAlteracao(6);
			}
		}
		this.fb31sgc = fb31sgc;
	}

	@SuppressWarnings("unchecked")
	public Set<Fb311> getFb311s() {
		if (isLazy()) {
			loadLazy();
		}
		if (fb311s instanceof EmptySet) {
			fb311s = new EntidadeMultitecDAO().getSetLazy(this, "fb311prov", Fb311.class);
		}
		return fb311s;
	}

	/**
	 * Replaces the set without loading or reporting a change; passing an EmptySet puts the
	 * children back in the unloaded state.
	 */
	public void setFb311s(Set<Fb311> fb311s) {
		this.fb311s = fb311s;
	}

	@SuppressWarnings("unchecked")
	public void addToFb311s(Fb311 fb311) {
		if (fb311 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (this.fb311s == null) {
			this.fb311s = new PersistSet<Fb311>(Fb311.class);
		}
		if (this.fb311s instanceof EmptySet) {
			// While inLoadLazy is set a fresh empty PersistSet is used instead of querying;
			// otherwise the stored children are fetched first so adding one does not hide the
			// existing ones.
			if (inLoadLazy) {
				this.fb311s = new PersistSet<Fb311>(Fb311.class);
			} else {
				this.fb311s = new EntidadeMultitecDAO().getSetLazy(this, "fb311prov", Fb311.class);
			}
		}
		// Sets the back reference before adding, so the child points at this parent when the set
		// stores it.
		fb311.setFb31(this);
		this.fb311s.add(fb311);
	}

	/**
	 * With colRefer 1, the id is column 1, fb31sgc column 6 and the first custom field column 7.
	 */
	public void ormQueryCreate(IResultSetControl rs, int colRefer) throws Exception {
		this.fb31id = rs.getLong(colRefer + 0);
		this.fb31versao = rs.getInteger(colRefer + 1);
		// The reference is a lazy shell holding only the foreign id.
		this.aa65 = new Aa65(rs.getLong(colRefer + 2), true);
		this.fb31ano = rs.getInteger(colRefer + 3);
		this.fb31mes = rs.getInteger(colRefer + 4);
		this.fb31sgc = rs.getInteger(colRefer + 5);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int cont = 0; cont < customFields.length; cont++) {
				setCustomFieldValue(customFields[cont].getNome(), rs.getObject(colRefer + 6 + cont, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Any exception, including the not-found case, is rethrown as a MultitecRuntimeException with
	 * the load error message; isLazy is cleared only after the copy succeeds.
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
	 * Also takes the loaded entity's child set reference, so both objects share one set; custom
	 * values are copied by name without change reports.
	 */
	public void ormDuplicarLazy(EntidadeMultitec emt) {
		Fb31 entidade = (Fb31) emt;
		this.fb31id = entidade.fb31id;
		this.fb31versao = entidade.fb31versao;
		this.aa65 = entidade.aa65;
		this.fb31ano = entidade.fb31ano;
		this.fb31mes = entidade.fb31mes;
		this.fb31sgc = entidade.fb31sgc;
		this.fb311s = entidade.fb311s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int cont = 0; cont < customFields.length; cont++) {
				setCustomFieldValue(customFields[cont].getNome(), entidade.getCustomFieldValue(customFields[cont].getNome()), false);
			}
		}
	}

	/**
	 * Uses getters, so a lazy instance loads first; the child set has no column and is not
	 * included.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getFb31id();
		valores[1] = getFb31versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getFb31ano();
		valores[4] = getFb31mes();
		valores[5] = getFb31sgc();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int cont = 0; cont < customFields.length; cont++) {
				valores[6 + cont] = getCustomFieldValue(customFields[cont].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "fb31id";
	}

	public Long getValorId() {
		return fb31id;
	}

	/**
	 * Sets the id without a change report, unlike the versioned setters.
	 */
	public void ormSetValorId(Long valor) {
		this.fb31id = valor;
	}

	public String ormGetCampoVersao() {
		return "fb31versao";
	}

	/**
	 * Goes through the setter so a version change is recorded.
	 */
	public void ormSetValorVersao(int valor) {
		this.setFb31versao(valor);
	}

	/**
	 * Unboxing throws NullPointerException if the version is null.
	 */
	public int ormGetValorVersao() {
		return this.fb31versao;
	}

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
	 * Always returns indexAdicional, the id being at offset 0.
	 */
	public int ormGetIndexId(int indexAdicional) {
		int idx = 0;
		idx = idx + indexAdicional;
		return idx;
	}

	/**
	 * The second join is the cascading one: it maps this entity's fb31id onto each child's
	 * fb311prov and attaches loaded children through addToFb311s.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento relacionamento0 = new Relacionamento();
			Relacionamento relacionamento1 = new Relacionamento();
			relacionamento1.setJoinName("aa65");
			relacionamento1.setEntidadeDoParametro(new Aa65());
			relacionamento1.setColunaObjeto("fb31empresa");
			relacionamento1.setColunaParametro("aa65id");
			relacionamento1.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(relacionamento1);
			Relacionamento relacionamento2 = new Relacionamento();
			relacionamento2.setJoinName("fb311s");
			relacionamento2.setCascadeJoin(true);
			relacionamento2.setEntidadeDoParametro(new Fb311());
			relacionamento2.setColunaObjeto("fb31id");
			relacionamento2.setColunaParametro("fb311prov");
			// The parameter type is taken from the Fb311 instance, so it must match the
			// addToFb311s signature exactly or getMethod fails at runtime.
			relacionamento2.setMetodo(getClass().getMethod("addToFb311s", relacionamento2.getEntidadeDoParametro().getClass()));
			relacionamentos.add(relacionamento2);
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
	 * The set is added only when not the EmptySet marker, so untouched children are not cascaded;
	 * an empty list means nothing to cascade.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascades = new ArrayList<Collection>();
		if (!(this.fb311s instanceof EmptySet)) {
			cascades.add(this.fb311s);
		}
		return cascades;
	}

	/**
	 * Case-insensitive match on the join name, null when none matches.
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
	 * Each call builds a new list holding the joins flagged with isCascadeJoin, here fb311s.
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

	/**
	 * Compares Aa65 id, fb31ano and fb31mes only, so two rows with different ids or fb31sgc values
	 * are equal when those three match; the other object is read through getters so it loads
	 * itself.
	 */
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
		Fb31 other = (Fb31) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (fb31ano == null) {
			if (other.getFb31ano() != null)
				return false;
		} else if (!fb31ano.equals(other.getFb31ano()))
			return false;
		if (fb31mes == null) {
			if (other.getFb31mes() != null)
				return false;
		} else if (!fb31mes.equals(other.getFb31mes()))
			return false;
		return true;
	}

	/**
	 * Joins the same three values as equals without separators, so equal objects share a hash:
	 * Aa65 id 7, fb31ano 10 and fb31mes 3 give the string "7103".
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer value = new StringBuffer("");
		value.append(aa65 == null ? "" : (aa65.getValorId() == null ? "" : aa65.getValorId()));
		value.append(fb31ano == null ? "" : fb31ano);
		value.append(fb31mes == null ? "" : fb31mes);
		return value.toString().hashCode();
	}

	/**
	 * Lists only base propriedades, skipping custom fields and the child set; reading the values
	 * triggers no further child query.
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
	 * No checks are made, so validation never rejects this entity here.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
}

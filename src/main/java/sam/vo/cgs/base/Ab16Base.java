/*
 * Maps one row of the ab16 columns onto an entity for the EntidadeMultitec persistence layer, with
 * lazy loading, change reporting and relationship metadata. A lazy instance holds only its id
 * until a getter, setter, equals, hashCode or toString calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads columns
 * by position and ormGetValores writes them in the same order as propriedades, with custom fields
 * after the eight fixed columns. Relationships to Aa65, Ab15 and the cascading Ab161 set are built
 * once and cached in joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import cadastro.Ab16;

public abstract class Ab16Base extends EntidadeMultitec {

	/**
	 * Array order fixes the column positions that ormQueryCreate, ormGetValores and toString all
	 * rely on (ab16id at 0 through ab16nv at 7); adding a column means updating all three and the
	 * custom-field offset of 8.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ab16id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab16versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab16empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("ab16codigo", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab16descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab16doctipo", java.sql.Types.BIGINT),
			new PropriedadeVO("ab16du", java.sql.Types.VARCHAR), new PropriedadeVO("ab16nv", java.sql.Types.INTEGER) };

	/**
	 * Built on first use by criaRelacionamentos and then reused; the list is unmodifiable.
	 */
	private java.util.List<Relacionamento> joins;

	protected java.lang.Long ab16id;
	protected java.lang.Integer ab16versao;
	protected sam.vo.cadastro.Aa65 aa65;
	protected java.lang.String ab16codigo;
	protected java.lang.String ab16descr;
	protected cadastro.Ab15 ab15;
	protected java.lang.String ab16du;
	protected java.lang.Integer ab16nv;
	/**
	 * Starts as an EmptySet, which getAb161s, addToAb161s and ormGetRegistrosCascade treat as
	 * meaning the children have not been fetched yet.
	 */
	protected java.util.Set<cadastro.Ab161> ab161s;

	public Ab16Base(java.lang.Long ab16id, boolean lazy) {
		super(lazy);
		this.ab16id = ab16id;
		// A new instance starts at version 1; with lazy true, the other fields stay unset until
		// loadLazy runs.
		this.ab16versao = 1;
		this.ab161s = new sam.types.EmptySet<cadastro.Ab161>();
	}

	public java.lang.Long getAb16id() {
		return ab16id;
	}

	/**
	 * Neither loads nor reports a change, so changing the id of an unloaded lazy instance changes
	 * which row loadLazy will fetch.
	 */
	public void setAb16id(java.lang.Long ab16id) {
		this.ab16id = ab16id;
	}

	public java.lang.Integer getAb16versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab16versao;
	}

	public void setAb16versao(java.lang.Integer ab16versao) {
		if (isLazy()) {
			loadLazy();
		}
		// Changes are reported only once the entity has an id. The number passed is one more than
		// the column's index in propriedades, so ab16versao at index 1 reports 2 and ab16nv at
		// index 7 reports 8.
		if (getValorId() != null
				&& (!isEquals(this.ab16versao, ab16versao))) {
			this.informeAlteracao(2);
		}
		this.ab16versao = ab16versao;
	}

	public sam.vo.cadastro.Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	public void setAa65(sam.vo.cas.base.Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && (!isEquals(this.aa65, aa65))) {
			this.informeAlteracao(3);
		}
		// The cast throws ClassCastException for an Aa65Base that is not an Aa65, after the change
		// has already been reported.
		this.aa65 = (sam.vo.cadastro.Aa65) aa65;
	}

	public java.lang.String getAb16codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab16codigo;
	}

	public void setAb16codigo(java.lang.String ab16codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null
				&& (!isEquals(this.ab16codigo, ab16codigo))) {
			this.informeAlteracao(4);
		}
		this.ab16codigo = ab16codigo;
	}

	public java.lang.String getAb16descr() {
		if (isLazy()) {
			loadLazy();
		}
		return ab16descr;
	}

	public void setAb16descr(java.lang.String ab16descr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null
				&& (!isEquals(this.ab16descr, ab16descr))) {
			this.informeAlteracao(5);
		}
		this.ab16descr = ab16descr;
	}

	public cadastro.Ab15 getAb15() {
		if (isLazy()) {
			loadLazy();
		}
		return ab15;
	}

	public void setAb15(
			sam.vo.cgs.base.Ab15Base ab15) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null
				&& (!isEquals(this.ab15, ab15))) {
			this.informeAlteracao(6);
		}
		this.ab15 = (cadastro.Ab15) ab15;
	}

	public java.lang.String getAb16du() {
		if (isLazy()) {
			loadLazy();
		}
		return ab16du;
	}

	public void setAb16du(java.lang.String ab16du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null
				&& (!isEquals(this.ab16du, ab16du))) {
			this.informeAlteracao(7);
		}
		this.ab16du = ab16du;
	}

	public java.lang.Integer getAb16nv() {
		if (isLazy()) {
			loadLazy();
		}
		return ab16nv;
	}

	public void setAb16nv(java.lang.Integer ab16nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && (!isEquals(this.ab16nv, ab16nv))) {
			this.informeAlteracao(8);
		}
		this.ab16nv = ab16nv;
	}

	public java.util.Set<cadastro.Ab161> getAb161s() {
		if (isLazy()) {
			loadLazy();
		}
		// On the first call the EmptySet is replaced by a set loaded through the DAO, keyed by the
		// child column ab161pccd, and later calls return that same set.
		if (this.ab161s instanceof sam.types.EmptySet<?>) {
			this.ab161s = new EntidadeMultitecDAO()
					.getSetLazy(this, "ab161pccd",
							cadastro.Ab161.class);
		}
		return ab161s;
	}

	public void setAb161s(
			java.util.Set<cadastro.Ab161> ab161s) {
		// Replaces the set directly, without lazy loading or change reporting; a null set is
		// rebuilt as an empty PersistSet by the next addToAb161s.
		this.ab161s = ab161s;
	}

	public void addToAb161s(cadastro.Ab161 ab161) {
		// A null child is ignored silently.
		if (ab161 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (ab161s == null) {
			ab161s = new sam.types.PersistSet<cadastro.Ab161>(
					cadastro.Ab161.class);
		}
		if (ab161s instanceof EmptySet<?>) {
			// When inLoadLazy is set, no query is made and an empty PersistSet is started instead
			// of fetching the existing children.
			if (inLoadLazy) {
				ab161s = new sam.types.PersistSet<cadastro.Ab161>(
						cadastro.Ab161.class);
			} else {
				ab161s = new EntidadeMultitecDAO().getSetLazy(
						this, "ab161pccd",
						cadastro.Ab161.class);
			}
		}

		// The child receives its parent reference before it enters the set.
		ab161.setAb16(this);

		this.ab161s.add(ab161);
	}

	@Override
	public void ormQueryCreate(IResultSetControl control, int indice)
			throws Exception {
		// Columns are read at indice plus a fixed offset: with indice 10, ab16id comes from 10,
		// ab16nv from 17 and the first custom field from 18.
		ab16id = control.getLong(0 + indice);
		ab16versao = control.getInteger(1 + indice);
		// aa65 and ab15 are always non-null lazy stubs after this method, holding only the key
		// read from the row.
		aa65 = new Aa65(control.getLong(2 + indice), true);
		ab16codigo = control.getString(3 + indice);
		ab16descr = control.getString(4 + indice);
		ab15 = new cadastro.Ab15(
				control.getLong(5 + indice), true);
		ab16du = control.getString(6 + indice);
		ab16nv = control.getInteger(7 + indice);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(),
						control.getObject(8 + indice + i,
								sam.types.MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() {
		try {
			// Fetches a fresh copy of the row by the current id.
			EntidadeMultitec registroLazy = new EntidadeMultitecDAO()
					.getInstancia(getClass(), getValorId());
			if (registroLazy == null) {
				// Being inside the try, this exception is caught below and rewrapped, so callers
				// see the generic message with this one as its cause.
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe "
								+ getClass().getSimpleName() + " Id: "
								+ getValorId() + "");
			}

			ormDuplicarLazy(registroLazy);

			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access retries.
			isLazy = false;

		} catch (Exception e) {
			throw new MultitecRuntimeException(
					"Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		Ab16 entidade = (Ab16) entidadeMultitec;
		// Copies field references, so this instance shares the related objects and the ab161s set
		// with the loaded one.
		this.ab16id = entidade.ab16id;
		this.ab16versao = entidade.ab16versao;
		this.aa65 = entidade.aa65;
		this.ab16codigo = entidade.ab16codigo;
		this.ab16descr = entidade.ab16descr;
		this.ab15 = entidade.ab15;
		this.ab16du = entidade.ab16du;
		this.ab16nv = entidade.ab16nv;
		this.ab161s = entidade.ab161s;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(),
						entidade.getCustomFieldValue(customFields[i].getNome()),
						false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The getters trigger the lazy load, related entities are reduced to their ids, and the
		// array length includes custom fields when ormGetPropriedades returns the combined array.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb16id();
		valores[1] = getAb16versao();
		valores[2] = getAa65() == null ? null : getAa65()
				.getValorId();
		valores[3] = getAb16codigo();
		valores[4] = getAb16descr();
		valores[5] = getAb15() == null ? null : getAb15()
				.getValorId();
		valores[6] = getAb16du();
		valores[7] = getAb16nv();

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[8 + i] = getCustomFieldValue(customFields[i]
						.getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab16id";
	}

	@Override
	public Long getValorId() {
		return ab16id;
	}

	@Override
	public void ormSetValorId(java.lang.Long id) {
		this.ab16id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab16versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change loads the lazy instance and is reported
		// with number 2.
		setAb16versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without loadLazy, so an unloaded lazy instance returns the constructor's
		// 1; a null version throws NullPointerException on unboxing.
		return ab16versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			// With custom fields present, the combined array from criaPropriedadesAgrupadas is
			// returned instead of the eight fixed entries.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int i) {
		// The id is the first column, so its index equals the offset i.
		return 0 + i;
	}

	/**
	 * Setters are found by reflection on the runtime class; a missing method becomes a
	 * RuntimeException here.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos() {
		java.util.List<Relacionamento> joins = new java.util.ArrayList<Relacionamento>(
				3);

		try {
			Relacionamento join;

			join = new Relacionamento();

			join = new Relacionamento();
			// Links the local column ab16empresa to aa65id, filled through setAa65.
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			join.setColunaObjeto("ab16empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65",
					sam.vo.cas.base.Aa65Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab15");
			join.setEntidadeDoParametro(new cadastro.Ab15());
			join.setColunaObjeto("ab16doctipo");
			join.setColunaParametro("ab15id");
			join.setMetodo(this.getClass().getMethod("setAb15",
					sam.vo.cgs.base.Ab15Base.class));

			joins.add(join);

			// Only this join is marked cascade: ab16id is matched to the child column ab161pccd,
			// and each child is added through addToAb161s.
			join = new Relacionamento();
			join.setJoinName("ab161s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new cadastro.Ab161());
			join.setColunaObjeto("ab16id");
			join.setColunaParametro("ab161pccd");
			join.setMetodo(this.getClass().getMethod("addToAb161s",
					join.getEntidadeDoParametro().getClass()));
			joins.add(join);

			return java.util.Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new java.lang.RuntimeException(
					"Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
		java.util.List<java.util.Collection> listas = new java.util.ArrayList<java.util.Collection>();

		// Reads the field without the getter, so children that were never fetched are left out of
		// cascading.
		if (!(ab161s instanceof EmptySet<?>)) {
			listas.add(ab161s);
		}

		return listas;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome)
			throws Exception {
		// Matching ignores case, and a name with no match, null included, returns null.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, holding only the joins marked as cascade.
		java.util.List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				lista.add(relacionamento);
			}
		}
		return lista;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Equality uses the Aa65 id and ab16codigo, not ab16id. Two instances with ids 1 and 2 that
	 * share Aa65 id 5 and code "X" are equal. The classes must match exactly, and other's getters
	 * may trigger its own lazy load.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab16 other = (Ab16) obj;

		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false; }
		} else if (other.getAa65() == null) {
			return false;
		} else {
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) 
					return false; 
			} else {
				if (!aa65.getValorId().equals(other.getAa65().getValorId()))
					return false;
			}
		}

		if (ab16codigo == null) {
			if (other.getAb16codigo() != null) {
				return false; }
		} else  if (!ab16codigo.equals(other.getAb16codigo()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Uses the same fields as equals: Aa65 id 5 and code "X" hash the string "5X", and a null
		// Aa65 or a null id both add nothing, just as equals treats them.
		StringBuffer chave = new StringBuffer("");

		chave.append((aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "");
		chave.append(ab16codigo == null ? "" : ab16codigo);

		return chave.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = ormGetValores();
		// Iterates only the eight fixed entries, so custom-field values that ormGetValores also
		// returned are left out of the text, which reads like "ab16id=1;ab16versao=1;…".
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				retorno.append(";");
			}
			retorno.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return retorno.toString();
	}
}

/*
 * Maps one five-column table row to an entity that links an Ab56 record and an Ab50 record through
 * a text value held in ab561itement. An instance built lazy holds only its id until a getter or
 * setter loads the full row through EntidadeMultitecDAO. Setters report each real change by the
 * column's one-based position. ormQueryCreate and ormGetValores follow propriedades order, with
 * custom fields after the fixed five. Two joins, ab56 via ab561b2b and ab50 via ab561itemsam, are
 * created by reflection on first use and cached. Equality and hashing rely on the ab56 id and
 * ab561itement.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import cadastro.Ab50;
import cadastro.Ab56;
import cadastro.Ab561;

public abstract class Ab561Base extends EntidadeMultitec {
	/**
	 * Kept outside lazy loading, since loadLazy uses it to find the stored row.
	 */
	protected Long ab561id;
	protected Integer ab561versao;
	protected Ab56 ab56;
	protected String ab561itement;
	protected Ab50 ab50;

	// Metadados
	PropriedadeVO[] propriedades = { new PropriedadeVO("ab561id", Types.BIGINT),
			new PropriedadeVO("ab561versao", Types.INTEGER), new PropriedadeVO("ab561b2b", Types.BIGINT),
			new PropriedadeVO("ab561itement", Types.VARCHAR), new PropriedadeVO("ab561itemsam", Types.BIGINT) };

	// Agregações
	private List<Relacionamento> joins;

	/**
	 * New objects start at version 1; a lazy stub has only the id until first access.
	 */
	public Ab561Base(Long id, boolean lazy) {
		super(lazy);
		this.ab561id = id;
		ab561versao = 1;
	}

	public Long getAb561id() {
		return this.ab561id;
	}

	public void setAb561id(final Long ab561id) {
		this.ab561id = ab561id;
	}

	public Integer getAb561versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab561versao;
	}

	public void setAb561versao(final Integer ab561versao) {
		if (isLazy()) {
			loadLazy();
		}
		// The number 2 is ab561versao's one-based position in propriedades. Nothing is reported
		// while the id is null.
		if (this.getValorId() != null && !isEquals(this.ab561versao, ab561versao)) {
			informeAlteracao(2);
		}
		this.ab561versao = ab561versao;
	}

	public Ab56 getAb56() {
		if (isLazy()) {
			loadLazy();
		}

		return this.ab56;
	}

	/**
	 * The value is cast to Ab56, so only an Ab56 or null may be passed.
	 */
	public void setAb56(final Ab56Base ab56) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab56, ab56)) {
			informeAlteracao(3);
		}
		this.ab56 = (Ab56) ab56;
	}

	public String getAb561itement() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab561itement;
	}

	public void setAb561itement(final String ab561itement) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab561itement, ab561itement)) {
			informeAlteracao(4);
		}
		this.ab561itement = ab561itement;
	}

	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}

		return this.ab50;
	}

	public void setAb50(final Ab50Base ab50) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab50, ab50)) {
			informeAlteracao(5);
		}
		this.ab50 = (Ab50) ab50;
	}

	/**
	 * Both ab56 and ab50 are always wrapped as lazy references built from their id columns, at
	 * offsets 2 and 4 from indexIni.
	 */
	public void ormQueryCreate(IResultSetControl rsc, final int indexIni) throws Exception {
		this.ab561id = rsc.getLong(indexIni + 0);
		this.ab561versao = rsc.getInteger(indexIni + 1);
		this.ab56 = new Ab56(rsc.getLong(indexIni + 2), true);
		this.ab561itement = rsc.getString(indexIni + 3);
		this.ab50 = new Ab50(rsc.getLong(indexIni + 4), true);

		// Custom values start right after the fifth fixed column: with indexIni 1 and one custom
		// field, it is read from position 6.
		final PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				setCustomFieldValue(props[i].getNome(), rsc.getObject(indexIni + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Loads the stored row for this class and id, copies it in and clears isLazy. Any failure,
	 * including a missing row, surfaces as the outer "Erro ao carregar registro Lazy." exception,
	 * and the object stays lazy.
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
			isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * Copies field references, so the related Ab56 and Ab50 objects are shared with the fetched
	 * instance.
	 */
	public void ormDuplicarLazy(final EntidadeMultitec entidade) {
		final Ab561 orig = (Ab561) entidade;
		this.ab561id = orig.ab561id;
		this.ab561versao = orig.ab561versao;
		this.ab56 = orig.ab56;
		this.ab561itement = orig.ab561itement;
		this.ab50 = orig.ab50;

		final PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				setCustomFieldValue(props[i].getNome(), orig.getCustomFieldValue(props[i].getNome()), false);
			}
		}

	}

	/**
	 * The getters load a lazy instance first. Related entities become their ids for the ab561b2b
	 * and ab561itemsam columns, and custom values fill indexes from 5.
	 */
	public Object[] ormGetValores() {
		final Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb561id();
		valores[1] = this.getAb561versao();
		valores[2] = this.getAb56() == null ? null : this.getAb56().getValorId();
		valores[3] = this.getAb561itement();
		valores[4] = this.getAb50() == null ? null : this.getAb50().getValorId();

		final PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				valores[5 + i] = getCustomFieldValue(props[i].getNome());
			}
		}

		return valores;
	}

	public String getCampoId() {
		return "ab561id";
	}

	public Long getValorId() {
		return this.ab561id;
	}

	public void ormSetValorId(final Long id) {
		this.ab561id = id;
	}

	public String ormGetCampoVersao() {
		return "ab561versao";
	}

	public void ormSetValorVersao(final int value) {
		this.setAb561versao(value);
	}

	/**
	 * Unboxes the field without loading; a null version throws NullPointerException.
	 */
	public int ormGetValorVersao() {
		return this.ab561versao;
	}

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
	 * Pairs each setter, found by reflection with its exact Base parameter type, with the local
	 * and remote key columns. A renamed setter becomes a RuntimeException here. The list is
	 * read-only.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("ab56"); // Nome da agragação conforme método.set
			rel.setEntidadeDoParametro(new Ab56()); // Entidade do
													// Parâmetro
			rel.setColunaObjeto("ab561b2b");
			rel.setColunaParametro("ab56id");
			rel.setMetodo(getClass().getMethod("setAb56", new Class[] { Ab56Base.class })); // Método.set
																							// da
																							// agragação
			lista.add(rel);

			// Para Agragações
			rel = new Relacionamento();
			rel.setJoinName("ab50"); // Nome da agragação conforme método.set
			rel.setEntidadeDoParametro(new Ab50()); // Entidade do Parâmetro
			rel.setColunaObjeto("ab561itemsam");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(getClass().getMethod("setAb50", new Class[] { Ab50Base.class })); // Método.set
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
		// Created once and shared by the join lookups below.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	// Adicione aqui os Registros em cascata
	public List<Collection> ormGetRegistrosCascade() {
		// Null, not an empty list, is returned to callers.
		return null;
	}

	/**
	 * Recupera Relacionamentos por Nome
	 */
	public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		// Matching ignores case; no match returns null.
		for (final Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	/**
	 * A fresh list is built on every call, keeping only cascade joins.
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
	 * Equal when ab56 ids and ab561itement values match, regardless of ab561id and ab50. The other
	 * object is read through getters, so it gets loaded if lazy.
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

		final Ab561 other = (Ab561) obj;
		if (this.ab56 == null) {
			if (other.getAb56() != null)
				return false;
		} else {
			if (other.getAb56() == null)
				return false;
			if (this.ab56.getValorId() == null) {
				if (other.getAb56().getValorId() != null)
					return false;
			} else if (!this.ab56.getValorId().equals(other.getAb56().getValorId()))
				return false;
		}
		if (this.ab561itement == null) {
			if (other.getAb561itement() != null)
				return false;
		} else if (!this.ab561itement.equals(other.getAb561itement()))
			return false;

		return true;
	}

	/**
	 * Hashes the ab56 id followed by ab561itement, the same fields as equals: id 3 with item "X9"
	 * hashes "3X9".
	 */
	public int hashCode() {
		if (isLazy()) {
			this.loadLazy();
		}
		final StringBuffer st = new StringBuffer("");

		st.append(ab56 != null && ab56.getValorId() != null ? ab56.getValorId() : "");
		st.append(ab561itement == null ? "" : ab561itement);
		return st.toString().hashCode();
	}

	/**
	 * No validation rules; nothing is rejected.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Only the five fixed columns are printed, as "ab561id=…;ab561versao=…", leaving custom fields
	 * out.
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

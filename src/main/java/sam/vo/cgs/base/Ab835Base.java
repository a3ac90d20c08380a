/*
 * Maps one database row with seven fixed columns, plus any custom fields, onto an entity holding
 * two referenced records: an Ab83 for column ab835trab and an Ab19 for column ab835tipo.
 * ormQueryCreate reads the columns and ormGetValores writes them back, both in propriedades order,
 * with each referenced object replaced by its id. A lazily constructed instance keeps only its id
 * until a getter other than getAb835id, a setter, equals, hashCode or toString calls loadLazy.
 * That call fetches the row through EntidadeMultitecDAO and copies it in. The two joins are
 * Relacionamento objects built once per instance on first request.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab19;
import cadastro.Ab83;
import cadastro.Ab835;

public abstract class Ab835Base extends EntidadeMultitec {

	/**
	 * ORM
	 **/
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab835id", Types.BIGINT),
		new PropriedadeVO("ab835versao", Types.INTEGER),
		new PropriedadeVO("ab835trab", Types.BIGINT),
		new PropriedadeVO("ab835tipo", Types.BIGINT),
		new PropriedadeVO("ab835detalhe", Types.VARCHAR),
		new PropriedadeVO("ab835dt1", Types.DATE),
		new PropriedadeVO("ab835dt2", Types.DATE)};

	/**
	 * Filled by criaRelacionamentos on first use by any of the three relationship methods and then
	 * reused.
	 */
	private List<Relacionamento> joins;

	/** Atributos **/
	protected Long ab835id;
	protected Integer ab835versao;
	protected Ab83 ab83;
	/**
	 * Held as an object while the ab835tipo column stores only its id, taken with getValorId in
	 * ormGetValores.
	 */
	protected Ab19 ab19;
	protected String ab835detalhe;
	protected Date ab835dt1;
	protected Date ab835dt2;
	/** Construtor **/
	public Ab835Base(Long ab835id, boolean lazy) {
		super(lazy);
		// The id is stored first because loadLazy finds the row by it, and a null id disables
		// change notices in the setters. The version starts at 1 until a row is read.
		this.ab835id = ab835id;
		this.ab835versao = 1;

	}


	/** MetodosGet **/

	/**
	 * @return ab835id(Long)
	 */
	public Long getAb835id() {
		// No lazy load here, since the id is the key loadLazy itself uses.
		return this.ab835id;
	}

	/**
	 * @param ab835id(Long)
	 */
	public void setAb835id(final Long ab835id) {
		this.ab835id = ab835id;
	}

	/**
	 * @return ab835versao(Integer)
	 */
	public Integer getAb835versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab835versao;
	}

	/**
	 * @param ab835versao(Integer)
	 */
	public void setAb835versao(final Integer ab835versao) {
		// Loading before assigning keeps the new value from being overwritten by a later
		// ormDuplicarLazy, and lets the comparison below see the stored value.
		if (isLazy()) {
			loadLazy();
		}
		// Notices are raised only for records that have an id and only when isEquals sees a
		// different value.
		if (getValorId() != null) {
			if (!isEquals(this.ab835versao, ab835versao)) {
				// Each setter passes its column position in propriedades plus one: 2 for
				// ab835versao at position 1, 4 for ab19 at position 3 (ab835tipo), and 7 for
				// ab835dt2 at position 6.
				informeAlteracao(2);
			}
		}
		this.ab835versao = ab835versao;
	}

	/**
	 * @return ab83(Ab83)
	 */
	public Ab83 getAb83() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab83;
	}

	/**
	 * @param ab83(Ab83Base)
	 */
	public void setAb83(final Ab83Base ab83) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab83, ab83)) {
				informeAlteracao(3);
			}
		}
		this.ab83 = (Ab83) ab83;
	}

	/**
	 * @return ab19(Ab19)
	 */
	public Ab19 getAb19() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab19;
	}

	/**
	 * @param ab19(Ab19Base)
	 */
	public void setAb19(final Ab19Base ab19) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab19, ab19)) {
				informeAlteracao(4);
			}
		}
		// The Ab19Base parameter type is the exact signature criaRelacionamentos reflects on. The
		// cast throws for an Ab19Base that is not an Ab19.
		this.ab19 = (Ab19) ab19;
	}

	/**
	 * @return ab835detalhe(String)
	 */
	public String getAb835detalhe() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab835detalhe;
	}

	/**
	 * @param ab835detalhe(String)
	 */
	public void setAb835detalhe(final String ab835detalhe) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab835detalhe, ab835detalhe)) {
				informeAlteracao(5);
			}
		}
		this.ab835detalhe = ab835detalhe;
	}

	/**
	 * @return ab835dt1(Date)
	 */
	public Date getAb835dt1() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab835dt1;
	}

	/**
	 * @param ab835dt1(Date)
	 */
	public void setAb835dt1(final Date ab835dt1) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab835dt1, ab835dt1)) {
				informeAlteracao(6);
			}
		}
		this.ab835dt1 = ab835dt1;
	}

	/**
	 * @return ab835dt2(Date)
	 */
	public Date getAb835dt2() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab835dt2;
	}

	/**
	 * @param ab835dt2(Date)
	 */
	public void setAb835dt2(final Date ab835dt2) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab835dt2, ab835dt2)) {
				informeAlteracao(7);
			}
		}
		this.ab835dt2 = ab835dt2;
	}

	/**
	 * Valorar Resultset
	 * 
	 * @param resultSet
	 *            ResultSet contendo os dados
	 * @param indice
	 *            indice inicial para leitura do ResultSet
	 * @throws Exception
	 *             Caso ocorra erros de SQL ou configuracao
	 */
	@Override
	public void ormQueryCreate(final IResultSetControl resultSet, final int indice)
			throws Exception {
		// Reads the seven fixed columns from indice onward. With indice 1, the id comes from
		// column 1, ab835dt2 from column 7 and the first custom field from column 8.
		this.ab835id = resultSet.getLong(indice + 0);
		this.ab835versao = resultSet.getInteger(indice + 1);
		this.ab83 = new Ab83(resultSet.getLong(indice + 2), true);
		// Offsets must track propriedades order: offset 2 feeds Ab83 and offset 3 feeds Ab19, so
		// reordering columns without these lines would attach keys to the wrong type.
		this.ab19 = new Ab19(resultSet.getLong(indice + 3), true);
		this.ab835detalhe = resultSet.getString(indice + 4);
		this.ab835dt1 = resultSet.getDate(indice + 5);
		this.ab835dt2 = resultSet.getDate(indice + 6);
		PropriedadeCustom[] propriedadeCustoms = super
				.getCustomFields(getClass());

		// Custom values start right after the seven fixed columns and are read untyped, in
		// getCustomFields order.
		if (propriedadeCustoms != null) {
			for (int i = 0; i < propriedadeCustoms.length; i++) {
				final Object valor = resultSet.getObject(indice + 7 + i,
						MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedadeCustoms[i].getNome(), valor,
						false);
			}
		}
	}

	private void loadLazy() {
		try {
			final EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (instancia == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(instancia);
			// Cleared only after a successful copy, so a failed load leaves the instance lazy and
			// retried on next access.
			isLazy = false;
		} catch (Exception e) {
			// Also catches the not-found exception thrown above, so callers get this message with
			// the original exception as its cause.
			throw new MultitecRuntimeException(
					"Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Duplicar Objeto
	 * 
	 * @param entidade
	 *            entidade a ser duplicada
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The cast throws ClassCastException for other entity types. Both referenced objects and
		// the dates are shared with the source, not copied.
		final Ab835 aux = (Ab835) entidade;
		this.ab835id = aux.ab835id;
		this.ab835versao = aux.ab835versao;
		this.ab83 = aux.ab83;
		this.ab19 = aux.ab19;
		this.ab835detalhe = aux.ab835detalhe;
		this.ab835dt1 = aux.ab835dt1;
		this.ab835dt2 = aux.ab835dt2;

		PropriedadeCustom[] propriedadeCustoms = super
				.getCustomFields(getClass());
		if (propriedadeCustoms != null) {
			for (int i = 0; i < propriedadeCustoms.length; i++) {
				setCustomFieldValue(propriedadeCustoms[i].getNome(),
						aux.getCustomFieldValue(propriedadeCustoms[i].getNome()),
						false);
			}
		}
	}

	/**
	 * @return Vetor de Objeto dos atributos de forma ordenada igual a posicao
	 *         das Propriedades
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so custom values occupy the slots after position 6 when
		// custom fields exist.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb835id();
		valores[1] = getAb835versao();
		// The getters load a lazy instance first, and each foreign key slot holds the referenced
		// id or null.
		valores[2] = getAb83() == null ? null : getAb83().getValorId();
		valores[3] = getAb19() == null ? null : getAb19().getValorId();
		valores[4] = getAb835detalhe();
		// Converted to java.sql.Date from the millisecond value for the database layer, and null
		// stays null.
		valores[5] = getAb835dt1() == null ? null : new java.sql.Date(
				getAb835dt1().getTime());
		valores[6] = getAb835dt2() == null ? null : new java.sql.Date(
				getAb835dt2().getTime());

		PropriedadeCustom[] propriedadeCustoms = super
				.getCustomFields(getClass());
		if (propriedadeCustoms != null) {
			for (int i = 0; i < propriedadeCustoms.length; i++) {
				valores[7 + i] = getCustomFieldValue(propriedadeCustoms[i]
						.getNome());
			}
		}
		return valores;
	}

	/**
	 * @return Coluna que representa o ID ou NULL
	 */
	@Override
	public String getCampoId() {
		return "ab835id";
	}

	/**
	 * @return Retorna o ID do objeto ou NULL se for novo
	 */
	@Override
	public Long getValorId() {
		return ab835id;
	}

	/**
	 * Setar ID
	 */
	@Override
	public void ormSetValorId(final Long id) {
		ab835id = id;
	}


	/**
	 * @return Retorna a coluna que representa a versao (Lock Otimista)
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab835versao";
	}

	/**
	 * Seta uma Versão para o Objeto
	 * 
	 * @param versao
	 *            Valor da Nova Versao
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// Routed through the setter, so a changed version on a record with an id raises change
		// notice 2.
		setAb835versao(versao);
	}

	/**
	 * @return Valor da Versao Atual
	 */
	@Override
	public int ormGetValorVersao() {
		// Unboxes the field directly, without calling loadLazy.
		return ab835versao;
	}

	/**
	 * @return Array de Propriedades do Objeto ORM
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] propriedadeCustomsOrm = super
				.getCustomFields(getClass());
		if (propriedadeCustomsOrm != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	/**
	 * @return Nome da Sequence ou NULL
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * @return Indice do Campo ID, Primeiro Valor apos acesso a base
	 */
	@Override
	public int ormGetIndexId(int i) {
		// The id is the first column, so its index equals the starting offset i.
		return 0 + i;
	}

	/* RELACIONAMENTOS */
	private List<Relacionamento> criaRelacionamentos() {
		// Capacity 2 matches the two joins added below.
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			new Relacionamento();
			final Relacionamento joinMultiEmpresa = new Relacionamento();

			joinMultiEmpresa.setJoinName("ab83");
			joinMultiEmpresa.setEntidadeDoParametro(new Ab83());
			// The first join pairs ab835trab with ab83id on Ab83.
			joinMultiEmpresa.setColunaObjeto("ab835trab");
			joinMultiEmpresa.setColunaParametro("ab83id");
			joinMultiEmpresa.setMetodo(getClass().getMethod(
					"setAb83", Ab83Base.class));
			lista.add(joinMultiEmpresa);

			final Relacionamento joinDepartamento = new Relacionamento();

			joinDepartamento.setJoinName("ab19");
			joinDepartamento.setEntidadeDoParametro(new Ab19());
			// The second join pairs ab835tipo with ab19id on Ab19. Its join name is ab19, so
			// lookups by the column name ab835tipo do not find it.
			joinDepartamento.setColunaObjeto("ab835tipo");
			joinDepartamento.setColunaParametro("ab19id");
			// Resolves the public setAb19(Ab19Base) by reflection. Any lookup failure aborts the
			// whole list with a RuntimeException.
			joinDepartamento.setMetodo(getClass().getMethod(
					"setAb19", Ab19Base.class));
			lista.add(joinDepartamento);

			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException(
					"Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Relacionamentos ForeignKey
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		return joins;
	}

	/**
	 * Lista de Objetos ForeignKeys no sentido oposto
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Null, not an empty list, since no reverse-direction collections exist for this entity.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String colunaNome)
			throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Case-insensitive, so AB19 matches. The method returns null when no join name
			// matches.
			if (rel.getJoinName().equalsIgnoreCase(colunaNome)) {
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
		// A fresh list on each call, filtered by isCascadeJoin from the cached joins.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin())
				relacionamentos.add(rel);
		}
		return relacionamentos;
	}

	/**
	 * Comparacao de Objetos
	 * 
	 * @param obj
	 *            Objeto a ser comparado
	 * @return TRUE = Se for o mesmo objeto ou FALSE = Caso contrario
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

		return false;
	}

	/**
	 * HashCode herdado da superclasse
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		return super.hashCode();
	}

	/**
	 * @return Valor das Propriedades
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		final StringBuilder sb = new StringBuilder();
		// Uses the converted values, so both foreign key columns print as ids.
		final Object[] valores = ormGetValores();
		int indice = 0;
		// Walks only the seven fixed properties, so custom field values are not printed.
		for (PropriedadeVO propriedade : propriedades) {
			if (indice != 0) {
				sb.append(";");
			}

			sb.append(propriedade.getNome()).append("=").append(valores[indice]);

			indice++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

	}
}

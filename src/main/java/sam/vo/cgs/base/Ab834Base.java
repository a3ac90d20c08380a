/*
 * Maps one database row with ten fixed columns, plus any custom fields, onto an entity.
 * ormQueryCreate reads the columns and ormGetValores writes them back, both in the order of
 * propriedades. An instance built with lazy set holds only its id. It stays that way until a
 * getter other than getAb834id, a setter, equals, hashCode or toString calls loadLazy, which
 * fetches the stored row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Setters report changed values to informeAlteracao only once an id exists. The one foreign key,
 * ab834trab, is held as an Ab83 object and described by a Relacionamento built on first request.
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
import cadastro.Ab83;
import cadastro.Ab834;

public abstract class Ab834Base extends EntidadeMultitec {

	/**
	 * ORM
	 **/
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab834id", Types.BIGINT),
		new PropriedadeVO("ab834versao", Types.INTEGER),
		new PropriedadeVO("ab834trab", Types.BIGINT),
		new PropriedadeVO("ab834dti", Types.DATE),
		new PropriedadeVO("ab834dtf", Types.DATE),
		new PropriedadeVO("ab834nit", Types.VARCHAR),
		new PropriedadeVO("ab834registro", Types.VARCHAR),
		new PropriedadeVO("ab834nome", Types.VARCHAR),
		new PropriedadeVO("ab834resp", Types.INTEGER),
		new PropriedadeVO("ab834uf", Types.VARCHAR)};

	/**
	 * Built by criaRelacionamentos on the first call to ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, then reused by this instance for
	 * all later calls.
	 */
	private List<Relacionamento> joins;

	/** Atributos **/
	protected Long ab834id;
	protected Integer ab834versao;
	/**
	 * Holds the referenced record as an object, while the ab834trab column in propriedades carries
	 * only its id, which ormGetValores extracts with getValorId.
	 */
	protected Ab83 ab83;
	protected Date ab834dti;
	protected Date ab834dtf;
	protected String ab834nit;
	protected String ab834registro;
	protected String ab834nome;
	protected Integer ab834resp;
	protected String ab834uf;
	/** Construtor **/
	public Ab834Base(Long ab834id, boolean lazy) {
		super(lazy);
		// The id is stored first because loadLazy finds the row by getValorId. A null id marks a
		// record without an id, for which the setters raise no change notices. The version starts
		// at 1 and is replaced when ormQueryCreate or ormDuplicarLazy fills the fields from a row.
		this.ab834id = ab834id;
		this.ab834versao = 1;

	}


	/** MetodosGet **/

	/**
	 * @return ab834id(Long)
	 */
	public Long getAb834id() {
		// Returns the field without loadLazy, since the id is known from construction and is
		// exactly what loadLazy needs to locate the row.
		return this.ab834id;
	}

	/**
	 * @param ab834id(Long)
	 */
	public void setAb834id(final Long ab834id) {
		// Changes the id with no load and no change notice. Changing it on a still-lazy instance
		// makes the next loadLazy fetch the row with the new id.
		this.ab834id = ab834id;
	}

	/**
	 * @return ab834versao(Integer)
	 */
	public Integer getAb834versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834versao;
	}

	/**
	 * @param ab834versao(Integer)
	 */
	public void setAb834versao(final Integer ab834versao) {
		// Loading first matters because ormDuplicarLazy overwrites every field. A value set on a
		// still-lazy instance would be lost at the next read, and the comparison below would be
		// made against the unloaded field rather than the stored value.
		if (isLazy()) {
			loadLazy();
		}
		// A notice is raised only when the record has an id and isEquals finds the old and new
		// values different, so setting the same value again reports nothing.
		if (getValorId() != null) {
			if (!isEquals(this.ab834versao, ab834versao)) {
				// The number passed is the column's position in propriedades plus one. ab834versao
				// sits at position 1 and passes 2, and the later setters follow the same rule up
				// to 10 for ab834uf.
				informeAlteracao(2);
			}
		}
		this.ab834versao = ab834versao;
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
		// The parameter type Ab83Base is the exact signature criaRelacionamentos looks up by
		// reflection. The cast throws ClassCastException for an Ab83Base that is not an Ab83.
		this.ab83 = (Ab83) ab83;
	}

	/**
	 * @return ab834dti(Date)
	 */
	public Date getAb834dti() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834dti;
	}

	/**
	 * @param ab834dti(Date)
	 */
	public void setAb834dti(final Date ab834dti) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834dti, ab834dti)) {
				informeAlteracao(4);
			}
		}
		this.ab834dti = ab834dti;
	}

	/**
	 * @return ab834dtf(Date)
	 */
	public Date getAb834dtf() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834dtf;
	}

	/**
	 * @param ab834dtf(Date)
	 */
	public void setAb834dtf(final Date ab834dtf) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834dtf, ab834dtf)) {
				informeAlteracao(5);
			}
		}
		this.ab834dtf = ab834dtf;
	}

	/**
	 * @return ab834nit(String)
	 */
	public String getAb834nit() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834nit;
	}

	/**
	 * @param ab834nit(String)
	 */
	public void setAb834nit(final String ab834nit) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834nit, ab834nit)) {
				informeAlteracao(6);
			}
		}
		this.ab834nit = ab834nit;
	}

	/**
	 * @return ab834registro(String)
	 */
	public String getAb834registro() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834registro;
	}

	/**
	 * @param ab834registro(String)
	 */
	public void setAb834registro(final String ab834registro) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834registro, ab834registro)) {
				informeAlteracao(7);
			}
		}
		this.ab834registro = ab834registro;
	}

	/**
	 * @return ab834nome(String)
	 */
	public String getAb834nome() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834nome;
	}

	/**
	 * @param ab834nome(String)
	 */
	public void setAb834nome(final String ab834nome) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834nome, ab834nome)) {
				informeAlteracao(8);
			}
		}
		this.ab834nome = ab834nome;
	}

	/**
	 * @return ab834resp(Integer)
	 */
	public Integer getAb834resp() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834resp;
	}

	/**
	 * @param ab834resp(Integer)
	 */
	public void setAb834resp(final Integer ab834resp) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834resp, ab834resp)) {
				informeAlteracao(9);
			}
		}
		this.ab834resp = ab834resp;
	}

	/**
	 * @return ab834uf(String)
	 */
	public String getAb834uf() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab834uf;
	}

	/**
	 * @param ab834uf(String)
	 */
	public void setAb834uf(final String ab834uf) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab834uf, ab834uf)) {
				informeAlteracao(10);
			}
		}
		this.ab834uf = ab834uf;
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
		// Reads the ten fixed columns from indice onward in propriedades order. With indice 1, the
		// id comes from column 1, ab834uf from column 10 and the first custom field from column
		// 11.
		this.ab834id = resultSet.getLong(indice + 0);
		this.ab834versao = resultSet.getInteger(indice + 1);
		// Only the key value of ab834trab is read here, and the Ab83 is constructed from that key
		// with the flag true.
		this.ab83 = new Ab83(resultSet.getLong(indice + 2), true);
		this.ab834dti = resultSet.getDate(indice + 3);
		this.ab834dtf = resultSet.getDate(indice + 4);
		this.ab834nit = resultSet.getString(indice + 5);
		this.ab834registro = resultSet.getString(indice + 6);
		this.ab834nome = resultSet.getString(indice + 7);
		this.ab834resp = resultSet.getInteger(indice + 8);
		this.ab834uf = resultSet.getString(indice + 9);
		PropriedadeCustom[] propriedadeCustoms = super
				.getCustomFields(getClass());

		// Custom fields for the runtime class are read untyped from the columns after the fixed
		// ten, in the array order getCustomFields returns. None are read when it returns null.
		if (propriedadeCustoms != null) {
			for (int i = 0; i < propriedadeCustoms.length; i++) {
				final Object valor = resultSet.getObject(indice + 10 + i,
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
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			// The not-found exception thrown inside the try is caught here too and rewrapped, so
			// callers get this message with the original exception as its cause.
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
		// The cast throws ClassCastException for any entity that is not an Ab834. The Ab83
		// reference and the Date objects are shared with the source rather than copied.
		final Ab834 aux = (Ab834) entidade;
		this.ab834id = aux.ab834id;
		this.ab834versao = aux.ab834versao;
		this.ab83 = aux.ab83;
		this.ab834dti = aux.ab834dti;
		this.ab834dtf = aux.ab834dtf;
		this.ab834nit = aux.ab834nit;
		this.ab834registro = aux.ab834registro;
		this.ab834nome = aux.ab834nome;
		this.ab834resp = aux.ab834resp;
		this.ab834uf = aux.ab834uf;

		PropriedadeCustom[] propriedadeCustoms = super
				.getCustomFields(getClass());
		if (propriedadeCustoms != null) {
			for (int i = 0; i < propriedadeCustoms.length; i++) {
				// Custom field values are taken by name from the source, with the same false flag
				// that ormQueryCreate passes.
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
		// Sized from ormGetPropriedades, which returns the grouped array when custom fields exist,
		// so custom values fill the slots after position 9, in getCustomFields order.
		Object[] valores = new Object[ormGetPropriedades().length];
		// Using the getters rather than the fields triggers loadLazy, so a lazy instance yields
		// its stored values.
		valores[0] = getAb834id();
		valores[1] = getAb834versao();
		// The foreign key slot receives the referenced record's id, or null when no Ab83 is set.
		valores[2] = getAb83() == null ? null : getAb83().getValorId();
		// Dates are rebuilt as java.sql.Date from their millisecond value, and null stays null.
		valores[3] = getAb834dti() == null ? null : new java.sql.Date(
				getAb834dti().getTime());
		valores[4] = getAb834dtf() == null ? null : new java.sql.Date(
				getAb834dtf().getTime());
		valores[5] = getAb834nit();
		valores[6] = getAb834registro();
		valores[7] = getAb834nome();
		valores[8] = getAb834resp();
		valores[9] = getAb834uf();

		PropriedadeCustom[] propriedadeCustoms = super
				.getCustomFields(getClass());
		if (propriedadeCustoms != null) {
			for (int i = 0; i < propriedadeCustoms.length; i++) {
				valores[10 + i] = getCustomFieldValue(propriedadeCustoms[i]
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
		return "ab834id";
	}

	/**
	 * @return Retorna o ID do objeto ou NULL se for novo
	 */
	@Override
	public Long getValorId() {
		return ab834id;
	}

	/**
	 * Setar ID
	 */
	@Override
	public void ormSetValorId(final Long id) {
		ab834id = id;
	}


	/**
	 * @return Retorna a coluna que representa a versao (Lock Otimista)
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab834versao";
	}

	/**
	 * Seta uma Versão para o Objeto
	 * 
	 * @param versao
	 *            Valor da Nova Versao
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a record with an id a changed version also loads a lazy
		// instance and raises change notice 2.
		setAb834versao(versao);
	}

	/**
	 * @return Valor da Versao Atual
	 */
	@Override
	public int ormGetValorVersao() {
		// Reads and unboxes the field directly, without the loadLazy call that getAb834versao
		// makes.
		return ab834versao;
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
		// The id is the first column, so its index is simply the starting offset i.
		return 0 + i;
	}

	/* RELACIONAMENTOS */
	private List<Relacionamento> criaRelacionamentos() {
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			new Relacionamento();
			final Relacionamento joinMultiEmpresa = new Relacionamento();

			joinMultiEmpresa.setJoinName("ab83");
			joinMultiEmpresa.setEntidadeDoParametro(new Ab83());
			// Pairs this entity's ab834trab column with ab83id on Ab83. The join name ab83 is the
			// key that ormGetRelacionamentoByName matches.
			joinMultiEmpresa.setColunaObjeto("ab834trab");
			joinMultiEmpresa.setColunaParametro("ab83id");
			// getMethod finds the public setAb83(Ab83Base) on the runtime class. If that signature
			// changes, the lookup throws and the whole list fails with a RuntimeException.
			joinMultiEmpresa.setMetodo(getClass().getMethod(
					"setAb83", Ab83Base.class));
			lista.add(joinMultiEmpresa);

			// Wrapped as unmodifiable because the same list is cached in joins and handed to every
			// caller.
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
		// No reverse-direction collections are provided, and the result is null rather than an
		// empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String colunaNome)
			throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// The match ignores case, so AB83 finds the join. A name with no match returns null.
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
		// Builds a new list on each call, holding only the joins whose isCascadeJoin is true.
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
		// Values come from ormGetValores, so ab834trab shows the Ab83 id, giving output such as
		// ab834id=5;ab834versao=1;ab834trab=7.
		final Object[] valores = ormGetValores();
		int indice = 0;
		// Only the ten fixed properties are walked, so custom field values present in valores are
		// left out of the string.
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

/*
 * Maps a table row onto a persistence entity: an id, a version, a text column and two references
 * to Aa65 records. ormQueryCreate fills fields from a result set, and ormGetValores returns them
 * in the same order as propriedades. Custom fields come after the five fixed columns in both. A
 * lazily built instance keeps only its id until an accessor, equals, hashCode or toString runs
 * loadLazy, which copies in the stored row. The natural key is the empresa reference id plus
 * aa652tabela.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa652;

public abstract class Aa652Base extends EntidadeMultitec {

	/**
	 * Join descriptors, created on first use and cached on this instance.
	 */
	private List<Relacionamento> joins;

	//Nome dos Campos da Tabela
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa652id", Types.BIGINT),
		new PropriedadeVO("aa652versao", Types.INTEGER),
		new PropriedadeVO("aa652empresa", Types.BIGINT),
		new PropriedadeVO("aa652tabela", Types.VARCHAR),
		new PropriedadeVO("aa652ec", Types.BIGINT)
	};

	//Atributos
	protected Long aa652id;
	/**
	 * The constructor sets the version to 1.
	 */
	protected Integer aa652versao;
	/**
	 * Holds an Aa65 whose id comes from the aa652empresa column.
	 */
	protected Aa65 aa65ByAa652empresa;
	protected String aa652tabela;
	protected Aa65 aa65ByAa652ec;


	/**
	 * When lazy is true, only the id is known until loadLazy runs.
	 */
	public Aa652Base(Long id, boolean lazy) {
		super(lazy);
		this.aa652id = id;
		this.aa652versao = 1;
	}

	/**
	 * The id accessors skip loadLazy, because loadLazy reads the id through getValorId.
	 */
	public Long getAa652id() {
		return aa652id;
	}
	public void setAa652id(Long aa652id) {
		this.aa652id = aa652id;
	}

	/**
	 * Every getter below first loads the full row when the instance is lazy.
	 */
	public Integer getAa652versao() {
		if (isLazy())
			loadLazy();
		return aa652versao;
	}
	public void setAa652versao(Integer aa652versao) {
		if (isLazy())
			loadLazy();
		// Reported only for records that already have an id, using the column's 1-based position:
		// version 2, empresa 3, tabela 4, ec 5.
		if (getValorId() != null && !isEquals(this.aa652versao, aa652versao))
			informeAlteracao(2);
		this.aa652versao = aa652versao;
	}

	public Aa65 getAa65ByAa652empresa() {
		if (isLazy())
			loadLazy();
		return aa65ByAa652empresa;
	}
	/**
	 * The parameter type Aa65Base must stay as it is: criaRelacionamentos finds this setter by
	 * that type.
	 */
	public void setAa65ByAa652empresa(Aa65Base aa65ByAa652empresa) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65ByAa652empresa, aa65ByAa652empresa))
			informeAlteracao(3);
		this.aa65ByAa652empresa = (Aa65)aa65ByAa652empresa;
	}

	public String getAa652tabela() {
		if (isLazy())
			loadLazy();
		return aa652tabela;
	}
	public void setAa652tabela(String aa652tabela) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa652tabela, aa652tabela))
			informeAlteracao(4);
		this.aa652tabela = aa652tabela;
	}

	public Aa65 getAa65ByAa652ec() {
		if (isLazy())
			loadLazy();
		return aa65ByAa652ec;
	}
	public void setAa65ByAa652ec(Aa65Base aa65ByAa652ec) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65ByAa652ec, aa65ByAa652ec))
			informeAlteracao(5);
		this.aa65ByAa652ec = (Aa65)aa65ByAa652ec;
	}

	/*
	* Recebe os valores do select para montar os objetos.
	*/
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int index) throws Exception {

		// Reads five consecutive columns from index. With index 1, the id is 1, version 2, empresa
		// 3, tabela 4, ec 5, and custom fields start at 6.
		this.aa652id = resultSet.getLong(index + 0);
		this.aa652versao = resultSet.getInteger(index + 1);
		// Each reference becomes a lazy Aa65 stub holding just the id.
		this.aa65ByAa652empresa = new Aa65(resultSet.getLong(index + 2), true);
		this.aa652tabela = resultSet.getString(index + 3);
		this.aa65ByAa652ec = new Aa65(resultSet.getLong(index + 4), true);

		// Custom field values are read in getCustomFields order, right after the fixed columns.
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			for (int i=0;i<cfs.length;i++)
				setCustomFieldValue(cfs[i].getNome(), resultSet.getObject(index + 5 + i, MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Loads the full row by id and copies it in. Every exception, including a row not found, is
	 * rethrown wrapped in a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
			
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			
			ormDuplicarLazy(entidade);
			// Cleared only after a successful copy, so a failed load can be retried on the next
			// access.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The loaded entity must be an Aa652. Its Aa65 objects are shared, not copied.
		Aa652 lazy = (Aa652)entidade;
		
		this.aa652id = lazy.aa652id;
		this.aa652versao = lazy.aa652versao;
		this.aa65ByAa652empresa = lazy.aa65ByAa652empresa;
		this.aa652tabela = lazy.aa652tabela;
		this.aa65ByAa652ec = lazy.aa65ByAa652ec;
  
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			for (int i=0;i<cfs.length;i++)
				setCustomFieldValue(cfs[i].getNome(), lazy.getCustomFieldValue(cfs[i].getNome()), false);
	}

	/**
	* Retorna os valores na ordem das propriedades da estrutura.
	*/
	@Override
	public Object[] ormGetValores() {

		// Sized from ormGetPropriedades so custom fields fit after the fixed values.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = getAa652id();
		values[1] = getAa652versao();
		// A reference is written as its record's id, or null when unset.
		values[2] = getAa65ByAa652empresa() == null ? null : getAa65ByAa652empresa().getValorId();
		values[3] = getAa652tabela();
		values[4] = getAa65ByAa652ec() == null ? null : getAa65ByAa652ec().getValorId();

		// Custom values go at 5 + i, matching where ormQueryCreate reads them.
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			for (int i=0;i<cfs.length;i++)
				values[5 + i] = getCustomFieldValue(cfs[i].getNome());
		return values;
	}

	//Retorna o nome do campo Identity
	@Override
	public String getCampoId() {
		return "aa652id";
	}

	//Retorna o valor do campo Identity
	@Override
	public Long getValorId() {
		return this.aa652id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.aa652id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa652versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Routed through the setter so the version change is reported like any other column.
		setAa652versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa652versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Returns the criaPropriedadesAgrupadas result when custom fields exist, and the base
		// array otherwise.
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int fieldId) {
		// A field number is used directly as the value index.
		return 0 + fieldId;
	}	

	/**
	 * Builds two joins to Aa65, each linking a local column to aa65id and carrying the setter that
	 * stores the joined record.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> temp = new ArrayList<Relacionamento>(2); 
		try {
			Relacionamento join;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65ByAa652empresa");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("aa652empresa");
			join.setColunaParametro("aa65id");
			// A missing or renamed setter makes getMethod throw, which surfaces as a
			// RuntimeException.
			join.setMetodo(getClass().getMethod("setAa65ByAa652empresa", Aa65Base.class));
			temp.add(join);
			join = new Relacionamento();
			join.setJoinName("aa65ByAa652ec");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("aa652ec");
			join.setColunaParametro("aa65id");
			join.setMetodo(getClass().getMethod("setAa65ByAa652ec", Aa65Base.class));
			temp.add(join);
			// The cached list is shared with every caller, so it is made unmodifiable.
			return Collections.unmodifiableList(temp);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Created on the first call and reused afterwards.
		if (joins == null)
			joins = criaRelacionamentos();
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();

		for (Relacionamento join : joins) {
			// Matching ignores case; when no join matches, null is returned.
			if (join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// Returns a new list on each call, holding only the cascade joins.
		List<Relacionamento> temp = new ArrayList<Relacionamento>(); 

		for (Relacionamento join : joins) {
			if (join.isCascadeJoin())
				temp.add(join);
		}
		return temp;
	}

	/**
	 * Verifica se o objeto e igual a este atraves do conteudo das chaves naturais.
	 */
	@Override
	public boolean equals(Object obj) {
		// The natural key is the empresa reference id plus aa652tabela; aa652id and the ec
		// reference are not compared.
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		final Aa652 other = (Aa652 )obj;

		//Verifica a chave natural: aa65ByAa652empresa
		if (this.aa65ByAa652empresa == null) {
			if (other.getAa65ByAa652empresa() != null)
				return false;
		} else {
			if (other.getAa65ByAa652empresa() == null)
				return false;
	
			// A null reference id equals only another null reference id.
			if (this.aa65ByAa652empresa.getValorId() == null) {
				if (other.getAa65ByAa652empresa().getValorId() != null)
					return false;
			} else
				if (!this.aa65ByAa652empresa.getValorId().equals(other.getAa65ByAa652empresa().getValorId()))
					return false;
		}
		//Verifica a chave natural: aa652tabela
		if (this.aa652tabela == null) {
			if (other.getAa652tabela() != null)
				return false;
		} else
			if (!this.aa652tabela.equals(other.getAa652tabela()))
				return false;
		return true;
	}

	/**
	* Gera um Hash Code com as chaves naturais do objeto.
	*/
	@Override
	public int hashCode() {

		if (isLazy())
			loadLazy();

		StringBuffer sb = new StringBuffer("");
		// Concatenates the empresa id and tabela so equal keys hash alike; empresa 12 with tabela
		// "AB" hashes the string "12AB".
		sb.append(aa65ByAa652empresa == null ? "" : aa65ByAa652empresa.getValorId() == null ? "" : aa65ByAa652empresa.getValorId());
		sb.append(aa652tabela == null ? "" : aa652tabela);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {

		if (isLazy())
			loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		
		// Iterates only the base propriedades, so custom fields are not printed; values are joined
		// as name=value pairs separated by semicolons.
		for (PropriedadeVO propriedade : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(propriedade.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
}

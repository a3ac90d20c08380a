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
import sam.vo.cadastro.Aa42;

/**
 * Base entity for table aa42, mapping its five columns in the order of the propriedades array;
 * that order must match the read positions in ormQueryCreate and the write positions in
 * ormGetValores.
 */
public abstract class Aa42Base extends EntidadeMultitec {

	// CADASTRE ABAIXO O VETOR DE PROPRIEDADES JDBC
	PropriedadeVO propriedades[] = { new PropriedadeVO("aa42id", Types.BIGINT),
				new PropriedadeVO("aa42versao", Types.INTEGER),
				new PropriedadeVO("aa42tabela", Types.VARCHAR),
				new PropriedadeVO("aa42codigo", Types.VARCHAR),
				new PropriedadeVO("aa42descr", Types.VARCHAR),
	};
	// DECLARAÇÃO DE VARIAVEIS

	/**
	 * Id
	 */
	protected Long aa42id;

	/**
	 * Controle de versão - Campo definido como <code>lock optimistic</code>
	 */
	protected Integer aa42versao;

	/**
	 * Nome da Tabela de Banco de Dados
	 */
	protected String aa42tabela;

	/**
	 * Código do registro
	 */
	protected String aa42codigo;

	/**
	 * Descrição
	 */
	protected String aa42descr;

	private List <Relacionamento> joins;

	/**
	 * Construtor
	 */
	public Aa42Base(Long aa42id, boolean isLazy) {
		// A lazy instance holds only its id; every getter and setter except those of the id loads
		// the row from the database on first use.
		super(isLazy); // Controle interno
		this.aa42id = aa42id;
		this.aa42versao = 1;
	}

	/**
	 * Getter - Id
	 */
	public Long getAa42id() {
		return aa42id;
	}

	/**
	 * Setter - Id
	 */
	public void setAa42id(Long aa42id) {
		this.aa42id = aa42id;
	}
	/**
	 * Getter - Controle de versão. Campo definio como <code>lock optimistic</code>
	 */
	public Integer getAa42versao() {
		if (isLazy()) loadLazy();
		return aa42versao;
	}

	/**
	 * Setter - Controle de versão. Campo definio como <code>lock optimistic</code>
	 */
	public void setAa42versao(Integer aa42versao) {
		if (isLazy()) loadLazy();
		// The change index passed to informeAlteracao is the field's position in propriedades
		// (versao is 2); changes are reported only once the record has an id and the value
		// differs.
		if (getValorId() != null && !isEquals(this.aa42versao, aa42versao)) this.informeAlteracao(2);
		this.aa42versao = aa42versao;
	}
	/**
	 * Getter - Nome da Tabela de Banco de Dados
	 */
	public String getAa42tabela() {
		if (isLazy()) loadLazy();
		return aa42tabela;
	}

	/**
	 * Setter - Nome da Tabela de Banco de Dados
	 */
	public void setAa42tabela(String aa42tabela) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa42tabela, aa42tabela)) this.informeAlteracao(3);
		this.aa42tabela = aa42tabela;
	}
	/**
	 * Getter - Código do registro
	 */
	public String getAa42codigo() {
		if (isLazy()) loadLazy();
		return aa42codigo;
	}

	/**
	 * Setter - Código do registro
	 */
	public void setAa42codigo(String aa42codigo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa42codigo, aa42codigo)) this.informeAlteracao(4);
		this.aa42codigo = aa42codigo;
	}
	/**
	 * Getter - Descrição
	 */
	public String getAa42descr() {
		if (isLazy()) loadLazy();
		return aa42descr;
	}

	/**
	 * Setter - Descrição
	 */
	public void setAa42descr(String aa42descr) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa42descr, aa42descr)) this.informeAlteracao(5);
		this.aa42descr = aa42descr;
	}

	/**
	 * IMPLEMENTAR CASO SEJA NECESSARIO EXECUTAR VALIDAÇÕES PREVIAS AO SALVAR
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * METODO UTILIZADO PARA CRIAR O BEAN A PARTIR DO PROCESSAMENTO DE UM REGISTRO
	 * RETORNADO POR UMA SQL.
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int initColuna) throws Exception {
		// Columns are read at initColuna plus the field's position, so a query joining several
		// entities can pass the offset at which this one starts.
		aa42id = rs.getLong(initColuna+0);
		aa42versao = rs.getInteger(initColuna+1);
		aa42tabela = rs.getString(initColuna+2);
		aa42codigo = rs.getString(initColuna+3);
		aa42descr = rs.getString(initColuna+4);
		// Carrega os campos customizados.
		PropriedadeCustom propriedadesCustom[] = super.getCustomFields(getClass());
		if (propriedadesCustom != null) {
			for (int i=0; i<propriedadesCustom.length; i++) {
				// Custom fields follow the five fixed columns; with two custom fields they are
				// read at initColuna+5 and initColuna+6.
				super.setCustomFieldValue(propriedadesCustom[i].getNome(), rs.getObject(initColuna+5+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Loads the stored row by id and copies it in. Both a missing row and any other failure end as
	 * a MultitecRuntimeException, and isLazy stays true so a later call retries.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec tabBase = dao.getInstancia(getClass(), getValorId());
			if (tabBase == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(tabBase);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
			Aa42 tabBase = (Aa42)obj;
			aa42id = tabBase.aa42id;
			aa42versao = tabBase.aa42versao;
			aa42tabela = tabBase.aa42tabela;
			aa42codigo = tabBase.aa42codigo;
			aa42descr = tabBase.aa42descr;
			// Carrega os campos customizados.
			PropriedadeCustom propriedadesCustom[] = super.getCustomFields(getClass());
			if (propriedadesCustom != null) {
				for (int i=0; i<propriedadesCustom.length; i++) {
					super.setCustomFieldValue(propriedadesCustom[i].getNome(), tabBase.getCustomFieldValue(propriedadesCustom[i].getNome()),false);
				}
			}
}
	@Override
	public Object[] ormGetValores() {
			// The array is sized from ormGetPropriedades, so it has room for the custom fields
			// counted there as well as the five fixed ones.
			Object obj[] = new Object[ormGetPropriedades().length];
			// The getters are used here, so a lazy instance is loaded before its values are
			// collected.
			obj[0] = getAa42id();
			obj[1] = getAa42versao();
			obj[2] = getAa42tabela();
			obj[3] = getAa42codigo();
			obj[4] = getAa42descr();
			// Carrega os campos customizados.
			PropriedadeCustom propriedadesCustom[] = super.getCustomFields(getClass());
			if (propriedadesCustom != null) {
				for (int i=0; i<propriedadesCustom.length; i++) {
					obj[5+i] = getCustomFieldValue(propriedadesCustom[i].getNome());
				}
			}
			return obj;
	}

	/**
	 * Retorna o nome do campo correspondente a coluna ID da tabela. Todas as tabelas devem possuir
	 * uma coluna ID.
	 */
	@Override
	public String getCampoId() { 
		return "aa42id"; }
	
	/**
	 * Retorna o valor do campo correspondente a PRIMARY KEY. Todas as tabelas devem possuir
	 * uma coluna ID.
	 */
	@Override
	public Long getValorId() { 
		return aa42id; }
	
	/**
	 * Define o valor para o campo correspondente a PRIMARY KEY. Todas as tabelas devem possuir
	 * uma coluna ID.
	 */
	@Override
	public void ormSetValorId(Long id) { 
		this.aa42id = id; }

	/**
	 * METODO UTILIZADO PARA RETORNAR O NOME DO CAMPO CONTROLE DE VERSAO.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "aa42versao";
	}
	
	/**
	 * METODO UTILIZADO PARA DEFINIR O VALOR DO CAMPO DE LOCK.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setAa42versao(versao);
	}
	/**
	 * METODO UTILIZADO PARA RETORNAR O VALOR DO CAMPO CONTROLE DE VERSAO.
	 */
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly; a null version makes the unboxing to int throw
		// NullPointerException.
		return aa42versao;
	}

	/**
	 * IMPLEMENTAR AQUI A RELAÇÃO DE COLUNAS <BR> 
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the base columns are combined with them; otherwise the fixed
		// array is returned as is.
		if (super.getCustomFields(getClass()) != null) //Devido aos grupos.
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	
	/**
	 * METODO DEFINIDO PARA RETORNAR O NOME DA SEQUENCE UTILIZADA.
	 */
	@Override
	public String ormGetSequenceName () {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int initColuna) {
		return initColuna+0;
	}

	
	private List <Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(0);
	try {
		// This entity has no relationships, so the list is empty and cannot be modified.
		return Collections.unmodifiableList(joins);
	} catch (Exception e) {
		throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	}
	}

	// OPERAÇÕES DE MULTIPLOS RELACIONAMENTOS ========================================================================================
	
	/**
	 * Este método retorna todos os relacionamentos existentes na entidade.
	 */
	@Override
	public List <Relacionamento> ormGetAllRelacionamentos() {
		// Built once per instance and cached; it is not synchronized, so two threads may each
		// build the list.
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Registros filhos a salvar em cascata; esta entidade não possui.
	 */
	@Override
	public List <Collection> ormGetRegistrosCascade() { 
		return null; }
	
	/**
	 * Este método retorna um relacionamento específico.
	 * @param joinName Nome do relacionamento.
	 * @throws Exception Exceção informando que ocorreu erro ao recuperar a lista de relacionamentos.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento jo : joins) {
			// Names match without regard to case; null is returned when none matches.
			if (jo.getJoinName().equalsIgnoreCase(joinName))
				return jo;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento jo : joins) {
			if (jo.isCascadeJoin() )
				cascades.add(jo);
		}
		return cascades;
	}

	/**
	 * Equality is by aa42tabela and aa42codigo only, not by id or version, so two rows with the
	 * same table and code are equal.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
	
		// Only this side is loaded here; the other object loads itself through its getters.
		if (isLazy()) loadLazy();
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;
		final Aa42 other = (Aa42) o;
		if (aa42tabela == null) {
			if (other.getAa42tabela() != null )
				return false;
		} else if (!aa42tabela.equals(other.getAa42tabela()))
			return false;
		if (aa42codigo == null) {
			if (other.getAa42codigo() != null )
				return false;
		} else if (!aa42codigo.equals(other.getAa42codigo()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Built from the same two fields as equals, so equal objects always hash the same. A null
		// field counts as empty, so tabela "ab" with code "c" hashes like "a" with "bc".
		StringBuffer chave = new StringBuffer("");
		chave.append((aa42tabela == null) ? "" : aa42tabela);
		chave.append((aa42codigo == null) ? "" : aa42codigo);
		return chave.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int index = 0;
		StringBuilder toString = new StringBuilder();
		Object obj[] = ormGetValores();
		// Iterates the fixed array only, so custom fields never appear in the text.
		for (PropriedadeVO prop : propriedades) {
			if (index != 0)
				toString.append(";");
			toString.append(prop.getNome()).append("=").append(obj[index]);
			index++;
		}
		return toString.toString();
	}

}

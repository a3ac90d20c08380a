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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa43;

/**
 * Base entity for table aa43, linking a user (column aa43user) to a row of another table by table
 * name and record id. Column order in propriedades must match ormQueryCreate and ormGetValores.
 */
public abstract class Aa43Base extends EntidadeMultitec {

	// CADASTRE ABAIXO O VETOR DE PROPRIEDADES JDBC
	PropriedadeVO propriedades[] = { new PropriedadeVO("aa43id", Types.BIGINT),
				new PropriedadeVO("aa43versao", Types.INTEGER),
				new PropriedadeVO("aa43user", Types.BIGINT),
				new PropriedadeVO("aa43tabela", Types.VARCHAR),
				new PropriedadeVO("aa43registro", Types.BIGINT),
	};
	// DECLARAÇÃO DE VARIAVEIS

	/**
	 * Id
	 */
	protected Long aa43id;

	/**
	 * Versão. Campo definio como <code>lock optimistic</code>
	 */
	protected Integer aa43versao;

	/**
	 * Usuário ao qual está relacionado o registro (coluna aa43user).
	 */
	protected Aa30 aa30;

	/**
	 * Nome da tabela do registro relacioado.
	 */
	protected String aa43tabela;

	/**
	 * ID do registro.
	 */
	protected Long aa43registro;

	private List <Relacionamento> joins;

	/**
	 * Construtor
	 */
	public Aa43Base(Long aa43id, boolean isLazy) {
		// A lazy instance holds only its id; every getter and setter except those of the id loads
		// the row from the database on first use.
		super(isLazy); // Controle interno
		this.aa43id = aa43id;
		this.aa43versao = 1;
	}

	/**
	 * Getter - Id
	 */
	public Long getAa43id() {
		return aa43id;
	}

	/**
	 * Setter - Id
	 */
	public void setAa43id(Long aa43id) {
		this.aa43id = aa43id;
	}
	/**
	 * Getter - Versão. Campo definio como <code>lock optimistic</code>
	 */
	public Integer getAa43versao() {
		if (isLazy()) loadLazy();
		return aa43versao;
	}

	/**
	 * Setter - Versão. Campo definio como <code>lock optimistic</code>
	 */
	public void setAa43versao(Integer aa43versao) {
		if (isLazy()) loadLazy();
		// The change index passed to informeAlteracao is the field's position in propriedades;
		// aa30 sits at 2 and reports 3.
		if (getValorId() != null && !isEquals(this.aa43versao, aa43versao)) this.informeAlteracao(2);
		this.aa43versao = aa43versao;
	}
	/**
	 * Getter - Usuário relacionado.
	 */
	public Aa30 getAa30() {
		if (isLazy()) loadLazy();
		return aa30;
	}

	/**
	 * Setter - Usuário relacionado.
	 */
	public void setAa30(Aa30Base aa30) {
		if (isLazy()) loadLazy();
		// Changes are reported only once the record has an id and the value differs.
		if (getValorId() != null && !isEquals(this.aa30, aa30)) this.informeAlteracao(3);
		this.aa30 = (Aa30)aa30;
	}
	/**
	 * Getter - Nome da tabela do registro relacioado.
	 */
	public String getAa43tabela() {
		if (isLazy()) loadLazy();
		return aa43tabela;
	}

	/**
	 * Setter - Nome da tabela do registro relacioado.
	 */
	public void setAa43tabela(String aa43tabela) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa43tabela, aa43tabela)) this.informeAlteracao(4);
		this.aa43tabela = aa43tabela;
	}
	/**
	 * Getter - ID do registro.
	 */
	public Long getAa43registro() {
		if (isLazy()) loadLazy();
		return aa43registro;
	}

	/**
	 * Setter - ID do registro.
	 */
	public void setAa43registro(Long aa43registro) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa43registro, aa43registro)) this.informeAlteracao(5);
		this.aa43registro = aa43registro;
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
		aa43id = rs.getLong(initColuna+0);
		aa43versao = rs.getInteger(initColuna+1);
		// Only the user id is read; the user is created lazy and is loaded from the database when
		// first used.
		aa30 = new Aa30(rs.getLong(initColuna+2), true);
		aa43tabela = rs.getString(initColuna+3);
		aa43registro = rs.getLong(initColuna+4);
		// Carrega os campos customizados.
		PropriedadeCustom propriedadesCustom[] = super.getCustomFields(getClass());
		if (propriedadesCustom != null) {
			for (int i=0; i<propriedadesCustom.length; i++) {
				// Custom fields follow the five fixed columns, at initColuna+5 onward.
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
			Aa43 tabBase = (Aa43)obj;
			aa43id = tabBase.aa43id;
			aa43versao = tabBase.aa43versao;
			// The Aa30 reference is shared with the loaded instance, not copied.
			aa30 = tabBase.aa30;
			aa43tabela = tabBase.aa43tabela;
			aa43registro = tabBase.aa43registro;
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
			Object obj[] = new Object[ormGetPropriedades().length];
			obj[0] = getAa43id();
			obj[1] = getAa43versao();
			// Only the user's id is stored in column aa43user; a null user writes null.
			obj[2] = ((getAa30() == null) ? null : getAa30().getValorId());
			obj[3] = getAa43tabela();
			obj[4] = getAa43registro();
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
		return "aa43id"; }
	
	/**
	 * Retorna o valor do campo correspondente a PRIMARY KEY. Todas as tabelas devem possuir
	 * uma coluna ID.
	 */
	@Override
	public Long getValorId() { 
		return aa43id; }
	
	/**
	 * Define o valor para o campo correspondente a PRIMARY KEY. Todas as tabelas devem possuir
	 * uma coluna ID.
	 */
	@Override
	public void ormSetValorId(Long id) { 
		this.aa43id = id; }

	/**
	 * METODO UTILIZADO PARA RETORNAR O NOME DO CAMPO CONTROLE DE VERSAO.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "aa43versao";
	}
	
	/**
	 * METODO UTILIZADO PARA DEFINIR O VALOR DO CAMPO DE LOCK.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setAa43versao(versao);
	}
	/**
	 * METODO UTILIZADO PARA RETORNAR O VALOR DO CAMPO CONTROLE DE VERSAO.
	 */
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly; a null version makes the unboxing to int throw
		// NullPointerException.
		return aa43versao;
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
		// Describes the single join: aa43user holds the user's aa30id, and setAa30 receives the
		// loaded user.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
	try {
		Relacionamento jo = new Relacionamento();
		jo = new Relacionamento();
		jo.setJoinName("aa30");
		jo.setEntidadeDoParametro(new Aa30());
		jo.setColunaObjeto("aa43user");
		jo.setColunaParametro("aa30id");
		// Reflection needs the declared parameter type Aa30Base; if the setter's signature
		// changes, this throws and the lookup ends in a RuntimeException.
		jo.setMetodo(this.getClass().getMethod("setAa30", new Class[]{Aa30Base.class}));
		joins.add(jo);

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
		// Built once per instance and cached; it is not synchronized.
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
	 * Equality is by user id, table name and record id, not by this row's own id or version.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
	
		if (isLazy()) loadLazy();
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;
		final Aa43 other = (Aa43) o;
		if (aa30 == null) {
			if (other.getAa30() != null)
				return false;
		} else if (other.getAa30() == null) {
			return false;
		} else {
			// Users are compared by id alone, so a lazy user and a loaded one with the same id are
			// treated as equal.
			if (aa30.getValorId() == null) {
				if (other.getAa30().getValorId() != null)
					return false;
			} else if (!aa30.getValorId().equals(other.getAa30().getValorId()))
				return false;
		}
		if (aa43tabela == null) {
			if (other.getAa43tabela() != null )
				return false;
		} else if (!aa43tabela.equals(other.getAa43tabela()))
			return false;
		if (aa43registro == null) {
			if (other.getAa43registro() != null )
				return false;
		} else if (!aa43registro.equals(other.getAa43registro()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Uses the same three values as equals, so equal objects always hash the same. Null parts
		// count as empty, so user 1 with registro 23 and user 12 with registro 3 can collide when
		// the table names are equal.
		StringBuffer chave = new StringBuffer("");
		chave.append(aa30 != null && aa30.getValorId() != null ? aa30.getValorId():"");
		chave.append((aa43tabela == null) ? "" : aa43tabela);
		chave.append((aa43registro == null) ? "" : aa43registro);
		return chave.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int index = 0;
		StringBuilder toString = new StringBuilder();
		Object obj[] = ormGetValores();
		// Iterates the fixed array only, so custom fields never appear; the user is shown by its
		// id.
		for (PropriedadeVO prop : propriedades) {
			if (index != 0)
				toString.append(";");
			toString.append(prop.getNome()).append("=").append(obj[index]);
			index++;
		}
		return toString.toString();
	}

}

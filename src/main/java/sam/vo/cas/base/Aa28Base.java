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
import sam.vo.cadastro.Aa28;

/**
 * Base mapping for table aa28: the order of propriedades sets both the column read order in
 * ormQueryCreate and the slots in ormGetValores, with custom fields after the five fixed columns.
 */
public abstract class Aa28Base extends EntidadeMultitec
{
	
	/** Lista com propriedades dos campos da tabela*/
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa28id", Types.BIGINT)
			,new PropriedadeVO("aa28versao", Types.INTEGER)
			,new PropriedadeVO("aa28nome", Types.VARCHAR)
			,new PropriedadeVO("aa28scripttela", Types.VARCHAR)
			,new PropriedadeVO("aa28scriptprocesso", Types.VARCHAR)
			};

	/** Lista com propriedades dos joins da tabela*/
	private List<Relacionamento> joins;
	
	protected Long aa28id;
	
	protected Integer aa28versao;
	
	protected String aa28nome;
	
	protected String aa28scripttela;
	
	protected String aa28scriptprocesso;

	/**Construtor padrão
	 * @param forcarLazy Flag se carrega os campos do registro somente quando necessário (on demand) */
	public Aa28Base(Long aa28id, boolean forcarLazy)
	{
		super(forcarLazy);
		this.aa28id = aa28id;
		aa28versao = 1;
	}
	
	public Long getAa28id()
	{
		return aa28id;
	}

	
	public void setAa28id(Long aa28id)
	{
		this.aa28id = aa28id;
	}

	public Integer getAa28versao()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa28versao;
	}

	
	public void setAa28versao(Integer aa28versao)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa28versao, aa28versao))
		{
			// The number passed is the field's index in propriedades plus one, so aa28versao at
			// index 1 reports 2.
			informeAlteracao(2);
		}
		
		this.aa28versao = aa28versao;
	}

	public String getAa28nome()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa28nome;
	}

	
	public void setAa28nome(String aa28nome)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa28nome, aa28nome))
		{
			informeAlteracao(3);
		}
		
		this.aa28nome = aa28nome;
	}

	public String getAa28scripttela()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa28scripttela;
	}

	
	public void setAa28scripttela(String aa28scripttela)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa28scripttela, aa28scripttela))
		{
			informeAlteracao(4);
		}
		
		this.aa28scripttela = aa28scripttela;
	}

	public String getAa28scriptprocesso()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa28scriptprocesso;
	}

	
	public void setAa28scriptprocesso(String aa28scriptprocesso)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa28scriptprocesso, aa28scriptprocesso))
		{
			informeAlteracao(5);
		}
		
		this.aa28scriptprocesso = aa28scriptprocesso;
	}
	
	@Override
	public void ormQueryCreate( IResultSetControl rs, int indexBase ) throws Exception
	{
		// Columns are read in propriedades order from indexBase; with indexBase 1
		// aa28scriptprocesso is column 5.
		int indexId = 0+ indexBase; aa28id = rs.getLong(indexId);
		indexId++; aa28versao = rs.getInteger(indexId);
		indexId++; aa28nome = rs.getString(indexId);
		indexId++; aa28scripttela = rs.getString(indexId);
		indexId++; aa28scriptprocesso = rs.getString(indexId);

		//Custom Fields
		PropriedadeCustom[] cfList = super.getCustomFields(this.getClass());
		if (cfList != null)
		{
			int i = 0;
			for (PropriedadeCustom pCF : cfList)
			{
				// The first custom field is read from the column after aa28scriptprocesso, which
				// is column 6 when indexBase is 1.
				this.setCustomFieldValue(pCF.getNome(), rs.getObject((indexId+1+i), MultiSQLType.NO_TYPED), false);
				i++;
			}//FIM for
		}//Fim - Custom Fields
		
	}//FIM - ormQueryCreate
	
	/** Método carregar dados do banco de dados quando o registro é lazy */
	private void loadLazy()
	{
		// The record is reloaded by its current id, and a missing row or any other error is
		// rethrown as MultitecRuntimeException.
		try
		{
			//Carregar instancia
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			
			if (obj == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() +" Id: "+this.getValorId() + "");
			
			// The lazy flag is cleared only after a successful copy, so a failed load is tried
			// again later.
			this.ormDuplicarLazy(obj);
			
			//Mudar flag para false, evitar nova consulta ao banco
			this.isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj)
	{
		Aa28 objCasted = (Aa28) obj; // cast para o tipo de objeto corrente (this)
		
		this.aa28id =  objCasted.aa28id;
		this.aa28versao =  objCasted.aa28versao;
		this.aa28nome =  objCasted.aa28nome;
		this.aa28scripttela =  objCasted.aa28scripttela;
		this.aa28scriptprocesso =  objCasted.aa28scriptprocesso;

		//Custom Fields
		PropriedadeCustom[] cfList = super.getCustomFields(this.getClass());
		if (cfList != null)
		{
			for (int i = 0; i < cfList.length; i++)
			{
				this.setCustomFieldValue(cfList[i].getNome(), objCasted.getCustomFieldValue(cfList[i].getNome()), false);
			}
		}//Fim - Custom Fields
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The array is sized to hold the 5 fixed values plus any custom fields.
		Object[] retorno = new Object[this.ormGetPropriedades().length];
		
		retorno[0] = this.getAa28id();
		retorno[1] = this.getAa28versao();
		retorno[2] = this.getAa28nome();
		retorno[3] = this.getAa28scripttela();
		retorno[4] = this.getAa28scriptprocesso();
		
		//Custom Fields
		PropriedadeCustom[] cfList = super.getCustomFields(this.getClass());
		if (cfList != null)
		{
			for (int i = 0; i < cfList.length; i++)
			{
				// Custom values start at slot 5, in the same order as in ormQueryCreate.
				retorno[5 + i] = this.getCustomFieldValue(cfList[i].getNome());
			}
		}//Fim - Custom Fields
		
		return retorno;		
	}

	/**  - getCampoId
	 * */
	@Override
	public String getCampoId()
	{
		return "aa28id";
	}

	/**  - getValorId
	 * */
	@Override
	public Long getValorId()
	{
		return aa28id;
	}

	
	/**  - ormSetValorId
	 * */
	@Override
	public void ormSetValorId( Long id)
	{
		aa28id = id;
	}

	@Override
	public String ormGetCampoVersao()
	{
		return "aa28versao";
	}

    @Override
	public void ormSetValorVersao(int versao)
	{
		// This goes through the setter, so a version change on a saved record is reported as a
		// change to field 2.
		setAa28versao(versao);
	}
    
    @Override
	public int ormGetValorVersao()
	{
		// Unboxing throws NullPointerException if aa28versao is null.
		return aa28versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		//Verificar se existe customizações
		if (super.getCustomFields(this.getClass()) != null) return criaPropriedadesAgrupadas(propriedades);
		else return propriedades;
	}

	
	@Override
	public String ormGetSequenceName()
	{
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId( int indexBase)
	{
		return 0+indexBase;	
	}

	
	/** Retornar lista de Joins dos campos da tabela 
	  - criaRelacionamentos
	 * */
	private List<Relacionamento> criaRelacionamentos()
	{
		// This table has no joins, so lookups by name return null and the cascade list is empty.
		List<Relacionamento> aJoins = new ArrayList<Relacionamento>(0);
		try
		{
			return Collections.unmodifiableList(aJoins);
		}//fim - try 
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}//FIM - criaRelacionamentos
	
	
	/** Retornar lista de Joins dos campos da tabela - ormGetAllRelacionamentos
	 * */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (joins == null) joins = criaRelacionamentos();
		return joins;
	}
	
	/** Retornar lista de entidades filhas para cascade
	 * delete de entidade Pai. */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}//FIM - ormGetRegistrosCascade
	
	
	/** Retornar Join dos campos da tabela pelo nome.
	 * */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String pJoinName) throws Exception
	{
		Relacionamento retorno = null;
		if (joins == null) joins = criaRelacionamentos();
		
		for (Relacionamento join : joins)
		{
			if (!join.getJoinName().equalsIgnoreCase(pJoinName)) continue;
			 retorno = join;
			 break;
		}//Fim FOR
		
		return retorno;
	}//FIM - ormGetRelacionamentoByName
	
	/** Retornar lista de Cascades dos campos da tabela 
	 * */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null) joins = criaRelacionamentos();
		
		//Selecionar joins de Cascades
		List<Relacionamento> listCascades = new ArrayList<Relacionamento>();		
		
		for (Relacionamento relacionamento : joins)
		{
			if (relacionamento.isCascadeJoin()) listCascades.add(relacionamento);
		}//FIM - FOR
		
		return listCascades;
	}//FIM - ormGetRelacionamentosCascade
	
	
    /**
     * Equality depends only on aa28nome; records that share a name are equal whatever their ids.
     */
    @Override
	public boolean equals(Object obj)
	{
		//Carregar dados do registro caso esteja lazy
    	if (isLazy()) loadLazy();
    	
		if(this == obj)
		{
			return true;
		}
		if(null == obj)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		final Aa28 other = (Aa28) obj;
		
		if(aa28nome == null)
		{
			if(other.getAa28nome() != null)
			return false;
		}
		else if(!aa28nome.equals(other.getAa28nome()))
		return false;

		return true;
	}

	
    @Override
	public int hashCode()
	{
		//Carregar dados do registro caso esteja lazy
    	if (isLazy()) loadLazy();
		
		final StringBuffer sb = new StringBuffer("");
		
		sb.append(aa28nome == null ? "" : aa28nome);

		return sb.toString().hashCode();
	}

	
    @Override
	public void validar() throws ValidacaoCadastroException
	{
	}

	
	/** Mostrar todos os dados do objeto
	  - toString
	 * */
    @Override
	public String toString()
	{
		//Carregar dados do registro caso esteja lazy
    	if (isLazy()) loadLazy();
    	
		int index = 0;
		StringBuilder sb = new StringBuilder();
		
		Object[] valores = ormGetValores();
		// Only the fixed columns are printed; custom field values are left out.
		for (PropriedadeVO p : this.propriedades)
		{
			if (index != 0) sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[index]);
			
			index++;
		}
		
		return sb.toString();
	}
}

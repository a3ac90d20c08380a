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
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa25;

/**
 * Base mapping for table aa25: each field's position in propriedades must match its column order
 * in ormQueryCreate and its slot in ormGetValores, custom fields following after the eight fixed
 * columns.
 */
public abstract class Aa25Base extends EntidadeMultitec
{
	
	/** Lista com propriedades dos campos da tabela*/
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa25id", Types.BIGINT)
			,new PropriedadeVO("aa25versao", Types.INTEGER)
			,new PropriedadeVO("aa25nome", Types.VARCHAR)
			,new PropriedadeVO("aa25na", Types.VARCHAR)
			,new PropriedadeVO("aa25descr", Types.VARCHAR)
			,new PropriedadeVO("aa25sistema", Types.BIGINT)			
			,new PropriedadeVO("aa25cons", Types.INTEGER)
			,new PropriedadeVO("aa25tipo", Types.INTEGER)
			};

	/** Lista com propriedades dos joins da tabela*/
	private List<Relacionamento> joins;
	
	protected Long aa25id;
	
	protected Integer aa25versao;
	
	protected String aa25nome;
	
	protected String aa25na;
	
	protected String aa25descr;
	
	/**
	 * Stored as an Aa11 reference but persisted through column aa25sistema as that entity's id,
	 * see ormGetValores and the aa11 join.
	 */
	protected Aa11		aa11;
	protected Integer aa25cons;
	protected Integer aa25tipo;

	/**Construtor padrão
	 * @param forcarLazy Flag se carrega os campos do registro somente quando necessário (on demand) */
	public Aa25Base(Long aa25id, boolean forcarLazy)
	{
		// A new record starts at version 1, and the id may be null until one is assigned through
		// ormSetValorId.
		super(forcarLazy);
		this.aa25id = aa25id;
		aa25versao = 1;
	}
	
	public Long getAa25id()
	{
		return aa25id;
	}

	
	public void setAa25id(Long aa25id)
	{
		this.aa25id = aa25id;
	}

	public Integer getAa25versao()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa25versao;
	}

	
	public void setAa25versao(Integer aa25versao)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa25versao, aa25versao))
		{
			// The number passed is the field's index in propriedades plus one, so aa25versao at
			// index 1 reports 2; reordering propriedades means renumbering every setter.
			informeAlteracao(2);
		}
		
		this.aa25versao = aa25versao;
	}

	public String getAa25nome()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa25nome;
	}

	
	public void setAa25nome(String aa25nome)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa25nome, aa25nome))
		{
			informeAlteracao(3);
		}
		
		this.aa25nome = aa25nome;
	}

	public String getAa25na()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa25na;
	}

	
	public void setAa25na(String aa25na)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa25na, aa25na))
		{
			informeAlteracao(4);
		}
		
		this.aa25na = aa25na;
	}
	
	public String getAa25descr()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa25descr;
	}

	
	public void setAa25descr(String aa25descr)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa25descr, aa25descr))
		{
			informeAlteracao(5);
		}
		
		this.aa25descr = aa25descr;
	}

	public Aa11 getAa11() {
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa11;
	}

	public void setAa11(Aa11Base sistema) 
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if ((this.getValorId() != null)  && !(isEquals(this.aa11, sistema)))
		{
			// aa11 is column index 5 (aa25sistema), so it reports 6.
			informeAlteracao(6);
		}
		
		// The cast fails with ClassCastException if an Aa11Base that is not an Aa11 is passed; the
		// join in criaRelacionamentos looks this setter up by the Aa11Base signature.
		this.aa11 = (Aa11)sistema;
	}
	
	public Integer getAa25cons()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa25cons;
	}

	
	public void setAa25cons(Integer aa25cons)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa25cons, aa25cons))
		{
			informeAlteracao(7);
		}
		
		this.aa25cons = aa25cons;
	}

	public Integer getAa25tipo()
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
		return aa25tipo;
	}

	
	public void setAa25tipo(Integer aa25tipo)
	{
		//Carregar dados do registro caso esteja lazy
		if (isLazy()) loadLazy();
				
		//Verificar se alterou o valor anterior
		if (getValorId() != null && !isEquals(this.aa25tipo, aa25tipo))
		{
			informeAlteracao(8);
		}
		
		this.aa25tipo = aa25tipo;
	}
	
	@Override
	public void ormQueryCreate( IResultSetControl rs, int indexBase ) throws Exception
	{
		// Columns are read in the exact order of propriedades starting at indexBase; with
		// indexBase 1 the id is column 1 and aa25tipo is column 8.
		int indexId = 0+ indexBase; aa25id = rs.getLong(indexId);
		indexId++; aa25versao = rs.getInteger(indexId);
		indexId++; aa25nome = rs.getString(indexId);
		indexId++; aa25na = rs.getString(indexId);
		indexId++; aa25descr = rs.getString(indexId); 
		// A null foreign key gives a null aa11; otherwise only a lazy Aa11 holding the id is
		// built, and it is loaded on first access.
		indexId++; aa11 = (rs.getLong(indexId) == null ? null : new Aa11(rs.getLong(indexId), true));
		indexId++; aa25cons = rs.getInteger(indexId);
		indexId++; aa25tipo = rs.getInteger(indexId);

		//Custom Fields
		PropriedadeCustom[] cfList = super.getCustomFields(this.getClass());
		if (cfList != null)
		{
			int i = 0;
			for (PropriedadeCustom pCF : cfList)
			{
				// Custom field columns come right after the last fixed column, so with indexBase 1
				// the first custom value is read from column 9.
				this.setCustomFieldValue(pCF.getNome(), rs.getObject((indexId+1+i), MultiSQLType.NO_TYPED), false);
				i++;
			}//FIM for
		}//Fim - Custom Fields
		
	}//FIM - ormQueryCreate
	
	/** Método carregar dados do banco de dados quando o registro é lazy */
	private void loadLazy()
	{
		// The record is fetched again by its current id, so the id has to be set before any lazy
		// getter runs; any failure, including a missing row, comes out as
		// MultitecRuntimeException.
		try
		{
			//Carregar instancia
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			
			if (obj == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() +" Id: "+this.getValorId() + "");
			
			// The flag is cleared only after the copy succeeds, so a failed load is tried again on
			// the next access.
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
		Aa25 objCasted = (Aa25) obj; // cast para o tipo de objeto corrente (this)
		
		this.aa25id =  objCasted.aa25id;
		this.aa25versao =  objCasted.aa25versao;
		this.aa25nome =  objCasted.aa25nome;
		this.aa25na =  objCasted.aa25na;
		this.aa25descr =  objCasted.aa25descr;
		// Only the reference is copied, so both records share the same Aa11 instance.
		this.aa11 = objCasted.aa11; // mesma instancia (direto pois pode ser null) 
		this.aa25cons =  objCasted.aa25cons;
		this.aa25tipo =  objCasted.aa25tipo;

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
		// The array is sized from ormGetPropriedades so custom fields have room after the 8 fixed
		// slots.
		Object[] retorno = new Object[this.ormGetPropriedades().length];
		
		retorno[0] = this.getAa25id();
		retorno[1] = this.getAa25versao();
		retorno[2] = this.getAa25nome();
		retorno[3] = this.getAa25na();
		retorno[4] = this.getAa25descr();
		// Only the id of the related Aa11 is stored, matching column aa25sistema; reading it can
		// trigger a lazy load of this record.
		retorno[5] = (this.getAa11() == null ? null : this.getAa11().getValorId());
		retorno[6] = this.getAa25cons();
		retorno[7] = this.getAa25tipo();
		
		//Custom Fields
		PropriedadeCustom[] cfList = super.getCustomFields(this.getClass());
		if (cfList != null)
		{
			for (int i = 0; i < cfList.length; i++)
			{
				// Slot 8 + i lines up with the custom field order used in ormQueryCreate.
				retorno[8 + i] = this.getCustomFieldValue(cfList[i].getNome());
			}
		}//Fim - Custom Fields
		
		return retorno;		
	}

	/**  - getCampoId
	 * */
	@Override
	public String getCampoId()
	{
		return "aa25id";
	}

	/**  - getValorId
	 * */
	@Override
	public Long getValorId()
	{
		return aa25id;
	}

	
	/**  - ormSetValorId
	 * */
	@Override
	public void ormSetValorId( Long id)
	{
		aa25id = id;
	}

	@Override
	public String ormGetCampoVersao()
	{
		return "aa25versao";
	}

    @Override
	public void ormSetValorVersao(int versao)
	{
		// This goes through the setter, so a version change on a record that has an id is reported
		// as a change to field 2.
		setAa25versao(versao);
	}
    
    @Override
	public int ormGetValorVersao()
	{
		// Unboxing throws NullPointerException if aa25versao was set to null.
		return aa25versao;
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
		List<Relacionamento> aJoins = new ArrayList<Relacionamento>(1);
		try
		{
			 Relacionamento relacionamento = new Relacionamento();
			
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa11");
			relacionamento.setEntidadeDoParametro(new Aa11());
			relacionamento.setColunaObjeto("aa25sistema");
			relacionamento.setColunaParametro("aa11id");
			// The reflective lookup uses the runtime class with an Aa11Base parameter, so that
			// setter signature must stay public and unchanged.
			relacionamento.setMetodo(this.getClass().getMethod("setAa11", Aa11Base.class));
			aJoins.add(relacionamento);
			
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
		// The list is built once per instance and cached; it cannot be modified.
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
			// Join names are compared ignoring case, and null is returned when nothing matches.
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
     * Equality depends only on aa25nome, so two records with different ids but the same name are
     * equal, and so are two unnamed records. Records of different runtime classes are never equal.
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
		final Aa25 other = (Aa25) obj;
		
		if(aa25nome == null)
		{
			if(other.getAa25nome() != null)
			return false;
		}
		else if(!aa25nome.equals(other.getAa25nome()))
		return false;

		return true;
	}

	
    @Override
	public int hashCode()
	{
		//Carregar dados do registro caso esteja lazy
    	if (isLazy()) loadLazy();
		
		final StringBuffer sb = new StringBuffer("");
		
		sb.append(aa25nome == null ? "" : aa25nome);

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
		// Only the fixed properties are printed, so custom field values are left out of the text.
		for (PropriedadeVO p : this.propriedades)
		{
			if (index != 0) sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[index]);
			
			index++;
		}
		
		return sb.toString();
	}
}

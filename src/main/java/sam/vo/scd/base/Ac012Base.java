/*
 * Maps one row of the table described by propriedades onto fields: a Long id, an integer version,
 * an Ac01 parent kept in column ac012cubo, and label, posicao, coluna and ordem values, plus any
 * custom fields the base class reports. ormQueryCreate fills an instance from a result set,
 * ormGetValores turns it back into an array ordered like propriedades, and criaRelacionamentos
 * tells the DAO how to resolve the parent. An instance made lazy holds only its id; every getter
 * but the id getter, every setter but setAc012id, equals, hashCode and toString first load the row
 * through loadLazy.
 */
package sam.vo.scd.base;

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
import sam.vo.scd.Ac01;
import sam.vo.scd.Ac012;

@SuppressWarnings("rawtypes")
public abstract class Ac012Base extends EntidadeMultitec
{
	/**
	 * The order of this array is the column order shared by ormQueryCreate, ormGetValores and
	 * toString: index 0 is the id, 1 the version, 2 the parent key, and custom fields start at
	 * index 7.
	 */
	PropriedadeVO propriedades[] = {
		 new PropriedadeVO("ac012id",java.sql.Types.BIGINT)
		,new PropriedadeVO("ac012versao",java.sql.Types.INTEGER)
		,new PropriedadeVO("ac012cubo",java.sql.Types.BIGINT)
		,new PropriedadeVO("ac012label",java.sql.Types.VARCHAR)
		,new PropriedadeVO("ac012posicao",java.sql.Types.INTEGER)
		,new PropriedadeVO("ac012coluna",java.sql.Types.VARCHAR)
		,new PropriedadeVO("ac012ordem",java.sql.Types.INTEGER)
		 };

	/**
	 * Stays null until the first relation lookup, which builds it once through criaRelacionamentos
	 * and keeps it for later calls.
	 */
	private List<Relacionamento> joins;
	protected java.lang.Long ac012id;
	protected java.lang.Integer ac012versao;
	/**
	 * After a query this is an Ac01 made with the lazy flag set, holding only the key read from
	 * ac012cubo.
	 */
	protected Ac01 ac01;
	protected java.lang.String ac012label;
	protected java.lang.Integer ac012posicao;
	protected java.lang.String ac012coluna;
	protected java.lang.Integer ac012ordem;
	

	

	/**
	 * New instances start at version 1; with isLazy true, the first access to a field other than
	 * the id fetches the row by ac012id.
	 */
	public Ac012Base(Long ac012id,boolean isLazy)
	{
		super(isLazy);
		
		this.ac012id = ac012id;
		
		this.ac012versao = 1;
	}
	
	
	/**
	 * No loadLazy here: a lazy instance already holds its id, so reading it never touches the
	 * database.
	 */
	public java.lang.Long getAc012id()
	{
		return ac012id;
	}
	
	public void setAc012id(java.lang.Long ac012id)
	{
		this.ac012id = ac012id;
	}
		
		
	public java.lang.Integer getAc012versao()
	{
		if(isLazy())
			loadLazy();
			
		return ac012versao;
	}
	
	/**
	 * Loading first keeps the new value: a record left lazy would have this value overwritten by
	 * the stored one on its next load. The change is reported as position 2, one past the
	 * version's index in propriedades, and only when the record already has an id; one without an
	 * id is treated as new and just assigned.
	 */
	public void setAc012versao(java.lang.Integer ac012versao)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac012versao , ac012versao))
				informeAlteracao(2);
			this.ac012versao = ac012versao;
		}
			
		else
			this.ac012versao = ac012versao;
	}
		
		
	public Ac01 getAc01()
	{
		if(isLazy())
			loadLazy();
			
		return ac01;
	}
	
	/**
	 * The parameter type is Ac01Base, but the value is cast to Ac01, so another subclass throws
	 * ClassCastException; changes on records with an id are reported as position 3.
	 */
	public void setAc01(Ac01Base ac01)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac01 , ac01))
				informeAlteracao(3);
			this.ac01 = (Ac01) ac01;
		}
			
		else
			this.ac01 = (Ac01) ac01;
	}
	
		
		
	public java.lang.String getAc012label()
	{
		if(isLazy())
			loadLazy();
			
		return ac012label;
	}
	
	public void setAc012label(java.lang.String ac012label)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac012label , ac012label))
				informeAlteracao(4);
			this.ac012label = ac012label;
		}
			
		else
			this.ac012label = ac012label;
	}
		
		
	public java.lang.Integer getAc012posicao()
	{
		if(isLazy())
			loadLazy();
			
		return ac012posicao;
	}
	
	public void setAc012posicao(java.lang.Integer ac012posicao)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac012posicao , ac012posicao))
				informeAlteracao(5);
			this.ac012posicao = ac012posicao;
		}
			
		else
			this.ac012posicao = ac012posicao;
	}
		
		
	public java.lang.String getAc012coluna()
	{
		if(isLazy())
			loadLazy();
			
		return ac012coluna;
	}
	
	public void setAc012coluna(java.lang.String ac012coluna)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac012coluna , ac012coluna))
				informeAlteracao(6);
			this.ac012coluna = ac012coluna;
		}
			
		else
			this.ac012coluna = ac012coluna;
	}
		
		
	public java.lang.Integer getAc012ordem()
	{
		if(isLazy())
			loadLazy();
			
		return ac012ordem;
	}
	
	public void setAc012ordem(java.lang.Integer ac012ordem)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac012ordem , ac012ordem))
				informeAlteracao(7);
			this.ac012ordem = ac012ordem;
		}
			
		else
			this.ac012ordem = ac012ordem;
	}
		
	
	/**
   	* Método de criação de objeto utilizado pelo Query do EntidadeMultitecDAO
   	* para montar a lista de resultado da Cosulta
   	*/
	public void ormQueryCreate(IResultSetControl rsc,int indexColuna) throws Exception
	{	
		// Columns are read one after another from indexColuna in propriedades order; with
		// indexColuna 1, the id is column 1, the parent key column 3 and ordem column 7.
		this.ac012id = rsc.getLong(indexColuna + 0);
		this.ac012versao = rsc.getInteger(indexColuna + 1);
			
		// Only the parent's key is taken from this row; the Ac01 is built with the lazy flag set.
		this.ac01 = new Ac01(rsc.getLong(indexColuna + 2),true);
			
		this.ac012label = rsc.getString(indexColuna + 3);
			
		this.ac012posicao = rsc.getInteger(indexColuna + 4);
			
		this.ac012coluna = rsc.getString(indexColuna + 5);
			
		this.ac012ordem = rsc.getInteger(indexColuna + 6);
			
			
		// Custom values come after the seven fixed columns, so with indexColuna 1 the first custom
		// field (x = 0) is column 8.
		PropriedadeCustom []props = super.getCustomFields(this.getClass());
		if(props != null)
		{
			for(int x = 0;x < props.length;x++)
			{
				setCustomFieldValue(props[x].getNome(), rsc.getObject(indexColuna + (7 + x),MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	private void loadLazy()
	{
		EntidadeMultitec ac012 = null;
		try {
			// Fetches a full copy by class and id; the not-found exception thrown just below is
			// itself caught and wrapped by the catch, so callers see it as the cause.
			ac012 = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
		
			if(ac012 == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId()+ "");
			
			ormDuplicarLazy(ac012);	
			// Set only after the copy succeeds, so a failed load leaves the record lazy and the
			// next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Copies fields directly rather than through the setters, so no changes are reported; the
	 * model must be an Ac012 or the cast fails.
	 */
	public void ormDuplicarLazy(EntidadeMultitec modelo)
	{	
		Ac012 ac012 = (Ac012) modelo;
			
		this.ac012id = ac012.ac012id;
		this.ac012versao = ac012.ac012versao;
		this.ac01 = ac012.ac01;
		this.ac012label = ac012.ac012label;
		this.ac012posicao = ac012.ac012posicao;
		this.ac012coluna = ac012.ac012coluna;
		this.ac012ordem = ac012.ac012ordem;
			
		PropriedadeCustom []props = super.getCustomFields(this.getClass());
		if(props != null)
		{
			for(int x =0;x < props.length;x++)
			{
				setCustomFieldValue(props[x].getNome(), ac012.getCustomFieldValue(props[x].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The array length comes from ormGetPropriedades, so when custom fields exist the grouped
		// array must have at least 7 plus their count entries.
		Object[] valor = new Object[ormGetPropriedades().length];
			
		valor[0] = getAc012id();
		valor[1] = getAc012versao();
			
		// The parent is written as its id alone to fit the BIGINT ac012cubo column; no parent
		// gives null.
		valor[2] = getAc01() ==  null ? null : getAc01().getValorId();
			
		
		valor[3] = getAc012label();
		valor[4] = getAc012posicao();
		valor[5] = getAc012coluna();
		valor[6] = getAc012ordem();
			
		
		PropriedadeCustom []props = super.getCustomFields(this.getClass());
		
		if(props != null)
		{
			for(int x = 0; x < props.length;x++)
			{
				valor[7 + x] = getCustomFieldValue(props[x].getNome());
			}
		}
		
		return valor;
	}	
	
	
	public String getCampoId()
	{
		return "ac012id";
	}
	
	public java.lang.Long getValorId()
	{
		return ac012id;
	}
	
	public void ormSetValorId(Long id)
	{
		this.ac012id = id;
	}
	
	public String ormGetCampoVersao()
	{
		return "ac012versao";
	}
	
	/**
	 * Goes through the setter, so a new version on a record with an id is reported like any other
	 * change.
	 */
	public void ormSetValorVersao(int versao)
	{
		setAc012versao(versao);
	}
	
	public int ormGetValorVersao()
	{
		return ac012versao;
	}
	
	/**
	 * Without custom fields the base array is returned itself; with them,
	 * criaPropriedadesAgrupadas builds the result from it.
	 */
	public  PropriedadeVO[] ormGetPropriedades()
	{	
		PropriedadeCustom []customFields = super.getCustomFields(this.getClass());
			
		if(customFields != null)
		{
			return criaPropriedadesAgrupadas(propriedades);
		}
		
		return propriedades;
	}
	
	public String ormGetSequenceName()
	{
		return "ac_sequence";
	}
	
	/**
	 * The id is at offset 0 of this entity's columns, so the position passes through unchanged.
	 */
	public int ormGetIndexId(int pos)
	{
		return 0 + pos;
	}
	
	/**
	 * Builds one relation named ac01 that links ac012cubo to Ac01's ac01id and carries setAc01,
	 * found by reflection, for setting the parent. A reflection failure is rethrown as
	 * RuntimeException; the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> reg =   new ArrayList<Relacionamento>(1) ;
			
		try
		{
			Relacionamento rel;
			
	
			rel = new Relacionamento(); 
			rel = new Relacionamento();
			rel.setJoinName("ac01"); 
			rel.setEntidadeDoParametro(new Ac01());
			rel.setColunaObjeto("ac012cubo");
			rel.setColunaParametro("ac01id");
	      	rel.setMetodo(this.getClass().getMethod("setAc01",new Class[] {Ac01Base.class})); 
			reg.add(rel);
	
		} catch (Exception e) 
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
			 
		
		return Collections.unmodifiableList(reg);
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(joins == null)
			 joins = criaRelacionamentos();
			 
		return joins;
	}
	
	/**
	 * Returns null, not an empty list, so callers must check.
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	
	/**
	 * Compares join names without regard to case; an unknown name yields null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeRel) throws Exception
	{
		if(joins == null)
			 joins = criaRelacionamentos();
		
		for(Relacionamento rel : joins)
		{
			if(rel.getJoinName().equalsIgnoreCase(nomeRel))
				return rel;
		}
		
		return null;
	}
	
	/**
	 * Builds a new list on each call holding only the cached joins that report isCascadeJoin.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null)
			 joins = criaRelacionamentos();
		
		List<Relacionamento> regs = new ArrayList<Relacionamento>();
	    
		for(Relacionamento rel : joins)
			if(rel.isCascadeJoin())
				regs.add(rel);
		
		return regs;
	}
	
	/**
	 * Id and version play no part: two Ac012 records are equal when their parents' ids match (or
	 * both are null) and their labels match. This record is loaded before its fields are read; the
	 * other's fields are read through getters, which load it.
	 */
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		
		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		final Ac012 other = (Ac012) obj;
			
			
		if(this.ac01 == null)
		{
			if(other.getAc01() != null)
				return false;
		}
		else
		{
			if(other.getAc01() == null)
				return false;
			else
			{	
				if(this.ac01.getValorId() == null)
				{
					if(other.getAc01().getValorId() != null)
						return false;        	    		
				}
				else
				{
					if(!this.ac01.getValorId().equals(other.getAc01().getValorId()))
						return false;
				}
			}
		}
			
	        
			
		if(this.ac012label == null)
		{
			if(other.getAc012label() != null)
				return false;
		}
		else
		{
			if(!this.ac012label.equals(other.getAc012label()))
				return false;
		}
				
				
		return true;
	}

	
	/**
	 * Uses the same two values as equals, so equal records hash alike; parent id 7 with label
	 * Linhas hashes the string 7Linhas.
	 */
	public int hashCode() 
	{	
		if(isLazy())
			loadLazy();
		
		StringBuffer hash = new StringBuffer("");
			
			
	    hash.append(ac01 == null ? "" : ac01.getValorId() == null ? "" : ac01.getValorId());
	    hash.append(ac012label == null ? "" : ac012label);
	        
	    return hash.toString().hashCode();
	}

	/**
	 * Walks only the seven base properties, leaving custom values out; output looks like
	 * ac012id=3;ac012versao=1;ac012cubo=7 and so on.
	 */
	public String toString()
	{
		if(isLazy())
			loadLazy();
		
		int x = 0;
		StringBuilder st = new StringBuilder();
		
		Object []valores = ormGetValores();
		
		for (PropriedadeVO prop : propriedades) 
		{
			if(x != 0)
				st.append(";");
			
			st.append(prop.getNome()).append("=").append(valores[x]);
			
			x++;
		}
		
		return st.toString();
	}

	public void validar() throws ValidacaoCadastroException
	{
	}
	
}

/*
 * Maps one row of the table described by propriedades onto fields: a Long id, an integer version,
 * an Ac01 parent kept in column ac011cubo, and label, agregador, fonte, coluna and ordem values,
 * plus any custom fields the base class reports. ormQueryCreate fills an instance from a result
 * set, ormGetValores turns it back into an array ordered like propriedades, and
 * criaRelacionamentos tells the DAO how to resolve the parent. An instance made lazy holds only
 * its id; every getter but the id getter, every setter but setAc011id, equals, hashCode and
 * toString first load the row through loadLazy.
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
import sam.vo.scd.Ac011;

@SuppressWarnings("rawtypes")
public abstract class Ac011Base extends EntidadeMultitec
{
	/**
	 * The order of this array is the column order shared by ormQueryCreate, ormGetValores and
	 * toString: index 0 is the id, 1 the version, 2 the parent key, and custom fields start at
	 * index 8.
	 */
	PropriedadeVO propriedades[] = {
		 new PropriedadeVO("ac011id",java.sql.Types.BIGINT)
		,new PropriedadeVO("ac011versao",java.sql.Types.INTEGER)
		,new PropriedadeVO("ac011cubo",java.sql.Types.BIGINT)
		,new PropriedadeVO("ac011label",java.sql.Types.VARCHAR)
		,new PropriedadeVO("ac011agregador",java.sql.Types.INTEGER)
		,new PropriedadeVO("ac011fonte",java.sql.Types.VARCHAR)
		,new PropriedadeVO("ac011coluna",java.sql.Types.VARCHAR)
		,new PropriedadeVO("ac011ordem",java.sql.Types.INTEGER)
		 };

	/**
	 * Stays null until the first relation lookup, which builds it once through criaRelacionamentos
	 * and keeps it for later calls.
	 */
	private List<Relacionamento> joins;
	protected java.lang.Long ac011id;
	protected java.lang.Integer ac011versao;
	/**
	 * After a query this is an Ac01 made with the lazy flag set, holding only the key read from
	 * ac011cubo.
	 */
	protected Ac01 ac01;
	protected java.lang.String ac011label;
	protected java.lang.Integer ac011agregador;
	protected java.lang.String ac011fonte;
	protected java.lang.String ac011coluna;
	protected java.lang.Integer ac011ordem;
	

	

	/**
	 * New instances start at version 1; with isLazy true, the first access to a field other than
	 * the id fetches the row by ac011id.
	 */
	public Ac011Base(Long ac011id,boolean isLazy)
	{
		super(isLazy);
		
		this.ac011id = ac011id;
		
		this.ac011versao = 1;
	}
	
	
	/**
	 * No loadLazy here: a lazy instance already holds its id, so reading it never touches the
	 * database.
	 */
	public java.lang.Long getAc011id()
	{
		return ac011id;
	}
	
	public void setAc011id(java.lang.Long ac011id)
	{
		this.ac011id = ac011id;
	}
		
		
	public java.lang.Integer getAc011versao()
	{
		if(isLazy())
			loadLazy();
			
		return ac011versao;
	}
	
	/**
	 * Loading first keeps the new value: a record left lazy would have this value overwritten by
	 * the stored one on its next load. The change is reported as position 2, one past the
	 * version's index in propriedades, and only when the record already has an id; one without an
	 * id is treated as new and just assigned.
	 */
	public void setAc011versao(java.lang.Integer ac011versao)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac011versao , ac011versao))
				informeAlteracao(2);
			this.ac011versao = ac011versao;
		}
			
		else
			this.ac011versao = ac011versao;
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
	
		
		
	public java.lang.String getAc011label()
	{
		if(isLazy())
			loadLazy();
			
		return ac011label;
	}
	
	public void setAc011label(java.lang.String ac011label)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac011label , ac011label))
				informeAlteracao(4);
			this.ac011label = ac011label;
		}
			
		else
			this.ac011label = ac011label;
	}
		
		
	public java.lang.Integer getAc011agregador()
	{
		if(isLazy())
			loadLazy();
			
		return ac011agregador;
	}
	
	public void setAc011agregador(java.lang.Integer ac011agregador)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac011agregador , ac011agregador))
				informeAlteracao(5);
			this.ac011agregador = ac011agregador;
		}
			
		else
			this.ac011agregador = ac011agregador;
	}
		
		
	public java.lang.String getAc011fonte()
	{
		if(isLazy())
			loadLazy();
			
		return ac011fonte;
	}
	
	public void setAc011fonte(java.lang.String ac011fonte)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac011fonte , ac011fonte))
				informeAlteracao(6);
			this.ac011fonte = ac011fonte;
		}
			
		else
			this.ac011fonte = ac011fonte;
	}
		
		
	public java.lang.String getAc011coluna()
	{
		if(isLazy())
			loadLazy();
			
		return ac011coluna;
	}
	
	public void setAc011coluna(java.lang.String ac011coluna)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac011coluna , ac011coluna))
				informeAlteracao(7);
			this.ac011coluna = ac011coluna;
		}
			
		else
			this.ac011coluna = ac011coluna;
	}
		
		
	public java.lang.Integer getAc011ordem()
	{
		if(isLazy())
			loadLazy();
			
		return ac011ordem;
	}
	
	public void setAc011ordem(java.lang.Integer ac011ordem)
	{
		if(isLazy())
			loadLazy();
			
		if(getValorId() != null)
		{
			if(!isEquals(this.ac011ordem , ac011ordem))
				informeAlteracao(8);
			this.ac011ordem = ac011ordem;
		}
			
		else
			this.ac011ordem = ac011ordem;
	}
		
	
	/**
   	* Método de criação de objeto utilizado pelo Query do EntidadeMultitecDAO
   	* para montar a lista de resultado da Cosulta
   	*/
	public void ormQueryCreate(IResultSetControl rsc,int indexColuna) throws Exception
	{	
		// Columns are read one after another from indexColuna in propriedades order; with
		// indexColuna 1, the id is column 1, the parent key column 3 and ordem column 8.
		this.ac011id = rsc.getLong(indexColuna + 0);
		this.ac011versao = rsc.getInteger(indexColuna + 1);
			
		// Only the parent's key is taken from this row; the Ac01 is built with the lazy flag set.
		this.ac01 = new Ac01(rsc.getLong(indexColuna + 2),true);
			
		this.ac011label = rsc.getString(indexColuna + 3);
			
		this.ac011agregador = rsc.getInteger(indexColuna + 4);
			
		this.ac011fonte = rsc.getString(indexColuna + 5);
			
		this.ac011coluna = rsc.getString(indexColuna + 6);
			
		this.ac011ordem = rsc.getInteger(indexColuna + 7);
			
			
		// Custom values come after the eight fixed columns, so with indexColuna 1 the third custom
		// field (x = 2) is column 11; each is stored with false, the same flag ormDuplicarLazy
		// passes.
		PropriedadeCustom []props = super.getCustomFields(this.getClass());
		if(props != null)
		{
			for(int x = 0;x < props.length;x++)
			{
				setCustomFieldValue(props[x].getNome(), rsc.getObject(indexColuna + (8 + x),MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	private void loadLazy()
	{
		EntidadeMultitec ac011 = null;
		try {
			// Fetches a full copy by class and id; the not-found exception thrown just below is
			// itself caught and wrapped by the catch, so callers see it as the cause.
			ac011 = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
		
			if(ac011 == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId()+ "");
			
			ormDuplicarLazy(ac011);	
			// Set only after the copy succeeds, so a failed load leaves the record lazy and the
			// next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Plain field copy that does not go through the setters, so no changes are reported.
	 */
	public void ormDuplicarLazy(EntidadeMultitec modelo)
	{	
		// The model must be an Ac011 or this cast fails; custom field values are copied by name
		// after the fixed fields.
		Ac011 ac011 = (Ac011) modelo;
			
		this.ac011id = ac011.ac011id;
		this.ac011versao = ac011.ac011versao;
		this.ac01 = ac011.ac01;
		this.ac011label = ac011.ac011label;
		this.ac011agregador = ac011.ac011agregador;
		this.ac011fonte = ac011.ac011fonte;
		this.ac011coluna = ac011.ac011coluna;
		this.ac011ordem = ac011.ac011ordem;
			
		PropriedadeCustom []props = super.getCustomFields(this.getClass());
		if(props != null)
		{
			for(int x =0;x < props.length;x++)
			{
				setCustomFieldValue(props[x].getNome(), ac011.getCustomFieldValue(props[x].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The array length comes from ormGetPropriedades, so when custom fields exist the grouped
		// array must have at least 8 plus their count entries for the loop below.
		Object[] valor = new Object[ormGetPropriedades().length];
			
		// Reading through the getters loads a lazy record before any value is taken.
		valor[0] = getAc011id();
		valor[1] = getAc011versao();
			
		// The parent is written as its id alone to fit the BIGINT ac011cubo column; no parent
		// gives null.
		valor[2] = getAc01() ==  null ? null : getAc01().getValorId();
			
		
		valor[3] = getAc011label();
		valor[4] = getAc011agregador();
		valor[5] = getAc011fonte();
		valor[6] = getAc011coluna();
		valor[7] = getAc011ordem();
			
		
		PropriedadeCustom []props = super.getCustomFields(this.getClass());
		
		if(props != null)
		{
			for(int x = 0; x < props.length;x++)
			{
				valor[8 + x] = getCustomFieldValue(props[x].getNome());
			}
		}
		
		return valor;
	}	
	
	
	public String getCampoId()
	{
		return "ac011id";
	}
	
	public java.lang.Long getValorId()
	{
		return ac011id;
	}
	
	public void ormSetValorId(Long id)
	{
		this.ac011id = id;
	}
	
	public String ormGetCampoVersao()
	{
		return "ac011versao";
	}
	
	/**
	 * Goes through the setter, so a new version on a record with an id is reported like any other
	 * change.
	 */
	public void ormSetValorVersao(int versao)
	{
		setAc011versao(versao);
	}
	
	public int ormGetValorVersao()
	{
		return ac011versao;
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
	 * Builds one relation named ac01 that links ac011cubo to Ac01's ac01id and carries setAc01,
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
			rel.setColunaObjeto("ac011cubo");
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
	 * Compares join names without regard to case, so ac01 and AC01 find the same relation; an
	 * unknown name yields null.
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
	 * Id and version play no part: two Ac011 records are equal when their parents' ids match (or
	 * both are null) and their labels match. This record is loaded before its fields are read
	 * directly; the other's fields are read through getters, which load it.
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

		final Ac011 other = (Ac011) obj;
			
			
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
			
	        
			
		if(this.ac011label == null)
		{
			if(other.getAc011label() != null)
				return false;
		}
		else
		{
			if(!this.ac011label.equals(other.getAc011label()))
				return false;
		}
				
				
		return true;
	}

	
	/**
	 * Uses the same two values as equals, so equal records hash alike; parent id 5 with label
	 * Total hashes the string 5Total.
	 */
	public int hashCode() 
	{	
		if(isLazy())
			loadLazy();
		
		StringBuffer hash = new StringBuffer("");
			
			
	    hash.append(ac01 == null ? "" : ac01.getValorId() == null ? "" : ac01.getValorId());
	    hash.append(ac011label == null ? "" : ac011label);
	        
	    return hash.toString().hashCode();
	}

	/**
	 * Walks only the eight base properties, leaving custom values out; output looks like
	 * ac011id=10;ac011versao=1;ac011cubo=5 and so on.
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

/*
 * Maps one database row, made of an id, a version number and two foreign keys, to an entity
 * object. Column ea02doc refers to an Ea01 row and column ea02idret refers to a Bc02 row. Rows are
 * read by position in ormQueryCreate, which turns both keys into lazy placeholders holding only
 * the id. A lazy instance loads itself through EntidadeMultitecDAO and ormDuplicarLazy on first
 * use of a getter, a setter, equals, hashCode or toString. ormGetValores writes the values back in
 * the order of propriedades, and relationship metadata is cached per instance in joins.
 */
package sam.vo.srf.base;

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
import sam.vo.sce.Bc02;
import sam.vo.sce.base.Bc02Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea02;

public abstract class Ea02Base extends EntidadeMultitec
{
  /**
   * Position i matches objs[i] in ormGetValores and the i-th column read in ormQueryCreate. There
   * are four fixed columns, so custom fields start at index 4.
   */
  PropriedadeVO[] propriedades = {
      new PropriedadeVO ( "ea02id"  , Types.BIGINT ) , // 0 
      new PropriedadeVO ( "ea02versao"  , Types.INTEGER ) , // 1
      new PropriedadeVO ( "ea02doc"  , Types.BIGINT ) , // 2
      new PropriedadeVO ( "ea02idret"  , Types.BIGINT ) , // 3
  }; 

  private List<Relacionamento> joins;

	protected Long ea02id ;
	
	protected Integer ea02versao ;
	
	/**
	 * Loaded from column ea02doc, and bc02 is loaded from ea02idret, as set up in
	 * criaRelacionamentos.
	 */
	protected Ea01 ea01;
	
	protected Bc02 bc02;
	
	public Ea02Base ( Long id , boolean lazy )
	{
		super(lazy);
		this.ea02id = id;
		ea02versao = 1	;
		
	}
		
	/**
	 * No lazy load happens here, so loadLazy can read the id of a placeholder without recursing.
	 */
	public Long getEa02id()
	{
		return ea02id;
	}
	
	public void setEa02id( Long ea02id )
	{
		this.ea02id = ea02id;
	}
	public Integer getEa02versao()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea02versao;
	}
	/**
	 * Seta valor para Versão
	 *   
	 * @param ea02versao 
	 */

	public void setEa02versao( Integer ea02versao )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  // A change is reported only for a record that has an id and only when the value changes. The
	  // argument is the property's position plus one: versao at 1 reports 2, and ea01 at 2 reports
	  // 3.
	  if( this.getValorId() != null && !isEquals(this.ea02versao, ea02versao))
	  {
	    this.informeAlteracao(2);
	  }
		this.ea02versao = ea02versao;
	}
	public Ea01 getEa01()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea01;
	}
	/**
	 * Seta valor para Documento
	 *   
	 * @param ea01 
	 */

	public void setEa01( Ea01Base ea01 )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  if( this.getValorId() != null && !isEquals(this.ea01, ea01))
	  {
	    this.informeAlteracao(3);
	  }
		// The parameter type Ea01Base is what criaRelacionamentos uses to find this setter, but
		// the object must still be an Ea01 for the cast to succeed.
		this.ea01 = (Ea01) ea01;
	}
	public Bc02 getBc02()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return bc02;
	}
	/**
	 * Seta valor para bc02
	 *   
	 * @param bc02 
	 */

	public void setBc02( Bc02Base bc02 )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  if( this.getValorId() != null && !isEquals(this.bc02, bc02))
	  {
	    this.informeAlteracao(4);
	  }
		this.bc02 = (Bc02) bc02;
	}
	@Override
	public void ormQueryCreate ( IResultSetControl rs, int linha ) throws Exception
	{
    // With linha 1, the id is read from column 1, versao from 2, ea02doc from 3, ea02idret from 4,
    // and the first custom field from 5.
    int i = linha;
		ea02id = rs.getLong ( i++ );
		ea02versao = rs.getInteger ( i++ );
    // Both references start as lazy placeholders keyed by the column value, so no query runs until
    // they are used.
    ea01 = new Ea01( rs.getLong ( i++ ) , true );
    bc02 = new Bc02( rs.getLong ( i++ ) , true );
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if(campos != null)
		{
			for(int k = 0; k < campos.length; k++)
			{
					this.setCustomFieldValue(campos[k].getNome(), rs.getObject ( i++, MultiSQLType.NO_TYPED ), false);
			}
		} 		
	}
	
  private void loadLazy()
  {
    try
    {
      // A missing row raises MultitecRuntimeException, which the catch wraps again. isLazy is
      // cleared only after a successful copy, so a failed load is retried on the next access.
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec hlp = dao.getInstancia(this.getClass(), this.getValorId());
      if( hlp == null )
      {
        throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "") ;
      }
      ormDuplicarLazy(hlp);
      this.isLazy = false;
    }
    catch ( Exception e )
    {
      throw new MultitecRuntimeException( "Erro ao carregar registro Lazy." , e );
    }
  }
  
  
  @Override
  public void ormDuplicarLazy( EntidadeMultitec multitec )
  {
    // The cast expects an Ea02. The ea01 and bc02 references are shared with the loaded instance,
    // not copied.
    Ea02 entidade = (Ea02) multitec;
    this.ea02id = entidade.ea02id;
    this.ea02versao = entidade.ea02versao;
    this.ea01 = entidade.ea01;
    this.bc02 = entidade.bc02;
    PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
    if (campos != null)
    {
      for (int i = 0; i < campos.length; i++)
      {
        this.setCustomFieldValue(campos[i].getNome(), entidade.getCustomFieldValue(campos[i].getNome()), false);
      }
    }
  }
 
  @Override
  public Object[] ormGetValores ()
  {
    // The array is sized to include custom fields when any exist. Reference columns hold only the
    // referenced id, or null when the reference is absent.
    Object objs[] = new Object[this.ormGetPropriedades().length];
    
    objs[ 0] =   this.getEa02id();
    objs[ 1] =   this.getEa02versao();
    objs[ 2] =   ( this.getEa01()  == null ) ? null : this.getEa01().getValorId();
    objs[ 3] =   ( this.getBc02()  == null ) ? null : this.getBc02().getValorId();
    PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
    if (campos != null)
    {
      for (int i = 0; i < campos.length; i++)
      {
        // Two reference columns follow id and version, so custom field k is stored at 4 + k.
        objs[4 + i] = this.getCustomFieldValue(campos[i].getNome());
      }
    }
    return objs;
  }

	/**
	 * Nome da chave 
	 */
	@Override
	public String getCampoId()
	{
		return "ea02id" ;
	}
	
	/**
	 * Chave criada
	 */
	@Override
	public Long getValorId()
	{
		return ea02id ;
	}
	
	@Override
	public void ormSetValorId( Long valor )
	{
		ea02id = valor ;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "ea02versao" ;
	}
	
	@Override
	public void ormSetValorVersao( int value  )
	{
		// Goes through the setter, so a version change on a stored record calls
		// informeAlteracao(2).
		this.setEa02versao(value);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		return ea02versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades ()
	{
		// When custom fields exist, criaPropriedadesAgrupadas supplies a merged array. Otherwise
		// the fixed array itself is returned.
		if (super.getCustomFields(this.getClass()) != null )
		{
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName ()
	{
		return "ea_sequence";
	}	
	@Override
	public int ormGetIndexId ( int col )
	{
		return 0 + col;
	}

	/**
	 * Builds two relationships, each linking a local column to the referenced id column and naming
	 * its setter. getMethod needs the exact Base-typed parameter; a failed lookup is rethrown as a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos()
  {
    final List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2) ;

    try
    {
			// Carregando Relacionamentos.
			Relacionamento relacionamento = null;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea01");
			relacionamento.setEntidadeDoParametro(new Ea01());
			relacionamento.setColunaObjeto("ea02doc");
			relacionamento.setColunaParametro("ea01id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class ));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("bc02");
			relacionamento.setEntidadeDoParametro(new Bc02());
			relacionamento.setColunaObjeto("ea02idret");
			relacionamento.setColunaParametro("bc02id");
			relacionamento.setMetodo(this.getClass().getMethod("setBc02", Bc02Base.class ));
			relacionamentos.add(relacionamento);
			return Collections.unmodifiableList(relacionamentos);
    }
    catch (final Exception e)
    {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
  }
	
	/**
	 * Retorna lista contendo todos os relacionamentos da classe
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// No cascaded child collections exist; the result is null rather than an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento rel : this.joins)
    {
      // Names are compared ignoring case and the first hit is returned. No match gives null.
      if (rel.getJoinName().equalsIgnoreCase(joinName))
      {
        return rel;
      }
    }
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
    // A fresh list is built on every call, holding only the relationships flagged as cascade.
    List<Relacionamento> join = new ArrayList<Relacionamento>();
    for (Relacionamento rel : joins)
    {
      if (rel.isCascadeJoin())
      {
        join.add(rel);
      }
    }
    return join;
	}
	
@Override
	public boolean equals ( Object object )
	{

	  // After the lazy load, equality is identity: any object other than this same instance yields
	  // false, including another Ea02.
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
		if ( this == object )
		{
			return true ;
		}

		if ( null == object )
		{
			return false ;
		}

		if ( this.getClass () != object.getClass () )
		{
			return false ;
		}

		return false;
	}
@Override
	public int hashCode()
	{

	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		// defaultValue is still 0 at the check, so the result always comes from super.hashCode().
		int defaultValue = 0;

		if ( defaultValue == 0 )
			defaultValue = super.hashCode ();
		return defaultValue;
	}
	
@Override
	public String toString()
	{

	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		String columnSeparator = ";";
		StringBuilder toString = new StringBuilder();
		// Only the four fixed properties are printed, joined by semicolons, as in
		// ea02id=3;ea02versao=1;ea02doc=8;ea02idret=2.
		Object values[] = this.ormGetValores();
		int i = 0;
		for ( PropriedadeVO prop : propriedades )
		{
			if ( i != 0 )
			{
				toString.append(columnSeparator);
			}
			toString.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		return toString.toString();
	}
	
/**
 * No validation rules are defined, so this always returns without throwing.
 */
@Override
	  public void validar() throws ValidacaoCadastroException
	  {
	  }
}

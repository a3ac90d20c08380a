/*
 * Maps one database row, made of an id, a version number and four foreign keys, to an entity
 * object. Two of the keys point to Ea01 rows and two point to Ea011 rows. ormQueryCreate reads the
 * row column by column and turns each key into a lazy placeholder that holds only the referenced
 * id. A lazy instance fills itself the first time a getter, a setter, equals, hashCode or toString
 * runs: loadLazy fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormGetValores flattens the entity back into the column order of propriedades,
 * and the relationship metadata is built once per instance and cached in joins.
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
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea019;

public abstract class Ea019Base extends EntidadeMultitec
{
  /**
   * The order here is a contract. Position i matches objs[i] in ormGetValores and the i-th column
   * read in ormGetValores' counterpart, ormQueryCreate. Adding a column means updating both
   * methods and the custom-field offset of 6.
   */
  PropriedadeVO[] propriedades = {
      new PropriedadeVO ( "ea019id"  , Types.BIGINT ) , // 0 
      new PropriedadeVO ( "ea019versao"  , Types.INTEGER ) , // 1
      new PropriedadeVO ( "ea019doc"  , Types.BIGINT ) , // 2
      new PropriedadeVO ( "ea019seq"  , Types.BIGINT ) , // 3
      new PropriedadeVO ( "ea019docd"  , Types.BIGINT ) , // 4
      new PropriedadeVO ( "ea019seqd"  , Types.BIGINT ) , // 5
  }; 

  /**
   * Null until a relationship method first asks for it. After that, the unmodifiable list from
   * criaRelacionamentos is reused.
   */
  private List<Relacionamento> joins;

	protected Long ea019id ;
	
	protected Integer ea019versao ;
	
	/**
	 * Per criaRelacionamentos, ea019doc and ea019docd both hold an Ea01 id, while ea019seq and
	 * ea019seqd hold an Ea011 id.
	 */
	protected Ea01 ea01ByEa019doc;
	
	protected Ea011 ea011ByEa019seq;
	
	protected Ea01 ea01ByEa019docd;
	
	protected Ea011 ea011ByEa019seqd;
	
	public Ea019Base ( Long id , boolean lazy )
	{
		// The lazy flag goes to the superclass. Only the id is stored here, so a lazy instance can
		// later load the rest by that id.
		super(lazy);
		this.ea019id = id;
		ea019versao = 1	;
		
	}
		
	/**
	 * No lazy load happens here, so a placeholder can report its id without a query. loadLazy
	 * itself depends on that when it calls getValorId.
	 */
	public Long getEa019id()
	{
		return ea019id;
	}
	
	public void setEa019id( Long ea019id )
	{
		this.ea019id = ea019id;
	}
	public Integer getEa019versao()
	{
	  // A lazy instance holds only its id. The first access loads the remaining fields from the
	  // database.
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea019versao;
	}
	/**
	 * Seta valor para Versão
	 *   
	 * @param ea019versao 
	 */

	public void setEa019versao( Integer ea019versao )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  // A change is reported only for a record that already has an id, and only when the value
	  // actually differs. The argument is the property's position in propriedades plus one: versao
	  // sits at 1, so it reports 2.
	  if( this.getValorId() != null && !isEquals(this.ea019versao, ea019versao))
	  {
	    this.informeAlteracao(2);
	  }
		this.ea019versao = ea019versao;
	}
	public Ea01 getEa01ByEa019doc()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea01ByEa019doc;
	}
	/**
	 * Seta valor para Documento
	 *   
	 * @param ea01ByEa019doc 
	 */

	public void setEa01ByEa019doc( Ea01Base ea01ByEa019doc )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  if( this.getValorId() != null && !isEquals(this.ea01ByEa019doc, ea01ByEa019doc))
	  {
	    this.informeAlteracao(3);
	  }
		// The parameter is declared as Ea01Base so that the reflective lookup in
		// criaRelacionamentos finds this setter. At runtime the object must still be an Ea01, or
		// the cast throws ClassCastException.
		this.ea01ByEa019doc = (Ea01) ea01ByEa019doc;
	}
	public Ea011 getEa011ByEa019seq()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea011ByEa019seq;
	}
	/**
	 * Seta valor para ea011ByEa019seq
	 *   
	 * @param ea011ByEa019seq 
	 */

	public void setEa011ByEa019seq( Ea011Base ea011ByEa019seq )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  if( this.getValorId() != null && !isEquals(this.ea011ByEa019seq, ea011ByEa019seq))
	  {
	    this.informeAlteracao(4);
	  }
		this.ea011ByEa019seq = (Ea011) ea011ByEa019seq;
	}
	public Ea01 getEa01ByEa019docd()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea01ByEa019docd;
	}
	/**
	 * Seta valor para ea01ByEa019docd
	 *   
	 * @param ea01ByEa019docd 
	 */

	public void setEa01ByEa019docd( Ea01Base ea01ByEa019docd )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  if( this.getValorId() != null && !isEquals(this.ea01ByEa019docd, ea01ByEa019docd))
	  {
	    this.informeAlteracao(5);
	  }
		this.ea01ByEa019docd = (Ea01) ea01ByEa019docd;
	}
	public Ea011 getEa011ByEa019seqd()
	{
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		return ea011ByEa019seqd;
	}
	/**
	 * Seta valor para ea011ByEa019seqd
	 *   
	 * @param ea011ByEa019seqd 
	 */

	public void setEa011ByEa019seqd( Ea011Base ea011ByEa019seqd )
	{
	  
	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
	  
	  if( this.getValorId() != null && !isEquals(this.ea011ByEa019seqd, ea011ByEa019seqd))
	  {
	    this.informeAlteracao(6);
	  }
		this.ea011ByEa019seqd = (Ea011) ea011ByEa019seqd;
	}
	@Override
	public void ormQueryCreate ( IResultSetControl rs, int linha ) throws Exception
	{
    // Reading starts at linha, so this entity can be read from a wider result set at an offset.
    // With linha 1, the id is column 1, versao 2, doc 3, seq 4, docd 5, seqd 6, and the first
    // custom field is 7.
    int i = linha;
		ea019id = rs.getLong ( i++ );
		ea019versao = rs.getInteger ( i++ );
    // Each referenced row becomes a lazy placeholder keyed by the column value. No extra query
    // runs until one of its accessors is used.
    ea01ByEa019doc = new Ea01( rs.getLong ( i++ ) , true );
    ea011ByEa019seq = new Ea011( rs.getLong ( i++ ) , true );
    ea01ByEa019docd = new Ea01( rs.getLong ( i++ ) , true );
    ea011ByEa019seqd = new Ea011( rs.getLong ( i++ ) , true );
		// Custom fields follow the fixed columns, in the order getCustomFields returns them, and i
		// keeps advancing across them.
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
      // The row is looked up by runtime class and id. A missing row raises
      // MultitecRuntimeException, which the catch below wraps again as the cause of the generic
      // load error.
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec hlp = dao.getInstancia(this.getClass(), this.getValorId());
      if( hlp == null )
      {
        throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "") ;
      }
      ormDuplicarLazy(hlp);
      // The flag is cleared only after the copy succeeds. If a load fails, the instance stays lazy
      // and the next access tries again.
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
    // The cast expects an Ea019. The reference fields are copied as they are, so this instance and
    // the loaded one share the same Ea01 and Ea011 objects.
    Ea019 entidade = (Ea019) multitec;
    this.ea019id = entidade.ea019id;
    this.ea019versao = entidade.ea019versao;
    this.ea01ByEa019doc = entidade.ea01ByEa019doc;
    this.ea011ByEa019seq = entidade.ea011ByEa019seq;
    this.ea01ByEa019docd = entidade.ea01ByEa019docd;
    this.ea011ByEa019seqd = entidade.ea011ByEa019seqd;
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
    // The array size comes from ormGetPropriedades, which includes the custom fields when there
    // are any. That leaves room for the writes at offset 6.
    Object objs[] = new Object[this.ormGetPropriedades().length];
    
    objs[ 0] =   this.getEa019id();
    objs[ 1] =   this.getEa019versao();
    // Only the referenced entity's id is written as the column value, and a null reference gives
    // null. Calling the getter may load this instance lazily first.
    objs[ 2] =   ( this.getEa01ByEa019doc()  == null ) ? null : this.getEa01ByEa019doc().getValorId();
    objs[ 3] =   ( this.getEa011ByEa019seq()  == null ) ? null : this.getEa011ByEa019seq().getValorId();
    objs[ 4] =   ( this.getEa01ByEa019docd()  == null ) ? null : this.getEa01ByEa019docd().getValorId();
    objs[ 5] =   ( this.getEa011ByEa019seqd()  == null ) ? null : this.getEa011ByEa019seqd().getValorId();
    PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
    if (campos != null)
    {
      for (int i = 0; i < campos.length; i++)
      {
        // Six fixed columns come first, so custom field k lands at index 6 + k.
        objs[6 + i] = this.getCustomFieldValue(campos[i].getNome());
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
		return "ea019id" ;
	}
	
	/**
	 * Chave criada
	 */
	@Override
	public Long getValorId()
	{
		return ea019id ;
	}
	
	@Override
	public void ormSetValorId( Long valor )
	{
		ea019id = valor ;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "ea019versao" ;
	}
	
	@Override
	public void ormSetValorVersao( int value  )
	{
		// Going through the setter means that a version change on a stored record is reported with
		// informeAlteracao(2).
		this.setEa019versao(value);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		return ea019versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades ()
	{
		// When custom fields exist, a merged array comes from criaPropriedadesAgrupadas. Otherwise
		// the instance's own fixed array is returned.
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
		// The id is the first property, at offset 0, so the column index is col unchanged.
		return 0 + col;
	}

	/**
	 * Builds four relationships. Each maps a local foreign-key column to the referenced entity's
	 * id column and names the setter that attaches the loaded object. getMethod must match the
	 * setter's Base-typed parameter exactly; otherwise the NoSuchMethodException is wrapped in a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos()
  {
    final List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(4) ;

    try
    {
			// Carregando Relacionamentos.
			Relacionamento relacionamento = null;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea01ByEa019doc");
			relacionamento.setEntidadeDoParametro(new Ea01());
			relacionamento.setColunaObjeto("ea019doc");
			relacionamento.setColunaParametro("ea01id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa01ByEa019doc", Ea01Base.class ));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea011ByEa019seq");
			relacionamento.setEntidadeDoParametro(new Ea011());
			relacionamento.setColunaObjeto("ea019seq");
			relacionamento.setColunaParametro("ea011id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa011ByEa019seq", Ea011Base.class ));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea01ByEa019docd");
			relacionamento.setEntidadeDoParametro(new Ea01());
			relacionamento.setColunaObjeto("ea019docd");
			relacionamento.setColunaParametro("ea01id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa01ByEa019docd", Ea01Base.class ));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea011ByEa019seqd");
			relacionamento.setEntidadeDoParametro(new Ea011());
			relacionamento.setColunaObjeto("ea019seqd");
			relacionamento.setColunaParametro("ea011id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa011ByEa019seqd", Ea011Base.class ));
			relacionamentos.add(relacionamento);
			// The list is wrapped as unmodifiable because it is cached in joins and handed out by
			// ormGetAllRelacionamentos.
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
		// No child collections are cascaded for this entity, and callers receive null rather than
		// an empty list.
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
      // The name match ignores case and the first match wins. An unknown name falls through and
      // returns null.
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
    // A new list is built on every call, holding only the cached relationships flagged as cascade.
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

	  // Two rows are equal when all four references match by id; the row's own id and version are
	  // ignored. This side reads its fields directly, while the other side goes through getters,
	  // which load it if it is lazy.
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

		final Ea019 to = ( Ea019 ) object;
		// For each reference, either both sides are null, or both exist and their ids are equal,
		// where two null ids also count as equal.
		if ( this.ea01ByEa019doc == null )
		{
			if ( to.getEa01ByEa019doc () != null )
				return false;
		}
		else {
			if ( to.getEa01ByEa019doc () == null )
				return false;
			if ( this.ea01ByEa019doc.getValorId () == null )
  			{
  				if ( to.getEa01ByEa019doc().getValorId () != null )
  					return false;
  			}
			else if ( ! ea01ByEa019doc.getValorId(  ).equals ( to.getEa01ByEa019doc(  ).getValorId (  )) )
				return false;
		}

		if ( this.ea011ByEa019seq == null )
		{
			if ( to.getEa011ByEa019seq () != null )
				return false;
		}
		else {
			if ( to.getEa011ByEa019seq () == null )
				return false;
			if ( this.ea011ByEa019seq.getValorId () == null )
  			{
  				if ( to.getEa011ByEa019seq().getValorId () != null )
  					return false;
  			}
			else if ( ! ea011ByEa019seq.getValorId(  ).equals ( to.getEa011ByEa019seq(  ).getValorId (  )) )
				return false;
		}

		if ( this.ea01ByEa019docd == null )
		{
			if ( to.getEa01ByEa019docd () != null )
				return false;
		}
		else {
			if ( to.getEa01ByEa019docd () == null )
				return false;
			if ( this.ea01ByEa019docd.getValorId () == null )
  			{
  				if ( to.getEa01ByEa019docd().getValorId () != null )
  					return false;
  			}
			else if ( ! ea01ByEa019docd.getValorId(  ).equals ( to.getEa01ByEa019docd(  ).getValorId (  )) )
				return false;
		}

		if ( this.ea011ByEa019seqd == null )
		{
			if ( to.getEa011ByEa019seqd () != null )
				return false;
		}
		else {
			if ( to.getEa011ByEa019seqd () == null )
				return false;
			if ( this.ea011ByEa019seqd.getValorId () == null )
  			{
  				if ( to.getEa011ByEa019seqd().getValorId () != null )
  					return false;
  			}
			else if ( ! ea011ByEa019seqd.getValorId(  ).equals ( to.getEa011ByEa019seqd(  ).getValorId (  )) )
				return false;
		}

		return true;
	}
@Override
	public int hashCode()
	{

	  if( this.isLazy() )
	  {
	    this.loadLazy();
	  }
		// The hash is taken from the four referenced ids joined as text, with an empty string for
		// a missing one, so objects that are equal give equal strings. Example: doc 10, seq 5,
		// docd missing, seqd 7 gives "1057".
		int defaultValue = 0;
		final StringBuffer hash = new StringBuffer("");
    hash.append((this.ea01ByEa019doc != null && this.ea01ByEa019doc.getValorId() != null) ? this.ea01ByEa019doc.getValorId() : ""); 
    hash.append((this.ea011ByEa019seq != null && this.ea011ByEa019seq.getValorId() != null) ? this.ea011ByEa019seq.getValorId() : ""); 
    hash.append((this.ea01ByEa019docd != null && this.ea01ByEa019docd.getValorId() != null) ? this.ea01ByEa019docd.getValorId() : ""); 
    hash.append((this.ea011ByEa019seqd != null && this.ea011ByEa019seqd.getValorId() != null) ? this.ea011ByEa019seqd.getValorId() : ""); 
		defaultValue = hash.toString().hashCode();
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
		// Only the fixed propriedades are walked, so custom field values are not printed. The
		// output looks like ea019id=5;ea019versao=1;ea019doc=10.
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
 * No validation rules are defined, so this always completes normally.
 */
@Override
	  public void validar() throws ValidacaoCadastroException
	  {
	  }
}

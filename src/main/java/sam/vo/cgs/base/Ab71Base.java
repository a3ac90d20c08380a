/*
 * Maps one row of table AB71 to a Java object whose twelve fields follow the order of the
 * propriedades array. ormQueryCreate fills the fields from a result set by column offset, and
 * ormGetValores writes them back out in the same order, with any custom fields after them. An
 * instance built as lazy loads its full record through EntidadeMultitecDAO on first access and
 * copies it in with ormDuplicarLazy. Setters report changes by column number once the record has
 * an id. The one relationship, to Aa65 through ab71empresa, is built by reflection and cached.
 * Equality uses only the Aa65 id and ab71codigo.
 */
package sam.vo.cgs.base;

import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab71;

/**
 * Bean de persistencia da classe de agregação. Referente a entidade CGS.AB71<br>
 */
@SuppressWarnings("serial")
public abstract class Ab71Base extends EntidadeMultitec
{

  /** Mapeamento estatico das propriedades da entidade. */
  PropriedadeVO[] propriedades = {
    new PropriedadeVO("ab71id", Types.BIGINT),
    new PropriedadeVO("ab71versao", Types.INTEGER),
    new PropriedadeVO("ab71empresa", Types.BIGINT),
    new PropriedadeVO("ab71codigo", Types.VARCHAR),
    new PropriedadeVO("ab71descr", Types.VARCHAR),
    new PropriedadeVO("ab71cpadrao", Types.DOUBLE),
    new PropriedadeVO("ab71dtcpadrao", Types.DATE),
    new PropriedadeVO("ab71coper", Types.DOUBLE),
    new PropriedadeVO("ab71dtcoper", Types.DATE),
    new PropriedadeVO("ab71di", Types.DATE),
    new PropriedadeVO("ab71du", Types.VARCHAR),
    new PropriedadeVO("ab71nv", Types.INTEGER)};

  /**
   * Cached relationship list, built on first use by whichever of the three relationship methods
   * runs first and then shared by all three.
   */
  private List<Relacionamento> joins;
  
  protected Long ab71id;
  protected Integer ab71versao;
	
	
  /**
   * Object mapped to column ab71empresa; when filled by ormQueryCreate it is a lazy Aa65 that
   * holds only its id.
   */
  protected Aa65 aa65;
	
  protected String ab71codigo;
  protected String ab71descr;
  protected Decimal ab71cpadrao;
  protected Date ab71dtcpadrao;
  protected Decimal ab71coper;
  protected Date ab71dtcoper;
  protected Date ab71di;
  protected String ab71du;
  protected Integer ab71nv;
  
  
  /** Construtor com id e indicador lazy. */
  public Ab71Base (final Long ab71id, final boolean lazy)
  {
    super(lazy);
    this.ab71id = ab71id;
    // New instances start at version 1, lazy ones included, until loadLazy replaces the value.
    this.ab71versao = 1;
  }
  
  /** Recupera Primary Key. */
  public Long getAb71id ()
  {
    return this.ab71id;
  }

  /** Seta Primary Key. */
  public void setAb71id (final Long ab71id)
  {
    // Unlike the other setters, this neither loads lazily nor reports a change.
    this.ab71id = ab71id;
  }

  public Integer getAb71versao ()
  {
    // Each getter loads the full record first, so a lazy instance returns stored values rather
    // than nulls.
    if (this.isLazy())
      this.loadLazy();
    return ab71versao;
  }
  
  public void setAb71versao (final Integer ab71versao)
  {
    if (this.isLazy())
      this.loadLazy();

    // A change is reported only for a record that has an id and only when the value really
    // differs; the number is the field's position in propriedades plus one, so ab71versao at
    // position 1 reports 2.
    if (this.getValorId() != null && ! isEquals (this.ab71versao, ab71versao))
    {
      informeAlteracao (2);
    }

    this.ab71versao = ab71versao;
  }

  public Aa65 getAa65 ()
  {
    if (this.isLazy())
      this.loadLazy();
    return aa65;
  }
  
  /**
   * The parameter type must stay Aa65Base because criaRelacionamentos looks this method up by that
   * signature; any argument that is not an Aa65 fails the cast with ClassCastException.
   */
  public void setAa65 (final Aa65Base aa65)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.aa65, aa65))
    {
      // Column 3 is ab71empresa, which holds the Aa65 reference.
      informeAlteracao (3);
    }

    this.aa65 = (Aa65) aa65;
  }

  /** Recupera a propriedade ab71codigo. */
  public String getAb71codigo ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71codigo;
  }

  /** Seta o valor para a propriedade ab71codigo. */
  public void setAb71codigo (final String ab71codigo)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71codigo, ab71codigo))
    {
      informeAlteracao (4);
    }

    this.ab71codigo = ab71codigo;
  }

  /** Recupera a propriedade ab71descr. */
  public String getAb71descr ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71descr;
  }

  /** Seta o valor para a propriedade ab71descr. */
  public void setAb71descr (final String ab71descr)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71descr, ab71descr))
    {
      informeAlteracao (5);
    }

    this.ab71descr = ab71descr;
  }

  /** Recupera a propriedade ab71cpadrao. */
  public Decimal getAb71cpadrao ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71cpadrao;
  }

  /** Seta o valor para a propriedade ab71cpadrao. */
  public void setAb71cpadrao (final Decimal ab71cpadrao)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71cpadrao, ab71cpadrao))
    {
      informeAlteracao (6);
    }

    this.ab71cpadrao = ab71cpadrao;
  }

  /** Recupera a propriedade ab71dtcpadrao. */
  public Date getAb71dtcpadrao ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71dtcpadrao;
  }

  /** Seta o valor para a propriedade ab71dtcpadrao. */
  public void setAb71dtcpadrao (final Date ab71dtcpadrao)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71dtcpadrao, ab71dtcpadrao))
    {
      informeAlteracao (7);
    }

    this.ab71dtcpadrao = ab71dtcpadrao;
  }

  /** Recupera a propriedade ab71coper. */
  public Decimal getAb71coper ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71coper;
  }

  /** Seta o valor para a propriedade ab71coper. */
  public void setAb71coper (final Decimal ab71coper)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71coper, ab71coper))
    {
      informeAlteracao (8);
    }

    this.ab71coper = ab71coper;
  }

  /** Recupera a propriedade ab71dtcoper. */
  public Date getAb71dtcoper ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71dtcoper;
  }

  /** Seta o valor para a propriedade ab71dtcoper. */
  public void setAb71dtcoper (final Date ab71dtcoper)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71dtcoper, ab71dtcoper))
    {
      informeAlteracao (9);
    }

    this.ab71dtcoper = ab71dtcoper;
  }

  /** Recupera a propriedade ab71di. */
  public Date getAb71di ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71di;
  }

  /** Seta o valor para a propriedade ab71di. */
  public void setAb71di (final Date ab71di)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71di, ab71di))
    {
      informeAlteracao (10);
    }

    this.ab71di = ab71di;
  }

  /** Recupera a propriedade ab71du. */
  public String getAb71du ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71du;
  }

  /** Seta o valor para a propriedade ab71du. */
  public void setAb71du (final String ab71du)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71du, ab71du))
    {
      informeAlteracao (11);
    }

    this.ab71du = ab71du;
  }

  /** Recupera a propriedade ab71nv. */
  public Integer getAb71nv ()
  {
    if (this.isLazy())
      this.loadLazy();
    return this.ab71nv;
  }

  /** Seta o valor para a propriedade ab71nv. */
  public void setAb71nv (final Integer ab71nv)
  {
    if (this.isLazy())
      this.loadLazy();

    if (this.getValorId() != null && ! isEquals (this.ab71nv, ab71nv))
    {
      informeAlteracao (12);
    }

    this.ab71nv = ab71nv;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void ormQueryCreate (final IResultSetControl rs, final int initialIndex) throws Exception
  {
    // Columns are read in propriedades order from initialIndex; with initialIndex 5, ab71id comes
    // from column 5, ab71nv from 16, and custom fields start at 17.
    ab71id = rs.getLong (initialIndex + 0);
    ab71versao = rs.getInteger (initialIndex + 1);
    // Only the id is known here, so Aa65 is created lazy and loads itself on its first getter
    // call.
    aa65 = new Aa65 (rs.getLong (initialIndex + 2), true);
    ab71codigo = rs.getString (initialIndex + 3);
    ab71descr = rs.getString (initialIndex + 4);
    ab71cpadrao = rs.getDecimal (initialIndex + 5);
    ab71dtcpadrao = rs.getDate (initialIndex + 6);
    ab71coper = rs.getDecimal (initialIndex + 7);
    ab71dtcoper = rs.getDate (initialIndex + 8);
    ab71di = rs.getDate (initialIndex + 9);
    ab71du = rs.getString (initialIndex + 10);
    ab71nv = rs.getInteger (initialIndex + 11);
    
    // Custom fields follow the twelve fixed columns, one column each, in the order getCustomFields
    // returns them.
    PropriedadeCustom[] fields = super.getCustomFields (this.getClass ());
    if (fields != null)
    {
      for (int i=0; i<fields.length; i++)
      {
        setCustomFieldValue (fields [i].getNome (), 
                             rs.getObject (initialIndex + 12 + i, MultiSQLType.NO_TYPED), false);
      }
    }
  }
  
  /**
   * Loads the full record by class and id through a new DAO, copies it into this instance, then
   * clears the lazy flag so later getters skip the load.
   */
  private void loadLazy ()
  {
    try
    {
      final EntidadeMultitecDAO service = new EntidadeMultitecDAO ();
      final EntidadeMultitec lazy = service. getInstancia (getClass (), getValorId ());
      
      // A missing record throws inside the try, so the caller sees it wrapped as "Erro ao carregar
      // registro Lazy." with this message as the cause.
      if (lazy == null)
      {
        throw new MultitecRuntimeException ("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass ().getSimpleName ()+
                                            " Id: "+ getValorId ()+"");
      }
      
      // ormDuplicarLazy assigns fields directly rather than through setters, which avoids
      // re-entering loadLazy and reporting spurious changes.
      ormDuplicarLazy (lazy);
      this.isLazy = false;
    }
    catch (Exception e)
    {
      throw new MultitecRuntimeException ("Erro ao carregar registro Lazy.", e);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void ormDuplicarLazy (final EntidadeMultitec multitec)
  {
    // The argument must be an Ab71 or the cast throws; the Aa65 and Date references are shared
    // with the source object, not copied.
    final Ab71 ab71 = (Ab71) multitec;

    this.ab71id = ab71.ab71id;
    this.ab71versao = ab71.ab71versao;
    this.aa65 = ab71.aa65;
    this.ab71codigo = ab71.ab71codigo;
    this.ab71descr = ab71.ab71descr;
    this.ab71cpadrao = ab71.ab71cpadrao;
    this.ab71dtcpadrao = ab71.ab71dtcpadrao;
    this.ab71coper = ab71.ab71coper;
    this.ab71dtcoper = ab71.ab71dtcoper;
    this.ab71di = ab71.ab71di;
    this.ab71du = ab71.ab71du;
    this.ab71nv = ab71.ab71nv;
    
    PropriedadeCustom[] fields = super.getCustomFields (this.getClass ());
    if (fields != null)
    {
      for (int i=0; i<fields.length; i++)
      {
        setCustomFieldValue (fields [i].getNome (), ab71.getCustomFieldValue (fields [i].getNome ()), false);
      }
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Object[] ormGetValores ()
  {
    // The array is sized from ormGetPropriedades, which covers custom fields when they exist, so
    // the slots from 12 up are available.
    final Object[] valores = new Object[ormGetPropriedades ().length];

    valores[0] = getAb71id ();
    valores[1] = getAb71versao ();
    // The foreign key is written as the Aa65 id, not the object; the getters here trigger a lazy
    // load if needed.
    valores[2] = getAa65 ()==null ? null : getAa65 ().getValorId ();
    valores[3] = getAb71codigo ();
    valores[4] = getAb71descr ();
    valores[5] = getAb71cpadrao ();
    // Converts java.util.Date to java.sql.Date with the same millisecond value; null stays null.
    valores[6] = getAb71dtcpadrao ()==null ? null : new java.sql.Date (getAb71dtcpadrao ().getTime ());
    valores[7] = getAb71coper ();
    valores[8] = getAb71dtcoper ()==null ? null : new java.sql.Date (getAb71dtcoper ().getTime ());
    valores[9] = getAb71di ()==null ? null : new java.sql.Date (getAb71di ().getTime ());
    valores[10] = getAb71du ();
    valores[11] = getAb71nv ();
    
    PropriedadeCustom[] fields = super.getCustomFields (this.getClass ());
    if (fields != null)
    {
      for (int i=0; i<fields.length; i++)
      {
        valores [12+i] = getCustomFieldValue (fields [i].getNome ());
      }
    }
    
    return valores;
  }
  
  @Override
  public String getCampoId ()
  {
    return "ab71id";
  }

  @Override
  public Long getValorId ()
  {
    return this.ab71id;
  }
  
  @Override
  public void ormSetValorId (final Long id)
  {
    this.ab71id = id;
  }

  @Override
  public String ormGetCampoVersao ()
  {
    return "ab71versao";
  }
  
  @Override
  public void ormSetValorVersao (final int versao)
  {
    // Goes through the setter, so on a record with an id the version change is reported like any
    // other field.
    this.setAb71versao (versao);
  }
  
  @Override
  public int ormGetValorVersao ()
  {
    // Reads the field directly, so a lazy instance reports the constructor's 1 instead of loading;
    // a null version throws NullPointerException on unboxing.
    return ab71versao;
  }
  
  @Override
  public PropriedadeVO[] ormGetPropriedades ()
  {
    final PropriedadeCustom[] fields = super.getCustomFields (this.getClass ());
    if (fields != null)
    {
      // When the class has custom fields, the list comes from criaPropriedadesAgrupadas instead of
      // the base array.
      return criaPropriedadesAgrupadas (propriedades);
    }
    
    return propriedades;
  }

  @Override
  public String ormGetSequenceName ()
  {
    return "ab_sequence";
  }
  
  @Override
  public int ormGetIndexId (final int initialIndex)
  {
    // The id is the first column of this entity's block, at offset 0.
    return 0 + initialIndex;
  }
  
  /** Cria todos os relacionamentos associados com a classe. */
  private List<Relacionamento> criaRelacionamentos ()
  {
    
    // Sized for the single join this entity has.
    final List<Relacionamento> joins = new ArrayList<Relacionamento> (1);
    Method method1;
    
    try
    {
      /*
       *  Montando relacionamento para carga do objeto Aa65 
       */
      new Relacionamento ();
      final Relacionamento aa65Join = new Relacionamento ();
      aa65Join.setJoinName ("aa65");
      aa65Join.setEntidadeDoParametro (new Aa65 ());
      // Joins this row's ab71empresa column to Aa65's aa65id, and the loaded Aa65 is passed to
      // setAa65.
      aa65Join.setColunaObjeto ("ab71empresa");
      aa65Join.setColunaParametro ("aa65id");
      // Renaming setAa65 or changing its parameter type makes getMethod throw, which surfaces as
      // the RuntimeException below.
      method1 = getClass ().getMethod ("setAa65", Aa65Base.class);
      aa65Join.setMetodo (method1);
      joins.add (aa65Join);
      
      // Made unmodifiable because the same list is cached in joins and handed to every caller.
      return Collections.unmodifiableList (joins);
    }
    catch (final Exception nsme)
    {
      throw new RuntimeException ("Erro ao carregar lista de relacionamentos", nsme);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos ()
  {
    if (joins == null)
    {
      this.joins = criaRelacionamentos ();
    }
    
    return this.joins;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Collection> ormGetRegistrosCascade ()
  {
    // No cascade collections; callers receive null, not an empty list.
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Relacionamento ormGetRelacionamentoByName (final String jointName) throws Exception
  {
    if (joins == null)
    {
      this.joins = criaRelacionamentos ();
    }
    
    for (final Relacionamento relacaoAtual : this.joins)
    {
      // Names match ignoring case, so "AA65" finds the aa65 join; an unknown name returns null.
      if (relacaoAtual.getJoinName ().equalsIgnoreCase (jointName)) return relacaoAtual;
    }
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade ()
  {
    if (joins == null)
    {
      this.joins = criaRelacionamentos ();
    }
    // A fresh list on each call, empty when no join is marked for cascade.
    final List<Relacionamento> retorno = new ArrayList<Relacionamento> ();
    for (final Relacionamento relacaoAtual : this.joins)
    {
      if (relacaoAtual.isCascadeJoin ()) retorno.add (relacaoAtual);
    }
    return retorno;
  }
  
  /** @see Object#equals (Object) */
  @Override
  public boolean equals (final Object obj)
  {
  	// Loads lazily first so the fields compared below hold stored values; only the Aa65 id and
  	// ab71codigo count, so two records with the same empresa and codigo but different descriptions
  	// are equal.
  	if(this.isLazy())
  	  this.loadLazy();
    /* Auto-Relexibilidade. */
    if (this == obj)
    {
      return true;
    }

    /* Objetos nulos. */
    if (null == obj)
    {
      return false;
    }

    /* Classes. */
    if (getClass () != obj.getClass ())
    {
      return false;
    }

    /* Casting do objeto. */
    final Ab71 rhs = (Ab71) obj;

    /* Equalidades de campos. */
		if (this.aa65 == null)
		{
			// The other object is read through getters, so it also loads itself if lazy.
			if (rhs.getAa65 () != null)
			    return false;
		}
		else if (rhs.getAa65 () == null)
		{
			return false;
		}
		else if (this.aa65.getValorId () == null)
		{
			if (rhs.getAa65().getValorId () != null)
				return false;
		}
		else if (! this.aa65.getValorId ().equals (rhs.getAa65().getValorId ()))
	  {
			return false;
		}
    

		if (this.ab71codigo== null)
		{
			if (rhs.getAb71codigo() != null)
			    return false;
		}
		else if (! this.ab71codigo.equals (rhs.getAb71codigo ()))
		{
			return false;
		}
    
    return true;
  }

  @Override
  public int hashCode ()
  {
  	if(this.isLazy())
  	  this.loadLazy();
    // Hashes the same two fields equals compares, joined as text; Aa65 id 7 with codigo "01" and
    // id 70 with codigo "1" both give "701" and collide, which is allowed since equal objects
    // still hash alike.
    final StringBuffer sb = new StringBuffer ("");
    sb.append (aa65 == null || aa65.getValorId () == null ? "" : aa65.getValorId ());
    sb.append (ab71codigo == null ? "" : ab71codigo);
    
    return sb.toString ().hashCode ();
  }

  /** Exibe o objeto em tela. */
  @Override
  public String toString ()
  {
    if(this.isLazy())
      this.loadLazy();
    final StringBuilder sb = new StringBuilder ();
    final Object[] valores = this.ormGetValores ();

    int pos = 0;
    // Walks only the base propriedades, so custom-field values past slot 11 are not printed;
    // output looks like "ab71id=5;ab71versao=1;...".
    for (final PropriedadeVO p : this.propriedades)
    {
      if (pos != 0)
      {
        sb.append (";");
      }

      sb.append (p.getNome ()).append ("=").append (valores[pos]);
      ++pos;
    }

    return sb.toString ();
  }
  
  /**
   * No validation rules; any combination of values passes.
   */
  @Override
  public void validar() throws ValidacaoCadastroException
  {
  }

}

/*
 * Maps one row with seventeen fixed columns, plus any custom fields, onto the fields of a Bb101
 * entity and back. Rows arrive through ormQueryCreate, which reads columns in the order of the
 * propriedades array and leaves the linked Bb10 and Aa291 as lazy stubs holding only their ids;
 * ormGetValores writes values out in that same order. A lazy instance loads itself through
 * loadLazy on the first getter, setter, equals, hashCode or toString call, copying a freshly
 * fetched instance's fields in ormDuplicarLazy. Setters on a record that already has an id report
 * each real change with the property's one-based position. The two foreign-key relations are built
 * by reflection once per instance and cached in joins.
 */
package sam.vo.scq.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa291;
import sam.vo.cas.base.Aa291Base;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb101;

public abstract class Bb101Base extends EntidadeMultitec
{

  /**
   * Order matters: each entry's position is the column offset used by ormQueryCreate and the slot
   * in ormGetValores, and the position plus one is the number its setter passes to
   * informeAlteracao (bb101hora sits at 16 and reports 17). The ficha and campo columns hold the
   * ids of the linked Bb10 and Aa291, not the objects.
   */
  PropriedadeVO[] propriedades =
  {
	new PropriedadeVO("bb101id", Types.BIGINT),
	new PropriedadeVO("bb101versao", Types.INTEGER),
	new PropriedadeVO("bb101ficha", Types.BIGINT),
	new PropriedadeVO("bb101campo", Types.BIGINT),
	new PropriedadeVO("bb101qtamostra", Types.DOUBLE),
	new PropriedadeVO("bb101qttolera", Types.DOUBLE),
	new PropriedadeVO("bb101vlrserie", Types.VARCHAR),
	new PropriedadeVO("bb101vlrminconf", Types.VARCHAR),
	new PropriedadeVO("bb101vlrmaxconf", Types.VARCHAR),
	new PropriedadeVO("bb101qtconf", Types.DOUBLE),
	new PropriedadeVO("bb101vlrminnconf", Types.VARCHAR),
	new PropriedadeVO("bb101vlrmaxnconf", Types.VARCHAR),
	new PropriedadeVO("bb101qtnconf", Types.DOUBLE),
	new PropriedadeVO("bb101status", Types.INTEGER),
	new PropriedadeVO("bb101just", Types.VARCHAR),
	new PropriedadeVO("bb101data", Types.DATE),
	new PropriedadeVO("bb101hora", Types.TIME) 
  };
  
  /**
   * Filled by criaRelacionamentos on first use by any of the three relation methods, then reused
   * for the life of this instance.
   */
  private List<Relacionamento> joins; 
  
    /**
     * Primary key; null until the record is stored, and while it is null no setter reports
     * changes, because each one tests getValorId first.
     */
    protected Long bb101id;
    /**
     * Value of the version column named by ormGetCampoVersao; the constructor starts it at 1.
     */
    protected Integer bb101versao;
    /**
     * Linked record stored in column bb101ficha; after ormQueryCreate it is a lazy stub that
     * carries only its id.
     */
    protected Bb10 bb10;
    /**
     * Linked record stored in column bb101campo, created the same lazy way as bb10.
     */
    protected Aa291 aa291;
    protected Decimal bb101qtamostra;
    protected Decimal bb101qttolera;
    protected String bb101vlrserie;
    protected String bb101vlrminconf;
    protected String bb101vlrmaxconf;
    protected Decimal bb101qtconf;
    protected String bb101vlrminnconf;
    protected String bb101vlrmaxnconf;
    protected Decimal bb101qtnconf;
    protected Integer bb101status;
    protected String bb101just;
    protected Date bb101data;
    protected Time bb101hora;

    /**
     * A non-null pId with pIsLazy true creates a placeholder whose other fields stay empty until
     * the first accessor triggers loadLazy; the default version is set before any load, and a load
     * overwrites it with the stored value.
     */
    public Bb101Base(Long pId, boolean pIsLazy)
    {
    
      super(pIsLazy);
      this.bb101id = pId;
    
      //Valores Default
      bb101versao = 1;          
    }


  /**
   * Get Id.                                       
   * @return Id                                    
   */ 
    public Long getBb101id()
    {
        return bb101id;
    }

  /**                                             
   * Set Id                                        
   */                                             
    public void setBb101id(Long bb101id)
    {
        this.bb101id = bb101id;
    }

  /**
   * Get Versao.                                   
   * @return Versao                                
   */ 
    public Integer getBb101versao()
    {
        // Every getter first loads a lazy instance, so a plain read can reach the database and
        // throw MultitecRuntimeException if the row cannot be loaded.
        if(isLazy()) loadLazy();
    
        return bb101versao;
    }

  /**                                             
   * Set Versao                                    
   */                                             
    public void setBb101versao(Integer bb101versao)
    {
        // The load must come before the comparison: otherwise the old value would be the empty
        // placeholder and the change test would see a difference that is not real.
        if(isLazy()) loadLazy();
    
        // Reports position 2 only for a stored record (non-null id) and only when isEquals finds
        // the value different; nothing is reported for a record without an id.
        if(getValorId() != null && !isEquals(this.bb101versao, bb101versao)) informeAlteracao(2);
        this.bb101versao = bb101versao;
    }

  /**
   * Get Ficha.                                    
   * @return Ficha                                 
   */ 
    public Bb10 getBb10()
    {
        if(isLazy()) loadLazy();
    
        return bb10;
    }

  /**                                             
   * Set Ficha                                     
   */                                             
    public void setBb10(Bb10Base bb10)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb10, bb10)) informeAlteracao(3);
        // The parameter takes the base type because criaRelacionamentos looks this setter up by
        // reflection with Bb10Base; the cast throws ClassCastException for a Bb10Base that is not
        // a Bb10.
        this.bb10 = (Bb10)bb10;
    }

  /**
   * Get Campo.                                    
   * @return Campo                                 
   */ 
    public Aa291 getAa291()
    {
        if(isLazy()) loadLazy();
    
        return aa291;
    }

  /**                                             
   * Set Campo                                     
   */                                             
    public void setAa291(Aa291Base aa291)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.aa291, aa291)) informeAlteracao(4);
        // Same rule as setBb10: the Aa291Base parameter type must match the reflective lookup, and
        // the cast needs an actual Aa291.
        this.aa291 = (Aa291)aa291;
    }

  /**
   * Get QtAmostra.                                
   * @return QtAmostra                             
   */ 
    public Decimal getBb101qtamostra()
    {
        if(isLazy()) loadLazy();
    
        return bb101qtamostra;
    }

  /**                                             
   * Set QtAmostra                                 
   */                                             
    public void setBb101qtamostra(Decimal bb101qtamostra)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101qtamostra, bb101qtamostra)) informeAlteracao(5);
        this.bb101qtamostra = bb101qtamostra;
    }

  /**
   * Get QtTolera.                                 
   * @return QtTolera                              
   */ 
    public Decimal getBb101qttolera()
    {
        if(isLazy()) loadLazy();
    
        return bb101qttolera;
    }

  /**                                             
   * Set QtTolera                                  
   */                                             
    public void setBb101qttolera(Decimal bb101qttolera)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101qttolera, bb101qttolera)) informeAlteracao(6);
        this.bb101qttolera = bb101qttolera;
    }

  /**
   * Get VlrSerie.                                 
   * @return VlrSerie                              
   */ 
    public String getBb101vlrserie()
    {
        if(isLazy()) loadLazy();
    
        return bb101vlrserie;
    }

  /**                                             
   * Set VlrSerie                                  
   */                                             
    public void setBb101vlrserie(String bb101vlrserie)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101vlrserie, bb101vlrserie)) informeAlteracao(7);
        this.bb101vlrserie = bb101vlrserie;
    }

  /**
   * Get VlrMinConf.                               
   * @return VlrMinConf                            
   */ 
    public String getBb101vlrminconf()
    {
        if(isLazy()) loadLazy();
    
        return bb101vlrminconf;
    }

  /**                                             
   * Set VlrMinConf                                
   */                                             
    public void setBb101vlrminconf(String bb101vlrminconf)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101vlrminconf, bb101vlrminconf)) informeAlteracao(8);
        this.bb101vlrminconf = bb101vlrminconf;
    }

  /**
   * Get VlrMaxConf.                               
   * @return VlrMaxConf                            
   */ 
    public String getBb101vlrmaxconf()
    {
        if(isLazy()) loadLazy();
    
        return bb101vlrmaxconf;
    }

  /**                                             
   * Set VlrMaxConf                                
   */                                             
    public void setBb101vlrmaxconf(String bb101vlrmaxconf)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101vlrmaxconf, bb101vlrmaxconf)) informeAlteracao(9);
        this.bb101vlrmaxconf = bb101vlrmaxconf;
    }

  /**
   * Get QtConf.                                   
   * @return QtConf                                
   */ 
    public Decimal getBb101qtconf()
    {
        if(isLazy()) loadLazy();
    
        return bb101qtconf;
    }

  /**                                             
   * Set QtConf                                    
   */                                             
    public void setBb101qtconf(Decimal bb101qtconf)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101qtconf, bb101qtconf)) informeAlteracao(10);
        this.bb101qtconf = bb101qtconf;
    }

  /**
   * Get VlrMinNConf.                              
   * @return VlrMinNConf                           
   */ 
    public String getBb101vlrminnconf()
    {
        if(isLazy()) loadLazy();
    
        return bb101vlrminnconf;
    }

  /**                                             
   * Set VlrMinNConf                               
   */                                             
    public void setBb101vlrminnconf(String bb101vlrminnconf)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101vlrminnconf, bb101vlrminnconf)) informeAlteracao(11);
        this.bb101vlrminnconf = bb101vlrminnconf;
    }

  /**
   * Get VlrMaxNConf.                              
   * @return VlrMaxNConf                           
   */ 
    public String getBb101vlrmaxnconf()
    {
        if(isLazy()) loadLazy();
    
        return bb101vlrmaxnconf;
    }

  /**                                             
   * Set VlrMaxNConf                               
   */                                             
    public void setBb101vlrmaxnconf(String bb101vlrmaxnconf)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101vlrmaxnconf, bb101vlrmaxnconf)) informeAlteracao(12);
        this.bb101vlrmaxnconf = bb101vlrmaxnconf;
    }

  /**
   * Get QtNConf.                                  
   * @return QtNConf                               
   */ 
    public Decimal getBb101qtnconf()
    {
        if(isLazy()) loadLazy();
    
        return bb101qtnconf;
    }

  /**                                             
   * Set QtNConf                                   
   */                                             
    public void setBb101qtnconf(Decimal bb101qtnconf)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101qtnconf, bb101qtnconf)) informeAlteracao(13);
        this.bb101qtnconf = bb101qtnconf;
    }

  /**
   * Get Status.                                   
   * @return Status                                
   */ 
    public Integer getBb101status()
    {
        if(isLazy()) loadLazy();
    
        return bb101status;
    }

  /**                                             
   * Set Status                                    
   */                                             
    public void setBb101status(Integer bb101status)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101status, bb101status)) informeAlteracao(14);
        this.bb101status = bb101status;
    }

  /**
   * Get Justificativa.                            
   * @return Justificativa                         
   */ 
    public String getBb101just()
    {
        if(isLazy()) loadLazy();
    
        return bb101just;
    }

  /**                                             
   * Set Justificativa                             
   */                                             
    public void setBb101just(String bb101just)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101just, bb101just)) informeAlteracao(15);
        this.bb101just = bb101just;
    }

  /**
   * Get Data.                                     
   * @return Data                                  
   */ 
    public Date getBb101data()
    {
        if(isLazy()) loadLazy();
    
        return bb101data;
    }

  /**                                             
   * Set Data                                      
   */                                             
    public void setBb101data(Date bb101data)
    {
        if(isLazy()) loadLazy();
    
        if(getValorId() != null && !isEquals(this.bb101data, bb101data)) informeAlteracao(16);
        this.bb101data = bb101data;
    }

  /**
   * Get Hora.                                     
   * @return Hora                                  
   */ 
    public Time getBb101hora()
    {
        if(isLazy()) loadLazy();
    
        return bb101hora;
    }

  /**                                             
   * Set Hora                                      
   */                                             
    public void setBb101hora(Time bb101hora)
    {
        if(isLazy()) loadLazy();
    
        // Last fixed property, reported as 17; custom fields are set through setCustomFieldValue
        // and do not pass through these setters.
        if(getValorId() != null && !isEquals(this.bb101hora, bb101hora)) informeAlteracao(17);
        this.bb101hora = bb101hora;
    }

    @Override
    public void ormQueryCreate(IResultSetControl resultSetMultitec, int pOrmQueryCount) throws Exception
    {
     
        // Offsets 0 to 16 follow the propriedades order, counted from pOrmQueryCount, the column
        // where this entity's block starts; with pOrmQueryCount 1 the id is read from column 1 and
        // bb101hora from column 17.
        this.bb101id = resultSetMultitec.getLong(pOrmQueryCount + 0);
  	this.bb101versao = resultSetMultitec.getInteger(pOrmQueryCount + 1);
  	// Only the foreign id is known at this point, so the linked record is created lazy and is
  	// fetched on its first access.
  	this.bb10 = new Bb10(resultSetMultitec.getLong(pOrmQueryCount + 2), true);
  	this.aa291 = new Aa291(resultSetMultitec.getLong(pOrmQueryCount + 3), true);
  	this.bb101qtamostra = resultSetMultitec.getDecimal(pOrmQueryCount + 4);
  	this.bb101qttolera = resultSetMultitec.getDecimal(pOrmQueryCount + 5);
  	this.bb101vlrserie = resultSetMultitec.getString(pOrmQueryCount + 6);
  	this.bb101vlrminconf = resultSetMultitec.getString(pOrmQueryCount + 7);
  	this.bb101vlrmaxconf = resultSetMultitec.getString(pOrmQueryCount + 8);
  	this.bb101qtconf = resultSetMultitec.getDecimal(pOrmQueryCount + 9);
  	this.bb101vlrminnconf = resultSetMultitec.getString(pOrmQueryCount + 10);
  	this.bb101vlrmaxnconf = resultSetMultitec.getString(pOrmQueryCount + 11);
  	this.bb101qtnconf = resultSetMultitec.getDecimal(pOrmQueryCount + 12);
  	this.bb101status = resultSetMultitec.getInteger(pOrmQueryCount + 13);
  	this.bb101just = resultSetMultitec.getString(pOrmQueryCount + 14);
  	this.bb101data = resultSetMultitec.getDate(pOrmQueryCount + 15);
  	this.bb101hora = resultSetMultitec.getTime(pOrmQueryCount + 16);
        
        //Cria os campos customizados
        PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
        if (camposCustom != null)
        {
          for (int i = 0; i < camposCustom.length; i++)
          {
            // Custom columns follow the fixed 17, so with pOrmQueryCount 1 and two custom fields
            // they are read, untyped, from columns 18 and 19 in the order getCustomFields returns
            // them.
            Object objRamsFile = resultSetMultitec.getObject(pOrmQueryCount + 17 + i, MultiSQLType.NO_TYPED);
            
            setCustomFieldValue(camposCustom[i].getNome(), objRamsFile, false);
          }
        }
    }
    
    /**
     * Fetches the stored row for this class and id, copies it in, then clears isLazy; the flag is
     * cleared only after a successful copy, so a failed load leaves the instance lazy and the next
     * accessor tries again. The not-found exception thrown inside the try is itself caught and
     * rewrapped, so callers see the outer message with the not-found error as its cause.
     */
    private void loadLazy()
    {
    
        try
    	{
            EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            
            if(entidade == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            
            ormDuplicarLazy(entidade);
            
            isLazy = false;
    	}
        catch (Exception e)
    	{
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    	}
        
    }

    /**
     * Copies fields directly rather than through getters, so the source instance is not made to
     * load itself; the cast needs pEntidade to be a Bb101, which loadLazy provides by fetching
     * with getClass. The linked Bb10 and Aa291 objects are shared references, not copies.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec pEntidade)   
    {
    
        Bb101 tipoRegistro = (Bb101)pEntidade;
        
        this.bb101id = tipoRegistro.bb101id;
        this.bb101versao = tipoRegistro.bb101versao;
        this.bb10 = tipoRegistro.bb10;
        this.aa291 = tipoRegistro.aa291;
        this.bb101qtamostra = tipoRegistro.bb101qtamostra;
        this.bb101qttolera = tipoRegistro.bb101qttolera;
        this.bb101vlrserie = tipoRegistro.bb101vlrserie;
        this.bb101vlrminconf = tipoRegistro.bb101vlrminconf;
        this.bb101vlrmaxconf = tipoRegistro.bb101vlrmaxconf;
        this.bb101qtconf = tipoRegistro.bb101qtconf;
        this.bb101vlrminnconf = tipoRegistro.bb101vlrminnconf;
        this.bb101vlrmaxnconf = tipoRegistro.bb101vlrmaxnconf;
        this.bb101qtnconf = tipoRegistro.bb101qtnconf;
        this.bb101status = tipoRegistro.bb101status;
        this.bb101just = tipoRegistro.bb101just;
        this.bb101data = tipoRegistro.bb101data;
        this.bb101hora = tipoRegistro.bb101hora;
        
        //Carrega os campos customizados
        PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
        if (camposCustom != null)
        {
          for (int i = 0; i < camposCustom.length; i++)
          {
            // Custom values are copied by name with the same false flag that ormQueryCreate
            // passes.
            this.setCustomFieldValue(camposCustom[i].getNome(), 
                                     tipoRegistro.getCustomFieldValue(camposCustom[i].getNome()), 
                                     false);
          }
        }
    }
    
    @Override 
    public Object[] ormGetValores()
    {
      // Reads through the getters, so a lazy instance loads first; the array is sized by
      // ormGetPropriedades, and custom values go from index 17 on, in getCustomFields order.
      Object[] valores = new Object[ormGetPropriedades().length];
    
      valores[0] = getBb101id();
      valores[1] = getBb101versao();
      // Relations are written as their ids, matching the BIGINT columns declared for ficha and
      // campo; a missing relation gives null.
      valores[2] = getBb10() == null ? null : getBb10().getValorId();
      valores[3] = getAa291() == null ? null : getAa291().getValorId();
      valores[4] = getBb101qtamostra();
      valores[5] = getBb101qttolera();
      valores[6] = getBb101vlrserie();
      valores[7] = getBb101vlrminconf();
      valores[8] = getBb101vlrmaxconf();
      valores[9] = getBb101qtconf();
      valores[10] = getBb101vlrminnconf();
      valores[11] = getBb101vlrmaxnconf();
      valores[12] = getBb101qtnconf();
      valores[13] = getBb101status();
      valores[14] = getBb101just();
      // Copies the time value into a java.sql.Date for the DATE column; a null date stays null.
      valores[15] = getBb101data() == null ? null : new java.sql.Date(getBb101data().getTime());
      valores[16] = getBb101hora();
      
      
      // Get Custom Field Values
      PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
      if (camposCustom != null)
      {
        for (int i = 0; i < camposCustom.length; i++)
        {
          valores[17 + i] = getCustomFieldValue(camposCustom[i].getNome());
        }
      }
      
      return valores;
    }


  @Override
  public String getCampoId()
  {
    // Key column name; the navigation filters and sort order in Bb101 are built from it.
    return "bb101id";
  }

    @Override
    public Long getValorId()
    {
        // Returns the key directly, without a lazy load, which is what lets a lazy placeholder
        // know which row to fetch.
        return bb101id;
    }

    @Override
    public void ormSetValorId(Long pId)
    {
        this.bb101id = pId;
    }

    @ Override
    public String ormGetCampoVersao()
    {
      return "bb101versao";
    }
  
    @ Override
    public void ormSetValorVersao(int pValorVersao)
    {
      // Goes through the setter, so on a stored record a version change is reported as change 2
      // like any other edit.
      setBb101versao(pValorVersao);
    }
    
    @ Override
    public int ormGetValorVersao()
    {
      // Reads the field directly and unboxes it, relying on the version being non-null, which the
      // constructor default of 1 provides.
      return bb101versao; 
    }
    
  /**
   * Accepts every record: no checks are made before saving.
   */
  @Override
  public void validar() throws ValidacaoCadastroException
  {
    
  }

  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
    // With custom fields the fixed array is combined with them by criaPropriedadesAgrupadas;
    // without them the 17 fixed properties are returned, the same array instance on every call.
    if (super.getCustomFields(getClass()) != null)
    {
      return criaPropriedadesAgrupadas(propriedades);
    }
    
    return propriedades;
  }

  @Override
  public String ormGetSequenceName()
  {
    return "bb_sequence";
    
  }
  
  @Override
  public int ormGetIndexId(int pIndice)
  {
    // The offset is 0, so the index comes back unchanged, in line with the id sitting at position
    // 0 of propriedades.
    return 0 + pIndice;
  }
  
   /**
    * Each relation ties a column of this table to the key column of the linked entity and to the
    * setter that receives the loaded object. getMethod needs the exact parameter type, so the
    * setters must keep their base-type parameters; a NoSuchMethodException ends up wrapped in a
    * RuntimeException. The returned list is read-only, so callers cannot add or remove relations.
    */
   private List<Relacionamento> criaRelacionamentos()
   {
     List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
     
     try
     {
      new Relacionamento();
     
      Relacionamento relFic = new Relacionamento();
      // Join names are what ormGetRelacionamentoByName matches, ignoring case.
      relFic.setJoinName("bb10");
      relFic.setEntidadeDoParametro(new Bb10()); 
      relFic.setColunaObjeto("bb101ficha"); 
      relFic.setColunaParametro("bb10id"); 
      relFic.setMetodo(this.getClass().getMethod("setBb10", new Class[]{Bb10Base.class}));   
      lista.add(relFic);
      
      Relacionamento relCampo = new Relacionamento();
      relCampo.setJoinName("aa291");
      relCampo.setEntidadeDoParametro(new Aa291()); 
      relCampo.setColunaObjeto("bb101campo"); 
      relCampo.setColunaParametro("aa291id"); 
      relCampo.setMetodo(this.getClass().getMethod("setAa291", new Class[]{Aa291Base.class}));   
      lista.add(relCampo);
      
      return Collections.unmodifiableList(lista); 
     }
     catch (Exception e)
     {
       throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
     }
   }

   @Override
   public List<Relacionamento> ormGetAllRelacionamentos()
   {
     // Builds the list on the first call and caches it; later calls return the same read-only
     // list.
     if(joins == null)
        joins = criaRelacionamentos();
     
     return joins;
   }
    
    
    
    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
      // There are no cascaded record collections, and the result is null rather than an empty
      // list, so callers must check for null.
      return null;
    }
    
    @Override
    public Relacionamento ormGetRelacionamentoByName(String pJoinName) throws Exception
    {       
        // Searches the two relations in order and returns null when no join name matches, for
        // example a misspelled name.
        if(joins == null) joins = criaRelacionamentos();
               
        for (Relacionamento rel : joins)
        {
            if(rel.getJoinName().equalsIgnoreCase(pJoinName)) return rel;                
        }
        
        return null;
    }


    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
      if(joins == null) joins = criaRelacionamentos();

      // A new list is built on each call, holding only the relations flagged isCascadeJoin, so it
      // may be empty.
      List<Relacionamento> rels = new ArrayList<Relacionamento>();

      for (Relacionamento rel : joins)
      {
          if(rel.isCascadeJoin()) rels.add(rel);                
      }
      
      return rels;
    }
    

    @Override
    public boolean equals(final Object pObject)
    {
        // Loads a lazy instance before comparing.
        if(isLazy())
            loadLazy();

        if (this == pObject)
        {
            return true;
        }
        if (null == pObject)
        {
            return false;
        }
        if (getClass() != pObject.getClass())
        {
            return false;
        }
        
        return false;

    }

    @Override
    public int hashCode()
    {
        // Loads a lazy instance first, then defers to the superclass hash.
        if(isLazy())
            loadLazy();

        return super.hashCode();

    }

     @Override
     public String toString()
     {
         if(isLazy())
            loadLazy();
         
         // Builds name=value pairs joined by ';', for example
         // bb101id=7;bb101versao=1;bb101ficha=3;... with relations shown as ids; it walks only the
         // 17 fixed properties, so custom values are left out even though ormGetValores holds
         // them.
         int loopIndex =0;
         StringBuilder sb = new StringBuilder();
         
         Object[] os = this.ormGetValores();
         
         for (PropriedadeVO prop : propriedades)
         {
             if(loopIndex != 0) sb.append(";");

             sb.append(prop.getNome()).append("=").append(os[loopIndex]);

     loopIndex++;
         }
         return sb.toString();
     }
  
 
}

/*
 * Maps one database row with nine columns (id, version, two foreign keys, date, time, text and two
 * quantities) onto an entity and back, along with any custom fields configured for the class.
 * ormQueryCreate fills the fields by column position and turns each foreign key into a lazy
 * placeholder. ormGetValores emits the values in that same order. An instance built with lazy=true
 * holds only its id until an accessor calls loadLazy, which fetches the full row through the DAO
 * and copies it in. Setters on an instance with an id report changed columns by number, and join
 * metadata is built once and cached.
 */
package sam.vo.spp.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1115;

/**
 * Abstract. loadLazy and ormDuplicarLazy cast the fetched entity to the concrete subclass Ba1115,
 * so rows are expected to come back as that type.
 */
@SuppressWarnings("serial")
public abstract class Ba1115Base  extends EntidadeMultitec {

    /**
     * Column order here is the contract for every positional access. ormQueryCreate reads column
     * inicio+k for entry k, ormGetValores writes entry k at index k, and toString pairs names with
     * values by the same index, so inserting or reordering an entry means changing all three
     * together. Custom fields follow from position 9 onward.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
		   new PropriedadeVO("ba1115id",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba1115versao",java.sql.Types.INTEGER),
		   new PropriedadeVO("ba1115subdoc",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba1115data",java.sql.Types.DATE),
		   new PropriedadeVO("ba1115hora",java.sql.Types.TIME),
		   new PropriedadeVO("ba1115user",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba1115just",java.sql.Types.VARCHAR),
		   new PropriedadeVO("ba1115qtconcluida",java.sql.Types.DOUBLE),
		   new PropriedadeVO("ba1115qtconcluir",java.sql.Types.DOUBLE)
    };

    /**
     * Null until the first relationship accessor builds it through criaRelacionamentos; after that
     * the same unmodifiable list is returned.
     */
    private List<Relacionamento> joins;
		  
    /**
     * <font color="#BCB188">ba1115id</font>
     */
    protected Long ba1115id;  //PK
    
    /**
     * <font color="#BCB188">ba1115versao</font>
     */
    protected Integer ba1115versao;
    
    /**
     * <font color="#BCB188">ba1115subdoc</font>
     */
    protected Ba111 ba111;
    
    /**
     * <font color="#BCB188">ba1115data</font>
     */
    protected Date ba1115data;
    
    /**
     * <font color="#BCB188">ba1115hora</font>
     */
    protected Time ba1115hora;
    
    /**
     * <font color="#BCB188">ba1115user</font>
     */
    protected Aa30 aa30;
    
    /**
     * <font color="#BCB188">ba1115just</font>
     */
    protected String ba1115just;
    
    /**
     * <font color="#BCB188">ba1115qtconcluida</font>
     */
    protected Decimal ba1115qtconcluida;
    
    /**
     * <font color="#BCB188">ba1115qtconcluir</font>
     */
    protected Decimal ba1115qtconcluir;
    

    /**
     * With lazy=true only the id is known here; the version starts at 1 and is replaced by the
     * stored value once loadLazy runs.
     */
    public Ba1115Base(Long id, boolean lazy)
    {
    	super(lazy);
        ba1115id = id;
        ba1115versao = 1;
    }

    /**
     * Reads the field directly without loading, because loadLazy itself needs the id to look the
     * row up.
     */
    public Long getBa1115id ()     
    {
    	return ba1115id;
    }

    /**
     * Neither loads the lazy record nor reports a change; ormSetValorId behaves the same way.
     */
    public void setBa1115id (Long value)
    {
        this.ba1115id = value;
    }

    public Integer getBa1115versao ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba1115versao;
    }

    /**
     * The number passed to informeAlteracao is the column's position in propriedades plus one. The
     * version is entry 1 and reports 2, and the last quantity is entry 8 and reports 9. A change
     * is reported only when the id is non-null and isEquals finds the values different, so setting
     * fields on an entity without an id records nothing.
     */
    public void setBa1115versao (Integer value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba1115versao, value))
            informeAlteracao(2);
        }
        this.ba1115versao = value;
    }

    public Ba111 getBa111 ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba111;
    }

    /**
     * Accepts the base type but stores it cast to Ba111, so any other Ba111Base subclass throws
     * ClassCastException. The parameter must stay Ba111Base because criaRelacionamentos looks this
     * setter up by that exact signature.
     */
    public void setBa111 (Ba111Base value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba111, value))
            informeAlteracao(3);
        }
        this.ba111 = (Ba111) value;
    }

    public Date getBa1115data ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba1115data;
    }

    public void setBa1115data (Date value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba1115data, value))
            informeAlteracao(4);
        }
        this.ba1115data = value;
    }

    public Time getBa1115hora ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba1115hora;
    }

    public void setBa1115hora (Time value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba1115hora, value))
            informeAlteracao(5);
        }
        this.ba1115hora = value;
    }

    public Aa30 getAa30 ()
    {
        if(isLazy()) { loadLazy(); }
    	return aa30;
    }

    /**
     * Same cast and reflective-signature rule as setBa111, here with Aa30Base and Aa30.
     */
    public void setAa30 (Aa30Base value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(aa30, value))
            informeAlteracao(6);
        }
        this.aa30 = (Aa30) value;
    }

    public String getBa1115just ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba1115just;
    }

    public void setBa1115just (String value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba1115just, value))
            informeAlteracao(7);
        }
        this.ba1115just = value;
    }

    public Decimal getBa1115qtconcluida ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba1115qtconcluida;
    }

    public void setBa1115qtconcluida (Decimal value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba1115qtconcluida, value))
            informeAlteracao(8);
        }
        this.ba1115qtconcluida = value;
    }

    public Decimal getBa1115qtconcluir ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba1115qtconcluir;
    }

    public void setBa1115qtconcluir (Decimal value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba1115qtconcluir, value))
            informeAlteracao(9);
        }
        this.ba1115qtconcluir = value;
    }

	
    /**
     * Columns are read from inicio onward, so several entities can share one result set, each
     * reading its own slice. Both foreign keys become lazy placeholders holding only the id;
     * nothing else about them is fetched here.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
        this.ba1115id = rs.getLong(inicio+0);

        this.ba1115versao = rs.getInteger(inicio+1);

        this.ba111 = new Ba111(rs.getLong(inicio+2), true);

        this.ba1115data = rs.getDate(inicio+3);

        this.ba1115hora = rs.getTime(inicio+4);

        this.aa30 = new Aa30(rs.getLong(inicio+5), true);

        this.ba1115just = rs.getString(inicio+6);

        this.ba1115qtconcluida = rs.getDecimal(inicio+7);

        this.ba1115qtconcluir = rs.getDecimal(inicio+8);

		
		  //Carrega os campos customizados
		  PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		  // Custom values sit right after the nine base columns. For example, with inicio=1 and
		  // two custom fields they come from columns 10 and 11. The false flag keeps this load
		  // from marking the entity as changed.
		  if(propriedades!=null){
			for (int i = 0; i < propriedades.length; i++) {
				Object valor = rs.getObject(inicio+9+i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedades[i].getNome(),valor, false);//nao altera flag entidade
			}
		  }
			
   	}

    /**
     * Any failure, including the not-found case thrown inside the try, is rewrapped as a
     * MultitecRuntimeException with the generic message and the original as cause.
     */
    private void loadLazy()
    {
      try
      {
        EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        EntidadeMultitec entidade = dao.getInstancia(getClass(),getValorId());
        if(entidade==null)
        {
          throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
        }
        this.ormDuplicarLazy(entidade);
        // Cleared only after the copy succeeds, so a failed load leaves the instance lazy and the
        // next accessor tries again.
        isLazy = false;
      }
      catch (Exception e)
      {
        throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
    }

	/**
	 * Copies field references rather than cloning, so the associated Ba111 and Aa30 objects are
	 * shared with the fetched entity. The cast throws ClassCastException for anything that is not
	 * a Ba1115.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		Ba1115 lazy = (Ba1115)entidade;
		this.ba1115id = lazy.ba1115id;
        this.ba1115versao = lazy.ba1115versao;
        this.ba111 = lazy.ba111;
        this.ba1115data = lazy.ba1115data;
        this.ba1115hora = lazy.ba1115hora;
        this.aa30 = lazy.aa30;
        this.ba1115just = lazy.ba1115just;
        this.ba1115qtconcluida = lazy.ba1115qtconcluida;
        this.ba1115qtconcluir = lazy.ba1115qtconcluir;
		
		
        //Duplica os campos customizados		
		  PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		  if(propriedades!=null)
			  for (int i = 0; i < propriedades.length; i++) {
					setCustomFieldValue(
							propriedades[i].getNome(),
							lazy.getCustomFieldValue( propriedades[i].getNome()), 
							false);//nao altera flag entidade
				}		  		  
        
	}

    
    /**
     * Going through the getters triggers the lazy load first. Foreign keys are reduced to their
     * ids, and the date is converted to java.sql.Date. The array is sized from ormGetPropriedades,
     * and custom values are written from index 9.
     */
    public Object[] ormGetValores() {
        Object[] valores = new Object[ormGetPropriedades().length];

        valores[0] = this.getBa1115id();
        valores[1] = this.getBa1115versao();
        valores[2] = this.getBa111()==null?null:this.getBa111().getValorId();
        valores[3] = this.getBa1115data()==null?null:new java.sql.Date(getBa1115data().getTime());
        valores[4] = this.getBa1115hora();
        valores[5] = this.getAa30()==null?null:this.getAa30().getValorId();

        valores[6] = this.getBa1115just();
        valores[7] = this.getBa1115qtconcluida();
        valores[8] = this.getBa1115qtconcluir();


		  //Carrega os campos customizados
		  PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		  if(propriedades!=null)
			  for (int i = 0; i < propriedades.length; i++) 
				  	valores[9+i] = getCustomFieldValue(propriedades[i].getNome());
		  
        return valores;
    }
	
   @Override
    public String getCampoId()
    {return "ba1115id";}
    
   @Override
    public Long getValorId()
    {return this.ba1115id;}
    
   @Override
    public void ormSetValorId(Long id)
   {this.ba1115id = id;}
    
   @Override
    public String ormGetCampoVersao() 
   {return "ba1115versao";}
	
   /**
    * Routes through the setter, so on an instance with an id a differing version is reported as
    * change 2.
    */
   @Override
    public void ormSetValorVersao(int versao) 
   { this.setBa1115versao(versao); } 
	
   /**
    * Reads the field without triggering the lazy load and unboxes it, which throws
    * NullPointerException if the version is null.
    */
   @Override
    public int ormGetValorVersao() 
   { return this.ba1115versao.intValue(); }	
	
   /**
    * Without custom fields, the class's own nine-entry array is returned itself rather than a
    * copy.
    */
   @Override
    public PropriedadeVO[] ormGetPropriedades()
   {
        //Adiciona os customizados se houver
       PropriedadeCustom[] campos = super.getCustomFields(getClass());
       if(campos!=null)
          return criaPropriedadesAgrupadas(propriedades);
       else
    	  return propriedades;
   }


   @Override
    public String ormGetSequenceName()
   {return "ba_sequence";}

   /**
    * Zero offset: index i is returned unchanged.
    */
   public int ormGetIndexId(int i)
   {return 0+i;}


   /**
    * Each relationship pairs a local column with the target's id column and with the setter used
    * to attach the joined entity. getMethod needs the exact parameter types Ba111Base and
    * Aa30Base, and a mismatch surfaces as the wrapped RuntimeException.
    */
   private List<Relacionamento> criaRelacionamentos()
   {
	  List<Relacionamento> propriedades = new ArrayList<Relacionamento>(2);
      try
      {
         Relacionamento relacionamento = new Relacionamento();

         //Subdocumento
         Relacionamento ba111 = new Relacionamento();
         ba111.setJoinName("ba111");
         ba111.setEntidadeDoParametro(new Ba111());
         ba111.setColunaObjeto("ba1115subdoc");
         ba111.setColunaParametro("ba111id");
         ba111.setMetodo(this.getClass().getMethod("setBa111", Ba111Base.class));
         propriedades.add(ba111);

         //Usuario
         Relacionamento aa30 = new Relacionamento();
         aa30.setJoinName("aa30");
         aa30.setEntidadeDoParametro(new Aa30());
         aa30.setColunaObjeto("ba1115user");
         aa30.setColunaParametro("aa30id");
         aa30.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
         propriedades.add(aa30);
      }
      catch (Exception ex)
      {throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);}
      
      // Read-only, so callers cannot alter the list cached in joins.
      return Collections.unmodifiableList(propriedades);
   }


   public List<Relacionamento> ormGetAllRelacionamentos(){
	   if(joins==null)
		   joins = criaRelacionamentos();
	   return joins;	   
    }


   /**
    * No cascading collections belong to this entity; callers receive null, not an empty list.
    */
   @SuppressWarnings("rawtypes")
   public List<Collection> ormGetRegistrosCascade(){
        return null;
    }

   /**
    * Join names match case-insensitively, so "BA111" finds the ba111 relationship. An unknown or
    * null name returns null.
    */
   public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
	   if(joins==null)
		   joins = criaRelacionamentos();
	   for (Relacionamento rel : joins) {
		   if(rel.getJoinName().equalsIgnoreCase(join))
			   return rel;
	}
	   return null;
   }
   /**
    * Returns a new mutable list on each call, holding only relationships flagged as cascade joins.
    */
   public List<Relacionamento> ormGetRelacionamentosCascade(){
	   if(joins==null)
		   joins = criaRelacionamentos();
	   List<Relacionamento> rels = new ArrayList<Relacionamento>();
	   for (Relacionamento rel : joins) {
		   if(rel.isCascadeJoin()) rels.add(rel);
	   }
	   return rels;
	   
	   
   }   

    

   /**
    * Performs no field checks.
    */
   @Override
   public void validar() throws ValidacaoCadastroException {
   }

   
   /**
    * Loads the record first, then returns true only for the same instance. Null, a different class
    * or another instance of this class all yield false.
    */
   public boolean equals(Object o) {
     if (isLazy())
     {loadLazy();}

     if (this == o)
        return true;

     if(null==o)
        return false;

     if (getClass() != o.getClass())
        return false;


		return false;
    }

    /**
     * Loads the lazy record before delegating to the inherited hash.
     */
    public int hashCode() {

      if (isLazy())
      {loadLazy();}

    return super.hashCode();
   }
   
   
    /**
     * Iterates only the nine base names, so custom values in ormGetValores are not printed. Output
     * looks like ba1115id=7;ba1115versao=1;ba1115subdoc=3;..., with null for empty columns.
     */
    @Override
    public String toString() {
        if (isLazy())
         {loadLazy();}

        int x = 0;
        StringBuilder sb = new StringBuilder();

        Object[] values = ormGetValores();
        PropriedadeVO[] props = propriedades;        
        for (PropriedadeVO prop : props) {
            if(x!=0) 
              sb.append(";");              
            sb.append(prop.getNome()).append("=").append(values[x]);
            x++;
        }
        return sb.toString();
    }     

    
}//Fim da classe

/*
 * Maps a six-column row (id, version, three foreign keys and one quantity), plus any configured
 * custom fields, onto an entity and back. ormQueryCreate fills fields by column position and turns
 * foreign keys into lazy placeholders. ormGetValores emits values in the same order for writing. A
 * lazily constructed instance holds only its id until an accessor triggers loadLazy, which fetches
 * the full row through the DAO and copies it in. Two of the three joins point at the same target
 * and are told apart by join name and local column.
 */
package sam.vo.spp.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba112;

/**
 * loadLazy casts fetched entities to the concrete subclass Ba112.
 */
@SuppressWarnings("serial")
public abstract class Ba112Base  extends EntidadeMultitec {

    /**
     * Entry k corresponds to result column inicio+k in ormQueryCreate and to index k in
     * ormGetValores and toString. Custom fields follow from position 6, so all three must be
     * changed together.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
		   new PropriedadeVO("ba112id",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba112versao",java.sql.Types.INTEGER),
		   new PropriedadeVO("ba112batch",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba112subdoc",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba112sup",java.sql.Types.BIGINT),
		   new PropriedadeVO("ba112qtprop",java.sql.Types.DOUBLE)
    };

    /**
     * Built on first use by criaRelacionamentos and reused afterwards.
     */
    private List<Relacionamento> joins;
		  
    /**
     * <font color="#BCB188">ba112id</font>
     */
    protected Long ba112id;  //PK
    
    /**
     * <font color="#BCB188">ba112versao</font>
     */
    protected Integer ba112versao;
    
    /**
     * <font color="#BCB188">ba112batch</font>
     */
    protected Ba11 ba11;
    
    /**
     * <font color="#BCB188">ba112subdoc</font>
     */
    protected Ba111 ba111ByBa112subdoc;
    
    /**
     * <font color="#BCB188">ba112sup</font>
     */
    protected Ba111 ba111ByBa112sup;
    
    /**
     * <font color="#BCB188">ba112qtprop</font>
     */
    protected Decimal ba112qtprop;
    

    /**
     * Lazy instances start with version 1 until loadLazy overwrites it with the stored value.
     */
    public Ba112Base(Long id, boolean lazy)
    {
    	super(lazy);
        ba112id = id;
        ba112versao = 1;
    }

    /**
     * No lazy load here, because loadLazy relies on this id to find the row.
     */
    public Long getBa112id ()     
    {
    	return ba112id;
    }

    public void setBa112id (Long value)
    {
        this.ba112id = value;
    }

    public Integer getBa112versao ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba112versao;
    }

    /**
     * Change numbers equal the column's position in propriedades plus one, so the version (entry
     * 1) reports 2 and ba112qtprop (entry 5) reports 6. Nothing is reported while the id is null
     * or when isEquals finds the old and new values equal.
     */
    public void setBa112versao (Integer value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba112versao, value))
            informeAlteracao(2);
        }
        this.ba112versao = value;
    }

    public Ba11 getBa11 ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba11;
    }

    /**
     * The Ba11Base argument is cast to Ba11, which throws ClassCastException for other subclasses.
     * The signature must match the reflective lookup in criaRelacionamentos.
     */
    public void setBa11 (Ba11Base value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba11, value))
            informeAlteracao(3);
        }
        this.ba11 = (Ba11) value;
    }

    public Ba111 getBa111ByBa112subdoc ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba111ByBa112subdoc;
    }

    /**
     * Both Ba111 setters share this shape and must keep the Ba111Base parameter for the reflective
     * lookup.
     */
    public void setBa111ByBa112subdoc (Ba111Base value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba111ByBa112subdoc, value))
            informeAlteracao(4);
        }
        this.ba111ByBa112subdoc = (Ba111) value;
    }

    public Ba111 getBa111ByBa112sup ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba111ByBa112sup;
    }

    public void setBa111ByBa112sup (Ba111Base value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba111ByBa112sup, value))
            informeAlteracao(5);
        }
        this.ba111ByBa112sup = (Ba111) value;
    }

    public Decimal getBa112qtprop ()
    {
        if(isLazy()) { loadLazy(); }
    	return ba112qtprop;
    }

    public void setBa112qtprop (Decimal value)
    {
        if(isLazy()) { loadLazy(); }
    	if (getValorId() != null)
        {
            if (!isEquals(ba112qtprop, value))
            informeAlteracao(6);
        }
        this.ba112qtprop = value;
    }

	
    /**
     * The batch and subdocument columns are always wrapped in lazy placeholders. The superior
     * column is checked first, so a null key leaves that field null and ormGetValores later writes
     * null back.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
        this.ba112id = rs.getLong(inicio+0);

        this.ba112versao = rs.getInteger(inicio+1);

        this.ba11 = new Ba11(rs.getLong(inicio+2), true);

        this.ba111ByBa112subdoc = new Ba111(rs.getLong(inicio+3), true);

        this.ba111ByBa112sup = rs.getLong(inicio+4)==null?null:new Ba111(rs.getLong(inicio+4), true);

        this.ba112qtprop = rs.getDecimal(inicio+5);

		
		  //Carrega os campos customizados
		  PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		  // Custom columns start at inicio+6. For example, with inicio=0 and one custom field it
		  // is read from column 6. The false flag keeps the entity from being marked changed.
		  if(propriedades!=null){
			for (int i = 0; i < propriedades.length; i++) {
				Object valor = rs.getObject(inicio+6+i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedades[i].getNome(),valor, false);//nao altera flag entidade
			}
		  }
			
   	}

    /**
     * Any exception, including the not-found one thrown inside the try, is rewrapped with the
     * generic message. isLazy stays true on failure, so the next access retries the fetch.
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
        isLazy = false;
      }
      catch (Exception e)
      {
        throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
    }

	/**
	 * Shares the referenced Ba11 and Ba111 objects with the fetched entity instead of copying
	 * them. Custom values are copied without flagging a change.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		Ba112 lazy = (Ba112)entidade;
		this.ba112id = lazy.ba112id;
        this.ba112versao = lazy.ba112versao;
        this.ba11 = lazy.ba11;
        this.ba111ByBa112subdoc = lazy.ba111ByBa112subdoc;
        this.ba111ByBa112sup = lazy.ba111ByBa112sup;
        this.ba112qtprop = lazy.ba112qtprop;
		
		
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
     * Getters force the lazy load before values are collected. Each association is written as its
     * id or null, and custom values fill index 6 onward.
     */
    public Object[] ormGetValores() {
        Object[] valores = new Object[ormGetPropriedades().length];

        valores[0] = this.getBa112id();
        valores[1] = this.getBa112versao();
        valores[2] = this.getBa11()==null?null:this.getBa11().getValorId();
        valores[3] = this.getBa111ByBa112subdoc()==null?null:this.getBa111ByBa112subdoc().getValorId();
        valores[4] = this.getBa111ByBa112sup()==null?null:this.getBa111ByBa112sup().getValorId();
        valores[5] = this.getBa112qtprop();


		  //Carrega os campos customizados
		  PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		  if(propriedades!=null)
			  for (int i = 0; i < propriedades.length; i++) 
				  	valores[6+i] = getCustomFieldValue(propriedades[i].getNome());
		  
        return valores;
    }
	
   @Override
    public String getCampoId()
    {return "ba112id";}
    
   @Override
    public Long getValorId()
    {return this.ba112id;}
    
   @Override
    public void ormSetValorId(Long id)
   {this.ba112id = id;}
    
   @Override
    public String ormGetCampoVersao() 
   {return "ba112versao";}
	
   /**
    * Uses the setter, so a differing version on an entity with an id is reported as change 2.
    */
   @Override
    public void ormSetValorVersao(int versao) 
   { this.setBa112versao(versao); } 
	
   /**
    * Unboxes the field directly with no lazy load; a null version throws NullPointerException.
    */
   @Override
    public int ormGetValorVersao() 
   { return this.ba112versao.intValue(); }	
	
   /**
    * With no custom fields, the six-entry base array itself is returned.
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
    * The offset is zero, so i is returned as given.
    */
   public int ormGetIndexId(int i)
   {return 0+i;}


   /**
    * Builds three joins. ba11 links through ba112batch. The other two link to Ba111 through
    * ba112subdoc and ba112sup, both matching ba111id on the target, and their join names keep them
    * apart. A setter missing under the exact signature raises NoSuchMethodException, rethrown as
    * RuntimeException.
    */
   private List<Relacionamento> criaRelacionamentos()
   {
	  List<Relacionamento> propriedades = new ArrayList<Relacionamento>(3);
      try
      {
         Relacionamento relacionamento = new Relacionamento();

         //Batch do subdocumento
         Relacionamento ba11 = new Relacionamento();
         ba11.setJoinName("ba11");
         ba11.setEntidadeDoParametro(new Ba11());
         ba11.setColunaObjeto("ba112batch");
         ba11.setColunaParametro("ba11id");
         ba11.setMetodo(this.getClass().getMethod("setBa11", Ba11Base.class));
         propriedades.add(ba11);

         //Subdocumento
         Relacionamento ba111ByBa112subdoc = new Relacionamento();
         ba111ByBa112subdoc.setJoinName("ba111ByBa112subdoc");
         ba111ByBa112subdoc.setEntidadeDoParametro(new Ba111());
         ba111ByBa112subdoc.setColunaObjeto("ba112subdoc");
         ba111ByBa112subdoc.setColunaParametro("ba111id");
         ba111ByBa112subdoc.setMetodo(this.getClass().getMethod("setBa111ByBa112subdoc", Ba111Base.class));
         propriedades.add(ba111ByBa112subdoc);

         //Subdocumento superior
         Relacionamento ba111ByBa112sup = new Relacionamento();
         ba111ByBa112sup.setJoinName("ba111ByBa112sup");
         ba111ByBa112sup.setEntidadeDoParametro(new Ba111());
         ba111ByBa112sup.setColunaObjeto("ba112sup");
         ba111ByBa112sup.setColunaParametro("ba111id");
         ba111ByBa112sup.setMetodo(this.getClass().getMethod("setBa111ByBa112sup", Ba111Base.class));
         propriedades.add(ba111ByBa112sup);
      }
      catch (Exception ex)
      {throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);}
      
      return Collections.unmodifiableList(propriedades);
   }


   /**
    * Builds the list on first use, then returns the cached unmodifiable instance.
    */
   public List<Relacionamento> ormGetAllRelacionamentos(){
	   if(joins==null)
		   joins = criaRelacionamentos();
	   return joins;	   
    }


   /**
    * Returns null; no cascaded collections belong to this entity.
    */
   @SuppressWarnings("rawtypes")
   public List<Collection> ormGetRegistrosCascade(){
        return null;
    }

   /**
    * Case-insensitive lookup, so "BA111BYBA112SUP" finds the superior join. Unmatched names,
    * including null, give null.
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
    * Filters the cached joins into a new list of those marked cascade; the result is fresh on
    * every call.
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
    * Accepts every state; no validation rules apply.
    */
   @Override
   public void validar() throws ValidacaoCadastroException {
   }

   
   /**
    * After loading, returns true only when o is this same instance. Any other object, even of the
    * same class, gives false.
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
     * Forces the lazy load, then uses the inherited hash.
     */
    public int hashCode() {

      if (isLazy())
      {loadLazy();}

    return super.hashCode();
   }
   
   
    /**
     * Prints base columns only, such as
     * ba112id=4;ba112versao=2;ba112batch=1;ba112subdoc=9;ba112sup=null;ba112qtprop=..., and leaves
     * custom values out.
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

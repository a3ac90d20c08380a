/*
 * Maps one row of the ec01 table onto an entity object with 24 fixed columns plus optional custom
 * fields. ormQueryCreate fills the fields from a result set by column position, and ormGetValores
 * returns them in the same order as the propriedades array; the relationship list links the
 * foreign-key columns to their Aa65, Ab21 and Ab19 entities. An object created lazy holds only its
 * id until a getter or setter other than those for ec01id, or equals, hashCode or toString, calls
 * loadLazy, which fetches the stored row and copies it in through ormDuplicarLazy. Once the id is
 * set, setters report each changed column through informeAlteracao.
 */
package sam.vo.sap.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab21;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sap.Ec01;

/**
 * Abstract base whose concrete type must be Ec01, because ormDuplicarLazy and equals cast their
 * arguments to it.
 */
public abstract class Ec01Base extends EntidadeMultitec
{

//##propriedades####

	PropriedadeVO propriedades[] = {
			new PropriedadeVO("ec01id", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01versao", java.sql.Types.INTEGER)
    		,new PropriedadeVO("ec01empresa", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01codigo", java.sql.Types.VARCHAR)
    		,new PropriedadeVO("ec01nome", java.sql.Types.VARCHAR)
    		,new PropriedadeVO("ec01ctabem", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctadd", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctada", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctadvg", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctacvg", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctaddg", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctadag", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctadvp", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctacvp", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctaddp", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ctadap", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ciap", java.sql.Types.INTEGER)
    		,new PropriedadeVO("ec01efdpc", java.sql.Types.INTEGER)
    		,new PropriedadeVO("ec01codbccred", java.sql.Types.BIGINT)
    		,new PropriedadeVO("ec01ident", java.sql.Types.INTEGER)
    		,new PropriedadeVO("ec01origem", java.sql.Types.INTEGER)
    		,new PropriedadeVO("ec01utilizacao", java.sql.Types.INTEGER)
    		,new PropriedadeVO("ec01du", java.sql.Types.VARCHAR)
    		,new PropriedadeVO("ec01nv", java.sql.Types.INTEGER)
    		};

	/**
	 * Relationship cache. It stays null until one of the three relationship methods builds it with
	 * criaRelacionamentos, and from then on it holds an unmodifiable list.
	 */
	private List<Relacionamento> joins;

   /**Gerenciador ID - Longo*/
   protected Long ec01id;

	/**Gerenciador de versões Integer*/
	protected Integer ec01versao;

   /**
    * Entity referenced by column ec01empresa, index 2 in propriedades, as ormQueryCreate,
    * ormGetValores and criaRelacionamentos all map it.
    */
   protected Aa65 aa65;

   /**Characters*/
   protected String ec01codigo;

   /**Characters*/
   protected String ec01nome;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctabem;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctadd;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctada;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctadvg;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctacvg;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctaddg;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctadag;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctadvp;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctacvp;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctaddp;

   /**ID - Longo*/
   protected Ab21 ab21ByEc01ctadap;

   protected Integer ec01ciap;

   protected Integer ec01efdpc;

   /**
    * Entity referenced by column ec01codbccred, index 18. The field name does not follow the
    * column name, so that pairing exists only in the shared index and in criaRelacionamentos.
    */
   protected Ab19 ab19;

   protected Integer ec01ident;

   protected Integer ec01origem;

   protected Integer ec01utilizacao;

   /**Characters*/
   protected String ec01du;

   protected Integer ec01nv;

// ##construtores##

   /** Construtor standard
 *
 * @param isLazy Informar true para instanciar um objeto lazy 
 *  */
 public Ec01Base(Long id,boolean isLazy){
   // A lazy object keeps only its id here and gets every other field from loadLazy.
   super(isLazy);
   this.ec01id=id;
   // Every new object starts at version 1; for a lazy object this is replaced by the stored
   // version when loadLazy copies the row.
   this.ec01versao=1;
 }

// ##metodosget-set##

/**
 * Gerenciador ID - Longo
 */
 public Long getEc01id() {
   // Returns the id without loading, because a lazy object already holds it from the constructor.
   return ec01id ;
 }

 /**
 * Gerenciador ID - Longo
 */
 public void setEc01id(Long ec01id) {
   // Sets the id without loading and without reporting a change. getValorId reads this same field,
   // so a non-null id here makes every other setter start reporting changes.
   this.ec01id=ec01id;
 }
 /**
 * Gerenciador de versões - Integer
 */
 public Integer getEc01versao() {
	 // Loads the whole row first, so a lazy object never returns the still-empty field.
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01versao ;
 }

 /**
 * Gerenciador de versões - Integer
 */
 public void setEc01versao(Integer ec01versao) {
    // Loading before assigning matters: loadLazy overwrites every field through ormDuplicarLazy,
    // so a value set on a still-lazy object would be lost at its next access.
    if(isLazy()){
       this.loadLazy();
    }
    // Changes are reported only for records that already have an id, and only when isEquals sees a
    // difference. The argument is the property's index in propriedades plus one: ec01versao is
    // index 1, so it reports 2.
    if(this.getValorId()!=null){
      if(isEquals(this.ec01versao,ec01versao)==false){
        this.informeAlteracao(2);
      }  
    }
   this.ec01versao=ec01versao;
 }

 public Aa65 getAa65() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return aa65 ;
 }

  /**
   * Takes the base type but stores the concrete Aa65, so passing an Aa65Base that is not an Aa65
   * throws ClassCastException at the cast.
   */
  public void setAa65(Aa65Base aa65) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.aa65,aa65)==false){
	      // 3 is index 2, the ec01empresa column, plus one.
	      this.informeAlteracao(3);
	    }
    }	    
    this.aa65=(Aa65)aa65;
  }
 /**
 * Characters
 */
 public String getEc01codigo() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01codigo ;
 }

 /**
 * Characters
 */
 public void setEc01codigo(String ec01codigo) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01codigo,ec01codigo)==false){
	      this.informeAlteracao(4);
	    }
    }
      
   this.ec01codigo=ec01codigo;
 }
 /**
 * Characters
 */
 public String getEc01nome() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01nome ;
 }

 /**
 * Characters
 */
 public void setEc01nome(String ec01nome) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01nome,ec01nome)==false){
	      this.informeAlteracao(5);
	    }
    }	    
   this.ec01nome=ec01nome;
 }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctabem() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctabem ;
 }

  /**
   * All eleven Ab21 setters follow this pattern. Each reports its own number, 6 through 16,
   * matching indexes 5 through 15.
   */
  public void setAb21ByEc01ctabem(Ab21Base ab21ByEc01ctabem) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctabem,ab21ByEc01ctabem)==false){
	      this.informeAlteracao(6);
	    }  
    }	    
    this.ab21ByEc01ctabem=(Ab21)ab21ByEc01ctabem;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctadd() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctadd ;
 }

  public void setAb21ByEc01ctadd(Ab21Base ab21ByEc01ctadd) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctadd,ab21ByEc01ctadd)==false){
	      this.informeAlteracao(7);
	    }  
    }	    
    this.ab21ByEc01ctadd=(Ab21)ab21ByEc01ctadd;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctada() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctada ;
 }

  public void setAb21ByEc01ctada(Ab21Base ab21ByEc01ctada) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctada,ab21ByEc01ctada)==false){
	      this.informeAlteracao(8);
	    }  
    }	    
    this.ab21ByEc01ctada=(Ab21)ab21ByEc01ctada;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctadvg() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctadvg ;
 }

  public void setAb21ByEc01ctadvg(Ab21Base ab21ByEc01ctadvg) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctadvg,ab21ByEc01ctadvg)==false){
	      this.informeAlteracao(9);
	    }  
    }	    
    this.ab21ByEc01ctadvg=(Ab21)ab21ByEc01ctadvg;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctacvg() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctacvg ;
 }

  public void setAb21ByEc01ctacvg(Ab21Base ab21ByEc01ctacvg) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctacvg,ab21ByEc01ctacvg)==false){
	      this.informeAlteracao(10);
	    }  
    }	    
    this.ab21ByEc01ctacvg=(Ab21)ab21ByEc01ctacvg;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctaddg() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctaddg ;
 }

  public void setAb21ByEc01ctaddg(Ab21Base ab21ByEc01ctaddg) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctaddg,ab21ByEc01ctaddg)==false){
	      this.informeAlteracao(11);
	    }  
    }	    
    this.ab21ByEc01ctaddg=(Ab21)ab21ByEc01ctaddg;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctadag() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctadag ;
 }

  public void setAb21ByEc01ctadag(Ab21Base ab21ByEc01ctadag) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctadag,ab21ByEc01ctadag)==false){
	      this.informeAlteracao(12);
	    }  
    }	    
    this.ab21ByEc01ctadag=(Ab21)ab21ByEc01ctadag;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctadvp() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctadvp ;
 }

  public void setAb21ByEc01ctadvp(Ab21Base ab21ByEc01ctadvp) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctadvp,ab21ByEc01ctadvp)==false){
	      this.informeAlteracao(13);
	    }  
    }	    
    this.ab21ByEc01ctadvp=(Ab21)ab21ByEc01ctadvp;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctacvp() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctacvp ;
 }

  public void setAb21ByEc01ctacvp(Ab21Base ab21ByEc01ctacvp) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctacvp,ab21ByEc01ctacvp)==false){
	      this.informeAlteracao(14);
	    }  
    }	    
    this.ab21ByEc01ctacvp=(Ab21)ab21ByEc01ctacvp;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctaddp() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctaddp ;
 }

  public void setAb21ByEc01ctaddp(Ab21Base ab21ByEc01ctaddp) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctaddp,ab21ByEc01ctaddp)==false){
	      this.informeAlteracao(15);
	    }  
    }	    
    this.ab21ByEc01ctaddp=(Ab21)ab21ByEc01ctaddp;
  }
 /**
 * ID - Longo
 */
 public Ab21 getAb21ByEc01ctadap() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab21ByEc01ctadap ;
 }

  public void setAb21ByEc01ctadap(Ab21Base ab21ByEc01ctadap) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab21ByEc01ctadap,ab21ByEc01ctadap)==false){
	      this.informeAlteracao(16);
	    }  
    }	    
    this.ab21ByEc01ctadap=(Ab21)ab21ByEc01ctadap;
  }

 public Integer getEc01ciap() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01ciap ;
 }

 public void setEc01ciap(Integer ec01ciap) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01ciap,ec01ciap)==false){
	      this.informeAlteracao(17);
	    }  
    }	    
   this.ec01ciap=ec01ciap;
 }

 public Integer getEc01efdpc() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01efdpc ;
 }

 public void setEc01efdpc(Integer ec01efdpc) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01efdpc,ec01efdpc)==false){
	      this.informeAlteracao(18);
	    }  
    }	    
   this.ec01efdpc=ec01efdpc;
 }

 public Ab19 getAb19() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ab19 ;
 }

  /**
   * Reports 19 for index 18, the ec01codbccred column, and casts to Ab19 the same way the other
   * reference setters cast.
   */
  public void setAb19(Ab19Base ab19) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ab19,ab19)==false){
	      this.informeAlteracao(19);
	    }  
    }	    
    this.ab19=(Ab19)ab19;
  }

 public Integer getEc01ident() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01ident ;
 }

 public void setEc01ident(Integer ec01ident) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01ident,ec01ident)==false){
	      this.informeAlteracao(20);
	    }  
    }	    
   this.ec01ident=ec01ident;
 }

 public Integer getEc01origem() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01origem ;
 }

 public void setEc01origem(Integer ec01origem) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01origem,ec01origem)==false){
	      this.informeAlteracao(21);
	    }  
    }	    
   this.ec01origem=ec01origem;
 }

 public Integer getEc01utilizacao() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01utilizacao ;
 }

 public void setEc01utilizacao(Integer ec01utilizacao) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01utilizacao,ec01utilizacao)==false){
	      this.informeAlteracao(22);
	    }  
    }	    
   this.ec01utilizacao=ec01utilizacao;
 }
 /**
 * Characters
 */
 public String getEc01du() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01du ;
 }

 /**
 * Characters
 */
 public void setEc01du(String ec01du) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01du,ec01du)==false){
	      this.informeAlteracao(23);
	    }  
    }	    
   this.ec01du=ec01du;
 }

 public Integer getEc01nv() {
	 if(isLazy()){
	       this.loadLazy();
	    }
   return ec01nv ;
 }

 public void setEc01nv(Integer ec01nv) {
    if(isLazy()){
       this.loadLazy();
    }
    if(this.getValorId()!=null){
	    if(isEquals(this.ec01nv,ec01nv)==false){
	      // 24 is the last fixed number, so these setters never report custom fields.
	      this.informeAlteracao(24);
	    }  
    } 
   this.ec01nv=ec01nv;
 }

// ##metodos##

 /**Preenche a entidade a partir do resultado da consulta
   * @throws Exception
   */
  public void ormQueryCreate(IResultSetControl rs,int offset) throws Exception{
	  
	  
   // Columns are read at offset plus the propriedades index, so the query must select them in that
   // order. With offset 10, ec01id is read at 10 and ec01nv at 33.
   this.ec01id=rs.getLong(offset+ 0		);  
   this.ec01versao=rs.getInteger(offset+ 1		);  
   // Unlike the references below, aa65 has no null check, so it always becomes a lazy Aa65 holding
   // whatever id the column gave.
   this.aa65=new Aa65(rs.getLong(offset+ 2	),true);
   this.ec01codigo=rs.getString(offset+ 3		);  
   this.ec01nome=rs.getString(offset+ 4		);  
   // Reads the column twice: a null id leaves the reference null, and any other id gives a lazy
   // Ab21 that loads itself on first access.
   this.ab21ByEc01ctabem=(rs.getLong(offset+ 5)==null?null:new Ab21(rs.getLong(offset+ 5),true));
   this.ab21ByEc01ctadd=(rs.getLong(offset+ 6)==null?null:new Ab21(rs.getLong(offset+ 6),true));
   this.ab21ByEc01ctada=(rs.getLong(offset+ 7)==null?null:new Ab21(rs.getLong(offset+ 7),true));
   this.ab21ByEc01ctadvg=(rs.getLong(offset+ 8)==null?null:new Ab21(rs.getLong(offset+ 8),true));
   this.ab21ByEc01ctacvg=(rs.getLong(offset+ 9)==null?null:new Ab21(rs.getLong(offset+ 9),true));
   this.ab21ByEc01ctaddg=(rs.getLong(offset+ 10)==null?null:new Ab21(rs.getLong(offset+ 10),true));
   this.ab21ByEc01ctadag=(rs.getLong(offset+ 11)==null?null:new Ab21(rs.getLong(offset+ 11),true));
   this.ab21ByEc01ctadvp=(rs.getLong(offset+ 12)==null?null:new Ab21(rs.getLong(offset+ 12),true));
   this.ab21ByEc01ctacvp=(rs.getLong(offset+ 13)==null?null:new Ab21(rs.getLong(offset+ 13),true));
   this.ab21ByEc01ctaddp=(rs.getLong(offset+ 14)==null?null:new Ab21(rs.getLong(offset+ 14),true));
   this.ab21ByEc01ctadap=(rs.getLong(offset+ 15)==null?null:new Ab21(rs.getLong(offset+ 15),true));
   this.ec01ciap=rs.getInteger(offset+ 16		);  
   this.ec01efdpc=rs.getInteger(offset+ 17		);  
   this.ab19=(rs.getLong(offset+ 18)==null?null:new Ab19(rs.getLong(offset+ 18),true));
   this.ec01ident=rs.getInteger(offset+ 19		);  
   this.ec01origem=rs.getInteger(offset+ 20		);  
   this.ec01utilizacao=rs.getInteger(offset+ 21		);  
   this.ec01du=rs.getString(offset+ 22		);  
   this.ec01nv=rs.getInteger(offset+ 23		);  

		// Custom columns follow the 24 fixed ones in the order getCustomFields returns them. With
		// offset 10 and two custom fields, they are read at 34 and 35.
		PropriedadeCustom[] customH=super.getCustomFields(getClass());
      if(customH!=null){
		  for (int i = 0; i < customH.length; i++) {
				this.setCustomFieldValue(customH[i].getNome(), rs.getObject(offset+24+i, MultiSQLType.NO_TYPED),false);
			}
      }

}

/**
* Carrega do banco os dados do registro lazy */
private void loadLazy(){
	   try {
		   // Fetches a full instance of the same runtime class by this object's id.
		   EntidadeMultitec lazy = new  EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
		   if(lazy==null){
			   // This exception is caught by the catch below and rethrown wrapped in the generic
			   // load message, with the not-found exception as its cause.
			   throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados."+
			              " Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
		   }
		   this.ormDuplicarLazy(lazy);
		   // isLazy is cleared only after the copy succeeds, so a failed load leaves the object
		   // lazy and the next access tries again.
		   isLazy=false;
	    }catch(Exception ex){
	       // Every failure surfaces as an unchecked MultitecRuntimeException, which lets getters
	       // and setters call this without a throws clause.
	       throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
	    }		
}

  /**
   * Copies every field by reference from a fully loaded Ec01, so both objects then share the same
   * related entity instances. Reading the fields directly, not through getters, triggers no lazy
   * load on the source.
   */
  public void ormDuplicarLazy(EntidadeMultitec entidade){
        // Any argument that is not an Ec01 throws ClassCastException here.
        Ec01 me=(Ec01)entidade;
    	this.ec01id=me.ec01id	;
    	this.ec01versao=me.ec01versao	;
    	this.aa65=me.aa65	;
    	this.ec01codigo=me.ec01codigo	;
    	this.ec01nome=me.ec01nome	;
    	this.ab21ByEc01ctabem=me.ab21ByEc01ctabem	;
    	this.ab21ByEc01ctadd=me.ab21ByEc01ctadd	;
    	this.ab21ByEc01ctada=me.ab21ByEc01ctada	;
    	this.ab21ByEc01ctadvg=me.ab21ByEc01ctadvg	;
    	this.ab21ByEc01ctacvg=me.ab21ByEc01ctacvg	;
    	this.ab21ByEc01ctaddg=me.ab21ByEc01ctaddg	;
    	this.ab21ByEc01ctadag=me.ab21ByEc01ctadag	;
    	this.ab21ByEc01ctadvp=me.ab21ByEc01ctadvp	;
    	this.ab21ByEc01ctacvp=me.ab21ByEc01ctacvp	;
    	this.ab21ByEc01ctaddp=me.ab21ByEc01ctaddp	;
    	this.ab21ByEc01ctadap=me.ab21ByEc01ctadap	;
    	this.ec01ciap=me.ec01ciap	;
    	this.ec01efdpc=me.ec01efdpc	;
    	this.ab19=me.ab19	;
    	this.ec01ident=me.ec01ident	;
    	this.ec01origem=me.ec01origem	;
    	this.ec01utilizacao=me.ec01utilizacao	;
    	this.ec01du=me.ec01du	;
    	this.ec01nv=me.ec01nv	;
		PropriedadeCustom[] customH=super.getCustomFields(getClass());
		if(customH!=null){
			for (int i = 0; i < customH.length; i++) {
				// Custom values are copied by name, using the custom field list of this object's
				// class.
				this.setCustomFieldValue(customH[i].getNome(),me.getCustomFieldValue(customH[i].getNome()), false);
			}
		}      	
  }

 /**Retorna todos os valores em array*/
 public Object[] ormGetValores(){
    // The length comes from ormGetPropriedades, which returns a grouped array when custom fields
    // exist. That array must have room for 24 plus the custom count, because custom values are
    // written at 24+i.
    Object[] objArray=new Object[this.ormGetPropriedades().length];
    // Values go through the getters, so a lazy object is loaded first. Each reference is reduced
    // to its id, or null when unset.
    objArray[0]=this.getEc01id();
    objArray[1]=this.getEc01versao();
    objArray[2]=(this.getAa65()==null?null:this.getAa65().getValorId());
    objArray[3]=this.getEc01codigo();
    objArray[4]=this.getEc01nome();
    objArray[5]=(this.getAb21ByEc01ctabem()==null?null:this.getAb21ByEc01ctabem().getValorId());
    objArray[6]=(this.getAb21ByEc01ctadd()==null?null:this.getAb21ByEc01ctadd().getValorId());
    objArray[7]=(this.getAb21ByEc01ctada()==null?null:this.getAb21ByEc01ctada().getValorId());
    objArray[8]=(this.getAb21ByEc01ctadvg()==null?null:this.getAb21ByEc01ctadvg().getValorId());
    objArray[9]=(this.getAb21ByEc01ctacvg()==null?null:this.getAb21ByEc01ctacvg().getValorId());
    objArray[10]=(this.getAb21ByEc01ctaddg()==null?null:this.getAb21ByEc01ctaddg().getValorId());
    objArray[11]=(this.getAb21ByEc01ctadag()==null?null:this.getAb21ByEc01ctadag().getValorId());
    objArray[12]=(this.getAb21ByEc01ctadvp()==null?null:this.getAb21ByEc01ctadvp().getValorId());
    objArray[13]=(this.getAb21ByEc01ctacvp()==null?null:this.getAb21ByEc01ctacvp().getValorId());
    objArray[14]=(this.getAb21ByEc01ctaddp()==null?null:this.getAb21ByEc01ctaddp().getValorId());
    objArray[15]=(this.getAb21ByEc01ctadap()==null?null:this.getAb21ByEc01ctadap().getValorId());
    objArray[16]=this.getEc01ciap();
    objArray[17]=this.getEc01efdpc();
    objArray[18]=(this.getAb19()==null?null:this.getAb19().getValorId());
    objArray[19]=this.getEc01ident();
    objArray[20]=this.getEc01origem();
    objArray[21]=this.getEc01utilizacao();
    objArray[22]=this.getEc01du();
    objArray[23]=this.getEc01nv();

		PropriedadeCustom[] customH=super.getCustomFields(getClass());
		if(customH!=null){
			for (int i = 0; i < customH.length; i++) {
				objArray[24+i] = this.getCustomFieldValue(customH[i].getNome());
			}
		}
    return objArray;
 }


  /**Retorna o nome do campo ID*/
   public String  getCampoId(){
     return "ec01id";
  }
  /**Retorna o valor do ID*/
  public Long getValorId(){
     return this.ec01id;
  }
  /**Define o valor do ID*/
  public void ormSetValorId(Long  id){
     this.ec01id=id   ;
  }

/**Retorna o nome do campo VERSAO*/
  public String ormGetCampoVersao(){
    return "ec01versao";
  }
/**Seta o valor da versão Integer*/
public void ormSetValorVersao(int numeroVersao){
   // Goes through the setter, so the lazy load and the change report numbered 2 both happen.
   this.setEc01versao(numeroVersao);
}
/**Retorna a versão atual Integer*/
public int ormGetValorVersao(){
   // Unboxes the field directly with no lazy load, so a null version throws NullPointerException.
   return this.ec01versao;
}

public PropriedadeVO[] ormGetPropriedades(){
	 // Without custom fields, the object's own propriedades array is returned, not a copy, so
	 // callers that change it change this object's mapping.
	 if(super.getCustomFields(getClass())!=null){ 
		return criaPropriedadesAgrupadas(propriedades);
	 }
	   return this.propriedades;
 }

	/**
	* retorna a sequence de geração de ID da tabela
	* @return String
	*/
 public String ormGetSequenceName(){
	  return "ec_sequence";
 }

  /**Retorna o index do campo ID, considerando o offset*/
   public int ormGetIndexId(int offset){
    // ec01id is the first column, so its index is the offset itself: offset 3 gives 3.
    return 0+offset;
  }



/**
 * Builds the 13 join descriptions: one for aa65, eleven for the Ab21 columns and one for ab19.
 * Each links a column of this table to the target's id column and to the setter that receives the
 * loaded entity.
 */
private List<Relacionamento> criaRelacionamentos(){
  List<Relacionamento> listaRela=new ArrayList<Relacionamento>(13);
  try{
    Relacionamento rela=new Relacionamento();
    rela=new Relacionamento();
    rela.setJoinName("aa65");
    rela.setEntidadeDoParametro(new Aa65());
	    rela.setColunaObjeto("ec01empresa");
	    rela.setColunaParametro("aa65id");
	    // Found by reflection on the runtime class with the base parameter type. Renaming a setter
	    // or changing its parameter type makes getMethod throw, which ends up in the
	    // RuntimeException below.
	    rela.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctabem");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctabem");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctabem", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctadd");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctadd");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctadd", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctada");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctada");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctada", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctadvg");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctadvg");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctadvg", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctacvg");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctacvg");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctacvg", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctaddg");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctaddg");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctaddg", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctadag");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctadag");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctadag", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctadvp");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctadvp");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctadvp", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctacvp");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctacvp");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctacvp", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctaddp");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctaddp");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctaddp", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab21ByEc01ctadap");
    rela.setEntidadeDoParametro(new Ab21());
	    rela.setColunaObjeto("ec01ctadap");
	    rela.setColunaParametro("ab21id");
	    rela.setMetodo(this.getClass().getMethod("setAb21ByEc01ctadap", Ab21Base.class));
    listaRela.add(rela);
    rela=new Relacionamento();
    rela.setJoinName("ab19");
    rela.setEntidadeDoParametro(new Ab19());
	    // ab19 joins through ec01codbccred, the column at index 18, which fits the field name no
	    // better than ec01empresa fits aa65.
	    rela.setColunaObjeto("ec01codbccred");
	    rela.setColunaParametro("ab19id");
	    rela.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
    listaRela.add(rela);
   
  }catch(Exception ex){
    throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
  }
  // Wrapped as unmodifiable, so callers of ormGetAllRelacionamentos cannot alter the cached list.
  return Collections.unmodifiableList(listaRela);
}

public List<Relacionamento> ormGetAllRelacionamentos(){
  // Built on first use and cached in joins for every later call on this object.
  if(joins==null){
    joins=this.criaRelacionamentos();
  }
  return joins;
}

public List<Collection> ormGetRegistrosCascade(){
	// No cascade collections are defined, so callers receive null rather than an empty list.
	return null;
}

public Relacionamento ormGetRelacionamentoByName(String nome)throws Exception{
  if(joins==null){
    joins=this.criaRelacionamentos();
  }
  for(Relacionamento rela:joins){
   // Matching ignores case, so "AB19" finds the ab19 join; an unknown name falls through to null.
   if(rela.getJoinName().equalsIgnoreCase(nome)){
        return rela;
   }
  }
  return null;
}

public List<Relacionamento> ormGetRelacionamentosCascade(){
   if(joins==null){
     joins=this.criaRelacionamentos();
   }
   // Each call returns a new mutable list holding only the joins flagged as cascade, which is
   // empty when none is flagged.
   List rela=new ArrayList();
		for (Relacionamento obj : joins) {
			if (obj.isCascadeJoin()) {
				rela.add(obj);
			}
		}
   return rela;
}

	   /**
	    * No validation rules are defined, so this never throws.
	    */
	   public void validar() throws ValidacaoCadastroException {
	   }
      


	@Override
	public boolean equals(Object obj) {
			   // Loads first, because the comparison below reads aa65 and ec01codigo directly
			   // rather than through getters.
			   if(isLazy()){
				   this.loadLazy();
			   }
				if (this == obj)
					return true;
				if (null == obj)
					return false;
				// The runtime classes must match exactly, so an instance of a different subclass
				// never equals this one.
				if (getClass() != obj.getClass())
					return false;
//##equals##
				Ec01 ref=(Ec01)obj;
				// Identity is the aa65 id plus ec01codigo, and every other column is ignored. The
				// other object is read through its getters, which load it if it is lazy.
				if(this.aa65==null){
						if(ref.getAa65()!=null) return false;
				}else{
						if(ref.getAa65()==null) return false;
						if(this.aa65.getValorId()==null){
								if(ref.getAa65().getValorId() != null) return false;
						} else if (!this.aa65.getValorId().equals(ref.getAa65().getValorId())) return false;
				} 
				if(this.ec01codigo==null){
						if(ref.getEc01codigo()!=null) return false;
				}else if (!this.ec01codigo.equals(ref.getEc01codigo())) return false;
				return true;
	}

	@Override
	public int hashCode() {
			   if(isLazy()){
				   this.loadLazy();
			   }
			// Hashes the same two values that equals compares, so equal objects hash alike. For
			// example, aa65 id 7 and code "A1" hash the string "7A1".
			StringBuffer hash=new StringBuffer("");
//##hash##
				hash.append((this.aa65 == null)?"":(this.aa65.getValorId() == null)?"":this.aa65.getValorId());
				hash.append((this.ec01codigo == null)?"":ec01codigo);
			return hash.toString().hashCode();
	}

@Override
public String toString() {
	   if(isLazy()){
		   this.loadLazy();
	   }
    int i=0;
	StringBuilder sb=new StringBuilder();
	Object[] objArray=this.ormGetValores();
	// Walks only the 24 fixed properties, so custom values are left out of the text, which reads
	// like "ec01id=5;ec01versao=1;...".
	for(PropriedadeVO prop:this.propriedades){
		// The separator goes before every entry except the first.
		if(i!=0){sb.append(";");}
		sb.append(prop.getNome()).append("=").append(objArray[i]);   
		i++;
	}  
	return sb.toString();
}

}

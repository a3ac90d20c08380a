package sam.vo.sac.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sac.Ca10;
import sam.vo.sac.Ca101;
import sam.vo.sac.Ca102;

/**
 * Abstract persistence base for the Ca10 record. It maps 39 fixed columns to fields, fills itself
 * from the database on first access when built lazily, and reports field changes by index. It also
 * describes its joins, including two cascading child collections of Ca101 and Ca102. The orders of
 * propriedades, ormQueryCreate, ormGetValores and the setters' change indexes must all line up,
 * because each method addresses columns by position alone.
 */
public abstract class Ca10Base extends EntidadeMultitec{
	/**
	 * Column list in the fixed order the ORM relies on: entry i is result column q+i in
	 * ormQueryCreate and valores[i] in ormGetValores, and its setter reports index i+1. Custom
	 * fields, when defined, follow from position 39 on. Foreign keys are listed under their column
	 * names (ca10empresa, ca10user, ca10item, ca10ent, ca10municipio, ca10cep), while the matching
	 * fields hold entity objects.
	 */
	PropriedadeVO[] propriedades = 
		   	new PropriedadeVO[]{
	   			new PropriedadeVO("ca10id", Types.BIGINT),
	   			new PropriedadeVO("ca10versao", Types.INTEGER),
	   			new PropriedadeVO("ca10empresa", Types.BIGINT),
	   			new PropriedadeVO("ca10num", Types.INTEGER),
	   			new PropriedadeVO("ca10data", Types.DATE),
	   			new PropriedadeVO("ca10user", Types.BIGINT),
	   			new PropriedadeVO("ca10dtenc", Types.DATE),
	   			new PropriedadeVO("ca10item", Types.BIGINT),
	   			new PropriedadeVO("ca10loccpra", Types.VARCHAR),
	   			new PropriedadeVO("ca10fabr0", Types.VARCHAR),
	   			new PropriedadeVO("ca10fabr1", Types.VARCHAR),
	   			new PropriedadeVO("ca10fabr2", Types.VARCHAR),
	   			new PropriedadeVO("ca10fabr3", Types.VARCHAR),
	   			new PropriedadeVO("ca10fabr4", Types.VARCHAR),
	   			new PropriedadeVO("ca10dtfabr", Types.DATE),
	   			new PropriedadeVO("ca10hrfabr", Types.TIME),
	   			new PropriedadeVO("ca10dtvalid", Types.DATE),
	   			new PropriedadeVO("ca10ent", Types.BIGINT),
	   			new PropriedadeVO("ca10nome", Types.VARCHAR),
	   			new PropriedadeVO("ca10endereco", Types.VARCHAR),
	   			new PropriedadeVO("ca10complem", Types.VARCHAR),
	   			new PropriedadeVO("ca10numero", Types.VARCHAR),
	   			new PropriedadeVO("ca10bairro", Types.VARCHAR),
	   			new PropriedadeVO("ca10municipio", Types.BIGINT),
	   			new PropriedadeVO("ca10cep", Types.BIGINT),
	   			new PropriedadeVO("ca10cp", Types.INTEGER),
	   			new PropriedadeVO("ca10ddd1", Types.VARCHAR),
	   			new PropriedadeVO("ca10fone1", Types.VARCHAR),
	   			new PropriedadeVO("ca10ddd2", Types.VARCHAR),
	   			new PropriedadeVO("ca10fone2", Types.VARCHAR),
	   			new PropriedadeVO("ca10email", Types.VARCHAR),
	   			new PropriedadeVO("ca10ti", Types.VARCHAR),
	   			new PropriedadeVO("ca10ni", Types.VARCHAR),
	   			new PropriedadeVO("ca10proxcontato", Types.DATE),
	   			new PropriedadeVO("ca10obsgeral", Types.VARCHAR),
	   			new PropriedadeVO("ca10obsrec", Types.VARCHAR),
	   			new PropriedadeVO("ca10obsprov", Types.VARCHAR),
	   			new PropriedadeVO("ca10du", Types.VARCHAR),
	   			new PropriedadeVO("ca10nv", Types.INTEGER),
		   	};
		   	
	/**
	 * Join descriptions built by criaRelacionamentos on the first call to any of the three
	 * relationship methods below, then reused for this instance; null until then.
	 */
	private List<Relacionamento> joins; 
	/**
	 * Primary key; read and written without triggering loadLazy, since loadLazy itself needs it to
	 * find the row.
	 */
	protected Long  ca10id; 
	protected Integer  ca10versao; 
	/**
	 * Entity for column ca10empresa; ormQueryCreate builds it from the column value without a null
	 * check, unlike ab80, aa601 and aa62.
	 */
	protected Aa65  aa65; 
	protected Integer  ca10num; 
	/**
	 * Date fields hold java.util.Date; ormGetValores turns each into a java.sql.Date with the same
	 * milliseconds before writing.
	 */
	protected Date  ca10data; 
	protected Aa30  aa30; 
	protected Date  ca10dtenc; 
	protected Ab50  ab50; 
	protected String  ca10loccpra; 
	protected String  ca10fabr0; 
	protected String  ca10fabr1; 
	protected String  ca10fabr2; 
	protected String  ca10fabr3; 
	protected String  ca10fabr4; 
	protected Date  ca10dtfabr; 
	/**
	 * The only Time field; ormGetValores passes it through unconverted.
	 */
	protected Time  ca10hrfabr; 
	protected Date  ca10dtvalid; 
	protected Ab80  ab80; 
	protected String  ca10nome; 
	protected String  ca10endereco; 
	protected String  ca10complem; 
	protected String  ca10numero; 
	protected String  ca10bairro; 
	protected Aa601  aa601; 
	protected Aa62  aa62; 
	protected Integer  ca10cp; 
	protected String  ca10ddd1; 
	protected String  ca10fone1; 
	protected String  ca10ddd2; 
	protected String  ca10fone2; 
	protected String  ca10email; 
	protected String  ca10ti; 
	protected String  ca10ni; 
	protected Date  ca10proxcontato; 
	protected String  ca10obsgeral; 
	protected String  ca10obsrec; 
	protected String  ca10obsprov; 
	protected String  ca10du; 
	protected Integer  ca10nv; 
	/**
	 * Children whose ca101atend column refers to this record. It starts as an EmptySet marker
	 * meaning not yet loaded, which getCa101s and addToCa101s replace on demand.
	 */
	protected Set<Ca101>  ca101s; 
	protected Set<Ca102>  ca102s; 

	/**
	 * The lazy flag goes to the superclass; while isLazy() reports true, each getter and setter
	 * except those of the id calls loadLazy first. ca10versao starts at 1, and both child sets
	 * start as EmptySet markers so they are fetched only when asked for.
	 */
	public Ca10Base(Long id, boolean lazy) {
		super(lazy);
		this.ca10id = id;
   		//Valores Padres
		ca10versao = 1;
		ca101s = new EmptySet<> ();
		ca102s = new EmptySet<> ();
   	}
   		   	
	/**
	 * Deliberately skips loadLazy, so reading the id of a placeholder never hits the database.
	 */
	public Long getCa10id(){
		return ca10id;
   	}
   	
	/**
	 * Unlike the other setters, this neither loads nor reports a change.
	 */
	public void setCa10id(Long ca10id){
  		this.ca10id = ca10id;
  	}
   	 
     /**
      * Getter pattern used by every field below: a lazy record is loaded on first read, so a
      * placeholder built from just an id costs one DAO fetch the first time any value is needed.
      */
     public Integer getCa10versao(){
	    if (isLazy())loadLazy();
		return ca10versao;
      }
   	
     /**
      * Setter pattern repeated below: load first, so the old value compared is the stored one,
      * then call informeAlteracao only if the record already has an id and isEquals finds the
      * values differ. The argument is the column's position in propriedades plus one (ca10versao
      * is position 1, hence 2). Records without an id report nothing.
      */
     public void setCa10versao(Integer ca10versao){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10versao,ca10versao))
  			informeAlteracao(2);
  		this.ca10versao = ca10versao;
      }
   	 
     public Aa65 getAa65(){
	    if (isLazy())loadLazy();
		return aa65;
      }
   	
     /**
      * Takes the base type but stores it cast to Aa65, so an Aa65Base that is not an Aa65 throws
      * ClassCastException. Index 3 matches column ca10empresa at position 2.
      */
     public void setAa65(Aa65Base aa65){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.aa65,aa65))
  			informeAlteracao(3);
  		this.aa65 = (Aa65)aa65;
      }
   	 
     public Integer getCa10num(){
	    if (isLazy())loadLazy();
		return ca10num;
      }
   	
     public void setCa10num(Integer ca10num){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10num,ca10num))
  			informeAlteracao(4);
  		this.ca10num = ca10num;
      }
   	 
     public Date getCa10data(){
	    if (isLazy())loadLazy();
		return ca10data;
      }
   	
     public void setCa10data(Date ca10data){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10data,ca10data))
  			informeAlteracao(5);
  		this.ca10data = ca10data;
      }
   	 
     public Aa30 getAa30(){
	    if (isLazy())loadLazy();
		return aa30;
      }
   	
     /**
      * Same cast rule for Aa30; index 6 matches column ca10user at position 5.
      */
     public void setAa30(Aa30Base aa30){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.aa30,aa30))
  			informeAlteracao(6);
  		this.aa30 = (Aa30)aa30;
      }
   	 
     public Date getCa10dtenc(){
	    if (isLazy())loadLazy();
		return ca10dtenc;
      }
   	
     public void setCa10dtenc(Date ca10dtenc){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10dtenc,ca10dtenc))
  			informeAlteracao(7);
  		this.ca10dtenc = ca10dtenc;
      }
   	 
     public Ab50 getAb50(){
	    if (isLazy())loadLazy();
		return ab50;
      }
   	
     /**
      * Same cast rule for Ab50; index 8 matches column ca10item at position 7.
      */
     public void setAb50(Ab50Base ab50){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ab50,ab50))
  			informeAlteracao(8);
  		this.ab50 = (Ab50)ab50;
      }
   	 
     public String getCa10loccpra(){
	    if (isLazy())loadLazy();
		return ca10loccpra;
      }
   	
     public void setCa10loccpra(String ca10loccpra){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10loccpra,ca10loccpra))
  			informeAlteracao(9);
  		this.ca10loccpra = ca10loccpra;
      }
   	 
     public String getCa10fabr0(){
	    if (isLazy())loadLazy();
		return ca10fabr0;
      }
   	
     public void setCa10fabr0(String ca10fabr0){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fabr0,ca10fabr0))
  			informeAlteracao(10);
  		this.ca10fabr0 = ca10fabr0;
      }
   	 
     public String getCa10fabr1(){
	    if (isLazy())loadLazy();
		return ca10fabr1;
      }
   	
     public void setCa10fabr1(String ca10fabr1){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fabr1,ca10fabr1))
  			informeAlteracao(11);
  		this.ca10fabr1 = ca10fabr1;
      }
   	 
     public String getCa10fabr2(){
	    if (isLazy())loadLazy();
		return ca10fabr2;
      }
   	
     public void setCa10fabr2(String ca10fabr2){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fabr2,ca10fabr2))
  			informeAlteracao(12);
  		this.ca10fabr2 = ca10fabr2;
      }
   	 
     public String getCa10fabr3(){
	    if (isLazy())loadLazy();
		return ca10fabr3;
      }
   	
     public void setCa10fabr3(String ca10fabr3){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fabr3,ca10fabr3))
  			informeAlteracao(13);
  		this.ca10fabr3 = ca10fabr3;
      }
   	 
     public String getCa10fabr4(){
	    if (isLazy())loadLazy();
		return ca10fabr4;
      }
   	
     public void setCa10fabr4(String ca10fabr4){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fabr4,ca10fabr4))
  			informeAlteracao(14);
  		this.ca10fabr4 = ca10fabr4;
      }
   	 
     public Date getCa10dtfabr(){
	    if (isLazy())loadLazy();
		return ca10dtfabr;
      }
   	
     public void setCa10dtfabr(Date ca10dtfabr){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10dtfabr,ca10dtfabr))
  			informeAlteracao(15);
  		this.ca10dtfabr = ca10dtfabr;
      }
   	 
     public Time getCa10hrfabr(){
	    if (isLazy())loadLazy();
		return ca10hrfabr;
      }
   	
     public void setCa10hrfabr(Time ca10hrfabr){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10hrfabr,ca10hrfabr))
  			informeAlteracao(16);
  		this.ca10hrfabr = ca10hrfabr;
      }
   	 
     public Date getCa10dtvalid(){
	    if (isLazy())loadLazy();
		return ca10dtvalid;
      }
   	
     public void setCa10dtvalid(Date ca10dtvalid){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10dtvalid,ca10dtvalid))
  			informeAlteracao(17);
  		this.ca10dtvalid = ca10dtvalid;
      }
   	 
     public Ab80 getAb80(){
	    if (isLazy())loadLazy();
		return ab80;
      }
   	
     /**
      * Same cast rule for Ab80; index 18 matches column ca10ent at position 17.
      */
     public void setAb80(Ab80Base ab80){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ab80,ab80))
  			informeAlteracao(18);
  		this.ab80 = (Ab80)ab80;
      }
   	 
     public String getCa10nome(){
	    if (isLazy())loadLazy();
		return ca10nome;
      }
   	
     public void setCa10nome(String ca10nome){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10nome,ca10nome))
  			informeAlteracao(19);
  		this.ca10nome = ca10nome;
      }
   	 
     public String getCa10endereco(){
	    if (isLazy())loadLazy();
		return ca10endereco;
      }
   	
     public void setCa10endereco(String ca10endereco){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10endereco,ca10endereco))
  			informeAlteracao(20);
  		this.ca10endereco = ca10endereco;
      }
   	 
     public String getCa10complem(){
	    if (isLazy())loadLazy();
		return ca10complem;
      }
   	
     public void setCa10complem(String ca10complem){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10complem,ca10complem))
  			informeAlteracao(21);
  		this.ca10complem = ca10complem;
      }
   	 
     public String getCa10numero(){
	    if (isLazy())loadLazy();
		return ca10numero;
      }
   	
     public void setCa10numero(String ca10numero){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10numero,ca10numero))
  			informeAlteracao(22);
  		this.ca10numero = ca10numero;
      }
   	 
     public String getCa10bairro(){
	    if (isLazy())loadLazy();
		return ca10bairro;
      }
   	
     public void setCa10bairro(String ca10bairro){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10bairro,ca10bairro))
  			informeAlteracao(23);
  		this.ca10bairro = ca10bairro;
      }
   	 
     public Aa601 getAa601(){
	    if (isLazy())loadLazy();
		return aa601;
      }
   	
     /**
      * Same cast rule for Aa601; index 24 matches column ca10municipio at position 23.
      */
     public void setAa601(Aa601Base aa601){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.aa601,aa601))
  			informeAlteracao(24);
  		this.aa601 = (Aa601)aa601;
      }
   	 
     public Aa62 getAa62(){
	    if (isLazy())loadLazy();
		return aa62;
      }
   	
     /**
      * Same cast rule for Aa62; index 25 matches column ca10cep at position 24.
      */
     public void setAa62(Aa62Base aa62){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.aa62,aa62))
  			informeAlteracao(25);
  		this.aa62 = (Aa62)aa62;
      }
   	 
     public Integer getCa10cp(){
	    if (isLazy())loadLazy();
		return ca10cp;
      }
   	
     public void setCa10cp(Integer ca10cp){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10cp,ca10cp))
  			informeAlteracao(26);
  		this.ca10cp = ca10cp;
      }
   	 
     public String getCa10ddd1(){
	    if (isLazy())loadLazy();
		return ca10ddd1;
      }
   	
     public void setCa10ddd1(String ca10ddd1){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10ddd1,ca10ddd1))
  			informeAlteracao(27);
  		this.ca10ddd1 = ca10ddd1;
      }
   	 
     public String getCa10fone1(){
	    if (isLazy())loadLazy();
		return ca10fone1;
      }
   	
     public void setCa10fone1(String ca10fone1){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fone1,ca10fone1))
  			informeAlteracao(28);
  		this.ca10fone1 = ca10fone1;
      }
   	 
     public String getCa10ddd2(){
	    if (isLazy())loadLazy();
		return ca10ddd2;
      }
   	
     public void setCa10ddd2(String ca10ddd2){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10ddd2,ca10ddd2))
  			informeAlteracao(29);
  		this.ca10ddd2 = ca10ddd2;
      }
   	 
     public String getCa10fone2(){
	    if (isLazy())loadLazy();
		return ca10fone2;
      }
   	
     public void setCa10fone2(String ca10fone2){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10fone2,ca10fone2))
  			informeAlteracao(30);
  		this.ca10fone2 = ca10fone2;
      }
   	 
     public String getCa10email(){
	    if (isLazy())loadLazy();
		return ca10email;
      }
   	
     public void setCa10email(String ca10email){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10email,ca10email))
  			informeAlteracao(31);
  		this.ca10email = ca10email;
      }
   	 
     public String getCa10ti(){
	    if (isLazy())loadLazy();
		return ca10ti;
      }
   	
     public void setCa10ti(String ca10ti){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10ti,ca10ti))
  			informeAlteracao(32);
  		this.ca10ti = ca10ti;
      }
   	 
     public String getCa10ni(){
	    if (isLazy())loadLazy();
		return ca10ni;
      }
   	
     public void setCa10ni(String ca10ni){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10ni,ca10ni))
  			informeAlteracao(33);
  		this.ca10ni = ca10ni;
      }
   	 
     public Date getCa10proxcontato(){
	    if (isLazy())loadLazy();
		return ca10proxcontato;
      }
   	
     public void setCa10proxcontato(Date ca10proxcontato){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10proxcontato,ca10proxcontato))
  			informeAlteracao(34);
  		this.ca10proxcontato = ca10proxcontato;
      }
   	 
     public String getCa10obsgeral(){
	    if (isLazy())loadLazy();
		return ca10obsgeral;
      }
   	
     public void setCa10obsgeral(String ca10obsgeral){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10obsgeral,ca10obsgeral))
  			informeAlteracao(35);
  		this.ca10obsgeral = ca10obsgeral;
      }
   	 
     public String getCa10obsrec(){
	    if (isLazy())loadLazy();
		return ca10obsrec;
      }
   	
     public void setCa10obsrec(String ca10obsrec){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10obsrec,ca10obsrec))
  			informeAlteracao(36);
  		this.ca10obsrec = ca10obsrec;
      }
   	 
     public String getCa10obsprov(){
	    if (isLazy())loadLazy();
		return ca10obsprov;
      }
   	
     public void setCa10obsprov(String ca10obsprov){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10obsprov,ca10obsprov))
  			informeAlteracao(37);
  		this.ca10obsprov = ca10obsprov;
      }
   	 
     public String getCa10du(){
	    if (isLazy())loadLazy();
		return ca10du;
      }
   	
     public void setCa10du(String ca10du){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10du,ca10du))
  			informeAlteracao(38);
  		this.ca10du = ca10du;
      }
   	 
     public Integer getCa10nv(){
	    if (isLazy())loadLazy();
		return ca10nv;
      }
   	
     /**
      * ca10nv is the last fixed column (position 38, index 39). A column added after it must also
      * move the custom-field offset 39 used in ormQueryCreate and ormGetValores.
      */
     public void setCa10nv(Integer ca10nv){
        if (isLazy())loadLazy();
  		if (getValorId() != null && !isEquals(this.ca10nv,ca10nv))
  			informeAlteracao(39);
  		this.ca10nv = ca10nv;
      }
   	 
	/**
	 * After loading, an EmptySet marker is swapped for the set the DAO returns for children linked
	 * through ca101atend. Later calls return that same set. A set given to setCa101s or built by
	 * addToCa101s is returned as is.
	 */
	public Set<Ca101> getCa101s() {
		if (isLazy())loadLazy();		
		if (ca101s instanceof EmptySet){
			 ca101s = (new EntidadeMultitecDAO()).getSetLazy(this, "ca101atend", Ca101.class);
		}
		return ca101s;
	}
	/**
	 * Assigns directly, without loadLazy or change reporting. An EmptySet passed here is again
	 * treated as not loaded by getCa101s and ormGetRegistrosCascade.
	 */
	public void setCa101s(Set<Ca101> ca101s) {
		this.ca101s = ca101s;
	}
	   	    
	/**
	 * Null children are ignored. A null set becomes a new PersistSet. An EmptySet marker becomes a
	 * new empty PersistSet while inLoadLazy is true, and otherwise the set the DAO returns, as in
	 * getCa101s. The ca101s relationship invokes this method by reflection.
	 */
	public void addToCa101s(Ca101 ca101) {
		   if (ca101 == null) return;
		   if (isLazy())loadLazy();
		   if (ca101s == null){
			   ca101s = new PersistSet<>(Ca101.class);
		   }
		   if (ca101s instanceof EmptySet){
			   if (inLoadLazy){
				   ca101s = new PersistSet<>(Ca101.class);
				} else {
				 ca101s = (new EntidadeMultitecDAO()).getSetLazy(this, "ca101atend", Ca101.class);
				}
		   }
		   // The child is pointed back at this record before it joins the set.
		   ca101.setCa10(this);
		   ca101s.add(ca101);
	}	 
	/**
	 * Same lazy swap as getCa101s, for children linked through ca102atend.
	 */
	public Set<Ca102> getCa102s() {
		if (isLazy())loadLazy();		
		if (ca102s instanceof EmptySet){
			 ca102s = (new EntidadeMultitecDAO()).getSetLazy(this, "ca102atend", Ca102.class);
		}
		return ca102s;
	}
	/**
	 * Same direct assignment as setCa101s, with the same effect of an EmptySet argument.
	 */
	public void setCa102s(Set<Ca102> ca102s) {
		this.ca102s = ca102s;
	}
	   	    
	/**
	 * Same preparation rules as addToCa101s; the ca102s relationship invokes this method by
	 * reflection.
	 */
	public void addToCa102s(Ca102 ca102) {
		   if (ca102 == null) return;
		   if (isLazy())loadLazy();
		   if (ca102s == null){
			   ca102s = new PersistSet<>(Ca102.class);
		   }
		   if (ca102s instanceof EmptySet){
			   if (inLoadLazy){
				   ca102s = new PersistSet<>(Ca102.class);
				} else {
				 ca102s = (new EntidadeMultitecDAO()).getSetLazy(this, "ca102atend", Ca102.class);
				}
		   }
		   ca102.setCa10(this);
		   ca102s.add(ca102);
	}	 
	
	/**
	 * Fills every field straight from result columns starting at q, in propriedades order. It
	 * writes fields directly, so no change is reported and no load is triggered. Foreign keys
	 * become lazy entities holding only the id. Example: with q = 5, ca10id is read from column 5,
	 * ca10nv from column 43 and the first custom field from column 44.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int q)	throws Exception {
		ca10id = rs.getLong(q + 0);
		ca10versao = rs.getInteger(q + 1);
		aa65 = new Aa65(rs.getLong(q + 2), true);
		ca10num = rs.getInteger(q + 3);
		ca10data = rs.getDate(q + 4);
		aa30 = new Aa30(rs.getLong(q + 5), true);
		ca10dtenc = rs.getDate(q + 6);
		ab50 = new Ab50(rs.getLong(q + 7), true);
		ca10loccpra = rs.getString(q + 8);
		ca10fabr0 = rs.getString(q + 9);
		ca10fabr1 = rs.getString(q + 10);
		ca10fabr2 = rs.getString(q + 11);
		ca10fabr3 = rs.getString(q + 12);
		ca10fabr4 = rs.getString(q + 13);
		ca10dtfabr = rs.getDate(q + 14);
		ca10hrfabr = rs.getTime(q + 15);
		ca10dtvalid = rs.getDate(q + 16);
		// ab80, aa601 and aa62 are left null when their column is null; rs.getLong is read twice
		// for each of them.
		ab80 = rs.getLong(q + 17) != null ? new Ab80(rs.getLong(q + 17), true) : null;
		ca10nome = rs.getString(q + 18);
		ca10endereco = rs.getString(q + 19);
		ca10complem = rs.getString(q + 20);
		ca10numero = rs.getString(q + 21);
		ca10bairro = rs.getString(q + 22);
		aa601 = rs.getLong(q + 23) != null ? new Aa601(rs.getLong(q + 23), true) : null;
		aa62 = rs.getLong(q + 24) != null ? new Aa62(rs.getLong(q + 24), true) : null;
		ca10cp = rs.getInteger(q + 25);
		ca10ddd1 = rs.getString(q + 26);
		ca10fone1 = rs.getString(q + 27);
		ca10ddd2 = rs.getString(q + 28);
		ca10fone2 = rs.getString(q + 29);
		ca10email = rs.getString(q + 30);
		ca10ti = rs.getString(q + 31);
		ca10ni = rs.getString(q + 32);
		ca10proxcontato = rs.getDate(q + 33);
		ca10obsgeral = rs.getString(q + 34);
		ca10obsrec = rs.getString(q + 35);
		ca10obsprov = rs.getString(q + 36);
		ca10du = rs.getString(q + 37);
		ca10nv = rs.getInteger(q + 38);
		// Custom values are read from the columns after the 39 fixed ones, in the order
		// getCustomFields returns them.
		PropriedadeCustom[] cs = super.getCustomFields(getClass());
		if (cs != null) {
			for (int i = 0; i < cs.length; i++) {
				setCustomFieldValue(cs[i].getNome(), rs.getObject(q + 39 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	
	/**
	 * Fetches a full copy by runtime class and id through the DAO, copies its state over this
	 * object with ormDuplicarLazy, then clears isLazy. The not-found exception is thrown inside
	 * the try, so the catch rewraps it as the general load error, with the not-found exception
	 * kept as its cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec full = (new EntidadeMultitecDAO()).getInstancia(this.getClass(), getValorId());
	        if (full == null)
	                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(full);
			// Cleared only after the copy succeeds, so a failed load leaves the record lazy and
			// the next access tries again.
			isLazy = false;
		}catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}  
	
	/**
	 * Copies every field, both child sets and every custom value from the given record, which must
	 * be a Ca10 or the cast fails. Entity and set references are shared with the source, not
	 * duplicated.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec emcad) {
		Ca10 cad = (Ca10)emcad;
		ca10id = cad.ca10id;
		ca10versao = cad.ca10versao;
		aa65 = cad.aa65; 
		ca10num = cad.ca10num;
		ca10data = cad.ca10data;
		aa30 = cad.aa30; 
		ca10dtenc = cad.ca10dtenc;
		ab50 = cad.ab50; 
		ca10loccpra = cad.ca10loccpra;
		ca10fabr0 = cad.ca10fabr0;
		ca10fabr1 = cad.ca10fabr1;
		ca10fabr2 = cad.ca10fabr2;
		ca10fabr3 = cad.ca10fabr3;
		ca10fabr4 = cad.ca10fabr4;
		ca10dtfabr = cad.ca10dtfabr;
		ca10hrfabr = cad.ca10hrfabr;
		ca10dtvalid = cad.ca10dtvalid;
		ab80 = cad.ab80; 
		ca10nome = cad.ca10nome;
		ca10endereco = cad.ca10endereco;
		ca10complem = cad.ca10complem;
		ca10numero = cad.ca10numero;
		ca10bairro = cad.ca10bairro;
		aa601 = cad.aa601; 
		aa62 = cad.aa62; 
		ca10cp = cad.ca10cp;
		ca10ddd1 = cad.ca10ddd1;
		ca10fone1 = cad.ca10fone1;
		ca10ddd2 = cad.ca10ddd2;
		ca10fone2 = cad.ca10fone2;
		ca10email = cad.ca10email;
		ca10ti = cad.ca10ti;
		ca10ni = cad.ca10ni;
		ca10proxcontato = cad.ca10proxcontato;
		ca10obsgeral = cad.ca10obsgeral;
		ca10obsrec = cad.ca10obsrec;
		ca10obsprov = cad.ca10obsprov;
		ca10du = cad.ca10du;
		ca10nv = cad.ca10nv;
		ca101s = cad.ca101s;
		ca102s = cad.ca102s;
		PropriedadeCustom[] cs = super.getCustomFields(getClass());
		if (cs != null) {
			for (int i = 0; i < cs.length; i++) {
				setCustomFieldValue(cs[i].getNome(), cad.getCustomFieldValue(cs[i].getNome()), false);
			}
		}
	}
	/**
	 * No checks are made here, so any combination of field values passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {

	}
	/**
	 * Builds the values to write in propriedades order. Entities collapse to their ids (null when
	 * the entity is null), java.util.Date values become java.sql.Date, and other values pass
	 * through. The array length comes from ormGetPropriedades, leaving room for custom values from
	 * position 39 on. Getters are used, so a lazy record loads before its values are read.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getCa10id();
		valores[1] = getCa10versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getCa10num();
		valores[4] = getCa10data() == null ? null : new java.sql.Date(getCa10data().getTime());
		valores[5] = getAa30() == null ? null : getAa30().getValorId();
		valores[6] = getCa10dtenc() == null ? null : new java.sql.Date(getCa10dtenc().getTime());
		valores[7] = getAb50() == null ? null : getAb50().getValorId();
		valores[8] = getCa10loccpra();
		valores[9] = getCa10fabr0();
		valores[10] = getCa10fabr1();
		valores[11] = getCa10fabr2();
		valores[12] = getCa10fabr3();
		valores[13] = getCa10fabr4();
		valores[14] = getCa10dtfabr() == null ? null : new java.sql.Date(getCa10dtfabr().getTime());
		valores[15] = getCa10hrfabr();
		valores[16] = getCa10dtvalid() == null ? null : new java.sql.Date(getCa10dtvalid().getTime());
		valores[17] = getAb80() == null ? null : getAb80().getValorId();
		valores[18] = getCa10nome();
		valores[19] = getCa10endereco();
		valores[20] = getCa10complem();
		valores[21] = getCa10numero();
		valores[22] = getCa10bairro();
		valores[23] = getAa601() == null ? null : getAa601().getValorId();
		valores[24] = getAa62() == null ? null : getAa62().getValorId();
		valores[25] = getCa10cp();
		valores[26] = getCa10ddd1();
		valores[27] = getCa10fone1();
		valores[28] = getCa10ddd2();
		valores[29] = getCa10fone2();
		valores[30] = getCa10email();
		valores[31] = getCa10ti();
		valores[32] = getCa10ni();
		valores[33] = getCa10proxcontato() == null ? null : new java.sql.Date(getCa10proxcontato().getTime());
		valores[34] = getCa10obsgeral();
		valores[35] = getCa10obsrec();
		valores[36] = getCa10obsprov();
		valores[37] = getCa10du();
		valores[38] = getCa10nv();
		PropriedadeCustom[] cs = super.getCustomFields(getClass());
		if (cs != null) {
			for (int i = 0; i < cs.length; i++) {
				valores[39 + i] = getCustomFieldValue(cs[i].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() {
		return "ca10id";
	}
	/**
	 * Returns the raw field without loading; the setters use it to tell stored records from new
	 * ones.
	 */
	@Override
	public Long getValorId() {
		return ca10id;
	}
	@Override
	public void ormSetValorId(Long newId) {
		this.ca10id = newId;
		
	}
	@Override
	public String ormGetCampoVersao() {
		return "ca10versao";
	}
	/**
	 * Goes through setCa10versao, so for a record with an id a new version number is reported as a
	 * change with index 2.
	 */
	@Override
	public void ormSetValorVersao(int newVersao) {
		setCa10versao(newVersao);
	}
	/**
	 * Returns the unboxed field directly, without loadLazy.
	 */
	@Override
	public int ormGetValorVersao() {
		return ca10versao;
	}
	/**
	 * With custom fields defined, returns the list built by criaPropriedadesAgrupadas from the
	 * fixed columns; otherwise it returns this instance's own array, not a copy.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return this.propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}

	/**
	 * The id is the first column, so the index passed in comes back unchanged.
	 */
	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}
	/**
	 * Builds eight join descriptions. Six link a column of this record to the id column of a
	 * single referenced entity and name the setter that stores it. Two mark cascading child
	 * collections whose ca101atend or ca102atend column matches ca10id, attached through
	 * addToCa101s and addToCa102s. Methods are looked up with getMethod on the runtime class, so a
	 * missing method or wrong parameter type becomes a RuntimeException here. The result is
	 * unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listRelacionamentos = new ArrayList<>(8);
		Relacionamento rel;
        try {
        	rel = new Relacionamento();
        	rel = new Relacionamento();
        	rel.setJoinName("aa65");
        	rel.setEntidadeDoParametro(new Aa65());
        	rel.setColunaObjeto("ca10empresa");
        	rel.setColunaParametro("aa65id");
        	rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
        	listRelacionamentos.add(rel);
        	
        	rel = new Relacionamento();
        	rel.setJoinName("aa30");
        	rel.setEntidadeDoParametro(new Aa30());
        	rel.setColunaObjeto("ca10user");
        	rel.setColunaParametro("aa30id");
        	rel.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
        	listRelacionamentos.add(rel);
        	
        	rel = new Relacionamento();
        	rel.setJoinName("ab50");
        	rel.setEntidadeDoParametro(new Ab50());
        	rel.setColunaObjeto("ca10item");
        	rel.setColunaParametro("ab50id");
        	rel.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
        	listRelacionamentos.add(rel);
        	
        	rel = new Relacionamento();
        	rel.setJoinName("ab80");
        	rel.setEntidadeDoParametro(new Ab80());
        	rel.setColunaObjeto("ca10ent");
        	rel.setColunaParametro("ab80id");
        	rel.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
        	listRelacionamentos.add(rel);
        	
        	rel = new Relacionamento();
        	rel.setJoinName("aa601");
        	rel.setEntidadeDoParametro(new Aa601());
        	rel.setColunaObjeto("ca10municipio");
        	rel.setColunaParametro("aa601id");
        	rel.setMetodo(this.getClass().getMethod("setAa601", Aa601Base.class));
        	listRelacionamentos.add(rel);
        	
        	rel = new Relacionamento();
        	rel.setJoinName("aa62");
        	rel.setEntidadeDoParametro(new Aa62());
        	rel.setColunaObjeto("ca10cep");
        	rel.setColunaParametro("aa62id");
        	rel.setMetodo(this.getClass().getMethod("setAa62", Aa62Base.class));
        	listRelacionamentos.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ca101s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ca101());
			rel.setColunaObjeto("ca10id");
			rel.setColunaParametro("ca101atend");
			// The parameter type comes from the child instance's runtime class, here Ca101,
			// matching addToCa101s(Ca101).
			rel.setMetodo(this.getClass().getMethod("addToCa101s", rel.getEntidadeDoParametro().getClass()));
			listRelacionamentos.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ca102s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ca102());
			rel.setColunaObjeto("ca10id");
			rel.setColunaParametro("ca102atend");
			rel.setMetodo(this.getClass().getMethod("addToCa102s", rel.getEntidadeDoParametro().getClass()));
			listRelacionamentos.add(rel);
			return Collections.unmodifiableList(listRelacionamentos);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}
	/**
	 * Built once per instance and then served from joins.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		return joins;
	}
	/**
	 * Returns only child sets that have been loaded or replaced; a set still holding the EmptySet
	 * marker was never touched, so nothing cascades for it. Example: after calling only getCa101s,
	 * the list has one element.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> list = new ArrayList<>();
		if (!(ca101s instanceof EmptySet)) list.add(ca101s);
		if (!(ca102s instanceof EmptySet)) list.add(ca102s);
		return list;
	}
	
	/**
	 * Matches the join name ignoring case, so "CA101S" finds the ca101s join; an unknown name
	 * returns null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(nome)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Keeps only joins marked cascade; from criaRelacionamentos these are ca101s and ca102s.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		List<Relacionamento> list = new ArrayList<>();
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			if(r.isCascadeJoin()) list.add(r);
		}
		return list;
	}

	
	/**
	 * Two records are equal when they share a class, the same Aa65 id and the same ca10num, each
	 * compared with nulls matching only nulls. ca10id and all other columns are ignored. Example:
	 * two records with Aa65 id 7 and number 12 are equal even with different ids. The other record
	 * is read through its getters, so it loads too if it is lazy.
	 */
	@Override
	public boolean equals(Object o) {
		if (isLazy()){ loadLazy(); }
		if (this == o)
			return true;
		if( null == o ) return false;
		if (getClass() != o.getClass())
			return false;
		final Ca10 other = (Ca10) o;
		if (this.aa65 == null) {
			if (other.getAa65()!= null){
				return false;
			}
		} else {
			if (other.getAa65() == null ){
				return false;
			} else {
				if (this.aa65.getValorId() == null) {
					if (other.getAa65().getValorId() != null) {
						return false;
					}
				} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())){
					return false;
				}
			}
		}	
		if (this.ca10num == null) {
			if (other.getCa10num() != null){
				return false;
			}
		} else if (!this.ca10num.equals(other.getCa10num())){
			return false;
		}
		
		return true;
	}

	
	/**
	 * Joins the Aa65 id and ca10num as text and hashes the string; Aa65 id 7 with number 12 gives
	 * "712". It uses the same two fields as equals, so equal records get equal hashes.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer code = new StringBuffer("");
        code.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
        code.append(ca10num == null ? "" : ca10num);
		return code.toString().hashCode();
	}

	
	/**
	 * Lists name=value pairs joined by semicolons for the 39 fixed columns only, taking values
	 * from ormGetValores, so entities show as ids and custom fields are left out, as in
	 * "ca10id=5;ca10versao=1;ca10empresa=3;...".
	 */
	@Override
	public String toString(){
		if (isLazy()){ loadLazy(); }
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		for (PropriedadeVO p : propriedades){
			if (i != 0) sb.append(";");
			sb.append(p.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
}

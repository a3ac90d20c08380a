/*
 * Maps one row of nine columns to an entity object that supports lazy loading, change tracking and
 * relation metadata. An object built as lazy with only an id loads the rest the first time a
 * getter other than getFa303id, a setter, equals, hashCode or toString needs it. It does this by
 * fetching a full instance through the DAO and copying its fields. ormQueryCreate reads the
 * columns in the order of the propriedades array, and ormGetValores writes them back in that same
 * order, with any custom fields placed after the nine fixed columns. Relations for the three
 * foreign-key fields are built once and then reused from joins.
 */
package sam.vo.srh.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import sam.vo.srh.Fa303;

public abstract class Fa303Base extends EntidadeMultitec{
  /**
   * Cached relation list, built on first use by any of the three relation methods. It is
   * unmodifiable once built.
   */
  private List<Relacionamento> joins;    
  
  //Contantes para classe Fa303
  PropriedadeVO[] propriedades={ new PropriedadeVO("fa303id",Types.BIGINT ),new PropriedadeVO("fa303versao",Types.INTEGER ),new PropriedadeVO("fa303cur",Types.BIGINT ),new PropriedadeVO("fa303dtlcto",Types.DATE ),new PropriedadeVO("fa303fase",Types.BIGINT ),new PropriedadeVO("fa303obs",Types.VARCHAR ),new PropriedadeVO("fa303aval",Types.INTEGER ),new PropriedadeVO("fa303faseprox",Types.BIGINT ),new PropriedadeVO("fa303fasedtprox",Types.DATE )};

  protected java.lang.Long fa303id;
  protected java.lang.Integer fa303versao;
  /**
   * Holds the related object for column fa303cur, but only its id is written back by
   * ormGetValores.
   */
  protected sam.vo.srh.Fa30 fa30;
  protected java.util.Date fa303dtlcto;
  /**
   * Related object for column fa303fase. ormGetValores reduces it to its id.
   */
  protected cadastro.Ab19 ab19ByFa303fase;
  protected java.lang.String fa303obs;
  protected java.lang.Integer fa303aval;
  /**
   * Related object for column fa303faseprox. It is null when that column is null.
   */
  protected cadastro.Ab19 ab19ByFa303faseprox;
  protected java.util.Date fa303fasedtprox;
  
  /**
   * Construtor com a valor de Id
   * @param fa303id
   * 		valor do campo fa303id
   * @param isLazy
   * 		Indica Objeto Lazy
   */
  public Fa303Base(java.lang.Long fa303id, boolean isLazy){
    super(isLazy);
    // New objects start at version 1, the value ormGetValorVersao returns until a load or setter
    // replaces it.
    this.fa303id=fa303id;fa303versao=1;
  }
  
  /**
   * Retorna o valor do campo fa303id
   * @return valor do campo fa303id
   */
    public java.lang.Long getFa303id(){
    // Does not trigger loadLazy, because the id is known from construction and loadLazy itself
    // needs it.
    return fa303id;
  }
  
  /**
   * Indica o valor do campo fa303id
   * @param fa303id
   * 		novo valor do campo fa303id
   */
  public void setFa303id(java.lang.Long fa303id){
    this.fa303id=fa303id;
  }
  
  /**
   * Retorna o valor do campo fa303versao
   * @return valor do campo fa303versao
   */
    public java.lang.Integer getFa303versao(){
    // Loads the row first while the object is still lazy, so the value returned matches the
    // database.
    if( isLazy() ) loadLazy();
    return fa303versao;
  }
  
  /**
   * Indica o valor do campo fa303versao
   * @param fa303versao
   * 		novo valor do campo fa303versao
   */
  public void setFa303versao(java.lang.Integer fa303versao){
    if( isLazy() ) loadLazy();
    // Loading first makes the comparison use the stored value. A change is reported only when an
    // id exists and isEquals finds a difference, so an object without an id records nothing.
    if( getValorId()!=null && !isEquals(this.fa303versao,fa303versao) ) this.informeAlteracao( 2 );
    this.fa303versao=fa303versao;
  }
  
  /**
   * Retorna o valor do campo fa303cur
   * @return valor do campo fa303cur
   */
    public sam.vo.srh.Fa30 getFa30(){
    if( isLazy() ) loadLazy();
    return fa30;
  }
  
  /**
   * Indica o valor do campo fa303cur
   * @param fa30
   * 		novo valor do campo fa303cur
   */
  public void setFa30(sam.vo.srh.base.Fa30Base fa30){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.fa30,fa30) ) this.informeAlteracao( 3 );
    // The parameter accepts the base type, but the cast requires an actual Fa30. Any other
    // subclass throws ClassCastException.
    this.fa30=(sam.vo.srh.Fa30)fa30;
  }
  
  /**
   * Retorna o valor do campo fa303dtlcto
   * @return valor do campo fa303dtlcto
   */
    public java.util.Date getFa303dtlcto(){
    if( isLazy() ) loadLazy();
    return fa303dtlcto;
  }
  
  /**
   * Indica o valor do campo fa303dtlcto
   * @param fa303dtlcto
   * 		novo valor do campo fa303dtlcto
   */
  public void setFa303dtlcto(java.util.Date fa303dtlcto){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.fa303dtlcto,fa303dtlcto) ) this.informeAlteracao( 4 );
    this.fa303dtlcto=fa303dtlcto;
  }
  
  /**
   * Retorna o valor do campo fa303fase
   * @return valor do campo fa303fase
   */
    public cadastro.Ab19 getAb19ByFa303fase(){
    if( isLazy() ) loadLazy();
    return ab19ByFa303fase;
  }
  
  /**
   * Indica o valor do campo fa303fase
   * @param ab19ByFa303fase
   * 		novo valor do campo fa303fase
   */
  public void setAb19ByFa303fase(sam.vo.cgs.base.Ab19Base ab19ByFa303fase){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.ab19ByFa303fase,ab19ByFa303fase) ) this.informeAlteracao( 5 );
    // Same pattern as setFa30: the argument must really be a cadastro.Ab19 or the cast fails.
    this.ab19ByFa303fase=(cadastro.Ab19)ab19ByFa303fase;
  }
  
  /**
   * Retorna o valor do campo fa303obs
   * @return valor do campo fa303obs
   */
    public java.lang.String getFa303obs(){
    if( isLazy() ) loadLazy();
    return fa303obs;
  }
  
  /**
   * Indica o valor do campo fa303obs
   * @param fa303obs
   * 		novo valor do campo fa303obs
   */
  public void setFa303obs(java.lang.String fa303obs){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.fa303obs,fa303obs) ) this.informeAlteracao( 6 );
    this.fa303obs=fa303obs;
  }
  
  /**
   * Retorna o valor do campo fa303aval
   * @return valor do campo fa303aval
   */
    public java.lang.Integer getFa303aval(){
    if( isLazy() ) loadLazy();
    return fa303aval;
  }
  
  /**
   * Indica o valor do campo fa303aval
   * @param fa303aval
   * 		novo valor do campo fa303aval
   */
  public void setFa303aval(java.lang.Integer fa303aval){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.fa303aval,fa303aval) ) this.informeAlteracao( 7 );
    this.fa303aval=fa303aval;
  }
  
  /**
   * Retorna o valor do campo fa303faseprox
   * @return valor do campo fa303faseprox
   */
    public cadastro.Ab19 getAb19ByFa303faseprox(){
    if( isLazy() ) loadLazy();
    return ab19ByFa303faseprox;
  }
  
  /**
   * Indica o valor do campo fa303faseprox
   * @param ab19ByFa303faseprox
   * 		novo valor do campo fa303faseprox
   */
  public void setAb19ByFa303faseprox(sam.vo.cgs.base.Ab19Base ab19ByFa303faseprox){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.ab19ByFa303faseprox,ab19ByFa303faseprox) ) this.informeAlteracao( 8 );
    this.ab19ByFa303faseprox=(cadastro.Ab19)ab19ByFa303faseprox;
  }
  
  /**
   * Retorna o valor do campo fa303fasedtprox
   * @return valor do campo fa303fasedtprox
   */
    public java.util.Date getFa303fasedtprox(){
    if( isLazy() ) loadLazy();
    return fa303fasedtprox;
  }
  
  /**
   * Indica o valor do campo fa303fasedtprox
   * @param fa303fasedtprox
   * 		novo valor do campo fa303fasedtprox
   */
  public void setFa303fasedtprox(java.util.Date fa303fasedtprox){
    if( isLazy() ) loadLazy();
    if( getValorId()!=null && !isEquals(this.fa303fasedtprox,fa303fasedtprox) ) this.informeAlteracao( 9 );
    this.fa303fasedtprox=fa303fasedtprox;
  }
  
  @Override
  public void ormQueryCreate(IResultSetControl rs,int indexDe) throws Exception{
    // Columns are read at indexDe plus offsets 0 to 8. For example, with indexDe 1, fa303id comes
    // from column 1 and fa303fasedtprox from column 9.
    fa303id = rs.getLong( indexDe + 0 );
    	
    fa303versao = rs.getInteger( indexDe + 1 );
    // Related entities are created as lazy stubs holding only the id. Unlike faseprox below, these
    // two build a stub even when the column is null.
    fa30 = new sam.vo.srh.Fa30(rs.getLong( indexDe + 2 ),true);
    fa303dtlcto = rs.getDate( indexDe + 3 );
    ab19ByFa303fase = new cadastro.Ab19(rs.getLong( indexDe + 4 ),true);
    fa303obs = rs.getString( indexDe + 5 );
    fa303aval = rs.getInteger( indexDe + 6 );
    // A null faseprox column gives a null field instead of a stub.
    ab19ByFa303faseprox = rs.getLong(indexDe + 7)==null?null:new cadastro.Ab19(rs.getLong( indexDe + 7 ),true);
    fa303fasedtprox = rs.getDate( indexDe + 8 );
    // Custom field number cp is read from column indexDe+9+cp, directly after the fixed columns.
    PropriedadeCustom[] customProps = getCustomFields( getClass() );
	if( customProps!=null ){
		for( int cp=0; cp < customProps.length; cp++ ) {
			setCustomFieldValue(customProps[cp].getNome(),rs.getObject(indexDe+9+cp,MultiSQLType.NO_TYPED),false);
		}
	}
  }
  
  private void loadLazy(){
      try{
        // Fetches a complete instance of the same runtime class by this object's id.
        EntidadeMultitec tempObj = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
        // This exception is thrown inside the try, so the catch below wraps it. Callers see the
        // generic message, with this one as the cause.
        if( tempObj==null ) throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "" );
      	// Fields are copied directly rather than through setters. Setters would call loadLazy
      	// again while the flag is still set, and would report changes. The flag is cleared only
      	// after a successful copy, so a failure leaves the object lazy and the next access
      	// retries.
      	ormDuplicarLazy(tempObj);
      	isLazy=false;
      }catch(Exception e){
        throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.",e );
      }
  }
  
  @Override
  public void ormDuplicarLazy(EntidadeMultitec eLazy){
    // eLazy must be a Fa303, otherwise the cast throws.
    fa303id = ((Fa303)eLazy).fa303id;
    fa303versao = ((Fa303)eLazy).fa303versao;
    fa30 = ((Fa303)eLazy).fa30;
    fa303dtlcto = ((Fa303)eLazy).fa303dtlcto;
    ab19ByFa303fase = ((Fa303)eLazy).ab19ByFa303fase;
    fa303obs = ((Fa303)eLazy).fa303obs;
    fa303aval = ((Fa303)eLazy).fa303aval;
    ab19ByFa303faseprox = ((Fa303)eLazy).ab19ByFa303faseprox;
    fa303fasedtprox = ((Fa303)eLazy).fa303fasedtprox;
    PropriedadeCustom[] customProps = getCustomFields( getClass() );
	if( customProps!=null ){
		for( int cp=0; cp < customProps.length; cp++ ) {
			// Custom values are copied by name from the loaded instance.
			setCustomFieldValue(customProps[cp].getNome(),eLazy.getCustomFieldValue(customProps[cp].getNome()),false);
		}
	}
   }
  
  @Override
  public Object[] ormGetValores(){
  	// The size comes from ormGetPropriedades, which counts custom fields when any exist, so slots
  	// 9 and up are available for them.
  	Object[] result=new Object[ormGetPropriedades().length];
  	// Getters are used, so a lazy object is loaded before its values are collected.
  	result[ 0 ] = getFa303id();
  	
  	result[ 1 ] = getFa303versao();
  	// Foreign keys are stored as the related object's id, or null when there is no related object.
  	result[ 2 ] = getFa30()==null?null:getFa30().getValorId();
  	// Dates are converted to java.sql.Date for JDBC.
  	result[ 3 ] = getFa303dtlcto()==null?null:new java.sql.Date(getFa303dtlcto().getTime());
  	result[ 4 ] = getAb19ByFa303fase()==null?null:getAb19ByFa303fase().getValorId();
  	result[ 5 ] = getFa303obs();
  	result[ 6 ] = getFa303aval();
  	result[ 7 ] = getAb19ByFa303faseprox()==null?null:getAb19ByFa303faseprox().getValorId();
  	result[ 8 ] = getFa303fasedtprox()==null?null:new java.sql.Date(getFa303fasedtprox().getTime());
    PropriedadeCustom[] customProps = getCustomFields( getClass() );
	if( customProps!=null ){
		for( int cp=0; cp< customProps.length; cp++ ) {
			result[9+cp]=getCustomFieldValue(customProps[cp].getNome());
		}
	}
    return result;
  }
  
  @Override
  public java.lang.String getCampoId(){
    return "fa303id";
  }
  
  @Override
  public java.lang.Long getValorId(){
    return fa303id;
  }
  
  @Override
  public void ormSetValorId( java.lang.Long id1 ){
    fa303id=id1;
  }
  
  @Override
  public java.lang.String ormGetCampoVersao(){
    return "fa303versao";
  }
  
  @Override
  public void ormSetValorVersao(int nova){
  	// Goes through the setter, so the version change is tracked like any other field change.
  	setFa303versao(nova);
  }
  
  @Override
  public int ormGetValorVersao(){
    // Unboxes the field directly, so fa303versao must not be null.
    return fa303versao;
  }  
  
  @Override
  public PropriedadeVO[] ormGetPropriedades(){
    // With custom fields present, the superclass merges them into an extended array. Otherwise the
    // nine fixed entries are returned.
    if( super.getCustomFields( getClass() )!=null ) {
      return criaPropriedadesAgrupadas(propriedades);
    }
     else {
      return propriedades;
    }
    
  }
  
  /**
   * Retorna o nome da Sequence ID
   * @return nome da sequence
   */
  @Override
  public java.lang.String ormGetSequenceName(){
    return "fa_sequence";
  }
  
  @Override
  public int ormGetIndexId(int indexDe){
    // The id is the first column, at offset 0.
    return indexDe + 0;
  }
  
  /**
   * Cria Relacionamentos da Classe
   * @return List<Relacionamento>
   */
  private List<Relacionamento> criaRelacionamentos(){
    // Each relation links a local column to the related entity's id column and records the setter
    // to call through reflection. getMethod searches public methods of the runtime class by name
    // and exact parameter type. A missing method raises NoSuchMethodException, which is wrapped
    // below.
    List<Relacionamento> joinsPai= new ArrayList<Relacionamento>( 3 );
    try{
      Relacionamento join1=new Relacionamento();
      join1=new Relacionamento();
      join1.setJoinName("fa30");
      join1.setEntidadeDoParametro(new sam.vo.srh.Fa30());
      join1.setColunaObjeto("fa303cur");
      join1.setColunaParametro("fa30id");
      join1.setMetodo(this.getClass().getMethod("setFa30", new Class[]{sam.vo.srh.base.Fa30Base.class}));
      joinsPai.add(join1);
      Relacionamento join2=new Relacionamento();
      join2.setJoinName("ab19ByFa303fase");
      join2.setEntidadeDoParametro(new cadastro.Ab19());
      join2.setColunaObjeto("fa303fase");
      join2.setColunaParametro("ab19id");
      join2.setMetodo(this.getClass().getMethod("setAb19ByFa303fase", new Class[]{sam.vo.cgs.base.Ab19Base.class}));
      joinsPai.add(join2);
      // Reassigning join2 to a new object keeps the second and third list entries distinct.
      join2=new Relacionamento();
      join2.setJoinName("ab19ByFa303faseprox");
      join2.setEntidadeDoParametro(new cadastro.Ab19());
      join2.setColunaObjeto("fa303faseprox");
      join2.setColunaParametro("ab19id");
      join2.setMetodo(this.getClass().getMethod("setAb19ByFa303faseprox", new Class[]{sam.vo.cgs.base.Ab19Base.class}));
      joinsPai.add(join2);
      return Collections.unmodifiableList( joinsPai );
    }catch(Exception e){
      throw new RuntimeException( "Erro ao carregar lista de relacionamentos",e );
    }
    
  }
  
  @Override
  public List<Relacionamento>ormGetAllRelacionamentos(){
    if( joins==null ) joins=criaRelacionamentos();
    return joins;
  }
  
  @Override
  public List<Collection>ormGetRegistrosCascade(){
    // Returns null rather than an empty list, so callers must check for null.
    return null;
  }
  
  @Override
  public Relacionamento ormGetRelacionamentoByName(String property) throws Exception{
    // Names match case-insensitively; for example, "FA30" finds the fa30 relation. Null is
    // returned when nothing matches.
    if( joins==null ) joins=criaRelacionamentos();
    Iterator<Relacionamento>it=joins.iterator();
    Relacionamento join;
    while( it.hasNext() ){
      join=it.next();
      if( join.getJoinName().equalsIgnoreCase( property ) ) {
        return join;
      }
       
    }
    return null;
  }
  
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade(){
    if( joins==null ) joins=criaRelacionamentos();
    Iterator<Relacionamento> iterator = joins.iterator();
    // A new list is built on each call and may be empty.
    List<Relacionamento> result = new ArrayList<Relacionamento>();
    while( iterator.hasNext() ){
      Relacionamento join = iterator.next();
      if( join.isCascadeJoin() ) result.add( join );
    }
    return result;
  }
  
  @Override
  public boolean equals(Object obj){
  	// Equality uses only the fa30 id, fa303dtlcto and the ab19ByFa303fase id. It ignores fa303id
  	// and the other fields. This object's fields are read directly after loading, while the other
  	// object's are read through getters, which load it if it is lazy.
  	if( isLazy() ) loadLazy();
    if( this==obj ) return true;
    if( null==obj ) return false;
    // Requires the exact same runtime class, so an instance of a subclass never equals an instance
    // of its parent.
    if( getClass()!= obj.getClass() ) return false;
    Fa303 other = (Fa303) obj;
     if(fa30==null){if(other.getFa30()!=null) return false;}
     else{ if(other.getFa30()==null) return false;
     		 	if(fa30.getValorId()==null){ if(other.getFa30().getValorId()!=null) return false; }
     		   else {if( !fa30.getValorId().equals(other.getFa30().getValorId()) ) return false;}}
    if(fa303dtlcto==null){if(other.getFa303dtlcto()!=null) return false;}
     else{if(!fa303dtlcto.equals(other.getFa303dtlcto())) return false;}
    if(ab19ByFa303fase==null){if(other.getAb19ByFa303fase()!=null) return false;}
     else{ if(other.getAb19ByFa303fase()==null) return false;
     		 	if(ab19ByFa303fase.getValorId()==null){ if(other.getAb19ByFa303fase().getValorId()!=null) return false; }
     		   else {if( !ab19ByFa303fase.getValorId().equals(other.getAb19ByFa303fase().getValorId()) ) return false;}}
    return true;
  }
  		
  @Override
  public int hashCode(){
  	// Uses the same three values as equals, joined into a string, so objects that are equal share
  	// a hash. For example, fa30 id 7, a null date and phase id 3 give the string "73".
  	if( isLazy() ) loadLazy();
    final StringBuffer prime = new StringBuffer("");
    prime.append( fa30!=null && fa30.getValorId() !=null ? fa30.getValorId():"");
    prime.append( fa303dtlcto==null?"":fa303dtlcto);
    prime.append( ab19ByFa303fase!=null && ab19ByFa303fase.getValorId() !=null ? ab19ByFa303fase.getValorId():"");
    return prime.toString().hashCode();
  }
  
  @Override
  public String toString(){
  	// Loads first, then pairs each fixed property name with its value from ormGetValores, such as
  	// "fa303id=5;fa303versao=1". Custom fields are left out because only the nine fixed entries
  	// are iterated.
  	if( isLazy() ) loadLazy();
    int cod=0;
    StringBuilder s = new StringBuilder();
    Object[] values=ormGetValores();
    for( PropriedadeVO p: propriedades ){
      if(cod!=0) s.append(";");
      s.append( p.getNome() ).append( "=" ).append( values[cod] );
      cod++;
    }
    return s.toString();
  }
  
  @Override
  public void validar() throws ValidacaoCadastroException{
	}
  
}

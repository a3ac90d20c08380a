/*
 * Maps one record of a 42-column table to a lazily loadable entity built on EntidadeMultitec, with
 * three single references (ba11, ab73, ab50) and six child collections. An instance created with
 * lazy set holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy,
 * which fetches the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Setters on a persisted record (non-null id) report each changed column to informeAlteracao by
 * its 1-based position in propriedades. ormQueryCreate reads a row and ormGetValores writes one in
 * that same column order, with custom fields appended after the 42 fixed columns. Join descriptors
 * are built once by criaRelacionamentos and cached in joins, and child sets stay as EmptySet
 * placeholders until they are first read or added to.
 */
package sam.vo.spp.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab50;
import cadastro.Ab73;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab73Base;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;
import sam.vo.batch.Ba1112;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba1115;

/**
 * Abstract base for Ba111; ormDuplicarLazy and equals cast their argument to Ba111, so the
 * instances they receive must be of that subclass.
 */
public abstract class Ba111Base extends EntidadeMultitec {

	// Tipos SQL: -5 BIGINT, 4 INTEGER, 8 DOUBLE, 91 DATE, 92 TIME, 12 VARCHAR
	PropriedadeVO[] propriedades = {new PropriedadeVO("ba111id",java.sql.Types.BIGINT), new PropriedadeVO("ba111versao",java.sql.Types.INTEGER), new PropriedadeVO("ba111seq",java.sql.Types.INTEGER), new PropriedadeVO("ba111seqant",java.sql.Types.INTEGER), new PropriedadeVO("ba111batch",java.sql.Types.BIGINT), new PropriedadeVO("ba111proc",java.sql.Types.BIGINT), new PropriedadeVO("ba111nivel",java.sql.Types.INTEGER), new PropriedadeVO("ba111num",java.sql.Types.INTEGER), new PropriedadeVO("ba111item",java.sql.Types.BIGINT), new PropriedadeVO("ba111qtproc",java.sql.Types.DOUBLE), new PropriedadeVO("ba111qtprocres",java.sql.Types.DOUBLE), new PropriedadeVO("ba111qtc",java.sql.Types.DOUBLE), new PropriedadeVO("ba111ultproc",java.sql.Types.INTEGER), new PropriedadeVO("ba111adiantamento",java.sql.Types.INTEGER), new PropriedadeVO("ba111dti",java.sql.Types.DATE), new PropriedadeVO("ba111dtf",java.sql.Types.DATE), new PropriedadeVO("ba111hi",java.sql.Types.TIME), new PropriedadeVO("ba111hf",java.sql.Types.TIME), new PropriedadeVO("ba111realdti",java.sql.Types.DATE), new PropriedadeVO("ba111realdtf",java.sql.Types.DATE), new PropriedadeVO("ba111realhi",java.sql.Types.TIME), new PropriedadeVO("ba111realhf",java.sql.Types.TIME), new PropriedadeVO("ba111sce",java.sql.Types.INTEGER), new PropriedadeVO("ba111scedata",java.sql.Types.DATE), new PropriedadeVO("ba111scehora",java.sql.Types.TIME), new PropriedadeVO("ba111autini",java.sql.Types.INTEGER), new PropriedadeVO("ba111autinidata",java.sql.Types.DATE), new PropriedadeVO("ba111autinihora",java.sql.Types.TIME), new PropriedadeVO("ba111autiniobs",java.sql.Types.VARCHAR), new PropriedadeVO("ba111producao",java.sql.Types.INTEGER), new PropriedadeVO("ba111autconcl",java.sql.Types.INTEGER), new PropriedadeVO("ba111autconcldata",java.sql.Types.DATE), new PropriedadeVO("ba111autconclhora",java.sql.Types.TIME), new PropriedadeVO("ba111autconclobs",java.sql.Types.VARCHAR), new PropriedadeVO("ba111crp",java.sql.Types.INTEGER), new PropriedadeVO("ba111mesclar",java.sql.Types.INTEGER), new PropriedadeVO("ba111encdata",java.sql.Types.DATE), new PropriedadeVO("ba111enchora",java.sql.Types.TIME), new PropriedadeVO("ba111lote",java.sql.Types.VARCHAR), new PropriedadeVO("ba111serie",java.sql.Types.VARCHAR), new PropriedadeVO("ba111du",java.sql.Types.VARCHAR), new PropriedadeVO("ba111nv",java.sql.Types.INTEGER),};
	
	/**
	 * Built on the first call to ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused by this instance; the list held here cannot be
	 * modified.
	 */
	private List<Relacionamento> joins;

/**
 * Primary key, in column 0 of propriedades; it is also the value getValorId returns, which is why
 * reading it never triggers loadLazy.
 */
protected Long ba111id;
protected Integer ba111versao;
protected Integer ba111seq;
protected Integer ba111seqant;
/**
 * Held as an entity, but stored in column ba111batch (index 4) as the referenced object's id; see
 * ormGetValores and join1.
 */
protected Ba11 ba11;
/**
 * Stored in column ba111proc (index 5) as the referenced id.
 */
protected Ab73 ab73;
protected Integer ba111nivel;
protected Integer ba111num;
/**
 * Stored in column ba111item (index 8); of the three references, it is the only one ormQueryCreate
 * leaves null when the column is null.
 */
protected Ab50 ab50;
/**
 * The three quantity fields are held as Decimal while propriedades declares their columns as
 * DOUBLE.
 */
protected Decimal ba111qtproc;
protected Decimal ba111qtprocres;
protected Decimal ba111qtc;
protected Integer ba111ultproc;
protected Integer ba111adiantamento;
protected Date ba111dti;
protected Date ba111dtf;
protected Time ba111hi;
protected Time ba111hf;
protected Date ba111realdti;
protected Date ba111realdtf;
protected Time ba111realhi;
protected Time ba111realhf;
protected Integer ba111sce;
protected Date ba111scedata;
protected Time ba111scehora;
protected Integer ba111autini;
protected Date ba111autinidata;
protected Time ba111autinihora;
protected String ba111autiniobs;
protected Integer ba111producao;
protected Integer ba111autconcl;
protected Date ba111autconcldata;
protected Time ba111autconclhora;
protected String ba111autconclobs;
protected Integer ba111crp;
protected Integer ba111mesclar;
protected Date ba111encdata;
protected Time ba111enchora;
protected String ba111lote;
protected String ba111serie;
protected String ba111du;
protected Integer ba111nv;

	/** 
 * Relacionamento no Lado OneToMany
 */

protected Set<Ba101> ba101s;

/**
 * Each child set starts as an EmptySet placeholder that means "not loaded yet", which is not the
 * same as "loaded and empty". The getters, the addTo methods and ormGetRegistrosCascade all test
 * for that placeholder type.
 */
protected Set<Ba1111> ba1111s;

protected Set<Ba1112> ba1112s;

protected Set<Ba1113> ba1113s;

protected Set<Ba1114> ba1114s;

protected Set<Ba1115> ba1115s;

	/**
     * Construtor
     * @param lazy
     */
public Ba111Base( Long valorId, boolean lazy ) {
		// The lazy flag is kept by the superclass; when it is true, every guarded accessor below
		// first calls loadLazy to fetch the record with this id.
		super( lazy );	
		this.ba111id = valorId;
		// New instances start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with
		// the stored value.
		this.ba111versao=1;
				// Placeholders rather than null, so the first read of each child set can tell that
				// it still has to query the database.
				ba101s = new EmptySet<>() ;
				ba1111s = new EmptySet<>() ;
				ba1112s = new EmptySet<>() ;
				ba1113s = new EmptySet<>() ;
				ba1114s = new EmptySet<>() ;
				ba1115s = new EmptySet<>() ;
					}
	

 	
	/**
     * Getters
     */
	
	public Long getBa111id() {
			// Returns without loadLazy, because loadLazy needs the id to find the record; reading
			// the id of a lazy stub costs no query.
			return ba111id;
	}
		

 	
	/**
	 * Every guarded getter follows this pattern: the first call on a lazy instance runs one
	 * database fetch and clears the lazy flag, and later calls just return the field.
	 */
	public Integer getBa111versao() {		if(isLazy()) loadLazy();
			return ba111versao;
	}
		

 	
	public Integer getBa111seq() {		if(isLazy()) loadLazy();
			return ba111seq;
	}
		

 	
	public Integer getBa111seqant() {		if(isLazy()) loadLazy();
			return ba111seqant;
	}
		

 	
	public Ba11 getBa11() {		if(isLazy()) loadLazy();
			return ba11;
	}
		

 	
	public Ab73 getAb73() {		if(isLazy()) loadLazy();
			return ab73;
	}
		

 	
	public Integer getBa111nivel() {		if(isLazy()) loadLazy();
			return ba111nivel;
	}
		

 	
	public Integer getBa111num() {		if(isLazy()) loadLazy();
			return ba111num;
	}
		

 	
	public Ab50 getAb50() {		if(isLazy()) loadLazy();
			return ab50;
	}
		

 	
	public Decimal getBa111qtproc() {		if(isLazy()) loadLazy();
			return ba111qtproc;
	}
		

 	
	public Decimal getBa111qtprocres() {		if(isLazy()) loadLazy();
			return ba111qtprocres;
	}
		

 	
	public Decimal getBa111qtc() {		if(isLazy()) loadLazy();
			return ba111qtc;
	}
		

 	
	public Integer getBa111ultproc() {		if(isLazy()) loadLazy();
			return ba111ultproc;
	}
		

 	
	public Integer getBa111adiantamento() {		if(isLazy()) loadLazy();
			return ba111adiantamento;
	}
		

 	
	public Date getBa111dti() {		if(isLazy()) loadLazy();
			return ba111dti;
	}
		

 	
	public Date getBa111dtf() {		if(isLazy()) loadLazy();
			return ba111dtf;
	}
		

 	
	public Time getBa111hi() {		if(isLazy()) loadLazy();
			return ba111hi;
	}
		

 	
	public Time getBa111hf() {		if(isLazy()) loadLazy();
			return ba111hf;
	}
		

 	
	public Date getBa111realdti() {		if(isLazy()) loadLazy();
			return ba111realdti;
	}
		

 	
	public Date getBa111realdtf() {		if(isLazy()) loadLazy();
			return ba111realdtf;
	}
		

 	
	public Time getBa111realhi() {		if(isLazy()) loadLazy();
			return ba111realhi;
	}
		

 	
	public Time getBa111realhf() {		if(isLazy()) loadLazy();
			return ba111realhf;
	}
		

 	
	public Integer getBa111sce() {		if(isLazy()) loadLazy();
			return ba111sce;
	}
		

 	
	public Date getBa111scedata() {		if(isLazy()) loadLazy();
			return ba111scedata;
	}
		

 	
	public Time getBa111scehora() {		if(isLazy()) loadLazy();
			return ba111scehora;
	}
		

 	
	public Integer getBa111autini() {		if(isLazy()) loadLazy();
			return ba111autini;
	}
		

 	
	public Date getBa111autinidata() {		if(isLazy()) loadLazy();
			return ba111autinidata;
	}
		

 	
	public Time getBa111autinihora() {		if(isLazy()) loadLazy();
			return ba111autinihora;
	}
		

 	
	public String getBa111autiniobs() {		if(isLazy()) loadLazy();
			return ba111autiniobs;
	}
		

 	
	public Integer getBa111producao() {		if(isLazy()) loadLazy();
			return ba111producao;
	}
		

 	
	public Integer getBa111autconcl() {		if(isLazy()) loadLazy();
			return ba111autconcl;
	}
		

 	
	public Date getBa111autconcldata() {		if(isLazy()) loadLazy();
			return ba111autconcldata;
	}
		

 	
	public Time getBa111autconclhora() {		if(isLazy()) loadLazy();
			return ba111autconclhora;
	}
		

 	
	public String getBa111autconclobs() {		if(isLazy()) loadLazy();
			return ba111autconclobs;
	}
		

 	
	public Integer getBa111crp() {		if(isLazy()) loadLazy();
			return ba111crp;
	}
		

 	
	public Integer getBa111mesclar() {		if(isLazy()) loadLazy();
			return ba111mesclar;
	}
		

 	
	public Date getBa111encdata() {		if(isLazy()) loadLazy();
			return ba111encdata;
	}
		

 	
	public Time getBa111enchora() {		if(isLazy()) loadLazy();
			return ba111enchora;
	}
		

 	
	public String getBa111lote() {		if(isLazy()) loadLazy();
			return ba111lote;
	}
		

 	
	public String getBa111serie() {		if(isLazy()) loadLazy();
			return ba111serie;
	}
		

 	
	public String getBa111du() {		if(isLazy()) loadLazy();
			return ba111du;
	}
		

 	
	public Integer getBa111nv() {		if(isLazy()) loadLazy();
			return ba111nv;
	}
		

 	
	/**
     * Getter HashSets
     */
	
				public Set<Ba101> getBa101s(){		if(isLazy()) loadLazy();
				// After loadLazy, the set copied from the loaded instance may still be the
				// placeholder. In that case, children whose column ba101subdoc matches this record
				// are queried once, and the result replaces the field so later calls skip the DAO.
				if( ba101s instanceof  EmptySet )ba101s =  new EntidadeMultitecDAO().getSetLazy( this , "ba101subdoc", Ba101.class );
					return ba101s; }
			
				/**
				 * Same lazy child loading as getBa101s, keyed on ba1111subdoc.
				 */
				public Set<Ba1111> getBa1111s(){		if(isLazy()) loadLazy();
				if( ba1111s instanceof  EmptySet )ba1111s =  new EntidadeMultitecDAO().getSetLazy( this , "ba1111subdoc", Ba1111.class );
					return ba1111s; }
			
				/**
				 * Same lazy child loading, keyed on ba1112subdoc.
				 */
				public Set<Ba1112> getBa1112s(){		if(isLazy()) loadLazy();
				if( ba1112s instanceof  EmptySet )ba1112s =  new EntidadeMultitecDAO().getSetLazy( this , "ba1112subdoc", Ba1112.class );
					return ba1112s; }
			
				/**
				 * Same lazy child loading, keyed on ba1113subdoc.
				 */
				public Set<Ba1113> getBa1113s(){		if(isLazy()) loadLazy();
				if( ba1113s instanceof  EmptySet )ba1113s =  new EntidadeMultitecDAO().getSetLazy( this , "ba1113subdoc", Ba1113.class );
					return ba1113s; }
			
				/**
				 * Same lazy child loading, keyed on ba1114subdoc.
				 */
				public Set<Ba1114> getBa1114s(){		if(isLazy()) loadLazy();
				if( ba1114s instanceof  EmptySet )ba1114s =  new EntidadeMultitecDAO().getSetLazy( this , "ba1114subdoc", Ba1114.class );
					return ba1114s; }
			
				/**
				 * Same lazy child loading, keyed on ba1115subdoc.
				 */
				public Set<Ba1115> getBa1115s(){		if(isLazy()) loadLazy();
				if( ba1115s instanceof  EmptySet )ba1115s =  new EntidadeMultitecDAO().getSetLazy( this , "ba1115subdoc", Ba1115.class );
					return ba1115s; }
			
	
	/**
     * Setters
     */

 	
		public void setBa111id( Long ba111id ){
		 	 		// Assigns the key with no lazy load and no change report, unlike every other
		 	 		// scalar setter.
		 	 		this.ba111id=ba111id; 	
		}
		

 	
		/**
		 * The lazy load runs first so the comparison is against the stored value and not an
		 * unloaded null. Only a record that already has an id reports a change, and the number
		 * passed is the column's 1-based position in propriedades (ba111versao is index 1, so 2).
		 * The field is assigned whether or not a change was reported.
		 */
		public void setBa111versao( Integer ba111versao){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111versao , ba111versao ) )    informeAlteracao( 2 );
  		}
 		this.ba111versao=ba111versao;
				
		}
		

 	
		/**
		 * Example: on a record with id 10 and stored seq 4, setBa111seq(5) reports change 3 and
		 * stores 5; on a new record with a null id, nothing is reported and 5 is stored.
		 */
		public void setBa111seq( Integer ba111seq){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111seq , ba111seq ) )    informeAlteracao( 3 );
  		}
 		this.ba111seq=ba111seq;
				
		}
		

 	
		public void setBa111seqant( Integer ba111seqant){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111seqant , ba111seqant ) )    informeAlteracao( 4 );
  		}
 		this.ba111seqant=ba111seqant;
				
		}
		

 				
		/**
		 * Takes the base type so the reflective lookup getMethod("setBa11", Ba11Base.class) in
		 * criaRelacionamentos finds it. The argument is then cast to Ba11, so any other Ba11Base
		 * subtype throws ClassCastException.
		 */
		public void setBa11( Ba11Base ba11 ){
		if( isLazy() ) loadLazy();
			   if ( getValorId() != null  ) {
			// isEquals compares the old and new references before the cast and assignment; change
			// 5 matches column ba111batch at index 4.
			if ( !isEquals( this.ba11 , ba11 ) )    informeAlteracao( 5 );
  		}	
				this.ba11 = (Ba11)ba11;
		}
		

 				
		/**
		 * Same shape as setBa11, matched to getMethod("setAb73", Ab73Base.class); change 6 is
		 * column ba111proc.
		 */
		public void setAb73( Ab73Base ab73 ){
		if( isLazy() ) loadLazy();
			   if ( getValorId() != null  ) {
			if ( !isEquals( this.ab73 , ab73 ) )    informeAlteracao( 6 );
  		}	
				this.ab73 = (Ab73)ab73;
		}
		

 	
		public void setBa111nivel( Integer ba111nivel){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111nivel , ba111nivel ) )    informeAlteracao( 7 );
  		}
 		this.ba111nivel=ba111nivel;
				
		}
		

 	
		public void setBa111num( Integer ba111num){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111num , ba111num ) )    informeAlteracao( 8 );
  		}
 		this.ba111num=ba111num;
				
		}
		

 				
		/**
		 * Same shape as setBa11, matched to getMethod("setAb50", Ab50Base.class); change 9 is
		 * column ba111item at index 8.
		 */
		public void setAb50( Ab50Base ab50 ){
		if( isLazy() ) loadLazy();
			   if ( getValorId() != null  ) {
			if ( !isEquals( this.ab50 , ab50 ) )    informeAlteracao( 9 );
  		}	
				this.ab50 = (Ab50)ab50;
		}
		

 	
		/**
		 * Decimal quantity; change 10 is column ba111qtproc at index 9.
		 */
		public void setBa111qtproc( Decimal ba111qtproc){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111qtproc , ba111qtproc ) )    informeAlteracao( 10 );
  		}
 		this.ba111qtproc=ba111qtproc;
				
		}
		

 	
		public void setBa111qtprocres( Decimal ba111qtprocres){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111qtprocres , ba111qtprocres ) )    informeAlteracao( 11 );
  		}
 		this.ba111qtprocres=ba111qtprocres;
				
		}
		

 	
		public void setBa111qtc( Decimal ba111qtc){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111qtc , ba111qtc ) )    informeAlteracao( 12 );
  		}
 		this.ba111qtc=ba111qtc;
				
		}
		

 	
		public void setBa111ultproc( Integer ba111ultproc){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111ultproc , ba111ultproc ) )    informeAlteracao( 13 );
  		}
 		this.ba111ultproc=ba111ultproc;
				
		}
		

 	
		public void setBa111adiantamento( Integer ba111adiantamento){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111adiantamento , ba111adiantamento ) )    informeAlteracao( 14 );
  		}
 		this.ba111adiantamento=ba111adiantamento;
				
		}
		

 	
		/**
		 * The date and time setters follow the same rule: they report position+1, here 15 for
		 * ba111dti at index 14.
		 */
		public void setBa111dti( Date ba111dti){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111dti , ba111dti ) )    informeAlteracao( 15 );
  		}
 		this.ba111dti=ba111dti;
				
		}
		

 	
		public void setBa111dtf( Date ba111dtf){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111dtf , ba111dtf ) )    informeAlteracao( 16 );
  		}
 		this.ba111dtf=ba111dtf;
				
		}
		

 	
		public void setBa111hi( Time ba111hi){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111hi , ba111hi ) )    informeAlteracao( 17 );
  		}
 		this.ba111hi=ba111hi;
				
		}
		

 	
		public void setBa111hf( Time ba111hf){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111hf , ba111hf ) )    informeAlteracao( 18 );
  		}
 		this.ba111hf=ba111hf;
				
		}
		

 	
		public void setBa111realdti( Date ba111realdti){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111realdti , ba111realdti ) )    informeAlteracao( 19 );
  		}
 		this.ba111realdti=ba111realdti;
				
		}
		

 	
		public void setBa111realdtf( Date ba111realdtf){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111realdtf , ba111realdtf ) )    informeAlteracao( 20 );
  		}
 		this.ba111realdtf=ba111realdtf;
				
		}
		

 	
		public void setBa111realhi( Time ba111realhi){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111realhi , ba111realhi ) )    informeAlteracao( 21 );
  		}
 		this.ba111realhi=ba111realhi;
				
		}
		

 	
		public void setBa111realhf( Time ba111realhf){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111realhf , ba111realhf ) )    informeAlteracao( 22 );
  		}
 		this.ba111realhf=ba111realhf;
				
		}
		

 	
		public void setBa111sce( Integer ba111sce){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111sce , ba111sce ) )    informeAlteracao( 23 );
  		}
 		this.ba111sce=ba111sce;
				
		}
		

 	
		public void setBa111scedata( Date ba111scedata){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111scedata , ba111scedata ) )    informeAlteracao( 24 );
  		}
 		this.ba111scedata=ba111scedata;
				
		}
		

 	
		public void setBa111scehora( Time ba111scehora){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111scehora , ba111scehora ) )    informeAlteracao( 25 );
  		}
 		this.ba111scehora=ba111scehora;
				
		}
		

 	
		public void setBa111autini( Integer ba111autini){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autini , ba111autini ) )    informeAlteracao( 26 );
  		}
 		this.ba111autini=ba111autini;
				
		}
		

 	
		public void setBa111autinidata( Date ba111autinidata){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autinidata , ba111autinidata ) )    informeAlteracao( 27 );
  		}
 		this.ba111autinidata=ba111autinidata;
				
		}
		

 	
		public void setBa111autinihora( Time ba111autinihora){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autinihora , ba111autinihora ) )    informeAlteracao( 28 );
  		}
 		this.ba111autinihora=ba111autinihora;
				
		}
		

 	
		public void setBa111autiniobs( String ba111autiniobs){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autiniobs , ba111autiniobs ) )    informeAlteracao( 29 );
  		}
 		this.ba111autiniobs=ba111autiniobs;
				
		}
		

 	
		public void setBa111producao( Integer ba111producao){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111producao , ba111producao ) )    informeAlteracao( 30 );
  		}
 		this.ba111producao=ba111producao;
				
		}
		

 	
		public void setBa111autconcl( Integer ba111autconcl){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autconcl , ba111autconcl ) )    informeAlteracao( 31 );
  		}
 		this.ba111autconcl=ba111autconcl;
				
		}
		

 	
		public void setBa111autconcldata( Date ba111autconcldata){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autconcldata , ba111autconcldata ) )    informeAlteracao( 32 );
  		}
 		this.ba111autconcldata=ba111autconcldata;
				
		}
		

 	
		public void setBa111autconclhora( Time ba111autconclhora){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autconclhora , ba111autconclhora ) )    informeAlteracao( 33 );
  		}
 		this.ba111autconclhora=ba111autconclhora;
				
		}
		

 	
		public void setBa111autconclobs( String ba111autconclobs){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111autconclobs , ba111autconclobs ) )    informeAlteracao( 34 );
  		}
 		this.ba111autconclobs=ba111autconclobs;
				
		}
		

 	
		public void setBa111crp( Integer ba111crp){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111crp , ba111crp ) )    informeAlteracao( 35 );
  		}
 		this.ba111crp=ba111crp;
				
		}
		

 	
		public void setBa111mesclar( Integer ba111mesclar){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111mesclar , ba111mesclar ) )    informeAlteracao( 36 );
  		}
 		this.ba111mesclar=ba111mesclar;
				
		}
		

 	
		public void setBa111encdata( Date ba111encdata){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111encdata , ba111encdata ) )    informeAlteracao( 37 );
  		}
 		this.ba111encdata=ba111encdata;
				
		}
		

 	
		public void setBa111enchora( Time ba111enchora){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111enchora , ba111enchora ) )    informeAlteracao( 38 );
  		}
 		this.ba111enchora=ba111enchora;
				
		}
		

 	
		public void setBa111lote( String ba111lote){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111lote , ba111lote ) )    informeAlteracao( 39 );
  		}
 		this.ba111lote=ba111lote;
				
		}
		

 	
		public void setBa111serie( String ba111serie){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111serie , ba111serie ) )    informeAlteracao( 40 );
  		}
 		this.ba111serie=ba111serie;
				
		}
		

 	
		public void setBa111du( String ba111du){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111du , ba111du ) )    informeAlteracao( 41 );
  		}
 		this.ba111du=ba111du;
				
		}
		

 	
		/**
		 * Last fixed column: ba111nv at index 41 reports change 42, which is also the count of
		 * entries in propriedades.
		 */
		public void setBa111nv( Integer ba111nv){		if( isLazy() ) loadLazy();
				   if ( getValorId() != null  ) {
			if ( !isEquals( this.ba111nv , ba111nv ) )    informeAlteracao( 42 );
  		}
 		this.ba111nv=ba111nv;
				
		}
		

 	
		/**
     * setters Hash
     */	
		public void setBa101s( Set<Ba101> ba101s ){
					// Replaces the whole set directly, with no lazy load, no change report and no
					// back-reference set on the elements; passing null leaves a null that
					// addToBa101s later replaces with an empty PersistSet.
					this.ba101s = ba101s;
			}
		


/**
 * Registered reflectively by join4, so the ORM can call it for each child it reads. A null child
 * is ignored, and the owner is loaded before its set is touched.
 */
public void addToBa101s(Ba101 ba){
	if(ba==null)return;
	if( isLazy() ) loadLazy();
    // A null set, possible after setBa101s(null), becomes a new empty PersistSet.
    if(ba101s == null )ba101s = new PersistSet<>(Ba101.class);
    // With the placeholder still in place: if inLoadLazy is set, a new PersistSet is used without
    // querying; otherwise the existing children are loaded first, so the new one is added
    // alongside them rather than replacing them.
    if(ba101s instanceof EmptySet){
		if(inLoadLazy) ba101s = new PersistSet<>(Ba101.class);
        else
		ba101s = new EntidadeMultitecDAO().getSetLazy( this , "ba101subdoc", Ba101.class );
    }
			// The child's back-reference is set before it enters the set, so the child is already
			// linked to this parent when it is stored.
			ba.setBa111(this);
    ba101s.add(ba);
		  }

public void setBa1111s( Set<Ba1111> ba1111s ){
					this.ba1111s = ba1111s;
			}
		


/**
 * Same add logic as addToBa101s, registered by join5 and loading through ba1111subdoc when needed.
 */
public void addToBa1111s(Ba1111 ba){
	if(ba==null)return;
	if( isLazy() ) loadLazy();
    if(ba1111s == null )ba1111s = new PersistSet<>(Ba1111.class);
    if(ba1111s instanceof EmptySet){
		if(inLoadLazy) ba1111s = new PersistSet<>(Ba1111.class);
        else
		ba1111s = new EntidadeMultitecDAO().getSetLazy( this , "ba1111subdoc", Ba1111.class );
    }
			ba.setBa111(this);
    ba1111s.add(ba);
		  }

public void setBa1112s( Set<Ba1112> ba1112s ){
					this.ba1112s = ba1112s;
			}
		


/**
 * Same add logic, registered by join6 and loading through ba1112subdoc.
 */
public void addToBa1112s(Ba1112 ba){
	if(ba==null)return;
	if( isLazy() ) loadLazy();
    if(ba1112s == null )ba1112s = new PersistSet<>(Ba1112.class);
    if(ba1112s instanceof EmptySet){
		if(inLoadLazy) ba1112s = new PersistSet<>(Ba1112.class);
        else
		ba1112s = new EntidadeMultitecDAO().getSetLazy( this , "ba1112subdoc", Ba1112.class );
    }
			ba.setBa111(this);
    ba1112s.add(ba);
		  }

public void setBa1113s( Set<Ba1113> ba1113s ){
					this.ba1113s = ba1113s;
			}
		


/**
 * Same add logic, registered by join7 and loading through ba1113subdoc.
 */
public void addToBa1113s(Ba1113 ba){
	if(ba==null)return;
	if( isLazy() ) loadLazy();
    if(ba1113s == null )ba1113s = new PersistSet<>(Ba1113.class);
    if(ba1113s instanceof EmptySet){
		if(inLoadLazy) ba1113s = new PersistSet<>(Ba1113.class);
        else
		ba1113s = new EntidadeMultitecDAO().getSetLazy( this , "ba1113subdoc", Ba1113.class );
    }
			ba.setBa111(this);
    ba1113s.add(ba);
		  }

public void setBa1114s( Set<Ba1114> ba1114s ){
					this.ba1114s = ba1114s;
			}
		


/**
 * Same add logic, registered by join8 and loading through ba1114subdoc.
 */
public void addToBa1114s(Ba1114 ba){
	if(ba==null)return;
	if( isLazy() ) loadLazy();
    if(ba1114s == null )ba1114s = new PersistSet<>(Ba1114.class);
    if(ba1114s instanceof EmptySet){
		if(inLoadLazy) ba1114s = new PersistSet<>(Ba1114.class);
        else
		ba1114s = new EntidadeMultitecDAO().getSetLazy( this , "ba1114subdoc", Ba1114.class );
    }
			ba.setBa111(this);
    ba1114s.add(ba);
		  }

public void setBa1115s( Set<Ba1115> ba1115s ){
					this.ba1115s = ba1115s;
			}
		


/**
 * Same add logic, registered by join9 and loading through ba1115subdoc.
 */
public void addToBa1115s(Ba1115 ba){
	if(ba==null)return;
	if( isLazy() ) loadLazy();
    if(ba1115s == null )ba1115s = new PersistSet<>(Ba1115.class);
    if(ba1115s instanceof EmptySet){
		if(inLoadLazy) ba1115s = new PersistSet<>(Ba1115.class);
        else
		ba1115s = new EntidadeMultitecDAO().getSetLazy( this , "ba1115subdoc", Ba1115.class );
    }
			ba.setBa111(this);
    ba1115s.add(ba);
		  }

		/**
		 * Reads this entity's block of columns starting at offset, in propriedades order. For
		 * example, with offset 10, ba111id comes from column 10, ba111nv from 51 and the first
		 * custom field from 52. The order here must stay aligned with propriedades and
		 * ormGetValores.
		 */
		@Override
		public void ormQueryCreate( IResultSetControl result , int offset ) throws Exception {
			
				this.ba111id = result.getLong(offset+0);
				
				this.ba111versao = result.getInteger(offset+1);
				
				this.ba111seq = result.getInteger(offset+2);
				
				this.ba111seqant = result.getInteger(offset+3);
				
							// ba11 and ab73 are created as lazy stubs that hold only the read id,
							// with no null check; each loads itself only when one of its own
							// guarded getters is called.
							this.ba11 = new Ba11(result.getLong(offset+4), true ) ;
						
							this.ab73 = new Ab73(result.getLong(offset+5), true ) ;
						
				this.ba111nivel = result.getInteger(offset+6);
				
				this.ba111num = result.getInteger(offset+7);
				
							// Reads the column twice: a null id leaves ab50 null, and otherwise a
							// lazy Ab50 stub is created.
							this.ab50 = result.getLong(offset+8)!=null? new Ab50(result.getLong(offset+8), true ):null ;
						
				this.ba111qtproc = result.getDecimal(offset+9);
				
				this.ba111qtprocres = result.getDecimal(offset+10);
				
				this.ba111qtc = result.getDecimal(offset+11);
				
				this.ba111ultproc = result.getInteger(offset+12);
				
				this.ba111adiantamento = result.getInteger(offset+13);
				
				this.ba111dti = result.getDate(offset+14);
				
				this.ba111dtf = result.getDate(offset+15);
				
				this.ba111hi = result.getTime(offset+16);
				
				this.ba111hf = result.getTime(offset+17);
				
				this.ba111realdti = result.getDate(offset+18);
				
				this.ba111realdtf = result.getDate(offset+19);
				
				this.ba111realhi = result.getTime(offset+20);
				
				this.ba111realhf = result.getTime(offset+21);
				
				this.ba111sce = result.getInteger(offset+22);
				
				this.ba111scedata = result.getDate(offset+23);
				
				this.ba111scehora = result.getTime(offset+24);
				
				this.ba111autini = result.getInteger(offset+25);
				
				this.ba111autinidata = result.getDate(offset+26);
				
				this.ba111autinihora = result.getTime(offset+27);
				
				this.ba111autiniobs = result.getString(offset+28);
				
				this.ba111producao = result.getInteger(offset+29);
				
				this.ba111autconcl = result.getInteger(offset+30);
				
				this.ba111autconcldata = result.getDate(offset+31);
				
				this.ba111autconclhora = result.getTime(offset+32);
				
				this.ba111autconclobs = result.getString(offset+33);
				
				this.ba111crp = result.getInteger(offset+34);
				
				this.ba111mesclar = result.getInteger(offset+35);
				
				this.ba111encdata = result.getDate(offset+36);
				
				this.ba111enchora = result.getTime(offset+37);
				
				this.ba111lote = result.getString(offset+38);
				
				this.ba111serie = result.getString(offset+39);
				
				this.ba111du = result.getString(offset+40);
				
				this.ba111nv = result.getInteger(offset+41);
				
		// Custom fields, when the class has any, sit right after the 42 fixed columns, at
		// offset+42+i in declaration order.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), result.getObject(offset+42+i, MultiSQLType.NO_TYPED), false);
		}
		
			}
	
	/**
	 * Loads the full record for this class and id and copies it into this instance. A missing
	 * record raises an exception, and that exception, like any failure here, is rethrown wrapped
	 * in the generic message with the original error as its cause.
	 */
	private void loadLazy(){
        try{
			EntidadeMultitec lazy;
            lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId() );
			if(lazy == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: " + this.getValorId() + "");
			
			// Copying runs while the lazy flag is still set, and ormDuplicarLazy uses fields only,
			// so it does not re-enter loadLazy. If the copy throws, the flag stays set and the
			// next guarded call tries again.
			this.ormDuplicarLazy( lazy );
			this.isLazy = false;
        } catch(Exception erro){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", erro);
        }
    }
	
	@Override
	public void ormDuplicarLazy( EntidadeMultitec vo ) {
		// Fields are copied directly rather than through setters, so loading raises no change
		// reports. The child sets are shared by reference with the loaded instance, including any
		// that are still placeholders.
		Ba111 aux = (Ba111)vo;
		
		this.ba111id = aux.ba111id;
		this.ba111versao = aux.ba111versao;
		this.ba111seq = aux.ba111seq;
		this.ba111seqant = aux.ba111seqant;
		this.ba11 = aux.ba11;
		this.ab73 = aux.ab73;
		this.ba111nivel = aux.ba111nivel;
		this.ba111num = aux.ba111num;
		this.ab50 = aux.ab50;
		this.ba111qtproc = aux.ba111qtproc;
		this.ba111qtprocres = aux.ba111qtprocres;
		this.ba111qtc = aux.ba111qtc;
		this.ba111ultproc = aux.ba111ultproc;
		this.ba111adiantamento = aux.ba111adiantamento;
		this.ba111dti = aux.ba111dti;
		this.ba111dtf = aux.ba111dtf;
		this.ba111hi = aux.ba111hi;
		this.ba111hf = aux.ba111hf;
		this.ba111realdti = aux.ba111realdti;
		this.ba111realdtf = aux.ba111realdtf;
		this.ba111realhi = aux.ba111realhi;
		this.ba111realhf = aux.ba111realhf;
		this.ba111sce = aux.ba111sce;
		this.ba111scedata = aux.ba111scedata;
		this.ba111scehora = aux.ba111scehora;
		this.ba111autini = aux.ba111autini;
		this.ba111autinidata = aux.ba111autinidata;
		this.ba111autinihora = aux.ba111autinihora;
		this.ba111autiniobs = aux.ba111autiniobs;
		this.ba111producao = aux.ba111producao;
		this.ba111autconcl = aux.ba111autconcl;
		this.ba111autconcldata = aux.ba111autconcldata;
		this.ba111autconclhora = aux.ba111autconclhora;
		this.ba111autconclobs = aux.ba111autconclobs;
		this.ba111crp = aux.ba111crp;
		this.ba111mesclar = aux.ba111mesclar;
		this.ba111encdata = aux.ba111encdata;
		this.ba111enchora = aux.ba111enchora;
		this.ba111lote = aux.ba111lote;
		this.ba111serie = aux.ba111serie;
		this.ba111du = aux.ba111du;
		this.ba111nv = aux.ba111nv;
		this.ba101s = aux.ba101s; 
		this.ba1111s = aux.ba1111s; 
		this.ba1112s = aux.ba1112s; 
		this.ba1113s = aux.ba1113s; 
		this.ba1114s = aux.ba1114s; 
		this.ba1115s = aux.ba1115s; 
		
		// Custom values are copied by name from the loaded instance; the false argument is passed
		// the same way as in ormQueryCreate.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), aux.getCustomFieldValue(customFields[i].getNome()), false);
		}

	}
	
	@Override
	public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, so it also has room for custom fields when they exist.
        // Values are read through getters, so calling this on a lazy instance loads it first.
        Object[] valores = new Object[ this.ormGetPropriedades().length ];
        valores[0]=this.getBa111id();
        valores[1]=this.getBa111versao();
        valores[2]=this.getBa111seq();
        valores[3]=this.getBa111seqant();
                // References are written as their ids, or null when the reference is absent.
                valores[4]=this.getBa11()==null?null:this.getBa11().getValorId();
                valores[5]=this.getAb73()==null?null:this.getAb73().getValorId();
        valores[6]=this.getBa111nivel();
        valores[7]=this.getBa111num();
                valores[8]=this.getAb50()==null?null:this.getAb50().getValorId();
        valores[9]=this.getBa111qtproc();
        valores[10]=this.getBa111qtprocres();
        valores[11]=this.getBa111qtc();
        valores[12]=this.getBa111ultproc();
        valores[13]=this.getBa111adiantamento();
        // java.util.Date values are converted to java.sql.Date by their millisecond time, while
        // Time values pass through unchanged.
        valores[14]=this.getBa111dti()==null ? null : new java.sql.Date(this.getBa111dti().getTime());
        valores[15]=this.getBa111dtf()==null ? null : new java.sql.Date(this.getBa111dtf().getTime());
        valores[16]=this.getBa111hi();
        valores[17]=this.getBa111hf();
        valores[18]=this.getBa111realdti()==null ? null : new java.sql.Date(this.getBa111realdti().getTime());
        valores[19]=this.getBa111realdtf()==null ? null : new java.sql.Date(this.getBa111realdtf().getTime());
        valores[20]=this.getBa111realhi();
        valores[21]=this.getBa111realhf();
        valores[22]=this.getBa111sce();
        valores[23]=this.getBa111scedata()==null ? null : new java.sql.Date(this.getBa111scedata().getTime());
        valores[24]=this.getBa111scehora();
        valores[25]=this.getBa111autini();
        valores[26]=this.getBa111autinidata()==null ? null : new java.sql.Date(this.getBa111autinidata().getTime());
        valores[27]=this.getBa111autinihora();
        valores[28]=this.getBa111autiniobs();
        valores[29]=this.getBa111producao();
        valores[30]=this.getBa111autconcl();
        valores[31]=this.getBa111autconcldata()==null ? null : new java.sql.Date(this.getBa111autconcldata().getTime());
        valores[32]=this.getBa111autconclhora();
        valores[33]=this.getBa111autconclobs();
        valores[34]=this.getBa111crp();
        valores[35]=this.getBa111mesclar();
        valores[36]=this.getBa111encdata()==null ? null : new java.sql.Date(this.getBa111encdata().getTime());
        valores[37]=this.getBa111enchora();
        valores[38]=this.getBa111lote();
        valores[39]=this.getBa111serie();
        valores[40]=this.getBa111du();
        valores[41]=this.getBa111nv();
        
		// Custom values fill the slots after index 41, matching the column positions
		// ormQueryCreate reads.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				valores[42+i] = getCustomFieldValue(customFields[i].getNome());
		}
		
		return valores;
	}
	
	/**
     * Metodos ORM
     * @return
     */
	@Override
	public String getCampoId() {
		return "ba111id";
	}
	@Override
	public Long getValorId() {
		return this.ba111id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		ba111id = valorId;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ba111versao" ;
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a persisted record is reported as change
		// 2.
		setBa111versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loadLazy, so a lazy instance that is not yet loaded
		// returns the constructor's 1. A null version would fail when unboxed to int.
		return ba111versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the array comes from criaPropriedadesAgrupadas; without them, it is
		// the fixed 42-entry array.
		if(super.getCustomFields(this.getClass())!=null) return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}
	
		@Override
		public String ormGetSequenceName() { 
			return "ba_sequence" ;
		}

		@Override
		public int ormGetIndexId( int offset ){
			// The id is the first column of this entity's block.
			return 0+offset;
		}

	
			private List<Relacionamento> criaRelacionamentos() {
				// Sized for the nine descriptors added below: three single references and six
				// child collections.
				List<Relacionamento> joins = new ArrayList<>(9);
				try {
					
				new Relacionamento();
				
			// Single-reference join: this table's column ba111batch is matched to ba11id in Ba11.
			// The setter must be found with the exact declared parameter type; any failed lookup
			// ends in the RuntimeException at the end of the method.
			Relacionamento join1 = new Relacionamento();
				join1.setJoinName("ba11");
				join1.setEntidadeDoParametro(  new Ba11() );
				join1.setColunaObjeto("ba111batch");
				join1.setColunaParametro("ba11id");
				join1.setMetodo(this.getClass().getMethod("setBa11", new Class[]{ Ba11Base.class}));
					joins.add(join1);
			Relacionamento join2 = new Relacionamento();
				join2.setJoinName("ab73");
				join2.setEntidadeDoParametro(  new Ab73() );
				join2.setColunaObjeto("ba111proc");
				join2.setColunaParametro("ab73id");
				join2.setMetodo(this.getClass().getMethod("setAb73", new Class[]{ Ab73Base.class}));
					joins.add(join2);
			Relacionamento join3 = new Relacionamento();
				join3.setJoinName("ab50");
				join3.setEntidadeDoParametro(  new Ab50() );
				join3.setColunaObjeto("ba111item");
				join3.setColunaParametro("ab50id");
				join3.setMetodo(this.getClass().getMethod("setAb50", new Class[]{ Ab50Base.class}));
					joins.add(join3);
			Relacionamento join4 = new Relacionamento();
				join4.setJoinName("ba101s");
				// Cascade join: this record's id is matched against the child column ba101subdoc.
				// Marking it as cascade puts it in ormGetRelacionamentosCascade.
				join4.setCascadeJoin(true);
				join4.setEntidadeDoParametro( new Ba101() );
				join4.setColunaObjeto("ba111id");
				join4.setColunaParametro("ba101subdoc");
				// The lookup uses the runtime class of the sample entity (Ba101), which must match
				// the parameter type of addToBa101s exactly.
				join4.setMetodo( this.getClass().getMethod("addToBa101s", new Class[]{ join4.getEntidadeDoParametro().getClass() }) );
					joins.add(join4);

			Relacionamento join5 = new Relacionamento();
				join5.setJoinName("ba1111s");
				join5.setCascadeJoin(true);
				join5.setEntidadeDoParametro( new Ba1111() );
				join5.setColunaObjeto("ba111id");
				join5.setColunaParametro("ba1111subdoc");
				join5.setMetodo( this.getClass().getMethod("addToBa1111s", new Class[]{ join5.getEntidadeDoParametro().getClass() }) );
					joins.add(join5);

			Relacionamento join6 = new Relacionamento();
				join6.setJoinName("ba1112s");
				join6.setCascadeJoin(true);
				join6.setEntidadeDoParametro( new Ba1112() );
				join6.setColunaObjeto("ba111id");
				join6.setColunaParametro("ba1112subdoc");
				join6.setMetodo( this.getClass().getMethod("addToBa1112s", new Class[]{ join6.getEntidadeDoParametro().getClass() }) );
					joins.add(join6);

			Relacionamento join7 = new Relacionamento();
				join7.setJoinName("ba1113s");
				join7.setCascadeJoin(true);
				join7.setEntidadeDoParametro( new Ba1113() );
				join7.setColunaObjeto("ba111id");
				join7.setColunaParametro("ba1113subdoc");
				join7.setMetodo( this.getClass().getMethod("addToBa1113s", new Class[]{ join7.getEntidadeDoParametro().getClass() }) );
					joins.add(join7);

			Relacionamento join8 = new Relacionamento();
				join8.setJoinName("ba1114s");
				join8.setCascadeJoin(true);
				join8.setEntidadeDoParametro( new Ba1114() );
				join8.setColunaObjeto("ba111id");
				join8.setColunaParametro("ba1114subdoc");
				join8.setMetodo( this.getClass().getMethod("addToBa1114s", new Class[]{ join8.getEntidadeDoParametro().getClass() }) );
					joins.add(join8);

			Relacionamento join9 = new Relacionamento();
				join9.setJoinName("ba1115s");
				join9.setCascadeJoin(true);
				join9.setEntidadeDoParametro( new Ba1115() );
				join9.setColunaObjeto("ba111id");
				join9.setColunaParametro("ba1115subdoc");
				join9.setMetodo( this.getClass().getMethod("addToBa1115s", new Class[]{ join9.getEntidadeDoParametro().getClass() }) );
					joins.add(join9);

					
				} catch (Exception e) {
					throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
				}
				// Wrapped as unmodifiable, so callers cannot change the shared cached list.
				return Collections.unmodifiableList(joins) ;
			}
		
		@Override
		public List<Relacionamento> ormGetAllRelacionamentos(){
			// Builds the descriptors on the first request only; they are then shared by all three
			// relationship methods of this instance.
			if(this.joins==null) this.joins = criaRelacionamentos();
			return this.joins;
		}
		
					
					@Override	
                    public List<Collection> ormGetRegistrosCascade(){
	                    // Returns only child sets that are no longer placeholders, so untouched
	                    // collections cause no queries. A set made null through its setter is not
	                    // an EmptySet and is still added.
	                    List<Collection> l = new ArrayList<>();
							if(!( this.ba101s instanceof EmptySet))
								l.add(this.ba101s);
							if(!( this.ba1111s instanceof EmptySet))
								l.add(this.ba1111s);
							if(!( this.ba1112s instanceof EmptySet))
								l.add(this.ba1112s);
							if(!( this.ba1113s instanceof EmptySet))
								l.add(this.ba1113s);
							if(!( this.ba1114s instanceof EmptySet))
								l.add(this.ba1114s);
							if(!( this.ba1115s instanceof EmptySet))
								l.add(this.ba1115s);
         					return l;
					}
			
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name)throws Exception  {
		// Matching ignores case, so "BA101S" finds the ba101s join; an unknown name returns null.
		if(this.joins==null) this.joins = criaRelacionamentos();
		
		for (Relacionamento join : this.joins) 
			if( join.getJoinName().equalsIgnoreCase(name)) return join;
					
		return null;
	}
	
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		// Returns a new list on each call, holding only the six child-collection joins marked as
		// cascade.
		if(this.joins==null) this.joins= criaRelacionamentos();
		List<Relacionamento> list = new ArrayList<>();
		for (Relacionamento r : joins) 
			if( r.isCascadeJoin() ) list.add(r);
		return list;
	}

	/**
	 * equals
	 */
    @Override
	public boolean equals(Object obj) {
    	// Equality rests only on the id of ba11 and on ba111num, not on ba111id. For example, two
    	// records whose ba11 has id 7 and whose num is 3 are equal. This instance loads itself,
    	// and the other one loads through its getters.
    	if(isLazy()) loadLazy();
        if (this == obj)
            return true;
        if (null == obj) {
            return false;
        }
        // Requires exactly the same runtime class, so an instance never equals one of a different
        // subclass.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Ba111 outro = (Ba111) obj;
        
        	if ( this.ba11 == null ) {
				if (outro.getBa11() != null) {
					return false;
				}
			} else {
				if (outro.getBa11() == null) {
					return false;
				} else {
					// When both ba11 references exist but neither has an id, this part counts as
					// equal.
					if ( this.ba11.getValorId() == null ) {
						if ( outro.getBa11().getValorId() != null ) {
							return false;
						}
					} else if (!this.ba11.getValorId().equals( outro.getBa11().getValorId())) {
				return false;
					}
				}
			}
			
        	if ( this.ba111num == null ) {
				if (outro.getBa111num() != null) {
					return false;
				}
			} else if (!this.ba111num.equals( outro.getBa111num())) {
				return false;
			}
        
        return true;
    }
    /**
	 * hashcode
	 */
    @Override
	public int hashCode() {
    	// Built from the same two values as equals, so equal objects hash alike. For example, ba11
    	// id 7 with num 3 gives "73"; ba11 id 73 with a null num gives the same string, which is
    	// only a collision.
    	if(isLazy()) loadLazy();
        StringBuffer sb = new StringBuffer("");
        
        sb.append(ba11 == null || ba11.getValorId() == null ? "" : ba11.getValorId());
        
        sb.append(ba111num == null ? "" : ba111num);
        
        return sb.toString().hashCode();
    }
    
    @Override
	public String toString(){
    	// Output looks like ba111id=10;ba111versao=1;... Only the 42 fixed names are printed,
    	// because the loop walks propriedades even when ormGetValores holds custom values after
    	// them.
    	if(isLazy()) loadLazy();
    	StringBuilder sb = new StringBuilder();
    	
    	Object[] valores = this.ormGetValores();
    	
		int i = 0;
		
		for (PropriedadeVO propriedadeVO : propriedades){
			if( i!=0){
				sb.append(";");
			}
			sb.append(propriedadeVO.getNome()).append("=").append(valores[i]); 
			i++;
		}
    	
    	return sb.toString();
    }
    
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}

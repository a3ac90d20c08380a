/*
 * Maps one row of a 15-column table plus optional custom columns onto an abstract entity, and
 * supplies the persistence layer with column metadata, values, identity, version and
 * relationships. ormQueryCreate fills every field from a result set. A lazy instance holds only
 * its id until a getter, setter or equals first runs loadLazy, which copies a fully fetched
 * instance into it. Once an id exists, setters report real changes through informeAlteracao. The
 * two child collections start as EmptySet placeholders and are swapped for DAO-backed sets on
 * first access. Relationship descriptors are built once per instance and cached in joins.
 */
package sam.vo.scv.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab18;
import sam.vo.cgs.base.Ab18Base;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb042;

public abstract class Cb04Base extends EntidadeMultitec {

	/**
	 * Order is binding: position i here is the column read at indexInicial + i in ormQueryCreate
	 * and written to valores[i] in ormGetValores, and setters report index + 1. Custom fields
	 * follow from position 15.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("cb04id", java.sql.Types.BIGINT) 	   , //0
							  		 new PropriedadeVO("cb04versao", java.sql.Types.INTEGER) 	   , //1
							  		 new PropriedadeVO("cb04empresa", java.sql.Types.BIGINT)	   , //2
									 new PropriedadeVO("cb04num", java.sql.Types.INTEGER) 		   , //3
									 new PropriedadeVO("cb04data", java.sql.Types.DATE) 		   , //4
									 new PropriedadeVO("cb04pcd", java.sql.Types.BIGINT)	       , //5
									 new PropriedadeVO("cb04compuser", java.sql.Types.BIGINT)     , //6
									 new PropriedadeVO("cb04cancdata", java.sql.Types.DATE)	   , //7
									 new PropriedadeVO("cb04cancuser", java.sql.Types.VARCHAR)	   , //8
									 new PropriedadeVO("cb04cancmotivo", java.sql.Types.VARCHAR)   , //9
									 new PropriedadeVO("cb04aprovdata", java.sql.Types.DATE)    , //10
									 new PropriedadeVO("cb04peddata", java.sql.Types.DATE)	   , //11
									 new PropriedadeVO("cb04obs", java.sql.Types.VARCHAR)		   , //12
									 new PropriedadeVO("cb04du", java.sql.Types.VARCHAR)		   , //13
									 new PropriedadeVO("cb04nv", java.sql.Types.INTEGER)		   };//14
	

	/**
	 * Built on first demand by criaRelacionamentos and then reused by every relationship query on
	 * this instance.
	 */
	private List<Relacionamento> joins;

	
	

	//////ATRIBUTOS //////

	protected Long cb04id;
	

	protected Integer cb04versao;
	

	/**
	 * Held as an entity but stored as the id in column cb04empresa; ormGetValores writes back only
	 * its id.
	 */
	protected Aa65 aa65;
	

	protected Integer cb04num;
	

	protected Date cb04data;
	

	/**
	 * Stored as the id in column cb04pcd.
	 */
	protected Ab18 ab18;
	

	/**
	 * Stored as the id in column cb04compuser and may be null; it is the only association whose
	 * read checks for a null column.
	 */
	protected Aa30 aa30;
	

	protected Date cb04cancdata;
	

	protected String cb04cancuser;
	

	protected String cb04cancmotivo;
	

	protected Date cb04aprovdata;
	

	protected Date cb04peddata;
	

	protected String cb04obs;
	

	protected String cb04du;
	

	protected Integer cb04nv;
	

	/**
	 * Starts as an EmptySet placeholder from the constructor; getCb041s or addToCb041s replaces it
	 * with a DAO-backed set keyed on the child column cb041oc.
	 */
	protected Set<Cb041> cb041s;
	

	protected Set<Cb042> cb042s;
	
	

	/////ORM //////
	
	
	public void ormQueryCreate( IResultSetControl rs, int indexInicial) throws Exception{
		
		
					
			
			
					// Offsets are relative to indexInicial, so the row can sit inside a wider
					// join; with indexInicial 1, id is read at 1, cb04nv at 15 and the first
					// custom field at 16.
					cb04id = rs.getLong(indexInicial + 0);
					
					cb04versao = rs.getInteger(indexInicial + 1);
					
					// Builds a reference from the id alone, passing true in the same position this
					// class's own constructor takes its lazy flag.
					aa65 = new Aa65( rs.getLong(indexInicial + 2), true);
					
					cb04num = rs.getInteger(indexInicial + 3);
					
					cb04data = rs.getDate(indexInicial + 4);
					
					ab18 = new Ab18( rs.getLong(indexInicial + 5), true);
					
					aa30 = rs.getLong( indexInicial + 6 ) == null ? null : new Aa30( rs.getLong(indexInicial + 6), true);
					
					cb04cancdata = rs.getDate(indexInicial + 7);
					
					cb04cancuser = rs.getString(indexInicial + 8);
					
					cb04cancmotivo = rs.getString(indexInicial + 9);
					
					cb04aprovdata = rs.getDate(indexInicial + 10);
					
					cb04peddata = rs.getDate(indexInicial + 11);
					
					cb04obs = rs.getString(indexInicial + 12);
					
					cb04du = rs.getString(indexInicial + 13);
					
					cb04nv = rs.getInteger(indexInicial + 14);
					
					
					
					// Custom fields are read in declaration order after the 15 fixed columns. The
					// false flag matches the one used when copying in ormDuplicarLazy.
					PropriedadeCustom[] propriedades = super.getCustomFields( getClass() );
					if (propriedades != null) {
						for (int i = 0; i < propriedades.length; i++) {
							setCustomFieldValue(propriedades[i].getNome(), rs.getObject(indexInicial + 15 + i, MultiSQLType.NO_TYPED), false);
						}
					}
					
		
		
	}
	

	
	//////GETTERS E SETTERS 

	
	public Long getCb04id() {
		// No lazy load here, because a lazy instance already holds its id.
		return cb04id;
	}

	
	public void setCb04id(Long parCb04id) { 
		cb04id = parCb04id;
	}
	
	/**
	 * Each getter but the id's loads the full record first, so a lazy instance returns stored
	 * values rather than nulls.
	 */
	public Integer getCb04versao() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04versao;
	}
	
	public void setCb04versao(Integer parCb04versao) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		// A change is reported only when the record already has an id and the value really
		// differs. The argument is the property index plus one, for example cb04versao at index 1
		// reports 2.
		if (getValorId() != null && !isEquals(cb04versao, parCb04versao)) {
			informeAlteracao(2);
		}


		cb04versao = parCb04versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Accepts the base type but casts to Aa65, so an Aa65Base that is not an Aa65 throws
	 * ClassCastException after the change was already reported.
	 */
	public void setAa65(Aa65Base parAa65) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(aa65, parAa65)) {
			informeAlteracao(3);
		}


		aa65 = (Aa65)parAa65;
	}
	
	public Integer getCb04num() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04num;
	}
	
	public void setCb04num(Integer parCb04num) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04num, parCb04num)) {
			informeAlteracao(4);
		}


		cb04num = parCb04num;
	}
	
	public Date getCb04data() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04data;
	}
	
	public void setCb04data(Date parCb04data) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04data, parCb04data)) {
			informeAlteracao(5);
		}


		cb04data = parCb04data;
	}

	public Ab18 getAb18() {
		if (isLazy()) {
			loadLazy();
		}
		return ab18;
	}

	public void setAb18(Ab18Base parAb18) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(ab18, parAb18)) {
			informeAlteracao(6);
		}


		ab18 = (Ab18)parAb18;
	}

	public Aa30 getAa30() {
		if (isLazy()) {
			loadLazy();
		}
		return aa30;
	}

	public void setAa30(Aa30Base parAa30) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(aa30, parAa30)) {
			informeAlteracao(7);
		}


		aa30 = (Aa30)parAa30;
	}
	
	public Date getCb04cancdata() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04cancdata;
	}
	
	public void setCb04cancdata(Date parCb04cancdata) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04cancdata, parCb04cancdata)) {
			informeAlteracao(8);
		}


		cb04cancdata = parCb04cancdata;
	}
	
	public String getCb04cancuser() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04cancuser;
	}
	
	public void setCb04cancuser(String parCb04cancuser) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04cancuser, parCb04cancuser)) {
			informeAlteracao(9);
		}


		cb04cancuser = parCb04cancuser;
	}
	
	public String getCb04cancmotivo() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04cancmotivo;
	}
	
	public void setCb04cancmotivo(String parCb04cancmotivo) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04cancmotivo, parCb04cancmotivo)) {
			informeAlteracao(10);
		}


		cb04cancmotivo = parCb04cancmotivo;
	}
	
	public Date getCb04aprovdata() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04aprovdata;
	}
	
	public void setCb04aprovdata(Date parCb04aprovdata) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04aprovdata, parCb04aprovdata)) {
			informeAlteracao(11);
		}


		cb04aprovdata = parCb04aprovdata;
	}
	
	public Date getCb04peddata() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04peddata;
	}
	
	public void setCb04peddata(Date parCb04peddata) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04peddata, parCb04peddata)) {
			informeAlteracao(12);
		}


		cb04peddata = parCb04peddata;
	}
	
	public String getCb04obs() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04obs;
	}
	
	public void setCb04obs(String parCb04obs) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04obs, parCb04obs)) {
			informeAlteracao(13);
		}


		cb04obs = parCb04obs;
	}
	
	public String getCb04du() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04du;
	}
	
	public void setCb04du(String parCb04du) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04du, parCb04du)) {
			informeAlteracao(14);
		}


		cb04du = parCb04du;
	}

	public Integer getCb04nv() {
		if (isLazy()) {
			loadLazy();
		}
		return cb04nv;
	}
	
	public void setCb04nv(Integer parCb04nv) {
		if (isLazy()) {
			loadLazy();
		}
		
		
		
		if (getValorId() != null && !isEquals(cb04nv, parCb04nv)) {
			informeAlteracao(15);
		}


		cb04nv = parCb04nv;
	}
	

	public Set<Cb041> getCb041s() {
		
		if (isLazy()) {
			loadLazy();
		}
		// The placeholder is replaced only once; later calls return the same set object, and the
		// child column cb041oc links each child to this id.
		if(cb041s instanceof EmptySet){
			cb041s = new EntidadeMultitecDAO().getSetLazy( this, "cb041oc", Cb041.class);
		}
		
		
		
		return cb041s;
	}
	
	/**
	 * Assigns directly, without lazy loading or change reporting.
	 */
	public void setCb041s( Set<Cb041> parCb041s) {
		cb041s = parCb041s;
	}

	/**
	 * Also serves as the cascade method of relationship 4, so loaded child rows are attached
	 * through it; a null child is ignored.
	 */
	public void addToCb041s( Cb041 parCb041s) {
		if(parCb041s == null) return;
		if (isLazy()) loadLazy();
		// A null field, possible after setCb041s(null), becomes a new empty PersistSet instead of
		// being fetched.
		if(cb041s == null){
			cb041s = new PersistSet<Cb041>(Cb041.class);
		}
		if(cb041s instanceof EmptySet){
			// During a lazy load the placeholder becomes a fresh PersistSet, so children being
			// attached go into it without a database fetch.
			if (inLoadLazy) {
				cb041s = new PersistSet<>(Cb041.class);
			}else {
				cb041s = new EntidadeMultitecDAO().getSetLazy(this, "cb041oc", Cb041.class);
			}
		}
		// The child's back-reference is set before insertion, so the set never holds a child
		// pointing at another parent.
		parCb041s.setCb04(this);
		cb041s.add(parCb041s);
	}
	
	public Set<Cb042> getCb042s() {
		
		if (isLazy()) {
			loadLazy();
		}
		if(cb042s instanceof EmptySet){
			cb042s = new EntidadeMultitecDAO().getSetLazy( this, "cb042oc", Cb042.class);
		}
		
		
		
		return cb042s;
	}
	
	public void setCb042s( Set<Cb042> parCb042s) {
		cb042s = parCb042s;
	}

	/**
	 * Works like addToCb041s for the second composition, keyed on cb042oc.
	 */
	public void addToCb042s( Cb042 parCb042s) {
		if(parCb042s == null) return;
		if (isLazy()) loadLazy();
		if(cb042s == null){
			cb042s = new PersistSet<Cb042>(Cb042.class);
		}
		if(cb042s instanceof EmptySet){
			if (inLoadLazy) {
				cb042s = new PersistSet<>(Cb042.class);
			}else {
				cb042s = new EntidadeMultitecDAO().getSetLazy(this, "cb042oc", Cb042.class);
			}
		}
		parCb042s.setCb04(this);
		cb042s.add(parCb042s);
	}
	
	
	
	
	

	/**
	 * Every new instance starts at version 1 with both collections as placeholders; with lazy true
	 * only the id is meaningful until loadLazy runs.
	 */
	public Cb04Base( Long parCb04id, boolean lazy ){
		super( lazy );

		
		cb04id = parCb04id;
		
		
		

					
							
					cb04versao = 1;
					
		
	
		cb041s =  new EmptySet<Cb041>();
		
		cb042s =  new EmptySet<Cb042>();
		
	}
	

		
		/**
		 * Fetches the full record by runtime class and id, copies it into this instance, then
		 * clears the lazy flag. Any failure, including a missing row, leaves the flag set and
		 * surfaces as a MultitecRuntimeException with the cause attached.
		 */
		private void loadLazy() {
			try {
				EntidadeMultitec e =  new EntidadeMultitecDAO().getInstancia( getClass() , getValorId() ) ;
				if (e == null) {
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
				}
				ormDuplicarLazy(e);
				isLazy = false;
			} catch (Exception e) {
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
			}
		}
		
		
		/**
		 * Copies every field from a loaded Cb04, including the collection objects themselves, so
		 * both instances then share the same sets. parLazy must be a Cb04 or the cast fails.
		 */
		public void ormDuplicarLazy(EntidadeMultitec parLazy) {
		
						
			this.cb04id = ((Cb04)parLazy).cb04id;

					
			
			
			
			this.cb04versao = ((Cb04)parLazy).cb04versao;

					
			
			
			
			this.aa65 = ((Cb04)parLazy).aa65;

					
			
			
			
			this.cb04num = ((Cb04)parLazy).cb04num;

					
			
			
			
			this.cb04data = ((Cb04)parLazy).cb04data;

					
			
			
			
			this.ab18 = ((Cb04)parLazy).ab18;

					
			
			
			
			this.aa30 = ((Cb04)parLazy).aa30;

					
			
			
			
			this.cb04cancdata = ((Cb04)parLazy).cb04cancdata;

					
			
			
			
			this.cb04cancuser = ((Cb04)parLazy).cb04cancuser;

					
			
			
			
			this.cb04cancmotivo = ((Cb04)parLazy).cb04cancmotivo;

					
			
			
			
			this.cb04aprovdata = ((Cb04)parLazy).cb04aprovdata;

					
			
			
			
			this.cb04peddata = ((Cb04)parLazy).cb04peddata;

					
			
			
			
			this.cb04obs = ((Cb04)parLazy).cb04obs;

					
			
			
			
			this.cb04du = ((Cb04)parLazy).cb04du;

					
			
			
			
			this.cb04nv = ((Cb04)parLazy).cb04nv;

					
			
			
			
			this.cb041s = ((Cb04)parLazy).cb041s;

					
			
			
			
			this.cb042s = ((Cb04)parLazy).cb042s;

					
			
			
			// Custom values are copied by name rather than by position.
			PropriedadeCustom[] propA = super.getCustomFields( getClass() );
			if (propA != null) {
				for (int i = 0; i < propA.length; i++) {
					setCustomFieldValue(propA[i].getNome(), parLazy.getCustomFieldValue(propA[i].getNome()), false);
				}
			}
			
		}
	


	
	
	/**
	 * Produces values in the order of ormGetPropriedades, sized to include custom fields. Getters
	 * are used, so a lazy instance loads first. Associations are reduced to their ids and dates to
	 * java.sql.Date.
	 */
	public Object[] ormGetValores() {
		

		Object valores[] = new Object[ormGetPropriedades().length];

		valores[0] = getCb04id()		; 

		
		valores[1] = getCb04versao()		; 

		
		valores[2] = getAa65() == null ? null : getAa65().getValorId()		; 

		
		valores[3] = getCb04num()		; 

		
		// Keeps the same millisecond value, for example a Date of 0 ms becomes java.sql.Date(0).
		valores[4] = getCb04data() == null ? null : new java.sql.Date(getCb04data().getTime())		; 

		
		valores[5] = getAb18() == null ? null : getAb18().getValorId()		; 

		
		valores[6] = getAa30() == null ? null : getAa30().getValorId()		; 

		
		valores[7] = getCb04cancdata() == null ? null : new java.sql.Date(getCb04cancdata().getTime())		; 

		
		valores[8] = getCb04cancuser()		; 

		
		valores[9] = getCb04cancmotivo()		; 

		
		valores[10] = getCb04aprovdata() == null ? null : new java.sql.Date(getCb04aprovdata().getTime())		; 

		
		valores[11] = getCb04peddata() == null ? null : new java.sql.Date(getCb04peddata().getTime())		; 

		
		valores[12] = getCb04obs()		; 

		
		valores[13] = getCb04du()		; 

		
		valores[14] = getCb04nv()		; 

		
		// The i-th custom field fills slot 15 + i, matching the read offset in ormQueryCreate.
		PropriedadeCustom[] propA = super.getCustomFields(getClass());
		if (propA != null) {
			for (int i = 0; i < propA.length; i++) {
				valores[15 + i] = getCustomFieldValue(propA[i].getNome());
			}
		}

		return valores;

	}









	
		public String getCampoId() {
			return "cb04id";
		}
	
	
	
	
		public Long getValorId() {
			return cb04id;
		}
	
	
	
	
		public void ormSetValorId(Long parId) {
			cb04id = parId;
		}	
	
		public String ormGetCampoVersao() {
		 
			 return "cb04versao";
		 
		}

		 
		public void ormSetValorVersao(int versao) {
						 
			// Goes through the setter, so a version bump on a stored record is reported as change
			// 2 like any other edit.
			setCb04versao(versao);
						 
		}

		 
		public int ormGetValorVersao() {
			
			// Reads the field without a lazy load and unboxes it.
			return cb04versao;
			
		}
	

	public PropriedadeVO[] ormGetPropriedades( ){
		// With custom fields present the fixed array is combined with them by
		// criaPropriedadesAgrupadas; otherwise the 15 fixed properties are returned as is.
		if (super.getCustomFields( getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
		
		public String ormGetSequenceName() {
			return "cb_sequence";
		}

	
	
	
		/**
		 * Fixed columns start at offset 0, so an index maps to itself, for example 3 stays 3.
		 */
		public int ormGetIndexId(int originalId){
			 return 0 + originalId;
		 }
		
	
	
	
		
		
		
	/**
	 * Builds five descriptors. Three associations join a foreign-key column of this row to the
	 * referenced id. Two compositions join this id to the child column, are marked cascade, and
	 * attach children through the add methods. A missing method surfaces as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){

		List<Relacionamento> joins = new ArrayList<>(5);
		try{
		 
			Relacionamento relAux = null;




							//1
							//ASSOCIACAO	
							relAux = new Relacionamento();
					

					
					relAux.setJoinName("aa65");
					

					
					relAux.setEntidadeDoParametro( new Aa65() );
					

					
					relAux.setColunaObjeto("cb04empresa");
					

					
					relAux.setColunaParametro("aa65id");
					

					
					// Looked up on the runtime class with the exact base parameter type, so the
					// setter signature must stay setAa65(Aa65Base).
					relAux.setMetodo( this.getClass().getMethod("setAa65", new Class[] {Aa65Base.class} ) );
					

					
					joins.add(relAux);
					
			

			






							//2
							//ASSOCIACAO	
							relAux = new Relacionamento();
					

					
					relAux.setJoinName("ab18");
					

					
					relAux.setEntidadeDoParametro( new Ab18() );
					

					
					relAux.setColunaObjeto("cb04pcd");
					

					
					relAux.setColunaParametro("ab18id");
					

					
					relAux.setMetodo( this.getClass().getMethod("setAb18", new Class[] {Ab18Base.class} ) );
					

					
					joins.add(relAux);
					
			

			






							//3
							//ASSOCIACAO	
							relAux = new Relacionamento();
					

					
					relAux.setJoinName("aa30");
					

					
					relAux.setEntidadeDoParametro( new Aa30() );
					

					
					relAux.setColunaObjeto("cb04compuser");
					

					
					relAux.setColunaParametro("aa30id");
					

					
					relAux.setMetodo( this.getClass().getMethod("setAa30", new Class[] {Aa30Base.class} ) );
					

					
					joins.add(relAux);
					
			

			






			
					
				
					
					
								//4
								//COMPOSICAO
								relAux = new Relacionamento();
						

						
						relAux.setJoinName("cb041s");
						

						
						relAux.setCascadeJoin(true);
						

						
						relAux.setEntidadeDoParametro( new Cb041() );
						

						
						relAux.setColunaObjeto("cb04id");
						


						relAux.setColunaParametro("cb041oc");


						// The parameter type comes from the Cb041 instance's class, so the method
						// found must accept exactly that class.
						relAux.setMetodo( this.getClass().getMethod("addToCb041s", new Class[] { relAux.getEntidadeDoParametro().getClass() }) );
						

						
						joins.add(relAux);
						
				
	
			

					
				
					
					
								//5
								//COMPOSICAO
								relAux = new Relacionamento();
						

						
						relAux.setJoinName("cb042s");
						

						
						relAux.setCascadeJoin(true);
						

						
						relAux.setEntidadeDoParametro( new Cb042() );
						

						
						relAux.setColunaObjeto("cb04id");
						


						relAux.setColunaParametro("cb042oc");


						relAux.setMetodo( this.getClass().getMethod("addToCb042s", new Class[] { relAux.getEntidadeDoParametro().getClass() }) );
						

						
						joins.add(relAux);
						
				
	
			

					

			
			
			
		
			// Callers get a read-only view, so cached descriptors cannot be altered through the
			// returned list.
			return Collections.unmodifiableList(joins);
			
		}catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}

		
		
	
	}

		@Override
		public List<Relacionamento> ormGetAllRelacionamentos() {
			
		
			// Built on first call and cached, so all three relationship queries share one list.
			if(joins == null){
				joins = criaRelacionamentos();
			}
			
			return joins;
		}	
		
		
		
		@Override
		public List<Collection> ormGetRegistrosCascade() {
			
			// Only collections that have left the placeholder state are cascaded; an untouched
			// EmptySet stands for unloaded children.
			List<Collection> comps = new ArrayList<Collection>();
			
			
			if(!(cb041s instanceof EmptySet)){
				comps.add(cb041s);
			}
			
			if(!(cb042s instanceof EmptySet)){
				comps.add(cb042s);
			}
			
			return comps;
		}
			
		
		
	
		  /**
		   * Matches join names without regard to case, for example "CB041S" finds the cb041s
		   * composition; null means no match.
		   */
		  public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception  {
			  

			  
			if(joins == null){
				joins = criaRelacionamentos();
			}
			
			  
			for (Relacionamento relacionamento : joins) {
				if (relacionamento.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
					return relacionamento;
				}
			}
			
			return null;
		  }

		  
		
			@Override
			public List<Relacionamento> ormGetRelacionamentosCascade() {
				
				if(joins == null){
					joins = criaRelacionamentos();
				}
			
				
				// A new list on each call, holding only cascade descriptors, which here are the
				// two compositions.
				List<Relacionamento> cascades = new ArrayList<Relacionamento>();
				
				for (Relacionamento relacionamento : joins) {
					
					if(relacionamento.isCascadeJoin()){
						cascades.add(relacionamento);
					}
				}
				
				
				return cascades;
			}
			
			
		
	
	
	
		
		
		
		/**
		 * No checks are made.
		 */
		@Override
		public void validar() throws ValidacaoCadastroException {
		}

		/**
		 * Equality uses the business key, aa65's id plus cb04num, not cb04id. Two instances with
		 * aa65 id 7 and num 12 are equal even with different ids. The other side is read through
		 * getters, so it loads too.
		 */
		@Override
		public boolean equals(Object obj) {
			if (isLazy()) {
				loadLazy();
			}

			if (this == obj)
				return true;
			if (null == obj)
				return false;
			// Exact runtime classes must match, so subclasses never equal each other.
			if (getClass() != obj.getClass())
				return false;
			Cb04 other = (Cb04) obj;

			
				if (aa65 == null) {
					if (other.getAa65() != null)
						return false;
				} else if (other.getAa65() == null)
					return false;
				else if (aa65.getValorId() == null) {
					if (other.getAa65().getValorId() != null)
						return false;
				} else if (!aa65.getValorId().equals(((Aa65Base) other.getAa65()).getValorId()))
					return false;

			
				if (cb04num == null) {
					if (other.getCb04num() != null)
						return false;
				} else if (!cb04num.equals(other.getCb04num()))
					return false;

			
			return true;
		}

		/**
		 * Hashes the concatenated key in the same two values equals compares, keeping the two
		 * consistent. For example aa65 id 7 and num 12 give "712", the same hash as id 71 with num
		 * 2.
		 */
		@Override
		public int hashCode() {
			if (isLazy()) {
				loadLazy();
			}

			StringBuffer valores = new StringBuffer("");

			
			
			valores.append(aa65 != null ? (aa65.getValorId() != null ? aa65.getValorId() : "") : "");

			
			valores.append(cb04num != null ? cb04num : "");

			
			return valores.toString().hashCode();
		}

		@Override
		public String toString() {
			if (isLazy()) {
				loadLazy();
			}
			StringBuilder builder = new StringBuilder();

			int i = 0;

			
			Object[] valores = ormGetValores();

			// Walks only the 15 fixed properties, so custom values in valores are left out. For
			// example the output begins "cb04id=5;cb04versao=1".
			for (PropriedadeVO p : propriedades) {
				if (i != 0) {
					builder.append(";");
				}
				builder.append(p.getNome()).append("=").append(valores[i]);
				i++;
			}

			return builder.toString();
		}


	
	
	

}

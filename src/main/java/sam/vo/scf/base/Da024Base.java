/*
 * Maps one row with columns da024id, da024versao, da024doc, da024user and da024data onto an entity
 * holding a Da02 reference, an Aa30 reference and a date. ormQueryCreate reads a row and
 * ormGetValores writes a flat value array, both following the propriedades order with custom
 * fields appended. A lazily constructed instance carries only its id until an accessor, equals,
 * hashCode or toString calls loadLazy. loadLazy fetches the record through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. equals and hashCode are based on the ids of the two
 * references alone.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.scf.Da02;
import sam.vo.scf.Da024;

public abstract class Da024Base extends EntidadeMultitec {

	/**
	 * Column order shared by ormQueryCreate, ormGetValores and toString; da024doc and da024user
	 * hold the ids of da02 and aa30, so changing the order here requires the same change in those
	 * methods.
	 */
	PropriedadeVO[] propriedades = { 
    		new PropriedadeVO("da024id", Types.BIGINT), 
    		new PropriedadeVO("da024versao", Types.INTEGER),
    		new PropriedadeVO("da024doc", Types.BIGINT), 
    		new PropriedadeVO("da024user", Types.BIGINT), 
    		new PropriedadeVO("da024data", Types.DATE)
	};
    
    /**
     * Built on first use by criaRelacionamentos and cached for every later relationship lookup on
     * this instance.
     */
    private List<Relacionamento> joins;
    
    protected Long da024id;
    protected Integer da024versao;
    protected Da02 da02;
    protected Aa30 aa30;
    protected Date da024data;
    
	/**
	 * Stores only the id and a starting version of 1; a lazy instance gets its other fields from
	 * loadLazy when first accessed.
	 */
	public Da024Base(Long da024id, boolean lazy) {
		super(lazy);
		this.da024id = da024id;
		da024versao = new Integer(1);
	}

	 	 	 
		/**
		 * Does not trigger loadLazy: the id is available from construction, and loadLazy relies on
		 * it to look the record up.
		 */
		public Long getDa024id() { 
			return this.da024id; 
		}
		public void setDa024id( Long da024id) { 
			this.da024id = da024id ; 
		}
		

	 	 	 
		public Integer getDa024versao() { 
			if ( isLazy() ) { loadLazy(); }
			return this.da024versao; 
		}
		/**
		 * The lazy record is loaded before comparing, so a change is detected against the stored
		 * value; informeAlteracao is called only when the record already has an id and the value
		 * really differs.
		 */
		public void setDa024versao( Integer da024versao) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.da024versao, da024versao)){ this.informeAlteracao(2); }
			this.da024versao = da024versao ; 
		}
		

	 	 	 
		public Da02 getDa02() { 
			if ( isLazy() ) { loadLazy(); }
			return this.da02; 
		}
		public void setDa02( Da02Base value) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.da02, value)) {this.informeAlteracao(3); }
			this.da02 = (Da02)value ; 
		}
		

	 	 	 
		public Aa30 getAa30() { 
			if ( isLazy() ) { loadLazy(); }
			return this.aa30; 
		}
		/**
		 * Declared with the base type so criaRelacionamentos can find it reflectively with
		 * Aa30Base.class; the argument is cast to Aa30 before being stored.
		 */
		public void setAa30( Aa30Base value) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.aa30, value)) {this.informeAlteracao(4); }
			this.aa30 = (Aa30)value ; 
		}
		

	 	 	 
		public Date getDa024data() { 
			if ( isLazy() ) { loadLazy(); }
			return this.da024data; 
		}
		/**
		 * isEquals compares the stored and new dates, so setting the same date again on a saved
		 * record reports no change.
		 */
		public void setDa024data( Date da024data) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.da024data, da024data)){ this.informeAlteracao(5); }
			this.da024data = da024data ; 
		}
		 
	
	/**
	 * Reads consecutive columns from pos: with pos 1, the id is column 1, the version 2, the Da02
	 * id 3, the Aa30 id 4, the date 5 and custom fields start at 6. Both references are wrapped as
	 * lazy objects even when their column is null, so they may carry a null id, a case equals
	 * handles below.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsc,int pos) throws Exception {
		
		int index = pos;
		
		this.da024id = rsc.getLong(index++);
		this.da024versao = rsc.getInteger(index++);
		this.da02 = new Da02(rsc.getLong(index++), true);
		this.aa30 = new Aa30(rsc.getLong(index++), true);
		this.da024data = rsc.getDate(index++);

		// Custom values follow the fixed columns in getCustomFields order, the same order
		// ormGetValores uses to write them.
		PropriedadeCustom[] customizados = super.getCustomFields(this.getClass());
		if ( customizados != null ) {
	        for (int x=0;x<customizados.length;x++) {
			   this.setCustomFieldValue(customizados[x].getNome(), rsc.getObject(index++, MultiSQLType.NO_TYPED), false);
	        }
		}
		
	}

    /**
     * Este metodo efetua a carga dos dados diferidos do VO no objeto informado.
     */
    private void loadLazy() {
    	// A missing record raises an exception inside this try, so the caller sees it wrapped as
    	// the generic loading error. isLazy is reset only after a successful copy, and a failed
    	// load is attempted again on the next access.
    	try {
			EntidadeMultitec instance = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if ( instance == null ) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			this.ormDuplicarLazy(instance);
			isLazy = false;
    	}
    	catch(Exception e) {
    		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
    	}
    }    
	
	/**
	 * Assigns fields directly rather than through the setters, so loading neither reports changes
	 * nor re-enters loadLazy; the referenced objects become shared with vo, which must be a Da024.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		Da024 vo2 = (Da024)vo;
		
		this.da024id = vo2.da024id;
		this.da024versao = vo2.da024versao;
		this.da02 = vo2.da02;
		this.aa30 = vo2.aa30;
		this.da024data = vo2.da024data;

		PropriedadeCustom[] customizados = super.getCustomFields(this.getClass());
		if ( customizados != null ) {
	        for (int x=0;x<customizados.length;x++) {
			   this.setCustomFieldValue(customizados[x].getNome(), vo2.getCustomFieldValue(customizados[x].getNome()), false);
	        }
		}
	}

	/**
	 * Fills the array in propriedades order, reducing each reference to its id or null and
	 * appending custom values; its length comes from ormGetPropriedades so custom entries have
	 * room. The getters load a lazy record first.
	 */
	@Override
	public Object[] ormGetValores() {
		
		Object[] vals = new Object[ormGetPropriedades().length];
		
		int index = 0;
		
		vals[index++] = this.getDa024id();
		vals[index++] = this.getDa024versao();
		vals[index++] = (this.getDa02()==null)?null:this.getDa02().getValorId();
		vals[index++] = (this.getAa30()==null)?null:this.getAa30().getValorId();
		// The java.util.Date is converted to java.sql.Date through its millisecond value to match
		// the Types.DATE column.
		vals[index++] = (this.getDa024data()==null)?null:new java.sql.Date(this.getDa024data().getTime());

		PropriedadeCustom[] customizados = super.getCustomFields(this.getClass());
		if ( customizados != null ) {
	        for (int x=0;x<customizados.length;x++) {
	        	vals[index++] = this.getCustomFieldValue(customizados[x].getNome());
	        }
		}
		
		return vals;
	}

	@Override
	public String getCampoId() {
		return "da024id";
	}
	
	@Override
	public Long getValorId() {
		return this.da024id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {
		this.da024id = valor;
	}
	
	/**
	 * Without custom fields the base array is returned as is; with them the result of
	 * criaPropriedadesAgrupadas, which also sets the length used in ormGetValores.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		if ( super.getCustomFields(this.getClass()) != null ) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		else {
			return propriedades; 
		}
	}
	
	/**
	 * Uses the setter, so a lazy record is loaded and a version change is reported.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setDa024versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return da024versao;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "da024versao";
	}

	/**
	 * With an offset of zero the inner index is returned unchanged: 2 gives 2.
	 */
	@Override
	public int ormGetIndexId(int innerIndex) {
		int offset = 0;
		return offset + innerIndex;
	}

	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}
	
	/**
	 * Builds the two joins, each linking this object's column to the referenced entity's id column
	 * with the setter looked up reflectively on the runtime class. A missing setter becomes a
	 * RuntimeException. The unmodifiable wrapper keeps the cached list in joins from being changed
	 * by callers.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		
		try {
			
			Relacionamento relacionamento = new Relacionamento();
			
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da02");
            relacionamento.setEntidadeDoParametro(new Da02());
            relacionamento.setColunaObjeto("da024doc");
            relacionamento.setColunaParametro("da02id");
                        
            relacionamento.setMetodo(this.getClass().getMethod("setDa02", Da02Base.class));
            lista.add(relacionamento);
			
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa30");
            relacionamento.setEntidadeDoParametro(new Aa30());
            relacionamento.setColunaObjeto("da024user");
            relacionamento.setColunaParametro("aa30id");
                        
            relacionamento.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
            lista.add(relacionamento);
			
			return Collections.unmodifiableList(lista);
		}
		catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if ( joins == null ) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	/**
	 * Returns null rather than an empty list, so callers must handle null.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	/**
	 * The comparison ignores case, so "AA30" finds the aa30 join; null is returned when nothing
	 * matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
			
		if ( joins == null ) { 
			joins = criaRelacionamentos();
		}
		
		for( Relacionamento rel : joins ) {
			if ( rel.getJoinName().equalsIgnoreCase(joinName) ) {
				return rel;
			}
		}
		
		return null;
	}

	/**
	 * Copies the cascade-flagged joins into a new list, so callers can modify the result without
	 * touching the cache.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		
		if ( joins == null ) {
			joins = criaRelacionamentos();
		}
		
		List<Relacionamento> ret = new ArrayList<Relacionamento>();
		for( Relacionamento rel : joins ) {
			if ( rel.isCascadeJoin() ) {
				ret.add(rel);
			}
		}
		
		return ret;
	}

	/**
	 * No rule is checked, so any combination of values passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
	
    /**
     * Only the da02 and aa30 references take part; the id, version and date are ignored, so two
     * rows with the same references compare equal.
     */
    @Override
    public boolean equals(Object obj) {
    	
		if ( isLazy() ) { loadLazy(); }
		
		if ( this == obj ) {
            return true;
        }
		
        if ( null == obj ) {
        	return false;
        }
        
        if ( getClass() != obj.getClass() ) {
        	return false;
        }
        
    	else {
    		// The other object's references are read through its getters, which load it if it is
    		// lazy, while this side reads fields already loaded above.
    		Da024 vo = (Da024)obj;
             
    	    // Both references follow the same rules: both null is equal, one null is unequal, and
    	    // two present references are compared by id, with two null ids counting as equal. For
    	    // example, da02 ids 12 and 12 pass, while 12 and 13 return false.
    	    if ( da02 == null ) {
				if ( vo.getDa02() != null ) {
					return false;
				}
			} else if ( !(vo.getDa02()==null) ) {
				if ( da02.getValorId() == null ) {
					if ( vo.getDa02().getValorId() != null ) {
						return false;
					}
				}
				else if ( !da02.getValorId().equals(vo.getDa02().getValorId()) ) {
					return false;
				}
			}
			else {
				return false;
			}

    	    if ( aa30 == null ) {
				if ( vo.getAa30() != null ) {
					return false;
				}
			} else if ( !(vo.getAa30()==null) ) {
				if ( aa30.getValorId() == null ) {
					if ( vo.getAa30().getValorId() != null ) {
						return false;
					}
				}
				else if ( !aa30.getValorId().equals(vo.getAa30().getValorId()) ) {
					return false;
				}
			}
			else {
				return false;
			}

             
            return true;
    	}
    }
    
    /**
     * Concatenates the two reference ids as text, using an empty string for a missing reference or
     * id, and hashes the result: ids 12 and 3 give "123". Objects that are equal under equals
     * build the same string, so their hashes agree; pairs such as 1 and 23 share the string too,
     * and equals tells them apart.
     */
    @Override 
    public int hashCode() {
    	
    	if ( isLazy() ) { loadLazy(); }
    	
    	StringBuffer hash = new StringBuffer("");
    	
    	hash.append( (da02==null || da02.getValorId()==null)?"" : da02.getValorId()); 
    	hash.append( (aa30==null || aa30.getValorId()==null)?"" : aa30.getValorId()); 
    	
    	return hash.toString().hashCode();
    }  
    
   /**
    * Produces name=value pairs separated by semicolons over the base propriedades only, so custom
    * values at the end of vals do not appear.
    */
   @Override
    public String toString() {
    	
    	if ( isLazy() ) { loadLazy(); }
    	
    	int x=0;
    	StringBuilder s = new StringBuilder();
    	
		Object[] vals = ormGetValores();
		
		for(PropriedadeVO p : propriedades) {
			if ( x!=0 ) {
				s.append(";");
			}
			s.append(p.getNome()).append("=").append(vals[x]);
			x++;
		}
		
		return s.toString();
	}
	
}

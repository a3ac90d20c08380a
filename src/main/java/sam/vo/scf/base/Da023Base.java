/*
 * Maps one row with columns da023id, da023versao, da023docum, da023lct and da023lote onto an
 * entity whose three reference columns are held as Da02, Eb04 and Eb071 objects. ormQueryCreate
 * reads a row and ormGetValores writes it back as a flat value array, both in the order of the
 * propriedades array followed by any custom fields. An instance built with lazy set holds only its
 * id until an accessor, equals, hashCode or toString calls loadLazy. loadLazy fetches the full
 * record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Join metadata for the
 * three references is built once per instance and cached in joins.
 */
package sam.vo.scf.base;

import java.sql.Types;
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
import sam.vo.scf.Da02;
import sam.vo.scf.Da023;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.base.Eb04Base;
import sam.vo.sgc.base.Eb071Base;

public abstract class Da023Base extends EntidadeMultitec {

	/**
	 * Column metadata in the fixed order that ormQueryCreate reads and ormGetValores writes;
	 * reordering entries without changing both methods breaks the mapping. da023docum, da023lct
	 * and da023lote hold the ids of da02, eb04 and eb071.
	 */
	PropriedadeVO[] propriedades = { 
    		new PropriedadeVO("da023id", Types.BIGINT), 
    		new PropriedadeVO("da023versao", Types.INTEGER),
    		new PropriedadeVO("da023docum", Types.BIGINT), 
    		new PropriedadeVO("da023lct", Types.BIGINT), 
    		new PropriedadeVO("da023lote", Types.BIGINT)
	};
    
    /**
     * Built on first use by criaRelacionamentos and then reused by all three relationship lookups;
     * null until one of them runs.
     */
    private List<Relacionamento> joins;
    
    protected Long da023id;
    protected Integer da023versao;
    protected Da02 da02;
    protected Eb04 eb04;
    protected Eb071 eb071;
    
	/**
	 * Only the id and an initial version of 1 are set here; with lazy true, the other fields stay
	 * empty until loadLazy fills them from the database.
	 */
	public Da023Base(Long da023id, boolean lazy) {
		super(lazy);
		this.da023id = da023id;
		da023versao = new Integer(1);
	}

	 	 	 
		/**
		 * Reads the id without triggering loadLazy, because the id is known from construction and
		 * loadLazy itself needs it to find the record.
		 */
		public Long getDa023id() { 
			return this.da023id; 
		}
		public void setDa023id( Long da023id) { 
			this.da023id = da023id ; 
		}
		

	 	 	 
		public Integer getDa023versao() { 
			if ( isLazy() ) { loadLazy(); }
			return this.da023versao; 
		}
		/**
		 * Loads a lazy record first so the comparison runs against the stored value; a change is
		 * reported through informeAlteracao only once the record has an id, so edits to a record
		 * without an id are not reported.
		 */
		public void setDa023versao( Integer da023versao) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.da023versao, da023versao)){ this.informeAlteracao(2); }
			this.da023versao = da023versao ; 
		}
		

	 	 	 
		public Da02 getDa02() { 
			if ( isLazy() ) { loadLazy(); }
			return this.da02; 
		}
		/**
		 * Takes the base type so the reflective lookup in criaRelacionamentos finds it by
		 * Da02Base.class; the value is cast to Da02 before it is stored.
		 */
		public void setDa02( Da02Base value) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.da02, value)) {this.informeAlteracao(3); }
			this.da02 = (Da02)value ; 
		}
		

	 	 	 
		public Eb04 getEb04() { 
			if ( isLazy() ) { loadLazy(); }
			return this.eb04; 
		}
		public void setEb04( Eb04Base value) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.eb04, value)) {this.informeAlteracao(4); }
			this.eb04 = (Eb04)value ; 
		}
		

	 	 	 
		public Eb071 getEb071() { 
			if ( isLazy() ) { loadLazy(); }
			return this.eb071; 
		}
		public void setEb071( Eb071Base value) {
			if ( isLazy() ) { loadLazy(); }
			if (this.getValorId() != null && !isEquals(this.eb071, value)) {this.informeAlteracao(5); }
			this.eb071 = (Eb071)value ; 
		}
		 
	
	@Override
	public void ormQueryCreate(IResultSetControl rsc,int pos) throws Exception {
		
		int index = pos;
		
		this.da023id = rsc.getLong(index++);
		this.da023versao = rsc.getInteger(index++);
		// Da02 is wrapped even when its column is null, whereas Eb04 and Eb071 below stay null for
		// a null column.
		this.da02 = new Da02(rsc.getLong(index++), true);
		// After index++ the same column is read again at index-1 to build the lazy Eb04 from the
		// non-null id.
		this.eb04 = rsc.getLong(index++)==null?null:new Eb04(rsc.getLong(index-1), true);
		this.eb071 = rsc.getLong(index++)==null?null:new Eb071(rsc.getLong(index-1), true);

		// Custom fields follow the fixed columns in the order getCustomFields returns them, so
		// this loop must match the one in ormGetValores.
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
    	// Any failure, including the not-found exception thrown inside this try, reaches the
    	// caller wrapped as the generic loading error. isLazy is cleared only after the copy
    	// succeeds, so a failed load is retried on the next access.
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
	 * Copies fields directly instead of through the setters, so no change is reported and loadLazy
	 * is not entered again; the reference objects are shared with vo. vo must be a Da023 or the
	 * cast fails.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		Da023 vo2 = (Da023)vo;
		
		this.da023id = vo2.da023id;
		this.da023versao = vo2.da023versao;
		this.da02 = vo2.da02;
		this.eb04 = vo2.eb04;
		this.eb071 = vo2.eb071;

		PropriedadeCustom[] customizados = super.getCustomFields(this.getClass());
		if ( customizados != null ) {
	        for (int x=0;x<customizados.length;x++) {
			   this.setCustomFieldValue(customizados[x].getNome(), vo2.getCustomFieldValue(customizados[x].getNome()), false);
	        }
		}
	}

	/**
	 * Builds the value array in propriedades order, replacing each reference by its id (null when
	 * the reference is null) and then appending custom fields. The array is sized by
	 * ormGetPropriedades so the custom entries fit, and the getters load a lazy record first.
	 */
	@Override
	public Object[] ormGetValores() {
		
		Object[] vals = new Object[ormGetPropriedades().length];
		
		int index = 0;
		
		vals[index++] = this.getDa023id();
		vals[index++] = this.getDa023versao();
		vals[index++] = (this.getDa02()==null)?null:this.getDa02().getValorId();
		vals[index++] = (this.getEb04()==null)?null:this.getEb04().getValorId();
		vals[index++] = (this.getEb071()==null)?null:this.getEb071().getValorId();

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
		return "da023id";
	}
	
	@Override
	public Long getValorId() {
		return this.da023id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {
		this.da023id = valor;
	}
	
	/**
	 * Returns the base array when the class has no custom fields, otherwise the combined result of
	 * criaPropriedadesAgrupadas; this length sizes the array in ormGetValores.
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
	 * Goes through the setter, so a lazy record is loaded and a version change is reported like
	 * any other edit.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setDa023versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return da023versao;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "da023versao";
	}

	/**
	 * The offset is zero, so the inner index passes through unchanged: 3 gives 3.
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
	 * Describes the three joins by pairing this object's column with the referenced entity's id
	 * column and the setter found by reflection on the runtime class. A missing setter surfaces as
	 * a RuntimeException. The list is wrapped unmodifiable, so the copy cached in joins cannot be
	 * altered by callers.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		
		try {
			
			Relacionamento relacionamento = new Relacionamento();
			
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da02");
            relacionamento.setEntidadeDoParametro(new Da02());
            relacionamento.setColunaObjeto("da023docum");
            relacionamento.setColunaParametro("da02id");
                        
            relacionamento.setMetodo(this.getClass().getMethod("setDa02", Da02Base.class));
            lista.add(relacionamento);
			
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("eb04");
            relacionamento.setEntidadeDoParametro(new Eb04());
            relacionamento.setColunaObjeto("da023lct");
            relacionamento.setColunaParametro("eb04id");
                        
            relacionamento.setMetodo(this.getClass().getMethod("setEb04", Eb04Base.class));
            lista.add(relacionamento);
			
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("eb071");
            relacionamento.setEntidadeDoParametro(new Eb071());
            relacionamento.setColunaObjeto("da023lote");
            relacionamento.setColunaParametro("eb071id");
                        
            relacionamento.setMetodo(this.getClass().getMethod("setEb071", Eb071Base.class));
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
	 * Returns null rather than an empty list, so callers must check for null.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	/**
	 * Matches the join name ignoring case, so "EB04" finds the eb04 entry; returns null when no
	 * join matches.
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
	 * Returns a new list holding only the joins flagged as cascade, leaving the cached list
	 * untouched.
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
	 * No checks are made, so validation accepts any field values.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
	
    /**
     * A lazy record is loaded first. After the identity, null and class checks, any other object
     * compares unequal, so equality here reduces to identity.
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
        
    	return false;
    }
    
    @Override 
    public int hashCode() {
    	
    	if ( isLazy() ) { loadLazy(); }
    	return super.hashCode();
    }  
    
   /**
    * Produces semicolon-separated name=value pairs such as da023id=7;da023versao=1. The loop walks
    * only the base propriedades, so custom field values present in vals are left out.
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

/*
 * Maps one row with an id, a version and two foreign-key columns to an entity that holds an Ab05
 * and an Ab15 reference, and that can be created lazy. ormQueryCreate fills fields by column
 * position and turns each foreign key into a lazy placeholder. ormGetValores produces values in
 * the same order as propriedades for writing back. On a lazy instance, the version, Ab05 and Ab15
 * accessors first run loadLazy, which reads the full row and copies it over via ormDuplicarLazy.
 * Relationship metadata is built once into joins and reused by the relationship lookups.
 */
package sam.vo.cgs.base;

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
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab05;
import cadastro.Ab052;
import cadastro.Ab15;

public abstract class Ab052Base extends EntidadeMultitec {

    /**
     * This order is shared by ormQueryCreate, ormGetValores and toString: id, version, Ab05 key,
     * Ab15 key. Custom fields start at position 4.
     */
    PropriedadeVO propriedades[] = new PropriedadeVO[]{
        	new PropriedadeVO("ab052id", Types.BIGINT),
        	new PropriedadeVO("ab052versao", Types.INTEGER),
        	new PropriedadeVO("ab052consistencia", Types.BIGINT),
        	new PropriedadeVO("ab052tipo", Types.BIGINT),
         };

    //relacionamentos entre tabelas
    private List<Relacionamento > joins;
    
    protected Long ab052id;
    
    protected Integer ab052versao;
    
    /**
     * Stored as objects, but only their ids are written out by ormGetValores.
     */
    protected Ab05 ab05;
    protected Ab15 ab15;

    /**
     * The version begins at 1. The id is assigned directly, so reading it never forces a lazy
     * load.
     */
    public Ab052Base(Long pId, boolean pIsLazy) {
        super(pIsLazy);
        this.ab052id = pId;
        this.ab052versao = 1;
        
    }

    public Long getAb052id(){
        return ab052id;
    }

    public void setAb052id(Long valor){
        this.ab052id = valor;
    }

    public Integer getAb052versao(){
    	if (isLazy()) loadLazy();
        return ab052versao;
    }

    /**
     * informeAlteracao is called only for records that already have an id and only when the value
     * changes.
     */
    public void setAb052versao(Integer valor){
    	if (isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(ab052versao, valor)) {
			this.informeAlteracao(2);
		}
        this.ab052versao = valor;
    }
      
	public Ab05 getAb05() {
    	if (isLazy()) loadLazy();
		return ab05;
	}

	/**
	 * The cast means a different Ab05Base subclass throws ClassCastException.
	 */
	public void setAb05(Ab05Base valor) {
    	if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(ab05, valor)) {
			this.informeAlteracao(3);
		}
		this.ab05 = (Ab05) valor;
	}
      
	public Ab15 getAb15() {
    	if (isLazy()) loadLazy();
		return ab15;
	}

	/**
	 * Same rule as setAb05: change reporting needs an existing id, and a non-Ab15 argument fails
	 * the cast.
	 */
	public void setAb15(Ab15Base valor) {
    	if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(ab15, valor)) {
			this.informeAlteracao(4);
		}
		this.ab15 = (Ab15) valor;
	}

	/**
	 * Fixed columns are read at index through index+3. For index 1, that is columns 1 to 4, with
	 * custom fields from 5.
	 */
	public void ormQueryCreate(sam.types.IResultSetControl result, int index) throws Exception {

		this.ab052id = result.getLong(index + 0);
		this.ab052versao = result.getInteger(index + 1);
		// Only the key is available, so a lazy object is created that fetches its row when first
		// used.
		this.ab05 = new Ab05(result.getLong(index + 2), true);
		this.ab15 = new Ab15(result.getLong(index + 3), true);

		sam.types.PropriedadeCustom custom[] = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int counter = 0; counter < custom.length; counter++) {
				this.setCustomFieldValue(custom[counter].getNome(), result.getObject(index + 4 + counter, sam.types.MultiSQLType.NO_TYPED), false);
			}
		}
	}
    
	/**
	 * Not-found and DAO errors both end up wrapped in one MultitecRuntimeException. isLazy turns
	 * false only after a successful copy, so a failed load leaves the instance lazy.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec lazyEntity = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (lazyEntity == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(lazyEntity);
			isLazy = false;
		} catch(Exception e2) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e2);
		}		
	}
	
    /**
     * Requires an Ab052 argument. Related objects are shared by reference, not duplicated.
     */
    public void ormDuplicarLazy(EntidadeMultitec c) {
        Ab052 v = (Ab052) c;
        
        this.ab052id = v.ab052id;
        this.ab052versao = v.ab052versao;
        this.ab05 = v.ab05;
        this.ab15 = v.ab15;

    	sam.types.PropriedadeCustom custom[] = super.getCustomFields(this.getClass());
    	if (custom != null) {
    		for (int counter = 0; counter < custom.length; counter++) {
    			this.setCustomFieldValue(custom[counter].getNome(), v.getCustomFieldValue(custom[counter].getNome()), false);
    		}
    	}
    }

    public void validar() throws ValidacaoCadastroException {}

    /**
     * Length comes from ormGetPropriedades, so custom fields fit. The getters trigger a lazy load
     * first.
     */
    public Object[] ormGetValores() {
        Object[] obj = new Object[ormGetPropriedades().length];
        
        obj[0] = this.getAb052id();
        obj[1] = this.getAb052versao();
        obj[2] = (this.getAb05() == null ? null : this.getAb05().getValorId());
        obj[3] = (this.getAb15() == null ? null : this.getAb15().getValorId());

		// Custom values go into slots 4 onward, in the same order ormQueryCreate reads them.
		sam.types.PropriedadeCustom custom[] = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int counter = 0; counter < custom.length; counter++) {
				obj[counter + 4] = this.getCustomFieldValue(custom[counter].getNome());
			}
		}

        return obj;
    }

    public String getCampoId(){
        return "ab052id";
    }

    public Long getValorId(){
        return ab052id;
    }

    public void ormSetValorId(Long i) {
        this.ab052id = i;
    }

    public String ormGetCampoVersao() {
        return "ab052versao";
    }
    
    public void ormSetValorVersao(int i) {
        this.setAb052versao(i);
    }

    public int ormGetValorVersao() {
        return this.ab052versao;
    }

    /**
     * Without custom fields the base array is returned; otherwise criaPropriedadesAgrupadas builds
     * the combined list.
     */
    public PropriedadeVO[] ormGetPropriedades(){
    	if (super.getCustomFields(this.getClass()) != null) {
    		return criaPropriedadesAgrupadas(propriedades);
    	} else {
    		return propriedades;
    	}

    }
    
    public String ormGetSequenceName(){
        return "ab_sequence";
    }
    
    /**
     * Returns its argument unchanged, e.g. 2 gives 2.
     */
    public int ormGetIndexId(int i){
        int index = 0;
        return index + i;
    }

    /**
     * Two joins, each pairing a column here with the related table's id column and the setter that
     * receives the loaded entity.
     */
    private List<Relacionamento> criaRelacionamentos() {
    	List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        try {
        	new Relacionamento();
            Relacionamento ref1 = new Relacionamento();
            ref1.setJoinName("ab05");
            ref1.setEntidadeDoParametro(new Ab05());
            ref1.setColunaObjeto("ab052consistencia");
            ref1.setColunaParametro("ab05id");
            // The setter is looked up by reflection on the runtime class; failure surfaces as the
            // RuntimeException below.
            ref1.setMetodo(this.getClass().getMethod("setAb05", new Class[] { Ab05Base.class })); 
            relacionamentos.add(ref1);
			Relacionamento ref2 = new Relacionamento();
			ref2.setJoinName("ab15");
			ref2.setEntidadeDoParametro(new Ab15());
			ref2.setColunaObjeto("ab052tipo");
			ref2.setColunaParametro("ab15id");
			ref2.setMetodo(this.getClass().getMethod("setAb15", new Class[] { Ab15Base.class })); 
            relacionamentos.add(ref2);

            // Unmodifiable because this cached list is returned directly to callers.
            return Collections.unmodifiableList(relacionamentos);
        } catch(Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }     
    
    public List<Relacionamento> ormGetAllRelacionamentos(){
        if ( joins == null) {
            joins = criaRelacionamentos();
        }
        return  joins;
    }
    
    public List<Collection> ormGetRegistrosCascade() {
        return null; 
    }

    /**
     * Case-insensitive name match; the first match wins, and null is returned if nothing matches.
     */
    public Relacionamento ormGetRelacionamentoByName(String nomeChamada) throws Exception {
    	if ( joins == null) {
    		joins = criaRelacionamentos();
    	}
    	Iterator<Relacionamento> it = joins.iterator();
    	Relacionamento r = null;
    	
    	while (it.hasNext()) {
    		r = it.next();
    		if (r.getJoinName().equalsIgnoreCase(nomeChamada)) {
    			return r;
    		}
    	}
    	return null;
    }
    
    /**
     * Filters into a fresh list on every call, keeping only the joins marked as cascade.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade(){
        if ( joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> result = new ArrayList<Relacionamento>();
        for(Relacionamento entry : joins) {
        	if (entry.isCascadeJoin())
        	result.add(entry);
        }        
        return  result;
    }
    
    /**
     * Equal means the same class and the same related ids; the own id and the version are not
     * compared. A null reference only equals a null reference.
     */
    public boolean equals(Object pObj){
        if (isLazy()) {
            loadLazy();
        }
        if (this == pObj) {
            return true;
        }
        if (null == pObj) {
            return false;
        }
        if (getClass() != pObj.getClass()) {
            return false;
        }        
        
        Ab052 c = (Ab052)pObj;
        
        // Own fields are read directly after loading; the other object's getters load it on
        // demand.
        if(this.ab05 == null){
        	if(c.getAb05() != null){
		 	    return false;
        	}
        } else {
        	if(c.getAb05() == null){
			    return false;
        	}
        	if(this.ab05.getValorId() == null) {
        		if(c.getAb05().getValorId() != null){
				    return false;
        		}
        	} else if(!this.ab05.getValorId().equals(c.getAb05().getValorId())){
        		return false;
        	}
		}
        if(this.ab15 == null){
        	if(c.getAb15() != null){
		 	    return false;
        	}
        } else {
        	if(c.getAb15() == null){
			    return false;
        	}
        	if(this.ab15.getValorId() == null) {
        		if(c.getAb15().getValorId() != null){
				    return false;
        		}
        	} else if(!this.ab15.getValorId().equals(c.getAb15().getValorId())){
        		return false;
        	}
		}
        
       	return true;
    }
    
    /**
     * Consistent with equals: hashes the string of the related ids, e.g. ids 4 and 15 give "415",
     * and a null contributes "".
     */
    public int hashCode(){
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer sb = new StringBuffer("");
		sb.append(ab05 == null || ab05.getValorId() == null ? "": ab05.getValorId());
		sb.append(ab15 == null || ab15.getValorId() == null ? "": ab15.getValorId());
        return sb.toString().hashCode();
    }
        
	public String toString(){
        if (isLazy()) {
            loadLazy();
        }
		// Iterates only the base properties, so the output has four pairs such as
		// "ab052id=9;ab052versao=1;ab052consistencia=4;ab052tipo=15" and leaves out custom fields.
		PropriedadeVO key[] = this.propriedades;
		Object value[] = this.ormGetValores();
		int j = 0;
		StringBuilder builder = new StringBuilder();
		for(PropriedadeVO entry: key) {
			if (j != 0) {
				builder.append(";");
			}
			builder.append(entry.getNome()).append("=").append(value[j]);
			j++;
		}
		return builder.toString();
	}
}

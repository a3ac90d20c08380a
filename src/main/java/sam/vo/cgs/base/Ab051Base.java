/*
 * Maps one row with an id, a version and two foreign-key columns to an entity that holds an Ab05
 * and an Aa30 reference, and that can start out lazy. Rows come in through ormQueryCreate, which
 * fills fields by column position and wraps each foreign key in a lazy placeholder. ormGetValores
 * goes the other way, emitting values in the order of propriedades. On a lazy instance, the
 * version, Ab05 and Aa30 accessors first call loadLazy, which fetches the full row and copies it
 * in with ormDuplicarLazy. The relationship list is built once, cached in joins and shared by the
 * three relationship lookups.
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab05;
import cadastro.Ab051;

public abstract class Ab051Base extends EntidadeMultitec {

    /**
     * Column order here is the contract shared by ormQueryCreate, ormGetValores and toString: id,
     * version, then the Ab05 key and the Aa30 key. Custom fields follow at position 4 and after.
     */
    PropriedadeVO propriedades[] = new PropriedadeVO[]{
        	new PropriedadeVO("ab051id", Types.BIGINT),
        	new PropriedadeVO("ab051versao", Types.INTEGER),
        	new PropriedadeVO("ab051consistencia", Types.BIGINT),
        	new PropriedadeVO("ab051user", Types.BIGINT),
         };

    //relacionamentos entre tabelas
    private List<Relacionamento > joins;
    
    protected Long ab051id;
    
    protected Integer ab051versao;
    
    /**
     * Related entities are kept as objects but persisted only as their ids, which ormGetValores
     * extracts.
     */
    protected Ab05 ab05;
    protected Aa30 aa30;

    /**
     * A new instance starts at version 1; the id is set directly, so it stays readable without
     * triggering a lazy load.
     */
    public Ab051Base(Long pId, boolean pIsLazy) {
        super(pIsLazy);
        this.ab051id = pId;
        this.ab051versao = 1;
        
    }

    public Long getAb051id(){
        return ab051id;
    }

    public void setAb051id(Long valor){
        this.ab051id = valor;
    }

    public Integer getAb051versao(){
    	if (isLazy()) loadLazy();
        return ab051versao;
    }

    /**
     * A change is reported through informeAlteracao only when the entity already has an id and the
     * value actually differs; new records skip the report.
     */
    public void setAb051versao(Integer valor){
    	if (isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(ab051versao, valor)) {
			this.informeAlteracao(2);
		}
        this.ab051versao = valor;
    }
      
	public Ab05 getAb05() {
    	if (isLazy()) loadLazy();
		return ab05;
	}

	/**
	 * The argument is cast to Ab05, so any other subclass of Ab05Base fails here with a
	 * ClassCastException.
	 */
	public void setAb05(Ab05Base valor) {
    	if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(ab05, valor)) {
			this.informeAlteracao(3);
		}
		this.ab05 = (Ab05) valor;
	}
      
	public Aa30 getAa30() {
    	if (isLazy()) loadLazy();
		return aa30;
	}

	public void setAa30(Aa30Base valor) {
    	if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(aa30, valor)) {
			this.informeAlteracao(4);
		}
		this.aa30 = (Aa30) valor;
	}

	/**
	 * Reads four fixed columns starting at index. For index 5 that is columns 5 to 8, and custom
	 * fields start at 9.
	 */
	public void ormQueryCreate(sam.types.IResultSetControl result, int index) throws Exception {

		this.ab051id = result.getLong(index + 0);
		this.ab051versao = result.getInteger(index + 1);
		// Only the foreign key is known here, so a lazy placeholder is built that loads itself on
		// first access.
		this.ab05 = new Ab05(result.getLong(index + 2), true);
		this.aa30 = new Aa30(result.getLong(index + 3), true);

		sam.types.PropriedadeCustom custom[] = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int counter = 0; counter < custom.length; counter++) {
				this.setCustomFieldValue(custom[counter].getNome(), result.getObject(index + 4 + counter, sam.types.MultiSQLType.NO_TYPED), false);
			}
		}
	}
    
	/**
	 * Any failure is wrapped in a MultitecRuntimeException, including the not-found case thrown
	 * inside the try. isLazy is cleared only after the copy succeeds, so a failed load leaves the
	 * instance lazy.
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
     * The argument must be an Ab051, or the cast throws. References are copied as they are, so
     * this instance and c share the same Ab05 and Aa30 objects.
     */
    public void ormDuplicarLazy(EntidadeMultitec c) {
        Ab051 v = (Ab051) c;
        
        this.ab051id = v.ab051id;
        this.ab051versao = v.ab051versao;
        this.ab05 = v.ab05;
        this.aa30 = v.aa30;

    	sam.types.PropriedadeCustom custom[] = super.getCustomFields(this.getClass());
    	if (custom != null) {
    		for (int counter = 0; counter < custom.length; counter++) {
    			this.setCustomFieldValue(custom[counter].getNome(), v.getCustomFieldValue(custom[counter].getNome()), false);
    		}
    	}
    }

    public void validar() throws ValidacaoCadastroException {}

    /**
     * The array is sized from ormGetPropriedades, so it also has room for custom fields. Going
     * through the getters forces a lazy load before any value is read.
     */
    public Object[] ormGetValores() {
        Object[] obj = new Object[ormGetPropriedades().length];
        
        obj[0] = this.getAb051id();
        obj[1] = this.getAb051versao();
        obj[2] = (this.getAb05() == null ? null : this.getAb05().getValorId());
        obj[3] = (this.getAa30() == null ? null : this.getAa30().getValorId());

		// Custom values fill slots 4 and up, in getCustomFields order, matching the offsets
		// ormQueryCreate reads from.
		sam.types.PropriedadeCustom custom[] = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int counter = 0; counter < custom.length; counter++) {
				obj[counter + 4] = this.getCustomFieldValue(custom[counter].getNome());
			}
		}

        return obj;
    }

    public String getCampoId(){
        return "ab051id";
    }

    public Long getValorId(){
        return ab051id;
    }

    public void ormSetValorId(Long i) {
        this.ab051id = i;
    }

    public String ormGetCampoVersao() {
        return "ab051versao";
    }
    
    public void ormSetValorVersao(int i) {
        this.setAb051versao(i);
    }

    public int ormGetValorVersao() {
        return this.ab051versao;
    }

    /**
     * The plain array is returned when there are no custom fields; otherwise
     * criaPropriedadesAgrupadas builds the combined list.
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
     * With a base of 0 the position comes back unchanged, e.g. 3 gives 3.
     */
    public int ormGetIndexId(int i){
        int index = 0;
        return index + i;
    }

    /**
     * Each join links a column of this table to the id column of the related table and stores the
     * setter that receives the loaded object.
     */
    private List<Relacionamento> criaRelacionamentos() {
    	List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        try {
        	new Relacionamento();
            Relacionamento ref1 = new Relacionamento();
            ref1.setJoinName("ab05");
            ref1.setEntidadeDoParametro(new Ab05());
            ref1.setColunaObjeto("ab051consistencia");
            ref1.setColunaParametro("ab05id");
            // getMethod runs on the runtime class, so a missing or renamed public setter shows up
            // as the wrapped RuntimeException below.
            ref1.setMetodo(this.getClass().getMethod("setAb05", new Class[] { Ab05Base.class })); 
            relacionamentos.add(ref1);
			Relacionamento ref2 = new Relacionamento();
			ref2.setJoinName("aa30");
			ref2.setEntidadeDoParametro(new Aa30());
			ref2.setColunaObjeto("ab051user");
			ref2.setColunaParametro("aa30id");
			ref2.setMetodo(this.getClass().getMethod("setAa30", new Class[] { Aa30Base.class })); 
            relacionamentos.add(ref2);

            // Wrapped as unmodifiable because the cached list is handed straight to callers.
            return Collections.unmodifiableList(relacionamentos);
        } catch(Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }     
    
    /**
     * Built on first call and reused afterward.
     */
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
     * Matches join names without regard to case and returns the first hit, or null when none
     * matches.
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
     * A new mutable list is returned on each call, holding only the joins flagged as cascade.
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
     * Equality ignores the own id and the version and compares only the ids of the two related
     * entities. Two objects with both Ab05 ids null count as equal on that side.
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
        
        Ab051 c = (Ab051)pObj;
        
        // This side reads fields after its own lazy load; the other side goes through getters so
        // that it loads too.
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
        if(this.aa30 == null){
        	if(c.getAa30() != null){
		 	    return false;
        	}
        } else {
        	if(c.getAa30() == null){
			    return false;
        	}
        	if(this.aa30.getValorId() == null) {
        		if(c.getAa30().getValorId() != null){
				    return false;
        		}
        	} else if(!this.aa30.getValorId().equals(c.getAa30().getValorId())){
        		return false;
        	}
		}
        
       	return true;
    }
    
    /**
     * Hashes the concatenated related ids, consistent with equals. Ab05 id 12 and Aa30 id 3 give
     * the string "123"; null parts add nothing.
     */
    public int hashCode(){
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer sb = new StringBuffer("");
		sb.append(ab05 == null || ab05.getValorId() == null ? "": ab05.getValorId());
		sb.append(aa30 == null || aa30.getValorId() == null ? "": aa30.getValorId());
        return sb.toString().hashCode();
    }
        
	public String toString(){
        if (isLazy()) {
            loadLazy();
        }
		// Only the four base properties are printed, e.g.
		// "ab051id=7;ab051versao=1;ab051consistencia=12;ab051user=3", so custom field values never
		// appear.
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

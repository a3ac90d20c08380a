/*
 * Maps one row of table AB832 to an entity with its own id, a version counter and two references:
 * Ab83 through column ab832trab and Ab031 through column ab832crititem. Rows are read by
 * ormQueryCreate and written from the array that ormGetValores builds, both in the column order of
 * propriedades followed by any custom fields. An instance may be lazy; its getters and setters
 * then call loadLazy first, which fetches the full row by id and copies it in. The join
 * descriptions are built once on demand and cached in joins for the three relationship lookups.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab031;
import cadastro.Ab83;
import cadastro.Ab832;

/**
 * <b>Classe base:</b> <b>tab:</b> AB832<br>
 * Atributos defaults:<br>
 * <b>ab832id</b> Long - Sequence<br>
 * <b>ab832versao</b> Integer<br>
 * <b>ab83</b> coluna ab832trab<br>
 * <b>ab031</b> coluna ab832crititem<br>
 */
public abstract class Ab832Base extends EntidadeMultitec {

    /**
     * Column names and SQL types in the fixed order used by ormQueryCreate, ormGetValores and
     * toString: index 0 is the id, 1 the version, and 2 and 3 the two foreign keys, so reordering
     * here means changing all three methods.
     */
    PropriedadeVO propriedades[] = {
                       			new PropriedadeVO("ab832id",Types.BIGINT),
                    			new PropriedadeVO("ab832versao",Types.INTEGER),
                    			new PropriedadeVO("ab832trab",Types.BIGINT),
                    			new PropriedadeVO("ab832crititem",Types.BIGINT)    
                        };
	
	/**
	 * Cached read-only join list; it stays null until ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade first builds it.
	 */
	private List<Relacionamento> joins;
    
	/**
	 * Every new instance starts at version 1; somenteId is handed to the superclass unchanged.
	 */
	public Ab832Base(Long ab832id, boolean somenteId) {
        super(somenteId);
		this.ab832id = ab832id;
		this.ab832versao = 1;    	
    }

	protected Long ab832id;
     
    /**
     * Unlike the other getters this never triggers loadLazy, since the id is the key loadLazy
     * itself needs.
     */
    public Long getAb832id() {
		return this.ab832id;
    }
    
	public void setAb832id(Long ab832id)  {
		this.ab832id = ab832id;
    }
   
	protected Integer ab832versao;
     
    public Integer getAb832versao() {
    	// Loads the full row first so a lazy instance never returns an unloaded field.
    	if (this.isLazy()) {
    		this.loadLazy();
    	}    	
		return this.ab832versao;
    }
    
	public void setAb832versao(Integer ab832versao)  {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}    	
		// A change is reported only for an instance that already has an id, and only when the
		// value really differs; the number passed is the field's 1-based position in propriedades,
		// with the version second.
		if (this.getValorId() != null && !isEquals(this.ab832versao, ab832versao)) {
	 		this.informeAlteracao(2);
	 	}    	
		this.ab832versao = ab832versao;
    }
   
	protected Ab83 ab83;
     
    public Ab83 getAb83() {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}    	
		return this.ab83;
    }
    
	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos finds it with
	 * Ab83Base.class; the cast to Ab83 throws ClassCastException for any other Ab83Base subclass.
	 */
	public void setAb83(Ab83Base ab83)  {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}    	
		// Reports change 3, the position of ab832trab in propriedades.
		if (this.getValorId() != null && !isEquals(this.ab83, ab83)) {
	 		this.informeAlteracao(3);
	 	}    	
		this.ab83 = (Ab83) ab83;
    }
   
	protected Ab031 ab031;
     
    public Ab031 getAb031() {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}    	
		return this.ab031;
    }
    
	/**
	 * Same pattern as setAb83; the reported number 4 is the position of ab832crititem.
	 */
	public void setAb031(Ab031Base ab031)  {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}    	
		if (this.getValorId() != null && !isEquals(this.ab031, ab031)) {
	 		this.informeAlteracao(4);
	 	}    	
		this.ab031 = (Ab031) ab031;
    }
   

	
    
	/**
	 * Reads the four fixed columns starting at indexSelect, then one column per custom field; with
	 * indexSelect 1 the id is column 1, the Ab031 key column 4 and the first custom field column
	 * 5.
	 */
	public void ormQueryCreate(IResultSetControl rs, int indexSelect) throws Exception {
        ab832id = rs.getLong(indexSelect);
 
        ab832versao = rs.getInteger(indexSelect+1);
 
        // Each reference holds only the key read from the row; none of the other fields of Ab83 or
        // Ab031 are read here.
        ab83 = new Ab83(rs.getLong(indexSelect+2) , true);
 
        ab031 = new Ab031(rs.getLong(indexSelect+3) , true);
        
        //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //Processa atributos customizados
        //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++        
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if (propsCustom != null) {
            for (int i = 0; i < propsCustom.length; i++) {
                // Custom values start right after the four fixed columns, in the order
                // getCustomFields returns them.
                setCustomFieldValue(propsCustom[i].getNome(), 
                        rs.getObject(indexSelect + 4 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }
	
	
	/**
	 * Inicializa os atributos de forma Lazy.
	 */
	private void loadLazy() {
		// Any failure, including the not-found exception thrown inside this try, is caught below
		// and rewrapped, so callers always see the generic message with the original as cause.
		try {
			EntidadeMultitecDAO operacao = new EntidadeMultitecDAO();
	        
			// Fetches a fresh instance of the same concrete class by this object's id.
			EntidadeMultitec registro = operacao.getInstancia(this.getClass(), this.getValorId());
	        if (registro != null) {
	        	// The copy writes fields directly rather than through setters, so it fires no lazy
	        	// reload and no change report; the flag is cleared only after the copy succeeds.
	        	this.ormDuplicarLazy(registro);
	        	isLazy = false;
	        } else {
	        	throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
	        }
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec to) {
    	// Copies the references themselves, so afterwards both instances share the same Ab83 and
    	// Ab031 objects.
    	Ab832 ref = (Ab832) to;
		this.ab832id  = ref.ab832id;
		this.ab832versao  = ref.ab832versao;
		this.ab83  = ref.ab83;
		this.ab031  = ref.ab031;
			        
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //Processa atributos customizados
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if (propsCustom != null) {
	        for (int i = 0; i < propsCustom.length; i++) {
	            setCustomFieldValue(propsCustom[i].getNome(), 
	                    ref.getCustomFieldValue(propsCustom[i].getNome()), false);
	        }
        }
	}
	
		
	/**
     * Valores das propriedades para fins de persistencia
     */
    public Object[] ormGetValores() {
        // The length comes from ormGetPropriedades, so with custom fields it must cover the four
        // fixed slots plus one per custom field, which the loop below fills from index 4.
        Object[] valores = new Object[ormGetPropriedades().length];
 		
        // Goes through the getters, so calling this on a lazy instance loads it first.
        valores[0] = getAb832id(); 			 
 		valores[1] = getAb832versao(); 			 
 		// References are stored as their ids only; a missing reference becomes a null column
 		// value.
 		valores[2] = (getAb83() == null) ? null : getAb83().getValorId(); 			 
 		valores[3] = (getAb031() == null) ? null : getAb031().getValorId(); 			
    	
		//++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //Processa atributos customizados
        //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if (propsCustom != null) {
            for (int i = 0; i < propsCustom.length; i++) {
                valores[4 + i] = getCustomFieldValue(propsCustom[i].getNome());
            }
        }
	      	
    	return valores;
    }
    
    /**
    * @return String contendo o nome do campo id
    */
    public String getCampoId() {
        return "ab832id";
    }
  
	public Long getValorId() {
		return this.ab832id;
	}
	
	public void ormSetValorId(Long indice) {
		this.ab832id = indice;
	}
	
	public String ormGetCampoVersao(){
	    return "ab832versao";
	}
	
	/**
	 * Routed through the setter, so a version change on a persisted instance is reported like any
	 * other edit.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAb832versao(versao);
	}
	
	/**
	 * Reads the field directly, with no lazy load, and unboxes it, so the version must be non-null
	 * here.
	 */
	public int ormGetValorVersao(){
		return this.ab832versao;
	}  
	
	public PropriedadeVO[] ormGetPropriedades() {
    	// The base array is combined with the custom fields only when the class has any; otherwise
    	// this instance's own array is returned.
    	if (super.getCustomFields(this.getClass()) != null) {
    		return this.criaPropriedadesAgrupadas(this.propriedades);
    	} else {
    		return this.propriedades;
    	}
	}
	
    public String ormGetSequenceName() {
        return "ab_sequence";
    }
    
    public int ormGetIndexId(int campoId) {
        // The column index is the field index unchanged, since the id sits at position 0 of
        // propriedades.
        return 0 + campoId;
    }	

	private List<Relacionamento> criaRelacionamentos() {
		try {
			
			// One join per reference; each pairs a column of this table with the id column of the
			// referenced entity and the setter that places the joined object.
			List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
			
			Relacionamento itemMap = null;
			
			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			//Cria relacionamento (JOIN) com a entidade Ab83
			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			itemMap = new Relacionamento();
			itemMap = new Relacionamento();
			itemMap.setJoinName("ab83");
			itemMap.setEntidadeDoParametro(new Ab83());
			itemMap.setColunaObjeto("ab832trab");
			itemMap.setColunaParametro("ab83id");
			// Looked up with the base type as the parameter, which is why setAb83 is declared with
			// Ab83Base; a missing method surfaces as the RuntimeException below.
			itemMap.setMetodo(this.getClass().getMethod("setAb83", new Class[] {Ab83Base.class}));
			joins.add(itemMap);

			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			//Cria relacionamento (JOIN) com a entidade Ab031
			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			itemMap = new Relacionamento();
			itemMap.setJoinName("ab031");
			itemMap.setEntidadeDoParametro(new Ab031());
			itemMap.setColunaObjeto("ab832crititem");
			itemMap.setColunaParametro("ab031id");
			itemMap.setMetodo(this.getClass().getMethod("setAb031", new Class[] {Ab031Base.class}));
			joins.add(itemMap);
			
			// Wrapped read-only because the same list is cached and handed out by
			// ormGetAllRelacionamentos.
			return Collections.unmodifiableList(joins);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}	
	
	@Override	
	public List<Relacionamento> ormGetAllRelacionamentos() {
    	if (this.joins == null) {
    		this.joins = this.criaRelacionamentos(); 
    	}
    	
		return this.joins;
	}	

	/**
	 * Retorna a relacao de registros filhos para processamento em cascata.
	 * @return Lista de entidades para processamento em cascata.
	 */
	public List<Collection> ormGetRegistrosCascade(){
		// Returns null rather than an empty list, since this entity declares no child collections
		// to cascade.
		return null;
	}
	
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
    	if (this.joins == null) {
    		this.joins = this.criaRelacionamentos(); 
    	}		
		
    	for (Relacionamento relacionamento : this.joins) {
			// Names match case-insensitively, so "AB83" finds the ab83 join; an unknown name
			// yields null.
			if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
				return relacionamento;
			}
		}
    	
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
    	if (this.joins == null) {
    		this.joins = this.criaRelacionamentos(); 
    	}
    	
    	// Builds a new list on each call, holding only joins flagged for cascade; it may be empty.
    	List<Relacionamento> lista = new ArrayList<Relacionamento>();
    	for (Relacionamento relacionamento : joins) {
    		if (relacionamento.isCascadeJoin()) {
    			lista.add(relacionamento);
    		}
		}
    	
		return lista;
	}	
		
		 
    /**
     * Nenhuma validacao adicional sobre o objeto.
     * @throws ValidacaoCadastroException
     */
    public void validar() throws ValidacaoCadastroException {
    }	
	    
    @Override
    public boolean equals(Object obj) {
    	// Loaded first so both reference fields are populated before comparison.
    	if (this.isLazy()) {
    		this.loadLazy();
    	}
    	if (this == obj)
    		return true;
    	if (null == obj)
    		return false;
    	if (this.getClass() != obj.getClass())
    		return false;
    	
    	//Classe que contem a uniqueKey
    	Ab832 ent  = (Ab832) obj;

    	// Equality rests only on the two referenced ids, not on this row's own id or version; rows
    	// pointing at the same Ab83 and Ab031 are equal, and two references that both have null
    	// ids count as equal.
    	if (this.ab83 == null) {
    		if (ent.getAb83() != null) {
    			return false;
    		}
    	} else {
    		if (ent.getAb83() == null) {
    			return false;
    		} else if(this.ab83.getValorId() == null){
    			if (ent.getAb83().getValorId() != null) {
    	    		return false;
    	    	}
    		}else if (!this.ab83.getValorId().equals(ent.getAb83().getValorId())) {
    				return false;
    		}
    		
    	}
    	
    	if (this.ab031 == null) {
    		if (ent.getAb031() != null) {
    			return false;
    		}
    	} else {
    		if (ent.getAb031() == null) {
    			return false;
    		} else if(this.ab031.getValorId() == null){
    			if (ent.getAb031().getValorId() != null) {
    	    		return false;
    	    	}
    		}else if (!this.ab031.getValorId().equals(ent.getAb031().getValorId())) {
    				return false;
    		}
    		
    	}
    	
    	
    	return true;
    }
    
    @Override
    public int hashCode() {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}
    	// Concatenates the same two ids that equals compares, using empty text for a missing
    	// reference or id, so equal objects give equal strings; ids 12 and 3 give "123".
    	StringBuffer stAux = new StringBuffer("");
    	stAux.append((this.ab83 == null || this.ab83.getValorId() == null)?"":this.ab83.getValorId());
		stAux.append((this.ab031 == null || this.ab031.getValorId() == null)?"":this.ab031.getValorId());

    	return stAux.toString().hashCode();
    }
        
    @Override
    public String toString() {
    	if (this.isLazy()) {
    		this.loadLazy();
    	}
    	int i = 0;
    	StringBuilder builder = new StringBuilder();
    	Object[] valores = this.ormGetValores();
    	// Walks only the fixed propriedades, so custom values are left out; with id 5, version 1
    	// and references 7 and 9 the result is
    	// "ab832id=5;ab832versao=1;ab832trab=7;ab832crititem=9".
    	for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) {
				builder.append(";");
			}
			builder.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
    }
}

/*
 * Maps one row of eight columns onto an abstract entity: id, version, a link to an Ea0124 row
 * through column ea01241imp, num, seq, codfabr, desc and drawback, plus any custom fields defined
 * for the class. An instance may start lazy, holding only its id, and most accessors then call
 * loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in via
 * ormDuplicarLazy. ormQueryCreate reads the columns from a result set and ormGetValores writes
 * them back, both in the order of propriedades with custom fields after the fixed eight. Once an
 * id exists, setters report changed properties through informeAlteracao. The single join to Ea0124
 * is built once, on first use, and cached in joins.
 */
package sam.vo.srf.base;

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
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea01241;

public abstract class Ea01241Base extends EntidadeMultitec {

	/**
	 * The order here is the column order used by ormQueryCreate, ormGetValores and toString, so
	 * adding or moving an entry means changing all three. Index 2, ea01241imp, holds the id of the
	 * linked Ea0124 row.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {new PropriedadeVO("ea01241id", java.sql.Types.BIGINT), new PropriedadeVO("ea01241versao", java.sql.Types.INTEGER), new PropriedadeVO("ea01241imp", java.sql.Types.BIGINT), new PropriedadeVO("ea01241num", java.sql.Types.INTEGER), new PropriedadeVO("ea01241seq", java.sql.Types.INTEGER), new PropriedadeVO("ea01241codfabr", java.sql.Types.VARCHAR), new PropriedadeVO("ea01241desc", java.sql.Types.DOUBLE), new PropriedadeVO("ea01241drawback", java.sql.Types.VARCHAR)};
	/**
	 * Filled on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused.
	 */
	private java.util.List<Relacionamento> joins; 
     protected Long ea01241id;
     protected Integer ea01241versao;
     protected Ea0124 ea0124;
     protected Integer ea01241num;
     protected Integer ea01241seq;
     protected String ea01241codfabr;
     protected sam.types.Decimal ea01241desc;
     protected String ea01241drawback;

     /**
      * The version starts at 1. When isLazy is true, only the id is meaningful until the first
      * accessor triggers loadLazy.
      */
     public Ea01241Base(Long ea01241id, boolean isLazy) {
        super(isLazy);
        this.ea01241id = ea01241id;
        this.ea01241versao = 1;
    }
    /**
     * Unlike the other getters, this one does not load a lazy instance, so it can be read without
     * touching the database.
     */
    public java.lang.Long getEa01241id(){ 
	return ea01241id;
    }
    public void setEa01241id(java.lang.Long ea01241id){ 
	    	this.ea01241id = ea01241id;
    }
    public java.lang.Integer getEa01241versao() { 
        if(isLazy()){
           loadLazy();
        }
        return ea01241versao; 
    }
    public void setEa01241versao(java.lang.Integer ea01241versao) { 
        if(isLazy()){
          loadLazy();
        }	
        // A change is reported only for a record that already has an id, and only when the value
        // differs. The number passed is the property's position in propriedades counting from 1:
        // versao is second, so 2, and num is fourth, so 4.
        if(this.getValorId()!=null && !isEquals(this.ea01241versao,ea01241versao)){
            this.informeAlteracao(2);
        }
        		this.ea01241versao = ea01241versao;
    }
    public Ea0124 getEa0124(){
        if(isLazy()){
          loadLazy();
        }
        return ea0124;
    }
    /**
     * The parameter is typed Ea0124Base because criaRelacionamentos looks this method up by
     * reflection with that type, so changing the signature breaks the join. The argument is cast
     * to Ea0124, so a different Ea0124Base subclass throws ClassCastException.
     */
    public void setEa0124(Ea0124Base ea0124){
        if(isLazy()){
         loadLazy();
        }
        if(this.getValorId()!=null&& !isEquals(this.ea0124, ea0124)){
                this.informeAlteracao(3);
        }
        this.ea0124 = (Ea0124)ea0124;
    }
    public java.lang.Integer getEa01241num() { 
        if(isLazy()){
           loadLazy();
        }
        return ea01241num; 
    }
    public void setEa01241num(java.lang.Integer ea01241num) { 
        if(isLazy()){
          loadLazy();
        }	
        if(this.getValorId()!=null && !isEquals(this.ea01241num,ea01241num)){
            this.informeAlteracao(4);
        }
        		this.ea01241num = ea01241num;
    }
    public java.lang.Integer getEa01241seq() { 
        if(isLazy()){
           loadLazy();
        }
        return ea01241seq; 
    }
    public void setEa01241seq(java.lang.Integer ea01241seq) { 
        if(isLazy()){
          loadLazy();
        }	
        if(this.getValorId()!=null && !isEquals(this.ea01241seq,ea01241seq)){
            this.informeAlteracao(5);
        }
        		this.ea01241seq = ea01241seq;
    }
    public java.lang.String getEa01241codfabr() { 
        if(isLazy()){
           loadLazy();
        }
        return ea01241codfabr; 
    }
    public void setEa01241codfabr(java.lang.String ea01241codfabr) { 
        if(isLazy()){
          loadLazy();
        }	
        if(this.getValorId()!=null && !isEquals(this.ea01241codfabr,ea01241codfabr)){
            this.informeAlteracao(6);
        }
        		this.ea01241codfabr = ea01241codfabr;
    }
    public sam.types.Decimal getEa01241desc() { 
        if(isLazy()){
           loadLazy();
        }
        return ea01241desc; 
    }
    public void setEa01241desc(sam.types.Decimal ea01241desc) { 
        if(isLazy()){
          loadLazy();
        }	
        if(this.getValorId()!=null && !isEquals(this.ea01241desc,ea01241desc)){
            this.informeAlteracao(7);
        }
        		this.ea01241desc = ea01241desc;
    }
    public java.lang.String getEa01241drawback() { 
        if(isLazy()){
           loadLazy();
        }
        return ea01241drawback; 
    }
    public void setEa01241drawback(java.lang.String ea01241drawback) { 
        if(isLazy()){
          loadLazy();
        }	
        if(this.getValorId()!=null && !isEquals(this.ea01241drawback,ea01241drawback)){
            this.informeAlteracao(8);
        }
        		this.ea01241drawback = ea01241drawback;
    }
    /**
     * Fields are assigned directly, so nothing is reported as changed and no lazy load runs.
     * Columns are read from numColumn onward; with numColumn 5, id is column 5, drawback is column
     * 12, and custom fields start at 13. The linked Ea0124 is created lazy with only its id.
     */
    public void ormQueryCreate(IResultSetControl rsc, int numColumn) throws Exception {
        this.ea01241id=rsc.getLong(numColumn+0);
        this.ea01241versao=rsc.getInteger(numColumn+1);
        this.ea0124 = new Ea0124(rsc.getLong(numColumn+2), true);
        this.ea01241num=rsc.getInteger(numColumn+3);
        this.ea01241seq=rsc.getInteger(numColumn+4);
        this.ea01241codfabr=rsc.getString(numColumn+5);
        this.ea01241desc=rsc.getDecimal(numColumn+6);
        this.ea01241drawback=rsc.getString(numColumn+7);
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if(customFields!=null){
        	for(int i=0; i<customFields.length; i++){
       		 setCustomFieldValue(customFields[i].getNome(), rsc.getObject(numColumn+8+i,MultiSQLType.NO_TYPED),false);
        	}
       }
    }
    /**
     * isLazy is cleared only after the copy succeeds, so a failed load leaves the instance lazy
     * and the next access tries again. The not-found exception is thrown inside the try, so it
     * reaches the caller as the cause of the general load error.
     */
    private void loadLazy(){
        try {
			EntidadeMultitec instance = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			if(instance == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() + " Id: "+this.getValorId()+"");
			}
	        ormDuplicarLazy(instance);
	        isLazy = false;
        } catch (Exception e) {
        	throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }
    /**
     * The Ea0124 reference is shared with the source instance, not duplicated.
     */
    public void ormDuplicarLazy(EntidadeMultitec sour){
        // Fields are copied directly rather than through setters: isLazy is still true at this
        // point, so a setter would call loadLazy again. The source must be an Ea01241.
        Ea01241 source = (Ea01241)sour;
        this.ea01241id=source.ea01241id;
        this.ea01241versao=source.ea01241versao;
        this.ea0124 = source.ea0124;
        this.ea01241num=source.ea01241num;
        this.ea01241seq=source.ea01241seq;
        this.ea01241codfabr=source.ea01241codfabr;
        this.ea01241desc=source.ea01241desc;
        this.ea01241drawback=source.ea01241drawback;
        // Custom values are copied by name with the flag set to false, the same flag
        // ormQueryCreate uses.
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
            if(customFields!=null){
                for(int i=0; i<customFields.length; i++){
                     setCustomFieldValue(customFields[i].getNome(),source.getCustomFieldValue(customFields[i].getNome()),false);
                }
            }
    }
    /**
     * Values are read through the getters, so a lazy instance is loaded first. The array is sized
     * from ormGetPropriedades, which includes custom fields when they exist, leaving room at 8+i.
     */
    public Object[] ormGetValores() {
        Object[] values = new Object[ormGetPropriedades().length];
        values[0] = this.getEa01241id();
        values[1] = this.getEa01241versao();
        // Only the linked row's id is stored, or null when there is no link.
        values[2] = this.getEa0124()==null?null:this.getEa0124().getValorId();
        values[3] = this.getEa01241num();
        values[4] = this.getEa01241seq();
        values[5] = this.getEa01241codfabr();
        values[6] = this.getEa01241desc();
        values[7] = this.getEa01241drawback();
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if(customFields!=null){
        	for(int i=0; i<customFields.length; i++){
        		values[8+i] = getCustomFieldValue(customFields[i].getNome());
        	}
        }
        return values;
    }
    public String getCampoId() {
        return "ea01241id";
    }
    public Long getValorId() {
        return this.ea01241id;
    }
    public void ormSetValorId(Long id) {
        this.ea01241id=id;
    }
    public String ormGetCampoVersao() {
        return "ea01241versao";
    }
    /**
     * Goes through the setter, so a lazy instance is loaded and a version change is reported as
     * property 2.
     */
    public void ormSetValorVersao(int versao) {
        setEa01241versao(versao);
    }
    /**
     * Reads the field directly, without loading a lazy instance.
     */
    public int ormGetValorVersao() {
        return this.ea01241versao;
    }
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields, criaPropriedadesAgrupadas builds the combined array; without them,
        // the fixed eight are returned.
        if(super.getCustomFields(this.getClass())!=null){	
                return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }
    public String ormGetSequenceName() {  
         return "ea_sequence";
    }
    public int ormGetIndexId(int index){
        return 0+index;
    }
    /**
     * Builds the one join: this row's ea01241imp matches ea0124id of an Ea0124, and the result is
     * applied through setEa0124. The list is unmodifiable, and a failed method lookup is rethrown
     * as a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos(){
    	java.util.List<Relacionamento> joinsLista = new java.util.ArrayList<Relacionamento>(1);
    	//Associação com EA0124
    	try {
			    Relacionamento rel = new Relacionamento();
			    rel = new Relacionamento();
			    rel.setJoinName("ea0124");
			    rel.setEntidadeDoParametro(new Ea0124());
			    rel.setColunaObjeto("ea01241imp");
			    rel.setColunaParametro("ea0124id");
			    rel.setMetodo(getClass().getMethod("setEa0124", new Class[]{Ea0124Base.class}));
			    joinsLista.add(rel);
	    	return java.util.Collections.unmodifiableList(joinsLista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
    }
    public List<Relacionamento> ormGetAllRelacionamentos() {
    	if(joins==null){
    		joins = criaRelacionamentos();
    	}
    		return joins;
    }
    /**
     * Returns null rather than an empty list, so callers must check for null.
     */
    public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
        		return null;
    }
    /**
     * Join names are matched without regard to case. Null is returned when no join matches.
     */
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
       		if(joins==null){
       			joins = criaRelacionamentos();
    	    }
        	for (Relacionamento relacionamento : joins) {
                if(relacionamento.getJoinName().equalsIgnoreCase(joinName)){
                    return relacionamento;
                }
            }
        return null;
    }
    /**
     * A new list is built on each call from the cached joins, keeping only those marked as
     * cascade.
     */
    public java.util.List< Relacionamento> ormGetRelacionamentosCascade() {
   		java.util.List<Relacionamento> cascades = new java.util.ArrayList<Relacionamento>();
   		if(joins==null){
   			joins = criaRelacionamentos();
   		}
   		for (Relacionamento relacionamento : joins) {
				if(relacionamento.isCascadeJoin()){
					cascades.add(relacionamento);
				}
		}
   		return cascades;
    }
    /**
     * Equality uses a business key: the linked Ea0124's id, num and seq. Id, version, codfabr,
     * desc and drawback are ignored. Two links whose ids are both null count as equal. The other
     * object is read through its getters, so it is loaded too if it is lazy.
     */
    public boolean equals(Object obj) {
        if(isLazy()){
        	loadLazy();
        }
        if (this == obj)
            return true;
        if ( null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Ea01241 other = (Ea01241) obj;
        
        if (ea0124 == null) {
            if (other.getEa0124() != null)
                return false;
        } else {
            if (other.getEa0124() == null)
                return false;
            else if (ea0124.getValorId() == null) {
                if (other.getEa0124().getValorId() != null)
                    return false;
            } else if (!ea0124.getValorId().equals(other.getEa0124().getValorId()))
                return false;
        }
            if (ea01241num == null) {
                if (other.getEa01241num() != null)
                    return false;
            } else if (!ea01241num.equals(other.getEa01241num()))
                return false;
            if (ea01241seq == null) {
                if (other.getEa01241seq() != null)
                    return false;
            } else if (!ea01241seq.equals(other.getEa01241seq()))
                return false;
        return true;
    }
    /**
     * Concatenates the same three values used by equals, so equal objects get equal hashes. For
     * example, Ea0124 id 10, num 1 and seq 23 give "10123", as do id 101, num 2 and seq 3; such
     * collisions are allowed by the hashCode contract.
     */
    public int hashCode() {
        if(isLazy()){
        	loadLazy();
        }
        
        int retorno;
        StringBuffer uniq = new StringBuffer("");
        uniq.append(ea0124 == null || ea0124.getValorId() == null ? "" : ea0124.getValorId() );
        uniq.append(ea01241num == null ? "" : ea01241num  );
        uniq.append(ea01241seq == null ? "" : ea01241seq  );
        retorno = uniq.toString().hashCode();
        return retorno;
    }
    public void validar() throws ValidacaoCadastroException {    
    }
    /**
     * Loops over the fixed eight properties only, so custom values present in ormGetValores are
     * left out. The output looks like ea01241id=5;ea01241versao=1;ea01241imp=10, with the
     * remaining fields following in the same form.
     */
    public String toString() {
        if(isLazy()){
        	loadLazy();
        }
        int index=0;
        StringBuilder saida = new StringBuilder();
        Object[] valores = ormGetValores();
        for(PropriedadeVO propriedade: this.propriedades){
        	if(index!=0){saida.append(";");};
        	saida.append(propriedade.getNome()).append("=").append(valores[index]);
        	index++;
            
        }
        return  saida.toString() ;
    }
}

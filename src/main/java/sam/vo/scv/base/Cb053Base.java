/*
 * Maps a row of eight fixed columns, plus any custom fields, onto an entity that can start as a
 * lazy stub knowing only its id. Each accessor other than the id getter and setter loads the
 * stored row through loadLazy before touching fields, and setters report changes by property
 * position. Three relations, from cb053cc, cb053tipo and cb053ent to Cb05, Ab15 and Ab80, are
 * built on first use and shared by the relation lookups. Equality and hashing rest on those three
 * relation ids together with cb053num.
 */
package sam.vo.scv.base;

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
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb053;

public abstract class Cb053Base extends EntidadeMultitec {
    //Atributos
	protected Long cb053id;
	protected Integer cb053versao;
	protected Cb05 cb05;
	protected java.util.Date cb053data;
	protected Ab15 ab15;
	protected Integer cb053num;
	protected Ab80 ab80;
	protected sam.types.Decimal cb053valor;
	
    /**
     * Positions here drive the column offsets in ormQueryCreate, the indexes in ormGetValores and
     * the numbers given to informeAlteracao; cb053valor is declared as DOUBLE though it is held as
     * a Decimal.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("cb053id",java.sql.Types.BIGINT),new PropriedadeVO("cb053versao",java.sql.Types.INTEGER),new PropriedadeVO("cb053cc",java.sql.Types.BIGINT),new PropriedadeVO("cb053data",java.sql.Types.DATE),new PropriedadeVO("cb053tipo",java.sql.Types.BIGINT),new PropriedadeVO("cb053num",java.sql.Types.INTEGER),new PropriedadeVO("cb053ent",java.sql.Types.BIGINT),new PropriedadeVO("cb053valor",java.sql.Types.DOUBLE)};

	//Construtor
	public Cb053Base(Long cb053id, boolean loadLazy) {
		super(loadLazy);
		this.cb053id = cb053id;
		// A fresh instance starts at version 1; for a lazy stub the copied row replaces this on
		// first access.
		cb053versao = 1;
	}

	//Getters e Setters 
    public Long getCb053id() {
        // No lazy load here, so the id stays readable on a stub and getValorId can feed loadLazy.
        return cb053id;
    }
    public void setCb053id(Long cb053id) {
        this.cb053id = cb053id;
    }
    public Integer getCb053versao() {
        if(isLazy()) loadLazy();
    	return cb053versao;
    }
    public void setCb053versao(Integer cb053versao) {
        if(isLazy()) loadLazy();
    	// Reports only for a record with an id and only on a real change; 2 is cb053versao's
    	// 1-based position in propriedades, and the other setters follow the same rule up to 8 for
    	// cb053valor.
    	if (getValorId() != null && !isEquals(this.cb053versao, cb053versao)) 
    	       informeAlteracao(2);
        this.cb053versao = cb053versao;
    }
    public Cb05 getCb05() {
        if(isLazy()) loadLazy();
    	return cb05;
    }
    public void setCb05(Cb05Base cb05) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.cb05, cb05)) 
    	       informeAlteracao(3);
        // The setter accepts the base type but stores a Cb05, so any Cb05Base that is not a Cb05
        // fails here with ClassCastException.
        this.cb05 = (Cb05)cb05;
    }
    public java.util.Date getCb053data() {
        if(isLazy()) loadLazy();
    	return cb053data;
    }
    public void setCb053data(java.util.Date cb053data) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.cb053data, cb053data)) 
    	       informeAlteracao(4);
        this.cb053data = cb053data;
    }
    public Ab15 getAb15() {
        if(isLazy()) loadLazy();
    	return ab15;
    }
    public void setAb15(Ab15Base ab15) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.ab15, ab15)) 
    	       informeAlteracao(5);
        this.ab15 = (Ab15)ab15;
    }
    public Integer getCb053num() {
        if(isLazy()) loadLazy();
    	return cb053num;
    }
    public void setCb053num(Integer cb053num) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.cb053num, cb053num)) 
    	       informeAlteracao(6);
        this.cb053num = cb053num;
    }
    public Ab80 getAb80() {
        if(isLazy()) loadLazy();
    	return ab80;
    }
    public void setAb80(Ab80Base ab80) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.ab80, ab80)) 
    	       informeAlteracao(7);
        this.ab80 = (Ab80)ab80;
    }
    public sam.types.Decimal getCb053valor() {
        if(isLazy()) loadLazy();
    	return cb053valor;
    }
    public void setCb053valor(sam.types.Decimal cb053valor) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.cb053valor, cb053valor)) 
    	       informeAlteracao(8);
        this.cb053valor = cb053valor;
    }
	
    /**
     * Column reads must follow propriedades order from inicioSubClasse; with inicioSubClasse 1,
     * cb053valor is read at 8 and a single custom field at 9.
     */
    @Override
    public void ormQueryCreate(IResultSetControl qrctrl, int inicioSubClasse) throws Exception{
    	cb053id = qrctrl.getLong(inicioSubClasse+0);
    	cb053versao = qrctrl.getInteger(inicioSubClasse+1);
    	cb05 = new Cb05(qrctrl.getLong(inicioSubClasse+2),true);
    	cb053data = qrctrl.getDate(inicioSubClasse+3);
    	// Ab15 and Ab80, like Cb05, are created as lazy stubs from the foreign id alone, so each
    	// is fetched only when its own getter is first used.
    	ab15 = new Ab15(qrctrl.getLong(inicioSubClasse+4),true);
    	cb053num = qrctrl.getInteger(inicioSubClasse+5);
    	ab80 = new Ab80(qrctrl.getLong(inicioSubClasse+6),true);
    	// Read with getDecimal to match the Decimal field, regardless of the DOUBLE type declared
    	// in propriedades.
    	cb053valor = qrctrl.getDecimal(inicioSubClasse+7);
    	
    	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    	if(customFields != null){
    		for (int i =0 ; i<customFields.length;i++){
    			setCustomFieldValue(customFields[i].getNome(),qrctrl.getObject(inicioSubClasse+8+i, MultiSQLType.NO_TYPED),false);
    		}
    	}

    }
    
    /**
     * Fetches the stored row by concrete class and id and copies it in; a missing row or any
     * lookup error surfaces as MultitecRuntimeException, and isLazy stays true unless the copy
     * completes.
     */
    private void loadLazy(){
        try{
            EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
            if(registro==null) 
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+
                        " Id: "+getValorId()+"");
            ormDuplicarLazy(registro);
            isLazy=false;
        }catch(Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }
    /**
     * Direct field assignment avoids the setters, which would call loadLazy again while isLazy is
     * still true and would report every copied value as a change.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidadeLazy) {
    	Cb053 tabela = ((Cb053)entidadeLazy);
    	//Atributo modelo
    	cb053id = tabela.cb053id;
    	cb053versao = tabela.cb053versao;
    	cb05 = tabela.cb05;
    	cb053data = tabela.cb053data;
    	ab15 = tabela.ab15;
    	cb053num = tabela.cb053num;
    	ab80 = tabela.ab80;
    	cb053valor = tabela.cb053valor;
    	
    	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    	if(customFields != null){
    		for (int i =0 ; i<customFields.length;i++){
    			// Custom values are copied by name from the loaded row, so they need not share
    			// positions with this object's fields.
    			setCustomFieldValue(customFields[i].getNome(),tabela.getCustomFieldValue(customFields[i].getNome()),false);
    		}
    	}
    }
    
    /**
     * Each getter call loads a stub first; relations are reduced to their ids, the date becomes
     * java.sql.Date, and cb053num and cb053valor go in unchanged, e.g. a null ab80 yields null at
     * index 6.
     */
    @Override
    public Object[] ormGetValores() {
    	Object[] valores = new Object[ormGetPropriedades().length];
    	valores[0] = getCb053id();
    	valores[1] = getCb053versao();
    	valores[2] = getCb05() == null ? null : getCb05().getValorId() ;
    	valores[3] = getCb053data() == null ? null : new java.sql.Date(getCb053data().getTime());
    	valores[4] = getAb15() == null ? null : getAb15().getValorId() ;
    	valores[5] = getCb053num();
    	valores[6] = getAb80() == null ? null : getAb80().getValorId() ;
    	valores[7] = getCb053valor();
    	
    	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    	if(customFields != null){
    		for (int i =0 ; i<customFields.length;i++){
    			// Custom values follow the eight fixed ones, so the first lands at index 8, within
    			// the array length given by ormGetPropriedades.
    			valores[8+i] = getCustomFieldValue(customFields[i].getNome());
    		}
    	}
        return valores;
    }
    @Override
    public String getCampoId(){
        return "cb053id";
    }
    @Override
    public Long getValorId() {
    	return cb053id;
    }
    @Override
    public void ormSetValorId(Long id) {
    	cb053id = id;
    }
    @Override
    public String ormGetCampoVersao() {
        return "cb053versao";
    }
    
    
    @Override
    public void ormSetValorVersao(int versao) {
    	setCb053versao(versao);
    }
    @Override
    public int ormGetValorVersao() {
    	return cb053versao;
    }
    /**
     * The grouped array is returned only when custom fields exist, so callers sizing arrays from
     * it get eight plus the number of custom fields.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades(){
    	if(super.getCustomFields(getClass()) != null)
    		return criaPropriedadesAgrupadas(propriedades);
    	
    	return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "cb_sequence";
    }
    /**
     * The id column has no offset, so every index comes back unchanged.
     */
    @Override
    public int ormGetIndexId(int index) {
        return 0+index;
    }
    
    
    @Override
    public void validar() throws ValidacaoCadastroException{

    }
   
    
    private List<Relacionamento> joins;
    
    /**
     * Builds the three relations in column order; each names its join, the related entity, this
     * table's foreign column, the related id column and the setter taking the base type, and a
     * failed setter lookup is rethrown as RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos(){
    	
    	List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
       try{
    		Relacionamento join;
    		join = new Relacionamento();
    		
    		join = new Relacionamento();
    			join.setJoinName("cb05");
    			join.setEntidadeDoParametro(new Cb05());
    			join.setColunaObjeto("cb053cc");
    			join.setColunaParametro("cb05id");
            	join.setMetodo(getClass().getMethod("setCb05",new Class[]{Cb05Base.class}));
               lista.add(join);

    		join = new Relacionamento();
    			join.setJoinName("ab15");
    			join.setEntidadeDoParametro(new Ab15());
    			join.setColunaObjeto("cb053tipo");
    			join.setColunaParametro("ab15id");
            	join.setMetodo(getClass().getMethod("setAb15",new Class[]{Ab15Base.class}));
               lista.add(join);

    		join = new Relacionamento();
    			join.setJoinName("ab80");
    			join.setEntidadeDoParametro(new Ab80());
    			join.setColunaObjeto("cb053ent");
    			join.setColunaParametro("ab80id");
            	join.setMetodo(getClass().getMethod("setAb80",new Class[]{Ab80Base.class}));
               lista.add(join);

	       // Made read-only because the cached instance in joins is handed to every later caller.
	       return Collections.unmodifiableList(lista);
       }catch(Exception e){
	       throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
       }
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos(){
    	if(joins == null)
    		 joins = criaRelacionamentos();
    	return joins;
    }
    @Override
    public List<Collection> ormGetRegistrosCascade(){
    	return null;
    }
   
    /**
     * Name matching ignores case; when no relation matches, null is returned rather than an
     * exception.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception{
    	if(joins == null)
    		 joins = criaRelacionamentos();
    	
    	for (Relacionamento relacionamento : joins) 
			if(relacionamento.getJoinName().equalsIgnoreCase(nomeRelacionamento))
				return relacionamento;
    	return null;
    }
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
    	// The cached relations are filtered on each call into a new list holding only those
    	// flagged as cascade.
    	if(joins == null)
      		 joins = criaRelacionamentos();
    	List<Relacionamento> cascades = new ArrayList<Relacionamento>();
    	for (Relacionamento relacionamento : joins) 
    		if(relacionamento.isCascadeJoin())
    			cascades.add(relacionamento);
    	
    	return cascades;
    }

    /*
     * Equals
     */
    @Override
    public boolean equals(Object o){
    	// This object is loaded first because the comparisons read its fields directly, while
    	// other is reached through getters that load it.
    	if(isLazy()) loadLazy();
        
    	if (this == o) return true; 
    	if (null == o) return false; 
    	if (getClass() != o.getClass()) return false; 
    	
    	Cb053 other = (Cb053) o;
    	
    	// Equality covers the cb05, ab15 and ab80 ids plus cb053num; id, version, date and valor
    	// are ignored, so two rows with the same relations and number are equal even with
    	// different values.
    	if(cb05 == null){
    		if(other.getCb05() == null);
    		else	return false;
    	}else{
    		if(other.getCb05() == null) return false;
	        if(cb05.getValorId() == null){
	    		if(other.getCb05().getValorId() == null);
	    		else	return false;
	    	}else{
	    		if(!cb05.getValorId().equals(other.getCb05().getValorId())) return false;
	    	}
    	}
    	if(ab15 == null){
    		if(other.getAb15() == null);
    		else	return false;
    	}else{
    		if(other.getAb15() == null) return false;
	        if(ab15.getValorId() == null){
	    		if(other.getAb15().getValorId() == null);
	    		else	return false;
	    	}else{
	    		if(!ab15.getValorId().equals(other.getAb15().getValorId())) return false;
	    	}
    	}
    	
        // Plain null-safe comparison for the only non-relation field that takes part in equality.
        if(cb053num == null){
	    	if(other.getCb053num() != null) return false;
	    }else if(!cb053num.equals(other.getCb053num())) return false;
     
    	if(ab80 == null){
    		if(other.getAb80() == null);
    		else	return false;
    	}else{
    		if(other.getAb80() == null) return false;
	        if(ab80.getValorId() == null){
	    		if(other.getAb80().getValorId() == null);
	    		else	return false;
	    	}else{
	    		if(!ab80.getValorId().equals(other.getAb80().getValorId())) return false;
	    	}
    	}
    	return true;
    }

    /*
     * HashCode
     */
    @Override
    public int hashCode(){
    	if(isLazy()) loadLazy();
        StringBuffer hashCode = new StringBuffer("");
		hashCode.append((cb05==null||cb05.getValorId()==null)?"":cb05.getValorId());
		hashCode.append((ab15==null||ab15.getValorId()==null)?"":ab15.getValorId());
		// Appends the same four fields that equals compares, in the same order; ids 5, 2 with num
		// 10 and ab80 4 give the text "52104" before it is hashed.
		hashCode.append((cb053num==null)?"":cb053num);
		hashCode.append((ab80==null||ab80.getValorId()==null)?"":ab80.getValorId());
        return hashCode.toString().hashCode();
    }

	/**
	 * Only the eight fixed properties are printed, relations as ids, so custom fields never appear
	 * and the index i stays aligned with ormGetValores.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i=0;
		
		StringBuilder texto = new StringBuilder();
		Object[] atributos = ormGetValores();
		
		for (PropriedadeVO propriedadeVO : propriedades) {
			if(i != 0) texto.append(";");
			texto.append(propriedadeVO.getNome()).append("=").append(atributos[i++]);
		}
		
	    return texto.toString();
	}

}

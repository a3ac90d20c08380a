/*
 * Maps one row of table EE011 onto an entity whose parent references, Ee01 through column
 * ee011apur and Ab11 through ee011subitem, are held as lazy stubs carrying only an id.
 * ormQueryCreate reads a result row and ormGetValores writes values back, both in the column order
 * fixed by propriedades, with custom fields following from slot 6. Each getter and setter except
 * the id accessors first calls loadLazy, which fetches the full record through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. Relationship descriptors are built once and cached in
 * joins.
 */
package sam.vo.slf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab11;
import sam.vo.cgs.base.Ab11Base;
import sam.vo.slf.Ee01;
import sam.vo.slf.Ee011;

/**
 * @description Jpa VO da tabela EE011
 * @classePai EntidadeMultitec
 */

public abstract class Ee011Base extends EntidadeMultitec {

    /**
     * Order here is the contract: slot i matches creator column index+i in ormQueryCreate and o[i]
     * in ormGetValores, and toString pairs names with values by the same position.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
    		new PropriedadeVO("ee011id",Types.BIGINT),
    		new PropriedadeVO("ee011versao",Types.INTEGER),
    		new PropriedadeVO("ee011apur",Types.BIGINT),
    		new PropriedadeVO("ee011subitem",Types.BIGINT),
    		new PropriedadeVO("ee011obs",Types.VARCHAR),
    		new PropriedadeVO("ee011valor",Types.DOUBLE)
    };
    
    /**
     * Filled on first use by criaRelacionamentos and then shared by the three relationship lookups
     * below.
     */
    private List<Relacionamento> joins;
    
    /**
     *  Código.
     */ 
    protected Long ee011id;
    
    /**
     *  Versão.
     */ 
    protected Integer ee011versao;
    
    /**
     *  Apuração.
     */ 
    protected Ee01 ee01;
    
    /**
     *  Item.
     */ 
    protected Ab11 ab11;
    
    /**
     *  Observações.
     */ 
    protected String ee011obs;
    
    /**
     *  Valor.
     */ 
    protected Decimal ee011valor;
     

     /**
     * Construtor Base PK
     */
    
    public Ee011Base(Long ee011id, boolean lazy){
        // Fields are assigned directly rather than through setters, so construction neither
        // triggers a lazy load nor reports a change; new instances start at version 1.
        super(lazy);
        this.ee011id = ee011id;
        this.ee011versao = 1;
    }

    /**
     * Getters e setters
     */
    public Long getEe011id() {
        // No lazy load here, so a stub's id can be read without a database query.
        return ee011id;
    }
    public void setEe011id(Long ee011id) {
        this.ee011id = ee011id;
    }
    
    public Integer getEe011versao() {
        if(isLazy()) { loadLazy(); } 
        return ee011versao;
    }
    public void setEe011versao(Integer ee011versao) {
        if(isLazy()) loadLazy(); 
        // A change is reported only when the record already has an id and isEquals sees a
        // difference; the number passed is one more than the field's slot in propriedades (version
        // is slot 1, reported as 2).
        if (getValorId() != null && !isEquals(this.ee011versao, ee011versao)) {
            informeAlteracao(2);
        }
        this.ee011versao = ee011versao;
    }
    
    public Ee01 getEe01() {
        if(isLazy()) { loadLazy(); } 
        return ee01;
    }
    public void setEe01(Ee01Base ee01) {
        if(isLazy()) loadLazy(); 
        if (getValorId() != null && !isEquals(this.ee01, ee01)) {
            informeAlteracao(3);
        }
        // The parameter is typed as the base class but cast to Ee01, so any other Ee01Base subtype
        // throws ClassCastException.
        this.ee01 = (Ee01) ee01;
    }
    
    public Ab11 getAb11() {
        if(isLazy()) { loadLazy(); } 
        return ab11;
    }
    public void setAb11(Ab11Base ab11) {
        if(isLazy()) loadLazy(); 
        if (getValorId() != null && !isEquals(this.ab11, ab11)) {
            informeAlteracao(4);
        }
        this.ab11 = (Ab11) ab11;
    }
    
    public String getEe011obs() {
        if(isLazy()) { loadLazy(); } 
        return ee011obs;
    }
    public void setEe011obs(String ee011obs) {
        if(isLazy()) loadLazy(); 
        if (getValorId() != null && !isEquals(this.ee011obs, ee011obs)) {
            informeAlteracao(5);
        }
        this.ee011obs = ee011obs;
    }
    
    public Decimal getEe011valor() {
        if(isLazy()) { loadLazy(); } 
        return ee011valor;
    }
    public void setEe011valor(Decimal ee011valor) {
        if(isLazy()) loadLazy(); 
        if (getValorId() != null && !isEquals(this.ee011valor, ee011valor)) {
            informeAlteracao(6);
        }
        this.ee011valor = ee011valor;
    }
       
    
    
    /**
     * Métodos de Multitec Entidade
     */
    /***
     * @describe Preenche os atributos a partir de uma linha do resultado da pesquisa
     * @param creator para listagens com fetchs para otimizar o banco de dados ate o maximo de conexões
     */
	@Override
	public void ormQueryCreate(IResultSetControl creator, int index) throws Exception {
        this.ee011id = creator.getLong(index+0);
        this.ee011versao = creator.getInteger(index+1);
        // Parents are created as lazy stubs holding just the foreign key, so listing rows does not
        // load every parent; the parent loads on its first getter call.
        this.ee01 = new Ee01(creator.getLong(index+2), true);
        this.ab11 = new Ab11(creator.getLong(index+3), true);
        this.ee011obs = creator.getString(index+4);
        this.ee011valor = creator.getDecimal(index+5);
        // Custom columns follow the six fixed ones, so custom field i is read from index+6+i in
        // the order getCustomFields returns them.
        PropriedadeCustom[] c = super.getCustomFields(getClass());
        if(c !=null){
            for (int i = 0; i < c.length; i++) {
                super.setCustomFieldValue(c[i].getNome(), creator.getObject(index+6+i,MultiSQLType.NO_TYPED), false);
            }
        }
	}
	
	 /***
     * Inicializa integidade do objeto / usada principalmente para lazy
     */
    private void loadLazy(){
        try{
			// The record is looked up by concrete class and current id; a missing row raises an
			// exception that the catch below wraps again as "Erro ao carregar registro Lazy.".
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia( getClass(), getValorId());
            if(e == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
                            getClass().getSimpleName() + " Id: " + getValorId() + "");            
            // Clearing isLazy after the copy stops later getters from querying again;
            // ormDuplicarLazy assigns fields directly, so the copy causes no change reports and no
            // recursive load.
            ormDuplicarLazy(e); isLazy = false;            
        }catch (Exception e){throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e); }
    }

    
    /**
     * @describe Função de Lazy fazendo um duplicate do objeto que esteja executando.
     * @param original entidade carregada do banco
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec original){
        Ee011 e = (Ee011) original;

        this.ee011id = e.ee011id;        this.ee011versao = e.ee011versao;        this.ee01 = e.ee01;        this.ab11 = e.ab11;        this.ee011obs = e.ee011obs;        this.ee011valor = e.ee011valor;

        PropriedadeCustom[] c = super.getCustomFields(getClass());
        if(c !=null){
            for (int i = 0; i < c.length; i++) {
                super.setCustomFieldValue(c[i].getNome(), e.getCustomFieldValue(c[i].getNome()), false);
            }
        }
    }

    /**
     * Valida ao salvar/alterar 
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes custom fields when any exist; values come
		// through getters, so a lazy instance is loaded first.
		Object[] o = new Object[this.ormGetPropriedades().length];
			
        o[0] = this.getEe011id();
        o[1] = this.getEe011versao();
        // Parents are stored as their ids, e.g. an Ee01 with id 42 puts 42 in slot 2; a null
        // parent gives null.
        o[2] = (this.getEe01()==null)?null:this.getEe01().getValorId();
        o[3] = (this.getAb11()==null)?null:this.getAb11().getValorId();
        o[4] = this.getEe011obs();
        o[5] = this.getEe011valor();
		
        PropriedadeCustom[] c = super.getCustomFields(getClass());
        if(c !=null){
            for (int i = 0; i < c.length; i++) {
                o[6+i] = super.getCustomFieldValue(c[i].getNome());
            }
        }	
		return o;
    }
    
    /**
     * Singletons gerais
     */
    @Override
    public String getCampoId() {
    	// Ee011 uses this name and getValorId to build its navigation filters, e.g. "ee011id <
    	// :atrib1".
    	return "ee011id";
    }    
    
    @Override
    public Long getValorId() {
    	return ee011id;
   	}
    
    @Override
    public void ormSetValorId(Long pk) {
        // Sets the key without lazy loading or a change report.
        this.ee011id = pk;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ee011versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a version change is reported once the record has an id.
        this.setEe011versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the field, so a null ee011versao here throws NullPointerException.
        return ee011versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields the fixed and custom properties are combined through
        // criaPropriedadesAgrupadas; without them the shared fixed array itself is returned.
        PropriedadeCustom[] c = super.getCustomFields(this.getClass()); // custom fields
        if(c !=null){
            return criaPropriedadesAgrupadas(propriedades);
        }else{
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
    	return "ee_sequence";
    }

    @Override
    public int ormGetIndexId(int lengthOffset){
        // The id is the first column, so its index is just the offset.
        return 0+lengthOffset;
    }
   
    /**
     * Joins
     */
    private List<Relacionamento> criaRelacionamentos(){
    	//lista para trazer todos os relacionamentos do objeto
        List<Relacionamento> list = new ArrayList<Relacionamento>(2);
        
        try {
       		Relacionamento join = null ;
       		join = new Relacionamento();
            
            // Each Relacionamento ties a column of this table to the parent's key column and names
            // the setter used to attach the loaded parent; getMethod failures surface as the
            // RuntimeException below.
            Relacionamento rEe01 = new Relacionamento();
            rEe01.setJoinName("ee01");
            rEe01.setEntidadeDoParametro(new Ee01());
    		rEe01.setColunaObjeto("ee011apur");
    		rEe01.setColunaParametro("ee01id");
    		rEe01.setMetodo(this.getClass().getMethod("setEe01", Ee01Base.class));
            list.add(rEe01);

            Relacionamento rAb11 = new Relacionamento();
            rAb11.setJoinName("ab11");
            rAb11.setEntidadeDoParametro(new Ab11());
    		rAb11.setColunaObjeto("ee011subitem");
    		rAb11.setColunaParametro("ab11id");
    		rAb11.setMetodo(this.getClass().getMethod("setAb11", Ab11Base.class));
            list.add(rAb11);
            
            // Callers cannot modify the cached list.
            return Collections.unmodifiableList(list);
            
        }catch (Exception e) {
        	throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos() {
        // First call builds and stores the list; later calls return the same instance.
        return (joins == null)? joins = criaRelacionamentos() : joins;
    }
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
        if(this.joins == null) this.joins = criaRelacionamentos();
        
        // Match ignores case, so "EE01" finds the ee01 join; an unknown name yields null.
        for (Relacionamento join : this.joins) {
            if(join.getJoinName().equalsIgnoreCase(name)){
                return join;
            }
        }            
        return null;
    }
    /**
     * Returns a new list each call holding only joins flagged isCascadeJoin; with the two joins
     * built here it depends on that flag alone.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(this.joins == null) this.joins = criaRelacionamentos();
        
        List<Relacionamento> retorno = new ArrayList<Relacionamento>();
        for (Relacionamento join : this.joins) {
            if(join.isCascadeJoin()){
                retorno.add(join);
            }
        }
        return retorno;
    }    
    
    /**
     * Funções Gerais de Object
     */
   
	@Override
	public boolean equals(Object _other) {
		// Equality loads lazy data, then compares only the two parent ids, ignoring ee011id,
		// version, obs and valor: two rows with the same Ee01 and Ab11 ids are equal even with
		// different ee011id.
		if(isLazy()) { loadLazy(); }
		if (this == _other)
			return true;
		if (null == _other)
			return false;
		if (getClass() != _other.getClass())
			return false;
		final Ee011 other = (Ee011) _other;   

        // This side reads the field while the other side uses getters, so the other instance is
        // lazy loaded if needed.
        if (this.ee01 == null) {
            if (other.getEe01() != null)
                return false;
        } else {
        	if(other.getEe01() == null)
            	return false;
        	
        	if(this.ee01.getValorId() == null){
        	  	if(other.getEe01().getValorId() != null)
                	return false;
        	} else if (!this.ee01.getValorId().equals(other.getEe01().getValorId()))
                return false;
        }

        if (this.ab11 == null) {
            if (other.getAb11() != null)
                return false;
        } else {
        	if(other.getAb11() == null)
            	return false;
        	
        	if(this.ab11.getValorId() == null){
        	  	if(other.getAb11().getValorId() != null)
                	return false;
        	} else if (!this.ab11.getValorId().equals(other.getAb11().getValorId()))
                return false;
        }

		return true;
	}

	@Override
	public int hashCode() {
        if(isLazy()) { loadLazy(); }
        // Hash is the string of the two parent ids concatenated, e.g. Ee01 id 12 and Ab11 id 3
        // give "123"; equal objects by equals always produce the same string.
        StringBuffer sb = new StringBuffer("");
        sb.append((this.ee01!=null && this.ee01.getValorId()!=null)? this.ee01.getValorId() : "");
        sb.append((this.ab11!=null && this.ab11.getValorId()!=null)? this.ab11.getValorId() : "");
       
		return sb.toString().hashCode();
	}

    @Override
    public String toString() {
        if(isLazy()) { loadLazy(); }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        Object[] values = this.ormGetValores();
        // Walks only the fixed properties, so custom fields never appear, e.g.
        // "ee011id=5;ee011versao=1;ee011apur=42;...".
        for (PropriedadeVO p : this.propriedades) {
            if (i != 0){
            	sb.append(";");}
            sb.append(p.getNome()).append("=").append(values[i]);
            i++;
        }
        return sb.toString();
    }
 
     
}

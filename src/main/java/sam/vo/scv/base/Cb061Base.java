/*
 * Maps one database row to this entity and back. ormQueryCreate reads five fixed columns plus any
 * custom fields. Each getter and setter first calls loadLazy while the instance is lazy; loadLazy
 * fetches the full record by id and copies it in through ormDuplicarLazy. Once an id exists,
 * setters report changed fields through informeAlteracao. Relationship metadata is built once by
 * criaRelacionamentos and drives join lookup and cascading of the child set. Equality and hashing
 * depend only on the ids of the two linked references.
 */
package sam.vo.scv.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;
import sam.vo.srf.Ea011;
import sam.vo.srf.base.Ea011Base;

public abstract class Cb061Base extends EntidadeMultitec {

    /**
     * Built on the first call to any of the three relationship lookups and then reused; the list
     * stored here cannot be modified.
     */
    private List<Relacionamento> joins;
    protected Long                          cb061id;
    protected Integer                    cb061versao;
    protected Cb06 cb06;
    protected Ea011                       ea011;
    protected Decimal                       cb061qt;
    protected Set<Cb0611> cb0611s;

    /**
     * The order matters: positions 0 to 4 match the column offsets in ormQueryCreate and the slots
     * in ormGetValores, and custom fields follow from position 5. criaRelacionamentos maps
     * cb061rom and cb061item to the ids of cb06 and ea011.
     */
    PropriedadeVO[] propriedades = {
	    new PropriedadeVO("cb061id", java.sql.Types.BIGINT),
	    new PropriedadeVO("cb061versao", java.sql.Types.INTEGER), 
	    new PropriedadeVO("cb061rom", java.sql.Types.BIGINT),
	    new PropriedadeVO("cb061item", java.sql.Types.BIGINT), 
	    new PropriedadeVO("cb061qt", java.sql.Types.DOUBLE) };

    /** Construtor */
    public Cb061Base(Long id, boolean t) {

    	super(t);
		// EmptySet marks the child set as not yet fetched, which getCb0611s, addToCb0611s and
		// ormGetRegistrosCascade test for.
		cb0611s = new EmptySet<Cb0611>();
		this.cb061id = id;
		this.cb061versao = 1;
		
    }

     
    // Declarando campos fixos da entidade Cb061	
    
    public Long getCb061id() {
	// There is no lazy load here, because the id is already set on an instance that holds only its
	// id.
	return cb061id;
    }

    public void setCb061id(Long cb061id) {
	this.cb061id = cb061id;
    }

    public Integer getCb061versao() {
	if (isLazy()) { loadLazy(); }
	
	return cb061versao;
    }

    public void setCb061versao(Integer cb061versao) {
    	
    	// The record is loaded before the comparison, so the old value is the stored one rather
    	// than an unfilled field.
    	if (isLazy()) { loadLazy(); }

    	// Changes are reported only for records that have an id. The number passed is one more
    	// than the field's position in propriedades, so cb061versao at position 1 reports 2 and
    	// cb061qt at position 4 reports 5.
    	if(this.getValorId() != null && !isEquals(this.cb061versao, cb061versao)){
    		this.informeAlteracao(2);
    	}

		this.cb061versao = cb061versao;
    }

    public Cb06 getCb06() {
	if (isLazy()) {  loadLazy(); }
    
	return cb06;
    }

    public void setCb06(Cb06Base cb06) {
    
    	if (isLazy()) { loadLazy(); }
    	
    	if(this.getValorId() != null && !isEquals(this.cb06, cb06)){
    		this.informeAlteracao(3);
    	}
    	
	// The cast succeeds only when the argument is a Cb06 or null; any other Cb06Base subclass
	// raises ClassCastException.
	this.cb06 = (Cb06)cb06;
    }

    public Ea011 getEa011() {
	if (isLazy()) {  loadLazy(); }
    
	return ea011;
    }

    public void setEa011(Ea011Base ea011) {
    
    	if (isLazy()) { loadLazy(); }
    	
    	if(this.getValorId() != null && !isEquals(this.ea011, ea011)){
    		this.informeAlteracao(4);
    	}
    	
	this.ea011 = (Ea011)ea011;
    }

    public Decimal getCb061qt() {
	if (isLazy()) {  loadLazy(); }
    
	return cb061qt;
    }

    public void setCb061qt(Decimal cb061qt) {
    
    	if (isLazy()) { loadLazy(); }
    	
    	if(this.getValorId() != null && !isEquals(this.cb061qt, cb061qt)){
    		this.informeAlteracao(5);
    	}
    	
	this.cb061qt = cb061qt;
    }


    /** Relacionamento One To Many */
    public Set<Cb0611> getCb0611s() {

    if (isLazy()) { loadLazy() ; }

	// Only the EmptySet marker is replaced, by a set the DAO fetches using the cb0611item column
	// that links children to this record. A set given through setCb0611s, or null, is returned as
	// it is.
	if (this.cb0611s instanceof EmptySet) {
		this.cb0611s = new EntidadeMultitecDAO().<Cb0611>getSetLazy(this, "cb0611item", Cb0611.class );			
	}
	return cb0611s;
    }
    public void setCb0611s(Set<Cb0611> cb0611s) { 

    this.cb0611s = cb0611s;
    }
    public void addToCb0611s(Cb0611 cb0611) {
    if (isLazy()) loadLazy();
    if (cb0611 == null) { return; }

    // A null set becomes an empty PersistSet, with no fetch from the DAO.
    if (this.cb0611s == null) { this.cb0611s = new PersistSet<Cb0611>(Cb0611.class ); }
    if (cb0611s instanceof EmptySet) { 
		// While loadLazy is running, a fresh PersistSet is used instead of a DAO fetch. Otherwise
		// the existing children are fetched first, so the new child joins them instead of
		// replacing them.
		if (inLoadLazy) {
		    this.cb0611s = new PersistSet<Cb0611>(Cb0611.class );
		} else {
		    this.cb0611s = new EntidadeMultitecDAO().<Cb0611>getSetLazy(this, "cb0611item", Cb0611.class );	
		}
    }
		
    // The child is pointed back at this record before it is added to the set.
    cb0611.setCb061(this);
    this.cb0611s.add(cb0611);
    
    }


    @Override
    public void ormQueryCreate(IResultSetControl resultSet, int x) throws Exception {

    // x is the result-set column where this entity's columns begin. For example, with x = 3 the id
    // is read from 3, the version from 4, the cb06 id from 5, the ea011 id from 6, the quantity
    // from 7 and the first custom field from 8.
    cb061id = resultSet.getLong(x + 0);
    cb061versao = resultSet.getInteger(x + 1);
    // Linked entities are built from their id column alone, with the flag set to true.
    cb06 = new Cb06(resultSet.getLong(x + 2), true);
    ea011 = new Ea011(resultSet.getLong(x + 3), true);
    cb061qt = resultSet.getDecimal(x + 4);

    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    if(customFields != null ){
	for(int i = 0; i < customFields.length; i++) {
	    setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(x + 5 + i, MultiSQLType.NO_TYPED), false);
	}
    }

    }

    // LOAD LAZY
    private void loadLazy() {
	
	EntidadeMultitec en = null;
	try {
	    // A fresh instance of the same class is fetched by id. A null result becomes a runtime
	    // exception naming the class and id. Any failure, including that one, is rethrown wrapped
	    // in the generic load message.
	    en = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
	
	    if (en == null) {
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
	    }
	            
	    this.ormDuplicarLazy(en);
	    // The flag is cleared only after the copy, so later getters stop reloading.
	    isLazy = false;
	
	} catch (Exception e) {
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy." ,e);
	}
	
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
	
    Cb061 base = (Cb061)entidade;

    this.cb061id = base.cb061id;
    this.cb061versao = base.cb061versao;
    this.cb06 = base.cb06;
    this.ea011 = base.ea011;
    this.cb061qt = base.cb061qt;
    /** Cascades */
    this.cb0611s = base.cb0611s;

    PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
    if (propriedades != null) {
        for (int i = 0; i < propriedades.length; i++) {
            setCustomFieldValue(propriedades[i].getNome(), base.getCustomFieldValue(propriedades[i].getNome()), false);
        }
    }
	
    }

    @Override
    public Object[] ormGetValores() {

    // The array is sized by ormGetPropriedades, which includes custom fields when any exist, so
    // slot 5 + i is in range.
    int l = ormGetPropriedades().length;
    Object[] valores = new Object[l];

    valores[0] = getCb061id();
    valores[1] = getCb061versao();
    // Linked entities are stored by id only. Calling the getters here can trigger a lazy load of
    // this record.
    valores[2] = getCb06() == null ? null : getCb06().getValorId();
    valores[3] = getEa011() == null ? null : getEa011().getValorId();
    valores[4] = getCb061qt();

    PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
    if (propriedades != null) {
        for (int i = 0; i < propriedades.length; i++) {
            valores[5 + i] = getCustomFieldValue(propriedades[i].getNome());
        }
    }

	return valores;
    }

    @Override
    public String getCampoId() {
	return "cb061id";
    }

    @Override
    public Long getValorId() {
	return cb061id;
    }

    @Override
    public void ormSetValorId(Long id) {
	this.cb061id = id;
    }

    @Override
    public String ormGetCampoVersao() {

       	return "cb061versao";
    }

    @Override
    public void ormSetValorVersao(int value) {

		// This goes through the setter, so a version change on a record with an id is reported as
		// field 2.
		this.setCb061versao(value);
    }

    @Override
    public int ormGetValorVersao() {

       	return this.cb061versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {

	//Retorna as propriedades agrupadas
    if (super.getCustomFields(this.getClass()) != null) {
        return criaPropriedadesAgrupadas(propriedades);
    }
    //Retorna as propriedades sem agrupamento
    return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
	return "cb_sequence";
    }

    @Override
    public void validar() throws ValidacaoCadastroException {

    }

    @Override
    public int ormGetIndexId(int x) {
	// The id is the first column, so its index is the offset itself.
	return 0+x;
    }

    private List<Relacionamento> criaRelacionamentos() { 

    // Three relationships are built: two single references and one cascading child set. Any
    // reflection failure while looking up the setters is wrapped in a RuntimeException.
    List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
    try {
        Relacionamento r = null;

        // Relacionamento cb06
        r = new Relacionamento();
        r = new Relacionamento();
        r.setJoinName("cb06");
        r.setEntidadeDoParametro(new Cb06());
        r.setColunaObjeto("cb061rom");
        r.setColunaParametro("cb06id");
        r.setMetodo(getClass().getMethod("setCb06", Cb06Base.class));
        joins.add(r);

        // Relacionamento ea011
        r = new Relacionamento();
        r.setJoinName("ea011");
        r.setEntidadeDoParametro(new Ea011());
        r.setColunaObjeto("cb061item");
        r.setColunaParametro("ea011id");
        r.setMetodo(getClass().getMethod("setEa011", Ea011Base.class));
        joins.add(r);

        // Relacionamento cb0611
        r = new Relacionamento();
        r.setJoinName("cb0611s");
        r.setCascadeJoin(true);
        r.setEntidadeDoParametro(new Cb0611());
        r.setColunaObjeto("cb061id");
        r.setColunaParametro("cb0611item");
        // The method is resolved with the runtime class of a new Cb0611, so it finds
        // addToCb0611s(Cb0611).
        r.setMetodo(getClass().getMethod("addToCb0611s", r.getEntidadeDoParametro().getClass()));
        joins.add(r);

        
	// The list is returned unmodifiable, and ormGetRelacionamentosCascade copies from it into a
	// new list.
	return Collections.unmodifiableList(joins);

    } catch (Exception e) {
        throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }

    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
	if (this.joins == null) { this.joins = criaRelacionamentos(); }
	return this.joins;
	
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
	
    List<Collection> registros = new ArrayList<Collection>();

    // Only a child set that has been fetched or filled is offered for cascade. An untouched
    // EmptySet is skipped, so cascading does not load children.
    if (!(cb0611s instanceof EmptySet)) {
        registros.add(cb0611s); 
    } 

	return registros;	
    }
    
    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
	
    	if (this.joins == null) { this.joins = criaRelacionamentos(); }
    	for (Relacionamento r : this.joins) {
    	    // Names match ignoring case, and null is returned when no join has the given name.
    	    if (r.getJoinName().equalsIgnoreCase(name)) {
    		return r;
    	    }
    	}
    	return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
	if (this.joins == null) { this.joins = criaRelacionamentos(); }
	
	List<Relacionamento> joins = new ArrayList<Relacionamento>(); 
	for (Relacionamento r : this.joins) {
	    // Only the child-set relationship is marked as a cascade, so the returned list holds at
	    // most that one entry.
	    if (r.isCascadeJoin()) { 
		joins.add(r); 
	    } 
	}
	return joins;
	
    }

    @Override
    public boolean equals(Object obj) {

	if (isLazy()) { loadLazy(); }
	
	if (this == obj){ return true;	}
	
	if (null == obj){ return false; }
	
	if (getClass() != obj.getClass()){ return false; }
	
    // Records compare equal when their cb06 ids and ea011 ids match, where a missing reference
    // equals only a missing one. The record's own id, version and quantity are not compared.
    Cb061 other = (Cb061) obj;
	
	//Verifica campos uniques 
    if (cb06 == null) {
        if (other.getCb06() != null) {
        return false;
        }
    } else {
        if (other.getCb06() == null) {
        return false;
        }
        if (cb06.getValorId() == null) {
        if (other.getCb06().getValorId() != null) {
            return false;
        }
        } else if (!cb06.getValorId().equals(other.getCb06().getValorId())) {
        return false;
        }
    }
    if (ea011 == null) {
        if (other.getEa011() != null) {
        return false;
        }
    } else {
        if (other.getEa011() == null) {
        return false;
        }
        if (ea011.getValorId() == null) {
        if (other.getEa011().getValorId() != null) {
            return false;
        }
        } else if (!ea011.getValorId().equals(other.getEa011().getValorId())) {
        return false;
        }
    }

	return true;
    }

    @Override
    public int hashCode() {

	if (isLazy()) { loadLazy(); }
	
	// The hash is the hash of the two ids concatenated. For example, cb06 id 12 with ea011 id 345
	// gives "12345", the same string as ids 123 and 45, so equals still decides those cases.
	StringBuffer s = new StringBuffer("");

    //Compoem a chave unique
    s.append(cb06 != null && cb06.getValorId() != null ? cb06.getValorId() : "");
    s.append(ea011 != null && ea011.getValorId() != null ? ea011.getValorId() : "");

	return s.toString().hashCode();
    }

    @Override
    public String toString() {
	
	if (this.isLazy()) { loadLazy(); }
	
	int x = 0;

    StringBuilder s = new StringBuilder();
    
    Object[] valores = ormGetValores();
    
    // Only the five fixed properties are listed, for example
    // "cb061id=7;cb061versao=1;cb061rom=12;cb061item=345;cb061qt=2". Custom-field values are
    // computed in valores but not printed.
    for(PropriedadeVO p : this.propriedades) {
		
        if (x != 0) { 
		s.append(";");
	}
		
	s.append(p.getNome()).append("=").append(valores[x]);
	x++;
    }

	return s.toString();
    }




}

/*
 * Abstract persistent record that maps twelve database columns onto typed fields, object
 * references to Aa65, Ab36, Ab80 and Aa29, and a child set of Ab371 items. A record built as lazy
 * holds only its id until a getter, setter, equals, hashCode or toString first needs data. Then
 * loadLazy fetches a full copy through EntidadeMultitecDAO and ormDuplicarLazy copies its fields
 * in. The orm* methods read a result row into the fields, export the fields as values in the
 * column order of propriedades, and describe the joins. Setters report real changes to
 * informeAlteracao before they overwrite a field.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa29Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab371;
import cadastro.Ab80;

public abstract class Ab37Base extends EntidadeMultitec {
    
    /**
     * Column order here fixes the offsets used by ormQueryCreate and the indexes used by
     * ormGetValores. Custom fields are appended after index 11, so a reorder must be made in all
     * three places.
     */
    PropriedadeVO[] propriedades =  {
            new PropriedadeVO("ab37id",java.sql.Types.BIGINT)
            ,new PropriedadeVO("ab37versao",java.sql.Types.INTEGER)
            ,new PropriedadeVO("ab37empresa",java.sql.Types.BIGINT)
            ,new PropriedadeVO("ab37codigo",java.sql.Types.VARCHAR)
            ,new PropriedadeVO("ab37descr",java.sql.Types.VARCHAR)
            ,new PropriedadeVO("ab37un",java.sql.Types.BIGINT)
            ,new PropriedadeVO("ab37ent",java.sql.Types.BIGINT)
            ,new PropriedadeVO("ab37unfixa",java.sql.Types.INTEGER)
            ,new PropriedadeVO("ab37espec",java.sql.Types.BIGINT)
            ,new PropriedadeVO("ab37di",java.sql.Types.DATE)
            ,new PropriedadeVO("ab37du",java.sql.Types.VARCHAR)
            ,new PropriedadeVO("ab37nv",java.sql.Types.INTEGER)
    };
    
    /**
     * Built on first use by any of the three relationship methods, then reused for the life of the
     * object.
     */
    private List<Relacionamento> joins;
    
    protected Long ab37id;
    protected Integer ab37versao;
    protected Aa65 aa65;
    protected String ab37codigo;
    protected String ab37descr;
    protected Ab36 ab36;
    protected Ab80 ab80;
    protected Integer ab37unfixa;
    protected Aa29 aa29;
    protected Date ab37di;
    protected String ab37du;
    protected Integer ab37nv;
    
    /**
     * An EmptySet here means the children have not been fetched yet, while null or any other set
     * is treated as already present.
     */
    protected Set<Ab371> ab371s;
    
    //Construtor: requer a identidade do registro
    public Ab37Base(Long valorId , boolean isLazy) {
        super(isLazy);
        this.ab37id = valorId ;
        this.ab37versao =1;
        // The constructor marks a new record as version 1. The child set starts as an EmptySet
        // placeholder, which getAb371s and addToAb371s replace on first use.
        this.ab371s = new EmptySet<Ab371>(); //Evitar nullpointer
    }
    
    
    
    public Long getAb37id(){
        return this.ab37id ; 
    }
    
    /**
     * Unlike the other setters, this one neither triggers a lazy load nor reports a change.
     */
    public void setAb37id(Long valor) {
        this.ab37id = valor;
    }
    
    public Integer getAb37versao() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37versao;
    }
    
    /**
     * The lazy load must come first, so that the comparison sees the stored value rather than an
     * unloaded null. The number given to informeAlteracao is the property's index in propriedades
     * plus one, for example 2 for ab37versao at index 1. The same pattern holds in every setter
     * below.
     */
    public void setAb37versao(Integer valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37versao, valor)){
            informeAlteracao(2); //Informar dados antes da mudança.
        }
        
        this.ab37versao = valor;
    }
    
    
    public Aa65 getAa65() {
        if (isLazy()){
            loadLazy();
        }
        return this.aa65;
    }
    
    /**
     * Takes the base type but casts to Aa65, so passing any other subclass of Aa65Base throws
     * ClassCastException.
     */
    public void setAa65(Aa65Base valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.aa65, valor)){
            informeAlteracao(3); //Informar dados antes da mudança.
        }
        
        this.aa65 = (Aa65) valor;
    }
    
    
    public String getAb37codigo() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37codigo;
    }
    
    public void setAb37codigo(String valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37codigo, valor)){
            informeAlteracao(4); //Informar dados antes da mudança.
        }
        
        this.ab37codigo = valor;
    }
    
    
    public String getAb37descr() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37descr;
    }
    
    public void setAb37descr(String valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37descr, valor)){
            informeAlteracao(5); //Informar dados antes da mudança.
        }
        
        this.ab37descr = valor;
    }
    
    
    public Ab36 getAb36() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab36;
    }
    
    public void setAb36(Ab36Base valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab36, valor)){
            informeAlteracao(6); //Informar dados antes da mudança.
        }
        
        this.ab36 = (Ab36) valor;
    }
    
    
    public Ab80 getAb80() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab80;
    }
    
    public void setAb80(Ab80Base valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab80, valor)){
            informeAlteracao(7); //Informar dados antes da mudança.
        }
        
        this.ab80 = (Ab80) valor;
    }
    
    
    public Integer getAb37unfixa() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37unfixa;
    }
    
    public void setAb37unfixa(Integer valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37unfixa, valor)){
            informeAlteracao(8); //Informar dados antes da mudança.
        }
        
        this.ab37unfixa = valor;
    }
    
    
    public Aa29 getAa29() {
        if (isLazy()){
            loadLazy();
        }
        return this.aa29;
    }
    
    public void setAa29(Aa29Base valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.aa29, valor)){
            informeAlteracao(9); //Informar dados antes da mudança.
        }
        
        this.aa29 = (Aa29) valor;
    }
    
    
    public Date getAb37di() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37di;
    }
    
    public void setAb37di(Date valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37di, valor)){
            informeAlteracao(10); //Informar dados antes da mudança.
        }
        
        this.ab37di = valor;
    }
    
    
    public String getAb37du() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37du;
    }
    
    public void setAb37du(String valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37du, valor)){
            informeAlteracao(11); //Informar dados antes da mudança.
        }
        
        this.ab37du = valor;
    }
    
    
    public Integer getAb37nv() {
        if (isLazy()){
            loadLazy();
        }
        return this.ab37nv;
    }
    
    public void setAb37nv(Integer valor) {
        if (isLazy()){
            loadLazy();
        }
        if (getValorId() != null && ! isEquals(this.ab37nv, valor)){
            informeAlteracao(12); //Informar dados antes da mudança.
        }
        
        this.ab37nv = valor;
    }
    
    
    /**
     * On first access the placeholder is swapped for a set that the DAO fetches by the child
     * column ab371elemento. Later calls return that same set.
     */
    public Set<Ab371> getAb371s() {
        if (isLazy()){
            loadLazy();
        }
        if (ab371s instanceof EmptySet){            
            ab371s =new EntidadeMultitecDAO().getSetLazy(this, "ab371elemento", Ab371.class);
        }        
        
        return ab371s;
    }
    
    /**
     * No lazy load and no change report happen here, and the given set is stored as is.
     */
    public void setAb371s(Set<Ab371> recursosxelemento) {
        this.ab371s = recursosxelemento;
    }
    
    /**
     * Used both by callers and, through the ab371s relationship, while rows are being loaded. A
     * null item is ignored, while a null set is replaced by an empty PersistSet.
     */
    public void addToAb371s(Ab371 itemxelemento){
        if (isLazy()) loadLazy();
        if (itemxelemento == null){return ;}
        if (ab371s == null){ //Em Branco
            ab371s = new PersistSet<Ab371>(Ab371.class);
        }
        if ( ab371s instanceof EmptySet){ //LAZY
            
            // While a lazy load is copying data in, the existing children are not fetched from the
            // database, and a fresh PersistSet receives the items. Outside that, the stored
            // children are fetched first so the new item is added alongside them.
            if (inLoadLazy){ //DUPLICA 
                ab371s = new PersistSet<Ab371>(Ab371.class);
                
            } else { //SIMPLES LAZY CONSULTA
                ab371s = new EntidadeMultitecDAO().getSetLazy(this, "ab371elemento", Ab371.class);                
            }            
        }
        
        // The back-reference is set before the add, so the child already points to this record
        // when it joins the set.
        itemxelemento.setAb37(this);
        ab371s.add(itemxelemento);
    }
    
    
    
    
    /**
     * Reads twelve consecutive columns starting at position. For example, with position 5 the id
     * is column 5, ab37codigo is column 8, and the first custom field is column 17.
     */
    public void ormQueryCreate(IResultSetControl rsControl, int position)  throws Exception {
        
        ab37id = rsControl.getLong(position+ 0);
        ab37versao = rsControl.getInteger(position+ 1);
        // Aa65 is always built as a lazy reference, even from a null column. Ab36, Ab80 and Aa29
        // below are left null when their column is null.
        aa65 = new Aa65(rsControl.getLong(position + 2),true);        
        ab37codigo = rsControl.getString(position+ 3);
        ab37descr = rsControl.getString(position+ 4);
        ab36 = rsControl.getLong(position + 5) == null?null:new Ab36(rsControl.getLong(position + 5),true);        
        ab80 = rsControl.getLong(position + 6) == null?null:new Ab80(rsControl.getLong(position + 6),true);        
        ab37unfixa = rsControl.getInteger(position+ 7);
        aa29 = rsControl.getLong(position + 8) == null?null:new Aa29(rsControl.getLong(position + 8),true);        
        ab37di = rsControl.getDate(position+ 9);
        ab37du = rsControl.getString(position+ 10);
        ab37nv = rsControl.getInteger(position+ 11);
        
        //Campos Customizados
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null){ 
            for (int i = 0 ;i < customFields.length ;i++){
                // Custom values start right after the twelve fixed columns. The false flag keeps
                // this load from being reported as a change.
                setCustomFieldValue(customFields[i].getNome(), rsControl.getObject(position + 12 + i,MultiSQLType.NO_TYPED),false); //Evita informar alteração
            }
        }
    }
    
      
    /**
     * Any failure, including the missing-row case, reaches the caller as a
     * MultitecRuntimeException with the message about loading a lazy record. The missing-row
     * exception is caught by the catch block and becomes the cause.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (lazy == null){
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
            }            
            ormDuplicarLazy(lazy);
            // The flag is cleared only after the copy, so a failed load leaves the object lazy and
            // the next access tries again.
            isLazy = false;
            
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy." ,e);
        }
        
    }    
    
    /**
     * Assigns the fields directly, without the setters, so copying in loaded data reports no
     * changes. The argument must be an Ab37, or the cast throws.
     */
    public void ormDuplicarLazy(EntidadeMultitec lazy){
        
        Ab37 lz =(Ab37) lazy;
        
        this.ab37id = lz.ab37id;
        this.ab37versao = lz.ab37versao;
        this.aa65 = lz.aa65;
        this.ab37codigo = lz.ab37codigo;
        this.ab37descr = lz.ab37descr;
        this.ab36 = lz.ab36;
        this.ab80 = lz.ab80;
        this.ab37unfixa = lz.ab37unfixa;
        this.aa29 = lz.aa29;
        this.ab37di = lz.ab37di;
        this.ab37du = lz.ab37du;
        this.ab37nv = lz.ab37nv;
        
        // The child collection is shared with the loaded instance, not copied.
        this.ab371s = lz.ab371s;
        
        //Customizados
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null){
            for (int i = 0 ;i < customFields.length ;i++){
                setCustomFieldValue(customFields[i].getNome(), lz.getCustomFieldValue(customFields[i].getNome()),false); //Evita informar alteração 
            }
        }
    }
    
    
    /**
     * The array length comes from ormGetPropriedades, so it has room for custom fields. Each
     * getter can trigger a lazy load.
     */
    public Object[] ormGetValores(){
        Object[] valores = new Object[ormGetPropriedades().length];
        
        valores[0] = getAb37id() ;
        valores[1] = getAb37versao() ;
        // References are exported as their ids, matching the foreign-key columns ab37empresa,
        // ab37un, ab37ent and ab37espec.
        valores[2] = getAa65() == null?null:getAa65().getValorId();
        valores[3] = getAb37codigo() ;
        valores[4] = getAb37descr() ;
        valores[5] = getAb36() == null?null:getAb36().getValorId();
        valores[6] = getAb80() == null?null:getAb80().getValorId();
        valores[7] = getAb37unfixa() ;
        valores[8] = getAa29() == null?null:getAa29().getValorId();
        // The date is converted to java.sql.Date, matching the DATE type declared for ab37di.
        valores[9] = getAb37di() == null?null:new java.sql.Date(getAb37di().getTime()) ;
        valores[10] = getAb37du() ;
        valores[11] = getAb37nv() ;
        
        //Customizados
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null){
            for (int i = 0 ;i < customFields.length ;i++){
                valores[12 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return valores;
    }
    
    public String getCampoId(){
        return "ab37id";
    }
    
    public Long getValorId(){
        return ab37id;
    }
    
    public void ormSetValorId(Long id){
        this.ab37id = id;
    }
    
    public String ormGetCampoVersao(){
        return "ab37versao";
    }
    
    public void ormSetValorVersao(int versao){
        // Goes through the setter, so a version bump on a record that has an id is reported like
        // any other change.
        this.setAb37versao(versao);
    }
    
    public int ormGetValorVersao(){
        // Reads the field directly without triggering a lazy load, and unboxes it to int.
        return this.ab37versao;
    }
    
    public PropriedadeVO[] ormGetPropriedades(){
        //Se possui customizado deve adaptar o vetor propriedades
        if (super.getCustomFields(this.getClass()) != null){
            // With custom fields present, the combined array from criaPropriedadesAgrupadas is
            // returned, and its extra entries line up with the custom values at index 12 onward.
            return criaPropriedadesAgrupadas(propriedades);
        }
        
        return propriedades;
    }
    
    public String ormGetSequenceName(){
        return "ab_sequence";
    }
    
    public int ormGetIndexId(int position){
        // The id is the first column of this record's block, so its index is the block start
        // itself.
        return 0 + position;
    }
    
    /**
     * Each many-to-one join links a local column to the target's id column, and names the setter
     * that receives the joined object. The lookup uses the runtime class, so the setter must be
     * public. A missing method is wrapped in a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista= new ArrayList<Relacionamento>(5);
        try {
            Relacionamento rel=new Relacionamento();
            rel  = new Relacionamento(); //AA65
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new Aa65());
            rel.setColunaObjeto("ab37empresa");
            rel.setColunaParametro("aa65id");
            rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            lista.add(rel);
            
            rel  = new Relacionamento(); //AB36
            rel.setJoinName("ab36");
            rel.setEntidadeDoParametro(new Ab36());
            rel.setColunaObjeto("ab37un");
            rel.setColunaParametro("ab36id");
            rel.setMetodo(this.getClass().getMethod("setAb36", Ab36Base.class));
            lista.add(rel);
            
            rel  = new Relacionamento(); //AB80
            rel.setJoinName("ab80");
            rel.setEntidadeDoParametro(new Ab80());
            rel.setColunaObjeto("ab37ent");
            rel.setColunaParametro("ab80id");
            rel.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
            lista.add(rel);
            
            rel  = new Relacionamento(); //AA29
            rel.setJoinName("aa29");
            rel.setEntidadeDoParametro(new Aa29());
            rel.setColunaObjeto("ab37espec");
            rel.setColunaParametro("aa29id");
            rel.setMetodo(this.getClass().getMethod("setAa29", Aa29Base.class));
            lista.add(rel);
            
            
            // The only cascade join: child rows whose ab371elemento equals this ab37id are passed
            // to addToAb371s one at a time.
            rel  = new Relacionamento(); //AB371
            rel.setJoinName("ab371s");
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Ab371());
            rel.setColunaObjeto("ab37id");
            rel.setColunaParametro("ab371elemento");
            rel.setMetodo(this.getClass().getMethod("addToAb371s", rel.getEntidadeDoParametro().getClass()));
            lista.add(rel);
            
            // Returned read-only, so callers cannot change the cached join list.
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
        }
    }
    
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null){
            joins = criaRelacionamentos();
        }
        return joins;
    }
    
    public List<Collection> ormGetRegistrosCascade(){
        List<Collection> registros = new ArrayList<Collection>();
        // Only children that were actually fetched or added are cascaded, and an untouched
        // placeholder is skipped.
        if (ab371s instanceof EmptySet == false){
            registros.add(ab371s);
        }
        return registros;
    }
    
    public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
        if (joins == null){
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins){
            // Names match regardless of case, so "AB371S" finds ab371s. An unknown name returns
            // null rather than throwing.
            if (rel.getJoinName().equalsIgnoreCase(nomeJoin)){
                return rel;
            }
        }
        return null;
    }
    
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null){
            joins = criaRelacionamentos();
        }
        List<Relacionamento> rels = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins){
            // The list is rebuilt on every call and, with the current joins, holds only ab371s.
            if (rel.isCascadeJoin()){
                rels.add(rel);
            }
        }
        return rels;
    }
    
    public void validar() throws ValidacaoCadastroException {
        
    }
    
    
    
    /**
     * Identity is the Aa65 id plus ab37codigo, while ab37id and the version are ignored. So two
     * rows with Aa65 id 1 and code "X" are equal even with different ids. The other object's
     * values are read through its getters, which may trigger its lazy load.
     */
    @Override
    public boolean equals(Object o) {
        if (isLazy()){loadLazy();}
        
        if (this == o){return true;}
        if (null == o){return false;}
        if (getClass() != o.getClass()){return false;}
        final Ab37 other = (Ab37) o;
        
        if (this.aa65 == null) { //aa65
            if (other.getAa65() !=null) {return false;}
            
        } else {
            
            if (other.getAa65() == null) {return false;}
            
            if (this.aa65.getValorId() ==null){
                
                if (other.getAa65().getValorId() !=null) {return false;}
                
            }else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())){
                return false;
            }
        }
        
        if (this.ab37codigo == null) { //ab37codigo
            if (other.getAb37codigo() !=null) {return false;}
            
        } else if (!this.ab37codigo.equals(other.getAb37codigo())){
            return false;
            
        }
        
        
        return true;
    }
    
    @Override
    public int hashCode() {
        if (isLazy()){loadLazy();}
        
        
        StringBuffer textHash = new StringBuffer("");
        
        textHash.append( aa65==null||aa65.getValorId() == null?"":aa65.getValorId() ); //aa65
        
        textHash.append(ab37codigo == null ? "" :ab37codigo); //ab37codigo
        
        
        return textHash.toString().hashCode();
    }
    
    /**
     * Lists only the twelve base properties, so custom values are left out. It produces text such
     * as "ab37id=5;ab37versao=1;..." with references shown as their ids.
     */
    public String toString() {
        if (isLazy()){loadLazy();}
        
        int x = 0;
        final StringBuilder sb = new StringBuilder();
        final Object[] valores = ormGetValores();
        for (PropriedadeVO vo : propriedades) {
            if (x != 0) {
                sb.append(";");
            }
            sb.append(vo.getNome()).append("=").append(valores[x]);
            x++;
        }
        return sb.toString();
    }
    
}

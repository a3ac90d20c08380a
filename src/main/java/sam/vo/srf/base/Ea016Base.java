/*
 * Maps one table row to an abstract entity with eight fixed columns plus optional custom fields,
 * and supplies the hooks EntidadeMultitec uses to read, write, copy and join it. Rows come in
 * through ormQueryCreate in the column order of propriedades and go out through ormGetValores in
 * that same order, with each related Ea01, Ab15 and Ab80 reduced to its id. An instance built as
 * lazy holds only its id until an accessor calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changed values by
 * position through informeAlteracao once an id is present. The relationship list is built on first
 * use and then shared by the join lookups.
 */
package sam.vo.srf.base;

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
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea016;

/**
 * Classe Base do VO Ea016. Todos os atributos relativos ao mapeamento
 * objeto-relacional são definidos nesta classe.
 * 
 */
public abstract class Ea016Base extends EntidadeMultitec{ 
    
    /**
     * Column names and SQL types, whose order fixes the result-set order read by ormQueryCreate,
     * the slots written by ormGetValores and the output of toString. The BIGINT columns ea016doc,
     * ea016tipo and ea016ent hold the ids of the ea01, ab15 and ab80 objects, as wired in
     * criaRelacionamentos.
     */
    PropriedadeVO propriedades[] = new PropriedadeVO[]{
        new PropriedadeVO("ea016id", Types.BIGINT),
        new PropriedadeVO("ea016versao", Types.INTEGER),
        new PropriedadeVO("ea016doc", Types.BIGINT),
        new PropriedadeVO("ea016data", Types.DATE),
        new PropriedadeVO("ea016tipo", Types.BIGINT),
        new PropriedadeVO("ea016num", Types.INTEGER),
        new PropriedadeVO("ea016ent", Types.BIGINT),
        new PropriedadeVO("ea016ecfserie", Types.VARCHAR)
    };
    /**
     * Relationship cache, null until the first join lookup builds it with criaRelacionamentos;
     * every later call reuses the same unmodifiable list.
     */
    private List<Relacionamento> joins;
    protected Long ea016id;
    protected Integer ea016versao;
    /**
     * Related entities are held as objects here but travel to and from the database as their ids
     * only.
     */
    protected Ea01 ea01;
    protected Date ea016data;
    protected Ab15 ab15;
    protected Integer ea016num;
    protected Ab80 ab80;
    protected String ea016ecfserie;
    

    /**
     * With lazy true only the id is set, and the first getter or setter of any other property
     * loads the rest. The version starts at 1 either way, and a lazy load or a read from a result
     * set overwrites it.
     */
    public Ea016Base(Long ea016id,boolean lazy) {
        super(lazy);
        this.ea016id = ea016id;
        this.ea016versao = 1;
    }
    

    /**
     * The id accessors skip loadLazy, since the id is the one value a lazy instance already has,
     * and setEa016id reports no change.
     */
    public Long getEa016id(){
        return this.ea016id;
    }
    
    
    public void setEa016id(Long ea016id){
        this.ea016id = ea016id;
    }
    
    
    public Integer getEa016versao(){
        if(isLazy()){
            loadLazy();
        }
        return this.ea016versao;
    }
    
    
    /**
     * Loading before the compare matters: without it the change would be checked against an
     * unloaded value, and a later getter's loadLazy would overwrite the new value through
     * ormDuplicarLazy. The number passed to informeAlteracao is the property's slot in
     * propriedades plus one (ea016versao is slot 1, so 2), and nothing is reported while
     * getValorId is null.
     */
    public void setEa016versao(Integer ea016versao){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ea016versao, ea016versao))){
            informeAlteracao(2);
        }
        this.ea016versao = ea016versao;
    }
    
    
    public Ea01 getEa01(){
        if(isLazy()){
            loadLazy();
        }
        return this.ea01;
    }
    
    
    /**
     * Accepts any Ea01Base but casts to Ea01, so an argument of another Ea01Base subclass fails
     * here with ClassCastException, while null passes through the cast.
     */
    public void setEa01(Ea01Base ea01){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ea01, ea01))){
            informeAlteracao(3);
        }
        this.ea01 = (Ea01) ea01;
    }
    
    
    public Date getEa016data(){
        if(isLazy()){
            loadLazy();
        }
        return this.ea016data;
    }
    
    
    public void setEa016data(Date ea016data){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ea016data, ea016data))){
            informeAlteracao(4);
        }
        this.ea016data = ea016data;
    }
    
    
    public Ab15 getAb15(){
        if(isLazy()){
            loadLazy();
        }
        return this.ab15;
    }
    
    
    public void setAb15(Ab15Base ab15){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ab15, ab15))){
            informeAlteracao(5);
        }
        this.ab15 = (Ab15) ab15;
    }
    
    
    public Integer getEa016num(){
        if(isLazy()){
            loadLazy();
        }
        return this.ea016num;
    }
    
    
    public void setEa016num(Integer ea016num){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ea016num, ea016num))){
            informeAlteracao(6);
        }
        this.ea016num = ea016num;
    }
    
    
    public Ab80 getAb80(){
        if(isLazy()){
            loadLazy();
        }
        return this.ab80;
    }
    
    
    public void setAb80(Ab80Base ab80){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ab80, ab80))){
            informeAlteracao(7);
        }
        this.ab80 = (Ab80) ab80;
    }
    
    
    public String getEa016ecfserie(){
        if(isLazy()){
            loadLazy();
        }
        return this.ea016ecfserie;
    }
    
    
    public void setEa016ecfserie(String ea016ecfserie){
        if(isLazy()){
            loadLazy();
        }
        if((this.getValorId() != null) && (!isEquals(this.ea016ecfserie, ea016ecfserie))){
            informeAlteracao(8);
        }
        this.ea016ecfserie = ea016ecfserie;
    }
    
    
    @Override()
    public void ormQueryCreate(IResultSetControl resultset, int nroIndice) throws Exception {
        // Columns are read one after another from nroIndice, in propriedades order; with nroIndice
        // 1, ea016id is column 1, ea016ecfserie column 8 and the first custom field column 9.
        int indice = nroIndice + 0;
        this.ea016id = resultset.getLong(indice++);
        this.ea016versao = resultset.getInteger(indice++);
        // Each foreign key becomes a lazy stub of the related entity holding only its id, so the
        // related row is fetched only when one of its properties is read.
        this.ea01 = new Ea01(resultset.getLong(indice++), true);
        this.ea016data = resultset.getDate(indice++);
        this.ab15 = new Ab15(resultset.getLong(indice++), true);
        this.ea016num = resultset.getInteger(indice++);
        this.ab80 = new Ab80(resultset.getLong(indice++), true);
        this.ea016ecfserie = resultset.getString(indice++);
        
        // Custom fields follow the eight fixed columns, in the order getCustomFields returns them.
        PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; i++) {
                setCustomFieldValue(propriedadesCustom[i].getNome(), resultset.getObject(indice++,MultiSQLType.NO_TYPED), false);
            }
        }
        
    }
    
    
    private void loadLazy(){
        try {
            // Fetches a fresh instance by this class and id, then copies its state in. The
            // not-found exception thrown below is also caught by the catch block, so every failure
            // reaches the caller as a MultitecRuntimeException with the generic message and the
            // original exception as cause.
            EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (vo == null) {
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName() + " Id: "+getValorId()+"");
            }
            this.ormDuplicarLazy(vo);
            // Clearing the flag stops further getters and setters from fetching again.
            this.isLazy=false;
            return;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
        }
    }
    
    @Override()
    public void ormDuplicarLazy(EntidadeMultitec vo) {
        // The cast requires vo to be an Ea016. Fields are assigned by reference, so afterwards
        // this instance and vo share the same Date and related entity objects.
        Ea016 obj = (Ea016) vo;
        this.ea016id = obj.ea016id;
        this.ea016versao = obj.ea016versao;
        this.ea01 = obj.ea01;
        this.ea016data = obj.ea016data;
        this.ab15 = obj.ab15;
        this.ea016num = obj.ea016num;
        this.ab80 = obj.ab80;
        this.ea016ecfserie = obj.ea016ecfserie;
        PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; i++) {
                setCustomFieldValue(propriedadesCustom[i].getNome(), obj.getCustomFieldValue(propriedadesCustom[i].getNome()), false);
            }
        }
    }
    
    @Override()
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, so with two custom fields the array has ten slots and the
        // custom values land in slots 8 and 9. The getters used here trigger loadLazy on a lazy
        // instance.
        Object valores[] = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getEa016id();
        valores[1] = this.getEa016versao();
        valores[2] = getEa01() == null ? null : getEa01().getValorId();
        // java.util.Date is converted to java.sql.Date carrying the same millisecond value.
        valores[3] = this.getEa016data() == null ? null : new java.sql.Date(this.getEa016data().getTime());
        valores[4] = getAb15() == null ? null : getAb15().getValorId();
        valores[5] = this.getEa016num();
        valores[6] = getAb80() == null ? null : getAb80().getValorId();
        valores[7] = this.getEa016ecfserie();
        PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; i++) {
                valores[8 + i] = getCustomFieldValue(propriedadesCustom[i].getNome());
            }
        }
        return valores;
    }
    
    @Override()
    public String getCampoId() {
        return "ea016id";
    }
    
    @Override()
    public Long getValorId() {
        return this.ea016id;
    }
    
    
    
    @Override
    public void ormSetValorId(Long id) {
        this.ea016id = id;
    }
    
    @Override()
    public String ormGetCampoVersao() {
        return "ea016versao";
    }
    
    /**
     * Goes through the setter, so a lazy instance is loaded first and a version change is reported
     * as slot 2.
     */
    @Override()
    public void ormSetValorVersao(int versao) {
        this.setEa016versao(versao);
    }
    
    /**
     * Reads the field without loadLazy and unboxes it, so a null version throws
     * NullPointerException. The constructor's 1 keeps it non-null unless a setter, a loaded row or
     * a copy puts null there.
     */
    @Override()
    public int ormGetValorVersao() {
        return this.ea016versao;
    }
    
    /**
     * When custom fields exist, the fixed array is combined with them by
     * criaPropriedadesAgrupadas. ormGetValores relies on the eight fixed properties coming first,
     * followed by one entry per custom field.
     */
    @Override()
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(getClass()) != null) {
            return this.criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }
    
    @Override()
    public String ormGetSequenceName() {
        return "ea_sequence";
    }
    /**
     * Column indexes need no offset for this entity, so the index comes back unchanged.
     */
    @Override()
    public int ormGetIndexId(int indice ){
        return 0 + indice;
    }
    
    
    /**
     * Each relationship links a local foreign-key column to the related entity's id column and to
     * the setter that receives the joined object. The setter is found by reflection with its
     * declared parameter type, the Base class, so renaming a setter or changing that type makes
     * getMethod fail and the whole build throw RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
        try {
            Relacionamento relacionamento;
            //Relacionamento para ea01
            relacionamento = new Relacionamento();
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ea01");
            relacionamento.setEntidadeDoParametro(new Ea01());
            relacionamento.setColunaObjeto("ea016doc");
            relacionamento.setColunaParametro("ea01id");
            relacionamento.setMetodo(this.getClass().getMethod("setEa01", new Class[]{Ea01Base.class}));
            relacionamentos.add(relacionamento);        
            //Relacionamento para ab15
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab15");
            relacionamento.setEntidadeDoParametro(new Ab15());
            relacionamento.setColunaObjeto("ea016tipo");
            relacionamento.setColunaParametro("ab15id");
            relacionamento.setMetodo(this.getClass().getMethod("setAb15", new Class[]{Ab15Base.class}));
            relacionamentos.add(relacionamento);        
            //Relacionamento para ab80
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ea016ent");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
            relacionamentos.add(relacionamento);        
            // The list is unmodifiable because it is cached in joins and handed out to callers.
            return Collections.unmodifiableList(relacionamentos);
        } catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
        }
    }
    
    @Override()
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins==null) {
            joins = this.criaRelacionamentos();
        }
        return joins;
    }
    
    /**
     * Returns null rather than an empty list, so callers see no cascade collections for this
     * entity.
     */
    @Override()
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }
    
    @Override()
    public Relacionamento ormGetRelacionamentoByName(String relacionamento) throws Exception {
        if (joins==null) {
            joins = this.criaRelacionamentos();
        }
        for (Relacionamento join:joins) {
            // Matching ignores case, so "AB15" finds the ab15 relationship; an unknown name gives
            // null.
            if (join.getJoinName().equalsIgnoreCase(relacionamento)) {
                return join;
            }
        }
        return null;
    }
    
    
    @Override()
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins==null) {
            joins = this.criaRelacionamentos();
        }
        // Builds a new list on each call holding only the relationships flagged as cascade joins,
        // leaving the cached list untouched.
        List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
        for (Relacionamento join:joins) {
            if (join.isCascadeJoin()) {
                joinsCascade.add(join);
            }
        }
        return joinsCascade;
    }
    
    /**
     * @override Executar o loadLazy do objeto antes de executar
     */
    @Override()
    public boolean equals(Object obj) {
        //carregar objeto lazy se for preciso
        if (this.isLazy()){
            loadLazy();
        }
        
        // Equality ignores the id, version, date and ecfserie and compares only the ids of ea01,
        // ab15 and ab80 plus ea016num, so two distinct rows with those four values equal are
        // equal. This instance's fields are read directly after loading, while the other side goes
        // through its getters, which load it if lazy.
        if (this == obj) return true;
        if (null == obj) return false;
        // Classes must match exactly, so an instance of any other class is never equal to this
        // one.
        if (getClass() != obj.getClass()) return false;
        final Ea016 other = (Ea016)obj;
        if (ea01 == null) {
            if (other.getEa01() != null) return false;
        } else if (other.getEa01()== null) {
            return false;
        } else if (ea01.getValorId() == null) {
            if(other.getEa01().getValorId() != null)
                return false;
        }else if (!ea01.getValorId().equals(other.getEa01().getValorId())) return false;
        
        
        if (ab15 == null) {
            if (other.getAb15() != null) return false;
        } else if (other.getAb15()== null) {
            return false;
        } else if (ab15.getValorId() == null) {
            if(other.getAb15().getValorId() != null)
                return false;
        }else if (!ab15.getValorId().equals(other.getAb15().getValorId())) return false;
        
        
        if (ea016num == null) {
            if (other.getEa016num() != null) return false;
        } else if (!ea016num.equals(other.getEa016num())) return false;
        
        
        if (ab80 == null) {
            if (other.getAb80() != null) return false;
        } else if (other.getAb80()== null) {
            return false;
        } else if (ab80.getValorId() == null) {
            if(other.getAb80().getValorId() != null)
                return false;
        }else if (!ab80.getValorId().equals(other.getAb80().getValorId())) return false;
        
        
        return true;
    }
    
    @Override()
    public int hashCode() {
        //carregar objeto lazy se for preciso
        if (this.isLazy()){
            loadLazy();
        }
        
        // Concatenates the same four values that equals compares, with empty text for null, so
        // equal objects hash alike. For ea01 id 5, no ab15, ea016num 12 and ab80 id 3 the string
        // is "5123". Ea01 id 51, num 2 and ab80 id 3 produce the same string, which costs only a
        // hash collision.
        StringBuffer hashFields = new StringBuffer("");
        hashFields.append(ea01==null || ea01.getValorId()==null ? "" : ea01.getValorId());
        hashFields.append(ab15==null || ab15.getValorId()==null ? "" : ab15.getValorId());
        hashFields.append(ea016num==null ? "" : ea016num);
        hashFields.append(ab80==null || ab80.getValorId()==null ? "" : ab80.getValorId());
        return hashFields.toString().hashCode();
    }
    
    @Override()
    public String toString() {
        //carregar objeto lazy se for preciso
        if (this.isLazy()){
            loadLazy();
        }
        
        int indice = 0;
        StringBuilder sb = new StringBuilder();
        Object valores[] = this.ormGetValores();
        // Only the eight fixed properties are printed, as name=value pairs joined by semicolons,
        // with related entities shown by id, for example ea016id=10;ea016versao=1;ea016doc=5 and
        // so on.
        for (PropriedadeVO propriedade : propriedades) {
            if (indice!=0) {
                sb.append(";");
            }
            sb.append(propriedade.getNome()).append("=").append(valores[indice]);
            indice++;
        }
        return sb.toString();
    } 

    /**
     * No validation rules are defined, so this never throws.
     */
    @Override()
    public void validar() throws ValidacaoCadastroException {
    }

    
}

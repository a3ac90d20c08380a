/*
 * Maps one row of the fb04 table to an entity, holding the four foreign-key columns as related
 * objects and the rest as plain values. Rows come in through ormQueryCreate, and their related
 * objects start as lazy stubs that carry only an id. On an instance built as lazy, the first
 * getter or setter call fetches the full record through loadLazy and copies it in. Setters report
 * changes by column position, and ormGetValores writes the state back in the same column order as
 * propriedades. Joins are built by reflection once per instance and cached in joins.
 */
package sam.vo.sfp.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab24;
import cadastro.Ab93;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab24Base;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.sfp.Fb04;

abstract public class Fb04Base extends EntidadeMultitec
{

    /**
     * Column order here is the contract shared by ormQueryCreate, ormGetValores, toString and the
     * informeAlteracao numbers, so a column inserted or moved must be changed in all of them at
     * once.
     */
    PropriedadeVO[] propriedades =  {
            new PropriedadeVO("fb04id", Types.BIGINT),
            new PropriedadeVO("fb04versao", Types.INTEGER),
            new PropriedadeVO("fb04empresa", Types.BIGINT),
            new PropriedadeVO("fb04eve", Types.BIGINT),
            new PropriedadeVO("fb04cc", Types.BIGINT),
            new PropriedadeVO("fb04tipo", Types.INTEGER),
            new PropriedadeVO("fb04lp", Types.BIGINT),
            new PropriedadeVO("fb04du", Types.VARCHAR),
            new PropriedadeVO("fb04nv", Types.INTEGER)
        };
    /**
     * Built on first use by any of the three relationship lookups, then reused for this instance.
     */
    private List<Relacionamento> joins;
    
    //Atributos de Instancia

    protected Long fb04id;
    protected Integer    fb04versao;
    /**
     * The related objects below stand for the foreign-key columns fb04empresa, fb04eve, fb04cc and
     * fb04lp, in that order.
     */
    protected Aa65 aa65;
    protected Ab93 ab93;
    protected Ab20     ab20;
    protected Integer fb04tipo;
    protected Ab24 ab24;
    protected String fb04du;
    protected Integer fb04nv;

    //Metodos de Instancia..

    public Fb04Base(Long fb04id, boolean lazy) {
        // With lazy true, only the id is set until a getter or setter first calls loadLazy.
        super(lazy);
        this.fb04id = fb04id;
        // A new instance starts at version 1, and a later lazy load overwrites it with the stored
        // version.
        this.fb04versao = 1;
    }
    

    public Long getFb04id(){
        return fb04id;
    }

    public void setFb04id(Long fb04id) {
        this.fb04id = fb04id;
    }

    public Integer getFb04versao() {
        if (isLazy()) {
            loadLazy();
        }
        return fb04versao;
    }

    public void setFb04versao(Integer fb04versao) {
        if (isLazy()) {
            loadLazy();
        }
        // A change is reported only for a record that already has an id and only when the value
        // differs. The number passed is the 1-based position in propriedades, so fb04versao at
        // index 1 reports 2.
        if (this.getValorId() != null &&  ! this.isEquals(this.fb04versao, fb04versao)) {
            informeAlteracao(2);
        }
        this.fb04versao = fb04versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    public void setAa65(Aa65Base aa65){
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&   ! this.isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }
        // The argument is typed as the base class but stored as the concrete Aa65, so any other
        // Aa65Base subtype fails this cast.
        this.aa65 =  (Aa65) aa65;
    }

    public Ab93 getAb93() {
        if (isLazy()) {
            loadLazy();
        }
        return ab93;
    }

    public void setAb93(Ab93Base ab93){
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&   ! this.isEquals(this.ab93, ab93)) {
            informeAlteracao(4);
        }
        this.ab93 =  (Ab93) ab93;
    }

    public Ab20 getAb20() {
        if (isLazy()) {
            loadLazy();
        }
        return ab20;
    }

    public void setAb20(Ab20Base ab20){
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&   ! this.isEquals(this.ab20, ab20)) {
            informeAlteracao(5);
        }
        this.ab20 =  (Ab20) ab20;
    }

    public Integer getFb04tipo() {
        if (isLazy()) {
            loadLazy();
        }
        return fb04tipo;
    }

    public void setFb04tipo(Integer fb04tipo) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&  ! this.isEquals(this.fb04tipo, fb04tipo)) {
            informeAlteracao(6);
        }
        this.fb04tipo = fb04tipo;
    }

    public Ab24 getAb24() {
        if (isLazy()) {
            loadLazy();
        }
        return ab24;
    }

    public void setAb24(Ab24Base ab24){
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&   ! this.isEquals(this.ab24, ab24)) {
            informeAlteracao(7);
        }
        this.ab24 =  (Ab24) ab24;
    }

    public String getFb04du() {
        if (isLazy()) {
            loadLazy();
        }
        return fb04du;
    }

    public void setFb04du(String fb04du) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&  ! this.isEquals(this.fb04du, fb04du)) {
            informeAlteracao(8);
        }
        this.fb04du = fb04du;
    }

    public Integer getFb04nv() {
        if (isLazy()) {
            loadLazy();
        }
        return fb04nv;
    }

    public void setFb04nv(Integer fb04nv) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null &&  ! this.isEquals(this.fb04nv, fb04nv)) {
            informeAlteracao(9);
        }
        this.fb04nv = fb04nv;
    }

    @Override
    public void ormQueryCreate(IResultSetControl resultSet, int index) throws Exception{
        this.fb04id = resultSet.getLong(index+0);
        this.fb04versao = resultSet.getInteger(index+1);
        this.aa65 = new Aa65(resultSet.getLong(index+2), true);
        this.ab93 = new Ab93(resultSet.getLong(index+3), true);
        this.ab20 = new Ab20(resultSet.getLong(index+4), true);
        this.fb04tipo = resultSet.getInteger(index+5);
        this.ab24 = new Ab24(resultSet.getLong(index+6), true);
        this.fb04du = resultSet.getString(index+7);
        this.fb04nv = resultSet.getInteger(index+8);
        
        PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
        for (int i = 0; propCustom != null && i < propCustom.length; i++) {
            // Custom fields follow the nine fixed columns, so the first one is read at index+9.
            // The false argument is passed here, in ormDuplicarLazy, when copying values that
            // already come from stored data.
            super.setCustomFieldValue(propCustom[i].getNome(), resultSet.getObject(index+9+i, MultiSQLType.NO_TYPED), false);
        }
    }

    @Override
    public void validar() throws ValidacaoCadastroException
    {


    }

    private void loadLazy()
    {
   
        EntidadeMultitec entity;
        try
        {
            // Fetches the whole record by this class and id. A missing record raises the not-found
            // exception, which the catch below wraps as the cause of the general load error.
            entity = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            if (entity == null){
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+"");
            }
            this.ormDuplicarLazy(entity);
            // Cleared only after the copy succeeds. If the load fails, the instance stays lazy and
            // the next access tries again.
            isLazy = false;
        }
        catch (Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
   
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidadeLazyLoaded){

        // The copy is shallow: related objects are shared with the loaded instance, not
        // duplicated.
        Fb04 source = (Fb04) entidadeLazyLoaded;
        this.fb04id = source.fb04id;
        this.fb04versao = source.fb04versao;
        this.aa65 = source.aa65;
        this.ab93 = source.ab93;
        this.ab20 = source.ab20;
        this.fb04tipo = source.fb04tipo;
        this.ab24 = source.ab24;
        this.fb04du = source.fb04du;
        this.fb04nv = source.fb04nv;
        
        PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
        for (int i = 0; propCustom != null && i < propCustom.length; i++) {
            super.setCustomFieldValue(propCustom[i].getNome(), source.getCustomFieldValue(propCustom[i].getNome()), false);
        }
    }

    @Override
    public Object[] ormGetValores(){
        // The array is sized from ormGetPropriedades, so it has 9 slots plus one per custom field,
        // matching the 9+i writes below.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] =  this.getFb04id();
        valores[1] =  this.getFb04versao();
        // Foreign keys are written as the related object's id, or null when there is none. The
        // getters used here load this instance first if it is lazy.
        valores[2] =  this.getAa65() == null ? null : this.getAa65().getValorId();
        valores[3] =  this.getAb93() == null ? null : this.getAb93().getValorId();
        valores[4] =  this.getAb20() == null ? null : this.getAb20().getValorId();
        valores[5] =  this.getFb04tipo();
        valores[6] =  this.getAb24() == null ? null : this.getAb24().getValorId();
        valores[7] =  this.getFb04du();
        valores[8] =  this.getFb04nv();
        PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
        for (int i = 0; propCustom != null && i < propCustom.length; i++) {
            valores[9+i] =  this.getCustomFieldValue( propCustom[i].getNome() );
        }
        return valores;
    }

    @Override
    public String getCampoId(){
        return "fb04id";
    }

    @Override
    public Long getValorId(){
        return fb04id;
    }

    @Override
    public void ormSetValorId(Long valorId){
        this.fb04id = valorId;
    }
        
    @Override
    public String ormGetCampoVersao(){
        return "fb04versao";
    }

    @Override
    public void ormSetValorVersao(int versao){
        // Goes through the setter, so a version bump on a saved record is reported as a change to
        // position 2.
        this.setFb04versao(versao);
    }

    @Override
    public int ormGetValorVersao(){
        // Reads the field directly, so unlike getFb04versao it does not trigger a lazy load first.
        return this.fb04versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades(){
        if (super.getCustomFields(this.getClass()) != null) {
            // When the class has custom fields, the fixed columns are combined with them, which
            // keeps the ormGetValores length in step.
            return this.criaPropriedadesAgrupadas(propriedades);
        } 
        return propriedades;
    }

    @Override
    public String ormGetSequenceName(){
        return "fb_sequence";
    }

    @Override
    public int ormGetIndexId(int indexBase){
        // fb04id is the first column, so the id sits at offset 0 from where this entity's columns
        // start.
        return indexBase + 0; 
    }

    private List<Relacionamento> criaRelacionamentos(){
        // Each join ties a foreign-key column of this table to the related table's id column. It
        // also names the setter that receives the joined object.
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(4);
        try{
            Relacionamento r = new Relacionamento();
        
            r = new Relacionamento();
            r.setJoinName("aa65");
            r.setEntidadeDoParametro(new Aa65());
            r.setColunaObjeto("fb04empresa");
            r.setColunaParametro("aa65id");
            // Looked up by reflection on the runtime class. A missing method surfaces as the
            // RuntimeException below.
            r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            relacionamentos.add(r);

        
            r = new Relacionamento();
            r.setJoinName("ab93");
            r.setEntidadeDoParametro(new Ab93());
            r.setColunaObjeto("fb04eve");
            r.setColunaParametro("ab93id");
            r.setMetodo(this.getClass().getMethod("setAb93", Ab93Base.class));
            relacionamentos.add(r);

        
            r = new Relacionamento();
            r.setJoinName("ab20");
            r.setEntidadeDoParametro(new Ab20());
            r.setColunaObjeto("fb04cc");
            r.setColunaParametro("ab20id");
            r.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
            relacionamentos.add(r);

        
            r = new Relacionamento();
            r.setJoinName("ab24");
            r.setEntidadeDoParametro(new Ab24());
            r.setColunaObjeto("fb04lp");
            r.setColunaParametro("ab24id");
            r.setMetodo(this.getClass().getMethod("setAb24", Ab24Base.class));
            relacionamentos.add(r);

        
            // Prende a lista de relacionamentos para nao poder manipular a lista gerada 
            return Collections.unmodifiableList(relacionamentos);
        }
        catch(Exception e){
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos(){
         if (joins == null){
            joins = this.criaRelacionamentos();
        }
        return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade(){
        // No cascaded records are supplied for this entity.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
        if (joins == null){
            joins = this.criaRelacionamentos();
        }
        for (Relacionamento join : joins) {
            // Matching ignores case, so "AA65" finds the aa65 join. An unknown name returns null
            // rather than throwing.
            if (join.getJoinName().equalsIgnoreCase(joinName)) {
                return join;
            }
        }
        return null;
    }
    
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade(){
        if (joins == null){
            joins = this.criaRelacionamentos();
        }
        // A new list is built on each call, filtered from the cached joins by their cascade flag.
        List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
        for(Relacionamento join : joins){
            if(join.isCascadeJoin()){
                joinsCascade.add(join);
            }
        }
        return joinsCascade;
    } 

    @Override
    public boolean equals(Object outro) {
        // Both sides are compared on loaded data: this one here, and the other through its
        // getters.
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this == outro){
            return true;
        }   

        if (null == outro) {
            return false;
        }   

        if (this.getClass() != outro.getClass()) { 
            return false;
        }

        Fb04 other = (Fb04) outro;
        
        // Equality covers only the ids of aa65, ab93 and ab20 plus fb04tipo. fb04id, ab24, fb04du,
        // fb04nv and the version are ignored, so two rows with different ids but the same company,
        // eve, cc and tipo count as equal.
        if (this.aa65 == null) {
            if (other.getAa65() !=  null) 
                return false;
        } else {
            if (other.getAa65() == null) 
                return false;
            // Related objects compare by id only. Two related objects that both have null ids are
            // treated as matching.
            if (this.aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null) 
                    return false;
            } else if ( ! this.aa65.getValorId().equals(other.getAa65().getValorId())){
                return false;
            }
        }
        
        if (this.ab93 == null) {
            if (other.getAb93() !=  null) 
                return false;
        } else {
            if (other.getAb93() == null) 
                return false;
            if (this.ab93.getValorId() == null) {
                if (other.getAb93().getValorId() != null) 
                    return false;
            } else if ( ! this.ab93.getValorId().equals(other.getAb93().getValorId())){
                return false;
            }
        }
        
        if (this.ab20 == null) {
            if (other.getAb20() !=  null) 
                return false;
        } else {
            if (other.getAb20() == null) 
                return false;
            if (this.ab20.getValorId() == null) {
                if (other.getAb20().getValorId() != null) 
                    return false;
            } else if ( ! this.ab20.getValorId().equals(other.getAb20().getValorId())){
                return false;
            }
        }
        
        if (this.fb04tipo == null) {
            if (other.getFb04tipo() !=  null) 
                return false;
        } else if (! this.fb04tipo.equals(other.getFb04tipo())){
            return false;
        }

        return true;
    }    
    
    @Override
    public int hashCode() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        
        // Built from the same four values that equals compares, so equal objects get equal hashes.
        // For example, ids 1, 2 and 3 with tipo 4 concatenate to "1234", and missing values add
        // nothing.
        StringBuffer hash =  new StringBuffer("");
        hash.append(this.aa65 != null && this.aa65.getValorId() != null ? (Object) this.aa65.getValorId() : "" );
        hash.append(this.ab93 != null && this.ab93.getValorId() != null ? (Object) this.ab93.getValorId() : "" );
        hash.append(this.ab20 != null && this.ab20.getValorId() != null ? (Object) this.ab20.getValorId() : "" );
        hash.append(this.fb04tipo == null ? "" : (Object) this.fb04tipo );

        return hash.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        
        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Walks only the fixed columns, so custom fields never appear in the text. Foreign keys
        // are shown by column name with the related id, as in fb04empresa=7.
        for (PropriedadeVO propriedade : propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return sb.toString();
    }   
    
}

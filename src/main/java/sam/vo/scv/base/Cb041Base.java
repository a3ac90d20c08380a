/*
 * Maps one row of a persisted record to an entity object that can be loaded lazily. A lazy
 * instance holds only its id until a getter or setter other than the id ones calls loadLazy, which
 * fetches the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Setters report a changed value to informeAlteracao once the entity has an id. ormQueryCreate
 * reads columns in the order of the propriedades array, and ormGetValores writes them back in that
 * order, with referenced entities reduced to their ids and custom fields appended. Six
 * relationships, four references and two cascaded child sets, are built once by reflection and
 * cached in joins.
 */
package sam.vo.scv.base;

import java.sql.Types;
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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;
import sam.vo.scv.Cb0412;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.base.Ea011Base;
import sam.vo.srf.base.Ea01Base;

public abstract class Cb041Base extends EntidadeMultitec {
    /**
     * Column names and SQL types in a fixed order that ormQueryCreate, ormGetValores slots 0 to 7
     * and toString all rely on; for example, cb041oc at index 2 carries the id of the cb04
     * reference, so reordering entries here breaks reading and writing alike.
     */
    PropriedadeVO[] propriedades =
    {
		new PropriedadeVO("cb041id",     Types.BIGINT),
		new PropriedadeVO("cb041versao", Types.INTEGER),
		new PropriedadeVO("cb041oc",     Types.BIGINT),
		new PropriedadeVO("cb041seq",    Types.INTEGER),
		new PropriedadeVO("cb041item",   Types.BIGINT),
		new PropriedadeVO("cb041qt",     Types.DOUBLE),
		new PropriedadeVO("cb041pc",     Types.BIGINT),
		new PropriedadeVO("cb041itempc", Types.BIGINT)
	};	private List<Relacionamento> joins;

    protected Long cb041id;
    protected Integer cb041versao;
    /**
     * Reference fields hold entity objects, not ids; ormQueryCreate fills them with lazy instances
     * that carry only the id until one of their own fields is read.
     */
    protected Cb04 cb04;
    protected Integer cb041seq;
    protected Ab50 ab50;
    protected Decimal cb041qt;
    protected Ea01 ea01;
    protected Ea011 ea011;
    /**
     * Both child sets start as EmptySet, which the code treats as "not yet loaded"; getters,
     * adders and ormGetRegistrosCascade test for that type rather than for emptiness.
     */
    protected Set<Cb0411> cb0411s;
    protected Set<Cb0412> cb0412s;

    /**
     * The version starts at 1 for a new object; the lazy flag passed to the superclass decides
     * whether later field access goes to the database first.
     */
    public Cb041Base(Long cb041id, boolean lazy){
        super(lazy);
        this.cb041id = cb041id;
        cb041versao = 1;
        cb0411s = new EmptySet<>();
        cb0412s = new EmptySet<>();
    }

    /**
     * The id getter never calls loadLazy, because a lazy instance already carries its id, so
     * reading it causes no query.
     */
    public Long getCb041id(){
        return cb041id;
    }

    public void setCb041id(Long cb041id){
        this.cb041id = cb041id;
    }

    public Integer getCb041versao(){
        if(isLazy()) loadLazy();
        return cb041versao;
    }

    public void setCb041versao(Integer cb041versao){
        if(isLazy()) loadLazy();
        // A change is reported only when the entity already has an id and the value really
        // differs; the number passed rises by one per property in propriedades order, from 2 here
        // to 8 in setEa011.
        if(getValorId() != null && !isEquals(this.cb041versao, cb041versao)){
            informeAlteracao(2);
        }
        this.cb041versao = cb041versao;
    }

    public Cb04 getCb04(){
        if(isLazy()) loadLazy();
        return cb04;
    }

    public void setCb04(Cb04Base cb04){
        if(isLazy()) loadLazy();
        if(getValorId() != null && !isEquals(this.cb04, cb04)){
            informeAlteracao(3);
        }
        // The parameter is the base type but the field is the concrete subclass, so passing any
        // other Cb04Base subclass fails here with a ClassCastException.
        this.cb04 = (Cb04) cb04;
    }

    public Integer getCb041seq(){
        if(isLazy()) loadLazy();
        return cb041seq;
    }

    public void setCb041seq(Integer cb041seq){
        if(isLazy()) loadLazy();
        if(getValorId() != null && !isEquals(this.cb041seq, cb041seq)){
            informeAlteracao(4);
        }
        this.cb041seq = cb041seq;
    }

    public Ab50 getAb50(){
        if(isLazy()) loadLazy();
        return ab50;
    }

    public void setAb50(Ab50Base ab50){
        if(isLazy()) loadLazy();
        if(getValorId() != null && !isEquals(this.ab50, ab50)){
            informeAlteracao(5);
        }
        this.ab50 = (Ab50) ab50;
    }

    public Decimal getCb041qt(){
        if(isLazy()) loadLazy();
        return cb041qt;
    }

    public void setCb041qt(Decimal cb041qt){
        if(isLazy()) loadLazy();
        if(getValorId() != null && !isEquals(this.cb041qt, cb041qt)){
            informeAlteracao(6);
        }
        this.cb041qt = cb041qt;
    }

    public Ea01 getEa01(){
        if(isLazy()) loadLazy();
        return ea01;
    }

    public void setEa01(Ea01Base ea01){
        if(isLazy()) loadLazy();
        if(getValorId() != null && !isEquals(this.ea01, ea01)){
            informeAlteracao(7);
        }
        this.ea01 = (Ea01) ea01;
    }

    public Ea011 getEa011(){
        if(isLazy()) loadLazy();
        return ea011;
    }

    public void setEa011(Ea011Base ea011){
        if(isLazy()) loadLazy();
        if(getValorId() != null && !isEquals(this.ea011, ea011)){
            informeAlteracao(8);
        }
        this.ea011 = (Ea011) ea011;
    }

    /**
     * The first call swaps the EmptySet placeholder for the set the DAO loads by matching this
     * entity against column cb0411itemoc; later calls return that same set.
     */
    public Set<Cb0411> getCb0411s(){
        if(isLazy()) loadLazy();
        if(cb0411s instanceof EmptySet){
            cb0411s = new EntidadeMultitecDAO().getSetLazy(this, "cb0411itemoc", Cb0411.class);
        }
        return cb0411s;
    }

    /**
     * Stores the set as given without loading or reporting a change; passing an EmptySet makes the
     * next getter call query the children again.
     */
    public void setCb0411s(Set<Cb0411> cb0411s){
        this.cb0411s = cb0411s;
    }

    /**
     * Invoked by reflection through the cb0411s relationship as well as directly. A null child is
     * ignored; a null set becomes an empty PersistSet. While loadLazy is running, an empty
     * PersistSet replaces the placeholder without a query; otherwise the existing children are
     * loaded first so the new one joins them instead of replacing them.
     */
    public void addToCb0411s(Cb0411 cb0411){
        if(cb0411 == null) return;
        if(isLazy()) loadLazy();
        if(cb0411s == null){
            cb0411s = new PersistSet<>(Cb0411.class); 
        }
        if(cb0411s instanceof EmptySet){
            if(inLoadLazy){
                cb0411s = new PersistSet<>(Cb0411.class); 
            }else{
                cb0411s = new EntidadeMultitecDAO().getSetLazy(this, "cb0411itemoc", Cb0411.class);
            }
        }
        // Links the child back to this parent before it enters the set.
        cb0411.setCb041(this);
        cb0411s.add(cb0411);
    }

    public Set<Cb0412> getCb0412s(){
        if(isLazy()) loadLazy();
        if(cb0412s instanceof EmptySet){
            cb0412s = new EntidadeMultitecDAO().getSetLazy(this, "cb0412itemoc", Cb0412.class);
        }
        return cb0412s;
    }

    public void setCb0412s(Set<Cb0412> cb0412s){
        this.cb0412s = cb0412s;
    }

    /**
     * Same steps as addToCb0411s for the second child set, keyed on column cb0412itemoc.
     */
    public void addToCb0412s(Cb0412 cb0412){
        if(cb0412 == null) return;
        if(isLazy()) loadLazy();
        if(cb0412s == null){
            cb0412s = new PersistSet<>(Cb0412.class); 
        }
        if(cb0412s instanceof EmptySet){
            if(inLoadLazy){
                cb0412s = new PersistSet<>(Cb0412.class); 
            }else{
                cb0412s = new EntidadeMultitecDAO().getSetLazy(this, "cb0412itemoc", Cb0412.class);
            }
        }
        cb0412.setCb041(this);
        cb0412s.add(cb0412);
    }

    /**
     * Reads one column per property, advancing indiceInicial each time; with indiceInicial 1, the
     * id is at 1, the quantity at 6, ea011 at 8 and the first custom field at 9.
     */
    @Override
    public void ormQueryCreate(IResultSetControl control, int indiceInicial) throws Exception {
        this.cb041id = control.getLong(indiceInicial++);
        this.cb041versao = control.getInteger(indiceInicial++);
        // The cb04 and ab50 references are wrapped in lazy instances with no null check, while
        // ea01 and ea011 below become null when their column is null.
        this.cb04 = new Cb04(control.getLong(indiceInicial++), true);
        this.cb041seq = control.getInteger(indiceInicial++);
        this.ab50 = new Ab50(control.getLong(indiceInicial++), true);
        this.cb041qt = control.getDecimal(indiceInicial++);
        // The same column is read twice, once for the null test and once for the id, so the index
        // is advanced only afterwards.
        this.ea01 = control.getLong(indiceInicial) == null ? null : 
            new Ea01(control.getLong(indiceInicial), true);
        indiceInicial++; 
        this.ea011 = control.getLong(indiceInicial) == null ? null : 
            new Ea011(control.getLong(indiceInicial), true);
        indiceInicial++; 
        // Custom fields follow the fixed columns in the order getCustomFields returns them; false
        // is passed as the third argument to setCustomFieldValue.
        int indiceCustom = 0;
        PropriedadeCustom[] properties = super.getCustomFields(this.getClass());
        if(properties != null)for(PropriedadeCustom prop : properties){
            setCustomFieldValue(prop.getNome(), control.getObject(indiceInicial + indiceCustom++, MultiSQLType.NO_TYPED), false);
        }
    }

    /**
     * Looks the record up by runtime class and id. Both a missing record and any other failure end
     * in a MultitecRuntimeException, and isLazy is cleared only after the copy succeeds, so a
     * failed load is retried on the next access.
     */
    private void loadLazy(){
        try{
            EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if(multitec == null){
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(multitec);
            isLazy = false;
        }catch(Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field, including both child set objects, so this instance and the loaded one
     * share the same sets afterwards.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec multitec) {
        Cb041 instancia = (Cb041) multitec;
        this.cb041id = instancia.cb041id;
        this.cb041versao = instancia.cb041versao;
        this.cb04 = instancia.cb04;
        this.cb041seq = instancia.cb041seq;
        this.ab50 = instancia.ab50;
        this.cb041qt = instancia.cb041qt;
        this.ea01 = instancia.ea01;
        this.ea011 = instancia.ea011;
        this.cb0411s = instancia.cb0411s;
        this.cb0412s = instancia.cb0412s;
        int indiceCustom = 0;
        PropriedadeCustom[] propriedadeCustom = super.getCustomFields(this.getClass());
        if(propriedadeCustom != null) {
            for(PropriedadeCustom custom : propriedadeCustom) {
                // indiceCustom walks the same array as the loop, so
                // propriedadeCustom[indiceCustom++] is always the current custom entry.
                setCustomFieldValue(custom.getNome(), instancia.getCustomFieldValue(propriedadeCustom[indiceCustom++].getNome()), false);
            }
        }
    }

    /**
     * The array is sized from ormGetPropriedades, which includes custom fields when any exist.
     * Getters are used, so a lazy instance loads before its values are read. With two custom
     * fields, the array has ten slots, and those fields go to slots 8 and 9.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getCb041id();
        valores[1] = this.getCb041versao();
        valores[2] = this.getCb04() == null ? null : this.getCb04().getValorId();
        valores[3] = this.getCb041seq();
        valores[4] = this.getAb50() == null ? null : this.getAb50().getValorId();
        valores[5] = this.getCb041qt();
        valores[6] = this.getEa01() == null ? null : this.getEa01().getValorId();
        valores[7] = this.getEa011() == null ? null : this.getEa011().getValorId();
        PropriedadeCustom[] propriedadeCustom = super.getCustomFields(this.getClass());
        if(propriedadeCustom != null) {
            for (int indice = 0; indice < propriedadeCustom.length; indice++) {
                valores[8 + indice] = this.getCustomFieldValue(propriedadeCustom[indice].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "cb041id";
    }

    @Override
    public Long getValorId() {
        return this.cb041id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.cb041id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "cb041versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a version change on an entity that has an id is reported
        // with informeAlteracao(2).
        this.setCb041versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field directly, without calling loadLazy.
        return this.cb041versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields present, the fixed eight properties are merged with them by
        // criaPropriedadesAgrupadas; otherwise the fixed array is returned as is.
        if(super.getCustomFields(this.getClass()) != null)
            return this.criaPropriedadesAgrupadas(propriedades);
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "cb_sequence";
    }

    @Override
    public int ormGetIndexId(int indice) {
        return 0 + indice;
    }

    /**
     * For the four references, colunaObjeto is this entity's column and colunaParametro is the
     * referenced entity's id column, and the setter is found by reflection. For the two child
     * sets, this id is matched against the child's column and the adder method is used. Renaming
     * any of these methods makes getMethod fail, which is wrapped in a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> joins = new ArrayList(6);
        try {
            Relacionamento join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("cb04");
            join.setEntidadeDoParametro(new Cb04());
            join.setColunaObjeto("cb041oc");
            join.setColunaParametro("cb04id");
            join.setMetodo(this.getClass().getMethod("setCb04", Cb04Base.class));
            joins.add(join);

            join = new Relacionamento();
            join.setJoinName("ab50");
            join.setEntidadeDoParametro(new Ab50());
            join.setColunaObjeto("cb041item");
            join.setColunaParametro("ab50id");
            join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
            joins.add(join);

            join = new Relacionamento();
            join.setJoinName("ea01");
            join.setEntidadeDoParametro(new Ea01());
            join.setColunaObjeto("cb041pc");
            join.setColunaParametro("ea01id");
            join.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class));
            joins.add(join);

            join = new Relacionamento();
            join.setJoinName("ea011");
            join.setEntidadeDoParametro(new Ea011());
            join.setColunaObjeto("cb041itempc");
            join.setColunaParametro("ea011id");
            join.setMetodo(this.getClass().getMethod("setEa011", Ea011Base.class));
            joins.add(join);

            join = new Relacionamento();
            join.setJoinName("cb0411s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Cb0411());
            join.setColunaObjeto("cb041id");
            join.setColunaParametro("cb0411itemoc");
            // The parameter type comes from the runtime class of the sample entity, so it has to
            // equal the declared Cb0411 parameter of addToCb0411s exactly.
            join.setMetodo(this.getClass().getMethod("addToCb0411s", join.getEntidadeDoParametro().getClass()));
            joins.add(join);

            join = new Relacionamento();
            join.setJoinName("cb0412s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Cb0412());
            join.setColunaObjeto("cb041id");
            join.setColunaParametro("cb0412itemoc");
            join.setMetodo(this.getClass().getMethod("addToCb0412s", join.getEntidadeDoParametro().getClass()));
            joins.add(join);

            // The list cannot be modified, so callers cannot change the cached relationships.
            return Collections.unmodifiableList(joins);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on first use and kept in joins, which all three relationship lookups share.
        if(this.joins == null)
            this.joins = this.criaRelacionamentos();
        return this.joins;
    }

    /**
     * Only child sets that were loaded or added to are returned; untouched EmptySet placeholders
     * are skipped, so cascading a save does not fetch children just to walk them.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> registros = new ArrayList();
        if(!(this.cb0411s instanceof EmptySet)){
            registros.add(this.cb0411s);
        }
        if(!(this.cb0412s instanceof EmptySet)){
            registros.add(this.cb0412s);
        }
        return registros;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if(this.joins == null)
            this.joins = this.criaRelacionamentos();
        for(Relacionamento join : this.joins){
            // Names are matched regardless of case; null is returned when nothing matches.
            if(join.getJoinName().equalsIgnoreCase(joinName))
                return join;
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(this.joins == null)
            this.joins = this.criaRelacionamentos();
        List<Relacionamento> joinCascades = new ArrayList();
        for(Relacionamento join : this.joins){
            if(join.isCascadeJoin()) joinCascades.add(join);
        }
        return joinCascades;
    }

    /**
     * Equality uses the cb04 id and cb041seq, not cb041id, and requires the same runtime class.
     * For example, two objects whose cb04 id is 10 and seq is 1 are equal even when their own ids
     * differ. The other object is read through getters, so it also loads if it is lazy.
     */
    @Override
    public boolean equals(Object obj) {
        if(isLazy()) loadLazy();
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Cb041 outro = (Cb041) obj;
        if (this.cb04 == null) {
            if (outro.getCb04() != null)
                return false;
        } else {
            if (outro.getCb04() == null)
                return false;
            if (this.cb04.getValorId() == null) {
                if (outro.getCb04().getValorId() != null)
                    return false;
            } else if (!this.cb04.getValorId().equals(outro.getCb04().getValorId()))
                return false;
        }
        if (this.cb041seq == null) {
            if (outro.getCb041seq() != null)
                return false;
        } else if (!this.cb041seq.equals(outro.getCb041seq()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        if(isLazy()) loadLazy();
        // Joins the cb04 id and seq as text and hashes the string, which keeps hashCode consistent
        // with equals: cb04 id 10 and seq 1 give "101".
        StringBuffer hashCode = new StringBuffer("");
		hashCode.append((this.cb04 == null? "" : this.cb04.getValorId() == null? "" : this.cb04.getValorId()));
		hashCode.append((this.cb041seq == null? "" : this.cb041seq));
        return hashCode.toString().hashCode();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public String toString() {
        // Loads first so the values printed are the stored ones rather than the empty fields of a
        // lazy instance.
        if(isLazy()) loadLazy();
        //Auxiliar utilizado para percorrer propriedades para fins de logging
        int indice = 0;
        StringBuilder log = new StringBuilder();
        Object[] valores = this.ormGetValores();
        PropriedadeVO[] propriedadeVOs = propriedades;
        // Only the fixed properties are iterated, so custom values placed at slot 8 and beyond by
        // ormGetValores are not printed.
        for(PropriedadeVO propriedade : propriedadeVOs){
            if(indice != 0){
                log.append(";");
            }
            log.append(propriedade.getNome()).append("=").append(valores[indice++]);
        }
        return log.toString();
    }
}

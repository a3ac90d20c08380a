/*
 * Base persistence entity for one record with six fixed columns (id, version, two foreign-key ids,
 * a text and an integer), any custom fields, and two child collections. An instance built with
 * lazy=true holds only its id, and the first getter, setter, equals, hashCode or toString call
 * fetches the full record through EntidadeMultitecDAO.getInstancia and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns by offset from a result set, and ormGetValores
 * returns values in the same order as the propriedades array, with custom fields after index 5.
 * Relationships are built once into a cached, unmodifiable list that maps join columns to setter
 * or add methods found by reflection.
 */
package sam.vo.sge.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga102;
import sam.vo.sge.Ga1021;
import sam.vo.sge.Ga1022;
import sam.vo.srf.Ea01;
import sam.vo.srf.base.Ea01Base;

public abstract class Ga102Base extends EntidadeMultitec {

    /**
     * Colunas persistidas da entidade e seus tipos SQL
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("ga102id", Types.BIGINT), //0
        new PropriedadeVO("ga102versao", Types.INTEGER), //1
        new PropriedadeVO("ga102carga", Types.BIGINT), //2
        new PropriedadeVO("ga102doc", Types.BIGINT), //3
        new PropriedadeVO("ga102orienta", Types.VARCHAR), //4
        new PropriedadeVO("ga102entrega", Types.INTEGER)//5
    };
    /**
     * Null until the first relationship query; criaRelacionamentos then fills it once and the same
     * list is reused afterwards.
     */
    private List<Relacionamento> joins; //Representa as classes que vinculadas a esta no relacionamento.
    protected Long ga102id;
    protected Integer ga102versao;
    protected Ga10 ga10;
    protected Ea01 ea01;
    protected String ga102orienta;
    protected Integer ga102entrega;
    /**
     * Both child sets start as an EmptySet marker meaning not loaded yet; their getters and add
     * methods test for that marker with instanceof before querying the DAO.
     */
    protected Set<Ga1022> ga1022s;
    protected Set<Ga1021> ga1021s;

    /**
     * Contrutor que inicializa a entidade.
     * @param id - Identificador do objeto
     */
    public Ga102Base(Long id, boolean lazy) {
        super(lazy);
        this.ga102id = id;
        // A newly constructed instance starts at version 1; hydration or lazy loading overwrites
        // this.
        this.ga102versao = 1;

        ga1022s = new EmptySet<Ga1022>();
        ga1021s = new EmptySet<Ga1021>();
    }

    /**
     * Retorna o valor do atributo Ga102id, necessário conforme definido no relacionamento
     * @return Objeto tipo Long
     */
    public Long getGa102id() {
        return ga102id;
    }
    /**
     * Unlike the other setters, this one neither triggers lazy loading nor reports a change.
     */
    public void setGa102id(Long ga102id) {
        
        this.ga102id = ga102id;
    }

    /**
     * Retorna o valor do atributo ga102versao
     * @return Objeto tipo Integer
     */
    public Integer getGa102versao() {
        if (this.isLazy()){
            this.loadLazy();
        }
        return ga102versao;
    }
    public void setGa102versao(Integer ga102versao) {
        if (this.isLazy()){
            this.loadLazy();
        }
        // A change is reported only when the entity already has an id and the value differs per
        // isEquals. The argument is the column's index in propriedades plus one, so version (index
        // 1) is reported as 2.
        if ((this.getValorId() != null) && (!this.isEquals(this.ga102versao, ga102versao))) {
            this.informeAlteracao(2);
        }
        this.ga102versao = ga102versao;
    }

    /**
     * Retorna o valor do atributo ga10, necessário conforme definido no relacionamento
     * @return Objeto tipo Ga10
     */
    public sam.vo.sge.Ga10 getGa10() {
        if (this.isLazy()){
            this.loadLazy();
        }
        return ga10;
    }
    /**
     * The parameter type Ga10Base must match the reflective lookup in criaRelacionamentos, or
     * getMethod there fails.
     */
    public void setGa10(Ga10Base ga10) {
        if (this.isLazy()){
            this.loadLazy();
        }
        if ((this.getValorId() != null) && (!this.isEquals(this.ga10, ga10))) {
            this.informeAlteracao(3);
        }
        // The argument is cast to Ga10, so an object that is a Ga10Base but not a Ga10 raises
        // ClassCastException here.
        this.ga10 = (Ga10) ga10;
    }

    /**
     * Retorna o valor do atributo ea01, necessário conforme definido no relacionamento
     * @return Objeto tipo Ea01
     */
    public sam.vo.srf.Ea01 getEa01() {
        if (this.isLazy()){
            this.loadLazy();
        }
        return ea01;
    }
    public void setEa01(Ea01Base ea01) {
        if (this.isLazy()){
            this.loadLazy();
        }
        if ((this.getValorId() != null) && (!this.isEquals(this.ea01, ea01))) {
            this.informeAlteracao(4);
        }
        this.ea01 = (Ea01) ea01;
    }

    /**
     * Retorna o valor do atributo ga102orienta, necessário conforme definido no relacionamento
     * @return Objeto tipo String
     */
    public String getGa102orienta() {
        if (this.isLazy()){
            this.loadLazy();
        }
        return ga102orienta;
    }
    public void setGa102orienta(String ga102orienta) {
        if (this.isLazy()){
            this.loadLazy();
        }
        if ((this.getValorId() != null) && (!this.isEquals(this.ga102orienta, ga102orienta))) {
            this.informeAlteracao(5);
        }
        this.ga102orienta = ga102orienta;
    }

    /**
     * Retorna o valor do atributo ga102entrega
     * @return Objeto tipo Integer
     */
    public Integer getGa102entrega() {
        if (this.isLazy()){
            this.loadLazy();
        }
        return ga102entrega;
    }
    public void setGa102entrega(Integer ga102entrega) {
        if (this.isLazy()){
            this.loadLazy();
        }
        if ((this.getValorId() != null) && (!this.isEquals(this.ga102entrega, ga102entrega))) {
            this.informeAlteracao(6);
        }
        this.ga102entrega = ga102entrega;
    }

    /**
     * Método que retorna a lista de ga1022
     * @return 
     */
    public Set<Ga1022> getGa1022s() {
        if (this.isLazy()){
            this.loadLazy();
        }
        // The first call swaps the EmptySet marker for a set loaded from the DAO, matched on the
        // ga1022docum column; later calls return that same set without querying again.
        if(this.ga1022s instanceof EmptySet){
            this.ga1022s = new EntidadeMultitecDAO().getSetLazy(this, "ga1022docum", sam.vo.sge.Ga1022.class);
        }
        return ga1022s;
    }

    /**
     * Assigns the set directly, with no lazy loading and no change report.
     */
    public void setGa1022s(Set<Ga1022> ga1022s) {
        this.ga1022s = ga1022s;
    }
    
    /**
     * Método que adiciona um novo item a lista de ga1022
     * @param ga1022 
     */
    public void addToGa1022s(Ga1022 ga1022) {
        // Null items are ignored silently.
        if(ga1022 == null){
            return;
        }
        if (isLazy()) loadLazy();
        // A set cleared to null is replaced with an empty PersistSet so the add below can proceed.
        if(this.ga1022s == null){
            this.ga1022s = new PersistSet<Ga1022>(sam.vo.sge.Ga1022.class);
        }
            
        if(this.ga1022s instanceof EmptySet){
            // While inLoadLazy is set, a fresh empty PersistSet is used instead of a DAO query;
            // otherwise existing children are loaded first so the new item joins them.
            if(inLoadLazy){
                this.ga1022s = new PersistSet<Ga1022>(sam.vo.sge.Ga1022.class);
            } else {
                this.ga1022s = new EntidadeMultitecDAO().getSetLazy(this, "ga1022docum", sam.vo.sge.Ga1022.class);
            }
        }
        // The child's back-reference is set to this parent before it is added to the set.
        ga1022.setGa102(this);
        ga1022s.add(ga1022);
    }

    /**
     * Método que retorna a lista de ga1021
     * @return 
     */
    public Set<Ga1021> getGa1021s() {
        if (this.isLazy()){
            this.loadLazy();
        }
        if(this.ga1021s instanceof EmptySet){
            this.ga1021s = new EntidadeMultitecDAO().getSetLazy(this, "ga1021docum", sam.vo.sge.Ga1021.class);
        }
        return ga1021s;
    }

    public void setGa1021s(Set<Ga1021> ga1021s) {
        this.ga1021s = ga1021s;
    }
    
    /**
     * Método que adiciona um novo item a lista de ga1021
     * @param ga1021 
     */
    public void addToGa1021s(Ga1021 ga1021) {
        if(ga1021 == null){
            return;
        }
        if (isLazy()) loadLazy();
        if(this.ga1021s == null){
            this.ga1021s = new PersistSet<Ga1021>(sam.vo.sge.Ga1021.class);
        }
            
        if(this.ga1021s instanceof EmptySet){
            if(inLoadLazy){
                this.ga1021s = new PersistSet<Ga1021>(sam.vo.sge.Ga1021.class);
            } else {
                this.ga1021s = new EntidadeMultitecDAO().getSetLazy(this, "ga1021docum", sam.vo.sge.Ga1021.class);
            }
        }
        ga1021.setGa102(this);
        ga1021s.add(ga1021);
    }

    /**
     * Utilizado na hidratação para popular o objeto com os dados conforme persistência
     * @param rs
     * @param inicio
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
         // Columns are read at offsets from inicio in propriedades order; with inicio 3, the id
         // comes from column 3 and the Ga10 id from column 5.
         this.ga102id = rs.getLong(inicio + 0);
         this.ga102versao = rs.getInteger(inicio + 1);
         // Related entities are created as lazy stubs holding only their id, so they stay unloaded
         // until one of their own accessors is used.
         this.ga10 = new Ga10(rs.getLong((inicio + 2)), true);
         this.ea01 = new Ea01(rs.getLong((inicio + 3)), true);
         this.ga102orienta = rs.getString(inicio + 4);
         this.ga102entrega = rs.getInteger(inicio + 5);

        //Carrega os campos customizados a esta entidade
        final PropriedadeCustom[] ormCustomProperties = super.getCustomFields(getClass());

        if (ormCustomProperties != null) {
            // Custom field i is read at inicio + 6 + i; with inicio 1 and two custom fields they
            // come from columns 7 and 8.
            for (int indice = 0; indice < ormCustomProperties.length; indice++) {
                //Os campos customizados vêm após as colunas fixas, lidos sem tipo definido
                this.setCustomFieldValue(ormCustomProperties[indice].getNome(), rs.getObject((inicio + 6) + indice, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Método responsável por carregar todo o Objeto a partir do Lazy utilizando o método getInstancia do DAO. 
     * Utilizado nos getters e setters enquanto o objeto estiver lazy.
     */
    private void loadLazy() {
        try {
            // Fetches a full instance by this object's id; a missing record is turned into an
            // exception below.
            EntidadeMultitec emLazy = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
            if (emLazy == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            // isLazy is cleared only after the copy succeeds, so a failed load leaves the object
            // lazy and the next access tries again.
            this.ormDuplicarLazy(emLazy);
            this.isLazy = false;
        } catch (Exception mex){
            // Every failure, including the not-found exception thrown above, is wrapped in a new
            // MultitecRuntimeException with a generic message and the original as its cause.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", mex);
        }
    }

    /**
     * Método usado para carregar todo o objeto ao obter uma instancia dele apenas com a ID.
     * @param em (EntidadeMultitec)
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec em) {
        // The argument must be a Ga102, or the cast throws ClassCastException.
        Ga102 obj = ((Ga102) em);
         this.ga102id = obj.ga102id;
         this.ga102versao = obj.ga102versao;
         this.ga10 = obj.ga10;
         this.ea01 = obj.ea01;
         this.ga102orienta = obj.ga102orienta;
         this.ga102entrega = obj.ga102entrega;
         // The child set references are assigned from the loaded instance, not rebuilt, so both
         // objects refer to the same set objects.
         this.ga1022s = obj.ga1022s;
         this.ga1021s = obj.ga1021s;

        PropriedadeCustom[] ormCustomProperties = super.getCustomFields(getClass());
        if (ormCustomProperties != null) {
            for (int indice = 0; indice < ormCustomProperties.length; indice++) {
                // Custom values are copied by name, with false passed as the third argument as in
                // ormQueryCreate.
                setCustomFieldValue(ormCustomProperties[indice].getNome(), obj.getCustomFieldValue(ormCustomProperties[indice].getNome()), false);
            }
        }
    }

    /**
     * Método responsável por retornar um vetor de objetos com os valores na ordem das propriedades.
     * @return Object[] - Array de objetos com os respectivos valores em relação às propriedades
     */
    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, which includes custom fields when any exist, so the slots
        // from index 6 onward are available for them.
        final Object v[] = new Object[ormGetPropriedades().length];
         v[0] = getGa102id();
         v[1] = getGa102versao();
         // Related entities are stored by id only; a null reference gives a null value for that
         // column.
         v[2] = getGa10() == null?null:getGa10().getValorId();
         v[3] = getEa01() == null?null:getEa01().getValorId();
         v[4] = getGa102orienta();
         v[5] = getGa102entrega();
         PropriedadeCustom[] ormCustomProperties = super.getCustomFields(getClass());
        if (ormCustomProperties != null) {
            for (int indice = 0; indice < ormCustomProperties.length; indice++) {
                v[6 + indice] = getCustomFieldValue(ormCustomProperties[indice].getNome());
            }
        }
        return v;
    }

    @Override
    public String getCampoId() {
        return "ga102id";
    }

    @Override
    public Long getValorId() {
        return ga102id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ga102id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ga102versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the public setter, so it can trigger lazy loading and report change index
        // 2.
        this.setGa102versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the field, so ga102versao must not be null here or a NullPointerException is
        // thrown.
        return this.ga102versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields, a combined array from criaPropriedadesAgrupadas is returned; without
        // them, the fixed propriedades array itself.
        if (super.getCustomFields(getClass()) != null) {
            return super.criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ga_sequence";
    }

    @Override
    public int ormGetIndexId(int inicio) {
        // The id is the first column of this entity's block in a result set.
        return 0 + inicio;
    }

    /**
     * Responsável por criar os relacionamentos e a inicialização da lista. 
     * @return java.util.List - Lista de relacionamentos
     */
    private List<Relacionamento> criaRelacionamentos() {
        // The capacity of four matches the four relationships added below.
        List<Relacionamento> lista = new ArrayList<Relacionamento>(4);

        try {
            @SuppressWarnings("unused")
            Relacionamento j = new Relacionamento();
            j = new Relacionamento();
            j.setJoinName("ga10");
            j.setEntidadeDoParametro(new Ga10());
            // colunaObjeto names this entity's column and colunaParametro the other entity's, so
            // ga102carga is matched to ga10id.
            j.setColunaObjeto("ga102carga");
            j.setColunaParametro("ga10id");
            j.setMetodo(this.getClass().getMethod("setGa10", new Class[]{Ga10Base.class}));
            lista.add(j);

            j = new Relacionamento();
            j.setJoinName("ea01");
            j.setEntidadeDoParametro(new Ea01());
            j.setColunaObjeto("ga102doc");
            j.setColunaParametro("ea01id");
            j.setMetodo(this.getClass().getMethod("setEa01", new Class[]{Ea01Base.class}));
            lista.add(j);

            j = new Relacionamento();
            j.setJoinName("ga1022s");
            // Only the two child collections are cascade joins; ga10 and ea01 are plain
            // references.
            j.setCascadeJoin(true);
            j.setEntidadeDoParametro(new Ga1022());
            j.setColunaObjeto("ga102id");
            j.setColunaParametro("ga1022docum");
            // The add method is looked up using the runtime class of the sample Ga1022 instance as
            // its parameter type.
            j.setMetodo(this.getClass().getMethod("addToGa1022s", new Class[]{j.getEntidadeDoParametro().getClass()}));
            lista.add(j);

            j = new Relacionamento();
            j.setJoinName("ga1021s");
            j.setCascadeJoin(true);
            j.setEntidadeDoParametro(new Ga1021());
            j.setColunaObjeto("ga102id");
            j.setColunaParametro("ga1021docum");
            j.setMetodo(this.getClass().getMethod("addToGa1021s", new Class[]{j.getEntidadeDoParametro().getClass()}));
            lista.add(j);

            return Collections.unmodifiableList(lista);
        } catch (Exception ex) {
            // Any reflection failure, such as a method not found, is rethrown as an unchecked
            // RuntimeException.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
    }

    /**
     * Lista todos os relacionamentos.
     * @return lista fechada (unmodifiableList) de relacionamento.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // The list is built on first use and cached; it cannot be modified afterwards.
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }

    /**
     * Cria uma coleção com todos os sets já carregados até o momento (ignora os que ainda estão vazios/lazy).
     * @return Lista de coleções com o valor.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> entidades = new ArrayList<Collection>();

        // Only sets that have been loaded are returned, so children never fetched are left out of
        // cascade processing.
        if (!(this.ga1022s instanceof EmptySet)) {
            entidades.add(this.ga1022s);
        }
        if (!(this.ga1021s instanceof EmptySet)) {
            entidades.add(this.ga1021s);
        }
        return entidades;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }

        for (Relacionamento r : this.joins) {
            // Join names match case-insensitively; null is returned when none matches.
            if (r.getJoinName().equalsIgnoreCase(joinName)) {
                return r;
            }
        }

        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }

        // A new list is built on each call, holding only the ga1022s and ga1021s relationships.
        List<Relacionamento> relacionamentosCascade = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : this.joins) {
            if (relacionamento.isCascadeJoin()) {
                relacionamentosCascade.add(relacionamento);
            }
        }

        return relacionamentosCascade;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores this entity's own id and compares only the Ga10 and Ea01 ids, so two
        // records both pointing to Ga10 id 7 and Ea01 id 9 are equal. Calling the getters on other
        // can also lazy-load it.
        if (this.isLazy()){
            this.loadLazy();
        }

        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final sam.vo.sge.Ga102 other = (sam.vo.sge.Ga102) obj;
        // Equal here means both references are null, or both ids are null, or both ids are equal.
        if (this.ga10 == null) {
            if (other.getGa10() != null) {
                return false;
            }
        } else if (other.getGa10() == null) {
            return false;
        } else if (this.ga10.getValorId() == null) {
            if (other.getGa10().getValorId() != null) {
                return false;
            }
        } else if (!this.ga10.getValorId().equals(other.getGa10().getValorId())) {
            return false;
        }
        if (this.ea01 == null) {
            if (other.getEa01() != null) {
                return false;
            }
        } else if (other.getEa01() == null) {
            return false;
        } else if (this.ea01.getValorId() == null) {
            if (other.getEa01().getValorId() != null) {
                return false;
            }
        } else if (!this.ea01.getValorId().equals(other.getEa01().getValorId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy()){
            this.loadLazy();
        }

        // Hashes the concatenated Ga10 and Ea01 ids, the same fields equals compares; ids 12 and 3
        // give "123", which is also what ids 1 and 23 give.
        StringBuffer strHash = new StringBuffer("");

        strHash.append((this.ga10 != null && ga10.getValorId() != null) ? ga10.getValorId() : "");
        strHash.append((this.ea01 != null && ea01.getValorId() != null) ? ea01.getValorId() : "");

        return strHash.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()){
            this.loadLazy();
        }

        int contador = 0;
        final StringBuilder sb = new StringBuilder();
        final Object[] valores = this.ormGetValores();
        // Only the six fixed columns are printed, so custom fields are left out; output looks like
        // ga102id=5;ga102versao=1;ga102carga=12;...
        for (PropriedadeVO propriedade : this.propriedades) {
            if (contador != 0) {
                sb.append(";");
            }
            sb.append(propriedade.getNome()).append("=").append((valores[contador]));
            contador++;
        }
        return sb.toString();
    }

    /**
     * No checks are made here; validar always returns normally.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}

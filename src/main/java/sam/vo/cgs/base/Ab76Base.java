/*
 * Maps one row of the ab76 table onto a lazily loaded entity for the framework's EntidadeMultitec
 * persistence layer, including its related ab761 child rows. Field order in propriedades is shared
 * by ormQueryCreate, ormGetValores and toString, and custom fields always follow the twelve base
 * columns. A record built as lazy holds only its id; the first call to any getter, setter, equals,
 * hashCode or toString runs loadLazy, which fetches a full copy by id and copies it in through
 * ormDuplicarLazy. Setters report changes to the base class only once an id exists. Relationships
 * are described once in criaRelacionamentos and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab50;
import cadastro.Ab76;
import cadastro.Ab761;

public abstract class Ab76Base extends EntidadeMultitec {

    /**
     * Column order here is positional: ormQueryCreate reads result-set offsets 0 to 11 and
     * ormGetValores fills indices 0 to 11 in this same sequence, so inserting or reordering an
     * entry means updating both methods and the informeAlteracao numbers in the setters.
     */
    PropriedadeVO[] propriedades = {
            new PropriedadeVO("ab76id", Types.BIGINT),
            new PropriedadeVO("ab76versao", Types.INTEGER),
            new PropriedadeVO("ab76empresa", Types.BIGINT),
            new PropriedadeVO("ab76item", Types.BIGINT),
            new PropriedadeVO("ab76formula", Types.INTEGER),
            new PropriedadeVO("ab76dtformula", Types.DATE),
            new PropriedadeVO("ab76numrev", Types.INTEGER),
            new PropriedadeVO("ab76dtrev", Types.DATE),
            new PropriedadeVO("ab76procedim", Types.VARCHAR),
            new PropriedadeVO("ab76di", Types.DATE),
            new PropriedadeVO("ab76du", Types.VARCHAR),
            new PropriedadeVO("ab76nv", Types.INTEGER)
    };
    
    /**
     * Built on first use by criaRelacionamentos and then reused by every relationship lookup
     * method below.
     */
    private List<Relacionamento> joins;
    protected Long ab76id;
    protected Integer ab76versao;
    protected Aa65 aa65;
    protected Ab50 ab50;
    protected Integer ab76formula;
    protected Date ab76dtformula;
    protected Integer ab76numrev;
    protected Date ab76dtrev;
    protected String ab76procedim;
    protected Date ab76di;
    protected String ab76du;
    protected Integer ab76nv;
    /**
     * Holds an EmptySet as a marker meaning the children were never loaded; getAb761s, addToAb761s
     * and ormGetRegistrosCascade all test for that marker.
     */
    protected Set<Ab761> ab761s;

    /**
     * ab76versao starts at 1 for every new instance. The EmptySet marker lets child loading wait
     * until the set is first used.
     */
    public Ab76Base(Long valorId, boolean deveCarregarLazy) {
        super(deveCarregarLazy);
        ab76id = valorId;
        ab76versao = 1;
        ab761s = new EmptySet<Ab761>();
    }

    public Long getAb76id() {
        return ab76id;
    }

    public void setAb76id(Long valor) {
        this.ab76id = valor;
    }    

    /**
    * Versão do registro
    */
    public Integer getAb76versao() {
        // Every getter calls loadLazy while the record is still lazy, so a field is never read
        // before the full row has been copied in.
        if (isLazy()) {
            loadLazy();
        }
        return ab76versao;
    }

    /**
    * Versão do registro
    * @param valor Versão do registro
    **/
    public void setAb76versao(Integer valor) {
        if (isLazy()) {
            loadLazy();
        }
        // A change is reported only when an id is present and the value actually differs, so new
        // records with a null id report nothing. The argument matches the property's 1-based
        // position in propriedades: ab76versao is second, hence 2.
        if (getValorId() != null && !isEquals(this.ab76versao, valor)) {
            informeAlteracao(2);
        }
        this.ab76versao = valor;
    }


    /**
    * Empresa
    */
    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    /**
    * Empresa
    * @param valor Empresa
    **/
    public void setAa65(Aa65Base valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65, valor)) {
            informeAlteracao(3);
        }
        // The parameter is typed Aa65Base, but the field needs an Aa65, so passing any other
        // Aa65Base subtype fails here with ClassCastException. A null value passes the cast.
        this.aa65 = (Aa65) valor;
    }


    /**
    * Item
    */
    public Ab50 getAb50() {
        if (isLazy()) {
            loadLazy();
        }
        return ab50;
    }

    /**
    * Item
    * @param valor Item
    **/
    public void setAb50(Ab50Base valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab50, valor)) {
            informeAlteracao(4);
        }
        // Same cast rule as setAa65: only an Ab50 or null can be stored.
        this.ab50 = (Ab50) valor;
    }


    /**
    * Fórmula
    */
    public Integer getAb76formula() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76formula;
    }

    /**
    * Fórmula
    * @param valor Fórmula
    **/
    public void setAb76formula(Integer valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76formula, valor)) {
            informeAlteracao(5);
        }
        this.ab76formula = valor;
    }


    /**
    * Data da fórmula
    */
    public Date getAb76dtformula() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76dtformula;
    }

    /**
    * Data da fórmula
    * @param valor Data da fórmula
    **/
    public void setAb76dtformula(Date valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76dtformula, valor)) {
            informeAlteracao(6);
        }
        this.ab76dtformula = valor;
    }


    /**
    * Nº revisão
    */
    public Integer getAb76numrev() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76numrev;
    }

    /**
    * Nº revisão
    * @param valor Nº revisão
    **/
    public void setAb76numrev(Integer valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76numrev, valor)) {
            informeAlteracao(7);
        }
        this.ab76numrev = valor;
    }


    /**
    * Data da revisão
    */
    public Date getAb76dtrev() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76dtrev;
    }

    /**
    * Data da revisão
    * @param valor Data da revisão
    **/
    public void setAb76dtrev(Date valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76dtrev, valor)) {
            informeAlteracao(8);
        }
        this.ab76dtrev = valor;
    }


    /**
    * Procedimento
    */
    public String getAb76procedim() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76procedim;
    }

    /**
    * Procedimento
    * @param valor Procedimento
    **/
    public void setAb76procedim(String valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76procedim, valor)) {
            informeAlteracao(9);
        }
        this.ab76procedim = valor;
    }


    /**
    * Data de inclusão
    */
    public Date getAb76di() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76di;
    }

    /**
    * Data de inclusão
    * @param valor Data de inclusão
    **/
    public void setAb76di(Date valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76di, valor)) {
            informeAlteracao(10);
        }
        this.ab76di = valor;
    }


    /**
    * Usuário de inclusão
    */
    public String getAb76du() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76du;
    }

    /**
    * Usuário de inclusão
    * @param valor Usuário de inclusão
    **/
    public void setAb76du(String valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76du, valor)) {
            informeAlteracao(11);
        }
        this.ab76du = valor;
    }


    /**
    * Nível
    */
    public Integer getAb76nv() {
        if (isLazy()) {
            loadLazy();
        }
        return ab76nv;
    }

    /**
    * Nível
    * @param valor Nível
    **/
    public void setAb76nv(Integer valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab76nv, valor)) {
            informeAlteracao(12);
        }
        this.ab76nv = valor;
    }
 
    /**
    * Registros filhos ligados por ab761comp; carregados sob demanda
    */
    @SuppressWarnings("all")
    public Set<Ab761> getAb761s() {
        if (isLazy()) {
            loadLazy();
        }
        // On first access the marker is replaced by a set fetched through the DAO, matching
        // children on their ab761comp column; later calls return that same set without querying
        // again.
        if (ab761s instanceof EmptySet) {
            ab761s = new EntidadeMultitecDAO().getSetLazy(this, "ab761comp", Ab761.class);
        }
        return ab761s;
    }

    /**
     * Replaces the set directly, with no lazy load and no change report, unlike the scalar
     * setters.
     */
    public void setAb761s(Set<Ab761> ab761s) {
        this.ab761s = ab761s;
    }
    
    @SuppressWarnings("all")
    public void addToAb761s(Ab761 ab761s) {
        // Null children are ignored. The parent is loaded first, so a lazy parent does not lose
        // the child when its fields are overwritten.
        if (ab761s == null) return;
        if (isLazy()) loadLazy();
        if (this.ab761s==null) {
            this.ab761s = new PersistSet<Ab761>(Ab761.class);
        }
        // While inLoadLazy is set, an empty PersistSet is used instead of querying, so filling the
        // set during loading does not start another load. Otherwise the existing children are
        // fetched first, so the new child joins them rather than replacing them.
        if (this.ab761s instanceof EmptySet) {
            if (inLoadLazy) this.ab761s = new PersistSet<Ab761>(Ab761.class);
            else this.ab761s = new EntidadeMultitecDAO().getSetLazy(this, "ab761comp", Ab761.class);
        }
        // The back-reference is set before the add, so the child already points at this parent
        // when it enters the set.
        ab761s.setAb76(this);
        this.ab761s.add(ab761s);
    }
    
    @Override
    public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {
        // Offsets are relative to indice. For example, with indice 5 the id is read at 5, ab76nv
        // at 16, and the first custom field at 17.
        ab76id = rs.getLong(indice + 0);
        ab76versao = rs.getInteger(indice + 1);
        // The related entities are created from the id in the ab76empresa and ab76item columns
        // with the flag true, instead of being read in full from this result set.
        aa65 = new Aa65(rs.getLong(indice + 2), true);
        ab50 = new Ab50(rs.getLong(indice + 3), true);
        ab76formula = rs.getInteger(indice + 4);
        ab76dtformula = rs.getDate(indice + 5);
        ab76numrev = rs.getInteger(indice + 6);
        ab76dtrev = rs.getDate(indice + 7);
        ab76procedim = rs.getString(indice + 8);
        ab76di = rs.getDate(indice + 9);
        ab76du = rs.getString(indice + 10);
        ab76nv = rs.getInteger(indice + 11);
        // Custom fields are read in the order returned by getCustomFields. Each one occupies the
        // column after the previous one, starting right after the twelve base columns.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields!=null) {
            for(int i=0;i<customFields.length;i++) {
                setCustomFieldValue(customFields[i].getNome(), rs.getObject(indice + 12 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }
    
    private void loadLazy() {
        try {
            // Fetches a fresh instance by class and id. A missing row raises the "não localizado"
            // exception inside the try, so the catch wraps it again and the caller sees "Erro ao
            // carregar registro Lazy." with the first message as the cause.
            EntidadeMultitec reg = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (reg == null) {
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+ getClass().getSimpleName()+ " Id: "+ getValorId() + "");
            }
            ormDuplicarLazy(reg);
            // The flag is cleared only after the copy succeeds. If the fetch or copy throws, the
            // record stays lazy and the next access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec registroLazy) {
        // The source must be an Ab76. The ab761s reference is assigned, not rebuilt, so both
        // instances end up holding the same set object.
        Ab76 entidadeLazy = (Ab76) registroLazy;
            this.ab76id = entidadeLazy.ab76id;
            this.ab76versao = entidadeLazy.ab76versao;
            this.aa65 = entidadeLazy.aa65;
            this.ab50 = entidadeLazy.ab50;
            this.ab76formula = entidadeLazy.ab76formula;
            this.ab76dtformula = entidadeLazy.ab76dtformula;
            this.ab76numrev = entidadeLazy.ab76numrev;
            this.ab76dtrev = entidadeLazy.ab76dtrev;
            this.ab76procedim = entidadeLazy.ab76procedim;
            this.ab76di = entidadeLazy.ab76di;
            this.ab76du = entidadeLazy.ab76du;
            this.ab76nv = entidadeLazy.ab76nv;
            this.ab761s = entidadeLazy.ab761s;
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields!=null) {
            for (int i=0;i<customFields.length;i++) {
                setCustomFieldValue(customFields[i].getNome(), entidadeLazy.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    @Override
    public String getCampoId() {
        return "ab76id";
    }

    @Override
    public Long getValorId() {
        return ab76id;
    }
    
    @Override
    public void ormSetValorId(Long id) {
        this.ab76id = id;
    }
    
    @Override
    public String ormGetCampoVersao() {
        return "ab76versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the public setter, so it can trigger a lazy load and report a change when
        // the id is set and the version differs.
        this.setAb76versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxing throws NullPointerException if ab76versao was set to null. The constructor's
        // default of 1 avoids this for new records.
        return this.ab76versao;
    }
    
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // When the class has custom fields, a grouped array is returned, and ormGetValores sizes
        // its result from that longer array.
        if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(propriedades);
        else return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }
    
    @Override
    public int ormGetIndexId(int posicao) {
        // Base columns start at offset 0, so a position maps to itself.
        return 0+posicao;
    }

    private List<Relacionamento> criaRelacionamentos() {
        // The capacity of 3 matches the three relationships added below.
        List<Relacionamento> listaParent = new ArrayList<Relacionamento>(3);

        try {
            Relacionamento join = new Relacionamento();
            
            join = new Relacionamento();
            // Links ab76empresa to aa65id. The setter is found by reflection with the exact
            // Aa65Base parameter type, so changing that signature makes getMethod throw, which
            // surfaces as the RuntimeException below.
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("ab76empresa");
            join.setColunaParametro("aa65id");
            join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            listaParent.add(join);

            join = new Relacionamento();
            join.setJoinName("ab50");
            join.setEntidadeDoParametro(new Ab50());
            join.setColunaObjeto("ab76item");
            join.setColunaParametro("ab50id");
            join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
            listaParent.add(join);

            // The only cascading relationship: children whose ab761comp equals this record's
            // ab76id. The addToAb761s method is looked up using the runtime class of the Ab761
            // instance.
            join = new Relacionamento();
            join.setJoinName("ab761s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ab761());
            join.setColunaObjeto("ab76id");
            join.setColunaParametro("ab761comp");
            join.setMetodo(this.getClass().getMethod("addToAb761s", join.getEntidadeDoParametro().getClass()));
            listaParent.add(join);
            
        } catch(Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        
        // Returned unmodifiable so callers cannot change the list cached in joins.
        return Collections.unmodifiableList(listaParent);
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins==null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> lista = new ArrayList<Collection>();
        // A set still holding the EmptySet marker was never loaded or added to, so it is left out
        // and no children are cascaded.
        if (!(ab761s instanceof EmptySet)) lista.add(ab761s);
        return lista;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins==null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : joins) {
            // Names are matched ignoring case. The method returns null when no relationship has
            // the given name.
            if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) return relacionamento;
        }
        return null;
    }
    
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins==null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) lista.add(relacionamento);
        }
        return lista;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the aa65 id, the ab50 id and ab76formula; ab76id and ab76versao are
        // ignored. This record is loaded first so its fields can be read directly, while the other
        // record is read through getters that load it as needed.
        if (isLazy()) loadLazy();
        if (this == obj) return true;
        if (null == obj) return false;
        if (getClass() != obj.getClass()) return false;        
        Ab76 outro = (Ab76) obj;
         if (this.aa65 == null) {
            if (outro.getAa65() != null) return false;
        }
        else {
            if (outro.getAa65() == null) return false;
            if (this.aa65.getValorId() == null) {
                if (outro.getAa65().getValorId() != null) return false;
            }
            else if (!this.aa65.getValorId().equals(outro.getAa65().getValorId())) return false;
        }
         if (this.ab50 == null) {
            if (outro.getAb50() != null) return false;
        }
        else {
            if (outro.getAb50() == null) return false;
            if (this.ab50.getValorId() == null) {
                if (outro.getAb50().getValorId() != null) return false;
            }
            else if (!this.ab50.getValorId().equals(outro.getAb50().getValorId())) return false;
        }
         if (this.ab76formula == null) {
            if (outro.getAb76formula() != null) return false;
        }
        else if (!this.ab76formula.equals(outro.getAb76formula())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) loadLazy();
        final StringBuffer sb  = new StringBuffer("");
        // Concatenates the same three values that equals compares, so equal records hash alike.
        // For example, ids 10 and 20 with formula 3 give "10203"; ids 1 and 020 cannot occur, but
        // other mixes can collide, and equals still tells them apart.
        sb.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
        sb.append((ab50 == null || ab50.getValorId() == null) ? "" : ab50.getValorId());
        sb.append((ab76formula == null) ? "" : ab76formula);
        return sb.toString().hashCode();
    }
    
    @Override
    public String toString() {
        if (isLazy()) loadLazy();
        int cont = 0;
        StringBuilder sb = new StringBuilder();
        // Only the twelve base properties are printed, even when valores holds custom-field values
        // after them.
        Object[] valores = this.ormGetValores();
        for (PropriedadeVO campo : propriedades) {
            if (cont != 0) sb.append(";");
            sb.append(campo.getNome()).append("=").append(valores[cont]);
            cont++;
        }
        return sb.toString();
    }

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades so the custom-field slots from index 12
        // onward fit. The getters are called, so a lazy record is loaded before its values are
        // read.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getAb76id();
        valores[1] = this.getAb76versao();
        // Related entities are stored as their ids, matching the ab76empresa and ab76item columns.
        valores[2] = (this.getAa65()==null) ? null : this.getAa65().getValorId();
        valores[3] = (this.getAb50()==null) ? null : this.getAb50().getValorId();
        valores[4] = this.getAb76formula();
        // java.util.Date values are turned into java.sql.Date with the same millisecond value; a
        // null date stays null.
        valores[5] = (this.getAb76dtformula()==null) ? null : new java.sql.Date(this.getAb76dtformula().getTime());
        valores[6] = this.getAb76numrev();
        valores[7] = (this.getAb76dtrev()==null) ? null : new java.sql.Date(this.getAb76dtrev().getTime());
        valores[8] = this.getAb76procedim();
        valores[9] = (this.getAb76di()==null) ? null : new java.sql.Date(this.getAb76di().getTime());
        valores[10] = this.getAb76du();
        valores[11] = this.getAb76nv();
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields!=null) {
            for (int i=0;i<customFields.length;i++) {
                valores[12+i] = this.getCustomFieldValue(customFields[i].getNome());
            }
        }
        return valores;
    }

}

/*
 * Maps one bc03 database row to an entity object whose eleven columns, four linked records and two
 * child sets are read and written through the EntidadeMultitec persistence contract. A record
 * built as lazy holds only its id at first, and the first getter or setter call runs loadLazy,
 * which fetches a full copy through EntidadeMultitecDAO and copies its state in through
 * ormDuplicarLazy. Setters on a record that has an id report each changed property to
 * informeAlteracao. ormGetValores turns the current state back into a column-ordered array. The
 * child sets start as EmptySet placeholders and are queried only when read or added to, while
 * relationship metadata is built once by reflection and cached in joins.
 */
package sam.vo.sce.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc031;
import sam.vo.sce.Bc032;

public abstract class Bc03Base extends EntidadeMultitec {

    /**
     * Column list in a fixed order that the rest of the class relies on: ormQueryCreate reads
     * columns at these offsets, ormGetValores fills the same indices, and toString prints them by
     * position. Each setter passes its property's one-based position here to informeAlteracao;
     * bc03lote, for example, is seventh and calls informeAlteracao(7). Reordering or inserting an
     * entry means changing all of those together.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("bc03id", Types.BIGINT),
                                     new PropriedadeVO("bc03versao", Types.INTEGER),
                                     new PropriedadeVO("bc03empresa", Types.BIGINT),
                                     new PropriedadeVO("bc03item", Types.BIGINT),
                                     new PropriedadeVO("bc03stat", Types.BIGINT),
                                     new PropriedadeVO("bc03local", Types.BIGINT),
                                     new PropriedadeVO("bc03lote", Types.VARCHAR),
                                     new PropriedadeVO("bc03serie", Types.VARCHAR),
                                     new PropriedadeVO("bc03num", Types.INTEGER),
                                     new PropriedadeVO("bc03qtdant", Types.DOUBLE),
                                     new PropriedadeVO("bc03qtdatu", Types.DOUBLE) };

    /**
     * Relationship metadata built on first use by criaRelacionamentos and then reused by the three
     * relationship lookups; it holds an unmodifiable list.
     */
    private List<Relacionamento> joins;

    // Propriedades persistentes
    protected Long bc03id;
    protected Integer bc03versao;
    /**
     * Linked records are kept as objects; ormQueryCreate fills them with lazy instances carrying
     * only the foreign key, and ormGetValores writes back just their ids.
     */
    protected Aa65 aa65;
    protected Ab50 ab50;
    protected Ab54 ab54;
    protected Ab19 ab19;
    protected String bc03lote;
    protected String bc03serie;
    protected Integer bc03num;
    protected Decimal bc03qtdant;
    protected Decimal bc03qtdatu;

    // Atributos
    protected Set<Bc031> bc031s;
    /**
     * Both child sets hold an EmptySet until first read or add; getters, adders and
     * ormGetRegistrosCascade all test for that placeholder type, so a set holding it counts as not
     * loaded.
     */
    protected Set<Bc032> bc032s;

    /**
     * Sets the id and starts the version at 1 with both child sets as placeholders; the lazy
     * argument goes to the superclass, and accessors call loadLazy whenever isLazy() is true.
     */
    public Bc03Base(Long bc03id, boolean lazy) {
        super(lazy);
        this.bc03id = bc03id;
        this.bc03versao = 1;
        this.bc031s = new EmptySet<>();
        this.bc032s = new EmptySet<>();
    }

    /**
     * Reads the id directly without loading, so a lazy record can report its key without a query.
     */
    public Long getBc03id() {
        return this.bc03id;
    }

    /**
     * Neither loads nor reports a change, unlike the other setters; loadLazy fetches by this id,
     * so changing it on a lazy record changes which row gets loaded.
     */
    public void setBc03id(Long bc03id) {
        this.bc03id = bc03id;
    }

    /**
     * Loads a lazy record first, so the value comes from the database row rather than the
     * constructor default of 1.
     */
    public Integer getBc03versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bc03versao;
    }

    /**
     * Loading first matters twice: the change check compares against the stored value, and a later
     * load would otherwise overwrite the new value. Changes are reported only once the record has
     * an id, so a record without one reports nothing.
     */
    public void setBc03versao(Integer bc03versao) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.bc03versao, bc03versao)) {
            this.informeAlteracao(2);
        }
        this.bc03versao = bc03versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa65;
    }

    /**
     * criaRelacionamentos looks this method up by name with an Aa65Base parameter, so its
     * signature must stay as is; the cast still needs the argument to be an Aa65, or a
     * ClassCastException is thrown.
     */
    public void setAa65(Aa65Base company) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.aa65, company)) {
            this.informeAlteracao(3);
        }
        this.aa65 = (Aa65) company;
    }

    public Ab50 getAb50() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab50;
    }

    public void setAb50(Ab50Base item) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab50, item)) {
            this.informeAlteracao(4);
        }
        this.ab50 = (Ab50) item;
    }

    public Ab54 getAb54() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab54;
    }

    public void setAb54(Ab54Base status) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab54, status)) {
            this.informeAlteracao(5);
        }
        this.ab54 = (Ab54) status;
    }

    public Ab19 getAb19() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19;
    }

    public void setAb19(Ab19Base location) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab19, location)) {
            this.informeAlteracao(6);
        }
        this.ab19 = (Ab19) location;
    }

    public String getBc03lote() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bc03lote;
    }

    public void setBc03lote(String bc03lote) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.bc03lote, bc03lote)) {
            this.informeAlteracao(7);
        }
        this.bc03lote = bc03lote;
    }

    public String getBc03serie() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bc03serie;
    }

    public void setBc03serie(String bc03serie) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.bc03serie, bc03serie)) {
            this.informeAlteracao(8);
        }
        this.bc03serie = bc03serie;
    }

    public Integer getBc03num() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bc03num;
    }

    public void setBc03num(Integer bc03num) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.bc03num, bc03num)) {
            this.informeAlteracao(9);
        }
        this.bc03num = bc03num;
    }

    public Decimal getBc03qtdant() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bc03qtdant;
    }

    public void setBc03qtdant(Decimal bc03qtdant) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.bc03qtdant, bc03qtdant)) {
            this.informeAlteracao(10);
        }
        this.bc03qtdant = bc03qtdant;
    }

    public Decimal getBc03qtdatu() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bc03qtdatu;
    }

    public void setBc03qtdatu(Decimal bc03qtdatu) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.bc03qtdatu, bc03qtdatu)) {
            this.informeAlteracao(11);
        }
        this.bc03qtdatu = bc03qtdatu;
    }

    /**
     * After loading, a set still holding the placeholder is replaced by the result of getSetLazy
     * with the bc031acum column, the same column the bc031s relationship pairs with bc03id; later
     * calls return that same set without querying again.
     */
    public Set<Bc031> getBc031s() {
        if (isLazy()) {
            loadLazy();
        }
        if (this.bc031s instanceof EmptySet<?>) {
            this.bc031s = new EntidadeMultitecDAO().getSetLazy(this, "bc031acum", Bc031.class);
        }
        return this.bc031s;
    }

    /**
     * Assigns without loading or reporting a change; on a record that is still lazy, the next
     * accessor's loadLazy replaces this set with the loaded copy's set.
     */
    public void setBc031s(Set<Bc031> bc031s) {
        this.bc031s = bc031s;
    }

    /**
     * A null child is ignored, and a null set is replaced by an empty PersistSet. The child's back
     * reference is set to this record before it is added.
     */
    public void addToBc031s(Bc031 bc031) {
        if (bc031 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (bc031s == null) {
            bc031s = new PersistSet<>(Bc031.class);
        }
        if (bc031s instanceof EmptySet<?>) {
            // While inLoadLazy is set, the set starts empty instead of running a query; outside
            // it, existing children are fetched first so the new bc031 joins them instead of
            // replacing them.
            if (inLoadLazy) {
                bc031s = new PersistSet<>(Bc031.class);
            } else {
                bc031s = new EntidadeMultitecDAO().getSetLazy(this, "bc031acum", Bc031.class);
            }
        }
        bc031.setBc03(this);
        bc031s.add(bc031);
    }

    /**
     * Same placeholder replacement as getBc031s, using the bc032acum column.
     */
    public Set<Bc032> getBc032s() {
        if (isLazy()) {
            loadLazy();
        }
        if (this.bc032s instanceof EmptySet<?>) {
            this.bc032s =
                new EntidadeMultitecDAO().getSetLazy(this, "bc032acum", Bc032.class);
        }
        return this.bc032s;
    }

    public void setBc032s(Set<Bc032> bc032s) {
        this.bc032s = bc032s;
    }

    /**
     * Works like addToBc031s for bc032 children, including the inLoadLazy choice between a new
     * empty set and a query.
     */
    public void addToBc032s(Bc032 bc032) {
        if (bc032 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (bc032s == null) {
            bc032s = new PersistSet<>(Bc032.class);
        }
        if (bc032s instanceof EmptySet<?>) {
            if (inLoadLazy) {
                bc032s = new PersistSet<>(Bc032.class);
            } else {
                bc032s = new EntidadeMultitecDAO().getSetLazy(this, "bc032acum", Bc032.class);
            }
        }
        bc032.setBc03(this);
        bc032s.add(bc032);
    }

    /**
     * Fills fields from a row starting at column col: eleven base columns, then one per custom
     * field. With col 1, bc03id is read from column 1, bc03qtdatu from 11 and the first custom
     * field from 12. Linked records become lazy instances holding just the read id, and no setter
     * runs, so nothing is reported as changed.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int col) throws Exception {
        this.bc03id = rs.getLong(col + 0);
        this.bc03versao = rs.getInteger(col + 1);
        this.aa65 = new Aa65(rs.getLong(col + 2), true);
        this.ab50 = new Ab50(rs.getLong(col + 3), true);
        this.ab54 = new Ab54(rs.getLong(col + 4), true);
        this.ab19 = new Ab19(rs.getLong(col + 5), true);
        this.bc03lote = rs.getString(col + 6);
        this.bc03serie = rs.getString(col + 7);
        this.bc03num = rs.getInteger(col + 8);
        this.bc03qtdant = rs.getDecimal(col + 9);
        this.bc03qtdatu = rs.getDecimal(col + 10);

        // Custom field values follow the base columns in the order getCustomFields returns them,
        // the same order ormGetValores writes them.
        PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
        if (camposCustom != null) {
            for (int i = 0; i < camposCustom.length; i++) {
                this.setCustomFieldValue(camposCustom[i].getNome(),
                                         rs.getObject(col + 11 + i, MultiSQLType.NO_TYPED),
                                         false);
            }
        }
    }

    /**
     * Carrega no objeto todas as propriedades do registro lazy.
     */
    private void loadLazy() {
        // Fetches a separate instance by this record's id and copies its state over. The not-found
        // error is thrown inside the try, so it reaches callers wrapped in the generic loading
        // exception like any DAO failure. isLazy is cleared only after the copy succeeds, so a
        // failed load leaves the record lazy and the next access tries again.
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec clone = dao.getInstancia(this.getClass(), getValorId());

            if (clone == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
                                                   + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }

            ormDuplicarLazy(clone);

            isLazy = false;

        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }

    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec clone) {
        // Copies references rather than values, so this record shares linked objects, child sets
        // and Decimal values with the clone; the cast requires a Bc03 argument. Custom fields are
        // copied by name through their getter and setter.
        Bc03 entidade = (Bc03) clone;
        this.bc03id = entidade.bc03id;
        this.bc03versao = entidade.bc03versao;
        this.aa65 = entidade.aa65;
        this.ab50 = entidade.ab50;
        this.ab54 = entidade.ab54;
        this.ab19 = entidade.ab19;
        this.bc03lote = entidade.bc03lote;
        this.bc03serie = entidade.bc03serie;
        this.bc03num = entidade.bc03num;
        this.bc03qtdant = entidade.bc03qtdant;
        this.bc03qtdatu = entidade.bc03qtdatu;
        this.bc031s = entidade.bc031s;
        this.bc032s = entidade.bc032s;

        PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
        if (camposCustom != null) {
            for (int i = 0; i < camposCustom.length; i++) {
                this.setCustomFieldValue(camposCustom[i].getNome(),
                                         entidade.getCustomFieldValue(camposCustom[i].getNome()),
                                         false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The array length comes from ormGetPropriedades, so with custom fields the grouped
        // property list sets how many slots follow the eleven base values. Values come from the
        // getters, so a lazy record loads on the first of them.
        Object[] valores = new Object[ormGetPropriedades().length];

        valores[0] = getBc03id();
        valores[1] = getBc03versao();
        // Linked records are stored by id; an Ab50 with id 42, for example, puts 42 at index 3,
        // and a missing link gives null.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
        valores[3] = getAb50() == null ? null : getAb50().getValorId();
        valores[4] = getAb54() == null ? null : getAb54().getValorId();
        valores[5] = getAb19() == null ? null : getAb19().getValorId();
        valores[6] = getBc03lote();
        valores[7] = getBc03serie();
        valores[8] = getBc03num();
        valores[9] = getBc03qtdant();
        valores[10] = getBc03qtdatu();

        PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
        if (camposCustom != null) {
            for (int i = 0; i < camposCustom.length; i++) {
                valores[11 + i] = this.getCustomFieldValue(camposCustom[i].getNome());
            }
        }

        return valores;
    }

    /**
     * Names the key column whose value getValorId returns; both match the first entry of
     * propriedades.
     */
    @Override
    public String getCampoId() {
        return "bc03id";
    }

    @Override
    public Long getValorId() {
        return this.bc03id;
    }

    /**
     * Sets the key without loading or reporting a change, like setBc03id.
     */
    @Override
    public void ormSetValorId(Long id) {
        this.bc03id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "bc03versao";
    }

    /**
     * Goes through the setter, so on a record with an id the version change is reported as
     * property 2.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setBc03versao(versao);
    }

    /**
     * Reads the field directly, without loading a lazy record, and unboxes it to int.
     */
    @Override
    public int ormGetValorVersao() {
        return this.bc03versao;
    }

    /**
     * With custom fields, a grouped array is built from the base list on every call; without them
     * the base array itself is returned.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        PropriedadeVO[] props;
        PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
        if (camposCustom != null) {
            props = criaPropriedadesAgrupadas(propriedades);
        } else {
            props = propriedades;
        }
        return props;
    }

    @Override
    public String ormGetSequenceName() {
        return "bc_sequence";
    }

    /**
     * Adds the id's index 0 in propriedades to the given sequence, so the result equals the input.
     */
    @Override
    public int ormGetIndexId(int sequencia) {
        return 0 + sequencia;
    }

    /**
     * Builds six relationships. Four are single links, each pairing a bc03 column with the linked
     * record's id column and naming the setter used to attach it. Two are cascading one-to-many
     * links pairing bc03id with the child's bc031acum or bc032acum column and naming the adder.
     * Methods are looked up by reflection on the runtime class, so renaming a setter or changing
     * its parameter type makes getMethod fail, which surfaces here as a RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> joins = new ArrayList<>(6);

        try {
            Relacionamento rel = new Relacionamento();

            // Relacionamento associa objeto aa65id
            rel = new Relacionamento();
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new Aa65());
            rel.setColunaObjeto("bc03empresa");
            rel.setColunaParametro("aa65id");
            rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            joins.add(rel);

            // Relacionamento associa objeto ab50id
            rel = new Relacionamento();
            rel.setJoinName("ab50");
            rel.setEntidadeDoParametro(new Ab50());
            rel.setColunaObjeto("bc03item");
            rel.setColunaParametro("ab50id");
            rel.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
            joins.add(rel);

            // Relacionamento associa objeto ab54id
            rel = new Relacionamento();
            rel.setJoinName("ab54");
            rel.setEntidadeDoParametro(new Ab54());
            rel.setColunaObjeto("bc03stat");
            rel.setColunaParametro("ab54id");
            rel.setMetodo(getClass().getMethod("setAb54", Ab54Base.class));
            joins.add(rel);

            // Relacionamento associa objeto ab19id
            rel = new Relacionamento();
            rel.setJoinName("ab19");
            rel.setEntidadeDoParametro(new Ab19());
            rel.setColunaObjeto("bc03local");
            rel.setColunaParametro("ab19id");
            rel.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
            joins.add(rel);

            // Relacionamento 1 para muitos (>bc031s) - CASCADE
            rel = new Relacionamento();
            rel.setJoinName("bc031s");
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Bc031());
            rel.setColunaObjeto("bc03id");
            rel.setColunaParametro("bc031acum");
            // The parameter type is the runtime class of the new Bc031, which must equal the
            // declared addToBc031s parameter for getMethod to find it.
            rel.setMetodo(getClass().getMethod("addToBc031s", rel.getEntidadeDoParametro().getClass()));
            joins.add(rel);

            // Relacionamento 1 para muitos (>bc032s) - CASCADE
            rel = new Relacionamento();
            rel.setJoinName("bc032s");
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Bc032());
            rel.setColunaObjeto("bc03id");
            rel.setColunaParametro("bc032acum");
            rel.setMetodo(getClass().getMethod("addToBc032s", rel.getEntidadeDoParametro().getClass()));
            joins.add(rel);

        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }

        // Returned unmodifiable, so callers sharing the cached joins list cannot change it.
        return Collections.unmodifiableList(joins);
    }

    /**
     * Each instance builds its own list on the first call and returns the same list afterwards.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        return this.joins;
    }

    /**
     * Lists only child sets that were read or added to; sets still holding the placeholder are
     * left out, so no query runs. Fields are read directly, so an untouched lazy record yields an
     * empty list.
     */
    @Override
    public List<java.util.Collection> ormGetRegistrosCascade() {
        List<Collection> lista = new ArrayList<>();
        if (!(this.bc031s instanceof EmptySet<?>)) {
            lista.add(this.bc031s);
        }
        if (!(this.bc032s instanceof EmptySet<?>)) {
            lista.add(this.bc032s);
        }
        return lista;
    }

    /**
     * Matches names ignoring case, so BC031S finds bc031s; an unknown name gives null rather than
     * an exception.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento rel : this.joins) {
            if (rel.getJoinName().equalsIgnoreCase(joinName)) {
                return rel;
            }
        }
        return null;
    }

    /**
     * Filters the cached list down to the two cascading child links and returns a new modifiable
     * list on each call.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> rels = new ArrayList<>();
        for (Relacionamento rel : this.joins) {
            if (rel.isCascadeJoin()) {
                rels.add(rel);
            }
        }
        return rels;
    }

    /**
     * Compares business fields only: the four links by id, then lote, serie and num. Id, version,
     * the quantity fields, custom fields and child sets are ignored, so two rows with different
     * ids but the same values are equal. The exact-class check rejects subclasses, and the other
     * record's getters load it if it is lazy.
     */
    @Override
    public boolean equals(Object obj) {
        if (isLazy()) {
            loadLazy();
        }

        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Bc03 other = (Bc03) obj;
        if (this.aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } else {
            if (other.getAa65() == null)
                return false;

            // Two links with null ids count as equal, while a link present on one side only makes
            // the records differ.
            if (this.aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null)
                    return false;
            } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
                return false;
        }
        if (this.ab50 == null) {
            if (other.getAb50() != null)
                return false;
        } else {
            if (other.getAb50() == null)
                return false;

            if (this.ab50.getValorId() == null) {
                if (other.getAb50().getValorId() != null)
                    return false;
            } else if (!this.ab50.getValorId().equals(other.getAb50().getValorId()))
                return false;
        }
        if (this.ab54 == null) {
            if (other.getAb54() != null)
                return false;
        } else {
            if (other.getAb54() == null)
                return false;

            if (this.ab54.getValorId() == null) {
                if (other.getAb54().getValorId() != null)
                    return false;
            } else if (!this.ab54.getValorId().equals(other.getAb54().getValorId()))
                return false;
        }
        if (this.ab19 == null) {
            if (other.getAb19() != null)
                return false;
        } else {
            if (other.getAb19() == null)
                return false;

            if (this.ab19.getValorId() == null) {
                if (other.getAb19().getValorId() != null)
                    return false;
            } else if (!this.ab19.getValorId().equals(other.getAb19().getValorId()))
                return false;
        }
        if (this.bc03lote == null) {
            if (other.getBc03lote() != null)
                return false;
        } else if (!this.bc03lote.equals(other.getBc03lote()))
            return false;
        if (this.bc03serie == null) {
            if (other.getBc03serie() != null)
                return false;
        } else if (!this.bc03serie.equals(other.getBc03serie()))
            return false;
        if (this.bc03num == null) {
            if (other.getBc03num() != null)
                return false;
        } else if (!this.bc03num.equals(other.getBc03num()))
            return false;

        return true;
    }

    /**
     * Concatenates the same fields equals compares, in the same order, with nulls as empty text,
     * and hashes the string. Links 1, 2, 3 and 4, lote A, no serie and num 7 give the string
     * 1234A7. Keeping both field lists in step keeps equal records at equal hashes.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer hash = new StringBuffer("");

        hash.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
        hash.append(this.ab50 != null && this.ab50.getValorId() != null ? this.ab50.getValorId() : "");
        hash.append(this.ab54 != null && this.ab54.getValorId() != null ? this.ab54.getValorId() : "");
        hash.append(this.ab19 != null && this.ab19.getValorId() != null ? this.ab19.getValorId() : "");
        hash.append(this.bc03lote != null ? this.bc03lote : "");
        hash.append(this.bc03serie != null ? this.bc03serie : "");
        hash.append(this.bc03num != null ? this.bc03num : "");

        return hash.toString().hashCode();

    }

    /**
     * Prints name=value pairs joined by semicolons, walking only the eleven base entries of
     * propriedades, so custom field values are never shown. Links appear as ids, as in
     * bc03id=5;bc03versao=1;bc03empresa=3 and so on.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuilder str = new StringBuilder();
        Object[] valores = ormGetValores();

        int i = 0;
        for (PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                str.append(";");
            }
            str.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }

        return str.toString();

    }

    /**
     * Performs no checks, so every state passes validation at this level.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

}

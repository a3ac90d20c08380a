package sam.vo.scf.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.scf.Da10;
import sam.vo.scf.Da60;
import sam.vo.scf.Da601;

/**
 * Persistent class for entity stored in table "DA60"
 */
public abstract class Da60Base extends EntidadeMultitec {
    /**
     * Column names and SQL types in the exact order that ormQueryCreate reads and ormGetValores
     * writes. The three relation columns have other names than their fields: da60empresa holds
     * aa65, da60ctac holds da10 and da60user holds aa30, as criaRelacionamentos maps them.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
            new PropriedadeVO("da60id", java.sql.Types.BIGINT),
            new PropriedadeVO("da60versao",java.sql.Types.INTEGER),
            new PropriedadeVO("da60empresa",java.sql.Types.BIGINT),
            new PropriedadeVO("da60ctac",java.sql.Types.BIGINT),
            new PropriedadeVO("da60user",java.sql.Types.BIGINT),
            new PropriedadeVO("da60dta",java.sql.Types.DATE),
            new PropriedadeVO("da60hra",java.sql.Types.TIME),
            new PropriedadeVO("da60dtf",java.sql.Types.DATE),
            new PropriedadeVO("da60hrf",java.sql.Types.TIME)
    };

    /**
     * Relationship list cached per instance. It is built on the first call to any of the three
     * relationship lookups and then reused, so criaRelacionamentos runs at most once while the
     * field stays set.
     */
    private List<Relacionamento> joins;

    /**
     * Builds an instance that holds only its id. The lazy flag goes to the superclass, and every
     * accessor except the id getter and setter loads the row before touching fields. The version
     * starts at 1, and the children collection starts as an EmptySet, which marks it as not yet
     * fetched.
     */
    public Da60Base(Long da60Valorid, boolean lazy) {
        super(lazy);
        this.da60id = da60Valorid;
        da60versao = 1;
        da601s = new EmptySet<Da601>();

    }

    /**
     * Field da60id
     */
    protected Long da60id;

    /**
     * Field da60versao
     */
    protected Integer da60versao;

    /**
     * Field aa65
     */
    protected Aa65 aa65;

    /**
     * Field da10
     */
    protected Da10 da10;

    /**
     * Field aa30
     */
    protected Aa30 aa30;

    /**
     * Field da60dta
     */
    protected java.util.Date da60dta;

    /**
     * Field da60hra
     */
    protected java.sql.Time da60hra;

    /**
     * Field da60dtf
     */
    protected java.util.Date da60dtf;

    /**
     * Field da60hrf
     */
    protected java.sql.Time da60hrf;

    /**
     * Collection of Da601
     */
    protected Set<Da601> da601s;

    /**
     * Method getDa60id
     *
     * @return Long
     */

    public Long getDa60id() {
        // Reads the field without loadLazy, because the id is already known on a lazy placeholder
        // and loadLazy itself needs it to find the row.
        return this.da60id;
    }

    /**
     * Method setDa60id
     *
     * @param da60id
     */
    public void setDa60id(Long da60id) {
        // Does not load or report a change, so a lazy instance whose id is replaced here will
        // later load the row for the new id.
        this.da60id = da60id;
    }

    /**
     * Method getDa60versao
     *
     * @return Integer
     */
    public Integer getDa60versao() {
        // Fills every field from the database before the first read on a lazy placeholder; after
        // that isLazy is false and the call is skipped.
        if (isLazy())
            loadLazy();
        return this.da60versao;
    }

    /**
     * Method setDa60versao
     *
     * @param da60versao
     */
    public void setDa60versao(Integer da60versao) {
        if (isLazy())
            loadLazy();
        // A change is only reported for an entity that already has an id, and only when the value
        // differs. The numbers passed in these setters run from 2 for the version to 9 for
        // da60hrf, one above each column's index in propriedades.
        if (getValorId() != null && !isEquals(this.da60versao, da60versao)) {
            informeAlteracao(2);
        }
        this.da60versao = da60versao;
    }

    /**
     * Method getAa65
     *
     * @return Aa65
     */
    public Aa65 getAa65() {
        // May return a lazy Aa65 holding only its id, as created by ormQueryCreate; reading its
        // other fields triggers its own load.
        if (isLazy())
            loadLazy();
        return this.aa65;
    }

    /**
     * Method setAa65
     *
     * @param aa65Base
     */
    public void setAa65(Aa65Base aa65Base) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.aa65, aa65Base)) {
            informeAlteracao(3);
        }
        // The cast to Aa65 is needed because the setter accepts the base type, which is also the
        // parameter type used by the reflected setter in criaRelacionamentos.
        this.aa65 = (Aa65) aa65Base;
    }

    /**
     * Method getDa10
     *
     * @return Da10
     */
    public Da10 getDa10() {
        if (isLazy())
            loadLazy();
        return this.da10;
    }

    /**
     * Method setDa10
     *
     * @param dA10Base
     */
    public void setDa10(Da10Base dA10Base) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.da10, dA10Base)) {
            informeAlteracao(4);
        }
        this.da10 = (Da10) dA10Base;
    }

    /**
     * Method getAa30
     *
     * @return Aa30
     */
    public Aa30 getAa30() {
        if (isLazy())
            loadLazy();
        return this.aa30;
    }

    /**
     * Method setAa30
     *
     * @param aa30Base
     */
    public void setAa30(Aa30Base aa30Base) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.aa30, aa30Base)) {
            informeAlteracao(5);
        }
        this.aa30 = (Aa30) aa30Base;
    }

    /**
     * Method getDa60dta
     *
     * @return Date
     */
    public java.util.Date getDa60dta() {
        if (isLazy())
            loadLazy();
        return this.da60dta;
    }

    /**
     * Method setDa60dta
     *
     * @param da60dta
     */
    public void setDa60dta(java.util.Date da60dta) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.da60dta, da60dta)) {
            informeAlteracao(6);
        }
        this.da60dta = da60dta;
    }

    /**
     * Method getDa60hra
     *
     * @return Time
     */
    public java.sql.Time getDa60hra() {
        if (isLazy())
            loadLazy();
        return this.da60hra;
    }

    /**
     * Method setDa60hra
     *
     * @param da60hra
     */
    public void setDa60hra(java.sql.Time da60hra) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.da60hra, da60hra)) {
            informeAlteracao(7);
        }
        this.da60hra = da60hra;
    }

    /**
     * Method getDa60dtf
     *
     * @return Date
     */
    public java.util.Date getDa60dtf() {
        if (isLazy())
            loadLazy();
        return this.da60dtf;
    }

    /**
     * Method setDa60dtf
     *
     * @param da60dtf
     */
    public void setDa60dtf(java.util.Date da60dtf) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.da60dtf, da60dtf)) {
            informeAlteracao(8);
        }
        this.da60dtf = da60dtf;
    }

    /**
     * Method getDa60hrf
     *
     * @return Time
     */
    public java.sql.Time getDa60hrf() {
        if (isLazy())
            loadLazy();
        return this.da60hrf;
    }

    /**
     * Method setDa60hrf
     *
     * @param da60hrf
     */
    public void setDa60hrf(java.sql.Time da60hrf) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.da60hrf, da60hrf)) {
            informeAlteracao(9);
        }
        this.da60hrf = da60hrf;
    }

    /**
     * Method getDa601s
     *
     * @return Set<Da601>
     */
    public Set<Da601> getDa601s() {
        if (isLazy()) {
            loadLazy();
        }
        // The EmptySet placeholder is swapped on first access for the set that the DAO builds from
        // Da601 rows whose da601ctrl column points at this record, so later calls return that same
        // set without a new query.
        if (da601s instanceof EmptySet) {
            da601s = new EntidadeMultitecDAO()
                    .getSetLazy(this, "da601ctrl", Da601.class);
        }
        return this.da601s;
    }

    /**
     * Method setDa601s
     *
     * @param da601s
     */
    public void setDa601s(Set<Da601> da601s) {
        // Replaces the collection directly, with no lazy load and no change report.
        this.da601s = da601s;
    }

    /**
     * Method addToDa601s
     *
     * @param da601
     */
    public void addToDa601s(Da601 da601) {
        // A null child is ignored silently.
        if (da601 == null)
            return;
        if (isLazy()) this.loadLazy();

        // A null collection, for example after setDa601s(null), is replaced by an empty PersistSet
        // so the add below has a target.
        if (this.da601s == null)
            this.da601s = new PersistSet<Da601>(Da601.class);

        if (this.da601s instanceof EmptySet) {
            // While a lazy load is running, a fresh PersistSet is used instead of querying the
            // database again. Otherwise the existing children are fetched first, so the new one
            // joins them rather than replacing them.
            if (inLoadLazy) {
                this.da601s = new PersistSet<Da601>(Da601.class);
            } else {
                this.da601s = new EntidadeMultitecDAO().getSetLazy(
                        this, "da601ctrl", Da601.class);
            }
        }

        // Sets the back-reference before the child enters the set, so it already carries its
        // parent when added.
        da601.setDa60(this);

        this.da601s.add(da601);

    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
        // Reads columns starting at offset i in propriedades order. With i = 1, the id is at 1,
        // da60hrf is at 9 and the first custom field is at 10. Related entities are created as
        // lazy placeholders that hold only their ids.
        da60id = rs.getLong(i + 0);
        da60versao = rs.getInteger(i + 1);
        aa65 = new Aa65(rs.getLong(i + 2), true);
        da10 = new Da10(rs.getLong(i + 3), true);
        aa30 = new Aa30(rs.getLong(i + 4), true);
        da60dta = rs.getDate(i + 5);
        da60hra = rs.getTime(i + 6);
        da60dtf = rs.getDate(i + 7);
        da60hrf = rs.getTime(i + 8);
        PropriedadeCustom[] arrayCustomFields = super.getCustomFields(this.getClass());
        if (arrayCustomFields != null) {
            for (int a = 0; a < arrayCustomFields.length; a++) {
                // Custom field values follow the nine fixed columns, in the order returned by
                // getCustomFields, and are stored without reporting a change.
                Object value = rs.getObject(i + 9 + a, MultiSQLType.NO_TYPED);
                setCustomFieldValue(arrayCustomFields[a].getNome(), value, false);
            }
        }
    }

    /**
     * Method loadLazy
     *
     */
    private void loadLazy() {
        try {
            // Fetches a fully loaded copy of the same class by id and copies its state into this
            // instance.
            EntidadeMultitec other = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (other == null) {
                // The not-found exception is thrown inside the try, so the catch below wraps it in
                // a second exception with it as cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(other);
            // Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
            // the next accessor retries.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Method ormDuplicarLazy
     * @param other
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec other) {
        // The argument must be a Da60, or the cast throws ClassCastException.
        Da60 other_ = (Da60) other;
        da60id = other_.da60id;
        da60versao = other_.da60versao;
        // References are copied rather than cloned, so this instance and other share the same
        // related objects and, below, the same children set.
        aa65 = other_.aa65;
        da10 = other_.da10;
        aa30 = other_.aa30;
        da60dta = other_.da60dta;
        da60hra = other_.da60hra;
        da60dtf = other_.da60dtf;
        da60hrf = other_.da60hrf;
        da601s = other_.da601s;
        PropriedadeCustom[] arrayCustomFields = super.getCustomFields(this.getClass());
        if (arrayCustomFields != null) {
            for (int a = 0; a < arrayCustomFields.length; a++) {
                Object value = other_.getCustomFieldValue(arrayCustomFields[a].getNome());
                setCustomFieldValue(arrayCustomFields[a].getNome(), value, false);
            }
        }
    }

    /**
     * Method ormGetValores
     *
     * @return Object[]
     */
    @Override
    public Object[] ormGetValores() {
        // Sized by ormGetPropriedades, so when custom fields exist the array has room for them
        // after index 8.
        Object[] o = new Object[this.ormGetPropriedades().length];
        o[0] = getDa60id();
        // Uses getters rather than fields, so a lazy instance is loaded before its values are
        // collected.
        o[1] = getDa60versao();
        // Relations are written as the related entity's id, matching the foreign key columns in
        // propriedades.
        o[2] = getAa65() == null ? null : getAa65().getValorId();
        o[3] = getDa10() == null ? null : getDa10().getValorId();
        o[4] = getAa30() == null ? null : getAa30().getValorId();
        // Converts java.util.Date to java.sql.Date for the DATE column. Time values are already
        // java.sql.Time and pass through unchanged.
        o[5] = getDa60dta() == null ? null : new java.sql.Date(getDa60dta().getTime());
        o[6] = getDa60hra();
        o[7] = getDa60dtf() == null ? null : new java.sql.Date(getDa60dtf().getTime());
        o[8] = getDa60hrf();
        PropriedadeCustom[] arrayCustomFields = super.getCustomFields(this.getClass());
        if (arrayCustomFields != null) {
            for (int a = 0; a < arrayCustomFields.length; a++) {
                o[9 + a] = this.getCustomFieldValue(arrayCustomFields[a].getNome());
            }
        }
        return o;
    }

    /**
     * Method getCampoId
     *
     * @return String
     */
    @Override
    public String getCampoId() {
        return "da60id";
    }


    /**
     * Method validar
     *
     * @throws ValidacaoCadastroException
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Method ormGetPropriedades
     *
     * @return PropriedadeVO[]
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // The base array is returned as-is unless the class has custom fields, in which case
        // criaPropriedadesAgrupadas builds the list.
        if (super.getCustomFields(this.getClass()) != null) {
            return this.criaPropriedadesAgrupadas(this.propriedades);
        } else {
            return this.propriedades;
        }
    }

    /**
     * Method ormGetIndexId
     *
     * @param colunaId
     * @return int
     */
    @Override
    public int ormGetIndexId(int colunaId) {
        // The id column sits at offset 0, so the given column index is returned unchanged.
        return 0 + colunaId;
    }

    /**
     * Method getValorId
     *
     * @return Long
     */

    @Override
    public Long getValorId() {
        return this.da60id;
    }

    /**
     * Method ormSetValorId
     *
     * @param da60id
     */
    @Override
    public void ormSetValorId(Long da60id) {
        this.da60id = da60id;
    }

    /**
     * Method ormGetCampoVersao
     *
     * @return String
     */

    @Override
    public String ormGetCampoVersao() {
        return "da60versao";
    }

    /**
     * Method ormSetValorVersao
     *
     * @param versao
     */
    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so the instance is loaded if lazy, and a new version on a
        // persisted record is reported as change 2.
        this.setDa60versao(versao);
    }

    /**
     * Method ormGetValorVersao
     *
     * @return int
     */
    @Override
    public int ormGetValorVersao() {
        // Reads the field without loadLazy, so an unloaded placeholder returns the 1 set by the
        // constructor. The Integer is unboxed, which throws NullPointerException if it is null.
        return da60versao;
    }

    /**
     * Method ormGetSequenceName
     *
     * @return String
     */

    @Override
    public String ormGetSequenceName() {
        return "da_sequence";
    }

    /**
     * Method criaRelacionamentos
     *
     * @return List<Relacionamento>
     */
    private List<Relacionamento> criaRelacionamentos() {

        // Capacity 4 matches the four relationships added below.
        List<Relacionamento> lista = new ArrayList<Relacionamento>(4);

        try {
            Relacionamento rel = null;

            rel = new Relacionamento();

            // Relaciona Da60 para Aa65

            rel = new Relacionamento();
            // Each relationship pairs a column of this table with the key of the related table and
            // names the setter that attaches the loaded entity.
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new Aa65());
            rel.setColunaObjeto("da60empresa");
            rel.setColunaParametro("aa65id");
            rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            lista.add(rel);

            // Relaciona Da60 para Da10

            rel = new Relacionamento();
            rel.setJoinName("da10");
            rel.setEntidadeDoParametro(new Da10());
            rel.setColunaObjeto("da60ctac");
            rel.setColunaParametro("da10id");
            rel.setMetodo(getClass().getMethod("setDa10", Da10Base.class));
            lista.add(rel);

            // Relaciona Da60 para Aa30

            rel = new Relacionamento();
            rel.setJoinName("aa30");
            rel.setEntidadeDoParametro(new Aa30());
            rel.setColunaObjeto("da60user");
            rel.setColunaParametro("aa30id");
            rel.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
            lista.add(rel);

            // Relaciona Da60 para Da601

            rel = new Relacionamento();
            rel.setJoinName("da601s");
            // Only the children relationship is flagged cascade, which is the single entry
            // ormGetRelacionamentosCascade returns.
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Da601());
            rel.setColunaObjeto("da60id");
            rel.setColunaParametro("da601ctrl");
            // The method is looked up by the runtime class of new Da601(), so that class must
            // equal addToDa601s's parameter type. Otherwise getMethod throws
            // NoSuchMethodException, which the catch below wraps.
            rel.setMetodo(getClass().getMethod("addToDa601s", rel.getEntidadeDoParametro().getClass()));
            lista.add(rel);

            // Returned read-only, so callers of ormGetAllRelacionamentos cannot alter the cached
            // list.
            return Collections.unmodifiableList(lista);

        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Method ormGetAllRelacionamentos
     *
     * @return List<Relacionamento>
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = this.criaRelacionamentos();
        }
        return this.joins;
    }

    /**
     * Method ormGetRegistrosCascade
     *
     * @return List<Collection>
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> tabelas_Cascade = new ArrayList<Collection>();
        // Reads the field directly, without a lazy load. The children are handed over for cascade
        // only when they were fetched or added, not while they are still the EmptySet placeholder.
        if (!(this.da601s instanceof EmptySet)) tabelas_Cascade.add(this.da601s);
        return tabelas_Cascade;
    }

    /**
     * Method ormGetRelacionamentoByName
     *
     * @param nomeRelacionamento
     * @return Relacionamento
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {

        if (joins == null) {
            joins = this.criaRelacionamentos();
        }

        for (Relacionamento rel : joins) {
            // Matching ignores case, so "DA601S" finds the children relationship. An unknown name
            // returns null.
            if (rel.getJoinName().equalsIgnoreCase(nomeRelacionamento)) return rel;
        }

        return null;
    }

    /**
     * Method ormGetRelacionamentosCascade
     *
     * @return List<Relacionamento>
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {

        if (joins == null) {
            joins = this.criaRelacionamentos();
        }

        List<Relacionamento> cascades = new ArrayList<Relacionamento>();

        // Builds a new list on every call, so changing it does not affect the cached joins.
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                cascades.add(rel);
            }
        }
        return cascades;
    }

    /**
     * Method equals
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Loads this instance, then compares its fields directly. The other instance is read
        // through its getters, which load it if it is lazy.
        if (isLazy())
            this.loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // An exact class match is required, so an instance of a subclass is never equal to a plain
        // Da60.
        if (getClass() != obj.getClass())
            return false;

        final Da60 other = (Da60) obj;

        // Equality covers only the aa65 id, the da10 id, da60dta and da60hra. Two records with
        // different ids but the same company, account, date and time compare equal, and aa30, the
        // end date and time, and the children are ignored.
        if (aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } else if (other.getAa65() == null)
            return false;
        else if (aa65.getValorId() == null) {
            if (other.getAa65().getValorId() != null)
                return false;
        } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
            return false;

        if (da10 == null) {
            if (other.getDa10() != null)
                return false;
        } else if (other.getDa10() == null)
            return false;
        else if (da10.getValorId() == null) {
            if (other.getDa10().getValorId() != null)
                return false;
        } else if (!da10.getValorId().equals(other.getDa10().getValorId()))
            return false;

        if (da60dta == null) {
            if (other.getDa60dta() != null)
                return false;
        } else if (!da60dta.equals(other.getDa60dta()))
            return false;

        if (da60hra == null) {
            if (other.getDa60hra() != null)
                return false;
        } else if (!da60hra.equals(other.getDa60hra()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy())
            this.loadLazy();
        StringBuffer sb = new StringBuffer("");
        // Concatenates the same four fields that equals compares, so equal objects get equal
        // hashes. For example, aa65 id 5 with da10 id 12 and aa65 id 51 with da10 id 2 both begin
        // with "512".
        sb.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
        sb.append(da10 != null && da10.getValorId() != null ? da10.getValorId() : "");
        sb.append(da60dta == null ? "" : da60dta);
        sb.append(da60hra == null ? "" : da60hra);
        return sb.toString().hashCode();
    }

    /**
     * Method toString
     *
     * @return String
     */

    @Override
    public String toString() {
        if (isLazy()) this.loadLazy();

        StringBuilder s = new StringBuilder();
        int i = 0;
        Object[] valores = this.ormGetValores();
        // Walks only the nine fixed properties, so custom fields never appear. The output looks
        // like "da60id=10;da60versao=1;da60empresa=3;...", with relations shown as ids and dates
        // as java.sql.Date text.
        for (PropriedadeVO p : propriedades) {
            if (i != 0) s.append(";");
            s.append(p.getNome()).append("=").append(valores[i]);
            i++;
        }

        return s.toString();
    }

}

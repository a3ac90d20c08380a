/*
 * An ORM entity base maps one row of seven columns, plus optional custom fields, to typed fields,
 * a lazily resolved Aa65 reference and a child set of Ab841. An instance built as lazy holds only
 * its id. The first getter or setter call runs loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Setters on a persisted entity report
 * each changed column by its position. Relationship metadata is built once and cached for join and
 * cascade lookups, and equality and hashing use the Aa65 id plus ab84codigo.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab84;
import cadastro.Ab841;

public abstract class Ab84Base extends EntidadeMultitec {

    /**
     * Column order here is shared by position with ormQueryCreate (offset+0..6), ormGetValores
     * (values[0..6]), toString and the informeAlteracao indexes 2..7, and custom fields follow
     * from position 7. Reordering one without the others misaligns values.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("ab84id", Types.BIGINT),
        new PropriedadeVO("ab84versao", Types.INTEGER),
        new PropriedadeVO("ab84empresa", Types.BIGINT),
        new PropriedadeVO("ab84codigo", Types.VARCHAR),
        new PropriedadeVO("ab84comentario", Types.VARCHAR),
        new PropriedadeVO("ab84du", Types.VARCHAR),
        new PropriedadeVO("ab84nv", Types.INTEGER)};
    
    /**
     * Built on first use by criaRelacionamentos and reused by all three relationship lookups.
     */
    private List<Relacionamento> joins;
    protected Long ab84id;
    protected Integer ab84versao;
    protected Aa65 aa65;
    protected String ab84codigo;
    protected String ab84comentario;
    protected String ab84du;
    protected Integer ab84nv;
    protected Set<Ab841> ab841s;
    
    /**
     * Version starts at 1, and the children start as an EmptySet marker that getAb841s or
     * addToAb841s later replaces with a real set.
     */
    public Ab84Base(final Long ab84id, final boolean lazy) {
        super(lazy);
        this.ab84id = ab84id;
        this.ab84versao = new Integer(1);
        this.ab841s = new EmptySet();
    }
    
    public Long getAb84id() {
        return ab84id;
    }
    
    /**
     * Unlike the other setters, this one neither loads the lazy row nor reports a change.
     */
    public void setAb84id(final Long value) {
        this.ab84id = value;
    }
    
    public Integer getAb84versao() {
        if (isLazy())
            loadLazy();
        return this.ab84versao;
    }
    
    public void setAb84versao(final Integer value) {
        if (isLazy())
            loadLazy();
        // A change is reported only once an id exists, and only when isEquals finds old and new
        // differ. The argument 2 is this column's position in propriedades.
        if (getValorId() != null && !isEquals(this.ab84versao,value)) {
            informeAlteracao(2);
        }
        this.ab84versao = value;
    }
    
    public Aa65 getAa65() {
        if (isLazy())
            loadLazy();
        return this.aa65;
    }
    
    /**
     * The parameter is typed Aa65Base because criaRelacionamentos looks the method up by that
     * type, but the cast means a non-Aa65 argument throws ClassCastException.
     */
    public void setAa65(final Aa65Base value) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.aa65,value)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) value;
    }
    
    public String getAb84codigo() {
        if (isLazy())
            loadLazy();
        return this.ab84codigo;
    }
    
    public void setAb84codigo(final String value) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab84codigo,value)) {
            informeAlteracao(4);
        }
        this.ab84codigo = value;
    }
    
    public String getAb84comentario() {
        if (isLazy())
            loadLazy();
        return this.ab84comentario;
    }
    
    public void setAb84comentario(final String value) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab84comentario,value)) {
            informeAlteracao(5);
        }
        this.ab84comentario = value;
    }
    
    public String getAb84du() {
        if (isLazy())
            loadLazy();
        return this.ab84du;
    }
    
    public void setAb84du(final String value) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab84du,value)) {
            informeAlteracao(6);
        }
        this.ab84du = value;
    }
    
    public Integer getAb84nv() {
        if (isLazy())
            loadLazy();
        return this.ab84nv;
    }
    
    public void setAb84nv(final Integer value) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab84nv,value)) {
            informeAlteracao(7);
        }
        this.ab84nv = value;
    }
    
    public Set<Ab841> getAb841s() {
        if (isLazy())
            loadLazy();
        // EmptySet means the children were never fetched, so the first call swaps in a DAO-backed
        // lazy set keyed by the ab841script column, and later calls return that same set.
        if (this.ab841s instanceof EmptySet) {
            this.ab841s = new EntidadeMultitecDAO().getSetLazy(this, "ab841script", Ab841.class);
        }
        return this.ab841s;
    }
    
    public void setAb841s(final Set<Ab841> value) {
        // Replaces the whole set without loading the lazy row or reporting a change.
        this.ab841s = value;
    }
    
    public void addToAb841s(final Ab841 value) {
        if (value == null)
            return;
        if (isLazy()) loadLazy();
        if (this.ab841s == null) {
            this.ab841s = new PersistSet(Ab841.class);
        }
        if (this.ab841s instanceof EmptySet) {
            // While loadLazy is running, children are collected into a fresh PersistSet instead of
            // starting another fetch. Otherwise the stored children are loaded first so the new
            // one joins them.
            if (inLoadLazy) {
                this.ab841s = new PersistSet(Ab841.class);
            } else {
                this.ab841s = new EntidadeMultitecDAO().getSetLazy(this, "ab841script", Ab841.class);
            }
        }
        // The child is pointed back at this parent before it is added.
        value.setAb84(this);
        this.ab841s.add(value);
    }
    
    @Override
    public void ormQueryCreate(final IResultSetControl rsc, final int offset) throws Exception {
        this.ab84id = rsc.getLong(offset + 0);
        this.ab84versao = rsc.getInteger(offset + 1);
        this.aa65 = new Aa65(rsc.getLong(offset + 2), true);
        this.ab84codigo = rsc.getString(offset + 3);
        this.ab84comentario = rsc.getString(offset + 4);
        this.ab84du = rsc.getString(offset + 5);
        this.ab84nv = rsc.getInteger(offset + 6);
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(),rsc.getObject(offset + 7 + i, MultiSQLType.NO_TYPED),false);
            }
        }
    }
    
    /**
     * A missing row throws, but that exception is caught below, so every failure surfaces as the
     * generic load error with the cause attached.
     */
    private void loadLazy() {
        try {
            final EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            final EntidadeMultitec entr = dao.getInstancia(this.getClass(), getValorId());
            if (entr == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            this.ormDuplicarLazy(entr);
            // Cleared after copying so later accessors stop refetching.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }
    
    @Override
    public void ormDuplicarLazy(final EntidadeMultitec e) {
        final Ab84 ent = (Ab84) e;
        this.ab84id = ent.ab84id;
        this.ab84versao = ent.ab84versao;
        this.aa65 = ent.aa65;
        this.ab84codigo = ent.ab84codigo;
        this.ab84comentario = ent.ab84comentario;
        this.ab84du = ent.ab84du;
        this.ab84nv = ent.ab84nv;
        this.ab841s = ent.ab841s;
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(),ent.getCustomFieldValue(customFields[i].getNome()),false);
            }
        }
    }
    
    @Override
    public Object[] ormGetValores() {
        // The array is sized by ormGetPropriedades, so it has slots for custom fields when they
        // exist. Values are read through the getters, which loads a lazy entity, and the Aa65 is
        // stored as its id only.
        final Object[] values = new Object[ormGetPropriedades().length];
        values[0] = this.getAb84id();
        values[1] = this.getAb84versao();
        values[2] = (this.getAa65() == null ? null : this.getAa65().getValorId());
        values[3] = this.getAb84codigo();
        values[4] = this.getAb84comentario();
        values[5] = this.getAb84du();
        values[6] = this.getAb84nv();
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                values[7+i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return values;
    }
    
    @Override
    public String getCampoId() {
        return "ab84id";
    }
    
    @Override
    public Long getValorId() {
        return this.ab84id;
    }
    
    @Override
    public void ormSetValorId(final Long ab84id) {
        this.ab84id = ab84id;
    }
    
    @Override
    public String ormGetCampoVersao() {
        return "ab84versao";
    }
    
    @Override
    public void ormSetValorVersao(final int versao) {
        // Autoboxes the int and goes through the setter, so a version bump on a persisted entity
        // is reported as column 2.
        this.setAb84versao(versao);
    }
    
    @Override
    public int ormGetValorVersao() {
        // Unboxes the field, so a version set to null throws NullPointerException here.
        return this.ab84versao;
    }
    
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields a grouped array is returned, but toString still walks only the seven
        // base entries.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }
    
    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }
    
    @Override
    public int ormGetIndexId(final int defaultIndex) {
        // The id is the first column, so its index is the default index unchanged.
        return 0+defaultIndex;
    }
    
    /**
     * Defines a join to Aa65 matching ab84empresa to aa65id and filled through setAa65, and a
     * cascade join to Ab841 matching ab84id to ab841script and filled through addToAb841s. The
     * setters are looked up reflectively on the runtime class, and a lookup failure becomes a
     * RuntimeException. The result is unmodifiable.
     */
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> jt = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento rel = new Relacionamento();
            rel = new Relacionamento();
            
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new Aa65());
            rel.setColunaObjeto("ab84empresa");
            rel.setColunaParametro("aa65id");
            rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            jt.add(rel);
            
            rel = new Relacionamento();
            rel.setJoinName("ab841s");
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Ab841());
            rel.setColunaObjeto("ab84id");
            rel.setColunaParametro("ab841script");
            rel.setMetodo(
                    this.getClass().getMethod("addToAb841s", rel.getEntidadeDoParametro().getClass())
                    );
            jt.add(rel);
            
            return Collections.unmodifiableList(jt);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Erro ao carregar lista de relacionamentos",
                    e
                    );
        }
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> lst = new ArrayList<Collection>();
        // Only a child set that was actually materialized is cascaded, so an untouched EmptySet is
        // neither loaded nor saved.
        if (!(this.ab841s instanceof EmptySet)) {
            lst.add(ab841s);
        }
        return lst;
    }
    
    @Override
    public Relacionamento ormGetRelacionamentoByName(final String nome) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        for (Relacionamento r : this.joins) {
            // Names match ignoring case, and null is returned when none match.
            if (r.getJoinName().equalsIgnoreCase(nome)) {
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
        List<Relacionamento> rets = new ArrayList<Relacionamento>();
        for (Relacionamento r : this.joins) {
            if (r.isCascadeJoin()) {
                rets.add(r);
            }
        }
        return rets;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (isLazy()) {
            this.loadLazy();
        }
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass()!=obj.getClass()) {
            return false;
        }
        final Ab84 other = (Ab84) obj;
        if (this.aa65 == null) {
            if (other.getAa65() != null) {
                return false;
            }
        } else if (other.getAa65() == null) {
            return false;
        } else if (this.aa65.getValorId() == null) {
            if (other.getAa65().getValorId() != null) {
                return false;
            }
        } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
            return false;
        }
        if (this.ab84codigo == null) {
            if (other.getAb84codigo() != null) {
                return false;
            }
        } else if (!this.ab84codigo.equals(other.getAb84codigo())) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        if (isLazy()) {
            this.loadLazy();
        }
        StringBuffer sb = new StringBuffer("");
        // Hashes the concatenated key, matching equals: Aa65 id 5 and code "A1" hash the string
        // "5A1", and two nulls hash "".
        sb.append((this.aa65 != null && this.aa65.getValorId() != null) ? this.aa65.getValorId() : "");
        sb.append((this.ab84codigo == null) ? "" : this.ab84codigo);
        return sb.toString().hashCode();
    }
    
    @Override
    public String toString() {
        if (isLazy()) {
            this.loadLazy();
        }
        // Produces name=value pairs joined by semicolons, e.g. "ab84id=1;ab84versao=1;...",
        // covering only the base columns even when custom values exist.
        int i = 0;
        StringBuilder sb = new StringBuilder();
        final Object[] valores = this.ormGetValores();
        for (final PropriedadeVO pv : this.propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(pv.getNome()).append("=").append(valores[i]);
            ++i;
        }
        return sb.toString();
    }
    
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}

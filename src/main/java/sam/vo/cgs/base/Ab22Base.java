/*
 * Maps one row to an entity with an id, a version, a reference stored in column ab22empresa, three
 * text columns and an integer, plus custom fields and a one-to-many set of Ab221 records linked
 * back through their ab221rateio column. A lazy instance holds only its id until an accessor calls
 * loadLazy, which copies in a copy fetched by id. Setters report changes by property position once
 * an id exists. The child set starts as an EmptySet marker that means not loaded. getAb221s and
 * addToAb221s replace the marker with a set from the DAO, and ormGetRegistrosCascade hands the set
 * to cascade processing only after that replacement.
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
import cadastro.Ab22;
import cadastro.Ab221;

public abstract class Ab22Base extends EntidadeMultitec {

    /**
     * Column order for ormQueryCreate, ormGetValores and toString. Each setter's informeAlteracao
     * code is its one-based position here, so ab22codigo, fourth, reports 4 and ab22nv reports 7.
     * ab22empresa holds the aa65 id.
     */
    PropriedadeVO[] propriedades = { //
            new PropriedadeVO("ab22id", Types.BIGINT), //
            new PropriedadeVO("ab22versao", Types.INTEGER), //
            new PropriedadeVO("ab22empresa", Types.BIGINT), //
            new PropriedadeVO("ab22codigo", Types.VARCHAR), //
            new PropriedadeVO("ab22descr", Types.VARCHAR), //
            new PropriedadeVO("ab22du", Types.VARCHAR), //
            new PropriedadeVO("ab22nv", Types.INTEGER), //
    };
    /**
     * Join list built on first use by criaRelacionamentos and shared by the relationship lookups.
     */
    private List<Relacionamento> joins;

    /** Chave primária no Banco de Dados. */
    protected Long ab22id;
    protected Integer ab22versao;

    /* Relacionamentos Join. */
    protected Aa65 aa65;

    /* ATRIBUTOS DA ENTIDADE. */
    protected String ab22codigo;
    protected String ab22descr;
    protected String ab22du;
    protected Integer ab22nv;

    /* Relacionamentos Cascata. */
    protected Set<Ab221> ab221s;

    /**
     * Construtor. Instancia o objeto como carregamento Lazy.
     *
     * @param id para ab22id.
     * @param isLazy Indica que o objeto deve ser carregado sob demanda.
     */
    public Ab22Base(final Long id, final boolean isLazy) {
        super(isLazy);
        this.ab22id = id;
        ab22versao = 1;
        // The marker lets getAb221s, addToAb221s and ormGetRegistrosCascade tell a set that was
        // never loaded from one that is loaded but empty.
        ab221s = new EmptySet<Ab221>();
    }

    /**
     * Gets the ab22id.
     *
     * @return ab22id do registro.
     */
    public Long getAb22id() {
        // This getter does no lazy load because loadLazy calls getValorId, which delegates here,
        // so loading here would recurse.
        return ab22id;
    }

    /**
     * Sets the ab22id.
     *
     * @param ab22id para ab22id.
     */
    public void setAb22id(final Long ab22id) {
        // This setter neither loads the record nor reports a change.
        this.ab22id = ab22id;
    }

    /**
     * Gets the ab22versao.
     *
     * @return ab22versao do registro.
     */
    public Integer getAb22versao() {
        if (isLazy())loadLazy();
        return ab22versao;
    }

    /**
     * Sets the ab22versao.
     *
     * @param ab22versao para ab22versao.
     */
    public void setAb22versao(final Integer ab22versao) {
        if (isLazy())loadLazy();
        // A change is reported only for a record with an id and a value that isEquals finds
        // different; 2 is the version's position.
        if (getValorId()!= null && !isEquals(this.ab22versao,ab22versao)) 
        	informeAlteracao(2);
        this.ab22versao = ab22versao;
    }

    /**
     * @return the aa65
     */
    public Aa65 getAa65() {
        if (isLazy())loadLazy();
        return aa65;
    }

    /**
     * @param aa65 the aa65 to set
     */
    public void setAa65(final Aa65Base aa65) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.aa65,aa65))
        	informeAlteracao(3);
    	// The cast throws ClassCastException unless the argument is an Aa65 or null.
    	this.aa65 = (Aa65) aa65;
    }

    /**
     * @return the ab22codigo
     */
    public String getAb22codigo() {
        if (isLazy())loadLazy();
        return ab22codigo;
    }

    /**
     * @param ab22codigo the ab22codigo to set
     */
    public void setAb22codigo(final String ab22codigo) {
        if (isLazy())loadLazy();
        // The same rule applies to each text and integer setter, with codes 4 to 7 following
        // propriedades.
        if (getValorId() != null && !isEquals(this.ab22codigo,ab22codigo)) 
        	informeAlteracao(4);
    	this.ab22codigo = ab22codigo;
    }

    /**
     * @return the ab22descr
     */
    public String getAb22descr() {
        if (isLazy())loadLazy();
        return ab22descr;
    }

    /**
     * @param ab22descr the ab22descr to set
     */
    public void setAb22descr(final String ab22descr) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.ab22descr,ab22descr)) 
        	informeAlteracao(5);
    	this.ab22descr = ab22descr;
    }

    /**
     * @return the ab22du
     */
    public String getAb22du() {
        if (isLazy())loadLazy();
        return ab22du;
    }

    /**
     * @param ab22du the ab22du to set
     */
    public void setAb22du(final String ab22du) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.ab22du,ab22du)) 
        	informeAlteracao(6);
    	this.ab22du = ab22du;
    }

    /**
     * @return the ab22nv
     */
    public Integer getAb22nv() {
        if (isLazy())loadLazy();
        return ab22nv;
    }

    /**
     * @param ab22nv the ab22nv to set
     */
    public void setAb22nv(final Integer ab22nv) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.ab22nv,ab22nv)) 
        	informeAlteracao(7);
    	this.ab22nv = ab22nv;
    }

    /**
     * @return the ab221s
     */
    public Set<Ab221> getAb221s() {
    	if (isLazy())loadLazy();
        // The first call swaps the marker for the set of Ab221 rows whose ab221rateio column
        // points at this record. Later calls return that same set without querying again.
        if (ab221s instanceof EmptySet) 
            ab221s = (Set<Ab221>) new EntidadeMultitecDAO().getSetLazy(this, "ab221rateio", Ab221.class);
    	
    	return ab221s;
    }

    /**
     * setAb221s.
     *
     * @param ab221s Set<Ab221> para ab221s.
     */
    public void setAb221s(final Set<Ab221> ab221s) {
    	// Replaces the set without loading or reporting a change. Passing an EmptySet makes the
    	// next getAb221s query again.
    	this.ab221s = ab221s;
    }

    /**
     * addToAb221s.
     *
     * @param ob Ab221 para ab221s.
     */
    public void addToAb221s(final Ab221 ob) {
    	// A null child is ignored.
    	if (ob == null)return;
    	if (isLazy())loadLazy();
    	
        // A null set, which only setAb221s can leave, is replaced by a fresh empty PersistSet.
        if (this.ab221s == null)
            this.ab221s = new PersistSet<Ab221>(Ab221.class);

        if (this.ab221s instanceof EmptySet) {
            // While the inherited inLoadLazy flag is set, a fresh PersistSet is used instead of
            // querying the database. Otherwise the stored children are loaded first, so the new
            // child joins them rather than replacing them.
            if (inLoadLazy)
                this.ab221s = new PersistSet<Ab221>(Ab221.class);
            else
                this.ab221s = (Set<Ab221>) new EntidadeMultitecDAO().getSetLazy(this, "ab221rateio", Ab221.class);
        }
        // Points the child back at this record, so its ab221rateio column gets this id in its
        // ormGetValores. setAb22 reports the change only if the child already has an id.
        ob.setAb22(this);
        this.ab221s.add(ob);
    }

    @Override
    public void ormQueryCreate(final IResultSetControl rs, int index) throws Exception {
        // Values are read from the offset index in property order, and aa65 becomes a lazy stub
        // that holds only its id.
        ab22id = rs.getLong(index + 0);
        ab22versao = rs.getInteger(index + 1);
        aa65 = new Aa65(rs.getLong(index + 2), true);
        ab22codigo = rs.getString(index + 3);
        ab22descr = rs.getString(index + 4);
        ab22du = rs.getString(index + 5);
        ab22nv = rs.getInteger(index + 6);
        /* Leitura de Campos Custom. */
        final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int idx = 0; idx < customFields.length; idx++) {
                // Custom fields start after the seven base columns, at index + 7.
                setCustomFieldValue(customFields[idx].getNome(), rs.getObject(index + 7 + idx, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Carrega o objeto lazy.
     */
    private void loadLazy() {
    	EntidadeMultitec entDAO;
    	
        // isLazy is cleared only after the copy succeeds, so a failed load leaves the object lazy
        // and the next accessor retries. Failures are rethrown wrapped in a
        // MultitecRuntimeException.
        try {
            /* Carrega o objeto do Banco de Dados. */
            entDAO = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

            /* Valida a instancia carregada do Banco de Dados. */
            if (entDAO == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()
                        + " Id: " + getValorId() + "");

            /* Duplica no objeto corrente as referencias do objeto do Banco de Dados. */
            ormDuplicarLazy(entDAO);

            /* Retira a marcacao de objeto Lazy. */
            isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(final EntidadeMultitec clone) {
        final Ab22 fonte = (Ab22) clone;
        this.ab22id = fonte.ab22id;
        this.ab22versao = fonte.ab22versao;
        this.aa65 = fonte.aa65;
        this.ab22codigo = fonte.ab22codigo;
        this.ab22descr = fonte.ab22descr;
        this.ab22du = fonte.ab22du;
        this.ab22nv = fonte.ab22nv;
        // The child set is shared by reference with the loaded copy, marker included, so an
        // unloaded set stays unloaded here as well.
        this.ab221s = fonte.ab221s;

        /* Copia os dados dos atributos de extensao. */
        final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int idx = 0; idx < customFields.length; idx++) {
                setCustomFieldValue(customFields[idx].getNome(), fonte.getCustomFieldValue(customFields[idx].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, and custom values are written from slot 7
        // on.
        Object[] values = new Object[ormGetPropriedades().length];
        values[0] = getAb22id();
        values[1] = getAb22versao();
        // aa65 is written as its id, and null when there is no reference; ab221s is not a column
        // and is not written.
        values[2] = getAa65() == null ? null : getAa65().getValorId();
        values[3] = getAb22codigo();
        values[4] = getAb22descr();
        values[5] = getAb22du();
        values[6] = getAb22nv();

        /* Ajusta os dados dos atributos de extensao. */
        final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int idx = 0; idx < customFields.length; idx++) {
                values[7 + idx] = getCustomFieldValue(customFields[idx].getNome());
            }
        }
        return values;
    }

    @Override
    public String getCampoId() {
        return "ab22id";
    }

    @Override
    public Long getValorId() {
        return getAb22id();
    }

    @Override
    public void ormSetValorId(final Long id) {
        this.ab22id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab22versao";
    }

    @Override
    public void ormSetValorVersao(final int versao) {
        // This goes through the setter, so a changed version on a record with an id is reported
        // with code 2.
        setAb22versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // The field is read directly without a lazy load and is unboxed to int.
        return ab22versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(final int index) {
        // The id is the first column, so its position equals the offset.
        return 0 + index;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Cria os relacionamentos dos entity joins.
     *
     * @return {@link List} com os relacionamentos.
     */
    private List<Relacionamento> criaRelacionamentos() {

        // The capacity of 2 fits one one-to-one join and one one-to-many join.
        final List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
        
        try {
            Relacionamento rel = new Relacionamento();
            
            /* Relacionameto(s) 1x1. */

            rel = new Relacionamento();
            // Links ab22empresa here to aa65id on the joined entity and applies the joined object
            // through setAa65.
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new Aa65());
            rel.setColunaObjeto("ab22empresa");
            rel.setColunaParametro("aa65id");
            rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            rels.add(rel);
            

            /* Relacionameto(s) 1xm. */

            rel = new Relacionamento();
            rel.setJoinName("ab221s");
            // This join is flagged as cascade, so ormGetRelacionamentosCascade returns it. It
            // pairs this record's ab22id with the children's ab221rateio, and names addToAb221s as
            // the method that takes a child, looked up with the runtime class of a new Ab221.
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Ab221());
            rel.setColunaObjeto("ab22id");
            rel.setColunaParametro("ab221rateio");
            rel.setMetodo(this.getClass().getMethod("addToAb221s", rel.getEntidadeDoParametro().getClass()));
            rels.add(rel);

            /* Retorna a lista de relacionamos como imutavel. */
            return Collections.unmodifiableList(rels);
        } catch (Exception ex) {
            // A method that cannot be found arrives as NoSuchMethodException and is rethrown
            // unchecked.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        /* Realiza carga preguiçosa dos relacionamentos. */
        if (joins == null)
            joins = criaRelacionamentos();

        /* Retorna a lista de relacionamentos. */
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        final List<Collection> regscascade = new ArrayList<Collection>();
        // The set is offered for cascade only once it is no longer the marker, so a set that was
        // never touched is left out. A loaded set, or one that was added to, is included even when
        // empty.
        if (!(ab221s instanceof EmptySet))
            regscascade.add(ab221s);
        return regscascade;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        /* Monta a lista dos Relacionamentos de Cascata. */
        if (joins == null)
            joins = criaRelacionamentos();

        // A new list is built on each call. Of the joins built here, only ab221s is flagged as
        // cascade.
        final List<Relacionamento> relscascade = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin())
                relscascade.add(rel);
        }
        return relscascade;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(final String relName) throws Exception {
        /* Percorre a lista de relacionamentos. */
        if (joins == null)
            joins = criaRelacionamentos();

        for (Relacionamento rel : joins) {
            // Names are matched ignoring case, and an unknown name returns null.
            if (rel.getJoinName().equalsIgnoreCase(relName)) {
                return rel;
            }
        }
        return null;
    }

    @Override
    public boolean equals(final Object obj) {
    
        // Equality uses only the aa65 id and ab22codigo. Two records with aa65 id 3 and code "A1"
        // are equal whatever their ids, versions, descriptions or children. other is read through
        // getters, which load it if it is lazy.
        if (isLazy())loadLazy();
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (getClass() != obj.getClass())
            return false;

        final Ab22 other = (Ab22) obj;

        if (this.aa65 == null){
            if (other.getAa65() != null) return false;
        } else {
            if (other.getAa65() == null) return false;
            // Two references that both lack an id count as equal.
            if (this.aa65.getValorId() == null){
                if (other.getAa65().getValorId() != null) return false;
            } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) return false;
        }        
        
        // Codes are compared case-sensitively, and two null codes count as equal.
        if (this.ab22codigo == null){
            if (other.getAb22codigo() != null) return false;
        } else if (!this.ab22codigo.equals(other.getAb22codigo())) return false;        
        
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy())loadLazy();
        StringBuffer code = new StringBuffer("");
        // Uses the same two values as equals, so equal objects hash alike; aa65 id 3 and code "A1"
        // give the string "3A1", and null parts add nothing.
        code.append(this.aa65 == null || (this.aa65.getValorId() == null)?"":this.aa65.getValorId());
        code.append(this.ab22codigo == null?"":this.ab22codigo);
        
        return code.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy())loadLazy();
        int n = 0;
        StringBuilder sb = new StringBuilder();
        Object[] values = ormGetValores();
        // Only the base properties are printed, so custom values and the ab221s children do not
        // appear.
        for (PropriedadeVO prop : propriedades) {
            if (n != 0) sb.append(";");
            sb.append(prop.getNome()).append("=").append(values[n]);
            n++;
        }
        return sb.toString();
    }
    
}

/*
 * Abstract persistent entity base that maps one row of five columns (id, version, two foreign-key
 * ids and an integer), plus any configured custom fields, and owns six child collections. An
 * instance built with lazy=true holds only its id; the first getter, setter, equals, hashCode or
 * toString call runs loadLazy, which fetches the full row by id through EntidadeMultitecDAO and
 * copies its fields in. Each child collection starts as an EmptySet placeholder and is swapped for
 * a DAO-loaded set the first time it is read or added to. Relationship metadata for the two
 * references and six children is built once and cached in joins for the ORM's join and cascade
 * lookups.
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
import cadastro.Ab56;
import cadastro.Ab561;
import cadastro.Ab562;
import cadastro.Ab563;
import cadastro.Ab564;
import cadastro.Ab565;
import cadastro.Ab566;
import cadastro.Ab80;

public abstract class Ab56Base extends EntidadeMultitec {

    /**
     * Column names and SQL types in row order; ormQueryCreate reads offsets 0 to 4 and
     * ormGetValores fills indices 0 to 4 in this same order. ab56empresa holds the Aa65 id and
     * ab56ent the Ab80 id, as set up in criaRelacionamentos.
     */
    PropriedadeVO[] propriedades = {
            new PropriedadeVO("ab56id", Types.BIGINT),
            new PropriedadeVO("ab56versao", Types.INTEGER),
            new PropriedadeVO("ab56empresa", Types.BIGINT),
            new PropriedadeVO("ab56ent", Types.BIGINT),
            new PropriedadeVO("ab56obteritem", Types.INTEGER)};

    /**
     * Cached relationship list, built on first use by ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade.
     */
    private List<Relacionamento> joins;



    protected Long ab56id;

    protected Integer ab56versao;

    protected Aa65 aa65;

    protected Ab80 ab80;

    protected Integer ab56obteritem;

    protected Set<Ab561> ab561s;

    protected Set<Ab562> ab562s;

    protected Set<Ab563> ab563s;

    protected Set<Ab564> ab564s;

    protected Set<Ab565> ab565s;

    protected Set<Ab566> ab566s;

   

    /**
     * The version starts at 1, and every child set starts as an EmptySet placeholder so the
     * getters and addTo methods know the children have not been loaded yet; aa65, ab80 and
     * ab56obteritem stay null until set or loaded.
     */
    public Ab56Base(Long ab56id, boolean lazy) {
        super(lazy);
        this.ab56id = ab56id;

        this.ab56versao = 1;
        this.ab561s = new EmptySet<Ab561>();
        this.ab562s = new EmptySet<Ab562>();
        this.ab563s = new EmptySet<Ab563>();
        this.ab564s = new EmptySet<Ab564>();
        this.ab565s = new EmptySet<Ab565>();
        this.ab566s = new EmptySet<Ab566>();
    }

    

    /**
     * Unlike the other getters this never calls loadLazy, because the id is already known from the
     * constructor and is what loadLazy needs to find the row.
     */
    public Long getAb56id() {
            return ab56id;
        }

    public void setAb56id(Long ab56id) {
        this.ab56id = ab56id;
        }

    public Integer getAb56versao() {
        if (this.isLazy())
            loadLazy();                    
            return ab56versao;
        }

    public void setAb56versao(Integer ab56versao) {
        if (this.isLazy())
            loadLazy();

        // A change is reported only for a row that already has an id and only when the value
        // really differs; the number passed is this column's position in propriedades plus one
        // (ab56versao sits at index 1 and passes 2).
        if ((!(this.getValorId() == null) && !(isEquals(this.ab56versao, ab56versao))))
            this.informeAlteracao(2);
        this.ab56versao = ab56versao;
        }

    public Aa65 getAa65() {
        if (this.isLazy())
            loadLazy();                    
            return aa65;
        }

    /**
     * Takes the base type but stores it cast to Aa65, so passing an Aa65Base that is not an Aa65
     * throws ClassCastException after the change has already been reported.
     */
    public void setAa65(Aa65Base aa65) {
        if (this.isLazy())
            loadLazy();

        if ((!(this.getValorId() == null) && !(isEquals(this.aa65, aa65))))
            this.informeAlteracao(3);
        this.aa65 = (Aa65) aa65;
        }

    public Ab80 getAb80() {
        if (this.isLazy())
            loadLazy();                    
            return ab80;
        }

    public void setAb80(Ab80Base ab80) {
        if (this.isLazy())
            loadLazy();

        if ((!(this.getValorId() == null) && !(isEquals(this.ab80, ab80))))
            this.informeAlteracao(4);
        this.ab80 = (Ab80) ab80;
        }

    public Integer getAb56obteritem() {
        if (this.isLazy())
            loadLazy();                    
            return ab56obteritem;
        }

    public void setAb56obteritem(Integer ab56obteritem) {
        if (this.isLazy())
            loadLazy();

        if ((!(this.getValorId() == null) && !(isEquals(this.ab56obteritem, ab56obteritem))))
            this.informeAlteracao(5);
        this.ab56obteritem = ab56obteritem;
        }

    public Set<Ab561> getAb561s() {
        if (this.isLazy())
            loadLazy();
            
            // The placeholder is replaced on first read by the children whose ab561b2b column
            // points at this row, so later reads reuse the loaded set without another query.
            if(ab561s instanceof EmptySet)
                ab561s = new EntidadeMultitecDAO().getSetLazy(this, "ab561b2b", Ab561.class);
            
            return ab561s;
        }

    /**
     * Replaces the set directly, without loading lazy state or reporting a change; if the entity
     * is still lazy, a later loadLazy overwrites this set with the loaded instance's set.
     */
    public void setAb561s(Set<Ab561> elemento) {
        this.ab561s = elemento;
        }

    public void addToAb561s(Ab561 objeto) 
    {
        // A null child is ignored silently.
        if (objeto == null)
            return;
        if (isLazy()) loadLazy();
        
        if (ab561s == null)
        {
            ab561s = new PersistSet<Ab561>(Ab561.class);
        }
        
        // When the set is still a placeholder, the existing children are normally loaded first so
        // the new one joins them; while the inherited inLoadLazy flag is set, an empty PersistSet
        // is used instead of querying.
        if (ab561s instanceof EmptySet)
        {
            if(inLoadLazy)
                ab561s = new PersistSet<Ab561>(Ab561.class);
            else
                ab561s = new EntidadeMultitecDAO().getSetLazy(this, "ab561b2b", Ab561.class);
        }
        
        // The back-reference is set before adding, so the child already points at this parent when
        // the set receives it.
        objeto.setAb56(this);
        ab561s.add(objeto);
    }

    /**
     * Same lazy placeholder replacement as getAb561s, keyed on the ab562b2b column.
     */
    public Set<Ab562> getAb562s() {
        if (this.isLazy())
            loadLazy();
            
            if(ab562s instanceof EmptySet)
                ab562s = new EntidadeMultitecDAO().getSetLazy(this, "ab562b2b", Ab562.class);
            
            return ab562s;
        }

    public void setAb562s(Set<Ab562> elemento) {
        this.ab562s = elemento;
        }

    /**
     * Same steps as addToAb561s: skip null, load lazy state, replace a null or placeholder set,
     * then link the child back and add it.
     */
    public void addToAb562s(Ab562 objeto) 
    {
        if (objeto == null)
            return;
        if (isLazy()) loadLazy();
        
        if (ab562s == null)
        {
            ab562s = new PersistSet<Ab562>(Ab562.class);
        }
        
        if (ab562s instanceof EmptySet)
        {
            if(inLoadLazy)
                ab562s = new PersistSet<Ab562>(Ab562.class);
            else
                ab562s = new EntidadeMultitecDAO().getSetLazy(this, "ab562b2b", Ab562.class);
        }
        
        objeto.setAb56(this);
        ab562s.add(objeto);
    }

    /**
     * Same lazy placeholder replacement as getAb561s, keyed on the ab563b2b column.
     */
    public Set<Ab563> getAb563s() {
        if (this.isLazy())
            loadLazy();
            
            if(ab563s instanceof EmptySet)
                ab563s = new EntidadeMultitecDAO().getSetLazy(this, "ab563b2b", Ab563.class);
            
            return ab563s;
        }

    public void setAb563s(Set<Ab563> elemento) {
        this.ab563s = elemento;
        }

    /**
     * Same steps as addToAb561s, for the ab563s collection.
     */
    public void addToAb563s(Ab563 objeto) 
    {
        if (objeto == null)
            return;
        if (isLazy()) loadLazy();
        
        if (ab563s == null)
        {
            ab563s = new PersistSet<Ab563>(Ab563.class);
        }
        
        if (ab563s instanceof EmptySet)
        {
            if(inLoadLazy)
                ab563s = new PersistSet<Ab563>(Ab563.class);
            else
                ab563s = new EntidadeMultitecDAO().getSetLazy(this, "ab563b2b", Ab563.class);
        }
        
        objeto.setAb56(this);
        ab563s.add(objeto);
    }

    /**
     * Same lazy placeholder replacement as getAb561s, keyed on the ab564b2b column.
     */
    public Set<Ab564> getAb564s() {
        if (this.isLazy())
            loadLazy();
            
            if(ab564s instanceof EmptySet)
                ab564s = new EntidadeMultitecDAO().getSetLazy(this, "ab564b2b", Ab564.class);
            
            return ab564s;
        }

    public void setAb564s(Set<Ab564> elemento) {
        this.ab564s = elemento;
        }

    /**
     * Same steps as addToAb561s, for the ab564s collection.
     */
    public void addToAb564s(Ab564 objeto) 
    {
        if (objeto == null)
            return;
        if (isLazy()) loadLazy();
        
        if (ab564s == null)
        {
            ab564s = new PersistSet<Ab564>(Ab564.class);
        }
        
        if (ab564s instanceof EmptySet)
        {
            if(inLoadLazy)
                ab564s = new PersistSet<Ab564>(Ab564.class);
            else
                ab564s = new EntidadeMultitecDAO().getSetLazy(this, "ab564b2b", Ab564.class);
        }
        
        objeto.setAb56(this);
        ab564s.add(objeto);
    }

    /**
     * Same lazy placeholder replacement as getAb561s, keyed on the ab565b2b column.
     */
    public Set<Ab565> getAb565s() {
        if (this.isLazy())
            loadLazy();
            
            if(ab565s instanceof EmptySet)
                ab565s = new EntidadeMultitecDAO().getSetLazy(this, "ab565b2b", Ab565.class);
            
            return ab565s;
        }

    public void setAb565s(Set<Ab565> elemento) {
        this.ab565s = elemento;
        }

    /**
     * Same steps as addToAb561s, for the ab565s collection.
     */
    public void addToAb565s(Ab565 objeto) 
    {
        if (objeto == null)
            return;
        if (isLazy()) loadLazy();
        
        if (ab565s == null)
        {
            ab565s = new PersistSet<Ab565>(Ab565.class);
        }
        
        if (ab565s instanceof EmptySet)
        {
            if(inLoadLazy)
                ab565s = new PersistSet<Ab565>(Ab565.class);
            else
                ab565s = new EntidadeMultitecDAO().getSetLazy(this, "ab565b2b", Ab565.class);
        }
        
        objeto.setAb56(this);
        ab565s.add(objeto);
    }

    /**
     * Same lazy placeholder replacement as getAb561s, keyed on the ab566b2b column.
     */
    public Set<Ab566> getAb566s() {
        if (this.isLazy())
            loadLazy();
            
            if(ab566s instanceof EmptySet)
                ab566s = new EntidadeMultitecDAO().getSetLazy(this, "ab566b2b", Ab566.class);
            
            return ab566s;
        }

    public void setAb566s(Set<Ab566> elemento) {
        this.ab566s = elemento;
        }

    /**
     * Same steps as addToAb561s, for the ab566s collection.
     */
    public void addToAb566s(Ab566 objeto) 
    {
        if (objeto == null)
            return;
        if (isLazy()) loadLazy();
        
        if (ab566s == null)
        {
            ab566s = new PersistSet<Ab566>(Ab566.class);
        }
        
        if (ab566s instanceof EmptySet)
        {
            if(inLoadLazy)
                ab566s = new PersistSet<Ab566>(Ab566.class);
            else
                ab566s = new EntidadeMultitecDAO().getSetLazy(this, "ab566b2b", Ab566.class);
        }
        
        objeto.setAb56(this);
        ab566s.add(objeto);
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
        
    }








    /**
     * Fills the fields straight from a result set row starting at offset, bypassing the setters so
     * no change is reported. The two foreign ids become lazy Aa65 and Ab80 stubs that load
     * themselves on first use.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {

        this.ab56id = rs.getLong(offset + 0);

        this.ab56versao = rs.getInteger(offset + 1);

        this.aa65 = new Aa65(rs.getLong(offset + 2), true);

        this.ab80 = new Ab80(rs.getLong(offset + 3), true);

        this.ab56obteritem = rs.getInteger(offset + 4);

        // custom fields follow the fixed columns
        PropriedadeCustom[] pCustom = super.getCustomFields(getClass());

        if (pCustom != null){
            for (int i = 0; i < pCustom.length; i++) {
                // Custom field i is read from column offset + 5 + i, directly after the five fixed
                // columns; with offset 3 and two custom fields, they come from columns 8 and 9.
                setCustomFieldValue(pCustom[i].getNome(), rs.getObject(offset + 5 + i, MultiSQLType.NO_TYPED), false);
            }
        }

}

    /**
     * Fetches a fresh copy of this row by id and copies its state in, then clears isLazy so the
     * getters stop reloading. The not-found exception is thrown inside the try, so it reaches the
     * caller wrapped in the generic load error as its cause.
     */
    private void loadLazy(){
        try {   
            
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec lazyBean = dao.getInstancia(this.getClass(), this.getValorId());
            if (lazyBean == null)
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            
            this.ormDuplicarLazy(lazyBean);
            this.isLazy = false;
        } 
        catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
       }
    }
    
    /**
     * Copies field by field rather than through getters, so no lazy load or change notification is
     * triggered. The child sets are shared by reference with the source object, not copied.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec obj) {
    
       Ab56 objFrom = (Ab56) obj;

        this.ab56id = objFrom.ab56id;

        this.ab56versao = objFrom.ab56versao;

        this.aa65 = objFrom.aa65;

        this.ab80 = objFrom.ab80;

        this.ab56obteritem = objFrom.ab56obteritem;

        this.ab561s = objFrom.ab561s;

        this.ab562s = objFrom.ab562s;

        this.ab563s = objFrom.ab563s;

        this.ab564s = objFrom.ab564s;

        this.ab565s = objFrom.ab565s;

        this.ab566s = objFrom.ab566s;

        PropriedadeCustom[] customFields = super.getCustomFields(getClass());

        if (customFields != null){
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(), objFrom.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
}

    /**
     * Builds the values in the same order as ormGetPropriedades. It goes through the getters, so a
     * lazy instance is loaded first, and the two references are stored as their ids rather than as
     * objects.
     */
    @Override
    public Object[] ormGetValores() 
    {

        Object[] result = new Object[this.ormGetPropriedades().length];
        result[0] = this.getAb56id();
        result[1] = this.getAb56versao();
        result[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        result[3] = this.getAb80() == null ? null : this.getAb80().getValorId();
        result[4] = this.getAb56obteritem();

        PropriedadeCustom[] customFields = super.getCustomFields(getClass());

        if (customFields != null){
            for (int i = 0; i < customFields.length; i++) {
                // Custom values go from index 5 onward, so the array sized by ormGetPropriedades
                // must include the custom properties whenever custom fields exist.
                result[5 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        
    return result;

}

    @Override
    public String getCampoId() 
    {
        return "ab56id";
    }
    
    @Override
    public Long getValorId() 
    {
        return this.ab56id;
    }

    @Override
    public void ormSetValorId(Long id) 
    {
        this.ab56id = id;
    }

    @Override
    public String ormGetCampoVersao() 
    {
        return "ab56versao";
    }

    /**
     * Goes through the setter, so it loads lazy state and reports a version change (code 2) when
     * the value differs.
     */
    @Override
    public void ormSetValorVersao(int versao) 

    {
        this.setAb56versao(versao);
    }

    /**
     * Reads the field directly without triggering a lazy load and unboxes it to int.
     */
    @Override
    public int ormGetValorVersao() 
    {
        return this.ab56versao;
    }
    
    /**
     * Without custom fields the shared five-entry array is returned; with them, the array grouped
     * by criaPropriedadesAgrupadas is returned, which ormGetValores relies on to size its result.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {

        PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(getClass());
        if (propriedadeCustoms != null) {
            return this.criaPropriedadesAgrupadas(this.propriedades);
        } else {
            return this.propriedades;
        }
    }
    
    
    @Override
    public String ormGetSequenceName() 
    {
        return "ab_sequence";    
    }

    
    /**
     * The id is the first column of this entity's block, matching ormQueryCreate reading ab56id at
     * offset + 0.
     */
    @Override 
    public int ormGetIndexId(int offset) 
    { 
        return 0 + offset;  
    }

    /**
     * Builds the eight relationships in a fixed order: the two references first, then the six
     * child collections. Any reflection failure, such as a renamed setter or addTo method,
     * surfaces as a RuntimeException the first time relationships are requested.
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        List<Relacionamento> list =new ArrayList<Relacionamento>(8);
        
        try 
        {

            Relacionamento relacionamento = new Relacionamento();

            Relacionamento aa65 = new Relacionamento();
            aa65.setJoinName("aa65");
            aa65.setEntidadeDoParametro(new Aa65());
            aa65.setColunaObjeto("ab56empresa");
            aa65.setColunaParametro("aa65id");
            // getMethod on the runtime class also finds this public method when it is inherited by
            // a subclass, and the parameter type must match the declared Aa65Base exactly.
            aa65.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            list.add(aa65);

            Relacionamento ab80 = new Relacionamento();
            ab80.setJoinName("ab80");
            ab80.setEntidadeDoParametro(new Ab80());
            ab80.setColunaObjeto("ab56ent");
            ab80.setColunaParametro("ab80id");
            ab80.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
            list.add(ab80);

            // Each child relationship links this entity's ab56id to the child's b2b column, is
            // marked cascade, and uses the matching addTo method so joined children are attached
            // with their back-reference set.
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab561s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab561());
            relacionamento.setColunaObjeto("ab56id");
            relacionamento.setColunaParametro("ab561b2b");
            relacionamento.setMetodo(this.getClass().getMethod("addToAb561s", relacionamento.getEntidadeDoParametro().getClass()));
            list.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab562s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab562());
            relacionamento.setColunaObjeto("ab56id");
            relacionamento.setColunaParametro("ab562b2b");
            relacionamento.setMetodo(this.getClass().getMethod("addToAb562s", relacionamento.getEntidadeDoParametro().getClass()));
            list.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab563s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab563());
            relacionamento.setColunaObjeto("ab56id");
            relacionamento.setColunaParametro("ab563b2b");
            relacionamento.setMetodo(this.getClass().getMethod("addToAb563s", relacionamento.getEntidadeDoParametro().getClass()));
            list.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab564s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab564());
            relacionamento.setColunaObjeto("ab56id");
            relacionamento.setColunaParametro("ab564b2b");
            relacionamento.setMetodo(this.getClass().getMethod("addToAb564s", relacionamento.getEntidadeDoParametro().getClass()));
            list.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab565s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab565());
            relacionamento.setColunaObjeto("ab56id");
            relacionamento.setColunaParametro("ab565b2b");
            relacionamento.setMetodo(this.getClass().getMethod("addToAb565s", relacionamento.getEntidadeDoParametro().getClass()));
            list.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab566s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab566());
            relacionamento.setColunaObjeto("ab56id");
            relacionamento.setColunaParametro("ab566b2b");
            relacionamento.setMetodo(this.getClass().getMethod("addToAb566s", relacionamento.getEntidadeDoParametro().getClass()));
            list.add(relacionamento);

            // The cached list is read-only, so callers cannot add or remove relationships.
            return Collections.unmodifiableList(list);
        } 
        catch (Exception e) 
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() 
    {
        if (joins == null)
            joins = criaRelacionamentos();
        
        return joins;
    }

    /**
     * Reads the fields directly, so it neither loads lazy state nor queries; a child collection
     * that is still a placeholder is skipped. For example, after getAb562s has been called on an
     * otherwise untouched entity, only the ab562s set is returned.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> result = new ArrayList<Collection>();
        

            if (!(this.ab561s instanceof EmptySet))
                    result.add(this.ab561s);
            if (!(this.ab562s instanceof EmptySet))
                    result.add(this.ab562s);
            if (!(this.ab563s instanceof EmptySet))
                    result.add(this.ab563s);
            if (!(this.ab564s instanceof EmptySet))
                    result.add(this.ab564s);
            if (!(this.ab565s instanceof EmptySet))
                    result.add(this.ab565s);
            if (!(this.ab566s instanceof EmptySet))
                    result.add(this.ab566s);
        
        return result;
    }
    
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception 
    {
        if (joins == null)
            joins = criaRelacionamentos();
        
        for (Relacionamento relacionamento : joins) 
        {
            // The name match ignores case, so "AB561S" finds ab561s; an unknown name returns null
            // rather than throwing.
            if (relacionamento.getJoinName().equalsIgnoreCase(nomeJoin))
                return relacionamento;
        }
        
        return null;
   }

    /**
     * Returns a new list on each call holding the six child relationships, the only ones flagged
     * as cascade; aa65 and ab80 are never included.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() 
    {
        if (joins == null)
            joins = criaRelacionamentos();
        
        List<Relacionamento> list = new ArrayList<Relacionamento>();
        
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin())
                list.add(rel);
        }
    
        return list;
    }
    
    
    /**
     * Equality depends only on the Aa65 and Ab80 ids, not on ab56id or the other columns. Two rows
     * with the same company and Ab80 ids are equal even if their own ids differ. A missing
     * reference on both sides, or null ids on both sides, count as a match.
     */
    @Override 
    public boolean equals(final Object obj) {
        
        if(this.isLazy())
            this.loadLazy();    
        
        if (this == obj) 
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        Ab56 other = (Ab56) obj;

        if (this.aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } 
        else if (other.getAa65() == null)
            return false;
        else if (this.aa65.getValorId() == null) {
            if (other.getAa65().getValorId() != null)
                return false;
        } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
            return false;

        if (this.ab80 == null) {
            if (other.getAb80() != null)
                return false;
        } 
        else if (other.getAb80() == null)
            return false;
        else if (this.ab80.getValorId() == null) {
            if (other.getAb80().getValorId() != null) 
                return false;
        } else if (!this.ab80.getValorId().equals(other.getAb80().getValorId()))
            return false;

        
        
        return true;

    }
    
    /**
     * The hash uses the same two ids as equals, joined as text: aa65 id 12 and ab80 id 3 give
     * "123", and a missing reference or id adds an empty string, so equal objects always hash
     * alike.
     */
    @Override 
    public int hashCode() { 
        if(this.isLazy())
            this.loadLazy();
        
        final StringBuffer buffer = new StringBuffer("");

        buffer.append((this.aa65 == null || this.aa65.getValorId() == null) ? ""  : this.aa65.getValorId());

        buffer.append((this.ab80 == null || this.ab80.getValorId() == null) ? ""  : this.ab80.getValorId());
        
        return buffer.toString().hashCode();
    
    }

    /**
     * Prints name=value pairs separated by semicolons, for example
     * "ab56id=10;ab56versao=1;ab56empresa=12;ab56ent=3;ab56obteritem=null". Only the five fixed
     * properties are walked, so custom field values never appear.
     */
    @Override 
    public String toString(){
        if(this.isLazy())
            this.loadLazy();


        int i = 0;
        final StringBuilder sb = new StringBuilder();
    
        Object[] values = this.ormGetValores();

        for (PropriedadeVO prop : this.propriedades) {
    
            if(i != 0) sb.append(";");
            sb.append( prop.getNome() ).append("=").append(values[i]);
            i++;

        }
    return sb.toString();

 }
            
}

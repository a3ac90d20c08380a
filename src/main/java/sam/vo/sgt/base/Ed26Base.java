/*
 * Maps one database row of 22 columns, listed in propriedades, onto fields, holding two of its
 * references as Aa65 and Aa60 objects and its child rows as a set of Ed261, and implements the ORM
 * callbacks that EntidadeMultitec expects. An instance built lazily carries only its id. The first
 * getter, setter, equals, hashCode or toString call runs loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a changed
 * column to informeAlteracao only once the record has an id. The index order of propriedades is
 * shared by ormQueryCreate, ormGetValores, toString and the informeAlteracao numbers, so they must
 * change together.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgt.Ed26;
import sam.vo.sgt.Ed261;

/**
 * equals and ormDuplicarLazy cast their argument to Ed26, so the instances this base handles at
 * run time are expected to be Ed26 objects.
 */
public abstract class Ed26Base extends EntidadeMultitec {
	
    /**
     * Column names and JDBC types in the fixed order used everywhere else in the class: index 0 is
     * the id, index 1 the version, and ed26empresa and ed26uf at indexes 2 and 5 hold the ids of
     * the aa65 and aa60 references.
     */
    PropriedadeVO[] propriedades = { 
        new PropriedadeVO("ed26id", 			Types.BIGINT), new PropriedadeVO("ed26versao",      Types.INTEGER), 
        new PropriedadeVO("ed26empresa",		Types.BIGINT), new PropriedadeVO("ed26ano",         Types.INTEGER), 
        new PropriedadeVO("ed26mes",			Types.INTEGER), new PropriedadeVO("ed26uf",				Types.BIGINT),
        new PropriedadeVO("ed26credant",		Types.DOUBLE), new PropriedadeVO("ed26devolucao",		Types.DOUBLE), 
        new PropriedadeVO("ed26ressarcimento",	Types.DOUBLE), new PropriedadeVO("ed26outroscred",		Types.DOUBLE),
        new PropriedadeVO("ed26ajustescred",	Types.DOUBLE), new PropriedadeVO("ed26retencao",		Types.DOUBLE), 
        new PropriedadeVO("ed26outrosdeb",		Types.DOUBLE), new PropriedadeVO("ed26ajustesdeb",		Types.DOUBLE), 
        new PropriedadeVO("ed26saldo",			Types.DOUBLE), new PropriedadeVO("ed26deducoes",		Types.DOUBLE), 
        new PropriedadeVO("ed26saldodevedor",	Types.DOUBLE), new PropriedadeVO("ed26saldocredor",	Types.DOUBLE), 
        new PropriedadeVO("ed26extra",			Types.DOUBLE), new PropriedadeVO("ed26obs",			Types.VARCHAR), 
        new PropriedadeVO("ed26du",				Types.VARCHAR), new PropriedadeVO("ed26nv",			Types.INTEGER)
    };
    
    /**
     * Cache of the relationship list, filled on first use by criaRelacionamentos and reused by the
     * three ormGet methods that read it.
     */
    private List<Relacionamento> joins;

    protected Long       	ed26id;
    protected Integer    	ed26versao;
    /**
     * Stored in column ed26empresa as its id only, per the aa65 join built in criaRelacionamentos.
     */
    protected Aa65    		aa65;
    protected Integer    	ed26ano;
    protected Integer    	ed26mes;
    /**
     * Stored in column ed26uf as its id only, per the aa60 join built in criaRelacionamentos.
     */
    protected Aa60    		aa60;
    protected Decimal    	ed26credant;
    protected Decimal    	ed26devolucao;
    protected Decimal    	ed26ressarcimento;
    protected Decimal    	ed26outroscred;
    protected Decimal    	ed26ajustescred;
    protected Decimal    	ed26retencao;
    protected Decimal    	ed26outrosdeb;
    protected Decimal    	ed26ajustesdeb;
    protected Decimal    	ed26saldo;
    protected Decimal    	ed26deducoes;
    protected Decimal    	ed26saldodevedor;
    protected Decimal    	ed26saldocredor;
    protected Decimal    	ed26extra;
    protected String     	ed26obs;
    protected String     	ed26du;
    protected Integer    	ed26nv;
    /**
     * Starts as an EmptySet placeholder meaning the child rows have not been loaded yet; getEd261s
     * and addToEd261s replace it on first use.
     */
    protected Set<Ed261> 	ed261s;


    /**
     * New records start at version 1, and the child set starts as the not-yet-loaded placeholder,
     * so nothing is queried until the set is asked for.
     */
    public Ed26Base(Long id,  boolean isLazy){
        super(isLazy);
        this.ed26id = id;
        this.ed26versao = 1;
        this.ed261s = new EmptySet<Ed261>();
    }

    /**
     * Unlike the other getters this does not call loadLazy, so a lazy instance can report its id
     * without reaching the database.
     */
    public Long getEd26id() {
        return this.ed26id;
    }

    
    public void setEd26id(Long ed26id) {
        this.ed26id = ed26id;
    }

    
    public Integer getEd26versao() {
        if (isLazy()) loadLazy();
        return this.ed26versao;
    }

    
    /**
     * Each setter follows the same pattern: load the full row if lazy, then report a change only
     * when the record already has an id and the value differs. The number passed is the property's
     * index in propriedades plus one. For example, ed26versao sits at index 1 and reports 2, and
     * ed26nv at index 21 reports 22.
     */
    public void setEd26versao(Integer ed26versao) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26versao, ed26versao)) {
            informeAlteracao(2);
        }
        this.ed26versao = ed26versao;
    }

    
    public Aa65 getAa65() {
        if (isLazy()) loadLazy();
        return this.aa65;
    }

    
    /**
     * Takes the base type so the reflective lookup in criaRelacionamentos can find it by
     * Aa65Base.class, but the value is cast to Aa65 before being stored.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    
    public Integer getEd26ano() {
        if (isLazy()) loadLazy();
        return this.ed26ano;
    }

    
    public void setEd26ano(Integer ed26ano) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26ano, ed26ano)) {
            informeAlteracao(4);
        }
        this.ed26ano = ed26ano;
    }

    
    public Integer getEd26mes() {
        if (isLazy()) loadLazy();
        return this.ed26mes;
    }

    
    public void setEd26mes(Integer ed26mes) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26mes, ed26mes)) {
            informeAlteracao(5);
        }
        this.ed26mes = ed26mes;
    }

    
    public Aa60 getAa60() {
        if (isLazy()) loadLazy();
        return this.aa60;
    }

    
    /**
     * Same shape as setAa65: the reflective join lookup uses Aa60Base.class, and the stored value
     * is cast to Aa60.
     */
    public void setAa60(Aa60Base aa60) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa60, aa60)) {
            informeAlteracao(6);
        }
        this.aa60 = (Aa60) aa60;
    }

    
    public Decimal getEd26credant() {
        if (isLazy()) loadLazy();
        return this.ed26credant;
    }

    
    public void setEd26credant(Decimal ed26credant) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26credant, ed26credant)) {
            informeAlteracao(7);
        }
        this.ed26credant = ed26credant;
    }

    
    public Decimal getEd26devolucao() {
        if (isLazy()) loadLazy();
        return this.ed26devolucao;
    }

    
    public void setEd26devolucao(Decimal ed26devolucao) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26devolucao, ed26devolucao)) {
            informeAlteracao(8);
        }
        this.ed26devolucao = ed26devolucao;
    }

    
    public Decimal getEd26ressarcimento() {
        if (isLazy()) loadLazy();
        return this.ed26ressarcimento;
    }

    
    public void setEd26ressarcimento(Decimal ed26ressarcimento) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26ressarcimento, ed26ressarcimento)) {
            informeAlteracao(9);
        }
        this.ed26ressarcimento = ed26ressarcimento;
    }

    
    public Decimal getEd26outroscred() {
        if (isLazy()) loadLazy();
        return this.ed26outroscred;
    }

    
    public void setEd26outroscred(Decimal ed26outroscred) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26outroscred, ed26outroscred)) {
            informeAlteracao(10);
        }
        this.ed26outroscred = ed26outroscred;
    }

    
    public Decimal getEd26ajustescred() {
        if (isLazy()) loadLazy();
        return this.ed26ajustescred;
    }

    
    public void setEd26ajustescred(Decimal ed26ajustescred) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26ajustescred, ed26ajustescred)) {
            informeAlteracao(11);
        }
        this.ed26ajustescred = ed26ajustescred;
    }

    
    public Decimal getEd26retencao() {
        if (isLazy()) loadLazy();
        return this.ed26retencao;
    }

    
    public void setEd26retencao(Decimal ed26retencao) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26retencao, ed26retencao)) {
            informeAlteracao(12);
        }
        this.ed26retencao = ed26retencao;
    }

    
    public Decimal getEd26outrosdeb() {
        if (isLazy()) loadLazy();
        return this.ed26outrosdeb;
    }

    
    public void setEd26outrosdeb(Decimal ed26outrosdeb) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26outrosdeb, ed26outrosdeb)) {
            informeAlteracao(13);
        }
        this.ed26outrosdeb = ed26outrosdeb;
    }

    
    public Decimal getEd26ajustesdeb() {
        if (isLazy()) loadLazy();
        return this.ed26ajustesdeb;
    }

    
    public void setEd26ajustesdeb(Decimal ed26ajustesdeb) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26ajustesdeb, ed26ajustesdeb)) {
            informeAlteracao(14);
        }
        this.ed26ajustesdeb = ed26ajustesdeb;
    }

    
    public Decimal getEd26saldo() {
        if (isLazy()) loadLazy();
        return this.ed26saldo;
    }

    
    public void setEd26saldo(Decimal ed26saldo) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26saldo, ed26saldo)) {
            informeAlteracao(15);
        }
        this.ed26saldo = ed26saldo;
    }

    
    public Decimal getEd26deducoes() {
        if (isLazy()) loadLazy();
        return this.ed26deducoes;
    }

    
    public void setEd26deducoes(Decimal ed26deducoes) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26deducoes, ed26deducoes)) {
            informeAlteracao(16);
        }
        this.ed26deducoes = ed26deducoes;
    }

    
    public Decimal getEd26saldodevedor() {
        if (isLazy()) loadLazy();
        return this.ed26saldodevedor;
    }

    
    public void setEd26saldodevedor(Decimal ed26saldodevedor) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26saldodevedor, ed26saldodevedor)) {
            informeAlteracao(17);
        }
        this.ed26saldodevedor = ed26saldodevedor;
    }

    
    public Decimal getEd26saldocredor() {
        if (isLazy()) loadLazy();
        return this.ed26saldocredor;
    }

    
    public void setEd26saldocredor(Decimal ed26saldocredor) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26saldocredor, ed26saldocredor)) {
            informeAlteracao(18);
        }
        this.ed26saldocredor = ed26saldocredor;
    }

    
    public Decimal getEd26extra() {
        if (isLazy()) loadLazy();
        return this.ed26extra;
    }

    
    public void setEd26extra(Decimal ed26extra) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26extra, ed26extra)) {
            informeAlteracao(19);
        }
        this.ed26extra = ed26extra;
    }

    
    public String getEd26obs() {
        if (isLazy()) loadLazy();
        return this.ed26obs;
    }

    
    public void setEd26obs(String ed26obs) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26obs, ed26obs)) {
            informeAlteracao(20);
        }
        this.ed26obs = ed26obs;
    }

    
    public String getEd26du() {
        if (isLazy()) loadLazy();
        return this.ed26du;
    }

    
    public void setEd26du(String ed26du) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26du, ed26du)) {
            informeAlteracao(21);
        }
        this.ed26du = ed26du;
    }

    
    public Integer getEd26nv() {
        if (isLazy()) loadLazy();
        return this.ed26nv;
    }

    
    public void setEd26nv(Integer ed26nv) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ed26nv, ed26nv)) {
            informeAlteracao(22);
        }
        this.ed26nv = ed26nv;
    }

    
    /**
     * On first call the placeholder is swapped for a set obtained from
     * EntidadeMultitecDAO.getSetLazy, keyed on the child column ed261apur. Later calls return that
     * same set.
     */
    @SuppressWarnings("unchecked")
	public Set<Ed261> getEd261s() {
        if (isLazy()) loadLazy();
        if(this.ed261s instanceof EmptySet){
            this.ed261s = new EntidadeMultitecDAO().getSetLazy(this, "ed261apur", Ed261.class);
        }
        return this.ed261s;
    }
    
	/**
	 * Stores the given set directly, with no lazy load and no change report.
	 */
	public void setEd261s(Set<Ed261> ed261s){
        this.ed261s = ed261s;
    }
    /**
     * A null argument is ignored. A null set is replaced by an empty PersistSet before the
     * placeholder check.
     */
    public void addToEd261s(Ed261 ed261){
        if(ed261 == null) return;
        if (isLazy()) loadLazy();
        if(this.ed261s == null) this.ed261s = new PersistSet<Ed261>(Ed261.class);
        if(this.ed261s instanceof EmptySet){
        	// While a lazy load is under way, a fresh PersistSet is used instead of querying the
        	// children. This avoids a second database read from inside the load.
        	if (inLoadLazy == true) {
        	    this.ed261s = new PersistSet<Ed261>(Ed261.class);
        	} else {
        	    this.ed261s = (Set<Ed261>) new EntidadeMultitecDAO().getSetLazy(this, "ed261apur", Ed261.class);
        	}
        }
        // Sets the back-reference on the child before adding it, so the child's parent column
        // points at this record when it is saved.
        ed261.setEd26(this);
        this.ed261s.add(ed261);
    }
    

    /**
     * Reads this record's columns from a result set starting at position from, in propriedades
     * order. For example, with from = 1, ed26id is read at 1, ed26nv at 22, and the first custom
     * field at 23.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rsc, int from) throws Exception {
        this.ed26id              = rsc.getLong(from + 0);
        this.ed26versao          = rsc.getInteger(from + 1);
        // Only the id is read for each reference, so aa65 and aa60 are built as lazy objects that
        // load their own rows on first use.
        this.aa65                = new Aa65(rsc.getLong(from + 2), true);
        this.ed26ano             = rsc.getInteger(from + 3);
        this.ed26mes             = rsc.getInteger(from + 4);
        this.aa60                = new Aa60(rsc.getLong(from + 5), true);
        this.ed26credant         = rsc.getDecimal(from + 6);
        this.ed26devolucao       = rsc.getDecimal(from + 7);
        this.ed26ressarcimento   = rsc.getDecimal(from + 8);
        this.ed26outroscred      = rsc.getDecimal(from + 9);
        this.ed26ajustescred     = rsc.getDecimal(from + 10);
        this.ed26retencao        = rsc.getDecimal(from + 11);
        this.ed26outrosdeb       = rsc.getDecimal(from + 12);
        this.ed26ajustesdeb      = rsc.getDecimal(from + 13);
        this.ed26saldo           = rsc.getDecimal(from + 14);
        this.ed26deducoes        = rsc.getDecimal(from + 15);
        this.ed26saldodevedor    = rsc.getDecimal(from + 16);
        this.ed26saldocredor     = rsc.getDecimal(from + 17);
        this.ed26extra           = rsc.getDecimal(from + 18);
        this.ed26obs             = rsc.getString(from + 19);
        this.ed26du              = rsc.getString(from + 20);
        this.ed26nv              = rsc.getInteger(from + 21);
        // Custom fields, when the class has any, follow the 22 fixed columns in the same order as
        // getCustomFields returns them.
        PropriedadeCustom campos[] = super.getCustomFields(getClass());
        if (campos != null){
            for (int i = 0; i < campos.length; i++)
                this.setCustomFieldValue(campos[i].getNome(),rsc.getObject(from + 22 + i, MultiSQLType.NO_TYPED),false);
        }
    }

    /**
     * Fetches the full row for this class and id, copies it in, and only then clears isLazy.
     * Clearing it earlier would let the copy's own getter calls see a half-filled object. Leaving
     * it set would make every later access reload.
     */
    private void loadLazy() {
        try{
            EntidadeMultitec isLazyData = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            // A missing row is raised inside the try, so it reaches the caller wrapped by the
            // catch below as a MultitecRuntimeException.
            if(isLazyData == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: "+getValorId()+"");
            this.ormDuplicarLazy(isLazyData);
            this.isLazy = false;
        }catch(Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field straight from the loaded instance, bypassing the setters, so loading
     * never reports changes. The argument must be an Ed26 because of the cast.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec lazyLoader) {
        Ed26 e  = (Ed26) lazyLoader;
        this.ed26id              = e.ed26id;
        this.ed26versao          = e.ed26versao;
        this.aa65                = e.aa65;
        this.ed26ano             = e.ed26ano;
        this.ed26mes             = e.ed26mes;
        this.aa60                = e.aa60;
        this.ed26credant         = e.ed26credant;
        this.ed26devolucao       = e.ed26devolucao;
        this.ed26ressarcimento   = e.ed26ressarcimento;
        this.ed26outroscred      = e.ed26outroscred;
        this.ed26ajustescred     = e.ed26ajustescred;
        this.ed26retencao        = e.ed26retencao;
        this.ed26outrosdeb       = e.ed26outrosdeb;
        this.ed26ajustesdeb      = e.ed26ajustesdeb;
        this.ed26saldo           = e.ed26saldo;
        this.ed26deducoes        = e.ed26deducoes;
        this.ed26saldodevedor    = e.ed26saldodevedor;
        this.ed26saldocredor     = e.ed26saldocredor;
        this.ed26extra           = e.ed26extra;
        this.ed26obs             = e.ed26obs;
        this.ed26du              = e.ed26du;
        this.ed26nv              = e.ed26nv;
        // The loaded instance's child set is adopted as is, so the placeholder state of ed261s
        // after a lazy load depends on that instance.
        this.ed261s              = e.ed261s;
        // Custom field values are copied by name for each custom field of this class.
        PropriedadeCustom campos[] = super.getCustomFields(getClass());
        if (campos != null){
            for (int i = 0; i < campos.length; i++)
                this.setCustomFieldValue(campos[i].getNome(),e.getCustomFieldValue(campos[i].getNome()),false);
        }
    }

    /**
     * Builds the value array for writing the row. Its length comes from ormGetPropriedades, so it
     * has room for custom fields when they exist, and each slot matches the same index in
     * propriedades.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] v =  new Object[this.ormGetPropriedades().length];
        // Values are read through the getters, so calling this on a lazy instance triggers
        // loadLazy first.
        v[0]      = getEd26id();
        v[1]      = getEd26versao();
        // A reference is written as its id, or null when the reference itself is null.
        v[2]      = getAa65()==  null ? null : getAa65().getValorId();
        v[3]      = getEd26ano();
        v[4]      = getEd26mes();
        v[5]      = getAa60()==  null ? null : getAa60().getValorId();
        v[6]      = getEd26credant();
        v[7]      = getEd26devolucao();
        v[8]      = getEd26ressarcimento();
        v[9]      = getEd26outroscred();
        v[10]     = getEd26ajustescred();
        v[11]     = getEd26retencao();
        v[12]     = getEd26outrosdeb();
        v[13]     = getEd26ajustesdeb();
        v[14]     = getEd26saldo();
        v[15]     = getEd26deducoes();
        v[16]     = getEd26saldodevedor();
        v[17]     = getEd26saldocredor();
        v[18]     = getEd26extra();
        v[19]     = getEd26obs();
        v[20]     = getEd26du();
        v[21]     = getEd26nv();
        // Custom values fill the slots from 22 onward, matching the column positions that
        // ormQueryCreate reads.
        PropriedadeCustom campos[] = super.getCustomFields(getClass());
        if (campos != null){
            for (int i = 0; i < campos.length; i++)
                v[22 + i] = this.getCustomFieldValue(campos[i].getNome());
        }
        return v;
    }

    @Override
    public String getCampoId() {
        return "ed26id";
    }

    /**
     * Returns the field without loading, which the setters rely on to decide whether a change must
     * be reported.
     */
    @Override
    public Long getValorId() {
        return ed26id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ed26id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ed26versao";
    }

    /**
     * Goes through the setter, so on a record that already has an id, a version change is reported
     * as change 2.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setEd26versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        return ed26versao;
    }

    /**
     * With custom fields, the array comes from criaPropriedadesAgrupadas applied to the base list.
     * Otherwise the 22 base properties are returned.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if(super.getCustomFields(getClass()) != null)
            return criaPropriedadesAgrupadas(propriedades);
        else
            return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ed_sequence";
    }

    /**
     * The id is the first of this record's values, at offset 0 from firstValue.
     */
    @Override
    public int ormGetIndexId(int firstValue) {
        return (firstValue + 0);
    }
    /**
     * Builds three joins: two that set a single reference through setAa65 or setAa60, and one
     * cascade join that adds child rows through addToEd261s. Each join pairs a column on this
     * record with a column on the other entity. For example, ed26empresa on this record is paired
     * with aa65id.
     */
    private List<Relacionamento> criaRelacionamentos(){
        List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
        try{
            //##################################### AA65   
            Relacionamento join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("ed26empresa");
            join.setColunaParametro("aa65id");      
            join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            joins.add(join);  
            //##################################### AA60   
            join = new Relacionamento();
            join.setJoinName("aa60");
            join.setEntidadeDoParametro(new Aa60());
            join.setColunaObjeto("ed26uf");
            join.setColunaParametro("aa60id");      
            join.setMetodo(this.getClass().getMethod("setAa60", Aa60Base.class));
            joins.add(join);  
            //##################################### ED261S   
            join = new Relacionamento();
            join.setJoinName("ed261s");
            // Only this join is marked cascade, so ormGetRelacionamentosCascade returns just this
            // one.
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ed261());
            join.setColunaObjeto("ed26id");
            join.setColunaParametro("ed261apur");      
            // The method is looked up by the runtime class of the Ed261 instance, which must match
            // the parameter type of addToEd261s exactly for getMethod to find it.
            join.setMetodo(this.getClass().getMethod("addToEd261s", join.getEntidadeDoParametro().getClass()));
            joins.add(join);            
            // The list is returned read-only, so callers cannot change the cached joins.
            return Collections.unmodifiableList(joins);
        }catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }
    /**
     * The joins are built once and cached, and every later call returns the same list.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(this.joins == null){
            this.joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * The children are included only when ed261s has moved past the EmptySet placeholder, that is,
     * after getEd261s, addToEd261s or a load has replaced it. Untouched children are never
     * cascaded.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade(){
        List<Collection> cascade = new ArrayList<Collection>(0);
        if(!(ed261s instanceof EmptySet))    cascade.add(ed261s);
        return cascade;
    }

    /**
     * Matches join names ignoring case, so "AA65" finds the aa65 join. Returns null when no join
     * matches.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception{
        if(this.joins == null){
            this.joins = criaRelacionamentos();
        }
        for(Relacionamento r:this.joins){
            if(r.getJoinName().equalsIgnoreCase(name)) return r;
        }
        return null;
    }

    /**
     * Filters the cached joins down to those marked cascade. A new list is built on every call.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(this.joins == null){
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> cascade = new ArrayList<Relacionamento>(0);
        for(Relacionamento r:this.joins){
            if(r.isCascadeJoin()) cascade.add(r);
        }
        return cascade;
    }


    /**
     * Two records are equal when they share the same aa65 id, year, month and aa60 id. The
     * record's own id, version and balances are not compared, so two rows with different ids can
     * be equal. Null references and null ids count as equal only to null.
     */
    @Override
    public boolean equals(Object obj){
        // The full row is loaded first, because a lazy instance would otherwise compare null
        // fields. The other object loads through its own getters.
        if(isLazy()) loadLazy();
        if (this == obj) return true;
        if (null == obj) return false;
        if (getClass() != obj.getClass()) return false;
        Ed26 other = (Ed26) obj;
        if (this.aa65 == null) {
            if (other.getAa65() != null) return false;
        } else {
            if (other.getAa65() == null) return false;
            if (this.aa65.getValorId() == null ) {
                if (other.getAa65().getValorId() != null)  return false;
                } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())){
                    return false;        
                }
        }       
        if(this.ed26ano==null){
            if(other.getEd26ano()!= null) return false;
        } else if(!this.ed26ano.equals(other.getEd26ano())){
            return false;
        }    
        if(this.ed26mes==null){
            if(other.getEd26mes()!= null) return false;
        } else if(!this.ed26mes.equals(other.getEd26mes())){
            return false;
        }    
        if (this.aa60 == null) {
            if (other.getAa60() != null) return false;
        } else {
            if (other.getAa60() == null) return false;
            if (this.aa60.getValorId() == null ) {
                if (other.getAa60().getValorId() != null)  return false;
                } else if (!this.aa60.getValorId().equals(other.getAa60().getValorId())){
                    return false;        
                }
        }       
        return true;
    }

    /**
     * Joins the same four values used by equals into one string and hashes it, with nulls appended
     * as empty text. For example, aa65 id 7, year 12, month 3 and aa60 id 4 give "71234". Because
     * there are no separators, different values can give the same string, but equals still tells
     * them apart.
     */
    @Override
    public int hashCode(){
        if(isLazy()) loadLazy();
        StringBuffer str = new StringBuffer("");
        str.append(aa65 == null ||  aa65.getValorId() == null ? "" : aa65.getValorId());
        str.append(ed26ano == null ? "" : ed26ano );
        str.append(ed26mes == null ? "" : ed26mes );
        str.append(aa60 == null ||  aa60.getValorId() == null ? "" : aa60.getValorId());
        return str.toString().hashCode();
    }

    /**
     * Prints name=value pairs separated by semicolons for the 22 base properties only.
     * Custom-field values in ormGetValores are left out because the loop walks propriedades.
     */
    @Override
    public String toString() {
        if(isLazy()) loadLazy();
        int index = 0;
        StringBuilder s = new StringBuilder();
        Object[] valores = this.ormGetValores();
        for(PropriedadeVO prop:this.propriedades){
            if(index != 0) s.append(";");
            s.append(prop.getNome()).append("=").append(valores[index]);        
            index++;
        }
        return s.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}

/*
 * Maps one database row of 14 columns onto an entity for the ORM layer in EntidadeMultitec,
 * including custom fields that come after those columns. Reading goes through ormQueryCreate and
 * writing through ormGetValores, both by position in the order of the propriedades array. An
 * instance made with lazy=true holds only its id until its first getter or setter calls loadLazy.
 * loadLazy fetches a full copy through the DAO and takes over that copy's fields by calling
 * ormDuplicarLazy. Relationships to Aa65, Aa30 and the child Eb071 set are built once, cached, and
 * found by name or by cascade flag.
 */
package sam.vo.sgc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public abstract class Eb07Base extends sam.types.EntidadeMultitec {


    /**
     * The order of these entries fixes the column positions used by ormQueryCreate, ormGetValores
     * and toString: 0 is the PK and 1 is the version. Reordering or inserting entries shifts every
     * position in those methods. The eb07empresa column holds the id of aa65 and eb07dn holds the
     * id of aa30.
     */
    PropriedadeVO[] propriedades = {

        // coluna que é PK
        new PropriedadeVO("eb07id", Types.BIGINT),

        // coluna que é VERSAO
        new PropriedadeVO("eb07versao", Types.INTEGER),

        // outras colunas
        new PropriedadeVO("eb07empresa", Types.BIGINT),
        new PropriedadeVO("eb07lote", Types.VARCHAR),
        new PropriedadeVO("eb07data", Types.DATE),
        new PropriedadeVO("eb07valor", Types.DOUBLE),
        new PropriedadeVO("eb07cons", Types.INTEGER),
        new PropriedadeVO("eb07dtlct", Types.INTEGER),
        new PropriedadeVO("eb07lctenc", Types.INTEGER),
        new PropriedadeVO("eb07criadata", Types.DATE),
        new PropriedadeVO("eb07criaorigem", Types.VARCHAR),
        new PropriedadeVO("eb07dn", Types.BIGINT),
        new PropriedadeVO("eb07du", Types.VARCHAR),
        new PropriedadeVO("eb07nv", Types.INTEGER),

    };

    /**
     * Built by criaRelacionamentos on the first call to ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, then reused.
     */
    private List<sam.types.Relacionamento> joins;

    //--------- ATRIBUTOS

    /**
     * PK
     */
    protected java.lang.Long eb07id;
    /**
     * VERSÃO
     */
    protected java.lang.Integer eb07versao;

    /**
     * Empresa
     */
    protected sam.vo.cadastro.Aa65 aa65;
    /**
     * Lote
     */
    protected java.lang.String eb07lote;
    /**
     * Data
     */
    protected java.util.Date eb07data; 
    /**
     * Valor
     */
    protected sam.types.Decimal eb07valor; 
    protected java.lang.Integer eb07cons;
    /**
     * Data Lcto
     */
    protected java.lang.Integer eb07dtlct;
    /**
     * Lcto Enc
     */
    protected java.lang.Integer eb07lctenc;
    /**
     * Criação Data
     */
    protected java.util.Date eb07criadata; 
    /**
     * Criação Origem
     */
    protected java.lang.String eb07criaorigem;

    /**
     * Stored in column eb07dn as this entity's id, at position 11 of the values array.
     */
    protected sam.vo.cadastro.Aa30 aa30;  

    protected java.lang.String eb07du;

    protected java.lang.Integer eb07nv;

    /**
     * Campo usado para criar relacionamento com Eb071 como lado N.
     */
    protected java.util.Set<sam.vo.sgc.Eb071> eb071s;


    //--------- CONSTRUTORES

    /**
     * Construtor com o ID do registro
     * @param lazy indica se o registro será carregado sob demanda
     */
    public Eb07Base(java.lang.Long value, boolean lazy) {
        // Sets the version field directly rather than through its setter, so no change is reported
        // and no lazy load runs while constructing.
        super(lazy);
        this.eb07id = value;
        this.eb07versao = 1;

        // EmptySet marks the children as not yet loaded; getEb071s and addToEb071s test for this
        // marker before querying.
        eb071s = new sam.types.EmptySet();
    }


    //--------- GETs & SETs

    /**
     * PK
     */
    public java.lang.Long getEb07id() {
        // Unlike the other getters this does not load a lazy instance, because the id is already
        // present and is what loadLazy uses to fetch the row.
        return eb07id;
    }

    public void setEb07id(java.lang.Long eb07id) {
        this.eb07id = eb07id;
    }

    public java.lang.Integer getEb07versao() {
        // Loading first ensures a lazy instance never returns a field still unset because only the
        // id was known.
        if (isLazy()) loadLazy();
        return this.eb07versao;
    }

    public void setEb07versao(java.lang.Integer eb07versao) {
        if (isLazy()) loadLazy();
        // A change is reported only when the record has an id and the value really differs by
        // isEquals. A record without an id reports nothing. Each setter passes a number one above
        // its field's index in propriedades, here 2 for index 1.
        if ((getValorId() != null) && (!isEquals(this.eb07versao, eb07versao))) {
            informeAlteracao(2);
        }

        this.eb07versao = eb07versao;
    }

    /**
     * Empresa
     */
    public sam.vo.cadastro.Aa65 getAa65() {
        if (isLazy()) loadLazy();
        return aa65;
    }

    /**
     * The parameter is the base type, to match the reflective lookup in criaRelacionamentos, and
     * the value is then cast to Aa65. Any other subclass of Aa65Base throws ClassCastException.
     */
    public void setAa65(sam.vo.cas.base.Aa65Base aa65) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa65, aa65))) {
            informeAlteracao(3);
        }

        this.aa65 = (sam.vo.cadastro.Aa65) aa65;
    }

    /**
     * Lote
     */
    public java.lang.String getEb07lote() {
        if (isLazy()) loadLazy();
        return eb07lote;
    }

    public void setEb07lote(java.lang.String eb07lote) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07lote, eb07lote))) {
            informeAlteracao(4);
        }

        this.eb07lote = eb07lote;
    }

    /**
     * Data
     */
    public java.util.Date getEb07data() {
        if (isLazy()) loadLazy();
        return eb07data;
    }

    public void setEb07data(java.util.Date eb07data) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07data, eb07data))) {
            informeAlteracao(5);
        }

        this.eb07data = eb07data;
    }

    /**
     * Valor
     */
    public sam.types.Decimal getEb07valor() {
        if (isLazy()) loadLazy();
        return eb07valor;
    }

    public void setEb07valor(sam.types.Decimal eb07valor) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07valor, eb07valor))) {
            informeAlteracao(6);
        }

        this.eb07valor = eb07valor;
    }

    public java.lang.Integer getEb07cons() {
        if (isLazy()) loadLazy();
        return eb07cons;
    }

    public void setEb07cons(java.lang.Integer eb07cons) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07cons, eb07cons))) {
            informeAlteracao(7);
        }

        this.eb07cons = eb07cons;
    }

    /**
     * Data Lcto
     */
    public java.lang.Integer getEb07dtlct() {
        if (isLazy()) loadLazy();
        return eb07dtlct;
    }

    public void setEb07dtlct(java.lang.Integer eb07dtlct) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07dtlct, eb07dtlct))) {
            informeAlteracao(8);
        }

        this.eb07dtlct = eb07dtlct;
    }

    /**
     * Lcto Enc
     */
    public java.lang.Integer getEb07lctenc() {
        if (isLazy()) loadLazy();
        return eb07lctenc;
    }

    public void setEb07lctenc(java.lang.Integer eb07lctenc) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07lctenc, eb07lctenc))) {
            informeAlteracao(9);
        }

        this.eb07lctenc = eb07lctenc;
    }

    /**
     * Criação Data
     */
    public java.util.Date getEb07criadata() {
        if (isLazy()) loadLazy();
        return eb07criadata;
    }

    public void setEb07criadata(java.util.Date eb07criadata) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07criadata, eb07criadata))) {
            informeAlteracao(10);
        }

        this.eb07criadata = eb07criadata;
    }

    /**
     * Criação Origem
     */
    public java.lang.String getEb07criaorigem() {
        if (isLazy()) loadLazy();
        return eb07criaorigem;
    }

    public void setEb07criaorigem(java.lang.String eb07criaorigem) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07criaorigem, eb07criaorigem))) {
            informeAlteracao(11);
        }

        this.eb07criaorigem = eb07criaorigem;
    }

    public sam.vo.cadastro.Aa30 getAa30() {
        if (isLazy()) loadLazy();
        return aa30;
    }

    /**
     * Same pattern as setAa65: the signature must keep Aa30Base so that getMethod("setAa30",
     * Aa30Base) still finds it.
     */
    public void setAa30(sam.vo.cas.base.Aa30Base aa30) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa30, aa30))) {
            informeAlteracao(12);
        }

        this.aa30 = (sam.vo.cadastro.Aa30) aa30;
    }

    public java.lang.String getEb07du() {
        if (isLazy()) loadLazy();
        return eb07du;
    }

    public void setEb07du(java.lang.String eb07du) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07du, eb07du))) {
            informeAlteracao(13);
        }

        this.eb07du = eb07du;
    }

    public java.lang.Integer getEb07nv() {
        if (isLazy()) loadLazy();
        return eb07nv;
    }

    public void setEb07nv(java.lang.Integer eb07nv) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.eb07nv, eb07nv))) {
            informeAlteracao(14);
        }

        this.eb07nv = eb07nv;
    }

    public java.util.Set<sam.vo.sgc.Eb071> getEb071s() {
        if (isLazy()) loadLazy();
        // Replaces the not-loaded marker with a set from the DAO, linked through the child column
        // eb071lote. Later calls return that same set.
        if (eb071s instanceof sam.types.EmptySet ) {
            eb071s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "eb071lote", sam.vo.sgc.Eb071.class);
        }
        return eb071s;
    }
    /**
     * Neither loads the entity nor reports a change. Passing null makes getEb071s return null,
     * because null is not an EmptySet.
     */
    public void setEb071s(java.util.Set<sam.vo.sgc.Eb071> set) {
        eb071s = set;
    }
    public void addToEb071s(sam.vo.sgc.Eb071 bean) {
        // A null child is ignored. The lazy load happens before the set checks so that they see
        // the loaded state.
        if (bean == null ) return;
        if (isLazy()) loadLazy();

        if ( eb071s == null )  {
            eb071s = new PersistSet(Eb071.class);
        }
        if (eb071s instanceof sam.types.EmptySet ) {
             // While inLoadLazy is set, a fresh empty PersistSet is used instead of a DAO query,
             // so filling children during loading does not start another fetch.
             if ( inLoadLazy) {
                eb071s = new PersistSet(Eb071.class);
             } else {
                eb071s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "eb071lote", sam.vo.sgc.Eb071.class);
             }
        }
        // The child is pointed back at this record before it joins the set. This method is also
        // the reflective target the eb071s relationship calls.
        bean.setEb07(this);
        eb071s.add(bean);
    }


    //-------------------



    /** Todos Atributos Simples
    **/
    @Override
    public void ormQueryCreate(sam.types.IResultSetControl rs, int index) throws Exception {

        // Columns are read starting at index in propriedades order. For example, with index 5 the
        // id comes from 5, eb07nv from 18 and the first custom field from 19.
        int indtmp=0;

        //--------- coluna que é PK

        indtmp = index + 0;
        eb07id = rs.getLong(indtmp);

        //-------- coluna que é Versão

        indtmp = index + 1;
        eb07versao = rs.getInteger(indtmp);

        //-------- outras colunas

        indtmp = index + 2;
        // Creates an Aa65 holding only the id read and flagged lazy, so the company row is fetched
        // only when its data is first read.
        aa65 = new sam.vo.cadastro.Aa65(rs.getLong(indtmp),true);

        indtmp = index + 3;
        eb07lote = rs.getString(indtmp);

        indtmp = index + 4;
        eb07data = rs.getDate(indtmp);

        indtmp = index + 5;
        eb07valor = rs.getDecimal(indtmp);

        indtmp = index + 6;
        eb07cons = rs.getInteger(indtmp);

        indtmp = index + 7;
        eb07dtlct = rs.getInteger(indtmp);

        indtmp = index + 8;
        eb07lctenc = rs.getInteger(indtmp);

        indtmp = index + 9;
        eb07criadata = rs.getDate(indtmp);

        indtmp = index + 10;
        eb07criaorigem = rs.getString(indtmp);

        indtmp = index + 11;
        aa30 = new sam.vo.cadastro.Aa30(rs.getLong(indtmp),true);

        indtmp = index + 12;
        eb07du = rs.getString(indtmp);

        indtmp = index + 13;
        eb07nv = rs.getInteger(indtmp);

        //-- campo customizados
        sam.types.PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if ( propsCustom != null ) {
            for(int t=0; t<propsCustom.length; t++) {
                // Custom fields follow the 14 fixed columns, so field t is read at index + 14 + t.
                Object valueCustom = rs.getObject(index + 14  + t, sam.types.MultiSQLType.NO_TYPED );
                this.setCustomFieldValue(propsCustom[t].getNome(), valueCustom, false);
            } // end for
        } //-- end if

    }

    private void loadLazy() {
        try {

            // Fetches a complete instance of the same class by id.
            EntidadeMultitec entidade = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            // This exception is thrown inside the try and is wrapped by the catch below, so it
            // reaches the caller as the cause of "Erro ao carregar registro Lazy."
            if (entidade == null) throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() +" Id: " + getValorId() + "");
            ormDuplicarLazy( entidade );
            // Cleared only after the copy succeeds. A failed load leaves the entity lazy, and the
            // next access tries again.
            isLazy =false;
        } catch (Exception ex) {
            throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy." , ex );
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec beanOriginal ) {

        // Fields are assigned directly, not through setters, so copying never triggers change
        // reports or another lazy load.
        Eb07 obj = (Eb07) beanOriginal;

        this.eb07id = obj.eb07id;

        this.eb07versao = obj.eb07versao;

        this.aa65 = obj.aa65;

        this.eb07lote = obj.eb07lote;

        this.eb07data = obj.eb07data;

        this.eb07valor = obj.eb07valor;

        this.eb07cons = obj.eb07cons;

        this.eb07dtlct = obj.eb07dtlct;

        this.eb07lctenc = obj.eb07lctenc;

        this.eb07criadata = obj.eb07criadata;

        this.eb07criaorigem = obj.eb07criaorigem;

        this.aa30 = obj.aa30;

        this.eb07du = obj.eb07du;

        this.eb07nv = obj.eb07nv;

        // Plain assignment: this record and the source share the same child set object.
        this.eb071s = obj.eb071s;


        //--------- recuperado campos acrescentados
        sam.types.PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if ( propsCustom != null ) {
            for(int t=0; t<propsCustom.length; t++) {
                Object valueCustom = obj.getCustomFieldValue(propsCustom[t].getNome());
                this.setCustomFieldValue(propsCustom[t].getNome(), valueCustom, false);
            }
        }

    }

    @Override
    public Object[] ormGetValores()  {

        // The length comes from ormGetPropriedades, so it includes slots for custom fields when
        // any exist. Positions 0 to 13 mirror propriedades.
        Object[] arr = new Object[ormGetPropriedades().length];

        // Reading through getters loads a lazy instance before its values are collected.
        arr[0] = this.getEb07id();  // indice da PK -- ID

        arr[1] = this.getEb07versao();

        // A referenced entity is reduced to its id. A missing reference becomes null.
        arr[2] = this.getAa65() == null ? null : this.getAa65().getValorId();

        arr[3] = this.getEb07lote();

        // java.util.Date is converted to java.sql.Date with the same millisecond value for the
        // JDBC layer.
        arr[4] = this.getEb07data() == null ? null : new java.sql.Date(this.getEb07data().getTime());

        arr[5] = this.getEb07valor();

        arr[6] = this.getEb07cons();

        arr[7] = this.getEb07dtlct();

        arr[8] = this.getEb07lctenc();

        arr[9] = this.getEb07criadata() == null ? null : new java.sql.Date(this.getEb07criadata().getTime());

        arr[10] = this.getEb07criaorigem();

        arr[11] = this.getAa30() == null ? null : this.getAa30().getValorId();

        arr[12] = this.getEb07du();

        arr[13] = this.getEb07nv();


        //--------- campos extras
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if ( propsCustom != null ) {
            for(int t=0; t<propsCustom.length; t++) {
                // Custom field t fills slot t + 14, the same offset ormQueryCreate reads from.
                arr[t+14]  = this.getCustomFieldValue(propsCustom[t].getNome()  );
            } // end for
        } //-- end if

        return arr;
    }

    @Override
    public String getCampoId() {
        return "eb07id";
    }

    @Override
    public Long getValorId() {
        return eb07id;
    }

    @Override
    public void ormSetValorId(Long value) {
        this.eb07id = value;
    }

    @Override
    public String ormGetCampoVersao()  {
        return "eb07versao";
    }

    @Override
    public void ormSetValorVersao(int value)  {
        // Goes through the setter, so on a record with an id a new version is reported with number
        // 2 like any other field change.
        setEb07versao(value);
    }

    @Override
    public int  ormGetValorVersao()  {
        // Reads the field without a lazy load, and unboxing throws NullPointerException if the
        // version was set to null. The constructor sets it to 1.
        return eb07versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades()  {

        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if ( propsCustom != null ) {
            // With custom fields present, the inherited helper builds the array from the fixed
            // properties. Otherwise the shared fixed array itself is returned.
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }

    }

    @Override
    public String ormGetSequenceName()  {
        return "eb_sequence";
    }

    @Override
    public int ormGetIndexId(int index) {
        // The PK is the first column, so its position is the starting index unchanged.
        return 0 + index;
    }




    @Override
    public List<Relacionamento>  ormGetAllRelacionamentos() {

        if (joins == null) {
            joins = criaRelacionamentos();
        }

        return joins;
    }


    private List<Relacionamento> criaRelacionamentos() {
        // Holds the three joins in the order Aa65, Aa30, Eb071 children.
        List<Relacionamento> relac = new ArrayList<>(3);
        Relacionamento rel = null;
        try {
            rel = new Relacionamento();
            rel = new Relacionamento();
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
            rel.setColunaObjeto("eb07empresa");
            rel.setColunaParametro("aa65id");
            // getMethod needs the exact declared parameter type. If a setter signature changes,
            // this throws, and the catch below turns the error into a RuntimeException.
            rel.setMetodo( this.getClass().getMethod("setAa65", new Class[]{ sam.vo.cas.base.Aa65Base.class} ));
            relac.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("aa30");
            rel.setEntidadeDoParametro(new sam.vo.cadastro.Aa30());
            rel.setColunaObjeto("eb07dn");
            rel.setColunaParametro("aa30id");
            rel.setMetodo( this.getClass().getMethod("setAa30", new Class[]{ sam.vo.cas.base.Aa30Base.class} ));
            relac.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("eb071s");
            // Only the child relationship is marked cascade, so only it comes back from
            // ormGetRelacionamentosCascade.
            rel.setCascadeJoin(true);
            rel.setEntidadeDoParametro(new Eb071());
            rel.setColunaObjeto("eb07id");
            rel.setColunaParametro("eb071lote");
            // The parameter class comes from the Eb071 instance just created, which matches
            // addToEb071s(Eb071).
            rel.setMetodo( this.getClass().getMethod("addToEb071s", new Class[]{ rel.getEntidadeDoParametro().getClass()} ));
            relac.add(rel);

            //--------
            return Collections.unmodifiableList(relac);
        } catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
    }

    /**
     * Coleções Filhas (com mestre na entidade) que são criados CASCADE
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> cascadeCollections = new ArrayList<>();

        // Children still holding the not-loaded marker are left out. Untouched children are never
        // cascaded, and no DAO load is triggered here.
        if (eb071s instanceof sam.types.EmptySet == false) {
            cascadeCollections.add(eb071s);
        }

        return cascadeCollections;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {

        if (joins == null) {
            joins = criaRelacionamentos();
        }

        for (Relacionamento join : joins) {
            // Names match without regard to case, so "EB071S" finds eb071s. An unknown name
            // returns null.
            if (join.getJoinName().equalsIgnoreCase(name)) {
                return join;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {

        if (joins == null) {
            joins = criaRelacionamentos();
        }

        // A new list is built on each call. Callers may change it without touching the cached
        // joins.
        List<Relacionamento> join2 = new ArrayList<>();
        for (Relacionamento join : joins ) {
            if (join.isCascadeJoin() ) {
                join2.add(join);
            }
        }
        return join2;
    }

    @Override
    public boolean equals(Object obj) {

        // Only this side is loaded here; the other object loads through its own getters. Classes
        // must match exactly, not just be compatible.
        if (isLazy()) loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Eb07 objComparar = (Eb07) obj;
            // Equality rests on the company id plus the lote, not on eb07id. Two rows with company
            // id 10 and lote "A" are equal even with different PKs.
            if (aa65 == null) {
                if (objComparar.getAa65() != null)
                    return false;
            } else if (objComparar.getAa65() == null ) {
                return false;
            } else if ( aa65.getValorId() == null ) {
                if (objComparar.getAa65().getValorId() != null )  return false;
            } else if (!aa65.getValorId().equals(objComparar.getAa65().getValorId()))
                return false;
            if (eb07lote == null) {
                if (objComparar.getEb07lote() != null)
                    return false;
            } else if (!eb07lote.equals(objComparar.getEb07lote()))
                return false;
        return true;
    }


    @Override
    public int hashCode() {

        if (isLazy()) loadLazy();
        // Joins the same two values equals compares, keeping the two consistent. Company id 10
        // with lote "A" hashes the string "10A". Missing parts add nothing to the string.
        StringBuffer sb = new StringBuffer("");
        sb.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
        sb.append(eb07lote == null ? "" : eb07lote);
        return sb.toString().hashCode();
    }

    @Override
    public String toString() {

        if (isLazy()) loadLazy();
        int indiceArray = 0;
        StringBuilder sb = new StringBuilder();
        Object[] arr = this.ormGetValores();
        // Walks only the fixed propriedades, so custom field values are never printed even though
        // ormGetValores includes them.
        for (PropriedadeVO vo : this.propriedades) {
            if (indiceArray != 0) {
                sb.append(";");
            }
            // Produces pairs such as "eb07id=5;eb07versao=1", with each related entity shown as
            // its id.
            sb.append(vo.getNome()).append("=").append(arr[indiceArray]);
            indiceArray++;
        }
        return sb.toString();
    }

    /**
     * No checks run here, so validation at this level accepts every field state.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }


} // end class

package sam.vo.cgs.base;

import java.sql.Types;
import java.util.Date;
import java.util.List;
import java.util.Set;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab02;
import cadastro.Ab041;
import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab14;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab182;
import cadastro.Ab183;
import cadastro.Ab19;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;

/**
 * Base for the Ab18 entity. Every property getter and setter except the id ones first calls
 * loadLazy() while isLazy() is true, so a lazy instance fills its fields before anything is read
 * or compared.
 */
public abstract class Ab18Base extends EntidadeMultitec {

    // Column name and SQL type of each persisted property, in column order
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
            new PropriedadeVO("ab18id", Types.BIGINT),
            new PropriedadeVO("ab18versao", Types.INTEGER),
            new PropriedadeVO("ab18empresa", Types.BIGINT),
            new PropriedadeVO("ab18codigo", Types.VARCHAR),
            new PropriedadeVO("ab18descr", Types.VARCHAR),
            new PropriedadeVO("ab18oper", Types.INTEGER),
            new PropriedadeVO("ab18tipooper", Types.INTEGER),
            new PropriedadeVO("ab18st", Types.INTEGER),
            new PropriedadeVO("ab18doctipo", Types.BIGINT),
            new PropriedadeVO("ab18percunit", Types.DOUBLE),
            new PropriedadeVO("ab18pcd", Types.BIGINT),
            new PropriedadeVO("ab18port", Types.BIGINT),
            new PropriedadeVO("ab18operacao", Types.BIGINT),
            new PropriedadeVO("ab18viapgto", Types.BIGINT),
            new PropriedadeVO("ab18natoper", Types.BIGINT),
            new PropriedadeVO("ab18fcd", Types.BIGINT),
            new PropriedadeVO("ab18fmd", Types.BIGINT),
            new PropriedadeVO("ab18fcode", Types.BIGINT),
            new PropriedadeVO("ab18tiposcf", Types.BIGINT),
            new PropriedadeVO("ab18banco", Types.BIGINT),
            new PropriedadeVO("ab18codlctscf", Types.BIGINT),
            new PropriedadeVO("ab18codlctscfq", Types.BIGINT),
            new PropriedadeVO("ab18cpovlrscf", Types.INTEGER),
            new PropriedadeVO("ab18cpobasedescscf", Types.INTEGER),
            new PropriedadeVO("ab18zerarfrete", Types.INTEGER),
            new PropriedadeVO("ab18elimprev", Types.INTEGER),
            new PropriedadeVO("ab18txcomis", Types.INTEGER),
            new PropriedadeVO("ab18gerarprev", Types.INTEGER),
            new PropriedadeVO("ab18sce", Types.INTEGER),
            new PropriedadeVO("ab18codmovent", Types.BIGINT),
            new PropriedadeVO("ab18codmoveent", Types.BIGINT),
            new PropriedadeVO("ab18codmovb", Types.BIGINT),
            new PropriedadeVO("ab18codmoveb", Types.BIGINT),
            new PropriedadeVO("ab18codmovs", Types.BIGINT),
            new PropriedadeVO("ab18codmove", Types.BIGINT),
            new PropriedadeVO("ab18state", Types.BIGINT),
            new PropriedadeVO("ab18stater", Types.BIGINT),
            new PropriedadeVO("ab18locale", Types.BIGINT),
            new PropriedadeVO("ab18localer", Types.BIGINT),
            new PropriedadeVO("ab18formula", Types.INTEGER),
            new PropriedadeVO("ab18stat", Types.BIGINT),
            new PropriedadeVO("ab18local", Types.BIGINT),
            new PropriedadeVO("ab18lote", Types.VARCHAR),
            new PropriedadeVO("ab18serie", Types.VARCHAR),
            new PropriedadeVO("ab18entfixa", Types.BIGINT),
            new PropriedadeVO("ab18consresplan", Types.INTEGER),
            new PropriedadeVO("ab18exibestoque", Types.INTEGER),
            new PropriedadeVO("ab18entesp", Types.BIGINT),
            new PropriedadeVO("ab18verestped", Types.INTEGER),
            new PropriedadeVO("ab18codconsumo", Types.INTEGER),
            new PropriedadeVO("ab18ci", Types.INTEGER),
            new PropriedadeVO("ab18origemcred", Types.INTEGER),
            new PropriedadeVO("ab18clasreceita", Types.INTEGER),
            new PropriedadeVO("ab18codbccred", Types.BIGINT),
            new PropriedadeVO("ab18csosnb", Types.BIGINT),
            new PropriedadeVO("ab18cstb", Types.BIGINT),
            new PropriedadeVO("ab18cstipi", Types.BIGINT),
            new PropriedadeVO("ab18codenqlegal", Types.VARCHAR),
            new PropriedadeVO("ab18cstpis", Types.BIGINT),
            new PropriedadeVO("ab18cstcofins", Types.BIGINT),
            new PropriedadeVO("ab18cfop", Types.BIGINT),
            new PropriedadeVO("ab18uffiscal", Types.INTEGER),
            new PropriedadeVO("ab18motdeso", Types.INTEGER),
            new PropriedadeVO("ab18aprov", Types.INTEGER),
            new PropriedadeVO("ab18dtentrega", Types.INTEGER),
            new PropriedadeVO("ab18natitem", Types.BIGINT),
            new PropriedadeVO("ab18natseguro", Types.BIGINT),
            new PropriedadeVO("ab18natoutras", Types.BIGINT),
            new PropriedadeVO("ab18natfrete", Types.BIGINT),
            new PropriedadeVO("ab18marca", Types.VARCHAR),
            new PropriedadeVO("ab18numero", Types.VARCHAR),
            new PropriedadeVO("ab18especie", Types.VARCHAR),
            new PropriedadeVO("ab18convmonet", Types.INTEGER),
            new PropriedadeVO("ab18imprdtes", Types.INTEGER),
            new PropriedadeVO("ab18emisdoc", Types.INTEGER),
            new PropriedadeVO("ab18emisfat", Types.INTEGER),
            new PropriedadeVO("ab18emisoe", Types.INTEGER),
            new PropriedadeVO("ab18emisrot", Types.INTEGER),
            new PropriedadeVO("ab18ls", Types.INTEGER),
            new PropriedadeVO("ab18slf", Types.INTEGER),
            new PropriedadeVO("ab18pfcd", Types.BIGINT),
            new PropriedadeVO("ab18scf", Types.INTEGER),
            new PropriedadeVO("ab18scc", Types.INTEGER),
            new PropriedadeVO("ab18sgc", Types.INTEGER),
            new PropriedadeVO("ab18pccd", Types.BIGINT),
            new PropriedadeVO("ab18sgtir", Types.INTEGER),
            new PropriedadeVO("ab18si", Types.INTEGER),
            new PropriedadeVO("ab18nfp", Types.INTEGER),
            new PropriedadeVO("ab18fci", Types.INTEGER),
            new PropriedadeVO("ab18obs", Types.VARCHAR),
            new PropriedadeVO("ab18obsdoc", Types.VARCHAR),
            new PropriedadeVO("ab18obsfisco", Types.VARCHAR),
            new PropriedadeVO("ab18obscontrib", Types.VARCHAR),
            new PropriedadeVO("ab18coditem", Types.INTEGER),
            new PropriedadeVO("ab18codantst", Types.INTEGER),
            new PropriedadeVO("ab18apuripi", Types.INTEGER),
            new PropriedadeVO("ab18subitem1", Types.BIGINT),
            new PropriedadeVO("ab18subitem2", Types.BIGINT),
            new PropriedadeVO("ab18dipamb", Types.BIGINT),
            new PropriedadeVO("ab18psintegra", Types.BIGINT),
            new PropriedadeVO("ab18sitdoc", Types.BIGINT),
            new PropriedadeVO("ab18transposse", Types.INTEGER),
            new PropriedadeVO("ab18ipi1parc", Types.INTEGER),
            new PropriedadeVO("ab18icmsst1parc", Types.INTEGER),
            new PropriedadeVO("ab18frete1parc", Types.INTEGER),
            new PropriedadeVO("ab18quitarped", Types.INTEGER),
            new PropriedadeVO("ab18procitensatend", Types.INTEGER),
            new PropriedadeVO("ab18percpedatend", Types.DOUBLE),
            new PropriedadeVO("ab18ajustpedentparc", Types.INTEGER),
            new PropriedadeVO("ab18ultpreco", Types.INTEGER),
            new PropriedadeVO("ab18docvlrzero", Types.INTEGER),
            new PropriedadeVO("ab18retfmd", Types.BIGINT),
            new PropriedadeVO("ab18retcfop", Types.BIGINT),
            new PropriedadeVO("ab18retpccd", Types.BIGINT),
            new PropriedadeVO("ab18retpfcd", Types.BIGINT),
            new PropriedadeVO("ab18retobs", Types.VARCHAR),
            new PropriedadeVO("ab18retdipamb", Types.BIGINT),
            new PropriedadeVO("ab18retorno", Types.INTEGER),
            new PropriedadeVO("ab18retreg", Types.INTEGER),
            new PropriedadeVO("ab18retnatoper", Types.BIGINT),
            new PropriedadeVO("ab18retcsosnb", Types.BIGINT),
            new PropriedadeVO("ab18retcstb", Types.BIGINT),
            new PropriedadeVO("ab18retcstipi", Types.BIGINT),
            new PropriedadeVO("ab18retcodenqlegal", Types.VARCHAR),
            new PropriedadeVO("ab18retcstpis", Types.BIGINT),
            new PropriedadeVO("ab18retcstcofins", Types.BIGINT),
            new PropriedadeVO("ab18retref", Types.INTEGER),
            new PropriedadeVO("ab18codmovrb", Types.BIGINT),
            new PropriedadeVO("ab18codmoverb", Types.BIGINT),
            new PropriedadeVO("ab18codmovre", Types.BIGINT),
            new PropriedadeVO("ab18codmovere", Types.BIGINT),
            new PropriedadeVO("ab18tipooperst", Types.INTEGER),
            new PropriedadeVO("ab18consfinal", Types.INTEGER),
            new PropriedadeVO("ab18presenca", Types.INTEGER),
            new PropriedadeVO("ab18nfe", Types.INTEGER),
            new PropriedadeVO("ab18requerped", Types.INTEGER),
            new PropriedadeVO("ab18mparcped", Types.INTEGER),
            new PropriedadeVO("ab18requeroc", Types.INTEGER),
            new PropriedadeVO("ab18cfps", Types.BIGINT),
            new PropriedadeVO("ab18tiposerv", Types.BIGINT),
            new PropriedadeVO("ab18tipoiss", Types.INTEGER),
            new PropriedadeVO("ab18recol", Types.BIGINT),
            new PropriedadeVO("ab18idm", Types.VARCHAR),
            new PropriedadeVO("ab18di", Types.DATE),
            new PropriedadeVO("ab18du", Types.VARCHAR),
            new PropriedadeVO("ab18nv", Types.INTEGER),
        };

    /**
     * Not listed in propriedades, so it is not one of the persisted columns.
     */
    private List<Relacionamento> joins;
    /**
     * The one field read and written without a lazy load. A lazy instance can be identified by id
     * alone without loading the row.
     */
    protected Long ab18id;
    protected Integer ab18versao;
    protected Aa65 aa65;
    protected String ab18codigo;
    protected String ab18descr;
    protected Integer ab18oper;
    protected Integer ab18tipooper;
    protected Integer ab18st;
    /**
     * Foreign-key columns are held as the referenced object, not as a raw id. For example,
     * ab18doctipo (BIGINT) maps to this Ab15, and the column name is kept in the field name after
     * "By".
     */
    protected Ab15 ab15ByAb18doctipo;
    /**
     * Declared as Types.DOUBLE in propriedades but held as Decimal. A change to either side must
     * keep them convertible.
     */
    protected Decimal ab18percunit;
    protected Ab18 ab18;
    protected Ab02 ab02;
    protected Ab19 ab19ByAb18operacao;
    protected Ab15 ab15ByAb18viapgto;
    protected Ab19 ab19ByAb18natoper;
    protected Ab041 ab041ByAb18fcd;
    protected Ab041 ab041ByAb18fmd;
    protected Ab041 ab041ByAb18fcode;
    protected Ab15 ab15ByAb18tiposcf;
    protected Ab45 ab45;
    protected Ab49 ab49ByAb18codlctscf;
    protected Ab49 ab49ByAb18codlctscfq;
    protected Integer ab18cpovlrscf;
    protected Integer ab18cpobasedescscf;
    protected Integer ab18zerarfrete;
    protected Integer ab18elimprev;
    protected Integer ab18txcomis;
    protected Integer ab18gerarprev;
    protected Integer ab18sce;
    protected Ab59 ab59ByAb18codmovent;
    protected Ab59 ab59ByAb18codmoveent;
    protected Ab59 ab59ByAb18codmovb;
    protected Ab59 ab59ByAb18codmoveb;
    protected Ab59 ab59ByAb18codmovs;
    protected Ab59 ab59ByAb18codmove;
    protected Ab54 ab54ByAb18state;
    protected Ab54 ab54ByAb18stater;
    protected Ab19 ab19ByAb18locale;
    protected Ab19 ab19ByAb18localer;
    protected Integer ab18formula;
    protected Ab54 ab54ByAb18stat;
    protected Ab19 ab19ByAb18local;
    protected String ab18lote;
    protected String ab18serie;
    protected Ab80 ab80ByAb18entfixa;
    protected Integer ab18consresplan;
    protected Integer ab18exibestoque;
    protected Ab80 ab80ByAb18entesp;
    protected Integer ab18verestped;
    protected Integer ab18codconsumo;
    protected Integer ab18ci;
    protected Integer ab18origemcred;
    protected Integer ab18clasreceita;
    protected Ab19 ab19ByAb18codbccred;
    protected Ab19 ab19ByAb18csosnb;
    protected Ab19 ab19ByAb18cstb;
    protected Ab19 ab19ByAb18cstipi;
    protected String ab18codenqlegal;
    protected Ab19 ab19ByAb18cstpis;
    protected Ab19 ab19ByAb18cstcofins;
    protected Ab13 ab13ByAb18cfop;
    protected Integer ab18uffiscal;
    protected Integer ab18motdeso;
    protected Integer ab18aprov;
    protected Integer ab18dtentrega;
    protected Ab40 ab40ByAb18natitem;
    protected Ab40 ab40ByAb18natseguro;
    protected Ab40 ab40ByAb18natoutras;
    protected Ab40 ab40ByAb18natfrete;
    protected String ab18marca;
    protected String ab18numero;
    protected String ab18especie;
    protected Integer ab18convmonet;
    protected Integer ab18imprdtes;
    protected Integer ab18emisdoc;
    protected Integer ab18emisfat;
    protected Integer ab18emisoe;
    protected Integer ab18emisrot;
    protected Integer ab18ls;
    protected Integer ab18slf;
    protected Ab17 ab17ByAb18pfcd;
    protected Integer ab18scf;
    protected Integer ab18scc;
    protected Integer ab18sgc;
    protected Ab16 ab16ByAb18pccd;
    protected Integer ab18sgtir;
    protected Integer ab18si;
    protected Integer ab18nfp;
    protected Integer ab18fci;
    protected String ab18obs;
    protected String ab18obsdoc;
    protected String ab18obsfisco;
    protected String ab18obscontrib;
    protected Integer ab18coditem;
    protected Integer ab18codantst;
    protected Integer ab18apuripi;
    protected Ab11 ab11ByAb18subitem1;
    protected Ab11 ab11ByAb18subitem2;
    protected Ab19 ab19ByAb18dipamb;
    protected Ab14 ab14;
    protected Ab19 ab19ByAb18sitdoc;
    protected Integer ab18transposse;
    protected Integer ab18ipi1parc;
    protected Integer ab18icmsst1parc;
    protected Integer ab18frete1parc;
    protected Integer ab18quitarped;
    protected Integer ab18procitensatend;
    protected Decimal ab18percpedatend;
    protected Integer ab18ajustpedentparc;
    protected Integer ab18ultpreco;
    protected Integer ab18docvlrzero;
    protected Ab041 ab041ByAb18retfmd;
    protected Ab13 ab13ByAb18retcfop;
    protected Ab16 ab16ByAb18retpccd;
    protected Ab17 ab17ByAb18retpfcd;
    protected String ab18retobs;
    protected Ab19 ab19ByAb18retdipamb;
    protected Integer ab18retorno;
    protected Integer ab18retreg;
    protected Ab19 ab19ByAb18retnatoper;
    protected Ab19 ab19ByAb18retcsosnb;
    protected Ab19 ab19ByAb18retcstb;
    protected Ab19 ab19ByAb18retcstipi;
    protected String ab18retcodenqlegal;
    protected Ab19 ab19ByAb18retcstpis;
    protected Ab19 ab19ByAb18retcstcofins;
    protected Integer ab18retref;
    protected Ab59 ab59ByAb18codmovrb;
    protected Ab59 ab59ByAb18codmoverb;
    protected Ab59 ab59ByAb18codmovre;
    protected Ab59 ab59ByAb18codmovere;
    protected Integer ab18tipooperst;
    protected Integer ab18consfinal;
    protected Integer ab18presenca;
    protected Integer ab18nfe;
    protected Integer ab18requerped;
    protected Integer ab18mparcped;
    protected Integer ab18requeroc;
    protected Ab19 ab19ByAb18cfps;
    protected Ab19 ab19ByAb18tiposerv;
    protected Integer ab18tipoiss;
    protected Ab19 ab19ByAb18recol;
    protected String ab18idm;
    protected Date ab18di;
    protected String ab18du;
    protected Integer ab18nv;
    /**
     * Child collections are not in propriedades, and no setter here reports changes to them.
     */
    protected Set<Ab182> ab182s;
    protected Set<Ab183> ab183s;

    /**
     * With lazy true, only the id is set now. The other fields wait for loadLazy() on first
     * access.
     */
    public Ab18Base(Long ab18id, boolean lazy) {
        super(lazy);
        this.ab18id = ab18id;
        // A new instance starts at version 1, before any load. On a lazy instance, loadLazy() runs
        // before the version getter returns, so the loaded value is what callers see.
        this.ab18versao = 1;
        // Both child sets start as EmptySet rather than null, so callers can iterate them without
        // a null check.
        this.ab182s = new EmptySet<Ab182>();
        this.ab183s = new EmptySet<Ab183>();
    }

    /**
     * No lazy load here. This returns the id passed to the constructor or set later, even on an
     * unloaded instance.
     */
    public Long getAb18id() {
        return ab18id;
    }

    /**
     * No change is reported for the id, unlike the other setters.
     */
    public void setAb18id(Long ab18id) {
        this.ab18id = ab18id;
    }

    public Integer getAb18versao() {
        // Loads the row before returning, otherwise a lazy instance would return the constructor
        // default (1) instead of the stored version.
        if (isLazy()) loadLazy();
        return ab18versao;
    }

    /**
     * Every setter below follows this pattern: load, report the change if it differs, then assign.
     */
    public void setAb18versao(Integer ab18versao) {
        // The load must come before the comparison. Without it, the new value would be compared
        // against an unloaded field, and a later load could overwrite the value just set.
        if (isLazy()) loadLazy();
        // The number passed to informeAlteracao is the property's position in propriedades plus
        // one. For example, ab18versao is at index 1 and reports 2, and ab18empresa (aa65) is at
        // index 2 and reports 3. Adding or reordering columns means renumbering every setter. A
        // change is reported only when getValorId() is non-null and isEquals finds the values
        // differ, so setting an equal value, or any value while getValorId() is null, reports
        // nothing.
        if (getValorId() != null && !isEquals(this.ab18versao, ab18versao)) informeAlteracao(2);
        this.ab18versao = ab18versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) loadLazy();
        return aa65;
    }

    /**
     * Accepts the base type but stores the concrete Aa65. Passing an Aa65Base that is not an Aa65
     * throws ClassCastException on the cast, after the change has already been reported.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.aa65, aa65)) informeAlteracao(3);
        // The cast happens after informeAlteracao, so a failing cast leaves a reported change with
        // the old value still in place.
        this.aa65 = (Aa65) aa65;
    }

    public String getAb18codigo() {
        if (isLazy()) loadLazy();
        return ab18codigo;
    }

    public void setAb18codigo(String ab18codigo) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18codigo, ab18codigo)) informeAlteracao(4);
        this.ab18codigo = ab18codigo;
    }

    public String getAb18descr() {
        if (isLazy()) loadLazy();
        return ab18descr;
    }

    public void setAb18descr(String ab18descr) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18descr, ab18descr)) informeAlteracao(5);
        this.ab18descr = ab18descr;
    }

    public Integer getAb18oper() {
        if (isLazy()) loadLazy();
        return ab18oper;
    }

    public void setAb18oper(Integer ab18oper) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18oper, ab18oper)) informeAlteracao(6);
        this.ab18oper = ab18oper;
    }

    public Integer getAb18tipooper() {
        if (isLazy()) loadLazy();
        return ab18tipooper;
    }

    public void setAb18tipooper(Integer ab18tipooper) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18tipooper, ab18tipooper)) informeAlteracao(7);
        this.ab18tipooper = ab18tipooper;
    }

    public Integer getAb18st() {
        if (isLazy()) loadLazy();
        return ab18st;
    }

    public void setAb18st(Integer ab18st) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18st, ab18st)) informeAlteracao(8);
        this.ab18st = ab18st;
    }

    public Ab15 getAb15ByAb18doctipo() {
        if (isLazy()) loadLazy();
        return ab15ByAb18doctipo;
    }

    /**
     * Same cast rule as setAa65: the argument must actually be an Ab15. A null argument passes the
     * cast and clears the reference.
     */
    public void setAb15ByAb18doctipo(Ab15Base ab15ByAb18doctipo) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab15ByAb18doctipo, ab15ByAb18doctipo)) informeAlteracao(9);
        // The cast after the report means a wrong subtype leaves the field unchanged but already
        // flagged as altered.
        this.ab15ByAb18doctipo = (Ab15) ab15ByAb18doctipo;
    }

    public Decimal getAb18percunit() {
        if (isLazy()) loadLazy();
        return ab18percunit;
    }

    /**
     * Reports position 10, the index 9 of ab18percunit plus one. isEquals decides whether two
     * Decimal values count as equal.
     */
    public void setAb18percunit(Decimal ab18percunit) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18percunit, ab18percunit)) informeAlteracao(10);
        this.ab18percunit = ab18percunit;
    }

    public Ab18 getAb18() {
        if (isLazy()) loadLazy();
        return ab18;
    }

    /**
     * Self-reference through the ab18pcd column (index 10, reported as 11). The argument must be a
     * concrete Ab18.
     */
    public void setAb18(Ab18Base ab18) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18, ab18)) informeAlteracao(11);
        // The cast to Ab18 fails for any other Ab18Base subclass.
        this.ab18 = (Ab18) ab18;
    }

    public Ab02 getAb02() {
        if (isLazy()) loadLazy();
        return ab02;
    }

    public void setAb02(Ab02Base ab02) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab02, ab02)) informeAlteracao(12);
        this.ab02 = (Ab02) ab02;
    }

    public Ab19 getAb19ByAb18operacao() {
        if (isLazy()) loadLazy();
        return ab19ByAb18operacao;
    }

    public void setAb19ByAb18operacao(Ab19Base ab19ByAb18operacao) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb18operacao, ab19ByAb18operacao)) informeAlteracao(13);
        this.ab19ByAb18operacao = (Ab19) ab19ByAb18operacao;
    }

    public Ab15 getAb15ByAb18viapgto() {
        if (isLazy()) loadLazy();
        return ab15ByAb18viapgto;
    }

    public void setAb15ByAb18viapgto(Ab15Base ab15ByAb18viapgto) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab15ByAb18viapgto, ab15ByAb18viapgto)) informeAlteracao(14);
        this.ab15ByAb18viapgto = (Ab15) ab15ByAb18viapgto;
    }

    public Ab19 getAb19ByAb18natoper() {
        if (isLazy()) loadLazy();
        return ab19ByAb18natoper;
    }

    public void setAb19ByAb18natoper(Ab19Base ab19ByAb18natoper) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb18natoper, ab19ByAb18natoper)) informeAlteracao(15);
        this.ab19ByAb18natoper = (Ab19) ab19ByAb18natoper;
    }

}

/*
 * Maps one database row, whose columns are named ab18…, onto an entity with 146 fixed columns, 64
 * references to other entities, two child sets and optional custom fields. A lazy instance holds
 * only its id until a getter or setter calls loadLazy. loadLazy reads the whole row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Rows come in through ormQueryCreate
 * and go out through ormGetValores, and both walk the columns in the order of propriedades. That
 * order must therefore stay aligned with the field reads, the value slots and the informeAlteracao
 * numbers in the setters. Relationship metadata is built by reflection once per instance and
 * drives the joins and the cascade of the ab182s and ab183s children, while equality and hashing
 * rest only on the company reference's id and the code.
 */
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
import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.kernel.exceptions.MultitecRuntimeException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Collection;
import sam.kernel.exceptions.ValidacaoCadastroException;

/**
 * Abstract holder of the fields and ORM hooks. ormDuplicarLazy and equals both cast to Ab18, so
 * the loaded copy and any object compared as equal are expected to be Ab18 instances at runtime.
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
     * Cached relationship list. It stays null until the first call to ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade builds it. It is an instance
     * field, so every instance builds and keeps its own list.
     */
    private List<Relacionamento> joins;
    /**
     * Primary key. getAb18id and getValorId read it without a lazy load, because loadLazy needs
     * this value to find the row in the first place.
     */
    protected Long ab18id;
    /**
     * Version counter whose column is named by ormGetCampoVersao. The constructor starts it at 1,
     * and ormSetValorVersao writes it back through setAb18versao.
     */
    protected Integer ab18versao;
    /**
     * Company reference stored in column ab18empresa and joined on aa65id. Its id, together with
     * ab18codigo, is the only input to equals and hashCode.
     */
    protected Aa65 aa65;
    /**
     * Code that, with the company id, decides equality. Changing it changes hashCode as well.
     */
    protected String ab18codigo;
    protected String ab18descr;
    protected Integer ab18oper;
    protected Integer ab18tipooper;
    protected Integer ab18st;
    /**
     * Reference stored in column ab18doctipo and joined on ab15id. The same Ab15 type also backs
     * ab15ByAb18viapgto and ab15ByAb18tiposcf through other columns.
     */
    protected Ab15 ab15ByAb18doctipo;
    /**
     * The column is declared as DOUBLE but the value is held as Decimal. rsControl.getDecimal
     * converts it on read, and ormGetValores passes the Decimal back unchanged.
     */
    protected Decimal ab18percunit;
    /**
     * Self-reference to another record of this type through column ab18pcd. ormQueryCreate builds
     * it as a lazy Ab18, so reading one row never reads the referenced row.
     */
    protected Ab18 ab18;
    /**
     * Reference stored in column ab18port and joined on ab02id.
     */
    protected Ab02 ab02;
    protected Ab19 ab19ByAb18operacao;
    protected Ab15 ab15ByAb18viapgto;
    protected Ab19 ab19ByAb18natoper;
    protected Ab041 ab041ByAb18fcd;
    protected Ab041 ab041ByAb18fmd;
    protected Ab041 ab041ByAb18fcode;
    protected Ab15 ab15ByAb18tiposcf;
    /**
     * Reference stored in column ab18banco and joined on ab45id.
     */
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
    /**
     * First of ten Ab59 references. Six are here (ab18codmovent through ab18codmove) and four sit
     * later in the ret group (ab18codmovrb through ab18codmovere), each in its own column.
     */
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
    /**
     * Ab80 reference in column ab18entfixa. ab80ByAb18entesp uses the same type through
     * ab18entesp.
     */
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
    /**
     * Reference stored in column ab18psintegra and joined on ab14id.
     */
    protected Ab14 ab14;
    protected Ab19 ab19ByAb18sitdoc;
    protected Integer ab18transposse;
    protected Integer ab18ipi1parc;
    protected Integer ab18icmsst1parc;
    protected Integer ab18frete1parc;
    protected Integer ab18quitarped;
    protected Integer ab18procitensatend;
    /**
     * Second Decimal field, read with getDecimal from a DOUBLE column exactly like ab18percunit.
     */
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
    /**
     * Held as java.util.Date. ormGetValores turns it into java.sql.Date to match the DATE column
     * type.
     */
    protected Date ab18di;
    protected String ab18du;
    protected Integer ab18nv;
    /**
     * Child records whose ab182pcd column holds this record's ab18id. An EmptySet means the
     * children have not been fetched yet, and any other set is treated as the live collection.
     */
    protected Set<Ab182> ab182s;
    /**
     * Second child set, keyed the same way through ab183pcd. It follows the same EmptySet
     * convention.
     */
    protected Set<Ab183> ab183s;

    /**
     * With lazy true the instance holds only its id, and the first field access loads the row. The
     * version starts at 1. Both child sets start as EmptySet placeholders, which the set getters,
     * the addTo methods and ormGetRegistrosCascade all test for.
     */
    public Ab18Base(Long ab18id, boolean lazy) {
        super(lazy);
        this.ab18id = ab18id;
        this.ab18versao = 1;
        this.ab182s = new EmptySet<Ab182>();
        this.ab183s = new EmptySet<Ab183>();
    }

    /**
     * Reads the field directly with no lazy load, unlike every other field getter.
     */
    public Long getAb18id() {
        return ab18id;
    }

    /**
     * Assigns without a lazy load or change report. A later loadLazy on a still-lazy instance
     * looks the row up under this new id.
     */
    public void setAb18id(Long ab18id) {
        this.ab18id = ab18id;
    }

    /**
     * Each getter first calls loadLazy while the instance is lazy. Even a plain read can therefore
     * query the database and throw MultitecRuntimeException if the row no longer exists.
     */
    public Integer getAb18versao() {
        if (isLazy()) loadLazy();
        return ab18versao;
    }

    /**
     * Loads first so the comparison sees the stored value. Without this, a lazy instance would
     * compare against unloaded fields, and the later load would overwrite the new value. A change
     * is reported only for a record that already has an id and only when isEquals finds a
     * difference. The number 2 is the 1-based position of ab18versao in propriedades, index 1.
     */
    public void setAb18versao(Integer ab18versao) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18versao, ab18versao)) informeAlteracao(2);
        this.ab18versao = ab18versao;
    }

    /**
     * Returns the placeholder built by ormQueryCreate. That placeholder is itself lazy, so this
     * call loads this record but not the company record.
     */
    public Aa65 getAa65() {
        if (isLazy()) loadLazy();
        return aa65;
    }

    /**
     * Accepts the Base type but stores a cast to Aa65, so an Aa65Base that is not an Aa65 throws
     * ClassCastException; null passes the cast. The number 3 is ab18empresa, index 2.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.aa65, aa65)) informeAlteracao(3);
        this.aa65 = (Aa65) aa65;
    }

    public String getAb18codigo() {
        if (isLazy()) loadLazy();
        return ab18codigo;
    }

    /**
     * The code feeds equals and hashCode. A record held in a hash-based collection should be
     * removed before this change and added again afterwards. The number 4 is ab18codigo, index 3.
     */
    public void setAb18codigo(String ab18codigo) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18codigo, ab18codigo)) informeAlteracao(4);
        this.ab18codigo = ab18codigo;
    }

    public String getAb18descr() {
        if (isLazy()) loadLazy();
        return ab18descr;
    }

    /**
     * The number 5 follows the same rule: ab18descr sits at index 4 both in propriedades and in
     * ormGetValores.
     */
    public void setAb18descr(String ab18descr) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18descr, ab18descr)) informeAlteracao(5);
        this.ab18descr = ab18descr;
    }

    public Integer getAb18oper() {
        if (isLazy()) loadLazy();
        return ab18oper;
    }

    /**
     * The number 6 is ab18oper at index 5. oper, tipooper and st are three separate integer
     * columns, each with its own change number.
     */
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

    /**
     * The number 8 is ab18st at index 7, the last plain value before the ab18doctipo reference.
     */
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
     * The number 9 is ab18doctipo at index 8. ormGetValores writes this reference's id into that
     * same slot.
     */
    public void setAb15ByAb18doctipo(Ab15Base ab15ByAb18doctipo) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab15ByAb18doctipo, ab15ByAb18doctipo)) informeAlteracao(9);
        this.ab15ByAb18doctipo = (Ab15) ab15ByAb18doctipo;
    }

    public Decimal getAb18percunit() {
        if (isLazy()) loadLazy();
        return ab18percunit;
    }

    /**
     * isEquals decides what counts as a change between two Decimal values. The number 10 is
     * ab18percunit at index 9.
     */
    public void setAb18percunit(Decimal ab18percunit) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18percunit, ab18percunit)) informeAlteracao(10);
        this.ab18percunit = ab18percunit;
    }

    /**
     * Returns the self-reference placeholder. Walking a chain of these loads one record per step,
     * and only when that record's own getters are called.
     */
    public Ab18 getAb18() {
        if (isLazy()) loadLazy();
        return ab18;
    }

    /**
     * Any Ab18Base is accepted, but it must be an Ab18 at runtime for the cast to succeed. The
     * number 11 is ab18pcd at index 10.
     */
    public void setAb18(Ab18Base ab18) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab18, ab18)) informeAlteracao(11);
        this.ab18 = (Ab18) ab18;
    }

    public Ab02 getAb02() {
        if (isLazy()) loadLazy();
        return ab02;
    }

    /**
     * The number 12 is ab18port, the column the ab02 relationship joins on, at index 11.
     */
    public void setAb02(Ab02Base ab02) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab02, ab02)) informeAlteracao(12);
        this.ab02 = (Ab02) ab02;
    }

    public Ab19 getAb19ByAb18operacao() {
        if (isLazy()) loadLazy();
        return ab19ByAb18operacao;
    }

    /**
     * The number 13 is ab18operacao at index 12, the first of many Ab19 references.
     */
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

    /**
     * The number 15 is ab18natoper at index 14. It sits between the payment-way reference (14) and
     * the three Ab041 references (16 to 18).
     */
    public void setAb19ByAb18natoper(Ab19Base ab19ByAb18natoper) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb18natoper, ab19ByAb18natoper)) informeAlteracao(15);
        this.ab19ByAb18natoper = (Ab19) ab19ByAb18natoper;
    }

	
	public Ab041 
			getAb041ByAb18fcd() {
		if (isLazy())
			loadLazy();
		return this.ab041ByAb18fcd;
	}

	/**
	 * The number 16 is ab18fcd at index 15, first of the three Ab041 references fcd, fmd and
	 * fcode.
	 */
	public void setAb041ByAb18fcd(Ab041Base ab041ByAb18fcd) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab041ByAb18fcd, ab041ByAb18fcd))
			informeAlteracao(16);
		this.ab041ByAb18fcd = (Ab041) ab041ByAb18fcd;
	}

	public Ab041 
			getAb041ByAb18fmd() {
		if (isLazy())
			loadLazy();
		return this.ab041ByAb18fmd;
	}

	public void setAb041ByAb18fmd(Ab041Base ab041ByAb18fmd) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab041ByAb18fmd, ab041ByAb18fmd))
			informeAlteracao(17);
		this.ab041ByAb18fmd = (Ab041) ab041ByAb18fmd;
	}

	public Ab041 
			getAb041ByAb18fcode() {
		if (isLazy())
			loadLazy();
		return this.ab041ByAb18fcode;
	}

	/**
	 * The number 18 is ab18fcode at index 17, the last of the Ab041 trio.
	 */
	public void setAb041ByAb18fcode(Ab041Base ab041ByAb18fcode) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab041ByAb18fcode, ab041ByAb18fcode))
			informeAlteracao(18);
		this.ab041ByAb18fcode = (Ab041) ab041ByAb18fcode;
	}

	public Ab15 
			getAb15ByAb18tiposcf() {
		if (isLazy())
			loadLazy();
		return this.ab15ByAb18tiposcf;
	}

	public void setAb15ByAb18tiposcf(Ab15Base ab15ByAb18tiposcf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab15ByAb18tiposcf, ab15ByAb18tiposcf))
			informeAlteracao(19);
		this.ab15ByAb18tiposcf = (Ab15) ab15ByAb18tiposcf;
	}

	public Ab45 
			getAb45() {
		if (isLazy())
			loadLazy();
		return this.ab45;
	}

	/**
	 * The number 20 is ab18banco, the column behind ab45, at index 19.
	 */
	public void setAb45(Ab45Base ab45) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab45, ab45))
			informeAlteracao(20);
		this.ab45 = (Ab45) ab45;
	}

	public Ab49 
			getAb49ByAb18codlctscf() {
		if (isLazy())
			loadLazy();
		return this.ab49ByAb18codlctscf;
	}

	/**
	 * The number 21 is ab18codlctscf at index 20. Its twin ab18codlctscfq follows at 22.
	 */
	public void setAb49ByAb18codlctscf(Ab49Base ab49ByAb18codlctscf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab49ByAb18codlctscf, ab49ByAb18codlctscf))
			informeAlteracao(21);
		this.ab49ByAb18codlctscf = (Ab49) ab49ByAb18codlctscf;
	}

	public Ab49 
			getAb49ByAb18codlctscfq() {
		if (isLazy())
			loadLazy();
		return this.ab49ByAb18codlctscfq;
	}

	/**
	 * The number 22 is ab18codlctscfq at index 21, the last reference before the plain integer
	 * block that begins at 23.
	 */
	public void setAb49ByAb18codlctscfq(Ab49Base ab49ByAb18codlctscfq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab49ByAb18codlctscfq, ab49ByAb18codlctscfq))
			informeAlteracao(22);
		this.ab49ByAb18codlctscfq = (Ab49) ab49ByAb18codlctscfq;
	}

	public Integer getAb18cpovlrscf() {
		if (isLazy())
			loadLazy();
		return this.ab18cpovlrscf;
	}

	/**
	 * The number 23 is ab18cpovlrscf at index 22. Plain values like this one are compared
	 * directly, with no id lookup.
	 */
	public void setAb18cpovlrscf(Integer ab18cpovlrscf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18cpovlrscf, ab18cpovlrscf))
			informeAlteracao(23);
		this.ab18cpovlrscf = ab18cpovlrscf;
	}

	public Integer
			getAb18cpobasedescscf() {
		if (isLazy())
			loadLazy();
		return this.ab18cpobasedescscf;
	}

	public void setAb18cpobasedescscf(Integer ab18cpobasedescscf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18cpobasedescscf, ab18cpobasedescscf))
			informeAlteracao(24);
		this.ab18cpobasedescscf = ab18cpobasedescscf;
	}

	public Integer getAb18zerarfrete() {
		if (isLazy())
			loadLazy();
		return this.ab18zerarfrete;
	}

	public void setAb18zerarfrete(Integer ab18zerarfrete) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18zerarfrete, ab18zerarfrete))
			informeAlteracao(25);
		this.ab18zerarfrete = ab18zerarfrete;
	}

	public Integer getAb18elimprev() {
		if (isLazy())
			loadLazy();
		return this.ab18elimprev;
	}

	public void setAb18elimprev(Integer ab18elimprev) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18elimprev, ab18elimprev))
			informeAlteracao(26);
		this.ab18elimprev = ab18elimprev;
	}

	public Integer getAb18txcomis() {
		if (isLazy())
			loadLazy();
		return this.ab18txcomis;
	}

	public void setAb18txcomis(Integer ab18txcomis) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18txcomis, ab18txcomis))
			informeAlteracao(27);
		this.ab18txcomis = ab18txcomis;
	}

	public Integer getAb18gerarprev() {
		if (isLazy())
			loadLazy();
		return this.ab18gerarprev;
	}

	public void setAb18gerarprev(Integer ab18gerarprev) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18gerarprev, ab18gerarprev))
			informeAlteracao(28);
		this.ab18gerarprev = ab18gerarprev;
	}

	public Integer getAb18sce() {
		if (isLazy())
			loadLazy();
		return this.ab18sce;
	}

	/**
	 * The number 29 is ab18sce at index 28, the last of the seven plain integers numbered 23 to
	 * 29.
	 */
	public void setAb18sce(Integer ab18sce) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18sce, ab18sce))
			informeAlteracao(29);
		this.ab18sce = ab18sce;
	}

	public Ab59 
			getAb59ByAb18codmovent() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmovent;
	}

	/**
	 * The number 30 is ab18codmovent at index 29, the first of six Ab59 references numbered 30 to
	 * 35.
	 */
	public void setAb59ByAb18codmovent(Ab59Base ab59ByAb18codmovent) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmovent, ab59ByAb18codmovent))
			informeAlteracao(30);
		this.ab59ByAb18codmovent = (Ab59) ab59ByAb18codmovent;
	}

	public Ab59 
			getAb59ByAb18codmoveent() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmoveent;
	}

	public void setAb59ByAb18codmoveent(Ab59Base ab59ByAb18codmoveent) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmoveent, ab59ByAb18codmoveent))
			informeAlteracao(31);
		this.ab59ByAb18codmoveent = (Ab59) ab59ByAb18codmoveent;
	}

	public Ab59 
			getAb59ByAb18codmovb() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmovb;
	}

	public void setAb59ByAb18codmovb(Ab59Base ab59ByAb18codmovb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmovb, ab59ByAb18codmovb))
			informeAlteracao(32);
		this.ab59ByAb18codmovb = (Ab59) ab59ByAb18codmovb;
	}

	public Ab59 
			getAb59ByAb18codmoveb() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmoveb;
	}

	public void setAb59ByAb18codmoveb(Ab59Base ab59ByAb18codmoveb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmoveb, ab59ByAb18codmoveb))
			informeAlteracao(33);
		this.ab59ByAb18codmoveb = (Ab59) ab59ByAb18codmoveb;
	}

	public Ab59 
			getAb59ByAb18codmovs() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmovs;
	}

	public void setAb59ByAb18codmovs(Ab59Base ab59ByAb18codmovs) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmovs, ab59ByAb18codmovs))
			informeAlteracao(34);
		this.ab59ByAb18codmovs = (Ab59) ab59ByAb18codmovs;
	}

	public Ab59 
			getAb59ByAb18codmove() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmove;
	}

	/**
	 * The number 35 is ab18codmove at index 34, closing the first Ab59 block.
	 */
	public void setAb59ByAb18codmove(Ab59Base ab59ByAb18codmove) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmove, ab59ByAb18codmove))
			informeAlteracao(35);
		this.ab59ByAb18codmove = (Ab59) ab59ByAb18codmove;
	}

	public Ab54 
			getAb54ByAb18state() {
		if (isLazy())
			loadLazy();
		return this.ab54ByAb18state;
	}

	/**
	 * The number 36 is ab18state at index 35, the first Ab54 reference. ab18stater follows at 37
	 * and ab18stat at 41.
	 */
	public void setAb54ByAb18state(Ab54Base ab54ByAb18state) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab54ByAb18state, ab54ByAb18state))
			informeAlteracao(36);
		this.ab54ByAb18state = (Ab54) ab54ByAb18state;
	}

	public Ab54 
			getAb54ByAb18stater() {
		if (isLazy())
			loadLazy();
		return this.ab54ByAb18stater;
	}

	public void setAb54ByAb18stater(Ab54Base ab54ByAb18stater) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab54ByAb18stater, ab54ByAb18stater))
			informeAlteracao(37);
		this.ab54ByAb18stater = (Ab54) ab54ByAb18stater;
	}

	public Ab19 
			getAb19ByAb18locale() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18locale;
	}

	/**
	 * The number 38 is ab18locale at index 37. ab18localer follows at 39, and ab18local comes
	 * later at 42.
	 */
	public void setAb19ByAb18locale(Ab19Base ab19ByAb18locale) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18locale, ab19ByAb18locale))
			informeAlteracao(38);
		this.ab19ByAb18locale = (Ab19) ab19ByAb18locale;
	}



	public Ab19 
			getAb19ByAb18localer() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18localer;
	}


	public void setAb19ByAb18localer(Ab19Base ab19ByAb18localer) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18localer, ab19ByAb18localer))
			informeAlteracao(39);
		this.ab19ByAb18localer = (Ab19) ab19ByAb18localer;
	}

	public java.lang.Integer getAb18formula() {
		if (isLazy())
			loadLazy();
		return this.ab18formula;
	}

	/**
	 * The number 40 is ab18formula at index 39, a plain integer placed between reference columns.
	 */
	public void setAb18formula(java.lang.Integer ab18formula) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18formula, ab18formula))
			informeAlteracao(40);
		this.ab18formula = ab18formula;
	}

	public Ab54 getAb54ByAb18stat() {
		if (isLazy())
			loadLazy();
		return this.ab54ByAb18stat;
	}

	/**
	 * The number 41 is ab18stat at index 40.
	 */
	public void setAb54ByAb18stat(Ab54Base ab54ByAb18stat) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab54ByAb18stat, ab54ByAb18stat))
			informeAlteracao(41);
		this.ab54ByAb18stat = (Ab54) ab54ByAb18stat;
	}

	public Ab19 getAb19ByAb18local() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18local;
	}

	/**
	 * The number 42 is ab18local at index 41, the last reference before the two string columns
	 * lote and serie.
	 */
	public void setAb19ByAb18local(Ab19Base ab19ByAb18local) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18local, ab19ByAb18local))
			informeAlteracao(42);
		this.ab19ByAb18local = (Ab19) ab19ByAb18local;
	}

	public java.lang.String getAb18lote() {
		if (isLazy())
			loadLazy();
		return this.ab18lote;
	}

	/**
	 * The number 43 is ab18lote at index 42. isEquals compares the old and new String values.
	 */
	public void setAb18lote(java.lang.String ab18lote) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18lote, ab18lote))
			informeAlteracao(43);
		this.ab18lote = ab18lote;
	}

	public java.lang.String getAb18serie() {
		if (isLazy())
			loadLazy();
		return this.ab18serie;
	}

	public void setAb18serie(java.lang.String ab18serie) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18serie, ab18serie))
			informeAlteracao(44);
		this.ab18serie = ab18serie;
	}

	public Ab80 getAb80ByAb18entfixa() {
		if (isLazy())
			loadLazy();
		return this.ab80ByAb18entfixa;
	}

	/**
	 * The number 45 is ab18entfixa at index 44, joined on ab80id.
	 */
	public void setAb80ByAb18entfixa(Ab80Base ab80ByAb18entfixa) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab80ByAb18entfixa, ab80ByAb18entfixa))
			informeAlteracao(45);
		this.ab80ByAb18entfixa = (Ab80) ab80ByAb18entfixa;
	}

	public java.lang.Integer getAb18consresplan() {
		if (isLazy())
			loadLazy();
		return this.ab18consresplan;
	}

	public void setAb18consresplan(java.lang.Integer ab18consresplan) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18consresplan, ab18consresplan))
			informeAlteracao(46);
		this.ab18consresplan = ab18consresplan;
	}

	public java.lang.Integer getAb18exibestoque() {
		if (isLazy())
			loadLazy();
		return this.ab18exibestoque;
	}

	public void setAb18exibestoque(java.lang.Integer ab18exibestoque) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18exibestoque, ab18exibestoque))
			informeAlteracao(47);
		this.ab18exibestoque = ab18exibestoque;
	}

	public Ab80 getAb80ByAb18entesp() {
		if (isLazy())
			loadLazy();
		return this.ab80ByAb18entesp;
	}

	/**
	 * The number 48 is ab18entesp at index 47, the second Ab80 reference.
	 */
	public void setAb80ByAb18entesp(Ab80Base ab80ByAb18entesp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab80ByAb18entesp, ab80ByAb18entesp))
			informeAlteracao(48);
		this.ab80ByAb18entesp = (Ab80) ab80ByAb18entesp;
	}

	public java.lang.Integer getAb18verestped() {
		if (isLazy())
			loadLazy();
		return this.ab18verestped;
	}

	public void setAb18verestped(java.lang.Integer ab18verestped) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18verestped, ab18verestped))
			informeAlteracao(49);
		this.ab18verestped = ab18verestped;
	}

	public java.lang.Integer getAb18codconsumo() {
		if (isLazy())
			loadLazy();
		return this.ab18codconsumo;
	}

	public void setAb18codconsumo(java.lang.Integer ab18codconsumo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18codconsumo, ab18codconsumo))
			informeAlteracao(50);
		this.ab18codconsumo = ab18codconsumo;
	}
	
	public java.lang.Integer getAb18ci() {
		if (isLazy())
			loadLazy();
		return this.ab18ci;
	}

	/**
	 * The number 51 is ab18ci at index 50, one of the five plain integers numbered 49 to 53.
	 */
	public void setAb18ci(java.lang.Integer ab18ci) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18ci, ab18ci))
			informeAlteracao(51);
		this.ab18ci = ab18ci;
	}

	public Integer getAb18origemcred() {
		if (isLazy())
			loadLazy();
		return this.ab18origemcred;
	}

	public void setAb18origemcred(Integer ab18origemcred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18origemcred, ab18origemcred))
			informeAlteracao(52);
		this.ab18origemcred = ab18origemcred;
	}

	public Integer getAb18clasreceita() {
		if (isLazy())
			loadLazy();
		return this.ab18clasreceita;
	}

	public void setAb18clasreceita(Integer ab18clasreceita) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18clasreceita, ab18clasreceita))
			informeAlteracao(53);
		this.ab18clasreceita = ab18clasreceita;
	}

	public Ab19 getAb19ByAb18codbccred() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18codbccred;
	}

	/**
	 * The number 54 is ab18codbccred at index 53. It starts a run of Ab19 references that is
	 * broken only by ab18codenqlegal at 58.
	 */
	public void setAb19ByAb18codbccred(Ab19Base ab19ByAb18codbccred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18codbccred, ab19ByAb18codbccred))
			informeAlteracao(54);
		this.ab19ByAb18codbccred = (Ab19) ab19ByAb18codbccred;
	}

	public Ab19 getAb19ByAb18csosnb() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18csosnb;
	}

	public void setAb19ByAb18csosnb(Ab19Base ab19ByAb18csosnb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18csosnb, ab19ByAb18csosnb))
			informeAlteracao(55);
		this.ab19ByAb18csosnb = (Ab19) ab19ByAb18csosnb;
	}

	public Ab19 getAb19ByAb18cstb() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18cstb;
	}

	public void setAb19ByAb18cstb(Ab19Base ab19ByAb18cstb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18cstb, ab19ByAb18cstb))
			informeAlteracao(56);
		this.ab19ByAb18cstb = (Ab19) ab19ByAb18cstb;
	}

	public Ab19 getAb19ByAb18cstipi() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18cstipi;
	}

	public void setAb19ByAb18cstipi(Ab19Base ab19ByAb18cstipi) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18cstipi, ab19ByAb18cstipi))
			informeAlteracao(57);
		this.ab19ByAb18cstipi = (Ab19) ab19ByAb18cstipi;
	}

	public java.lang.String getAb18codenqlegal() {
		if (isLazy())
			loadLazy();
		return this.ab18codenqlegal;
	}
        /**
         * The String column ab18codenqlegal has number 58 and index 57. It sits between ab18cstipi
         * and ab18cstpis, so the read order in ormQueryCreate interleaves it there too.
         */
        public void setAb18codenqlegal(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18codenqlegal, value)) {
                this.informeAlteracao(58);
            }
            this.ab18codenqlegal = value;
        }
        public Ab19 getAb19ByAb18cstpis() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18cstpis;
        }
        public void setAb19ByAb18cstpis(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18cstpis, value)) {
                this.informeAlteracao(59);
            }
            this.ab19ByAb18cstpis = (Ab19) value;
        }
        public Ab19 getAb19ByAb18cstcofins() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18cstcofins;
        }
        /**
         * The number 60 is ab18cstcofins at index 59.
         */
        public void setAb19ByAb18cstcofins(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18cstcofins, value)) {
                this.informeAlteracao(60);
            }
            this.ab19ByAb18cstcofins = (Ab19) value;
        }
        public Ab13 getAb13ByAb18cfop() {
            if (isLazy()) loadLazy();
            return this.ab13ByAb18cfop;
        }
        /**
         * The number 61 is ab18cfop at index 60, the first of two Ab13 references. The other is
         * ab18retcfop at 113.
         */
        public void setAb13ByAb18cfop(Ab13Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab13ByAb18cfop, value)) {
                this.informeAlteracao(61);
            }
            this.ab13ByAb18cfop = (Ab13) value;
        }
        public Integer getAb18uffiscal() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18uffiscal;
        }
        /**
         * The number 62 is ab18uffiscal at index 61, first of four plain integers numbered 62 to
         * 65.
         */
        public void setAb18uffiscal(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18uffiscal, value)) {
                this.informeAlteracao(62);
            }
            this.ab18uffiscal = value;
        }
        public Integer getAb18motdeso() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18motdeso;
        }
        public void setAb18motdeso(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18motdeso, value)) {
                this.informeAlteracao(63);
            }
            this.ab18motdeso = value;
        }
        public Integer getAb18aprov() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18aprov;
        }
        public void setAb18aprov(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18aprov, value)) {
                this.informeAlteracao(64);
            }
            this.ab18aprov = value;
        }
        public Integer getAb18dtentrega() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18dtentrega;
        }
        public void setAb18dtentrega(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18dtentrega, value)) {
                this.informeAlteracao(65);
            }
            this.ab18dtentrega = value;
        }
        public Ab40 getAb40ByAb18natitem() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natitem;
        }
        /**
         * The number 66 is ab18natitem at index 65, first of the four Ab40 references numbered 66
         * to 69.
         */
        public void setAb40ByAb18natitem(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natitem, value)) {
                this.informeAlteracao(66);
            }
            this.ab40ByAb18natitem = (Ab40) value;
        }
        public Ab40 getAb40ByAb18natseguro() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natseguro;
        }
        public void setAb40ByAb18natseguro(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natseguro, value)) {
                this.informeAlteracao(67);
            }
            this.ab40ByAb18natseguro = (Ab40) value;
        }
        public Ab40 getAb40ByAb18natoutras() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natoutras;
        }
        public void setAb40ByAb18natoutras(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natoutras, value)) {
                this.informeAlteracao(68);
            }
            this.ab40ByAb18natoutras = (Ab40) value;
        }
        public Ab40 getAb40ByAb18natfrete() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natfrete;
        }
        /**
         * The number 69 is ab18natfrete at index 68, the last Ab40 reference.
         */
        public void setAb40ByAb18natfrete(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natfrete, value)) {
                this.informeAlteracao(69);
            }
            this.ab40ByAb18natfrete = (Ab40) value;
        }
        public String getAb18marca() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18marca;
        }
        /**
         * The number 70 is ab18marca at index 69. marca, numero and especie are three consecutive
         * String columns, 70 to 72.
         */
        public void setAb18marca(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18marca, value)) {
                this.informeAlteracao(70);
            }
            this.ab18marca = value;
        }
        public String getAb18numero() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18numero;
        }
        public void setAb18numero(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18numero, value)) {
                this.informeAlteracao(71);
            }
            this.ab18numero = value;
        }
        public String getAb18especie() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18especie;
        }
        public void setAb18especie(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18especie, value)) {
                this.informeAlteracao(72);
            }
            this.ab18especie = value;
        }
        public Integer getAb18convmonet() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18convmonet;
        }
        public void setAb18convmonet(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18convmonet, value)) {
                this.informeAlteracao(73);
            }
            this.ab18convmonet = value;
        }
        public Integer getAb18imprdtes() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18imprdtes;
        }
        public void setAb18imprdtes(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18imprdtes, value)) {
                this.informeAlteracao(74);
            }
            this.ab18imprdtes = value;
        }
        public Integer getAb18emisdoc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisdoc;
        }
        public void setAb18emisdoc(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisdoc, value)) {
                this.informeAlteracao(75);
            }
            this.ab18emisdoc = value;
        }
        public Integer getAb18emisfat() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisfat;
        }
        public void setAb18emisfat(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisfat, value)) {
                this.informeAlteracao(76);
            }
            this.ab18emisfat = value;
        }
        public Integer getAb18emisoe() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisoe;
        }
        public void setAb18emisoe(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisoe, value)) {
                this.informeAlteracao(77);
            }
            this.ab18emisoe = value;
        }
        public Integer getAb18emisrot() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisrot;
        }
        /**
         * The number 78 is ab18emisrot at index 77, the last of the four emis columns numbered 75
         * to 78.
         */
        public void setAb18emisrot(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisrot, value)) {
                this.informeAlteracao(78);
            }
            this.ab18emisrot = value;
        }
        public Integer getAb18ls() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18ls;
        }
        public void setAb18ls(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18ls, value)) {
                this.informeAlteracao(79);
            }
            this.ab18ls = value;
        }
        public Integer getAb18slf() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18slf;
        }
        public void setAb18slf(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18slf, value)) {
                this.informeAlteracao(80);
            }
            this.ab18slf = value;
        }
        public Ab17 getAb17ByAb18pfcd() {
            if (isLazy()) loadLazy();
            return this.ab17ByAb18pfcd;
        }
        /**
         * The number 81 is ab18pfcd at index 80, joined on ab17id. The ret counterpart ab18retpfcd
         * uses 115.
         */
        public void setAb17ByAb18pfcd(Ab17Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab17ByAb18pfcd, value)) {
                this.informeAlteracao(81);
            }
            this.ab17ByAb18pfcd = (Ab17) value;
        }
        public Integer getAb18scf() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18scf;
        }
        public void setAb18scf(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18scf, value)) {
                this.informeAlteracao(82);
            }
            this.ab18scf = value;
        }
        public Integer getAb18scc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18scc;
        }
        public void setAb18scc(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18scc, value)) {
                this.informeAlteracao(83);
            }
            this.ab18scc = value;
        }
        public Integer getAb18sgc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18sgc;
        }
        public void setAb18sgc(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18sgc, value)) {
                this.informeAlteracao(84);
            }
            this.ab18sgc = value;
        }
        public Ab16 getAb16ByAb18pccd() {
            if (isLazy()) loadLazy();
            return this.ab16ByAb18pccd;
        }
        /**
         * The number 85 is ab18pccd at index 84, joined on ab16id. The ret counterpart ab18retpccd
         * uses 114.
         */
        public void setAb16ByAb18pccd(Ab16Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab16ByAb18pccd, value)) {
                this.informeAlteracao(85);
            }
            this.ab16ByAb18pccd = (Ab16) value;
        }
        public Integer getAb18sgtir() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18sgtir;
        }
        /**
         * The number 86 is ab18sgtir at index 85.
         */
        public void setAb18sgtir(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18sgtir, value)) {
                this.informeAlteracao(86);
            }
            this.ab18sgtir = value;
        }
        public Integer getAb18si() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18si;
        }
        public void setAb18si(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18si, value)) {
                this.informeAlteracao(87);
            }
            this.ab18si = value;
        }
        public Integer getAb18nfp() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18nfp;
        }
        public void setAb18nfp(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18nfp, value)) {
                this.informeAlteracao(88);
            }
            this.ab18nfp = value;
        }
        public Integer getAb18fci() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18fci;
        }
        public void setAb18fci(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18fci, value)) {
                this.informeAlteracao(89);
            }
            this.ab18fci = value;
        }
        public String getAb18obs() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obs;
        }
        /**
         * The number 90 is ab18obs at index 89, first of four text columns numbered 90 to 93.
         */
        public void setAb18obs(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obs, value)) {
                this.informeAlteracao(90);
            }
            this.ab18obs = value;
        }
        public String getAb18obsdoc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obsdoc;
        }
        public void setAb18obsdoc(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obsdoc, value)) {
                this.informeAlteracao(91);
            }
            this.ab18obsdoc = value;
        }
        public String getAb18obsfisco() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obsfisco;
        }
        public void setAb18obsfisco(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obsfisco, value)) {
                this.informeAlteracao(92);
            }
            this.ab18obsfisco = value;
        }
        public String getAb18obscontrib() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obscontrib;
        }
        /**
         * The number 93 is ab18obscontrib at index 92.
         */
        public void setAb18obscontrib(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obscontrib, value)) {
                this.informeAlteracao(93);
            }
            this.ab18obscontrib = value;
        }
        public Integer getAb18coditem() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18coditem;
        }
        public void setAb18coditem(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18coditem, value)) {
                this.informeAlteracao(94);
            }
            this.ab18coditem = value;
        }
        public Integer getAb18codantst() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18codantst;
        }
        public void setAb18codantst(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18codantst, value)) {
                this.informeAlteracao(95);
            }
            this.ab18codantst = value;
        }
        public Integer getAb18apuripi() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18apuripi;
        }
        /**
         * The number 96 is ab18apuripi at index 95, the slot that the marker in ormQueryCreate
         * points at.
         */
        public void setAb18apuripi(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18apuripi, value)) {
                this.informeAlteracao(96);
            }
            this.ab18apuripi = value;
        }
        public Ab11 getAb11ByAb18subitem1() {
            if (isLazy()) loadLazy();
            return this.ab11ByAb18subitem1;
        }
        /**
         * The number 97 is ab18subitem1 at index 96, joined on ab11id.
         */
        public void setAb11ByAb18subitem1(Ab11Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab11ByAb18subitem1, value)) {
                this.informeAlteracao(97);
            }
            this.ab11ByAb18subitem1 = (Ab11) value;
        }
        public Ab11 getAb11ByAb18subitem2() {
            if (isLazy()) loadLazy();
            return this.ab11ByAb18subitem2;
        }
        /**
         * The number 98 is ab18subitem2 at index 97.
         */
        public void setAb11ByAb18subitem2(Ab11Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab11ByAb18subitem2, value)) {
                this.informeAlteracao(98);
            }
            this.ab11ByAb18subitem2 = (Ab11) value;
        }
        public Ab19 getAb19ByAb18dipamb() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18dipamb;
        }
        /**
         * The number 99 is ab18dipamb at index 98. The ret counterpart ab18retdipamb uses 117.
         */
        public void setAb19ByAb18dipamb(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18dipamb, value)) {
                this.informeAlteracao(99);
            }
            this.ab19ByAb18dipamb = (Ab19) value;
        }
        /**
         * Returns the reference kept in column ab18psintegra, loading this record first if needed.
         */
        public Ab14 getAb14() {
            if (isLazy()) loadLazy();
            return this.ab14;
        }
        /**
         * The number 100 is ab18psintegra at index 99, which is the column behind ab14.
         */
        public void setAb14(Ab14Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab14, value)) {
                this.informeAlteracao(100);
            }
            this.ab14 = (Ab14) value;
        }
        public Ab19 getAb19ByAb18sitdoc() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18sitdoc;
        }
        /**
         * The number 101 is ab18sitdoc at index 100, the last reference before ab18transposse.
         */
        public void setAb19ByAb18sitdoc(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18sitdoc, value)) {
                this.informeAlteracao(101);
            }
            this.ab19ByAb18sitdoc = (Ab19) value;
        }
        public Integer getAb18transposse() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18transposse;
        }
        /**
         * The number 102 is ab18transposse at index 101.
         */
        public void setAb18transposse(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18transposse, value)) {
                this.informeAlteracao(102);
            }
            this.ab18transposse = value;
        }

	public Integer getAb18ipi1parc(){
		if (isLazy()) {loadLazy();}
		return this.ab18ipi1parc;
	};

	/**
	 * The number 103 is ab18ipi1parc at index 102, first of three 1parc columns numbered 103 to
	 * 105.
	 */
	public void setAb18ipi1parc(Integer ab18ipi1parc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18ipi1parc,ab18ipi1parc)){
			informeAlteracao(103);
		}
		this.ab18ipi1parc = ab18ipi1parc;
	};

	public Integer getAb18icmsst1parc(){
		if (isLazy()) {loadLazy();}
		return this.ab18icmsst1parc;
	};

	public void setAb18icmsst1parc(Integer ab18icmsst1parc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18icmsst1parc,ab18icmsst1parc)){
			informeAlteracao(104);
		}
		this.ab18icmsst1parc = ab18icmsst1parc;
	};

	public Integer getAb18frete1parc(){
		if (isLazy()) {loadLazy();}
		return this.ab18frete1parc;
	};

	public void setAb18frete1parc(Integer ab18frete1parc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18frete1parc,ab18frete1parc)){
			informeAlteracao(105);
		}
		this.ab18frete1parc = ab18frete1parc;
	};

	public Integer getAb18quitarped(){
		if (isLazy()) {loadLazy();}
		return this.ab18quitarped;
	};

	public void setAb18quitarped(Integer ab18quitarped){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18quitarped,ab18quitarped)){
			informeAlteracao(106);
		}
		this.ab18quitarped = ab18quitarped;
	};

	public Integer getAb18procitensatend(){
		if (isLazy()) {loadLazy();}
		return this.ab18procitensatend;
	};

	public void setAb18procitensatend(Integer ab18procitensatend){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18procitensatend,ab18procitensatend)){
			informeAlteracao(107);
		}
		this.ab18procitensatend = ab18procitensatend;
	};

	public Decimal getAb18percpedatend(){
		if (isLazy()) {loadLazy();}
		return this.ab18percpedatend;
	};

	/**
	 * The number 108 is ab18percpedatend at index 107, compared by isEquals as a Decimal.
	 */
	public void setAb18percpedatend(Decimal ab18percpedatend){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18percpedatend,ab18percpedatend)){
			informeAlteracao(108);
		}
		this.ab18percpedatend = ab18percpedatend;
	};

	public Integer getAb18ajustpedentparc(){
		if (isLazy()) {loadLazy();}
		return this.ab18ajustpedentparc;
	};

	public void setAb18ajustpedentparc(Integer ab18ajustpedentparc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18ajustpedentparc,ab18ajustpedentparc)){
			informeAlteracao(109);
		}
		this.ab18ajustpedentparc = ab18ajustpedentparc;
	};

	public Integer getAb18ultpreco(){
		if (isLazy()) {loadLazy();}
		return this.ab18ultpreco;
	};

	public void setAb18ultpreco(Integer ab18ultpreco){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18ultpreco,ab18ultpreco)){
			informeAlteracao(110);
		}
		this.ab18ultpreco = ab18ultpreco;
	};

	public Integer getAb18docvlrzero(){
		if (isLazy()) {loadLazy();}
		return this.ab18docvlrzero;
	};

	/**
	 * The number 111 is ab18docvlrzero at index 110, the last plain value before the ret reference
	 * group.
	 */
	public void setAb18docvlrzero(Integer ab18docvlrzero){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18docvlrzero,ab18docvlrzero)){
			informeAlteracao(111);
		}
		this.ab18docvlrzero = ab18docvlrzero;
	};

	public Ab041 getAb041ByAb18retfmd(){
		if (isLazy()) {loadLazy();}
		return this.ab041ByAb18retfmd;
	}

	/**
	 * The number 112 is ab18retfmd at index 111, first of the ret columns. They mirror earlier
	 * ones under their own change numbers.
	 */
	public void setAb041ByAb18retfmd(final Ab041Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab041ByAb18retfmd,value)){
			informeAlteracao(112);
		}
		this.ab041ByAb18retfmd = (Ab041)value;
	}

	public Ab13 getAb13ByAb18retcfop(){
		if (isLazy()) {loadLazy();}
		return this.ab13ByAb18retcfop;
	}

	public void setAb13ByAb18retcfop(final Ab13Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab13ByAb18retcfop,value)){
			informeAlteracao(113);
		}
		this.ab13ByAb18retcfop = (Ab13)value;
	}

	public Ab16 getAb16ByAb18retpccd(){
		if (isLazy()) {loadLazy();}
		return this.ab16ByAb18retpccd;
	}

	public void setAb16ByAb18retpccd(final Ab16Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab16ByAb18retpccd,value)){
			informeAlteracao(114);
		}
		this.ab16ByAb18retpccd = (Ab16)value;
	}

	public Ab17 getAb17ByAb18retpfcd(){
		if (isLazy()) {loadLazy();}
		return this.ab17ByAb18retpfcd;
	}

	/**
	 * The number 115 is ab18retpfcd at index 114.
	 */
	public void setAb17ByAb18retpfcd(final Ab17Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab17ByAb18retpfcd,value)){
			informeAlteracao(115);
		}
		this.ab17ByAb18retpfcd = (Ab17)value;
	}

	public String getAb18retobs(){
		if (isLazy()) {loadLazy();}
		return this.ab18retobs;
	};

	/**
	 * The number 116 is ab18retobs at index 115, a String between two reference columns.
	 */
	public void setAb18retobs(String ab18retobs){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retobs,ab18retobs)){
			informeAlteracao(116);
		}
		this.ab18retobs = ab18retobs;
	};

	public Ab19 getAb19ByAb18retdipamb(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retdipamb;
	}

	public void setAb19ByAb18retdipamb(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retdipamb,value)){
			informeAlteracao(117);
		}
		this.ab19ByAb18retdipamb = (Ab19)value;
	}

	public Integer getAb18retorno(){
		if (isLazy()) {loadLazy();}
		return this.ab18retorno;
	};

	public void setAb18retorno(Integer ab18retorno){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retorno,ab18retorno)){
			informeAlteracao(118);
		}
		this.ab18retorno = ab18retorno;
	};

	public Integer getAb18retreg(){
		if (isLazy()) {loadLazy();}
		return this.ab18retreg;
	};

	public void setAb18retreg(Integer ab18retreg){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retreg,ab18retreg)){
			informeAlteracao(119);
		}
		this.ab18retreg = ab18retreg;
	};

	public Ab19 getAb19ByAb18retnatoper(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retnatoper;
	}

	/**
	 * The number 120 is ab18retnatoper at index 119, first of the ret Ab19 run numbered 120 to
	 * 126.
	 */
	public void setAb19ByAb18retnatoper(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retnatoper,value)){
			informeAlteracao(120);
		}
		this.ab19ByAb18retnatoper = (Ab19)value;
	}

	public Ab19 getAb19ByAb18retcsosnb(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcsosnb;
	}

	public void setAb19ByAb18retcsosnb(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcsosnb,value)){
			informeAlteracao(121);
		}
		this.ab19ByAb18retcsosnb = (Ab19)value;
	}

	public Ab19 getAb19ByAb18retcstb(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstb;
	}

	public void setAb19ByAb18retcstb(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstb,value)){
			informeAlteracao(122);
		}
		this.ab19ByAb18retcstb = (Ab19)value;
	}

	public Ab19 getAb19ByAb18retcstipi(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstipi;
	}

	public void setAb19ByAb18retcstipi(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstipi,value)){
			informeAlteracao(123);
		}
		this.ab19ByAb18retcstipi = (Ab19)value;
	}

	public String getAb18retcodenqlegal(){
		if (isLazy()) {loadLazy();}
		return this.ab18retcodenqlegal;
	};

	/**
	 * The number 124 is ab18retcodenqlegal at index 123. It sits inside the Ab19 run exactly as
	 * ab18codenqlegal does earlier.
	 */
	public void setAb18retcodenqlegal(String ab18retcodenqlegal){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retcodenqlegal,ab18retcodenqlegal)){
			informeAlteracao(124);
		}
		this.ab18retcodenqlegal = ab18retcodenqlegal;
	};

	public Ab19 getAb19ByAb18retcstpis(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstpis;
	}

	public void setAb19ByAb18retcstpis(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstpis,value)){
			informeAlteracao(125);
		}
		this.ab19ByAb18retcstpis = (Ab19)value;
	}

	public Ab19 getAb19ByAb18retcstcofins(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstcofins;
	}

	public void setAb19ByAb18retcstcofins(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstcofins,value)){
			informeAlteracao(126);
		}
		this.ab19ByAb18retcstcofins = (Ab19)value;
	}

	public Integer getAb18retref(){
		if (isLazy()) {loadLazy();}
		return this.ab18retref;
	};

	/**
	 * The number 127 is ab18retref at index 126.
	 */
	public void setAb18retref(Integer ab18retref){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retref,ab18retref)){
			informeAlteracao(127);
		}
		this.ab18retref = ab18retref;
	};

	public Ab59 getAb59ByAb18codmovrb(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmovrb;
	}

	/**
	 * The number 128 is ab18codmovrb at index 127, first of four Ab59 references numbered 128 to
	 * 131.
	 */
	public void setAb59ByAb18codmovrb(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmovrb,value)){
			informeAlteracao(128);
		}
		this.ab59ByAb18codmovrb = (Ab59)value;
	}

	public Ab59 getAb59ByAb18codmoverb(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmoverb;
	}

	public void setAb59ByAb18codmoverb(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmoverb,value)){
			informeAlteracao(129);
		}
		this.ab59ByAb18codmoverb = (Ab59)value;
	}

	public Ab59 getAb59ByAb18codmovre(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmovre;
	}

	public void setAb59ByAb18codmovre(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmovre,value)){
			informeAlteracao(130);
		}
		this.ab59ByAb18codmovre = (Ab59)value;
	}

	public Ab59 getAb59ByAb18codmovere(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmovere;
	}

	/**
	 * The number 131 is ab18codmovere at index 130, the last Ab59 reference.
	 */
	public void setAb59ByAb18codmovere(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmovere,value)){
			informeAlteracao(131);
		}
		this.ab59ByAb18codmovere = (Ab59)value;
	}

	public Integer getAb18tipooperst(){
		if (isLazy()) {loadLazy();}
		return this.ab18tipooperst;
	};

	/**
	 * The number 132 is ab18tipooperst at index 131, first of seven plain integers numbered 132 to
	 * 138.
	 */
	public void setAb18tipooperst(Integer ab18tipooperst){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18tipooperst,ab18tipooperst)){
			informeAlteracao(132);
		}
		this.ab18tipooperst = ab18tipooperst;
	};

	public Integer getAb18consfinal(){
		if (isLazy()) {loadLazy();}
		return this.ab18consfinal;
	};

	public void setAb18consfinal(Integer ab18consfinal){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18consfinal,ab18consfinal)){
			informeAlteracao(133);
		}
		this.ab18consfinal = ab18consfinal;
	};

	public Integer getAb18presenca(){
		if (isLazy()) {loadLazy();}
		return this.ab18presenca;
	};

	public void setAb18presenca(Integer ab18presenca){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18presenca,ab18presenca)){
			informeAlteracao(134);
		}
		this.ab18presenca = ab18presenca;
	};

	public Integer getAb18nfe(){
		if (isLazy()) {loadLazy();}
		return this.ab18nfe;
	};

	public void setAb18nfe(Integer ab18nfe){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18nfe,ab18nfe)){
			informeAlteracao(135);
		}
		this.ab18nfe = ab18nfe;
	};

	public Integer getAb18requerped(){
		if (isLazy()) {loadLazy();}
		return this.ab18requerped;
	};

	public void setAb18requerped(Integer ab18requerped){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18requerped,ab18requerped)){
			informeAlteracao(136);
		}
		this.ab18requerped = ab18requerped;
	};

	public Integer getAb18mparcped(){
		if (isLazy()) {loadLazy();}
		return this.ab18mparcped;
	};

	public void setAb18mparcped(Integer ab18mparcped){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18mparcped,ab18mparcped)){
			informeAlteracao(137);
		}
		this.ab18mparcped = ab18mparcped;
	};

	public Integer getAb18requeroc(){
		if (isLazy()) {loadLazy();}
		return this.ab18requeroc;
	};

	/**
	 * The number 138 is ab18requeroc at index 137.
	 */
	public void setAb18requeroc(Integer ab18requeroc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18requeroc,ab18requeroc)){
			informeAlteracao(138);
		}
		this.ab18requeroc = ab18requeroc;
	};

	public Ab19 getAb19ByAb18cfps(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18cfps;
	}

	/**
	 * The number 139 is ab18cfps at index 138. ab18tiposerv follows at 140.
	 */
	public void setAb19ByAb18cfps(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18cfps,value)){
			informeAlteracao(139);
		}
		this.ab19ByAb18cfps = (Ab19)value;
	}

	public Ab19 getAb19ByAb18tiposerv(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18tiposerv;
	}

	public void setAb19ByAb18tiposerv(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18tiposerv,value)){
			informeAlteracao(140);
		}
		this.ab19ByAb18tiposerv = (Ab19)value;
	}

	public Integer getAb18tipoiss(){
		if (isLazy()) {loadLazy();}
		return this.ab18tipoiss;
	};

	/**
	 * The number 141 is ab18tipoiss at index 140, a plain integer between two Ab19 references.
	 */
	public void setAb18tipoiss(Integer ab18tipoiss){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18tipoiss,ab18tipoiss)){
			informeAlteracao(141);
		}
		this.ab18tipoiss = ab18tipoiss;
	};

	public Ab19 getAb19ByAb18recol(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18recol;
	}

	/**
	 * The number 142 is ab18recol at index 141, the last reference column.
	 */
	public void setAb19ByAb18recol(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18recol,value)){
			informeAlteracao(142);
		}
		this.ab19ByAb18recol = (Ab19)value;
	}

	public String getAb18idm(){
		if (isLazy()) {loadLazy();}
		return this.ab18idm;
	};

	/**
	 * The number 143 is ab18idm at index 142, a String column.
	 */
	public void setAb18idm(String ab18idm){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18idm,ab18idm)){
			informeAlteracao(143);
		}
		this.ab18idm = ab18idm;
	};

	/**
	 * Returns the java.util.Date as held. The conversion to java.sql.Date happens only in
	 * ormGetValores.
	 */
	public Date getAb18di(){
		if (isLazy()) {loadLazy();}
		return this.ab18di;
	};

	/**
	 * isEquals compares the two dates. The number 144 is index 143, the one slot that
	 * ormGetValores converts to java.sql.Date.
	 */
	public void setAb18di(Date ab18di){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18di,ab18di)){
			informeAlteracao(144);
		}
		this.ab18di = ab18di;
	};

	public String getAb18du() {
		if (isLazy())
			loadLazy();
		return ab18du;
	}

	/**
	 * The number 145 is ab18du at index 144, a String column.
	 */
	public void setAb18du(String ab18du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab18du, ab18du))
			informeAlteracao(145);
		this.ab18du = ab18du;
	}

	public Integer getAb18nv() {
		if (isLazy())
			loadLazy();
		return ab18nv;
	}

	/**
	 * 146 is the last fixed position. In ormGetValores the custom fields start right after it, at
	 * index 146.
	 */
	public void setAb18nv(Integer ab18nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab18nv, ab18nv))
			informeAlteracao(146);
		this.ab18nv = ab18nv;
	}

	/**
	 * Loads this record first, then replaces the EmptySet placeholder with the set from
	 * EntidadeMultitecDAO.getSetLazy, keyed on the child column ab182pcd. Later calls return the
	 * stored set without another query. A set installed by setAb182s or addToAb182s is returned as
	 * is.
	 */
	public Set<Ab182> getAb182s() {

		if (isLazy())
			loadLazy();

		if (ab182s instanceof EmptySet)
			ab182s = new EntidadeMultitecDAO().getSetLazy(this, "ab182pcd", Ab182.class);

		return ab182s;
	}

	/**
	 * Assigns without a lazy load or change report. Passing an EmptySet makes the next getAb182s
	 * fetch from the database again, and ormGetRegistrosCascade then leaves the children out.
	 */
	public void setAb182s(Set<Ab182> ab182s) {
		this.ab182s = ab182s;
	}

	/**
	 * Null is ignored. Before the add, a null set becomes an empty PersistSet. An EmptySet becomes
	 * a fresh PersistSet while inLoadLazy is set, and otherwise the fetched children, so existing
	 * children stay next to the new one. The child is pointed back at this record through setAb18
	 * before it joins the set. The ab182s relationship also invokes this method by reflection,
	 * once per joined child.
	 */
	public void addToAb182s(Ab182 ab) {

		if (ab == null)
			return;
		if (isLazy()) loadLazy();

		if (ab182s == null)
			ab182s = new PersistSet<Ab182>(Ab182.class);
		if (ab182s instanceof EmptySet) {
			if (inLoadLazy)
				ab182s = new PersistSet<Ab182>(Ab182.class);
			else
				ab182s =
						new EntidadeMultitecDAO().getSetLazy(this, "ab182pcd", Ab182.class);
		}

		ab.setAb18(this);

		ab182s.add(ab);
	}

	/**
	 * Same fetch-on-first-use as getAb182s, keyed on ab183pcd. The returned set is the stored
	 * field itself.
	 */
	public Set<Ab183> getAb183s() {

		if (isLazy())
			loadLazy();

		if (ab183s instanceof EmptySet)
			ab183s = new EntidadeMultitecDAO().getSetLazy(this, "ab183pcd", Ab183.class);

		return ab183s;
	}

	public void setAb183s(Set<Ab183> ab183s) {
		this.ab183s = ab183s;
	}

	/**
	 * Mirrors addToAb182s for the second child set: a null child is ignored, the set is prepared
	 * from null or EmptySet, the back reference is set, then the child is added. The ab183s
	 * relationship calls this method by reflection.
	 */
	public void addToAb183s(Ab183 ab) {

		if (ab == null)
			return;
		if (isLazy()) loadLazy();

		if (ab183s == null)
			ab183s = new PersistSet<Ab183>(Ab183.class);
		if (ab183s instanceof EmptySet) {
			if (inLoadLazy)
				ab183s = new PersistSet<Ab183>(Ab183.class);
			else
				ab183s =
						new EntidadeMultitecDAO().getSetLazy(this, "ab183pcd", Ab183.class);
		}

		ab.setAb18(this);

		ab183s.add(ab);
	}

	/**
	 * Fills every fixed field from one result row. It starts at column field and advances field2
	 * once per column, in exactly the order of propriedades. With field = 1, ab18id comes from
	 * column 1, ab18nv from column 146 and the first custom field from column 147. Foreign keys
	 * become lazy placeholders, so no referenced row is read here. Child sets and the lazy flag
	 * are left as they are.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsControl, int field) throws Exception {

		// field2 is the running column index, while field stays as the starting offset.
		int field2 = field + 0;

		ab18id = rsControl.getLong(field2++);
		ab18versao = rsControl.getInteger(field2++);
		aa65 = new Aa65(rsControl.getLong(field2++), true);
		ab18codigo = rsControl.getString(field2++);
		ab18descr = rsControl.getString(field2++);
		ab18oper = rsControl.getInteger(field2++);
		ab18tipooper = rsControl.getInteger(field2++);
		ab18st = rsControl.getInteger(field2++);
		ab15ByAb18doctipo = new Ab15(rsControl.getLong(field2++), true);
		ab18percunit = rsControl.getDecimal(field2++);
		// The column is read twice, once for the null test and once for the id. The index is
		// therefore advanced on its own line afterwards rather than with field2++ inside the
		// expression. A NULL column gives a null reference instead of a placeholder.
		ab18 =
				rsControl.getLong(field2) == null ? null : new Ab18(rsControl.getLong(field2), true);
		field2++;
		ab02 =
				rsControl.getLong(field2) == null ? null : new Ab02(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18operacao =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab15ByAb18viapgto =
				rsControl.getLong(field2) == null ? null : new Ab15(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18natoper =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab041ByAb18fcd =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab041ByAb18fmd =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab041ByAb18fcode =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab15ByAb18tiposcf =
				rsControl.getLong(field2) == null ? null : new Ab15(rsControl.getLong(field2), true);
		field2++;
		ab45 =
				rsControl.getLong(field2) == null ? null : new Ab45(rsControl.getLong(field2), true);
		field2++;
		ab49ByAb18codlctscf =
				rsControl.getLong(field2) == null ? null : new Ab49(rsControl.getLong(field2), true);
		field2++;
		ab49ByAb18codlctscfq =
				rsControl.getLong(field2) == null ? null : new Ab49(rsControl.getLong(field2), true);
		field2++;
		// Plain columns are read once, so field2++ can sit inline in the call.
		ab18cpovlrscf = rsControl.getInteger(field2++);
		ab18cpobasedescscf = rsControl.getInteger(field2++);
		ab18zerarfrete = rsControl.getInteger(field2++);
		ab18elimprev = rsControl.getInteger(field2++);
		ab18txcomis = rsControl.getInteger(field2++);
		ab18gerarprev = rsControl.getInteger(field2++);
		ab18sce = rsControl.getInteger(field2++);
		ab59ByAb18codmovent =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmoveent =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmoveb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovs =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmove =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab54ByAb18state =
				rsControl.getLong(field2) == null ? null : new Ab54(rsControl.getLong(field2), true);
		field2++;
		ab54ByAb18stater =
				rsControl.getLong(field2) == null ? null : new Ab54(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18locale =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18localer =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		// ab18formula sits between reference columns. The reads must follow propriedades column by
		// column, not grouped by type, or every later field would shift.
		ab18formula = rsControl.getInteger(field2++);
		ab54ByAb18stat =
				rsControl.getLong(field2) == null ? null : new Ab54(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18local =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18lote = rsControl.getString(field2++);
		ab18serie = rsControl.getString(field2++);
		ab80ByAb18entfixa =
				rsControl.getLong(field2) == null ? null : new Ab80(rsControl.getLong(field2), true);
		field2++;
		ab18consresplan = rsControl.getInteger(field2++);
		ab18exibestoque = rsControl.getInteger(field2++);
		ab80ByAb18entesp =
				rsControl.getLong(field2) == null ? null : new Ab80(rsControl.getLong(field2), true);
		field2++;
		ab18verestped = rsControl.getInteger(field2++);
		ab18codconsumo = rsControl.getInteger(field2++);
		ab18ci = rsControl.getInteger(field2++);
		ab18origemcred = rsControl.getInteger(field2++);
		ab18clasreceita = rsControl.getInteger(field2++);
		ab19ByAb18codbccred =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18csosnb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18cstb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18cstipi =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		// The String column ab18codenqlegal is read between ab18cstipi and ab18cstpis, matching
		// its position in propriedades.
		ab18codenqlegal = rsControl.getString(field2++);
		ab19ByAb18cstpis =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18cstcofins =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab13ByAb18cfop =
				rsControl.getLong(field2) == null ? null : new Ab13(rsControl.getLong(field2), true);
		field2++;
		ab18uffiscal = rsControl.getInteger(field2++);
		ab18motdeso = rsControl.getInteger(field2++);
		ab18aprov = rsControl.getInteger(field2++);
		ab18dtentrega = rsControl.getInteger(field2++);
		ab40ByAb18natitem =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab40ByAb18natseguro =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab40ByAb18natoutras =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab40ByAb18natfrete =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab18marca = rsControl.getString(field2++);
		ab18numero = rsControl.getString(field2++);
		ab18especie = rsControl.getString(field2++);
		ab18convmonet = rsControl.getInteger(field2++);
		ab18imprdtes = rsControl.getInteger(field2++);
		ab18emisdoc = rsControl.getInteger(field2++);
		ab18emisfat = rsControl.getInteger(field2++);
		ab18emisoe = rsControl.getInteger(field2++);
		ab18emisrot = rsControl.getInteger(field2++);
		ab18ls = rsControl.getInteger(field2++);
		ab18slf = rsControl.getInteger(field2++);
		ab17ByAb18pfcd =
				rsControl.getLong(field2) == null ? null : new Ab17(rsControl.getLong(field2), true);
		field2++;
		ab18scf = rsControl.getInteger(field2++);
		ab18scc = rsControl.getInteger(field2++);
		ab18sgc = rsControl.getInteger(field2++);
		ab16ByAb18pccd =
				rsControl.getLong(field2) == null ? null : new Ab16(rsControl.getLong(field2), true);
		field2++;
		ab18sgtir = rsControl.getInteger(field2++);
		ab18si = rsControl.getInteger(field2++);
		ab18nfp = rsControl.getInteger(field2++);
		ab18fci = rsControl.getInteger(field2++);
		ab18obs = rsControl.getString(field2++);
		ab18obsdoc = rsControl.getString(field2++);
		ab18obsfisco = rsControl.getString(field2++);
		ab18obscontrib = rsControl.getString(field2++);
		ab18coditem = rsControl.getInteger(field2++);
		ab18codantst = rsControl.getInteger(field2++);
		ab18apuripi = rsControl.getInteger(field2++);/* 95 */
		ab11ByAb18subitem1 =
				rsControl.getLong(field2) == null ? null : new Ab11(rsControl.getLong(field2), true);
		field2++;
		ab11ByAb18subitem2 =
				rsControl.getLong(field2) == null ? null : new Ab11(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18dipamb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab14 =
				rsControl.getLong(field2) == null ? null : new Ab14(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18sitdoc =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);

		// The increment at the start of this line closes the ab18sitdoc column before
		// ab18transposse is read. Moving it would shift every later column by one.
		field2++;ab18transposse=rsControl.getInteger(field2++);
		ab18ipi1parc=rsControl.getInteger(field2++);
		ab18icmsst1parc=rsControl.getInteger(field2++);
		ab18frete1parc=rsControl.getInteger(field2++);
		ab18quitarped=rsControl.getInteger(field2++);
		ab18procitensatend=rsControl.getInteger(field2++);
		// getDecimal, as for ab18percunit, turns the DOUBLE column into the Decimal field.
		ab18percpedatend=rsControl.getDecimal(field2++);
		ab18ajustpedentparc=rsControl.getInteger(field2++);
		ab18ultpreco=rsControl.getInteger(field2++);
		ab18docvlrzero=rsControl.getInteger(field2++);

		ab041ByAb18retfmd =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab13ByAb18retcfop =
				rsControl.getLong(field2) == null ? null : new Ab13(rsControl.getLong(field2), true);
		field2++;
		ab16ByAb18retpccd =
				rsControl.getLong(field2) == null ? null : new Ab16(rsControl.getLong(field2), true);

		field2++;
		ab17ByAb18retpfcd =
				rsControl.getLong(field2) == null ? null : new Ab17(rsControl.getLong(field2), true);
		field2++;
		ab18retobs = rsControl.getString(field2++);
		ab19ByAb18retdipamb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18retorno = rsControl.getInteger(field2++);
		ab18retreg = rsControl.getInteger(field2++);
		ab19ByAb18retnatoper =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcsosnb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcstb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcstipi =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18retcodenqlegal = rsControl.getString(field2++);
		ab19ByAb18retcstpis =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcstcofins =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18retref = rsControl.getInteger(field2++);
		ab59ByAb18codmovrb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmoverb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovre =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovere =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab18tipooperst = rsControl.getInteger(field2++);
		ab18consfinal = rsControl.getInteger(field2++);
		ab18presenca = rsControl.getInteger(field2++);
		ab18nfe = rsControl.getInteger(field2++);
		ab18requerped = rsControl.getInteger(field2++);
		ab18mparcped = rsControl.getInteger(field2++);
		ab18requeroc = rsControl.getInteger(field2++);
		ab19ByAb18cfps =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18tiposerv =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18tipoiss = rsControl.getInteger(field2++);
		ab19ByAb18recol =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18idm = rsControl.getString(field2++);
		// getDate fills the java.util.Date field for the DATE column.
		ab18di = rsControl.getDate(field2++);

		ab18du = rsControl.getString(field2++);
		ab18nv = rsControl.getInteger(field2++);

		// custom fields follow the fixed columns
		PropriedadeCustom[] patrs = super.getCustomFields(this.getClass());
		// Each custom field takes the next column. It is read untyped with MultiSQLType.NO_TYPED
		// and stored by name, in the order getCustomFields returns, which is the same order
		// ormGetValores uses.
		if (patrs != null) {
			for (int t = 0; t < patrs.length; t++)
				setCustomFieldValue(patrs[t].getNome(), rsControl.getObject(field2++, MultiSQLType.NO_TYPED),
				  	false);
		}
	}

	/**
	 * Re-reads this record by class and id and copies it over this instance. A missing row raises
	 * MultitecRuntimeException, which the catch below wraps again, so callers see "Erro ao
	 * carregar registro Lazy." with the not-found error as its cause. isLazy is cleared only after
	 * the copy succeeds, so a failed load leaves the instance lazy and the next access tries
	 * again.
	 */
	private void loadLazy() {
		try {
			// getValorId returns ab18id without loading. If it loaded lazily, this call would
			// recurse.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(instancia);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec objt) {
		Ab18 entity = (Ab18) objt;
		ab18id = entity.ab18id;
		ab18versao = entity.ab18versao;
		aa65 = entity.aa65;
		ab18codigo = entity.ab18codigo;
		ab18descr = entity.ab18descr;
		ab18oper = entity.ab18oper;
		ab18tipooper = entity.ab18tipooper;
		ab18st = entity.ab18st;
		ab15ByAb18doctipo = entity.ab15ByAb18doctipo;
		ab18percunit = entity.ab18percunit;
		ab18 = entity.ab18;
		ab02 = entity.ab02;
		ab19ByAb18operacao = entity.ab19ByAb18operacao;
		ab15ByAb18viapgto = entity.ab15ByAb18viapgto;
		ab19ByAb18natoper = entity.ab19ByAb18natoper;
		ab041ByAb18fcd = entity.ab041ByAb18fcd;
		ab041ByAb18fmd = entity.ab041ByAb18fmd;
		ab041ByAb18fcode = entity.ab041ByAb18fcode;
		ab15ByAb18tiposcf = entity.ab15ByAb18tiposcf;
		ab45 = entity.ab45;
		ab49ByAb18codlctscf = entity.ab49ByAb18codlctscf;
		ab49ByAb18codlctscfq = entity.ab49ByAb18codlctscfq;
		ab18cpovlrscf = entity.ab18cpovlrscf;
		ab18cpobasedescscf = entity.ab18cpobasedescscf;
		ab18zerarfrete = entity.ab18zerarfrete;
		ab18elimprev = entity.ab18elimprev;
		ab18txcomis = entity.ab18txcomis;
		ab18gerarprev = entity.ab18gerarprev;
		ab18sce = entity.ab18sce;
		ab59ByAb18codmovent = entity.ab59ByAb18codmovent;
		ab59ByAb18codmoveent = entity.ab59ByAb18codmoveent;
		ab59ByAb18codmovb = entity.ab59ByAb18codmovb;
		ab59ByAb18codmoveb = entity.ab59ByAb18codmoveb;
		ab59ByAb18codmovs = entity.ab59ByAb18codmovs;
		ab59ByAb18codmove = entity.ab59ByAb18codmove;
		ab54ByAb18state = entity.ab54ByAb18state;
		ab54ByAb18stater = entity.ab54ByAb18stater;
		ab19ByAb18locale = entity.ab19ByAb18locale;
		ab19ByAb18localer = entity.ab19ByAb18localer;
		ab18formula = entity.ab18formula;
		ab54ByAb18stat = entity.ab54ByAb18stat;
		ab19ByAb18local = entity.ab19ByAb18local;
		ab18lote = entity.ab18lote;
		ab18serie = entity.ab18serie;
		ab80ByAb18entfixa = entity.ab80ByAb18entfixa;
		ab18consresplan = entity.ab18consresplan;
		ab18exibestoque = entity.ab18exibestoque;
		ab80ByAb18entesp = entity.ab80ByAb18entesp;
		ab18verestped = entity.ab18verestped;
		ab18codconsumo = entity.ab18codconsumo;
		ab18ci = entity.ab18ci;
		ab18origemcred = entity.ab18origemcred;
		ab18clasreceita = entity.ab18clasreceita;
		ab19ByAb18codbccred = entity.ab19ByAb18codbccred;
		ab19ByAb18csosnb = entity.ab19ByAb18csosnb;
		ab19ByAb18cstb = entity.ab19ByAb18cstb;
		ab19ByAb18cstipi = entity.ab19ByAb18cstipi;
		ab18codenqlegal = entity.ab18codenqlegal;
		ab19ByAb18cstpis = entity.ab19ByAb18cstpis;
		ab19ByAb18cstcofins = entity.ab19ByAb18cstcofins;
		ab13ByAb18cfop = entity.ab13ByAb18cfop;
		ab18uffiscal = entity.ab18uffiscal;
		ab18motdeso = entity.ab18motdeso;
		ab18aprov = entity.ab18aprov;
		ab18dtentrega = entity.ab18dtentrega;
		ab40ByAb18natitem = entity.ab40ByAb18natitem;
		ab40ByAb18natseguro = entity.ab40ByAb18natseguro;
		ab40ByAb18natoutras = entity.ab40ByAb18natoutras;
		ab40ByAb18natfrete = entity.ab40ByAb18natfrete;
		ab18marca = entity.ab18marca;
		ab18numero = entity.ab18numero;
		ab18especie = entity.ab18especie;
		ab18convmonet = entity.ab18convmonet;
		ab18imprdtes = entity.ab18imprdtes;
		ab18emisdoc = entity.ab18emisdoc;
		ab18emisfat = entity.ab18emisfat;
		ab18emisoe = entity.ab18emisoe;
		ab18emisrot = entity.ab18emisrot;
		ab18ls = entity.ab18ls;
		ab18slf = entity.ab18slf;
		ab17ByAb18pfcd = entity.ab17ByAb18pfcd;
		ab18scf = entity.ab18scf;
		ab18scc = entity.ab18scc;
		ab18sgc = entity.ab18sgc;
		ab16ByAb18pccd = entity.ab16ByAb18pccd;
		ab18sgtir = entity.ab18sgtir;
		ab18si = entity.ab18si;
		ab18nfp = entity.ab18nfp;
		ab18fci = entity.ab18fci;
		ab18obs = entity.ab18obs;
		ab18obsdoc = entity.ab18obsdoc;
		ab18obsfisco = entity.ab18obsfisco;
		ab18obscontrib = entity.ab18obscontrib;
		ab18coditem = entity.ab18coditem;
		ab18codantst = entity.ab18codantst;
		ab18apuripi = entity.ab18apuripi;
		ab11ByAb18subitem1 = entity.ab11ByAb18subitem1;
		ab11ByAb18subitem2 = entity.ab11ByAb18subitem2;
		ab19ByAb18dipamb = entity.ab19ByAb18dipamb;
		ab14 = entity.ab14;
		ab19ByAb18sitdoc = entity.ab19ByAb18sitdoc;
		ab18transposse = entity.ab18transposse;
		ab18ipi1parc = entity.ab18ipi1parc;
		ab18icmsst1parc = entity.ab18icmsst1parc;
		ab18frete1parc = entity.ab18frete1parc;
		ab18quitarped = entity.ab18quitarped;
		ab18procitensatend = entity.ab18procitensatend;
		ab18percpedatend = entity.ab18percpedatend;
		ab18ajustpedentparc = entity.ab18ajustpedentparc;
		ab18ultpreco = entity.ab18ultpreco;
		ab18docvlrzero = entity.ab18docvlrzero;
		ab041ByAb18retfmd = entity.ab041ByAb18retfmd;
		ab13ByAb18retcfop = entity.ab13ByAb18retcfop;
		ab16ByAb18retpccd = entity.ab16ByAb18retpccd;
		ab17ByAb18retpfcd = entity.ab17ByAb18retpfcd;
		ab18retobs = entity.ab18retobs;
		ab19ByAb18retdipamb = entity.ab19ByAb18retdipamb;
		ab18retorno = entity.ab18retorno;
		ab18retreg = entity.ab18retreg;
		ab19ByAb18retnatoper = entity.ab19ByAb18retnatoper;
		ab19ByAb18retcsosnb = entity.ab19ByAb18retcsosnb;
		ab19ByAb18retcstb = entity.ab19ByAb18retcstb;
		ab19ByAb18retcstipi = entity.ab19ByAb18retcstipi;
		ab18retcodenqlegal = entity.ab18retcodenqlegal;
		ab19ByAb18retcstpis = entity.ab19ByAb18retcstpis;
		ab19ByAb18retcstcofins = entity.ab19ByAb18retcstcofins;
		ab18retref = entity.ab18retref;
		ab59ByAb18codmovrb = entity.ab59ByAb18codmovrb;
		ab59ByAb18codmoverb = entity.ab59ByAb18codmoverb;
		ab59ByAb18codmovre = entity.ab59ByAb18codmovre;
		ab59ByAb18codmovere = entity.ab59ByAb18codmovere;
		ab18tipooperst = entity.ab18tipooperst;
		ab18consfinal = entity.ab18consfinal;
		ab18presenca = entity.ab18presenca;
		ab18nfe = entity.ab18nfe;
		ab18requerped = entity.ab18requerped;
		ab18mparcped = entity.ab18mparcped;
		ab18requeroc = entity.ab18requeroc;
		ab19ByAb18cfps = entity.ab19ByAb18cfps;
		ab19ByAb18tiposerv = entity.ab19ByAb18tiposerv;
		ab18tipoiss = entity.ab18tipoiss;
		ab19ByAb18recol = entity.ab19ByAb18recol;
		ab18idm = entity.ab18idm;
		ab18di = entity.ab18di;
		ab18du = entity.ab18du;
		ab18nv = entity.ab18nv;
		// Child sets are taken over as they are. An EmptySet placeholder on the loaded copy stays
		// a placeholder here and is fetched on the next set getter call.
		ab182s = entity.ab182s;
		ab183s = entity.ab183s;

		// Custom properties are handled after the fixed fields. Each value is copied from entity
		// under the same name with the third argument false. A null array is skipped, so types
		// without custom properties just keep their fixed fields.
		PropriedadeCustom[] CustomFields = super.getCustomFields(getClass());
		if (CustomFields != null)
			for (int i = 0; i < CustomFields.length; i++)
				setCustomFieldValue(CustomFields[i].getNome(), entity.getCustomFieldValue(CustomFields[i].getNome()), false);

	}

    /**
     * Builds the values to write, one slot per column in propriedades order, with each reference
     * reduced to its id or null. It reads through the getters. getAb18id does not load, but
     * getAb18versao loads a lazy record before any further value is taken. The array length comes
     * from ormGetPropriedades rather than a fixed 146, so the custom values written from index 146
     * need that list to count them.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] os = new Object[ormGetPropriedades().length];
        os[0] = getAb18id();
        os[1] = getAb18versao();
        // getAa65 is called twice. The second call only returns the field, because the first call
        // already loaded the record if it was lazy.
        os[2] = getAa65() == null ? null : getAa65().getValorId();
        os[3] = getAb18codigo();
        os[4] = getAb18descr();
        os[5] = getAb18oper();
        os[6] = getAb18tipooper();
        os[7] = getAb18st();
        os[8] = getAb15ByAb18doctipo() == null ? null : getAb15ByAb18doctipo().getValorId();
        os[9] = getAb18percunit();
        os[10] = getAb18() == null ? null : getAb18().getValorId();
        os[11] = getAb02() == null ? null : getAb02().getValorId();
        os[12] = getAb19ByAb18operacao() == null ? null : getAb19ByAb18operacao().getValorId();
        os[13] = getAb15ByAb18viapgto() == null ? null : getAb15ByAb18viapgto().getValorId();
        os[14] = getAb19ByAb18natoper() == null ? null : getAb19ByAb18natoper().getValorId();
        os[15] = getAb041ByAb18fcd() == null ? null : getAb041ByAb18fcd().getValorId();
        os[16] = getAb041ByAb18fmd() == null ? null : getAb041ByAb18fmd().getValorId();
        os[17] = getAb041ByAb18fcode() == null ? null : getAb041ByAb18fcode().getValorId();
        os[18] = getAb15ByAb18tiposcf() == null ? null : getAb15ByAb18tiposcf().getValorId();
        os[19] = getAb45() == null ? null : getAb45().getValorId();
        os[20] = getAb49ByAb18codlctscf() == null ? null : getAb49ByAb18codlctscf().getValorId();
        os[21] = getAb49ByAb18codlctscfq() == null ? null : getAb49ByAb18codlctscfq().getValorId();
        os[22] = getAb18cpovlrscf();
        os[23] = getAb18cpobasedescscf();
        os[24] = getAb18zerarfrete();
        os[25] = getAb18elimprev();
        os[26] = getAb18txcomis();
        os[27] = getAb18gerarprev();
        os[28] = getAb18sce();
        os[29] = getAb59ByAb18codmovent() == null ? null : getAb59ByAb18codmovent().getValorId();
        os[30] = getAb59ByAb18codmoveent() == null ? null : getAb59ByAb18codmoveent().getValorId();
        os[31] = getAb59ByAb18codmovb() == null ? null : getAb59ByAb18codmovb().getValorId();
        os[32] = getAb59ByAb18codmoveb() == null ? null : getAb59ByAb18codmoveb().getValorId();
        os[33] = getAb59ByAb18codmovs() == null ? null : getAb59ByAb18codmovs().getValorId();
        os[34] = getAb59ByAb18codmove() == null ? null : getAb59ByAb18codmove().getValorId();
        os[35] = getAb54ByAb18state() == null ? null : getAb54ByAb18state().getValorId();
        os[36] = getAb54ByAb18stater() == null ? null : getAb54ByAb18stater().getValorId();
        os[37] = getAb19ByAb18locale() == null ? null : getAb19ByAb18locale().getValorId();
        os[38] = getAb19ByAb18localer() == null ? null : getAb19ByAb18localer().getValorId();
        os[39] = getAb18formula();
        os[40] = getAb54ByAb18stat() == null ? null : getAb54ByAb18stat().getValorId();
        os[41] = getAb19ByAb18local() == null ? null : getAb19ByAb18local().getValorId();
        os[42] = getAb18lote();
        os[43] = getAb18serie();
        os[44] = getAb80ByAb18entfixa() == null ? null : getAb80ByAb18entfixa().getValorId();
        os[45] = getAb18consresplan();
        os[46] = getAb18exibestoque();
        os[47] = getAb80ByAb18entesp() == null ? null : getAb80ByAb18entesp().getValorId();
        os[48] = getAb18verestped();
        os[49] = getAb18codconsumo();
        os[50] = getAb18ci();
        os[51] = getAb18origemcred();
        os[52] = getAb18clasreceita();
        os[53] = getAb19ByAb18codbccred() == null ? null : getAb19ByAb18codbccred().getValorId();
        os[54] = getAb19ByAb18csosnb() == null ? null : getAb19ByAb18csosnb().getValorId();
        os[55] = getAb19ByAb18cstb() == null ? null : getAb19ByAb18cstb().getValorId();
        os[56] = getAb19ByAb18cstipi() == null ? null : getAb19ByAb18cstipi().getValorId();
        os[57] = getAb18codenqlegal();
        os[58] = getAb19ByAb18cstpis() == null ? null : getAb19ByAb18cstpis().getValorId();
        os[59] = getAb19ByAb18cstcofins() == null ? null : getAb19ByAb18cstcofins().getValorId();
        os[60] = getAb13ByAb18cfop() == null ? null : getAb13ByAb18cfop().getValorId();
        os[61] = getAb18uffiscal();
        os[62] = getAb18motdeso();
        os[63] = getAb18aprov();
        os[64] = getAb18dtentrega();
        os[65] = getAb40ByAb18natitem() == null ? null : getAb40ByAb18natitem().getValorId();
        os[66] = getAb40ByAb18natseguro() == null ? null : getAb40ByAb18natseguro().getValorId();
        os[67] = getAb40ByAb18natoutras() == null ? null : getAb40ByAb18natoutras().getValorId();
        os[68] = getAb40ByAb18natfrete() == null ? null : getAb40ByAb18natfrete().getValorId();
        os[69] = getAb18marca();
        os[70] = getAb18numero();
        os[71] = getAb18especie();
        os[72] = getAb18convmonet();
        os[73] = getAb18imprdtes();
        os[74] = getAb18emisdoc();
        os[75] = getAb18emisfat();
        os[76] = getAb18emisoe();
        os[77] = getAb18emisrot();
        os[78] = getAb18ls();
        os[79] = getAb18slf();
        os[80] = getAb17ByAb18pfcd() == null ? null : getAb17ByAb18pfcd().getValorId();
        os[81] = getAb18scf();
        os[82] = getAb18scc();
        os[83] = getAb18sgc();
        os[84] = getAb16ByAb18pccd() == null ? null : getAb16ByAb18pccd().getValorId();
        os[85] = getAb18sgtir();
        os[86] = getAb18si();
        os[87] = getAb18nfp();
        os[88] = getAb18fci();
        os[89] = getAb18obs();
        os[90] = getAb18obsdoc();
        os[91] = getAb18obsfisco();
        os[92] = getAb18obscontrib();
        os[93] = getAb18coditem();
        os[94] = getAb18codantst();
        os[95] = getAb18apuripi();
        os[96] = getAb11ByAb18subitem1() == null ? null : getAb11ByAb18subitem1().getValorId();
        os[97] = getAb11ByAb18subitem2() == null ? null : getAb11ByAb18subitem2().getValorId();
        os[98] = getAb19ByAb18dipamb() == null ? null : getAb19ByAb18dipamb().getValorId();
        os[99] = getAb14() == null ? null : getAb14().getValorId();
        os[100] = getAb19ByAb18sitdoc() == null ? null : getAb19ByAb18sitdoc().getValorId();
        os[101] = getAb18transposse();
        os[102] = getAb18ipi1parc();
        os[103] = getAb18icmsst1parc();
        os[104] = getAb18frete1parc();
        os[105] = getAb18quitarped();
        os[106] = getAb18procitensatend();
        os[107] = getAb18percpedatend();
        os[108] = getAb18ajustpedentparc();
        os[109] = getAb18ultpreco();
        os[110] = getAb18docvlrzero();
        os[111] = getAb041ByAb18retfmd() == null ? null : getAb041ByAb18retfmd().getValorId();
        os[112] = getAb13ByAb18retcfop() == null ? null : getAb13ByAb18retcfop().getValorId();
        os[113] = getAb16ByAb18retpccd() == null ? null : getAb16ByAb18retpccd().getValorId();
        os[114] = getAb17ByAb18retpfcd() == null ? null : getAb17ByAb18retpfcd().getValorId();
        os[115] = getAb18retobs();
        os[116] = getAb19ByAb18retdipamb() == null ? null : getAb19ByAb18retdipamb().getValorId();
        os[117] = getAb18retorno();
        os[118] = getAb18retreg();
        os[119] = getAb19ByAb18retnatoper() == null ? null : getAb19ByAb18retnatoper().getValorId();
        os[120] = getAb19ByAb18retcsosnb() == null ? null : getAb19ByAb18retcsosnb().getValorId();
        os[121] = getAb19ByAb18retcstb() == null ? null : getAb19ByAb18retcstb().getValorId();
        os[122] = getAb19ByAb18retcstipi() == null ? null : getAb19ByAb18retcstipi().getValorId();
        os[123] = getAb18retcodenqlegal();
        os[124] = getAb19ByAb18retcstpis() == null ? null : getAb19ByAb18retcstpis().getValorId();
        os[125] = getAb19ByAb18retcstcofins() == null ? null : getAb19ByAb18retcstcofins().getValorId();
        os[126] = getAb18retref();
        os[127] = getAb59ByAb18codmovrb() == null ? null : getAb59ByAb18codmovrb().getValorId();
        os[128] = getAb59ByAb18codmoverb() == null ? null : getAb59ByAb18codmoverb().getValorId();
        os[129] = getAb59ByAb18codmovre() == null ? null : getAb59ByAb18codmovre().getValorId();
        os[130] = getAb59ByAb18codmovere() == null ? null : getAb59ByAb18codmovere().getValorId();
        os[131] = getAb18tipooperst();
        os[132] = getAb18consfinal();
        os[133] = getAb18presenca();
        os[134] = getAb18nfe();
        os[135] = getAb18requerped();
        os[136] = getAb18mparcped();
        os[137] = getAb18requeroc();
        os[138] = getAb19ByAb18cfps() == null ? null : getAb19ByAb18cfps().getValorId();
        os[139] = getAb19ByAb18tiposerv() == null ? null : getAb19ByAb18tiposerv().getValorId();
        os[140] = getAb18tipoiss();
        os[141] = getAb19ByAb18recol() == null ? null : getAb19ByAb18recol().getValorId();
        os[142] = getAb18idm();
        // java.sql.Date is built from the millisecond value of the stored date to match the DATE
        // type declared for ab18di; null stays null.
        os[143] = getAb18di() == null ? null : new java.sql.Date(getAb18di().getTime());
        os[144] = getAb18du();
        os[145] = getAb18nv();
        // custom fields follow the fixed columns
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Custom value i lands at 146 + i, right after ab18nv at 145. For example, the
                // third custom field goes to index 148.
                os[146 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return os;
    }
    
    @Override
    public String getCampoId() {
        return "ab18id";
    }

    @Override
    public Long getValorId() {
        return ab18id;
    }

    @Override
    public void ormSetValorId(Long recordId) {
        this.ab18id = recordId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab18versao";
    }

    @Override
    public void ormSetValorVersao(int i) {
        setAb18versao(i);
    }

    @Override
    public int ormGetValorVersao(){
        return ab18versao;
    }
    
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	if (super.getCustomFields(getClass()) != null) {
    		return criaPropriedadesAgrupadas(propriedades);
    	}
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }
    
	@Override
	public int ormGetIndexId(int offset) {
		return 0 + offset;
	}
	/**
	 * Cria a lista e adiciona os relacionamentos com seus respectivos métodos.
	 * @return a lista de relacionamentos (não modificável)
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Capacity 66 matches the 64 reference entries plus the two child sets.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(66);
		Relacionamento entidade = null;
		try {
			entidade = new Relacionamento();
			entidade = new Relacionamento();
			// Join names equal the field names, and ormGetRelacionamentoByName searches on these
			// names.
			entidade.setJoinName("aa65");
			entidade.setEntidadeDoParametro(new Aa65());
			// The company reference lives in column ab18empresa and points at aa65id.
			entidade.setColunaObjeto("ab18empresa");
			entidade.setColunaParametro("aa65id");
			entidade.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab15ByAb18doctipo");
			entidade.setEntidadeDoParametro(new Ab15());
			entidade.setColunaObjeto("ab18doctipo");
			entidade.setColunaParametro("ab15id");
			entidade.setMetodo(this.getClass().getMethod("setAb15ByAb18doctipo", new Class[]{Ab15Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab18");
			entidade.setEntidadeDoParametro(new Ab18());
			// Self-join: column ab18pcd of this row points at ab18id of another row of the same
			// type.
			entidade.setColunaObjeto("ab18pcd");
			entidade.setColunaParametro("ab18id");
			entidade.setMetodo(this.getClass().getMethod("setAb18", new Class[]{Ab18Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab02");
			entidade.setEntidadeDoParametro(new Ab02());
			entidade.setColunaObjeto("ab18port");
			entidade.setColunaParametro("ab02id");
			entidade.setMetodo(this.getClass().getMethod("setAb02", new Class[]{Ab02Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18operacao");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18operacao");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18operacao", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab15ByAb18viapgto");
			entidade.setEntidadeDoParametro(new Ab15());
			entidade.setColunaObjeto("ab18viapgto");
			entidade.setColunaParametro("ab15id");
			entidade.setMetodo(this.getClass().getMethod("setAb15ByAb18viapgto", new Class[]{Ab15Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18natoper");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18natoper");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18natoper", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab041ByAb18fcd");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18fcd");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18fcd", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab041ByAb18fmd");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18fmd");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18fmd", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab041ByAb18fcode");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18fcode");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18fcode", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab15ByAb18tiposcf");
			entidade.setEntidadeDoParametro(new Ab15());
			entidade.setColunaObjeto("ab18tiposcf");
			entidade.setColunaParametro("ab15id");
			entidade.setMetodo(this.getClass().getMethod("setAb15ByAb18tiposcf", new Class[]{Ab15Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab45");
			entidade.setEntidadeDoParametro(new Ab45());
			// The ab45 field is stored in column ab18banco, a name that differs from the field
			// name.
			entidade.setColunaObjeto("ab18banco");
			entidade.setColunaParametro("ab45id");
			entidade.setMetodo(this.getClass().getMethod("setAb45", new Class[]{Ab45Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab49ByAb18codlctscf");
			entidade.setEntidadeDoParametro(new Ab49());
			entidade.setColunaObjeto("ab18codlctscf");
			entidade.setColunaParametro("ab49id");
			entidade.setMetodo(this.getClass().getMethod("setAb49ByAb18codlctscf", new Class[]{Ab49Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab49ByAb18codlctscfq");
			entidade.setEntidadeDoParametro(new Ab49());
			entidade.setColunaObjeto("ab18codlctscfq");
			entidade.setColunaParametro("ab49id");
			entidade.setMetodo(this.getClass().getMethod("setAb49ByAb18codlctscfq", new Class[]{Ab49Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovent");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovent");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovent", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmoveent");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmoveent");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmoveent", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmoveb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmoveb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmoveb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovs");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovs");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovs", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmove");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmove");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmove", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab54ByAb18state");
			entidade.setEntidadeDoParametro(new Ab54());
			entidade.setColunaObjeto("ab18state");
			entidade.setColunaParametro("ab54id");
			entidade.setMetodo(this.getClass().getMethod("setAb54ByAb18state", new Class[]{Ab54Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab54ByAb18stater");
			entidade.setEntidadeDoParametro(new Ab54());
			entidade.setColunaObjeto("ab18stater");
			entidade.setColunaParametro("ab54id");
			entidade.setMetodo(this.getClass().getMethod("setAb54ByAb18stater", new Class[]{Ab54Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18locale");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18locale");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18locale", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18localer");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18localer");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18localer", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab54ByAb18stat");
			entidade.setEntidadeDoParametro(new Ab54());
			entidade.setColunaObjeto("ab18stat");
			entidade.setColunaParametro("ab54id");
			entidade.setMetodo(this.getClass().getMethod("setAb54ByAb18stat", new Class[]{Ab54Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18local");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18local");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18local", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab80ByAb18entfixa");
			entidade.setEntidadeDoParametro(new Ab80());
			entidade.setColunaObjeto("ab18entfixa");
			entidade.setColunaParametro("ab80id");
			entidade.setMetodo(this.getClass().getMethod("setAb80ByAb18entfixa", new Class[]{Ab80Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab80ByAb18entesp");
			entidade.setEntidadeDoParametro(new Ab80());
			entidade.setColunaObjeto("ab18entesp");
			entidade.setColunaParametro("ab80id");
			entidade.setMetodo(this.getClass().getMethod("setAb80ByAb18entesp", new Class[]{Ab80Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18codbccred");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18codbccred");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18codbccred", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18csosnb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18csosnb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18csosnb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstipi");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstipi");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstipi", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstpis");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstpis");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstpis", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstcofins");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstcofins");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstcofins", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab13ByAb18cfop");
			entidade.setEntidadeDoParametro(new Ab13());
			entidade.setColunaObjeto("ab18cfop");
			entidade.setColunaParametro("ab13id");
			entidade.setMetodo(this.getClass().getMethod("setAb13ByAb18cfop", new Class[]{Ab13Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natitem");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natitem");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natitem", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natseguro");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natseguro");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natseguro", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natoutras");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natoutras");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natoutras", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natfrete");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natfrete");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natfrete", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab17ByAb18pfcd");
			entidade.setEntidadeDoParametro(new Ab17());
			entidade.setColunaObjeto("ab18pfcd");
			entidade.setColunaParametro("ab17id");
			entidade.setMetodo(this.getClass().getMethod("setAb17ByAb18pfcd", new Class[]{Ab17Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab16ByAb18pccd");
			entidade.setEntidadeDoParametro(new Ab16());
			entidade.setColunaObjeto("ab18pccd");
			entidade.setColunaParametro("ab16id");
			entidade.setMetodo(this.getClass().getMethod("setAb16ByAb18pccd", new Class[]{Ab16Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab11ByAb18subitem1");
			entidade.setEntidadeDoParametro(new Ab11());
			entidade.setColunaObjeto("ab18subitem1");
			entidade.setColunaParametro("ab11id");
			entidade.setMetodo(this.getClass().getMethod("setAb11ByAb18subitem1", new Class[]{Ab11Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab11ByAb18subitem2");
			entidade.setEntidadeDoParametro(new Ab11());
			entidade.setColunaObjeto("ab18subitem2");
			entidade.setColunaParametro("ab11id");
			entidade.setMetodo(this.getClass().getMethod("setAb11ByAb18subitem2", new Class[]{Ab11Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18dipamb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18dipamb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18dipamb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab14");
			entidade.setEntidadeDoParametro(new Ab14());
			// The ab14 field is stored in column ab18psintegra, a name that differs from the field
			// name.
			entidade.setColunaObjeto("ab18psintegra");
			entidade.setColunaParametro("ab14id");
			entidade.setMetodo(this.getClass().getMethod("setAb14", new Class[]{Ab14Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18sitdoc");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18sitdoc");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18sitdoc", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab041ByAb18retfmd");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18retfmd");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18retfmd", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab13ByAb18retcfop");
			entidade.setEntidadeDoParametro(new Ab13());
			entidade.setColunaObjeto("ab18retcfop");
			entidade.setColunaParametro("ab13id");
			entidade.setMetodo(this.getClass().getMethod("setAb13ByAb18retcfop", new Class[]{Ab13Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab16ByAb18retpccd");
			entidade.setEntidadeDoParametro(new Ab16());
			entidade.setColunaObjeto("ab18retpccd");
			entidade.setColunaParametro("ab16id");
			entidade.setMetodo(this.getClass().getMethod("setAb16ByAb18retpccd", new Class[]{Ab16Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab17ByAb18retpfcd");
			entidade.setEntidadeDoParametro(new Ab17());
			entidade.setColunaObjeto("ab18retpfcd");
			entidade.setColunaParametro("ab17id");
			entidade.setMetodo(this.getClass().getMethod("setAb17ByAb18retpfcd", new Class[]{Ab17Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retdipamb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retdipamb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retdipamb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retnatoper");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retnatoper");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retnatoper", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcsosnb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcsosnb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcsosnb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstipi");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstipi");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstipi", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstpis");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstpis");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstpis", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstcofins");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstcofins");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstcofins", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovrb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovrb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovrb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmoverb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmoverb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmoverb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovre");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovre");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovre", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovere");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovere");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovere", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cfps");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cfps");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cfps", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18tiposerv");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18tiposerv");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18tiposerv", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18recol");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18recol");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18recol", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			// Child set entries run in the opposite direction to the references. colunaObjeto is
			// this row's own key ab18id and colunaParametro is ab182pcd in the child row. The
			// method is addToAb182s, so joined children are added one at a time.
			entidade = new Relacionamento();
			entidade.setJoinName("ab182s");
			// ormGetRelacionamentosCascade filters on this flag, and only the two child-set
			// entries set it.
			entidade.setCascadeJoin(true);
			entidade.setEntidadeDoParametro(new Ab182());
			entidade.setColunaObjeto("ab18id");
			entidade.setColunaParametro("ab182pcd");
			// getClass of the prototype is Ab182, which matches the declared parameter of
			// addToAb182s exactly.
			entidade.setMetodo(this.getClass().getMethod("addToAb182s", new Class[]{entidade.getEntidadeDoParametro().getClass()}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab183s");
			entidade.setCascadeJoin(true);
			entidade.setEntidadeDoParametro(new Ab183());
			entidade.setColunaObjeto("ab18id");
			entidade.setColunaParametro("ab183pcd");
			entidade.setMetodo(this.getClass().getMethod("addToAb183s", new Class[]{entidade.getEntidadeDoParametro().getClass()}));
			lista.add(entidade);

			// The list is unmodifiable, so callers cannot change the list cached in joins.
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e) {
			// Wraps any exception raised inside the try, such as NoSuchMethodException from
			// getMethod.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		final List<Collection> registros = new ArrayList<Collection>();
		if (!(ab182s instanceof EmptySet)) {
			registros.add(ab182s);
		}
		if (!(ab183s instanceof EmptySet)) {
			registros.add(ab183s);
		}
		return registros;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(final String aJoinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (final Relacionamento joinEntry : joins) {
			if (joinEntry.getJoinName().equalsIgnoreCase(aJoinName)) {
				return joinEntry;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		final List<Relacionamento> relaTemp = new ArrayList<Relacionamento>();
		for (final Relacionamento relaEntry : joins) {
			if (relaEntry.isCascadeJoin()) {
				relaTemp.add(relaEntry);
			}
		}
		return relaTemp;
	}

	@Override
	public boolean equals(final Object aObj) {
		if (isLazy()) {
			// Força o carregamento do objeto do banco de dados
			loadLazy();
		}
		if (this == aObj) {
			return true;
		}
		if (null == aObj) {
			return false;
		}
		// Exact class match, so an instance of another class never counts as equal even when its
		// keys match.
		if (getClass() != aObj.getClass()) {
			return false;
		}

		// Company references are compared by id. Both null, both with null ids, or equal ids all
		// count as a match.
		final Ab18 other = (Ab18) aObj;
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else if (other.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null) {
				return false;
			}
		} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}
		if (ab18codigo == null) {
			if (other.getAb18codigo() != null) {
				return false;
			}
		} else if (!ab18codigo.equals(other.getAb18codigo())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			// Força o carregamento do objeto do banco de dados
			loadLazy();
		}
		final StringBuffer umaString = new StringBuffer("");

		umaString.append(aa65 == null || aa65.getValorId() == null ? "" : (Object) aa65.getValorId());
		umaString.append(ab18codigo == null ? "" : ab18codigo);

		return umaString.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			// Força o carregamento do objeto do banco de dados
			loadLazy();
		}
		int i = 0;
		final StringBuilder texto = new StringBuilder();
		final Object[] valores = ormGetValores();
		for (final PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) {
				texto.append(";");
			}
			texto.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i = i + 1;
		}
		return texto.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}

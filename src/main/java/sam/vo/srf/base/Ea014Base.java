/*
 * Maps one row of a table with 28 fixed columns, plus any custom fields, onto an entity that the
 * EntidadeMultitec persistence layer reads, writes and joins, and that can start out lazy. A row
 * arrives through ormQueryCreate, which fills the plain fields and turns each foreign-key column
 * into a lazy stub that holds only an id. On write, the layer pulls ormGetValores, whose array
 * follows the order of propriedades. Every getter and setter except those for the id first calls
 * loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters on a row that already has an id report the changed property through
 * informeAlteracao, and criaRelacionamentos describes the fifteen joins, built once per instance
 * and cached in joins.
 */
package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab10;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab10Base;
import sam.vo.cgs.base.Ab13Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab16Base;
import sam.vo.cgs.base.Ab17Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea014;

/**
 * Abstract base; ormDuplicarLazy expects its argument to be an Ea014 and reads that object's
 * fields directly.
 */
public abstract class Ea014Base extends EntidadeMultitec {

    /**
     * Column list in a fixed order. Entry n is read from result-set column index + n in
     * ormQueryCreate, fills slot n in ormGetValores and gives the n-th pair in toString, and its
     * setter reports change number n + 1. Custom fields come after entry 27. Reordering or
     * inserting an entry shifts all of these mappings, so they have to be edited together.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("ea014id", java.sql.Types.BIGINT), new PropriedadeVO("ea014versao", java.sql.Types.INTEGER), new PropriedadeVO("ea014doc", java.sql.Types.BIGINT), new PropriedadeVO("ea014seq", java.sql.Types.INTEGER), new PropriedadeVO("ea014item", java.sql.Types.BIGINT), new PropriedadeVO("ea014natoper", java.sql.Types.BIGINT), new PropriedadeVO("ea014qt", java.sql.Types.DOUBLE), new PropriedadeVO("ea014unit", java.sql.Types.DOUBLE), new PropriedadeVO("ea014total", java.sql.Types.DOUBLE), new PropriedadeVO("ea014data", java.sql.Types.DATE), new PropriedadeVO("ea014tipo", java.sql.Types.BIGINT), new PropriedadeVO("ea014num", java.sql.Types.INTEGER), new PropriedadeVO("ea014ent", java.sql.Types.BIGINT), new PropriedadeVO("ea014saldo", java.sql.Types.DOUBLE), new PropriedadeVO("ea014pccd", java.sql.Types.BIGINT), new PropriedadeVO("ea014pfcd", java.sql.Types.BIGINT), new PropriedadeVO("ea014cfop", java.sql.Types.BIGINT), new PropriedadeVO("ea014dipamb", java.sql.Types.BIGINT), new PropriedadeVO("ea014obs", java.sql.Types.VARCHAR), new PropriedadeVO("ea014csticms", java.sql.Types.BIGINT), new PropriedadeVO("ea014cstipi", java.sql.Types.BIGINT), new PropriedadeVO("ea014codenqlegal", java.sql.Types.VARCHAR), new PropriedadeVO("ea014cstpis", java.sql.Types.BIGINT), new PropriedadeVO("ea014cstcofins", java.sql.Types.BIGINT), new PropriedadeVO("ea014csosn", java.sql.Types.BIGINT), new PropriedadeVO("ea014ncm", java.sql.Types.BIGINT), new PropriedadeVO("ea014lote", java.sql.Types.VARCHAR), new PropriedadeVO("ea014serie", java.sql.Types.VARCHAR) };

    /**
     * Join descriptions; null until the first method that needs them calls criaRelacionamentos,
     * which returns an unmodifiable list.
     */
    private List<Relacionamento> joins;

    protected Long ea014id;
    protected Integer ea014versao;
    /**
     * Held as an Ea01 object but stored in column ea014doc as its id. Every Ab field follows the
     * same pattern: an object in memory, an id in its column.
     */
    protected Ea01 ea01;
    protected Integer ea014seq;
    /**
     * Stored in column ea014item as ab50id.
     */
    protected Ab50 ab50;
    /**
     * Seven fields share type Ab19, each bound to its own column (ea014natoper, ea014dipamb,
     * ea014csticms, ea014cstipi, ea014cstpis, ea014cstcofins, ea014csosn). The suffix in each
     * field name keeps their join names distinct.
     */
    protected Ab19 ab19ByEa014natoper;
    /**
     * The four Decimal fields map to columns declared as DOUBLE and are read with getDecimal.
     */
    protected Decimal ea014qt;
    protected Decimal ea014unit;
    protected Decimal ea014total;
    /**
     * Kept as java.util.Date in memory; ormGetValores converts it to java.sql.Date for the DATE
     * column.
     */
    protected Date ea014data;
    /**
     * Stored in column ea014tipo, which links to ab15id.
     */
    protected Ab15 ab15;
    protected Integer ea014num;
    /**
     * Stored in column ea014ent, which links to ab80id.
     */
    protected Ab80 ab80;
    protected Decimal ea014saldo;
    /**
     * ab16, ab17 and ab13 map to ea014pccd, ea014pfcd and ea014cfop, linking to ab16id, ab17id and
     * ab13id.
     */
    protected Ab16 ab16;
    protected Ab17 ab17;
    protected Ab13 ab13;
    protected Ab19 ab19ByEa014dipamb;
    protected String ea014obs;
    protected Ab19 ab19ByEa014csticms;
    protected Ab19 ab19ByEa014cstipi;
    protected String ea014codenqlegal;
    protected Ab19 ab19ByEa014cstpis;
    protected Ab19 ab19ByEa014cstcofins;
    protected Ab19 ab19ByEa014csosn;
    /**
     * Stored in column ea014ncm, which links to ab10id.
     */
    protected Ab10 ab10;
    protected String ea014lote;
    protected String ea014serie;

    /**
     * Sets only the id and the lazy flag; with lazy true, the other fields stay empty until an
     * accessor calls loadLazy. Version 1 is the start value, and both ormQueryCreate and a lazy
     * load overwrite it with the stored version.
     */
    public Ea014Base(Long ea014id, boolean lazy) {
        super(lazy);
        this.ea014id = ea014id;
        this.ea014versao = 1;
    }

    /**
     * Does not trigger a lazy load, because the id is known from construction and loadLazy itself
     * needs it.
     */
    public Long getEa014id() {
        return this.ea014id;
    }

    /**
     * Changes the id with no change report and no lazy load; loadLazy later looks the row up by
     * whatever id is set here.
     */
    public void setEa014id(Long ea014id) {
        this.ea014id = ea014id;
    }

    /**
     * Like every getter except getEa014id, loads the full row first while the instance is still
     * lazy.
     */
    public Integer getEa014versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014versao;
    }

    /**
     * Loads first so the comparison sees the stored value and a later lazy load cannot overwrite
     * the new one. A change is reported only when an id exists, with number 2, the one-based
     * position of ea014versao in propriedades. isEquals decides sameness, so setting the same
     * value again reports nothing.
     */
    public void setEa014versao(Integer ea014versao) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014versao, ea014versao)) {
            informeAlteracao(2);
        }
        this.ea014versao = ea014versao;
    }

    public Ea01 getEa01() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea01;
    }

    /**
     * Takes the Base type, which is the parameter type criaRelacionamentos looks up by reflection,
     * and casts it to Ea01. A null passes the cast, while an Ea01Base that is not an Ea01 raises
     * ClassCastException after the change report.
     */
    public void setEa01(Ea01Base ea01) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea01, ea01)) {
            // Number 3 matches column ea014doc at position 2 in propriedades.
            informeAlteracao(3);
        }
        this.ea01 = (Ea01) ea01;
    }

    public Integer getEa014seq() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014seq;
    }

    public void setEa014seq(Integer ea014seq) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014seq, ea014seq)) {
            informeAlteracao(4);
        }
        this.ea014seq = ea014seq;
    }

    public Ab50 getAb50() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab50;
    }

    public void setAb50(Ab50Base ab50) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab50, ab50)) {
            informeAlteracao(5);
        }
        this.ab50 = (Ab50) ab50;
    }

    public Ab19 getAb19ByEa014natoper() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014natoper;
    }

    /**
     * Same cast-on-assign pattern as setEa01; criaRelacionamentos registers this setter for the
     * join ab19ByEa014natoper.
     */
    public void setAb19ByEa014natoper(Ab19Base ab19ByEa014natoper) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014natoper, ab19ByEa014natoper)) {
            informeAlteracao(6);
        }
        this.ab19ByEa014natoper = (Ab19) ab19ByEa014natoper;
    }

    public Decimal getEa014qt() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014qt;
    }

    public void setEa014qt(Decimal ea014qt) {
        if (isLazy()) {
            loadLazy();
        }
        // Number 7 matches ea014qt at position 6; every setter follows this one-based rule, up to
        // 28 for ea014serie.
        if (getValorId() != null && !isEquals(this.ea014qt, ea014qt)) {
            informeAlteracao(7);
        }
        this.ea014qt = ea014qt;
    }

    public Decimal getEa014unit() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014unit;
    }

    public void setEa014unit(Decimal ea014unit) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014unit, ea014unit)) {
            informeAlteracao(8);
        }
        this.ea014unit = ea014unit;
    }

    public Decimal getEa014total() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014total;
    }

    /**
     * Stored as given; nothing here computes it from ea014qt or ea014unit or checks it against
     * them.
     */
    public void setEa014total(Decimal ea014total) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014total, ea014total)) {
            informeAlteracao(9);
        }
        this.ea014total = ea014total;
    }

    public Date getEa014data() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014data;
    }

    /**
     * The Date object is kept by reference, so later changes to the caller's Date also change this
     * field without a change report.
     */
    public void setEa014data(Date ea014data) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014data, ea014data)) {
            informeAlteracao(10);
        }
        this.ea014data = ea014data;
    }

    public Ab15 getAb15() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab15;
    }

    public void setAb15(Ab15Base ab15) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab15, ab15)) {
            informeAlteracao(11);
        }
        this.ab15 = (Ab15) ab15;
    }

    public Integer getEa014num() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014num;
    }

    public void setEa014num(Integer ea014num) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014num, ea014num)) {
            informeAlteracao(12);
        }
        this.ea014num = ea014num;
    }

    public Ab80 getAb80() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab80;
    }

    public void setAb80(Ab80Base ab80) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab80, ab80)) {
            informeAlteracao(13);
        }
        this.ab80 = (Ab80) ab80;
    }

    public Decimal getEa014saldo() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014saldo;
    }

    public void setEa014saldo(Decimal ea014saldo) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014saldo, ea014saldo)) {
            informeAlteracao(14);
        }
        this.ea014saldo = ea014saldo;
    }

    public Ab16 getAb16() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab16;
    }

    public void setAb16(Ab16Base ab16) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab16, ab16)) {
            informeAlteracao(15);
        }
        this.ab16 = (Ab16) ab16;
    }

    public Ab17 getAb17() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab17;
    }

    /**
     * Registered by criaRelacionamentos as the setter of join ab17 on column ea014pfcd.
     */
    public void setAb17(Ab17Base ab17) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab17, ab17)) {
            informeAlteracao(16);
        }
        this.ab17 = (Ab17) ab17;
    }

    public Ab13 getAb13() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab13;
    }

    public void setAb13(Ab13Base ab13) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab13, ab13)) {
            informeAlteracao(17);
        }
        this.ab13 = (Ab13) ab13;
    }

    public Ab19 getAb19ByEa014dipamb() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014dipamb;
    }

    public void setAb19ByEa014dipamb(Ab19Base ab19ByEa014dipamb) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014dipamb, ab19ByEa014dipamb)) {
            informeAlteracao(18);
        }
        this.ab19ByEa014dipamb = (Ab19) ab19ByEa014dipamb;
    }

    public String getEa014obs() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014obs;
    }

    public void setEa014obs(String ea014obs) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014obs, ea014obs)) {
            informeAlteracao(19);
        }
        this.ea014obs = ea014obs;
    }

    public Ab19 getAb19ByEa014csticms() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014csticms;
    }

    /**
     * Registered as the setter of join ab19ByEa014csticms. Renaming it, or changing its parameter
     * from Ab19Base, breaks the getMethod lookup in criaRelacionamentos.
     */
    public void setAb19ByEa014csticms(Ab19Base ab19ByEa014csticms) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014csticms, ab19ByEa014csticms)) {
            informeAlteracao(20);
        }
        this.ab19ByEa014csticms = (Ab19) ab19ByEa014csticms;
    }

    public Ab19 getAb19ByEa014cstipi() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014cstipi;
    }

    public void setAb19ByEa014cstipi(Ab19Base ab19ByEa014cstipi) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014cstipi, ab19ByEa014cstipi)) {
            informeAlteracao(21);
        }
        this.ab19ByEa014cstipi = (Ab19) ab19ByEa014cstipi;
    }

    public String getEa014codenqlegal() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014codenqlegal;
    }

    /**
     * A plain VARCHAR column with no reference object behind it, unlike the Ab19 fields around it.
     */
    public void setEa014codenqlegal(String ea014codenqlegal) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014codenqlegal, ea014codenqlegal)) {
            informeAlteracao(22);
        }
        this.ea014codenqlegal = ea014codenqlegal;
    }

    public Ab19 getAb19ByEa014cstpis() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014cstpis;
    }

    public void setAb19ByEa014cstpis(Ab19Base ab19ByEa014cstpis) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014cstpis, ab19ByEa014cstpis)) {
            informeAlteracao(23);
        }
        this.ab19ByEa014cstpis = (Ab19) ab19ByEa014cstpis;
    }

    public Ab19 getAb19ByEa014cstcofins() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014cstcofins;
    }

    public void setAb19ByEa014cstcofins(Ab19Base ab19ByEa014cstcofins) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014cstcofins, ab19ByEa014cstcofins)) {
            informeAlteracao(24);
        }
        this.ab19ByEa014cstcofins = (Ab19) ab19ByEa014cstcofins;
    }

    public Ab19 getAb19ByEa014csosn() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab19ByEa014csosn;
    }

    public void setAb19ByEa014csosn(Ab19Base ab19ByEa014csosn) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19ByEa014csosn, ab19ByEa014csosn)) {
            informeAlteracao(25);
        }
        this.ab19ByEa014csosn = (Ab19) ab19ByEa014csosn;
    }

    public Ab10 getAb10() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab10;
    }

    /**
     * Reports number 26, matching column ea014ncm at position 25.
     */
    public void setAb10(Ab10Base ab10) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab10, ab10)) {
            informeAlteracao(26);
        }
        this.ab10 = (Ab10) ab10;
    }

    public String getEa014lote() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014lote;
    }

    public void setEa014lote(String ea014lote) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014lote, ea014lote)) {
            informeAlteracao(27);
        }
        this.ea014lote = ea014lote;
    }

    public String getEa014serie() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ea014serie;
    }

    /**
     * Last fixed property: number 28 at position 27. Custom fields follow from position 28 and are
     * set through setCustomFieldValue, not through these setters.
     */
    public void setEa014serie(String ea014serie) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea014serie, ea014serie)) {
            informeAlteracao(28);
        }
        this.ea014serie = ea014serie;
    }

    /**
     * Fills the instance from one result-set row whose columns start at index and follow the order
     * of propriedades. For example, with index 1, ea014id comes from column 1, ea014serie from
     * column 28 and the first custom field from column 29. Fields are assigned directly, so no
     * change is reported and no lazy load runs.
     */
    @Override
    public void ormQueryCreate(IResultSetControl prs, int index) throws Exception {
        this.ea014id = prs.getLong(index + 0);
        this.ea014versao = prs.getInteger(index + 1);
        // References become lazy stubs holding only the id; each stub fetches its own row on first
        // access.
        this.ea01 = new Ea01(prs.getLong(index + 2), true);
        this.ea014seq = prs.getInteger(index + 3);
        this.ab50 = new Ab50(prs.getLong(index + 4), true);
        // Nullable foreign keys are checked first, so a null column gives a null reference rather
        // than a stub whose id is null.
        this.ab19ByEa014natoper = prs.getLong(index + 5) == null ? null : new Ab19(prs.getLong(index + 5), true);
        this.ea014qt = prs.getDecimal(index + 6);
        this.ea014unit = prs.getDecimal(index + 7);
        this.ea014total = prs.getDecimal(index + 8);
        this.ea014data = prs.getDate(index + 9);
        this.ab15 = new Ab15(prs.getLong(index + 10), true);
        this.ea014num = prs.getInteger(index + 11);
        this.ab80 = prs.getLong(index + 12) == null ? null : new Ab80(prs.getLong(index + 12), true);
        this.ea014saldo = prs.getDecimal(index + 13);
        this.ab16 = prs.getLong(index + 14) == null ? null : new Ab16(prs.getLong(index + 14), true);
        this.ab17 = prs.getLong(index + 15) == null ? null : new Ab17(prs.getLong(index + 15), true);
        this.ab13 = prs.getLong(index + 16) == null ? null : new Ab13(prs.getLong(index + 16), true);
        this.ab19ByEa014dipamb = prs.getLong(index + 17) == null ? null : new Ab19(prs.getLong(index + 17), true);
        this.ea014obs = prs.getString(index + 18);
        this.ab19ByEa014csticms = prs.getLong(index + 19) == null ? null : new Ab19(prs.getLong(index + 19), true);
        this.ab19ByEa014cstipi = prs.getLong(index + 20) == null ? null : new Ab19(prs.getLong(index + 20), true);
        this.ea014codenqlegal = prs.getString(index + 21);
        this.ab19ByEa014cstpis = prs.getLong(index + 22) == null ? null : new Ab19(prs.getLong(index + 22), true);
        this.ab19ByEa014cstcofins = prs.getLong(index + 23) == null ? null : new Ab19(prs.getLong(index + 23), true);
        this.ab19ByEa014csosn = prs.getLong(index + 24) == null ? null : new Ab19(prs.getLong(index + 24), true);
        this.ab10 = prs.getLong(index + 25) == null ? null : new Ab10(prs.getLong(index + 25), true);
        this.ea014lote = prs.getString(index + 26);
        this.ea014serie = prs.getString(index + 27);
        // Custom values are read untyped after the 28 fixed columns, in the order getCustomFields
        // returns them.
        PropriedadeCustom[] campoCustom = super.getCustomFields(getClass());
        if (campoCustom != null) {
            for (int jj = 0; jj < campoCustom.length; jj++) {
                Object obj = prs.getObject(index + 28 + jj, MultiSQLType.NO_TYPED);
                setCustomFieldValue(campoCustom[jj].getNome(), obj, false);
            }
        }
    }

    /**
     * Replaces this stub's contents with a fully loaded copy fetched by id through
     * EntidadeMultitecDAO.getInstancia. Clearing isLazy afterwards stops later accessors from
     * fetching again.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec entidadeClone = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
            if (entidadeClone != null) {
                // Copies before clearing the flag, so if copying throws, the instance stays lazy
                // and the next accessor tries again.
                ormDuplicarLazy(entidadeClone);
                this.isLazy = false;
            } else {
                // Thrown inside the try, so callers receive this as the cause of the generic
                // exception in the catch below.
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
        } catch (Exception e) {
            // Every failure, including a checked exception from the DAO, leaves as an unchecked
            // MultitecRuntimeException, which lets getters and setters call this without a throws
            // clause.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field of a loaded Ea014 into this instance by plain assignment, so reference
     * objects and Decimal and Date values are shared with the source. The cast raises
     * ClassCastException for any object that is not an Ea014.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec _ea014) {
        Ea014 entidade = (Ea014) _ea014;
        this.ea014id = entidade.ea014id;
        this.ea014versao = entidade.ea014versao;
        this.ea01 = entidade.ea01;
        this.ea014seq = entidade.ea014seq;
        this.ab50 = entidade.ab50;
        this.ab19ByEa014natoper = entidade.ab19ByEa014natoper;
        this.ea014qt = entidade.ea014qt;
        this.ea014unit = entidade.ea014unit;
        this.ea014total = entidade.ea014total;
        this.ea014data = entidade.ea014data;
        this.ab15 = entidade.ab15;
        this.ea014num = entidade.ea014num;
        this.ab80 = entidade.ab80;
        this.ea014saldo = entidade.ea014saldo;
        this.ab16 = entidade.ab16;
        this.ab17 = entidade.ab17;
        this.ab13 = entidade.ab13;
        this.ab19ByEa014dipamb = entidade.ab19ByEa014dipamb;
        this.ea014obs = entidade.ea014obs;
        this.ab19ByEa014csticms = entidade.ab19ByEa014csticms;
        this.ab19ByEa014cstipi = entidade.ab19ByEa014cstipi;
        this.ea014codenqlegal = entidade.ea014codenqlegal;
        this.ab19ByEa014cstpis = entidade.ab19ByEa014cstpis;
        this.ab19ByEa014cstcofins = entidade.ab19ByEa014cstcofins;
        this.ab19ByEa014csosn = entidade.ab19ByEa014csosn;
        this.ab10 = entidade.ab10;
        this.ea014lote = entidade.ea014lote;
        this.ea014serie = entidade.ea014serie;

        // Custom values are copied by name, with the same false flag that ormQueryCreate passes.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int jj = 0; jj < customFields.length; jj++) {
                setCustomFieldValue(customFields[jj].getNome(), entidade.getCustomFieldValue(customFields[jj].getNome()), false);
            }
        }
    }

    /**
     * Builds the array the persistence layer writes, one slot per entry of ormGetPropriedades.
     * Going through the getters loads a lazy instance first. References are reduced to their ids:
     * an Ab19 with id 42 set as ab19ByEa014csticms puts 42 in slot 19, and a null reference gives
     * null.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] values = new Object[ormGetPropriedades().length];
        values[0] = getEa014id();
        values[1] = getEa014versao();
        values[2] = getEa01() == null ? null : this.getEa01().getValorId();
        values[3] = getEa014seq();
        values[4] = getAb50() == null ? null : this.getAb50().getValorId();
        values[5] = getAb19ByEa014natoper() == null ? null : this.getAb19ByEa014natoper().getValorId();
        values[6] = getEa014qt();
        values[7] = getEa014unit();
        values[8] = getEa014total();
        // Converts to java.sql.Date to match the DATE type declared for ea014data; getTime carries
        // over the same instant.
        values[9] = getEa014data() == null ? null : new java.sql.Date(this.getEa014data().getTime());
        values[10] = getAb15() == null ? null : this.getAb15().getValorId();
        values[11] = getEa014num();
        values[12] = getAb80() == null ? null : this.getAb80().getValorId();
        values[13] = getEa014saldo();
        values[14] = getAb16() == null ? null : this.getAb16().getValorId();
        values[15] = getAb17() == null ? null : this.getAb17().getValorId();
        values[16] = getAb13() == null ? null : this.getAb13().getValorId();
        values[17] = getAb19ByEa014dipamb() == null ? null : this.getAb19ByEa014dipamb().getValorId();
        values[18] = getEa014obs();
        values[19] = getAb19ByEa014csticms() == null ? null : this.getAb19ByEa014csticms().getValorId();
        values[20] = getAb19ByEa014cstipi() == null ? null : this.getAb19ByEa014cstipi().getValorId();
        values[21] = getEa014codenqlegal();
        values[22] = getAb19ByEa014cstpis() == null ? null : this.getAb19ByEa014cstpis().getValorId();
        values[23] = getAb19ByEa014cstcofins() == null ? null : this.getAb19ByEa014cstcofins().getValorId();
        values[24] = getAb19ByEa014csosn() == null ? null : this.getAb19ByEa014csosn().getValorId();
        values[25] = getAb10() == null ? null : this.getAb10().getValorId();
        values[26] = getEa014lote();
        values[27] = getEa014serie();
        // Custom values fill slots from 28 on, which needs ormGetPropriedades to return at least
        // 28 plus the custom count entries whenever custom fields exist.
        PropriedadeCustom[] campoCustom = super.getCustomFields(getClass());
        if (campoCustom != null) {
            for (int jj = 0; jj < campoCustom.length; jj++) {
                values[28 + jj] = getCustomFieldValue(campoCustom[jj].getNome());
            }
        }
        return values;
    }

    /**
     * Same name as the first propriedades entry, the column ormQueryCreate reads into ea014id.
     */
    @Override
    public String getCampoId() {
        return "ea014id";
    }

    /**
     * Returns the field without a lazy load. The setters treat a null result as a row with no id
     * yet and skip their change reports.
     */
    @Override
    public Long getValorId() {
        return this.ea014id;
    }

    /**
     * Assigns directly with no change report, unlike ormSetValorVersao.
     */
    @Override
    public void ormSetValorId(Long id) {
        this.ea014id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ea014versao";
    }

    /**
     * Goes through setEa014versao, so it can trigger a lazy load and reports change number 2 when
     * the row has an id.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setEa014versao(versao);
    }

    /**
     * Reads the field without a lazy load and unboxes the Integer to int.
     */
    @Override
    public int ormGetValorVersao() {
        return this.ea014versao;
    }

    /**
     * With no custom fields, returns the array held by this instance. Otherwise it passes that
     * array to criaPropriedadesAgrupadas, whose result ormGetValores uses to size its array.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }

    /**
     * Fixed sequence name handed to the persistence layer for this entity.
     */
    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }

    /**
     * The id is the first column of this entity's block in a result set, so its index is the block
     * start plus 0; a block starting at 5 has its id at 5.
     */
    @Override
    public int ormGetIndexId(int rsIndex) {
        return 0 + rsIndex;
    }

    /**
     * Describes each foreign-key column as a Relacionamento. colunaObjeto is the column in this
     * entity, colunaParametro is the id column of the target, entidadeDoParametro is a blank
     * target instance, and metodo is the setter that receives the joined object. All fifteen
     * setters are found by reflection with their Base parameter type, so one renamed or retyped
     * setter makes the whole list fail with a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(15);
        try {
            Relacionamento ea01 = new Relacionamento();

            ea01 = new Relacionamento();
            ea01.setJoinName("ea01");
            ea01.setEntidadeDoParametro(new Ea01());
            ea01.setColunaObjeto("ea014doc");
            ea01.setColunaParametro("ea01id");
            ea01.setMetodo(getClass().getMethod("setEa01", new Class[] { Ea01Base.class }));
            relacionamentos.add(ea01);

            Relacionamento ab50 = new Relacionamento();
            ab50.setJoinName("ab50");
            ab50.setEntidadeDoParametro(new Ab50());
            ab50.setColunaObjeto("ea014item");
            ab50.setColunaParametro("ab50id");
            ab50.setMetodo(getClass().getMethod("setAb50", new Class[] { Ab50Base.class }));
            relacionamentos.add(ab50);

            // Seven joins reach Ab19 through ab19id, and their names differ only by column suffix.
            // ormGetRelacionamentoByName returns the first name that matches, so each name has to
            // stay unique.
            Relacionamento ab19ByEa014natoper = new Relacionamento();
            ab19ByEa014natoper.setJoinName("ab19ByEa014natoper");
            ab19ByEa014natoper.setEntidadeDoParametro(new Ab19());
            ab19ByEa014natoper.setColunaObjeto("ea014natoper");
            ab19ByEa014natoper.setColunaParametro("ab19id");
            ab19ByEa014natoper.setMetodo(getClass().getMethod("setAb19ByEa014natoper", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014natoper);

            Relacionamento ab15 = new Relacionamento();
            ab15.setJoinName("ab15");
            ab15.setEntidadeDoParametro(new Ab15());
            ab15.setColunaObjeto("ea014tipo");
            ab15.setColunaParametro("ab15id");
            ab15.setMetodo(getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
            relacionamentos.add(ab15);

            Relacionamento ab80 = new Relacionamento();
            ab80.setJoinName("ab80");
            ab80.setEntidadeDoParametro(new Ab80());
            ab80.setColunaObjeto("ea014ent");
            ab80.setColunaParametro("ab80id");
            ab80.setMetodo(getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
            relacionamentos.add(ab80);

            Relacionamento ab16 = new Relacionamento();
            ab16.setJoinName("ab16");
            ab16.setEntidadeDoParametro(new Ab16());
            ab16.setColunaObjeto("ea014pccd");
            ab16.setColunaParametro("ab16id");
            ab16.setMetodo(getClass().getMethod("setAb16", new Class[] { Ab16Base.class }));
            relacionamentos.add(ab16);

            Relacionamento ab17 = new Relacionamento();
            ab17.setJoinName("ab17");
            ab17.setEntidadeDoParametro(new Ab17());
            ab17.setColunaObjeto("ea014pfcd");
            ab17.setColunaParametro("ab17id");
            ab17.setMetodo(getClass().getMethod("setAb17", new Class[] { Ab17Base.class }));
            relacionamentos.add(ab17);

            Relacionamento ab13 = new Relacionamento();
            ab13.setJoinName("ab13");
            ab13.setEntidadeDoParametro(new Ab13());
            ab13.setColunaObjeto("ea014cfop");
            ab13.setColunaParametro("ab13id");
            ab13.setMetodo(getClass().getMethod("setAb13", new Class[] { Ab13Base.class }));
            relacionamentos.add(ab13);

            Relacionamento ab19ByEa014dipamb = new Relacionamento();
            ab19ByEa014dipamb.setJoinName("ab19ByEa014dipamb");
            ab19ByEa014dipamb.setEntidadeDoParametro(new Ab19());
            ab19ByEa014dipamb.setColunaObjeto("ea014dipamb");
            ab19ByEa014dipamb.setColunaParametro("ab19id");
            ab19ByEa014dipamb.setMetodo(getClass().getMethod("setAb19ByEa014dipamb", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014dipamb);

            Relacionamento ab19ByEa014csticms = new Relacionamento();
            ab19ByEa014csticms.setJoinName("ab19ByEa014csticms");
            ab19ByEa014csticms.setEntidadeDoParametro(new Ab19());
            ab19ByEa014csticms.setColunaObjeto("ea014csticms");
            ab19ByEa014csticms.setColunaParametro("ab19id");
            ab19ByEa014csticms.setMetodo(getClass().getMethod("setAb19ByEa014csticms", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014csticms);

            Relacionamento ab19ByEa014cstipi = new Relacionamento();
            ab19ByEa014cstipi.setJoinName("ab19ByEa014cstipi");
            ab19ByEa014cstipi.setEntidadeDoParametro(new Ab19());
            ab19ByEa014cstipi.setColunaObjeto("ea014cstipi");
            ab19ByEa014cstipi.setColunaParametro("ab19id");
            ab19ByEa014cstipi.setMetodo(getClass().getMethod("setAb19ByEa014cstipi", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014cstipi);

            Relacionamento ab19ByEa014cstpis = new Relacionamento();
            ab19ByEa014cstpis.setJoinName("ab19ByEa014cstpis");
            ab19ByEa014cstpis.setEntidadeDoParametro(new Ab19());
            ab19ByEa014cstpis.setColunaObjeto("ea014cstpis");
            ab19ByEa014cstpis.setColunaParametro("ab19id");
            ab19ByEa014cstpis.setMetodo(getClass().getMethod("setAb19ByEa014cstpis", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014cstpis);

            Relacionamento ab19ByEa014cstcofins = new Relacionamento();
            ab19ByEa014cstcofins.setJoinName("ab19ByEa014cstcofins");
            ab19ByEa014cstcofins.setEntidadeDoParametro(new Ab19());
            ab19ByEa014cstcofins.setColunaObjeto("ea014cstcofins");
            ab19ByEa014cstcofins.setColunaParametro("ab19id");
            ab19ByEa014cstcofins.setMetodo(getClass().getMethod("setAb19ByEa014cstcofins", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014cstcofins);

            Relacionamento ab19ByEa014csosn = new Relacionamento();
            ab19ByEa014csosn.setJoinName("ab19ByEa014csosn");
            ab19ByEa014csosn.setEntidadeDoParametro(new Ab19());
            ab19ByEa014csosn.setColunaObjeto("ea014csosn");
            ab19ByEa014csosn.setColunaParametro("ab19id");
            ab19ByEa014csosn.setMetodo(getClass().getMethod("setAb19ByEa014csosn", new Class[] { Ab19Base.class }));
            relacionamentos.add(ab19ByEa014csosn);

            Relacionamento ab10 = new Relacionamento();
            ab10.setJoinName("ab10");
            ab10.setEntidadeDoParametro(new Ab10());
            ab10.setColunaObjeto("ea014ncm");
            ab10.setColunaParametro("ab10id");
            ab10.setMetodo(getClass().getMethod("setAb10", new Class[] { Ab10Base.class }));
            relacionamentos.add(ab10);

            // Unmodifiable, so callers cannot alter the cached list that ormGetAllRelacionamentos
            // hands out.
            return Collections.unmodifiableList(relacionamentos);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Builds the list on the first call and returns the same cached list on each call after that.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * Returns null rather than an empty collection.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Matches join names ignoring case and returns the first match, or null if none matches. For
     * example, "AB19BYEA014CSTPIS" finds the ab19ByEa014cstpis join, while the column name
     * "ea014cstpis" finds nothing.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(nome)) {
                return rel;
            }
        }
        return null;
    }

    /**
     * Returns a new mutable list on each call, holding only the joins whose isCascadeJoin flag is
     * set.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> rels = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                rels.add(rel);
            }
        }
        return rels;
    }

    @Override
    public boolean equals(Object other) {
        if (isLazy()) {
            loadLazy();
        }
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        return false;
    }

    /**
     * Loads a lazy instance first, then uses the superclass hash.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        return super.hashCode();
    }

    /**
     * Produces name=value pairs joined by semicolons in propriedades order, such as
     * "ea014id=7;ea014versao=1;ea014doc=3;...", with references shown by id. It walks
     * this.propriedades rather than ormGetPropriedades, so only the 28 fixed properties are
     * printed and custom values are left out.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int index = 0;
        StringBuilder builder = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO vo : this.propriedades) {
            if (index != 0) {
                builder.append(";");
            }
            builder.append(vo.getNome()).append("=").append(valores[index]);
            index++;
        }
        return builder.toString();
    }

    /**
     * Contains no checks, so an instance passes validation at this level in any state.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {

    }

}

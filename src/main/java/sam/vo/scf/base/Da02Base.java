/*
 * Maps one row of the da02 table onto a persistent entity: 62 fixed columns, any custom fields,
 * references to other entities, and six child collections. A record built with the lazy flag holds
 * only its id. Any accessor other than those for da02id first calls loadLazy, which fetches the
 * full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a
 * changed column to informeAlteracao by its position, but only once the record has an id. The
 * overridden orm methods read rows in ormQueryCreate, write them from ormGetValores, and describe
 * joins and cascaded children through a Relacionamento list built once by criaRelacionamentos. The
 * column order in propriedades, the result-set offsets and the value slots must stay aligned.
 */
package sam.vo.scf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab02Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab45Base;
import sam.vo.cgs.base.Ab49Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scc.Dc04;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da022;
import sam.vo.scf.Da023;
import sam.vo.scf.Da024;
import sam.vo.scf.Da025;
import sam.vo.scf.Da11;
import sam.vo.scf.Da40;

/**
 * ormDuplicarLazy and equals cast their argument to Da02, and equals also requires the same
 * runtime class, so the objects they receive must be Da02 instances. Equality and hashing rest on
 * a business key of seven values, not on da02id.
 */
public abstract class Da02Base extends EntidadeMultitec {

    /**
     * Fixed column list in storage order; entry i names the column that ormQueryCreate reads at
     * index + i and that ormGetValores writes to slot i. Its 62 entries run from da02id at 0 to
     * da02nv at 61. Columns declared DOUBLE are held in Decimal fields, and BIGINT columns other
     * than da02id and da02nossonum hold ids of referenced entities. Reordering an entry without
     * changing both of those methods shifts every later value into the wrong column.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {new PropriedadeVO("da02id", java.sql.Types.BIGINT), new PropriedadeVO("da02versao", java.sql.Types.INTEGER), new PropriedadeVO("da02empresa", java.sql.Types.BIGINT), new PropriedadeVO("da02codlct", java.sql.Types.BIGINT), new PropriedadeVO("da02descr", java.sql.Types.VARCHAR), new PropriedadeVO("da02descremis", java.sql.Types.VARCHAR), new PropriedadeVO("da02rp", java.sql.Types.INTEGER), new PropriedadeVO("da02ent", java.sql.Types.BIGINT), new PropriedadeVO("da02tipo", java.sql.Types.BIGINT), new PropriedadeVO("da02num", java.sql.Types.INTEGER), new PropriedadeVO("da02parcela", java.sql.Types.VARCHAR), new PropriedadeVO("da02serie", java.sql.Types.VARCHAR), new PropriedadeVO("da02quita", java.sql.Types.INTEGER), new PropriedadeVO("da02port", java.sql.Types.BIGINT), new PropriedadeVO("da02oper", java.sql.Types.BIGINT), new PropriedadeVO("da02dtportoper", java.sql.Types.DATE), new PropriedadeVO("da02prev", java.sql.Types.INTEGER), new PropriedadeVO("da02spcenv", java.sql.Types.INTEGER), new PropriedadeVO("da02spcdata", java.sql.Types.DATE), new PropriedadeVO("da02spcnome", java.sql.Types.VARCHAR), new PropriedadeVO("da02dtlcto", java.sql.Types.DATE), new PropriedadeVO("da02dtemis", java.sql.Types.DATE), new PropriedadeVO("da02dtvcton", java.sql.Types.DATE), new PropriedadeVO("da02dtvctor", java.sql.Types.DATE), new PropriedadeVO("da02dtvctoo", java.sql.Types.DATE), new PropriedadeVO("da02dtprorrog", java.sql.Types.DATE), new PropriedadeVO("da02dtpgto", java.sql.Types.DATE), new PropriedadeVO("da02dtbaixa", java.sql.Types.DATE), new PropriedadeVO("da02valor", java.sql.Types.DOUBLE), new PropriedadeVO("da02multa", java.sql.Types.DOUBLE), new PropriedadeVO("da02juros", java.sql.Types.DOUBLE), new PropriedadeVO("da02encargos", java.sql.Types.DOUBLE), new PropriedadeVO("da02desconto", java.sql.Types.DOUBLE), new PropriedadeVO("da02dtlimdesc", java.sql.Types.DATE), new PropriedadeVO("da02valorq", java.sql.Types.DOUBLE), new PropriedadeVO("da02multaq", java.sql.Types.DOUBLE), new PropriedadeVO("da02jurosq", java.sql.Types.DOUBLE), new PropriedadeVO("da02encargosq", java.sql.Types.DOUBLE), new PropriedadeVO("da02descontoq", java.sql.Types.DOUBLE), new PropriedadeVO("da02liquidoq", java.sql.Types.DOUBLE), new PropriedadeVO("da02rep0", java.sql.Types.BIGINT), new PropriedadeVO("da02rep1", java.sql.Types.BIGINT), new PropriedadeVO("da02rep2", java.sql.Types.BIGINT), new PropriedadeVO("da02rep3", java.sql.Types.BIGINT), new PropriedadeVO("da02rep4", java.sql.Types.BIGINT), new PropriedadeVO("da02txcomis0", java.sql.Types.DOUBLE), new PropriedadeVO("da02txcomis1", java.sql.Types.DOUBLE), new PropriedadeVO("da02txcomis2", java.sql.Types.DOUBLE), new PropriedadeVO("da02txcomis3", java.sql.Types.DOUBLE), new PropriedadeVO("da02txcomis4", java.sql.Types.DOUBLE), new PropriedadeVO("da02banco", java.sql.Types.BIGINT), new PropriedadeVO("da02nossonum", java.sql.Types.BIGINT), new PropriedadeVO("da02idmemis", java.sql.Types.INTEGER), new PropriedadeVO("da02un", java.sql.Types.BIGINT), new PropriedadeVO("da02criaorigem", java.sql.Types.VARCHAR), new PropriedadeVO("da02lct", java.sql.Types.BIGINT), new PropriedadeVO("da02adiant", java.sql.Types.BIGINT), new PropriedadeVO("da02pgtoautoriz", java.sql.Types.INTEGER), new PropriedadeVO("da02obs", java.sql.Types.VARCHAR), new PropriedadeVO("da02numcef", java.sql.Types.INTEGER), new PropriedadeVO("da02du", java.sql.Types.VARCHAR), new PropriedadeVO("da02nv", java.sql.Types.INTEGER)};
    /**
     * Cache of the relationship list, filled on first use by ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade; it stays null until then and is
     * never rebuilt.
     */
    private List<Relacionamento> joins;

    /**
     * Propriedades utilizadas para mapeamento com o banco de dados.
     */
    protected Long da02id;
    /**
     * Set to 1 by the constructor. ormGetValorVersao unboxes this field directly, so it must not
     * be null when that method runs.
     */
    protected Integer da02versao;

    /**
     * Stored in column da02empresa at position 2 and joined on aa65id. The field name and the
     * column name differ, so search by column when tracing SQL.
     */
    protected Aa65 aa65;

    /**
     * Stored in column da02codlct at position 3, joined on ab49id.
     */
    protected Ab49 ab49;

    protected String da02descr;
    protected String da02descremis;
    protected Integer da02rp;

    /**
     * Stored in column da02ent at position 7. It is one of six Ab80 references, each kept in its
     * own column and joined on ab80id.
     */
    protected Ab80 ab80ByDa02ent;

    /**
     * Stored in column da02tipo at position 8, joined on ab15id; its id is part of the equality
     * key.
     */
    protected Ab15 ab15;

    /**
     * da02num, da02parcela, da02serie and da02quita, together with the ids of aa65, ab80ByDa02ent
     * and ab15, form the key used by equals and hashCode.
     */
    protected Integer da02num;
    protected String da02parcela;
    protected String da02serie;
    protected Integer da02quita;

    /**
     * Stored in column da02port at position 13, joined on ab02id.
     */
    protected Ab02 ab02;

    /**
     * Stored in column da02oper at position 14, joined on ab19id.
     */
    protected Ab19 ab19;

    /**
     * Date fields hold java.util.Date in memory; ormGetValores converts each one to java.sql.Date
     * on the way out, using the same millisecond value.
     */
    protected Date da02dtportoper;
    protected Integer da02prev;
    protected Integer da02spcenv;
    protected Date da02spcdata;
    protected String da02spcnome;
    protected Date da02dtlcto;
    protected Date da02dtemis;
    protected Date da02dtvcton;
    protected Date da02dtvctor;
    protected Date da02dtvctoo;
    protected Date da02dtprorrog;
    protected Date da02dtpgto;
    protected Date da02dtbaixa;
    /**
     * Decimal fields come from DOUBLE columns and are read with rs.getDecimal in ormQueryCreate;
     * positions 28 to 32 belong to this first group.
     */
    protected Decimal da02valor;
    protected Decimal da02multa;
    protected Decimal da02juros;
    protected Decimal da02encargos;
    protected Decimal da02desconto;
    protected Date da02dtlimdesc;
    /**
     * Second Decimal group, positions 34 to 39, read in the same order in ormQueryCreate and
     * written to slots 34 to 39 by ormGetValores.
     */
    protected Decimal da02valorq;
    protected Decimal da02multaq;
    protected Decimal da02jurosq;
    protected Decimal da02encargosq;
    protected Decimal da02descontoq;
    protected Decimal da02liquidoq;

    /**
     * The five numbered Ab80 references occupy columns da02rep0 to da02rep4, at positions 40 to
     * 44. Unlike ab80ByDa02ent, each is left null when its column is null.
     */
    protected Ab80 ab80ByDa02rep0;

    protected Ab80 ab80ByDa02rep1;

    protected Ab80 ab80ByDa02rep2;

    protected Ab80 ab80ByDa02rep3;

    protected Ab80 ab80ByDa02rep4;

    /**
     * Decimal values at positions 45 to 49; they sit right after the five numbered Ab80 references
     * and share their 0 to 4 suffixes.
     */
    protected Decimal da02txcomis0;
    protected Decimal da02txcomis1;
    protected Decimal da02txcomis2;
    protected Decimal da02txcomis3;
    protected Decimal da02txcomis4;

    /**
     * Stored in column da02banco at position 50; null when that column is null.
     */
    protected Ab45 ab45;

    /**
     * A plain Long value at position 51, not a reference to another entity.
     */
    protected Long da02nossonum;
    protected Integer da02idmemis;

    /**
     * Stored in column da02un at position 53; null when that column is null.
     */
    protected Ab36 ab36;

    protected String da02criaorigem;

    /**
     * Stored in column da02lct at position 55, joined on da11id; null when that column is null.
     */
    protected Da11 da11;

    /**
     * Stored in column da02adiant at position 56, joined on da40id; null when that column is null.
     */
    protected Da40 da40;

    protected Integer da02pgtoautoriz;
    protected String da02obs;
    protected Integer da02numcef;
    protected String da02du;
    /**
     * Last fixed column at position 61; custom fields, when defined, follow from position 62.
     */
    protected Integer da02nv;

    /*
     * Listas de filhos - Relacionamento 1 x Muitos. Entidades que possuem este registro como
     * propriedade.
     */

    protected Set<Da021> da021s;

    /**
     * Each child set, like da021s above, starts as the EmptySet sentinel, which the getters read
     * as not yet loaded. A child set is never part of propriedades; it is reached through the
     * cascade Relacionamento entries and ormGetRegistrosCascade.
     */
    protected Set<Da022> da022s;

    protected Set<Dc04> dc04s;

    protected Set<Da023> da023s;

    protected Set<Da024> da024s;

    protected Set<Da025> da025s;

    /**
     * The id may be null for a record that does not exist yet; setters then skip change reports.
     * With lazy true, every accessor except getDa02id and setDa02id loads the full row from this
     * id before acting.
     */
    public Da02Base(Long id, boolean lazy) {
        super(lazy);
        this.da02id = id;
        // Versions start at 1, and ormGetValorVersao needs a non-null value to unbox.
        this.da02versao = 1;
        // EmptySet marks a child collection as not loaded. The getters replace it with a
        // DAO-backed set, and ormGetRegistrosCascade skips it, so unloaded children never take
        // part in a cascade.
        this.da021s = new EmptySet();
        this.da022s = new EmptySet();
        this.dc04s = new EmptySet();
        this.da023s = new EmptySet();
        this.da024s = new EmptySet();
        this.da025s = new EmptySet();
    }

    /**
     * Returns the field without a lazy load, because the id is the one value a lazy stub already
     * holds and loadLazy itself needs it.
     */
    public Long getDa02id() {
        return da02id;
    }

    /**
     * Replaces the id without loading and without a change report. It changes the key that
     * loadLazy later uses to fetch the row.
     */
    public void setDa02id(Long val) {
        this.da02id = val;
    }

    /**
     * Every getter below follows this pattern: load the full row on first touch of a lazy stub,
     * then return the field.
     */
    public Integer getDa02versao() {
        if (isLazy()) {
            loadLazy();
        }
        return da02versao;
    }

    /**
     * Also reached through ormSetValorVersao. Change number 2 matches position 1 of propriedades
     * plus one.
     */
    public void setDa02versao(Integer val) {
        // Loading before the comparison matters. On a stub the field still holds its constructor
        // value, and without this step a later getter would call loadLazy and overwrite the value
        // set here with the stored one.
        if (isLazy()) {
            loadLazy();
        }
        // The change is reported only when the record has an id and isEquals finds the values
        // different. Setting the same value, or any value on a record without an id, reports
        // nothing.
        if (this.getValorId() != null && !isEquals(this.da02versao, val)) {
            informeAlteracao(2);
        }
        this.da02versao = val;
    }

    /**
     * Returns the lazy Aa65 stub built in ormQueryCreate, or whatever was set since; the stub
     * loads itself when its own accessors are used.
     */
    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    /**
     * Takes the base type but stores it cast to Aa65, so any other Aa65Base subclass fails with
     * ClassCastException; null passes the cast. Reports change 3, for column da02empresa at
     * position 2.
     */
    public void setAa65(Aa65Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.aa65, val)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) val;
    }

    public Ab49 getAb49() {
        if (isLazy()) {
            loadLazy();
        }
        return ab49;
    }

    /**
     * Reports change 4, for column da02codlct at position 3; the argument must be an Ab49 or null,
     * or the cast fails.
     */
    public void setAb49(Ab49Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab49, val)) {
            informeAlteracao(4);
        }
        this.ab49 = (Ab49) val;
    }

    public String getDa02descr() {
        if (isLazy()) {
            loadLazy();
        }
        return da02descr;
    }

    /**
     * Reports change 5: for example, changing the text from "A" to "B" on a record with id 10
     * calls informeAlteracao(5), one more than the column's position 4.
     */
    public void setDa02descr(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02descr, val)) {
            informeAlteracao(5);
        }
        this.da02descr = val;
    }

    public String getDa02descremis() {
        if (isLazy()) {
            loadLazy();
        }
        return da02descremis;
    }

    /**
     * Reports change 6, for position 5 in propriedades.
     */
    public void setDa02descremis(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02descremis, val)) {
            informeAlteracao(6);
        }
        this.da02descremis = val;
    }

    public Integer getDa02rp() {
        if (isLazy()) {
            loadLazy();
        }
        return da02rp;
    }

    /**
     * Reports change 7, for position 6 in propriedades.
     */
    public void setDa02rp(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02rp, val)) {
            informeAlteracao(7);
        }
        this.da02rp = val;
    }

    /**
     * Returns the reference stored in column da02ent. ormQueryCreate always builds a stub for it,
     * even when it builds stubs for the numbered Ab80 references only on non-null columns.
     */
    public Ab80 getAb80ByDa02ent() {
        if (isLazy()) {
            loadLazy();
        }
        return ab80ByDa02ent;
    }

    /**
     * Reports change 8, for column da02ent at position 7; this reference is part of the equality
     * key, so changing it changes equals and hashCode.
     */
    public void setAb80ByDa02ent(Ab80Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab80ByDa02ent, val)) {
            informeAlteracao(8);
        }
        this.ab80ByDa02ent = (Ab80) val;
    }

    public Ab15 getAb15() {
        if (isLazy()) {
            loadLazy();
        }
        return ab15;
    }

    /**
     * Reports change 9, for column da02tipo at position 8; part of the equality key, like the
     * previous reference.
     */
    public void setAb15(Ab15Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab15, val)) {
            informeAlteracao(9);
        }
        this.ab15 = (Ab15) val;
    }

    public Integer getDa02num() {
        if (isLazy()) {
            loadLazy();
        }
        return da02num;
    }

    /**
     * Reports change 10, for position 9. da02num is part of the equality key, so changing it while
     * the record sits in a hashed collection moves its hash bucket.
     */
    public void setDa02num(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02num, val)) {
            informeAlteracao(10);
        }
        this.da02num = val;
    }

    public String getDa02parcela() {
        if (isLazy()) {
            loadLazy();
        }
        return da02parcela;
    }

    /**
     * Reports change 11, for position 10; part of the equality key.
     */
    public void setDa02parcela(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02parcela, val)) {
            informeAlteracao(11);
        }
        this.da02parcela = val;
    }

    public String getDa02serie() {
        if (isLazy()) {
            loadLazy();
        }
        return da02serie;
    }

    /**
     * Reports change 12, for position 11; part of the equality key.
     */
    public void setDa02serie(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02serie, val)) {
            informeAlteracao(12);
        }
        this.da02serie = val;
    }

    public Integer getDa02quita() {
        if (isLazy()) {
            loadLazy();
        }
        return da02quita;
    }

    /**
     * Reports change 13, for position 12; the last of the seven key values compared by equals.
     */
    public void setDa02quita(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02quita, val)) {
            informeAlteracao(13);
        }
        this.da02quita = val;
    }

    public Ab02 getAb02() {
        if (isLazy()) {
            loadLazy();
        }
        return ab02;
    }

    /**
     * Reports change 14, for column da02port at position 13; the argument must be an Ab02 or null.
     */
    public void setAb02(Ab02Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab02, val)) {
            informeAlteracao(14);
        }
        this.ab02 = (Ab02) val;
    }

    public Ab19 getAb19() {
        if (isLazy()) {
            loadLazy();
        }
        return ab19;
    }

    /**
     * Reports change 15, for column da02oper at position 14; the argument must be an Ab19 or null.
     */
    public void setAb19(Ab19Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab19, val)) {
            informeAlteracao(15);
        }
        this.ab19 = (Ab19) val;
    }

    public Date getDa02dtportoper() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtportoper;
    }

    /**
     * The Date is stored as given, not copied, so mutating it later changes this record without a
     * new change report. Reports change 16, for position 15.
     */
    public void setDa02dtportoper(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtportoper, val)) {
            informeAlteracao(16);
        }
        this.da02dtportoper = val;
    }

    public Integer getDa02prev() {
        if (isLazy()) {
            loadLazy();
        }
        return da02prev;
    }

    /**
     * Reports change 17, for position 16.
     */
    public void setDa02prev(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02prev, val)) {
            informeAlteracao(17);
        }
        this.da02prev = val;
    }

    public Integer getDa02spcenv() {
        if (isLazy()) {
            loadLazy();
        }
        return da02spcenv;
    }

    /**
     * Reports change 18, for position 17.
     */
    public void setDa02spcenv(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02spcenv, val)) {
            informeAlteracao(18);
        }
        this.da02spcenv = val;
    }

    public Date getDa02spcdata() {
        if (isLazy()) {
            loadLazy();
        }
        return da02spcdata;
    }

    /**
     * Reports change 19, for position 18; the Date is kept by reference, like the other Date
     * setters.
     */
    public void setDa02spcdata(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02spcdata, val)) {
            informeAlteracao(19);
        }
        this.da02spcdata = val;
    }

    public String getDa02spcnome() {
        if (isLazy()) {
            loadLazy();
        }
        return da02spcnome;
    }

    /**
     * Reports change 20, for position 19.
     */
    public void setDa02spcnome(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02spcnome, val)) {
            informeAlteracao(20);
        }
        this.da02spcnome = val;
    }

    public Date getDa02dtlcto() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtlcto;
    }

    /**
     * Reports change 21, for position 20.
     */
    public void setDa02dtlcto(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtlcto, val)) {
            informeAlteracao(21);
        }
        this.da02dtlcto = val;
    }

    public Date getDa02dtemis() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtemis;
    }

    /**
     * Reports change 22, for position 21.
     */
    public void setDa02dtemis(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtemis, val)) {
            informeAlteracao(22);
        }
        this.da02dtemis = val;
    }

    public Date getDa02dtvcton() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtvcton;
    }

    /**
     * Reports change 23, for position 22.
     */
    public void setDa02dtvcton(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtvcton, val)) {
            informeAlteracao(23);
        }
        this.da02dtvcton = val;
    }

    public Date getDa02dtvctor() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtvctor;
    }

    /**
     * Reports change 24, for position 23.
     */
    public void setDa02dtvctor(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtvctor, val)) {
            informeAlteracao(24);
        }
        this.da02dtvctor = val;
    }

    public Date getDa02dtvctoo() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtvctoo;
    }

    /**
     * Reports change 25, for position 24.
     */
    public void setDa02dtvctoo(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtvctoo, val)) {
            informeAlteracao(25);
        }
        this.da02dtvctoo = val;
    }

    public Date getDa02dtprorrog() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtprorrog;
    }

    /**
     * Reports change 26, for position 25.
     */
    public void setDa02dtprorrog(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtprorrog, val)) {
            informeAlteracao(26);
        }
        this.da02dtprorrog = val;
    }

    public Date getDa02dtpgto() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtpgto;
    }

    /**
     * Reports change 27, for position 26.
     */
    public void setDa02dtpgto(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtpgto, val)) {
            informeAlteracao(27);
        }
        this.da02dtpgto = val;
    }

    public Date getDa02dtbaixa() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtbaixa;
    }

    /**
     * Reports change 28, for position 27, the last Date of the first run of date columns.
     */
    public void setDa02dtbaixa(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtbaixa, val)) {
            informeAlteracao(28);
        }
        this.da02dtbaixa = val;
    }

    public Decimal getDa02valor() {
        if (isLazy()) {
            loadLazy();
        }
        return da02valor;
    }

    /**
     * Reports change 29, for position 28, the first Decimal column; isEquals decides whether the
     * old and new Decimal differ.
     */
    public void setDa02valor(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02valor, val)) {
            informeAlteracao(29);
        }
        this.da02valor = val;
    }

    public Decimal getDa02multa() {
        if (isLazy()) {
            loadLazy();
        }
        return da02multa;
    }

    /**
     * Reports change 30, for position 29.
     */
    public void setDa02multa(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02multa, val)) {
            informeAlteracao(30);
        }
        this.da02multa = val;
    }

    public Decimal getDa02juros() {
        if (isLazy()) {
            loadLazy();
        }
        return da02juros;
    }

    /**
     * Reports change 31, for position 30.
     */
    public void setDa02juros(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02juros, val)) {
            informeAlteracao(31);
        }
        this.da02juros = val;
    }

    public Decimal getDa02encargos() {
        if (isLazy()) {
            loadLazy();
        }
        return da02encargos;
    }

    /**
     * Reports change 32, for position 31.
     */
    public void setDa02encargos(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02encargos, val)) {
            informeAlteracao(32);
        }
        this.da02encargos = val;
    }

    public Decimal getDa02desconto() {
        if (isLazy()) {
            loadLazy();
        }
        return da02desconto;
    }

    /**
     * Reports change 33, for position 32.
     */
    public void setDa02desconto(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02desconto, val)) {
            informeAlteracao(33);
        }
        this.da02desconto = val;
    }

    public Date getDa02dtlimdesc() {
        if (isLazy()) {
            loadLazy();
        }
        return da02dtlimdesc;
    }

    /**
     * Reports change 34, for position 33, the one Date placed between the two Decimal groups.
     */
    public void setDa02dtlimdesc(Date val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02dtlimdesc, val)) {
            informeAlteracao(34);
        }
        this.da02dtlimdesc = val;
    }

    public Decimal getDa02valorq() {
        if (isLazy()) {
            loadLazy();
        }
        return da02valorq;
    }

    /**
     * Reports change 35, for position 34, the first of the second Decimal group.
     */
    public void setDa02valorq(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02valorq, val)) {
            informeAlteracao(35);
        }
        this.da02valorq = val;
    }

    public Decimal getDa02multaq() {
        if (isLazy()) {
            loadLazy();
        }
        return da02multaq;
    }

    /**
     * Reports change 36, for position 35.
     */
    public void setDa02multaq(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02multaq, val)) {
            informeAlteracao(36);
        }
        this.da02multaq = val;
    }

    public Decimal getDa02jurosq() {
        if (isLazy()) {
            loadLazy();
        }
        return da02jurosq;
    }

    /**
     * Reports change 37, for position 36.
     */
    public void setDa02jurosq(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02jurosq, val)) {
            informeAlteracao(37);
        }
        this.da02jurosq = val;
    }

    public Decimal getDa02encargosq() {
        if (isLazy()) {
            loadLazy();
        }
        return da02encargosq;
    }

    /**
     * Reports change 38, for position 37.
     */
    public void setDa02encargosq(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02encargosq, val)) {
            informeAlteracao(38);
        }
        this.da02encargosq = val;
    }

    public Decimal getDa02descontoq() {
        if (isLazy()) {
            loadLazy();
        }
        return da02descontoq;
    }

    /**
     * Reports change 39, for position 38.
     */
    public void setDa02descontoq(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02descontoq, val)) {
            informeAlteracao(39);
        }
        this.da02descontoq = val;
    }

    public Decimal getDa02liquidoq() {
        if (isLazy()) {
            loadLazy();
        }
        return da02liquidoq;
    }

    /**
     * Reports change 40, for position 39, the last of the second Decimal group.
     */
    public void setDa02liquidoq(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02liquidoq, val)) {
            informeAlteracao(40);
        }
        this.da02liquidoq = val;
    }

    public Ab80 getAb80ByDa02rep0() {
        if (isLazy()) {
            loadLazy();
        }
        return ab80ByDa02rep0;
    }

    /**
     * Reports change 41, for column da02rep0 at position 40; null clears the reference, and
     * ormGetValores then writes null to slot 40.
     */
    public void setAb80ByDa02rep0(Ab80Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab80ByDa02rep0, val)) {
            informeAlteracao(41);
        }
        this.ab80ByDa02rep0 = (Ab80) val;
    }

    public Ab80 getAb80ByDa02rep1() {
        if (isLazy()) {
            loadLazy();
        }
        return ab80ByDa02rep1;
    }

    /**
     * Reports change 42, for column da02rep1 at position 41.
     */
    public void setAb80ByDa02rep1(Ab80Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab80ByDa02rep1, val)) {
            informeAlteracao(42);
        }
        this.ab80ByDa02rep1 = (Ab80) val;
    }

    public Ab80 getAb80ByDa02rep2() {
        if (isLazy()) {
            loadLazy();
        }
        return ab80ByDa02rep2;
    }

    /**
     * Reports change 43, for column da02rep2 at position 42.
     */
    public void setAb80ByDa02rep2(Ab80Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab80ByDa02rep2, val)) {
            informeAlteracao(43);
        }
        this.ab80ByDa02rep2 = (Ab80) val;
    }

    public Ab80 getAb80ByDa02rep3() {
        if (isLazy()) {
            loadLazy();
        }
        return ab80ByDa02rep3;
    }

    /**
     * Reports change 44, for column da02rep3 at position 43.
     */
    public void setAb80ByDa02rep3(Ab80Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab80ByDa02rep3, val)) {
            informeAlteracao(44);
        }
        this.ab80ByDa02rep3 = (Ab80) val;
    }

    public Ab80 getAb80ByDa02rep4() {
        if (isLazy()) {
            loadLazy();
        }
        return ab80ByDa02rep4;
    }

    /**
     * Reports change 45, for column da02rep4 at position 44.
     */
    public void setAb80ByDa02rep4(Ab80Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab80ByDa02rep4, val)) {
            informeAlteracao(45);
        }
        this.ab80ByDa02rep4 = (Ab80) val;
    }

    public Decimal getDa02txcomis0() {
        if (isLazy()) {
            loadLazy();
        }
        return da02txcomis0;
    }

    /**
     * Reports change 46, for position 45.
     */
    public void setDa02txcomis0(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02txcomis0, val)) {
            informeAlteracao(46);
        }
        this.da02txcomis0 = val;
    }

    public Decimal getDa02txcomis1() {
        if (isLazy()) {
            loadLazy();
        }
        return da02txcomis1;
    }

    /**
     * Reports change 47, for position 46.
     */
    public void setDa02txcomis1(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02txcomis1, val)) {
            informeAlteracao(47);
        }
        this.da02txcomis1 = val;
    }

    public Decimal getDa02txcomis2() {
        if (isLazy()) {
            loadLazy();
        }
        return da02txcomis2;
    }

    /**
     * Reports change 48, for position 47.
     */
    public void setDa02txcomis2(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02txcomis2, val)) {
            informeAlteracao(48);
        }
        this.da02txcomis2 = val;
    }

    public Decimal getDa02txcomis3() {
        if (isLazy()) {
            loadLazy();
        }
        return da02txcomis3;
    }

    /**
     * Reports change 49, for position 48.
     */
    public void setDa02txcomis3(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02txcomis3, val)) {
            informeAlteracao(49);
        }
        this.da02txcomis3 = val;
    }

    public Decimal getDa02txcomis4() {
        if (isLazy()) {
            loadLazy();
        }
        return da02txcomis4;
    }

    /**
     * Reports change 50, for position 49.
     */
    public void setDa02txcomis4(Decimal val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02txcomis4, val)) {
            informeAlteracao(50);
        }
        this.da02txcomis4 = val;
    }

    public Ab45 getAb45() {
        if (isLazy()) {
            loadLazy();
        }
        return ab45;
    }

    /**
     * Reports change 51, for column da02banco at position 50; the argument must be an Ab45 or
     * null.
     */
    public void setAb45(Ab45Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab45, val)) {
            informeAlteracao(51);
        }
        this.ab45 = (Ab45) val;
    }

    public Long getDa02nossonum() {
        if (isLazy()) {
            loadLazy();
        }
        return da02nossonum;
    }

    /**
     * Reports change 52, for position 51.
     */
    public void setDa02nossonum(Long val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02nossonum, val)) {
            informeAlteracao(52);
        }
        this.da02nossonum = val;
    }

    public Integer getDa02idmemis() {
        if (isLazy()) {
            loadLazy();
        }
        return da02idmemis;
    }

    /**
     * Reports change 53, for position 52.
     */
    public void setDa02idmemis(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02idmemis, val)) {
            informeAlteracao(53);
        }
        this.da02idmemis = val;
    }

    public Ab36 getAb36() {
        if (isLazy()) {
            loadLazy();
        }
        return ab36;
    }

    /**
     * Reports change 54, for column da02un at position 53; the argument must be an Ab36 or null.
     */
    public void setAb36(Ab36Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab36, val)) {
            informeAlteracao(54);
        }
        this.ab36 = (Ab36) val;
    }

    public String getDa02criaorigem() {
        if (isLazy()) {
            loadLazy();
        }
        return da02criaorigem;
    }

    /**
     * Reports change 55, for position 54.
     */
    public void setDa02criaorigem(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02criaorigem, val)) {
            informeAlteracao(55);
        }
        this.da02criaorigem = val;
    }

    public Da11 getDa11() {
        if (isLazy()) {
            loadLazy();
        }
        return da11;
    }

    /**
     * Reports change 56, for column da02lct at position 55; the argument must be a Da11 or null.
     */
    public void setDa11(Da11Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da11, val)) {
            informeAlteracao(56);
        }
        this.da11 = (Da11) val;
    }

    public Da40 getDa40() {
        if (isLazy()) {
            loadLazy();
        }
        return da40;
    }

    /**
     * Reports change 57, for column da02adiant at position 56; the argument must be a Da40 or
     * null.
     */
    public void setDa40(Da40Base val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da40, val)) {
            informeAlteracao(57);
        }
        this.da40 = (Da40) val;
    }

    public Integer getDa02pgtoautoriz() {
        if (isLazy()) {
            loadLazy();
        }
        return da02pgtoautoriz;
    }

    /**
     * Reports change 58, for position 57.
     */
    public void setDa02pgtoautoriz(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02pgtoautoriz, val)) {
            informeAlteracao(58);
        }
        this.da02pgtoautoriz = val;
    }

    public String getDa02obs() {
        if (isLazy()) {
            loadLazy();
        }
        return da02obs;
    }

    /**
     * Reports change 59, for position 58.
     */
    public void setDa02obs(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02obs, val)) {
            informeAlteracao(59);
        }
        this.da02obs = val;
    }

    public Integer getDa02numcef() {
        if (isLazy()) {
            loadLazy();
        }
        return da02numcef;
    }

    /**
     * Reports change 60, for position 59.
     */
    public void setDa02numcef(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02numcef, val)) {
            informeAlteracao(60);
        }
        this.da02numcef = val;
    }

    public String getDa02du() {
        if (isLazy()) {
            loadLazy();
        }
        return da02du;
    }

    /**
     * Reports change 61, for position 60.
     */
    public void setDa02du(String val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02du, val)) {
            informeAlteracao(61);
        }
        this.da02du = val;
    }

    public Integer getDa02nv() {
        if (isLazy()) {
            loadLazy();
        }
        return da02nv;
    }

    /**
     * Reports change 62, for position 61, the last fixed column; custom fields are not tracked by
     * these setters.
     */
    public void setDa02nv(Integer val) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.da02nv, val)) {
            informeAlteracao(62);
        }
        this.da02nv = val;
    }

    /**
     * The first call after construction or a lazy load swaps the EmptySet for the set the DAO
     * builds, using the child column da021docum that points back to this record. Later calls
     * return that same set without a new query.
     */
    public Set<Da021> getDa021s() {
        if (isLazy()) {
            loadLazy();
        }
        if (da021s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            this.da021s = (Set<Da021>) dao.getSetLazy(this, "da021docum", Da021.class);
        }
        return da021s;
    }

    /**
     * Replaces the set directly, with no lazy load and no change report. Passing an EmptySet makes
     * the next getter query again, and passing null leaves the getter returning null until
     * addToDa021s builds a new set.
     */
    public void setDa021s(Set<Da021> da021s) {
        this.da021s = da021s;
    }

    /**
     * Adiciona um Da021 ao Set<Da021>.<br>
     * Instancia o Set<Da021>, se o mesmo estiver nulo ou ainda nao carregado.<br>
     * Informa este registro como pai do Da021.
     *
     * @param da021 - registro filho a ser adicionado
     */
    public void addToDa021s(Da021 da021) {
        // A null child is ignored, so callers need not filter nulls.
        if (da021 == null) {
            return;
        }
        // Loading first keeps the row load from later overwriting the set that is about to receive
        // the child.
        if (isLazy()) loadLazy();
        if (this.da021s == null) {
            this.da021s = new PersistSet(Da021.class);
        }
        if (this.da021s instanceof EmptySet) {
            // While a load is in progress the child goes into a fresh PersistSet rather than
            // triggering another DAO query from inside the load. Otherwise the stored children are
            // fetched first, so the new child joins them instead of replacing them.
            if (this.inLoadLazy) {
                this.da021s = new PersistSet(Da021.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.da021s = (Set<Da021>) dao.getSetLazy(this, "da021docum", Da021.class);
            }
        }
        // The child's setDa02 receives this record before the child is added, so the back
        // reference is in place when the set holds it.
        da021.setDa02(this);
        this.da021s.add(da021);
    }

    /**
     * Same load-on-first-use pattern as getDa021s, keyed on the child column da022docum.
     */
    public Set<Da022> getDa022s() {
        if (isLazy()) {
            loadLazy();
        }
        if (da022s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            this.da022s = (Set<Da022>) dao.getSetLazy(this, "da022docum", Da022.class);
        }
        return da022s;
    }

    /**
     * Direct replacement with no load and no change report, as in setDa021s.
     */
    public void setDa022s(Set<Da022> da022s) {
        this.da022s = da022s;
    }

    /**
     * Adiciona um Da022 ao Set<Da022>.<br>
     * Instancia o Set<Da022>, se o mesmo estiver nulo ou ainda nao carregado.<br>
     * Informa este registro como pai do Da022.
     *
     * @param da022 - registro filho a ser adicionado
     */
    public void addToDa022s(Da022 da022) {
        // Same steps as addToDa021s: ignore null, load, build or fetch the set, set the back
        // reference, add.
        if (da022 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.da022s == null) {
            this.da022s = new PersistSet(Da022.class);
        }
        if (this.da022s instanceof EmptySet) {
            if (this.inLoadLazy) {
                this.da022s = new PersistSet(Da022.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.da022s = (Set<Da022>) dao.getSetLazy(this, "da022docum", Da022.class);
            }
        }
        da022.setDa02(this);
        this.da022s.add(da022);
    }

    /**
     * Loads on first use through the child column dc04doc; the child type comes from another
     * package but follows the same pattern.
     */
    public Set<Dc04> getDc04s() {
        if (isLazy()) {
            loadLazy();
        }
        if (dc04s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            this.dc04s = (Set<Dc04>) dao.getSetLazy(this, "dc04doc", Dc04.class);
        }
        return dc04s;
    }

    /**
     * Direct replacement with no load and no change report.
     */
    public void setDc04s(Set<Dc04> dc04s) {
        this.dc04s = dc04s;
    }

    /**
     * Adiciona um Dc04 ao Set<Dc04>.<br>
     * Instancia o Set<Dc04>, se o mesmo estiver nulo ou ainda nao carregado.<br>
     * Informa este registro como pai do Dc04.
     *
     * @param dc04 - registro filho a ser adicionado
     */
    public void addToDc04s(Dc04 dc04) {
        // Same steps as addToDa021s, for Dc04 children linked through dc04doc.
        if (dc04 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.dc04s == null) {
            this.dc04s = new PersistSet(Dc04.class);
        }
        if (this.dc04s instanceof EmptySet) {
            if (this.inLoadLazy) {
                this.dc04s = new PersistSet(Dc04.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.dc04s = (Set<Dc04>) dao.getSetLazy(this, "dc04doc", Dc04.class);
            }
        }
        dc04.setDa02(this);
        this.dc04s.add(dc04);
    }

    /**
     * Loads on first use through the child column da023docum.
     */
    public Set<Da023> getDa023s() {
        if (isLazy()) {
            loadLazy();
        }
        if (da023s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            this.da023s = (Set<Da023>) dao.getSetLazy(this, "da023docum", Da023.class);
        }
        return da023s;
    }

    /**
     * Direct replacement with no load and no change report.
     */
    public void setDa023s(Set<Da023> da023s) {
        this.da023s = da023s;
    }

    /**
     * Adiciona um Da023 ao Set<Da023>.<br>
     * Instancia o Set<Da023>, se o mesmo estiver nulo ou ainda nao carregado.<br>
     * Informa este registro como pai do Da023.
     *
     * @param da023 - registro filho a ser adicionado
     */
    public void addToDa023s(Da023 da023) {
        // Same steps as addToDa021s, for Da023 children.
        if (da023 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.da023s == null) {
            this.da023s = new PersistSet(Da023.class);
        }
        if (this.da023s instanceof EmptySet) {
            if (this.inLoadLazy) {
                this.da023s = new PersistSet(Da023.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.da023s = (Set<Da023>) dao.getSetLazy(this, "da023docum", Da023.class);
            }
        }
        da023.setDa02(this);
        this.da023s.add(da023);
    }

    /**
     * Loads on first use through the child column da024doc.
     */
    public Set<Da024> getDa024s() {
        if (isLazy()) {
            loadLazy();
        }
        if (da024s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            this.da024s = (Set<Da024>) dao.getSetLazy(this, "da024doc", Da024.class);
        }
        return da024s;
    }

    /**
     * Direct replacement with no load and no change report.
     */
    public void setDa024s(Set<Da024> da024s) {
        this.da024s = da024s;
    }

    /**
     * Adiciona um Da024 ao Set<Da024>.<br>
     * Instancia o Set<Da024>, se o mesmo estiver nulo ou ainda nao carregado.<br>
     * Informa este registro como pai do Da024.
     *
     * @param da024 - registro filho a ser adicionado
     */
    public void addToDa024s(Da024 da024) {
        // Same steps as addToDa021s, for Da024 children.
        if (da024 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.da024s == null) {
            this.da024s = new PersistSet(Da024.class);
        }
        if (this.da024s instanceof EmptySet) {
            if (this.inLoadLazy) {
                this.da024s = new PersistSet(Da024.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.da024s = (Set<Da024>) dao.getSetLazy(this, "da024doc", Da024.class);
            }
        }
        da024.setDa02(this);
        this.da024s.add(da024);
    }

    /**
     * Loads on first use through the child column da025doc.
     */
    public Set<Da025> getDa025s() {
        if (isLazy()) {
            loadLazy();
        }
        if (da025s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            this.da025s = (Set<Da025>) dao.getSetLazy(this, "da025doc", Da025.class);
        }
        return da025s;
    }

    /**
     * Direct replacement with no load and no change report.
     */
    public void setDa025s(Set<Da025> da025s) {
        this.da025s = da025s;
    }

    /**
     * Adiciona um Da025 ao Set<Da025>.<br>
     * Instancia o Set<Da025>, se o mesmo estiver nulo ou ainda nao carregado.<br>
     * Informa este registro como pai do Da025.
     *
     * @param da025 - registro filho a ser adicionado
     */
    public void addToDa025s(Da025 da025) {
        // Same steps as addToDa021s, for Da025 children.
        if (da025 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.da025s == null) {
            this.da025s = new PersistSet(Da025.class);
        }
        if (this.da025s instanceof EmptySet) {
            if (this.inLoadLazy) {
                this.da025s = new PersistSet(Da025.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.da025s = (Set<Da025>) dao.getSetLazy(this, "da025doc", Da025.class);
            }
        }
        da025.setDa02(this);
        this.da025s.add(da025);
    }

    /**
     * Responsável por criar o objeto a partir do resultSet.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
        // index is the row column where this entity's block starts, so offset k reads propriedades
        // entry k. For example, with index 1 the version is read from column 2 and da02nv from
        // column 62.
        this.da02id = rs.getLong(index + 0);
        this.da02versao = rs.getInteger(index + 1);
        // The first six references become stubs built with lazy true. Each stub holds only the id
        // read here and loads its own row when used, so reading a Da02 never reads the referenced
        // tables.
        this.aa65 = new Aa65(rs.getLong(index + 2), true);
        this.ab49 = new Ab49(rs.getLong(index + 3), true);
        this.da02descr = rs.getString(index + 4);
        this.da02descremis = rs.getString(index + 5);
        this.da02rp = rs.getInteger(index + 6);
        this.ab80ByDa02ent = new Ab80(rs.getLong(index + 7), true);
        this.ab15 = new Ab15(rs.getLong(index + 8), true);
        this.da02num = rs.getInteger(index + 9);
        this.da02parcela = rs.getString(index + 10);
        this.da02serie = rs.getString(index + 11);
        this.da02quita = rs.getInteger(index + 12);
        this.ab02 = new Ab02(rs.getLong(index + 13), true);
        this.ab19 = new Ab19(rs.getLong(index + 14), true);
        this.da02dtportoper = rs.getDate(index + 15);
        this.da02prev = rs.getInteger(index + 16);
        this.da02spcenv = rs.getInteger(index + 17);
        this.da02spcdata = rs.getDate(index + 18);
        this.da02spcnome = rs.getString(index + 19);
        this.da02dtlcto = rs.getDate(index + 20);
        this.da02dtemis = rs.getDate(index + 21);
        this.da02dtvcton = rs.getDate(index + 22);
        this.da02dtvctor = rs.getDate(index + 23);
        this.da02dtvctoo = rs.getDate(index + 24);
        this.da02dtprorrog = rs.getDate(index + 25);
        this.da02dtpgto = rs.getDate(index + 26);
        this.da02dtbaixa = rs.getDate(index + 27);
        this.da02valor = rs.getDecimal(index + 28);
        this.da02multa = rs.getDecimal(index + 29);
        this.da02juros = rs.getDecimal(index + 30);
        this.da02encargos = rs.getDecimal(index + 31);
        this.da02desconto = rs.getDecimal(index + 32);
        this.da02dtlimdesc = rs.getDate(index + 33);
        this.da02valorq = rs.getDecimal(index + 34);
        this.da02multaq = rs.getDecimal(index + 35);
        this.da02jurosq = rs.getDecimal(index + 36);
        this.da02encargosq = rs.getDecimal(index + 37);
        this.da02descontoq = rs.getDecimal(index + 38);
        this.da02liquidoq = rs.getDecimal(index + 39);
        // These references are checked for null first, so a null column leaves the field null
        // instead of holding a stub with a null id.
        this.ab80ByDa02rep0 = rs.getLong(index + 40) == null ? null : new Ab80(rs.getLong(index + 40), true);
        this.ab80ByDa02rep1 = rs.getLong(index + 41) == null ? null : new Ab80(rs.getLong(index + 41), true);
        this.ab80ByDa02rep2 = rs.getLong(index + 42) == null ? null : new Ab80(rs.getLong(index + 42), true);
        this.ab80ByDa02rep3 = rs.getLong(index + 43) == null ? null : new Ab80(rs.getLong(index + 43), true);
        this.ab80ByDa02rep4 = rs.getLong(index + 44) == null ? null : new Ab80(rs.getLong(index + 44), true);
        this.da02txcomis0 = rs.getDecimal(index + 45);
        this.da02txcomis1 = rs.getDecimal(index + 46);
        this.da02txcomis2 = rs.getDecimal(index + 47);
        this.da02txcomis3 = rs.getDecimal(index + 48);
        this.da02txcomis4 = rs.getDecimal(index + 49);
        this.ab45 = rs.getLong(index + 50) == null ? null : new Ab45(rs.getLong(index + 50), true);
        this.da02nossonum = rs.getLong(index + 51);
        this.da02idmemis = rs.getInteger(index + 52);
        this.ab36 = rs.getLong(index + 53) == null ? null : new Ab36(rs.getLong(index + 53), true);
        this.da02criaorigem = rs.getString(index + 54);
        this.da11 = rs.getLong(index + 55) == null ? null : new Da11(rs.getLong(index + 55), true);
        this.da40 = rs.getLong(index + 56) == null ? null : new Da40(rs.getLong(index + 56), true);
        this.da02pgtoautoriz = rs.getInteger(index + 57);
        this.da02obs = rs.getString(index + 58);
        this.da02numcef = rs.getInteger(index + 59);
        this.da02du = rs.getString(index + 60);
        this.da02nv = rs.getInteger(index + 61);
        // Custom fields follow the 62 fixed columns: custom field i is read from index + 62 + i,
        // untyped, and set without a change report.
        PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
        if (propsCustom != null) {
            for (int i = 0; i < propsCustom.length; i++) {
                setCustomFieldValue(propsCustom[i].getNome(), rs.getObject(index + 62 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Copies a complete copy of this record's row into this object and clears the lazy flag. Any
     * failure, including a missing row, surfaces as a MultitecRuntimeException. If the copy
     * throws, isLazy stays true and the next accessor tries again.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            // Looks the row up by this object's own class and id, so a stub whose id was changed
            // with setDa02id loads the other row.
            EntidadeMultitec entidadeLazy = dao.getInstancia(this.getClass(), this.getValorId());
            if (entidadeLazy == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            ormDuplicarLazy(entidadeLazy);
            // Cleared only after the copy, so accessors that ormDuplicarLazy might trigger see the
            // record as still lazy until all fields are in place.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        // Copies field by field from the loaded instance, sharing its objects (stubs, dates, sets)
        // rather than cloning them.
        Da02 entidadeLazy = (Da02) entidade;
        this.da02id = entidadeLazy.da02id;
        this.da02versao = entidadeLazy.da02versao;
        this.aa65 = entidadeLazy.aa65;
        this.ab49 = entidadeLazy.ab49;
        this.da02descr = entidadeLazy.da02descr;
        this.da02descremis = entidadeLazy.da02descremis;
        this.da02rp = entidadeLazy.da02rp;
        this.ab80ByDa02ent = entidadeLazy.ab80ByDa02ent;
        this.ab15 = entidadeLazy.ab15;
        this.da02num = entidadeLazy.da02num;
        this.da02parcela = entidadeLazy.da02parcela;
        this.da02serie = entidadeLazy.da02serie;
        this.da02quita = entidadeLazy.da02quita;
        this.ab02 = entidadeLazy.ab02;
        this.ab19 = entidadeLazy.ab19;
        this.da02dtportoper = entidadeLazy.da02dtportoper;
        this.da02prev = entidadeLazy.da02prev;
        this.da02spcenv = entidadeLazy.da02spcenv;
        this.da02spcdata = entidadeLazy.da02spcdata;
        this.da02spcnome = entidadeLazy.da02spcnome;
        this.da02dtlcto = entidadeLazy.da02dtlcto;
        this.da02dtemis = entidadeLazy.da02dtemis;
        this.da02dtvcton = entidadeLazy.da02dtvcton;
        this.da02dtvctor = entidadeLazy.da02dtvctor;
        this.da02dtvctoo = entidadeLazy.da02dtvctoo;
        this.da02dtprorrog = entidadeLazy.da02dtprorrog;
        this.da02dtpgto = entidadeLazy.da02dtpgto;
        this.da02dtbaixa = entidadeLazy.da02dtbaixa;
        this.da02valor = entidadeLazy.da02valor;
        this.da02multa = entidadeLazy.da02multa;
        this.da02juros = entidadeLazy.da02juros;
        this.da02encargos = entidadeLazy.da02encargos;
        this.da02desconto = entidadeLazy.da02desconto;
        this.da02dtlimdesc = entidadeLazy.da02dtlimdesc;
        this.da02valorq = entidadeLazy.da02valorq;
        this.da02multaq = entidadeLazy.da02multaq;
        this.da02jurosq = entidadeLazy.da02jurosq;
        this.da02encargosq = entidadeLazy.da02encargosq;
        this.da02descontoq = entidadeLazy.da02descontoq;
        this.da02liquidoq = entidadeLazy.da02liquidoq;
        this.ab80ByDa02rep0 = entidadeLazy.ab80ByDa02rep0;
        this.ab80ByDa02rep1 = entidadeLazy.ab80ByDa02rep1;
        this.ab80ByDa02rep2 = entidadeLazy.ab80ByDa02rep2;
        this.ab80ByDa02rep3 = entidadeLazy.ab80ByDa02rep3;
        this.ab80ByDa02rep4 = entidadeLazy.ab80ByDa02rep4;
        this.da02txcomis0 = entidadeLazy.da02txcomis0;
        this.da02txcomis1 = entidadeLazy.da02txcomis1;
        this.da02txcomis2 = entidadeLazy.da02txcomis2;
        this.da02txcomis3 = entidadeLazy.da02txcomis3;
        this.da02txcomis4 = entidadeLazy.da02txcomis4;
        this.ab45 = entidadeLazy.ab45;
        this.da02nossonum = entidadeLazy.da02nossonum;
        this.da02idmemis = entidadeLazy.da02idmemis;
        this.ab36 = entidadeLazy.ab36;
        this.da02criaorigem = entidadeLazy.da02criaorigem;
        this.da11 = entidadeLazy.da11;
        this.da40 = entidadeLazy.da40;
        this.da02pgtoautoriz = entidadeLazy.da02pgtoautoriz;
        this.da02obs = entidadeLazy.da02obs;
        this.da02numcef = entidadeLazy.da02numcef;
        this.da02du = entidadeLazy.da02du;
        this.da02nv = entidadeLazy.da02nv;
        // The child sets are taken from the loaded instance as well, replacing whatever this
        // object held.
        this.da021s = entidadeLazy.da021s;
        this.da022s = entidadeLazy.da022s;
        this.dc04s = entidadeLazy.dc04s;
        this.da023s = entidadeLazy.da023s;
        this.da024s = entidadeLazy.da024s;
        this.da025s = entidadeLazy.da025s;

        // Custom field values are copied by name, without change reports, so the copy does not
        // appear as a user edit.
        PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
        if (propsCustom != null) {
            for (int i = 0; i < propsCustom.length; i++) {
                setCustomFieldValue(propsCustom[i].getNome(), entidadeLazy.getCustomFieldValue(propsCustom[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, which returns a grouped array when custom
        // fields exist; slots 0 to 61 follow propriedades, and custom values fill slots from 62.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        // Every value is read through its getter, so calling this on a lazy stub loads the row
        // first.
        valores[0] = this.getDa02id();
        valores[1] = this.getDa02versao();
        // A reference is written as the id of the referenced entity, or null when the reference is
        // unset; reading the id this way does not load the referenced stub.
        valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        valores[3] = this.getAb49() == null ? null : this.getAb49().getValorId();
        valores[4] = this.getDa02descr();
        valores[5] = this.getDa02descremis();
        valores[6] = this.getDa02rp();
        valores[7] = this.getAb80ByDa02ent() == null ? null : this.getAb80ByDa02ent().getValorId();
        valores[8] = this.getAb15() == null ? null : this.getAb15().getValorId();
        valores[9] = this.getDa02num();
        valores[10] = this.getDa02parcela();
        valores[11] = this.getDa02serie();
        valores[12] = this.getDa02quita();
        valores[13] = this.getAb02() == null ? null : this.getAb02().getValorId();
        valores[14] = this.getAb19() == null ? null : this.getAb19().getValorId();
        // Dates leave as java.sql.Date with the same millisecond value, the type the DATE columns
        // declared in propriedades expect.
        valores[15] = this.getDa02dtportoper() == null ? null : new java.sql.Date(this.getDa02dtportoper().getTime());
        valores[16] = this.getDa02prev();
        valores[17] = this.getDa02spcenv();
        valores[18] = this.getDa02spcdata() == null ? null : new java.sql.Date(this.getDa02spcdata().getTime());
        valores[19] = this.getDa02spcnome();
        valores[20] = this.getDa02dtlcto() == null ? null : new java.sql.Date(this.getDa02dtlcto().getTime());
        valores[21] = this.getDa02dtemis() == null ? null : new java.sql.Date(this.getDa02dtemis().getTime());
        valores[22] = this.getDa02dtvcton() == null ? null : new java.sql.Date(this.getDa02dtvcton().getTime());
        valores[23] = this.getDa02dtvctor() == null ? null : new java.sql.Date(this.getDa02dtvctor().getTime());
        valores[24] = this.getDa02dtvctoo() == null ? null : new java.sql.Date(this.getDa02dtvctoo().getTime());
        valores[25] = this.getDa02dtprorrog() == null ? null : new java.sql.Date(this.getDa02dtprorrog().getTime());
        valores[26] = this.getDa02dtpgto() == null ? null : new java.sql.Date(this.getDa02dtpgto().getTime());
        valores[27] = this.getDa02dtbaixa() == null ? null : new java.sql.Date(this.getDa02dtbaixa().getTime());
        valores[28] = this.getDa02valor();
        valores[29] = this.getDa02multa();
        valores[30] = this.getDa02juros();
        valores[31] = this.getDa02encargos();
        valores[32] = this.getDa02desconto();
        valores[33] = this.getDa02dtlimdesc() == null ? null : new java.sql.Date(this.getDa02dtlimdesc().getTime());
        valores[34] = this.getDa02valorq();
        valores[35] = this.getDa02multaq();
        valores[36] = this.getDa02jurosq();
        valores[37] = this.getDa02encargosq();
        valores[38] = this.getDa02descontoq();
        valores[39] = this.getDa02liquidoq();
        valores[40] = this.getAb80ByDa02rep0() == null ? null : this.getAb80ByDa02rep0().getValorId();
        valores[41] = this.getAb80ByDa02rep1() == null ? null : this.getAb80ByDa02rep1().getValorId();
        valores[42] = this.getAb80ByDa02rep2() == null ? null : this.getAb80ByDa02rep2().getValorId();
        valores[43] = this.getAb80ByDa02rep3() == null ? null : this.getAb80ByDa02rep3().getValorId();
        valores[44] = this.getAb80ByDa02rep4() == null ? null : this.getAb80ByDa02rep4().getValorId();
        valores[45] = this.getDa02txcomis0();
        valores[46] = this.getDa02txcomis1();
        valores[47] = this.getDa02txcomis2();
        valores[48] = this.getDa02txcomis3();
        valores[49] = this.getDa02txcomis4();
        valores[50] = this.getAb45() == null ? null : this.getAb45().getValorId();
        valores[51] = this.getDa02nossonum();
        valores[52] = this.getDa02idmemis();
        valores[53] = this.getAb36() == null ? null : this.getAb36().getValorId();
        valores[54] = this.getDa02criaorigem();
        valores[55] = this.getDa11() == null ? null : this.getDa11().getValorId();
        valores[56] = this.getDa40() == null ? null : this.getDa40().getValorId();
        valores[57] = this.getDa02pgtoautoriz();
        valores[58] = this.getDa02obs();
        valores[59] = this.getDa02numcef();
        valores[60] = this.getDa02du();
        valores[61] = this.getDa02nv();
        PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
        if (propsCustom != null) {
            for (int i = 0; i < propsCustom.length; i++) {
                // Custom values are read by name, in the order getCustomFields returns them, which
                // must match the read order in ormQueryCreate.
                valores[62 + i] = getCustomFieldValue(propsCustom[i].getNome());
            }
        }

        return valores;
    }

    @Override
    public String getCampoId() {
        // Column name of the id, matching entry 0 of propriedades.
        return "da02id";
    }

    @Override
    public Long getValorId() {
        // Same value as getDa02id but without a lazy load; loadLazy relies on this to find the
        // row.
        return da02id;
    }

    @Override
    public void ormSetValorId(Long id) {
        // Writes the id directly, without the setter's logic, so no change is reported.
        da02id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        // Column name of the version, entry 1 of propriedades.
        return "da02versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so on a record with an id a new version number reports change
        // 2, and a lazy stub is loaded first.
        this.setDa02versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field without a lazy load, so an unloaded stub returns the constructor's 1
        // rather than the stored version.
        return da02versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Without custom fields the shared fixed array is returned; with them
        // criaPropriedadesAgrupadas builds a combined array on every call.
        PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
        if (propsCustom != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        // Sequence name handed to the framework for this entity.
        return "da_sequence";
    }

    @Override
    public int ormGetIndexId(int offset) {
        // The id is the first column of this entity's block, so its index is the offset itself: an
        // offset of 5 gives 5.
        return 0 + offset;
    }

    /*
     * Cria a lista (somente leitura) de relacionamentos desta entidade, incluindo os
     * relacionamentos em cascata com as entidades filhas.
     */
    private List<Relacionamento> criaRelacionamentos() {
        // Room for 21 entries: fifteen references to other entities and six child collections.
        List<Relacionamento> relacionamentosGeral = new ArrayList(21);
        try {
            // The entry built here is replaced on the next line before it is used.
            Relacionamento relacionamento = new Relacionamento();

            // For a reference, colunaObjeto is the column in this table and colunaParametro is the
            // id column of the target, so this entry joins da02empresa to aa65id. The setter found
            // by reflection receives the loaded target.
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa65");
            relacionamento.setEntidadeDoParametro(new Aa65());
            relacionamento.setColunaObjeto("da02empresa");
            relacionamento.setColunaParametro("aa65id");
            // The lookup uses the declared parameter type Aa65Base; if a setter's signature
            // changes, getMethod throws and the whole list fails to build.
            relacionamento.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab49");
            relacionamento.setEntidadeDoParametro(new Ab49());
            relacionamento.setColunaObjeto("da02codlct");
            relacionamento.setColunaParametro("ab49id");
            relacionamento.setMetodo(getClass().getMethod("setAb49", Ab49Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByDa02ent");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("da02ent");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByDa02ent", Ab80Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab15");
            relacionamento.setEntidadeDoParametro(new Ab15());
            relacionamento.setColunaObjeto("da02tipo");
            relacionamento.setColunaParametro("ab15id");
            relacionamento.setMetodo(getClass().getMethod("setAb15", Ab15Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab02");
            relacionamento.setEntidadeDoParametro(new Ab02());
            relacionamento.setColunaObjeto("da02port");
            relacionamento.setColunaParametro("ab02id");
            relacionamento.setMetodo(getClass().getMethod("setAb02", Ab02Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("da02oper");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByDa02rep0");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("da02rep0");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByDa02rep0", Ab80Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByDa02rep1");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("da02rep1");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByDa02rep1", Ab80Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByDa02rep2");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("da02rep2");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByDa02rep2", Ab80Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByDa02rep3");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("da02rep3");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByDa02rep3", Ab80Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByDa02rep4");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("da02rep4");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByDa02rep4", Ab80Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab45");
            relacionamento.setEntidadeDoParametro(new Ab45());
            relacionamento.setColunaObjeto("da02banco");
            relacionamento.setColunaParametro("ab45id");
            relacionamento.setMetodo(getClass().getMethod("setAb45", Ab45Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab36");
            relacionamento.setEntidadeDoParametro(new Ab36());
            relacionamento.setColunaObjeto("da02un");
            relacionamento.setColunaParametro("ab36id");
            relacionamento.setMetodo(getClass().getMethod("setAb36", Ab36Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da11");
            relacionamento.setEntidadeDoParametro(new Da11());
            relacionamento.setColunaObjeto("da02lct");
            relacionamento.setColunaParametro("da11id");
            relacionamento.setMetodo(getClass().getMethod("setDa11", Da11Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da40");
            relacionamento.setEntidadeDoParametro(new Da40());
            relacionamento.setColunaObjeto("da02adiant");
            relacionamento.setColunaParametro("da40id");
            relacionamento.setMetodo(getClass().getMethod("setDa40", Da40Base.class));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            // Child entries are flagged for cascade and reversed: colunaObjeto is this record's id
            // and colunaParametro is the child's column that points back, here da021docum.
            relacionamento.setJoinName("da021s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Da021());
            relacionamento.setColunaObjeto("da02id");
            relacionamento.setColunaParametro("da021docum");
            // The add method is looked up with the runtime class of a new child instance, so it
            // resolves addToDa021s with its Da021 parameter; each child row found is then attached
            // through that method.
            relacionamento.setMetodo(getClass().getMethod("addToDa021s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da022s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Da022());
            relacionamento.setColunaObjeto("da02id");
            relacionamento.setColunaParametro("da022docum");
            relacionamento.setMetodo(getClass().getMethod("addToDa022s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("dc04s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Dc04());
            relacionamento.setColunaObjeto("da02id");
            relacionamento.setColunaParametro("dc04doc");
            relacionamento.setMetodo(getClass().getMethod("addToDc04s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da023s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Da023());
            relacionamento.setColunaObjeto("da02id");
            relacionamento.setColunaParametro("da023docum");
            relacionamento.setMetodo(getClass().getMethod("addToDa023s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da024s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Da024());
            relacionamento.setColunaObjeto("da02id");
            relacionamento.setColunaParametro("da024doc");
            relacionamento.setMetodo(getClass().getMethod("addToDa024s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentosGeral.add(relacionamento);

            relacionamento = new Relacionamento();
            relacionamento.setJoinName("da025s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Da025());
            relacionamento.setColunaObjeto("da02id");
            relacionamento.setColunaParametro("da025doc");
            relacionamento.setMetodo(getClass().getMethod("addToDa025s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentosGeral.add(relacionamento);

        } catch(Exception e) {
            // Any reflection failure, such as a renamed setter or add method, is wrapped here, so
            // the first call that needs the list fails.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }

        // Read-only, so callers cannot change the shared cached list held in joins.
        return Collections.unmodifiableList(relacionamentosGeral);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on first call and cached; later calls return the same list.
        if(joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Only child sets that have been loaded or replaced are returned. A set still holding the
        // EmptySet sentinel is skipped, so a cascade touches only children this object actually
        // holds.
        List<Collection> colecoes = new ArrayList();

        if(!(this.da021s instanceof EmptySet)) {
            colecoes.add(this.da021s);
        }
        if(!(this.da022s instanceof EmptySet)) {
            colecoes.add(this.da022s);
        }
        if(!(this.dc04s instanceof EmptySet)) {
            colecoes.add(this.dc04s);
        }
        if(!(this.da023s instanceof EmptySet)) {
            colecoes.add(this.da023s);
        }
        if(!(this.da024s instanceof EmptySet)) {
            colecoes.add(this.da024s);
        }
        if(!(this.da025s instanceof EmptySet)) {
            colecoes.add(this.da025s);
        }
        return colecoes;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
        // Builds the cached list on first use, just as ormGetAllRelacionamentos does.
        if(joins == null) {
            this.joins = criaRelacionamentos();
        }
        for(Relacionamento r : this.joins) {
            // Matching ignores case, so "DA021S" finds the da021s entry; a name with no match
            // returns null rather than throwing.
            if(r.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
                return r;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {

        if(joins == null) {
            this.joins = criaRelacionamentos();
        }
        // A new list on each call, holding the six entries flagged by setCascadeJoin(true); the
        // fifteen reference entries never set that flag.
        List<Relacionamento> cascade = new ArrayList();
        for(Relacionamento r : joins) {
            if(r.isCascadeJoin()) {
                cascade.add(r);
            }
        }

        return cascade;
    }

    @Override
    public boolean equals(Object obj) {
        // Loads this record first because the comparison below reads fields directly; the other
        // record is read through getters, which load it if it is lazy.
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Da02 other = (Da02) obj;
        // Two references match when both are null, when both ids are null, or when their ids are
        // equal. The same rule applies to ab80ByDa02ent and ab15 below.
        if (aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } else if (other.getAa65() == null) {
            return false;
        } else if (aa65.getValorId() == null) {
            if (other.getAa65().getValorId() != null)
                return false;
        } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
            return false;
        if (ab80ByDa02ent == null) {
            if (other.getAb80ByDa02ent() != null)
                return false;
        } else if (other.getAb80ByDa02ent() == null) {
            return false;
        } else if (ab80ByDa02ent.getValorId() == null) {
            if (other.getAb80ByDa02ent().getValorId() != null)
                return false;
        } else if (!ab80ByDa02ent.getValorId().equals(other.getAb80ByDa02ent().getValorId()))
            return false;
        if (ab15 == null) {
            if (other.getAb15() != null)
                return false;
        } else if (other.getAb15() == null) {
            return false;
        } else if (ab15.getValorId() == null) {
            if (other.getAb15().getValorId() != null)
                return false;
        } else if (!ab15.getValorId().equals(other.getAb15().getValorId()))
            return false;
        // Plain values compare with equals, and two nulls count as equal.
        if (da02num == null) {
            if (other.getDa02num() != null)
                return false;
        } else if (!da02num.equals(other.getDa02num()))
            return false;
        if (da02parcela == null) {
            if (other.getDa02parcela() != null)
                return false;
        } else if (!da02parcela.equals(other.getDa02parcela()))
            return false;
        if (da02serie == null) {
            if (other.getDa02serie() != null)
                return false;
        } else if (!da02serie.equals(other.getDa02serie()))
            return false;
        if (da02quita == null) {
            if (other.getDa02quita() != null)
                return false;
        } else if (!da02quita.equals(other.getDa02quita()))
            return false;
        // da02id and all other columns are ignored, so two rows with the same seven key values are
        // equal even with different ids.
        return true;
    }

    @Override
    public int hashCode() {
        // Loads first so the key values below are the stored ones and match what equals compares.
        if (isLazy()) {
            loadLazy();
        }
        // Concatenates the same seven key values used by equals, with null as an empty string, and
        // hashes the text. For ids 1, 20 and 3, number 100, parcela "A", serie null and quita 0,
        // the text is "1203100A0". Because there are no separators, other keys can produce the
        // same text, which equals then tells apart.
        final StringBuffer prime = new StringBuffer("");
        prime.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
        prime.append(ab80ByDa02ent == null || ab80ByDa02ent.getValorId() == null ? "" : ab80ByDa02ent.getValorId());
        prime.append(ab15 == null || ab15.getValorId() == null ? "" : ab15.getValorId());
        prime.append(da02num == null ? "" : da02num);
        prime.append(da02parcela == null ? "" : da02parcela);
        prime.append(da02serie == null ? "" : da02serie);
        prime.append(da02quita == null ? "" : da02quita);
        return prime.toString().hashCode();
    }

    @Override
    public String toString() {
        // Loads first so the text shows stored values, not the stub's empty fields.
        if (isLazy()) {
            loadLazy();
        }
        int idx = 0;
        StringBuilder sb = new StringBuilder();
        // Pairs each name in the fixed propriedades with its slot, giving text such as
        // "da02id=5;da02versao=1;..."; custom fields beyond slot 61 are not printed.
        Object[] valores = ormGetValores();
        for(PropriedadeVO p : propriedades) {
            if(idx != 0) {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(valores[idx]);
            idx++;
        }
        return sb.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}

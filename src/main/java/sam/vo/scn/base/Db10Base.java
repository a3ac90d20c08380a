/*
 * Maps one row of the db10 table onto an entity whose 32 columns, listed with their JDBC types in
 * propriedades, are read from a result set by ormQueryCreate and written back in the same order by
 * ormGetValores, with any custom fields appended after them. Eleven columns are foreign keys held
 * as related entity objects: reading builds lazy stubs carrying only an id (or null for some of
 * them when the column is null), writing sends back only that id, and criaRelacionamentos
 * describes each link for joins. An instance created lazy holds just its id until most getters,
 * any setter except setDb10id, equals, hashCode or toString call loadLazy, which fetches the full
 * row and copies it in through ormDuplicarLazy. Setters other than setDb10id, on a row that
 * already has an id, call informeAlteracao with the column's one-based position when the value
 * changes. Equality and hash depend only on the aa65 id and db10lct.
 */
package sam.vo.scn.base;

import java.sql.Time;
import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab38;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab37Base;
import sam.vo.cgs.base.Ab38Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab60Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scn.Db10;

/**
 * classe de domínio para a tabela db10
 */
public abstract class Db10Base extends EntidadeMultitec {

    /**
     * campos da tabela db10
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("db10id", Types.BIGINT),
        new PropriedadeVO("db10versao", Types.INTEGER),
        new PropriedadeVO("db10empresa", Types.BIGINT),
        new PropriedadeVO("db10lct", Types.INTEGER),
        new PropriedadeVO("db10data", Types.DATE),
        new PropriedadeVO("db10hora", Types.TIME),
        new PropriedadeVO("db10cmd", Types.INTEGER),
        new PropriedadeVO("db10identvda", Types.BIGINT),
        new PropriedadeVO("db10ent", Types.BIGINT),
        new PropriedadeVO("db10un", Types.BIGINT),
        new PropriedadeVO("db10eun", Types.BIGINT),
        new PropriedadeVO("db10item", Types.BIGINT),
        new PropriedadeVO("db10formula", Types.INTEGER),
        new PropriedadeVO("db10qt", Types.DOUBLE),
        new PropriedadeVO("db10unit", Types.DOUBLE),
        new PropriedadeVO("db10total", Types.DOUBLE),
        new PropriedadeVO("db10desc", Types.DOUBLE),
        new PropriedadeVO("db10acresc", Types.DOUBLE),
        new PropriedadeVO("db10rep", Types.BIGINT),
        new PropriedadeVO("db10cc", Types.BIGINT),
        new PropriedadeVO("db10nat", Types.BIGINT),
        new PropriedadeVO("db10local", Types.BIGINT),
        new PropriedadeVO("db10tabpreco", Types.BIGINT),
        new PropriedadeVO("db10sce", Types.INTEGER),
        new PropriedadeVO("db10spv", Types.INTEGER),
        new PropriedadeVO("db10obs", Types.VARCHAR),
        new PropriedadeVO("db10obs2", Types.VARCHAR),
        new PropriedadeVO("db10obs3", Types.VARCHAR),
        new PropriedadeVO("db10opcparc", Types.BIGINT),
        new PropriedadeVO("db10parcelas", Types.INTEGER),
        new PropriedadeVO("db10du", Types.VARCHAR),
        new PropriedadeVO("db10nv", Types.INTEGER)
    };

    //Propriedades referentes a joins
    private List<Relacionamento> joins;

    /**
     * Fields below follow propriedades order one to one; eleven of them hold related entities
     * instead of raw key values, so their names differ from the column names, e.g. aa65 stores
     * column db10empresa and ab36 stores db10un.
     */
    protected Long db10id;
    protected Integer db10versao;
    protected Aa65 aa65;
    protected Integer db10lct;
    protected Date db10data;
    protected Time db10hora;
    protected Integer db10cmd;
    protected Long db10identvda;
    /**
     * Two fields share the Ab80 type and are told apart by the column in their names: this one
     * stores db10ent and ab80ByDb10rep stores db10rep; both join on ab80id.
     */
    protected Ab80 ab80ByDb10ent;
    protected Ab36 ab36;
    protected Ab37 ab37;
    protected Ab50 ab50;
    protected Integer db10formula;
    /**
     * Decimal holds the DOUBLE columns db10qt through db10acresc; ormQueryCreate reads them with
     * getDecimal and ormGetValores passes them back unchanged.
     */
    protected Decimal db10qt;
    protected Decimal db10unit;
    protected Decimal db10total;
    protected Decimal db10desc;
    protected Decimal db10acresc;
    protected Ab80 ab80ByDb10rep;
    protected Ab20 ab20;
    protected Ab40 ab40;
    protected Ab19 ab19;
    protected Ab60 ab60;
    protected Integer db10sce;
    protected Integer db10spv;
    protected String db10obs;
    protected String db10obs2;
    protected String db10obs3;
    /**
     * Stores column db10opcparc, the last foreign key in propriedades, which sits between db10obs3
     * and db10parcelas.
     */
    protected Ab38 ab38;
    protected Integer db10parcelas;
    protected String db10du;
    protected Integer db10nv;

    /**
     * The id may be null, and ormSetValorId can assign it later; the lazy flag goes to the
     * superclass and decides whether field access first fetches the row. The version starts at 1,
     * so ormGetValorVersao can unbox it before any load, and a load replaces it with the stored
     * version.
     */
    public Db10Base(Long db10id, boolean lazy) {
        super(lazy);
        this.db10id = db10id;
        this.db10versao = 1;
    }

    // Métodos público para acessar os campos da entidade Db10.
    public Long getDb10id() {
        // Returns the id without loading, since a lazy stub already carries its id from the
        // constructor.
        return db10id;
    }

    public void setDb10id(Long db10id) {
        this.db10id = db10id;
    }

    public Integer getDb10versao() {
        // Loads the full row before reading, so a lazy stub does not return the placeholder values
        // it holds (null, or 1 for the version).
        if (isLazy()) loadLazy();
        
        return db10versao;
    }

    public void setDb10versao(Integer db10versao) {
        // Loading comes first for two reasons: the comparison below must see the stored value, and
        // a load deferred until later would run ormDuplicarLazy and overwrite the value assigned
        // here.
        if (isLazy()) loadLazy();
        
        // A change is reported only for a row that already has an id, and only when isEquals finds
        // the old and new values differ; the number passed is the column's position in
        // propriedades counting from one, so db10versao, the second column, reports 2.
        if ((this.getValorId() != null) && (!isEquals(this.db10versao, db10versao))) {
            informeAlteracao(2);
        }
        this.db10versao = db10versao;
    }
    public Aa65 getAa65() {
        if (isLazy()) loadLazy();
        
        return aa65;
    }

    /**
     * Takes the Aa65Base type, which is the parameter type criaRelacionamentos looks up by
     * reflection; the value is then cast to Aa65, so an Aa65Base that is not an Aa65 throws
     * ClassCastException, while null passes the cast.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.aa65, aa65))) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }
    public Integer getDb10lct() {
        if (isLazy()) loadLazy();
        
        return db10lct;
    }

    public void setDb10lct(Integer db10lct) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10lct, db10lct))) {
            informeAlteracao(4);
        }
        this.db10lct = db10lct;
    }
    public Date getDb10data() {
        if (isLazy()) loadLazy();
        
        return db10data;
    }

    public void setDb10data(Date db10data) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10data, db10data))) {
            informeAlteracao(5);
        }
        this.db10data = db10data;
    }
    public Time getDb10hora() {
        if (isLazy()) loadLazy();
        
        return db10hora;
    }

    public void setDb10hora(Time db10hora) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10hora, db10hora))) {
            informeAlteracao(6);
        }
        this.db10hora = db10hora;
    }
    public Integer getDb10cmd() {
        if (isLazy()) loadLazy();
        
        return db10cmd;
    }

    public void setDb10cmd(Integer db10cmd) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10cmd, db10cmd))) {
            informeAlteracao(7);
        }
        this.db10cmd = db10cmd;
    }
    public Long getDb10identvda() {
        if (isLazy()) loadLazy();
        
        return db10identvda;
    }

    public void setDb10identvda(Long db10identvda) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10identvda, db10identvda))) {
            informeAlteracao(8);
        }
        this.db10identvda = db10identvda;
    }
    public Ab80 getAb80ByDb10ent() {
        if (isLazy()) loadLazy();
        
        return ab80ByDb10ent;
    }

    /**
     * A null argument passes the cast and clears the link; ormGetValores then writes null for
     * column db10ent.
     */
    public void setAb80ByDb10ent(Ab80Base ab80ByDb10ent) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab80ByDb10ent, ab80ByDb10ent))) {
            informeAlteracao(9);
        }
        this.ab80ByDb10ent = (Ab80) ab80ByDb10ent;
    }
    public Ab36 getAb36() {
        if (isLazy()) loadLazy();
        
        return ab36;
    }

    public void setAb36(Ab36Base ab36) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab36, ab36))) {
            informeAlteracao(10);
        }
        this.ab36 = (Ab36) ab36;
    }
    public Ab37 getAb37() {
        if (isLazy()) loadLazy();
        
        return ab37;
    }

    public void setAb37(Ab37Base ab37) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab37, ab37))) {
            informeAlteracao(11);
        }
        this.ab37 = (Ab37) ab37;
    }
    public Ab50 getAb50() {
        if (isLazy()) loadLazy();
        
        return ab50;
    }

    public void setAb50(Ab50Base ab50) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab50, ab50))) {
            informeAlteracao(12);
        }
        this.ab50 = (Ab50) ab50;
    }
    public Integer getDb10formula() {
        if (isLazy()) loadLazy();
        
        return db10formula;
    }

    public void setDb10formula(Integer db10formula) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10formula, db10formula))) {
            informeAlteracao(13);
        }
        this.db10formula = db10formula;
    }
    public Decimal getDb10qt() {
        if (isLazy()) loadLazy();
        
        return db10qt;
    }

    public void setDb10qt(Decimal db10qt) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10qt, db10qt))) {
            // db10qt sits at index 13 of propriedades, so it reports 14; ormQueryCreate reads it
            // from index + 13 and ormGetValores writes it to valores[13].
            informeAlteracao(14);
        }
        this.db10qt = db10qt;
    }
    public Decimal getDb10unit() {
        if (isLazy()) loadLazy();
        
        return db10unit;
    }

    public void setDb10unit(Decimal db10unit) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10unit, db10unit))) {
            informeAlteracao(15);
        }
        this.db10unit = db10unit;
    }
    public Decimal getDb10total() {
        if (isLazy()) loadLazy();
        
        return db10total;
    }

    public void setDb10total(Decimal db10total) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10total, db10total))) {
            informeAlteracao(16);
        }
        this.db10total = db10total;
    }
    public Decimal getDb10desc() {
        if (isLazy()) loadLazy();
        
        return db10desc;
    }

    public void setDb10desc(Decimal db10desc) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10desc, db10desc))) {
            informeAlteracao(17);
        }
        this.db10desc = db10desc;
    }
    public Decimal getDb10acresc() {
        if (isLazy()) loadLazy();
        
        return db10acresc;
    }

    public void setDb10acresc(Decimal db10acresc) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10acresc, db10acresc))) {
            informeAlteracao(18);
        }
        this.db10acresc = db10acresc;
    }
    public Ab80 getAb80ByDb10rep() {
        if (isLazy()) loadLazy();
        
        return ab80ByDb10rep;
    }

    public void setAb80ByDb10rep(Ab80Base ab80ByDb10rep) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab80ByDb10rep, ab80ByDb10rep))) {
            // The two Ab80 references are tracked separately: changing this one reports 19 for
            // db10rep, while changing ab80ByDb10ent reports 9 for db10ent.
            informeAlteracao(19);
        }
        this.ab80ByDb10rep = (Ab80) ab80ByDb10rep;
    }
    public Ab20 getAb20() {
        if (isLazy()) loadLazy();
        
        return ab20;
    }

    public void setAb20(Ab20Base ab20) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab20, ab20))) {
            informeAlteracao(20);
        }
        this.ab20 = (Ab20) ab20;
    }
    public Ab40 getAb40() {
        if (isLazy()) loadLazy();
        
        return ab40;
    }

    public void setAb40(Ab40Base ab40) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab40, ab40))) {
            informeAlteracao(21);
        }
        this.ab40 = (Ab40) ab40;
    }
    public Ab19 getAb19() {
        if (isLazy()) loadLazy();
        
        return ab19;
    }

    public void setAb19(Ab19Base ab19) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab19, ab19))) {
            informeAlteracao(22);
        }
        this.ab19 = (Ab19) ab19;
    }
    public Ab60 getAb60() {
        if (isLazy()) loadLazy();
        
        return ab60;
    }

    public void setAb60(Ab60Base ab60) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab60, ab60))) {
            informeAlteracao(23);
        }
        this.ab60 = (Ab60) ab60;
    }
    public Integer getDb10sce() {
        if (isLazy()) loadLazy();
        
        return db10sce;
    }

    public void setDb10sce(Integer db10sce) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10sce, db10sce))) {
            informeAlteracao(24);
        }
        this.db10sce = db10sce;
    }
    public Integer getDb10spv() {
        if (isLazy()) loadLazy();
        
        return db10spv;
    }

    public void setDb10spv(Integer db10spv) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10spv, db10spv))) {
            informeAlteracao(25);
        }
        this.db10spv = db10spv;
    }
    public String getDb10obs() {
        if (isLazy()) loadLazy();
        
        return db10obs;
    }

    public void setDb10obs(String db10obs) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10obs, db10obs))) {
            informeAlteracao(26);
        }
        this.db10obs = db10obs;
    }
    public String getDb10obs2() {
        if (isLazy()) loadLazy();
        
        return db10obs2;
    }

    public void setDb10obs2(String db10obs2) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10obs2, db10obs2))) {
            informeAlteracao(27);
        }
        this.db10obs2 = db10obs2;
    }
    public String getDb10obs3() {
        if (isLazy()) loadLazy();
        
        return db10obs3;
    }

    public void setDb10obs3(String db10obs3) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10obs3, db10obs3))) {
            informeAlteracao(28);
        }
        this.db10obs3 = db10obs3;
    }
    public Ab38 getAb38() {
        if (isLazy()) loadLazy();
        
        return ab38;
    }

    public void setAb38(Ab38Base ab38) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.ab38, ab38))) {
            informeAlteracao(29);
        }
        this.ab38 = (Ab38) ab38;
    }
    public Integer getDb10parcelas() {
        if (isLazy()) loadLazy();
        
        return db10parcelas;
    }

    public void setDb10parcelas(Integer db10parcelas) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10parcelas, db10parcelas))) {
            informeAlteracao(30);
        }
        this.db10parcelas = db10parcelas;
    }
    public String getDb10du() {
        if (isLazy()) loadLazy();
        
        return db10du;
    }

    public void setDb10du(String db10du) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10du, db10du))) {
            informeAlteracao(31);
        }
        this.db10du = db10du;
    }
    public Integer getDb10nv() {
        if (isLazy()) loadLazy();
        
        return db10nv;
    }

    public void setDb10nv(Integer db10nv) {
        if (isLazy()) loadLazy();
        
        if ((this.getValorId() != null) && (!isEquals(this.db10nv, db10nv))) {
            // db10nv is the last fixed column, index 31, so it reports 32; custom field values
            // start right after it, at offset 32 both in the result set and in valores.
            informeAlteracao(32);
        }
        this.db10nv = db10nv;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
        // Reads the 32 columns from index onward in propriedades order, so the query feeding this
        // must select them in that same order starting at index; with index 1, db10id comes from
        // position 1 and db10nv from position 32.
        this.db10id = rs.getLong(index + 0);
        this.db10versao = rs.getInteger(index + 1);
        // Foreign keys become stub entities built with lazy true, holding only the id; for aa65,
        // ab80ByDb10ent, ab36, ab50 and ab40 the stub is built whatever the column returned, while
        // the other six are left null when getLong yields null.
        this.aa65 = new Aa65(rs.getLong(index + 2), true);
        this.db10lct = rs.getInteger(index + 3);
        this.db10data = rs.getDate(index + 4);
        this.db10hora = rs.getTime(index + 5);
        this.db10cmd = rs.getInteger(index + 6);
        this.db10identvda = rs.getLong(index + 7);
        this.ab80ByDb10ent = new Ab80(rs.getLong(index + 8), true);
        this.ab36 = new Ab36(rs.getLong(index + 9), true);
        // A null db10eun leaves ab37 null, so getAb37 and ormGetValores yield null instead of a
        // stub.
        this.ab37 = (rs.getLong(index + 10) == null) ? null : new Ab37(rs.getLong(index + 10), true);
        this.ab50 = new Ab50(rs.getLong(index + 11), true);
        this.db10formula = rs.getInteger(index + 12);
        this.db10qt = rs.getDecimal(index + 13);
        this.db10unit = rs.getDecimal(index + 14);
        this.db10total = rs.getDecimal(index + 15);
        this.db10desc = rs.getDecimal(index + 16);
        this.db10acresc = rs.getDecimal(index + 17);
        this.ab80ByDb10rep = (rs.getLong(index + 18) == null) ? null : new Ab80(rs.getLong(index + 18), true);
        this.ab20 = (rs.getLong(index + 19) == null) ? null : new Ab20(rs.getLong(index + 19), true);
        this.ab40 = new Ab40(rs.getLong(index + 20), true);
        this.ab19 = (rs.getLong(index + 21) == null) ? null : new Ab19(rs.getLong(index + 21), true);
        this.ab60 = (rs.getLong(index + 22) == null) ? null : new Ab60(rs.getLong(index + 22), true);
        this.db10sce = rs.getInteger(index + 23);
        this.db10spv = rs.getInteger(index + 24);
        this.db10obs = rs.getString(index + 25);
        this.db10obs2 = rs.getString(index + 26);
        this.db10obs3 = rs.getString(index + 27);
        this.ab38 = (rs.getLong(index + 28) == null) ? null : new Ab38(rs.getLong(index + 28), true);
        this.db10parcelas = rs.getInteger(index + 29);
        this.db10du = rs.getString(index + 30);
        this.db10nv = rs.getInteger(index + 31); 

        PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
        if (campos != null) {
            for (int i = 0; i < campos.length; i++) {
                // Custom fields follow the fixed columns: the i-th one is read untyped from index
                // + 32 + i and stored under that field's name.
                this.setCustomFieldValue(campos[i].getNome(), rs.getObject(index + 32 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }
    
    /**
     * Fetches the full row for this class and id through a new DAO and copies it into this object,
     * then clears the lazy flag so later accesses read fields directly. A missing row raises an
     * exception, and exceptions from the lookup or copy reach the caller wrapped in a
     * MultitecRuntimeException with a generic message.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (ent == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            // The flag is cleared only after a successful copy, so a failed load leaves the object
            // lazy and the next access tries again.
            this.ormDuplicarLazy(ent);
            this.isLazy = false;
        }
        catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec lazy) {
        // The loaded instance must be a Db10 or the cast throws; every column field is then copied
        // by plain assignment, so related entities are shared with the source object rather than
        // duplicated.
        Db10 lazyT = (Db10) lazy;
        //Recebe todos os atributos possiveis
        this.db10id = lazyT.db10id;
        this.db10versao = lazyT.db10versao;
        this.aa65 = lazyT.aa65;
        this.db10lct = lazyT.db10lct;
        this.db10data = lazyT.db10data;
        this.db10hora = lazyT.db10hora;
        this.db10cmd = lazyT.db10cmd;
        this.db10identvda = lazyT.db10identvda;
        this.ab80ByDb10ent = lazyT.ab80ByDb10ent;
        this.ab36 = lazyT.ab36;
        this.ab37 = lazyT.ab37;
        this.ab50 = lazyT.ab50;
        this.db10formula = lazyT.db10formula;
        this.db10qt = lazyT.db10qt;
        this.db10unit = lazyT.db10unit;
        this.db10total = lazyT.db10total;
        this.db10desc = lazyT.db10desc;
        this.db10acresc = lazyT.db10acresc;
        this.ab80ByDb10rep = lazyT.ab80ByDb10rep;
        this.ab20 = lazyT.ab20;
        this.ab40 = lazyT.ab40;
        this.ab19 = lazyT.ab19;
        this.ab60 = lazyT.ab60;
        this.db10sce = lazyT.db10sce;
        this.db10spv = lazyT.db10spv;
        this.db10obs = lazyT.db10obs;
        this.db10obs2 = lazyT.db10obs2;
        this.db10obs3 = lazyT.db10obs3;
        this.ab38 = lazyT.ab38;
        this.db10parcelas = lazyT.db10parcelas;
        this.db10du = lazyT.db10du;
        this.db10nv = lazyT.db10nv;
        // Custom field values are carried over by name from the source instance.
        PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
        if (campos != null) {
            for (int i = 0; i < campos.length; i++) {
                this.setCustomFieldValue(campos[i].getNome(), lazyT.getCustomFieldValue(campos[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Sizes the array from ormGetPropriedades, which is longer than the 32 fixed columns when
        // custom fields exist, so indexes 32 onward can hold their values. Values come through the
        // getters, so calling this on a lazy instance loads it first.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getDb10id();
        valores[1] = this.getDb10versao();
        // Foreign keys are written as the related entity's id, or null when the reference is
        // absent.
        valores[2] = (this.getAa65() == null) ? null : this.getAa65().getValorId();
        valores[3] = this.getDb10lct();
        // The java.util.Date is converted to java.sql.Date from its millisecond value, matching
        // the DATE type declared for db10data.
        valores[4] = (this.getDb10data() == null) ? null : new java.sql.Date(this.getDb10data().getTime());
        valores[5] = this.getDb10hora();
        valores[6] = this.getDb10cmd();
        valores[7] = this.getDb10identvda();
        valores[8] = (this.getAb80ByDb10ent() == null) ? null : this.getAb80ByDb10ent().getValorId();
        valores[9] = (this.getAb36() == null) ? null : this.getAb36().getValorId();
        valores[10] = (this.getAb37() == null) ? null : this.getAb37().getValorId();
        valores[11] = (this.getAb50() == null) ? null : this.getAb50().getValorId();
        valores[12] = this.getDb10formula();
        valores[13] = this.getDb10qt();
        valores[14] = this.getDb10unit();
        valores[15] = this.getDb10total();
        valores[16] = this.getDb10desc();
        valores[17] = this.getDb10acresc();
        valores[18] = (this.getAb80ByDb10rep() == null) ? null : this.getAb80ByDb10rep().getValorId();
        valores[19] = (this.getAb20() == null) ? null : this.getAb20().getValorId();
        valores[20] = (this.getAb40() == null) ? null : this.getAb40().getValorId();
        valores[21] = (this.getAb19() == null) ? null : this.getAb19().getValorId();
        valores[22] = (this.getAb60() == null) ? null : this.getAb60().getValorId();
        valores[23] = this.getDb10sce();
        valores[24] = this.getDb10spv();
        valores[25] = this.getDb10obs();
        valores[26] = this.getDb10obs2();
        valores[27] = this.getDb10obs3();
        valores[28] = (this.getAb38() == null) ? null : this.getAb38().getValorId();
        valores[29] = this.getDb10parcelas();
        valores[30] = this.getDb10du();
        valores[31] = this.getDb10nv();
        PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
        if (campos != null) {
            for (int i = 0; i < campos.length; i++) {
                valores[32 + i] = this.getCustomFieldValue(campos[i].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "db10id";
    }

    @Override
    public Long getValorId() {
        // Reads the field directly without loading; loadLazy calls this to find the row, so
        // loading here would recurse.
        return this.db10id;
    }

    @Override
    public void ormSetValorId(Long valor) {
        this.db10id = valor;
    }

    @Override
    public String ormGetCampoVersao() {
        return "db10versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through setDb10versao, so on a row with an id a changed version also reports column
        // 2.
        this.setDb10versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the field without loading, so it must not be null; the constructor sets it to 1.
        return this.db10versao;
    }


    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            // When no custom fields exist, the fixed array itself is returned, not a copy, so
            // changing it would change this instance's column list.
            return criaPropriedadesAgrupadas(this.propriedades);
        }
        else {
            return this.propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "db_sequence";
    }

    @Override
    public int ormGetIndexId(int indexInicial) {
        // The id is the first column read by ormQueryCreate, so its position is the starting index
        // plus 0; a starting index of 5 gives 5.
        return 0 + indexInicial;
    }
    
    /**
     * Builds the eleven links from this table's foreign-key columns to the id column of each
     * related table, each with a fresh target instance and the setter found by reflection.
     * getMethod needs the exact parameter type, so each lookup names the Base type the setter
     * declares; any failure is rethrown as RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
      List<Relacionamento> joinsLocal = new ArrayList<Relacionamento>(11);
      try {
        new Relacionamento();
          //Campo do tipo Aa65Base "db10empresa" da classe Db10
        Relacionamento rel1 = new Relacionamento();
          rel1.setJoinName("aa65");
            rel1.setEntidadeDoParametro(new Aa65());
          rel1.setColunaObjeto("db10empresa");
          rel1.setColunaParametro("aa65id");
          // The lookup runs on getClass(), so the concrete subclass is searched and the public
          // setter declared here is found through inheritance.
          rel1.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
        joinsLocal.add(rel1);
          //Campo do tipo Ab80Base "db10ent" da classe Db10
        Relacionamento rel2 = new Relacionamento();
          rel2.setJoinName("ab80ByDb10ent");
            rel2.setEntidadeDoParametro(new Ab80());
          rel2.setColunaObjeto("db10ent");
          rel2.setColunaParametro("ab80id");
          rel2.setMetodo(this.getClass().getMethod("setAb80ByDb10ent", new Class[]{Ab80Base.class}));
        joinsLocal.add(rel2);
          //Campo do tipo Ab36Base "db10un" da classe Db10
        Relacionamento rel3 = new Relacionamento();
          rel3.setJoinName("ab36");
            rel3.setEntidadeDoParametro(new Ab36());
          rel3.setColunaObjeto("db10un");
          rel3.setColunaParametro("ab36id");
          rel3.setMetodo(this.getClass().getMethod("setAb36", new Class[]{Ab36Base.class}));
        joinsLocal.add(rel3);
          //Campo do tipo Ab37Base "db10eun" da classe Db10
        Relacionamento rel4 = new Relacionamento();
          rel4.setJoinName("ab37");
            rel4.setEntidadeDoParametro(new Ab37());
          rel4.setColunaObjeto("db10eun");
          rel4.setColunaParametro("ab37id");
          rel4.setMetodo(this.getClass().getMethod("setAb37", new Class[]{Ab37Base.class}));
        joinsLocal.add(rel4);
          //Campo do tipo Ab50Base "db10item" da classe Db10
        Relacionamento rel5 = new Relacionamento();
          rel5.setJoinName("ab50");
            rel5.setEntidadeDoParametro(new Ab50());
          rel5.setColunaObjeto("db10item");
          rel5.setColunaParametro("ab50id");
          rel5.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
        joinsLocal.add(rel5);
          //Campo do tipo Ab80Base "db10rep" da classe Db10
        Relacionamento rel6 = new Relacionamento();
          rel6.setJoinName("ab80ByDb10rep");
            rel6.setEntidadeDoParametro(new Ab80());
          rel6.setColunaObjeto("db10rep");
          rel6.setColunaParametro("ab80id");
          rel6.setMetodo(this.getClass().getMethod("setAb80ByDb10rep", new Class[]{Ab80Base.class}));
        joinsLocal.add(rel6);
          //Campo do tipo Ab20Base "db10cc" da classe Db10
        Relacionamento rel7 = new Relacionamento();
          rel7.setJoinName("ab20");
            rel7.setEntidadeDoParametro(new Ab20());
          rel7.setColunaObjeto("db10cc");
          rel7.setColunaParametro("ab20id");
          rel7.setMetodo(this.getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
        joinsLocal.add(rel7);
          //Campo do tipo Ab40Base "db10nat" da classe Db10
        Relacionamento rel8 = new Relacionamento();
          rel8.setJoinName("ab40");
            rel8.setEntidadeDoParametro(new Ab40());
          rel8.setColunaObjeto("db10nat");
          rel8.setColunaParametro("ab40id");
          rel8.setMetodo(this.getClass().getMethod("setAb40", new Class[]{Ab40Base.class}));
        joinsLocal.add(rel8);
          //Campo do tipo Ab19Base "db10local" da classe Db10
        Relacionamento rel9 = new Relacionamento();
          rel9.setJoinName("ab19");
            rel9.setEntidadeDoParametro(new Ab19());
          rel9.setColunaObjeto("db10local");
          rel9.setColunaParametro("ab19id");
          rel9.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
        joinsLocal.add(rel9);
          //Campo do tipo Ab60Base "db10tabpreco" da classe Db10
        Relacionamento rel10 = new Relacionamento();
          rel10.setJoinName("ab60");
            rel10.setEntidadeDoParametro(new Ab60());
          rel10.setColunaObjeto("db10tabpreco");
          rel10.setColunaParametro("ab60id");
          rel10.setMetodo(this.getClass().getMethod("setAb60", new Class[]{Ab60Base.class}));
        joinsLocal.add(rel10);
          //Campo do tipo Ab38Base "db10opcparc" da classe Db10
        Relacionamento rel11 = new Relacionamento();
          rel11.setJoinName("ab38");
            rel11.setEntidadeDoParametro(new Ab38());
          rel11.setColunaObjeto("db10opcparc");
          rel11.setColunaParametro("ab38id");
          rel11.setMetodo(this.getClass().getMethod("setAb38", new Class[]{Ab38Base.class}));
        joinsLocal.add(rel11);
      }
      catch (Exception e) {
        throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
      // Returned read-only, so the list cached in joins cannot be altered by callers.
      return Collections.unmodifiableList(joinsLocal);
    }
    
    /**
     * Método responsável por retornar todos os relacionamentos que a entidade possui.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on first use and cached per instance; later calls return the same list.
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }
    
    /**
     * Método responsável por retornar o valor de um relacionamento da entidade através do nome do JoinRelacionado.
     * 
     * @param joinName Nome do campo do JOIN. Join Name - nome utilizado para identificar na função getJoinByNome.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        for (Relacionamento rel : this.joins) {
            // Matching ignores case, so "AB36" finds the ab36 link; a name with no link returns
            // null.
            if (rel.getJoinName().equalsIgnoreCase(joinName)) {
                return rel;
            }
        }
        return null;
    }
    
    /**
     * Método responsável por retornar todos os relacionamentos que a entidade possui onde haverá o cascate.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() { 
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        // A new list is built on each call, holding only links whose isCascadeJoin is true, in the
        // order they were created.
        List<Relacionamento> lista = new ArrayList<>();
        for (Relacionamento rel : this.joins) {
            if (rel.isCascadeJoin()) {
                lista.add(rel);
            }
        }
        return lista;
    } 

    /**
     * Esta entidade não possui registros em cascata.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Callers receive null rather than an empty list.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object obj) {
        // Loads this instance so its fields can be read directly; the other object is read through
        // its getters, which load it as needed.
        if (isLazy()) loadLazy();
        
        if (this == obj) {
            return true;
        }
        if (null == obj){
            return false;
        }
        // An exact class match is required, so instances of different subclasses never compare
        // equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Two rows are equal when their aa65 ids and db10lct values match, both null counting as a
        // match; db10id and all other columns are ignored, so two different rows with the same
        // pair compare equal.
        Db10 n = (Db10) obj;
        if (this.aa65 == null) {
            if (n.getAa65() != null) {
                return false;
            }
        }
        else if (n.getAa65() == null) {
            return false;
        }
        else {
            // A present aa65 reference with a null id matches only another present reference whose
            // id is also null.
            if (this.aa65.getValorId() == null) {
                if (n.getAa65().getValorId() != null) {
                    return false;
                }
            }
            else if (!this.aa65.getValorId().equals(n.getAa65().getValorId())) {
                return false;
            }
        }
        if (this.db10lct == null) {
            if (n.getDb10lct() != null) {
                return false;
            }
        }
        else if (!this.db10lct.equals(n.getDb10lct())) {
            return false;
        }
              return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two values as equals, so equal objects hash alike. The values are
        // joined as text before hashing: aa65 id 7 with db10lct 15, and aa65 id 71 with db10lct 5,
        // both give "715" and collide, while equals still tells them apart; a missing value adds
        // an empty string.
        if (isLazy()) loadLazy();
        
        StringBuffer sb = new StringBuffer("");
        sb.append((this.aa65 == null || this.aa65.getValorId() == null) ? "" : this.aa65.getValorId());
        sb.append((this.db10lct == null) ? "" : this.db10lct);
        return sb.toString().hashCode();
    }
    
        /**
   * Método responsável por retornar todos os dados desta classe em string.
   */
  @Override
  public String toString() {
    // Loads first so the fields shown are the stored ones and not the stub's placeholders.
    if (isLazy()) loadLazy();
    
    int index = 0;
    StringBuilder builder = new StringBuilder();
    Object[] valores = ormGetValores();
    // Pairs each fixed column name with the value at the same index of ormGetValores, joined by
    // semicolons, e.g. db10id=5;db10versao=1;...; only the 32 fixed columns are listed, custom
    // field values are left out, and foreign keys show the related id.
    for (PropriedadeVO prop : propriedades) {
      if (index != 0) {
        builder.append(";");
      }
        builder.append(prop.getNome()).
                append("=").
                append(valores[index]);
        index += 1;
    }
        return builder.toString();
    }
    
    /**
     * The body is empty, so this entity adds no checks of its own and never throws.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
  
}

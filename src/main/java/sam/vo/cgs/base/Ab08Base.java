/*
 * Maps one row of a table with 31 fixed columns, plus any configured custom columns, onto an
 * entity that can start as a lazy shell holding only its id. ormQueryCreate reads rows by position
 * and ormGetValores writes them back, both in the column order of propriedades, and foreign keys
 * become lazy instances of the related entities. Every getter, and every setter except the id and
 * child-set setters, calls loadLazy first, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Two child collections start as
 * EmptySet markers and are fetched on first access. The join list built by criaRelacionamentos is
 * cached in joins and shared by the three relationship lookups.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa64Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab02;
import cadastro.Ab07;
import cadastro.Ab08;
import cadastro.Ab081;
import cadastro.Ab082;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab25;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab80;
import cadastro.Ab83;

public abstract class Ab08Base extends EntidadeMultitec {

    /**
     * Cache of the 22 join descriptors. It stays null until ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade first needs it, then holds the
     * unmodifiable list from criaRelacionamentos.
     */
    private List<Relacionamento> joins;


    /**
     * Field order here matches propriedades and ormGetValores: ab08id is slot 0, ab08versao slot
     * 1, aa65 slot 2, and so on up to ab08nv at slot 30.
     */
    protected Long ab08id;
    protected Integer ab08versao;
    protected Aa65 aa65;
    protected Ab07 ab07;
    protected Date ab08data;
    protected Decimal ab08vlr;
    protected Integer ab08ci;
    protected Ab80 ab80;
    protected Ab36 ab36;
    protected Ab21 ab21;
    protected Ab02 ab02;
    /**
     * Ab19 is referenced twice, once through column ab08oper here and once through ab08local in
     * ab19ByAb08local, so the two fields and their joins are told apart only by name.
     */
    protected Ab19 ab19ByAb08oper;
    protected Ab83 ab83;
    protected Ab50 ab50;
    protected Ab23 ab23;
    protected String ab08historico;
    protected Ab40 ab40;
    protected Ab20 ab20;
    protected Ab15 ab15;
    protected Ab25 ab25;
    protected Integer ab08num;
    protected Date ab08dtemis;
    protected Aa601 aa601;
    protected Aa60 aa60;
    protected Aa66 aa66;
    protected Aa64 aa64;
    protected Ab54 ab54;
    protected Ab19 ab19ByAb08local;
    protected Date ab08di;
    protected String ab08du;
    protected Integer ab08nv;
    /**
     * Both child sets hold an EmptySet marker until fetched. Code tests for that marker with
     * instanceof rather than for emptiness, so an ordinary empty set counts as already loaded.
     */
    protected Set<Ab081> ab081s;
    protected Set<Ab082> ab082s;

    /**
     * When lazy is true only the id is known until a getter or setter triggers loadLazy. Version
     * starts at 1, and the child sets start as EmptySet markers so the first access knows to fetch
     * them.
     */
    public Ab08Base(Long ab08id, boolean lazy) {
        super(lazy);
        this.ab08id = ab08id;
        this.ab08versao = 1;
        this.ab081s = new EmptySet<Ab081>();
        this.ab082s = new EmptySet<Ab082>();
    }

    /**
     * Reads the field directly without loadLazy, so the id of a lazy shell can be read without a
     * database round trip.
     */
    public Long getAb08id() {
        return ab08id;
    }
    
    /**
     * Unlike the other scalar setters, this one neither loads the lazy record nor reports a
     * change.
     */
    public void setAb08id(Long ab08id) {
        this.ab08id = ab08id;
    }
    
    public Integer getAb08versao() {
        // Loading here means the caller never sees the placeholder a lazy shell holds, such as the
        // version 1 set by the constructor.
        if (isLazy()) loadLazy();
        return ab08versao;
    }
    
    public void setAb08versao(Integer ab08versao) {
        // The record is loaded before the comparison, so the new value is compared with the stored
        // one and not with the lazy shell's unset field.
        if (isLazy()) loadLazy();
        // Changes are reported only for an entity that already has an id. The number passed is one
        // more than the field's slot in propriedades: ab08versao at slot 1 reports 2, and ab08nv
        // at slot 30 reports 31.
        if (this.getValorId() != null && !isEquals(this.ab08versao, ab08versao)) {
            super.informeAlteracao(2);
        }
        this.ab08versao = ab08versao;
    }

    /**
     * After ormQueryCreate this is always an Aa65 instance, because that method wraps the column
     * without a null check; the same holds for ab07.
     */
    public Aa65 getAa65() {
        if (isLazy()) loadLazy();
        return aa65;
    }
    
    /**
     * Accepts the base type but casts to Aa65 only after the change report, so passing another
     * Aa65Base subclass throws ClassCastException after informeAlteracao(3) has already run.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa65, aa65)) {
            super.informeAlteracao(3);
        }
        this.aa65 = (Aa65)aa65;
    }

    public Ab07 getAb07() {
        if (isLazy()) loadLazy();
        return ab07;
    }
    
    public void setAb07(Ab07Base ab07) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab07, ab07)) {
            super.informeAlteracao(4);
        }
        this.ab07 = (Ab07)ab07;
    }

    /**
     * Dates are held as java.util.Date; ormGetValores converts them to java.sql.Date only when
     * building the row to write.
     */
    public Date getAb08data() {
        if (isLazy()) loadLazy();
        return ab08data;
    }
    
    public void setAb08data(Date ab08data) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08data, ab08data)) {
            super.informeAlteracao(5);
        }
        this.ab08data = ab08data;
    }

    /**
     * Held as Decimal although propriedades declares the column as DOUBLE; ormGetValores passes
     * the Decimal through unchanged.
     */
    public Decimal getAb08vlr() {
        if (isLazy()) loadLazy();
        return ab08vlr;
    }
    
    public void setAb08vlr(Decimal ab08vlr) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08vlr, ab08vlr)) {
            super.informeAlteracao(6);
        }
        this.ab08vlr = ab08vlr;
    }

    public Integer getAb08ci() {
        if (isLazy()) loadLazy();
        return ab08ci;
    }
    
    public void setAb08ci(Integer ab08ci) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08ci, ab08ci)) {
            super.informeAlteracao(7);
        }
        this.ab08ci = ab08ci;
    }

    /**
     * Can be null: ormQueryCreate leaves ab80 null when its key column is NULL, and the same
     * applies to every reference after ab07.
     */
    public Ab80 getAb80() {
        if (isLazy()) loadLazy();
        return ab80;
    }
    
    public void setAb80(Ab80Base ab80) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab80, ab80)) {
            super.informeAlteracao(8);
        }
        this.ab80 = (Ab80)ab80;
    }

    public Ab36 getAb36() {
        if (isLazy()) loadLazy();
        return ab36;
    }
    
    public void setAb36(Ab36Base ab36) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab36, ab36)) {
            super.informeAlteracao(9);
        }
        this.ab36 = (Ab36)ab36;
    }

    public Ab21 getAb21() {
        if (isLazy()) loadLazy();
        return ab21;
    }
    
    public void setAb21(Ab21Base ab21) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab21, ab21)) {
            super.informeAlteracao(10);
        }
        this.ab21 = (Ab21)ab21;
    }

    public Ab02 getAb02() {
        if (isLazy()) loadLazy();
        return ab02;
    }
    
    public void setAb02(Ab02Base ab02) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab02, ab02)) {
            super.informeAlteracao(11);
        }
        this.ab02 = (Ab02)ab02;
    }

    public Ab19 getAb19ByAb08oper() {
        if (isLazy()) loadLazy();
        return ab19ByAb08oper;
    }
    
    public void setAb19ByAb08oper(Ab19Base ab19ByAb08oper) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab19ByAb08oper, ab19ByAb08oper)) {
            super.informeAlteracao(12);
        }
        this.ab19ByAb08oper = (Ab19)ab19ByAb08oper;
    }

    public Ab83 getAb83() {
        if (isLazy()) loadLazy();
        return ab83;
    }
    
    public void setAb83(Ab83Base ab83) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab83, ab83)) {
            super.informeAlteracao(13);
        }
        this.ab83 = (Ab83)ab83;
    }

    public Ab50 getAb50() {
        if (isLazy()) loadLazy();
        return ab50;
    }
    
    public void setAb50(Ab50Base ab50) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab50, ab50)) {
            super.informeAlteracao(14);
        }
        this.ab50 = (Ab50)ab50;
    }

    public Ab23 getAb23() {
        if (isLazy()) loadLazy();
        return ab23;
    }
    
    public void setAb23(Ab23Base ab23) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab23, ab23)) {
            super.informeAlteracao(15);
        }
        this.ab23 = (Ab23)ab23;
    }

    public String getAb08historico() {
        if (isLazy()) loadLazy();
        return ab08historico;
    }
    
    public void setAb08historico(String ab08historico) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08historico, ab08historico)) {
            super.informeAlteracao(16);
        }
        this.ab08historico = ab08historico;
    }

    public Ab40 getAb40() {
        if (isLazy()) loadLazy();
        return ab40;
    }
    
    public void setAb40(Ab40Base ab40) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab40, ab40)) {
            super.informeAlteracao(17);
        }
        this.ab40 = (Ab40)ab40;
    }

    public Ab20 getAb20() {
        if (isLazy()) loadLazy();
        return ab20;
    }
    
    public void setAb20(Ab20Base ab20) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab20, ab20)) {
            super.informeAlteracao(18);
        }
        this.ab20 = (Ab20)ab20;
    }

    public Ab15 getAb15() {
        if (isLazy()) loadLazy();
        return ab15;
    }
    
    public void setAb15(Ab15Base ab15) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab15, ab15)) {
            super.informeAlteracao(19);
        }
        this.ab15 = (Ab15)ab15;
    }

    public Ab25 getAb25() {
        if (isLazy()) loadLazy();
        return ab25;
    }
    
    public void setAb25(Ab25Base ab25) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab25, ab25)) {
            super.informeAlteracao(20);
        }
        this.ab25 = (Ab25)ab25;
    }

    public Integer getAb08num() {
        if (isLazy()) loadLazy();
        return ab08num;
    }
    
    public void setAb08num(Integer ab08num) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08num, ab08num)) {
            super.informeAlteracao(21);
        }
        this.ab08num = ab08num;
    }

    public Date getAb08dtemis() {
        if (isLazy()) loadLazy();
        return ab08dtemis;
    }
    
    public void setAb08dtemis(Date ab08dtemis) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08dtemis, ab08dtemis)) {
            super.informeAlteracao(22);
        }
        this.ab08dtemis = ab08dtemis;
    }

    public Aa601 getAa601() {
        if (isLazy()) loadLazy();
        return aa601;
    }
    
    public void setAa601(Aa601Base aa601) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa601, aa601)) {
            super.informeAlteracao(23);
        }
        this.aa601 = (Aa601)aa601;
    }

    public Aa60 getAa60() {
        if (isLazy()) loadLazy();
        return aa60;
    }
    
    public void setAa60(Aa60Base aa60) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa60, aa60)) {
            super.informeAlteracao(24);
        }
        this.aa60 = (Aa60)aa60;
    }

    public Aa66 getAa66() {
        if (isLazy()) loadLazy();
        return aa66;
    }
    
    public void setAa66(Aa66Base aa66) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa66, aa66)) {
            super.informeAlteracao(25);
        }
        this.aa66 = (Aa66)aa66;
    }

    public Aa64 getAa64() {
        if (isLazy()) loadLazy();
        return aa64;
    }
    
    public void setAa64(Aa64Base aa64) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.aa64, aa64)) {
            super.informeAlteracao(26);
        }
        this.aa64 = (Aa64)aa64;
    }

    public Ab54 getAb54() {
        if (isLazy()) loadLazy();
        return ab54;
    }
    
    public void setAb54(Ab54Base ab54) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab54, ab54)) {
            super.informeAlteracao(27);
        }
        this.ab54 = (Ab54)ab54;
    }

    public Ab19 getAb19ByAb08local() {
        if (isLazy()) loadLazy();
        return ab19ByAb08local;
    }
    
    public void setAb19ByAb08local(Ab19Base ab19ByAb08local) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab19ByAb08local, ab19ByAb08local)) {
            super.informeAlteracao(28);
        }
        this.ab19ByAb08local = (Ab19)ab19ByAb08local;
    }

    public Date getAb08di() {
        if (isLazy()) loadLazy();
        return ab08di;
    }
    
    public void setAb08di(Date ab08di) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08di, ab08di)) {
            super.informeAlteracao(29);
        }
        this.ab08di = ab08di;
    }

    public String getAb08du() {
        if (isLazy()) loadLazy();
        return ab08du;
    }
    
    public void setAb08du(String ab08du) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08du, ab08du)) {
            super.informeAlteracao(30);
        }
        this.ab08du = ab08du;
    }

    public Integer getAb08nv() {
        if (isLazy()) loadLazy();
        return ab08nv;
    }
    
    public void setAb08nv(Integer ab08nv) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab08nv, ab08nv)) {
            super.informeAlteracao(31);
        }
        this.ab08nv = ab08nv;
    }


    /**
     * The first call after creation or lazy loading replaces the EmptySet marker with the set from
     * getSetLazy, which matches children by their ab081lcto column against this entity. Later
     * calls return that same set object without querying again.
     */
    public Set<Ab081> getAb081s() {
        if (isLazy()) loadLazy();
        if (ab081s instanceof EmptySet) {
            ab081s = new EntidadeMultitecDAO().getSetLazy(this, "ab081lcto", Ab081.class);
        }
        return ab081s;
    }

    /**
     * Stores the set as given, with no lazy load and no change report. Passing an EmptySet makes
     * the next getAb081s fetch from the database again.
     */
    public void setAb081s(Set<Ab081> ab081s) {
        this.ab081s = ab081s;
    }

    /**
     * Adds a child and points its back-reference at this entity. A null child is ignored before
     * any lazy load takes place.
     */
    public void addToAb081s(Ab081 ab081) {
        if (ab081 == null) return;
        if (isLazy()) loadLazy();

        // A null set is replaced by a fresh PersistSet, so the add below never meets a null
        // collection.
        if (this.ab081s == null) this.ab081s = new PersistSet(Ab081.class);

        if (this.ab081s instanceof EmptySet) {
            // During a lazy load (inLoadLazy), an empty PersistSet is started instead of querying.
            // Outside a lazy load, the stored children are fetched first, so the new child is
            // added to them rather than to an empty set that would hide them.
            if (inLoadLazy) {
                this.ab081s = new PersistSet(Ab081.class);
            } else {
                this.ab081s = new EntidadeMultitecDAO().getSetLazy(this, "ab081lcto", Ab081.class);
            }
        }

        // The owner is set here, so callers adding children through this method need not call
        // setAb08 themselves.
        ab081.setAb08(this);
        this.ab081s.add(ab081);
    }

    /**
     * Same fetch-on-first-access flow as getAb081s, matching children by the ab082lcto column.
     */
    public Set<Ab082> getAb082s() {
        if (isLazy()) loadLazy();
        if (ab082s instanceof EmptySet) {
            ab082s = new EntidadeMultitecDAO().getSetLazy(this, "ab082lcto", Ab082.class);
        }
        return ab082s;
    }

    public void setAb082s(Set<Ab082> ab082s) {
        this.ab082s = ab082s;
    }

    /**
     * Same steps as addToAb081s: null ignored, null set replaced, marker resolved by inLoadLazy,
     * back-reference set, then add.
     */
    public void addToAb082s(Ab082 ab082) {
        if (ab082 == null) return;
        if (isLazy()) loadLazy();

        if (this.ab082s == null) this.ab082s = new PersistSet(Ab082.class);

        if (this.ab082s instanceof EmptySet) {
            if (inLoadLazy) {
                this.ab082s = new PersistSet(Ab082.class);
            } else {
                this.ab082s = new EntidadeMultitecDAO().getSetLazy(this, "ab082lcto", Ab082.class);
            }
        }

        ab082.setAb08(this);
        this.ab082s.add(ab082);
    }



    /**
     * Fills every field from consecutive result-set columns starting at idx, in exactly the order
     * of propriedades; moving a column on either side shifts every later value. With idx 1, for
     * example, ab08id comes from column 1, ab08nv from column 31 and the first custom field from
     * column 32.
     */
    @Override
    public void ormQueryCreate(IResultSetControl resultSet, int idx) throws Exception {
        // Fields are assigned directly rather than through setters, so reading a row reports no
        // changes and triggers no lazy load.
        ab08id = resultSet.getLong(idx);
        idx++;

        ab08versao = resultSet.getInteger(idx);
        idx++;

        // aa65 and ab07 are wrapped without a null check, unlike the references below, so they are
        // never null after a query.
        aa65 = new Aa65(resultSet.getLong(idx), true);
        idx++;

        ab07 = new Ab07(resultSet.getLong(idx), true);
        idx++;

        ab08data = resultSet.getDate(idx);
        idx++;

        ab08vlr = resultSet.getDecimal(idx);
        idx++;

        ab08ci = resultSet.getInteger(idx);
        idx++;

        // A NULL key leaves the field null. Otherwise a related instance is built from the key
        // with the lazy flag true, the same two-argument form this class's own constructor takes.
        ab80 = (resultSet.getLong(idx)==null) ? null : new Ab80(resultSet.getLong(idx), true);
        idx++;

        ab36 = (resultSet.getLong(idx)==null) ? null : new Ab36(resultSet.getLong(idx), true);
        idx++;

        ab21 = (resultSet.getLong(idx)==null) ? null : new Ab21(resultSet.getLong(idx), true);
        idx++;

        ab02 = (resultSet.getLong(idx)==null) ? null : new Ab02(resultSet.getLong(idx), true);
        idx++;

        ab19ByAb08oper = (resultSet.getLong(idx)==null) ? null : new Ab19(resultSet.getLong(idx), true);
        idx++;

        ab83 = (resultSet.getLong(idx)==null) ? null : new Ab83(resultSet.getLong(idx), true);
        idx++;

        ab50 = (resultSet.getLong(idx)==null) ? null : new Ab50(resultSet.getLong(idx), true);
        idx++;

        ab23 = (resultSet.getLong(idx)==null) ? null : new Ab23(resultSet.getLong(idx), true);
        idx++;

        ab08historico = resultSet.getString(idx);
        idx++;

        ab40 = (resultSet.getLong(idx)==null) ? null : new Ab40(resultSet.getLong(idx), true);
        idx++;

        ab20 = (resultSet.getLong(idx)==null) ? null : new Ab20(resultSet.getLong(idx), true);
        idx++;

        ab15 = (resultSet.getLong(idx)==null) ? null : new Ab15(resultSet.getLong(idx), true);
        idx++;

        ab25 = (resultSet.getLong(idx)==null) ? null : new Ab25(resultSet.getLong(idx), true);
        idx++;

        ab08num = resultSet.getInteger(idx);
        idx++;

        ab08dtemis = resultSet.getDate(idx);
        idx++;

        aa601 = (resultSet.getLong(idx)==null) ? null : new Aa601(resultSet.getLong(idx), true);
        idx++;

        aa60 = (resultSet.getLong(idx)==null) ? null : new Aa60(resultSet.getLong(idx), true);
        idx++;

        aa66 = (resultSet.getLong(idx)==null) ? null : new Aa66(resultSet.getLong(idx), true);
        idx++;

        aa64 = (resultSet.getLong(idx)==null) ? null : new Aa64(resultSet.getLong(idx), true);
        idx++;

        ab54 = (resultSet.getLong(idx)==null) ? null : new Ab54(resultSet.getLong(idx), true);
        idx++;

        ab19ByAb08local = (resultSet.getLong(idx)==null) ? null : new Ab19(resultSet.getLong(idx), true);
        idx++;

        ab08di = resultSet.getDate(idx);
        idx++;

        ab08du = resultSet.getString(idx);
        idx++;

        ab08nv = resultSet.getInteger(idx);
        idx++;

        // Custom fields follow the 31 fixed columns in the order getCustomFields returns them.
        // Each is read untyped and stored with false as the third argument, the same flag
        // ormDuplicarLazy passes.
        final PropriedadeCustom propriedadesCustom[] = super.getCustomFields(this.getClass());
        if (propriedadesCustom != null) {
            for (int i=0; i<propriedadesCustom.length; i++) {
                setCustomFieldValue(propriedadesCustom[i].getNome(), resultSet.getObject(idx, MultiSQLType.NO_TYPED), false);
                idx++;
            }
        }
    }

    /**
     * Replaces this lazy shell's fields with those of the stored record of the same class and id.
     * The not-found MultitecRuntimeException is thrown inside the try, so it is caught and
     * rewrapped, and callers get the generic message with the not-found exception as its cause.
     * Every getter, the lazy-checking setters, equals, hashCode and toString all depend on this.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec entidadeMultitec = dao.getInstancia(this.getClass(), this.getValorId());

            if (entidadeMultitec == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
            }

            // ormDuplicarLazy writes fields directly, so nothing calls back into loadLazy while
            // isLazy is still true. The flag is cleared only after the copy finishes, so a failure
            // leaves the object lazy and the next access retries.
            this.ormDuplicarLazy(entidadeMultitec);
            this.isLazy = false;
        } catch(Exception e) {
                throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
            }
    }

    /**
     * Copies every field of the loaded instance by reference, including both child sets, so
     * afterwards this object and the loaded one share the same related objects and collections.
     * The argument must be an Ab08, or the cast throws ClassCastException. Custom values are
     * copied by name, one at a time.
     */
    @Override
    public void ormDuplicarLazy(final EntidadeMultitec entidadeMultitec) {
        Ab08 ab08 = (Ab08)entidadeMultitec;

        ab08id = ab08.ab08id;
        ab08versao = ab08.ab08versao;
        aa65 = ab08.aa65;
        ab07 = ab08.ab07;
        ab08data = ab08.ab08data;
        ab08vlr = ab08.ab08vlr;
        ab08ci = ab08.ab08ci;
        ab80 = ab08.ab80;
        ab36 = ab08.ab36;
        ab21 = ab08.ab21;
        ab02 = ab08.ab02;
        ab19ByAb08oper = ab08.ab19ByAb08oper;
        ab83 = ab08.ab83;
        ab50 = ab08.ab50;
        ab23 = ab08.ab23;
        ab08historico = ab08.ab08historico;
        ab40 = ab08.ab40;
        ab20 = ab08.ab20;
        ab15 = ab08.ab15;
        ab25 = ab08.ab25;
        ab08num = ab08.ab08num;
        ab08dtemis = ab08.ab08dtemis;
        aa601 = ab08.aa601;
        aa60 = ab08.aa60;
        aa66 = ab08.aa66;
        aa64 = ab08.aa64;
        ab54 = ab08.ab54;
        ab19ByAb08local = ab08.ab19ByAb08local;
        ab08di = ab08.ab08di;
        ab08du = ab08.ab08du;
        ab08nv = ab08.ab08nv;
        ab081s = ab08.ab081s;
        ab082s = ab08.ab082s;

        final PropriedadeCustom propriedadesCustom[] = super.getCustomFields(this.getClass());
        if (propriedadesCustom != null) {
            for (int idx=0; idx<propriedadesCustom.length; idx++) {
                setCustomFieldValue(propriedadesCustom[idx].getNome(), ab08.getCustomFieldValue(propriedadesCustom[idx].getNome()), false);
            }
        }
    }

    /**
     * Builds the row to write, with one slot per entry of ormGetPropriedades: the 31 fixed columns
     * in propriedades order, then custom values. Going through the getters triggers loadLazy.
     * Related entities are reduced to their ids, so a null reference gives a null column.
     */
    @Override
    public Object[] ormGetValores() {
        Object values[] = new Object[ormGetPropriedades().length];
        values[0] = this.getAb08id();
        values[1] = this.getAb08versao();
        values[2] = (this.getAa65()==null) ? null : this.getAa65().getValorId();
        values[3] = (this.getAb07()==null) ? null : this.getAb07().getValorId();
        // Dates become java.sql.Date built from their millisecond time; this applies to ab08data,
        // ab08dtemis and ab08di in slots 4, 21 and 28.
        values[4] = (this.getAb08data()==null) ? null : new java.sql.Date(this.getAb08data().getTime());
        values[5] = this.getAb08vlr();
        values[6] = this.getAb08ci();
        values[7] = (this.getAb80()==null) ? null : this.getAb80().getValorId();
        values[8] = (this.getAb36()==null) ? null : this.getAb36().getValorId();
        values[9] = (this.getAb21()==null) ? null : this.getAb21().getValorId();
        values[10] = (this.getAb02()==null) ? null : this.getAb02().getValorId();
        values[11] = (this.getAb19ByAb08oper()==null) ? null : this.getAb19ByAb08oper().getValorId();
        values[12] = (this.getAb83()==null) ? null : this.getAb83().getValorId();
        values[13] = (this.getAb50()==null) ? null : this.getAb50().getValorId();
        values[14] = (this.getAb23()==null) ? null : this.getAb23().getValorId();
        values[15] = this.getAb08historico();
        values[16] = (this.getAb40()==null) ? null : this.getAb40().getValorId();
        values[17] = (this.getAb20()==null) ? null : this.getAb20().getValorId();
        values[18] = (this.getAb15()==null) ? null : this.getAb15().getValorId();
        values[19] = (this.getAb25()==null) ? null : this.getAb25().getValorId();
        values[20] = this.getAb08num();
        values[21] = (this.getAb08dtemis()==null) ? null : new java.sql.Date(this.getAb08dtemis().getTime());
        values[22] = (this.getAa601()==null) ? null : this.getAa601().getValorId();
        values[23] = (this.getAa60()==null) ? null : this.getAa60().getValorId();
        values[24] = (this.getAa66()==null) ? null : this.getAa66().getValorId();
        values[25] = (this.getAa64()==null) ? null : this.getAa64().getValorId();
        values[26] = (this.getAb54()==null) ? null : this.getAb54().getValorId();
        values[27] = (this.getAb19ByAb08local()==null) ? null : this.getAb19ByAb08local().getValorId();
        values[28] = (this.getAb08di()==null) ? null : new java.sql.Date(this.getAb08di().getTime());
        values[29] = this.getAb08du();
        values[30] = this.getAb08nv();

        final PropriedadeCustom propriedadesCustom[] = super.getCustomFields(this.getClass());
        if (propriedadesCustom != null) {
            for (int i=0; i<propriedadesCustom.length; i++) {
                // Custom values start at slot 31, right after the fixed columns, and rely on the
                // array from ormGetPropriedades having room for them. With two custom fields,
                // slots 31 and 32 are written.
                values[31+i] = getCustomFieldValue(propriedadesCustom[i].getNome());
            }
        }

        return values;
    }

    @Override
    public String getCampoId() {
        return "ab08id";
    }

    @Override
    public Long getValorId() {
        return ab08id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ab08id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab08versao";
    }

    /**
     * Goes through setAb08versao, so a lazy shell is loaded first, and on an entity with an id a
     * version change is reported with number 2.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setAb08versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        return ab08versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        final PropriedadeCustom customProperties[] = super.getCustomFields(this.getClass());

        if (customProperties != null) {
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
    public int ormGetIndexId(int indiceBase) {
        int idx = 0;
        return (indiceBase + idx);
    }

    /**
     * Builds 22 join descriptors. The first 20 are single references, each linking a column of
     * this table (colunaObjeto) to the related entity's id column (colunaParametro) together with
     * the setter to call. The last 2 are cascade joins for the child sets. Setters are found by
     * reflection on the runtime class with the base type as parameter, so renaming a setter or
     * changing its parameter type makes getMethod fail, and that failure is rethrown as a
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        // The capacity of 22 matches the number of descriptors added below.
        final List<Relacionamento> list = new ArrayList<Relacionamento>(22);

        try {
            Relacionamento joinPropriedade = new Relacionamento();

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("aa65");
            joinPropriedade.setEntidadeDoParametro(new Aa65());
            joinPropriedade.setColunaObjeto("ab08empresa");
            joinPropriedade.setColunaParametro("aa65id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAa65", new Class[] {Aa65Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab07");
            joinPropriedade.setEntidadeDoParametro(new Ab07());
            joinPropriedade.setColunaObjeto("ab08repos");
            joinPropriedade.setColunaParametro("ab07id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb07", new Class[] {Ab07Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab80");
            joinPropriedade.setEntidadeDoParametro(new Ab80());
            joinPropriedade.setColunaObjeto("ab08ent");
            joinPropriedade.setColunaParametro("ab80id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb80", new Class[] {Ab80Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab36");
            joinPropriedade.setEntidadeDoParametro(new Ab36());
            joinPropriedade.setColunaObjeto("ab08un");
            joinPropriedade.setColunaParametro("ab36id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb36", new Class[] {Ab36Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab21");
            joinPropriedade.setEntidadeDoParametro(new Ab21());
            joinPropriedade.setColunaObjeto("ab08cta");
            joinPropriedade.setColunaParametro("ab21id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb21", new Class[] {Ab21Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab02");
            joinPropriedade.setEntidadeDoParametro(new Ab02());
            joinPropriedade.setColunaObjeto("ab08port");
            joinPropriedade.setColunaParametro("ab02id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb02", new Class[] {Ab02Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab19ByAb08oper");
            joinPropriedade.setEntidadeDoParametro(new Ab19());
            joinPropriedade.setColunaObjeto("ab08oper");
            joinPropriedade.setColunaParametro("ab19id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb19ByAb08oper", new Class[] {Ab19Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab83");
            joinPropriedade.setEntidadeDoParametro(new Ab83());
            joinPropriedade.setColunaObjeto("ab08trab");
            joinPropriedade.setColunaParametro("ab83id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb83", new Class[] {Ab83Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab50");
            joinPropriedade.setEntidadeDoParametro(new Ab50());
            joinPropriedade.setColunaObjeto("ab08item");
            joinPropriedade.setColunaParametro("ab50id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb50", new Class[] {Ab50Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab23");
            joinPropriedade.setEntidadeDoParametro(new Ab23());
            joinPropriedade.setColunaObjeto("ab08hp");
            joinPropriedade.setColunaParametro("ab23id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb23", new Class[] {Ab23Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab40");
            joinPropriedade.setEntidadeDoParametro(new Ab40());
            joinPropriedade.setColunaObjeto("ab08nat");
            joinPropriedade.setColunaParametro("ab40id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb40", new Class[] {Ab40Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab20");
            joinPropriedade.setEntidadeDoParametro(new Ab20());
            joinPropriedade.setColunaObjeto("ab08cc");
            joinPropriedade.setColunaParametro("ab20id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb20", new Class[] {Ab20Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab15");
            joinPropriedade.setEntidadeDoParametro(new Ab15());
            joinPropriedade.setColunaObjeto("ab08tipo");
            joinPropriedade.setColunaParametro("ab15id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb15", new Class[] {Ab15Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab25");
            joinPropriedade.setEntidadeDoParametro(new Ab25());
            joinPropriedade.setColunaObjeto("ab08bem");
            joinPropriedade.setColunaParametro("ab25id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb25", new Class[] {Ab25Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("aa601");
            joinPropriedade.setEntidadeDoParametro(new Aa601());
            joinPropriedade.setColunaObjeto("ab08municipio");
            joinPropriedade.setColunaParametro("aa601id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAa601", new Class[] {Aa601Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("aa60");
            joinPropriedade.setEntidadeDoParametro(new Aa60());
            joinPropriedade.setColunaObjeto("ab08uf");
            joinPropriedade.setColunaParametro("aa60id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAa60", new Class[] {Aa60Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("aa66");
            joinPropriedade.setEntidadeDoParametro(new Aa66());
            joinPropriedade.setColunaObjeto("ab08pais");
            joinPropriedade.setColunaParametro("aa66id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAa66", new Class[] {Aa66Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("aa64");
            joinPropriedade.setEntidadeDoParametro(new Aa64());
            joinPropriedade.setColunaObjeto("ab08regiao");
            joinPropriedade.setColunaParametro("aa64id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAa64", new Class[] {Aa64Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab54");
            joinPropriedade.setEntidadeDoParametro(new Ab54());
            joinPropriedade.setColunaObjeto("ab08status");
            joinPropriedade.setColunaParametro("ab54id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb54", new Class[] {Ab54Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab19ByAb08local");
            joinPropriedade.setEntidadeDoParametro(new Ab19());
            joinPropriedade.setColunaObjeto("ab08local");
            joinPropriedade.setColunaParametro("ab19id");
            joinPropriedade.setMetodo(this.getClass().getMethod("setAb19ByAb08local", new Class[] {Ab19Base.class}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab081s");
            // Marks the join as cascade, which is what ormGetRelacionamentosCascade filters on.
            // Here this entity's ab08id is matched against the child's ab081lcto column, the
            // reverse direction of the single references above.
            joinPropriedade.setCascadeJoin(true);
            joinPropriedade.setEntidadeDoParametro(new Ab081());
            joinPropriedade.setColunaObjeto("ab08id");
            joinPropriedade.setColunaParametro("ab081lcto");
            // The parameter type comes from the Ab081 instance created just above, so the lookup
            // resolves addToAb081s(Ab081).
            joinPropriedade.setMetodo(this.getClass().getMethod("addToAb081s", new Class[] {joinPropriedade.getEntidadeDoParametro().getClass()}));
            list.add(joinPropriedade);

            joinPropriedade = new Relacionamento();
            joinPropriedade.setJoinName("ab082s");
            joinPropriedade.setCascadeJoin(true);
            joinPropriedade.setEntidadeDoParametro(new Ab082());
            joinPropriedade.setColunaObjeto("ab08id");
            joinPropriedade.setColunaParametro("ab082lcto");
            joinPropriedade.setMetodo(this.getClass().getMethod("addToAb082s", new Class[] {joinPropriedade.getEntidadeDoParametro().getClass()}));
            list.add(joinPropriedade);

        } catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
        // Returned unmodifiable, so callers cannot change the copy cached in joins.
        return Collections.unmodifiableList(list);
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
        List<Collection> list = new ArrayList<Collection>();
        if ( !(this.ab081s instanceof EmptySet) ) {
            list.add(ab081s);
        }
        if ( !(this.ab082s instanceof EmptySet) ) {
            list.add(ab082s);
        }
        return list;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(joinName)) {
                return rel;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        final List<Relacionamento> list = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                list.add(rel);
            }
        }
        return list;
    }

    @Override
    public boolean equals(final Object obj) {
        // The record is loaded before any comparison, so equals on a lazy shell costs a database
        // read and throws if the record is missing.
        if (this.isLazy())
            this.loadLazy();

        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Loads the record first, then defers to the superclass hash.
        if (this.isLazy())
            this.loadLazy();

        return super.hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy())
            this.loadLazy();

        int idx = 0;

        final StringBuilder str = new StringBuilder();

        final Object values[] = this.ormGetValores();
        for (PropriedadeVO p : propriedades) {
            if (idx != 0) {
                str.append(";");
            }
            str.append(p.getNome()).append("=").append(values[idx]);
            idx++;
        }
        return str.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Column names and SQL types in the exact order used by ormQueryCreate, ormGetValores,
     * toString and the informeAlteracao numbers, so inserting or moving an entry means changing
     * all of them together. Custom columns are not listed here; ormGetPropriedades appends them
     * when they exist.
     */
    PropriedadeVO propriedades[] = {
        new PropriedadeVO("ab08id", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08versao", java.sql.Types.INTEGER),
        new PropriedadeVO("ab08empresa", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08repos", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08data", java.sql.Types.DATE),
        new PropriedadeVO("ab08vlr", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab08ci", java.sql.Types.INTEGER),
        new PropriedadeVO("ab08ent", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08un", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08cta", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08port", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08oper", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08trab", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08item", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08hp", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08historico", java.sql.Types.VARCHAR),
        new PropriedadeVO("ab08nat", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08cc", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08tipo", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08bem", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08num", java.sql.Types.INTEGER),
        new PropriedadeVO("ab08dtemis", java.sql.Types.DATE),
        new PropriedadeVO("ab08municipio", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08uf", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08pais", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08regiao", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08status", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08local", java.sql.Types.BIGINT),
        new PropriedadeVO("ab08di", java.sql.Types.DATE),
        new PropriedadeVO("ab08du", java.sql.Types.VARCHAR),
        new PropriedadeVO("ab08nv", java.sql.Types.INTEGER)
    };

}

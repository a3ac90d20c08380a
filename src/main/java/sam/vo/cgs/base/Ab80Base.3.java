package sam.vo.cgs.base;

import java.util.Date;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa62;
import sam.vo.cas.base.Aa62Base;
import cadastro.Ab19;
import cadastro.Ab80;

/**
 * Base for entity Ab80. Every getter and setter first calls loadLazy when isLazy is true, so a
 * field is never read or overwritten before the stored row has been loaded into it.
 */
public abstract class Ab80Base extends EntidadeMultitec {

    protected String ab80cmsg0;
    protected Integer ab80ccod0;
    protected Ab19 ab19ByAb80cmsg1;
    protected Integer ab80ccod1;
    protected Ab19 ab19ByAb80cmsg2;
    protected Integer ab80ccod2;
    protected Ab19 ab19ByAb80cmsg3;
    protected Integer ab80ccod3;
    protected Ab19 ab19ByAb80cmsg4;
    protected Integer ab80ccod4;

    protected String ab80cstr0;
    protected String ab80cstr1;
    protected String ab80cstr2;
    protected String ab80cstr3;
    protected String ab80cstr4;

    protected Decimal ab80cvlr0;
    protected Decimal ab80cvlr1;
    protected Decimal ab80cvlr2;
    protected Decimal ab80cvlr3;
    protected Decimal ab80cvlr4;

    protected Integer ab80cchk0;
    protected Integer ab80cchk1;
    protected Integer ab80cchk2;
    protected Integer ab80cchk3;
    protected Integer ab80cchk4;

    protected Ab80 ab80ByAb80crep0;
    protected Ab80 ab80ByAb80crep1;
    protected Ab80 ab80ByAb80crep2;
    protected Ab80 ab80ByAb80crep3;
    protected Ab80 ab80ByAb80crep4;

    protected Decimal ab80ctxcom0;
    protected Decimal ab80ctxcom1;
    protected Decimal ab80ctxcom2;
    protected Decimal ab80ctxcom3;
    protected Decimal ab80ctxcom4;

    protected Decimal ab80clcvalor;
    protected Date ab80clcdata;
    protected Date ab80clcvcto;
    protected String ab80clcobs;

    protected Aa62 aa62ByAb80cccep;
    protected String ab80ccendereco;

    public String getAb80cmsg0() {
        if (isLazy())
            loadLazy();
        return ab80cmsg0;
    }

    /**
     * The five message slots 0 to 4 line up with the code slots 0 to 4 by suffix. Slot 0 holds a
     * String, while slots 1 to 4 hold Ab19 references.
     */
    public void setAb80cmsg0(final String ab80cmsg0) {
        if (isLazy())
            loadLazy();
        // Load first, then compare, then assign. If the field were assigned before the comparison,
        // isEquals would see the new value on both sides and the change would go unreported.
        // Without the load, the comparison would run against a field not yet filled.
        if (getValorId() != null && !isEquals(this.ab80cmsg0, ab80cmsg0))
            informeAlteracao(42);
        this.ab80cmsg0 = ab80cmsg0;
    }

    public Integer getAb80ccod0() {
        if (isLazy())
            loadLazy();
        return ab80ccod0;
    }

    public void setAb80ccod0(final Integer ab80ccod0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod0, ab80ccod0))
            informeAlteracao(43);
        this.ab80ccod0 = ab80ccod0;
    }

    public Ab19 getAb19ByAb80cmsg1() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg1;
    }

    /**
     * Takes the Ab19Base type but stores an Ab19. A non-null argument that is not an Ab19 throws
     * ClassCastException in the assignment, after informeAlteracao has already been called. A null
     * argument passes the cast.
     */
    public void setAb19ByAb80cmsg1(final Ab19Base ab19ByAb80cmsg1) {
        if (isLazy())
            loadLazy();
        // The comparison uses the argument as received, before the cast, so the report and the
        // stored value agree only when the cast succeeds.
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg1, ab19ByAb80cmsg1))
            informeAlteracao(44);
        this.ab19ByAb80cmsg1 = (Ab19)ab19ByAb80cmsg1;
    }

    public Integer getAb80ccod1() {
        if (isLazy())
            loadLazy();
        return ab80ccod1;
    }

    public void setAb80ccod1(final Integer ab80ccod1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod1, ab80ccod1))
            informeAlteracao(45);
        this.ab80ccod1 = ab80ccod1;
    }

    public Ab19 getAb19ByAb80cmsg2() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg2;
    }

    /**
     * Same rule as the other Ab19 setters: the argument must be an Ab19 or null, or the cast fails
     * after the change has been reported.
     */
    public void setAb19ByAb80cmsg2(final Ab19Base ab19ByAb80cmsg2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg2, ab19ByAb80cmsg2))
            informeAlteracao(46);
        this.ab19ByAb80cmsg2 = (Ab19)ab19ByAb80cmsg2;
    }

    public Integer getAb80ccod2() {
        if (isLazy())
            loadLazy();
        return ab80ccod2;
    }

    public void setAb80ccod2(final Integer ab80ccod2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod2, ab80ccod2))
            informeAlteracao(47);
        this.ab80ccod2 = ab80ccod2;
    }

    public Ab19 getAb19ByAb80cmsg3() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg3;
    }

    /**
     * Same rule as the other Ab19 setters: the argument must be an Ab19 or null, or the cast fails
     * after the change has been reported.
     */
    public void setAb19ByAb80cmsg3(final Ab19Base ab19ByAb80cmsg3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg3, ab19ByAb80cmsg3))
            informeAlteracao(48);
        this.ab19ByAb80cmsg3 = (Ab19)ab19ByAb80cmsg3;
    }

    public Integer getAb80ccod3() {
        if (isLazy())
            loadLazy();
        return ab80ccod3;
    }

    public void setAb80ccod3(final Integer ab80ccod3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod3, ab80ccod3))
            informeAlteracao(49);
        this.ab80ccod3 = ab80ccod3;
    }

    public Ab19 getAb19ByAb80cmsg4() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg4;
    }

    /**
     * Same rule as the other Ab19 setters: the argument must be an Ab19 or null, or the cast fails
     * after the change has been reported.
     */
    public void setAb19ByAb80cmsg4(final Ab19Base ab19ByAb80cmsg4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg4, ab19ByAb80cmsg4))
            informeAlteracao(50);
        this.ab19ByAb80cmsg4 = (Ab19)ab19ByAb80cmsg4;
    }

    public Integer getAb80ccod4() {
        if (isLazy())
            loadLazy();
        return ab80ccod4;
    }

    public void setAb80ccod4(final Integer ab80ccod4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod4, ab80ccod4))
            informeAlteracao(51);
        this.ab80ccod4 = ab80ccod4;
    }

    /**
     * The str, vlr, chk, rep and ctxcom groups each have slots 0 to 4. Each slot has its own
     * change number in sequence: str 52 to 56, vlr 57 to 61, chk 62 to 66, rep 67 to 71, ctxcom 72
     * to 76. Keep that order when adding or moving fields.
     */
    public String getAb80cstr0() {
        if (isLazy())
            loadLazy();
        return ab80cstr0;
    }

    public void setAb80cstr0(final String ab80cstr0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr0, ab80cstr0))
            informeAlteracao(52);
        this.ab80cstr0 = ab80cstr0;
    }

    public String getAb80cstr1() {
        if (isLazy())
            loadLazy();
        return ab80cstr1;
    }

    public void setAb80cstr1(final String ab80cstr1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr1, ab80cstr1))
            informeAlteracao(53);
        this.ab80cstr1 = ab80cstr1;
    }

    public String getAb80cstr2() {
        if (isLazy())
            loadLazy();
        return ab80cstr2;
    }

    public void setAb80cstr2(final String ab80cstr2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr2, ab80cstr2))
            informeAlteracao(54);
        this.ab80cstr2 = ab80cstr2;
    }

    public String getAb80cstr3() {
        if (isLazy())
            loadLazy();
        return ab80cstr3;
    }

    public void setAb80cstr3(final String ab80cstr3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr3, ab80cstr3))
            informeAlteracao(55);
        this.ab80cstr3 = ab80cstr3;
    }

    public String getAb80cstr4() {
        if (isLazy())
            loadLazy();
        return ab80cstr4;
    }

    public void setAb80cstr4(final String ab80cstr4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr4, ab80cstr4))
            informeAlteracao(56);
        this.ab80cstr4 = ab80cstr4;
    }

    public Decimal getAb80cvlr0() {
        if (isLazy())
            loadLazy();
        return ab80cvlr0;
    }

    public void setAb80cvlr0(final Decimal ab80cvlr0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr0, ab80cvlr0))
            informeAlteracao(57);
        this.ab80cvlr0 = ab80cvlr0;
    }

    public Decimal getAb80cvlr1() {
        if (isLazy())
            loadLazy();
        return ab80cvlr1;
    }

    public void setAb80cvlr1(final Decimal ab80cvlr1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr1, ab80cvlr1))
            informeAlteracao(58);
        this.ab80cvlr1 = ab80cvlr1;
    }

    public Decimal getAb80cvlr2() {
        if (isLazy())
            loadLazy();
        return ab80cvlr2;
    }

    public void setAb80cvlr2(final Decimal ab80cvlr2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr2, ab80cvlr2))
            informeAlteracao(59);
        this.ab80cvlr2 = ab80cvlr2;
    }

    public Decimal getAb80cvlr3() {
        if (isLazy())
            loadLazy();
        return ab80cvlr3;
    }

    public void setAb80cvlr3(final Decimal ab80cvlr3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr3, ab80cvlr3))
            informeAlteracao(60);
        this.ab80cvlr3 = ab80cvlr3;
    }

    public Decimal getAb80cvlr4() {
        if (isLazy())
            loadLazy();
        return ab80cvlr4;
    }

    public void setAb80cvlr4(final Decimal ab80cvlr4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr4, ab80cvlr4))
            informeAlteracao(61);
        this.ab80cvlr4 = ab80cvlr4;
    }

    public Integer getAb80cchk0() {
        if (isLazy())
            loadLazy();
        return ab80cchk0;
    }

    public void setAb80cchk0(final Integer ab80cchk0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk0, ab80cchk0))
            informeAlteracao(62);
        this.ab80cchk0 = ab80cchk0;
    }

    public Integer getAb80cchk1() {
        if (isLazy())
            loadLazy();
        return ab80cchk1;
    }

    public void setAb80cchk1(final Integer ab80cchk1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk1, ab80cchk1))
            informeAlteracao(63);
        this.ab80cchk1 = ab80cchk1;
    }

    public Integer getAb80cchk2() {
        if (isLazy())
            loadLazy();
        return ab80cchk2;
    }

    public void setAb80cchk2(final Integer ab80cchk2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk2, ab80cchk2))
            informeAlteracao(64);
        this.ab80cchk2 = ab80cchk2;
    }

    public Integer getAb80cchk3() {
        if (isLazy())
            loadLazy();
        return ab80cchk3;
    }

    public void setAb80cchk3(final Integer ab80cchk3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk3, ab80cchk3))
            informeAlteracao(65);
        this.ab80cchk3 = ab80cchk3;
    }

    public Integer getAb80cchk4() {
        if (isLazy())
            loadLazy();
        return ab80cchk4;
    }

    public void setAb80cchk4(final Integer ab80cchk4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk4, ab80cchk4))
            informeAlteracao(66);
        this.ab80cchk4 = ab80cchk4;
    }

    public Ab80 getAb80ByAb80crep0() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep0;
    }

    /**
     * Self-reference to another Ab80. The parameter is Ab80Base, but the value is cast to Ab80.
     * Any Ab80Base subclass other than Ab80 throws ClassCastException after informeAlteracao has
     * run. Null is accepted and clears the link.
     */
    public void setAb80ByAb80crep0(final Ab80Base ab80ByAb80crep0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep0, ab80ByAb80crep0))
            informeAlteracao(67);
        this.ab80ByAb80crep0 = (Ab80)ab80ByAb80crep0;
    }

    public Ab80 getAb80ByAb80crep1() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep1;
    }

    /**
     * Same cast rule as the other Ab80 reference setters: the argument must be an Ab80 or null.
     */
    public void setAb80ByAb80crep1(final Ab80Base ab80ByAb80crep1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep1, ab80ByAb80crep1))
            informeAlteracao(68);
        this.ab80ByAb80crep1 = (Ab80)ab80ByAb80crep1;
    }

    public Ab80 getAb80ByAb80crep2() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep2;
    }

    /**
     * Same cast rule as the other Ab80 reference setters: the argument must be an Ab80 or null.
     */
    public void setAb80ByAb80crep2(final Ab80Base ab80ByAb80crep2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep2, ab80ByAb80crep2))
            informeAlteracao(69);
        this.ab80ByAb80crep2 = (Ab80)ab80ByAb80crep2;
    }

    public Ab80 getAb80ByAb80crep3() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep3;
    }

    /**
     * Same cast rule as the other Ab80 reference setters: the argument must be an Ab80 or null.
     */
    public void setAb80ByAb80crep3(final Ab80Base ab80ByAb80crep3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep3, ab80ByAb80crep3))
            informeAlteracao(70);
        this.ab80ByAb80crep3 = (Ab80)ab80ByAb80crep3;
    }

    public Ab80 getAb80ByAb80crep4() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep4;
    }

    /**
     * Same cast rule as the other Ab80 reference setters: the argument must be an Ab80 or null.
     */
    public void setAb80ByAb80crep4(final Ab80Base ab80ByAb80crep4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep4, ab80ByAb80crep4))
            informeAlteracao(71);
        this.ab80ByAb80crep4 = (Ab80)ab80ByAb80crep4;
    }

    public Decimal getAb80ctxcom0() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom0;
    }

    public void setAb80ctxcom0(final Decimal ab80ctxcom0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom0, ab80ctxcom0))
            informeAlteracao(72);
        this.ab80ctxcom0 = ab80ctxcom0;
    }

    public Decimal getAb80ctxcom1() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom1;
    }

    public void setAb80ctxcom1(final Decimal ab80ctxcom1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom1, ab80ctxcom1))
            informeAlteracao(73);
        this.ab80ctxcom1 = ab80ctxcom1;
    }

    public Decimal getAb80ctxcom2() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom2;
    }

    public void setAb80ctxcom2(final Decimal ab80ctxcom2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom2, ab80ctxcom2))
            informeAlteracao(74);
        this.ab80ctxcom2 = ab80ctxcom2;
    }

    public Decimal getAb80ctxcom3() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom3;
    }

    public void setAb80ctxcom3(final Decimal ab80ctxcom3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom3, ab80ctxcom3))
            informeAlteracao(75);
        this.ab80ctxcom3 = ab80ctxcom3;
    }

    public Decimal getAb80ctxcom4() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom4;
    }

    public void setAb80ctxcom4(final Decimal ab80ctxcom4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom4, ab80ctxcom4))
            informeAlteracao(76);
        this.ab80ctxcom4 = ab80ctxcom4;
    }

    /**
     * The clc fields take change numbers 77 to 80 and the Aa62 link takes 81. Give any new field a
     * number not already used by another setter, so reports stay distinguishable.
     */
    public Decimal getAb80clcvalor() {
        if (isLazy())
            loadLazy();
        return ab80clcvalor;
    }

    public void setAb80clcvalor(final Decimal ab80clcvalor) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcvalor, ab80clcvalor))
            informeAlteracao(77);
        this.ab80clcvalor = ab80clcvalor;
    }

    public Date getAb80clcdata() {
        if (isLazy())
            loadLazy();
        return ab80clcdata;
    }

    /**
     * The Date reference is stored as given, so the caller and this entity share the same object.
     * Mutating that Date later changes this field without calling the setter, and so without
     * informeAlteracao.
     */
    public void setAb80clcdata(final Date ab80clcdata) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcdata, ab80clcdata))
            informeAlteracao(78);
        this.ab80clcdata = ab80clcdata;
    }

    public Date getAb80clcvcto() {
        if (isLazy())
            loadLazy();
        return ab80clcvcto;
    }

    /**
     * The Date reference is stored as given, so the caller and this entity share the same object.
     * Mutating that Date later changes this field without calling the setter, and so without
     * informeAlteracao.
     */
    public void setAb80clcvcto(final Date ab80clcvcto) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcvcto, ab80clcvcto))
            informeAlteracao(79);
        this.ab80clcvcto = ab80clcvcto;
    }

    public String getAb80clcobs() {
        if (isLazy())
            loadLazy();
        return ab80clcobs;
    }

    public void setAb80clcobs(final String ab80clcobs) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcobs, ab80clcobs))
            informeAlteracao(80);
        this.ab80clcobs = ab80clcobs;
    }

    public Aa62 getAa62ByAb80cccep() {
        if (isLazy())
            loadLazy();
        return aa62ByAb80cccep;
    }

    /**
     * Accepts Aa62Base but stores an Aa62. The argument must be an Aa62 or null, otherwise the
     * cast throws after the change has already been reported with 81.
     */
    public void setAa62ByAb80cccep(final Aa62Base aa62ByAb80cccep) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.aa62ByAb80cccep, aa62ByAb80cccep))
            informeAlteracao(81);
        this.aa62ByAb80cccep = (Aa62)aa62ByAb80cccep;
    }

    /**
     * Getter only. The field is filled by the lazy load or directly by subclasses, because it is
     * protected.
     */
    public String getAb80ccendereco() {
        if (isLazy())
            loadLazy();
        return ab80ccendereco;
    }
}

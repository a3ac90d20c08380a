package sam.vo.cgs.base;

import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import cadastro.Ab19;
import cadastro.Ab80;

/**
 * Base entity whose getters and setters each run loadLazy() first while isLazy() holds, so a
 * lazily loaded instance is filled before any field is read or written; otherwise a later load
 * could overwrite a value just set.
 */
public abstract class Ab80Base extends EntidadeMultitec {
    /**
     * The four Ab19 links are declared here, ahead of their accessors, while every other field
     * sits next to its own getter and setter.
     */
    protected Ab19 ab19ByAb80fmsg1;
    protected Ab19 ab19ByAb80fmsg2;
    protected Ab19 ab19ByAb80fmsg3;
    protected Ab19 ab19ByAb80fmsg4;

    // Ab80 ab80ByAb80fredespacho
    protected Ab80 ab80ByAb80fredespacho;
    /**
     * No getter for this link is declared in this class.
     */
    public void setAb80ByAb80fredespacho(Ab80Base value) {
        // Loading must come before the comparison below, or the old value would still be unloaded
        // and the change check would compare against it.
        if (isLazy()) loadLazy();

        // Changes are reported only when the entity already has an id and the new value differs
        // per isEquals; a new entity with a null id reports nothing, and setting the same value
        // again reports nothing. Each field reports its own fixed code, here 122, and the codes
        // run upward one per field to 162.
        if (this.getValorId() != null && !isEquals(this.ab80ByAb80fredespacho, value)) informeAlteracao(122);
        // The parameter is typed Ab80Base but stored as Ab80, so passing any other subclass of
        // Ab80Base throws ClassCastException at this cast. Null passes the cast and clears the
        // reference.
        this.ab80ByAb80fredespacho = (Ab80) value;
    }

    // Integer ab80fdespfrete
    protected Integer ab80fdespfrete;
    public Integer getAb80fdespfrete() { if (isLazy()) loadLazy(); return ab80fdespfrete; }
    /**
     * Accepts null; whether null counts as a change depends on isEquals.
     */
    public void setAb80fdespfrete(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdespfrete, value)) informeAlteracao(123);
        this.ab80fdespfrete = value;
    }

    // Integer ab80fmodfrete
    protected Integer ab80fmodfrete;
    public Integer getAb80fmodfrete() { if (isLazy()) loadLazy(); return ab80fmodfrete; }
    public void setAb80fmodfrete(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fmodfrete, value)) informeAlteracao(124);
        this.ab80fmodfrete = value;
    }

    // Integer ab80fdespfretered
    protected Integer ab80fdespfretered;
    public Integer getAb80fdespfretered() { if (isLazy()) loadLazy(); return ab80fdespfretered; }
    public void setAb80fdespfretered(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdespfretered, value)) informeAlteracao(125);
        this.ab80fdespfretered = value;
    }

    // String ab80fabc
    protected String ab80fabc;
    public String getAb80fabc() { if (isLazy()) loadLazy(); return ab80fabc; }
    /**
     * Strings are stored as given, with no trimming or length check, so an empty string and null
     * are kept apart and may count as a change between each other.
     */
    public void setAb80fabc(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fabc, value)) informeAlteracao(126);
        this.ab80fabc = value;
    }

    // Integer ab80fusersam
    protected Integer ab80fusersam;
    public Integer getAb80fusersam() { if (isLazy()) loadLazy(); return ab80fusersam; }
    public void setAb80fusersam(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fusersam, value)) informeAlteracao(127);
        this.ab80fusersam = value;
    }

    // Decimal ab80fdesctxcond
    protected Decimal ab80fdesctxcond;
    public Decimal getAb80fdesctxcond() { if (isLazy()) loadLazy(); return ab80fdesctxcond; }
    /**
     * Decimal values are compared with isEquals, not by reference, so whether a value with a
     * different scale counts as a change depends on that method.
     */
    public void setAb80fdesctxcond(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdesctxcond, value)) informeAlteracao(128);
        this.ab80fdesctxcond = value;
    }

    // Integer ab80fdescdias
    protected Integer ab80fdescdias;
    public Integer getAb80fdescdias() { if (isLazy()) loadLazy(); return ab80fdescdias; }
    public void setAb80fdescdias(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdescdias, value)) informeAlteracao(129);
        this.ab80fdescdias = value;
    }

    // Integer ab80fdescdtbase
    protected Integer ab80fdescdtbase;
    public Integer getAb80fdescdtbase() { if (isLazy()) loadLazy(); return ab80fdescdtbase; }
    public void setAb80fdescdtbase(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdescdtbase, value)) informeAlteracao(130);
        this.ab80fdescdtbase = value;
    }

    // String ab80fmsg0
    protected String ab80fmsg0;
    public String getAb80fmsg0() { if (isLazy()) loadLazy(); return ab80fmsg0; }
    public void setAb80fmsg0(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fmsg0, value)) informeAlteracao(131);
        this.ab80fmsg0 = value;
    }

    // Integer ab80fcod0
    protected Integer ab80fcod0;
    /**
     * Codes 132, 134, 136, 138 and 140 belong to ab80fcod0 through ab80fcod4; they sit between the
     * message link codes, so reordering these accessors does not renumber them, but adding a field
     * means picking a code that is not already in use.
     */
    public Integer getAb80fcod0() { if (isLazy()) loadLazy(); return ab80fcod0; }
    public void setAb80fcod0(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod0, value)) informeAlteracao(132);
        this.ab80fcod0 = value;
    }

    // Ab19 ab19ByAb80fmsg1
    public Ab19 getAb19ByAb80fmsg1() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg1; }
    /**
     * Takes an Ab19Base and casts it to Ab19; a non-Ab19 subclass fails at the cast, while null is
     * accepted and clears the link. Reports code 133 when the value changes on an entity that has
     * an id.
     */
    public void setAb19ByAb80fmsg1(Ab19Base value) {
        if (isLazy()) loadLazy();

        // The comparison uses the stored field before assignment, so the report reflects the value
        // held before this call.
        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg1, value)) informeAlteracao(133);
        this.ab19ByAb80fmsg1 = (Ab19) value;
    }

    // Integer ab80fcod1
    protected Integer ab80fcod1;
    public Integer getAb80fcod1() { if (isLazy()) loadLazy(); return ab80fcod1; }
    public void setAb80fcod1(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod1, value)) informeAlteracao(134);
        this.ab80fcod1 = value;
    }

    // Ab19 ab19ByAb80fmsg2
    public Ab19 getAb19ByAb80fmsg2() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg2; }
    /**
     * Same rule as the first message link: cast to Ab19, null allowed, change code 135.
     */
    public void setAb19ByAb80fmsg2(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg2, value)) informeAlteracao(135);
        this.ab19ByAb80fmsg2 = (Ab19) value;
    }

    // Integer ab80fcod2
    protected Integer ab80fcod2;
    public Integer getAb80fcod2() { if (isLazy()) loadLazy(); return ab80fcod2; }
    public void setAb80fcod2(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod2, value)) informeAlteracao(136);
        this.ab80fcod2 = value;
    }

    // Ab19 ab19ByAb80fmsg3
    public Ab19 getAb19ByAb80fmsg3() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg3; }
    /**
     * Same rule as the first message link: cast to Ab19, null allowed, change code 137.
     */
    public void setAb19ByAb80fmsg3(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg3, value)) informeAlteracao(137);
        this.ab19ByAb80fmsg3 = (Ab19) value;
    }

    // Integer ab80fcod3
    protected Integer ab80fcod3;
    public Integer getAb80fcod3() { if (isLazy()) loadLazy(); return ab80fcod3; }
    public void setAb80fcod3(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod3, value)) informeAlteracao(138);
        this.ab80fcod3 = value;
    }

    // Ab19 ab19ByAb80fmsg4
    public Ab19 getAb19ByAb80fmsg4() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg4; }
    /**
     * Same rule as the first message link: cast to Ab19, null allowed, change code 139.
     */
    public void setAb19ByAb80fmsg4(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg4, value)) informeAlteracao(139);
        this.ab19ByAb80fmsg4 = (Ab19) value;
    }

    // Integer ab80fcod4
    protected Integer ab80fcod4;
    public Integer getAb80fcod4() { if (isLazy()) loadLazy(); return ab80fcod4; }
    public void setAb80fcod4(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod4, value)) informeAlteracao(140);
        this.ab80fcod4 = value;
    }

    // String ab80fstr0
    protected String ab80fstr0;
    /**
     * The five string slots ab80fstr0..4 report codes 141 to 145 in order.
     */
    public String getAb80fstr0() { if (isLazy()) loadLazy(); return ab80fstr0; }
    public void setAb80fstr0(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr0, value)) informeAlteracao(141);
        this.ab80fstr0 = value;
    }

    // String ab80fstr1
    protected String ab80fstr1;
    public String getAb80fstr1() { if (isLazy()) loadLazy(); return ab80fstr1; }
    public void setAb80fstr1(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr1, value)) informeAlteracao(142);
        this.ab80fstr1 = value;
    }

    // String ab80fstr2
    protected String ab80fstr2;
    public String getAb80fstr2() { if (isLazy()) loadLazy(); return ab80fstr2; }
    public void setAb80fstr2(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr2, value)) informeAlteracao(143);
        this.ab80fstr2 = value;
    }

    // String ab80fstr3
    protected String ab80fstr3;
    public String getAb80fstr3() { if (isLazy()) loadLazy(); return ab80fstr3; }
    public void setAb80fstr3(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr3, value)) informeAlteracao(144);
        this.ab80fstr3 = value;
    }

    // String ab80fstr4
    protected String ab80fstr4;
    public String getAb80fstr4() { if (isLazy()) loadLazy(); return ab80fstr4; }
    public void setAb80fstr4(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr4, value)) informeAlteracao(145);
        this.ab80fstr4 = value;
    }

    // Decimal ab80fvlr0
    protected Decimal ab80fvlr0;
    /**
     * The five Decimal slots ab80fvlr0..4 report codes 146 to 150 in order.
     */
    public Decimal getAb80fvlr0() { if (isLazy()) loadLazy(); return ab80fvlr0; }
    public void setAb80fvlr0(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr0, value)) informeAlteracao(146);
        this.ab80fvlr0 = value;
    }

    // Decimal ab80fvlr1
    protected Decimal ab80fvlr1;
    public Decimal getAb80fvlr1() { if (isLazy()) loadLazy(); return ab80fvlr1; }
    public void setAb80fvlr1(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr1, value)) informeAlteracao(147);
        this.ab80fvlr1 = value;
    }

    // Decimal ab80fvlr2
    protected Decimal ab80fvlr2;
    public Decimal getAb80fvlr2() { if (isLazy()) loadLazy(); return ab80fvlr2; }
    public void setAb80fvlr2(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr2, value)) informeAlteracao(148);
        this.ab80fvlr2 = value;
    }

    // Decimal ab80fvlr3
    protected Decimal ab80fvlr3;
    public Decimal getAb80fvlr3() { if (isLazy()) loadLazy(); return ab80fvlr3; }
    public void setAb80fvlr3(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr3, value)) informeAlteracao(149);
        this.ab80fvlr3 = value;
    }

    // Decimal ab80fvlr4
    protected Decimal ab80fvlr4;
    public Decimal getAb80fvlr4() { if (isLazy()) loadLazy(); return ab80fvlr4; }
    public void setAb80fvlr4(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr4, value)) informeAlteracao(150);
        this.ab80fvlr4 = value;
    }

    // Integer ab80fchk0
    protected Integer ab80fchk0;
    /**
     * The five Integer slots ab80fchk0..4 report codes 151 to 155 in order; the setter puts no
     * range on the value.
     */
    public Integer getAb80fchk0() { if (isLazy()) loadLazy(); return ab80fchk0; }
    public void setAb80fchk0(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk0, value)) informeAlteracao(151);
        this.ab80fchk0 = value;
    }

    // Integer ab80fchk1
    protected Integer ab80fchk1;
    public Integer getAb80fchk1() { if (isLazy()) loadLazy(); return ab80fchk1; }
    public void setAb80fchk1(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk1, value)) informeAlteracao(152);
        this.ab80fchk1 = value;
    }

    // Integer ab80fchk2
    protected Integer ab80fchk2;
    public Integer getAb80fchk2() { if (isLazy()) loadLazy(); return ab80fchk2; }
    public void setAb80fchk2(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk2, value)) informeAlteracao(153);
        this.ab80fchk2 = value;
    }

    // Integer ab80fchk3
    protected Integer ab80fchk3;
    public Integer getAb80fchk3() { if (isLazy()) loadLazy(); return ab80fchk3; }
    public void setAb80fchk3(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk3, value)) informeAlteracao(154);
        this.ab80fchk3 = value;
    }

    // Integer ab80fchk4
    protected Integer ab80fchk4;
    public Integer getAb80fchk4() { if (isLazy()) loadLazy(); return ab80fchk4; }
    public void setAb80fchk4(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk4, value)) informeAlteracao(155);
        this.ab80fchk4 = value;
    }

    // String ab80fccbanco
    protected String ab80fccbanco;
    /**
     * The five bank fields ab80fccbanco, ab80fccag, ab80fccdigag, ab80fcccta and ab80fccdigcta are
     * plain strings reporting codes 156 to 160 in that order.
     */
    public String getAb80fccbanco() { if (isLazy()) loadLazy(); return ab80fccbanco; }
    public void setAb80fccbanco(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccbanco, value)) informeAlteracao(156);
        this.ab80fccbanco = value;
    }

    // String ab80fccag
    protected String ab80fccag;
    public String getAb80fccag() { if (isLazy()) loadLazy(); return ab80fccag; }
    public void setAb80fccag(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccag, value)) informeAlteracao(157);
        this.ab80fccag = value;
    }

    // String ab80fccdigag
    protected String ab80fccdigag;
    public String getAb80fccdigag() { if (isLazy()) loadLazy(); return ab80fccdigag; }
    public void setAb80fccdigag(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccdigag, value)) informeAlteracao(158);
        this.ab80fccdigag = value;
    }

    // String ab80fcccta
    protected String ab80fcccta;
    public String getAb80fcccta() { if (isLazy()) loadLazy(); return ab80fcccta; }
    public void setAb80fcccta(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcccta, value)) informeAlteracao(159);
        this.ab80fcccta = value;
    }

    // String ab80fccdigcta
    protected String ab80fccdigcta;
    public String getAb80fccdigcta() { if (isLazy()) loadLazy(); return ab80fccdigcta; }
    public void setAb80fccdigcta(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccdigcta, value)) informeAlteracao(160);
        this.ab80fccdigcta = value;
    }

    // Integer ab80frural
    protected Integer ab80frural;
    /**
     * Integer with no range check; reports code 161 when changed.
     */
    public Integer getAb80frural() { if (isLazy()) loadLazy(); return ab80frural; }
    public void setAb80frural(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80frural, value)) informeAlteracao(161);
        this.ab80frural = value;
    }

    // Integer ab80fempreita
    protected Integer ab80fempreita;
    /**
     * Integer with no range check; reports code 162 when changed.
     */
    public Integer getAb80fempreita() { if (isLazy()) loadLazy(); return ab80fempreita; }
    public void setAb80fempreita(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fempreita, value)) informeAlteracao(162);
        this.ab80fempreita = value;
    }

    // String ab80fcno
    protected String ab80fcno;
    /**
     * Only a getter is declared for this field in this class.
     */
    public String getAb80fcno() { if (isLazy()) loadLazy(); return ab80fcno; }
}

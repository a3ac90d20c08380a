package sam.vo.cgs.base;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PersistSet;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab831;
import cadastro.Ab832;
import cadastro.Ab833;
import cadastro.Ab834;

/**
 * Persistent base entity with lazily loaded scalar fields and four child sets. Every scalar setter
 * loads the entity first, then reports a change code only when the entity has an id and the value
 * differs, and then assigns the value.
 */
public abstract class Ab83Base extends EntidadeMultitec {
  protected String ab83agencia;
  protected String ab83digagencia;
  protected Ab19 ab19ByAb83tpcontrato;
  protected Decimal ab83pares;
  protected Decimal ab83pafgts;
  protected String ab83str0;
  protected String ab83str1;
  protected String ab83str2;
  protected String ab83str3;
  protected String ab83str4;
  protected java.util.Date ab83data0;
  protected java.util.Date ab83data1;
  protected java.util.Date ab83data2;
  protected java.util.Date ab83data3;
  protected java.util.Date ab83data4;
  protected Decimal ab83vlr0;
  protected Decimal ab83vlr1;
  protected Decimal ab83vlr2;
  protected Decimal ab83vlr3;
  protected Decimal ab83vlr4;
  protected Decimal ab83vlr5;
  protected Decimal ab83vlr6;
  protected Decimal ab83vlr7;
  protected Decimal ab83vlr8;
  protected Decimal ab83vlr9;
  protected Decimal ab83vlr10;
  protected Decimal ab83vlr11;
  protected Decimal ab83vlr12;
  protected Decimal ab83vlr13;
  protected Decimal ab83vlr14;
  protected Aa65 aa65ByAb83emporigem;
  protected String ab83eacnpj;
  protected String ab83eamatric;
  protected java.util.Date ab83eaadmis;
  protected String ab83eecnpj;
  protected String ab83obscad;
  protected String ab83obstrab;
  protected String ab83foto;
  protected java.util.Date ab83esdti;
  protected String ab83du;
  protected Integer ab83nv;
  protected Set<Ab831> ab831s;
  protected Set<Ab832> ab832s;
  protected Set<Ab833> ab833s;
  protected Set<Ab834> ab834s;

  /**
   * Loading before the comparison matters: on a lazy instance the field is still unset, so
   * comparing first would test against a value that is not the stored one.
   */
  public void setAb83agencia(String s) {
    if (isLazy())
      loadLazy();
    // Entities with no id are new, so no change is reported. Each field has its own code; here
    // 198, and the following setters run in order up to 238 for ab83nv.
    if ((getValorId() != null) && (!isEquals(this.ab83agencia, s)))
      informeAlteracao(198);
    this.ab83agencia = s;
  }

  /**
   * Getters load the lazy entity before reading, so a field never returns its unloaded default.
   */
  public String getAb83digagencia() {
    if (isLazy())
      loadLazy();
    return this.ab83digagencia;
  }

  public void setAb83digagencia(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83digagencia, s)))
      informeAlteracao(199);
    this.ab83digagencia = s;
  }

  public Ab19 getAb19ByAb83tpcontrato() {
    if (isLazy())
      loadLazy();
    return this.ab19ByAb83tpcontrato;
  }

  /**
   * The argument is cast to Ab19, so a different Ab19Base subtype throws ClassCastException, but
   * only after any change code has been reported.
   */
  public void setAb19ByAb83tpcontrato(Ab19Base abBase) {
    if (isLazy())
      loadLazy();
    // Code 200. Equality goes through isEquals on the referenced objects, not on their ids.
    if ((getValorId() != null) && (!isEquals(this.ab19ByAb83tpcontrato, abBase)))
      informeAlteracao(200);
    this.ab19ByAb83tpcontrato = ((Ab19)abBase);
  }

  public Decimal getAb83pares() {
    if (isLazy())
      loadLazy();
    return this.ab83pares;
  }

  /**
   * Code 201. Setting the same value, or null over null, reports nothing.
   */
  public void setAb83pares(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83pares, d)))
      informeAlteracao(201);
    this.ab83pares = d;
  }

  public Decimal getAb83pafgts() {
    if (isLazy())
      loadLazy();
    return this.ab83pafgts;
  }

  public void setAb83pafgts(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83pafgts, d)))
      informeAlteracao(202);
    this.ab83pafgts = d;
  }

  public String getAb83str0() {
    if (isLazy())
      loadLazy();
    return this.ab83str0;
  }

  /**
   * Codes 203 to 207 follow the suffix: setAb83strN reports 203 + N.
   */
  public void setAb83str0(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str0, s)))
      informeAlteracao(203);
    this.ab83str0 = s;
  }

  public String getAb83str1() {
    if (isLazy())
      loadLazy();
    return this.ab83str1;
  }

  public void setAb83str1(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str1, s)))
      informeAlteracao(204);
    this.ab83str1 = s;
  }

  public String getAb83str2() {
    if (isLazy())
      loadLazy();
    return this.ab83str2;
  }

  public void setAb83str2(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str2, s)))
      informeAlteracao(205);
    this.ab83str2 = s;
  }

  public String getAb83str3() {
    if (isLazy())
      loadLazy();
    return this.ab83str3;
  }

  public void setAb83str3(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str3, s)))
      informeAlteracao(206);
    this.ab83str3 = s;
  }

  public String getAb83str4() {
    if (isLazy())
      loadLazy();
    return this.ab83str4;
  }

  public void setAb83str4(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str4, s)))
      informeAlteracao(207);
    this.ab83str4 = s;
  }

  public java.util.Date getAb83data0() {
    if (isLazy())
      loadLazy();
    return this.ab83data0;
  }

  /**
   * Dates are held by reference, so changing the passed Date afterwards alters this field without
   * any change report.
   */
  public void setAb83data0(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data0, date)))
      informeAlteracao(208);
    this.ab83data0 = date;
  }

  public java.util.Date getAb83data1() {
    if (isLazy())
      loadLazy();
    return this.ab83data1;
  }

  public void setAb83data1(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data1, date)))
      informeAlteracao(209);
    this.ab83data1 = date;
  }

  public java.util.Date getAb83data2() {
    if (isLazy())
      loadLazy();
    return this.ab83data2;
  }

  public void setAb83data2(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data2, date)))
      informeAlteracao(210);
    this.ab83data2 = date;
  }

  public java.util.Date getAb83data3() {
    if (isLazy())
      loadLazy();
    return this.ab83data3;
  }

  public void setAb83data3(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data3, date)))
      informeAlteracao(211);
    this.ab83data3 = date;
  }

  public java.util.Date getAb83data4() {
    if (isLazy())
      loadLazy();
    return this.ab83data4;
  }

  public void setAb83data4(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data4, date)))
      informeAlteracao(212);
    this.ab83data4 = date;
  }

  public Decimal getAb83vlr0() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr0;
  }

  /**
   * Codes 213 to 227 follow the suffix: setAb83vlrN reports 213 + N, for example vlr9 reports 222.
   */
  public void setAb83vlr0(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr0, d)))
      informeAlteracao(213);
    this.ab83vlr0 = d;
  }

  public Decimal getAb83vlr1() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr1;
  }

  public void setAb83vlr1(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr1, d)))
      informeAlteracao(214);
    this.ab83vlr1 = d;
  }

  public Decimal getAb83vlr2() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr2;
  }

  public void setAb83vlr2(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr2, d)))
      informeAlteracao(215);
    this.ab83vlr2 = d;
  }

  public Decimal getAb83vlr3() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr3;
  }

  public void setAb83vlr3(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr3, d)))
      informeAlteracao(216);
    this.ab83vlr3 = d;
  }

  public Decimal getAb83vlr4() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr4;
  }

  public void setAb83vlr4(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr4, d)))
      informeAlteracao(217);
    this.ab83vlr4 = d;
  }

  public Decimal getAb83vlr5() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr5;
  }

  public void setAb83vlr5(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr5, d)))
      informeAlteracao(218);
    this.ab83vlr5 = d;
  }

  public Decimal getAb83vlr6() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr6;
  }

  public void setAb83vlr6(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr6, d)))
      informeAlteracao(219);
    this.ab83vlr6 = d;
  }

  public Decimal getAb83vlr7() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr7;
  }

  public void setAb83vlr7(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr7, d)))
      informeAlteracao(220);
    this.ab83vlr7 = d;
  }

  public Decimal getAb83vlr8() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr8;
  }

  public void setAb83vlr8(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr8, d)))
      informeAlteracao(221);
    this.ab83vlr8 = d;
  }

  public Decimal getAb83vlr9() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr9;
  }

  public void setAb83vlr9(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr9, d)))
      informeAlteracao(222);
    this.ab83vlr9 = d;
  }

  public Decimal getAb83vlr10() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr10;
  }

  public void setAb83vlr10(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr10, d)))
      informeAlteracao(223);
    this.ab83vlr10 = d;
  }

  public Decimal getAb83vlr11() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr11;
  }

  public void setAb83vlr11(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr11, d)))
      informeAlteracao(224);
    this.ab83vlr11 = d;
  }

  public Decimal getAb83vlr12() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr12;
  }

  public void setAb83vlr12(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr12, d)))
      informeAlteracao(225);
    this.ab83vlr12 = d;
  }

  public Decimal getAb83vlr13() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr13;
  }

  public void setAb83vlr13(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr13, d)))
      informeAlteracao(226);
    this.ab83vlr13 = d;
  }

  public Decimal getAb83vlr14() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr14;
  }

  public void setAb83vlr14(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr14, d)))
      informeAlteracao(227);
    this.ab83vlr14 = d;
  }

  public Aa65 getAa65ByAb83emporigem() {
    if (isLazy())
      loadLazy();
    return this.aa65ByAb83emporigem;
  }

  /**
   * The argument is cast to Aa65, so a different Aa65Base subtype throws ClassCastException after
   * code 228 may already be reported.
   */
  public void setAa65ByAb83emporigem(Aa65Base aaBase) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.aa65ByAb83emporigem, aaBase)))
      informeAlteracao(228);
    this.aa65ByAb83emporigem = ((Aa65)aaBase);
  }

  public String getAb83eacnpj() {
    if (isLazy())
      loadLazy();
    return this.ab83eacnpj;
  }

  public void setAb83eacnpj(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eacnpj, s)))
      informeAlteracao(229);
    this.ab83eacnpj = s;
  }

  public String getAb83eamatric() {
    if (isLazy())
      loadLazy();
    return this.ab83eamatric;
  }

  public void setAb83eamatric(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eamatric, s)))
      informeAlteracao(230);
    this.ab83eamatric = s;
  }

  public java.util.Date getAb83eaadmis() {
    if (isLazy())
      loadLazy();
    return this.ab83eaadmis;
  }

  /**
   * Code 231. The Date is held by reference, as in setAb83data0.
   */
  public void setAb83eaadmis(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eaadmis, date)))
      informeAlteracao(231);
    this.ab83eaadmis = date;
  }

  public String getAb83eecnpj() {
    if (isLazy())
      loadLazy();
    return this.ab83eecnpj;
  }

  public void setAb83eecnpj(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eecnpj, s)))
      informeAlteracao(232);
    this.ab83eecnpj = s;
  }

  public String getAb83obscad() {
    if (isLazy())
      loadLazy();
    return this.ab83obscad;
  }

  public void setAb83obscad(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83obscad, s)))
      informeAlteracao(233);
    this.ab83obscad = s;
  }

  public String getAb83obstrab() {
    if (isLazy())
      loadLazy();
    return this.ab83obstrab;
  }

  public void setAb83obstrab(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83obstrab, s)))
      informeAlteracao(234);
    this.ab83obstrab = s;
  }

  public String getAb83foto() {
    if (isLazy())
      loadLazy();
    return this.ab83foto;
  }

  public void setAb83foto(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83foto, s)))
      informeAlteracao(235);
    this.ab83foto = s;
  }

  public java.util.Date getAb83esdti() {
    if (isLazy())
      loadLazy();
    return this.ab83esdti;
  }

  /**
   * Code 236. The Date is held by reference, as in setAb83data0.
   */
  public void setAb83esdti(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83esdti, date)))
      informeAlteracao(236);
    this.ab83esdti = date;
  }

  public String getAb83du() {
    if (isLazy())
      loadLazy();
    return this.ab83du;
  }

  public void setAb83du(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83du, s)))
      informeAlteracao(237);
    this.ab83du = s;
  }

  public Integer getAb83nv() {
    if (isLazy())
      loadLazy();
    return this.ab83nv;
  }

  /**
   * Code 238 is the last in this class's run that starts at 198.
   */
  public void setAb83nv(Integer inteiro) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83nv, inteiro)))
      informeAlteracao(238);
    this.ab83nv = inteiro;
  }

  /**
   * Returns the live set, not a copy. The first call after the placeholder is resolved may read
   * the database through getSetLazy, keyed by the "ab831trab" link.
   */
  public Set<Ab831> getAb831s() {
    if (isLazy())
      loadLazy();
    // An EmptySet placeholder is replaced by the set loaded from the database on first access
    if ((this.ab831s instanceof EmptySet)) {
      this.ab831s = new EntidadeMultitecDAO().getSetLazy(this, "ab831trab", Ab831.class);
    }
    return this.ab831s;
  }

  /**
   * Stores the given set as is, with no lazy load and no change report. An EmptySet passed here is
   * resolved again on the next get or addTo.
   */
  public void setAb831s(Set<Ab831> set) {
    this.ab831s = set;
  }

  /**
   * A null element is ignored. A null set becomes a fresh PersistSet with no database read, but an
   * EmptySet placeholder is resolved first, so the new element joins the stored rows instead of
   * replacing them.
   */
  public void addToAb831s(Ab831 ab831) {
    if (ab831 == null)
      return;
    if (this.ab831s == null) {
      this.ab831s = new PersistSet<Ab831>(Ab831.class);
    }
    if ((this.ab831s instanceof EmptySet)) {
      // During loadLazy the placeholder becomes an empty PersistSet rather than a database read,
      // which would start a nested load from inside the one already running.
      if (this.inLoadLazy)
        this.ab831s = new PersistSet<Ab831>(Ab831.class);
      else {
        this.ab831s = new EntidadeMultitecDAO().getSetLazy(this, "ab831trab", Ab831.class);
      }
    }
    // The back-reference to this owner is set before the element enters the set, so any element in
    // the set already points at this entity.
    ab831.setAb83(this);
    this.ab831s.add(ab831);
  }

  /**
   * Same lazy resolution as getAb831s, through the "ab832trab" link. The returned set is live.
   */
  public Set<Ab832> getAb832s() {
    if (isLazy())
      loadLazy();
    if ((this.ab832s instanceof EmptySet)) {
      this.ab832s = new EntidadeMultitecDAO().getSetLazy(this, "ab832trab", Ab832.class);
    }
    return this.ab832s;
  }

  public void setAb832s(Set<Ab832> set) {
    this.ab832s = set;
  }

  /**
   * Same rules as addToAb831s: null is ignored, and a placeholder is loaded or, during loadLazy,
   * replaced by an empty PersistSet before the element is linked and added.
   */
  public void addToAb832s(Ab832 ab832) {
    if (ab832 == null)
      return;
    if (this.ab832s == null) {
      this.ab832s = new PersistSet<Ab832>(Ab832.class);
    }
    if ((this.ab832s instanceof EmptySet)) {
      if (this.inLoadLazy)
        this.ab832s = new PersistSet<Ab832>(Ab832.class);
      else {
        this.ab832s = new EntidadeMultitecDAO().getSetLazy(this, "ab832trab", Ab832.class);
      }
    }
    ab832.setAb83(this);
    this.ab832s.add(ab832);
  }

  /**
   * Same lazy resolution as getAb831s, through the "ab833trab" link. The returned set is live.
   */
  public Set<Ab833> getAb833s() {
    if (isLazy())
      loadLazy();
    if ((this.ab833s instanceof EmptySet)) {
      this.ab833s = new EntidadeMultitecDAO().getSetLazy(this, "ab833trab", Ab833.class);
    }
    return this.ab833s;
  }

  public void setAb833s(Set<Ab833> set) {
    this.ab833s = set;
  }

  /**
   * Same rules as addToAb831s, applied to the Ab833 children.
   */
  public void addToAb833s(Ab833 ab833) {
    if (ab833 == null)
      return;
    if (this.ab833s == null) {
      this.ab833s = new PersistSet<Ab833>(Ab833.class);
    }
    if ((this.ab833s instanceof EmptySet)) {
      if (this.inLoadLazy)
        this.ab833s = new PersistSet<Ab833>(Ab833.class);
      else {
        this.ab833s = new EntidadeMultitecDAO().getSetLazy(this, "ab833trab", Ab833.class);
      }
    }
    ab833.setAb83(this);
    this.ab833s.add(ab833);
  }

  /**
   * Same lazy resolution as getAb831s, through the "ab834trab" link. The returned set is live.
   */
  public Set<Ab834> getAb834s() {
    if (isLazy())
      loadLazy();
    if ((this.ab834s instanceof EmptySet)) {
      this.ab834s = new EntidadeMultitecDAO().getSetLazy(this, "ab834trab", Ab834.class);
    }
    return this.ab834s;
  }

  public void setAb834s(Set<Ab834> set) {
    this.ab834s = set;
  }

  /**
   * Same rules as addToAb831s, applied to the Ab834 children.
   */
  public void addToAb834s(Ab834 ab834) {
    if (ab834 == null)
      return;
    if (this.ab834s == null) {
      this.ab834s = new PersistSet<Ab834>(Ab834.class);
    }
    if ((this.ab834s instanceof EmptySet)) {
      if (this.inLoadLazy)
        this.ab834s = new PersistSet<Ab834>(Ab834.class);
      else {
        this.ab834s = new EntidadeMultitecDAO().getSetLazy(this, "ab834trab", Ab834.class);
      }
    }
    ab834.setAb83(this);
    this.ab834s.add(ab834);
  }
}

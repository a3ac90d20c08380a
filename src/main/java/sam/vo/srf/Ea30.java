/*
 * Maps a numeric column index onto one of 130 Decimal slots, ea30vlr0 to ea30vlr129, so callers
 * can read or write a slot by position instead of naming its setter or getter. The accessors come
 * from Ea30Base. The two switches cover the same indices, 0 to 129. The class also supplies query
 * fragments for stepping between records by the id column: a "less than" condition for the
 * previous record, a "greater than" condition for the next, and an order on that same column. The
 * F4 field list, the joins and the general navigation filter are all null.
 */
package sam.vo.srf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea30Base;

/**
 * Declares no fields of its own. It adds only index-based access to the slots and the fixed
 * navigation answers below. Every setEa30vlrN and getEa30vlrN accessor it calls is inherited from
 * Ea30Base.
 */
public class Ea30 extends Ea30Base {

  /**
   * Passes the id and the load-children flag straight to the base constructor; whatever loading
   * follows is decided there.
   */
  public Ea30(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  /**
   * No-argument form, equivalent to new Ea30(null, false): no id, and children are not loaded.
   */
  public Ea30() {
    super(null, false);
  }

  /**
   * Writes value into slot columnIndex by dispatching to the matching setter; for example,
   * setValor(7, v) calls setEa30vlr7(v). An index outside 0..129 reaches the default branch and is
   * ignored: nothing is stored and no exception is raised. A null columnIndex is not guarded here,
   * unlike in getValor, so the switch unboxes it and throws NullPointerException.
   */
  public void setValor(Integer columnIndex, Decimal value) {
    switch (columnIndex) {
      case 0: setEa30vlr0(value); break;
      case 1: setEa30vlr1(value); break;
      case 2: setEa30vlr2(value); break;
      case 3: setEa30vlr3(value); break;
      case 4: setEa30vlr4(value); break;
      case 5: setEa30vlr5(value); break;
      case 6: setEa30vlr6(value); break;
      case 7: setEa30vlr7(value); break;
      case 8: setEa30vlr8(value); break;
      case 9: setEa30vlr9(value); break;
      case 10: setEa30vlr10(value); break;
      case 11: setEa30vlr11(value); break;
      case 12: setEa30vlr12(value); break;
      case 13: setEa30vlr13(value); break;
      case 14: setEa30vlr14(value); break;
      case 15: setEa30vlr15(value); break;
      case 16: setEa30vlr16(value); break;
      case 17: setEa30vlr17(value); break;
      case 18: setEa30vlr18(value); break;
      case 19: setEa30vlr19(value); break;
      case 20: setEa30vlr20(value); break;
      case 21: setEa30vlr21(value); break;
      case 22: setEa30vlr22(value); break;
      case 23: setEa30vlr23(value); break;
      case 24: setEa30vlr24(value); break;
      case 25: setEa30vlr25(value); break;
      case 26: setEa30vlr26(value); break;
      case 27: setEa30vlr27(value); break;
      case 28: setEa30vlr28(value); break;
      case 29: setEa30vlr29(value); break;
      case 30: setEa30vlr30(value); break;
      case 31: setEa30vlr31(value); break;
      case 32: setEa30vlr32(value); break;
      case 33: setEa30vlr33(value); break;
      case 34: setEa30vlr34(value); break;
      case 35: setEa30vlr35(value); break;
      case 36: setEa30vlr36(value); break;
      case 37: setEa30vlr37(value); break;
      case 38: setEa30vlr38(value); break;
      case 39: setEa30vlr39(value); break;
      case 40: setEa30vlr40(value); break;
      case 41: setEa30vlr41(value); break;
      case 42: setEa30vlr42(value); break;
      case 43: setEa30vlr43(value); break;
      case 44: setEa30vlr44(value); break;
      case 45: setEa30vlr45(value); break;
      case 46: setEa30vlr46(value); break;
      case 47: setEa30vlr47(value); break;
      case 48: setEa30vlr48(value); break;
      case 49: setEa30vlr49(value); break;
      case 50: setEa30vlr50(value); break;
      case 51: setEa30vlr51(value); break;
      case 52: setEa30vlr52(value); break;
      case 53: setEa30vlr53(value); break;
      case 54: setEa30vlr54(value); break;
      case 55: setEa30vlr55(value); break;
      case 56: setEa30vlr56(value); break;
      case 57: setEa30vlr57(value); break;
      case 58: setEa30vlr58(value); break;
      case 59: setEa30vlr59(value); break;
      case 60: setEa30vlr60(value); break;
      case 61: setEa30vlr61(value); break;
      case 62: setEa30vlr62(value); break;
      case 63: setEa30vlr63(value); break;
      case 64: setEa30vlr64(value); break;
      case 65: setEa30vlr65(value); break;
      case 66: setEa30vlr66(value); break;
      case 67: setEa30vlr67(value); break;
      case 68: setEa30vlr68(value); break;
      case 69: setEa30vlr69(value); break;
      case 70: setEa30vlr70(value); break;
      case 71: setEa30vlr71(value); break;
      case 72: setEa30vlr72(value); break;
      case 73: setEa30vlr73(value); break;
      case 74: setEa30vlr74(value); break;
      case 75: setEa30vlr75(value); break;
      case 76: setEa30vlr76(value); break;
      case 77: setEa30vlr77(value); break;
      case 78: setEa30vlr78(value); break;
      case 79: setEa30vlr79(value); break;
      case 80: setEa30vlr80(value); break;
      case 81: setEa30vlr81(value); break;
      case 82: setEa30vlr82(value); break;
      case 83: setEa30vlr83(value); break;
      case 84: setEa30vlr84(value); break;
      case 85: setEa30vlr85(value); break;
      case 86: setEa30vlr86(value); break;
      case 87: setEa30vlr87(value); break;
      case 88: setEa30vlr88(value); break;
      case 89: setEa30vlr89(value); break;
      case 90: setEa30vlr90(value); break;
      case 91: setEa30vlr91(value); break;
      case 92: setEa30vlr92(value); break;
      case 93: setEa30vlr93(value); break;
      case 94: setEa30vlr94(value); break;
      case 95: setEa30vlr95(value); break;
      case 96: setEa30vlr96(value); break;
      case 97: setEa30vlr97(value); break;
      case 98: setEa30vlr98(value); break;
      case 99: setEa30vlr99(value); break;
      case 100: setEa30vlr100(value); break;
      case 101: setEa30vlr101(value); break;
      case 102: setEa30vlr102(value); break;
      case 103: setEa30vlr103(value); break;
      case 104: setEa30vlr104(value); break;
      case 105: setEa30vlr105(value); break;
      case 106: setEa30vlr106(value); break;
      case 107: setEa30vlr107(value); break;
      case 108: setEa30vlr108(value); break;
      case 109: setEa30vlr109(value); break;
      case 110: setEa30vlr110(value); break;
      case 111: setEa30vlr111(value); break;
      case 112: setEa30vlr112(value); break;
      case 113: setEa30vlr113(value); break;
      case 114: setEa30vlr114(value); break;
      case 115: setEa30vlr115(value); break;
      case 116: setEa30vlr116(value); break;
      case 117: setEa30vlr117(value); break;
      case 118: setEa30vlr118(value); break;
      case 119: setEa30vlr119(value); break;
      case 120: setEa30vlr120(value); break;
      case 121: setEa30vlr121(value); break;
      case 122: setEa30vlr122(value); break;
      case 123: setEa30vlr123(value); break;
      case 124: setEa30vlr124(value); break;
      case 125: setEa30vlr125(value); break;
      case 126: setEa30vlr126(value); break;
      case 127: setEa30vlr127(value); break;
      case 128: setEa30vlr128(value); break;
      case 129: setEa30vlr129(value); break;
      // Out-of-range index, such as 130 or -1: a no-op that leaves the object unchanged.
      default: break;
    }
  }

  /**
   * Returns the matching getEa30vlrN result as it is, with no substitution for the slot's content.
   * Only a null or out-of-range index gets a fresh Decimal(0) instead. For example, getValor(3)
   * returns getEa30vlr3(), while getValor(130) returns a new zero.
   */
  public Decimal getValor(Integer columnIndex) {
    // Checked before the switch because switching on a null Integer would throw
    // NullPointerException; a null index yields a new zero instead.
    if (columnIndex == null) return new Decimal(0);
    switch (columnIndex) {
      case 0: return getEa30vlr0();
      case 1: return getEa30vlr1();
      case 2: return getEa30vlr2();
      case 3: return getEa30vlr3();
      case 4: return getEa30vlr4();
      case 5: return getEa30vlr5();
      case 6: return getEa30vlr6();
      case 7: return getEa30vlr7();
      case 8: return getEa30vlr8();
      case 9: return getEa30vlr9();
      case 10: return getEa30vlr10();
      case 11: return getEa30vlr11();
      case 12: return getEa30vlr12();
      case 13: return getEa30vlr13();
      case 14: return getEa30vlr14();
      case 15: return getEa30vlr15();
      case 16: return getEa30vlr16();
      case 17: return getEa30vlr17();
      case 18: return getEa30vlr18();
      case 19: return getEa30vlr19();
      case 20: return getEa30vlr20();
      case 21: return getEa30vlr21();
      case 22: return getEa30vlr22();
      case 23: return getEa30vlr23();
      case 24: return getEa30vlr24();
      case 25: return getEa30vlr25();
      case 26: return getEa30vlr26();
      case 27: return getEa30vlr27();
      case 28: return getEa30vlr28();
      case 29: return getEa30vlr29();
      case 30: return getEa30vlr30();
      case 31: return getEa30vlr31();
      case 32: return getEa30vlr32();
      case 33: return getEa30vlr33();
      case 34: return getEa30vlr34();
      case 35: return getEa30vlr35();
      case 36: return getEa30vlr36();
      case 37: return getEa30vlr37();
      case 38: return getEa30vlr38();
      case 39: return getEa30vlr39();
      case 40: return getEa30vlr40();
      case 41: return getEa30vlr41();
      case 42: return getEa30vlr42();
      case 43: return getEa30vlr43();
      case 44: return getEa30vlr44();
      case 45: return getEa30vlr45();
      case 46: return getEa30vlr46();
      case 47: return getEa30vlr47();
      case 48: return getEa30vlr48();
      case 49: return getEa30vlr49();
      case 50: return getEa30vlr50();
      case 51: return getEa30vlr51();
      case 52: return getEa30vlr52();
      case 53: return getEa30vlr53();
      case 54: return getEa30vlr54();
      case 55: return getEa30vlr55();
      case 56: return getEa30vlr56();
      case 57: return getEa30vlr57();
      case 58: return getEa30vlr58();
      case 59: return getEa30vlr59();
      case 60: return getEa30vlr60();
      case 61: return getEa30vlr61();
      case 62: return getEa30vlr62();
      case 63: return getEa30vlr63();
      case 64: return getEa30vlr64();
      case 65: return getEa30vlr65();
      case 66: return getEa30vlr66();
      case 67: return getEa30vlr67();
      case 68: return getEa30vlr68();
      case 69: return getEa30vlr69();
      case 70: return getEa30vlr70();
      case 71: return getEa30vlr71();
      case 72: return getEa30vlr72();
      case 73: return getEa30vlr73();
      case 74: return getEa30vlr74();
      case 75: return getEa30vlr75();
      case 76: return getEa30vlr76();
      case 77: return getEa30vlr77();
      case 78: return getEa30vlr78();
      case 79: return getEa30vlr79();
      case 80: return getEa30vlr80();
      case 81: return getEa30vlr81();
      case 82: return getEa30vlr82();
      case 83: return getEa30vlr83();
      case 84: return getEa30vlr84();
      case 85: return getEa30vlr85();
      case 86: return getEa30vlr86();
      case 87: return getEa30vlr87();
      case 88: return getEa30vlr88();
      case 89: return getEa30vlr89();
      case 90: return getEa30vlr90();
      case 91: return getEa30vlr91();
      case 92: return getEa30vlr92();
      case 93: return getEa30vlr93();
      case 94: return getEa30vlr94();
      case 95: return getEa30vlr95();
      case 96: return getEa30vlr96();
      case 97: return getEa30vlr97();
      case 98: return getEa30vlr98();
      case 99: return getEa30vlr99();
      case 100: return getEa30vlr100();
      case 101: return getEa30vlr101();
      case 102: return getEa30vlr102();
      case 103: return getEa30vlr103();
      case 104: return getEa30vlr104();
      case 105: return getEa30vlr105();
      case 106: return getEa30vlr106();
      case 107: return getEa30vlr107();
      case 108: return getEa30vlr108();
      case 109: return getEa30vlr109();
      case 110: return getEa30vlr110();
      case 111: return getEa30vlr111();
      case 112: return getEa30vlr112();
      case 113: return getEa30vlr113();
      case 114: return getEa30vlr114();
      case 115: return getEa30vlr115();
      case 116: return getEa30vlr116();
      case 117: return getEa30vlr117();
      case 118: return getEa30vlr118();
      case 119: return getEa30vlr119();
      case 120: return getEa30vlr120();
      case 121: return getEa30vlr121();
      case 122: return getEa30vlr122();
      case 123: return getEa30vlr123();
      case 124: return getEa30vlr124();
      case 125: return getEa30vlr125();
      case 126: return getEa30vlr126();
      case 127: return getEa30vlr127();
      case 128: return getEa30vlr128();
      case 129: return getEa30vlr129();
      // Any index outside 0..129 yields a new Decimal(0) on every call, so a zero result does not
      // by itself show whether the index was in range.
      default: return new Decimal(0);
    }
  }

  /**
   * Constant "EA", independent of instance state.
   */
  public String getNomeEmpCentralizadora() {
    return "EA";
  }

  /**
   * Returns null rather than an empty array, so code that iterates the result has to check for
   * null first.
   */
  public String[] getCamposF4() {
    return null;
  }
  
  public String getJoinF4() {
    return null;
  }

  /**
   * No extra join is needed for navigation, because both conditions below use only this entity's
   * own id column.
   */
  public String getJoinNoFetchNavegacao() {
    return null;
  }

  /**
   * Builds the previous-record condition by concatenating the column name from getCampoId() with "
   * < :atrib1", then binding atrib1 to getValorId(). For a current id of 42 on column X, the
   * condition reads "X < :atrib1" with atrib1 = 42, which matches every smaller id. Which of those
   * rows is taken is not decided here.
   */
  public ParametrosWhere getWhereNavegacaoPgUp() {
    return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
  }

  /**
   * Mirror of the previous method with ">": for a current id of 42, it matches every id above 42.
   * Both methods use the same parameter name, atrib1, and the same bound value.
   */
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
  }

  /**
   * No fixed filter is added on top of the PgUp and PgDown conditions.
   */
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  /**
   * Sorts by the same id column the navigation conditions compare, so the comparison and the order
   * agree. A new one-element array is built on each call.
   */
  public String[] getOrderBy() {
    return new String[] {getCampoId()};
  }

}

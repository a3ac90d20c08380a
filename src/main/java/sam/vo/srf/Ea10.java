/*
 * Gives a record of 130 numbered value columns access by column position, and supplies the
 * settings a lookup-and-navigation framework reads from it. setValor and getValor turn a position
 * from 0 to 129 into a call to the matching per-column setter or getter inherited from Ea10Base.
 * Positions outside that range are ignored on write and read back as zero. The remaining overrides
 * return fixed settings: the company code "EA", the getCamposF4 field list, and previous/next
 * filters that step through records by comparing ea10lote. Ordering is by ea10lote too.
 */
package sam.vo.srf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea10Base;

/**
 * Adds position-based access and navigation settings on top of Ea10Base, which holds the
 * per-column fields and the getEa10lote accessor used here.
 */
public class Ea10 extends Ea10Base {

  /**
   * Passes the id and the flag straight to the base constructor; what the flag changes is decided
   * there.
   */
  public Ea10(java.lang.Long pIn, boolean pInvalido) {
    super(pIn, pInvalido);
  }

  /**
   * Delegates with a null id and the flag false, so it behaves exactly like new Ea10(null, false).
   */
  public Ea10() {
    super(null, false);
  }

  /**
   * Routes a value to one of 130 columns by zero-based position, so callers that loop over column
   * numbers can fill a record without naming each setter. The switch unboxes pColuna, so a null
   * index throws NullPointerException before any setter runs.
   */
  public void setValor(Integer pColuna, Decimal pValor) {
    switch (pColuna) {
      // Each label maps position n straight to setEa10vlrN, with no offset. For example,
      // setValor(7, v) calls setEa10vlr7(v). Adding a column needs a matching case here and in
      // getValor.
      case 0:
        setEa10vlr0(pValor);
        break;
      case 1:
        setEa10vlr1(pValor);
        break;
      case 2:
        setEa10vlr2(pValor);
        break;
      case 3:
        setEa10vlr3(pValor);
        break;
      case 4:
        setEa10vlr4(pValor);
        break;
      case 5:
        setEa10vlr5(pValor);
        break;
      case 6:
        setEa10vlr6(pValor);
        break;
      case 7:
        setEa10vlr7(pValor);
        break;
      case 8:
        setEa10vlr8(pValor);
        break;
      case 9:
        setEa10vlr9(pValor);
        break;
      case 10:
        setEa10vlr10(pValor);
        break;
      case 11:
        setEa10vlr11(pValor);
        break;
      case 12:
        setEa10vlr12(pValor);
        break;
      case 13:
        setEa10vlr13(pValor);
        break;
      case 14:
        setEa10vlr14(pValor);
        break;
      case 15:
        setEa10vlr15(pValor);
        break;
      case 16:
        setEa10vlr16(pValor);
        break;
      case 17:
        setEa10vlr17(pValor);
        break;
      case 18:
        setEa10vlr18(pValor);
        break;
      case 19:
        setEa10vlr19(pValor);
        break;
      case 20:
        setEa10vlr20(pValor);
        break;
      case 21:
        setEa10vlr21(pValor);
        break;
      case 22:
        setEa10vlr22(pValor);
        break;
      case 23:
        setEa10vlr23(pValor);
        break;
      case 24:
        setEa10vlr24(pValor);
        break;
      case 25:
        setEa10vlr25(pValor);
        break;
      case 26:
        setEa10vlr26(pValor);
        break;
      case 27:
        setEa10vlr27(pValor);
        break;
      case 28:
        setEa10vlr28(pValor);
        break;
      case 29:
        setEa10vlr29(pValor);
        break;
      case 30:
        setEa10vlr30(pValor);
        break;
      case 31:
        setEa10vlr31(pValor);
        break;
      case 32:
        setEa10vlr32(pValor);
        break;
      case 33:
        setEa10vlr33(pValor);
        break;
      case 34:
        setEa10vlr34(pValor);
        break;
      case 35:
        setEa10vlr35(pValor);
        break;
      case 36:
        setEa10vlr36(pValor);
        break;
      case 37:
        setEa10vlr37(pValor);
        break;
      case 38:
        setEa10vlr38(pValor);
        break;
      case 39:
        setEa10vlr39(pValor);
        break;
      case 40:
        setEa10vlr40(pValor);
        break;
      case 41:
        setEa10vlr41(pValor);
        break;
      case 42:
        setEa10vlr42(pValor);
        break;
      case 43:
        setEa10vlr43(pValor);
        break;
      case 44:
        setEa10vlr44(pValor);
        break;
      case 45:
        setEa10vlr45(pValor);
        break;
      case 46:
        setEa10vlr46(pValor);
        break;
      case 47:
        setEa10vlr47(pValor);
        break;
      case 48:
        setEa10vlr48(pValor);
        break;
      case 49:
        setEa10vlr49(pValor);
        break;
      case 50:
        setEa10vlr50(pValor);
        break;
      case 51:
        setEa10vlr51(pValor);
        break;
      case 52:
        setEa10vlr52(pValor);
        break;
      case 53:
        setEa10vlr53(pValor);
        break;
      case 54:
        setEa10vlr54(pValor);
        break;
      case 55:
        setEa10vlr55(pValor);
        break;
      case 56:
        setEa10vlr56(pValor);
        break;
      case 57:
        setEa10vlr57(pValor);
        break;
      case 58:
        setEa10vlr58(pValor);
        break;
      case 59:
        setEa10vlr59(pValor);
        break;
      case 60:
        setEa10vlr60(pValor);
        break;
      case 61:
        setEa10vlr61(pValor);
        break;
      case 62:
        setEa10vlr62(pValor);
        break;
      case 63:
        setEa10vlr63(pValor);
        break;
      case 64:
        setEa10vlr64(pValor);
        break;
      case 65:
        setEa10vlr65(pValor);
        break;
      case 66:
        setEa10vlr66(pValor);
        break;
      case 67:
        setEa10vlr67(pValor);
        break;
      case 68:
        setEa10vlr68(pValor);
        break;
      case 69:
        setEa10vlr69(pValor);
        break;
      case 70:
        setEa10vlr70(pValor);
        break;
      case 71:
        setEa10vlr71(pValor);
        break;
      case 72:
        setEa10vlr72(pValor);
        break;
      case 73:
        setEa10vlr73(pValor);
        break;
      case 74:
        setEa10vlr74(pValor);
        break;
      case 75:
        setEa10vlr75(pValor);
        break;
      case 76:
        setEa10vlr76(pValor);
        break;
      case 77:
        setEa10vlr77(pValor);
        break;
      case 78:
        setEa10vlr78(pValor);
        break;
      case 79:
        setEa10vlr79(pValor);
        break;
      case 80:
        setEa10vlr80(pValor);
        break;
      case 81:
        setEa10vlr81(pValor);
        break;
      case 82:
        setEa10vlr82(pValor);
        break;
      case 83:
        setEa10vlr83(pValor);
        break;
      case 84:
        setEa10vlr84(pValor);
        break;
      case 85:
        setEa10vlr85(pValor);
        break;
      case 86:
        setEa10vlr86(pValor);
        break;
      case 87:
        setEa10vlr87(pValor);
        break;
      case 88:
        setEa10vlr88(pValor);
        break;
      case 89:
        setEa10vlr89(pValor);
        break;
      case 90:
        setEa10vlr90(pValor);
        break;
      case 91:
        setEa10vlr91(pValor);
        break;
      case 92:
        setEa10vlr92(pValor);
        break;
      case 93:
        setEa10vlr93(pValor);
        break;
      case 94:
        setEa10vlr94(pValor);
        break;
      case 95:
        setEa10vlr95(pValor);
        break;
      case 96:
        setEa10vlr96(pValor);
        break;
      case 97:
        setEa10vlr97(pValor);
        break;
      case 98:
        setEa10vlr98(pValor);
        break;
      case 99:
        setEa10vlr99(pValor);
        break;
      // Positions from 100 upward follow the same one-to-one pattern as the lower ones.
      case 100:
        setEa10vlr100(pValor);
        break;
      case 101:
        setEa10vlr101(pValor);
        break;
      case 102:
        setEa10vlr102(pValor);
        break;
      case 103:
        setEa10vlr103(pValor);
        break;
      case 104:
        setEa10vlr104(pValor);
        break;
      case 105:
        setEa10vlr105(pValor);
        break;
      case 106:
        setEa10vlr106(pValor);
        break;
      case 107:
        setEa10vlr107(pValor);
        break;
      case 108:
        setEa10vlr108(pValor);
        break;
      case 109:
        setEa10vlr109(pValor);
        break;
      case 110:
        setEa10vlr110(pValor);
        break;
      case 111:
        setEa10vlr111(pValor);
        break;
      case 112:
        setEa10vlr112(pValor);
        break;
      case 113:
        setEa10vlr113(pValor);
        break;
      case 114:
        setEa10vlr114(pValor);
        break;
      case 115:
        setEa10vlr115(pValor);
        break;
      case 116:
        setEa10vlr116(pValor);
        break;
      case 117:
        setEa10vlr117(pValor);
        break;
      case 118:
        setEa10vlr118(pValor);
        break;
      case 119:
        setEa10vlr119(pValor);
        break;
      case 120:
        setEa10vlr120(pValor);
        break;
      case 121:
        setEa10vlr121(pValor);
        break;
      case 122:
        setEa10vlr122(pValor);
        break;
      case 123:
        setEa10vlr123(pValor);
        break;
      case 124:
        setEa10vlr124(pValor);
        break;
      case 125:
        setEa10vlr125(pValor);
        break;
      case 126:
        setEa10vlr126(pValor);
        break;
      case 127:
        setEa10vlr127(pValor);
        break;
      case 128:
        setEa10vlr128(pValor);
        break;
      // Position 129 is the highest handled. Together with case 0, exactly 130 positions are
      // accepted.
      case 129:
        setEa10vlr129(pValor);
        break;
      // Any other position, including negatives and 130 or above, lands here. The record is left
      // unchanged and no error is raised, so a wrong index fails silently.
      default:
        break;
    }
  }

  /**
   * Reads a column by position using the same 0-to-129 mapping as setValor, so setValor(n, v)
   * followed by getValor(n) returns whatever getEa10vlrN then yields. A null index throws
   * NullPointerException on unboxing, as in setValor.
   */
  public Decimal getValor(Integer pColuna) {
    switch (pColuna) {
      // Each case returns the base getter's result as is, with no substitution for missing values.
      // Only out-of-range positions get a default.
      case 0:
        return getEa10vlr0();
      case 1:
        return getEa10vlr1();
      case 2:
        return getEa10vlr2();
      case 3:
        return getEa10vlr3();
      case 4:
        return getEa10vlr4();
      case 5:
        return getEa10vlr5();
      case 6:
        return getEa10vlr6();
      case 7:
        return getEa10vlr7();
      case 8:
        return getEa10vlr8();
      case 9:
        return getEa10vlr9();
      case 10:
        return getEa10vlr10();
      case 11:
        return getEa10vlr11();
      case 12:
        return getEa10vlr12();
      case 13:
        return getEa10vlr13();
      case 14:
        return getEa10vlr14();
      case 15:
        return getEa10vlr15();
      case 16:
        return getEa10vlr16();
      case 17:
        return getEa10vlr17();
      case 18:
        return getEa10vlr18();
      case 19:
        return getEa10vlr19();
      case 20:
        return getEa10vlr20();
      case 21:
        return getEa10vlr21();
      case 22:
        return getEa10vlr22();
      case 23:
        return getEa10vlr23();
      case 24:
        return getEa10vlr24();
      case 25:
        return getEa10vlr25();
      case 26:
        return getEa10vlr26();
      case 27:
        return getEa10vlr27();
      case 28:
        return getEa10vlr28();
      case 29:
        return getEa10vlr29();
      case 30:
        return getEa10vlr30();
      case 31:
        return getEa10vlr31();
      case 32:
        return getEa10vlr32();
      case 33:
        return getEa10vlr33();
      case 34:
        return getEa10vlr34();
      case 35:
        return getEa10vlr35();
      case 36:
        return getEa10vlr36();
      case 37:
        return getEa10vlr37();
      case 38:
        return getEa10vlr38();
      case 39:
        return getEa10vlr39();
      case 40:
        return getEa10vlr40();
      case 41:
        return getEa10vlr41();
      case 42:
        return getEa10vlr42();
      case 43:
        return getEa10vlr43();
      case 44:
        return getEa10vlr44();
      case 45:
        return getEa10vlr45();
      case 46:
        return getEa10vlr46();
      case 47:
        return getEa10vlr47();
      case 48:
        return getEa10vlr48();
      case 49:
        return getEa10vlr49();
      case 50:
        return getEa10vlr50();
      case 51:
        return getEa10vlr51();
      case 52:
        return getEa10vlr52();
      case 53:
        return getEa10vlr53();
      case 54:
        return getEa10vlr54();
      case 55:
        return getEa10vlr55();
      case 56:
        return getEa10vlr56();
      case 57:
        return getEa10vlr57();
      case 58:
        return getEa10vlr58();
      case 59:
        return getEa10vlr59();
      case 60:
        return getEa10vlr60();
      case 61:
        return getEa10vlr61();
      case 62:
        return getEa10vlr62();
      case 63:
        return getEa10vlr63();
      case 64:
        return getEa10vlr64();
      case 65:
        return getEa10vlr65();
      case 66:
        return getEa10vlr66();
      case 67:
        return getEa10vlr67();
      case 68:
        return getEa10vlr68();
      case 69:
        return getEa10vlr69();
      case 70:
        return getEa10vlr70();
      case 71:
        return getEa10vlr71();
      case 72:
        return getEa10vlr72();
      case 73:
        return getEa10vlr73();
      case 74:
        return getEa10vlr74();
      case 75:
        return getEa10vlr75();
      case 76:
        return getEa10vlr76();
      case 77:
        return getEa10vlr77();
      case 78:
        return getEa10vlr78();
      case 79:
        return getEa10vlr79();
      case 80:
        return getEa10vlr80();
      case 81:
        return getEa10vlr81();
      case 82:
        return getEa10vlr82();
      case 83:
        return getEa10vlr83();
      case 84:
        return getEa10vlr84();
      case 85:
        return getEa10vlr85();
      case 86:
        return getEa10vlr86();
      case 87:
        return getEa10vlr87();
      case 88:
        return getEa10vlr88();
      case 89:
        return getEa10vlr89();
      case 90:
        return getEa10vlr90();
      case 91:
        return getEa10vlr91();
      case 92:
        return getEa10vlr92();
      case 93:
        return getEa10vlr93();
      case 94:
        return getEa10vlr94();
      case 95:
        return getEa10vlr95();
      case 96:
        return getEa10vlr96();
      case 97:
        return getEa10vlr97();
      case 98:
        return getEa10vlr98();
      case 99:
        return getEa10vlr99();
      case 100:
        return getEa10vlr100();
      case 101:
        return getEa10vlr101();
      case 102:
        return getEa10vlr102();
      case 103:
        return getEa10vlr103();
      case 104:
        return getEa10vlr104();
      case 105:
        return getEa10vlr105();
      case 106:
        return getEa10vlr106();
      case 107:
        return getEa10vlr107();
      case 108:
        return getEa10vlr108();
      case 109:
        return getEa10vlr109();
      case 110:
        return getEa10vlr110();
      case 111:
        return getEa10vlr111();
      case 112:
        return getEa10vlr112();
      case 113:
        return getEa10vlr113();
      case 114:
        return getEa10vlr114();
      case 115:
        return getEa10vlr115();
      case 116:
        return getEa10vlr116();
      case 117:
        return getEa10vlr117();
      case 118:
        return getEa10vlr118();
      case 119:
        return getEa10vlr119();
      case 120:
        return getEa10vlr120();
      case 121:
        return getEa10vlr121();
      case 122:
        return getEa10vlr122();
      case 123:
        return getEa10vlr123();
      case 124:
        return getEa10vlr124();
      case 125:
        return getEa10vlr125();
      case 126:
        return getEa10vlr126();
      case 127:
        return getEa10vlr127();
      case 128:
        return getEa10vlr128();
      case 129:
        return getEa10vlr129();
      // Out-of-range positions never fail and yield a new Decimal(0), built afresh on each call.
      // Because setValor ignores the same positions, a value written at position 130 reads back as
      // zero rather than as what was passed in.
      default:
        return new Decimal(0);
    }
  }

  /**
   * Returns the fixed code "EA", the same value every class in this package returns.
   */
  @Override
  public String getNomeEmpCentralizadora() {
    return "EA";
  }

  /**
   * Each entry packs three semicolon-separated parts: a column name, a display label and a
   * one-letter code. The columns listed are ea10data, ea10lote and ea10motorista. A new array is
   * built on every call, so a caller that edits it cannot affect later calls.
   */
  @Override
  public String[] getCamposF4() {
    return new String[] { "ea10data;Data;C", "ea10lote;Nome Lote;C", "ea10motorista;Motorista;N" };
  }

  /**
   * Supplies no join text to go with the getCamposF4 columns, which all belong to this entity.
   */
  @Override
  public String getJoinF4() {
    return null;
  }

  /**
   * Supplies no join for navigation, because both navigation filters compare only ea10lote, a
   * column of this entity.
   */
  @Override
  public String getJoinNoFetchNavegacao() {
    return null;
  }

  /**
   * Filter for stepping back: it matches rows whose ea10lote is strictly less than the current
   * record's, with the current value bound as the named parameter atrib1. The strict comparison
   * excludes the current record itself.
   */
  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    return ParametrosWhere.createWhere("ea10lote < :atrib1", "atrib1", getEa10lote());
  }

  /**
   * Mirror of the step-back filter using greater-than. A row whose ea10lote equals the current one
   * matches neither filter.
   */
  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ea10lote > :atrib1", "atrib1", getEa10lote());
  }

  /**
   * Supplies no general navigation filter, so only the step-back and step-forward filters narrow
   * the rows.
   */
  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  /**
   * Sorts on ea10lote alone, the same column the navigation filters compare, so the sort order and
   * the step filters agree on what comes before and after.
   */
  @Override
  public String[] getOrderBy() {
    return new String[] { "ea10lote" };
  }
}

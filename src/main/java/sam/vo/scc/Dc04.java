/*
 * Dc04 is a value object that extends Dc04Base and lets callers reach 130 numbered decimal
 * columns, indexes 0 to 129, through an integer index instead of the named accessors. setValor and
 * getValor translate the index into a call to the matching setDc04vlrN or getDc04vlrN accessor,
 * which is not declared here and so comes from the base hierarchy. The remaining overrides answer
 * hooks from the base: a fixed centralising-company name, null for the F4 field list, the F4 join,
 * the no-fetch navigation join and the general navigation filter, and id-based filters for moving
 * to the previous or next record. Those two navigation filters and the ordering all use
 * getCampoId() and getValorId(), so they follow whatever id column and value the base reports at
 * call time.
 */
package sam.vo.scc;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc04Base;

public class Dc04 extends Dc04Base {
	/**
	 * Passes the company key and load flag unchanged to the base constructor, so any loading the
	 * flag triggers happens there before this class adds anything.
	 */
	public Dc04(Long pKyCompany, boolean pLoad) {
		super(pKyCompany, pLoad);
	}
	
	/**
	 * Delegates to the two-argument constructor with a null company key and load set to false.
	 */
	public Dc04() {
		this(null, false);
	}
	
	/**
	 * Returns whatever the base clone produces, adding no copying of its own, and keeps the
	 * checked CloneNotSupportedException in the signature so callers must handle it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * Writes valor into the column whose number equals col, passing the value through unchanged,
	 * so setValor(5, v) ends up in setDc04vlr5(v). An index outside 0 to 129 matches no case, and
	 * with no default branch the call returns without changing anything or reporting it. A null
	 * col fails when the switch unboxes it and throws NullPointerException.
	 */
	public void setValor(Integer col, Decimal valor) {
		// Each case must name the accessor with the same number, because nothing checks that index
		// N reaches column N and a mismatched pair would silently store into the wrong column.
		switch(col) {
		case 0:     setDc04vlr0(valor);     break;
		case 1:     setDc04vlr1(valor);     break;
		case 2:     setDc04vlr2(valor);     break;
		case 3:     setDc04vlr3(valor);     break;
		case 4:     setDc04vlr4(valor);     break;
		case 5:     setDc04vlr5(valor);     break;
		case 6:     setDc04vlr6(valor);     break;
		case 7:     setDc04vlr7(valor);     break;
		case 8:     setDc04vlr8(valor);     break;
		case 9:     setDc04vlr9(valor);     break;
		case 10:    setDc04vlr10(valor);    break;
		case 11:    setDc04vlr11(valor);    break;
		case 12:    setDc04vlr12(valor);    break;
		case 13:    setDc04vlr13(valor);    break;
		case 14:    setDc04vlr14(valor);    break;
		case 15:    setDc04vlr15(valor);    break;
		case 16:    setDc04vlr16(valor);    break;
		case 17:    setDc04vlr17(valor);    break;
		case 18:    setDc04vlr18(valor);    break;
		case 19:    setDc04vlr19(valor);    break;
		case 20:    setDc04vlr20(valor);    break;
		case 21:    setDc04vlr21(valor);    break;
		case 22:    setDc04vlr22(valor);    break;
		case 23:    setDc04vlr23(valor);    break;
		case 24:    setDc04vlr24(valor);    break;
		case 25:    setDc04vlr25(valor);    break;
		case 26:    setDc04vlr26(valor);    break;
		case 27:    setDc04vlr27(valor);    break;
		case 28:    setDc04vlr28(valor);    break;
		case 29:    setDc04vlr29(valor);    break;
		case 30:    setDc04vlr30(valor);    break;
		case 31:    setDc04vlr31(valor);    break;
		case 32:    setDc04vlr32(valor);    break;
		case 33:    setDc04vlr33(valor);    break;
		case 34:    setDc04vlr34(valor);    break;
		case 35:    setDc04vlr35(valor);    break;
		case 36:    setDc04vlr36(valor);    break;
		case 37:    setDc04vlr37(valor);    break;
		case 38:    setDc04vlr38(valor);    break;
		case 39:    setDc04vlr39(valor);    break;
		case 40:    setDc04vlr40(valor);    break;
		case 41:    setDc04vlr41(valor);    break;
		case 42:    setDc04vlr42(valor);    break;
		case 43:    setDc04vlr43(valor);    break;
		case 44:    setDc04vlr44(valor);    break;
		case 45:    setDc04vlr45(valor);    break;
		case 46:    setDc04vlr46(valor);    break;
		case 47:    setDc04vlr47(valor);    break;
		case 48:    setDc04vlr48(valor);    break;
		case 49:    setDc04vlr49(valor);    break;
		case 50:    setDc04vlr50(valor);    break;
		case 51:    setDc04vlr51(valor);    break;
		case 52:    setDc04vlr52(valor);    break;
		case 53:    setDc04vlr53(valor);    break;
		case 54:    setDc04vlr54(valor);    break;
		case 55:    setDc04vlr55(valor);    break;
		case 56:    setDc04vlr56(valor);    break;
		case 57:    setDc04vlr57(valor);    break;
		case 58:    setDc04vlr58(valor);    break;
		case 59:    setDc04vlr59(valor);    break;
		case 60:    setDc04vlr60(valor);    break;
		case 61:    setDc04vlr61(valor);    break;
		case 62:    setDc04vlr62(valor);    break;
		case 63:    setDc04vlr63(valor);    break;
		case 64:    setDc04vlr64(valor);    break;
		case 65:    setDc04vlr65(valor);    break;
		case 66:    setDc04vlr66(valor);    break;
		case 67:    setDc04vlr67(valor);    break;
		case 68:    setDc04vlr68(valor);    break;
		case 69:    setDc04vlr69(valor);    break;
		case 70:    setDc04vlr70(valor);    break;
		case 71:    setDc04vlr71(valor);    break;
		case 72:    setDc04vlr72(valor);    break;
		case 73:    setDc04vlr73(valor);    break;
		case 74:    setDc04vlr74(valor);    break;
		case 75:    setDc04vlr75(valor);    break;
		case 76:    setDc04vlr76(valor);    break;
		case 77:    setDc04vlr77(valor);    break;
		case 78:    setDc04vlr78(valor);    break;
		case 79:    setDc04vlr79(valor);    break;
		case 80:    setDc04vlr80(valor);    break;
		case 81:    setDc04vlr81(valor);    break;
		case 82:    setDc04vlr82(valor);    break;
		case 83:    setDc04vlr83(valor);    break;
		case 84:    setDc04vlr84(valor);    break;
		case 85:    setDc04vlr85(valor);    break;
		case 86:    setDc04vlr86(valor);    break;
		case 87:    setDc04vlr87(valor);    break;
		case 88:    setDc04vlr88(valor);    break;
		case 89:    setDc04vlr89(valor);    break;
		case 90:    setDc04vlr90(valor);    break;
		case 91:    setDc04vlr91(valor);    break;
		case 92:    setDc04vlr92(valor);    break;
		case 93:    setDc04vlr93(valor);    break;
		case 94:    setDc04vlr94(valor);    break;
		case 95:    setDc04vlr95(valor);    break;
		case 96:    setDc04vlr96(valor);    break;
		case 97:    setDc04vlr97(valor);    break;
		case 98:    setDc04vlr98(valor);    break;
		case 99:    setDc04vlr99(valor);    break;
		case 100:   setDc04vlr100(valor);   break;
		case 101:   setDc04vlr101(valor);   break;
		case 102:   setDc04vlr102(valor);   break;
		case 103:   setDc04vlr103(valor);   break;
		case 104:   setDc04vlr104(valor);   break;
		case 105:   setDc04vlr105(valor);   break;
		case 106:   setDc04vlr106(valor);   break;
		case 107:   setDc04vlr107(valor);   break;
		case 108:   setDc04vlr108(valor);   break;
		case 109:   setDc04vlr109(valor);   break;
		case 110:   setDc04vlr110(valor);   break;
		case 111:   setDc04vlr111(valor);   break;
		case 112:   setDc04vlr112(valor);   break;
		case 113:   setDc04vlr113(valor);   break;
		case 114:   setDc04vlr114(valor);   break;
		case 115:   setDc04vlr115(valor);   break;
		case 116:   setDc04vlr116(valor);   break;
		case 117:   setDc04vlr117(valor);   break;
		case 118:   setDc04vlr118(valor);   break;
		case 119:   setDc04vlr119(valor);   break;
		case 120:   setDc04vlr120(valor);   break;
		case 121:   setDc04vlr121(valor);   break;
		case 122:   setDc04vlr122(valor);   break;
		case 123:   setDc04vlr123(valor);   break;
		case 124:   setDc04vlr124(valor);   break;
		case 125:   setDc04vlr125(valor);   break;
		case 126:   setDc04vlr126(valor);   break;
		case 127:   setDc04vlr127(valor);   break;
		case 128:   setDc04vlr128(valor);   break;
		// Index 129 is the highest handled, so adding a column means adding a case both here and
		// in getValor to keep the two mappings symmetric.
		case 129:   setDc04vlr129(valor);   break;
		}
	}
	
	/**
	 * Reads the column numbered col using the same 0 to 129 mapping as setValor, so getValor(7)
	 * returns getDc04vlr7(). A null col throws NullPointerException on unboxing, as in setValor.
	 */
	public Decimal getValor(Integer col) {
		switch(col) {
		case 0:     return getDc04vlr0();
		case 1:     return getDc04vlr1();
		case 2:     return getDc04vlr2();
		case 3:     return getDc04vlr3();
		case 4:     return getDc04vlr4();
		case 5:     return getDc04vlr5();
		case 6:     return getDc04vlr6();
		case 7:     return getDc04vlr7();
		case 8:     return getDc04vlr8();
		case 9:     return getDc04vlr9();
		case 10:    return getDc04vlr10();
		case 11:    return getDc04vlr11();
		case 12:    return getDc04vlr12();
		case 13:    return getDc04vlr13();
		case 14:    return getDc04vlr14();
		case 15:    return getDc04vlr15();
		case 16:    return getDc04vlr16();
		case 17:    return getDc04vlr17();
		case 18:    return getDc04vlr18();
		case 19:    return getDc04vlr19();
		case 20:    return getDc04vlr20();
		case 21:    return getDc04vlr21();
		case 22:    return getDc04vlr22();
		case 23:    return getDc04vlr23();
		case 24:    return getDc04vlr24();
		case 25:    return getDc04vlr25();
		case 26:    return getDc04vlr26();
		case 27:    return getDc04vlr27();
		case 28:    return getDc04vlr28();
		case 29:    return getDc04vlr29();
		case 30:    return getDc04vlr30();
		case 31:    return getDc04vlr31();
		case 32:    return getDc04vlr32();
		case 33:    return getDc04vlr33();
		case 34:    return getDc04vlr34();
		case 35:    return getDc04vlr35();
		case 36:    return getDc04vlr36();
		case 37:    return getDc04vlr37();
		case 38:    return getDc04vlr38();
		case 39:    return getDc04vlr39();
		case 40:    return getDc04vlr40();
		case 41:    return getDc04vlr41();
		case 42:    return getDc04vlr42();
		case 43:    return getDc04vlr43();
		case 44:    return getDc04vlr44();
		case 45:    return getDc04vlr45();
		case 46:    return getDc04vlr46();
		case 47:    return getDc04vlr47();
		case 48:    return getDc04vlr48();
		case 49:    return getDc04vlr49();
		case 50:    return getDc04vlr50();
		case 51:    return getDc04vlr51();
		case 52:    return getDc04vlr52();
		case 53:    return getDc04vlr53();
		case 54:    return getDc04vlr54();
		case 55:    return getDc04vlr55();
		case 56:    return getDc04vlr56();
		case 57:    return getDc04vlr57();
		case 58:    return getDc04vlr58();
		case 59:    return getDc04vlr59();
		case 60:    return getDc04vlr60();
		case 61:    return getDc04vlr61();
		case 62:    return getDc04vlr62();
		case 63:    return getDc04vlr63();
		case 64:    return getDc04vlr64();
		case 65:    return getDc04vlr65();
		case 66:    return getDc04vlr66();
		case 67:    return getDc04vlr67();
		case 68:    return getDc04vlr68();
		case 69:    return getDc04vlr69();
		case 70:    return getDc04vlr70();
		case 71:    return getDc04vlr71();
		case 72:    return getDc04vlr72();
		case 73:    return getDc04vlr73();
		case 74:    return getDc04vlr74();
		case 75:    return getDc04vlr75();
		case 76:    return getDc04vlr76();
		case 77:    return getDc04vlr77();
		case 78:    return getDc04vlr78();
		case 79:    return getDc04vlr79();
		case 80:    return getDc04vlr80();
		case 81:    return getDc04vlr81();
		case 82:    return getDc04vlr82();
		case 83:    return getDc04vlr83();
		case 84:    return getDc04vlr84();
		case 85:    return getDc04vlr85();
		case 86:    return getDc04vlr86();
		case 87:    return getDc04vlr87();
		case 88:    return getDc04vlr88();
		case 89:    return getDc04vlr89();
		case 90:    return getDc04vlr90();
		case 91:    return getDc04vlr91();
		case 92:    return getDc04vlr92();
		case 93:    return getDc04vlr93();
		case 94:    return getDc04vlr94();
		case 95:    return getDc04vlr95();
		case 96:    return getDc04vlr96();
		case 97:    return getDc04vlr97();
		case 98:    return getDc04vlr98();
		case 99:    return getDc04vlr99();
		case 100:   return getDc04vlr100();
		case 101:   return getDc04vlr101();
		case 102:   return getDc04vlr102();
		case 103:   return getDc04vlr103();
		case 104:   return getDc04vlr104();
		case 105:   return getDc04vlr105();
		case 106:   return getDc04vlr106();
		case 107:   return getDc04vlr107();
		case 108:   return getDc04vlr108();
		case 109:   return getDc04vlr109();
		case 110:   return getDc04vlr110();
		case 111:   return getDc04vlr111();
		case 112:   return getDc04vlr112();
		case 113:   return getDc04vlr113();
		case 114:   return getDc04vlr114();
		case 115:   return getDc04vlr115();
		case 116:   return getDc04vlr116();
		case 117:   return getDc04vlr117();
		case 118:   return getDc04vlr118();
		case 119:   return getDc04vlr119();
		case 120:   return getDc04vlr120();
		case 121:   return getDc04vlr121();
		case 122:   return getDc04vlr122();
		case 123:   return getDc04vlr123();
		case 124:   return getDc04vlr124();
		case 125:   return getDc04vlr125();
		case 126:   return getDc04vlr126();
		case 127:   return getDc04vlr127();
		case 128:   return getDc04vlr128();
		case 129:   return getDc04vlr129();
		// Any index outside 0 to 129, such as -1 or 130, returns a newly built Decimal(0) instead
		// of failing. A caller therefore cannot tell a missing column from one that holds zero,
		// and each such call creates a separate object.
		default:    return new Decimal(0);
		}
	}
	
	
	/**
	 * Always returns the constant "DC", whatever the company key or loaded state of this instance.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		return "DC";
	}
	
	/**
	 * No F4 field list is supplied for this entity, and null is returned as is.
	 */
	@Override
	public String[] getCamposF4() {
		return null;
	}
	
	/**
	 * No join clause is supplied for the F4 lookup.
	 */
	@Override
	public String getJoinF4() {
		return null;
	}
	
	/**
	 * No extra join is supplied for navigation without fetching.
	 */
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
	
	/**
	 * Builds the filter for moving back: the id column name from getCampoId() followed by " <
	 * :atrib1", with atrib1 bound to the current getValorId(). If the id value is 10, only rows
	 * whose id is below 10 qualify. The value is bound as a parameter rather than concatenated
	 * into the text.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}
	
	/**
	 * Mirror of the page-up filter using ">", so with a current id of 10 only rows whose id is
	 * above 10 qualify. Both filters read the id at call time, so they must be built after the
	 * current record is set.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}
	
	/**
	 * No general navigation filter is applied, so only the page-up and page-down conditions
	 * restrict navigation.
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	/**
	 * Orders by the id column alone, the same column the navigation filters compare against. No
	 * direction is appended to the column name, so the sort direction is whatever default the
	 * consumer of this array applies.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[] { getCampoId() };
	}
}

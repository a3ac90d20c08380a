/*
 * Gives index-based access to the 130 Decimal columns of Dc02Base by mapping a position from 0 to
 * 129 onto the matching setDc02vlrN or getDc02vlrN accessor, so callers can loop over the columns
 * by number. Writes to positions outside that range are dropped, while reads outside it yield a
 * new zero Decimal. Row navigation works as in Dc01 and Dc03: the page-up and page-down conditions
 * compare the id column with the current id bound as atrib1, ordering uses the id column only, and
 * the remaining lookup hooks return null.
 */
package sam.vo.scc;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc02Base;

public class Dc02 extends Dc02Base {

	/**
	 * Passes the id and insert flag unchanged to Dc02Base; nothing in this class sets the value
	 * columns at construction.
	 */
	public Dc02(Long valorId, boolean insert) {
		super(valorId, insert);
	}

	/**
	 * Starts with no id and the insert flag false, the same as calling the other constructor with
	 * (null, false).
	 */
	public Dc02() {
		super(null, false);
	}

	/**
	 * Stores n in the column whose suffix equals pos, so setValor(7, x) calls setDc02vlr7(x). Only
	 * positions 0 through 129 have a case; any other position matches nothing and the call returns
	 * without storing, leaving every column as it was. n is passed through as given, so a null
	 * Decimal reaches the setter unchanged.
	 */
	public void setValor(Integer pos, Decimal n) {
		// Switching on the Integer unboxes it, so a null pos throws NullPointerException before
		// any case is tested.
		switch (pos) {
		case 	0: setDc02vlr0(n);	break;
		case 	1: setDc02vlr1(n);	break;
		case 	2: setDc02vlr2(n);	break;
		case 	3: setDc02vlr3(n);	break;
		case 	4: setDc02vlr4(n);	break;
		case 	5: setDc02vlr5(n);	break;
		case 	6: setDc02vlr6(n);	break;
		case 	7: setDc02vlr7(n);	break;
		case 	8: setDc02vlr8(n);	break;
		case 	9: setDc02vlr9(n);	break;
		case 	10: setDc02vlr10(n);	break;
		case 	11: setDc02vlr11(n);	break;
		case 	12: setDc02vlr12(n);	break;
		case 	13: setDc02vlr13(n);	break;
		case 	14: setDc02vlr14(n);	break;
		case 	15: setDc02vlr15(n);	break;
		case 	16: setDc02vlr16(n);	break;
		case 	17: setDc02vlr17(n);	break;
		case 	18: setDc02vlr18(n);	break;
		case 	19: setDc02vlr19(n);	break;
		case 	20: setDc02vlr20(n);	break;
		case 	21: setDc02vlr21(n);	break;
		case 	22: setDc02vlr22(n);	break;
		case 	23: setDc02vlr23(n);	break;
		case 	24: setDc02vlr24(n);	break;
		case 	25: setDc02vlr25(n);	break;
		case 	26: setDc02vlr26(n);	break;
		case 	27: setDc02vlr27(n);	break;
		case 	28: setDc02vlr28(n);	break;
		case 	29: setDc02vlr29(n);	break;
		case 	30: setDc02vlr30(n);	break;
		case 	31: setDc02vlr31(n);	break;
		case 	32: setDc02vlr32(n);	break;
		case 	33: setDc02vlr33(n);	break;
		case 	34: setDc02vlr34(n);	break;
		case 	35: setDc02vlr35(n);	break;
		case 	36: setDc02vlr36(n);	break;
		case 	37: setDc02vlr37(n);	break;
		case 	38: setDc02vlr38(n);	break;
		case 	39: setDc02vlr39(n);	break;
		case 	40: setDc02vlr40(n);	break;
		case 	41: setDc02vlr41(n);	break;
		case 	42: setDc02vlr42(n);	break;
		case 	43: setDc02vlr43(n);	break;
		case 	44: setDc02vlr44(n);	break;
		case 	45: setDc02vlr45(n);	break;
		case 	46: setDc02vlr46(n);	break;
		case 	47: setDc02vlr47(n);	break;
		case 	48: setDc02vlr48(n);	break;
		case 	49: setDc02vlr49(n);	break;
		// Position 129 is the last case, giving 130 positions in all; a column added to the base
		// class needs a new case here and in getValor, or it stays unreachable by index.
		case 	50: setDc02vlr50(n);	break;
		case 	51: setDc02vlr51(n);	break;
		case 	52: setDc02vlr52(n);	break;
		case 	53: setDc02vlr53(n);	break;
		case 	54: setDc02vlr54(n);	break;
		case 	55: setDc02vlr55(n);	break;
		case 	56: setDc02vlr56(n);	break;
		case 	57: setDc02vlr57(n);	break;
		case 	58: setDc02vlr58(n);	break;
		case 	59: setDc02vlr59(n);	break;
		case 	60: setDc02vlr60(n);	break;
		case 	61: setDc02vlr61(n);	break;
		case 	62: setDc02vlr62(n);	break;
		case 	63: setDc02vlr63(n);	break;
		case 	64: setDc02vlr64(n);	break;
		case 	65: setDc02vlr65(n);	break;
		case 	66: setDc02vlr66(n);	break;
		case 	67: setDc02vlr67(n);	break;
		case 	68: setDc02vlr68(n);	break;
		case 	69: setDc02vlr69(n);	break;
		case 	70: setDc02vlr70(n);	break;
		case 	71: setDc02vlr71(n);	break;
		case 	72: setDc02vlr72(n);	break;
		case 	73: setDc02vlr73(n);	break;
		case 	74: setDc02vlr74(n);	break;
		case 	75: setDc02vlr75(n);	break;
		case 	76: setDc02vlr76(n);	break;
		case 	77: setDc02vlr77(n);	break;
		case 	78: setDc02vlr78(n);	break;
		case 	79: setDc02vlr79(n);	break;
		case 	80: setDc02vlr80(n);	break;
		case 	81: setDc02vlr81(n);	break;
		case 	82: setDc02vlr82(n);	break;
		case 	83: setDc02vlr83(n);	break;
		case 	84: setDc02vlr84(n);	break;
		case 	85: setDc02vlr85(n);	break;
		case 	86: setDc02vlr86(n);	break;
		case 	87: setDc02vlr87(n);	break;
		case 	88: setDc02vlr88(n);	break;
		case 	89: setDc02vlr89(n);	break;
		case 	90: setDc02vlr90(n);	break;
		case 	91: setDc02vlr91(n);	break;
		case 	92: setDc02vlr92(n);	break;
		case 	93: setDc02vlr93(n);	break;
		case 	94: setDc02vlr94(n);	break;
		case 	95: setDc02vlr95(n);	break;
		case 	96: setDc02vlr96(n);	break;
		case 	97: setDc02vlr97(n);	break;
		case 	98: setDc02vlr98(n);	break;
		case 	99: setDc02vlr99(n);	break;
		case 	100: setDc02vlr100(n);	break;
		case 	101: setDc02vlr101(n);	break;
		case 	102: setDc02vlr102(n);	break;
		case 	103: setDc02vlr103(n);	break;
		case 	104: setDc02vlr104(n);	break;
		case 	105: setDc02vlr105(n);	break;
		case 	106: setDc02vlr106(n);	break;
		case 	107: setDc02vlr107(n);	break;
		case 	108: setDc02vlr108(n);	break;
		case 	109: setDc02vlr109(n);	break;
		case 	110: setDc02vlr110(n);	break;
		case 	111: setDc02vlr111(n);	break;
		case 	112: setDc02vlr112(n);	break;
		case 	113: setDc02vlr113(n);	break;
		case 	114: setDc02vlr114(n);	break;
		case 	115: setDc02vlr115(n);	break;
		case 	116: setDc02vlr116(n);	break;
		case 	117: setDc02vlr117(n);	break;
		case 	118: setDc02vlr118(n);	break;
		case 	119: setDc02vlr119(n);	break;
		case 	120: setDc02vlr120(n);	break;
		case 	121: setDc02vlr121(n);	break;
		case 	122: setDc02vlr122(n);	break;
		case 	123: setDc02vlr123(n);	break;
		case 	124: setDc02vlr124(n);	break;
		case 	125: setDc02vlr125(n);	break;
		case 	126: setDc02vlr126(n);	break;
		case 	127: setDc02vlr127(n);	break;
		case 	128: setDc02vlr128(n);	break;
		case 	129: setDc02vlr129(n);	break;
		}

	}


	/**
	 * Reads the column whose suffix equals pos, so getValor(42) returns getDc02vlr42(). Because
	 * setValor covers the same 0 to 129 range, a value written at position p reads back at p;
	 * outside the range the set is ignored and the get returns zero, so setValor(130, x) followed
	 * by getValor(130) yields 0, not x.
	 */
	public Decimal getValor(Integer pos) {
		// As in setValor, a null pos fails on unboxing with NullPointerException rather than
		// reaching the zero fallback.
		switch (pos) {
		case 	0: return getDc02vlr0();
		case 	1: return getDc02vlr1();
		case 	2: return getDc02vlr2();
		case 	3: return getDc02vlr3();
		case 	4: return getDc02vlr4();
		case 	5: return getDc02vlr5();
		case 	6: return getDc02vlr6();
		case 	7: return getDc02vlr7();
		case 	8: return getDc02vlr8();
		case 	9: return getDc02vlr9();
		case 	10: return getDc02vlr10();
		case 	11: return getDc02vlr11();
		case 	12: return getDc02vlr12();
		case 	13: return getDc02vlr13();
		case 	14: return getDc02vlr14();
		case 	15: return getDc02vlr15();
		case 	16: return getDc02vlr16();
		case 	17: return getDc02vlr17();
		case 	18: return getDc02vlr18();
		case 	19: return getDc02vlr19();
		case 	20: return getDc02vlr20();
		case 	21: return getDc02vlr21();
		case 	22: return getDc02vlr22();
		case 	23: return getDc02vlr23();
		case 	24: return getDc02vlr24();
		case 	25: return getDc02vlr25();
		case 	26: return getDc02vlr26();
		case 	27: return getDc02vlr27();
		case 	28: return getDc02vlr28();
		case 	29: return getDc02vlr29();
		case 	30: return getDc02vlr30();
		case 	31: return getDc02vlr31();
		case 	32: return getDc02vlr32();
		case 	33: return getDc02vlr33();
		case 	34: return getDc02vlr34();
		case 	35: return getDc02vlr35();
		case 	36: return getDc02vlr36();
		case 	37: return getDc02vlr37();
		case 	38: return getDc02vlr38();
		case 	39: return getDc02vlr39();
		case 	40: return getDc02vlr40();
		case 	41: return getDc02vlr41();
		case 	42: return getDc02vlr42();
		case 	43: return getDc02vlr43();
		case 	44: return getDc02vlr44();
		case 	45: return getDc02vlr45();
		case 	46: return getDc02vlr46();
		case 	47: return getDc02vlr47();
		case 	48: return getDc02vlr48();
		case 	49: return getDc02vlr49();
		case 	50: return getDc02vlr50();
		case 	51: return getDc02vlr51();
		case 	52: return getDc02vlr52();
		case 	53: return getDc02vlr53();
		case 	54: return getDc02vlr54();
		case 	55: return getDc02vlr55();
		case 	56: return getDc02vlr56();
		case 	57: return getDc02vlr57();
		case 	58: return getDc02vlr58();
		case 	59: return getDc02vlr59();
		case 	60: return getDc02vlr60();
		case 	61: return getDc02vlr61();
		case 	62: return getDc02vlr62();
		case 	63: return getDc02vlr63();
		case 	64: return getDc02vlr64();
		case 	65: return getDc02vlr65();
		case 	66: return getDc02vlr66();
		case 	67: return getDc02vlr67();
		case 	68: return getDc02vlr68();
		case 	69: return getDc02vlr69();
		case 	70: return getDc02vlr70();
		case 	71: return getDc02vlr71();
		case 	72: return getDc02vlr72();
		case 	73: return getDc02vlr73();
		case 	74: return getDc02vlr74();
		case 	75: return getDc02vlr75();
		case 	76: return getDc02vlr76();
		case 	77: return getDc02vlr77();
		case 	78: return getDc02vlr78();
		case 	79: return getDc02vlr79();
		case 	80: return getDc02vlr80();
		case 	81: return getDc02vlr81();
		case 	82: return getDc02vlr82();
		case 	83: return getDc02vlr83();
		case 	84: return getDc02vlr84();
		case 	85: return getDc02vlr85();
		case 	86: return getDc02vlr86();
		case 	87: return getDc02vlr87();
		case 	88: return getDc02vlr88();
		case 	89: return getDc02vlr89();
		case 	90: return getDc02vlr90();
		case 	91: return getDc02vlr91();
		case 	92: return getDc02vlr92();
		case 	93: return getDc02vlr93();
		case 	94: return getDc02vlr94();
		case 	95: return getDc02vlr95();
		case 	96: return getDc02vlr96();
		case 	97: return getDc02vlr97();
		case 	98: return getDc02vlr98();
		case 	99: return getDc02vlr99();
		case 	100: return getDc02vlr100();
		case 	101: return getDc02vlr101();
		case 	102: return getDc02vlr102();
		case 	103: return getDc02vlr103();
		case 	104: return getDc02vlr104();
		case 	105: return getDc02vlr105();
		case 	106: return getDc02vlr106();
		case 	107: return getDc02vlr107();
		case 	108: return getDc02vlr108();
		case 	109: return getDc02vlr109();
		case 	110: return getDc02vlr110();
		case 	111: return getDc02vlr111();
		case 	112: return getDc02vlr112();
		case 	113: return getDc02vlr113();
		case 	114: return getDc02vlr114();
		case 	115: return getDc02vlr115();
		case 	116: return getDc02vlr116();
		case 	117: return getDc02vlr117();
		case 	118: return getDc02vlr118();
		case 	119: return getDc02vlr119();
		case 	120: return getDc02vlr120();
		case 	121: return getDc02vlr121();
		case 	122: return getDc02vlr122();
		case 	123: return getDc02vlr123();
		case 	124: return getDc02vlr124();
		case 	125: return getDc02vlr125();
		case 	126: return getDc02vlr126();
		case 	127: return getDc02vlr127();
		case 	128: return getDc02vlr128();
		case 	129: return getDc02vlr129();
		}
		// Reached only when no case matched, for example a pos of -1 or 130; a new Decimal(0) is
		// built on each such call, so callers get zero instead of null for positions without a
		// column.
		return new Decimal(0);
	}


	/**
	 * Returns the same literal DC as Dc01 and Dc03.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		return "DC";
	}

	@Override
	public String[] getCamposF4() {
		// Null here and in getJoinF4, getJoinNoFetchNavegacao and getWhereNavegacao, so anyone
		// calling these hooks receives null and has to handle it.
		return null;
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Builds the page-up condition: the id column name from getCampoId is joined with " <
		// :atrib1", and the current id from getValorId is bound to the name atrib1. With a current
		// id of 25, only rows whose id is below 25 qualify.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of the page-up condition using ">", so with a current id of 25 only ids above 25
		// qualify; the strict comparison keeps the current row itself out of both directions.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// A single-element array holding the id column name; no direction is appended here, so the
		// sort direction is whatever the caller applies.
		return new String[] {getCampoId()};
	}
}

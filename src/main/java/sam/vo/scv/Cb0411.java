/*
 * Value object over Cb0411Base that maps an integer index from 0 to 129 onto the numbered Decimal
 * accessors vlr0 through vlr129, so the values can be read and written in a loop. setValor and
 * getValor mirror each other and must list the same indices. It also returns "CB" from
 * getNomeEmpCentralizadora, null for the F4, join and general navigation hooks, and id-based
 * page-up and page-down conditions and ordering.
 */
package sam.vo.scv;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb0411Base;

/**
 * The serial warning is suppressed instead of declaring a serialVersionUID, so the default
 * computed one applies to this class.
 */
@SuppressWarnings("serial")
public class Cb0411 extends Cb0411Base{
	/**
	 * Hands the id and the inclusao flag to Cb0411Base unchanged; this class declares no fields of
	 * its own.
	 */
	public Cb0411(Long cb0411id, boolean inclusao) {
		super(cb0411id, inclusao);
	}

	/**
	 * The no-argument form passes a null id and false to the base constructor.
	 */
	public Cb0411() {
		super(null, false);
	}
	
	/**
	 * Writes valor through the setter whose number equals indice; for example, setValor(7, v)
	 * calls setCb0411vlr7(v). The switch unboxes indice, so a null index throws
	 * NullPointerException before anything is written. An index outside 0 to 129, such as -1 or
	 * 130, matches no case and there is no default, so the call returns without error and stores
	 * nothing; callers needing to know that a write landed must check the range themselves.
	 */
	public void setValor(Integer indice, Decimal valor) {
		// Each case ends in break; without it control would fall through and also write the same
		// value to the next number, so index 3 would also set vlr4.
		switch (indice) {
			// The index is the field number itself with no offset: 0 goes to vlr0.
			case    0: setCb0411vlr0(valor);	break;
			case    1: setCb0411vlr1(valor);	break;
			case    2: setCb0411vlr2(valor);	break;
			case    3: setCb0411vlr3(valor);	break;
			case    4: setCb0411vlr4(valor);	break;
			case    5: setCb0411vlr5(valor);	break;
			case    6: setCb0411vlr6(valor);	break;
			case    7: setCb0411vlr7(valor);	break;
			case    8: setCb0411vlr8(valor);	break;
			case    9: setCb0411vlr9(valor);	break;
			case   10: setCb0411vlr10(valor);	break;
			case   11: setCb0411vlr11(valor);	break;
			case   12: setCb0411vlr12(valor);	break;
			case   13: setCb0411vlr13(valor);	break;
			case   14: setCb0411vlr14(valor);	break;
			case   15: setCb0411vlr15(valor);	break;
	        // Cases run in ascending order with no gaps; a missing case would make that one index
	        // silently ignored.
	        case   16: setCb0411vlr16(valor);   break;
	        case   17: setCb0411vlr17(valor);   break;
	        case   18: setCb0411vlr18(valor);   break;
	        case   19: setCb0411vlr19(valor);   break;
	        case   20: setCb0411vlr20(valor);   break;
	        case   21: setCb0411vlr21(valor);   break;
	        case   22: setCb0411vlr22(valor);   break;
	        case   23: setCb0411vlr23(valor);   break;
	        case   24: setCb0411vlr24(valor);   break;
	        case   25: setCb0411vlr25(valor);   break;
	        case   26: setCb0411vlr26(valor);   break;
	        case   27: setCb0411vlr27(valor);   break;
	        case   28: setCb0411vlr28(valor);   break;
	        case   29: setCb0411vlr29(valor);   break;
	        case   30: setCb0411vlr30(valor);   break;
	        case   31: setCb0411vlr31(valor);   break;
	        case   32: setCb0411vlr32(valor);   break;
	        case   33: setCb0411vlr33(valor);   break;
	        case   34: setCb0411vlr34(valor);   break;
	        case   35: setCb0411vlr35(valor);   break;
	        case   36: setCb0411vlr36(valor);   break;
	        case   37: setCb0411vlr37(valor);   break;
	        case   38: setCb0411vlr38(valor);   break;
	        case   39: setCb0411vlr39(valor);   break;
	        case   40: setCb0411vlr40(valor);   break;
	        case   41: setCb0411vlr41(valor);   break;
	        case   42: setCb0411vlr42(valor);   break;
	        case   43: setCb0411vlr43(valor);   break;
	        case   44: setCb0411vlr44(valor);   break;
	        case   45: setCb0411vlr45(valor);   break;
	        case   46: setCb0411vlr46(valor);   break;
	        case   47: setCb0411vlr47(valor);   break;
	        case   48: setCb0411vlr48(valor);   break;
	        case   49: setCb0411vlr49(valor);   break;
	        case   50: setCb0411vlr50(valor);   break;
	        case   51: setCb0411vlr51(valor);   break;
	        case   52: setCb0411vlr52(valor);   break;
	        case   53: setCb0411vlr53(valor);   break;
	        case   54: setCb0411vlr54(valor);   break;
	        case   55: setCb0411vlr55(valor);   break;
	        case   56: setCb0411vlr56(valor);   break;
	        case   57: setCb0411vlr57(valor);   break;
	        case   58: setCb0411vlr58(valor);   break;
	        case   59: setCb0411vlr59(valor);   break;
	        case   60: setCb0411vlr60(valor);   break;
	        case   61: setCb0411vlr61(valor);   break;
	        case   62: setCb0411vlr62(valor);   break;
	        case   63: setCb0411vlr63(valor);   break;
	        case   64: setCb0411vlr64(valor);   break;
	        case   65: setCb0411vlr65(valor);   break;
	        case   66: setCb0411vlr66(valor);   break;
	        case   67: setCb0411vlr67(valor);   break;
	        case   68: setCb0411vlr68(valor);   break;
	        case   69: setCb0411vlr69(valor);   break;
	        case   70: setCb0411vlr70(valor);   break;
	        case   71: setCb0411vlr71(valor);   break;
	        case   72: setCb0411vlr72(valor);   break;
	        case   73: setCb0411vlr73(valor);   break;
	        case   74: setCb0411vlr74(valor);   break;
	        case   75: setCb0411vlr75(valor);   break;
	        case   76: setCb0411vlr76(valor);   break;
	        case   77: setCb0411vlr77(valor);   break;
	        case   78: setCb0411vlr78(valor);   break;
	        case   79: setCb0411vlr79(valor);   break;
	        case   80: setCb0411vlr80(valor);   break;
	        case   81: setCb0411vlr81(valor);   break;
	        case   82: setCb0411vlr82(valor);   break;
	        case   83: setCb0411vlr83(valor);   break;
	        case   84: setCb0411vlr84(valor);   break;
	        case   85: setCb0411vlr85(valor);   break;
	        case   86: setCb0411vlr86(valor);   break;
	        case   87: setCb0411vlr87(valor);   break;
	        case   88: setCb0411vlr88(valor);   break;
	        case   89: setCb0411vlr89(valor);   break;
	        case   90: setCb0411vlr90(valor);   break;
	        case   91: setCb0411vlr91(valor);   break;
	        case   92: setCb0411vlr92(valor);   break;
	        case   93: setCb0411vlr93(valor);   break;
	        case   94: setCb0411vlr94(valor);   break;
	        case   95: setCb0411vlr95(valor);   break;
	        case   96: setCb0411vlr96(valor);   break;
	        case   97: setCb0411vlr97(valor);   break;
	        case   98: setCb0411vlr98(valor);   break;
	        case   99: setCb0411vlr99(valor);   break;
	        // Three-digit indices follow the same rule; 100 through 129 cover the last thirty
	        // accessors.
	        case  100: setCb0411vlr100(valor);   break;
	        case  101: setCb0411vlr101(valor);   break;
	        case  102: setCb0411vlr102(valor);   break;
	        case  103: setCb0411vlr103(valor);   break;
	        case  104: setCb0411vlr104(valor);   break;
	        case  105: setCb0411vlr105(valor);   break;
	        case  106: setCb0411vlr106(valor);   break;
	        case  107: setCb0411vlr107(valor);   break;
	        case  108: setCb0411vlr108(valor);   break;
	        case  109: setCb0411vlr109(valor);   break;
	        case  110: setCb0411vlr110(valor);   break;
	        case  111: setCb0411vlr111(valor);   break;
	        case  112: setCb0411vlr112(valor);   break;
	        case  113: setCb0411vlr113(valor);   break;
	        case  114: setCb0411vlr114(valor);   break;
	        case  115: setCb0411vlr115(valor);   break;
	        case  116: setCb0411vlr116(valor);   break;
	        case  117: setCb0411vlr117(valor);   break;
	        case  118: setCb0411vlr118(valor);   break;
	        case  119: setCb0411vlr119(valor);   break;
	        case  120: setCb0411vlr120(valor);   break;
	        case  121: setCb0411vlr121(valor);   break;
	        case  122: setCb0411vlr122(valor);   break;
	        case  123: setCb0411vlr123(valor);   break;
	        case  124: setCb0411vlr124(valor);   break;
	        case  125: setCb0411vlr125(valor);   break;
	        case  126: setCb0411vlr126(valor);   break;
	        case  127: setCb0411vlr127(valor);   break;
	        case  128: setCb0411vlr128(valor);   break;
	        // 129 is the highest index handled, giving 130 slots in all. Adding vlr130 needs a new
	        // case here and a matching one in getValor.
	        case  129: setCb0411vlr129(valor);   break;
		}
	}

	/**
	 * Reads through the getter numbered by indice and returns its result as is, so whatever that
	 * getter yields, null included, comes back unchanged. Like setValor, it unboxes indice, so a
	 * null index throws NullPointerException. Out-of-range indices leave the switch and reach the
	 * fallback below.
	 */
	public Decimal getValor(Integer indice) {
		// Every case returns at once, so no break is needed and no case falls through.
		switch (indice) {
			// Index 0 reads through getCb0411vlr0, paired by number with the setter that setValor
			// uses for index 0.
			case    0: return getCb0411vlr0();
			case    1: return getCb0411vlr1();
			case    2: return getCb0411vlr2();
			case    3: return getCb0411vlr3();
			case    4: return getCb0411vlr4();
			case    5: return getCb0411vlr5();
			case    6: return getCb0411vlr6();
			case    7: return getCb0411vlr7();
			case    8: return getCb0411vlr8();
			case    9: return getCb0411vlr9();
			case   10: return getCb0411vlr10();
	        case   11: return getCb0411vlr11();
	        case   12: return getCb0411vlr12();
	        case   13: return getCb0411vlr13();
	        case   14: return getCb0411vlr14();
	        case   15: return getCb0411vlr15();
	        case   16: return getCb0411vlr16();
	        case   17: return getCb0411vlr17();
	        case   18: return getCb0411vlr18();
	        case   19: return getCb0411vlr19();
	        case   20: return getCb0411vlr20();
	        case   21: return getCb0411vlr21();
	        case   22: return getCb0411vlr22();
	        case   23: return getCb0411vlr23();
	        case   24: return getCb0411vlr24();
	        case   25: return getCb0411vlr25();
	        case   26: return getCb0411vlr26();
	        case   27: return getCb0411vlr27();
	        case   28: return getCb0411vlr28();
	        case   29: return getCb0411vlr29();
	        case   30: return getCb0411vlr30();
	        case   31: return getCb0411vlr31();
	        case   32: return getCb0411vlr32();
	        case   33: return getCb0411vlr33();
	        case   34: return getCb0411vlr34();
	        case   35: return getCb0411vlr35();
	        case   36: return getCb0411vlr36();
	        case   37: return getCb0411vlr37();
	        case   38: return getCb0411vlr38();
	        case   39: return getCb0411vlr39();
	        case   40: return getCb0411vlr40();
	        case   41: return getCb0411vlr41();
	        case   42: return getCb0411vlr42();
	        case   43: return getCb0411vlr43();
	        case   44: return getCb0411vlr44();
	        case   45: return getCb0411vlr45();
	        case   46: return getCb0411vlr46();
	        case   47: return getCb0411vlr47();
	        case   48: return getCb0411vlr48();
	        case   49: return getCb0411vlr49();
	        case   50: return getCb0411vlr50();
	        case   51: return getCb0411vlr51();
	        case   52: return getCb0411vlr52();
	        case   53: return getCb0411vlr53();
	        case   54: return getCb0411vlr54();
	        case   55: return getCb0411vlr55();
	        case   56: return getCb0411vlr56();
	        case   57: return getCb0411vlr57();
	        case   58: return getCb0411vlr58();
	        case   59: return getCb0411vlr59();
	        case   60: return getCb0411vlr60();
	        case   61: return getCb0411vlr61();
	        case   62: return getCb0411vlr62();
	        case   63: return getCb0411vlr63();
	        case   64: return getCb0411vlr64();
	        case   65: return getCb0411vlr65();
	        case   66: return getCb0411vlr66();
	        case   67: return getCb0411vlr67();
	        case   68: return getCb0411vlr68();
	        case   69: return getCb0411vlr69();
	        case   70: return getCb0411vlr70();
	        case   71: return getCb0411vlr71();
	        case   72: return getCb0411vlr72();
	        case   73: return getCb0411vlr73();
	        case   74: return getCb0411vlr74();
	        case   75: return getCb0411vlr75();
	        case   76: return getCb0411vlr76();
	        case   77: return getCb0411vlr77();
	        case   78: return getCb0411vlr78();
	        case   79: return getCb0411vlr79();
	        case   80: return getCb0411vlr80();
	        case   81: return getCb0411vlr81();
	        case   82: return getCb0411vlr82();
	        case   83: return getCb0411vlr83();
	        case   84: return getCb0411vlr84();
	        case   85: return getCb0411vlr85();
	        case   86: return getCb0411vlr86();
	        case   87: return getCb0411vlr87();
	        case   88: return getCb0411vlr88();
	        case   89: return getCb0411vlr89();
	        case   90: return getCb0411vlr90();
	        case   91: return getCb0411vlr91();
	        case   92: return getCb0411vlr92();
	        case   93: return getCb0411vlr93();
	        case   94: return getCb0411vlr94();
	        case   95: return getCb0411vlr95();
	        case   96: return getCb0411vlr96();
	        case   97: return getCb0411vlr97();
	        case   98: return getCb0411vlr98();
	        case   99: return getCb0411vlr99();
	        case  100: return getCb0411vlr100();
	        case  101: return getCb0411vlr101();
	        case  102: return getCb0411vlr102();
	        case  103: return getCb0411vlr103();
	        case  104: return getCb0411vlr104();
	        case  105: return getCb0411vlr105();
	        case  106: return getCb0411vlr106();
	        case  107: return getCb0411vlr107();
	        case  108: return getCb0411vlr108();
	        case  109: return getCb0411vlr109();
	        case  110: return getCb0411vlr110();
	        case  111: return getCb0411vlr111();
	        case  112: return getCb0411vlr112();
	        case  113: return getCb0411vlr113();
	        case  114: return getCb0411vlr114();
	        case  115: return getCb0411vlr115();
	        case  116: return getCb0411vlr116();
	        case  117: return getCb0411vlr117();
	        case  118: return getCb0411vlr118();
	        case  119: return getCb0411vlr119();
	        case  120: return getCb0411vlr120();
	        case  121: return getCb0411vlr121();
	        case  122: return getCb0411vlr122();
	        case  123: return getCb0411vlr123();
	        case  124: return getCb0411vlr124();
	        case  125: return getCb0411vlr125();
	        case  126: return getCb0411vlr126();
	        case  127: return getCb0411vlr127();
	        case  128: return getCb0411vlr128();
	        // This is the last case; 130 and above, and any negative index, pass it by.
	        case  129: return getCb0411vlr129();
		}
		// Fallback for any index outside 0 to 129: a fresh Decimal built from 0 on every call.
		// getValor(130) and getValor(-1) both yield it rather than null or an exception, and
		// setValor(130, v) followed by getValor(130) still gives this value, not v. From the
		// result alone, a caller cannot tell an out-of-range index from a slot holding a Decimal
		// of 0.
		return new Decimal(0);
	}
	
	/**
	 * Constant "CB", the same value the other classes shown here return, whatever the instance
	 * holds.
	 */
	@Override
	public String getNomeEmpCentralizadora() {		
		return "CB";
	}

	/**
	 * Returns null, not an empty array, so any caller iterating the result must check for null.
	 */
	@Override
	public String[] getCamposF4() {		
		return null;
	}

	/**
	 * Both join hooks return null, so this class supplies no join text of its own.
	 */
	@Override
	public String getJoinF4() {
		return null;
	}
	
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	/**
	 * Builds "<id field> < :atrib1" with getValorId() bound to atrib1; with id 42 it matches rows
	 * whose id is below 42.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {		
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	/**
	 * This mirrors the previous condition with >, so with id 42 it matches ids above 42. Equal ids
	 * match neither condition, which leaves out the current row in both directions.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {		
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	/**
	 * Returns null, so this class adds no general navigation condition of its own.
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() {		
		return null;
	}

	/**
	 * Orders by the id field alone. A fresh one-element array is made on each call, so a caller
	 * may change it without affecting later calls.
	 */
	@Override
	public String[] getOrderBy() {		
		return new String[]{getCampoId()};
	}

}

/*
 * Gives Cb01Base an index-based way to read and write its 130 Decimal value slots, numbered 0 to
 * 129, and fills in the hooks the base class leaves open for lookup and record navigation.
 * setValor and getValor turn an integer into the matching setCb01vlrN or getCb01vlrN call, so
 * callers can loop over slots instead of naming each one. The navigation hooks build where clauses
 * that compare the id column from getCampoId() with the current record's id. Results are ordered
 * by that same column, so the previous/next conditions and the sort agree.
 */
package sam.vo.scv;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb01Base;

public class Cb01 extends Cb01Base {

	/**
	 * Passes the id and the assigned flag straight to Cb01Base, which decides what assigned
	 * controls.
	 */
	public Cb01(Long id, boolean assigned) {
		super(id, assigned);
		
	}
	
	/**
	 * Builds an instance with no id and assigned set to false, the same as calling the
	 * two-argument constructor with (null, false).
	 */
	public Cb01() {
		super(null, false);
	}

	/**
	 * Writes valor into the slot chosen by nrvalor; for example, setValor(7, v) calls
	 * setCb01vlr7(v). An index outside 0 to 129 matches no case, so the value is stored nowhere
	 * and no error is raised. A null nrvalor throws NullPointerException when the switch unboxes
	 * it.
	 */
	public void setValor(Integer nrvalor, Decimal valor){
		switch (nrvalor) {
			// Each case N calls setCb01vlrN. Keep the label and the setter suffix paired when
			// editing, or values will land in the wrong slot.
			case 0: setCb01vlr0(valor);break;
			case 1: setCb01vlr1(valor);break;
			case 2: setCb01vlr2(valor);break;
			case 3: setCb01vlr3(valor);break;
			case 4: setCb01vlr4(valor);break;
			case 5: setCb01vlr5(valor);break;
			case 6: setCb01vlr6(valor);break;
			case 7: setCb01vlr7(valor);break;
			case 8: setCb01vlr8(valor);break;
			case 9: setCb01vlr9(valor);break;
			case 10: setCb01vlr10(valor);break;
			case 11: setCb01vlr11(valor);break;
			case 12: setCb01vlr12(valor);break;
			case 13: setCb01vlr13(valor);break;
			case 14: setCb01vlr14(valor);break;
			case 15: setCb01vlr15(valor);break;
			case 16: setCb01vlr16(valor);break;
			case 17: setCb01vlr17(valor);break;
			case 18: setCb01vlr18(valor);break;
			case 19: setCb01vlr19(valor);break;
			case 20: setCb01vlr20(valor);break;
			case 21: setCb01vlr21(valor);break;
			case 22: setCb01vlr22(valor);break;
			case 23: setCb01vlr23(valor);break;
			case 24: setCb01vlr24(valor);break;
			case 25: setCb01vlr25(valor);break;
			case 26: setCb01vlr26(valor);break;
			case 27: setCb01vlr27(valor);break;
			case 28: setCb01vlr28(valor);break;
			case 29: setCb01vlr29(valor);break;
			case 30: setCb01vlr30(valor);break;
			case 31: setCb01vlr31(valor);break;
			case 32: setCb01vlr32(valor);break;
			case 33: setCb01vlr33(valor);break;
			case 34: setCb01vlr34(valor);break;
			case 35: setCb01vlr35(valor);break;
			case 36: setCb01vlr36(valor);break;
			case 37: setCb01vlr37(valor);break;
			case 38: setCb01vlr38(valor);break;
			case 39: setCb01vlr39(valor);break;
			case 40: setCb01vlr40(valor);break;
			case 41: setCb01vlr41(valor);break;
			case 42: setCb01vlr42(valor);break;
			case 43: setCb01vlr43(valor);break;
			case 44: setCb01vlr44(valor);break;
			case 45: setCb01vlr45(valor);break;
			case 46: setCb01vlr46(valor);break;
			case 47: setCb01vlr47(valor);break;
			case 48: setCb01vlr48(valor);break;
			case 49: setCb01vlr49(valor);break;
			case 50: setCb01vlr50(valor);break;
			case 51: setCb01vlr51(valor);break;
			case 52: setCb01vlr52(valor);break;
			case 53: setCb01vlr53(valor);break;
			case 54: setCb01vlr54(valor);break;
			case 55: setCb01vlr55(valor);break;
			case 56: setCb01vlr56(valor);break;
			case 57: setCb01vlr57(valor);break;
			case 58: setCb01vlr58(valor);break;
			case 59: setCb01vlr59(valor);break;
			case 60: setCb01vlr60(valor);break;
			case 61: setCb01vlr61(valor);break;
			case 62: setCb01vlr62(valor);break;
			case 63: setCb01vlr63(valor);break;
			case 64: setCb01vlr64(valor);break;
			case 65: setCb01vlr65(valor);break;
			case 66: setCb01vlr66(valor);break;
			case 67: setCb01vlr67(valor);break;
			case 68: setCb01vlr68(valor);break;
			case 69: setCb01vlr69(valor);break;
			case 70: setCb01vlr70(valor);break;
			case 71: setCb01vlr71(valor);break;
			case 72: setCb01vlr72(valor);break;
			case 73: setCb01vlr73(valor);break;
			case 74: setCb01vlr74(valor);break;
			case 75: setCb01vlr75(valor);break;
			case 76: setCb01vlr76(valor);break;
			case 77: setCb01vlr77(valor);break;
			case 78: setCb01vlr78(valor);break;
			case 79: setCb01vlr79(valor);break;
			case 80: setCb01vlr80(valor);break;
			case 81: setCb01vlr81(valor);break;
			case 82: setCb01vlr82(valor);break;
			case 83: setCb01vlr83(valor);break;
			case 84: setCb01vlr84(valor);break;
			case 85: setCb01vlr85(valor);break;
			case 86: setCb01vlr86(valor);break;
			case 87: setCb01vlr87(valor);break;
			case 88: setCb01vlr88(valor);break;
			case 89: setCb01vlr89(valor);break;
			case 90: setCb01vlr90(valor);break;
			case 91: setCb01vlr91(valor);break;
			case 92: setCb01vlr92(valor);break;
			case 93: setCb01vlr93(valor);break;
			case 94: setCb01vlr94(valor);break;
			case 95: setCb01vlr95(valor);break;
			case 96: setCb01vlr96(valor);break;
			case 97: setCb01vlr97(valor);break;
			case 98: setCb01vlr98(valor);break;
			case 99: setCb01vlr99(valor);break;
			case 100: setCb01vlr100(valor);break;
			case 101: setCb01vlr101(valor);break;
			case 102: setCb01vlr102(valor);break;
			case 103: setCb01vlr103(valor);break;
			case 104: setCb01vlr104(valor);break;
			case 105: setCb01vlr105(valor);break;
			case 106: setCb01vlr106(valor);break;
			case 107: setCb01vlr107(valor);break;
			case 108: setCb01vlr108(valor);break;
			case 109: setCb01vlr109(valor);break;
			case 110: setCb01vlr110(valor);break;
			case 111: setCb01vlr111(valor);break;
			case 112: setCb01vlr112(valor);break;
			case 113: setCb01vlr113(valor);break;
			case 114: setCb01vlr114(valor);break;
			case 115: setCb01vlr115(valor);break;
			case 116: setCb01vlr116(valor);break;
			case 117: setCb01vlr117(valor);break;
			case 118: setCb01vlr118(valor);break;
			case 119: setCb01vlr119(valor);break;
			case 120: setCb01vlr120(valor);break;
			case 121: setCb01vlr121(valor);break;
			case 122: setCb01vlr122(valor);break;
			case 123: setCb01vlr123(valor);break;
			case 124: setCb01vlr124(valor);break;
			case 125: setCb01vlr125(valor);break;
			case 126: setCb01vlr126(valor);break;
			case 127: setCb01vlr127(valor);break;
			case 128: setCb01vlr128(valor);break;
			// 129 is the highest slot. getValor ends its cases at the same number, so both methods
			// cover the same range.
			case 129: setCb01vlr129(valor);break;
			// Negative or too-large indices fall through to here and leave every slot unchanged.
			default: break;
		}
	}

	/**
	 * Reads the slot chosen by nrvalor and mirrors setValor: getValor(7) returns getCb01vlr7(). An
	 * index in range returns the stored value as it is, which may be null if that slot was never
	 * set. An index outside 0 to 129 returns a new Decimal(0) instead of failing, so an
	 * out-of-range read looks the same as a zero value. A null nrvalor throws NullPointerException
	 * on unboxing.
	 */
	public Decimal getValor(Integer nrvalor) {
		switch (nrvalor) {
		case 0: return getCb01vlr0();
		case 1: return getCb01vlr1();
		case 2: return getCb01vlr2();
		case 3: return getCb01vlr3();
		case 4: return getCb01vlr4();
		case 5: return getCb01vlr5();
		case 6: return getCb01vlr6();
		case 7: return getCb01vlr7();
		case 8: return getCb01vlr8();
		case 9: return getCb01vlr9();
		case 10: return getCb01vlr10();
		case 11: return getCb01vlr11();
		case 12: return getCb01vlr12();
		case 13: return getCb01vlr13();
		case 14: return getCb01vlr14();
		case 15: return getCb01vlr15();
		case 16: return getCb01vlr16();
		case 17: return getCb01vlr17();
		case 18: return getCb01vlr18();
		case 19: return getCb01vlr19();
		case 20: return getCb01vlr20();
		case 21: return getCb01vlr21();
		case 22: return getCb01vlr22();
		case 23: return getCb01vlr23();
		case 24: return getCb01vlr24();
		case 25: return getCb01vlr25();
		case 26: return getCb01vlr26();
		case 27: return getCb01vlr27();
		case 28: return getCb01vlr28();
		case 29: return getCb01vlr29();
		case 30: return getCb01vlr30();
		case 31: return getCb01vlr31();
		case 32: return getCb01vlr32();
		case 33: return getCb01vlr33();
		case 34: return getCb01vlr34();
		case 35: return getCb01vlr35();
		case 36: return getCb01vlr36();
		case 37: return getCb01vlr37();
		case 38: return getCb01vlr38();
		case 39: return getCb01vlr39();
		case 40: return getCb01vlr40();
		case 41: return getCb01vlr41();
		case 42: return getCb01vlr42();
		case 43: return getCb01vlr43();
		case 44: return getCb01vlr44();
		case 45: return getCb01vlr45();
		case 46: return getCb01vlr46();
		case 47: return getCb01vlr47();
		case 48: return getCb01vlr48();
		case 49: return getCb01vlr49();
		case 50: return getCb01vlr50();
		case 51: return getCb01vlr51();
		case 52: return getCb01vlr52();
		case 53: return getCb01vlr53();
		case 54: return getCb01vlr54();
		case 55: return getCb01vlr55();
		case 56: return getCb01vlr56();
		case 57: return getCb01vlr57();
		case 58: return getCb01vlr58();
		case 59: return getCb01vlr59();
		case 60: return getCb01vlr60();
		case 61: return getCb01vlr61();
		case 62: return getCb01vlr62();
		case 63: return getCb01vlr63();
		case 64: return getCb01vlr64();
		case 65: return getCb01vlr65();
		case 66: return getCb01vlr66();
		case 67: return getCb01vlr67();
		case 68: return getCb01vlr68();
		case 69: return getCb01vlr69();
		case 70: return getCb01vlr70();
		case 71: return getCb01vlr71();
		case 72: return getCb01vlr72();
		case 73: return getCb01vlr73();
		case 74: return getCb01vlr74();
		case 75: return getCb01vlr75();
		case 76: return getCb01vlr76();
		case 77: return getCb01vlr77();
		case 78: return getCb01vlr78();
		case 79: return getCb01vlr79();
		case 80: return getCb01vlr80();
		case 81: return getCb01vlr81();
		case 82: return getCb01vlr82();
		case 83: return getCb01vlr83();
		case 84: return getCb01vlr84();
		case 85: return getCb01vlr85();
		case 86: return getCb01vlr86();
		case 87: return getCb01vlr87();
		case 88: return getCb01vlr88();
		case 89: return getCb01vlr89();
		case 90: return getCb01vlr90();
		case 91: return getCb01vlr91();
		case 92: return getCb01vlr92();
		case 93: return getCb01vlr93();
		case 94: return getCb01vlr94();
		case 95: return getCb01vlr95();
		case 96: return getCb01vlr96();
		case 97: return getCb01vlr97();
		case 98: return getCb01vlr98();
		case 99: return getCb01vlr99();
		case 100: return getCb01vlr100();
		case 101: return getCb01vlr101();
		case 102: return getCb01vlr102();
		case 103: return getCb01vlr103();
		case 104: return getCb01vlr104();
		case 105: return getCb01vlr105();
		case 106: return getCb01vlr106();
		case 107: return getCb01vlr107();
		case 108: return getCb01vlr108();
		case 109: return getCb01vlr109();
		case 110: return getCb01vlr110();
		case 111: return getCb01vlr111();
		case 112: return getCb01vlr112();
		case 113: return getCb01vlr113();
		case 114: return getCb01vlr114();
		case 115: return getCb01vlr115();
		case 116: return getCb01vlr116();
		case 117: return getCb01vlr117();
		case 118: return getCb01vlr118();
		case 119: return getCb01vlr119();
		case 120: return getCb01vlr120();
		case 121: return getCb01vlr121();
		case 122: return getCb01vlr122();
		case 123: return getCb01vlr123();
		case 124: return getCb01vlr124();
		case 125: return getCb01vlr125();
		case 126: return getCb01vlr126();
		case 127: return getCb01vlr127();
		case 128: return getCb01vlr128();
		case 129: return getCb01vlr129();

		// Each out-of-range call builds a fresh Decimal from 0, so the result is a separate object
		// and not one of the slots.
		default: return new Decimal(0);
		}
	}

	/**
	 * Returns the fixed string "CB" for every instance, whatever its id or slot values.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		return "CB";
	}

	/**
	 * No F4 field list is supplied, and null is returned. The F4 join and the no-fetch navigation
	 * join below return null in the same way.
	 */
	@Override
	public String[] getCamposF4() {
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
		// Condition for the previous record: the id column from getCampoId() must be less than the
		// current id, which is bound as parameter atrib1. With a current id of 50, this gives "<id
		// column> < :atrib1" with atrib1 = 50, which matches smaller ids.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// This mirrors the previous-record condition, using > instead of <. Both reuse the name
		// atrib1, so the query text and the parameter name must change together.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		// Returns no extra filter for plain navigation; only the PgUp and PgDown conditions narrow
		// the search.
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Orders by the id column alone, the same column used in the PgUp and PgDown conditions,
		// so the next and previous records follow the sort.
		return new String[] {getCampoId()};
	}
}

/*
 * Maps an integer index to one of 130 numbered value properties, ab15vlr0 through ab15vlr129,
 * through a write switch and a read switch. It also supplies lookup columns, navigation conditions
 * and ordering, all on ab15codigo. The two switches must cover the same indexes: setValor does
 * nothing for an index outside 0–129, while getValor returns 0 for it. Navigation conditions bind
 * the current ab15codigo as parameter atrib1.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab15Base;

public class Ab15 extends Ab15Base {

	/**
	 * Passes id and the lockable flag straight to the base class; the no-argument form below
	 * passes null and false.
	 */
	public Ab15(Long id, boolean lockable) {
		super(id, lockable);
	}
	
	public Ab15() {
		super(null, false);
	}
	
	/**
	 * Index n calls setAb15vlrn, for n from 0 to 129. There is no default, so any other index
	 * changes no property and reports nothing. A null index throws NullPointerException when the
	 * switch unboxes it. vlr is forwarded as given, null included.
	 */
	public void setValor(Integer index, Integer vlr) {
		switch (index) {
		// Each case number equals the setter's numeric suffix. Keep this one-to-one when adding a
		// property, and add the matching case to getValor so that reads and writes stay aligned.
		case 0:
			setAb15vlr0(vlr);
			break;
		case 1:
			setAb15vlr1(vlr);
			break;
		case 2:
			setAb15vlr2(vlr);
			break;
		case 3:
			setAb15vlr3(vlr);
			break;
		case 4:
			setAb15vlr4(vlr);
			break;
		case 5:
			setAb15vlr5(vlr);
			break;
		case 6:
			setAb15vlr6(vlr);
			break;
		case 7:
			setAb15vlr7(vlr);
			break;
		case 8:
			setAb15vlr8(vlr);
			break;
		case 9:
			setAb15vlr9(vlr);
			break;
		case 10:
			setAb15vlr10(vlr);
			break;
		case 11:
			setAb15vlr11(vlr);
			break;	
		case 12:
			setAb15vlr12(vlr);
			break;
		case 13:
			setAb15vlr13(vlr);
			break;
		case 14:
			setAb15vlr14(vlr);
			break;
		case 15:
			setAb15vlr15(vlr);
			break;
		case 16:
			setAb15vlr16(vlr);
			break;
		case 17:
			setAb15vlr17(vlr);
			break;
		case 18:
			setAb15vlr18(vlr);
			break;
		case 19:
			setAb15vlr19(vlr);
			break;
		case 20:
			setAb15vlr20(vlr);
			break;
		case 21:
			setAb15vlr21(vlr);
			break;
		case 22:
			setAb15vlr22(vlr);
			break;
		case 23:
			setAb15vlr23(vlr);
			break;
		case 24:
			setAb15vlr24(vlr);
			break;
		case 25:
			setAb15vlr25(vlr);
			break;
		case 26:
			setAb15vlr26(vlr);
			break;
		case 27:
			setAb15vlr27(vlr);
			break;
		case 28:
			setAb15vlr28(vlr);
			break;
		case 29:
			setAb15vlr29(vlr);
			break;
		case 30:
			setAb15vlr30(vlr);
			break;
		case 31:
			setAb15vlr31(vlr);
			break;
		case 32:
			setAb15vlr32(vlr);
			break;
		case 33:
			setAb15vlr33(vlr);
			// Every case depends on its break. Without this one, index 33 would fall through and
			// set ab15vlr34 as well.
			break;
		case 34:
			setAb15vlr34(vlr);
			break;
		case 35:
			setAb15vlr35(vlr);
			break;
		case 36:
			setAb15vlr36(vlr);
			break;
		case 37:
			setAb15vlr37(vlr);
			break;
		case 38:
			setAb15vlr38(vlr);
			break;
		case 39:
			setAb15vlr39(vlr);
			break;
		case 40:
			setAb15vlr40(vlr);
			break;
		case 41:
			setAb15vlr41(vlr);
			break;
		case 42:
			setAb15vlr42(vlr);
			break;
		case 43:
			setAb15vlr43(vlr);
			break;
		case 44:
			setAb15vlr44(vlr);
			break;
		case 45:
			setAb15vlr45(vlr);
			break;
		case 46:
			setAb15vlr46(vlr);
			break;
		case 47:
			setAb15vlr47(vlr);
			break;
		case 48:
			setAb15vlr48(vlr);
			break;
		case 49:
			setAb15vlr49(vlr);
			break;
		case 50:
			setAb15vlr50(vlr);
			break;
		case 51:
			setAb15vlr51(vlr);
			break;
		case 52:
			setAb15vlr52(vlr);
			break;
		case 53:
			setAb15vlr53(vlr);
			break;
		case 54:
			setAb15vlr54(vlr);
			break;
		case 55:
			setAb15vlr55(vlr);
			break;
		case 56:
			setAb15vlr56(vlr);
			break;	
		case 57:
			setAb15vlr57(vlr);
			break;
		case 58:
			setAb15vlr58(vlr);
			break;
		case 59:
			setAb15vlr59(vlr);
			break;
		case 60:
			setAb15vlr60(vlr);
			break;
		case 61:
			setAb15vlr61(vlr);
			break;
		case 62:
			setAb15vlr62(vlr);
			break;
		case 63:
			setAb15vlr63(vlr);
			break;
		case 64:
			setAb15vlr64(vlr);
			break;
		case 65:
			setAb15vlr65(vlr);
			break;
		case 66:
			setAb15vlr66(vlr);
			break;
		case 67:
			setAb15vlr67(vlr);
			break;
		case 68:
			setAb15vlr68(vlr);
			break;
		case 69:
			setAb15vlr69(vlr);
			break;
		case 70:
			setAb15vlr70(vlr);
			break;
		case 71:
			setAb15vlr71(vlr);
			break;
		case 72:
			setAb15vlr72(vlr);
			break;
		case 73:
			setAb15vlr73(vlr);
			break;
		case 74:
			setAb15vlr74(vlr);
			break;
		case 75:
			setAb15vlr75(vlr);
			break;
		case 76:
			setAb15vlr76(vlr);
			break;
		case 77:
			setAb15vlr77(vlr);
			break;
		case 78:
			setAb15vlr78(vlr);
			break;
		case 79:
			setAb15vlr79(vlr);
			break;
		case 80:
			setAb15vlr80(vlr);
			break;
		case 81:
			setAb15vlr81(vlr);
			break;
		case 82:
			setAb15vlr82(vlr);
			break;
		case 83:
			setAb15vlr83(vlr);
			break;
		case 84:
			setAb15vlr84(vlr);
			break;
		case 85:
			setAb15vlr85(vlr);
			break;
		case 86:
			setAb15vlr86(vlr);
			break;
		case 87:
			setAb15vlr87(vlr);
			break;
		case 88:
			setAb15vlr88(vlr);
			break;
		case 89:
			setAb15vlr89(vlr);
			break;
		case 90:
			setAb15vlr90(vlr);
			break;
		case 91:
			setAb15vlr91(vlr);
			break;
		case 92:
			setAb15vlr92(vlr);
			break;
		case 93:
			setAb15vlr93(vlr);
			break;
		case 94:
			setAb15vlr94(vlr);
			break;
		case 95:
			setAb15vlr95(vlr);
			break;
		case 96:
			setAb15vlr96(vlr);
			break;
		case 97:
			setAb15vlr97(vlr);
			break;
		case 98:
			setAb15vlr98(vlr);
			break;
		case 99:
			setAb15vlr99(vlr);
			break;
		case 100:
			setAb15vlr100(vlr);
			break;
		case 101:
			setAb15vlr101(vlr);
			break;
		case 102:
			setAb15vlr102(vlr);
			break;
		case 103:
			setAb15vlr103(vlr);
			break;
		case 104:
			setAb15vlr104(vlr);
			break;
		case 105:
			setAb15vlr105(vlr);
			break;
		case 106:
			setAb15vlr106(vlr);
			break;
		case 107:
			setAb15vlr107(vlr);
			break;
		case 108:
			setAb15vlr108(vlr);
			break;
		case 109:
			setAb15vlr109(vlr);
			break;
		case 110:
			setAb15vlr110(vlr);
			break;
		case 111:
			setAb15vlr111(vlr);
			break;
		case 112:
			setAb15vlr112(vlr);
			break;
		case 113:
			setAb15vlr113(vlr);
			break;
		case 114:
			setAb15vlr114(vlr);
			break;
		case 115:
			setAb15vlr115(vlr);
			break;
		case 116:
			setAb15vlr116(vlr);
			break;
		case 117:
			setAb15vlr117(vlr);
			break;
		case 118:
			setAb15vlr118(vlr);
			break;
		case 119:
			setAb15vlr119(vlr);
			break;
		case 120:
			setAb15vlr120(vlr);
			break;
		case 121:
			setAb15vlr121(vlr);
			break;
		case 122:
			setAb15vlr122(vlr);
			break;
		case 123:
			setAb15vlr123(vlr);
			break;
		case 124:
			setAb15vlr124(vlr);
			break;
		case 125:
			setAb15vlr125(vlr);
			break;
		case 126:
			setAb15vlr126(vlr);
			break;
		case 127:
			setAb15vlr127(vlr);
			break;
		case 128:
			setAb15vlr128(vlr);
			break;
		case 129:
			setAb15vlr129(vlr);
			// Index 129 is the last mapped slot. For 130 or for any negative index, control leaves
			// the switch with no effect.
			break;
		}
	}

	/**
	 * Returns the property whose suffix equals index, null included if that property holds null. A
	 * null index throws NullPointerException on unboxing.
	 */
	public Integer getValor(Integer index) {
		switch (index) {
		case 0:
			// Each case returns directly, so no break is needed and no case can fall through.
			return getAb15vlr0();

		case 1:
			return getAb15vlr1();
		case 2:
			return getAb15vlr2();
		case 3:
			return getAb15vlr3();
		case 4:
			return getAb15vlr4();

		case 5:
			return getAb15vlr5();
		case 6:
			return getAb15vlr6();
		case 7:
			return getAb15vlr7();
		case 8:
			return getAb15vlr8();

		case 9:
			return getAb15vlr9();
		case 10:
			return getAb15vlr10();
		case 11:
			return getAb15vlr11();

		case 12:
			return getAb15vlr12();
		case 13:
			return getAb15vlr13();
		case 14:
			return getAb15vlr14();
		case 15:
			return getAb15vlr15();

		case 16:
			return getAb15vlr16();
		case 17:
			return getAb15vlr17();
		case 18:
			return getAb15vlr18();

		case 19:
			return getAb15vlr19();
		case 20:
			return getAb15vlr20();
		case 21:
			return getAb15vlr21();
		case 22:
			return getAb15vlr22();
		case 23:
			return getAb15vlr23();
		case 24:
			return getAb15vlr24();
		case 25:
			return getAb15vlr25();
		case 26:
			return getAb15vlr26();
		case 27:
			return getAb15vlr27();
		case 28:
			return getAb15vlr28();
		case 29:
			return getAb15vlr29();
		case 30:
			return getAb15vlr30();
		case 31:
			return getAb15vlr31();
		case 32:
			return getAb15vlr32();
		case 33:
			return getAb15vlr33();
		case 34:
			return getAb15vlr34();
		case 35:
			return getAb15vlr35();
		case 36:
			return getAb15vlr36();
		case 37:
			return getAb15vlr37();
		case 38:
			return getAb15vlr38();
		case 39:
			return getAb15vlr39();
		case 40:
			return getAb15vlr40();
		case 41:
			return getAb15vlr41();
		case 42:
			return getAb15vlr42();
		case 43:
			return getAb15vlr43();
		case 44:
			return getAb15vlr44();
		case 45:
			return getAb15vlr45();
		case 46:
			return getAb15vlr46();
		case 47:
			return getAb15vlr47();
		case 48:
			return getAb15vlr48();
		case 49:
			return getAb15vlr49();
		case 50:
			return getAb15vlr50();
		case 51:
			return getAb15vlr51();
		case 52:
			return getAb15vlr52();
		case 53:
			return getAb15vlr53();
		case 54:
			return getAb15vlr54();
		case 55:
			return getAb15vlr55();
		case 56:
			return getAb15vlr56();
		case 57:
			return getAb15vlr57();
		case 58:
			return getAb15vlr58();
		case 59:
			return getAb15vlr59();
		case 60:
			return getAb15vlr60();
		case 61:
			return getAb15vlr61();
		case 62:
			return getAb15vlr62();
		case 63:
			return getAb15vlr63();
		case 64:
			return getAb15vlr64();
		case 65:
			return getAb15vlr65();
		case 66:
			return getAb15vlr66();
		case 67:
			return getAb15vlr67();
		case 68:
			return getAb15vlr68();
		case 69:
			return getAb15vlr69();
		case 70:
			return getAb15vlr70();
		case 71:
			return getAb15vlr71();
		case 72:
			return getAb15vlr72();
		case 73:
			return getAb15vlr73();
		case 74:
			return getAb15vlr74();
		case 75:
			return getAb15vlr75();
		case 76:
			return getAb15vlr76();
		case 77:
			return getAb15vlr77();
		case 78:
			return getAb15vlr78();
		case 79:
			return getAb15vlr79();
		case 80:
			return getAb15vlr80();
		case 81:
			return getAb15vlr81();
		case 82:
			return getAb15vlr82();
		case 83:
			return getAb15vlr83();
		case 84:
			return getAb15vlr84();
		case 85:
			return getAb15vlr85();
		case 86:
			return getAb15vlr86();
		case 87:
			return getAb15vlr87();
		case 88:
			return getAb15vlr88();
		case 89:
			return getAb15vlr89();
		case 90:
			return getAb15vlr90();
		case 91:
			return getAb15vlr91();
		case 92:
			return getAb15vlr92();
		case 93:
			return getAb15vlr93();
		case 94:
			return getAb15vlr94();
		case 95:
			return getAb15vlr95();
		case 96:
			return getAb15vlr96();
		case 97:
			return getAb15vlr97();
		case 98:
			return getAb15vlr98();
		case 99:
			return getAb15vlr99();
		case 100:
			return getAb15vlr100();
		case 101:
			return getAb15vlr101();
		case 102:
			return getAb15vlr102();
		case 103:
			return getAb15vlr103();
		case 104:
			return getAb15vlr104();
		case 105:
			return getAb15vlr105();
		case 106:
			return getAb15vlr106();
		case 107:
			return getAb15vlr107();
		case 108:
			return getAb15vlr108();
		case 109:
			return getAb15vlr109();
		case 110:
			return getAb15vlr110();
		case 111:
			return getAb15vlr111();
		case 112:
			return getAb15vlr112();
		case 113:
			return getAb15vlr113();
		case 114:
			return getAb15vlr114();
		case 115:
			return getAb15vlr115();
		case 116:
			return getAb15vlr116();
		case 117:
			return getAb15vlr117();
		case 118:
			return getAb15vlr118();
		case 119:
			return getAb15vlr119();
		case 120:
			return getAb15vlr120();
		case 121:
			return getAb15vlr121();
		case 122:
			return getAb15vlr122();
		case 123:
			return getAb15vlr123();
		case 124:
			return getAb15vlr124();
		case 125:
			return getAb15vlr125();
		case 126:
			return getAb15vlr126();
		case 127:
			return getAb15vlr127();
		case 128:
			return getAb15vlr128();
		case 129:
			return getAb15vlr129();
		// An index outside 0–129 gives 0, which the caller can't tell apart from a stored 0. For
		// example, getValor(130) returns 0, while setValor(130, 7) stored nothing.
		default:
			return 0;
		}
	}

	@Override
	public String getNomeEmpCentralizadora() {
		// Returns the class name as a fixed literal, so renaming the class does not change this
		// value.
		return "Ab15";
	}

	@Override
	public String[] getCamposF4() {
		// Six lookup entries in the column;label;flag form; only ab15codigo is flagged C, and the
		// rest are N.
		return new String[] { "ab15codigo;Código;C", "ab15nome;Nome;N", "ab15tipo;Tipo;N", "ab15modelo;Modelo;N",
				"ab15liquidez;Liquidez;N", "ab15di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4() {
		// No join is needed here, because every lookup column belongs to Ab15 itself. Ab16 and
		// Ab17 differ: they join Ab15 to show its code and name.
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// With a current code of 12, this yields ab15codigo < :atrib1 with atrib1 bound to 12;
		// PgDown builds the mirror condition with >.
		return ParametrosWhere.createWhere("ab15codigo < :atrib1", "atrib1", getAb15codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab15codigo > :atrib1", "atrib1", getAb15codigo());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		// Navigation adds no join, and getWhereNavegacao also returns null. The only condition
		// supplied here is therefore the code comparison.
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Ordering uses the same column that the PgUp and PgDown conditions compare, so the
		// navigation ranges line up with the sort.
		return new String[] { "ab15codigo" };
	}
}

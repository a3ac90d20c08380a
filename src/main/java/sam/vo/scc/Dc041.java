/*
 * Exposes 130 numbered decimal value fields of the base type through one integer index, and
 * supplies the record settings that Dc041Base asks for. setValor and getValor map index i to the
 * accessor pair for field i, so a value written at index 7 is read back at index 7. Any index
 * outside 0 to 129 falls to a default branch in both methods. The navigation overrides build
 * conditions that compare the identifier field with the current record's identifier, and they
 * order by that same field, so paging moves to lower or higher identifiers.
 */
package sam.vo.scc;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc041Base;

/**
 * Declares no fields of its own, so all record state lives in the base type, and both constructors
 * delegate straight to it.
 */
public class Dc041 extends Dc041Base {

	/**
	 * Passes the identifier and the sequence flag unchanged to the base constructor; neither is
	 * checked here, so a null id is accepted.
	 */
	public Dc041(final Long id, final boolean usarSequencia) {
		super(id, usarSequencia);
	}

	/**
	 * Same as calling the two-argument constructor with a null id and false.
	 */
	public Dc041() {
		super(null, false);
	}
	
	/**
	 * Define o campo de valor correspondente ao indice (0 a 129); outros indices sao ignorados.
	 */
	public void setValor(final Integer indice, final Decimal valor){
		// Switching on the boxed Integer unboxes it first, so a null indice throws
		// NullPointerException before any case is tested. Each case ends in break, so exactly one
		// setter runs; for example, indice 64 calls setDc041vlr64 and nothing else. When adding a
		// value field, add matching cases here and in getValor so the two mappings stay in step.
		switch (indice) {
		case 0:
			setDc041vlr0(valor);
			break;
		case 1:
			setDc041vlr1(valor);
			break;
		case 2:
			setDc041vlr2(valor);
			break;
		case 3:
			setDc041vlr3(valor);
			break;
		case 4:
			setDc041vlr4(valor);
			break;
		case 5:
			setDc041vlr5(valor);
			break;
		case 6:
			setDc041vlr6(valor);
			break;
		case 7:
			setDc041vlr7(valor);
			break;
		case 8:
			setDc041vlr8(valor);
			break;
		case 9:
			setDc041vlr9(valor);
			break;
		case 10:
			setDc041vlr10(valor);
			break;
		case 11:
			setDc041vlr11(valor);
			break;
		case 12:
			setDc041vlr12(valor);
			break;
		case 13:
			setDc041vlr13(valor);
			break;
		case 14:
			setDc041vlr14(valor);
			break;
		case 15:
			setDc041vlr15(valor);
			break;
		case 16:
			setDc041vlr16(valor);
			break;
		case 17:
			setDc041vlr17(valor);
			break;
		case 18:
			setDc041vlr18(valor);
			break;
		case 19:
			setDc041vlr19(valor);
			break;
		case 20:
			setDc041vlr20(valor);
			break;
		case 21:
			setDc041vlr21(valor);
			break;
		case 22:
			setDc041vlr22(valor);
			break;
		case 23:
			setDc041vlr23(valor);
			break;
		case 24:
			setDc041vlr24(valor);
			break;
		case 25:
			setDc041vlr25(valor);
			break;
		case 26:
			setDc041vlr26(valor);
			break;
		case 27:
			setDc041vlr27(valor);
			break;
		case 28:
			setDc041vlr28(valor);
			break;
		case 29:
			setDc041vlr29(valor);
			break;
		case 30:
			setDc041vlr30(valor);
			break;
		case 31:
			setDc041vlr31(valor);
			break;
		case 32:
			setDc041vlr32(valor);
			break;
		case 33:
			setDc041vlr33(valor);
			break;
		case 34:
			setDc041vlr34(valor);
			break;
		case 35:
			setDc041vlr35(valor);
			break;
		case 36:
			setDc041vlr36(valor);
			break;
		case 37:
			setDc041vlr37(valor);
			break;
		case 38:
			setDc041vlr38(valor);
			break;
		case 39:
			setDc041vlr39(valor);
			break;
		case 40:
			setDc041vlr40(valor);
			break;
		case 41:
			setDc041vlr41(valor);
			break;
		case 42:
			setDc041vlr42(valor);
			break;
		case 43:
			setDc041vlr43(valor);
			break;
		case 44:
			setDc041vlr44(valor);
			break;
		case 45:
			setDc041vlr45(valor);
			break;
		case 46:
			setDc041vlr46(valor);
			break;
		case 47:
			setDc041vlr47(valor);
			break;
		case 48:
			setDc041vlr48(valor);
			break;
		case 49:
			setDc041vlr49(valor);
			break;
		case 50:
			setDc041vlr50(valor);
			break;
		case 51:
			setDc041vlr51(valor);
			break;
		case 52:
			setDc041vlr52(valor);
			break;
		case 53:
			setDc041vlr53(valor);
			break;
		case 54:
			setDc041vlr54(valor);
			break;
		case 55:
			setDc041vlr55(valor);
			break;
		case 56:
			setDc041vlr56(valor);
			break;
		case 57:
			setDc041vlr57(valor);
			break;
		case 58:
			setDc041vlr58(valor);
			break;
		case 59:
			setDc041vlr59(valor);
			break;
		case 60:
			setDc041vlr60(valor);
			break;
		case 61:
			setDc041vlr61(valor);
			break;
		case 62:
			setDc041vlr62(valor);
			break;
		case 63:
			setDc041vlr63(valor);
			break;

		case 64:
			setDc041vlr64(valor);
			break;

		case 65:
			setDc041vlr65(valor);
			break;

		case 66:
			setDc041vlr66(valor);
			break;

		case 67:
			setDc041vlr67(valor);
			break;

		case 68:
			setDc041vlr68(valor);
			break;

		case 69:
			setDc041vlr69(valor);
			break;

		case 70:
			setDc041vlr70(valor);
			break;

		case 71:
			setDc041vlr71(valor);
			break;

		case 72:
			setDc041vlr72(valor);
			break;

		case 73:
			setDc041vlr73(valor);
			break;

		case 74:
			setDc041vlr74(valor);
			break;

		case 75:
			setDc041vlr75(valor);
			break;

		case 76:
			setDc041vlr76(valor);
			break;

		case 77:
			setDc041vlr77(valor);
			break;

		case 78:
			setDc041vlr78(valor);
			break;

		case 79:
			setDc041vlr79(valor);
			break;

		case 80:
			setDc041vlr80(valor);
			break;

		case 81:
			setDc041vlr81(valor);
			break;

		case 82:
			setDc041vlr82(valor);
			break;

		case 83:
			setDc041vlr83(valor);
			break;

		case 84:
			setDc041vlr84(valor);
			break;

		case 85:
			setDc041vlr85(valor);
			break;

		case 86:
			setDc041vlr86(valor);
			break;

		case 87:
			setDc041vlr87(valor);
			break;

		case 88:
			setDc041vlr88(valor);
			break;

		case 89:
			setDc041vlr89(valor);
			break;

		case 90:
			setDc041vlr90(valor);
			break;

		case 91:
			setDc041vlr91(valor);
			break;

		case 92:
			setDc041vlr92(valor);
			break;

		case 93:
			setDc041vlr93(valor);
			break;

		case 94:
			setDc041vlr94(valor);
			break;

		case 95:
			setDc041vlr95(valor);
			break;

		case 96:
			setDc041vlr96(valor);
			break;

		case 97:
			setDc041vlr97(valor);
			break;

		case 98:
			setDc041vlr98(valor);
			break;

		case 99:
			setDc041vlr99(valor);
			break;

		case 100:
			setDc041vlr100(valor);
			break;

		case 101:
			setDc041vlr101(valor);
			break;

		case 102:
			setDc041vlr102(valor);
			break;

		case 103:
			setDc041vlr103(valor);
			break;

		case 104:
			setDc041vlr104(valor);
			break;

		case 105:
			setDc041vlr105(valor);
			break;

		case 106:
			setDc041vlr106(valor);
			break;

		case 107:
			setDc041vlr107(valor);
			break;

		case 108:
			setDc041vlr108(valor);
			break;

		case 109:
			setDc041vlr109(valor);
			break;

		case 110:
			setDc041vlr110(valor);
			break;

		case 111:
			setDc041vlr111(valor);
			break;

		case 112:
			setDc041vlr112(valor);
			break;

		case 113:
			setDc041vlr113(valor);
			break;

		case 114:
			setDc041vlr114(valor);
			break;

		case 115:
			setDc041vlr115(valor);
			break;

		case 116:
			setDc041vlr116(valor);
			break;

		case 117:
			setDc041vlr117(valor);
			break;

		case 118:
			setDc041vlr118(valor);
			break;

		case 119:
			setDc041vlr119(valor);
			break;

		case 120:
			setDc041vlr120(valor);
			break;

		case 121:
			setDc041vlr121(valor);
			break;

		case 122:
			setDc041vlr122(valor);
			break;

		case 123:
			setDc041vlr123(valor);
			break;

		case 124:
			setDc041vlr124(valor);
			break;

		case 125:
			setDc041vlr125(valor);
			break;

		case 126:
			setDc041vlr126(valor);
			break;

		case 127:
			setDc041vlr127(valor);
			break;

		case 128:
			setDc041vlr128(valor);
			break;

		case 129:
			setDc041vlr129(valor);
			break;

		// Indices such as -1 or 130 end up here and leave every field unchanged, without any
		// signal to the caller.
		default:
			break;
		}
	}
	
	/**
	 * Retorna o campo de valor correspondente ao indice (0 a 129); outros indices retornam zero.
	 */
	public Decimal getValor(final Integer indice){
		// As in setValor, a null indice fails on unboxing with NullPointerException. Each case
		// returns directly, so no case falls through; index 129 returns getDc041vlr129.
		switch (indice) {
		case 0:
			return getDc041vlr0();
		case 1:
			return getDc041vlr1();
		case 2:
			return getDc041vlr2();

		case 3:
			return getDc041vlr3();

		case 4:
			return getDc041vlr4();

		case 5:
			return getDc041vlr5();

		case 6:
			return getDc041vlr6();

		case 7:
			return getDc041vlr7();

		case 8:
			return getDc041vlr8();

		case 9:
			return getDc041vlr9();

		case 10:
			return getDc041vlr10();

		case 11:
			return getDc041vlr11();

		case 12:
			return getDc041vlr12();

		case 13:
			return getDc041vlr13();

		case 14:
			return getDc041vlr14();

		case 15:
			return getDc041vlr15();

		case 16:
			return getDc041vlr16();

		case 17:
			return getDc041vlr17();

		case 18:
			return getDc041vlr18();

		case 19:
			return getDc041vlr19();

		case 20:
			return getDc041vlr20();

		case 21:
			return getDc041vlr21();

		case 22:
			return getDc041vlr22();

		case 23:
			return getDc041vlr23();

		case 24:
			return getDc041vlr24();

		case 25:
			return getDc041vlr25();

		case 26:
			return getDc041vlr26();

		case 27:
			return getDc041vlr27();

		case 28:
			return getDc041vlr28();

		case 29:
			return getDc041vlr29();

		case 30:
			return getDc041vlr30();

		case 31:
			return getDc041vlr31();

		case 32:
			return getDc041vlr32();

		case 33:
			return getDc041vlr33();

		case 34:
			return getDc041vlr34();

		case 35:
			return getDc041vlr35();

		case 36:
			return getDc041vlr36();

		case 37:
			return getDc041vlr37();

		case 38:
			return getDc041vlr38();

		case 39:
			return getDc041vlr39();

		case 40:
			return getDc041vlr40();

		case 41:
			return getDc041vlr41();

		case 42:
			return getDc041vlr42();

		case 43:
			return getDc041vlr43();

		case 44:
			return getDc041vlr44();

		case 45:
			return getDc041vlr45();

		case 46:
			return getDc041vlr46();

		case 47:
			return getDc041vlr47();

		case 48:
			return getDc041vlr48();

		case 49:
			return getDc041vlr49();

		case 50:
			return getDc041vlr50();

		case 51:
			return getDc041vlr51();

		case 52:
			return getDc041vlr52();

		case 53:
			return getDc041vlr53();

		case 54:
			return getDc041vlr54();

		case 55:
			return getDc041vlr55();

		case 56:
			return getDc041vlr56();

		case 57:
			return getDc041vlr57();

		case 58:
			return getDc041vlr58();

		case 59:
			return getDc041vlr59();

		case 60:
			return getDc041vlr60();

		case 61:
			return getDc041vlr61();

		case 62:
			return getDc041vlr62();

		case 63:
			return getDc041vlr63();

		case 64:
			return getDc041vlr64();

		case 65:
			return getDc041vlr65();

		case 66:
			return getDc041vlr66();

		case 67:
			return getDc041vlr67();

		case 68:
			return getDc041vlr68();

		case 69:
			return getDc041vlr69();

		case 70:
			return getDc041vlr70();

		case 71:
			return getDc041vlr71();

		case 72:
			return getDc041vlr72();

		case 73:
			return getDc041vlr73();

		case 74:
			return getDc041vlr74();

		case 75:
			return getDc041vlr75();

		case 76:
			return getDc041vlr76();

		case 77:
			return getDc041vlr77();

		case 78:
			return getDc041vlr78();

		case 79:
			return getDc041vlr79();

		case 80:
			return getDc041vlr80();

		case 81:
			return getDc041vlr81();

		case 82:
			return getDc041vlr82();

		case 83:
			return getDc041vlr83();

		case 84:
			return getDc041vlr84();

		case 85:
			return getDc041vlr85();

		case 86:
			return getDc041vlr86();

		case 87:
			return getDc041vlr87();

		case 88:
			return getDc041vlr88();

		case 89:
			return getDc041vlr89();

		case 90:
			return getDc041vlr90();

		case 91:
			return getDc041vlr91();

		case 92:
			return getDc041vlr92();

		case 93:
			return getDc041vlr93();

		case 94:
			return getDc041vlr94();

		case 95:
			return getDc041vlr95();

		case 96:
			return getDc041vlr96();

		case 97:
			return getDc041vlr97();

		case 98:
			return getDc041vlr98();

		case 99:
			return getDc041vlr99();

		case 100:
			return getDc041vlr100();

		case 101:
			return getDc041vlr101();

		case 102:
			return getDc041vlr102();

		case 103:
			return getDc041vlr103();

		case 104:
			return getDc041vlr104();

		case 105:
			return getDc041vlr105();

		case 106:
			return getDc041vlr106();

		case 107:
			return getDc041vlr107();

		case 108:
			return getDc041vlr108();

		case 109:
			return getDc041vlr109();

		case 110:
			return getDc041vlr110();

		case 111:
			return getDc041vlr111();

		case 112:
			return getDc041vlr112();

		case 113:
			return getDc041vlr113();

		case 114:
			return getDc041vlr114();

		case 115:
			return getDc041vlr115();

		case 116:
			return getDc041vlr116();

		case 117:
			return getDc041vlr117();

		case 118:
			return getDc041vlr118();

		case 119:
			return getDc041vlr119();

		case 120:
			return getDc041vlr120();

		case 121:
			return getDc041vlr121();

		case 122:
			return getDc041vlr122();

		case 123:
			return getDc041vlr123();

		case 124:
			return getDc041vlr124();

		case 125:
			return getDc041vlr125();

		case 126:
			return getDc041vlr126();

		case 127:
			return getDc041vlr127();

		case 128:
			return getDc041vlr128();

		case 129:
			return getDc041vlr129();

		// A new Decimal of zero is built on each call, so an out-of-range index such as 130 reads
		// the same as a field holding zero, and changing the returned object touches no field.
		default:
			return new Decimal(0);
		}

	}

	/**
	 * Fixed code returned whatever the record's state; the sibling records in this package return
	 * the same literal.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		return "DC";
    }
	
	/**
	 * Null is returned, not an empty array, so code that iterates the result without a null check
	 * would fail.
	 */
	@Override
	public String[] getCamposF4() {
     return null;
   }

	/**
	 * Null here means no join text is supplied for the F4 lookup.
	 */
	@Override
	public String getJoinF4() {
		return null;
    }

	/**
	 * Null here means no extra join is added for navigation.
	 */
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	    }

	/**
	 * Builds the condition "<id field> < :atrib1" with atrib1 bound to this record's identifier
	 * value, so with a current id of 50 it selects ids below 50. It pairs with getOrderBy, which
	 * orders by the same field.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
       		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	    }

	/**
	 * Mirror of the PgUp condition using >, so with an id of 50 it selects ids above 50. The field
	 * name and the value both come from getCampoId and getValorId, so the clause follows whichever
	 * field those report.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
      		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	    }

	/**
	 * Null means no general navigation condition is given, unlike the two paging methods above.
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/**
	 * A new one-element array is built on each call; it holds only the identifier field name, the
	 * same field the paging conditions compare.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}

}

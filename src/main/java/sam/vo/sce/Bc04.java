/*
 * Extends the base record class with access by position to three parallel families of numbered
 * integer slots, pi, tam and cd, each numbered 0 to 129. It also overrides the base hooks for a
 * company tag, lookup columns, joins, navigation conditions and sort order. Each of the six
 * position accessors is a switch that turns a position into a call on the base getter or setter
 * with the same number, so callers can loop over an index instead of naming 130 methods per
 * family. Out-of-range positions read as 0, and writes to them are dropped. The navigation hooks
 * compare bc04codigo with the current record's own code, and the sort hook uses that same column.
 */
package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc04Base;

/**
 * Declares no fields of its own. Every value that the position accessors read or write lives in
 * the base class and is reached only through its numbered getters and setters. Adding a slot
 * therefore means adding a matching case to both the getter switch and the setter switch of that
 * family, or the new number will read as 0 and ignore writes.
 */
public class Bc04 extends Bc04Base {

	/**
	 * Passes the record key and the dependents flag straight to the base constructor. This class
	 * does no setup of its own, so all initial state comes from the base.
	 */
	public Bc04(Long bc04codigo, boolean temDependentes) {
		super(bc04codigo, temDependentes);
	}

	/**
	 * No-argument form. It delegates with a null key and false for the dependents flag, so the key
	 * is left for a setter to fill in later.
	 */
	public Bc04() {
		super(null, false);
	}

	/**
	 * Reads slot posicao of the pi family by calling the base getter with the same number, for
	 * example getValorPi(5) calls getBc04vlr5pi() and returns its result unchanged. Valid
	 * positions are 0 through 129 inclusive, 130 in all. The tam and cd readers and the three
	 * writers use the same range, so one loop index can address all three families in step.
	 */
	public Integer getValorPi(Integer posicao) {
		// The switch unboxes the Integer posicao, so a null position throws NullPointerException
		// here instead of reaching the default branch. Callers must pass a non-null position.
		switch (posicao) {
		case 0:
			return getBc04vlr0pi();
		case 1:
			return getBc04vlr1pi();
		case 2:
			return getBc04vlr2pi();
		case 3:
			return getBc04vlr3pi();
		case 4:
			return getBc04vlr4pi();
		case 5:
			return getBc04vlr5pi();
		case 6:
			return getBc04vlr6pi();
		case 7:
			return getBc04vlr7pi();
		case 8:
			return getBc04vlr8pi();
		case 9:
			return getBc04vlr9pi();
		case 10:
			return getBc04vlr10pi();
		case 11:
			return getBc04vlr11pi();
		case 12:
			return getBc04vlr12pi();
		case 13:
			return getBc04vlr13pi();
		case 14:
			return getBc04vlr14pi();
		case 15:
			return getBc04vlr15pi();
		case 16:
			return getBc04vlr16pi();
		case 17:
			return getBc04vlr17pi();
		case 18:
			return getBc04vlr18pi();
		case 19:
			return getBc04vlr19pi();
		case 20:
			return getBc04vlr20pi();
		case 21:
			return getBc04vlr21pi();
		case 22:
			return getBc04vlr22pi();
		case 23:
			return getBc04vlr23pi();
		case 24:
			return getBc04vlr24pi();
		case 25:
			return getBc04vlr25pi();
		case 26:
			return getBc04vlr26pi();
		case 27:
			return getBc04vlr27pi();
		case 28:
			return getBc04vlr28pi();
		case 29:
			return getBc04vlr29pi();
		case 30:
			return getBc04vlr30pi();
		case 31:
			return getBc04vlr31pi();
		case 32:
			return getBc04vlr32pi();
		case 33:
			return getBc04vlr33pi();
		case 34:
			return getBc04vlr34pi();
		case 35:
			return getBc04vlr35pi();
		case 36:
			return getBc04vlr36pi();
		case 37:
			return getBc04vlr37pi();
		case 38:
			return getBc04vlr38pi();
		case 39:
			return getBc04vlr39pi();
		case 40:
			return getBc04vlr40pi();
		case 41:
			return getBc04vlr41pi();
		case 42:
			return getBc04vlr42pi();
		case 43:
			return getBc04vlr43pi();
		case 44:
			return getBc04vlr44pi();
		case 45:
			return getBc04vlr45pi();
		case 46:
			return getBc04vlr46pi();
		case 47:
			return getBc04vlr47pi();
		case 48:
			return getBc04vlr48pi();
		case 49:
			return getBc04vlr49pi();
		case 50:
			return getBc04vlr50pi();
		case 51:
			return getBc04vlr51pi();
		case 52:
			return getBc04vlr52pi();
		case 53:
			return getBc04vlr53pi();
		case 54:
			return getBc04vlr54pi();
		case 55:
			return getBc04vlr55pi();
		case 56:
			return getBc04vlr56pi();
		case 57:
			return getBc04vlr57pi();
		case 58:
			return getBc04vlr58pi();
		case 59:
			return getBc04vlr59pi();
		case 60:
			return getBc04vlr60pi();
		case 61:
			return getBc04vlr61pi();
		case 62:
			return getBc04vlr62pi();
		case 63:
			return getBc04vlr63pi();
		case 64:
			return getBc04vlr64pi();
		case 65:
			return getBc04vlr65pi();
		case 66:
			return getBc04vlr66pi();
		case 67:
			return getBc04vlr67pi();
		case 68:
			return getBc04vlr68pi();
		case 69:
			return getBc04vlr69pi();
		case 70:
			return getBc04vlr70pi();
		case 71:
			return getBc04vlr71pi();
		case 72:
			return getBc04vlr72pi();
		case 73:
			return getBc04vlr73pi();
		case 74:
			return getBc04vlr74pi();
		case 75:
			return getBc04vlr75pi();
		case 76:
			return getBc04vlr76pi();
		case 77:
			return getBc04vlr77pi();
		case 78:
			return getBc04vlr78pi();
		case 79:
			return getBc04vlr79pi();
		case 80:
			return getBc04vlr80pi();
		case 81:
			return getBc04vlr81pi();
		case 82:
			return getBc04vlr82pi();
		case 83:
			return getBc04vlr83pi();
		case 84:
			return getBc04vlr84pi();
		case 85:
			return getBc04vlr85pi();
		case 86:
			return getBc04vlr86pi();
		case 87:
			return getBc04vlr87pi();
		case 88:
			return getBc04vlr88pi();
		case 89:
			return getBc04vlr89pi();
		case 90:
			return getBc04vlr90pi();
		case 91:
			return getBc04vlr91pi();
		case 92:
			return getBc04vlr92pi();
		case 93:
			return getBc04vlr93pi();
		case 94:
			return getBc04vlr94pi();
		case 95:
			return getBc04vlr95pi();
		case 96:
			return getBc04vlr96pi();
		case 97:
			return getBc04vlr97pi();
		case 98:
			return getBc04vlr98pi();
		case 99:
			return getBc04vlr99pi();
		case 100:
			return getBc04vlr100pi();
		case 101:
			return getBc04vlr101pi();
		case 102:
			return getBc04vlr102pi();
		case 103:
			return getBc04vlr103pi();
		case 104:
			return getBc04vlr104pi();
		case 105:
			return getBc04vlr105pi();
		case 106:
			return getBc04vlr106pi();
		case 107:
			return getBc04vlr107pi();
		case 108:
			return getBc04vlr108pi();
		case 109:
			return getBc04vlr109pi();
		case 110:
			return getBc04vlr110pi();
		case 111:
			return getBc04vlr111pi();
		case 112:
			return getBc04vlr112pi();
		case 113:
			return getBc04vlr113pi();
		case 114:
			return getBc04vlr114pi();
		case 115:
			return getBc04vlr115pi();
		case 116:
			return getBc04vlr116pi();
		case 117:
			return getBc04vlr117pi();
		case 118:
			return getBc04vlr118pi();
		case 119:
			return getBc04vlr119pi();
		case 120:
			return getBc04vlr120pi();
		case 121:
			return getBc04vlr121pi();
		case 122:
			return getBc04vlr122pi();
		case 123:
			return getBc04vlr123pi();
		case 124:
			return getBc04vlr124pi();
		case 125:
			return getBc04vlr125pi();
		case 126:
			return getBc04vlr126pi();
		case 127:
			return getBc04vlr127pi();
		case 128:
			return getBc04vlr128pi();
		case 129:
			return getBc04vlr129pi();
		// Any position outside 0..129, such as -1 or 130, returns 0 instead of failing. A caller
		// therefore cannot tell an out-of-range position from a slot whose getter yields 0, and
		// must check the range first when that difference matters.
		default:
			return 0;
		}
	}

	/**
	 * Same dispatch as getValorPi, but over the tam family: getValorTam(42) returns
	 * getBc04vlr42tam(). The same number picks a slot in each family, so pi, tam and cd at
	 * position 42 are three separate base values. Callers keep them lined up only by using the
	 * same index.
	 */
	public Integer getValorTam(Integer posicao) {
		// As in getValorPi, a null posicao fails on unboxing before any case is tried.
		switch (posicao) {
		case 0:
			return getBc04vlr0tam();
		case 1:
			return getBc04vlr1tam();
		case 2:
			return getBc04vlr2tam();
		case 3:
			return getBc04vlr3tam();
		case 4:
			return getBc04vlr4tam();
		case 5:
			return getBc04vlr5tam();
		case 6:
			return getBc04vlr6tam();
		case 7:
			return getBc04vlr7tam();
		case 8:
			return getBc04vlr8tam();
		case 9:
			return getBc04vlr9tam();
		case 10:
			return getBc04vlr10tam();
		case 11:
			return getBc04vlr11tam();
		case 12:
			return getBc04vlr12tam();
		case 13:
			return getBc04vlr13tam();
		case 14:
			return getBc04vlr14tam();
		case 15:
			return getBc04vlr15tam();
		case 16:
			return getBc04vlr16tam();
		case 17:
			return getBc04vlr17tam();
		case 18:
			return getBc04vlr18tam();
		case 19:
			return getBc04vlr19tam();
		case 20:
			return getBc04vlr20tam();
		case 21:
			return getBc04vlr21tam();
		case 22:
			return getBc04vlr22tam();
		case 23:
			return getBc04vlr23tam();
		case 24:
			return getBc04vlr24tam();
		case 25:
			return getBc04vlr25tam();
		case 26:
			return getBc04vlr26tam();
		case 27:
			return getBc04vlr27tam();
		case 28:
			return getBc04vlr28tam();
		case 29:
			return getBc04vlr29tam();
		case 30:
			return getBc04vlr30tam();
		case 31:
			return getBc04vlr31tam();
		case 32:
			return getBc04vlr32tam();
		case 33:
			return getBc04vlr33tam();
		case 34:
			return getBc04vlr34tam();
		case 35:
			return getBc04vlr35tam();
		case 36:
			return getBc04vlr36tam();
		case 37:
			return getBc04vlr37tam();
		case 38:
			return getBc04vlr38tam();
		case 39:
			return getBc04vlr39tam();
		case 40:
			return getBc04vlr40tam();
		case 41:
			return getBc04vlr41tam();
		case 42:
			return getBc04vlr42tam();
		case 43:
			return getBc04vlr43tam();
		case 44:
			return getBc04vlr44tam();
		case 45:
			return getBc04vlr45tam();
		case 46:
			return getBc04vlr46tam();
		case 47:
			return getBc04vlr47tam();
		case 48:
			return getBc04vlr48tam();
		case 49:
			return getBc04vlr49tam();
		case 50:
			return getBc04vlr50tam();
		case 51:
			return getBc04vlr51tam();
		case 52:
			return getBc04vlr52tam();
		case 53:
			return getBc04vlr53tam();
		case 54:
			return getBc04vlr54tam();
		case 55:
			return getBc04vlr55tam();
		case 56:
			return getBc04vlr56tam();
		case 57:
			return getBc04vlr57tam();
		case 58:
			return getBc04vlr58tam();
		case 59:
			return getBc04vlr59tam();
		case 60:
			return getBc04vlr60tam();
		case 61:
			return getBc04vlr61tam();
		case 62:
			return getBc04vlr62tam();
		case 63:
			return getBc04vlr63tam();
		case 64:
			return getBc04vlr64tam();
		case 65:
			return getBc04vlr65tam();
		case 66:
			return getBc04vlr66tam();
		case 67:
			return getBc04vlr67tam();
		case 68:
			return getBc04vlr68tam();
		case 69:
			return getBc04vlr69tam();
		case 70:
			return getBc04vlr70tam();
		case 71:
			return getBc04vlr71tam();
		case 72:
			return getBc04vlr72tam();
		case 73:
			return getBc04vlr73tam();
		case 74:
			return getBc04vlr74tam();
		case 75:
			return getBc04vlr75tam();
		case 76:
			return getBc04vlr76tam();
		case 77:
			return getBc04vlr77tam();
		case 78:
			return getBc04vlr78tam();
		case 79:
			return getBc04vlr79tam();
		case 80:
			return getBc04vlr80tam();
		case 81:
			return getBc04vlr81tam();
		case 82:
			return getBc04vlr82tam();
		case 83:
			return getBc04vlr83tam();
		case 84:
			return getBc04vlr84tam();
		case 85:
			return getBc04vlr85tam();
		case 86:
			return getBc04vlr86tam();
		case 87:
			return getBc04vlr87tam();
		case 88:
			return getBc04vlr88tam();
		case 89:
			return getBc04vlr89tam();
		case 90:
			return getBc04vlr90tam();
		case 91:
			return getBc04vlr91tam();
		case 92:
			return getBc04vlr92tam();
		case 93:
			return getBc04vlr93tam();
		case 94:
			return getBc04vlr94tam();
		case 95:
			return getBc04vlr95tam();
		case 96:
			return getBc04vlr96tam();
		case 97:
			return getBc04vlr97tam();
		case 98:
			return getBc04vlr98tam();
		case 99:
			return getBc04vlr99tam();
		case 100:
			return getBc04vlr100tam();
		case 101:
			return getBc04vlr101tam();
		case 102:
			return getBc04vlr102tam();
		case 103:
			return getBc04vlr103tam();
		case 104:
			return getBc04vlr104tam();
		case 105:
			return getBc04vlr105tam();
		case 106:
			return getBc04vlr106tam();
		case 107:
			return getBc04vlr107tam();
		case 108:
			return getBc04vlr108tam();
		case 109:
			return getBc04vlr109tam();
		case 110:
			return getBc04vlr110tam();
		case 111:
			return getBc04vlr111tam();
		case 112:
			return getBc04vlr112tam();
		case 113:
			return getBc04vlr113tam();
		case 114:
			return getBc04vlr114tam();
		case 115:
			return getBc04vlr115tam();
		case 116:
			return getBc04vlr116tam();
		case 117:
			return getBc04vlr117tam();
		case 118:
			return getBc04vlr118tam();
		case 119:
			return getBc04vlr119tam();
		case 120:
			return getBc04vlr120tam();
		case 121:
			return getBc04vlr121tam();
		case 122:
			return getBc04vlr122tam();
		case 123:
			return getBc04vlr123tam();
		case 124:
			return getBc04vlr124tam();
		case 125:
			return getBc04vlr125tam();
		case 126:
			return getBc04vlr126tam();
		case 127:
			return getBc04vlr127tam();
		case 128:
			return getBc04vlr128tam();
		case 129:
			return getBc04vlr129tam();
		// Out-of-range positions read as 0 here too, with the same ambiguity against a slot whose
		// getter yields 0.
		default:
			return 0;
		}
	}

	/**
	 * Reads the cd family by the same scheme. getValorCD(129) returns getBc04vlr129cd(), the
	 * highest valid slot, while getValorCD(130) falls through to the default and yields 0.
	 */
	public Integer getValorCD(Integer posicao) {
		// A null position throws NullPointerException on unboxing, as in the other two readers.
		switch (posicao) {
		case 0:
			return getBc04vlr0cd();
		case 1:
			return getBc04vlr1cd();
		case 2:
			return getBc04vlr2cd();
		case 3:
			return getBc04vlr3cd();
		case 4:
			return getBc04vlr4cd();
		case 5:
			return getBc04vlr5cd();
		case 6:
			return getBc04vlr6cd();
		case 7:
			return getBc04vlr7cd();
		case 8:
			return getBc04vlr8cd();
		case 9:
			return getBc04vlr9cd();
		case 10:
			return getBc04vlr10cd();
		case 11:
			return getBc04vlr11cd();
		case 12:
			return getBc04vlr12cd();
		case 13:
			return getBc04vlr13cd();
		case 14:
			return getBc04vlr14cd();
		case 15:
			return getBc04vlr15cd();
		case 16:
			return getBc04vlr16cd();
		case 17:
			return getBc04vlr17cd();
		case 18:
			return getBc04vlr18cd();
		case 19:
			return getBc04vlr19cd();
		case 20:
			return getBc04vlr20cd();
		case 21:
			return getBc04vlr21cd();
		case 22:
			return getBc04vlr22cd();
		case 23:
			return getBc04vlr23cd();
		case 24:
			return getBc04vlr24cd();
		case 25:
			return getBc04vlr25cd();
		case 26:
			return getBc04vlr26cd();
		case 27:
			return getBc04vlr27cd();
		case 28:
			return getBc04vlr28cd();
		case 29:
			return getBc04vlr29cd();
		case 30:
			return getBc04vlr30cd();
		case 31:
			return getBc04vlr31cd();
		case 32:
			return getBc04vlr32cd();
		case 33:
			return getBc04vlr33cd();
		case 34:
			return getBc04vlr34cd();
		case 35:
			return getBc04vlr35cd();
		case 36:
			return getBc04vlr36cd();
		case 37:
			return getBc04vlr37cd();
		case 38:
			return getBc04vlr38cd();
		case 39:
			return getBc04vlr39cd();
		case 40:
			return getBc04vlr40cd();
		case 41:
			return getBc04vlr41cd();
		case 42:
			return getBc04vlr42cd();
		case 43:
			return getBc04vlr43cd();
		case 44:
			return getBc04vlr44cd();
		case 45:
			return getBc04vlr45cd();
		case 46:
			return getBc04vlr46cd();
		case 47:
			return getBc04vlr47cd();
		case 48:
			return getBc04vlr48cd();
		case 49:
			return getBc04vlr49cd();
		case 50:
			return getBc04vlr50cd();
		case 51:
			return getBc04vlr51cd();
		case 52:
			return getBc04vlr52cd();
		case 53:
			return getBc04vlr53cd();
		case 54:
			return getBc04vlr54cd();
		case 55:
			return getBc04vlr55cd();
		case 56:
			return getBc04vlr56cd();
		case 57:
			return getBc04vlr57cd();
		case 58:
			return getBc04vlr58cd();
		case 59:
			return getBc04vlr59cd();
		case 60:
			return getBc04vlr60cd();
		case 61:
			return getBc04vlr61cd();
		case 62:
			return getBc04vlr62cd();
		case 63:
			return getBc04vlr63cd();
		case 64:
			return getBc04vlr64cd();
		case 65:
			return getBc04vlr65cd();
		case 66:
			return getBc04vlr66cd();
		case 67:
			return getBc04vlr67cd();
		case 68:
			return getBc04vlr68cd();
		case 69:
			return getBc04vlr69cd();
		case 70:
			return getBc04vlr70cd();
		case 71:
			return getBc04vlr71cd();
		case 72:
			return getBc04vlr72cd();
		case 73:
			return getBc04vlr73cd();
		case 74:
			return getBc04vlr74cd();
		case 75:
			return getBc04vlr75cd();
		case 76:
			return getBc04vlr76cd();
		case 77:
			return getBc04vlr77cd();
		case 78:
			return getBc04vlr78cd();
		case 79:
			return getBc04vlr79cd();
		case 80:
			return getBc04vlr80cd();
		case 81:
			return getBc04vlr81cd();
		case 82:
			return getBc04vlr82cd();
		case 83:
			return getBc04vlr83cd();
		case 84:
			return getBc04vlr84cd();
		case 85:
			return getBc04vlr85cd();
		case 86:
			return getBc04vlr86cd();
		case 87:
			return getBc04vlr87cd();
		case 88:
			return getBc04vlr88cd();
		case 89:
			return getBc04vlr89cd();
		case 90:
			return getBc04vlr90cd();
		case 91:
			return getBc04vlr91cd();
		case 92:
			return getBc04vlr92cd();
		case 93:
			return getBc04vlr93cd();
		case 94:
			return getBc04vlr94cd();
		case 95:
			return getBc04vlr95cd();
		case 96:
			return getBc04vlr96cd();
		case 97:
			return getBc04vlr97cd();
		case 98:
			return getBc04vlr98cd();
		case 99:
			return getBc04vlr99cd();
		case 100:
			return getBc04vlr100cd();
		case 101:
			return getBc04vlr101cd();
		case 102:
			return getBc04vlr102cd();
		case 103:
			return getBc04vlr103cd();
		case 104:
			return getBc04vlr104cd();
		case 105:
			return getBc04vlr105cd();
		case 106:
			return getBc04vlr106cd();
		case 107:
			return getBc04vlr107cd();
		case 108:
			return getBc04vlr108cd();
		case 109:
			return getBc04vlr109cd();
		case 110:
			return getBc04vlr110cd();
		case 111:
			return getBc04vlr111cd();
		case 112:
			return getBc04vlr112cd();
		case 113:
			return getBc04vlr113cd();
		case 114:
			return getBc04vlr114cd();
		case 115:
			return getBc04vlr115cd();
		case 116:
			return getBc04vlr116cd();
		case 117:
			return getBc04vlr117cd();
		case 118:
			return getBc04vlr118cd();
		case 119:
			return getBc04vlr119cd();
		case 120:
			return getBc04vlr120cd();
		case 121:
			return getBc04vlr121cd();
		case 122:
			return getBc04vlr122cd();
		case 123:
			return getBc04vlr123cd();
		case 124:
			return getBc04vlr124cd();
		case 125:
			return getBc04vlr125cd();
		case 126:
			return getBc04vlr126cd();
		case 127:
			return getBc04vlr127cd();
		case 128:
			return getBc04vlr128cd();
		case 129:
			return getBc04vlr129cd();
		// Same fallback as the pi and tam readers: 0 for any position outside 0..129.
		default:
			return 0;
		}
	}

	/**
	 * Writes valor into pi slot posicao through the base setter with the same number, for example
	 * setValorPI(7, 3) calls setBc04vlr7pi(3). The value is handed over unchanged, null included,
	 * so any checking or conversion is left to the base setter. The matching reader is getValorPi,
	 * spelled with different capitals.
	 */
	public void setValorPI(Integer posicao, Integer valor) {
		// Unboxing posicao here means a null position throws NullPointerException before any slot
		// is touched.
		switch (posicao) {
		case 0:
			setBc04vlr0pi(valor);
			// Each case ends with break. If this one were removed, position 7 would fall into the
			// next case and write valor into slot 8 as well.
			break;
		case 1:
			setBc04vlr1pi(valor);
			break;
		case 2:
			setBc04vlr2pi(valor);
			break;
		case 3:
			setBc04vlr3pi(valor);
			break;
		case 4:
			setBc04vlr4pi(valor);
			break;
		case 5:
			setBc04vlr5pi(valor);
			break;
		case 6:
			setBc04vlr6pi(valor);
			break;
		case 7:
			setBc04vlr7pi(valor);
			break;
		case 8:
			setBc04vlr8pi(valor);
			break;
		case 9:
			setBc04vlr9pi(valor);
			break;
		case 10:
			setBc04vlr10pi(valor);
			break;
		case 11:
			setBc04vlr11pi(valor);
			break;
		case 12:
			setBc04vlr12pi(valor);
			break;
		case 13:
			setBc04vlr13pi(valor);
			break;
		case 14:
			setBc04vlr14pi(valor);
			break;
		case 15:
			setBc04vlr15pi(valor);
			break;
		case 16:
			setBc04vlr16pi(valor);
			break;
		case 17:
			setBc04vlr17pi(valor);
			break;
		case 18:
			setBc04vlr18pi(valor);
			break;
		case 19:
			setBc04vlr19pi(valor);
			break;
		case 20:
			setBc04vlr20pi(valor);
			break;
		case 21:
			setBc04vlr21pi(valor);
			break;
		case 22:
			setBc04vlr22pi(valor);
			break;
		case 23:
			setBc04vlr23pi(valor);
			break;
		case 24:
			setBc04vlr24pi(valor);
			break;
		case 25:
			setBc04vlr25pi(valor);
			break;
		case 26:
			setBc04vlr26pi(valor);
			break;
		case 27:
			setBc04vlr27pi(valor);
			break;
		case 28:
			setBc04vlr28pi(valor);
			break;
		case 29:
			setBc04vlr29pi(valor);
			break;
		case 30:
			setBc04vlr30pi(valor);
			break;
		case 31:
			setBc04vlr31pi(valor);
			break;
		case 32:
			setBc04vlr32pi(valor);
			break;
		case 33:
			setBc04vlr33pi(valor);
			break;
		case 34:
			setBc04vlr34pi(valor);
			break;
		case 35:
			setBc04vlr35pi(valor);
			break;
		case 36:
			setBc04vlr36pi(valor);
			break;
		case 37:
			setBc04vlr37pi(valor);
			break;
		case 38:
			setBc04vlr38pi(valor);
			break;
		case 39:
			setBc04vlr39pi(valor);
			break;
		case 40:
			setBc04vlr40pi(valor);
			break;
		case 41:
			setBc04vlr41pi(valor);
			break;
		case 42:
			setBc04vlr42pi(valor);
			break;
		case 43:
			setBc04vlr43pi(valor);
			break;
		case 44:
			setBc04vlr44pi(valor);
			break;
		case 45:
			setBc04vlr45pi(valor);
			break;
		case 46:
			setBc04vlr46pi(valor);
			break;
		case 47:
			setBc04vlr47pi(valor);
			break;
		case 48:
			setBc04vlr48pi(valor);
			break;
		case 49:
			setBc04vlr49pi(valor);
			break;
		case 50:
			setBc04vlr50pi(valor);
			break;
		case 51:
			setBc04vlr51pi(valor);
			break;
		case 52:
			setBc04vlr52pi(valor);
			break;
		case 53:
			setBc04vlr53pi(valor);
			break;
		case 54:
			setBc04vlr54pi(valor);
			break;
		case 55:
			setBc04vlr55pi(valor);
			break;
		case 56:
			setBc04vlr56pi(valor);
			break;
		case 57:
			setBc04vlr57pi(valor);
			break;
		case 58:
			setBc04vlr58pi(valor);
			break;
		case 59:
			setBc04vlr59pi(valor);
			break;
		case 60:
			setBc04vlr60pi(valor);
			break;
		case 61:
			setBc04vlr61pi(valor);
			break;
		case 62:
			setBc04vlr62pi(valor);
			break;
		case 63:
			setBc04vlr63pi(valor);
			break;
		case 64:
			setBc04vlr64pi(valor);
			break;
		case 65:
			setBc04vlr65pi(valor);
			break;
		case 66:
			setBc04vlr66pi(valor);
			break;
		case 67:
			setBc04vlr67pi(valor);
			break;
		case 68:
			setBc04vlr68pi(valor);
			break;
		case 69:
			setBc04vlr69pi(valor);
			break;
		case 70:
			setBc04vlr70pi(valor);
			break;
		case 71:
			setBc04vlr71pi(valor);
			break;
		case 72:
			setBc04vlr72pi(valor);
			break;
		case 73:
			setBc04vlr73pi(valor);
			break;
		case 74:
			setBc04vlr74pi(valor);
			break;
		case 75:
			setBc04vlr75pi(valor);
			break;
		case 76:
			setBc04vlr76pi(valor);
			break;
		case 77:
			setBc04vlr77pi(valor);
			break;
		case 78:
			setBc04vlr78pi(valor);
			break;
		case 79:
			setBc04vlr79pi(valor);
			break;
		case 80:
			setBc04vlr80pi(valor);
			break;
		case 81:
			setBc04vlr81pi(valor);
			break;
		case 82:
			setBc04vlr82pi(valor);
			break;
		case 83:
			setBc04vlr83pi(valor);
			break;
		case 84:
			setBc04vlr84pi(valor);
			break;
		case 85:
			setBc04vlr85pi(valor);
			break;
		case 86:
			setBc04vlr86pi(valor);
			break;
		case 87:
			setBc04vlr87pi(valor);
			break;
		case 88:
			setBc04vlr88pi(valor);
			break;
		case 89:
			setBc04vlr89pi(valor);
			break;
		case 90:
			setBc04vlr90pi(valor);
			break;
		case 91:
			setBc04vlr91pi(valor);
			break;
		case 92:
			setBc04vlr92pi(valor);
			break;
		case 93:
			setBc04vlr93pi(valor);
			break;
		case 94:
			setBc04vlr94pi(valor);
			break;
		case 95:
			setBc04vlr95pi(valor);
			break;
		case 96:
			setBc04vlr96pi(valor);
			break;
		case 97:
			setBc04vlr97pi(valor);
			break;
		case 98:
			setBc04vlr98pi(valor);
			break;
		case 99:
			setBc04vlr99pi(valor);
			break;
		case 100:
			setBc04vlr100pi(valor);
			break;
		case 101:
			setBc04vlr101pi(valor);
			break;
		case 102:
			setBc04vlr102pi(valor);
			break;
		case 103:
			setBc04vlr103pi(valor);
			break;
		case 104:
			setBc04vlr104pi(valor);
			break;
		case 105:
			setBc04vlr105pi(valor);
			break;
		case 106:
			setBc04vlr106pi(valor);
			break;
		case 107:
			setBc04vlr107pi(valor);
			break;
		case 108:
			setBc04vlr108pi(valor);
			break;
		case 109:
			setBc04vlr109pi(valor);
			break;
		case 110:
			setBc04vlr110pi(valor);
			break;
		case 111:
			setBc04vlr111pi(valor);
			break;
		case 112:
			setBc04vlr112pi(valor);
			break;
		case 113:
			setBc04vlr113pi(valor);
			break;
		case 114:
			setBc04vlr114pi(valor);
			break;
		case 115:
			setBc04vlr115pi(valor);
			break;
		case 116:
			setBc04vlr116pi(valor);
			break;
		case 117:
			setBc04vlr117pi(valor);
			break;
		case 118:
			setBc04vlr118pi(valor);
			break;
		case 119:
			setBc04vlr119pi(valor);
			break;
		case 120:
			setBc04vlr120pi(valor);
			break;
		case 121:
			setBc04vlr121pi(valor);
			break;
		case 122:
			setBc04vlr122pi(valor);
			break;
		case 123:
			setBc04vlr123pi(valor);
			break;
		case 124:
			setBc04vlr124pi(valor);
			break;
		case 125:
			setBc04vlr125pi(valor);
			break;
		case 126:
			setBc04vlr126pi(valor);
			break;
		case 127:
			setBc04vlr127pi(valor);
			break;
		case 128:
			setBc04vlr128pi(valor);
			break;
		case 129:
			setBc04vlr129pi(valor);
			break;
		// Positions outside 0..129 are ignored without any error. For example, setValorPI(130, 5)
		// changes nothing, and a later getValorPi(130) still returns 0.
		default:
			break;
		}
	}

	/**
	 * Writes the tam family the same way: setValorTam(0, 12) calls setBc04vlr0tam(12). Keeping pi,
	 * tam and cd consistent for one position takes one call per family, and nothing here links the
	 * three writes, so a partial update leaves the families out of step.
	 */
	public void setValorTam(Integer posicao, Integer valor) {
		// A null posicao throws NullPointerException on unboxing, as in the pi writer.
		switch (posicao) {
		case 0:
			setBc04vlr0tam(valor);
			break;
		case 1:
			setBc04vlr1tam(valor);
			break;
		case 2:
			setBc04vlr2tam(valor);
			break;
		case 3:
			setBc04vlr3tam(valor);
			break;
		case 4:
			setBc04vlr4tam(valor);
			break;
		case 5:
			setBc04vlr5tam(valor);
			break;
		case 6:
			setBc04vlr6tam(valor);
			break;
		case 7:
			setBc04vlr7tam(valor);
			break;
		case 8:
			setBc04vlr8tam(valor);
			break;
		case 9:
			setBc04vlr9tam(valor);
			break;
		case 10:
			setBc04vlr10tam(valor);
			break;
		case 11:
			setBc04vlr11tam(valor);
			break;
		case 12:
			setBc04vlr12tam(valor);
			break;
		case 13:
			setBc04vlr13tam(valor);
			break;
		case 14:
			setBc04vlr14tam(valor);
			break;
		case 15:
			setBc04vlr15tam(valor);
			break;
		case 16:
			setBc04vlr16tam(valor);
			break;
		case 17:
			setBc04vlr17tam(valor);
			break;
		case 18:
			setBc04vlr18tam(valor);
			break;
		case 19:
			setBc04vlr19tam(valor);
			break;
		case 20:
			setBc04vlr20tam(valor);
			break;
		case 21:
			setBc04vlr21tam(valor);
			break;
		case 22:
			setBc04vlr22tam(valor);
			break;
		case 23:
			setBc04vlr23tam(valor);
			break;
		case 24:
			setBc04vlr24tam(valor);
			break;
		case 25:
			setBc04vlr25tam(valor);
			break;
		case 26:
			setBc04vlr26tam(valor);
			break;
		case 27:
			setBc04vlr27tam(valor);
			break;
		case 28:
			setBc04vlr28tam(valor);
			break;
		case 29:
			setBc04vlr29tam(valor);
			break;
		case 30:
			setBc04vlr30tam(valor);
			break;
		case 31:
			setBc04vlr31tam(valor);
			break;
		case 32:
			setBc04vlr32tam(valor);
			break;
		case 33:
			setBc04vlr33tam(valor);
			break;
		case 34:
			setBc04vlr34tam(valor);
			break;
		case 35:
			setBc04vlr35tam(valor);
			break;
		case 36:
			setBc04vlr36tam(valor);
			break;
		case 37:
			setBc04vlr37tam(valor);
			break;
		case 38:
			setBc04vlr38tam(valor);
			break;
		case 39:
			setBc04vlr39tam(valor);
			break;
		case 40:
			setBc04vlr40tam(valor);
			break;
		case 41:
			setBc04vlr41tam(valor);
			break;
		case 42:
			setBc04vlr42tam(valor);
			break;
		case 43:
			setBc04vlr43tam(valor);
			break;
		case 44:
			setBc04vlr44tam(valor);
			break;
		case 45:
			setBc04vlr45tam(valor);
			break;
		case 46:
			setBc04vlr46tam(valor);
			break;
		case 47:
			setBc04vlr47tam(valor);
			break;
		case 48:
			setBc04vlr48tam(valor);
			break;
		case 49:
			setBc04vlr49tam(valor);
			break;
		case 50:
			setBc04vlr50tam(valor);
			break;
		case 51:
			setBc04vlr51tam(valor);
			break;
		case 52:
			setBc04vlr52tam(valor);
			break;
		case 53:
			setBc04vlr53tam(valor);
			break;
		case 54:
			setBc04vlr54tam(valor);
			break;
		case 55:
			setBc04vlr55tam(valor);
			break;
		case 56:
			setBc04vlr56tam(valor);
			break;
		case 57:
			setBc04vlr57tam(valor);
			break;
		case 58:
			setBc04vlr58tam(valor);
			break;
		case 59:
			setBc04vlr59tam(valor);
			break;
		case 60:
			setBc04vlr60tam(valor);
			break;
		case 61:
			setBc04vlr61tam(valor);
			break;
		case 62:
			setBc04vlr62tam(valor);
			break;
		case 63:
			setBc04vlr63tam(valor);
			break;
		case 64:
			setBc04vlr64tam(valor);
			break;
		case 65:
			setBc04vlr65tam(valor);
			break;
		case 66:
			setBc04vlr66tam(valor);
			break;
		case 67:
			setBc04vlr67tam(valor);
			break;
		case 68:
			setBc04vlr68tam(valor);
			break;
		case 69:
			setBc04vlr69tam(valor);
			break;
		case 70:
			setBc04vlr70tam(valor);
			break;
		case 71:
			setBc04vlr71tam(valor);
			break;
		case 72:
			setBc04vlr72tam(valor);
			break;
		case 73:
			setBc04vlr73tam(valor);
			break;
		case 74:
			setBc04vlr74tam(valor);
			break;
		case 75:
			setBc04vlr75tam(valor);
			break;
		case 76:
			setBc04vlr76tam(valor);
			break;
		case 77:
			setBc04vlr77tam(valor);
			break;
		case 78:
			setBc04vlr78tam(valor);
			break;
		case 79:
			setBc04vlr79tam(valor);
			break;
		case 80:
			setBc04vlr80tam(valor);
			break;
		case 81:
			setBc04vlr81tam(valor);
			break;
		case 82:
			setBc04vlr82tam(valor);
			break;
		case 83:
			setBc04vlr83tam(valor);
			break;
		case 84:
			setBc04vlr84tam(valor);
			break;
		case 85:
			setBc04vlr85tam(valor);
			break;
		case 86:
			setBc04vlr86tam(valor);
			break;
		case 87:
			setBc04vlr87tam(valor);
			break;
		case 88:
			setBc04vlr88tam(valor);
			break;
		case 89:
			setBc04vlr89tam(valor);
			break;
		case 90:
			setBc04vlr90tam(valor);
			break;
		case 91:
			setBc04vlr91tam(valor);
			break;
		case 92:
			setBc04vlr92tam(valor);
			break;
		case 93:
			setBc04vlr93tam(valor);
			break;
		case 94:
			setBc04vlr94tam(valor);
			break;
		case 95:
			setBc04vlr95tam(valor);
			break;
		case 96:
			setBc04vlr96tam(valor);
			break;
		case 97:
			setBc04vlr97tam(valor);
			break;
		case 98:
			setBc04vlr98tam(valor);
			break;
		case 99:
			setBc04vlr99tam(valor);
			break;
		case 100:
			setBc04vlr100tam(valor);
			break;
		case 101:
			setBc04vlr101tam(valor);
			break;
		case 102:
			setBc04vlr102tam(valor);
			break;
		case 103:
			setBc04vlr103tam(valor);
			break;
		case 104:
			setBc04vlr104tam(valor);
			break;
		case 105:
			setBc04vlr105tam(valor);
			break;
		case 106:
			setBc04vlr106tam(valor);
			break;
		case 107:
			setBc04vlr107tam(valor);
			break;
		case 108:
			setBc04vlr108tam(valor);
			break;
		case 109:
			setBc04vlr109tam(valor);
			break;
		case 110:
			setBc04vlr110tam(valor);
			break;
		case 111:
			setBc04vlr111tam(valor);
			break;
		case 112:
			setBc04vlr112tam(valor);
			break;
		case 113:
			setBc04vlr113tam(valor);
			break;
		case 114:
			setBc04vlr114tam(valor);
			break;
		case 115:
			setBc04vlr115tam(valor);
			break;
		case 116:
			setBc04vlr116tam(valor);
			break;
		case 117:
			setBc04vlr117tam(valor);
			break;
		case 118:
			setBc04vlr118tam(valor);
			break;
		case 119:
			setBc04vlr119tam(valor);
			break;
		case 120:
			setBc04vlr120tam(valor);
			break;
		case 121:
			setBc04vlr121tam(valor);
			break;
		case 122:
			setBc04vlr122tam(valor);
			break;
		case 123:
			setBc04vlr123tam(valor);
			break;
		case 124:
			setBc04vlr124tam(valor);
			break;
		case 125:
			setBc04vlr125tam(valor);
			break;
		case 126:
			setBc04vlr126tam(valor);
			break;
		case 127:
			setBc04vlr127tam(valor);
			break;
		case 128:
			setBc04vlr128tam(valor);
			break;
		case 129:
			setBc04vlr129tam(valor);
			break;
		// Out-of-range positions are dropped without notice, as in setValorPI.
		default:
			break;
		}
	}

	/**
	 * Writes the cd family. setValorCD(129, v) reaches setBc04vlr129cd(v), the highest slot, and
	 * any position beyond it is discarded by the default branch.
	 */
	public void setValorCD(Integer posicao, Integer valor) {
		// Same null behaviour as the other writers: unboxing a null position throws before
		// dispatch.
		switch (posicao) {
		case 0:
			setBc04vlr0cd(valor);
			break;
		case 1:
			setBc04vlr1cd(valor);
			break;
		case 2:
			setBc04vlr2cd(valor);
			break;
		case 3:
			setBc04vlr3cd(valor);
			break;
		case 4:
			setBc04vlr4cd(valor);
			break;
		case 5:
			setBc04vlr5cd(valor);
			break;
		case 6:
			setBc04vlr6cd(valor);
			break;
		case 7:
			setBc04vlr7cd(valor);
			break;
		case 8:
			setBc04vlr8cd(valor);
			break;
		case 9:
			setBc04vlr9cd(valor);
			break;
		case 10:
			setBc04vlr10cd(valor);
			break;
		case 11:
			setBc04vlr11cd(valor);
			break;
		case 12:
			setBc04vlr12cd(valor);
			break;
		case 13:
			setBc04vlr13cd(valor);
			break;
		case 14:
			setBc04vlr14cd(valor);
			break;
		case 15:
			setBc04vlr15cd(valor);
			break;
		case 16:
			setBc04vlr16cd(valor);
			break;
		case 17:
			setBc04vlr17cd(valor);
			break;
		case 18:
			setBc04vlr18cd(valor);
			break;
		case 19:
			setBc04vlr19cd(valor);
			break;
		case 20:
			setBc04vlr20cd(valor);
			break;
		case 21:
			setBc04vlr21cd(valor);
			break;
		case 22:
			setBc04vlr22cd(valor);
			break;
		case 23:
			setBc04vlr23cd(valor);
			break;
		case 24:
			setBc04vlr24cd(valor);
			break;
		case 25:
			setBc04vlr25cd(valor);
			break;
		case 26:
			setBc04vlr26cd(valor);
			break;
		case 27:
			setBc04vlr27cd(valor);
			break;
		case 28:
			setBc04vlr28cd(valor);
			break;
		case 29:
			setBc04vlr29cd(valor);
			break;
		case 30:
			setBc04vlr30cd(valor);
			break;
		case 31:
			setBc04vlr31cd(valor);
			break;
		case 32:
			setBc04vlr32cd(valor);
			break;
		case 33:
			setBc04vlr33cd(valor);
			break;
		case 34:
			setBc04vlr34cd(valor);
			break;
		case 35:
			setBc04vlr35cd(valor);
			break;
		case 36:
			setBc04vlr36cd(valor);
			break;
		case 37:
			setBc04vlr37cd(valor);
			break;
		case 38:
			setBc04vlr38cd(valor);
			break;
		case 39:
			setBc04vlr39cd(valor);
			break;
		case 40:
			setBc04vlr40cd(valor);
			break;
		case 41:
			setBc04vlr41cd(valor);
			break;
		case 42:
			setBc04vlr42cd(valor);
			break;
		case 43:
			setBc04vlr43cd(valor);
			break;
		case 44:
			setBc04vlr44cd(valor);
			break;
		case 45:
			setBc04vlr45cd(valor);
			break;
		case 46:
			setBc04vlr46cd(valor);
			break;
		case 47:
			setBc04vlr47cd(valor);
			break;
		case 48:
			setBc04vlr48cd(valor);
			break;
		case 49:
			setBc04vlr49cd(valor);
			break;
		case 50:
			setBc04vlr50cd(valor);
			break;
		case 51:
			setBc04vlr51cd(valor);
			break;
		case 52:
			setBc04vlr52cd(valor);
			break;
		case 53:
			setBc04vlr53cd(valor);
			break;
		case 54:
			setBc04vlr54cd(valor);
			break;
		case 55:
			setBc04vlr55cd(valor);
			break;
		case 56:
			setBc04vlr56cd(valor);
			break;
		case 57:
			setBc04vlr57cd(valor);
			break;
		case 58:
			setBc04vlr58cd(valor);
			break;
		case 59:
			setBc04vlr59cd(valor);
			break;
		case 60:
			setBc04vlr60cd(valor);
			break;
		case 61:
			setBc04vlr61cd(valor);
			break;
		case 62:
			setBc04vlr62cd(valor);
			break;
		case 63:
			setBc04vlr63cd(valor);
			break;
		case 64:
			setBc04vlr64cd(valor);
			break;
		case 65:
			setBc04vlr65cd(valor);
			break;
		case 66:
			setBc04vlr66cd(valor);
			break;
		case 67:
			setBc04vlr67cd(valor);
			break;
		case 68:
			setBc04vlr68cd(valor);
			break;
		case 69:
			setBc04vlr69cd(valor);
			break;
		case 70:
			setBc04vlr70cd(valor);
			break;
		case 71:
			setBc04vlr71cd(valor);
			break;
		case 72:
			setBc04vlr72cd(valor);
			break;
		case 73:
			setBc04vlr73cd(valor);
			break;
		case 74:
			setBc04vlr74cd(valor);
			break;
		case 75:
			setBc04vlr75cd(valor);
			break;
		case 76:
			setBc04vlr76cd(valor);
			break;
		case 77:
			setBc04vlr77cd(valor);
			break;
		case 78:
			setBc04vlr78cd(valor);
			break;
		case 79:
			setBc04vlr79cd(valor);
			break;
		case 80:
			setBc04vlr80cd(valor);
			break;
		case 81:
			setBc04vlr81cd(valor);
			break;
		case 82:
			setBc04vlr82cd(valor);
			break;
		case 83:
			setBc04vlr83cd(valor);
			break;
		case 84:
			setBc04vlr84cd(valor);
			break;
		case 85:
			setBc04vlr85cd(valor);
			break;
		case 86:
			setBc04vlr86cd(valor);
			break;
		case 87:
			setBc04vlr87cd(valor);
			break;
		case 88:
			setBc04vlr88cd(valor);
			break;
		case 89:
			setBc04vlr89cd(valor);
			break;
		case 90:
			setBc04vlr90cd(valor);
			break;
		case 91:
			setBc04vlr91cd(valor);
			break;
		case 92:
			setBc04vlr92cd(valor);
			break;
		case 93:
			setBc04vlr93cd(valor);
			break;
		case 94:
			setBc04vlr94cd(valor);
			break;
		case 95:
			setBc04vlr95cd(valor);
			break;
		case 96:
			setBc04vlr96cd(valor);
			break;
		case 97:
			setBc04vlr97cd(valor);
			break;
		case 98:
			setBc04vlr98cd(valor);
			break;
		case 99:
			setBc04vlr99cd(valor);
			break;
		case 100:
			setBc04vlr100cd(valor);
			break;
		case 101:
			setBc04vlr101cd(valor);
			break;
		case 102:
			setBc04vlr102cd(valor);
			break;
		case 103:
			setBc04vlr103cd(valor);
			break;
		case 104:
			setBc04vlr104cd(valor);
			break;
		case 105:
			setBc04vlr105cd(valor);
			break;
		case 106:
			setBc04vlr106cd(valor);
			break;
		case 107:
			setBc04vlr107cd(valor);
			break;
		case 108:
			setBc04vlr108cd(valor);
			break;
		case 109:
			setBc04vlr109cd(valor);
			break;
		case 110:
			setBc04vlr110cd(valor);
			break;
		case 111:
			setBc04vlr111cd(valor);
			break;
		case 112:
			setBc04vlr112cd(valor);
			break;
		case 113:
			setBc04vlr113cd(valor);
			break;
		case 114:
			setBc04vlr114cd(valor);
			break;
		case 115:
			setBc04vlr115cd(valor);
			break;
		case 116:
			setBc04vlr116cd(valor);
			break;
		case 117:
			setBc04vlr117cd(valor);
			break;
		case 118:
			setBc04vlr118cd(valor);
			break;
		case 119:
			setBc04vlr119cd(valor);
			break;
		case 120:
			setBc04vlr120cd(valor);
			break;
		case 121:
			setBc04vlr121cd(valor);
			break;
		case 122:
			setBc04vlr122cd(valor);
			break;
		case 123:
			setBc04vlr123cd(valor);
			break;
		case 124:
			setBc04vlr124cd(valor);
			break;
		case 125:
			setBc04vlr125cd(valor);
			break;
		case 126:
			setBc04vlr126cd(valor);
			break;
		case 127:
			setBc04vlr127cd(valor);
			break;
		case 128:
			setBc04vlr128cd(valor);
			break;
		case 129:
			setBc04vlr129cd(valor);
			break;
		// The default branch does nothing, so a bad position leaves every cd slot as it was.
		default:
			break;
		}
	}

	/**
	 * Overrides the base hook with a constant, so every instance reports "BC" whatever its own
	 * data holds.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		return "BC";
	}

	/**
	 * Supplies the column list for the F4 lookup. Each entry is one string of three parts
	 * separated by semicolons: column name, display label and a one-letter flag. Only bc04codigo
	 * carries C, and the other five carry N.
	 */
	@Override
	public String[] getCamposF4() {
		// A new array is built on every call, so a caller that changes the returned array does not
		// affect later calls. The labels contain accented letters, so the source must be compiled
		// with the encoding it was saved in for them to show as written.
		return new String[] {
				"bc04codigo;Código;C",
				"bc04nome;Nome;N",
				"bc04txtarq;Nome Arq Texto;N",
				"bc04txtcop;Local Cópia;N",
				"bc04separador;Separador;N",
				"bc04intervalo;Intervalo em min;N" };
	}

	/**
	 * Returns null, so no join text is supplied for the F4 column list. Code that calls this hook
	 * has to accept null.
	 */
	@Override
	public String getJoinF4() {
		return null;
	}

	/**
	 * Also returns null, so no join is given for navigation without a fetch.
	 */
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	/**
	 * Builds the condition for stepping to a record with a smaller code. The clause compares
	 * bc04codigo with the named parameter atrib1, and createWhere binds that name to this record's
	 * own code. With a current code of 50 the clause matches codes below 50. Which of those comes
	 * next depends on how the caller orders the matches.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// The placeholder name after the colon must stay equal to the name passed to createWhere
		// on the next line, because that pair links the placeholder to its value.
		String setencas = " bc04codigo < :atrib1";
		// getBc04codigo() is read each time the hook is called, so the clause uses the record's
		// code at that moment, not its code when the object was built.
		ParametrosWhere parametros = ParametrosWhere.createWhere(setencas, "atrib1", getBc04codigo());
		return parametros;
	}

	/**
	 * Mirrors the PgUp clause with the comparison reversed. With a current code of 50 it matches
	 * codes above 50, so under an ascending sort on the getOrderBy column, code 51, if present,
	 * comes first.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// The strict comparison excludes the current record, so a step never returns the record
		// the code was taken from.
		String setencas = " bc04codigo > :atrib1";
		ParametrosWhere parametros = ParametrosWhere.createWhere(setencas, "atrib1", getBc04codigo());
		return parametros;
	}

	/**
	 * Returns null, so no condition is given for plain navigation, unlike the PgUp and PgDown
	 * hooks, which each build one.
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/**
	 * Names bc04codigo as the only sort column. It is the same column the PgUp and PgDown clauses
	 * compare, so the sort order and the direction of each step are both set by one field.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[] { "bc04codigo" };
	}

}

/*
 * Adds index-based access to 130 numbered Decimal values, slots 0 to 129, through the numbered
 * getters and setters of Ea011Base, so callers can loop over them instead of naming each one.
 * arredondaCasas uses the getter and setter switches together to round every slot in place. A
 * separate set of slot indices, kept as strings, is filled by naoSoma and shrunk by retiraNaoSoma.
 * setToStringNaoSoma must be called afterwards to copy that set, joined with semicolons, into
 * setEa011strnaosoma. The remaining overrides give the constant company name "EA", null for the F4
 * and join settings, and id-based paging conditions.
 */
package sam.vo.srf;

import java.util.HashSet;
import java.util.Set;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea011Base;

public class Ea011 extends Ea011Base{

	/**
	 * Slot indices marked by naoSoma, stored as decimal strings such as "7". It stays null until
	 * the first naoSoma call, and its contents only become text when setToStringNaoSoma runs.
	 */
	private Set<String> setNaoSoma;
	private Integer seqOriginal;

	
	/**
	 * Passes the id and fetch flag straight to Ea011Base, which decides what fetching does.
	 */
	public Ea011(Long id, boolean fetch) {
		super(id, fetch);
	}
	
	/**
	 * Builds an instance with no id and without fetching, the same as Ea011(null, false).
	 */
	public Ea011(){
		super(null, false);
	}
	
	/**
	 * Writes valor into slot indice through the matching numbered setter. A null valor returns
	 * before the switch, so this method can never clear a slot to null. An index outside 0 to 129
	 * matches no case and is ignored without error. A null indice throws NullPointerException when
	 * the switch unboxes it.
	 */
	public void setValor(Integer indice, Decimal valor) {
		if(valor == null) return;
		switch (indice){
		case 0: this.setEa011vlr0(valor); break;
		case 1: this.setEa011vlr1(valor); break;
		case 2: this.setEa011vlr2(valor); break;
		case 3: this.setEa011vlr3(valor); break;
		case 4: this.setEa011vlr4(valor); break;
		case 5: this.setEa011vlr5(valor); break;
		case 6: this.setEa011vlr6(valor); break;
		case 7: this.setEa011vlr7(valor); break;
		case 8: this.setEa011vlr8(valor); break;
		case 9: this.setEa011vlr9(valor); break;
		case 10: this.setEa011vlr10(valor); break;
		case 11: this.setEa011vlr11(valor); break;
		case 12: this.setEa011vlr12(valor); break;
		case 13: this.setEa011vlr13(valor); break;
		case 14: this.setEa011vlr14(valor); break;
		case 15: this.setEa011vlr15(valor); break;
		case 16: this.setEa011vlr16(valor); break;
		case 17: this.setEa011vlr17(valor); break;
		case 18: this.setEa011vlr18(valor); break;
		case 19: this.setEa011vlr19(valor); break;
		case 20: this.setEa011vlr20(valor); break;
		case 21: this.setEa011vlr21(valor); break;
		case 22: this.setEa011vlr22(valor); break;
		case 23: this.setEa011vlr23(valor); break;
		case 24: this.setEa011vlr24(valor); break;
		case 25: this.setEa011vlr25(valor); break;
		case 26: this.setEa011vlr26(valor); break;
		case 27: this.setEa011vlr27(valor); break;
		case 28: this.setEa011vlr28(valor); break;
		case 29: this.setEa011vlr29(valor); break;
		case 30: this.setEa011vlr30(valor); break;
		case 31: this.setEa011vlr31(valor); break;
		case 32: this.setEa011vlr32(valor); break;
		case 33: this.setEa011vlr33(valor); break;
		case 34: this.setEa011vlr34(valor); break;
		case 35: this.setEa011vlr35(valor); break;
		case 36: this.setEa011vlr36(valor); break;
		case 37: this.setEa011vlr37(valor); break;
		case 38: this.setEa011vlr38(valor); break;
		case 39: this.setEa011vlr39(valor); break;
		case 40: this.setEa011vlr40(valor); break;
		case 41: this.setEa011vlr41(valor); break;
		case 42: this.setEa011vlr42(valor); break;
		case 43: this.setEa011vlr43(valor); break;
		case 44: this.setEa011vlr44(valor); break;
		case 45: this.setEa011vlr45(valor); break;
		case 46: this.setEa011vlr46(valor); break;
		case 47: this.setEa011vlr47(valor); break;
		case 48: this.setEa011vlr48(valor); break;
		case 49: this.setEa011vlr49(valor); break;
		case 50: this.setEa011vlr50(valor); break;
		case 51: this.setEa011vlr51(valor); break;
		case 52: this.setEa011vlr52(valor); break;
		case 53: this.setEa011vlr53(valor); break;
		case 54: this.setEa011vlr54(valor); break;
		case 55: this.setEa011vlr55(valor); break;
		case 56: this.setEa011vlr56(valor); break;
		case 57: this.setEa011vlr57(valor); break;
		case 58: this.setEa011vlr58(valor); break;
		case 59: this.setEa011vlr59(valor); break;
		case 60: this.setEa011vlr60(valor); break;
		case 61: this.setEa011vlr61(valor); break;
		case 62: this.setEa011vlr62(valor); break;
		case 63: this.setEa011vlr63(valor); break;
		case 64: this.setEa011vlr64(valor); break;
		case 65: this.setEa011vlr65(valor); break;
		case 66: this.setEa011vlr66(valor); break;
		case 67: this.setEa011vlr67(valor); break;
		case 68: this.setEa011vlr68(valor); break;
		case 69: this.setEa011vlr69(valor); break;
		case 70: this.setEa011vlr70(valor); break;
		case 71: this.setEa011vlr71(valor); break;
		case 72: this.setEa011vlr72(valor); break;
		case 73: this.setEa011vlr73(valor); break;
		case 74: this.setEa011vlr74(valor); break;
		case 75: this.setEa011vlr75(valor); break;
		case 76: this.setEa011vlr76(valor); break;
		case 77: this.setEa011vlr77(valor); break;
		case 78: this.setEa011vlr78(valor); break;
		case 79: this.setEa011vlr79(valor); break;
		case 80: this.setEa011vlr80(valor); break;
		case 81: this.setEa011vlr81(valor); break;
		case 82: this.setEa011vlr82(valor); break;
		case 83: this.setEa011vlr83(valor); break;
		case 84: this.setEa011vlr84(valor); break;
		case 85: this.setEa011vlr85(valor); break;
		case 86: this.setEa011vlr86(valor); break;
		case 87: this.setEa011vlr87(valor); break;
		case 88: this.setEa011vlr88(valor); break;
		case 89: this.setEa011vlr89(valor); break;
		case 90: this.setEa011vlr90(valor); break;
		case 91: this.setEa011vlr91(valor); break;
		case 92: this.setEa011vlr92(valor); break;
		case 93: this.setEa011vlr93(valor); break;
		case 94: this.setEa011vlr94(valor); break;
		case 95: this.setEa011vlr95(valor); break;
		case 96: this.setEa011vlr96(valor); break;
		case 97: this.setEa011vlr97(valor); break;
		case 98: this.setEa011vlr98(valor); break;
		case 99: this.setEa011vlr99(valor); break;
		case 100: this.setEa011vlr100(valor); break;
		case 101: this.setEa011vlr101(valor); break;
		case 102: this.setEa011vlr102(valor); break;
		case 103: this.setEa011vlr103(valor); break;
		case 104: this.setEa011vlr104(valor); break;
		case 105: this.setEa011vlr105(valor); break;
		case 106: this.setEa011vlr106(valor); break;
		case 107: this.setEa011vlr107(valor); break;
		case 108: this.setEa011vlr108(valor); break;
		case 109: this.setEa011vlr109(valor); break;
		case 110: this.setEa011vlr110(valor); break;
		case 111: this.setEa011vlr111(valor); break;
		case 112: this.setEa011vlr112(valor); break;
		case 113: this.setEa011vlr113(valor); break;
		case 114: this.setEa011vlr114(valor); break;
		case 115: this.setEa011vlr115(valor); break;
		case 116: this.setEa011vlr116(valor); break;
		case 117: this.setEa011vlr117(valor); break;
		case 118: this.setEa011vlr118(valor); break;
		case 119: this.setEa011vlr119(valor); break;
		case 120: this.setEa011vlr120(valor); break;
		case 121: this.setEa011vlr121(valor); break;
		case 122: this.setEa011vlr122(valor); break;
		case 123: this.setEa011vlr123(valor); break;
		case 124: this.setEa011vlr124(valor); break;
		case 125: this.setEa011vlr125(valor); break;
		case 126: this.setEa011vlr126(valor); break;
		case 127: this.setEa011vlr127(valor); break;
		case 128: this.setEa011vlr128(valor); break;
		case 129: this.setEa011vlr129(valor); break;
		}
	}
	
	/**
	 * Reads slot indice through the matching numbered getter and returns what it holds, including
	 * null. An index outside 0 to 129 gives zero rather than an exception, so getValor(130)
	 * returns Decimal(0). A null indice throws NullPointerException on unboxing.
	 */
	public Decimal getValor(Integer indice) {
		switch (indice){
		case 0: return this.getEa011vlr0();
		case 1: return this.getEa011vlr1();
		case 2: return this.getEa011vlr2();
		case 3: return this.getEa011vlr3();
		case 4: return this.getEa011vlr4();
		case 5: return this.getEa011vlr5();
		case 6: return this.getEa011vlr6();
		case 7: return this.getEa011vlr7();
		case 8: return this.getEa011vlr8();
		case 9: return this.getEa011vlr9();
		case 10: return this.getEa011vlr10();
		case 11: return this.getEa011vlr11();
		case 12: return this.getEa011vlr12();
		case 13: return this.getEa011vlr13();
		case 14: return this.getEa011vlr14();
		case 15: return this.getEa011vlr15();
		case 16: return this.getEa011vlr16();
		case 17: return this.getEa011vlr17();
		case 18: return this.getEa011vlr18();
		case 19: return this.getEa011vlr19();
		case 20: return this.getEa011vlr20();
		case 21: return this.getEa011vlr21();
		case 22: return this.getEa011vlr22();
		case 23: return this.getEa011vlr23();
		case 24: return this.getEa011vlr24();
		case 25: return this.getEa011vlr25();
		case 26: return this.getEa011vlr26();
		case 27: return this.getEa011vlr27();
		case 28: return this.getEa011vlr28();
		case 29: return this.getEa011vlr29();
		case 30: return this.getEa011vlr30();
		case 31: return this.getEa011vlr31();
		case 32: return this.getEa011vlr32();
		case 33: return this.getEa011vlr33();
		case 34: return this.getEa011vlr34();
		case 35: return this.getEa011vlr35();
		case 36: return this.getEa011vlr36();
		case 37: return this.getEa011vlr37();
		case 38: return this.getEa011vlr38();
		case 39: return this.getEa011vlr39();
		case 40: return this.getEa011vlr40();
		case 41: return this.getEa011vlr41();
		case 42: return this.getEa011vlr42();
		case 43: return this.getEa011vlr43();
		case 44: return this.getEa011vlr44();
		case 45: return this.getEa011vlr45();
		case 46: return this.getEa011vlr46();
		case 47: return this.getEa011vlr47();
		case 48: return this.getEa011vlr48();
		case 49: return this.getEa011vlr49();
		case 50: return this.getEa011vlr50();
		case 51: return this.getEa011vlr51();
		case 52: return this.getEa011vlr52();
		case 53: return this.getEa011vlr53();
		case 54: return this.getEa011vlr54();
		case 55: return this.getEa011vlr55();
		case 56: return this.getEa011vlr56();
		case 57: return this.getEa011vlr57();
		case 58: return this.getEa011vlr58();
		case 59: return this.getEa011vlr59();
		case 60: return this.getEa011vlr60();
		case 61: return this.getEa011vlr61();
		case 62: return this.getEa011vlr62();
		case 63: return this.getEa011vlr63();
		case 64: return this.getEa011vlr64();
		case 65: return this.getEa011vlr65();
		case 66: return this.getEa011vlr66();
		case 67: return this.getEa011vlr67();
		case 68: return this.getEa011vlr68();
		case 69: return this.getEa011vlr69();
		case 70: return this.getEa011vlr70();
		case 71: return this.getEa011vlr71();
		case 72: return this.getEa011vlr72();
		case 73: return this.getEa011vlr73();
		case 74: return this.getEa011vlr74();
		case 75: return this.getEa011vlr75();
		case 76: return this.getEa011vlr76();
		case 77: return this.getEa011vlr77();
		case 78: return this.getEa011vlr78();
		case 79: return this.getEa011vlr79();
		case 80: return this.getEa011vlr80();
		case 81: return this.getEa011vlr81();
		case 82: return this.getEa011vlr82();
		case 83: return this.getEa011vlr83();
		case 84: return this.getEa011vlr84();
		case 85: return this.getEa011vlr85();
		case 86: return this.getEa011vlr86();
		case 87: return this.getEa011vlr87();
		case 88: return this.getEa011vlr88();
		case 89: return this.getEa011vlr89();
		case 90: return this.getEa011vlr90();
		case 91: return this.getEa011vlr91();
		case 92: return this.getEa011vlr92();
		case 93: return this.getEa011vlr93();
		case 94: return this.getEa011vlr94();
		case 95: return this.getEa011vlr95();
		case 96: return this.getEa011vlr96();
		case 97: return this.getEa011vlr97();
		case 98: return this.getEa011vlr98();
		case 99: return this.getEa011vlr99();
		case 100: return this.getEa011vlr100();
		case 101: return this.getEa011vlr101();
		case 102: return this.getEa011vlr102();
		case 103: return this.getEa011vlr103();
		case 104: return this.getEa011vlr104();
		case 105: return this.getEa011vlr105();
		case 106: return this.getEa011vlr106();
		case 107: return this.getEa011vlr107();
		case 108: return this.getEa011vlr108();
		case 109: return this.getEa011vlr109();
		case 110: return this.getEa011vlr110();
		case 111: return this.getEa011vlr111();
		case 112: return this.getEa011vlr112();
		case 113: return this.getEa011vlr113();
		case 114: return this.getEa011vlr114();
		case 115: return this.getEa011vlr115();
		case 116: return this.getEa011vlr116();
		case 117: return this.getEa011vlr117();
		case 118: return this.getEa011vlr118();
		case 119: return this.getEa011vlr119();
		case 120: return this.getEa011vlr120();
		case 121: return this.getEa011vlr121();
		case 122: return this.getEa011vlr122();
		case 123: return this.getEa011vlr123();
		case 124: return this.getEa011vlr124();
		case 125: return this.getEa011vlr125();
		case 126: return this.getEa011vlr126();
		case 127: return this.getEa011vlr127();
		case 128: return this.getEa011vlr128();
		case 129: return this.getEa011vlr129();
		}
		// Reached only for indices that match no case; a new Decimal is created on each call.
		return new Decimal(0);
	}
		
	/**
	 * Rounds every slot to casas places: it reads each slot with getValor, calls round, and writes
	 * the result back with setValor. The bound 130 matches the case count of both switches. A
	 * larger bound would read zeros and drop the writes, and a smaller one would leave the upper
	 * slots unrounded. Every slot must be non-null first, because round is called directly on the
	 * value read. A null slot throws NullPointerException partway through, leaving the earlier
	 * slots already rounded.
	 */
	public void arredondaCasas(int casas) {
		for(int indice=0;indice<130;indice++){
			this.setValor(indice, this.getValor(indice).round(casas));
		}
	}

	/**
	 * Marks slot indice by adding its string form to setNaoSoma. A null or empty set is replaced
	 * by a new HashSet, so an empty set passed in through setSetNaoSoma is not the one that
	 * receives the index. Adding the same index twice keeps a single entry. A null indice throws
	 * NullPointerException from toString.
	 */
	public void naoSoma(Integer indice){
		if(setNaoSoma == null || setNaoSoma.size() == 0)
			setNaoSoma = new HashSet<String>();
		setNaoSoma.add(indice.toString());
	}
	
	/**
	 * Removes the string form of indice from setNaoSoma. With no set, or an empty one, it does
	 * nothing and throws nothing, even before any naoSoma call.
	 */
	public void retiraNaoSoma(Integer indice){
		if(setNaoSoma != null && setNaoSoma.size() > 0) 
			setNaoSoma.remove(indice.toString());
	}
	
	/**
	 * Joins the entries of setNaoSoma with ";" and passes the text to setEa011strnaosoma. With no
	 * entries it passes null, not an empty string. HashSet has no fixed order, so after naoSoma(3)
	 * and naoSoma(12) the text may be "3;12" or "12;3". Later naoSoma or retiraNaoSoma calls are
	 * not reflected until this method runs again.
	 */
	public void setToStringNaoSoma(){
		String retorno = null;
		if(setNaoSoma != null && setNaoSoma.size() > 0)
			for(String s : setNaoSoma){
				// The first entry starts the text with no separator, and each later entry is
				// prefixed with ";".
				if(retorno == null) retorno = s;
				else retorno += ";"+s;
			}
		this.setEa011strnaosoma(retorno);
	}
	

	@Override
	public String getNomeEmpCentralizadora() {
		// Constant company name, the same for every record regardless of its data.
		return "EA";
	}

	@Override
	public String[] getCamposF4() {
		// Null here and in the two join methods below: this class supplies no F4 fields and no
		// joins.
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
		// Page-up condition: the id column must be less than the current id, which is bound to the
		// named parameter atrib1. With current id 50 it selects ids below 50.
		return ParametrosWhere.createWhere(this.getCampoId()+" < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of the page-up condition using >, so from id 50 it selects ids above 50.
		return ParametrosWhere.createWhere(this.getCampoId()+" > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		// No general navigation condition; only the two paging methods above supply one.
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Orders by the id column alone, the same column that both paging conditions compare.
		return new String[]{getCampoId()};
	}

	/**
	 * Returns the set itself, so changes made through it skip naoSoma's replacement of a null or
	 * empty set. They still reach strnaosoma only through setToStringNaoSoma.
	 */
	public Set<String> getSetNaoSoma() {
		return setNaoSoma;
	}

	/**
	 * Stores the given set as is; if it is null or empty, the next naoSoma call swaps it for a new
	 * HashSet.
	 */
	public void setSetNaoSoma(Set<String> setNaoSoma) {
		this.setNaoSoma = setNaoSoma;
	}

	public Integer getSeqOriginal() {
		return seqOriginal;
	}

	public void setSeqOriginal(Integer seqOriginal) {
		this.seqOriginal = seqOriginal;
	}
}

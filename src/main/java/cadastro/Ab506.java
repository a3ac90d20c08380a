/*
 * Maps the Ab506 record onto query settings and named-field access. Record stepping compares the
 * id column with the current id, bound as atrib1, and ordering uses that column alone. Four
 * case-insensitive dispatchers translate a property name into one of twenty decimal or five text
 * accessors from Ab506Base. Any unmatched name lands on the final slot.
 */
package cadastro;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab506Base;

public class Ab506 extends Ab506Base {

	public Ab506(Long valorId, boolean customized) {
		super(valorId, customized);
	}

	/**
	 * No id value and customized false, matching the two-argument form called with (null, false).
	 */
	public Ab506() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab506";
	}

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
		// Keeps rows whose id is less than getValorId(). With current id 25, atrib1 is bound to 25
		// and ids 24 and below qualify.
		return ParametrosWhere.createWhere(getCampoId() + " < " + ":atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Counterpart of the < filter: ids greater than the current value qualify.
		return ParametrosWhere.createWhere(getCampoId() + " > " + ":atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Sorts on the id column only, the same column both stepping filters test.
		return new String[] { getCampoId() };
	}

	/**
	 * Decimal names need two digits, 00 to 19. "AB506VLR03" returns getAb506vlr3(), while
	 * "AB506VLR3" fails every test and returns getAb506vlr19(). Passing null for prop throws
	 * NullPointerException.
	 */
	public Decimal getValorDecimal(String prop) {
		if (prop.equalsIgnoreCase("AB506VLR00"))
			return getAb506vlr0();
		if (prop.equalsIgnoreCase("AB506VLR01"))
			return getAb506vlr1();
		if (prop.equalsIgnoreCase("AB506VLR02"))
			return getAb506vlr2();
		if (prop.equalsIgnoreCase("AB506VLR03"))
			return getAb506vlr3();
		if (prop.equalsIgnoreCase("AB506VLR04"))
			return getAb506vlr4();
		if (prop.equalsIgnoreCase("AB506VLR05"))
			return getAb506vlr5();
		if (prop.equalsIgnoreCase("AB506VLR06"))
			return getAb506vlr6();
		if (prop.equalsIgnoreCase("AB506VLR07"))
			return getAb506vlr7();
		if (prop.equalsIgnoreCase("AB506VLR08"))
			return getAb506vlr8();
		if (prop.equalsIgnoreCase("AB506VLR09"))
			return getAb506vlr9();
		if (prop.equalsIgnoreCase("AB506VLR10"))
			return getAb506vlr10();
		if (prop.equalsIgnoreCase("AB506VLR11"))
			return getAb506vlr11();
		if (prop.equalsIgnoreCase("AB506VLR12"))
			return getAb506vlr12();
		if (prop.equalsIgnoreCase("AB506VLR13"))
			return getAb506vlr13();
		if (prop.equalsIgnoreCase("AB506VLR14"))
			return getAb506vlr14();
		if (prop.equalsIgnoreCase("AB506VLR15"))
			return getAb506vlr15();
		if (prop.equalsIgnoreCase("AB506VLR16"))
			return getAb506vlr16();
		if (prop.equalsIgnoreCase("AB506VLR17"))
			return getAb506vlr17();
		if (prop.equalsIgnoreCase("AB506VLR18"))
			return getAb506vlr18();
		// Default branch: AB506VLR19 and any unrecognised name both end here.
		return getAb506vlr19();
	}

	/**
	 * Text names use a single digit, 0 to 4. "AB506STR04" is not matched and still yields
	 * getAb506str4() through the default.
	 */
	public String getValorString(String prop) {
		if (prop.equalsIgnoreCase("AB506STR0"))
			return getAb506str0();
		if (prop.equalsIgnoreCase("AB506STR1"))
			return getAb506str1();
		if (prop.equalsIgnoreCase("AB506STR2"))
			return getAb506str2();
		if (prop.equalsIgnoreCase("AB506STR3"))
			return getAb506str3();
		return getAb506str4();
	}

	/**
	 * Shares the exact name table of getValorDecimal, so reads and writes pair up per slot. A
	 * misspelt name silently replaces slot 19.
	 */
	public void setValorDecimal(String prop, Decimal valor) {
		if (prop.equalsIgnoreCase("AB506VLR00"))
			setAb506vlr0(valor);
		else if (prop.equalsIgnoreCase("AB506VLR01"))
			setAb506vlr1(valor);
		else if (prop.equalsIgnoreCase("AB506VLR02"))
			setAb506vlr2(valor);
		else if (prop.equalsIgnoreCase("AB506VLR03"))
			setAb506vlr3(valor);
		else if (prop.equalsIgnoreCase("AB506VLR04"))
			setAb506vlr4(valor);
		else if (prop.equalsIgnoreCase("AB506VLR05"))
			setAb506vlr5(valor);
		else if (prop.equalsIgnoreCase("AB506VLR06"))
			setAb506vlr6(valor);
		else if (prop.equalsIgnoreCase("AB506VLR07"))
			setAb506vlr7(valor);
		else if (prop.equalsIgnoreCase("AB506VLR08"))
			setAb506vlr8(valor);
		else if (prop.equalsIgnoreCase("AB506VLR09"))
			setAb506vlr9(valor);
		else if (prop.equalsIgnoreCase("AB506VLR10"))
			setAb506vlr10(valor);
		else if (prop.equalsIgnoreCase("AB506VLR11"))
			setAb506vlr11(valor);
		else if (prop.equalsIgnoreCase("AB506VLR12"))
			setAb506vlr12(valor);
		else if (prop.equalsIgnoreCase("AB506VLR13"))
			setAb506vlr13(valor);
		else if (prop.equalsIgnoreCase("AB506VLR14"))
			setAb506vlr14(valor);
		else if (prop.equalsIgnoreCase("AB506VLR15"))
			setAb506vlr15(valor);
		else if (prop.equalsIgnoreCase("AB506VLR16"))
			setAb506vlr16(valor);
		else if (prop.equalsIgnoreCase("AB506VLR17"))
			setAb506vlr17(valor);
		else if (prop.equalsIgnoreCase("AB506VLR18"))
			setAb506vlr18(valor);
		else
			setAb506vlr19(valor);
	}

	/**
	 * Mirrors getValorString. Unmatched names overwrite slot 4.
	 */
	public void setValorString(String prop, String valor) {
		if (prop.equalsIgnoreCase("AB506STR0"))
			setAb506str0(valor);
		else if (prop.equalsIgnoreCase("AB506STR1"))
			setAb506str1(valor);
		else if (prop.equalsIgnoreCase("AB506STR2"))
			setAb506str2(valor);
		else if (prop.equalsIgnoreCase("AB506STR3"))
			setAb506str3(valor);
		else
			setAb506str4(valor);
	}
}

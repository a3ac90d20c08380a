/*
 * Maps the Ab505 record onto query settings and named-field access. Stepping between records
 * filters the id column with < or > against the current id, and ordering uses the id column alone.
 * Four dispatchers route a property name to one of twenty decimal or five text accessors inherited
 * from Ab505Base. Names match case-insensitively, and any name that matches none falls through to
 * the last slot.
 */
package cadastro;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab505Base;

public class Ab505 extends Ab505Base {

	public Ab505(Long valorId, boolean customized) {
		super(valorId, customized);
	}

	/**
	 * Leaves the id value null and customized false, the same as calling the two-argument
	 * constructor with (null, false).
	 */
	public Ab505() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab505";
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
		// Selects ids below the current one by binding getValorId() to the named parameter atrib1.
		// With a current id of 10, the filter is the id column < :atrib1 with atrib1 = 10.
		return ParametrosWhere.createWhere(getCampoId() + " < " + ":atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Same filter with > instead of <, so ids after the current one are selected.
		return ParametrosWhere.createWhere(getCampoId() + " > " + ":atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// A one-element array holding only the id column, the same column the < and > filters
		// compare.
		return new String[] { getCampoId() };
	}

	/**
	 * Decimal names carry a two-digit suffix, 00 to 19. "ab505vlr07" reaches getAb505vlr7(), but
	 * "AB505VLR7" matches no test and returns getAb505vlr19(). A null prop throws
	 * NullPointerException at the first equalsIgnoreCase.
	 */
	public Decimal getValorDecimal(String prop) {
		if (prop.equalsIgnoreCase("AB505VLR00"))
			return getAb505vlr0();
		if (prop.equalsIgnoreCase("AB505VLR01"))
			return getAb505vlr1();
		if (prop.equalsIgnoreCase("AB505VLR02"))
			return getAb505vlr2();
		if (prop.equalsIgnoreCase("AB505VLR03"))
			return getAb505vlr3();
		if (prop.equalsIgnoreCase("AB505VLR04"))
			return getAb505vlr4();
		if (prop.equalsIgnoreCase("AB505VLR05"))
			return getAb505vlr5();
		if (prop.equalsIgnoreCase("AB505VLR06"))
			return getAb505vlr6();
		if (prop.equalsIgnoreCase("AB505VLR07"))
			return getAb505vlr7();
		if (prop.equalsIgnoreCase("AB505VLR08"))
			return getAb505vlr8();
		if (prop.equalsIgnoreCase("AB505VLR09"))
			return getAb505vlr9();
		if (prop.equalsIgnoreCase("AB505VLR10"))
			return getAb505vlr10();
		if (prop.equalsIgnoreCase("AB505VLR11"))
			return getAb505vlr11();
		if (prop.equalsIgnoreCase("AB505VLR12"))
			return getAb505vlr12();
		if (prop.equalsIgnoreCase("AB505VLR13"))
			return getAb505vlr13();
		if (prop.equalsIgnoreCase("AB505VLR14"))
			return getAb505vlr14();
		if (prop.equalsIgnoreCase("AB505VLR15"))
			return getAb505vlr15();
		if (prop.equalsIgnoreCase("AB505VLR16"))
			return getAb505vlr16();
		if (prop.equalsIgnoreCase("AB505VLR17"))
			return getAb505vlr17();
		if (prop.equalsIgnoreCase("AB505VLR18"))
			return getAb505vlr18();
		// Reached both by AB505VLR19 and by every name that matched none of the tests above.
		return getAb505vlr19();
	}

	/**
	 * Text names carry one digit, 0 to 4. "AB505STR00" matches nothing and returns getAb505str4().
	 */
	public String getValorString(String prop) {
		if (prop.equalsIgnoreCase("AB505STR0"))
			return getAb505str0();
		if (prop.equalsIgnoreCase("AB505STR1"))
			return getAb505str1();
		if (prop.equalsIgnoreCase("AB505STR2"))
			return getAb505str2();
		if (prop.equalsIgnoreCase("AB505STR3"))
			return getAb505str3();
		return getAb505str4();
	}

	/**
	 * Uses the same name table as getValorDecimal, so a name always writes the slot it reads. An
	 * unmatched name is not ignored: its value overwrites slot 19.
	 */
	public void setValorDecimal(String prop, Decimal valor) {
		if (prop.equalsIgnoreCase("AB505VLR00"))
			setAb505vlr0(valor);
		else if (prop.equalsIgnoreCase("AB505VLR01"))
			setAb505vlr1(valor);
		else if (prop.equalsIgnoreCase("AB505VLR02"))
			setAb505vlr2(valor);
		else if (prop.equalsIgnoreCase("AB505VLR03"))
			setAb505vlr3(valor);
		else if (prop.equalsIgnoreCase("AB505VLR04"))
			setAb505vlr4(valor);
		else if (prop.equalsIgnoreCase("AB505VLR05"))
			setAb505vlr5(valor);
		else if (prop.equalsIgnoreCase("AB505VLR06"))
			setAb505vlr6(valor);
		else if (prop.equalsIgnoreCase("AB505VLR07"))
			setAb505vlr7(valor);
		else if (prop.equalsIgnoreCase("AB505VLR08"))
			setAb505vlr8(valor);
		else if (prop.equalsIgnoreCase("AB505VLR09"))
			setAb505vlr9(valor);
		else if (prop.equalsIgnoreCase("AB505VLR10"))
			setAb505vlr10(valor);
		else if (prop.equalsIgnoreCase("AB505VLR11"))
			setAb505vlr11(valor);
		else if (prop.equalsIgnoreCase("AB505VLR12"))
			setAb505vlr12(valor);
		else if (prop.equalsIgnoreCase("AB505VLR13"))
			setAb505vlr13(valor);
		else if (prop.equalsIgnoreCase("AB505VLR14"))
			setAb505vlr14(valor);
		else if (prop.equalsIgnoreCase("AB505VLR15"))
			setAb505vlr15(valor);
		else if (prop.equalsIgnoreCase("AB505VLR16"))
			setAb505vlr16(valor);
		else if (prop.equalsIgnoreCase("AB505VLR17"))
			setAb505vlr17(valor);
		else if (prop.equalsIgnoreCase("AB505VLR18"))
			setAb505vlr18(valor);
		else
			setAb505vlr19(valor);
	}

	/**
	 * Same single-digit names as getValorString. Any other name, such as "AB505STR9", writes slot
	 * 4.
	 */
	public void setValorString(String prop, String valor) {
		if (prop.equalsIgnoreCase("AB505STR0"))
			setAb505str0(valor);
		else if (prop.equalsIgnoreCase("AB505STR1"))
			setAb505str1(valor);
		else if (prop.equalsIgnoreCase("AB505STR2"))
			setAb505str2(valor);
		else if (prop.equalsIgnoreCase("AB505STR3"))
			setAb505str3(valor);
		else
			setAb505str4(valor);
	}
}

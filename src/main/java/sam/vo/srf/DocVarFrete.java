/*
 * DocVarFrete is a mutable FormulaVar holder for an Integer despredesp and two Decimal values. All
 * three are set by the single constructor, exposed by getters and setters, and never checked for
 * null.
 */
package sam.vo.srf;

import sam.business.kernel.FormulaVar;
import sam.types.Decimal;

public class DocVarFrete implements FormulaVar {

	private Integer despredesp;
	private Decimal vlrdespacho;
	private Decimal vlrredespacho;

	/**
	 * All three values are stored as passed, and init() adds nothing to them afterwards.
	 */
	public DocVarFrete(Integer despredesp, Decimal vlrdespacho, Decimal vlrredespacho) {
		this.despredesp = despredesp;
		this.vlrdespacho = vlrdespacho;
		this.vlrredespacho = vlrredespacho;
	}

	@Override
	public void init() {
	}

	public Integer getDespredesp() {
		return despredesp;
	}

	public void setDespredesp(Integer despredesp) {
		this.despredesp = despredesp;
	}

	public Decimal getVlrdespacho() {
		return vlrdespacho;
	}

	public void setVlrdespacho(Decimal vlrdespacho) {
		this.vlrdespacho = vlrdespacho;
	}

	public Decimal getVlrredespacho() {
		return vlrredespacho;
	}

	public void setVlrredespacho(Decimal vlrredespacho) {
		this.vlrredespacho = vlrredespacho;
	}
}

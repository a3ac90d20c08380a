/*
 * Subclass of its base entity that returns "EA" from getNomeEmpCentralizadora and null for the F4
 * fields, F4 join, no-fetch join and plain navigation filter, and builds its paging filters and
 * ordering on the getCampoId field. It also holds a Da11 and a Da112 that callers set and read.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.srf.base.Ea013Base;

public class Ea013 extends Ea013Base {

	public Ea013(Long id, boolean load) {
		super(id, load);
	}

	public Ea013() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EA";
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
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// With a current value of 10, atrib1 is bound to 10, so only rows whose field is 11 or
		// more match.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { getCampoId() };
	}

	//Atributos nao persistentes
	private Da11 da11;
	private Da112 da112;

	/**
	 * Both fields start as null and stay null until their setters are called.
	 */
	public Da11 getDa11() {
		return da11;
	}

	public void setDa11(Da11 da11) {
		this.da11 = da11;
	}

	public Da112 getDa112() {
		return da112;
	}

	public void setDa112(Da112 da112) {
		this.da112 = da112;
	}

}

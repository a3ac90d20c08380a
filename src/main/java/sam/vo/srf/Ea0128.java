/*
 * Subclass of its base entity that returns "EA" from getNomeEmpCentralizadora and null for the F4
 * fields, F4 join, no-fetch join and plain navigation filter, and builds its paging filters and
 * ordering on the getCampoId field.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea0128Base;

public class Ea0128 extends Ea0128Base {

	public Ea0128(Long id, boolean load) {
		super(id, load);
	}

	public Ea0128() {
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
		// The comparison is strict, so a current value of 5 matches rows at 6 and above but not
		// the row at 5.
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

}

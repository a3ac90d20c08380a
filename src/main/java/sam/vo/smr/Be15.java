/*
 * Be15 entity navigated by the code of its linked Ab83. The no-fetch join brings Ab83 in through
 * be15trab so ab83codigo can be compared and sorted on. F4 fields and the general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be15Base;

public class Be15 extends Be15Base {

	public Be15(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be15() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BE";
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
		return "INNER JOIN Ab83 ON ab83id = be15trab";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// getAb83() must be set. The strict comparison means rows that share one code never step
		// to each other.
		return ParametrosWhere.createWhere("ab83codigo < :atrib1", "atrib1", this.getAb83().getAb83codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab83codigo > :atrib1", "atrib1", this.getAb83().getAb83codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"ab83codigo"};
	}	  

}

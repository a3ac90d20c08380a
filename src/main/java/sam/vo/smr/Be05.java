/*
 * Be05 entity navigated by the code of its linked Ab25. The no-fetch join brings Ab25 in through
 * be05bem so ab25codigo can be compared and sorted on. F4 fields and the general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be05Base;

public class Be05 extends Be05Base {

	public Be05(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be05() {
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
		return "INNER JOIN Ab25 ON ab25id = be05bem";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// getAb25() must be set. The strict comparison means rows that share one code never step
		// to each other.
		return ParametrosWhere.createWhere("ab25codigo < :atrib1", "atrib1", this.getAb25().getAb25codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab25codigo > :atrib1", "atrib1", this.getAb25().getAb25codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"ab25codigo"};
	}	  

}

/*
 * Be03 entity ordered by the joined Ab25 code and then by be03data. Navigation joins Ab25 on
 * be03bem so ab25codigo can be filtered and sorted, and each page filter steps to the neighbour in
 * that two-key order. F4 fields and the general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be03Base;

public class Be03 extends Be03Base {

	public Be03(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be03() {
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
		return "INNER JOIN Ab25 ON ab25id = be03bem ";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// A row comes before the current one when its bem code is smaller, or the same with an
		// earlier date. With code 7 dated day 10, code 7 on day 9 and code 6 on any day qualify.
		String clausulaWhereIF4 = "((ab25codigo = :bem AND be03data < :data) OR ab25codigo < :bem)";
		String[] parametros = new String[] {"bem", "data"};
		Object[] valores = new Object[] {this.getAb25().getAb25codigo(), this.getBe03data()};
		return ParametrosWhere.createWhere(clausulaWhereIF4, parametros, valores);
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		String clausulaWhereIF4 = "((ab25codigo = :bem AND be03data > :data) OR ab25codigo > :bem)";
		String[] parametros = new String[] {"bem", "data"};
		Object[] valores = new Object[] {this.getAb25().getAb25codigo(), this.getBe03data()};
		return ParametrosWhere.createWhere(clausulaWhereIF4, parametros, valores);
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"ab25codigo", "be03data"};
	}	  

}

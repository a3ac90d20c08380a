/*
 * Configures navigation for Ed27Base by the pair ed27ano, ed27mes rather than the id. Page-up and
 * page-down compare that pair with the current record's values, and results sort by ed27ano, then
 * ed27mes.
 */
package sam.vo.sgt;

import sam.types.ParametrosWhere;
import sam.vo.sgt.base.Ed27Base;

public class Ed27 extends Ed27Base {

	public Ed27(Long id, boolean readOnly) {
		super(id, readOnly);
	}

	public Ed27() {
		super(null, false);
	}
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "ED";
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

	/**
	 * With ano A and mes 3, this matches rows in ano A with mes 1 or 2, or any row with a smaller
	 * ano; both names bind once and are reused.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("((ed27ano = :ano AND ed27mes < :mes) OR ed27ano < :ano)", new String[] { "mes", "ano" }, new Object[] { getEd27mes(), getEd27ano() });
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("((ed27ano = :ano AND ed27mes > :mes) OR ed27ano > :ano)", new String[] { "mes", "ano" }, new Object[] { getEd27mes(), getEd27ano() });
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ed27ano", "ed27mes" };
	}
	
}

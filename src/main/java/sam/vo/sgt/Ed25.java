/*
 * Configures navigation for Ed25Base by the pair ed25ano, ed25mes rather than the id. Page-up and
 * page-down compare that pair with the current record's values, and results sort by ed25ano, then
 * ed25mes.
 */
package sam.vo.sgt;

import sam.types.ParametrosWhere;
import sam.vo.sgt.base.Ed25Base;

public class Ed25 extends Ed25Base {

	public Ed25(Long id, boolean readOnly) {
		super(id, readOnly);
	}

	public Ed25() {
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
		return ParametrosWhere.createWhere("((ed25ano = :ano AND ed25mes < :mes) OR ed25ano < :ano)", new String[] { "mes", "ano" }, new Object[] { getEd25mes(), getEd25ano() });
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("((ed25ano = :ano AND ed25mes > :mes) OR ed25ano > :ano)", new String[] { "mes", "ano" }, new Object[] { getEd25mes(), getEd25ano() });
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] {"ed25ano", "ed25mes" };
	}
	
}

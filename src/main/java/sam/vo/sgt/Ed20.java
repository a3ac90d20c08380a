/*
 * Configures navigation for Ed20Base by ab15codigo rather than the id. Navigation queries join
 * Ab15 on ab15id = ed20tipo. Page-up and page-down compare ab15codigo with the current record's
 * code, and results sort by ab15codigo.
 */
package sam.vo.sgt;

import sam.types.ParametrosWhere;
import sam.vo.sgt.base.Ed20Base;

public class Ed20 extends Ed20Base {

	public Ed20(Long id, boolean readOnly) {
		super(id, readOnly);
	}

	public Ed20() {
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
		return "INNER JOIN Ab15 ON ab15id = ed20tipo ";
	}

	/**
	 * getAb15() must return a non-null object here, or a NullPointerException is thrown.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab15codigo < :atrib1", "atrib1", getAb15().getAb15codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab15codigo > :atrib1", "atrib1", getAb15().getAb15codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab15codigo" };
	}
	
}

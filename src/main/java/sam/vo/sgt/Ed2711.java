/*
 * Configures navigation for Ed2711Base. Page-up and page-down filter on the id field relative to
 * the current id, and results sort by that field. F4 fields, joins and the general navigation
 * filter stay null.
 */
package sam.vo.sgt;

import sam.types.ParametrosWhere;
import sam.vo.sgt.base.Ed2711Base;

public class Ed2711 extends Ed2711Base {

	public Ed2711(Long id, boolean readOnly) {
		super(id, readOnly);
	}

	public Ed2711() {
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
	 * A current id of 50 binds atrib1 to 50, so only smaller ids match; page-down uses > instead.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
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

/*
 * Sets up a "BA" centralizing-company record that navigates by id only: the id column is the sole
 * sort key, and the previous and next page filters compare it against the current id. The F4, join
 * and base navigation hooks return null.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba15Base;

public class Ba15 extends Ba15Base {
	public Ba15(Long id, boolean podeCriarObjFk) {
		super(id, podeCriarObjFk);
	}

	public Ba15() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BA";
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

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Previous page: ids strictly below the current one, bound as atrib1.
		return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { this.getCampoId() };
	}

}

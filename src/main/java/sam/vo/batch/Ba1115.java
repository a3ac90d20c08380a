/*
 * Declares a "BA" centralizing-company record whose only navigation key is its id column, used
 * both as the single ordering field and in the paging filters. The F4 field and join hooks and the
 * base navigation filter all return null.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba1115Base;

public class Ba1115 extends Ba1115Base {
	public Ba1115(Long id, boolean podeCriarObjFk) {
		super(id, podeCriarObjFk);
	}

	public Ba1115() {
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
		return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Greater-than filter on the id, bound through atrib1 to the current record's id, so the
		// current record itself is excluded.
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

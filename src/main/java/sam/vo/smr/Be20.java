/*
 * Be20 entity ordered and paged by be20num. The page filters keep numbers strictly below or above
 * the current one, bound as atrib1. F4 fields, joins and the general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be20Base;

public class Be20 extends Be20Base {

	public Be20(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be20() {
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
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// With be20num at 100, only 99 and lower qualify, so rows with an equal number are
		// skipped.
		return ParametrosWhere.createWhere("be20num < :atrib1", "atrib1", this.getBe20num());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("be20num > :atrib1", "atrib1", this.getBe20num());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"be20num"};
	}	  

}

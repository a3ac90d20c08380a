/*
 * Supplies query settings for Ab311 records keyed on the column from getCampoId and the value from
 * getValorId. The lookup columns, joins and general navigation filter are all null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab311Base;

public class Ab311 extends Ab311Base {
	public Ab311(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab311() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab311";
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// If getValorId returns 3, atrib1 is bound to 3 and rows with ids 1 or 2 match, but 3 does
		// not.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Ordering is by the id column, the same column the page filters compare.
		return new String[] { getCampoId() };
	}

}

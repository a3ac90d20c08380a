/*
 * Supplies query settings for Ab183 records using the id column from getCampoId for both paging
 * and ordering. Lookup columns, joins and the general navigation filter are all returned as null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab183Base;

public class Ab183 extends Ab183Base {

	public Ab183(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab183() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab183";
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
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirrors the PgUp filter with > on the same bound value, so the two directions never both
		// match the current row.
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

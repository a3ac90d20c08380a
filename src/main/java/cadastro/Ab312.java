/*
 * Supplies query settings for Ab312 records, paging and ordering on the id column that getCampoId
 * names. Filters compare against getValorId.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab312Base;

public class Ab312 extends Ab312Base {
	public Ab312(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab312() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab312";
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
		// Strict greater-than on the bound id value keeps the current record out of the next-page
		// result.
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

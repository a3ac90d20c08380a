/*
 * Navigates Ab171 generically through getCampoId() and getValorId(), comparing the current id
 * value with < or >, and sorts by that same id field. No lookup columns or joins are defined.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab171Base;

public class Ab171 extends Ab171Base {

	public Ab171(Long id, boolean lockable) {
		super(id, lockable);
	}
	
	public Ab171() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab171";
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
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Sorting on the same field that the PgUp and PgDown conditions compare keeps navigation
		// consistent with the sort.
		return new String[] { getCampoId() };
	}
}

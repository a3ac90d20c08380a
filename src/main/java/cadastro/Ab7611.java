/*
 * Steps through Ab7611 records by the column named by getCampoId(). The current getValorId() is
 * bound to atrib1 in the strict "<" and ">" conditions, and the sort uses that same column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab7611Base;

public class Ab7611 extends Ab7611Base {

	public Ab7611(Long id, boolean loadColuns) {
		super(id, loadColuns);
	}

	public Ab7611() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab7611";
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
		// For an id of 3, this yields ids under 3, and PgDown yields ids over 3.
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
		return new String[] {getCampoId()};
	}

}

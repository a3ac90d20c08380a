/*
 * Steps through Ab761 records by their id field. getOrderBy sorts on the column from getCampoId(),
 * and the PgUp and PgDown conditions compare that column with getValorId().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab761Base;

public class Ab761 extends Ab761Base {

	public Ab761(Long id, boolean loadColuns) {
		super(id, loadColuns);
	}

	public Ab761() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab761";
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
		// With id 15, this matches ids below 15, PgDown matches ids above 15, and row 15 matches
		// neither.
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

/*
 * Steps through Ab76111 records by their id field. The sort column and both navigation comparisons
 * use getCampoId(), with the current value taken from getValorId().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab76111Base;

public class Ab76111 extends Ab76111Base {

	public Ab76111(Long id, boolean loadColuns) {
		super(id, loadColuns);
	}

	public Ab76111() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab76111";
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
		// With the current id at 100, PgUp matches ids below 100 and PgDown matches ids above it.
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

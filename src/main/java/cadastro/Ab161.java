/*
 * Builds Ab161 navigation from getCampoId() and getValorId() rather than from a named code column,
 * and orders by that same id field. It defines no lookup columns and no joins.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab161Base;

public class Ab161 extends Ab161Base {

	public Ab161(Long id, boolean lockable) {
		super(id, lockable);
	}
	
	public Ab161() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab161";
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
		// If getCampoId() returns X and getValorId() returns 10, the condition is X < :atrib1 with
		// atrib1 bound to 10.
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
		return new String[] { getCampoId() };
	}
}

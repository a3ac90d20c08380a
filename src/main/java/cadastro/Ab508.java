/*
 * Supplies query settings for Ab508 over Ab508Base. Previous and next record filters compare the
 * id column with getValorId() through the parameter atrib1, using < and > respectively. Ordering
 * is by the id column only, and the F4 fields, joins and general filter return null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab508Base;

public class Ab508 extends Ab508Base {

	public Ab508(Long valorId, boolean customized) {
		super(valorId, customized);
	}

	public Ab508() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab508";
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
		return ParametrosWhere.createWhere(getCampoId() + " < " + ":atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > " + ":atrib1", "atrib1", getValorId());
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

/*
 * Supplies query settings for Ab313 records, paging and ordering on the getCampoId column. No
 * lookup columns or joins are declared.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab313Base;

public class Ab313 extends Ab313Base {

	public Ab313(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab313() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab313";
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
		// Column name and value come from getCampoId and getValorId, so this filter follows
		// whatever id those methods report.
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

/*
 * Supplies query settings for Ab182 records, keyed on whatever column getCampoId names and the
 * value getValorId returns. The paging filters compare against that value, and getOrderBy sorts by
 * the same column. No lookup columns or joins are declared.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab182Base;

public class Ab182 extends Ab182Base {

	public Ab182(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab182() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab182";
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
		// Example: if getValorId returns 10, atrib1 is bound to 10 and only rows whose id column
		// is below 10 match.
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

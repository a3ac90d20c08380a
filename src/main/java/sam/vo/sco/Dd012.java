/*
 * Makes Dd012 browse by its id column alone. Ordering uses only getCampoId, and the page up and
 * page down conditions compare that column with the current getValorId. No F4, join or fixed
 * filter is set.
 */
package sam.vo.sco;

import sam.types.ParametrosWhere;
import sam.vo.sco.base.Dd012Base;

public class Dd012 extends Dd012Base {
	public Dd012(Long id, boolean lazy) {
		super(id, lazy);
	}
	public Dd012() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DD";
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
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1",
				"atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// E.g. at current id 7, page down matches ids from 8 upward.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1",
				"atrib1", getValorId());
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

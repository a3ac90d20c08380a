/*
 * Gives Dd011 browsing that walks records by id. Page up looks for ids below the current one and
 * page down for ids above it, ordered by the id column. There is no F4 setup, join or fixed
 * filter.
 */
package sam.vo.sco;

import sam.types.ParametrosWhere;
import sam.vo.sco.base.Dd011Base;

public class Dd011 extends Dd011Base {
	public Dd011(Long id, boolean lazy) {
		super(id, lazy);
	}
	public Dd011() {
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
		// E.g. at id 10, page up matches ids under 10.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1",
				"atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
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

/*
 * Sets Dd0111 to be browsed in id order. Page up binds the current id to :atrib1 and asks for
 * smaller ids, and page down asks for larger ones. The F4 settings, navigation join and fixed
 * filter are all null.
 */
package sam.vo.sco;

import sam.types.ParametrosWhere;
import sam.vo.sco.base.Dd0111Base;

public class Dd0111 extends Dd0111Base {
	public Dd0111(Long id, boolean lazy) {
		super(id, lazy);
	}
	public Dd0111() {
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
		// getCampoId names the column, so the condition reads dd0111id < :atrib1.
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

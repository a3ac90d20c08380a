/*
 * Extends Dc03Base with the same navigation rules as Dc01: page-up and page-down compare the id
 * column strictly with the current id, ordering uses that column alone, and the other lookup hooks
 * return null.
 */
package sam.vo.scc;

import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc03Base;

public class Dc03 extends Dc03Base {

	public Dc03(Long valorId, boolean insert) {
		super(valorId, insert);
	}

	public Dc03() {
		// Leaves the id null and the insert flag false.
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DC";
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

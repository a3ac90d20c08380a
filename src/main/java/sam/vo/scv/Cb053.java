/*
 * Gives Cb053Base fixed navigation settings: "CB" from getNomeEmpCentralizadora, page-up and
 * page-down filters that compare the id column with the current id, and ordering by that column,
 * with null for both joins, the F4 fields and the general filter.
 */
package sam.vo.scv;

import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb053Base;

public class Cb053 extends Cb053Base {

	public Cb053(Long idRegistro, boolean manterReferenciaValidade) {
		super(idRegistro, manterReferenciaValidade);
	}

	public Cb053() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "CB";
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
		// Both page filters test this same column, so their matches come back in id order.
		return new String[] { getCampoId() };
	}
}

/*
 * Gives Cb051Base fixed navigation settings: "CB" from getNomeEmpCentralizadora, page-up and
 * page-down filters that compare the id column with the current id, and ordering by that column,
 * with null for both joins, the F4 fields and the general filter.
 */
package sam.vo.scv;

import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb051Base;

public class Cb051 extends Cb051Base {

	public Cb051(Long idRegistro, boolean manterReferenciaValidade) {
		super(idRegistro, manterReferenciaValidade);
	}

	public Cb051() {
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
		// With current id 42, atrib1 is bound to 42 and only larger ids match.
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

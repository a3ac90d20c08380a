/*
 * Gives Cb05Base fixed navigation settings: "CB" from getNomeEmpCentralizadora, an inner join from
 * cb05doc to ea01id, page filters on the id column and ordering by that column, with null for the
 * other hooks.
 */
package sam.vo.scv;

import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb05Base;

public class Cb05 extends Cb05Base {

	public Cb05(Long idRegistro, boolean manterReferenciaValidade) {
		super(idRegistro, manterReferenciaValidade);
	}

	public Cb05() {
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
		return " INNER JOIN Ea01 ON cb05doc = ea01id ";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// If the current id is 42, this binds atrib1 to 42 so only lower ids match, while page
		// down uses the mirror test with >.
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

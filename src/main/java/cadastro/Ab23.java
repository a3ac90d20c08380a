/*
 * Supplies query settings for Ab23 records with two lookup columns, code and text, and no joins.
 * Paging and ordering use ab23codigo, so the neighbours of a record are the codes just below and
 * just above it.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab23Base;

public class Ab23 extends Ab23Base {
	public Ab23(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab23() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab23";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab23codigo;Código;C",
			"ab23redacao;Redação;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab23codigo < :atrib1", "atrib1", getAb23codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Example: from code 7, this filter matches codes 8, 9 and so on, while the sort on
		// ab23codigo brings 8 first in ascending order.
		return ParametrosWhere.createWhere("ab23codigo > :atrib1", "atrib1", getAb23codigo());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab23codigo" };
	}

}

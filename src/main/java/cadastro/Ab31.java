/*
 * Supplies query settings for Ab31 records with three lookup columns and no joins. Paging and
 * sorting share ab31codigo, so moving up or down steps to the nearest lower or higher code.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab31Base;

public class Ab31 extends Ab31Base {
	public Ab31(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab31() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab31";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab31codigo;Código;C",
			"ab31nome;Nome;N",
			"ab31di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Uses strict less-than, so the current record itself is never returned as its own
		// previous row.
		return ParametrosWhere.createWhere("ab31codigo < :atrib1", "atrib1", getAb31codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab31codigo > :atrib1", "atrib1", getAb31codigo());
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
		return new String[] { "ab31codigo" };
	}

}

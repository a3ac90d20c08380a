/*
 * Supplies query settings for Ab20 records: three lookup columns, no joins, and paging on
 * ab20codigo. PgUp keeps codes below the current one and PgDown keeps codes above it, matching the
 * single-column sort.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab20Base;

public class Ab20 extends Ab20Base {
	public Ab20(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab20() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab20";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry splits on semicolons into a column, a label and a one-letter flag, and only
		// ab20codigo is flagged C.
		return new String[] { "ab20codigo;Código;C",
			"ab20nome;Nome;N",
			"ab20di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab20codigo < :atrib1", "atrib1", getAb20codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab20codigo > :atrib1", "atrib1", getAb20codigo());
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
		return new String[] { "ab20codigo" };
	}

}

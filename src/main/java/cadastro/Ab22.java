/*
 * Supplies query settings for Ab22 records with two lookup columns and no joins. Paging and
 * ordering both use ab22codigo, the PgUp filter selecting lower codes and the PgDown filter higher
 * ones.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab22Base;

public class Ab22 extends Ab22Base {
	public Ab22(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab22() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab22";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab22codigo;Código;C",
			"ab22descr;Descrição;N" };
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
		// Binds atrib1 to the current code as returned by the getter, with no check made here for
		// an unset code.
		return ParametrosWhere.createWhere("ab22codigo < :atrib1", "atrib1", getAb22codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab22codigo > :atrib1", "atrib1", getAb22codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab22codigo" };
	}

}

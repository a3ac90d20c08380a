/*
 * Gives Aa90 navigation by code on top of Aa90Base. The page up and down filters compare
 * aa90codigo against the current record's code, and ordering uses the same column. The lookup,
 * join and general filter hooks return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa90Base;

public class Aa90 extends Aa90Base {
	public Aa90(Long id, boolean lazy) {
		super(id, lazy);
	}

	public Aa90() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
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
		return ParametrosWhere
				.createWhere("aa90codigo < :atrib1", "atrib1", this.getAa90codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere
				.createWhere("aa90codigo > :atrib1", "atrib1", this.getAa90codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "aa90codigo" };
	}
}

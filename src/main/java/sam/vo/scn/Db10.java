/*
 * Entity for the centralizing company "DB" whose navigation is keyed on db10lct. Page up and page
 * down bind the current getDb10lct value as atrib1 and compare db10lct with it.
 */
package sam.vo.scn;

import sam.types.ParametrosWhere;
import sam.vo.scn.base.Db10Base;

public class Db10 extends Db10Base {

	public Db10(Long id, boolean lock) {
		super(id, lock);
	}

	public Db10() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DB";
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
		return ParametrosWhere.createWhere("db10lct < :atrib1", "atrib1", getDb10lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("db10lct > :atrib1", "atrib1", getDb10lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "db10lct" };
	}

}

/*
 * Entity for the centralizing company "DB" keyed on db21codigo. Page up and page down bind the
 * current getDb21codigo value as atrib1 and compare db21codigo with it, and getOrderBy sorts by
 * db21codigo.
 */
package sam.vo.scn;

import sam.types.ParametrosWhere;
import sam.vo.scn.base.Db21Base;

public class Db21 extends Db21Base {

	public Db21(Long id, boolean lock) {
		super(id, lock);
	}

	public Db21() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DB";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "db21codigo;Código;C", "db21descr;Descrição;N" };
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
		return ParametrosWhere.createWhere("db21codigo < :atrib1", "atrib1", getDb21codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("db21codigo > :atrib1", "atrib1", getDb21codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "db21codigo" };
	}

}

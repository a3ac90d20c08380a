/*
 * Pages and sorts by aa131id: each paging filter compares that column strictly with the current
 * aa131id, keeping the current row out, and the lookup columns, lookup join, navigation join and
 * general navigation filter are null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa131Base;

public class Aa131 extends Aa131Base{

	public Aa131(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa131() {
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
	public ParametrosWhere getWhereNavegacaoPgUp(){
		return ParametrosWhere.createWhere("aa131.aa131id < :atrib1", "atrib1", getAa131id());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// A current id of 8 gives aa131id > 8.
		return ParametrosWhere.createWhere("aa131.aa131id > :atrib1", "atrib1", getAa131id());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy(){
		return new String []{"aa131.aa131id"};
	}
}

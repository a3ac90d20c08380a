/*
 * Pages and sorts by aa141id: both paging filters compare that column strictly with the current
 * aa141id, so the current row is left out, while the lookup columns, lookup join, navigation join
 * and general navigation filter are null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa141Base;

public class Aa141 extends Aa141Base{

	public Aa141(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa141() {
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
		return ParametrosWhere.createWhere("aa141.aa141id < :atrib1", "atrib1", getAa141id());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// A current id of 3 gives aa141id > 3.
		return ParametrosWhere.createWhere("aa141.aa141id > :atrib1", "atrib1", getAa141id());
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
		return new String []{"aa141.aa141id"};
	}
}

/*
 * Pages and sorts by aa23id: each paging filter compares that column strictly with the current
 * aa23id, so the current row is excluded, and the lookup columns, lookup join, navigation join and
 * general navigation filter are null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa23Base;

public class Aa23 extends Aa23Base{

	public Aa23(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa23() {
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
		return ParametrosWhere.createWhere("aa23.aa23id < :atrib1", "atrib1", getAa23id());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// A current id of 12 gives aa23id > 12.
		return ParametrosWhere.createWhere("aa23.aa23id > :atrib1", "atrib1", getAa23id());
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
		return new String []{"aa23.aa23id"};
	}
}

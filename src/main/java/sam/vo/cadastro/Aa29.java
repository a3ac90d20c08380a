/*
 * Keys both paging filters and the sort on the base's id column, comparing it strictly with the
 * current id value so the current row is excluded; the lookup columns, lookup join, navigation
 * join and general navigation filter are all null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa29Base;

public class Aa29 extends Aa29Base{

	public Aa29(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa29() {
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
	public ParametrosWhere getWhereNavegacaoPgUp(){
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// A current id of 15 keeps only ids above 15.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy(){
		return new String []{getCampoId()};
	}
}

/*
 * Supplies this entity's query settings: no lookup fields or joins, ordering by ac01nome, and
 * page-up and page-down filters that select names below or above the current record's name.
 * Navigation moves alphabetically by name rather than by id.
 */
package sam.vo.scd;

import sam.types.ParametrosWhere;
import sam.vo.scd.base.Ac01Base;

@SuppressWarnings("serial")
public class Ac01 extends Ac01Base {

	public Ac01(Long id, boolean atualizaApp) {
		super(id, atualizaApp);
	}

	public Ac01() {
		// Creates an instance with no id and atualizaApp set to false.
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ac";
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
	public String getJoinNoFetchNavegacao(){
		return null;
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// The comparison is strict, so any other row whose ac01nome equals the current one matches
		// neither this filter nor the page-down filter.
		return  ParametrosWhere.createWhere("ac01nome < :atrib1", "atrib1", getAc01nome());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere("ac01nome > :atrib1", "atrib1", getAc01nome());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"ac01nome"};
	}

}

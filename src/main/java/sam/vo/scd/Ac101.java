/*
 * Supplies query settings for this entity, with no lookup fields or joins. Page-up and page-down
 * select records whose id is below or above the current one, and results are ordered by the id
 * field, so navigation steps through records in id order.
 */
package sam.vo.scd;

import sam.types.ParametrosWhere;
import sam.vo.scd.base.Ac101Base;

@SuppressWarnings("serial")
public class Ac101 extends Ac101Base {

	public Ac101(Long id, boolean atualizaApp) {
		super(id, atualizaApp);
	}

	public Ac101() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ac101";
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
		// The strict comparison excludes the current record itself, so the query returns only its
		// neighbours in that direction.
		return  ParametrosWhere.createWhere(getCampoId()+" < :atrib1", "atrib1", getValorId());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1", "atrib1", getValorId());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}

}

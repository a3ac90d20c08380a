/*
 * Adds the lookup and navigation settings to Ea0111Base: the company name is the constant "EA",
 * and the F4 fields, both joins and the general navigation condition are all null. Results are
 * ordered by the id column alone.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea0111Base;

public class Ea0111 extends Ea0111Base{

	public Ea0111(Long id, boolean fetch) {
		super(id, fetch);
	}
	
	public Ea0111(){
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EA";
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
		// The paging conditions compare the id column with the current id through the named
		// parameter atrib1: < for page up, > for page down.
		return ParametrosWhere.createWhere(this.getCampoId()+" < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId()+" > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}
	


}

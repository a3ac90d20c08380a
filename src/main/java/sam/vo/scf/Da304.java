/*
 * Entity subclass with the shared "DA" code that leaves the lookup and general filters null and
 * pages by id.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da304Base;

public class Da304 extends Da304Base {

	public Da304(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da304() {
		super(null, false);
	}
	
	//------------------------------- Metodos para Entity Centralizadora
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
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
		// Previous page covers rows whose id is strictly less than the current one, so at id 7 row
		// 7 itself is excluded.
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1", "atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1", "atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacao() {
		// No general navigation filter is supplied. Only the page-up and page-down filters carry
		// conditions.
		return null;
	}
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}
}

/*
 * Supplies navigation rules to its base class for records keyed by aa32id. Page up matches ids
 * strictly below the current one and page down strictly above, so from id 7 they reach 6 and lower
 * or 8 and higher, ordered by aa32id. The other hooks return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa32Base;

public class Aa32 extends Aa32Base {

	public Aa32(Long reg, boolean isNew) {
		super(reg, isNew);
	}

	public Aa32() {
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("aa32.aa32id < :atrib1", "atrib1", this.getAa32id());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("aa32.aa32id > :atrib1", "atrib1", this.getAa32id());
	}
	
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
	
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	@Override
	public String[] getOrderBy() {
		return new String[] { "aa32.aa32id" };
	}
	
}

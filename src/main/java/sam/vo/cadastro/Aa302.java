/*
 * Supplies record-navigation rules to its base class. The paging filters compare the id column
 * named by getCampoId against the current record's getValorId, strictly below for page up and
 * strictly above for page down, and getOrderBy sorts on that same column. The other hooks return
 * null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa302Base;

public class Aa302 extends Aa302Base {

	public Aa302(Long reg, boolean isNew) {
		super(reg, isNew);
	}
	
	public Aa302() {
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	@Override
	public String[] getOrderBy() {
	  return new String[] {this.getCampoId()};
	  }
	
}

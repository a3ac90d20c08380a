/*
 * Entity for the centralizing company "DB". Navigation compares the field named by getCampoId with
 * getValorId, bound as atrib1, using < for page up and > for page down, and getOrderBy sorts by
 * that field.
 */
package sam.vo.scn;

import sam.types.ParametrosWhere;
import sam.vo.scn.base.Db202Base;

public class Db202 extends Db202Base {
	
	public Db202(Long id, boolean lock) {
		super(id, lock);
	}

	public Db202() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DB"; 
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
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId() );
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId() ); 
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		 return new String[] { getCampoId() };
				 
	}

}

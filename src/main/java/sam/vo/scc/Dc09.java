/*
 * Supplies Dc09Base settings like its siblings, but paging and ordering use the dc09codigo column
 * and its current value instead of the identifier field, with code "DC" and no F4 fields or joins.
 */
package sam.vo.scc;

import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc09Base;

public class Dc09 extends Dc09Base {

	public Dc09(final Long id, final boolean usarSequencia) {
		super(id, usarSequencia);
	}

	public Dc09() {
		super(null, false);
	}
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DC";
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

	/**
	 * Paging therefore follows code order: with a current code of 12, PgUp selects codes below 12
	 * and PgDown codes above 12, matching the dc09codigo ordering.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
       		return ParametrosWhere.createWhere("dc09codigo < :atrib1", "atrib1", getDc09codigo());
	    }

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
      		return ParametrosWhere.createWhere("dc09codigo > :atrib1", "atrib1", getDc09codigo());
	    }

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"dc09codigo"};
	}

}

/*
 * Provides the settings for Dc07Base records: code "DC", no F4 lookup fields or joins, and
 * previous/next conditions on the identifier field, sorted by that field.
 */
package sam.vo.scc;

import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc07Base;

public class Dc07 extends Dc07Base {

	public Dc07(final Long id, final boolean usarSequencia) {
		super(id, usarSequencia);
	}

	public Dc07() {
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

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
       		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	    }

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
      		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	    }

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/**
	 * Sorting on the field the paging conditions compare keeps "previous" and "next" consistent
	 * with display order.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}

}

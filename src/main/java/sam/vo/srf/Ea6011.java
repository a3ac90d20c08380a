/*
 * Maps table ea6011 with "EA" as its centralizing-company name, and pages through records by the
 * id column, both in the filters and in the sort order. The F4 lookup fields, the joins and the
 * general navigation filter are all returned as null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea6011Base;

/**
 * Implementação da EntidadeVO para a tabela ea6011<BR/>
 */
public class Ea6011 extends Ea6011Base {

	public Ea6011(Long valorId, boolean isLazy){
		super(valorId, isLazy);
	}

	public Ea6011(){
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora(){
		return "EA";
	}

	@Override
	public String[] getCamposF4(){
		return null;
	}

	@Override
	public String getJoinF4(){
		return null;
	}
	
	@Override
	public String getJoinNoFetchNavegacao(){
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// Filter for the previous record: it keeps rows whose id is below the current one, with
		// the id bound to atrib1. For example, a current id of 50 selects ids under 50.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// Mirror of the previous-record filter; a current id of 50 selects ids above 50.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	@Override
	public String[] getOrderBy(){
		// Sorting by the id column keeps page-up and page-down consistent with the order of the
		// records.
		return new String[]{this.getCampoId()};
	}

}

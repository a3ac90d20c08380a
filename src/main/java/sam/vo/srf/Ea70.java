/*
 * Maps table ea70 with "EA" as its centralizing-company name. It pages through records by the
 * ea70num column, not by the id, in both the filters and the sort order. The F4 fields, the joins
 * and the general navigation filter are null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea70Base;

/**
 * Implementação da EntidadeVO para a tabela ea70<BR/>
 */
public class Ea70 extends Ea70Base {

	public Ea70(Long valorId, boolean isLazy){
		super(valorId, isLazy);
	}

	public Ea70(){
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
		// Navigation compares ea70num, not the id column; when ea70num is 7, this selects the rows
		// with a smaller ea70num.
		return ParametrosWhere.createWhere("ea70num < :atrib1", "atrib1", this.getEa70num());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere("ea70num > :atrib1", "atrib1", this.getEa70num());
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}
	
	@Override
	public String[] getOrderBy(){
		// The sort order must use the same column as the page filters, or stepping would skip or
		// repeat records.
		return new String[]{"ea70num"};
	}

}

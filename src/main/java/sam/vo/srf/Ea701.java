/*
 * Maps table ea701 with "EA" as its centralizing-company name, and steps between records by
 * comparing ids, sorting by the id column. The F4 fields, the joins and the general navigation
 * filter are null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea701Base;

/**
 * Implementação da EntidadeVO para a tabela ea701<BR/>
 */
public class Ea701 extends Ea701Base {

	public Ea701(Long id, boolean lazy) {
		super(id, lazy);
	}

	public Ea701(){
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
		// Previous-record filter on the id column, with the current id bound to atrib1; an id of
		// 20 yields ids under 20.
		return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// Next-record filter; an id of 20 yields ids over 20.
		return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	@Override
	public String[] getOrderBy(){
		return new String[]{this.getCampoId()};
	}
	
}

/*
 * Supplies the query pieces used to list and page through Ab101 records; both page predicates and
 * getOrderBy read the column getCampoId names, so paging follows the listing order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab101Base;

public class Ab101 extends Ab101Base {
	
	public Ab101(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab101() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return "Ab101"; }
	
	@Override
	public String[] getCamposF4() {
		return null;
	}
	@Override
	public String getJoinF4() { return null; }
	
	/**
	 * retorna o JOIN, sem fetch, das consultas de navegação
	 */
	@Override
	public String getJoinNoFetchNavegacao() { return null; }

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// The current getValorId is bound as atrib1; with a value of 10 only rows below 10 remain,
		// so the current record is not repeated.
		return ParametrosWhere.createWhere(this.getCampoId()+" < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId()+" > :atrib1", "atrib1", this.getValorId());
	}
	
	/**
	 * retorna a clausula where para o processamento padrão das consultas de navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() { return null; }

	@Override
	public String[] getOrderBy() { return new String[]{this.getCampoId()}; }

}

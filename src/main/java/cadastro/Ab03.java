/*
 * Supplies the query pieces used to list and page through Ab03 records, all keyed on ab03nome, so
 * both page predicates and getOrderBy agree on one column and paging follows the listing order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab03Base;

public class Ab03 extends Ab03Base {
	
	public Ab03(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab03() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return "Ab03"; }
	
	@Override
	public String[] getCamposF4() {
		return new String[]{"ab03nome;Nome;C"};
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
		// Strict comparison leaves out the current record; with name "M" only names sorting before
		// "M" remain, and names equal to "M" match neither direction.
		return ParametrosWhere.createWhere("ab03nome < :atrib1", "atrib1", this.getAb03nome());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab03nome > :atrib1", "atrib1", this.getAb03nome());
	}
	
	/**
	 * retorna a clausula where para o processamento padrão das consultas de navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() { return null; }

	@Override
	public String[] getOrderBy() { return new String[]{"ab03nome"}; }

	@Override
	public String toString() {
		return this.getAb03nome();
	}

}

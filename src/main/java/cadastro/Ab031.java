/*
 * Supplies the query pieces used to list and page through Ab031 records by whatever column
 * getCampoId names; the page predicates and getOrderBy all read that same column, and toString
 * shows the description.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab031Base;

public class Ab031 extends Ab031Base {
	
	public Ab031(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab031() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return "Ab031"; }
	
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
		// The current record's getValorId is bound to atrib1; with a value of 10, only rows whose
		// id column is below 10 remain, and the current row itself is excluded.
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

	@Override
	public String toString() {
		return this.getAb031descr();
	}

}

/*
 * Supplies the query pieces used to list and page through Ab05 records by ab05codigo, which the
 * page predicates and getOrderBy share, and offers code and description as lookup columns.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab05Base;

public class Ab05 extends Ab05Base {
	
	public Ab05(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab05() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return "Ab05"; }
	
	@Override
	public String[] getCamposF4() {
		return new String[]{"ab05codigo;Código;C", "ab05descr;Descrição;N"};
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
		// The current code is bound as atrib1 and compared strictly, so with code 20 only codes
		// sorting before 20 remain and the current record is left out.
		return ParametrosWhere.createWhere(" ab05codigo < :atrib1", "atrib1", this.getAb05codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(" ab05codigo > :atrib1", "atrib1", this.getAb05codigo());
	}
	
	/**
	 * retorna a clausula where para o processamento padrão das consultas de navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() { return null; }

	@Override
	public String[] getOrderBy() { return new String[]{"ab05codigo"}; }

}

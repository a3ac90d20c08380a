/*
 * Supplies the query pieces used to list and page through Ab12 records ordered by the code of the
 * linked Ab19 row; the navigation join brings in Ab19 through ab12sitdoc so the predicates and
 * getOrderBy can use ab19codigo.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab12Base;

public class Ab12 extends Ab12Base {
	
	public Ab12(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab12() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return "Ab12"; }
	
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
	public String getJoinNoFetchNavegacao() { return "INNER JOIN Ab19 ON ab19id = ab12sitdoc"; }

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// getAb19() must not be null here or the call throws; the current record's Ab19 code is
		// bound as atrib1, and records sharing that code match neither direction.
		return ParametrosWhere.createWhere("ab19codigo < :atrib1", "atrib1", this.getAb19().getAb19codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab19codigo > :atrib1", "atrib1", this.getAb19().getAb19codigo());
	}
	
	/**
	 * retorna a clausula where para o processamento padrão das consultas de navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() { return null; }

	@Override
	public String[] getOrderBy() { return new String[]{"ab19codigo"}; }

}

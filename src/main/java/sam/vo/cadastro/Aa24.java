/*
 * Configures a four-column lookup over this table alone, with no join, and pages and sorts by
 * aa24numversao, comparing it strictly with the current version number so the current row is left
 * out.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa24Base;

public class Aa24 extends Aa24Base{

	public Aa24(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa24() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		return new String[]{
			"aa24.aa24numversao;Versão;C",
			"aa24.aa24data;Data;N",
			"aa24.aa24descr;Descrição;N",
			"aa24.aa24exec;Execução da SQL;N"
		};
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// Navigation compares the version number, matching the ordering below.
		return ParametrosWhere.createWhere("aa24.aa24numversao < :atrib1", "atrib1", getAa24numversao());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// Rows whose aa24numversao equals the current one match neither filter, so duplicate
		// version numbers are passed over.
		return ParametrosWhere.createWhere("aa24.aa24numversao > :atrib1", "atrib1", getAa24numversao());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy(){
		return new String []{"aa24.aa24numversao"};
	}
}

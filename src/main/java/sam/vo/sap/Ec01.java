/*
 * Adds query settings to Ec01Base. Records are listed and ordered by ec01codigo. The current
 * ec01codigo is bound as atrib1 in strict < and > filters, so the record just before or after it
 * in code order can be selected.
 */
package sam.vo.sap;

import sam.types.ParametrosWhere;
import sam.vo.sap.base.Ec01Base;

public class Ec01 extends Ec01Base {


	public Ec01(Long id, boolean lazy) {
		super(id,lazy);
	}

	/** Construtor Padrão */
	public Ec01() {
		super(null,false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EC";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry holds a column name, a display label and a one-letter flag, separated by
		// semicolons.
		return new String[]{"ec01codigo;Código;C","ec01nome;Nome;N"};
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ec01codigo < :atrib1","atrib1",getEc01codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ec01codigo > :atrib1","atrib1",getEc01codigo());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"ec01codigo"};
	}
}

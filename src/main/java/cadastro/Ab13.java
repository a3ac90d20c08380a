/*
 * Supplies the query pieces a generic record layer asks of Ab13: a lookup column list, previous
 * and next navigation conditions on ab13codigo, and ordering by that same column. Each navigation
 * condition binds the current record's code as parameter atrib1.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab13Base;

public class Ab13 extends Ab13Base {

	public Ab13(Long id, boolean lockable) {
		super(id, lockable);
	}
	
	public Ab13() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab13";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry packs a column, a label and a one-letter flag, separated by semicolons; only
		// ab13codigo carries C.
		return new String[] { "ab13codigo;Código;C", "ab13descr;Descrição;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab13codigo < :atrib1", "atrib1", getAb13codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab13codigo > :atrib1", "atrib1", getAb13codigo());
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
		return new String[] { "ab13codigo" };
	}
}

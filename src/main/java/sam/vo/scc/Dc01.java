/*
 * Page-up and page-down steps compare the id column with the current id, results sort by that
 * column alone, and the other lookup hooks return null.
 */
package sam.vo.scc;

import sam.types.ParametrosWhere;
import sam.vo.scc.base.Dc01Base;

public class Dc01 extends Dc01Base {


	public Dc01(Long valorId, boolean insert) {
		super(valorId, insert);
	}

	public Dc01() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DC";
	}

	@Override
	public String[] getCamposF4() {
		return null;
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// With a current id of 10, the condition reads the id column name plus " < :atrib1", with
		// atrib1 bound to 10; page-down mirrors it with ">".
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] {getCampoId()};
	}


}

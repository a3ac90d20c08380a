/*
 * Supplies query settings for Ab18 records on top of Ab18Base. It declares two lookup columns in
 * getCamposF4 and no extra joins. The paging filters and the sort all key on ab18codigo, so the
 * previous or next row is found by comparing against the current code.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab18Base;

public class Ab18 extends Ab18Base implements Cloneable {

	public Ab18(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab18() {
		super(null, false);
	}

	/**
	 * Public override that delegates to the superclass. If the call reaches Object.clone, the
	 * Cloneable marker on this class is what lets it copy instead of throwing
	 * CloneNotSupportedException.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab18";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry is column;label;one-letter flag, and only ab18codigo carries C here.
		return new String[] { "ab18codigo;Código;C",
			"ab18descr;Descrição;N" };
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
		return ParametrosWhere.createWhere("ab18codigo < :atrib1", "atrib1", getAb18codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab18codigo > :atrib1", "atrib1", getAb18codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab18codigo" };
	}

}

/*
 * Value object over Cb041Base. Its overrides return "CB" from getNomeEmpCentralizadora, null for
 * the F4, join and general navigation hooks, and paging conditions and ordering based on the id
 * field.
 */
package sam.vo.scv;

import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb041Base;

@SuppressWarnings("serial")
public class Cb041 extends Cb041Base {

	/**
	 * Hands the id and inclusao flag to Cb041Base; the no-argument form supplies a null id and
	 * false.
	 */
	public Cb041(Long cb041id, boolean inclusao) {
		super(cb041id, inclusao);
	}

	public Cb041() {
		super(null, false);
	}
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "CB";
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

	/**
	 * A new one-element array is built on each call, holding only the id field name.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}

}

/*
 * Value object over Cb042Base whose overrides return "CB" from getNomeEmpCentralizadora, null for
 * the F4, join and general navigation hooks, and id-based paging conditions and ordering.
 */
package sam.vo.scv;

import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb042Base;

@SuppressWarnings("serial")
public class Cb042	extends Cb042Base{
	
	/**
	 * Passes the id and inclusao flag to Cb042Base; the no-argument form passes a null id and
	 * false.
	 */
	public Cb042(Long cb042id, boolean inclusao) {
		super(cb042id, inclusao);
	}

	public Cb042() {
		super(null, false);
	}
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "CB";
	}
	
	/**
	 * Callers get null here, not an empty array.
	 */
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
	 * Orders by the id field only, in a new array on each call.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}
}

/*
 * Value object that extends Cb021Base and adds a list of Ba1112 ids. Its overrides return "CB"
 * from getNomeEmpCentralizadora, null for the F4, join and general navigation hooks, and id-based
 * previous/next conditions and ordering.
 */
package sam.vo.scv;

import java.util.List;

import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb021Base;

@SuppressWarnings("serial")
public class Cb021 extends Cb021Base {
	/**
	 * Stays null until setBa1112ids runs. The setter keeps the caller's own list reference, so
	 * later changes to that list show through getBa1112ids.
	 */
	private List<Long> ba1112ids;
	
	/**
	 * Recupera a lista de ids de Ba1112
	 * @return ba1112ids
	 */
	public List<Long> getBa1112ids() {
		return ba1112ids;
	}

	/**
	 * Define a lista de ids de Ba1112
	 * @param ba1112ids
	 */
	public void setBa1112ids(List<Long> ba1112ids) {
		this.ba1112ids = ba1112ids;
	}
	
	public Cb021(Long cb021id, boolean inclusao) {
		super(cb021id, inclusao);
	}

	public Cb021() {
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
	
	/**
	 * Binds getValorId() to :atrib1. With id 10 this matches ids below 10, and
	 * getWhereNavegacaoPgDown matches ids above 10.
	 */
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

	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}

}

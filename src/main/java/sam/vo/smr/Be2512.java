/*
 * Be2512 entity linking a Be251 to an Ab25 with the Integer values be2512minprev and
 * be2512minreal. comporEntidade sets them and adds the entry to the parent's Be2512 collection.
 * Paging and sorting go by the identity column, and F4 fields, joins and the general filter are
 * null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import cadastro.Ab25;
import sam.vo.smr.base.Be2512Base;

public class Be2512 extends Be2512Base {

	public Be2512(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be2512() {
		super(null, false);
	}

	public void comporEntidade(Be251 be251, Ab25 ab25, Integer be2512minprev, Integer be2512minreal) {
		this.setBe251(be251);
		this.setAb25(ab25);
		this.setBe2512minprev(be2512minprev);
		this.setBe2512minreal(be2512minreal);
		// This call runs last, so the parent only ever sees a filled entry. A null be251 throws
		// NullPointerException here, after the fields are set.
		be251.addToBe2512s(this);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BE";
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
		return ParametrosWhere.createWhere(this.getCampoId()+" < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId()+" > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{this.getCampoId()};
	}	  

}

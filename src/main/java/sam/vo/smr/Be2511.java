/*
 * Be2511 entity attached to a Be251, carrying an Ab50, the Decimal values be2511qtprev and
 * be2511qtreal, and be2511sce. comporEntidade sets them and adds the entry to the parent's Be2511
 * collection. Paging and sorting go by the identity column, and F4 fields, joins and the general
 * filter are null.
 */
package sam.vo.smr;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import sam.vo.smr.base.Be2511Base;

public class Be2511 extends Be2511Base {

	public Be2511(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be2511() {
		super(null, false);
	}

	public void comporEntidade(Be251 be251, Ab50 ab50, Decimal be2511qtprev, Decimal be2511qtreal, Integer be2511sce) {
		this.setBe251(be251);
		this.setAb50(ab50);
		this.setBe2511qtprev(be2511qtprev);
		this.setBe2511qtreal(be2511qtreal);
		this.setBe2511sce(be2511sce);
		// This call comes after the setters so the parent gets a complete entry. A null be251
		// throws NullPointerException at this step, after the fields are already set.
		be251.addToBe2511s(this);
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

/*
 * Be012 entity that pages by its identity column. Both page filters compare getCampoId() with
 * getValorId() through parameter atrib1, and that same column is the only sort key. F4 fields,
 * joins and the general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be012Base;

public class Be012 extends Be012Base {

	public Be012(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be012() {
		super(null, false);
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
		// The strict < leaves out the current row, so an id of 50 admits 49 and below.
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

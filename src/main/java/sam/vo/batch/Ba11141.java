/*
 * Describes a record for the "BA" centralizing company that navigates purely by its id: results
 * are ordered by the id column, and the paging filters compare that column with the current
 * record's id. No F4 fields, joins or base navigation filter are declared.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba11141Base;

public class Ba11141 extends Ba11141Base {
	public Ba11141(Long id, boolean podeCriarObjFk) {
		super(id, podeCriarObjFk);
	}

	public Ba11141() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BA";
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

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Strictly less than, so the current record is left out; its id is bound as atrib1.
		return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { this.getCampoId() };
	}

}

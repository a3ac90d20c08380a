/*
 * Supplies query settings for Ab26 records, ordered by ab26sped then ab26registro. The paging
 * filters compare that pair the same way, and no lookup columns or joins are declared.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab26Base;

public class Ab26 extends Ab26Base {
	public Ab26(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab26() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab26";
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
		// The named parameter sped appears twice but is bound once. With sped A and registro R,
		// PgUp matches rows with sped A and a lower registro, or any row whose sped is below A,
		// mirroring the two-column sort.
		return ParametrosWhere.createWhere("((ab26sped = :sped AND ab26registro < :registro) OR ab26sped < :sped)",
			new String[] { "sped", "registro" }, new Object[] { getAb26sped(), getAb26registro() });
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("((ab26sped = :sped AND ab26registro > :registro) OR ab26sped > :sped)",
			new String[] { "sped", "registro" }, new Object[] { getAb26sped(), getAb26registro() });
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab26sped", "ab26registro" };
	}

}

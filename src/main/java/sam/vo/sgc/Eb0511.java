/*
 * Entity class whose hooks return "EB" as the centralizing company, null for the F4 columns, F4
 * join, navigation join and fixed filter, and id-based paging.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb0511Base;

public class Eb0511 extends Eb0511Base {

	public Eb0511(Long eb0511id, boolean ativo) {
		super(eb0511id, ativo);
	}

	public Eb0511() {
		this(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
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
		// Up means any id smaller than the current record's, passed as atrib1 and sorted the same
		// way as getOrderBy.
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
		return new String[] { getCampoId() };
	}

}

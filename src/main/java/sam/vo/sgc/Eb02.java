/*
 * Answers its base's hooks with the company name "EB", null for the F4 columns, F4 join and
 * navigation filter, and id-based paging.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb02Base;

public class Eb02 extends Eb02Base {

	public Eb02(Long eb02id, boolean ativo) {
		super(eb02id, ativo);
	}

	public Eb02() {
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// The next record is one whose id exceeds the current value from getValorId, passed as
		// parameter atrib1 and sorted by getOrderBy on the same field.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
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

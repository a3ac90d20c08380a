/*
 * Gives its base the "EB" company name, no F4 setup, no fixed navigation filter, and paging and
 * ordering on the id field.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb051Base;

public class Eb051 extends Eb051Base {

	public Eb051(Long eb051id, boolean ativo) {
		super(eb051id, ativo);
	}

	public Eb051() {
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
		// Moving down selects ids greater than the current getValorId(), bound under atrib1; this
		// pairs with the smaller-than filter of the PgUp hook.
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

/*
 * Fills the hooks its base declares: "EB" as centralizing company, no F4 columns, F4 join or fixed
 * navigation filter, and paging by the id field.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb01Base;

public class Eb01 extends Eb01Base {

	public Eb01(Long eb01id, boolean ativo) {
		super(eb01id, ativo);
	}

	public Eb01() {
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
		// The previous record is any with a smaller id, bound to the named parameter atrib1;
		// getOrderBy sorts on the same field, so paging and ordering agree.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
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

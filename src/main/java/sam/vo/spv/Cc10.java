/*
 * Extends Cc10Base with fixed query settings: the centralizing name is always "CC"; the F4 fields,
 * F4 join, no-fetch join and general navigation filter are all null; paging filters and ordering
 * use only the base's id field and current id value.
 */
package sam.vo.spv;

import sam.types.ParametrosWhere;
import sam.vo.spv.base.Cc10Base;

public class Cc10 extends Cc10Base {

	public Cc10(Long id, boolean demandasOBS) {
		super(id, demandasOBS);
	}

	public Cc10() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "CC";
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
		// With a current id of 50, this yields the condition "id field < :atrib1" with atrib1
		// bound to 50.
		return ParametrosWhere.createWhere(
				getCampoId() + " < :atrib1", "atrib1", getValorId()
		);
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(
				getCampoId() + " > :atrib1", "atrib1", getValorId()
		);
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] {getCampoId()};
	}

}

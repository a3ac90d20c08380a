/*
 * Extends Cc90Base with the same fixed settings as Cc10: the centralizing name is "CC", the F4 and
 * join pieces are null, and both the PgUp/PgDown conditions and the ordering use only the base's
 * id field and current id value.
 */
package sam.vo.spv;

import sam.types.ParametrosWhere;
import sam.vo.spv.base.Cc90Base;

public class Cc90 extends Cc90Base {

	public Cc90(Long id, boolean demandasOBS) {
		super(id, demandasOBS);
	}

	public Cc90() {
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
		return ParametrosWhere.createWhere(
				getCampoId() + " < :atrib1", "atrib1", getValorId()
		);
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// With a current id of 50, the condition reads "id field > :atrib1" with atrib1 bound to
		// 50.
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

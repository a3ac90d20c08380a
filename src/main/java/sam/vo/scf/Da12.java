/*
 * Value object Da12 on Da12Base with no validation or entity builder. It supplies the "DA" name,
 * no F4 fields, joins or fixed filter, and id-based stepping and ordering.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da12Base;

/**
 * Vo para o dominio Da12
 */
public class Da12 extends Da12Base {

	public Da12(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da12() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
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
			getCampoId() + " < :atrib1",
			"atrib1", getValorId());
	}

	/**
	 * Strict greater-than on the inherited id, so the current record is never returned by its own
	 * next-step query.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(
			getCampoId() + " > :atrib1",
			"atrib1", getValorId());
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

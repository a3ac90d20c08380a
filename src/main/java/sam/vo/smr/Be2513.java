/*
 * Composes a Be2513 under a Be251 and supplies the query parts for paging through records: the
 * PgUp and PgDown filters compare the id column with the current id, and getOrderBy sorts on that
 * same column.
 */
package sam.vo.smr;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be2513Base;

public class Be2513 extends Be2513Base {

	public Be2513(Long be2513id, boolean lazy) {
		super(be2513id, lazy);
	}

	public Be2513() {
		super(null, false);
	}

	/**
	 * All three setters run before servico.addToBe2513s, so the Be251 receives a record that
	 * already points back to it.
	 */
	public void comporEntidade(Be251 servico, String descricao,
			Decimal valor) {
		setBe251(servico);
		setBe2513descr(descricao);
		setBe2513valor(valor);
		servico.addToBe2513s(this);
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
		return new String[]{getCampoId()};
	}
}

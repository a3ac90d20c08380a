/*
 * Fills a Be2515 from its owning Be251 and other inputs, then pages through records by comparing
 * the id column with the current record's id.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import cadastro.Ab83;
import sam.vo.smr.base.Be2515Base;

/**
 * Entity attached to a Be251 with a trabalhador, a numeric start and end, and a justification.
 */
public class Be2515 extends Be2515Base {

	public Be2515(Long be2515id, boolean lazy) {
		super(be2515id, lazy);
	}

	public Be2515() {
		super(null, false);
	}

	/**
	 * Values are stored unchanged, with no check that fim is at or above inicio, and the record
	 * goes to servico.addToBe2515s only after all five are set.
	 */
	public void comporEntidade(Be251 servico, Ab83 trabalhador,
			Long inicio, Long fim, String justificativa) {
		setBe251(servico);
		setAb83(trabalhador);
		setBe2515ini(inicio);
		setBe2515fim(fim);
		setBe2515just(justificativa);
		servico.addToBe2515s(this);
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

	/**
	 * Sorting on the same id column that the PgUp and PgDown filters compare keeps paging in id
	 * order.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}
}

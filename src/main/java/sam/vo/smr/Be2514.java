/*
 * Fills a Be2514 from its five inputs and gives the id-based filters and ordering used to step
 * from one record to the next.
 */
package sam.vo.smr;

import java.sql.Time;
import java.util.Date;

import sam.types.ParametrosWhere;
import cadastro.Ab83;
import sam.vo.smr.base.Be2514Base;

/**
 * Entity attached to a Be251 with a trabalhador, a date and start and end times; navigation is by id.
 */
public class Be2514 extends Be2514Base {

	public Be2514(Long be2514id, boolean lazy) {
		super(be2514id, lazy);
	}

	public Be2514() {
		super(null, false);
	}

	/**
	 * The Be251 link and all fields are set before servico.addToBe2514s is called; inicio and fim
	 * are stored as given, with no check on their order.
	 */
	public void comporEntidade(Be251 servico, Ab83 trabalhador, Date data, Time inicio, Time fim) {
		setBe251(servico);
		setAb83(trabalhador);
		setBe2514data(data);
		setBe2514hi(inicio);
		setBe2514hf(fim);
		servico.addToBe2514s(this);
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

	/**
	 * With a current id of 40, this filter binds atrib1 to 40 and matches smaller ids, while the
	 * PgDown filter matches larger ones.
	 */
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

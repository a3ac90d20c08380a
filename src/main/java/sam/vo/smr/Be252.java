/*
 * Links a Be252 to a Be25, an Aa30 and a date, and pages through records by id, with each filter
 * comparing the id column against the current record's id.
 */
package sam.vo.smr;

import java.util.Date;

import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.smr.base.Be252Base;

public class Be252 extends Be252Base {

	public Be252(Long be252id, boolean lazy) {
		super(be252id, lazy);
	}

	public Be252() {
		super(null, false);
	}

	/**
	 * Sets all three fields before lancamento.addToBe252s, so the Be25 receives a record that
	 * already refers to it.
	 */
	public void comporEntidade(Be25 lancamento, Aa30 usuario, Date data) {
		setBe25(lancamento);
		setAa30(usuario);
		setBe252data(data);
		lancamento.addToBe252s(this);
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
		// For a record with id 7, this binds atrib1 to 7 and selects lower ids.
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

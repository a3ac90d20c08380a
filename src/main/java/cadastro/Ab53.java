/*
 * Supplies query settings for Ab53 over Ab53Base. Unlike the other settings, it lists two F4
 * fields. Stepping compares the id column with the current id, bound as atrib1, and ordering uses
 * the id column only. Joins and the general filter are null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab53Base;

public class Ab53 extends Ab53Base {

	public Ab53(Long valorId, boolean customized) {
		super(valorId, customized);
	}

	public Ab53() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab53";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry packs three semicolon-separated parts: a table-qualified column, its label,
		// and a one-letter code. The entries cover ab53codigo, then ab53descr.
		return new String[] { "ab53.ab53codigo;Código;C", "ab53.ab53descr;Descrição;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId() + " < " + ":atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > " + ":atrib1", "atrib1", getValorId());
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

/*
 * Supplies lookup and navigation settings for Aa802 on top of Aa802Base. The paging filters and
 * the ordering all use the key column named by getCampoId() and the current getValorId(). The
 * lookup columns, joins, central company name and general filter return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa802Base;

public class Aa802 extends Aa802Base {
	public Aa802(Long id, boolean lazy) {
		super(id, lazy);
	}

	public Aa802() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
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
		final String keyName = getCampoId();
		// Page up keeps rows whose key is below the current value, bound to the named parameter
		// atrib1; page down below uses the same parameter with the opposite comparison.
		return ParametrosWhere.createWhere(keyName + " < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		final String keyName = getCampoId();
		return ParametrosWhere.createWhere(keyName + " > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		final String keyName = getCampoId();
		// Ordering by the same key column the paging filters compare makes up and down step
		// through records in key order.
		return new String[] { keyName };
	}

}

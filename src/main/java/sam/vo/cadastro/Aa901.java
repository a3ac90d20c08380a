/*
 * Supplies navigation settings for Aa901 on top of Aa901Base. The paging filters and the ordering
 * all use the key column named by getCampoId() and the current getValorId(). The lookup columns,
 * joins, central company name and general filter return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa901Base;

public class Aa901 extends Aa901Base {
	public Aa901(Long id, boolean lazy) {
		super(id, lazy);
	}

	public Aa901() {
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
		// Page up keeps keys below the current value; page down below keeps keys above it, both
		// binding atrib1.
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
		// Sorting on the compared key keeps paging in key order.
		return new String[] { keyName };
	}
}

/*
 * Adds query settings to Ec032Base with no column list, joins or extra filter. Previous and next
 * records are chosen by comparing the id column against the current getValorId(), and results are
 * ordered by that column.
 */
package sam.vo.sap;

import sam.types.ParametrosWhere;
import sam.vo.sap.base.Ec032Base;

public class Ec032 extends Ec032Base {


	public Ec032(Long id, boolean lazy) {
		super(id,lazy);
	}

	/** Construtor Padrão */
	public Ec032() {
		super(null,false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EC";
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1","atrib1",getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1","atrib1",getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Ordering by the id column matches the comparisons used by the page-up and page-down
		// filters.
		return new String[]{getCampoId()};
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
}

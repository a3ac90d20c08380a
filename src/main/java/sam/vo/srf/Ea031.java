/*
 * Subclass of Ea031Base that returns "EA" from getNomeEmpCentralizadora and null from the F4, join
 * and plain navigation hooks. Page-up and page-down compare the id field with the current id, and
 * ordering uses that field alone.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea031Base;

public class Ea031 extends Ea031Base {

	public Ea031(Long id, boolean createPk) {
		super(id, createPk);
	}

	public Ea031() {
		// Delegates with a null id and createPk false, leaving both decisions to the superclass
		// constructor.
		this(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EA";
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
		return new String[] { getCampoId() };
	}
}

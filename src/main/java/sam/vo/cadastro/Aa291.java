/*
 * Value object for this entity that only adds navigation to its base class. Paging up or down
 * filters on the id column against the current id value, and ordering uses that column alone. The
 * F4 lookup, join, filter and centralizing-company hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa291Base;

public class Aa291 extends Aa291Base {

	

	public Aa291(Long campoId, boolean fetch) {
		super(campoId, fetch);
	}
	
	public Aa291() {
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
		// Only the column name is spliced into the text; the current id is bound as atrib1, and
		// PgDown mirrors this with ">".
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

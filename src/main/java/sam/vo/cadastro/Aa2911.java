/*
 * Value object for this entity with the same navigation setup as its sibling. PgUp and PgDown
 * compare the id column with the current id value, and rows are ordered by that column only. Every
 * lookup, join and extra-filter hook returns null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa2911Base;

public class Aa2911 extends Aa2911Base {

	

	public Aa2911(Long campoId, boolean fetch) {
		super(campoId, fetch);
	}
	
	public Aa2911() {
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
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// The id value travels as the named parameter atrib1, so the filter text holds only the
		// column name.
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

/*
 * Entity value object under the "BC" central company whose navigation pages by the id column
 * alone. getOrderBy sorts on getCampoId(). The PgUp and PgDown filters bind getValorId() to atrib1
 * and select ids strictly lower or higher than the current one. No F4 fields or joins are defined.
 */
package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc021Base;

public class Bc021 extends Bc021Base {
	public Bc021(Long id, boolean novo) {
		super(id, novo);
	}
	public Bc021() {
		super(null, false);
	}
	@Override
	public String getNomeEmpCentralizadora() {
		return "BC";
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
		return new String[] {getCampoId()};
	}	
	
}

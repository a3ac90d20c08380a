/*
 * Gives Ab835 fixed paging settings: no F4 fields, joins or extra filter, and PgUp/PgDown
 * conditions and ordering all built on getCampoId(), with the current getValorId() bound as
 * atrib1.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab835Base;

public class Ab835 extends Ab835Base {

    public Ab835(Long id, boolean composite) {
	super(id, composite);
    }

    public Ab835() {
	super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
	return "Ab835";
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
	// Example: if getCampoId() is "x" and getValorId() is 5, the condition is "x < :atrib1" with
	// atrib1 = 5, so the current row itself is excluded.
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

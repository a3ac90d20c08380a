/*
 * Overrides Ab314Base's query hooks with no F4 columns and no joins. Previous/next navigation
 * compares the column named by getCampoId() with this record's getValorId(), and rows are ordered
 * by that same column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab314Base;

public class Ab314 extends Ab314Base {

    public Ab314(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab314() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab314";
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
        // Strict less-than keeps the current record out. For example, with id 10 it matches 9 and
        // 4 but not 10.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", this.getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", this.getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        // This is the one column the paging clauses compare, so paging and listing follow the same
        // ascending order.
        return new String[]{getCampoId()};
    }
    
}

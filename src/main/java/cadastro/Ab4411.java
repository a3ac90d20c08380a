/*
 * Overrides Ab4411Base's query hooks with no F4 columns and no joins. Previous/next navigation
 * compares the getCampoId() column with getValorId(), and rows are ordered by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab4411Base;

public class Ab4411 extends Ab4411Base {

    public Ab4411(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab4411() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab4411";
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
        // Strict less-than excludes the current record. For example, id 6 matches 5 and 2 but not
        // 6.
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
        // This single column is also what both paging clauses compare, so paging tracks this
        // order.
        return new String[]{getCampoId()};
    }
    
}

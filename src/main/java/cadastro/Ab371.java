/*
 * Overrides Ab371Base's query hooks with no F4 columns and no joins. Paging compares the
 * getCampoId() column with getValorId(), and rows are ordered by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab371Base;

public class Ab371 extends Ab371Base {

    public Ab371(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab371() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab371";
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
        // Strict comparison excludes the current row. For example, id 40 matches 39 and 12 but not
        // 40.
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
        // Uses the same single column as the paging clauses, so paging moves through rows in this
        // order.
        return new String[]{getCampoId()};
    }
    
}

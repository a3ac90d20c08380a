/*
 * Overrides Ab401Base's query hooks with no F4 columns and no joins. Paging compares the
 * getCampoId() column with getValorId(), and rows are ordered by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab401Base;

public class Ab401 extends Ab401Base {

    public Ab401(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab401() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab401";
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
        // Selects ids strictly below the current one. For example, id 9 matches 8 and 1 but never
        // 9 itself.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", this.getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", this.getValorId());
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        // The same single column as both paging clauses, so paging follows this order.
        return new String[]{getCampoId()};
    }
    
}

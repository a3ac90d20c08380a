/*
 * Overrides Ab331Base's query hooks with no F4 columns and no joins. Paging runs on the
 * getCampoId() column against getValorId(), and rows are ordered by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab331Base;

public class Ab331 extends Ab331Base {

    public Ab331(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab331() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab331";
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
        // Selects ids strictly below the current one. For example, id 7 matches 6 and 2; the
        // strict comparison leaves the current row out.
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
        // Both paging clauses compare this same column, so paging steps through rows in this
        // order.
        return new String[]{getCampoId()};
    }

}

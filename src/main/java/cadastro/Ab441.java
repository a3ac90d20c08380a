/*
 * Overrides Ab441Base's query hooks with no F4 columns and no joins. Paging runs on the
 * getCampoId() column against getValorId(), and rows are ordered by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab441Base;

public class Ab441 extends Ab441Base {

    public Ab441(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab441() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab441";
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
        // Selects ids strictly below the current one. For example, id 50 matches 49 and 11, never
        // 50.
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
        // Orders by the column both paging clauses compare, keeping paging and listing consistent.
        return new String[]{getCampoId()};
    }
}

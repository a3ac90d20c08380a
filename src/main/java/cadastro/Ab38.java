/*
 * Overrides Ab38Base's query hooks with no F4 columns and no joins. Paging moves by ab38codigo,
 * taken from getAb38codigo(), and rows are ordered by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab38Base;

public class Ab38 extends Ab38Base {

    public Ab38(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab38() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab38";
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
        // Strictly-less comparison keeps the current record out: code 8 matches 7 and 2, not 8.
        // getOrderBy uses the same column, so paging follows list order.
        return ParametrosWhere.createWhere("ab38codigo < :atrib1", "atrib1", this.getAb38codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab38codigo > :atrib1", "atrib1", this.getAb38codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab38codigo"};
    }
    
}

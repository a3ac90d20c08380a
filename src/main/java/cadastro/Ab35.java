/*
 * Overrides Ab35Base's query hooks. It supplies a two-column F4 list with no join, and
 * previous/next navigation by ab35codigo taken from getAb35codigo(). Rows are ordered by that
 * column alone.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab35Base;

public class Ab35 extends Ab35Base {

    public Ab35(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab35() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab35";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry packs a column, a label and a one-letter flag, separated by semicolons. Only
        // the code column carries C.
        return new String[]{
            "ab35codigo;Grupo;C",
            "ab35descr;Descrição;N"
        };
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
        // Strict less-than on the code: code 5 matches 4 and 1 but not 5. getOrderBy uses the same
        // column, so paging follows list order.
        return ParametrosWhere.createWhere("ab35codigo < :atrib1", "atrib1", getAb35codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab35codigo > :atrib1", "atrib1", getAb35codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
            "ab35codigo"
        };
    }

}

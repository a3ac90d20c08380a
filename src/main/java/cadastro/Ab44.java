/*
 * Overrides Ab44Base's query hooks with no F4 columns and no joins. Paging compares the
 * getCampoId() column with getValorId(), and rows are ordered by that same column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab44Base;

public class Ab44 extends Ab44Base {

    public Ab44(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab44() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab44";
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
        // Strict comparison leaves the current row out. For example, id 18 matches 17 and 5 but
        // not 18.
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
        // Paging compares this same column, so moving up or down follows list order.
        return new String[]{getCampoId()};
    }
    
}

/*
 * Overrides Ab381Base's query hooks with no F4 columns and no joins. Paging compares the
 * getCampoId() column with getValorId() and orders by that column alone.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab381Base;

public class Ab381 extends Ab381Base {

    public Ab381(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab381() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab381";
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
        // Selects ids strictly below the current one. For example, id 15 matches 14 and 6 but not
        // 15.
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
        // The order column matches the one both paging clauses compare, keeping paging and listing
        // in step.
        return new String[]{getCampoId()};
    }
    
}

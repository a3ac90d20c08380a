/*
 * Overrides Ab33Base's query hooks with no F4 columns and no joins. Paging compares the
 * getCampoId() column against getValorId() and orders by that column alone.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab33Base;

public class Ab33 extends Ab33Base {

    public Ab33(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab33() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab33";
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
        // Selects ids strictly below the current one. For example, id 25 matches 24 and 3 but
        // never itself.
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
        // Ordering uses the same column as both paging clauses, so moving up or down tracks the
        // list order.
        return new String[]{getCampoId()};
    }
    
}

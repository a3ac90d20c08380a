/*
 * Steps through Ab801 records by their id field. The column from getCampoId() is both the sort key
 * and the left side of the strict comparisons, and getValorId() supplies the bound value.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab801Base;

public class Ab801 extends Ab801Base {

    public Ab801(Long id, boolean loadColuns) {
        super(id, loadColuns);
    }

    public Ab801() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab801";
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
        // Binds the current id to atrib1. With id 12, this matches ids below 12, PgDown matches
        // ids above 12, and row 12 matches neither.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[] {getCampoId()};
    }

}

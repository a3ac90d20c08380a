/*
 * Sets up Ab562 on Ab562Base with no F4 list and no joins. Browsing is keyed on the id column
 * named by getCampoId, compared with the current value from getValorId.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab562Base;

public class Ab562 extends Ab562Base {

    public Ab562(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab562() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab562";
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
        // If getValorId returns 42, PgUp builds "<id column> < :atrib1" with atrib1 set to 42.
        // PgDown uses >, and getOrderBy sorts on the same column.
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
        return new String[]{getCampoId()};
    }
}

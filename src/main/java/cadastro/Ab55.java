/*
 * Sets up Ab55 on Ab55Base with no F4 column list and no joins. Previous/next browsing compares
 * ab55codigo with the current record's value and orders by that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab55Base;

public class Ab55 extends Ab55Base {

    public Ab55(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    /**
     * The no-argument form passes a null id and false for forUpdate to the base constructor.
     */
    public Ab55() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab55";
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
        // If the current ab55codigo is 7, PgUp matches only codes below 7 and PgDown only codes
        // above 7.
        return ParametrosWhere.createWhere("ab55codigo < :atrib1", "atrib1", getAb55codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab55codigo > :atrib1", "atrib1", getAb55codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab55codigo"};
    }
}

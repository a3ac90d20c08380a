/*
 * Entity class for aa36 rows on top of Aa36Base. It pages and orders rows by aa36id, and its F4,
 * join, base-filter and company-name hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa36Base;

public class Aa36 extends Aa36Base {

    public Aa36(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa36() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return null;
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
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Both paging filters bind the current aa36id to atrib1. PgUp keeps smaller ids and PgDown
        // keeps larger ones, matching the ascending order from getOrderBy.
        return ParametrosWhere.createWhere("aa36.aa36id < :atrib1", "atrib1", getAa36id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa36.aa36id > :atrib1", "atrib1", getAa36id());
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"aa36.aa36id"};
    }

}

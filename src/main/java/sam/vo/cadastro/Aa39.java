/*
 * Entity class for aa39 rows on top of Aa39Base. It pages and orders rows by aa39id, and its F4,
 * join, base-filter and company-name hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa39Base;

public class Aa39 extends Aa39Base {

    public Aa39(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa39() {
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
        // Both paging filters bind the current aa39id to atrib1. PgUp keeps smaller ids and PgDown
        // keeps larger ones, matching the ascending order from getOrderBy.
        return ParametrosWhere.createWhere("aa39.aa39id < :atrib1", "atrib1", getAa39id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa39.aa39id > :atrib1", "atrib1", getAa39id());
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
        return new String[]{"aa39.aa39id"};
    }

}

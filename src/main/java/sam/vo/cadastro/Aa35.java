/*
 * Entity class for aa35 rows on top of Aa35Base. It pages and orders rows by aa35id, and its F4,
 * join, base-filter and company-name hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa35Base;

public class Aa35 extends Aa35Base {

    public Aa35(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa35() {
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
        // Both paging filters bind the current aa35id to atrib1. PgUp keeps smaller ids and PgDown
        // keeps larger ones, matching the ascending order from getOrderBy.
        return ParametrosWhere.createWhere("aa35.aa35id < :atrib1", "atrib1", getAa35id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa35.aa35id > :atrib1", "atrib1", getAa35id());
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
        return new String[]{"aa35.aa35id"};
    }

}

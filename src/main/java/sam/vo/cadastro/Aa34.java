/*
 * Entity class for aa34 rows on top of Aa34Base. It pages and orders rows by aa34id, and its F4,
 * join, base-filter and company-name hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa34Base;

public class Aa34 extends Aa34Base {

    public Aa34(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa34() {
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
        // Both paging filters bind the current aa34id to atrib1. PgUp keeps smaller ids and PgDown
        // keeps larger ones, matching the ascending order from getOrderBy.
        return ParametrosWhere.createWhere("aa34.aa34id < :atrib1", "atrib1", getAa34id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa34.aa34id > :atrib1", "atrib1", getAa34id());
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
        return new String[]{"aa34.aa34id"};
    }
}

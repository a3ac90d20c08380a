/*
 * Entity class for aa38 rows on top of Aa38Base. It pages and orders rows by aa38id, and its F4,
 * join, base-filter and company-name hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa38Base;

public class Aa38 extends Aa38Base {

    public Aa38(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa38() {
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
        // Both paging filters bind the current aa38id to atrib1. PgUp keeps smaller ids and PgDown
        // keeps larger ones, matching the ascending order from getOrderBy.
        return ParametrosWhere.createWhere("aa38.aa38id < :atrib1", "atrib1", getAa38id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa38.aa38id > :atrib1", "atrib1", getAa38id());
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
        return new String[]{"aa38.aa38id"};
    }

}

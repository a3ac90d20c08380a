/*
 * Entity class on top of Aa42Base. It pages and orders rows by aa42codigo instead of an id column,
 * and its F4, join, base-filter and company-name hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa42Base;

public class Aa42 extends Aa42Base {

    public Aa42(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa42() {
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
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // The column is written without a table alias, unlike the id-based classes. PgUp keeps
        // smaller codes and PgDown larger ones, with the current code bound to atrib1.
        return ParametrosWhere.createWhere("aa42codigo < :atrib1", "atrib1", getAa42codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa42codigo > :atrib1", "atrib1", getAa42codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"aa42codigo"};
    }

}

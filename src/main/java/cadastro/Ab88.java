/*
 * Configures Ab88 lookup and paging: two F4 entries, and PgUp/PgDown conditions and ordering on
 * the literal column ab88codigo, with getAb88codigo() bound as atrib1; joins and the extra filter
 * stay null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab88Base;

public class Ab88 extends Ab88Base {

    public Ab88(Long id, boolean composite) {
        super(id, composite);
    }

    public Ab88() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab88";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{"ab88codigo;Código;C", "ab88nome;Nome;N"};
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
        // Naming ab88codigo both here and in getOrderBy keeps the strict < and > conditions on the
        // same key as the sort, so each step skips the current record.
        return ParametrosWhere.createWhere("ab88codigo < :atrib1", "atrib1", getAb88codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab88codigo > :atrib1", "atrib1", getAb88codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab88codigo"};
    }
}

/*
 * Entity class over its generated base that ties lookup and navigation to ab99codigo. getCamposF4
 * returns the code and name fields. PgUp and PgDown bind the current ab99codigo as atrib1 in
 * strict < and > tests. getOrderBy sorts on that column so stepping follows code order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab99Base;

public class Ab99 extends Ab99Base {

    public Ab99(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab99() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab99";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
                "ab99codigo;Código;C",
                "ab99nome;Nome;N"
        };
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
        return ParametrosWhere.createWhere("ab99codigo < :atrib1",
                "atrib1", getAb99codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        // Mirrors the PgUp condition with a strict >, so the current record is left out of the
        // result.
        return ParametrosWhere.createWhere("ab99codigo > :atrib1",
                "atrib1", getAb99codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab99codigo"
        };
    }
}

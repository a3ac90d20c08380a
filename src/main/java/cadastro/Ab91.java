/*
 * Entity class over its generated base that ties lookup and navigation to ab91codigo. getCamposF4
 * returns the code and name fields. The PgUp and PgDown conditions compare ab91codigo with this
 * record's code through the parameter atrib1. getOrderBy sorts on the same column, so those
 * conditions agree with the row order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab91Base;

public class Ab91 extends Ab91Base {


    public Ab91(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab91() {
        super(null, false);
    }


    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab91";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
                "ab91codigo;Código;C",
                "ab91nome;Nome;N"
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
        // The strict < leaves the current record out. Its code is passed as the value of atrib1,
        // not written into the condition text.
        return ParametrosWhere.createWhere("ab91codigo < :atrib1",
                "atrib1", getAb91codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab91codigo > :atrib1",
                "atrib1", getAb91codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab91codigo"
        };
    }

}

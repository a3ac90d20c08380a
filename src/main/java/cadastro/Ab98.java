/*
 * Entity class over its generated base keyed on ab98codigo. getCamposF4 lists the code and name
 * fields for lookup. The PgUp and PgDown conditions compare ab98codigo with the current code
 * through atrib1. getOrderBy sorts on ab98codigo, so moving up or down reaches the adjacent code.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab98Base;

public class Ab98 extends Ab98Base {

    public Ab98(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab98() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab98";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry is a field name, a label and a one-letter code joined by semicolons. Both
        // name fields start with ab98.
        return new String[]{
                "ab98codigo;Código;C",
                "ab98nome;Nome;N"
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
        return ParametrosWhere.createWhere("ab98codigo < :atrib1",
                "atrib1", getAb98codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab98codigo > :atrib1",
                "atrib1", getAb98codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab98codigo"
        };
    }
}

/*
 * Entity class over its generated base keyed on ab93codigo; Ab881's getEventoDiv returns instances
 * of it. getCamposF4 lists code and name. The PgUp and PgDown conditions compare ab93codigo with
 * the current value, and getOrderBy sorts on that field so navigation follows the codes.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab93Base;

public class Ab93 extends Ab93Base {

    public Ab93(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab93() {
        super(null, false);
    }


    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab93";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
                "ab93codigo;Código;C",
                "ab93nome;Nome;N"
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
        // The current code is bound as atrib1. Since the test is strict, a record never finds
        // itself as its own neighbour.
        return ParametrosWhere.createWhere("ab93codigo < :atrib1",
                "atrib1", getAb93codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab93codigo > :atrib1",
                "atrib1", getAb93codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab93codigo"
        };
    }
}

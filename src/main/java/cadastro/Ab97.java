/*
 * Entity class over its generated base that keys lookup and navigation on ab97codigo. getCamposF4
 * returns the code and name fields. PgUp and PgDown build strict comparisons of ab97codigo with
 * the current code, bound as atrib1. getOrderBy sorts on the same field so stepping follows code
 * order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab97Base;

public class Ab97 extends Ab97Base {


    public Ab97(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab97() {
        super(null, false);
    }


    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab97";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
                "ab97codigo;Código;C",
                "ab97nome;Nome;N"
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
        // The strict < means the current record is never part of the result. The code travels as a
        // bound parameter rather than as text in the condition.
        return ParametrosWhere.createWhere("ab97codigo < :atrib1",
                "atrib1", getAb97codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab97codigo > :atrib1",
                "atrib1", getAb97codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab97codigo"
        };
    }
}

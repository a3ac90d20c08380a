/*
 * Entity class over its generated base keyed on ab94codigo for lookup and navigation. getCamposF4
 * lists the code and name fields. PgUp and PgDown compare ab94codigo strictly with the current
 * record's code, bound as atrib1. getOrderBy sorts on the same column, so stepping moves through
 * codes in order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab94Base;

public class Ab94 extends Ab94Base {

    public Ab94(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab94() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab94";
    }

    @Override
    public String[] getCamposF4() {
        // Entries take the form field;label;code letter. Both entries name fields that start with
        // ab94.
        return new String[]{
                "ab94codigo;Código;C",
                "ab94nome;Nome;N"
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
        return ParametrosWhere.createWhere("ab94codigo < :atrib1",
                "atrib1", getAb94codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab94codigo > :atrib1",
                "atrib1", getAb94codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab94codigo"
        };
    }
}

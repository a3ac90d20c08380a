/*
 * Entity class over its generated base keyed on ab90codigo, used for lookup and for navigation.
 * getCamposF4 names the code and name fields. PgUp and PgDown bind the current ab90codigo as
 * atrib1 in a strict < or > test. getOrderBy sorts on ab90codigo, so the neighbouring record
 * follows that order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab90Base;

public class Ab90 extends Ab90Base {


    public Ab90(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab90() {
        super(null, false);
    }


    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab90";
    }

    @Override
    public String[] getCamposF4() {
        // Semicolon-separated entries of field name, label and a one-letter code. Adding a field
        // here means adding another entry in the same three-part form.
        return new String[]{
                "ab90codigo;Código;C",
                "ab90nome;Nome;N"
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
        return ParametrosWhere.createWhere("ab90codigo < :atrib1",
                "atrib1", getAb90codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab90codigo > :atrib1",
                "atrib1", getAb90codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab90codigo"
        };
    }
}

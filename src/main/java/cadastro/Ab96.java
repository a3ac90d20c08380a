/*
 * Entity class over its generated base that keys lookup and navigation on ab96codigo. getCamposF4
 * lists code and name. PgUp and PgDown compare ab96codigo against the current code through atrib1,
 * one with < and one with >. getOrderBy sorts on that column so the comparisons follow row order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab96Base;

public class Ab96 extends Ab96Base {

    public Ab96(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab96() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab96";
    }

    @Override
    public String[] getCamposF4() {
        // Field name, label and a one-letter code, separated by semicolons, make up each of the
        // two entries.
        return new String[]{
                "ab96codigo;Código;C",
                "ab96nome;Nome;N"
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
        return ParametrosWhere.createWhere("ab96codigo < :atrib1",
                "atrib1", getAb96codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab96codigo > :atrib1",
                "atrib1", getAb96codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab96codigo"
        };
    }
}

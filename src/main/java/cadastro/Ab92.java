/*
 * Entity class over its generated base that keys lookup and navigation on ab92codigo. getCamposF4
 * lists code and name as lookup fields. PgUp and PgDown build strict < and > conditions against
 * the current ab92codigo. getOrderBy sorts on that column, so stepping lands on the nearest code.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab92Base;

public class Ab92 extends Ab92Base {

    public Ab92(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab92() {
        super(null, false);
    }


    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab92";
    }

    @Override
    public String[] getCamposF4() {
        // Each string holds a field name, a label and a one-letter code separated by semicolons.
        // The order of the array is the order of the entries.
        return new String[]{
                "ab92codigo;Código;C",
                "ab92nome;Nome;N"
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
        return ParametrosWhere.createWhere("ab92codigo < :atrib1",
                "atrib1", getAb92codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab92codigo > :atrib1",
                "atrib1", getAb92codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab92codigo"
        };
    }
}

/*
 * Entity class over its generated base that provides lookup columns and navigation conditions
 * keyed on ab89codigo. getCamposF4 lists the fields to show. The PgUp and PgDown conditions
 * compare ab89codigo with the current record's value. getOrderBy sorts on the same field, so
 * stepping up or down follows that order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab89Base;

public class Ab89 extends Ab89Base {


    public Ab89(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab89() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab89";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry packs a field name, a label and a one-letter code, separated by semicolons,
        // in the order they are listed.
        return new String[]{
                "ab89codigo;Código;C",
                "ab89nome;Nome;N"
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
        return ParametrosWhere.createWhere("ab89codigo < :atrib1",
                "atrib1", getAb89codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab89codigo > :atrib1",
                "atrib1", getAb89codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab89codigo"
        };
    }
}

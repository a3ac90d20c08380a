/*
 * Entity class over its generated base whose lookup and navigation centre on ab95codigo.
 * getCamposF4 names the code and name fields. The PgUp and PgDown conditions test ab95codigo
 * against the current value with strict < and >. getOrderBy sorts on ab95codigo to match those
 * tests.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab95Base;

public class Ab95 extends Ab95Base {

    public Ab95(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab95() {
        super(null, false);
    }


    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab95";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
                "ab95codigo;Código;C",
                "ab95nome;Nome;N"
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
        // This record's code is passed as the atrib1 parameter, and the strict < excludes the
        // record itself.
        return ParametrosWhere.createWhere("ab95codigo < :atrib1",
                "atrib1", getAb95codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab95codigo > :atrib1",
                "atrib1", getAb95codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
                "ab95codigo"
        };
    }
}

/*
 * Entity class over its generated base that navigates by the id field reported by getCampoId. PgUp
 * keeps ids below getValorId and PgDown keeps ids above it, with the value bound as atrib1.
 * getOrderBy sorts on that field alone.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab961Base;

public class Ab961 extends Ab961Base {


    public Ab961(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab961() {
        super(null, false);
    }
    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab961";
    }

    @Override
    public String[] getCamposF4() {
        // Returns no lookup columns, unlike the codigo-keyed classes, which return code and name.
        return null;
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
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1",
                "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1",
                "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{getCampoId()};
    }

}

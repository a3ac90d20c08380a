/*
 * Entity class over its generated base whose navigation works on whichever id field getCampoId
 * names. PgUp and PgDown select rows with an id strictly smaller or larger than getValorId.
 * getOrderBy sorts on that same field, so the two conditions match the row order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab891Base;

public class Ab891 extends Ab891Base {

    
    public Ab891(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab891() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab891";
    }

    @Override
    public String[] getCamposF4() {
        // Defines no lookup columns, unlike the classes keyed on a codigo field, which each list
        // two.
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

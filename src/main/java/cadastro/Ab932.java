/*
 * Entity class over its generated base that navigates on the id field given by getCampoId. The up
 * condition keeps ids below getValorId and the down condition keeps ids above it. Both bind the
 * value as atrib1, and getOrderBy sorts on that field so the order stays consistent.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab932Base;

public class Ab932 extends Ab932Base {

    public Ab932(Long id, boolean flag) {
        super(id, flag);
    }

    public Ab932() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab932";
    }

    @Override
    public String[] getCamposF4() {
        // Returns no lookup field list, whereas the classes keyed on a codigo field return two
        // entries.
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

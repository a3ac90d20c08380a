package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc22Base;

public class Bc22 extends Bc22Base {

    public Bc22(Long id, boolean novo) {
        super(id, novo);
    }

    public Bc22() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "BC";
    }

    @Override
    public String[] getCamposF4() {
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
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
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

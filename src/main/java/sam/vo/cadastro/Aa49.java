package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa49Base;

public class Aa49 extends Aa49Base {

    public Aa49(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa49() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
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

        // Page Up filters on getCampoId below the current id value. Keep this column equal to the
        // one in getOrderBy so paging follows the listed order.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down uses a strict greater-than on the same key, so the current record is excluded
        // and equal keys are not revisited.
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {

        return null;
    }

    @Override
    public String[] getOrderBy() {

        return new String[] { getCampoId() };
    }

}

package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa551Base;

public class Aa551 extends Aa551Base {

    public Aa551(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa551() {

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

        // Page Up selects keys below the current id. It relies on getOrderBy sorting by the same
        // getCampoId column, or navigation jumps out of order.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down is a strict greater-than on the same id column, so the current record is left
        // out of the next page.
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

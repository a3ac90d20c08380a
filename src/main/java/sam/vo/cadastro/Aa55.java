package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa55Base;

public class Aa55 extends Aa55Base {

    public Aa55(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa55() {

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

        // Page Up compares getCampoId with the current id value. That column is also the sort key
        // in getOrderBy, and changing one without the other breaks the paging sequence.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down uses a strict greater-than, so the record being shown is never part of the
        // result.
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

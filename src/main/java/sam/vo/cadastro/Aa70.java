package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa70Base;

public class Aa70 extends Aa70Base {

    public Aa70(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa70() {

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

        // Paging runs on aa70codigo rather than the id. It must match getOrderBy, and the strict
        // comparisons skip any other row with the same code.
        return ParametrosWhere.createWhere("aa70codigo < :atrib1", "atrib1", getAa70codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down is the mirror of Page Up on the same column.
        return ParametrosWhere.createWhere("aa70codigo > :atrib1", "atrib1", getAa70codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {

        return null;
    }

    @Override
    public String[] getOrderBy() {

        return new String[] { "aa70codigo" };
    }

}

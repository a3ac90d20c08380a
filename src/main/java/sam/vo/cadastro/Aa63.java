package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa63Base;

public class Aa63 extends Aa63Base {

    public Aa63(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa63() {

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
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Page Up compares aa63id against the current aa63id. The qualified column must stay equal
        // to the getOrderBy entry so paging follows the listed order.
        return ParametrosWhere.createWhere("aa63.aa63id < :atrib1", "atrib1", getAa63id());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down uses a strict greater-than, so the current row is never returned again.
        return ParametrosWhere.createWhere("aa63.aa63id > :atrib1", "atrib1", getAa63id());
    }

    @Override
    public String getJoinNoFetchNavegacao() {

        return null;
    }
    
    @Override
    public ParametrosWhere getWhereNavegacao() {

        return null;
    }

    @Override
    public String[] getOrderBy() {

        return new String[] { "aa63.aa63id" };
    }
}

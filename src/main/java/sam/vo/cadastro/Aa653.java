package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa653Base;

public class Aa653 extends Aa653Base {

    public Aa653(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa653() {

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

        // Page Up compares aa653id below the current value. It matches getOrderBy, and changing
        // one without the other breaks navigation order.
        return ParametrosWhere.createWhere("aa653.aa653id < :atrib1", "atrib1", getAa653id());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down mirrors Page Up with a strict greater-than, so the current row is excluded.
        return ParametrosWhere.createWhere("aa653.aa653id > :atrib1", "atrib1", getAa653id());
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

        return new String[] { "aa653.aa653id" };
    }
}

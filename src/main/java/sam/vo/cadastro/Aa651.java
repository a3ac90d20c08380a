package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa651Base;

public class Aa651 extends Aa651Base {

    public Aa651(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa651() {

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

        // Page Up compares aa651id below the current value. Keep the qualified column identical to
        // the getOrderBy entry, or paging goes out of sequence.
        return ParametrosWhere.createWhere("aa651.aa651id < :atrib1", "atrib1", getAa651id());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down uses a strict greater-than, which keeps the current row out of the result.
        return ParametrosWhere.createWhere("aa651.aa651id > :atrib1", "atrib1", getAa651id());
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

        return new String[] { "aa651.aa651id" };
    }
}

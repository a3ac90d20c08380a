package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa652Base;

public class Aa652 extends Aa652Base {

    public Aa652(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa652() {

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

        // Page Up uses the bare aa652id column with no alias prefix, exactly like getOrderBy. Both
        // must name the same column.
        return ParametrosWhere.createWhere("aa652id < :atrib1", "atrib1", getAa652id());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down uses a strict greater-than on aa652id, so the current record is never included
        // in the result.
        return ParametrosWhere.createWhere("aa652id > :atrib1", "atrib1", getAa652id());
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

        return new String[] { "aa652id" };
    }
}

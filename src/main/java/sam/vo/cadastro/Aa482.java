package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa482Base;

public class Aa482 extends Aa482Base {

    public Aa482(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa482() {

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

        // Page Up takes rows whose key is below the current id. It must use the same column as
        // getOrderBy, or paging skips or repeats rows.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        // Page Down is the mirror of Page Up, with a strict greater-than, so the current row is
        // never returned again.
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

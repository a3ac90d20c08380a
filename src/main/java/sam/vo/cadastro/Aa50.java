package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa50Base;

public class Aa50 extends Aa50Base {

    public Aa50(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa50() {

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

        // Paging here runs on aa50na, not on the id. The comparison column must match getOrderBy,
        // and rows that share a value of aa50na are skipped, because both comparisons are strict.
        return ParametrosWhere.createWhere("aa50na < :atrib1", "atrib1", getAa50na());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa50na > :atrib1", "atrib1", getAa50na());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {

        return null;
    }

    @Override
    public String[] getOrderBy() {

        // Sort key. It must stay identical to the column compared in both paging filters.
        return new String[] { "aa50na" };
    }
}

package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa80Base;

public class Aa80 extends Aa80Base {

    public Aa80(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa80() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // aa80na comes first and is the only entry flagged C. It is also the key used for paging
        // and sorting.
        return new String[] { "aa80na;Nome Abreviado;C", "aa80ni;Número de Inscrição;N", "aa80ean;EAN;N" };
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

        // Paging runs on aa80na, not on the id. It must match getOrderBy, and the strict
        // comparison skips records that share an aa80na value.
        return ParametrosWhere.createWhere("aa80na < :atrib1", "atrib1", getAa80na());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa80na > :atrib1", "atrib1", getAa80na());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {

        return null;
    }

    @Override
    public String[] getOrderBy() {

        // Same column as both paging filters.
        return new String[] { "aa80na" };
    }

}

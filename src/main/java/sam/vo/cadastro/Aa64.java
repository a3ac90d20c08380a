package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa64Base;

public class Aa64 extends Aa64Base {

    public Aa64(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa64() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // This lookup has a single column, aa64nome, and it is the column flagged N.
        return new String[] { "aa64.aa64nome;Nome;N" };
    }

    @Override
    public String getJoinF4() {

        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Paging runs on aa64nome, not on the id. It must match getOrderBy, and records whose name
        // equals the current one are skipped in both directions because the comparisons are
        // strict.
        return ParametrosWhere.createWhere("aa64nome < :atrib1", "atrib1", getAa64nome());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa64nome > :atrib1", "atrib1", getAa64nome());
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

        return new String[] { "aa64nome" };
    }
}

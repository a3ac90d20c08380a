package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa66Base;

public class Aa66 extends Aa66Base {

    public Aa66(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa66() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // Unlike the other lookups, the code column here is flagged N and the name column is
        // flagged C.
        return new String[] { "aa66.aa66codigo;Código;N", "aa66.aa66nome;Nome;C" };
    }

    @Override
    public String getJoinF4() {

        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Paging runs on aa66codigo, the same qualified column as getOrderBy. Because the
        // comparison is strict, records sharing the current code are not revisited.
        return ParametrosWhere.createWhere("aa66.aa66codigo < :atrib1", "atrib1", getAa66codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa66.aa66codigo > :atrib1", "atrib1", getAa66codigo());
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

        return new String[] { "aa66.aa66codigo" };
    }
}

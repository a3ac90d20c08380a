package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa60Base;

public class Aa60 extends Aa60Base {

    public Aa60(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa60() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // Each entry has three parts separated by semicolons: the column qualified with the aa60
        // alias, the label shown, and a one-letter flag. Only the first entry, aa60uf, carries C.
        // Keep the three-part layout when adding columns.
        return new String[] { "aa60.aa60uf;UF;C", "aa60.aa60nome;Nome;N", "aa60.aa60sinief;SINIEF;N",
                "aa60.aa60txicmsaida;ICMS Saída do Estado;N", "aa60.aa60txicmentrada;ICMS Entrada no Estado;N",
                "aa60.aa60txicminterna;ICMS Operações Internas;N" };
    }


    @Override
    public String getJoinF4() {

        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Paging runs on aa60uf, not on the id. This column must match getOrderBy, and the strict
        // comparisons skip rows that share a uf value with the current one.
        return ParametrosWhere.createWhere("aa60.aa60uf < :atrib1", "atrib1", getAa60uf());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa60.aa60uf > :atrib1", "atrib1", getAa60uf());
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

        // Same qualified column as both paging filters.
        return new String[] { "aa60.aa60uf" };
    }
}

package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa62Base;

public class Aa62 extends Aa62Base {

    public Aa62(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa62() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // aa601nome is available only through the join in getJoinF4. The first entry, the CEP, is
        // the only one flagged C.
        return new String[] { "aa62cep;CEP;C", "aa601nome;Município;N", "aa62endereco;Endereço;N",
                "aa62complem;Complemento;N", "aa62bairro;Bairro;N" };
    }

    @Override
    public String getJoinF4() {

        // Links aa62municipio to the aa601 id so the lookup can show the municipality name.
        return new String(" inner join aa601 on aa62municipio = aa601id ");
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Paging runs on aa62cep, not on the id. It must match getOrderBy, and the strict
        // comparison skips other rows that have the same CEP.
        return ParametrosWhere.createWhere("aa62.aa62cep < :atrib1", "atrib1", getAa62cep());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa62.aa62cep > :atrib1", "atrib1", getAa62cep());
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

        return new String[] { "aa62.aa62cep" };
    }
}

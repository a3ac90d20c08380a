package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa65Base;

public class Aa65 extends Aa65Base {

    public Aa65(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa65() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // Six columns with aa65codigo first and the only one flagged C. Each entry has the same
        // three parts: column, label and flag.
        return new String[] { "aa65codigo;Código;C", "aa65na;Nome;N", "aa65rs;Razão Social;N", "aa65pessoa;Natureza;N",
                "aa65ti;Tipo de Inscrição;N", "aa65ni;Número da Inscrição;N" };
    }

    @Override
    public String getJoinF4() {

        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Paging runs on aa65codigo, the same column as getOrderBy. The strict comparison skips
        // rows that share a code with the current record.
        return ParametrosWhere.createWhere("aa65codigo < :atrib1", "atrib1", getAa65codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere("aa65codigo > :atrib1", "atrib1", getAa65codigo());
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

        // Must stay the same column as both paging filters.
        return new String[] { "aa65codigo" };
    }
}

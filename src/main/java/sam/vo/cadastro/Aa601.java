package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa601Base;

public class Aa601 extends Aa601Base {

    public Aa601(Long id, boolean toAdd) {

        super(id, toAdd);
    }

    /* Construtor sem parâmetros */
    public Aa601() {

        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {

        return null;
    }

    @Override
    public String[] getCamposF4() {

        // The first two columns come from Aa60 and exist only because getJoinF4 adds that join.
        // Removing the join would break these entries.
        return new String[] { "aa60uf;Uf;C", "aa60nome;Estado;N", "aa601nome;Município;N" };
    }

    @Override
    public String getJoinF4() {

        // Joins the state table through aa601uf, so the lookup can show uf and the state name
        // together with the municipality name.
        return " inner join Aa60 on aa60id = aa601uf ";
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {

        // Page Up and Page Down follow getCampoId, which is also the sort key in getOrderBy. Keep
        // the three in step.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {

        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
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

        return new String[] { getCampoId() };
    }
}

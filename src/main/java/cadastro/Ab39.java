/*
 * Overrides Ab39Base's query hooks and adds cloning. The F4 list draws Ab39, Ab80 and Aa80 columns
 * through two inner joins. Navigation treats (ab39num, ab39quita) as a composite key compared
 * lexicographically, matching the order from getOrderBy.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab39Base;

public class Ab39 extends Ab39Base implements Cloneable {

    public Ab39(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab39() {
        super(null, false);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab39";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
            "ab39num;Número;C",
            "ab39quita;Quita;C",
            "ab39emis;Emissão;N",
            "ab80codigo;Entidade;N",
            "aa80na;Nome Entidade;N",
            "aa80ni;NI;N",
            "ab39consumidor;Dados Consumidor;N",
            "ab39valor;Valor;N",
            "ab39obs;Obs;N"
        };
    }

    @Override
    public String getJoinF4() {
        // Inner joins drop any Ab39 row whose ab39ent has no Ab80 match, or whose Ab80 has no Aa80
        // match.
        return " INNER JOIN Ab80 ON ab39ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id ";
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // "Before" on the pair: with current (100, 2), rows (100, 1) and (99, 5) match, while
        // (100, 3) and (101, 0) do not.
        return ParametrosWhere.createWhere("((ab39num = :num AND ab39quita < :quita) OR ab39num < :num)", 
                new String[]{"num", "quita"}, 
                new Object[]{getAb39num(), getAb39quita()});
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("((ab39num = :num AND ab39quita > :quita) OR ab39num > :num)", 
                new String[]{"num", "quita"}, 
                new Object[]{getAb39num(), getAb39quita()});
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        // Sorting ab39num first, then ab39quita, is the same pair order that both paging clauses
        // compare.
        return new String[]{"ab39num", "ab39quita"};
    }

}

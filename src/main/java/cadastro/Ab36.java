/*
 * Overrides Ab36Base's query hooks so Ab36 rows are listed and paged under their Ab35 group. The
 * F4 list pulls columns from Ab35, Ab36, Ab80 and Aa80 through joins. Navigation compares the pair
 * (ab35codigo, ab36codigo), read from getAb35() and getAb36codigo(), and orders by the same pair
 * with ab35codigo first.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab36Base;

public class Ab36 extends Ab36Base {

    public Ab36(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab36() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab36";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
            "ab35codigo;Grupo;C",
            "ab35descr;Descr. Grupo;N",
            "ab36codigo;Unidade Negócio;C",
            "ab36descr;Descrição;N",
            "ab80codigo;Entidade;N",
            "aa80na;Nome;N"
        };
    }

    @Override
    public String getJoinF4() {
        // INNER JOIN drops Ab36 rows whose ab36gun has no Ab35 match. The LEFT JOINs keep rows
        // with no Ab80 entity and leave ab80codigo and aa80na empty; Aa80 is reached only through
        // Ab80.
        return "INNER JOIN Ab35 ON ab35id = ab36gun "
                + "LEFT JOIN Ab80 ON ab36ent = ab80id "
                + "LEFT JOIN Aa80 ON ab80ent = aa80id ";
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        // Only Ab35 is joined, because the navigation clauses filter on ab35codigo and that column
        // comes from Ab35.
        return "INNER JOIN Ab35 ON ab35id = ab36gun "; 
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Lexicographic "before" on the pair: with current ("02","05"), rows ("02","03") and
        // ("01","09") match but ("02","07") does not. getAb35() must be non-null here, or the call
        // throws NullPointerException.
        return ParametrosWhere.createWhere("((ab35codigo = :gun AND ab36codigo < :un) OR ab35codigo < :gun)", 
                new String[]{"gun", "un"}, 
                new Object[]{getAb35().getAb35codigo(), getAb36codigo()});
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("((ab35codigo = :gun AND ab36codigo > :un) OR ab35codigo > :gun)", 
                new String[]{"gun", "un"}, 
                new Object[]{getAb35().getAb35codigo(), getAb36codigo()});
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
            "ab35codigo",
            "ab36codigo"
        };
    }

}

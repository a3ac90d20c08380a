/*
 * Sets up Ab56 on Ab56Base so that it is listed and browsed by the ab80codigo of its linked Ab80
 * row instead of by a column of its own.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab56Base;

public class Ab56 extends Ab56Base {

    public Ab56(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab56() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab56";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{"ab80codigo;Entidade;C", "aa80na;NA;N", "aa80nome;Nome;N"};
    }

    @Override
    public String getJoinF4() {
        // The F4 list reaches two tables away: ab56ent links to Ab80, and ab80ent then links to
        // Aa80, which supplies aa80na and aa80nome.
        return "INNER JOIN Ab80 ON ab56ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id ";
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        // Browsing needs only Ab80, because the where conditions and the order by use ab80codigo
        // alone.
        return "INNER JOIN Ab80 ON ab56ent = ab80id ";
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Requires getAb80() to return a non-null value, otherwise the call chain throws
        // NullPointerException. PgDown has the same requirement.
        return ParametrosWhere.createWhere("ab80codigo < :atrib1", "atrib1", getAb80().getAb80codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab80codigo > :atrib1", "atrib1", getAb80().getAb80codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab80codigo"};
    }
}

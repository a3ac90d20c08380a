/*
 * Sets up Ab70 on Ab70Base with a two-column F4 list, no joins, and previous/next browsing by
 * ab70codigo.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab70Base;

public class Ab70 extends Ab70Base {

    public Ab70(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab70() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab70";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry reads column;label;flag. The description column is written with an ab70.
        // qualifier, while the code column has none.
        return new String[]{"ab70codigo;Código;C", "ab70.ab70descr;Descrição;N"};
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
        // With current ab70codigo 15, PgUp matches codes below 15 and PgDown codes above 15, both
        // sorted by ab70codigo.
        return ParametrosWhere.createWhere("ab70codigo < :atrib1", "atrib1", getAb70codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab70codigo > :atrib1", "atrib1", getAb70codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab70codigo"};
    }
}

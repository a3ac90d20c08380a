/*
 * Sets up lookup and record browsing for Ab54 on top of Ab54Base. The F4 list has four columns, no
 * extra joins are used, and previous/next browsing is keyed and ordered on ab54codigo.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab54Base;

public class Ab54 extends Ab54Base {

    public Ab54(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab54() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab54";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry reads column;label;flag, and only the first entry, ab54codigo, carries the C
        // flag while the rest carry N.
        return new String[]{"ab54codigo;Código;C", "ab54disp;Disponibilidade;N", "ab54posse;Posse;N", "ab54di;Data Inativação;N"};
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
        // Binds the current record's ab54codigo as atrib1, so with code 10 only rows below 10
        // qualify. PgDown mirrors this with > and matches rows above 10.
        return ParametrosWhere.createWhere("ab54codigo < :atrib1", "atrib1", getAb54codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab54codigo > :atrib1", "atrib1", getAb54codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab54codigo"};
    }
}

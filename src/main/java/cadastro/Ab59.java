/*
 * Sets up Ab59 on Ab59Base with a three-column F4 list, no joins, and previous/next browsing keyed
 * and ordered on ab59codigo.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab59Base;

public class Ab59 extends Ab59Base {

    public Ab59(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    /**
     * The no-argument form passes a null id and false for forUpdate to the base constructor.
     */
    public Ab59() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab59";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry reads column;label;flag, and only ab59codigo carries the C flag.
        return new String[]{"ab59codigo;Código;C", "ab59descr;Descrição;N", "ab59di;Data Inativação;N"};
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
        // Both directions bind the current ab59codigo as atrib1. With code 3, PgUp matches codes
        // under 3 and PgDown matches codes over 3.
        return ParametrosWhere.createWhere("ab59codigo < :atrib1", "atrib1", getAb59codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab59codigo > :atrib1", "atrib1", getAb59codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab59codigo"};
    }
}

/*
 * Sets up Ab71 on Ab71Base with a two-column F4 list, no joins, and previous/next browsing keyed
 * and ordered on ab71codigo.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab71Base;

public class Ab71 extends Ab71Base {

    public Ab71(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab71() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab71";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry reads column;label;flag, and only ab71codigo carries the C flag.
        return new String[]{"ab71codigo;Código;C", "ab71descr;Descrição;N"};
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
        // Binds the current ab71codigo as atrib1. With code 8, PgUp matches codes under 8 and
        // PgDown matches codes over 8.
        return ParametrosWhere.createWhere("ab71codigo < :atrib1", "atrib1", getAb71codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab71codigo > :atrib1", "atrib1", getAb71codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab71codigo"};
    }
}

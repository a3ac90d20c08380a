/*
 * Sets up Ab60 on Ab60Base with a five-column F4 list, no joins, and browsing by ab60codigo in
 * both directions.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab60Base;

public class Ab60 extends Ab60Base {


    public Ab60(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab60() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab60";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry reads column;label;flag. The first entry, ab60codigo, is flagged C, while the
        // description and the three date columns are flagged N.
        return new String[]{"ab60codigo;Código;C", "ab60descr;Descrição;N", "ab60data;Criação;N", "ab60dtvcto;Vencimento;N", "ab60di;Data Inativação;N"};
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Both directions bind the current ab60codigo as atrib1. Code 20 gives codes under 20 for
        // PgUp and over 20 for PgDown, ordered by ab60codigo.
        return ParametrosWhere.createWhere("ab60codigo < :atrib1", "atrib1", getAb60codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab60codigo > :atrib1", "atrib1", getAb60codigo());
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
        return new String[]{"ab60codigo"};
    }


}

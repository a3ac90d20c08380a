/*
 * Overrides Ab40Base's query hooks. It supplies three F4 columns from Ab40 with no join.
 * Navigation and ordering both use ab40codigo, read from getAb40codigo().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab40Base;

public class Ab40 extends Ab40Base {

    public Ab40(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab40() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab40";
    }

    @Override
    public String[] getCamposF4() {
        // Entries are column;label;flag strings. Only the first one, the code, carries C; the rest
        // carry N.
        return new String[]{
            "ab40codigo;Código;C",
            "ab40nome;Nome;N",
            "ab40di;Data Inativação;N"
        };
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Strict less-than excludes the current row. For example, code 20 matches 19 and 7 but not
        // 20.
        return ParametrosWhere.createWhere("ab40codigo < :atrib1", "atrib1", getAb40codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab40codigo > :atrib1", "atrib1", getAb40codigo());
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
        return new String[]{"ab40codigo"};
    }

}

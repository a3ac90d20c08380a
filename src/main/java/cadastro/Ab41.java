/*
 * Overrides Ab41Base's query hooks. It supplies a two-column F4 list with no join. Navigation and
 * ordering use ab41codigo, read from getAb41codigo().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab41Base;

public class Ab41 extends Ab41Base {

    public Ab41(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab41() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab41";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry is column;label;flag. The second entry writes its column with an ab41.
        // prefix, while the first is bare.
        return new String[]{
            "ab41codigo;Código;C",
            "ab41.ab41nome;Nome;N"
        };
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Strict less-than on the code: code 30 matches 29 and 4 but not 30.
        return ParametrosWhere.createWhere("ab41codigo < :atrib1", "atrib1", getAb41codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab41codigo > :atrib1", "atrib1", getAb41codigo());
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
        return new String[]{"ab41codigo"};
    }

}

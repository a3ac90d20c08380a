/*
 * Overrides Ab45Base's query hooks. It supplies a seven-column F4 list drawn from Ab45 alone, with
 * no join. Navigation and ordering both use ab45codigo, read from getAb45codigo().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab45Base;

public class Ab45 extends Ab45Base {

    public Ab45(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab45() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab45";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry is column;label;flag. Only the code carries C, while the name and the number,
        // branch and account fields with their check-digit columns carry N.
        return new String[]{
            "ab45codigo;Código;C",
            "ab45nome;Nome;N",
            "ab45numero;Número;N",
            "ab45agencia;Agência;N",
            "ab45digagencia;Díg. Agência;N",
            "ab45conta;Conta;N",
            "ab45digconta;Díg. Conta;N"
        };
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
        // Strict less-than on the code: code 3 matches 2 and 1 but not 3. getOrderBy uses the same
        // column, so paging follows list order.
        return ParametrosWhere.createWhere("ab45codigo < :atrib1", "atrib1", getAb45codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab45codigo > :atrib1", "atrib1", getAb45codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ab45codigo"};
    }

}

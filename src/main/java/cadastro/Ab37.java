/*
 * Overrides Ab37Base's query hooks. The F4 list shows Ab37 columns plus fields from Ab36, Ab80,
 * Aa80 and Aa29 brought in by joins. Navigation and ordering use ab37codigo alone, so navigation
 * needs no join.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab37Base;

public class Ab37 extends Ab37Base {

    public Ab37(Long id, boolean novo) {
        super(id, novo);
    }

    public Ab37() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab37";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{
            "ab37codigo;Código;C",
            "ab37descr;Descrição;N",
            "ab36codigo;Cód. U.N.;N",
            "ab36descr;Descr. U.N.;N",
            "ab37unfixa;U.N. Fixa;N",
            "ab80codigo;Entidade;N",
            "aa80na;NA Entidade;N",
            "aa29tarefa;Especificação;N",
            "ab37di;Dt. Inativação;N"
        };
    }

    @Override
    public String getJoinF4() {
        // All joins are LEFT, so an Ab37 row still lists when ab37un, ab37ent or ab37espec has no
        // match, with those columns left empty. Aa80 is reachable only via Ab80.
        return "LEFT JOIN Ab36 ON ab37un = ab36id "
                + "LEFT JOIN Ab80 ON ab37ent = ab80id "
                + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                + "LEFT JOIN Aa29 ON ab37espec = aa29id";
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Matches codes below getAb37codigo(); for example, 12 selects 11 and 3. ab37codigo
        // belongs to Ab37 itself, which is why getJoinNoFetchNavegacao returns null.
        return ParametrosWhere.createWhere("ab37codigo < :atrib1", "atrib1", getAb37codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ab37codigo > :atrib1", "atrib1", getAb37codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{
            "ab37codigo"
        };
    }

}

/*
 * Concrete entity over Ga10Base that defines lookup columns and the join they depend on, while
 * paging and ordering use the id column named by getCampoId.
 */
package sam.vo.sge;

import sam.types.ParametrosWhere;
import sam.vo.sge.base.Ga10Base;

public class Ga10 extends Ga10Base {

    public Ga10(Long id, boolean lazy) {
        super(id, lazy);
    }

    public Ga10() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "GA";
    }

    /**
     * Each entry packs a column, a display label and a one-letter code, separated by semicolons;
     * the aa85 columns exist only because getJoinF4 adds that table.
     */
    @Override
    public String[] getCamposF4() {
        return new String[]{"ga10num;Número;C",
                "aa85codigo;Código Veículo;C", "aa85nome;Nome Veículo;C", "ga10datacria;Data Criação;N",
                "ga10dataout;Data Check-Out;N", "ga10horaout;Hora Check-Out;N", "ga10dtaprovout;Dt Aprov Check-Out;N", "ga10datain;Data Check-In;N", "ga10horain;Hora Check-In;N",
                "ga10dataretp;Data Prev Ret;N", "ga10horaretp;Hora Prev Ret;N", "ga10dataretr;Data Real Ret;N", "ga10horaretr;Hora Real Ret;N", "ga10motorista;Motorista;C", "ga10cpf;CPF Motorista;N"};
    }

    @Override
    public String getJoinF4() {
        // Links each row to its Aa85 row through ga10veiculo; being an inner join, it drops rows
        // that have no matching aa85id.
        return "INNER JOIN Aa85 ON ga10veiculo = aa85id";
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    /**
     * Paging filter on the id column: an id of 42 gives a "< :atrib1" comparison with atrib1 bound
     * to 42, and PgDown uses ">".
     */
    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{getCampoId()};
    }


}

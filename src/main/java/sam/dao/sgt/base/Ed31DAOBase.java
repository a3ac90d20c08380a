/*
 * Fetches Ed31 records by code through RootDAO, and turns failures of getObject or load into a
 * BancoDadosException. For a null or zero code, get creates a new empty Ed31 unless criarSeNulo is
 * false.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed31;

public class Ed31DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed31.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed31 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed31 get(Long codigo, boolean criarSeNulo) {
        // Example: get(0L) returns new Ed31(), while get(4L) reads through getObject(4L).
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed31) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed31();
        }
    }

    public Ed31 load(Long cod) {
        try {
            return (Ed31) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed31", e);
        }
    }
}

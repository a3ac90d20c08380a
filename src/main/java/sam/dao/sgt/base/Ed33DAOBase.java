/*
 * Fetches Ed33 records by code through RootDAO and wraps any failure of getObject or load in a
 * BancoDadosException. A null or zero code passed to get produces a new empty Ed33 unless
 * criarSeNulo is false.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed33;

public class Ed33DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed33.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed33 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed33 get(Long codigo, boolean criarSeNulo) {
        // Example: get(0L) builds new Ed33(), and get(2L) calls getObject(2L).
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed33) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed33();
        }
    }

    public Ed33 load(Long cod) {
        try {
            return (Ed33) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed33", e);
        }
    }
}

/*
 * Fetches Ed281 records by code through RootDAO, turning failures of getObject or load into a
 * BancoDadosException. A null or zero code sent to get yields a new empty Ed281 unless criarSeNulo
 * is false.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed281;

public class Ed281DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed281.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed281 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed281 get(Long codigo, boolean criarSeNulo) {
        // Example: get(0L) returns new Ed281(), while get(0L, false) and get(3L) both call
        // getObject.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed281) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed281();
        }
    }

    public Ed281 load(Long cod) {
        try {
            return (Ed281) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed281", e);
        }
    }
}

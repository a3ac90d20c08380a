/*
 * Fetches Ed32 records by code through RootDAO's getObject and load, and rethrows their exceptions
 * as a BancoDadosException. get hands back a new empty Ed32 for a null or zero code unless
 * criarSeNulo is false.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed32;

public class Ed32DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed32.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed32 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed32 get(Long codigo, boolean criarSeNulo) {
        // Example: get(null, true) gives new Ed32(), while get(null, false) passes null on to
        // getObject.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed32) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed32();
        }
    }

    public Ed32 load(Long cod) {
        try {
            return (Ed32) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed32", e);
        }
    }
}

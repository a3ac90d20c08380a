/*
 * Fetches Ed301 records by code through RootDAO's getObject and load, and wraps every exception
 * from either in a BancoDadosException. get builds a new empty Ed301 for a null or zero code
 * unless criarSeNulo is false.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed301;

public class Ed301DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed301.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed301 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed301 get(Long codigo, boolean criarSeNulo) {
        // Worked cases: get(null) gives new Ed301(), get(9L) calls getObject(9L), and get(0L,
        // false) calls getObject(0L).
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed301) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed301();
        }
    }

    public Ed301 load(Long cod) {
        try {
            return (Ed301) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed301", e);
        }
    }
}

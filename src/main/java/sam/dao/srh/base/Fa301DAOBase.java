/*
 * Fetches Fa301 records by id through RootDAO and casts them to Fa301. Any failure is rethrown as
 * BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa301;

public class Fa301DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa301.class;
    }

    public Fa301 get(Long id) {
        return get(id, true);
    }

    public Fa301 get(Long id, boolean createIfEmpty) {
        // A null or 0 id returns a new Fa301 without a query when createIfEmpty is true. The
        // one-argument get always passes true.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa301();
        }
        try {
            return (Fa301) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa301 load(Long id) {
        try {
            return (Fa301) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa301", e);
        }
    }

}

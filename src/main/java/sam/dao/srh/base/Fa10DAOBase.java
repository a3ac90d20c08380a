/*
 * Fetches Fa10 records by id through RootDAO and casts them to Fa10. Any failure is wrapped in
 * BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa10;

public class Fa10DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa10.class;
    }

    public Fa10 get(Long id) {
        return get(id, true);
    }

    public Fa10 get(Long id, boolean createIfEmpty) {
        // A null or 0 id with createIfEmpty true returns a new Fa10 and runs no query. get(id)
        // always passes true.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa10();
        }
        try {
            return (Fa10) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa10 load(Long id) {
        try {
            return (Fa10) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa10", e);
        }
    }

}

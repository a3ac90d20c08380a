/*
 * Fetches Fa13 records by id through RootDAO and casts them to Fa13. Errors are rethrown as
 * BancoDadosException with the cause kept.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa13;

public class Fa13DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa13.class;
    }

    public Fa13 get(Long id) {
        return get(id, true);
    }

    public Fa13 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa13 instead of a database
        // lookup. Short-circuiting keeps a null id from being unboxed.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa13();
        }
        try {
            return (Fa13) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa13 load(Long id) {
        try {
            return (Fa13) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa13", e);
        }
    }

}

/*
 * Fetches Fa21 records by id through RootDAO and casts them to Fa21. Failures are rethrown as
 * BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa21;

public class Fa21DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa21.class;
    }

    public Fa21 get(Long id) {
        return get(id, true);
    }

    public Fa21 get(Long id, boolean createIfEmpty) {
        // If createIfEmpty is true and the id is null or 0, a new Fa21 is returned and the
        // database is skipped. get(id) always passes true.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa21();
        }
        try {
            return (Fa21) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa21 load(Long id) {
        try {
            return (Fa21) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa21", e);
        }
    }

}

/*
 * Loads Fa131 records by id through RootDAO and casts them to Fa131. Any exception becomes a
 * BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa131;

public class Fa131DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa131.class;
    }

    public Fa131 get(Long id) {
        return get(id, true);
    }

    public Fa131 get(Long id, boolean createIfEmpty) {
        // A null or 0 id returns a new Fa131 without a query, but only when createIfEmpty is true.
        // The one-argument get always passes true.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa131();
        }
        try {
            return (Fa131) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa131 load(Long id) {
        try {
            return (Fa131) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa131", e);
        }
    }

}

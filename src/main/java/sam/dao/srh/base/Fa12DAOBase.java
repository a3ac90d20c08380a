/*
 * Fetches Fa12 records by id through RootDAO and casts them to Fa12. Failures are rethrown as
 * BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa12;

public class Fa12DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa12.class;
    }

    public Fa12 get(Long id) {
        return get(id, true);
    }

    public Fa12 get(Long id, boolean createIfEmpty) {
        // If createIfEmpty holds and the id is null or 0, a new Fa12 is returned and the database
        // is not queried. The one-argument get always asks for this.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa12();
        }
        try {
            return (Fa12) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa12 load(Long id) {
        try {
            return (Fa12) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa12", e);
        }
    }

}

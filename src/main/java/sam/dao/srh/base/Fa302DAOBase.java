/*
 * Loads Fa302 records by id through RootDAO and casts them to Fa302. Errors are wrapped in
 * BancoDadosException with the cause kept.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srh.Fa302;

public class Fa302DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa302.class;
    }

    public Fa302 get(Long id) {
        return get(id, true);
    }

    public Fa302 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa302 and skips the database.
        // The null test guards the unboxing in the 0 comparison.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa302();
        }
        try {
            return (Fa302) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa302 load(Long id) {
        try {
            return (Fa302) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa302", e);
        }
    }

}

/*
 * Reads Eb11 records through RootDAO by id only. get and load cast what the parent returns and
 * rethrow any exception as BancoDadosException with the cause kept.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgc.Eb11;

public class Eb11DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb11.class;
    }

    public Eb11 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or 0 id with createIfMissing true returns new Eb11() without a database call;
     * get(Long) uses true.
     */
    public Eb11 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb11();
        try {
            return (Eb11) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb11 load(Long id) {
        try {
            return (Eb11) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb11", e);
        }
    }
}

/*
 * Gives Bd601 lookups by id and by the pair of lct and item on top of RootDAO. getReferenceClass
 * binds the inherited getObject and load to Bd601. Every database step is wrapped so that failures
 * surface as BancoDadosException. The key lookup opens a session for each call and closes it in
 * finally.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd601;

public class Bd601DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Bd601.class;
    }

    public Bd601 get(Long id) {
        return get(id, true);
    }

    /**
     * Returns a new Bd601 built in memory when the id is null or zero and createIfEmpty is true.
     * Any other case, including a null id with createIfEmpty false, is handed to getObject.
     */
    public Bd601 get(Long id, boolean createIfEmpty) {
        if ((id == null || id.longValue() == 0) && createIfEmpty) {
            return new Bd601();
        } else {
            try {
                return (Bd601) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
    }

    public Bd601 load(Long id) {
        try {
            return (Bd601) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd601", e);
        }
    }

    public Bd601 findByUniqueKey(Long lct, Long item) {
        if (lct == null) {
            return null;
        }
        if (item == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // No company fragment is appended here, so the match rests on lct and item alone; the
            // query is marked cacheable before its single result is read.
            Query query = session.createQuery("Select * From Bd601 bd601 Where  bd601.bd601lct = :P0  AND  bd601.bd601item = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", lct);
            query.setParametro("P1", item);
            return (Bd601) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bd601", e);
        } finally {
            closeSession(session);
        }
    }
}

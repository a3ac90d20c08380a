/*
 * Loads Bd041 records through RootDAO, either by id or by the pair of lct and item.
 * getReferenceClass ties the inherited getObject and load calls to Bd041. Each database call
 * catches any failure and rethrows it as BancoDadosException. findByUniqueKey opens its own
 * session and closes it in finally, so no session outlives a call.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd041;

public class Bd041DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Bd041.class;
    }

    public Bd041 get(Long id) {
        return get(id, true);
    }

    /**
     * With createIfEmpty true, a null or zero id yields a new Bd041 built in memory without
     * touching the database. With createIfEmpty false, the id, even a null one, is passed on to
     * getObject.
     */
    public Bd041 get(Long id, boolean createIfEmpty) {
        if ((id == null || id.longValue() == 0) && createIfEmpty) {
            return new Bd041();
        } else {
            try {
                return (Bd041) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
    }

    public Bd041 load(Long id) {
        try {
            return (Bd041) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd041", e);
        }
    }

    public Bd041 findByUniqueKey(Long lct, Long item) {
        // A null for either key part returns null before any session is opened.
        if (lct == null) {
            return null;
        }
        if (item == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Bd041 bd041 Where  bd041.bd041lct = :P0  AND  bd041.bd041item = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", lct);
            query.setParametro("P1", item);
            return (Bd041) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bd041", e);
        } finally {
            closeSession(session);
        }
    }
}

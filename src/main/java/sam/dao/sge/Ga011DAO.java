/*
 * Deletes every Ga011 row whose ga011oco is in a given list of occurrence ids, inside one
 * transaction on a session from the inherited helpers. Any failure rolls back and is rethrown as
 * BancoDadosException, and the session is closed on every path.
 */
package sam.dao.sge;

import java.util.List;

import sam.dao.sge.base.Ga011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Ga011DAO extends Ga011DAOBase {
    /**
     * Este método deleta todos os registros com os ids das ocorrências especificadas no param.
     * 
     * @param ids
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public void deleteByIdsOcorrencias(List<Long> ids) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // The whole list is bound as a single named parameter inside the IN clause.
            Query query = session.createQuery("DELETE FROM Ga011 WHERE ga011oco IN (:ga01ids)");
            query.setParametro("ga01ids", ids);
            query.executeUpdate();

            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar todos os veículos das ocorrências.", e);
        } finally {
            closeSession(session);
        }
    }
}

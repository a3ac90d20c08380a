/*
 * Deletes the Bb103 rows of a list of Bb10 records in one statement inside a transaction,
 * committing on success and rolling back before wrapping any failure in BancoDadosException; the
 * session is closed in finally.
 */
package sam.dao.scq;

import java.util.List;

import sam.dao.scq.base.Bb103DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Bb103DAO extends Bb103DAOBase {

    public void deleteByIdsFichas(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            // bb103ficha holds the id of the owning Bb10 record.
            Query query = session.createQuery("DELETE FROM Bb103 WHERE bb103ficha IN (:bb10ids)");
            query.setParametro("bb10ids", ids);
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar aprovações das fichas de inspeção.", e);
        } finally {
            closeSession(session);
        }
    }
    
}

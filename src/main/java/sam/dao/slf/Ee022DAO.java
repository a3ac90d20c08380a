/*
 * Looks up Ee022 rows by ee022ordem and ee022parcela.
 */
package sam.dao.slf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.base.Ee022DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee022;

public class Ee022DAO extends Ee022DAOBase {

    /**
     * Returns every Ee022 row whose ee022ordem equals ordemId and whose ee022parcela equals
     * parcela, as entities. Any failure is rethrown as BancoDadosException, and the session is
     * closed in finally.
     */
    public List<Ee022> findByParcela(final Long ordemId, final Integer parcela) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ee022 WHERE ee022ordem = :ee02id AND ee022parcela = :parcela");
            query.setParametro("ee02id", ordemId);
            query.setParametro("parcela", parcela);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar outros créditos por parcela.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}

/*
 * Sets or clears the merge flag on one sub-document and saves it in its own transaction. Any
 * failure rolls back and is rethrown, and the session is always closed.
 */
package sam.business.spp;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.batch.Ba111;

public class SPP0302BO extends ProcessoMultitec
{
    public void atualizaMesclar(Ba111 subDoc, boolean mesclar) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        Transaction transaction = null;

        try
        {
            transaction = super.openTransaction();
            transaction.beginTransaction();

            Ba111DAO    ba111DAO = RootDAO.factory.getBa111DAO();

            // true is stored as 1 and false as 0, and the caller's own object is changed before
            // the save.
            subDoc.setBa111mesclar(mesclar ? 1 : 0);

            ba111DAO.saveOrUpdate(subDoc);
            RootDAO.commit(transaction);
        }
        catch(Exception e)
        {
            RootDAO.rollback(transaction);
            throw (e);
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

}

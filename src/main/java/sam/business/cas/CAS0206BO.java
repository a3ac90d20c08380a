/*
 * Deletes Aa35 records by id, one DAO call per id, inside one transaction that rolls back
 * completely if any delete fails.
 */
package sam.business.cas;

import java.util.List;

import sam.dao.cas.Aa35DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class CAS0206BO
	extends ProcessoMultitec
{
	private Aa35DAO aa35Dao;

	public CAS0206BO()
	{
		super();
		this.aa35Dao = RootDAO.factory.getAa35DAO();
	}

	public void excluirLog(List<Long> lsIds)
		throws	ThreadCanceladaException,
				Exception,
				ValidacaoException
	{
		Transaction session = null;

		try
		{
			session = super.openTransaction();
			session.beginTransaction();

			// An empty list commits without deleting anything; a null list throws here, and the
			// catch rolls back and rethrows.
			for (Long idLog : lsIds)
				this.aa35Dao.delete(idLog);

			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Deletes every hour-bank entry matched by workerWhere, ccWhere, positionWhere, workerTypes and
 * the date range, all within its own transaction. A cancellation or any failure partway rolls back
 * the deletions already made, and the exception is rethrown.
 */
package sam.business.sca;

import java.util.Date;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc20;

public class SCA3003BO extends ProcessoMultitec
{
  private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

  public void eliminarHorasPagas(ParametrosWhere workerWhere, ParametrosWhere ccWhere, ParametrosWhere positionWhere, Set<Integer> workerTypes, Date dateStart, Date dateEnd)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;

    try
    {
      transaction = super.openTransaction();
      transaction.beginTransaction();

      super.setMensagem("Eliminando horas.");

      // When no entry matches, the loop does nothing and the commit still runs.
      for (Fc20 fc20 : this.fc20dao.findBancoHorasByTrabAndCCAndCargoAndData(workerWhere, ccWhere, positionWhere, workerTypes, dateStart, dateEnd))
      {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }

        this.fc20dao.delete(fc20);
      }
      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  }
}

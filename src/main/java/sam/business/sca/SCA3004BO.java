/*
 * Sets the payment date on the hour-bank entries matched by the filters, all in one transaction
 * that is rolled back on any failure, with the exception rethrown.
 */
package sam.business.sca;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc20;

public class SCA3004BO extends ProcessoMultitec
{
  private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

  public void pagarHoras(ParametrosWhere workerWhere, ParametrosWhere ccWhere, ParametrosWhere positionWhere, Set<Integer> workerTypes, Date dateStart, Date dateEnd, Date payment)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;

    try
    {
      super.setMensagem("Atualizando banco de horas.");

      transaction = super.openTransaction();
      transaction.beginTransaction();

      List<Fc20> lstFC20 = this.fc20dao.findBancoHorasByTrabAndCCAndCargoAndData(workerWhere, ccWhere, positionWhere, workerTypes, dateStart, dateEnd);

      if ((lstFC20 != null) && (lstFC20.size() > 0)) {
        for (Fc20 fc20 : lstFC20) {
          // An entry that already has a payment date keeps it, so a rerun with another date
          // changes only entries still unpaid. Paid entries also stop counting toward the running
          // balance in the analytic report.
          if (fc20.getFc20dtpagto() == null) {
            fc20.setFc20dtpagto(payment);
            this.fc20dao.saveOrUpdate(fc20);
          }
        }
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

/*
 * Deletes one thirteenth-salary calculation in a single transaction: first its Fb011 children,
 * then the Fb01. On failure it rolls back and rethrows, and it always closes the session in
 * finally. This loop does not check for cancellation.
 */
package sam.business.sfp;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;

public class SFP3002BO
  extends ProcessoMultitec
{
  private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
  private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

  public void excluir13Salario(Fb01 fb)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction tn = null;
    try
    {
      super.setMensagem("Excluindo cálculo de 13º salário.");
      tn = super.openTransaction();
      tn.beginTransaction();
      // A null Fb01 is accepted. Nothing is deleted, and the empty transaction is still committed.
      if (fb != null)
      {
        for (Fb011 fb1 : fb.getFb011s()) {
          this.fb011dao.delete(fb1);
        }
        this.payrollPeriodDAO.delete(fb);
      }
      RootDAO.commit(tn);
    }
    catch (Exception ex)
    {
      RootDAO.rollback(tn);
      throw ex;
    }
    finally
    {
      RootDAO.closeSession(tn);
    }
  }
}

/*
 * Saves or deletes thirteenth-salary calculation records (Fb01 with its Fb011 children). Each
 * method runs in one transaction opened from the inherited process support and commits only after
 * all its work is done. On any exception it rolls back and rethrows, and it closes the session in
 * finally whether the work succeeded or not. Cancellation is checked per record, so a cancel
 * aborts the whole batch and nothing is committed.
 */
package sam.business.sfp;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;

public class SFP3001BO
  extends ProcessoMultitec
{
  private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();	
  private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

  public void gravarCalculo13Salario(Set<Fb01> calculos)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction tn = null;
    try
    {
      super.setMensagem("Gravando cálculo de 13º salário.");
      tn = super.openTransaction();
      tn.beginTransaction();
      // Each Fb01 is saved separately, but the commit comes after the loop, so a cancel or failure
      // midway discards the ones already saved.
      for (Fb01 fb : calculos) {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }
        this.payrollPeriodDAO.saveOrUpdate(fb);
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

  public void excluirValores13Salario(Fb01 fb)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction tn = null;
    try
    {
      super.setMensagem("Excluindo valores de 13º salário.");
      tn = super.openTransaction();
      tn.beginTransaction();
      // The Fb011 children are deleted one by one before their parent Fb01, which is removed last
      // in the same transaction.
      for (Fb011 fb1 : fb.getFb011s()) {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }
        this.fb011dao.delete(fb1);
      }
      this.payrollPeriodDAO.delete(fb);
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

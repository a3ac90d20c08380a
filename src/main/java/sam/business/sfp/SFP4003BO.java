/*
 * Batch form of value exclusion. For each Fb01 in the list, it clears fc20dtpagto on the Fc20 rows
 * found for its Ab83 id and calculation date, deletes its Fb011 children, then deletes the Fb01.
 * All items share one transaction, so a failure or cancel on any item also undoes the items
 * processed before it. An empty list just commits an empty transaction.
 */
package sam.business.sfp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sca.Fc20;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;

public class SFP4003BO
  extends ProcessoMultitec
{
  private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
  private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
  private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

  public void excluirArquivosValores(List<Fb01> lista)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction tn = null;
    try
    {
      super.setMensagem("Excluindo valores.");
      tn = super.openTransaction();
      tn.beginTransaction();
      for (Fb01 fb : lista)
      {
        // Cancellation is checked per Fb01 and again per Fb011, so a cancel takes effect even
        // inside a large child set.
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }
        for (Fc20 fc : this.fc20dao.findBancoHorasByAtualizarData(fb.getAb83().getAb83id(), null, null, fb.getFb01dtcalc()))
        {
          fc.setFc20dtpagto(null);
          this.fc20dao.saveOrUpdate(fc);
        }
        for (Fb011 fb1 : fb.getFb011s()) {
          if (super.isCancelado()) {
            throw new ThreadCanceladaException();
          }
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

/*
 * Keeps an Fb01 value record and the fc20dtpagto dates of related Fc20 rows in step. Saving can
 * write the Fb01 calculation date into those rows. Excluding clears that date on the rows the DAO
 * finds for the calculation date, then deletes the Fb011 children and the Fb01. Each method
 * commits once at the end, rolls back and rethrows on failure, and closes the session in finally.
 */
package sam.business.sfp;

import java.util.Date;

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

public class SFP4002BO
  extends ProcessoMultitec
{
  private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
  private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
  private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

  public void excluirValores(Fb01 fb)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction tn = null;
    try
    {
      super.setMensagem("Excluindo valores.");
      tn = super.openTransaction();
      tn.beginTransaction();
      
      // Queries by the Fb01's Ab83 id with no start or end date and fb01dtcalc as the last
      // argument, the same value gravarArquivoDeValor writes into fc20dtpagto. fb and its Ab83
      // must be non-null, otherwise the exception triggers the rollback.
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

  public void gravarArquivoDeValor(Fb01 fb, boolean atualizarPagamento, Date dataInicio, Date dataFim)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction tn = null;
    try
    {
      super.setMensagem("Gravando valores.");
      tn = super.openTransaction();
      tn.beginTransaction();
      // When atualizarPagamento is false, no Fc20 row is touched and only the Fb01 is saved. When
      // true, the query takes the given date range and a null last argument.
      if (atualizarPagamento) {
        for (Fc20 fc : this.fc20dao.findBancoHorasByAtualizarData(fb.getAb83().getAb83id(), dataInicio, dataFim, null))
        {
          fc.setFc20dtpagto(fb.getFb01dtcalc());
          this.fc20dao.saveOrUpdate(fc);
        }
      }
      // The Fb01 is saved after the Fc20 updates, so both land in the same commit or are rolled
      // back together.
      this.payrollPeriodDAO.saveOrUpdate(fb);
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

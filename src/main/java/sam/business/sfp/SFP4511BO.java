/*
 * Deletes the Fb31 provision found for the month and year of a chosen date, together with its
 * Fb311 rows, in one transaction. On failure it rolls back and rethrows, and it closes the session
 * in finally.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb311DAO;
import sam.dao.sfp.Fb31DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;

public class SFP4511BO
  extends ProcessoMultitec
{
  private Fb31DAO fb31dao = RootDAO.factory.getFb31DAO();
  private Fb311DAO fb311dao = RootDAO.factory.getFb311DAO();

  public void excluirProvisoes(Date periodoComp) throws ThreadCanceladaException, Exception, ValidacaoException {
    Transaction tn = null;
    try {
      tn = super.openTransaction();
      tn.beginTransaction();
      Calendar cPeriodo = new GregorianCalendar();
      cPeriodo.setTime(periodoComp);
      // Calendar field 2 is MONTH and is zero-based, hence the +1, so a date in March yields month
      // index 2 and passes 3. Field 1 is YEAR.
      Fb31 fb = this.fb31dao.findProvisaoByMesAno(cPeriodo.get(2) + 1, cPeriodo.get(1));
      // A missing provision raises ValidacaoCadastroException, which the catch below rolls back
      // and rethrows like any other failure.
      if (fb == null) {
        throw new ValidacaoCadastroException("Não existe cálculo de provisão na data selecionada.");
      }

      super.setMensagem("Excluindo provisões.");
      // No cancellation check here. The Fb311 rows are deleted before their Fb31.
      for (Fb311 fb1 : fb.getFb311s()) {
        this.fb311dao.delete(fb1);
      }
      this.fb31dao.delete(fb);
      RootDAO.commit(tn);
    }
    catch (Exception ex) {
      RootDAO.rollback(tn);
      throw ex;
    }
    finally {
      RootDAO.closeSession(tn);
    }
  }
}

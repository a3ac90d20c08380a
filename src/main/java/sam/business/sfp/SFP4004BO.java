/*
 * Closes a calculation period in one transaction. It stores the closing date as a parameter and
 * then walks each worker returned as not dismissed. For each worker it sets the ab83cs status,
 * saves the worker, and updates that worker's Ab831 rows returned for closing. Any exception rolls
 * everything back and is rethrown, and the session is closed in finally.
 */
package sam.business.sfp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab83;
import cadastro.Ab831;

public class SFP4004BO
  extends ProcessoMultitec
{
  private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
  private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();
  private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

  public void encerrarCalculo(Date dataInicio, Date dataEncerramento, String eventoSindical, boolean marcarAtivo) throws ThreadCanceladaException, Exception, ValidacaoException {
    Transaction tn = null;
    try {
      tn = super.openTransaction();
      tn.beginTransaction();
      

      super.setMensagem("Atualizando parâmetro.");
      // The closing date is stored as text in dd/MM/yyyy form under the DATAULTENC key for SFP.
      ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAULTENC", "SFP", new SimpleDateFormat("dd/MM/yyyy").format(dataEncerramento));
      int idade;
      for (Ab83 ab : this.workerDAO.findAb83sNaoDemitidos()) {
        // Order matters here. A match for eventoSindical between dataInicio and dataEncerramento
        // sets ab83cs to 2, but when marcarAtivo is true the next check overwrites it with 1. The
        // worker is saved even when neither branch ran.
        if (this.fb011dao.existeEveSindical(eventoSindical, ab.getAb83id(), dataInicio, dataEncerramento)) {
          ab.setAb83cs(2);
        }
        if (marcarAtivo) {
          ab.setAb83cs(1);
        }
        this.workerDAO.saveOrUpdate(ab);
        List<Ab831> lista = this.ab831dao.findAb831sSalarioFamiliaByEncerramentoCalculo(ab.getAb83id());
        if ((lista != null) && (lista.size() > 0)) {
          for (Ab831 ab1 : lista) {
            idade = (int)MetodosDiversos.dateDif(ab1.getAb831dtnasc(), dataEncerramento, MetodosDiversos.TipoData.MESES);
            // idade em meses; 168 meses = 14 anos
            if (idade < 168) {
              continue;
            }
            // Only rows aged 168 months or more reach this point. They get ab831salfam set to zero
            // and ab831dtbaixa set to the closing month and year with the birth day of month. For
            // example, birth day 10 and closing day 30 give day 10 of the closing month.
            Calendar cNasc = new GregorianCalendar();
            cNasc.setTime(ab1.getAb831dtnasc());
            Calendar cEnc = new GregorianCalendar();
            cEnc.setTime(dataEncerramento);
            // Field 5 is Calendar.DAY_OF_MONTH. GregorianCalendar is lenient by default, so a
            // birth day of 31 in a 30-day closing month rolls over to day 1 of the following
            // month.
            cEnc.set(5, cNasc.get(5));
            ab1.setAb831salfam(0);
            ab1.setAb831dtbaixa(cEnc.getTime());
            this.ab831dao.saveOrUpdate(ab1);
          }
        }
      }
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

/*
 * Writes cut-off dates into parameters through Ab01BO. bloquearCIAP and bloquearLancamentos follow
 * the same steps and differ only in the parameter code and the validation message. Each opens and
 * begins a transaction, rejects a null date, moves the date to the last day of its month and
 * stores it as dd/MM/yyyy text under module "SLF", then commits. Any exception rolls back and is
 * rethrown, and the session is closed in every case.
 */
package sam.business.slf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SLF1110BO extends ProcessoMultitec {

    public void bloquearCIAP(Date dataBloqueio) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tx = null;

        try {
            tx = super.openTransaction();
            tx.beginTransaction();

            // The null check runs after the transaction is open, so a missing date still goes
            // through the rollback and close steps below.
            if (dataBloqueio == null) throw new ValidacaoException("Necessário informar a nova data de bloqueio do CIAP.");

            super.setMensagem("Atualizando parâmetro.");

            Ab01BO serviceAB01 = factory.getAb01BO();
            Calendar cal = new GregorianCalendar();
            cal.setTime(dataBloqueio);
            // Bloqueia até o último dia do mês informado
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            // The pattern drops the time of day the Calendar still holds, so only day, month and
            // year are saved. For example, any day in April is stored as 30/04 of that year.
            serviceAB01.atualizarParametro("DATABLOQCIAP", "SLF", new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()));

            RootDAO.commit(tx);
        } catch (Exception e) {
            RootDAO.rollback(tx);
            throw e;
        } finally {
            RootDAO.closeSession(tx);
        }
    }
    
    public void bloquearLancamentos(Date dataBloqueio) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tx = null;

        try {
            tx = super.openTransaction();
            tx.beginTransaction();

            if (dataBloqueio == null) throw new ValidacaoException("Necessário informar a nova data de bloqueio dos lançamentos.");

            super.setMensagem("Atualizando parâmetro.");

            Ab01BO serviceAB01 = factory.getAb01BO();
            Calendar cal = new GregorianCalendar();
            cal.setTime(dataBloqueio);
            // Bloqueia até o último dia do mês informado
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            serviceAB01.atualizarParametro("DATABLOQLCT", "SLF", new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()));

            RootDAO.commit(tx);
        } catch (Exception e) {
            RootDAO.rollback(tx);
            throw e;
        } finally {
            RootDAO.closeSession(tx);
        }
    }
}

/*
 * Validates and stores the next fiscal period to be closed: the date must be present and fall in a
 * later month than the last closing. Inside one transaction, the last day of that month is written
 * to the SGC parameters both as DATAPROXEXENC and as the launch-blocking date DATABLOQLCT. Any
 * failure rolls back and rethrows.
 */
package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SGC1101BO extends ProcessoMultitec {

	public void determinarExercicioEncerrar(java.util.Date dataUltimoEnc, java.util.Date dataProximoEnc) throws java.lang.Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			SimpleDateFormat formato = new SimpleDateFormat("yyyyMM");
			// Valida\u00e7\u00f5es
			if (dataProximoEnc == null) {
				throw new ValidacaoException("N\u00e3o foi informada a data do pr\u00f3ximo exerc\u00edcio a ser encerrado.");
			}
			// Comparing yyyyMM strings compares year and then month, so a next date in the same
			// month as the last closing is rejected.
			if (formato.format(dataProximoEnc).compareTo(formato.format(dataUltimoEnc)) <= 0) {
				throw new ValidacaoException("A data do pr\u00f3ximo exerc\u00edcio a ser encerrado deve ser maior que a data do \u00faltimo exerc\u00edcio encerrado.");
			}
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Obtem a data de bloqueio: \u00faltimo dia do m\u00eas do pr\u00f3ximo exerc\u00edcio a ser encerrado.
			final Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataProximoEnc);
			// Moves to the month's last day, which takes month length and leap years into account.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			final Date dataFim = calendar.getTime();

			final Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();
			SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
			ab01BO.atualizarParametro("DATAPROXEXENC", "SGC", formatoData.format(dataFim));
			ab01BO.atualizarParametro("DATABLOQLCT", "SGC", formatoData.format(dataFim));
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}

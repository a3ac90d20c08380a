/*
 * Postpones a list of service orders to a new start day while keeping each order's own start time.
 * Within one transaction, each order has its start moved, its planned end cleared and the note
 * appended, and is then saved through Be25BO. Any failure, including the validations, rolls back
 * and rethrows.
 */
package sam.business.smr;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.smr.Be25;

public class SMR2012BO extends ProcessoMultitec {

	public void adiarOS(List<Be25> ordens, Date inicioPrevisto, String observacao)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction ts = null;
		try {
			ts = super.openTransaction();
			ts.beginTransaction();

			// Validation runs after the transaction opens, so its exceptions still pass through
			// rollback and closeSession.
			if (ordens == null || ordens.size() == 0)
				throw new ValidacaoException("Nenhuma ordem foi informada para adiamento.");

			if (inicioPrevisto == null)
				throw new ValidacaoException("O novo início previsto não foi informado.");

			super.setMensagem("Atualizando ordens.");
			Be25BO be25BO = ProcessoMultitec.factory.getBe25BO();
			
			for (Be25 ordem : ordens) { 
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				
				Calendar calendarInicioPrevisto = new GregorianCalendar();
								
				calendarInicioPrevisto.setTime(inicioPrevisto);				
								
				MetodosDiversos.zerarTempoCalendar(calendarInicioPrevisto);		
				
				Calendar horaInicioPrevisto = new GregorianCalendar();
				
				//Se houver horario de inicio previsto
				if (ordem.getBe25previni() != null) {
					// be25previni holds epoch milliseconds, so it is loaded into a Calendar only
					// to read its time of day.
					horaInicioPrevisto.setTimeInMillis(ordem.getBe25previni());

				} else {
					// With no stored start, the same calendar object becomes the source, so the
					// time set below stays whatever zerarTempoCalendar left in it.
					horaInicioPrevisto = calendarInicioPrevisto;
				}
				
				// The day comes from inicioPrevisto and the time from the old start: a new day D
				// and an old start at 08:15 give D at 08:15.
				calendarInicioPrevisto.set(Calendar.HOUR_OF_DAY, horaInicioPrevisto.get(Calendar.HOUR_OF_DAY));				
				calendarInicioPrevisto.set(Calendar.MINUTE, horaInicioPrevisto.get(Calendar.MINUTE));
				calendarInicioPrevisto.set(Calendar.SECOND, horaInicioPrevisto.get(Calendar.SECOND));				
				calendarInicioPrevisto.set(Calendar.MILLISECOND, horaInicioPrevisto.get(Calendar.MILLISECOND));	
				
				ordem.setBe25previni(calendarInicioPrevisto.getTimeInMillis());	
				ordem.setBe25prevfim(null);				
				// An existing note gets " - " plus the new text appended; a null note is simply
				// replaced.
				ordem.setBe25obs(ordem.getBe25obs() == null ? observacao
						: ordem.getBe25obs() + " - " + observacao);

				be25BO.gravarOS(ordem, false);
			}
			RootDAO.commit(ts);
		} catch (Exception e) {
			RootDAO.rollback(ts);
			throw e;
		} finally {
			RootDAO.closeSession(ts);
		}
	}
}

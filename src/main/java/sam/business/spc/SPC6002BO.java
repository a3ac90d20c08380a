/*
 * Deletes every Bd60 record, together with its Bd601 children, that the period lookup returns for
 * the months and years of the two dates. It does this in one transaction: commit on success,
 * rollback and rethrow on any exception, and the session is always closed.
 */
package sam.business.spc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.Bd601DAO;
import sam.dao.spc.Bd60DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;

public class SPC6002BO extends ProcessoMultitec {
	
	private Bd60DAO bd60Dao = RootDAO.factory.getBd60DAO();
	private Bd601DAO bd601Dao = RootDAO.factory.getBd601DAO();

	public void excluirCustos(Date inicial, Date fim) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trn = null;
		
		try {
			super.setMensagem("Excluindo custos.");
			
			trn = super.openTransaction();
			trn.beginTransaction();

			Calendar dtIni = new GregorianCalendar();
			dtIni.setTime(inicial);
			Calendar dtFin = new GregorianCalendar();
			dtFin.setTime(fim);
			
			// Only the month and year of each date reach the lookup; the day is ignored.
			List bd60s = bd60Dao.findLancamentosBd60sByPeriodo(dtIni.get(Calendar.MONTH) + 1, dtFin.get(Calendar.MONTH) + 1, dtIni.get(Calendar.YEAR), dtFin.get(Calendar.YEAR));
			if (bd60s != null && bd60s.size() > 0) {
				for (Iterator iEb54 = bd60s.iterator(); iEb54.hasNext();) {
					Bd60 bd = (Bd60) iEb54.next();
					// Each Bd601 child is removed before its parent Bd60.
					for (Iterator i = bd.getBd601s().iterator(); i.hasNext();) {
						Bd601 bd601 = (Bd601) i.next();
						bd601Dao.delete(bd601);
					}
					bd60Dao.delete(bd);
				}
			}

			RootDAO.commit(trn);
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	public SPC6002BO() {
	}
	
}

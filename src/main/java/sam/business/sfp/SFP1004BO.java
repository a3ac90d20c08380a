/*
 * Saves or updates a list of vacation acquisition-period records in one transaction, checking for
 * cancellation before each one. Cancelling or any failure rolls back all saves made so far.
 */
package sam.business.sfp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb10;

public class SFP1004BO extends ProcessoMultitec {

	private Fb10DAO feriasDao;

	public SFP1004BO() {
		feriasDao = RootDAO.factory.getFb10DAO();
	}

	public void gravarPeriodoAquisitivoFerias(List<Fb10> feriasList) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Gravando período aquisitivo de férias.");

			tx = super.openTransaction();
			tx.beginTransaction();

			for(Fb10 fb10: feriasList) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				feriasDao.saveOrUpdate(fb10);
			}

			// The commit happens once, after the loop, so an empty list commits nothing new.
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}

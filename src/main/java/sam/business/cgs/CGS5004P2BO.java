/*
 * Removes and saves the rubricaEventoDao records of a CAE. Each method runs its own transaction
 * from ProcessoMultitec: open, begin, do the work, then commit; on any exception it rolls back and
 * rethrows, and it closes the session in finally. The methods share only the DAO field, so
 * replacing a CAE's events by deleting and then saving takes two separate commits.
 */
package sam.business.cgs;

import java.util.Set;

import sam.dao.cgs.Ab931DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab931;

public class CGS5004P2BO extends ProcessoMultitec {

	private Ab931DAO rubricaEventoDao	= RootDAO.factory.getAb931DAO();
	
	public void excluirEventosDoCAE(Long idCAE) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			super.setMensagem("Excluindo eventos do CAE.");
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			rubricaEventoDao.deleteEventosByIdCAE(idCAE);
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	public void gravarEventosDoCAE(Set<Ab931> eventos) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			super.setMensagem("Gravando eventos do CAE.");
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// Cancellation is checked before every element, so a cancel mid-set leaves the loop
			// before the commit and none of the set is committed.
			for (Ab931 evento : eventos) {
				
				if (super.isCancelado()) 
					throw new ThreadCanceladaException();
				
				rubricaEventoDao.saveOrUpdate(evento);
			}
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

/*
 * Saves or updates a set of workerDao records in one transaction, committing only after every
 * element is written, and rolling back and rethrowing if any save fails.
 */
package sam.business.cgs;

import java.util.Set;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab83;

public class CGS5012BO extends ProcessoMultitec {
	
	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	
	public void gravarDados(Set<Ab83> trabalhadores) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			super.setMensagem("Gravando dados.");
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// This loop has no isCancelado check, so the whole set is written once it starts; an
			// empty set just commits.
			for (Ab83 trabalhador : trabalhadores) {
				workerDao.saveOrUpdate(trabalhador);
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

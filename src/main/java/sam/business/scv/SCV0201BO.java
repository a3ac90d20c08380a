/*
 * Saves one Cb02 record in its own transaction. On a unique-constraint failure it takes the number
 * from findUltimoNumLcto and calls itself again. It repeats until a save commits or a different
 * exception is rolled back and rethrown.
 */
package sam.business.scv;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.vo.scv.Cb02;

public class SCV0201BO extends ProcessoMultitec {
	
	public void gravarSolicitacaoItens(Cb02 cb02) throws ThreadCanceladaException,Exception {
		Transaction session = null;
		try {
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();

			session = super.openTransaction();
			session.beginTransaction();
			
			cb02DAO.saveOrUpdate(cb02);
			
			RootDAO.commit(session);
		} catch (UniqueConstraintException ex) {
			// número já utilizado: obtém outro número e grava novamente
			cb02.setCb02num(RootDAO.factory.getCb02DAO().findUltimoNumLcto());
			// The retry opens its own session; this call's session is closed by the finally only
			// after the retry returns.
			gravarSolicitacaoItens(cb02);
			return;
		} catch (Exception ex) {
			RootDAO.rollback(session);
			throw ex;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
}

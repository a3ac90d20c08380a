/*
 * Saves or updates one Fc501 access record in its own transaction and commits on success. On any
 * exception it rolls back and rethrows the same exception, and the session is closed in every
 * case.
 */
package sam.business.sca;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc501DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sca.Fc501;

public class SCA9010BO extends ProcessoMultitec{
	

	private Fc501DAO fc501dao = RootDAO.factory.getFc501DAO();

	public void gravarLancamentosAcessos(Fc501 acesso) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction session = null;
		
		try {
			session = super.openTransaction();
			session.beginTransaction();
			fc501dao.saveOrUpdate(acesso);
			RootDAO.commit(session);	
		}catch(Exception e) {
			RootDAO.rollback(session);
			throw e;
		}finally {
			RootDAO.closeSession(session);
		}
	}
}

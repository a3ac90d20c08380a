/*
 * Cancels a Be20 request by storing the cancellation date and reason on it and saving it in one
 * transaction. Both inputs are checked before any transaction is opened. Failures roll back, are
 * rethrown, and the session is always closed.
 */
package sam.business.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.smr.Be20;

public class SMR1001P1BO extends ProcessoMultitec {

	private Be20DAO be20Dao = RootDAO.factory.getBe20DAO();

	public void cancelarSolicitacao(Be20 obj, Date dtCanc, String motivo) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Transaction session = null;
		try {
			
			// These checks run before openTransaction, so on a null date or reason the session is
			// still null when rollback and closeSession run. An empty reason string passes the
			// check.
			if (dtCanc==null) throw new ValidacaoException("Necessário informar a data de cancelamento.");
			if (motivo==null) throw new ValidacaoException("Necessário informar o motivo de cancelamento.");
			
			session = super.openTransaction();
			session.beginTransaction();

			super.setMensagem("Cancelando solicitação");
			// Cancellation is recorded only through these two fields, and the object is then saved
			// with saveOrUpdate.
			obj.setBe20cancdata(dtCanc);
			obj.setBe20cancmotivo(motivo);
			be20Dao.saveOrUpdate(obj);
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

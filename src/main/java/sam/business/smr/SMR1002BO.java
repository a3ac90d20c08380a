/*
 * Deletes Be20 requests in one transaction, driven by a limit date. A null limit is rejected after
 * the transaction opens, and any failure rolls back, is rethrown, and closes the session.
 */
package sam.business.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SMR1002BO extends ProcessoMultitec {

	private Be20DAO be20Dao = RootDAO.factory.getBe20DAO();
	
	public void excluirSolicitacoes(Date dataLimite) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		try {
			session = super.openTransaction();
			session.beginTransaction();
			if (dataLimite==null) throw new ValidacaoException("Necessário informar a data limite para exclusão das solicitações.");

			super.setMensagem("Excluindo solicitações.");
				// The entire deletion is delegated to one DAO call with dataLimite, committed or
				// rolled back together.
				be20Dao.deletaSolicitacoesComOS(dataLimite);

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

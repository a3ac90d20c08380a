/*
 * Deletes the given completed item requests in one transaction. It first runs the Ea011 and Ba1112
 * updates for the ids, then deletes the Cb021 lines, and only then the Cb02 headers. Any exception
 * rolls back every step and is rethrown, and the finally closes the session.
 */
package sam.business.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SCV0201P1BO extends ProcessoMultitec {

	public void excluirSolicitacoesConcluidas(List<Long> cb02ids) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction session = null;
		try {
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();
			Cb021DAO cb021DAO = RootDAO.factory.getCb021DAO();

			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();

			session = super.openTransaction();
			session.beginTransaction();
			

			ea011DAO.updateApagaIdItemSI(cb02ids);
			ba1112DAO.updateApagaIdItemSI(cb02ids);

			// Lines are deleted before their headers, which keeps the lines from outliving the
			// Cb02 records they belong to.
			cb021DAO.deleteItensSolicitacoesConcluidasByIds(cb02ids);
			cb02DAO.deleteSolicitacoesConcluidasByIds(cb02ids);

			RootDAO.commit(session);
		} catch (Exception ex) {
			RootDAO.rollback(session);
			throw ex;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

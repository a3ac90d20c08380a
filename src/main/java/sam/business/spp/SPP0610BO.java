/*
 * Authorizes production start for a list of sub-documents. After a cancellation check, one
 * transaction runs a single DAO update with the date, time and reason for all given ids. The
 * update is committed on success and rolled back on any exception, and the session is always
 * closed.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SPP0610BO extends ProcessoMultitec {

	public void autorizarInicioProducao(Date data, Time hora, String motivo, List<Long> ba111ids) 
			throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction session = null;

		try {
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();

			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Autorizando início da produção...");
			session = openTransaction();
			session.beginTransaction();

			// All ids go through one call, so they are committed or rolled back together.
			ba111DAO.updateAutorizaInicioProducao(data, hora, motivo, ba111ids);

			RootDAO.commit(session);
		} catch (ValidacaoException e) {
			RootDAO.rollback(session);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

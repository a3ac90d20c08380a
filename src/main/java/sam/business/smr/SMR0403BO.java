/*
 * Deletes Be152 usage entries in one transaction, using a limit date supplied by the caller. A
 * null limit is rejected after the transaction opens, so that case ends in rollback and close. Any
 * other exception is rethrown the same way.
 */
package sam.business.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be152DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SMR0403BO extends ProcessoMultitec {
	
	private Be152DAO be152Dao = RootDAO.factory.getBe152DAO();
	
	public void excluirLancamentos(Date dataLimite) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		try {
			session = super.openTransaction();
			session.beginTransaction();
			if (dataLimite==null) throw new ValidacaoException("Necessário informar a data limite para exclusão dos lançamentos.");
			super.setMensagem("Excluindo agendamentos.");
			// The whole deletion is a single DAO call keyed only by dataLimite, and it is
			// committed or rolled back as one unit.
			be152Dao.deletaLancametosMenorQueData(dataLimite);
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

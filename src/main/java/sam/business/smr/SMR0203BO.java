/*
 * Deletes scheduled services dated before a limit and matching two filters, passing chkFechados to
 * the DAO, in one transaction.
 */
package sam.business.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be051DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

/**
 * Business Object do processo SMR0203 - Apagar agendamentos.
 */
public class SMR0203BO extends ProcessoMultitec {
	private Be051DAO agendamentoDao = RootDAO.factory.getBe051DAO();

	/**
	 ** Exclui os agendamentos.
	 * 
	 * @param parametrosWhere
	 * @param parametrosWhere2
	 * @param data
	 * @param chkFechados
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirAgendamentos(ParametrosWhere parametrosWhere,
			ParametrosWhere parametrosWhere2, Date data, boolean chkFechados) throws ThreadCanceladaException,
			Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// The null-date check runs after the transaction opens, so its ValidacaoException goes
			// through the rollback and the session is still closed.
			if (data == null) {
				throw new ValidacaoException("Necessário informar a data limite para exclusão dos agendamentos.");
			}

			super.setMensagem("Excluindo agendamentos.");
			// Removal is a single DAO call; nothing is loaded here, and any failure rolls back the
			// whole deletion.
			agendamentoDao.deletaServAgendadosMenorQueData(parametrosWhere, parametrosWhere2, data,
					chkFechados);
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

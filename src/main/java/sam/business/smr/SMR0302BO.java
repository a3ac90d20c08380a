/*
 * Deletes technical assistance entries dated before a limit and matching two filters, in one
 * transaction through a single DAO call.
 */
package sam.business.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

/**
 * Business Object do processo SMR0302 - Apagar assistências Técnicas enviadas
 */
public class SMR0302BO extends ProcessoMultitec {
	private Be101DAO technicalAssistanceDao = RootDAO.factory.getBe101DAO();

	/**
	 ** Exclui lançamentos.
	 * 
	 * @param parametrosWhere
	 * @param parametrosWhere2
	 * @param data
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirLancamentos(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, Date data)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// A null date throws inside the try, so the opened transaction is rolled back and the
			// session closed before the ValidacaoException reaches the caller.
			if (data == null) {
				throw new ValidacaoException("Necessário informar a data limite para exclusão dos agendamentos.");
			}

			super.setMensagem("Excluindo agendamentos.");
			// A failure here rolls back the whole deletion and is rethrown unchanged.
			technicalAssistanceDao.deletaLctoAssisTecnicaMenorQueData(parametrosWhere, parametrosWhere2, data);
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

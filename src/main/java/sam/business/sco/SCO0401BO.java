/*
 * Deletes a list of budgets (Dd01) in one transaction, passing each one to the Dd01 DAO delete
 * method. Either all the deletions commit together, or any exception, including a cancellation,
 * rolls them all back and is rethrown.
 */
package sam.business.sco;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sco.Dd01;

/**
 * Classe de neg\u00F3cio para excluir orçamentos.
 */
public class SCO0401BO extends ProcessoMultitec {

	/**
	 * Exclui os Or\u00E7amentos passados numa lista.
	 * @param orcamentos Lista de orçamentos.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirOrcamentos(List<Dd01> orcamentos)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Excluindo orçamento");

			Dd01DAO dd01DAO = RootDAO.factory.getDd01DAO();
			for (Dd01 orcamento : orcamentos) {
				// Cancellation is checked before each delete, so a cancel stops at the next budget
				// and undoes the deletions already made.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				dd01DAO.deleteOrcamentoEspecificoBOOrcamento(orcamento);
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

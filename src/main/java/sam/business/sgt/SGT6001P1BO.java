/*
 * Deletes, in one transaction, every ed10 entry that findLctosByDataEntidadeCR returns for a date
 * range and the entity and retention filters, removing each one through Ed10BO.excluirLancamento.
 */
package sam.business.sgt;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.sgt.Ed10;

/**
 * Classe BO para o processo P1 de exclusão de lançamentos de retenção.
 */
public class SGT6001P1BO extends ProcessoMultitec {

	private Ed10DAO ed10Dao = RootDAO.factory.getEd10DAO();

	public void excluirLancamentos(Date dataInicio, Date dataFim,
			ParametrosWhere whereEnt, ParametrosWhere whereRet)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			Ed10BO ed10BO = ProcessoMultitec.factory.getEd10BO();

			super.setMensagem("Excluindo lançamentos.");

			List<Ed10> lctos = ed10Dao.findLctosByDataEntidadeCR(dataInicio,
					dataFim, whereEnt, whereRet);

			// A null or empty result raises ValidacaoException inside the try block, so it passes
			// through the same rollback and close as any other failure.
			if (lctos == null || lctos.size() == 0) {
				throw new ValidacaoException(
						"Nenhum lançamento foi encontrado com o par\u00e2"
								+ "metros informados.");
			}

			for (Ed10 lct : lctos) {
				ed10BO.excluirLancamento(lct);
			}

			// Commits only after every entry is deleted. An exception from any single deletion
			// rolls them all back and is rethrown to the caller.
			RootDAO.commit(tx);
		} catch (Exception ex) {
			RootDAO.rollback(tx);
			throw ex;
		} finally {
			// Runs on success and on failure alike, after the commit or the rollback.
			RootDAO.closeSession(tx);
		}
	}
}

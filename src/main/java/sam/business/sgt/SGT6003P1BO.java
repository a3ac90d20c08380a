/*
 * Deletes, in one transaction, every ed09 entry that findLctosByDataTrabalhadorCR returns for a
 * date range and the given filters, removing each one with ed09Dao.delete.
 */
package sam.business.sgt;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.sgt.Ed09;

/**
 * Classe BO para o processo P1 de exclusão de lançamentos de retenção.
 */
public class SGT6003P1BO extends ProcessoMultitec {

	private Ed09DAO ed09Dao = RootDAO.factory.getEd09DAO();

	public void excluirLancamentos(Date dataInicio, Date dataFim,
			ParametrosWhere whereEnt, ParametrosWhere whereRet)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			super.setMensagem("Excluindo lançamentos.");

			List<Ed09> lctos = ed09Dao.findLctosByDataTrabalhadorCR(dataInicio,
					dataFim, whereEnt, whereRet);

			// An empty or null list throws ValidacaoException inside the try block, so it is
			// rolled back and the session closed like any other error.
			if (lctos == null || lctos.size() == 0) {
				throw new ValidacaoException(
						"Nenhum lançamento foi encontrado com o par\u00e2"
								+ "metros informados.");
			}

			for (Ed09 lct : lctos) {
				// Each entry goes straight to the DAO; no business-object step runs per entry.
				ed09Dao.delete(lct);
			}

			// Nothing is committed unless all deletions succeed. Any exception rolls back the
			// whole batch and is rethrown.
			RootDAO.commit(tx);
		} catch (Exception ex) {
			RootDAO.rollback(tx);
			throw ex;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
}

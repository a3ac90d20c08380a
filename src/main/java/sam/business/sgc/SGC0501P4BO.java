/*
 * Assigns a new ci value to each given ledger entry and saves it with the max flag off, all in one
 * transaction that a cancellation or any exception rolls back and rethrows.
 */
package sam.business.sgc;

import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sgc.Eb04;

public class SGC0501P4BO extends ProcessoMultitec {

	public SGC0501P4BO() {
		super();
	}

	public void alteraCI(Map<Eb04, Integer> dados) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			Eb04BO eb04Bo = ProcessoMultitec.factory.getEb04BO();
			for (Eb04 eb04 : dados.keySet()) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				setMensagem("Atualizando os lançamentos");
				// The map value for each entry becomes its new ci.
				eb04.setEb04ci(dados.get(eb04));
				eb04Bo.gravarLancamento(eb04, false, null);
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

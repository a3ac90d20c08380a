/*
 * Deletes a list of Fa21 entries in one transaction. A null or empty list is rejected before the
 * transaction opens, and a cancel or a failed delete rolls back every deletion in the list.
 */
package sam.business.srh;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa21DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srh.Fa21;

public class SRH2002P2BO extends ProcessoMultitec {

	private Fa21DAO fa21dao = RootDAO.factory.getFa21DAO();

	public void excluirLancamentosEPs(List<Fa21> lancamentos) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			if (lancamentos == null || lancamentos.size() == 0) {
				throw new ValidacaoCadastroException("É necessário informar um lançamento para exclusão.");
			}

			super.setMensagem("Excluindo lançamentos.");
			transaction = super.openTransaction();
			transaction.beginTransaction();

			for(Fa21 fa21 : lancamentos) {
				// Checked before each delete, so cancelling mid-list also discards the deletions
				// already issued, not just the remaining ones.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				fa21dao.delete(fa21);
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

/*
 * Saves a list of Fa21 entries in one transaction. It checks for cancellation and the required
 * fields of each entry before saving it, and one bad entry rolls back the whole list.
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

public class SRH2002P1BO extends ProcessoMultitec {

	private Fa21DAO fa21dao = RootDAO.factory.getFa21DAO();

	public void incluirLancamentosEPs(List<Fa21> lancamentos) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			if (lancamentos == null || lancamentos.size() == 0) {
				throw new ValidacaoCadastroException("É necessário informar um lançamento para gravação.");
			}

			super.setMensagem("Gravando lançamentos.");
			transaction = super.openTransaction();
			transaction.beginTransaction();

			for(Fa21 fa21 : lancamentos) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Checks run in this order and stop at the first missing field: worker, equipment,
				// quantity, delivery date. An entry lacking both worker and quantity reports only
				// the worker. Because validation happens inside the loop, earlier entries may
				// already be saved, and the rollback undoes them.
				if (fa21.getAb83() == null){
					throw new ValidacaoCadastroException("Necessário informar o trabalhador.");
				} else if (fa21.getFa20() == null) {
					throw new ValidacaoCadastroException("Necessário informar o equipamento.");
				} else if (fa21.getFa21qt() == null) {
					throw new ValidacaoCadastroException("Necessário informar a quantidade.");
				} else if (fa21.getFa21dtentrega() == null) {
					throw new ValidacaoCadastroException("Necessário informar a data de entrega.");
				}

				fa21dao.saveOrUpdate(fa21);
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

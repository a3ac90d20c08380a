/*
 * Undoes quotation approval for a batch of purchase orders in one transaction, leaving the orders
 * and their approval rows untouched.
 */
package sam.business.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0411DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SCV2005BO extends ProcessoMultitec {

	public void desaprovarCotacoesOrdensCompra(List<Long> idsOrdensCompra) throws ThreadCanceladaException, Exception {
		Transaction transacao = null;
		try {
			transacao = super.openTransaction();
			transacao.beginTransaction();
			Cb0411DAO dao0411 = RootDAO.factory.getCb0411DAO();
			
			// A null or empty list fails here, rolling back the transaction that was just opened.
			if (idsOrdensCompra == null || idsOrdensCompra.size() == 0)
				throw new ValidacaoException("Nenhuma ordem de compra foi desaprovada.");
			
			// Each order is updated separately. A failure on any one of them rolls back all of
			// them.
			for (Long cb04id: idsOrdensCompra) {
				dao0411.updateDesaprovarCotacoes(cb04id);
			}
			RootDAO.commit(transacao);
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}

}

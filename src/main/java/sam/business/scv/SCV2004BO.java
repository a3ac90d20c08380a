/*
 * Undoes approval for a batch of purchase orders in one transaction. For each order it resets the
 * order itself, its quotations and its approval rows. An empty or null list is rejected.
 */
package sam.business.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0411DAO;
import sam.dao.scv.Cb042DAO;
import sam.dao.scv.Cb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SCV2004BO extends ProcessoMultitec {

	public void desaprovarOrdensCompra(List<Long> idsOrdensCompra) throws ThreadCanceladaException, Exception {
		Transaction transacao = null;
		try {
			transacao = super.openTransaction();
			transacao.beginTransaction();
			Cb04DAO dao04 = RootDAO.factory.getCb04DAO();
			Cb0411DAO dao0411 = RootDAO.factory.getCb0411DAO();
			Cb042DAO dao042 = RootDAO.factory.getCb042DAO();
			
			// The check comes after the transaction is opened, so the rollback and close in catch
			// and finally handle this error too.
			if (idsOrdensCompra == null || idsOrdensCompra.size() == 0)
				throw new ValidacaoException("Nenhuma ordem de compra foi desaprovada.");
			
			// The three updates for an order run in the order shown. An exception in any of them
			// rolls back every order in the batch.
			for (Long cb04id: idsOrdensCompra) {
				dao04.updateDesaprovar(cb04id);
				dao0411.updateDesaprovarCotacoes(cb04id);
				dao042.updateDesaprovarDocumentos(cb04id);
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

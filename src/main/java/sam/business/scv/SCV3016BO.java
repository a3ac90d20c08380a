/*
 * Deletes a list of order documents together with their dependent records in one transaction. An
 * order that is in a lot, or that has Cb05 rows with a positive balance, stops the whole run with
 * a ValidacaoException and rolls back the deletions already made for earlier ids. Otherwise the
 * order's zero-balance Cb05 rows and attended Ea018 items are deleted, Cb041 is updated to
 * withdraw it, and its contract entries are removed before the Ea01 itself is deleted.
 */
package sam.business.scv;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb041DAO;
import sam.dao.scv.Cb05DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srf.Ea01;

public class SCV3016BO extends ProcessoMultitec {

	public void excluirPedidos(final List<Long> idsDocs) throws ThreadCanceladaException, Exception {
		Transaction session = null;
		try {
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Cb041DAO cb041DAO = RootDAO.factory.getCb041DAO();
			Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();
			Ea018DAO ea018DAO = RootDAO.factory.getEa018DAO();
			Ea101DAO ea101DAO = RootDAO.factory.getEa101DAO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

			session = openTransaction();
			session.beginTransaction();

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Excluindo Pedidos");

			// A null or empty list commits an empty transaction.
			if (idsDocs != null && idsDocs.size() > 0) {
				for (Long idDoc : idsDocs) {

					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// Checked per id, so orders earlier in the list may already be deleted in the
					// session when this fails; the rollback undoes them.
					if (ea101DAO.findPedidoEmAlgumLote(idDoc) != null) {
						throw new ValidacaoException("Há pedidos que constam em lote, para excluí-los é necessário excluir o lote primeiro.");
					}

					List<Long> lsTemSaldo = cb05DAO.findIdsByIdDocumentoANDSaldoMaiorZeroORSaldoEmbMaiorZero(idDoc, true);
					if (lsTemSaldo != null && lsTemSaldo.size() > 0) {
						Ea01 doc = ea01DAO.get(idDoc);
						throw new ValidacaoException("O pedido " + doc.getEa01num() + " possui saldo na conta corrente e por isso não pode ser excluído.");
					}

					List<Long> lsNaoTemSaldo = cb05DAO.findIdsByIdDocumentoANDSaldoMaiorZeroORSaldoEmbMaiorZero(idDoc, false);

					// The HashSet drops repeated ids so no Cb05 row is deleted twice.
					Set<Long> listaDeIds = new HashSet<Long>(lsNaoTemSaldo);

					if (listaDeIds != null && listaDeIds.size() > 0) {
						for (Long idEA01 : listaDeIds) {
							cb05DAO.delete(idEA01);
						}
					}

					ea018DAO.deleteItensAtendidosByIdDoc(idDoc);
					cb041DAO.updateRetiraPedidoCompra(idDoc);

					// Retira o pedido e os itens de Contrato/pedido
					ea01BO.excluirDocumentoDeContrato(idDoc);

					// Ea01 is deleted last, after every record tied to its id has been handled.
					ea01DAO.delete(idDoc);

				}

			}

			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

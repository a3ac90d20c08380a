/*
 * Approves a batch of purchase orders for a user in one transaction. Inactive cost centers or
 * natures on any of the orders reject the whole batch up front. For each order, the approval rows
 * move from the previous user to the current one, and the order's approval date is then recomputed
 * from all of its approval rows.
 */
package sam.business.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0412DAO;
import sam.dao.scv.Cb042DAO;
import sam.dao.scv.Cb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;

public class SCV2003BO extends ProcessoMultitec {

	public void aprovarOrdensCompra(List<Long> idsOrdensCompra, Aa30 usuarioAnterior, Aa30 usuarioAtual) throws ThreadCanceladaException, Exception {
		Transaction transacao = null;
		try {
			transacao = openTransaction();
			transacao.beginTransaction();
			Cb04DAO dao04 = RootDAO.factory.getCb04DAO();
			Cb042DAO dao042 = RootDAO.factory.getCb042DAO();
			Cb0412DAO daoCb0412 = RootDAO.factory.getCb0412DAO();
			
			// An empty or null list is rejected before the inactivity queries run.
			if (idsOrdensCompra == null || idsOrdensCompra.size() == 0)
				throw new ValidacaoException("Nenhuma ordem de compra foi aprovada.");
			
			ListResultSet todosRegistrosCC = daoCb0412.findCCInativosByIdsOC(idsOrdensCompra);
			if (todosRegistrosCC != null && todosRegistrosCC.size() > 0) {
				throw new ValidacaoException("O centro de custo " + todosRegistrosCC.getString(0, "ab20codigo") + " informado na Ordem de Compra " + StringUtils.ajustarCampo(todosRegistrosCC.getInteger(0, "cb04num"), 9) + " está inativo.\nAprovação não efetuada.");
			}

			ListResultSet todosRegistrosNat = daoCb0412.findNatInativasByIdsOC(idsOrdensCompra);
			if (todosRegistrosNat != null && todosRegistrosNat.size() > 0) {
				throw new ValidacaoException("A natureza " + todosRegistrosNat.getString(0, "ab40codigo") + " informada na Ordem de Compra " + StringUtils.ajustarCampo(todosRegistrosNat.getInteger(0, "cb04num"), 9) + " está inativa.\nAprovação não efetuada.");
			}
			
			Date dataAprovacao;
			for (Long cb04id: idsOrdensCompra) {
				// When approval moves to a different user, the current user's existing rows on the
				// order are deleted first. The update that follows then reassigns the previous
				// user's rows to the current user.
				if (!usuarioAnterior.equals(usuarioAtual)) { //ALTERAÇÃO DE APROVAÇÃO PARA OUTRO SUPERIOR.
					dao042.deleteAprovacoesByUsuario(cb04id, usuarioAtual.getAa30id());
				}
				
				dao042.updateAprovarDocumentos(cb04id, usuarioAnterior.getAa30id(), usuarioAtual.getAa30id());
				
				ListResultSet rsAprovacoes = dao042.findAprovacoesByIdOC(cb04id);
				// dataAprovacao is reset for each order. It becomes the latest cb042data only when
				// no row has a null date. Dates 3 May and 5 May give 5 May, and 5 May with a null
				// gives null.
				dataAprovacao = null;
				if (rsAprovacoes != null && rsAprovacoes.size() > 0) {
					for (int i = 0; i < rsAprovacoes.size(); i++) {
						// Cancellation is checked for each approval row. A
						// ThreadCanceladaException here rolls back the whole batch.
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Date dataAprovacaoUsr = rsAprovacoes.getDate(i, "cb042data");
						if (dataAprovacaoUsr == null) {
							dataAprovacao = null;
							break;
						}
						
						if (dataAprovacao == null)
							dataAprovacao = dataAprovacaoUsr;
						else if (dataAprovacaoUsr.compareTo(dataAprovacao) > 0)
							dataAprovacao = dataAprovacaoUsr;
					}
				}

				// The date is written even when it is null, so an order that is not fully approved
				// gets its stored approval date replaced with null.
				dao04.updateAprovData(cb04id, dataAprovacao);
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

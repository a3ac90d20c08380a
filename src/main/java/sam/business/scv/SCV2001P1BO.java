/*
 * Cancels a batch of purchase orders inside one transaction. An order is cancelled only when it
 * has no linked requests (SI), or when every linked request it can load has status 2. excluirSIs
 * decides whether the links are cleared through SCV2001BO.atualizarSIByOC, which also recomputes
 * each SI's status, or through a plain update with false. If nothing was cancelled, a
 * ValidacaoException rolls back the whole batch.
 */
package sam.business.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.scv.Cb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scv.Cb02;

public class SCV2001P1BO extends ProcessoMultitec {

	public void cancelarOrdensCompra(List<Long> idsOCs, String motivo, String justificativa, boolean excluirSIs) throws ThreadCanceladaException, Exception {
		Transaction transacao = null;
		
		try {
			Cb04DAO daoCb04 = RootDAO.factory.getCb04DAO();
			Cb02DAO daoCb02 = RootDAO.factory.getCb02DAO();
			Cb021DAO daoCb021 = RootDAO.factory.getCb021DAO();
			SCV2001BO scv2001BO = ProcessoMultitec.factory.getSCV2001BO();
			
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			boolean ocCancelada = false;
			if (idsOCs != null && idsOCs.size() > 0) {
				for (Long cb04id: idsOCs) {
					List<Long> idsSIs = daoCb02.findIdsByOC(cb04id);
					if (idsSIs != null && idsSIs.size() > 0) {
						// emAndamento ends true only if every loaded SI has status 2. With
						// statuses 2 and 2 it is true. With 2 and then 1 it breaks false and the
						// order is left as it is. SIs that load as null are skipped, so if all of
						// them are null it stays false.
						boolean emAndamento = false;
						for (Long cb02id: idsSIs) {
							Cb02 cb02 = daoCb02.get(cb02id, false);
							if (cb02 == null)
								continue;
							if (!cb02.getCb02status().equals(2)) {
								emAndamento = false;
								break;
							} else
								emAndamento = true;
						}
						
						if (emAndamento) {
							if (excluirSIs)
								scv2001BO.atualizarSIByOC(cb04id);
							else
								daoCb021.updateAnulaIdsItensOrdensCompra(cb04id, false);
							daoCb04.updateCancelarDocumentos(cb04id, motivo, justificativa);
							ocCancelada = true;
						}
					} else {
						if (excluirSIs)
							scv2001BO.atualizarSIByOC(cb04id);
						else
							daoCb021.updateAnulaIdsItensOrdensCompra(cb04id, false);
						daoCb04.updateCancelarDocumentos(cb04id, motivo, justificativa);
						ocCancelada = true;
					}					
				}
			} 

			// Even one cancelled order lets the batch commit. A null or empty id list ends here
			// with the validation error.
			if (!ocCancelada)
				throw new ValidacaoException("Nenhuma OC foi cancelada.");
			RootDAO.commit(transacao);
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
}

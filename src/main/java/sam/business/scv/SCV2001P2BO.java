/*
 * Deletes a batch of purchase orders in one transaction, using the same eligibility test as
 * cancellation. An order may go only if it has no linked SI, or if every loadable SI has status 2.
 * Before each delete, the SI links are cleared either through SCV2001BO.atualizarSIByOC or through
 * a plain update with false. A ValidacaoException, thrown when no order was deleted, undoes
 * everything.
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

public class SCV2001P2BO extends ProcessoMultitec {

	public void excluirOrdensCompra(List<Long> idsOCs, boolean excluirSIs) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transacao = null;
		try {
			Cb04DAO daoCb04 = RootDAO.factory.getCb04DAO();
			Cb021DAO daoCb021 = RootDAO.factory.getCb021DAO();
			Cb02DAO daoCb02 = RootDAO.factory.getCb02DAO();
			SCV2001BO scv2001BO = ProcessoMultitec.factory.getSCV2001BO();
			
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			boolean ocExcluida = false;
			if (idsOCs != null && idsOCs.size() > 0) {
				for (Long cb04id: idsOCs) {
					List<Long> idsSIs = daoCb02.findIdsByOC(cb04id);
					if (idsSIs != null && idsSIs.size() > 0) {
						// As in cancellation, a single SI whose status is not 2 stops the loop
						// with false and keeps the order. SIs that load as null do not count
						// either way.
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
							// The links are cleared before the order row is loaded and deleted.
							daoCb04.delete(daoCb04.get(cb04id));
							ocExcluida = true;
						}
					} else {
						if (excluirSIs)
							scv2001BO.atualizarSIByOC(cb04id);
						else
							daoCb021.updateAnulaIdsItensOrdensCompra(cb04id, false);
						daoCb04.delete(daoCb04.get(cb04id));
						ocExcluida = true;
					}
				}
			} 
			
			// A null or empty id list, or a batch where every order was blocked, ends in this
			// error and a rollback.
			if(!ocExcluida)
				throw new ValidacaoException("Nenhuma OC foi excluída.");
			RootDAO.commit(transacao);
		}  catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
}

/*
 * Deletes the given orders in one transaction. An order is kept when any linked Cb02 it finds has
 * a status other than 2. The call fails with a ValidacaoException when no order at all was
 * deleted, which rolls back the whole call.
 */
package sam.business.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.scv.Cb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scv.Cb02;

public class SCV1002BO extends ProcessoMultitec {

	public void excluirOrdensSuprimento(List<Long> ordensSuprimento) 
	throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trn = null;
		try {
			Cb03DAO cb03DAO = RootDAO.factory.getCb03DAO();
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();
			Cb021DAO cb021DAO = RootDAO.factory.getCb021DAO();
			
			boolean alguma = false;
			
			trn = super.openTransaction();
			trn.beginTransaction();
			if (ordensSuprimento != null && ordensSuprimento.size() > 0) {
				for (Long id : ordensSuprimento) {
					List<Long> idsCb02 = cb02DAO.findIdsByOS(id);
					if (idsCb02 != null && idsCb02.size() > 0) {
						// baixados ends true only if every Cb02 found has status 2, and ids with
						// no record are skipped. For example, statuses 2 then 1 stop at the second
						// with false, and if every lookup returns null the flag stays false and
						// the order is kept.
						boolean baixados = false;
						for (Long idCb02 : idsCb02) {
							Cb02 cb02 = cb02DAO.get(idCb02, false);
							if (cb02 != null) {
								if (cb02.getCb02status().equals(2)) {
									baixados = true;
								} else {
									baixados = false;
									break;
								}
							}
						}
						if (baixados) {
							// Linked Cb021 rows are updated by order id before the order itself is
							// deleted.
							cb021DAO.updateAnulaOrdemSuprimentoByOS(id);
							cb03DAO.delete(cb03DAO.get(id));
							alguma = true;
						}
					} else {
						cb03DAO.delete(cb03DAO.get(id));
						alguma = true;
					}
				}
			}
			// Thrown inside the try, so it also passes through the rollback below; a null or empty
			// list always ends here.
			if (!alguma) throw new ValidacaoException("Nenhuma OS foi excluída.");
			
			RootDAO.commit(trn);
		} catch (Exception ex) {
			RootDAO.rollback(trn);
			throw ex;
		} finally {
			RootDAO.closeSession(trn);
		}
	}
	
}

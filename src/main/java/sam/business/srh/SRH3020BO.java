/*
 * Updates a set of curricula in one transaction. When validar is true, each gets the given
 * validity date; otherwise its situation code is set to 3. Any failure or cancellation rolls back
 * every change.
 */
package sam.business.srh;

import java.util.Date;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srh.Fa30;

public class SRH3020BO extends ProcessoMultitec {

	private Fa30DAO fa30dao = RootDAO.factory.getFa30DAO();
	
	public void gravarCurriculos(Set<Integer> fa30ids, boolean validar, Date dataValidade) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			
			// A null or empty set is rejected before a transaction opens.
			if (fa30ids == null || fa30ids.size() == 0) {
				throw new ValidacaoCadastroException("Necess\u00e1rio informar um curr\u00edculo para grava\u00e7\u00e3o.");
			}
			
			super.setMensagem("Salvando altera\u00e7\u00f5es nos curr\u00edculos.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			for (Integer i : fa30ids) {
				
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// Each id is expected to name an existing curriculum, since the loaded record is
				// used directly.
				Fa30 f30 = fa30dao.findByUniqueKey(i);
				
				if (validar) {
					f30.setFa30dtvalidcur(dataValidade);
				} else {
					// Only the situation changes here, and dataValidade is ignored on this branch.
					f30.setFa30sitcur(3);
				}
				
				fa30dao.saveOrUpdate(f30);
			}
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
	
}

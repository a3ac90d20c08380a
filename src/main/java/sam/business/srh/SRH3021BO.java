/*
 * Deletes the curricula whose ids are given. Each is loaded by its key and deleted inside one
 * transaction, which is rolled back as a whole on error or cancellation.
 */
package sam.business.srh;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srh.Fa30;

public class SRH3021BO extends ProcessoMultitec {

	private Fa30DAO fa30dao = RootDAO.factory.getFa30DAO();
	
	public void excluirCurriculos(Set<Integer> rows) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			
			// A null or empty set is rejected before a transaction opens.
			if (rows == null || rows.size() == 0) {
				throw new ValidacaoCadastroException("Necess\u00e1rio informar um curr\u00edculo para exclus\u00e3o.");
			}
			
			super.setMensagem("Excluindo curr\u00edculos.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			for (Integer i : rows) {
				
				// Checked before each deletion. Throwing here undoes the curricula already deleted
				// in this loop.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// The record is loaded by its key first because the delete call takes the object,
				// not the id.
				Fa30 f = fa30dao.findByUniqueKey(i);
				fa30dao.delete(f);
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

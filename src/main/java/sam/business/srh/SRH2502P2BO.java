/*
 * Deletes a list of attendee records inside one transaction. If any deletion fails or the process
 * is cancelled midway, it rolls back every deletion and rethrows the error.
 */
package sam.business.srh;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa261DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srh.Fa261;

public class SRH2502P2BO extends ProcessoMultitec {

	private Fa261DAO fa261dao = RootDAO.factory.getFa261DAO();

	public void excluirLancamentosCursosTreinamentos(List<Fa261> rows) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
		
			// A null or empty list is rejected before any transaction is opened.
			if (rows == null || rows.size() == 0) {
				throw new ValidacaoCadastroException("Necess\u00e1rio informar um lan\u00e7amento para exclus\u00e3o.");
			}
			
			super.setMensagem("Excluindo lan\u00e7amentos.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			for (Fa261 r : rows) {
				
				// Cancellation is checked before each delete. Throwing here rolls back the
				// deletions already made in this loop.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				fa261dao.delete(r);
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

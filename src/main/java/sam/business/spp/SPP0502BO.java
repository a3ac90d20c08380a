/*
 * Undoes a CRP calculation for the given sub-documents in one transaction. Each one is marked as
 * not calculated, its dates and times are cleared, and every Ba15 allocation for each of its
 * resource rows is deleted. A null or empty list is rejected inside the transaction, and any
 * failure rolls back all sub-documents and is rethrown.
 */
package sam.business.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba1114DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba15DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1114;

public class SPP0502BO extends ProcessoMultitec {

	private Ba111DAO ba111Dao = RootDAO.factory.getBa111DAO();
	private Ba1114DAO ba1114Dao = RootDAO.factory.getBa1114DAO();
	private Ba15DAO ba15Dao = RootDAO.factory.getBa15DAO();

	public void cancelarCRP(List<Ba111> listBa111) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = this.openTransaction();
			transaction.beginTransaction();
			if (listBa111 == null || listBa111.size() == 0) {
				throw new ValidacaoException("Necessário informar ao menos um sub-documento.");
			}
			for (Ba111 ba111 : listBa111) {
				if (this.isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Atualizando sub-documento.");

				ba111.setBa111crp(0); //marcado como não calculado
				ba111.setBa111dti(null);
				ba111.setBa111dtf(null);
				ba111.setBa111hi(null);
				ba111.setBa111hf(null);
				this.ba111Dao.saveOrUpdate(ba111);

				List<Ba1114> listBa1114 = this.ba1114Dao.findRecursosBySubDoc(ba111.getBa111id());
				// A sub-document without resource rows only has its fields reset.
				if (listBa1114 != null && listBa1114.size() > 0) {
					super.setMensagem("Cancelando cálculo das capacidades.");
					for (Ba1114 ba1114 : listBa1114) {
						this.ba15Dao.deleteBySubDocRec(ba1114.getBa1114id());
					}
				}
			}
			RootDAO.commit(transaction);
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}
}

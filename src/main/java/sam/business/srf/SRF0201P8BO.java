/*
 * Saves a list of Da02 records one by one through salvarEspecificoBODocumento within one
 * transaction, and commits only after all of them succeed.
 */
package sam.business.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.scf.Da02;

public class SRF0201P8BO extends ProcessoMultitec {

	public void gravarDocumentosFinanceiros(List<Da02> lDa02) throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		try {
			// A null or empty list returns before any transaction is opened.
			if (lDa02 == null || lDa02.size() == 0)
				return;

			Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

			transaction = openTransaction();
			transaction.beginTransaction();

			for (Da02 da02 : lDa02) {
				// A cancel midway rolls back the records already saved.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				da02Dao.salvarEspecificoBODocumento(da02);
			}

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

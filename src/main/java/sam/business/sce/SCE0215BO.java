/*
 * Posts stock movements in one transaction. Bc02BO, given this process's thread control, runs
 * baixarEstoque on the rows and then gravarLancamentosEstoque on the entries, using the same dates
 * for both. It commits only when both succeed and rolls back on any exception.
 */
package sam.business.sce;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.vo.sce.Bc02;

public class SCE0215BO extends ProcessoMultitec {
	
	public void gravarLancamentos(MultiMap lancamentos, List<Bc02> bc07s, Date[] datas) throws ThreadCanceladaException, ValidacaoException, Exception {
		Transaction transaction = null;
		try {
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			bc02BO.setControleThread(super.getControleThread());
			transaction = super.openTransaction();
			transaction.beginTransaction();
			bc02BO.baixarEstoque(lancamentos, datas, true, false);
			bc02BO.gravarLancamentosEstoque(bc07s, datas); 
    		RootDAO.commit(transaction);
		} catch(Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
	}
	
}

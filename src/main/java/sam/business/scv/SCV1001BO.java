/*
 * Saves one Cb03 record in its own transaction. It commits on success, rolls back on any exception
 * and closes the session in the finally block in every case.
 */
package sam.business.scv;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.vo.scv.Cb03;

public class SCV1001BO extends ProcessoMultitec {

	public void gravarOrdemSuprimento(Cb03 os) throws ThreadCanceladaException, Exception {
		Transaction trn = null;
		try {
			Cb03DAO cb03DAO = RootDAO.factory.getCb03DAO();
			trn = super.openTransaction();
			trn.beginTransaction();
			cb03DAO.saveOrUpdate(os);
			RootDAO.commit(trn);
		} catch (UniqueConstraintException ex) {
			RootDAO.rollback(trn);
			throw new ValidacaoException("Registro j\u00E1 existe.");
		} catch (Exception ex) {
			RootDAO.rollback(trn);
			throw ex;
		} finally {
			RootDAO.closeSession(trn);
		}
	}
	
}

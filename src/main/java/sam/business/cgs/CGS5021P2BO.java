/*
 * Deletes the attendance rule lines matched by parametrosWhere within the range dataInicial to
 * dataFinal, in one transaction that is rolled back and rethrown on failure.
 */
package sam.business.cgs;

import java.util.Date;

import sam.dao.cgs.Ab891DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

public class CGS5021P2BO extends ProcessoMultitec {

	private Ab891DAO attendanceRuleLineDao = RootDAO.factory.getAb891DAO();
	
	public void excluirHorario(ParametrosWhere parametrosWhere, Date dataInicial, Date dataFinal) throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		
		try {
			super.setMensagem("Excluindo Horários.");

			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// Cancellation is checked only once, before the single bulk delete, which is not
			// checked for cancellation while it runs.
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			
			attendanceRuleLineDao.deleteAb891BetweenDataAndBetweenHorario(parametrosWhere, dataInicial, dataFinal);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

/*
 * Deletes, in one transaction, every Ba15 capacity allocation dated up to dataLimite, and shows
 * that date as dd/MM/yyyy in the progress message; any failure rolls back and is rethrown, and the
 * session is closed either way.
 */
package sam.business.spp;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SPP0504BO extends ProcessoMultitec {


	public void liberaRecursos(Date dataLimite) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = this.openTransaction();
			transaction.beginTransaction();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			super.setMensagem("Excluindo cálculo das capacidades até: " + sdf.format(dataLimite));
			RootDAO.factory.getBa15DAO().deleteMenorIgualData(dataLimite);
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

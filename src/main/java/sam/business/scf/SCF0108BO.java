/*
 * Changes the blocking date for financial documents by writing it to the DATABLOQDOC parameter of
 * the SCF module through Ab01BO, formatted as dd/MM/yyyy, inside its own transaction. A null date
 * is rejected before any transaction opens, any failure rolls back and rethrows, and the session
 * is always closed.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SCF0108BO extends ProcessoMultitec {

	public void alterarDataBloqueio(Date dataBloq) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction tx = null;

		try {
			if (dataBloq == null)
				throw new ValidacaoException("Necessário informar a nova data de bloqueio dos documentos financeiros.");

			Ab01BO ab01BO = factory.getAb01BO();

			tx = super.openTransaction();
			tx.beginTransaction();

			ab01BO.atualizarParametro("DATABLOQDOC", "SCF", new SimpleDateFormat("dd/MM/yyyy").format(dataBloq));

			RootDAO.commit(tx);

		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}

	}

}

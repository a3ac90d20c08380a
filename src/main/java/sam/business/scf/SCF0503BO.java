/*
 * Runs one bulk Ab80 update, chosen by mode, in a single transaction. Modes 0 and 1 call
 * updateAtivarOrInativarEntidade, with a flag that is true only for 1. Any other value calls
 * updateCaracterizarOrDescaracterizarEntidade with inativarAPartirCaracterizacao and a flag that
 * is true only for 2. The date is required, and the filter p is passed through unchanged.
 */
package sam.business.scf;

import java.util.Date;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

public class SCF0503BO extends ProcessoMultitec {
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	public void atualizarInativacaoOrCaracterizacaoEntidades(int ativarOuCaracterizarOuApenasInativar,
	        int inativarAPartirCaracterizacao, ParametrosWhere p, Date dataUltimaCompraOuVenda)
	        throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			if (dataUltimaCompraOuVenda == null) {
				throw new ValidacaoException("Necessário informar a data da última compra e/ou venda.");
			}

			t = super.openTransaction();
			t.beginTransaction();

			// Values such as 3 or -1 also reach the else branch, with the flag false.
			if (ativarOuCaracterizarOuApenasInativar == 0 || ativarOuCaracterizarOuApenasInativar == 1) {
				ab80Dao.updateAtivarOrInativarEntidade(dataUltimaCompraOuVenda, p, (ativarOuCaracterizarOuApenasInativar == 1));
			} else {
				ab80Dao.updateCaracterizarOrDescaracterizarEntidade(dataUltimaCompraOuVenda, p,
				        inativarAPartirCaracterizacao, (ativarOuCaracterizarOuApenasInativar == 2));
			}

			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}

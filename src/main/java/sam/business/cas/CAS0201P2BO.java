/*
 * Transfers record ownership from one user to another across every table that has a record owner,
 * in one transaction. Inputs are validated after the transaction is opened, so a rejected call
 * still passes through rollback and close.
 */
package sam.business.cas;

import java.util.List;

import sam.dao.cas.Aa12DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;

public class CAS0201P2BO extends ProcessoMultitec {
	public void transferirDonoRegistro(Aa30 usrOrigem,
			Aa30 usrDestino) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;

		try {
			t = openTransaction();
			t.beginTransaction();

			if (usrOrigem == null)
				throw new ValidacaoException("Usuário origem não foi informado.");

			if (usrDestino == null)
				throw new ValidacaoException("Usuário destino não foi informado.");

			// Aa30's own equals decides this, and the same user on both sides is rejected.
			if (usrOrigem.equals(usrDestino))
				throw new ValidacaoException("Usuário destino não pode ser igual usuário origem.");

			Aa12DAO tbDAO = RootDAO.factory.getAa12DAO();

			List<String> listTabela = tbDAO.findTabelasComDonoRegistro();

			if (listTabela != null && listTabela.size() > 0) {
				for (String tbNome : listTabela) {
					// Checked before each table, so a cancel request stops the run between
					// updates. The progress message names the table about to be updated.
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					super.setMensagem("Atualizando tabela " + tbNome);
					tbDAO.updateTransferirDonoRegistro(tbNome, usrOrigem.getAa30id(),
							usrDestino.getAa30id());
				}
			}

			// The commit comes only after the last table, so a failure partway undoes the tables
			// already updated.
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}

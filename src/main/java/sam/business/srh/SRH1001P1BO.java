/*
 * Saves or deletes batches of Fa10 job movements, each batch in one transaction. Saving first
 * applies every movement to its worker, copying cost center and cargo and taking the new salary
 * when the cargo changes, and then stores the movement. Deleting removes only the movements. A
 * null or empty set is rejected before any transaction opens, and a cancel or any exception rolls
 * the whole batch back.
 */
package sam.business.srh;

import java.util.Set;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.vo.srh.Fa10;

public class SRH1001P1BO extends ProcessoMultitec {

	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	private Fa10DAO fa10dao = RootDAO.factory.getFa10DAO();

	public void gravarMovimentacoes(Set<Fa10> movimentacoes) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			if (movimentacoes == null || movimentacoes.size() == 0) {
				throw new ValidacaoCadastroException("Necessário informar uma movimentação para gravar.");
			}

			super.setMensagem("Gravando movimentações.");
			transaction = super.openTransaction();
			transaction.beginTransaction();

			for (Fa10 mov : movimentacoes) {
				// Checked once per movement, so a cancel mid-batch also undoes the movements
				// already saved in this transaction.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// The worker and cargo come from the movement itself, so each movement must carry
				// both; a null here throws and rolls back the batch.
				Ab83 trabalhador = mov.getAb83();

				Ab98 cargo = mov.getAb98();

				trabalhador.setAb20(mov.getAb20());

				// Read while the worker still holds the old cargo, which is replaced only after
				// the comparison below.
				String codigoCargo = trabalhador.getAb98().getAb98codigo();
				String novoCodigoCargo = cargo.getAb98codigo();
				Decimal salarioNovoCargo = cargo.getAb98salario();

				// Same rule as the single update: salary follows the new cargo only when the
				// code changes and its salary is above zero. Unlike that path, no salary history
				// row is written here.
				if (!codigoCargo.equals(novoCodigoCargo) && (salarioNovoCargo.compareTo(new Decimal(0)) > 0)) {

					trabalhador.setAb83salvlr(cargo.getAb98salario());
				}

				trabalhador.setAb98(cargo);
				workerDao.saveOrUpdate(trabalhador);

				fa10dao.saveOrUpdate(mov);
			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	public void excluirMovimentacoes(Set<Fa10> movimentacoes) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			if (movimentacoes == null || movimentacoes.size() == 0) {
				throw new ValidacaoCadastroException("Necessário informar uma movimentação para excluir.");
			}

			super.setMensagem("Excluindo movimentações.");
			transaction = super.openTransaction();
			transaction.beginTransaction();

			for (Fa10 mov : movimentacoes) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Deletes only the movement rows; the worker's cost center, cargo and salary stay
				// as they are.
				fa10dao.delete(mov);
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

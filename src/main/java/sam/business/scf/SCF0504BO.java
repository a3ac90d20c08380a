/*
 * Rebuilds Da101 balances from Da11 movements in one transaction. It first deletes the balances
 * selected by deleteSaldosByMesAnoMaiorZero. It then applies debit totals and credit totals,
 * grouped by account and month, through Da101BO.atualizarSaldoCtaCorrente. The deletion and both
 * passes share the transaction, so a failure or cancellation in either pass also undoes the
 * deletion.
 */
package sam.business.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;

public class SCF0504BO extends ProcessoMultitec {
	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Da10DAO da10Dao = RootDAO.factory.getDa10DAO();

	public void recomporSaldos() throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			Da101BO da101BO = factory.getDa101BO();

			super.setMensagem("Deletando saldos");
			da101Dao.deleteSaldosByMesAnoMaiorZero();

			super.setMensagem("Atualizando valores de débito");
			// atualiza os débitos
			ListResultSet lista = da11Dao.findSomaValoresGroupCtaCData(true);

			if ((lista != null) && (lista.size() > 0)) {
				for (int i = 0; i < lista.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// Each row's account is loaded by its da11ctac id, then its month, year and
					// total are forwarded as a debit.
					da101BO.atualizarSaldoCtaCorrente(da10Dao.findById(lista.getLong(i, "da11ctac")), lista
					        .getInteger(i, "mes"), lista.getInteger(i, "ano"), lista.getDecimal(i, "total"), true);
				}
			}

			super.setMensagem("Atualizando valores de crédito");
			// atualiza os crédito
			lista = da11Dao.findSomaValoresGroupCtaCData(false);

			if ((lista != null) && (lista.size() > 0)) {
				for (int i = 0; i < lista.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// Same as the debit pass, but the totals are forwarded with false, as credits.
					da101BO.atualizarSaldoCtaCorrente(da10Dao.findById(lista.getLong(i, "da11ctac")), lista
					        .getInteger(i, "mes"), lista.getInteger(i, "ano"), lista.getDecimal(i, "total"), false);
				}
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

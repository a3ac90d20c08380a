package sam.business.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea101DAO;
import sam.dao.srf.Ea10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

/**
 * Exclusão de lotes com pedidos baixados.
 * 
 */
public class SRF1503BO extends ProcessoMultitec {

	/**
	 * @param ea10lote
	 * @param dtIni
	 * @param dtFim
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 */
	public void excluirLotesPedidos(
		ParametrosWhere ea10lote,
		Date dtIni,
		Date dtFim,
		boolean excluirTotal,
		boolean excluirParcial,
		boolean excluirNaoFaturado)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		// Starts as null so rollback and close in the catch and finally blocks can run even when
		// opening fails.
		Transaction transaction = null;

		try {

			Ea10DAO ea10DAO = RootDAO.factory.getEa10DAO();
			Ea101DAO ea101DAO = RootDAO.factory.getEa101DAO();

			transaction = super.openTransaction();
			transaction.beginTransaction();

			List<Long> idsLotesBaixados = new ArrayList();

			// Lotes pedidos
			List<Long> idsLotes = ea10DAO.findBetweenLoteAndData(ea10lote, dtIni, dtFim);

			if (idsLotes != null && idsLotes.size() > 0) {

				for (Long ea10id : idsLotes) {

					// testa a thread
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					// 0 Nenhum pedido foi baixado
					int baixa = 0;
					// Level 2 is tested first, so a lote that has both levels of faturamento is
					// classified as 2. The result is 0 when neither level is found.
					if (ea101DAO.jaExistePedidoFaturado(ea10id, 2))
						baixa = 2;
					else if (ea101DAO.jaExistePedidoFaturado(ea10id, 1))
						baixa = 1;

					// verifica se exclui pedidos não baixados
					// exclui pedidos sem baixa
					if (baixa == 0 && excluirNaoFaturado)
						idsLotesBaixados.add(ea10id);

					// verifica se exclui pedidos baixados parcial
					// exclui parcial baixado
					else if (baixa == 1 && excluirParcial)
						idsLotesBaixados.add(ea10id);

					// verifica se exclui pedidos baixados total
					// exclui total baixado
					else if (baixa == 2 && excluirTotal)
						idsLotesBaixados.add(ea10id);

				}
			}

			// When no lote matches the chosen flags, a ValidacaoException is thrown and the
			// transaction is rolled back rather than committed empty.
			if (idsLotesBaixados == null || idsLotesBaixados.size() <= 0)
				throw new ValidacaoException("Nenhum lote foi excluído nas condições desejadas.");

			// exclui os lotes selecionados
			for (Long ea10id : idsLotesBaixados) {

				// testa a thread
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// Deletion runs only after every lote has been classified, so the
				// jaExistePedidoFaturado lookups never see lotes from this run already removed.
				ea10DAO.delete(ea10id);
			}

			// A single commit covers all deletions. A cancellation during the delete loop undoes
			// every deletion in the run.
			transaction.commit();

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

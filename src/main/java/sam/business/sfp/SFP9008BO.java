/*
 * Deletes calculated payroll data in one transaction. For tipo 3 it walks the matching fb10
 * records and removes, per worker, the Fc01 absences of the configured type in that period, the
 * Fb02 paid leave, the Fb01 calculations with their Fb011 lines, the Fb101 averages and finally
 * the Fb10 itself. For any other tipo it deletes the matching Fb01 calculations and their Fb011
 * lines. It commits at the end, rolls back and rethrows on any exception, including cancellation,
 * and always closes the session.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab95DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb101DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab83;
import cadastro.Ab95;
import sam.vo.sca.Fc01;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;
import sam.vo.sfp.Fb101;

/**
 * @description Exclusão de valores
 */
public class SFP9008BO extends ProcessoMultitec {

	/**
	 * DAOs are taken from the shared factory when the object is built; all deletes go through them
	 * inside the transaction opened in excluirValores.
	 */
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();
	private Fb101DAO fb101dao = RootDAO.factory.getFb101DAO();
	private Ab95DAO ab95dao = RootDAO.factory.getAb95DAO();
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	private Fc01DAO fc01dao = RootDAO.factory.getFc01DAO();
	private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();

	/**
	 * @description Exclusão de valores
	 * @param foParam ParametrosWhere
	 * @param dataRef Data referência
	 * @param tipo Tipo de exclusão
	 * @throws ThreadCanceladaException, Exception, ValidacaoException
	 */
	public void excluirValores(ParametrosWhere foParam, Date dataRef, int tipo)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tran = null;
		try {
			super.setMensagem("Excluindo valores.");
			// The transaction opens before any lookup, so a failure or cancellation midway undoes
			// every delete already made.
			tran = super.openTransaction();
			tran.beginTransaction();
			if (tipo == 3) { // FERIAS
				List<Fb10> lista = fb10dao.findFb10sByExclusaoDeValores(foParam, dataRef);
				// An empty vacation list simply commits with nothing deleted, unlike the other
				// branch, which throws.
				if ((lista != null) && (lista.size() > 0)) {
					String codAfa = null;
					// The parameter is read once for all workers; when it is null, absence rows
					// are skipped for every worker.
					codAfa = ab01dao.findOneStringByCcp("MAFERIAS", "SFP");

					for (Fb10 itemFerias : lista) {
						Ab83 trab = itemFerias.getAb83();

						if (codAfa != null) {
							Ab95 af = ab95dao.findByUniqueKey(codAfa);

							if (af != null) {
								// Selects this worker's absences of that type between getFb10pgi
								// and getFb10pgf.
								List<Fc01> lista2 = fc01dao.findFc01sByDataAndTrabalhadorAndAfastamento(
										trab.getAb83id(), itemFerias.getFb10pgi(), itemFerias.getFb10pgf(),
										af.getAb95id());

								if (lista2 != null) {
									for (Fc01 travDeAfastado : lista2) {
										if (super.isCancelado()) {
											throw new ThreadCanceladaException();
										}

										fc01dao.delete(travDeAfastado);
									}
								}
							}
						}

						// Validando licença remunerada.
						if (itemFerias.getFb10diaslr().intValue() > 0) {
							// Paid leave is looked up by worker and getFb10pli only when diaslr is
							// positive.
							Fb02 licPrev = fb02dao.findByUniqueKey(trab.getAb83id(), itemFerias.getFb10pli());

							if (licPrev != null) {
								fb02dao.delete(licPrev);
							}
						}

						List<Fb01> listaFb01 = fb01dao.findFb01sByTrabalhadorAndFerias(trab.getAb83id(),
								itemFerias.getFb10id());
						for (Fb01 fb01 : listaFb01) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}

							// Each record's Fb011 lines are deleted before the Fb01 that owns
							// them, and the Fb101 rows before their Fb10.
							for (Fb011 fb011 : fb01.getFb011s()) {
								fb011dao.delete(fb011);
							}

							fb01dao.delete(fb01);
						}

						for (Fb101 media : itemFerias.getFb101s()) {
							fb101dao.delete(media);
						}

						fb10dao.delete(itemFerias);
					}
				}
			} else {
				List<Fb01> lista = fb01dao.findFb01sByTrabalhadorAndDataAndTipo(foParam, dataRef, tipo);

				if ((lista == null) || (lista.size() == 0)) {
					// Throwing here rolls back the transaction that was just opened.
					throw new ValidacaoCadastroException("Nenhum cálculo foi encontrado no filtro selecionado.");
				}

				for (Fb01 fb01 : lista) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					for (Fb011 fb011 : fb01.getFb011s()) {
						fb011dao.delete(fb011);
					}

					fb01dao.delete(fb01);
				}
			}

			RootDAO.commit(tran);
		} catch (Exception e) {
			// The rollback happens before the same exception is rethrown to the caller.
			RootDAO.rollback(tran);
			throw e;
		} finally {
			// The session is closed in every case, after either commit or rollback.
			RootDAO.closeSession(tran);
		}
	}
}

/*
 * Composes a lot of orders within one transaction and saves it. It reads the three lot-total
 * parameters, checks the order map, and then takes each order id in turn. For each order it runs
 * the consistency scripts set for the document type under task SRF1501P1. It then wraps the
 * document in an Ea101 carrying its sequence, with one Ea1011 per item holding that item's
 * balance. After the customization hook runs, ea10BO.gravaLotePedidos saves the lot, and the
 * transaction is committed or rolled back as a whole.
 */
package sam.business.srf;

import java.util.Map;

import sam.business.kernel.ConsistenciaBO;
import sam.business.kernel.RetornoConsistencia;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

/**
 * Composição de lote de pedidos
 * 
 */
public class SRF1501P1BO extends ProcessoMultitec {

	/**
	 * Grava os pedidos do lote. <BR>
	 * 
	 * @throws ValidacaoException
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public void importarDocumentos(

		Ea10 lote,
		Map<Long, Integer> idsDosPedidos,
		boolean qdeFatIgualSaldo,
		int campoItem)

			throws ThreadCanceladaException, Exception, ValidacaoException {

		// Declared outside the try so that the catch and finally blocks can roll back and close
		// the same transaction.
		Transaction transaction = null;

		try {

			transaction = super.openTransaction();
			transaction.beginTransaction();

			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab05DAO ab05DAO = RootDAO.factory.getAb05DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();

			Ea10BO ea10BO = ProcessoMultitec.factory.getEa10BO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ConsistenciaBO consistenciaBO = ProcessoMultitec.factory.getConsistenciaBO();

			// The parameters are checked before the order map, so a missing parameter is reported
			// even when no orders were given; their integer values go to gravaLotePedidos.
			Decimal lotetotal1 = ab01DAO.findOneDecimalByCcp("LOTETOTAL1", "SRF");
			if (lotetotal1 == null)
				throw new ValidacaoException("Parâmetro LOTETOTAL1 - SRF não encontrado.");

			Decimal lotetotal2 = ab01DAO.findOneDecimalByCcp("LOTETOTAL2", "SRF");
			if (lotetotal2 == null)
				throw new ValidacaoException("Parâmetro LOTETOTAL2 - SRF não encontrado.");

			Decimal lotetotal3 = ab01DAO.findOneDecimalByCcp("LOTETOTAL3", "SRF");
			if (lotetotal3 == null)
				throw new ValidacaoException("Parâmetro LOTETOTAL3 - SRF não encontrado.");

			if (idsDosPedidos == null || idsDosPedidos.size() <= 0)
				throw new ValidacaoException("Nenhum documento foi informado.");

			// The map's iteration order does not set the order within the lot; each document's
			// position comes from its mapped value.
			for (Long ea01id : idsDosPedidos.keySet()) {

				// testa a thread
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem("Compondo documento sequência: " + idsDosPedidos.get(ea01id));

				// monta um objeto da entidade Ea101
				Ea101 ea101 = new Ea101();

				// associa à Ea101 o lote corrente
				ea101.setEa10(lote);

				// carrega o documento
				Ea01 ea01 = ea01DAO.get(ea01id);

				// executa as consistências do tipo de documento para a tarefa
				ListResultSet rs = ab05DAO.findByTipoAndTarefa(ea01.getAb15ByEa01tipo().getAb15id(), "SRF1501P1", 0);
				// Each script gets a fresh RetornoConsistencia; a ValidacaoException passes
				// through unchanged so its message reaches the caller, while any other failure is
				// wrapped with the script code and description.
				if (rs != null && rs.size() > 0) {
					for (int i = 0; i < rs.size(); i++) {
						Long ab05id = rs.getLong(i, "ab05id");
						String ab05codigo = rs.getString(i, "ab05codigo");
						String ab05descr = rs.getString(i, "ab05descr");
						RetornoConsistencia retornoConsistencia = new RetornoConsistencia();
						try {

							consistenciaBO.executarConsistencia(

								ab05id,
								retornoConsistencia,
								getVariaveisDoSistema().getEmpresaAtiva(),
								getVariaveisDoSistema().getUsuarioLogado(),
								ea01.getAb18(),
								ea01.getAb80ByEa01ent(),
								ea01,
								ea01.getDadosAdicionaisEa012(),
								new DocVarConsist("SRF1501P1", 0));

						}
						catch (ValidacaoException e) {
							throw e;
						}
						catch (Exception e) {
							throw new Exception("Erro ao executar script de consistência " + ab05codigo + " - " + ab05descr, e);
						}

						// A script that runs without error can still reject the document, which is
						// found only when its returned result is checked here.
						try {
							ProcessoMultitec.factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(
								retornoConsistencia,
								ab05id,
								ab05codigo,
								ab05descr,
								ea01,
								"SRF1501P1");
						}
						catch (ValidacaoException e) {
							throw e;
						}
						catch (Exception e) {
							throw new Exception("Erro ao verificar retorno da consistência " + ab05codigo + " - " + ab05descr, e);
						}
					}
				}

				// associa o documento pesquisado à Ea101
				ea101.setEa01(ea01);
				// For example, an entry 42 → 3 gives document 42 sequence 3 in the lot.
				ea101.setEa101seq(idsDosPedidos.get(ea01id));

				// testa a presença do item na lista
				if (!lote.getEa101s().contains(ea101)) {

					// adiciona o item à lista do lote
					lote.addToEa101s(ea101);

					// cria lista de itens para gravação (Ea1011)
					for (Ea011 ea011 : ea01.getEa011s()) {

						// testa a thread
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						// Quantities come from the item balance for the field in campoItem, not
						// from the item's original quantity.
						Ea1011 ea1011 = new Ea1011();
						ea1011.setEa011(ea011);

						// define a quantidade pelo saldo do item
						ea1011.setEa1011qt(ea01BO.obterSaldoDoItem(ea011.getEa011id(), campoItem));

						// associa Ea1011
						ea101.addToEa1011s(ea1011);
					}
				}
			}

			// Clears the per-document sequence from the progress message once composition ends.
			super.setMensagem("Compondo documento sequência:");

			// Runs after all documents are attached and before saving, so an override sees the
			// fully composed lot.
			customizacaoPreGravarLote(lote);

			// chama método de gravação da entidade
			ea10BO.gravaLotePedidos(

				lote,
				qdeFatIgualSaldo,
				campoItem,
				true,
				lotetotal1.intValue(),
				lotetotal2.intValue(),
				lotetotal3.intValue(),
				"SRF1501P1");

			// Commits only after gravaLotePedidos returns, so the lot and its orders are stored
			// together or not at all.
			RootDAO.commit(transaction);
		}
		catch (Exception e) {
			// Cancellation and validation errors also land here, discarding every document
			// composed so far.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Empty by default; subclasses may override it to adjust the lot before it is saved.
	 */
	@Custom(projeto = "ProjetoExemplo")
	protected void customizacaoPreGravarLote(Ea10 lote) {
		
	}
}

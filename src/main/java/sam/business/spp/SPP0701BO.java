/*
 * Records a component requisition on a production sub-document (Ba111). For operation 1 it first
 * checks the lot and posts a stock reservation. efetuarRequisicao owns the transaction: it runs
 * the optional lot check and efetuarReserva, then adds the quantity to the component's Ba1112 line
 * or creates that line, and commits. efetuarReserva reads the SPP parameters, builds one transfer
 * row from the Bc03 balance record and passes it to Bc02BO.geraLctoTransfEstoque. Any exception
 * rolls back and is rethrown, and the session is closed on every path.
 */
package sam.business.spp;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;

public class SPP0701BO extends ProcessoMultitec {

	/**
	 * idComponente selects the sub-document line and drives the lot check. idComponenteAlterado is
	 * the Bc03 record the reservation draws from. Only operacao 1 reserves stock; any other value
	 * just raises the requested quantity.
	 */
	public void efetuarRequisicao(Long idSubDocumento, Long idComponente, String lote, Long idComponenteAlterado, Date emissao, Decimal quantidade, int operacao, boolean ignorarValidacaoLote) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();

			super.setMensagem("Processando informações...");

			tx = super.openTransaction();
			tx.beginTransaction();

			if (operacao == 1) {

				// Valida o lote a ser lançado na requisição (Estoque).
				if (!ignorarValidacaoLote) {

					// The lot check applies only when the component already has a line in this
					// sub-document, so the first requisition of a component skips it.
					Ba1112 componenteFound = ba1112DAO.findComponenteBySubDoc(idSubDocumento, idComponente);

					// Se o item já existe no subdocumento.
					if (componenteFound != null) {
						// A missing SUBDOCTIPO parameter or an unknown document type stops the
						// requisition with a ValidacaoException before anything is written.
						String codDoc = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
						if (codDoc == null) {
							throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
						}
						Ab15 documentType = RootDAO.factory.getAb15DAO().findByUniqueKey(codDoc);

						if (documentType == null) {
							throw new ValidacaoException("Tipo de documento " + codDoc + " não encontrado.");
						}

						// Verifica se o item tem item matriz então seta o item matriz para realizar a consulta no SCE.
						Ab50 item = ab50DAO.get(idComponente);
						if (item.getAb50ByAb50itemest() != null) {
							item = item.getAb50ByAb50itemest();
						}

						// Consulta os lançamentos passando o item com o item matriz.
						List bc02s = RootDAO.factory.getBc02DAO().findLancamentosByIdItemAndTipoAndNumAndLoteAndMovimentacao(item.getAb50id(), documentType.getAb15id(), componenteFound.getBa111().getBa111num(), lote, 0);

						// The query filters by item, document type, the existing line's
						// sub-document number, the chosen lot and 0. Any returned launch rejects
						// the requisition.
						if (bc02s != null && bc02s.size() > 0) {
							throw new ValidacaoException("O lote escolhido na requisição deve ser igual ao lote movimentado.");
						}
					}
				}

				// Runs before the line update, so a reservation failure throws before the
				// requested quantity changes.
				efetuarReserva(idSubDocumento, idComponenteAlterado, emissao, quantidade);
			}

			super.setMensagem("Alterando lista de componentes do sub-documento...");
			// Looked up again because the earlier lookup only runs for operacao 1 with the lot
			// check enabled.
			Ba1112 componenteFound = ba1112DAO.findComponenteBySubDoc(idSubDocumento, idComponente);
			// Caso o item já tenha sido adicionado no subdocumento.
			if (componenteFound != null) {
				// Example: ba1112qtr 5 with quantidade 3 becomes 8; qtp and qtb are not touched.
				componenteFound.setBa1112qtr(componenteFound.getBa1112qtr().sum(quantidade));
				ba1112DAO.saveOrUpdate(componenteFound);
				// Caso o item não exita no subdocumento. Inclui o item no subdocumento junto com a quantidade.
			} else {
				Ab50 item = ab50DAO.get(idComponente);
				Ba111 subDoc = ba111DAO.get(idSubDocumento);
				Ba1112 subDocNotas = new Ba1112();
				// A new line gets the sequence from findUltimaSequenciaDoSubDocumento and starts
				// with zero in qtp and qtb, so only qtr carries the requested quantity.
				subDocNotas.setBa1112seq(ba1112DAO.findUltimaSequenciaDoSubDocumento(idSubDocumento));
				subDocNotas.setBa1112qtp(new Decimal(0));
				subDocNotas.setBa1112qtb(new Decimal(0));
				subDocNotas.setBa1112qtr(quantidade);
				subDocNotas.setAb50(item);
				subDoc.addToBa1112s(subDocNotas);
				ba111DAO.saveOrUpdate(subDocNotas);
			}
			RootDAO.commit(tx);

		} catch (ValidacaoException e) {
			// Both catch blocks roll back and rethrow the same exception, so callers see the
			// ValidacaoException message unchanged.
			RootDAO.rollback(tx);
			throw e;

		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;

		} finally {
			RootDAO.closeSession(tx);
		}

	}

	/**
	 * Posts one transfer of quantidade out of the Bc03 record under the INIPRODRESSAI movement and
	 * back in under INIPRODRESENT with the INIPRODRESSTAT status. It opens no transaction and runs
	 * inside the caller's try, before its commit.
	 */
	private void efetuarReserva(Long idSubDocumento, Long idComponenteAlterado, Date emissao, Decimal quantidade) throws ThreadCanceladaException, ValidacaoException, Exception {
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();

			super.setMensagem("Efetuando a reserva do item...");
			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			String codMov = ab01DAO.findOneStringByCcp("INIPRODRESENT", "SPP");
			if (codMov == null) {
				throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");
			}

			// The entry code is validated with 0 and the exit code with 1. Every parameter is
			// checked before the row is built, so a missing one throws before any posting.
			ab59BO.validarCodigoMovimentacao(codMov, 0);

			String codMovSai = ab01DAO.findOneStringByCcp("INIPRODRESSAI", "SPP");
			if (codMovSai == null) {
				throw new ValidacaoException("Parâmetro INIPRODRESSAI - SPP não cadastrado.");
			} else {
				ab59BO.validarCodigoMovimentacao(codMovSai, 1);
			}

			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			// Element 0 of the confirmed dates fills the row's dataLancamento, and the whole array
			// goes to geraLctoTransfEstoque as well.
			Date dataLancamento[] = bc02BO.confirmarDataLancamento(emissao);

			String codDoc = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
			if (codDoc == null) {
				throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
			}
			Ab15 documentType = RootDAO.factory.getAb15DAO().findByUniqueKey(codDoc);

			if (documentType == null) {
				throw new ValidacaoException("Tipo de documento " + codDoc + " não encontrado.");
			}

			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Ab59 movSai = ab59DAO.findByUniqueKey(codMovSai);
			if (movSai == null) {
				throw new ValidacaoException("Código de movimentação " + codMovSai + " não encontrado.");
			}

			Ab59 mov = ab59DAO.findByUniqueKey(codMov);
			if (mov == null) {
				throw new ValidacaoException("Código de movimentação " + codMov + " não encontrado.");
			}

			String codStatus = ab01DAO.findOneStringByCcp("INIPRODRESSTAT", "SPP");
			if (codStatus == null) {
				throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			}

			Ab54 status = ab54DAO.findByUniqueKey(codStatus);
			if (status == null) {
				throw new ValidacaoException("Status " + codStatus + " do Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			}

			Bc03 bc03 = null;
			bc03 = bc03DAO.get(idComponenteAlterado);

			Ba111 subDocumento = ba111DAO.get(idSubDocumento);
			// The row's emission date and document number come from the sub-document and its Ba11
			// header, not from the emissao argument.
			Date emissaoSubDoc = subDocumento.getBa11().getBa11data();
			Integer num = subDocumento.getBa111num();

			// Column layout read by geraLctoTransfEstoque; SPP0702BO.efetuarLancamentos builds the
			// same layout.
			MultiMap info = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
			int qtdLinha = 0;

			/**
			 * Inclui um registro na tabela temporária
			 */
			info.addRow();

			info.setValueAt(dataLancamento[0], qtdLinha, "dataLancamento");
			info.setValueAt(bc03.getAb50(), qtdLinha, "bc02Item");
			info.setValueAt(emissaoSubDoc, qtdLinha, "dataEmissao");
			info.setValueAt((documentType != null ? documentType.getAb15id() : null), qtdLinha, "bc02tipoDoc");
			info.setValueAt(num, qtdLinha, "bc02numDoc");
			info.setValueAt(null, qtdLinha, "bc02ent");
			info.setValueAt("0", qtdLinha, "bc02ecfserie");
			info.setValueAt(null, qtdLinha, "bc02cc");
			info.setValueAt(null, qtdLinha, "bc02un");
			info.setValueAt(null, qtdLinha, "bc02tipoped");
			info.setValueAt(new Integer(0), qtdLinha, "bc02numped");
			info.setValueAt(movSai.getAb59id(), qtdLinha, "bc02CodMovSaida");
			// The exit side copies status, local, lot and series from Bc03, which describes the
			// balance the quantity leaves.
			info.setValueAt(bc03.getAb54().getAb54id(), qtdLinha, "bc02statSaida");
			info.setValueAt(bc03.getAb19().getAb19id(), qtdLinha, "bc02LocalSaida");
			info.setValueAt(bc03.getBc03lote(), qtdLinha, "bc02loteSaida");
			info.setValueAt(bc03.getBc03serie(), qtdLinha, "bc02serieSaida");

			Long tipoDocBC032 = null;
			Long entBC032 = null;

			// Only the first Bc032 from the iterator supplies the secondary document type and
			// entity. With none, both stay null on the exit and entry sides.
			if (bc03.getBc032s() != null && bc03.getBc032s().size() > 0) {
				for (Iterator iter = bc03.getBc032s().iterator(); iter.hasNext();) {
					Bc032 bc032 = (Bc032) iter.next();
					tipoDocBC032 = bc032.getAb15().getAb15id();
					entBC032 = bc032.getAb80().getAb80id();
					break;
				}
			}

			info.setValueAt(tipoDocBC032, qtdLinha, "bc02tipoDoc3Saida");
			info.setValueAt(bc03.getBc03num(), qtdLinha, "bc02numDoc3Saida");
			info.setValueAt(entBC032, qtdLinha, "bc02ent3Saida");
			// The entry side keeps Bc03's local, lot, series and secondary document and changes
			// only the movement and the status, so the quantity stays in place under the
			// INIPRODRESSTAT status.
			info.setValueAt(mov.getAb59id(), qtdLinha, "bc02CodMovEntrada");
			info.setValueAt(status.getAb54id(), qtdLinha, "bc02statEntrada");
			info.setValueAt(bc03.getAb19().getAb19id(), qtdLinha, "bc02LocalEntrada");
			info.setValueAt(bc03.getBc03lote(), qtdLinha, "bc02loteEntrada");
			info.setValueAt(bc03.getBc03serie(), qtdLinha, "bc02serieEntrada");
			info.setValueAt(tipoDocBC032, qtdLinha, "bc02tipoDoc3Entrada");
			info.setValueAt(bc03.getBc03num(), qtdLinha, "bc02numDoc3Entrada");
			info.setValueAt(entBC032, qtdLinha, "bc02ent3Entrada");
			info.setValueAt(quantidade, qtdLinha, "quantidade");

			bc02BO.geraLctoTransfEstoque(info, dataLancamento, false, false, false);

		} catch (Exception ex) {
			throw ex;
		}
	}

}

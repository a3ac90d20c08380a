/*
 * Moves given quantities out of existing stock launches (Bc02) for one sub-document component
 * line, then lowers that line's requested quantity. efetuarLancamentos opens a transaction and
 * validates the SPP movement and status parameters. It turns each map entry into one transfer row
 * and adds each quantity to the source launch's bc02resbx. It then sends all rows to
 * Bc02BO.geraLctoTransfEstoque in one call and passes the summed quantity to alterarItemDocumento.
 * alterarItemDocumento can also be called alone, in its own transaction.
 */
package sam.business.spp;

import java.util.Date;
import java.util.HashMap;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.business.scq.SCQBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.spp.Ba1112DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.sce.Bc02;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba1112;

public class SPP0702BO extends ProcessoMultitec {

	/**
	 * Subtrai o valor repassado da quantidade recebida do subdocumento.
	 */

	public void alterarItemDocumento(Long idItemDoc, Decimal quantidadeTotal) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();

			super.setMensagem("Alterando documento...");

			tx = super.openTransaction();
			tx.beginTransaction();

			Ba1112 itemDoc = ba1112DAO.get(idItemDoc);
			itemDoc.setBa1112qtr(itemDoc.getBa1112qtr().subtract(quantidadeTotal));
			ba1112DAO.saveOrUpdate(itemDoc);

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * lancamentos2Baixar maps a Bc02 id to the quantity taken from that launch. movEntrada and
	 * movSaida are the movements written on every row, statusId is the entry status, and a
	 * non-null localId overrides the entry local.
	 */
	public void efetuarLancamentos(Long idItemDoc, HashMap<Long, Decimal> lancamentos2Baixar, Ab59 movEntrada, Ab59 movSaida, Long statusId, Long localId, Date dataLancamentoEntrada) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			SCQBO scqBO = ProcessoMultitec.factory.getSCQBO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();

			tx = super.openTransaction();
			tx.beginTransaction();

			Ba1112 itemDoc = ba1112DAO.get(idItemDoc);
			Ab50 item = itemDoc.getAb50();
			Ba11 op = itemDoc.getBa111().getBa11();

			// This is summed over the map. With an empty map no row is added and the total stays
			// 0, so ba1112qtr is unchanged, although geraLctoTransfEstoque is still called with
			// the empty table.
			Decimal quantidadeTotal = new Decimal(0);

			Date[] dataLancamento = bc02BO.confirmarDataLancamento(dataLancamentoEntrada);

			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			// The parameter movements and status are only checked for existence here. The rows use
			// the movEntrada and movSaida arguments, not these lookups.
			String codMov = ab01DAO.findOneStringByCcp("INIPRODRESENT", "SPP");
			if (codMov == null) {
				throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");
			}

			ab59BO.validarCodigoMovimentacao(codMov, 0);

			String codMovSai = ab01DAO.findOneStringByCcp("INIPRODRESSAI", "SPP");
			if (codMovSai == null) {
				throw new ValidacaoException("Parâmetro INIPRODRESSAI - SPP não cadastrado.");
			} else {
				ab59BO.validarCodigoMovimentacao(codMovSai, 1);
			}

			if (ab59DAO.findByUniqueKey(codMovSai) == null) {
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

			if (ab54DAO.findByUniqueKey(codStatus) == null) {
				throw new ValidacaoException("Status " + codStatus + " do Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			}

			super.setMensagem("Efetuando lançamentos...");
			MultiMap info = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
			// linha advances with each addRow, one row per map entry, in HashMap iteration order,
			// which is unspecified.
			int linha = 0;

			/**
			 * Para cada lançamento repassado junto com a quantidade a baixar.
			 */
			for (Long idLcto : lancamentos2Baixar.keySet()) {
				Bc02 bc02 = bc02DAO.get(idLcto);

				/**
				 * Inclui um registro na tabela temporária
				 */
				info.addRow();
				info.setValueAt(dataLancamento[0], linha, "dataLancamento");
				info.setValueAt(item, linha, "bc02Item");
				info.setValueAt(op.getBa11data(), linha, "dataEmissao");
				// Document type, number and entity are copied from the source launch, so each row
				// keeps the document of the launch it draws from.
				info.setValueAt((bc02.getAb15ByBc02tipo() != null ? bc02.getAb15ByBc02tipo().getAb15id() : null), linha, "bc02tipoDoc");
				info.setValueAt(bc02.getBc02num(), linha, "bc02numDoc");
				info.setValueAt((bc02.getAb80ByBc02ent() != null ? bc02.getAb80ByBc02ent().getAb80id() : null), linha, "bc02ent");
				info.setValueAt("0", linha, "bc02ecfserie");
				info.setValueAt(null, linha, "bc02cc");
				info.setValueAt(null, linha, "bc02un");
				info.setValueAt(null, linha, "bc02tipoped");
				info.setValueAt(new Integer(0), linha, "bc02numped");
				info.setValueAt(movSaida.getAb59id(), linha, "bc02CodMovSaida");
				info.setValueAt(bc02.getAb54().getAb54id(), linha, "bc02statSaida");
				info.setValueAt(bc02.getAb19().getAb19id(), linha, "bc02LocalSaida");
				info.setValueAt(bc02.getBc02lote(), linha, "bc02loteSaida");
				info.setValueAt(bc02.getBc02serie(), linha, "bc02serieSaida");
				info.setValueAt((bc02.getAb15ByBc02tipo3() != null ? bc02.getAb15ByBc02tipo3().getAb15id() : null), linha, "bc02tipoDoc3Saida");
				info.setValueAt(bc02.getBc02num3(), linha, "bc02numDoc3Saida");
				info.setValueAt((bc02.getAb80ByBc02ent3() != null ? bc02.getAb80ByBc02ent3().getAb80id() : null), linha, "bc02ent3Saida");
				// Exit and entry share lot, series and secondary document; only movement, status
				// and possibly local differ.
				info.setValueAt(movEntrada.getAb59id(), linha, "bc02CodMovEntrada");
				info.setValueAt(statusId, linha, "bc02statEntrada");
				// A null localId keeps the source launch's local, so the quantity changes status
				// without changing place.
				info.setValueAt((localId != null ? localId : bc02.getAb19().getAb19id()), linha, "bc02LocalEntrada");
				info.setValueAt(bc02.getBc02lote(), linha, "bc02loteEntrada");
				info.setValueAt(bc02.getBc02serie(), linha, "bc02serieEntrada");
				info.setValueAt((bc02.getAb15ByBc02tipo3() != null ? bc02.getAb15ByBc02tipo3().getAb15id() : null), linha, "bc02tipoDoc3Entrada");
				info.setValueAt(bc02.getBc02num3(), linha, "bc02numDoc3Entrada");
				info.setValueAt((bc02.getAb80ByBc02ent3() != null ? bc02.getAb80ByBc02ent3().getAb80id() : null), linha, "bc02ent3Entrada");
				Decimal quantidade = lancamentos2Baixar.get(idLcto);
				info.setValueAt(quantidade, linha, "quantidade");

				/**
				 * Atualiza o campo bc02resbx da tabela bc02
				 */
				bc02.setBc02resbx(bc02.getBc02resbx().sum(quantidade));

				/*
				 * Caso a quantidade reservada atinja a quantidade do lançamento, retira a Ficha de Inspeção caso exista.
				 */
				if (bc02.getBc02resbx().compareTo(bc02.getBc02qt()) >= 0) {
					// Example: bc02resbx 4 plus quantity 2 gives 6. Against bc02qt 6 that is not
					// below, so bc02lctprinc becomes 2 and the launch's inspection sheets are
					// removed. With quantity 1 the launch keeps its flag.
					bc02.setBc02lctprinc(2);

					// Exclui FichaInspecao se existir
					scqBO.excluirFichasInspecaoByLctoSCE(idLcto);
				}
				// Saved in every iteration with the new bc02resbx, whether or not the threshold
				// was reached.
				bc02DAO.saveOrUpdate(bc02);
				/**
				 * Soma a quantidade
				 */
				quantidadeTotal = quantidadeTotal.sum(quantidade);
				linha++;
			}
			/**
			 * Geração dos movimentos de transferência ---> Bc02
			 */
			bc02BO.geraLctoTransfEstoque(info, dataLancamento, false, false, false);

			/**
			 * Subtrai a quantidade repassada no subdocumento no campo ba1112qtr.
			 */
			alterarItemDocumento(idItemDoc, quantidadeTotal);

			// The line update runs after every launch is saved and the transfers are generated,
			// just before this commit.
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}

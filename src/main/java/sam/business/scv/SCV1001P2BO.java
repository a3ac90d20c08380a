/*
 * Transfers stock for the selected items of an order from their source stat and local values
 * (ab54, ab19) to destination ones (ab54destino, ab19destino), all in one transaction. It
 * validates the TIPODOCOS parameter and its Ab15 document type and gets two dates from Bc02BO. It
 * then builds one lancamentos row per item, with both an exit side and an entry side, and passes
 * the rows to Bc02BO.geraLctoTransfEstoque. Each Cb031 then gets its date and quantity, and the
 * order status is updated. Any exception rolls back the transaction and is rethrown, and the
 * session is always closed.
 */
package sam.business.scv;

import java.util.Date;

import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb031DAO;
import sam.dao.scv.Cb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.scv.Cb03;
import sam.vo.scv.Cb031;

public class SCV1001P2BO extends ProcessoMultitec {

	public void transferirItensOrdemSuprimento(MultiMap itens, Ab59 movSaida,
			Ab59 movEntrada, Date data, Cb03 ordem)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trn = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Cb031DAO cb031DAO = RootDAO.factory.getCb031DAO();
			Cb03DAO cb03DAO = RootDAO.factory.getCb03DAO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			
			// These lookups run before the transaction is opened, so a missing parameter or
			// document type fails before anything is written.
			String tipoDoc = ab01DAO.findOneStringByCcp("TIPODOCOS", "SCV");
			if (tipoDoc == null) throw new ValidacaoException("Parâmetro TIPODOCOS - SCV não encontrado.");
			
			Ab15 doc = ab15DAO.findByUniqueKey(tipoDoc);
			if (doc == null) throw new ValidacaoException("Tipo de documento " + tipoDoc + " não encontrado.");
			
			// Index 0 of these dates serves items whose ab50mps equals 0, and index 1 serves all
			// others.
			Date[] dataLcto = bc02BO.confirmarDataLancamento(data);
			
			// Every column named here must be spelled the same way in the setValueAt calls below;
			// the entry columns mirror the exit ones.
			MultiMap lancamentos = new MultiMap(
					"dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc," + 
					" bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped," + 
					" bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida," + 
					" bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida," + 
					" bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada," + 
					" bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada," + 
					" bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
			
			trn = super.openTransaction();
			trn.beginTransaction();
			if (itens != null && itens.size() > 0) {
				for (int i = 0; i < itens.size(); i++) {
					// Checked before each item, so a cancel between items aborts the loop and
					// rolls back the transaction.
					if (super.isCancelado()) throw new ThreadCanceladaException();
					Ab50 item = ab50DAO.get(itens.getValorLong(i, "cb031item"));
					super.setMensagem("Obtendo dados para transferir item " + item.getAb50codigo());
					
					// lancamentos starts empty and gets one row per pass, which keeps row i
					// aligned with item i of itens.
					lancamentos.addRow();
					lancamentos.setValueAt(item.getAb50mps().equals(0) ? dataLcto[0] : dataLcto[1], i, "dataLancamento");
					lancamentos.setValueAt(item, i, "bc02Item");
					lancamentos.setValueAt(data, i, "dataEmissao");
					// Unlike the withdrawal rows, the document type and number go in the shared
					// bc02tipoDoc and bc02numDoc columns, not in per-side columns.
					lancamentos.setValueAt(doc.getAb15id(), i, "bc02tipoDoc");
					lancamentos.setValueAt(ordem.getCb03num(), i, "bc02numDoc");
					lancamentos.setValueAt(null, i, "bc02ent");
					lancamentos.setValueAt("0", i, "bc02ecfserie");
					lancamentos.setValueAt(itens.getValorLong(i, "cb031cc"), i, "bc02cc");
					lancamentos.setValueAt(itens.getValorLong(i, "cb031un"), i, "bc02un");
					lancamentos.setValueAt(null, i, "bc02tipoped");
					lancamentos.setValueAt(new Integer(0), i, "bc02numped");
					lancamentos.setValueAt(movSaida != null ? movSaida.getAb59id() : null, i, "bc02CodMovSaida");
					lancamentos.setValueAt(itens.getValorLong(i, "ab54"), i, "bc02statSaida");
					lancamentos.setValueAt(itens.getValorLong(i, "ab19"), i, "bc02LocalSaida");
					lancamentos.setValueAt(itens.getValorString(i, "lote"), i, "bc02loteSaida");
					lancamentos.setValueAt(itens.getValorString(i, "serie"), i, "bc02serieSaida");
					lancamentos.setValueAt(null, i, "bc02tipoDoc3Saida");
					lancamentos.setValueAt(0, i, "bc02numDoc3Saida");
					lancamentos.setValueAt(null, i, "bc02ent3Saida");
					lancamentos.setValueAt(movEntrada != null ? movEntrada.getAb59id() : null, i, "bc02CodMovEntrada");
					lancamentos.setValueAt(itens.getValorLong(i, "ab54destino"), i, "bc02statEntrada");
					lancamentos.setValueAt(itens.getValorLong(i, "ab19destino"), i, "bc02LocalEntrada");
					// Lote and serie are copied unchanged from the source side, so only the stat
					// and local values differ between exit and entry.
					lancamentos.setValueAt(itens.getValorString(i, "lote"), i, "bc02loteEntrada");
					lancamentos.setValueAt(itens.getValorString(i, "serie"), i, "bc02serieEntrada");
					lancamentos.setValueAt(null, i, "bc02tipoDoc3Entrada");
					lancamentos.setValueAt(0, i, "bc02numDoc3Entrada");
					lancamentos.setValueAt(null, i, "bc02ent3Entrada");
					lancamentos.setValueAt(itens.getValorDecimal(i, "cb031qt"), i, "quantidade");
				}
			}
			
			// The third argument is true only when movSaida's ab59prereserva equals 1; the call is
			// made even when itens is null or empty, and then gets no rows.
			bc02BO.geraLctoTransfEstoque(
				lancamentos, dataLcto, movSaida.getAb59prereserva().equals(1), false, false
			);
			
			if (itens != null && itens.size() > 0) {
				// The order moves to status 1 here and to 2 below only when the lookup finds no
				// item of it still not withdrawn.
				ordem.setCb03status(1);
				for (int i = 0; i < itens.size(); i++) {
					Cb031 cb031 = cb031DAO.get(itens.getValorLong(i, "cb031id"));
					// This uses the same date choice as the transfer rows, based on the Cb031's
					// own Ab50.
					cb031.setCb031dtb(cb031.getAb50().getAb50mps().equals(0) ? dataLcto[0] : dataLcto[1]);
					cb031.setCb031qt(itens.getValorDecimal(i, "cb031qt"));
					ordem.addToCb031s(cb031);
				}
				
				// The order is saved before the remaining-items lookup, and saved again only if
				// its status changes to 2.
				cb03DAO.saveOrUpdate(ordem);
				
				if (cb031DAO.findItensNaoBaixadosByOrdemSuprimento(ordem.getCb03id()).size() <= 0) {
					ordem.setCb03status(2);
					cb03DAO.saveOrUpdate(ordem);
				}
			}
			
			RootDAO.commit(trn);
		} catch (Exception ex) {
			RootDAO.rollback(trn);
			throw ex;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

}

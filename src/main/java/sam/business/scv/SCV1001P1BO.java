/*
 * Posts stock withdrawals for the selected items of an order and then updates that order, all
 * within one transaction. It reads the TIPODOCOS parameter and its Ab15 document type, gets two
 * dates from Bc02BO, and builds one lancamentos row per selected item. It hands those rows to
 * Bc02BO.baixarEstoque, then writes the date and quantity back to each Cb031 and sets the order
 * status. Any exception rolls back the transaction and is rethrown, and the session is always
 * closed.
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

public class SCV1001P1BO extends ProcessoMultitec {

	public void baixarItensOrdemSuprimento(MultiMap itens, Ab59 mov,
			Date data, Cb03 ordem) throws ThreadCanceladaException, 
			Exception, ValidacaoException {
		Transaction trn = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Cb031DAO cb031DAO = RootDAO.factory.getCb031DAO();
			Cb03DAO cb03DAO = RootDAO.factory.getCb03DAO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			
			// The document type is checked before the transaction is opened, so a missing
			// parameter or Ab15 record fails before any write is made.
			String tipoDoc = ab01DAO.findOneStringByCcp("TIPODOCOS", "SCV");
			if (tipoDoc == null) throw new ValidacaoException("Parâmetro TIPODOCOS - SCV não encontrado.");
			
			Ab15 doc = ab15DAO.findByUniqueKey(tipoDoc);
			if (doc == null) throw new ValidacaoException("Tipo de documento " + tipoDoc + " não encontrado.");
			
			// Two dates come back: index 0 is used for items whose ab50mps equals 0 and index 1
			// for every other item.
			Date[] dataLcto = bc02BO.confirmarDataLancamento(data);
			
			// These comma-separated names must match the column names used in every setValueAt
			// call below.
			MultiMap lancamentos = new MultiMap(
					"dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped," + 
					" bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida," + 
					" bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida," +
					" bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
			
			trn = super.openTransaction();
			trn.beginTransaction();
			if (itens != null && itens.size() > 0) {
				for (int i = 0; i < itens.size(); i++) {
					// Cancellation is checked once per item, so a cancel stops the loop before the
					// next DAO lookup and rolls back the transaction.
					if (super.isCancelado()) throw new ThreadCanceladaException();
					Ab50 item = ab50DAO.get(itens.getValorLong(i, "cb031item"));
					super.setMensagem("Obtendo dados para baixa do item " + item.getAb50codigo());
					
					// lancamentos starts empty and gains exactly one row per pass, so row i always
					// matches item i of itens.
					lancamentos.addRow();
					// For example, an item with ab50mps 0 gets dataLcto[0], and one with ab50mps 1
					// gets dataLcto[1].
					lancamentos.setValueAt(item.getAb50mps().equals(0) ? dataLcto[0] : dataLcto[1], i, "dataLancamento");
					lancamentos.setValueAt(item, i, "bc02Item");
					lancamentos.setValueAt(data, i, "dataEmissao");
					lancamentos.setValueAt("0", i, "bc02ecfserie");
					lancamentos.setValueAt(itens.getValorLong(i, "cb031cc"), i, "bc02cc");
					lancamentos.setValueAt(null, i, "bc02tipoped");
					lancamentos.setValueAt(0, i, "bc02numped");
					lancamentos.setValueAt(itens.getValorLong(i, "cb031un"), i, "bc02un");
					lancamentos.setValueAt(mov != null ? mov.getAb59id() : null, i, "bc02CodMovSaida");
					lancamentos.setValueAt(itens.getValorLong(i, "ab54"), i, "bc02statSaida");
					lancamentos.setValueAt(itens.getValorLong(i, "ab19"), i, "bc02LocalSaida");
					lancamentos.setValueAt(itens.getValorString(i, "lote"), i, "bc02loteSaida");
					lancamentos.setValueAt(itens.getValorString(i, "serie"), i, "bc02serieSaida");
					lancamentos.setValueAt(doc.getAb15id(), i, "bc02tipoDocSaida");
					lancamentos.setValueAt(ordem.getCb03num(), i, "bc02numDocSaida");
					lancamentos.setValueAt(null, i, "bc02entSaida");
					lancamentos.setValueAt(null, i, "bc02tipoDoc3");
					lancamentos.setValueAt(new Integer(0), i, "bc02numDoc3");
					lancamentos.setValueAt(null, i, "bc02ent3");
					lancamentos.setValueAt(itens.getValorDecimal(i, "cb031qt"), i, "quantidade");
				}
			}
			
			// This call runs even when itens is null or empty, and then receives a lancamentos
			// with no rows.
			bc02BO.baixarEstoque(lancamentos, dataLcto, false, false);
			
			if (itens != null && itens.size() > 0) {
				// Status 1 is set first and becomes 2 below only when no item of this order is
				// still found as not withdrawn.
				ordem.setCb03status(1);
				for (int i = 0; i < itens.size(); i++) {
					Cb031 cb031 = cb031DAO.get(itens.getValorLong(i, "cb031id"));
					// This applies the same date rule as the stock rows, here read from the
					// Cb031's own Ab50.
					cb031.setCb031dtb(cb031.getAb50().getAb50mps().equals(0) ? dataLcto[0] : dataLcto[1]);
					cb031.setCb031qt(itens.getValorDecimal(i, "cb031qt"));
					ordem.addToCb031s(cb031);
				}
				
				// The order is saved with its items before the lookup of remaining items, and
				// saved a second time only when the status changes to 2.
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

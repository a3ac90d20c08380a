/*
 * Settles a pre-reservation (Bc05) against chosen stock balances. The movement code from the
 * CODMOVPRERESSAI parameter of SCE is checked and the posting dates are confirmed before the
 * transaction opens. Each stock id and quantity in itens becomes one transfer row that moves stock
 * between movements and statuses at the same location, lot and serial, and lowers the
 * pre-reservation by that quantity. Bc02BO then posts all rows together. When the stock item is
 * not the reserved item, the open production sub-document gets a component for the alternative
 * item, the original component's reserve is reduced, and a pre-reservation left at zero is
 * deleted.
 */
package sam.business.sce;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import sam.business.cgs.Ab59BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc05;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;

public class SCE0216BO extends ProcessoMultitec {
	
	/**
	 * itens maps Bc03 stock ids to the quantity taken from each, and tot is their sum.
	 */
	public void compensarPreReserva(Long bc05id, Long ab50id, Long ab15id, Map<Long, Decimal> itens) throws ThreadCanceladaException, ValidacaoException, Exception {
		Transaction transaction = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Bc05DAO bc05DAO = RootDAO.factory.getBc05DAO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			bc02BO.setControleThread(super.getControleThread());
			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();
			
			String codmovprereser = ab01DAO.findOneStringByCcp("CODMOVPRERESSAI", "SCE");
			if (codmovprereser == null) {
				throw new ValidacaoException("Parâmetro CODMOVPRERESSAI - SCE não cadastrado.");
			}
			Ab59 movimentacao = ab59DAO.findByUniqueKey(codmovprereser);
			if (movimentacao == null) {
				throw new ValidacaoException("Código de movimentação " + codmovprereser + " informado no parâmetro CODMOVPRERESSAI - SCE não encontrado.");
			} else {
				ab59BO.validarCodigoMovimentacao(movimentacao, 1);
			}
			
			// Dates are settled before the transaction. Below, datas[0] is the emission date when
			// the stock item's ab50mps equals 0, and datas[1] is used otherwise.
			Date[] datas = bc02BO.confirmarDataLancamento(new Date());
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			Bc05 preReserva = bc05DAO.get(bc05id, false);
			Ab50 itemReserva = preReserva.getAb50();
			Ab50 itemStock = ab50DAO.get(ab50id, false);
			
			Decimal tot = new Decimal(0);
			
			// These columns form the row layout handed to geraLctoTransfEstoque, and every row
			// below sets each of them.
			MultiMap mm = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
			int i = 0;
			Decimal qt = null;
			Bc03 estoque = null;
			Long stockId = null;
			Iterator<Long> it = itens.keySet().iterator();
			while (it.hasNext()) {
				stockId = it.next();
				qt = itens.get(stockId);
				estoque = bc03DAO.get(stockId, false);
				mm.addRow();
				mm.setValueAt(new Date(), i, "dataLancamento");
				mm.setValueAt(itemStock, i, "bc02Item");
				mm.setValueAt(itemStock.getAb50mps().equals(0) ? datas[0] : datas[1], i, "dataEmissao");
				mm.setValueAt(preReserva.getAb15()!=null ? preReserva.getAb15().getAb15id() : null, i, "bc02tipoDoc");
				mm.setValueAt(preReserva.getBc05num(), i, "bc02numDoc");
				mm.setValueAt(preReserva.getAb80()!=null ? preReserva.getAb80().getAb80id() : null, i, "bc02ent");
				mm.setValueAt("0", i, "bc02ecfserie");
				mm.setValueAt(null, i, "bc02cc");
				mm.setValueAt(null, i, "bc02un");
				mm.setValueAt(null, i, "bc02tipoped");
				mm.setValueAt(new Integer(0), i, "bc02numped");
				mm.setValueAt(movimentacao.getAb59id(), i, "bc02CodMovSaida");
				// The outgoing side uses the stock's status, location, lot and serial. The
				// incoming side keeps that location, lot and serial but takes the
				// pre-reservation's movement and status, so only the movement and status differ
				// between the two sides.
				mm.setValueAt(estoque.getAb54().getAb54id(), i, "bc02statSaida");
				mm.setValueAt(estoque.getAb19().getAb19id(), i, "bc02LocalSaida");
				mm.setValueAt(estoque.getBc03lote(), i, "bc02loteSaida");
				mm.setValueAt(estoque.getBc03serie(), i, "bc02serieSaida");
				mm.setValueAt(null, i, "bc02tipoDoc3Saida");
				mm.setValueAt(0, i, "bc02numDoc3Saida");
				mm.setValueAt(null, i, "bc02ent3Saida");
				mm.setValueAt(preReserva.getAb59().getAb59id(), i, "bc02CodMovEntrada");
				mm.setValueAt(preReserva.getAb54().getAb54id(), i, "bc02statEntrada");
				mm.setValueAt(estoque.getAb19().getAb19id(), i, "bc02LocalEntrada");
				mm.setValueAt(estoque.getBc03lote(), i, "bc02loteEntrada");
				mm.setValueAt(estoque.getBc03serie(), i, "bc02serieEntrada");
				mm.setValueAt(null, i, "bc02tipoDoc3Entrada");
				mm.setValueAt(0, i, "bc02numDoc3Entrada");
				mm.setValueAt(null, i, "bc02ent3Entrada");
				mm.setValueAt(qt, i, "quantidade");
				
				i++;
				
				tot = tot.sum(qt);
				
				// The pre-reservation is lowered and saved for each stock. A reserve of 10 with
				// quantities 4 and 3 is saved as 6 and then 3, leaving tot at 7.
				preReserva.setBc05qt(preReserva.getBc05qt().subtract(qt));
				bc05DAO.saveOrUpdate(preReserva);
			}
			
			// All rows are posted in one call. The alternative-item steps below run afterwards in
			// the same transaction, so any failure there also rolls this posting back.
			bc02BO.geraLctoTransfEstoque(mm, datas, false, false, false);
			
			// se itens diferentes, atualizar a préreserva do componente
			if (!itemReserva.getAb50id().equals(ab50id)) {
				
				// validar se mesmo bc05.ab15 com ab15id do alternativo
				if (!preReserva.getAb15().getAb15id().equals(ab15id)) {
					// Reached when the stock item is not the reserved item and the
					// pre-reservation's document type differs from the given ab15id.
					throw new ValidacaoException("A pré-reserva está para um item e o estoque está para seu alternativo,\nsomente poderá compensar para sub-documentos de produção.");
				}
				
				// pegar o sub-documento ainda não concluido com o docu da prereserva
				Ba111 subDocumento = ba111DAO.findByNumeroAndNaoConcluido(preReserva.getBc05num());
				
				if (subDocumento == null) {
					throw new ValidacaoException("Não foi encontrado sub-documento de produção ainda não concluído com o número do documento da pré-reserva.");
				}
				
				// localizar o componente do item original
				Ba1112 componente = ba1112DAO.findComponenteBySubDoc(subDocumento.getBa111id(), itemReserva.getAb50id());
				
				if (componente == null) {
					throw new ValidacaoException("Não foi encontrado o item no sub-documento de produção.");
				}
				else { // criar um novo para o outro item (alternativo)
					Ba1112 componenteNovo = new Ba1112();
					componenteNovo.setAb50(itemStock);
					componenteNovo.setBa111(subDocumento);
					// The value from findUltimaSequenciaDoSubDocumento is used as is for the new
					// component's sequence.
					componenteNovo.setBa1112seq(ba1112DAO.findUltimaSequenciaDoSubDocumento(subDocumento.getBa111id()));
					componenteNovo.setBa1112qtp(new Decimal(0));
					// With a sub-document ba111qtc of zero, the new component reserves tot and has
					// nothing drawn. Otherwise it copies the original component's reserved and
					// drawn quantities.
					if (subDocumento.getBa111qtc().compareTo(0.0) == 0) { // é zero
						componenteNovo.setBa1112qtr(tot);
						componenteNovo.setBa1112qtb(new Decimal(0));
					} else { // não é zero, .: "o item original baixou parcialmente"
						// copiar reserva e baixa do original para o novo item
						componenteNovo.setBa1112qtr(componente.getBa1112qtr());
						componenteNovo.setBa1112qtb(componente.getBa1112qtb());
					}
					ba1112DAO.saveOrUpdate(componenteNovo);
					// The original's reserve drops by tot in both cases. For a reserve of 10, tot
					// 4 and ba111qtc zero, the new component gets 4 reserved and 0 drawn, and the
					// original keeps 6.
					componente.setBa1112qtr(componente.getBa1112qtr().subtract(tot));
					ba1112DAO.saveOrUpdate(componente);
				}
			}
			
			// excluir a preReserva
			if (preReserva.getBc05qt().compareTo(0.0) == 0) { // se a quantidade 0, excluir a preReserva
				bc05DAO.delete(preReserva);
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
	}

}

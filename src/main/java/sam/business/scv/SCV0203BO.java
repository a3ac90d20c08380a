package sam.business.scv;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab50;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/**
 * Builds a grid of sales order item balances and turns selected rows into one SI with its items,
 * linking each order item back to the SI item it produced.
 */
public class SCV0203BO extends ProcessoMultitec {

	/**
	 * Obtem os itens e saldos dos Pedidos de Venda passados no parâmetro ids
	 * 
	 * @param ids
	 * @param incluirCompra
	 * @param incluirEstoqueMaximo
	 * @param descontarSaldo
	 * @return MultiMap
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public MultiMap obterItensParaSI(List<Long> ids, boolean incluirCompra, boolean incluirEstoqueMaximo,
			boolean descontarSaldo) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {

			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();

			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

			MultiMap grid = new MultiMap(
					"idItem, mps, codigo, descricao, unUso, quantidade, saldoDisponivel, pedidoCompra, estoqueMaximo, qtdeSI, ea011ids"); 

			// Informações acumuladas por item para gerar o grid
			MultiKeyMap acumulado = new MultiKeyMap("quantidade, ea011ids");

			// Parâmetro CAMPOQTDESCE - CAS 
			Decimal campoQtdeSce = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS"); 
			// Without this parameter no balance can be read, so the whole run stops before any
			// order is loaded.
			if (campoQtdeSce == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado."); 
			}

			// Obtem os dados do Pedido de Venda 
			super.setMensagem("Obtendo os itens dos Pedidos"); 

			if (ids != null && ids.size() > 0) {

				for (Long idDocumento : ids) {

					// Cancellation is checked in every loop so a long run can stop between
					// documents, items and rows.
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					Ea01 documento = ea01DAO.get(idDocumento, false);

					if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {

						for (Ea011 ea011 : documento.getEa011s()) {

							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}

							// O item não pode já estar vinculado a um item de SI
							if (ea011.getCb021() != null) {
								// Order items already linked to an SI item are left out, so the
								// same demand is not requested twice.
								continue;
							}

							// Obtem o saldo do item no campo parâmetro
							Decimal saldo = ea01BO.obterSaldoDoItem(ea011.getEa011id(),
									Integer.valueOf(campoQtdeSce.intValue()));

							Long ab50id = ea011.getAb50().getAb50id();

							// Soma a quantidade de saldo para o item
							Decimal quantidadeAcumulada = new Decimal(0);

							if (acumulado.containsKey(ab50id)) {
								quantidadeAcumulada = acumulado.getValorDecimal(ab50id, "quantidade");
							}

							// Balances are summed per product, so several orders for the same
							// product give a single grid row.
							acumulado.put(ab50id, "quantidade", quantidadeAcumulada.sum(saldo));

							// Obtem a Set para colocar os ids dos itens-documento
							Set ea011ids = (Set) acumulado.getValueAt(ab50id, "ea011ids");

							if (ea011ids == null) {
								ea011ids = new HashSet();
							}

							ea011ids.add(ea011.getEa011id());

							acumulado.put(ab50id, "ea011ids", ea011ids);
						}
					}
				}
			}

			// Gera o grid

			// Obtem os dados do item: mps, codigo, descricao, unUso,
			// quantidade acumulada: quantidade, ea011ids
			// Faz a busca do Saldo Disponível para o item (somando os saldos atuais)
			// Faz a busca do Pedido de Compra para o item

			if (acumulado != null && acumulado.size() > 0) {

				// The row index must advance together with addRow, since setValueAt writes by
				// position.
				int index = 0;

				for (Object o : acumulado.keySet()) {

					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					Long itemId = (Long) o;

					Ab50 ab50 = ab50DAO.get(itemId, false);
					Decimal quantidade = acumulado.getValorDecimal(itemId, "quantidade");

					// Obtem o saldo disponível
					Decimal saldoAtual = bc03DAO.findSomaSaldoAtualByItem(itemId, null);

					Decimal pedidoCompra = (incluirCompra) ? ea01BO.obterCompraDoItem(itemId,
							Integer.valueOf(campoQtdeSce.intValue())) : new Decimal(0);

					Decimal estoqueMaximo = (incluirEstoqueMaximo) ? ab50.getAb50estmax() : new Decimal(0);

					Decimal qtdeSI = new Decimal(0);

					if (!descontarSaldo) {
						qtdeSI = quantidade;
					}
					else {
						// Worked example: quantity 10, current balance 3, purchase 2, maximum
						// stock 5 gives 10 - (3 + 2) + 5 = 10. When a flag is off its term is
						// zero.
						qtdeSI = (quantidade.subtract(saldoAtual.sum(pedidoCompra))).sum(estoqueMaximo);
					}

					// A negative result means balance and purchases already cover the demand, so
					// the row asks for zero instead of a negative amount.
					if (qtdeSI.compareTo(0.0) < 0) {
						qtdeSI = new Decimal(0);
					}

					String mps = "M"; 

					// Values other than 0 and 1 all show as "S".
					if (ab50.getAb50mps().equals(Integer.valueOf(0))) {
						mps = "M"; 
					}
					else if (ab50.getAb50mps().equals(Integer.valueOf(1))) {
						mps = "P"; 
					}
					else {
						mps = "S"; 
					}

					grid.addRow(); 

					grid.setValueAt(mps, index, "mps"); 
					grid.setValueAt(ab50.getAb50codigo(), index, "codigo"); 
					grid.setValueAt(ab50.getAa50().getAa50na(), index, "descricao"); 
					grid.setValueAt(ab50.getAb50umu(), index, "unUso"); 
					grid.setValueAt(quantidade, index, "quantidade"); 
					grid.setValueAt(saldoAtual, index, "saldoDisponivel"); 
					grid.setValueAt(pedidoCompra, index, "pedidoCompra"); 
					grid.setValueAt(estoqueMaximo, index, "estoqueMaximo"); 
					grid.setValueAt(qtdeSI, index, "qtdeSI"); 

					// Controles do grid
					grid.setValueAt(itemId, index, "idItem"); 
					grid.setValueAt(acumulado.getValueAt(itemId, "ea011ids"), index, "ea011ids"); 

					++index;
				}
			}

			return grid;

		}
		catch (Exception e) {

			throw e;
		}
	}

	
	public void gerarSI(Date data, Ab20 ab20, Ab40 ab40, Ab36 ab36, String solicitante, MultiKeyMap itens)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {

			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO(); 
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

			transaction = super.openTransaction();
			transaction.beginTransaction();

			 Cb02 cb02 = new Cb02();

			cb02.setCb02data(data);
			cb02.setAb20(ab20);
			cb02.setAb40(ab40);
			cb02.setAb36(ab36);
			cb02.setCb02solicitante(solicitante);
			cb02.setCb02status(0); 
			cb02.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(cb02.getNomeEmpCentralizadora()));
			cb02.setCb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
			cb02.setAa30(getVariaveisDoSistema().getUsuarioLogado()); 
			cb02.setCb02nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()); 

			// Set os itens na cabeçalho
			if (itens != null && itens.size() > 0) {

				for (Object o : itens.keySet()) {

					Long itemId = (Long) o;

					Cb021 cb021 = new Cb021();

					Decimal quantidade = itens.getValorDecimal(o, "quantidade"); 

					cb021.setAb50(ab50DAO.get(itemId));
					cb021.setCb021qt(quantidade);
					cb021.setCb021dtutil(new Date());
					cb021.setCb021qtna(new Decimal(0));
					cb021.setCb021qtoc(new Decimal(0));
					cb021.setCb021qtos(new Decimal(0));

					// Salva em cascate
					cb02.addToCb021s(cb021);

					// Salva em memória para atualizar os itensDocumento com o id do item da SI
					itens.put(o, "cb021", cb021); 
				}
			}

			// cb02obs observação com os números dos pedidos
			TreeSet numDocs = new TreeSet();

			if (itens != null && itens.size() > 0) {

				for (Object o : itens.keySet()) {

					// Order numbers from every row go into a sorted set, so each number shows once
					// and in ascending order in the observation.
					List docs = ea011DAO.findNumDocsByIdsItensDoc((Set) itens.getValueAt(o, "ea011ids")); 

					if (docs != null && docs.size() > 0) {
						for (Integer numero : (List<Integer>) docs) {
							numDocs.add(numero);
						}
					}
				}
			}

			cb02.setCb02obs("SI gerada a partir dos Pedidos de Venda.\n" + numDocs.toString()); 

			// Salva em cascate o Cb02 e Cb021
			cb02.setCb02num(cb02DAO.findUltimoNumLcto());
			cb02DAO.saveOrUpdate(cb02);

			// Atualiza os itensDocumento com o id do item da SI
			if (itens != null && itens.size() > 0) {

				for (Object o : itens.keySet()) {

					Set ea011ids = (Set) itens.getValueAt(o, "ea011ids"); 
					Cb021 cb021 = (Cb021) itens.getValueAt(o, "cb021"); 

					// Linking only happens when the save has given the SI item an id and the row
					// has order item ids; otherwise the row stays unlinked.
					if (cb021 != null && cb021.getCb021id() != null && ea011ids != null && ea011ids.size() > 0) {
						ea011DAO.updateItemSI(ea011ids, cb021.getCb021id());
					}
				}
			}

			// Tudo Ok
			RootDAO.commit(transaction);

		}
		catch (Exception e) {

			// Caso ocorra qualquer erro, desfaz tudo
			RootDAO.rollback(transaction);

			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

}

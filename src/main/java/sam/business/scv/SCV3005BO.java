/*
 * Adjusts sales or purchase orders after a partial delivery, all inside one transaction. For each
 * given document id it loads the order and deletes its financial documents. For each item with a
 * positive balance, it converts that balance by a unit factor and subtracts it from the billed
 * quantity slot, then recalculates the item. When the order's ea01sce flag is 1, the drop in the
 * stock-served slot is spread over the order's matching stock entries, and one transfer row is
 * collected per entry used. After all orders are totalled, saved and stripped of their Bc05
 * records, a single geraLctoTransfEstoque call books every collected transfer before the commit.
 */
package sam.business.scv;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab18;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

public class SCV3005BO extends ProcessoMultitec {
	/**
	 * recebe Lista de IdDocumentos
	 * @param idsDocumentos
	 * @throws ThreadCanceladaException, Exception
	 */
	public void ajustarPedidoPelaEntregaParcial(List<Long> idsDocumentos) throws ThreadCanceladaException, 
	       ValidacaoException, Exception {
		
		// Declared outside the try so that catch and finally can reach it; it is still null if a
		// factory call fails before openTransaction.
		Transaction vTransac = null;
		try {
			Ea01DAO eaDAO = RootDAO.factory.getEa01DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab501DAO ab501DAO = RootDAO.factory.getAb501DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Bc05DAO bc05DAO = RootDAO.factory.getBc05DAO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			// Both helper business objects receive this process's thread control before any of
			// their methods are called below.
			bc02BO.setControleThread(getControleThread());
			Ea01BO eaBO = ProcessoMultitec.factory.getEa01BO();
			eaBO.setControleThread(getControleThread());
			
			vTransac = openTransaction();
			vTransac.beginTransaction();
		
			// CAMPOQTDEFAT and CAMPOQTDESCE are read as int indexes into the item value slots used
			// by getValor and setValor; a missing parameter aborts before any order is touched.
			Decimal parCampoQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (parCampoQtdeFat == null){
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}
			Decimal parCampoQtdeSCE = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (parCampoQtdeSCE == null){
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}
			
			// Ends up holding the latest emission date of all processed orders; with a null or
			// empty id list it stays null and is still passed to confirmarDataLancamento at the
			// end.
			Date dataLancamento = null;
			
			//
			// Lançamentos de transferência de estoque gerados durante o processo
			//
			MultiMap dadosEstoque = new MultiMap("dataLancamento, bc02Item, dataEmissao, " +
					"bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, " +
					"bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, " +
					"bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, " +
					"bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, " +
					"bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
			
			// A null or empty list skips the loop, but the transfer booking and the commit below
			// still run with an empty dadosEstoque.
			if(idsDocumentos != null && idsDocumentos.size() > 0){
				
				
				for(Long idDoc : idsDocumentos){
					Ea01 documento = eaDAO.get(idDoc, false);
					
					if(documento == null)
						throw new ValidacaoException("Pedido não encontrado.");
					
					// Cancellation is checked once per order; the resulting exception rolls back
					// the work already done for earlier orders as well.
					if (super.isCancelado()) throw new ThreadCanceladaException();
					
					super.setMensagem("Ajustando Pedido " + documento.getEa01num());
					
					List<Ea011> newItens = new ArrayList<Ea011>();
					
					// Exclui os documentos financeiros
					eaBO.excluirDocumentosFinanceiros(documento);
					
					if(dataLancamento == null){
						dataLancamento = documento.getEa01dtemis();
					}else{
						if(documento.getEa01dtemis().compareTo(dataLancamento) > 0){
							//
							// Mantém a maior data de emissão entre os pedidos
							//
							dataLancamento = documento.getEa01dtemis();
						}
					}
					
					//
					// Datas de lançamento confirmadas a partir da data de emissão
				    //
					Date[] datasLctos = bc02BO.confirmarDataLancamento(documento.getEa01dtemis());
					
					
					// Orders without items go straight to totalization, the status update and the
					// Bc05 deletion.
					if (documento.getEa011s() != null && documento.getEa011s().size() > 0){
						
						Ab18 impCalculo = documento.getAb18();
						Ea012 ea012 = documento.getDadosAdicionaisEa012();
						
						for (Ea011 ea011 : documento.getEa011s()){

							// Items whose remaining balance in the stock-served slot is zero or
							// negative are left unchanged.
							Decimal saldo = eaBO.obterSaldoDoItem(ea011.getEa011id(), parCampoQtdeSCE.intValue());
							if (saldo.compareTo(0.0) > 0){ 
								Decimal valorItem = ea011.getValor(parCampoQtdeFat.intValue());
								Decimal subtrair = new Decimal(0);
								
								
								
								// Operation 3 converts the balance with the item's fcvu factor;
								// every other operation uses the Ab501 factor for the order's
								// purchase unit. Example: a balance of 12 with factor 4 gives
								// subtrair 3, rounded to 6 decimals.
								if (documento.getEa01oper().equals(3)){
									if (ea011.getAb50().getAb50fcvu().compareTo(0.0) == 0){
										throw new ValidacaoException("Pedido "+documento.getEa01num()+" Item "+ea011.getAb50().getAb50codigo()+ 
												".\nO fator de conversão venda para uso no cadastro do item não pode ser zero.");
									}else{
										subtrair = saldo.divide(ea011.getAb50().getAb50fcvu(), Scale.ROUND_6);
									}
									
								}else{
									if(ea011.getEa011umc() == null){
										throw new ValidacaoException("Pedido "+documento.getEa01num()+" Item "+ea011.getAb50().getAb50codigo()+
												".\nA Unid. medida de compra do pedido está nula.");
									}
									Decimal fator = ab501DAO.findFatorByUMC(ea011.getAb50().getAb50id(), ea011.getEa011umc());
									if (fator.compareTo(0.0) == 0){
										throw new ValidacaoException("Pedido "+documento.getEa01num()+" Item "+ea011.getAb50().getAb50codigo()+
												" Unid. medida de compra do pedido "+ea011.getEa011umc()+".\nO fator de conversão compra para uso no cadastro do item não pode ser zero ou não foi encontrado.");
									}else{
										subtrair = saldo.divide(fator, Scale.ROUND_6);
									}
								}
								
								// Example: a billed value of 10 minus 3 leaves 7. totalAtendido is
								// captured before calcularItens so that the change it makes to the
								// stock-served slot can be measured afterwards.
								Decimal valorFaturado = valorItem.subtract(subtrair);
								Decimal totalAtendido = ea011.getValor(parCampoQtdeSCE.intValue());
								
								ea011.setValor(parCampoQtdeFat.intValue(), valorFaturado);
								eaBO.calcularItens(ea011, documento, ea012, "SCV3005");
								
								// Zera os valores menores ou iguais a -1 após o cálculo do item
								for (int pos = 0; pos < 130; pos++){
									// All 130 slots are rewritten: a value of -1 or below becomes
									// 0 (for example -1.5 becomes 0), while -0.5 is kept.
									Decimal valor = ea011.getValor(pos);
									if (valor.compareTo(-1.0) <= 0){
										valor = new Decimal(0);
									}
									ea011.setValor(pos, valor);
								}
								
								newItens.add(ea011);
								// Only orders with ea01sce equal to 1 have their stock entries
								// adjusted.
								if(documento.getEa01sce().equals(1)){
									//
									// Ajustar os dados do estoque
									//
									Decimal atendido = totalAtendido.subtract(ea011.getValor(parCampoQtdeSCE.intValue()));
									Ab50 item = ea011.getAb50();
									
									
									// Looks up this item's stock entries matching the order's
									// type, number, entity and ECF series, and the input movement
									// code and state from the calculation parameter. Absent links
									// are passed as null.
									ListResultSet rsLctosIten = bc02DAO.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(item.getAb50id(), 
											impCalculo.getAb59ByAb18codmove() != null ? impCalculo.getAb59ByAb18codmove().getAb59id(): null,
											impCalculo.getAb54ByAb18state() != null ? impCalculo.getAb54ByAb18state().getAb54id() : null,
											documento.getAb15ByEa01tipo() != null ? documento.getAb15ByEa01tipo().getAb15id() : null,
											documento.getEa01num(),
											documento.getAb80ByEa01ent() != null ? documento.getAb80ByEa01ent().getAb80id() : null,
											documento.getEa01ecfserie());
									
									if(rsLctosIten != null && rsLctosIten.size() > 0){
										for(int x = 0; x < rsLctosIten.size(); x ++){
											// Stops as soon as the whole amount has been assigned
											// to entries.
											if(atendido.compareTo(0.0) == 0)
												break;
											
											// Only the part of an entry not counted in bc02resBx
											// can be moved; entries where this is zero are
											// skipped.
											Decimal qtdeCompLcto = rsLctosIten.getDecimal(x, "bc02qt").subtract(rsLctosIten.getDecimal(x, "bc02resBx"));
											if(qtdeCompLcto.compareTo(0.0) != 0){
												Decimal atendidoAtual = new Decimal(0);
												
												// Entries are filled greedily in result order: with
												// 5 to move and entries of 3 and 4, the first row
												// gets 3, the second gets 2, and the loop then
												// stops.
												if(atendido.compareTo(qtdeCompLcto) >= 0){
													atendidoAtual = qtdeCompLcto;
													atendido = atendido.subtract(qtdeCompLcto);
												}else{
													atendidoAtual = atendido;
													atendido = new Decimal(0);
												}
												
												// The row index is taken before addRow, so the
												// setValueAt calls below fill the newly added row.
												int row = dadosEstoque.size();
												dadosEstoque.addRow();
												// Items with ab50mps 0 use the first confirmed date;
												// all others use the second.
												dadosEstoque.setValueAt(item.getAb50mps().equals(0) ? 
												datasLctos[0] : datasLctos[1], row, "dataLancamento");
												dadosEstoque.setValueAt(item, row, "bc02Item");
												dadosEstoque.setValueAt(documento.getEa01dtemis(), row, "dataEmissao");
												dadosEstoque.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), row, "bc02tipoDoc");
												dadosEstoque.setValueAt(documento.getEa01num(), row, "bc02numDoc");
												dadosEstoque.setValueAt(documento.getAb80ByEa01ent().getAb80id(), row, "bc02ent");
												dadosEstoque.setValueAt(documento.getEa01ecfserie(), row, "bc02ecfserie");
												dadosEstoque.setValueAt(rsLctosIten.getLong(x, "bc02cc"), row, "bc02cc");
												dadosEstoque.setValueAt(rsLctosIten.getLong(x, "bc02un"), row, "bc02un");
												dadosEstoque.setValueAt(null, row, "bc02tipoped");
												dadosEstoque.setValueAt(new Integer(0), row, "bc02numped");
												// A missing output movement code aborts the whole
												// run, including rows already collected for earlier
												// orders, through the rollback.
												if(impCalculo.getAb59ByAb18codmovs() != null){
													dadosEstoque.setValueAt(impCalculo.getAb59ByAb18codmovs().getAb59id(), row, "bc02CodMovSaida");	
												}else{
													throw new ValidacaoException(
															"Necessário informar o cód. de mov. de saída no Parâmetro de Cálculo.");
												}
												dadosEstoque.setValueAt(rsLctosIten.getLong(x, "bc02stat"), row, "bc02statSaida");
												dadosEstoque.setValueAt(rsLctosIten.getLong(x, "bc02local"), row, "bc02LocalSaida");
												dadosEstoque.setValueAt(rsLctosIten.getString(x, "bc02lote"), row, "bc02loteSaida");
												dadosEstoque.setValueAt(rsLctosIten.getString(x, "bc02serie"), row, "bc02serieSaida");
												dadosEstoque.setValueAt(null, row, "bc02tipoDoc3Saida");
												dadosEstoque.setValueAt(0, row, "bc02numDoc3Saida");
												dadosEstoque.setValueAt(null, row, "bc02ent3Saida");
												
												// These parameter checks run only when a row is
												// actually built, so an order with no usable stock
												// entries never reaches them.
												if(impCalculo.getAb59ByAb18codmove() == null){
													throw new ValidacaoException(
															"Necessário informar o cód. de mov. de entrada no Parâmetro de Cálculo.");
												}
												if(impCalculo.getAb54ByAb18stater() == null){
													throw new ValidacaoException(
													"Necessário informar o status de estorno de entrada no Parâmetro de Cálculo.");
												}
												dadosEstoque.setValueAt(impCalculo.getAb59ByAb18codmove().getAb59id(), row, "bc02CodMovEntrada");
												dadosEstoque.setValueAt(impCalculo.getAb54ByAb18stater().getAb54id(), row, "bc02statEntrada");
												dadosEstoque.setValueAt(rsLctosIten.getLong(x, "bc02local"), row, "bc02LocalEntrada");
												dadosEstoque.setValueAt(rsLctosIten.getString(x, "bc02lote"), row, "bc02loteEntrada");
												dadosEstoque.setValueAt(rsLctosIten.getString(x, "bc02serie"), row, "bc02serieEntrada");
												dadosEstoque.setValueAt(null, row, "bc02tipoDoc3Entrada");
												dadosEstoque.setValueAt(0, row, "bc02numDoc3Entrada");
												dadosEstoque.setValueAt(null, row, "bc02ent3Entrada");
												dadosEstoque.setValueAt(atendidoAtual, row, "quantidade");
											}
										}
									}
								}
							}
						}
						if (newItens != null && newItens.size() > 0){
							for (Ea011 ea011 : newItens){
								documento.addToEa011s(ea011);								
							}
						}
					}
					
					// Totals are recomputed after the item changes so that the saved header agrees
					// with its items.
					eaBO.totalizarItens(documento);
					
					// The order is marked with ea01pedatend 2 even when none of its items had a
					// balance.
					documento.setEa01pedatend(2);
					eaDAO.saveOrUpdate(documento);
					
					//
					// Exclui os registros Bc05 do documento
					//
					bc05DAO.deleteByTipoAndNum(documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01num());
				}
			}
			
			// All transfers are booked in one call, using dates confirmed from the latest emission
			// date; a failure here also undoes every order change made above.
			bc02BO.geraLctoTransfEstoque(dadosEstoque, bc02BO.confirmarDataLancamento(dataLancamento), 
					false, false, false);
			
			RootDAO.commit(vTransac);
		} catch (Exception e) {
			// Any exception, including validation and cancellation, undoes the whole run and is
			// rethrown; the session is closed in every case.
			RootDAO.rollback(vTransac);
			throw e;
		} finally {
			RootDAO.closeSession(vTransac);
		}
	}
}

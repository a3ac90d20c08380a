package sam.business.srf;

import java.util.Comparator;
import java.util.Date;
import java.util.TreeSet;

import sam.business.sce.Bc02BO;
import sam.business.scv.Ea01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab18;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

/**
 * Reserves stock for the orders of a lot, moving quantities through Ea01BO transfers and posting
 * the stock transfer entries per order in one transaction.
 */
public class SRF1501BO extends ProcessoMultitec
{
	/**
	 * Reserva o estoque de um determinado LOTE
	 * @param lote Lote a ser atualizado contendo novos valores de estoque reservado ja sendo atualizados
	 * @param nrCasasDecimaisQuantidade Valor repassado ao cálculo do saldo e da quantidade do item
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 * @throws Exception
	 */	
	public void reservarEstoque(Ea10 lote, int nrCasasDecimaisQuantidade) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		Transaction transaction = null;
		try
		{
			Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

			// The helper BOs share this process's thread control so cancelling this process also
			// reaches their work.
			bc02BO.setControleThread(super.getControleThread());
			ea01BO.setControleThread(super.getControleThread());

			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			int qtdPedidosReservados = 0;
			//Se possuir algum pedido dentro do lote
			if (lote != null && lote.getEa101s() != null && lote.getEa101s().size() > 0)
			{
				for (Ea101 ea101 : lote.getEa101s())
				{
					// Cancellation is checked once per order; throwing here rolls back every order
					// already reserved in this call.
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					Ea01 ea01 = ea101.getEa01();
					super.setMensagem("Verificando possibilidade de reserva de estoque no pedido "+ea01.getEa01num());
					//Se o pedido não possuir estoque reservado e possuir itens no detalhamento do pedido
					if (ea01.getEa01sce().equals(0) && ea101.getEa1011s() != null && ea101.getEa1011s().size() > 0)
					{
						super.setMensagem("Reservando estoque do pedido "+ea01.getEa01num());
						
						Date[] dates = bc02BO.confirmarDataLancamento(ea01.getEa01dtemis());
						MultiMap lancamentos = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida" +
															", bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada" +
															", bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
	
						Ab18 naturezaOperacao = ea01.getAb18();
						//Itera todos os itens do detalhamento
						for (Ea1011 ea1011 : ea101.getEa1011s())
						{
							Ea011 ea011 = ea1011.getEa011();
							Decimal qtdeReservar = ea1011.getEa1011qt();
							//Só reserva estoque para itens que possuam uma quantidade diferente de zero
							if (qtdeReservar.compareTo(0.0) != 0)
							{
								Decimal saldoAtual = ea01BO.obterSaldoDoItem(ea011.getEa011id(), Integer.valueOf(nrCasasDecimaisQuantidade));
								Ab50 item = ea011.getAb50();
								
								//Se a quantidade a reservar for maior que o saldo do pedido gera exceção
								if (qtdeReservar.compareTo(saldoAtual) > 0)
									throw new ValidacaoException("A quantidade do item "+((item.getAb50mps() == 0) ? "M" : ((item.getAb50mps() == 1) ? "P" : "S"))+" "+item.getAb50codigo()+" do Pedido "+ea01.getEa01num()+" no lote está maior que o saldo a faturar.");
								
								//Se o item possuir reservas feitas no lote
								if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0)
								{
									//Só verifica a possibilidade de reserva se a quantidade a reservar for igual ao saldo atual do pedido e se a quantidade do detalhamento do pedido for igual a quantidade a reservar
									if ((qtdeReservar.compareTo(saldoAtual) == 0) && qtdeReservar.compareTo(ea011.getValor(Integer.valueOf(nrCasasDecimaisQuantidade))) == 0)
									{
										// The set is ordered by Ea0114seq so transfers run in
										// sequence order; two entries with equal seq count as
										// duplicates and only one is kept.
										TreeSet<Ea0114> ea0114s = new TreeSet<Ea0114>(new Comparator<Ea0114>() 
										{ 
											public int compare(Ea0114 ea0114_1, Ea0114 ea0114_2) 
											{															
												return ea0114_1.getEa0114seq().compareTo(ea0114_2.getEa0114seq());
											}
										});							
										
										ea0114s.addAll(ea011.getEa0114s());
										
										//Vai iterando nas reservas e transferindo as mesmas para o local destes
										for (Ea0114 ea0114 : ea0114s)
											ea01BO.transferirItem(ea011.getAb50(), ea0114.getEa0114qt(), dates, ea01, ea011, ea0114, naturezaOperacao, lancamentos);
									}
									else
										throw new ValidacaoException("Para reservar estoque no detalhamento do item, a quantidade do item\n" +
																	 "no lote não pode estar diferente do pedido nem do saldo a faturar.\n" +
																	 "Item "+((item.getAb50mps() == 0) ? "M" : ((item.getAb50mps() == 1) ? "P" : "S"))+" "+item.getAb50codigo()+" do Pedido "+ea01.getEa01num()+".");
								}
								else
									ea01BO.transferirItem(item, qtdeReservar, dates, ea01, ea011, null, naturezaOperacao, lancamentos);
							}
						}
						//Reservas do pedido vazia cai fora
						if (lancamentos.size() == 0)
							continue;
						
						// The flag is set before posting the entries; if posting fails, the
						// rollback undoes the flag too.
						ea01.setEa01sce(1);
						ea01Dao.saveOrUpdate(ea01);
						bc02BO.geraLctoTransfEstoque(lancamentos, dates, true, false, false);
						qtdPedidosReservados++;
					}
				}
			}
			
			// Also reached when the lot is null or has no orders, which rolls back and reports a
			// validation error.
			if (qtdPedidosReservados == 0)
				throw new ValidacaoException("Nenhum pedido foi reservado o estoque.");
			
			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
}

/*
 * Builds a stock-deviation report. Each item chosen by the item filters gets an available balance,
 * its stock limits and, if asked, its open purchase and sale quantities. An item is kept only when
 * the chosen test (excess, shortage or between limits) fires with a non-zero deviation. Rows that
 * point to the same linked stock item are merged under one "M|code" or "P|code" key in a
 * MultiKeyMap, so a later row reuses the stored balance and limits and only adds order quantities
 * not yet counted. The map feeds the SCE1006R1 Jasper report, and a DESVIO parameter names the
 * chosen test.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;

public class SCE1006BO extends ProcessoMultitec
{

	/**
	 * dataReferencia and tipoLimite must be non-null, because the first goes straight into a
	 * Calendar and equals is called on the second. The cancellation check is repeated for each
	 * item, so a cancelled run stops between items.
	 */
	public JasperPrint getDadosRelatorio(
		int mps,
		ParametrosWhere filtroItens,
		ParametrosWhere filtroSaldo1,
		ParametrosWhere filtroSaldo2,
		boolean inventariaveis,
		boolean ativos,
		boolean comMovimento,
		boolean comCriterio,
		boolean tipoCriterio,
		List<Integer> tipos,
		ParametrosWhere filtroCriterio,
		Date dataReferencia,
		boolean usarNomeFantasia,
		boolean incluirZerados,
		boolean excesso,
		boolean falta,
		boolean entreLimites,
		boolean incluirPedidoCompra,
		boolean incluirPedidoVenda,
		Integer tipoLimite,
		boolean considerarPedidos,
		Map<String, Object> parametros
		)
		throws Exception, ValidacaoException, ThreadCanceladaException
	{
		if (isCancelado()) throw new ThreadCanceladaException();
		
		Ab01DAO ab01DAO  = RootDAO.factory.getAb01DAO();
		Ab50DAO ab50DAO  = RootDAO.factory.getAb50DAO();
		
		Bc03DAO bc03DAO   = RootDAO.factory.getBc03DAO();
		Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
		Bc02DAO bc02DAO   = RootDAO.factory.getBc02DAO();
		
		Ea01BO bcEA01     = factory.getEa01BO();
		
		// CAS is read once and passed as an int to every order-balance lookup below. If the
		// parameter is missing, the run aborts before any item is read.
		Decimal CAS = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (CAS == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		
		super.setMensagem("Verificando datas");
		Calendar datReferencia = new GregorianCalendar();
		datReferencia.setTime(dataReferencia);
		MetodosDiversos.zerarTempoCalendar(datReferencia);
		// This is the reference date moved back one month, and add rolls the year too, so a
		// January reference gives December of the year before. Only its year and month are read
		// later, to fetch that month's closing balance.
		Calendar calUltimoDiaAnoMesAnterior = new GregorianCalendar();
		calUltimoDiaAnoMesAnterior.setTime(datReferencia.getTime());
		calUltimoDiaAnoMesAnterior.setLenient(true);
		calUltimoDiaAnoMesAnterior.add(Calendar.MONTH, -1);
		// The time part is already zero here because the value is copied from the zeroed reference
		// date.
		Calendar datPrimeiroDiaMes = new GregorianCalendar();
		datPrimeiroDiaMes.setTime(datReferencia.getTime());
		datPrimeiroDiaMes.set(Calendar.DAY_OF_MONTH, datReferencia.getActualMinimum(Calendar.DAY_OF_MONTH));

		
		// Each entry is keyed by the mps letter and item code joined with "|", and these names are
		// the fields the report reads.
		MultiKeyMap multiMap = new MultiKeyMap("mps, codigo, descricao, unid, abc, tipo, estoqueMaximo, estoqueMinimo, estoqueSeguranca, pontoPedido, saldoDisponivel, pedidoCompra, pedidoVenda, desvio");
		
		
		super.setMensagem("Obtendo os itens");
		
		// These sets hold item ids whose purchase or sale quantities were already added. They live
		// across the whole loop, so an id reached from several rows is counted only once.
		Set itensCompraComputados = new HashSet();
		Set itensVendaComputados = new HashSet();
		
		String mpsDescricao = (mps == 0 ? "M" : "P");
		
		ListResultSet rsItens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(
			mps, 
			filtroItens, 
			inventariaveis,
			ativos,
			comMovimento,
			comCriterio, 
			tipoCriterio, 
			tipos, 
			filtroCriterio);
		
		if(rsItens != null && rsItens.size() > 0){
		
			for(int i=0; i< rsItens.size(); i++){
				if (isCancelado()) throw new ThreadCanceladaException();
				String codigoAb50 = rsItens.getString(i, "ab50codigo");
				super.setMensagem("Verificando item " + codigoAb50);
				Long idItemCompra = rsItens.getLong(i, "ab50id");
				
				// When a row links to a stock item, the data, mps letter, code and key come from
				// that linked item. Several rows can therefore share one key.
				Long idItem = rsItens.getLong(i, "ab50itemest");
				
				ListResultSet item;
				String chaveMultiMap;
				Integer index = 0;
				
				if(idItem != null){
					item = ab50DAO.findDadosByIdItem(idItem);
					
					mpsDescricao = item.getInteger(0, "ab50mps").equals(0) ? "M" : "P";
					codigoAb50 = item.getString(0, "ab50codigo");
					
					chaveMultiMap = mpsDescricao+"|"+codigoAb50;
				}else{
					// Without a link, the row itself is the item, and index points at it inside
					// rsItens.
					item = rsItens;
					index = i;
					mpsDescricao = (mps == 0 ? "M" : "P");
					chaveMultiMap = mpsDescricao+"|"+codigoAb50;
					idItem = idItemCompra;
				}
				
				
				Decimal saldoDisponivel = new Decimal(0);
				Decimal estoqueMaximo = new Decimal(0);
				Decimal estoqueMinimo = new Decimal(0);
				Decimal pontoPedido = new Decimal(0);
				Decimal estoqueSeguranca = new Decimal(0);
				
				Decimal pedidosCompra = new Decimal(0);
				Decimal pedidosVenda = new Decimal(0);
				
				// The key exists only if an earlier row stored a non-zero deviation under it. In
				// that case the earlier balance and limits are reused, and the zero-balance filter
				// is not applied again.
				if (multiMap.containsKey(chaveMultiMap)){
					saldoDisponivel = multiMap.getValorDecimal(chaveMultiMap,"saldoDisponivel");
					estoqueMaximo = multiMap.getValorDecimal(chaveMultiMap,"estoqueMaximo");
					estoqueMinimo = multiMap.getValorDecimal(chaveMultiMap,"estoqueMinimo");
					pontoPedido = multiMap.getValorDecimal(chaveMultiMap,"pontoPedido");
					estoqueSeguranca = multiMap.getValorDecimal(chaveMultiMap,"estoqueSeguranca");
					
					pedidosCompra = multiMap.getValorDecimal(chaveMultiMap,"pedidoCompra");
					pedidosVenda = multiMap.getValorDecimal(chaveMultiMap,"pedidoVenda");
				}else{
					// busca o saldo disponivel
					ListResultSet rsSaldo = bc03DAO.findSaldoAtualByItem(
						idItem,
						null, 
						true, 
						false,
						filtroSaldo1, 
						filtroSaldo2
						);
					
					if(rsSaldo != null && rsSaldo.size() > 0){
						for(int j=0; j<rsSaldo.size(); j++){
							super.setMensagem("Obtendo o saldo atual do item " + codigoAb50);
							
							// For each stock-balance row, start from the closing balance of the
							// month before the reference date. Calendar.MONTH is zero-based, hence
							// the +1.
							Decimal saldoBc031 = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(
								rsSaldo.getLong(j, "bc03id"), 
								calUltimoDiaAnoMesAnterior.get(Calendar.YEAR), 
								calUltimoDiaAnoMesAnterior.get(Calendar.MONTH)+1, 
								true);
							
							// Movements from day 1 up to the reference date, that day included, are
							// added to the previous month's closing balance.
							if(datReferencia.get(Calendar.DAY_OF_MONTH) >= 1){
								Decimal qtdeEntradas = bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3( 
									idItem, 
									datPrimeiroDiaMes.getTime(),
									datReferencia.getTime(), 
									0, 
									rsSaldo.getLong(j,"bc03stat"),
									rsSaldo.getLong(j,"bc03local"),
									rsSaldo.getString(j,"bc03lote"),
									rsSaldo.getString(j,"bc03serie"),
									rsSaldo.getLong(j,"bc032tipo"),
									rsSaldo.getInteger(j,"bc03num"),
									rsSaldo.getLong(j,"bc032ent")
									);
								
								Decimal qtdeSaidas = bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3( 
									idItem, 
									datPrimeiroDiaMes.getTime(),
									datReferencia.getTime(), 
									1, 
									rsSaldo.getLong(j,"bc03stat"),
									rsSaldo.getLong(j,"bc03local"),
									rsSaldo.getString(j,"bc03lote"),
									rsSaldo.getString(j,"bc03serie"),
									rsSaldo.getLong(j,"bc032tipo"),
									rsSaldo.getInteger(j,"bc03num"),
									rsSaldo.getLong(j,"bc032ent")
									);
								
								// For example, a closing balance of 50 with qtdeEntradas 20 and
								// qtdeSaidas 8 gives 50 + 20 - 8 = 62.
								saldoBc031 = saldoBc031.sum(qtdeEntradas).subtract(qtdeSaidas);
							}
							
							// The available balance is the sum over every stock-balance row of the
							// item.
							saldoDisponivel = saldoDisponivel.sum(saldoBc031);
						}			
					}
					
					// An item with a zero balance is dropped before its limits or orders are
					// looked up.
					if(!incluirZerados && saldoDisponivel.compareTo(0d) == 0) {
						// incluir zerados = falso
						//selecionar itens com saldo disponivel diferente de zero
						//do contrário, não inclui o item na consulta
						continue;
					}
					
					// Limits are read only on the first computation for a key, from the linked
					// item or from the row itself.
					estoqueMaximo = item.getDecimal(index, "ab50estmax");
					estoqueMinimo = item.getDecimal(index, "ab50estmin");
					pontoPedido = item.getDecimal(index, "ab50ptoped");
					estoqueSeguranca = item.getDecimal(index, "ab50estseg");
				}
				
				Decimal estoqueParaSugestao = new Decimal(0);
				
				// Any tipoLimite other than 0 to 3 leaves estoqueParaSugestao at zero.
				if(tipoLimite.equals(0)) estoqueParaSugestao = estoqueMinimo; // Minimo
				else if(tipoLimite.equals(1)) estoqueParaSugestao = estoqueSeguranca; // Segurança
				else if(tipoLimite.equals(2)) estoqueParaSugestao = pontoPedido; // Ponto
				else if(tipoLimite.equals(3)) estoqueParaSugestao = estoqueMaximo; // Máximo
				
				// buscar pedido de compra
				if(incluirPedidoCompra){
									
					// For a reused key, this adds to the purchase total stored by the earlier row.
					// An id already in the set adds nothing.
					if(!itensCompraComputados.contains(idItemCompra)){
						pedidosCompra = pedidosCompra.sum(bcEA01.obterSaldoDoItem(2, 2, idItemCompra, CAS.intValue()));
						itensCompraComputados.add(idItemCompra);
					}
					
					// This applies only when the row links to another item. In the unlinked case
					// idItem was set to idItemCompra, so the block is skipped.
					if(!idItem.equals(idItemCompra)){
						if(!itensCompraComputados.contains(idItem)){
							pedidosCompra = pedidosCompra.sum(bcEA01.obterSaldoDoItem(2, 2, idItem, CAS.intValue()));
							itensCompraComputados.add(idItem);
						}
					}
				}
				
				// buscar pedido de venda
				if(incluirPedidoVenda){
					if(!itensVendaComputados.contains(idItemCompra)){
						pedidosVenda = pedidosVenda.sum(bcEA01.obterSaldoDoItem(3, 2, idItemCompra, CAS.intValue()));
						itensVendaComputados.add(idItemCompra);
					}
					
					if(!idItem.equals(idItemCompra)){
						if(!itensVendaComputados.contains(idItem)){
							pedidosVenda = pedidosVenda.sum(bcEA01.obterSaldoDoItem(3, 2, idItem, CAS.intValue()));
							itensVendaComputados.add(idItem);
						}
					}
				}
				
				Decimal desvio = new Decimal(0);
				// The adjusted copy is used only for the tests below. The deviation formulas
				// always add purchases and subtract sales, whether or not considerarPedidos is
				// set.
				Decimal saldoDisponivelTMP = saldoDisponivel;
				
				if(considerarPedidos){
					saldoDisponivelTMP = saldoDisponivelTMP.sum(pedidosCompra).subtract(pedidosVenda);
				}				
								
				// verifica o desvio conforme o tipo selecionado (excesso, falta ou entre limites)
				boolean temDesvio = false;
				// Only the first flag that is set applies. For excess, a balance of 120, maximum
				// 100, purchases 10 and sales 5 gives a deviation of 120 - 100 + 10 - 5 = 25.
				if(excesso){
					if(saldoDisponivelTMP.compareTo(estoqueMaximo) > 0){
						desvio = (saldoDisponivel.subtract(estoqueMaximo)).sum(pedidosCompra).subtract(pedidosVenda);
						temDesvio = true;
					}
				}else if(falta){
					// Shortage is tested against the minimum, but the amount is measured up to the
					// limit chosen by tipoLimite. For example, with tipoLimite 3 (maximum 100), a
					// balance of 30, sales 5 and purchases 10, the deviation is 100 - 30 + 5 - 10
					// = 65.
					if(saldoDisponivelTMP.compareTo(estoqueMinimo) < 0){
						desvio = (estoqueParaSugestao.subtract(saldoDisponivel)).sum(pedidosVenda).subtract(pedidosCompra);
						temDesvio = true;
					}
				}else if(entreLimites){
					// Both bounds are strict, so a balance equal to the minimum or to the reorder
					// point is not a deviation.
					if(saldoDisponivelTMP.compareTo(estoqueMinimo) > 0 && saldoDisponivelTMP.compareTo(pontoPedido) < 0){
						desvio = (estoqueParaSugestao.subtract(saldoDisponivel)).sum(pedidosVenda).subtract(pedidosCompra);
						temDesvio = true;
					}
				}
				
				// An item with no deviation is skipped and nothing is stored, so a later row with
				// the same key computes everything again.
				if(!temDesvio) continue;
				
				// A zero deviation is not stored. For a key that already exists, each put
				// overwrites the earlier values with the merged totals.
				if(desvio.compareTo(0d) != 0){
					multiMap.put(chaveMultiMap, "mps", mpsDescricao);
					multiMap.put(chaveMultiMap, "codigo", codigoAb50);
					if (usarNomeFantasia){
						multiMap.put(chaveMultiMap, "descricao", item.getString(index, "aa50na"));
					}else{
						multiMap.put(chaveMultiMap, "descricao", item.getString(index, "aa50descr") != null ? item.getString(index, "aa50descr") : "");
					}
					
					multiMap.put(chaveMultiMap, "unid", item.getString(index, "ab50umu"));
					multiMap.put(chaveMultiMap, "abc", item.getString(index, "ab50abc"));
					Integer tipoInt = item.getInteger(index, "ab50tipo");
					// The type column is the type number padded to two characters, followed by the
					// description read from the matching AB50TIPO parameter.
					multiMap.put(chaveMultiMap, "tipo", StringUtils.ajustarCampo(tipoInt, 2)+"-"+ab01DAO.findOneStringByCcp("AB50TIPO"+StringUtils.ajustarCampo(tipoInt, 2), "AB50"));
					multiMap.put(chaveMultiMap, "estoqueMaximo", estoqueMaximo);
					multiMap.put(chaveMultiMap, "estoqueMinimo", estoqueMinimo);
					multiMap.put(chaveMultiMap, "estoqueSeguranca", estoqueSeguranca);
					multiMap.put(chaveMultiMap, "pontoPedido", pontoPedido);
					multiMap.put(chaveMultiMap, "saldoDisponivel", saldoDisponivel);
					multiMap.put(chaveMultiMap, "pedidoCompra", pedidosCompra);
					multiMap.put(chaveMultiMap, "pedidoVenda", pedidosVenda);
					multiMap.put(chaveMultiMap, "desvio", desvio);
				}
			}
		}
		
		// If no deviation flag is set, DESVIO is not put into the parameters.
		if(excesso){
			parametros.put("DESVIO", "EXCESSO");
		}else if(falta || entreLimites) {
			parametros.put("DESVIO", "SUG.COMPRA");
		}
		
		// The map's entries become the report's rows through a data source tied to this process's
		// thread control.
		MultiMapDataSet dataSetMain = new MultiMapDataSet(multiMap.getMultiMap());
		
		return ReportUtils.fillReport(ReportUtils.getReport("SCE1006R1.jasper"),
			parametros,
			new MultitecDataSource(dataSetMain, this.getControleThread())
			);
	}
	
}

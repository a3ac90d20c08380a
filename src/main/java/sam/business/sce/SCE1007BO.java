/*
 * Builds a purchase-suggestion report from consumption. For each item chosen by the filters,
 * consumption over the whole months spanned by datInicio to datFim is averaged per month. The
 * balance at the reference date, plus open purchases and minus open sales, is divided by that
 * average to give the months covered. Any shortfall against the months to cover is turned back
 * into a quantity to buy. Rows that pass the zero filters are appended in order to a MultiMap that
 * feeds the SCE1007R1 Jasper report.
 */
package sam.business.sce;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCE1007BO extends ProcessoMultitec
{

	public JasperPrint getDadosRelatorio(
		int mps, 
		ParametrosWhere filtroItens, 
		boolean inventariaveis,
		boolean ativos,
		boolean comMovimento,
		boolean comCriterio,
		boolean tipoCriterio,
		List<Integer> tipos,
		ParametrosWhere filtroCriterio,
		Date datInicio,
		Date datFim, 
		Set<Long> itensSelecionados,
		Date dataReferencia,
		boolean usarMesesFixos,
		Decimal mesesFixos,
		boolean usarNomeFantasia,
		boolean excesso,
		boolean falta,
		boolean somenteComSugestao,
		boolean incluirPedidoCompra,
		boolean incluirPedidoVenda,
		Map<String,Object> parametros
		)
		throws Exception, ValidacaoException, ThreadCanceladaException
	{
		if (isCancelado()) throw new ThreadCanceladaException();
		
		Ab50DAO daoAb50  	= RootDAO.factory.getAb50DAO();
		Bc03DAO daoBc03   	= RootDAO.factory.getBc03DAO();
		Bc031DAO daoBc031 	= RootDAO.factory.getBc031DAO();
		Bc02DAO daoBc02   	= RootDAO.factory.getBc02DAO();
		Ea01BO bcEA01	  	= factory.getEa01BO();
		
		Decimal CAS = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (CAS == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		
		super.setMensagem("Verificando datas");
		Calendar dataRef = new GregorianCalendar();
		dataRef.setTime(dataReferencia);
		MetodosDiversos.zerarTempoCalendar(dataRef);
		
		// This is the last day of the reference month, the end of the window used to carry the
		// month's closing balance back to the reference date.
		Calendar calUltimoDiaMes = new GregorianCalendar();
		calUltimoDiaMes.setTime(dataRef.getTime());
		calUltimoDiaMes.set(Calendar.DAY_OF_MONTH, dataRef.getActualMaximum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(calUltimoDiaMes);
	
		// This is the day after the reference date, the start of that window. It is only used when
		// the reference date is not the month's last day, so it stays inside the same month.
		Calendar calDiaSeguinteDataRef = new GregorianCalendar();
		calDiaSeguinteDataRef.setTime(dataRef.getTime());
		calDiaSeguinteDataRef.setLenient(true);
		calDiaSeguinteDataRef.add(Calendar.DAY_OF_YEAR, +1);
		MetodosDiversos.zerarTempoCalendar(calDiaSeguinteDataRef);
		
		// The consumption period is widened to the first day of datInicio's month.
		Calendar dataComposicaoMovimentoInicial = new GregorianCalendar();
		dataComposicaoMovimentoInicial.setTime(datInicio);
		dataComposicaoMovimentoInicial.set(Calendar.DAY_OF_MONTH, dataComposicaoMovimentoInicial.getActualMinimum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(dataComposicaoMovimentoInicial);
		// final-----------------------------------------------------------------------------------------------
		Calendar dataComposicaoMovimentoFinal = new GregorianCalendar();
		dataComposicaoMovimentoFinal.setTime(datFim);
		dataComposicaoMovimentoFinal.set(Calendar.DAY_OF_MONTH, dataComposicaoMovimentoFinal.getActualMaximum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(dataComposicaoMovimentoFinal);
		
		MultiMap multiMap = new MultiMap("mps, codigo, descricao, unid, mesesParaCobrir, estoqueMaximo, consumoPeriodo, consumoMedio, saldoDisponivel, pedidoCompra, pedidoVenda, mesesCobertos, sugestaoCompra");
		
		// With no selected items the list becomes null, and that null is passed to both
		// consumption queries.
		List listaItens = new ArrayList();
		if(itensSelecionados != null && itensSelecionados.size() > 0){
			listaItens.addAll(itensSelecionados);
		}else{
			listaItens = null;
		}
		
		// Number of months in the widened period, both ends included; a result of zero or less
		// becomes 1 so the average never divides by zero.
		Decimal mesesPeriodo = new Decimal(MetodosDiversos.dateDif(dataComposicaoMovimentoInicial, dataComposicaoMovimentoFinal, MetodosDiversos.TipoData.MESES) + 1);
		if(mesesPeriodo.compareTo(0d) <= 0){
			mesesPeriodo = new Decimal(1);
		}
		
		super.setMensagem("Obtendo os itens");
		
		// j is the next row index in multiMap and advances only when a row is added, so rows stay
		// contiguous.
		int j=0;
		
		// mps is fixed for the run, so every row gets the same letter.
		String mpsDescricao = (mps == 0 ? "M" : "P");
		
		ListResultSet rsItens = daoAb50.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(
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
			Long idItem = rsItens.getLong(i, "ab50id");
			
			super.setMensagem("Obtendo o consumo do item " + codigoAb50);
			Decimal saidasAntes = new Decimal(0);
			Decimal saidasDepois = new Decimal(0);
			Decimal consumoPeriodo = new Decimal(0);
			
			saidasAntes = daoBc02.findSomaLancamentosByItemAndCodMovAndMovBetweenData(idItem, listaItens, 0, dataComposicaoMovimentoInicial.getTime(), dataComposicaoMovimentoFinal.getTime());
			saidasDepois = daoBc02.findSomaLancamentosByItemAndCodMovAndMovBetweenData(idItem, listaItens, 1, dataComposicaoMovimentoInicial.getTime(), dataComposicaoMovimentoFinal.getTime());
			
			
			// Consumption is the flag 1 sum minus the flag 0 sum over the widened period. A
			// negative result is clamped to zero, so the average below is never negative.
			consumoPeriodo = saidasDepois.subtract(saidasAntes);
			if(consumoPeriodo.compareTo(0d) < 0){
				consumoPeriodo = new Decimal(0);
			}
			
			super.setMensagem("Obtendo o consumo médio do item " + codigoAb50);
			// For example, 90 units over 3 months gives an average of 30.000000.
			Decimal consumoMedio = consumoPeriodo.divide(mesesPeriodo, Scale.ROUND_6);
			
			Decimal pedidoCompra = new Decimal(0);
			if (incluirPedidoCompra){
				// Order quantities are fetched per item with no de-duplication, and stay zero
				// unless their flag is set.
				pedidoCompra = bcEA01.obterSaldoDoItem(2, 2, idItem, CAS.intValue());
			}
			
			Decimal pedidoVenda = new Decimal(0);
			if (incluirPedidoVenda){
				pedidoVenda = bcEA01.obterSaldoDoItem(3, 2, idItem, CAS.intValue());
			}
			
			Decimal saldoDisponivel = new Decimal(0);
			ListResultSet rsSaldo = daoBc03.findSaldoAtualByItem(idItem, null, false, null);
			if(rsSaldo != null && rsSaldo.size() > 0){
				for(int w=0; w<rsSaldo.size(); w++){
					super.setMensagem("Obtendo o saldo atual do item " + codigoAb50);	
					
					// This is the closing balance of the reference month itself, read separately
					// for each stock-balance row.
					Decimal saldoBc031 = daoBc031.findUltimoSaldoByIdBc031ANDMesANDAno(
						rsSaldo.getLong(w, "bc03id"), 
						dataRef.get(Calendar.YEAR), 
						dataRef.get(Calendar.MONTH)+1, 
						true);
					
					// Both calendars have zero time, so they compare equal only when the reference
					// date is the last day of the month, and then no adjustment is needed.
					if(dataRef.compareTo(calUltimoDiaMes) != 0){
						Decimal saidas = daoBc02.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3( 
							idItem, 
							calDiaSeguinteDataRef.getTime(),
							calUltimoDiaMes.getTime(), 
							0, 
							rsSaldo.getLong(w,"bc03stat"),
							rsSaldo.getLong(w,"bc03local"),
							rsSaldo.getString(w,"bc03lote"),
							rsSaldo.getString(w,"bc03serie"),
							rsSaldo.getLong(w,"bc032tipo"),
							rsSaldo.getInteger(w,"bc03num"),
							rsSaldo.getLong(w,"bc032ent")
							);
						
						Decimal entradas = daoBc02.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3( 
							idItem, 
							calDiaSeguinteDataRef.getTime(),
							calUltimoDiaMes.getTime(), 
							1, 
							rsSaldo.getLong(w,"bc03stat"),
							rsSaldo.getLong(w,"bc03local"),
							rsSaldo.getString(w,"bc03lote"),
							rsSaldo.getString(w,"bc03serie"),
							rsSaldo.getLong(w,"bc032tipo"),
							rsSaldo.getInteger(w,"bc03num"),
							rsSaldo.getLong(w,"bc032ent")
							);
						
						// For example, a closing balance of 100 with saidas 20 and entradas 5 over
						// the remaining days gives 100 - 20 + 5 = 85.
						saldoBc031 = saldoBc031.subtract(saidas).sum(entradas);
					}
					
					saldoDisponivel = saldoDisponivel.sum(saldoBc031);
				}			
			}
			// From here on, the available balance, the months covered and the zero-balance filter
			// all include open orders.
			saldoDisponivel = saldoDisponivel.sum(pedidoCompra).subtract(pedidoVenda);
			
			//estoque maximo
			Decimal estoqueMaximo = rsItens.getDecimal(i, "ab50estmax");
			
			// The months to cover are either the fixed value or the maximum stock divided by the
			// average, rounded to 2 places. With an average of zero, the computed value is zero.
			Decimal mesesParaCobrir = mesesFixos;
			if(!usarMesesFixos){
				mesesParaCobrir = (consumoMedio.compareTo(0d) > 0 ? estoqueMaximo.divide(consumoMedio, Scale.ROUND_2) : new Decimal(0));
			}
			
			// For example, a maximum of 120 and an average of 30 give 4 months to cover. A balance
			// of 45 covers 1.5 months, so the suggestion is 30 × (4 - 1.5) = 75.
			Decimal mesesCobertos = (consumoMedio.compareTo(0d) > 0 ? saldoDisponivel.divide(consumoMedio, Scale.ROUND_2) : new Decimal(0));
			Decimal sugestaoCompra = new Decimal(0);
			
			if (mesesCobertos.compareTo(mesesParaCobrir) < 0){
				sugestaoCompra = (consumoMedio.multiply(mesesParaCobrir.subtract(mesesCobertos)));
			}
			
			//excluir consumo zerado, saldo zerado e sugestao de compra zerada, conforme os filtros
			if((excesso || consumoPeriodo.compareTo(0d) != 0)
				&& (falta || saldoDisponivel.compareTo(0d) != 0)
				&& (!somenteComSugestao || sugestaoCompra.compareTo(0d) != 0)
			){
				// A row is added unless one of three cases holds: consumption is zero without
				// excesso, the balance is zero without falta, or the suggestion is zero while
				// somenteComSugestao is set.
				multiMap.addRow();
				multiMap.setValueAt(mpsDescricao, j, "mps");
				multiMap.setValueAt(codigoAb50, j, "codigo");
				
				if (usarNomeFantasia){
					multiMap.setValueAt(rsItens.getString(i, "aa50na"), j, "descricao");
				}else{
					multiMap.setValueAt((rsItens.getString(i, "aa50descr") != null ? rsItens.getString(i, "aa50descr") : ""), j, "descricao");
				}
				
				multiMap.setValueAt(rsItens.getString(i, "ab50umu"), j, "unid");
				multiMap.setValueAt(mesesParaCobrir, j, "mesesParaCobrir");
				multiMap.setValueAt(estoqueMaximo, j, "estoqueMaximo");
				multiMap.setValueAt(consumoPeriodo, j, "consumoPeriodo");
				multiMap.setValueAt(consumoMedio, j, "consumoMedio");
				multiMap.setValueAt(saldoDisponivel, j, "saldoDisponivel");
				multiMap.setValueAt(pedidoCompra, j, "pedidoCompra");
				multiMap.setValueAt(pedidoVenda, j, "pedidoVenda");
				multiMap.setValueAt(mesesCobertos, j, "mesesCobertos");
				multiMap.setValueAt(sugestaoCompra, j, "sugestaoCompra");
				
				// j is incremented only after all columns are set, since every setValueAt above
				// writes to row j.
				j++;
			}
		}
		}
		
		// The report is filled from the MultiMap rows in the order they were added.
		MultiMapDataSet dataSetMain = new MultiMapDataSet(multiMap);
		return ReportUtils.fillReport(
			ReportUtils.getReport("SCE1007R1.jasper"),
			parametros,
			new MultitecDataSource(dataSetMain, this.getControleThread())
		);
	}
	
}

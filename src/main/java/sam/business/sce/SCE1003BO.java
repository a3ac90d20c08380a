/*
 * Builds a stock ledger report: for each item picked by the filters it works out an opening
 * balance at the reference date, then lists every entry and exit up to the end date with a running
 * quantity and value, and fills the SCE1003R1 report. The opening quantity is summed over the
 * item's control records from Bc03DAO. Each record contributes the previous month's closing
 * balance plus that month's entries minus exits before the reference day. The opening average cost
 * is the last one recorded before the reference date, or the item's stored previous cost when
 * there is none. Rows for all items go into one MultiMap indexed by a shared row counter, and
 * cancellation is checked before each item, control record and movement.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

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
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

public class SCE1003BO extends ProcessoMultitec
{

	public SCE1003BO()
	{
		super();
	}

	/**
	 * Throws ThreadCanceladaException whenever isCancelado() turns true, so a cancelled run never
	 * returns a partial report; the filter arguments are passed unchanged to the DAO queries for
	 * items, control records and movements.
	 */
	public JasperPrint getDadosRelatorio(int mps, ParametrosWhere filtroItem, boolean somenteAtivos, boolean somenteInventariaveis, 
			boolean incluirBloqueados, boolean incluirSemMovimento, boolean incluirInativos, List<Integer> listaTipos, ParametrosWhere filtroAbc,
			ParametrosWhere filtroStatus, ParametrosWhere filtroLocal, String loteInicial, String serieInicial, String loteFinal, 
			String serieFinal, Date dataReferencia, Date dataFim, boolean usarNomeAlternativo, boolean incluirSemMovimentoSaldo,
			boolean incluirZerados, Map<String, Object> parametros) throws
			Exception, ValidacaoException, ThreadCanceladaException
	{
		if (isCancelado())
		{
			throw new ThreadCanceladaException();
		}
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		
		super.setMensagem("Verificando datas");
		
		Calendar dataRef = new GregorianCalendar();
		dataRef.setTime(dataReferencia);
		
		// Only YEAR and MONTH of this value are read later, and both come from the shifted
		// calendar, so a reference in January correctly resolves to December of the previous year.
		Calendar mesAnterior = new GregorianCalendar();
		mesAnterior.setTime(dataRef.getTime());
		mesAnterior.setLenient(true);
		mesAnterior.add(Calendar.MONTH, -1);
		
		// Keeps the reference's time of day and moves only the day to the first of the month,
		// giving the lower bound of the intra-month sum below.
		Calendar inicioMes = new GregorianCalendar();
		inicioMes.setTime(dataRef.getTime());
		inicioMes.set(Calendar.DAY_OF_MONTH, dataRef.getActualMinimum(Calendar.DAY_OF_MONTH));
		
		// Used only when the reference day is greater than 1, so the day before always stays
		// inside the reference month; with the start of the month it bounds the days already
		// covered before the reference date.
		Calendar ontem = new GregorianCalendar();
		ontem.setTime(dataRef.getTime());
		ontem.setLenient(true);
		ontem.add(Calendar.DAY_OF_YEAR, -1);
		
		Calendar dataFimCal = new GregorianCalendar();
		dataFimCal.setTime(dataFim);
		
		// Column names here are the fields the report reads; every setValueAt below addresses a
		// column by one of these names, so a rename must be made in both places.
		MultiMap razao = new MultiMap("mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, "	+ 
				"data, movimentacao, documento, numero, emissao, entradaSaidaQtde, entradaSaidaValor, saldoQtde, saldoValor, custoMedio, saldoAnterior, saldoAnteriorValor, custoMedioAnterior");

		super.setMensagem("Obtendo os itens");
		
		int indiceItem = 0;
		// Row index shared by all items: addRow appends at the end, so linha must advance exactly
		// once per addRow or values land on the wrong row.
		int linha = 0;
		// An mps of 0 tags rows "M"; any other value tags them "P".
		String tipoEstoque = (mps == 0 ? "M" : "P");
		ListResultSet itens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(mps, 
				filtroItem, somenteAtivos, somenteInventariaveis, incluirBloqueados, incluirSemMovimento, incluirInativos, listaTipos, filtroAbc);
		
		// With no matching items no rows are added, but the report is still filled, from an empty
		// data set.
		if (itens != null && itens.size() > 0)
		{
			for (indiceItem = 0; indiceItem < itens.size(); indiceItem ++)
			{
				if (isCancelado())
				{
					throw new ThreadCanceladaException();
				}
				
				String codigoItem = itens.getString(indiceItem, "ab50codigo");

				super.setMensagem("Obtendo razão do estoque do item " + codigoItem);
				
				Long idItem = itens.getLong(indiceItem, "ab50id");
				
				boolean houveMovimento = false;
				
				// Accumulates the opening quantity over every control record of the item; it stays
				// 0 when no record matches the filters.
				Decimal saldoQtdeAnterior = new Decimal(0);
				Decimal custoMedioAnterior = new Decimal(0);
				
				// Ids of the item's control records that pass the status, local, lot and series
				// filters; each is summed separately for the opening balance.
				List<Long> registros = bc03DAO.findByItemANDStatusAndLocalAndLoteAndSerie(idItem, filtroStatus, filtroLocal, loteInicial, loteFinal, serieInicial, serieFinal);
				
				int indiceSaldo = 0;
				
				super.setMensagem("Obtendo o saldo anterior do item " + codigoItem);
				
				if (registros != null && registros.size() > 0)
				{
					for (Long idBc03 : registros)
					{
						if (isCancelado())
						{
							throw new ThreadCanceladaException();
						}
						
						super.setMensagem("Obtendo o saldo anterior do item " + codigoItem + " - Ctrl " + indiceSaldo  + "/" + registros.size());
						
						// Calendar.MONTH is zero-based, hence the +1 when passing the previous
						// month to the query.
						Decimal saldoParcial = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(idBc03, mesAnterior.get(Calendar.YEAR), mesAnterior.get(Calendar.MONTH) + 1, true);
						
						// Acrescenta as entradas e subtrai as saídas do início do mês até o dia anterior à data de referência
						if (dataRef.get(Calendar.DAY_OF_MONTH) > 1)
						{
							// For a reference on day 10 the record's previous-month closing gets
							// entries (movement 0) minus exits (movement 1) from day 1 to day 9
							// added; on day 1 the closing balance is the opening as is.
							ListResultSet registroBc03 = bc03DAO.findById(idBc03);
							
							saldoParcial = saldoParcial.sum(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(registroBc03.getLong(0, "bc03item"), 
									inicioMes.getTime(), ontem.getTime(), 0, registroBc03.getLong(0, "bc03stat"), registroBc03.getLong(0, "bc03local"), registroBc03.getString(0, "bc03lote"), 
									registroBc03.getString(0, "bc03serie"), registroBc03.getLong(0, "bc032tipo"), registroBc03.getInteger(0, "bc03num"), registroBc03.getLong(0, "bc032ent"))).subtract(
										bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(registroBc03.getLong(0, "bc03item"), 
												inicioMes.getTime(), ontem.getTime(), 1, registroBc03.getLong(0, "bc03stat"), registroBc03.getLong(0, "bc03local"), registroBc03.getString(0, "bc03lote"), 
												registroBc03.getString(0, "bc03serie"), registroBc03.getLong(0, "bc032tipo"), registroBc03.getInteger(0, "bc03num"), registroBc03.getLong(0, "bc032ent")
										)
									);
						}
						
						
						// Example: two control records with partial balances 5 and 3 give an
						// opening quantity of 8.
						saldoQtdeAnterior = saldoQtdeAnterior.sum(saldoParcial);
						indiceSaldo ++;
					}
				}
				
				
				// Looked up for the whole item, not per control record, as the last bc02pm before
				// the reference date.
				custoMedioAnterior = bc02DAO.findUltimoPrecoByItemANDDataMenorInformada(idItem, dataRef.getTime(), "bc02pm");
				
				if (custoMedioAnterior == null)
				{
					custoMedioAnterior = ab50DAO.findValorColunaDecimalByIdItem(idItem, "ab50pmant");
				}
				// Example: opening quantity 8 at cost 12.50 gives an opening value of 100.00,
				// rounded to two decimals.
				Decimal saldoAnteriorValor = saldoQtdeAnterior.multiply(custoMedioAnterior).round(2);
				
				super.setMensagem("Obtendo os lançamentos de entrada e saída do item " + codigoItem);
				
				// Running quantity starts at the opening and is carried through the movements in
				// the order the query returns them.
				Decimal saldoQtde = saldoQtdeAnterior;

				ListResultSet lancamentos = bc02DAO.findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie(idItem, dataRef.getTime(), dataFimCal.getTime(), 
						filtroStatus, filtroLocal, loteInicial, loteFinal, serieInicial, serieFinal);
				
				if (lancamentos != null && lancamentos.size() > 0)
				{
					for (int indiceLancamento = 0; indiceLancamento < lancamentos.size(); indiceLancamento ++)
					{
						if (isCancelado())
						{
							throw new ThreadCanceladaException();
						}
						
						// Any movement row in the range marks the item as moved, so it will not
						// also get the opening-only row below.
						houveMovimento = true;
						
						Integer movimento = lancamentos.getInteger(indiceLancamento, "bc02mov");

						Decimal entradaSaidaValor = lancamentos.getDecimal(indiceLancamento, "bc02custo");
						Decimal entradaSaidaQtde = lancamentos.getDecimal(indiceLancamento, "bc02qt");
						Decimal custoMedio = lancamentos.getDecimal(indiceLancamento, "bc02pm");
							
						// Saídas entram negativas no saldo
						if (movimento.equals(1))
						{
							// Example: an exit of quantity 2 and cost 26.00 is stored as -2 and
							// -26.00.
							entradaSaidaQtde = entradaSaidaQtde.multiply(-1.0);
							entradaSaidaValor = entradaSaidaValor.multiply(-1.0);
						}
						
						
						saldoQtde = saldoQtde.sum(entradaSaidaQtde);
						// The value uses this movement's own average cost, not the opening cost:
						// opening 8 plus an exit of -2 gives 6, and at bc02pm 13.00 the value is
						// 78.00.
						Decimal saldoValor = saldoQtde.multiply(custoMedio).round(2);
						
						razao.addRow();
						razao.setValueAt(tipoEstoque, linha, "mps");
						razao.setValueAt(codigoItem, linha, "codigo");
						// The alternative name is written as is, even when null; only the regular
						// description falls back to an empty string.
						if (usarNomeAlternativo)
						{
							razao.setValueAt(itens.getString(indiceItem, "aa50na"), linha, "descricao");
						}
						else
						{
							razao.setValueAt(itens.getString(indiceItem, "aa50descr") != null ? itens.getString(indiceItem, "aa50descr") : "", linha, "descricao");
						}
						razao.setValueAt(itens.getString(indiceItem, "ab50umu"), linha, "unid");
						razao.setValueAt(itens.getString(indiceItem, "ab50abc"), linha, "abc");
						Integer tipoItem = itens.getInteger(indiceItem, "ab50tipo");
						// Label is the type code formatted to two positions, a hyphen, and the
						// text found under the key "AB50TIPO" plus that code.
						razao.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-" + 
								ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50"), linha, "tipo");
						razao.setValueAt(lancamentos.getDate(indiceLancamento, "bc02data"), linha, "data");
						razao.setValueAt(lancamentos.getString(indiceLancamento, "ab59codigo") + "-" + lancamentos.getString(indiceLancamento, "bc02descrmov"), 
								linha, "movimentacao");
						razao.setValueAt(lancamentos.getString(indiceLancamento, "ab54codigo"), linha, "status");
						razao.setValueAt(lancamentos.getString(indiceLancamento, "ab19codigo"), linha, "local");
						razao.setValueAt(lancamentos.getString(indiceLancamento, "bc02lote"), linha, "lote");
						razao.setValueAt(lancamentos.getString(indiceLancamento, "bc02serie"), linha, "serie");
						// The document column is filled only when the movement has a bc02tipo;
						// otherwise it stays null.
						razao.setValueAt((lancamentos.getLong(indiceLancamento, "bc02tipo") != null ? lancamentos.getString(indiceLancamento, "ab15codigoprop")
								 + "-" + lancamentos.getString(indiceLancamento, "ab15nomeprop") : null), linha, "documento");
						razao.setValueAt(lancamentos.getInteger(indiceLancamento, "bc02num"), linha, "numero");
						razao.setValueAt(lancamentos.getDate(indiceLancamento, "bc02dtemis"), linha, "emissao");					
						// Opening quantity, value and cost are repeated on every movement row of
						// the item, so each row carries the item's starting point.
						razao.setValueAt(saldoQtdeAnterior, linha, "saldoAnterior");
						razao.setValueAt(saldoAnteriorValor, linha, "saldoAnteriorValor");
						razao.setValueAt(custoMedioAnterior, linha, "custoMedioAnterior");
						razao.setValueAt(entradaSaidaQtde, linha, "entradaSaidaQtde");
						razao.setValueAt(entradaSaidaValor, linha, "entradaSaidaValor");
						razao.setValueAt(saldoQtde, linha, "saldoQtde");
						razao.setValueAt(saldoValor, linha, "saldoValor");
						razao.setValueAt(custoMedio, linha, "custoMedio");
						
						linha ++;
					}
				}
				
				// An item with no movement gets one row only when incluirSemMovimentoSaldo is set
				// and its opening quantity is non-zero or incluirZerados is set; opening 0 with
				// incluirZerados false adds nothing.
				if (!houveMovimento && incluirSemMovimentoSaldo && ((saldoQtdeAnterior.compareTo(0.0) != 0) || (incluirZerados)))
				{
					razao.addRow();
					razao.setValueAt(tipoEstoque, linha, "mps");
					razao.setValueAt(codigoItem, linha, "codigo");
					if (usarNomeAlternativo)
					{
						razao.setValueAt(itens.getString(indiceItem, "aa50na"), linha, "descricao");
					}
					else
					{
						razao.setValueAt(itens.getString(indiceItem, "aa50descr") != null ? itens.getString(indiceItem, "aa50descr") : "", linha, "descricao");
					}
					razao.setValueAt(itens.getString(indiceItem, "ab50umu"), linha, "unid");
					razao.setValueAt(itens.getString(indiceItem, "ab50abc"), linha, "abc");
					Integer tipoItem = itens.getInteger(indiceItem, "ab50tipo");
					razao.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-" + 
							ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50"), linha, "tipo");
					// Movement columns are set to null so this row holds only the item data and
					// the opening balance.
					razao.setValueAt(null, linha, "data");
					razao.setValueAt(null, linha, "movimentacao");
					razao.setValueAt(null, linha, "status");
					razao.setValueAt(null, linha, "local");
					razao.setValueAt(null, linha, "lote");
					razao.setValueAt(null, linha, "serie");
					razao.setValueAt(null, linha, "documento");
					razao.setValueAt(null, linha, "numero");
					razao.setValueAt(null, linha, "emissao");					
					razao.setValueAt(saldoQtdeAnterior, linha, "saldoAnterior");
					razao.setValueAt(saldoAnteriorValor, linha, "saldoAnteriorValor");
					razao.setValueAt(custoMedioAnterior, linha, "custoMedioAnterior");
					razao.setValueAt(null, linha, "entradaSaidaQtde");
					razao.setValueAt(null, linha, "entradaSaidaValor");
					razao.setValueAt(null, linha, "saldoQtde");
					razao.setValueAt(null, linha, "saldoValor");
					razao.setValueAt(null, linha, "custoMedio");
					
					linha ++;
				}
			}
		}
		
		
		MultiMapDataSet dataSet = new MultiMapDataSet(razao);
		
		// The data source is given the thread control, so filling the report stays linked to this
		// process's cancellation.
		return ReportUtils.fillReport(ReportUtils.getReport("SCE1003R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));	
		
	}
}

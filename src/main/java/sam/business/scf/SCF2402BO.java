/*
 * Builds three JasperReports outputs of net movement (vCredito minus vDebito) per grouping code: a
 * summary for a date range, the same range broken down by natureza, and a calendar year split by
 * month. Each public method takes the same path: it loads the account ids that match the filter,
 * loads the company's groupings and reads an opening balance, then walks the groupings.
 * Two-character codes become header rows, and longer codes with movement become detail rows.
 * Detail values are then rolled up into their header rows, rows not flagged "exibir" are dropped
 * by excluirAgrupamentosZerados, and the chosen template is filled. The running balance sdoAtual
 * builds up in the order the groupings are returned.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab41DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da1111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab40;

/**
 * Runs as a cancellable ProcessoMultitec process: loops poll isCancelado and throw
 * ThreadCanceladaException to stop, and progress text is passed to setMensagem.
 */
public class SCF2402BO extends ProcessoMultitec {
	/**
	 * The DAO references are taken from RootDAO.factory when an instance is created; no other
	 * state is kept between calls, so each report call starts from fresh local maps.
	 */
	private Ab40DAO	ab40Dao = RootDAO.factory.getAb40DAO();
	private Ab41DAO	ab41Dao = RootDAO.factory.getAb41DAO();
	private Da10DAO	da10Dao = RootDAO.factory.getDa10DAO();
	private Da101DAO	da101Dao = RootDAO.factory.getDa101DAO();
	private Da1111DAO	da1111Dao = RootDAO.factory.getDa1111DAO();
	
	/**
	 * Summary report over the range: one row per header code and one per grouping with movement,
	 * carrying its net value and the running balances, filled into SCF2402R1.jasper.
	 */
	public JasperPrint getDadosRelatorioSintetico(ParametrosWhere where, Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados para o relatório");
		MultiMap dados = new MultiMap("ab41codigo, ab41nome, valor, sdoAnterior, sdoAtual, sdoPeriodo, exibir");
		Map<String, Boolean> exibirGrupo = new HashMap<String, Boolean>();
		// These account ids restrict every lançamento sum below to the accounts selected by the
		// same filter that narrows the opening balance.
		List<Long> idsContas = da10Dao.findIdsBetweenCodigo(where);
		
		ListResultSet agrupamentos = ab41Dao.findAgrupamentosByEmpresa();
		// With no groupings, dados stays empty and the template is filled with no rows.
		if (agrupamentos != null && agrupamentos.size() > 0) {
			Calendar clFim = new GregorianCalendar();
			clFim.setTime(dataFinal);
			// Only the end date is stretched to the last day of its month, so a final date on day
			// 10 of a 30-day month becomes day 30; the start date is used as given.
			clFim.set(Calendar.DAY_OF_MONTH, clFim.getActualMaximum(Calendar.DAY_OF_MONTH));

			Calendar clIni = new GregorianCalendar();
			clIni.setTime(dataInicial);
			Integer ano = clIni.get(Calendar.YEAR);
			Integer mes = clIni.get(Calendar.MONTH) + 1; // obtem o mês (Calendar.MONTH retorna o campo mes em um intervalo 0-11)
			
			// Opening balance taken for the start month and year; it also seeds sdoAtual, which
			// each later grouping moves forward.
			Decimal sdoAnterior = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(mes, ano, where);
			Decimal sdoAtual = sdoAnterior;
			Decimal sdoPeriodo = new Decimal(0);
			
			int linha = 0;
			for (int i = 0; i < agrupamentos.size(); i++) {
				if (isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Compondo saldo para o agrupamento : " + agrupamentos.getString(i, "ab41codigo"));
				String codAgrupamento = agrupamentos.getString(i, "ab41codigo");
				// A header row gets only its name and opening balance and starts hidden; its
				// "valor" comes from the roll-up below, and it is shown only if some detail row
				// put its prefix in exibirGrupo.
				if (codAgrupamento.length() == 2) { // se tem 2 caracteres não possui natureza
					dados.addRow();
					linha = dados.size() - 1;
					dados.setValueAt(codAgrupamento    , linha, "ab41codigo");
					dados.setValueAt(agrupamentos.getString(i, "ab41nome"), linha, "ab41nome");
					dados.setValueAt(sdoAnterior, linha, "sdoAnterior"); // coloca o saldo do grupo 
					dados.setValueAt(false, linha, "exibir");
				} else {
					List<Long> idNaturezas = ab40Dao.findIdsNatByAgrupamento(agrupamentos.getLong(i, "ab41id"));
					if (idNaturezas != null && idNaturezas.size() > 0) {
						// Both sums cover every natureza of this grouping at once, for the
						// selected accounts between clIni and clFim; the boolean picks which of
						// the two sums is returned.
						Decimal vCredito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(idNaturezas, null, idsContas, clIni.getTime(), clFim.getTime(), true);
						Decimal vDebito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(idNaturezas, null, idsContas, clIni.getTime(), clFim.getTime(), false);
						// Example: opening 1000, first grouping 300 minus 100 gives sdoAtual 1200
						// and sdoPeriodo 200; a next grouping of 0 minus 50 gives 1150 and 150.
						sdoAtual = sdoAtual.sum(vCredito.subtract(vDebito));
						sdoPeriodo = sdoAtual.subtract(sdoAnterior);
						// A grouping whose two sums are both zero adds nothing to the balance and
						// gets no row.
						if (!vCredito.equals(0.0d) || !vDebito.equals(0.0d)) {
							dados.addRow();
							linha = dados.size() - 1;
							dados.setValueAt(codAgrupamento   , linha, "ab41codigo");
							dados.setValueAt(agrupamentos.getString(i, "ab41nome"), linha, "ab41nome");
							dados.setValueAt(vCredito.subtract(vDebito), linha, "valor");
							dados.setValueAt(sdoAnterior, linha, "sdoAnterior"); 
							dados.setValueAt(sdoAtual, linha, "sdoAtual"); 
							dados.setValueAt(sdoPeriodo, linha, "sdoPeriodo"); 
							dados.setValueAt(true, linha, "exibir");
							// The first two characters of the detail code name its header, so
							// marking them here makes that header visible in the roll-up.
							exibirGrupo.put(codAgrupamento.substring(0, 2), true);
						}
					}
				}
			}	
		}
		super.setMensagem("Calculando total dos graus superiores");
		// lstAgrupamentos is the same MultiMap as dados, not a copy, so totals written into header
		// rows are seen by later scans.
		MultiMap lstAgrupamentos = dados;
		for (int i = 0; i < dados.size(); i++) {
			Decimal total = new Decimal(0);
			String codigo = dados.getValorString(i, "ab41codigo");
			if (codigo != null) {
				int grau = codigo.length();				
				// Only headers marked by at least one detail row are totalled; the rest keep
				// exibir false and are filtered out.
				if ((grau == 2)  && (exibirGrupo.get(codigo) != null) && (exibirGrupo.get(codigo))) {
					for (int ix = 0; ix < lstAgrupamentos.size(); ix++) {
						// Rows match by code prefix: for header "01", rows "0101" with 200 and
						// "0102" with -50 give a header value of 150.
						if ((lstAgrupamentos.getValorString(ix, "ab41codigo") != null) && 
							(lstAgrupamentos.getValorString(ix, "ab41codigo").length() >= grau) && 	
								codigo.equals(lstAgrupamentos.getValorString(ix, "ab41codigo").substring(0, grau))) {
							total = total.sum(lstAgrupamentos.getValorDecimal(ix, "valor"));
						}
					}
					dados.setValueAt(total, i, "valor");
					dados.setValueAt((exibirGrupo.get(codigo) == null) ? false : exibirGrupo.get(codigo), i, "exibir");
				}				
			}			
		}
		// The result has no "exibir" column; that flag is only used to choose which rows are
		// copied.
		MultiMap resultado = new MultiMap("ab41codigo, ab41nome, valor, sdoAnterior, sdoAtual, sdoPeriodo");
		excluirAgrupamentosZerados(resultado, dados, 0);
		
		MultiMapDataSet mmds = new MultiMapDataSet(resultado);
		return ReportUtils.fillReport(ReportUtils.getReport("SCF2402R1.jasper"), parametros, new MultitecDataSource(mmds, getControleThread()));
	}

	/**
	 * Detail report over the range: for each grouping it adds one row per natureza with movement,
	 * carrying the grouping's net value next to the natureza's own, and fills SCF2402R2.jasper.
	 */
	public JasperPrint getDadosRelatorioAnalitico(ParametrosWhere where, Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados para o relatório");
		MultiMap dados = new MultiMap("ab41codigo, ab41nome, valor, ab40codigo, ab40nome, valorNat, sdoAnterior, sdoAtual, sdoPeriodo, exibir");
		Map<String, Boolean> exibirGrupo = new HashMap<String, Boolean>();
		// Holds the grouping-level net value, repeated in "valor" on each natureza row of that
		// grouping.
		Decimal valorGrupo = new Decimal(0);
		List<Long> idsContas = da10Dao.findIdsBetweenCodigo(where);
		
		ListResultSet agrupamentos = ab41Dao.findAgrupamentosByEmpresa();
		if (agrupamentos != null && agrupamentos.size() > 0) {
			
			Calendar clFim = new GregorianCalendar();
			clFim.setTime(dataFinal);
			clFim.set(Calendar.DAY_OF_MONTH, clFim.getActualMaximum(Calendar.DAY_OF_MONTH));

			Calendar clIni = new GregorianCalendar();
			clIni.setTime(dataInicial);
			Integer ano = clIni.get(Calendar.YEAR);
			Integer mes = clIni.get(Calendar.MONTH) + 1; // obtem o mês (Calendar.MONTH retorna o campo mes em um intervalo 0-11)
			
			Decimal sdoAnterior = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(mes, ano, where);
			Decimal sdoAtual = sdoAnterior;
			Decimal sdoPeriodo = new Decimal(0);
			
			int linha = 0;
			for (int i = 0; i < agrupamentos.size(); i++) {
				if (isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Compondo saldo para o agrupamento : " + agrupamentos.getString(i, "ab41codigo"));
				String codAgrupamento = agrupamentos.getString(i, "ab41codigo");
				if (codAgrupamento.length() == 2) { // se tem 2 caracteres não possui natureza
					dados.addRow();
					linha = dados.size() - 1;
					dados.setValueAt(codAgrupamento    , linha, "ab41codigo");
					dados.setValueAt(agrupamentos.getString(i, "ab41nome"), linha, "ab41nome");
					dados.setValueAt(sdoAnterior, linha, "sdoAnterior"); 
					dados.setValueAt(false, linha, "exibir");
				} else {
					List<Long> idNaturezas = ab40Dao.findIdsNatByAgrupamento(agrupamentos.getLong(i, "ab41id"));
					if (idNaturezas != null && idNaturezas.size() > 0) {
						Decimal vCredito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(idNaturezas, null, idsContas, clIni.getTime(), clFim.getTime(), true);
						Decimal vDebito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(idNaturezas, null, idsContas, clIni.getTime(), clFim.getTime(), false);
						// Net over all naturezas of the grouping, computed before the per-natureza
						// loop so every detail row can show it.
						valorGrupo = vCredito.subtract(vDebito);
					}
					// Each natureza is summed again on its own, passing its code instead of the id
					// list.
					List<Ab40> naturezas = ab40Dao.findNatByAgrupamento(agrupamentos.getLong(i, "ab41id"));
					for (Ab40 nats : naturezas) {
						Decimal vCredito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(null, nats.getAb40codigo(), idsContas, clIni.getTime(), clFim.getTime(), true);
						Decimal vDebito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(null, nats.getAb40codigo(), idsContas, clIni.getTime(), clFim.getTime(), false);
						// Here the running balance moves per natureza, so sdoAtual on each row
						// includes every natureza processed before it.
						sdoAtual = sdoAtual.sum(vCredito.subtract(vDebito));
						sdoPeriodo = sdoAtual.subtract(sdoAnterior);
						if (!vCredito.equals(0.0d) || !vDebito.equals(0.0d)) {
							dados.addRow();
							linha = dados.size() - 1;
							dados.setValueAt(codAgrupamento   , linha, "ab41codigo");
							dados.setValueAt(agrupamentos.getString(i, "ab41nome"), linha, "ab41nome");
							dados.setValueAt(valorGrupo, linha, "valor");
							dados.setValueAt(nats.getAb40codigo(), linha, "ab40codigo");
							dados.setValueAt(nats.getAb40nome(), linha, "ab40nome");
							dados.setValueAt(vCredito.subtract(vDebito), linha, "valorNat");
							dados.setValueAt(sdoAnterior, linha, "sdoAnterior");
							dados.setValueAt(sdoAtual, linha, "sdoAtual");
							dados.setValueAt(sdoPeriodo, linha, "sdoPeriodo");
							dados.setValueAt(true, linha, "exibir");
							exibirGrupo.put(codAgrupamento.substring(0, 2), true);
						}
					}	
				}
			}
		}
		
		super.setMensagem("Calculando total dos graus superiores");
		MultiMap lstAgrupamentos = dados;
		for (int i = 0; i < dados.size(); i++) {
			Decimal total = new Decimal(0);
			String codigo = dados.getValorString(i, "ab41codigo");
			if (codigo != null) {
				int grau = codigo.length();
				if ((grau == 2)  && (exibirGrupo.get(codigo) != null) && (exibirGrupo.get(codigo))) {
					for (int ix = 0; ix < lstAgrupamentos.size(); ix++) {
						if ((lstAgrupamentos.getValorString(ix, "ab41codigo") != null) && 
							(lstAgrupamentos.getValorString(ix, "ab41codigo").length() >= grau) && 	
								codigo.equals(lstAgrupamentos.getValorString(ix, "ab41codigo").substring(0, grau))) {
							// Headers here total the per-natureza values rather than the repeated
							// grouping value, so a grouping with three natureza rows is not
							// counted three times.
							total = total.sum(lstAgrupamentos.getValorDecimal(ix, "valorNat"));
						}
					}
					dados.setValueAt(total, i, "valor");
					dados.setValueAt((exibirGrupo.get(codigo) == null) ? false : exibirGrupo.get(codigo), i, "exibir");
				}
			}			
		}
		MultiMap resultado = new MultiMap("ab41codigo, ab41nome, valor, ab40codigo, ab40nome, valorNat, sdoAnterior, sdoAtual, sdoPeriodo");
		// Mode 1 copies the natureza columns and valorNat.
		excluirAgrupamentosZerados(resultado, dados, 1);

		MultiMapDataSet mmds = new MultiMapDataSet(resultado);
		return ReportUtils.fillReport(ReportUtils.getReport("SCF2402R2.jasper"), parametros, new MultitecDataSource(mmds, getControleThread()));
	}
	
	/**
	 * Yearly report: for each grouping it sums each calendar month of the given year, adds the
	 * year's total and monthly average, rolls the months up into headers and fills
	 * SCF2402R3.jasper.
	 */
	public JasperPrint getDadosRelatorioSinteticoAnual(ParametrosWhere where, Integer ano, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados para o relatório");
		MultiMap dados = new MultiMap("ab41codigo, ab41nome, sdoAnterior, sdoAtual, sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media, exibir");
		Map<String, Boolean> exibirGrupo = new HashMap<String, Boolean>();
		// Month number 1 to 12 mapped to that month's net value for the grouping being processed.
		Map<Integer, Decimal> valoresMes = new HashMap<Integer, Decimal>();
		List<Long> idsContas = da10Dao.findIdsBetweenCodigo(where);

		ListResultSet agrupamentos = ab41Dao.findAgrupamentosByEmpresa();
		if (agrupamentos != null && agrupamentos.size() > 0) {
			Calendar clMes = new GregorianCalendar();
			Calendar clFimMes = new GregorianCalendar();

			Calendar clIni = new GregorianCalendar();
			clIni.set(Calendar.YEAR, ano);
			clIni.set(Calendar.MONTH, 0); // mês vai de 0-11, entao 0 aqui significa Janeiro
			clIni.set(Calendar.DAY_OF_MONTH, 1);
			Integer anoIniMenorData = clIni.get(Calendar.YEAR);
			// Always January of the given year, so the opening balance is the one at the start of
			// that year.
			Integer mesIniMenorData = clIni.get(Calendar.MONTH) + 1; // obtem o mês (Calendar.MONTH retorna o campo mes em um intervalo 0-11)

			Calendar clFim = new GregorianCalendar();
			clFim.set(Calendar.YEAR, ano); 
			clFim.set(Calendar.MONTH, 11); // mês vai de 0-11, entao 11 aqui significa Dezembro
			clFim.set(Calendar.DAY_OF_MONTH, clFim.getActualMaximum(Calendar.DAY_OF_MONTH));

			Decimal vTotalAno = null;
			Decimal sdoAnterior = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(mesIniMenorData, anoIniMenorData, where);
			Decimal sdoAtual = sdoAnterior;
			Decimal sdoPeriodo = new Decimal(0);
			
			int linha;
			for (int i = 0; i < agrupamentos.size(); i++) {
				if (isCancelado()) throw new ThreadCanceladaException();
				super.setMensagem("Compondo saldo para o agrupamento : " + agrupamentos.getString(i, "ab41codigo"));
				// Cleared for every grouping so months from a previous grouping never leak into
				// one without naturezas.
				valoresMes.clear();
				String codAgrupamento = agrupamentos.getString(i, "ab41codigo");
				if (codAgrupamento.length() == 2) { // se tem 2 caracteres não possui natureza
					dados.addRow();
					linha = dados.size() - 1;
					dados.setValueAt(codAgrupamento, linha, "ab41codigo");
					dados.setValueAt(agrupamentos.getString(i, "ab41nome"), linha, "ab41nome");
					dados.setValueAt(sdoAnterior, linha, "sdoAnterior"); 
					dados.setValueAt(false, linha, "exibir");
				} else {
					// Yearly total restarts at zero for each non-header grouping.
					vTotalAno = new Decimal(0);
					List<Long> idNaturezas = ab40Dao.findIdsNatByAgrupamento(agrupamentos.getLong(i, "ab41id"));
					if (idNaturezas != null && idNaturezas.size() > 0) {
						// The months are queried one by one with their own first and last day,
						// giving 24 DAO calls per grouping.
						for (int mes = 1; mes <= 12; mes++) {
							if (isCancelado()) throw new ThreadCanceladaException();
							super.setMensagem("Compondo dados para o agrupamento " + codAgrupamento + " referente ao mês " + mes);
							clMes.set(Calendar.YEAR, ano);
							clMes.set(Calendar.MONTH, mes - 1);
							clMes.set(Calendar.DAY_OF_MONTH, 1);

							clFimMes.set(Calendar.YEAR, ano); 
							clFimMes.set(Calendar.MONTH, mes - 1);
							// The last day comes from clMes, which already holds this month, so
							// February gets 28 or 29 and April gets 30.
							clFimMes.set(Calendar.DAY_OF_MONTH, clMes.getActualMaximum(Calendar.DAY_OF_MONTH));
							
							Decimal vCredito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(idNaturezas, null, idsContas, clMes.getTime(), clFimMes.getTime(), true);
							Decimal vDebito = da1111Dao.findSomaLctosByCodNaturezaAndContasC(idNaturezas, null, idsContas, clMes.getTime(), clFimMes.getTime(), false);
							Decimal vTotalMes = vCredito.subtract(vDebito);
							valoresMes.put(mes, vTotalMes);
							vTotalAno = vTotalAno.sum(vTotalMes);
							// sdoAtual carries on across all months and groupings, so it ends as
							// opening balance plus all movement seen so far.
							sdoAtual = sdoAtual.sum(vTotalMes);
						}
					}
					// valoresMes is filled only when the month loop ran, and then holds all twelve
					// keys, so none of these lookups return null; a row is added if any month is
					// non-zero.
					if ((valoresMes.size() > 0) && 
						((valoresMes.get(1).compareTo(0.0d) != 0)  || (valoresMes.get(2).compareTo(0.0d) != 0)  || (valoresMes.get(3).compareTo(0.0d) != 0) ||
						 (valoresMes.get(4).compareTo(0.0d) != 0)  || (valoresMes.get(5).compareTo(0.0d) != 0)  || (valoresMes.get(6).compareTo(0.0d) != 0) ||
						 (valoresMes.get(7).compareTo(0.0d) != 0)  || (valoresMes.get(8).compareTo(0.0d) != 0)  || (valoresMes.get(9).compareTo(0.0d) != 0) ||
						 (valoresMes.get(10).compareTo(0.0d) != 0) || (valoresMes.get(11).compareTo(0.0d) != 0) || (valoresMes.get(12).compareTo(0.0d) != 0))) { 
						// sdoPeriodo changes only when a row is added, since groupings without
						// movement left sdoAtual unchanged.
						sdoPeriodo = sdoAtual.subtract(sdoAnterior);
						
						dados.addRow();
						linha = dados.size() - 1;
						dados.setValueAt(codAgrupamento   , linha, "ab41codigo");
						dados.setValueAt(agrupamentos.getString(i, "ab41nome"), linha, "ab41nome");
						dados.setValueAt(sdoAnterior, linha, "sdoAnterior"); 
						dados.setValueAt(sdoAtual, linha, "sdoAtual"); 
						dados.setValueAt(sdoPeriodo, linha, "sdoPeriodo");
						dados.setValueAt(valoresMes.get(1), linha, "jan");
						dados.setValueAt(valoresMes.get(2), linha, "fev");
						dados.setValueAt(valoresMes.get(3), linha, "mar");
						dados.setValueAt(valoresMes.get(4), linha, "abr");
						dados.setValueAt(valoresMes.get(5), linha, "mai");
						dados.setValueAt(valoresMes.get(6), linha, "jun");
						dados.setValueAt(valoresMes.get(7), linha, "jul");
						dados.setValueAt(valoresMes.get(8), linha, "ago");
						dados.setValueAt(valoresMes.get(9), linha, "set");
						dados.setValueAt(valoresMes.get(10), linha, "out");
						dados.setValueAt(valoresMes.get(11), linha, "nov");
						dados.setValueAt(valoresMes.get(12), linha, "dez");
						dados.setValueAt(vTotalAno, linha, "total");
						// Average over all twelve months to two decimals, even for months with no
						// movement: a total of 1200 gives 100.00.
						dados.setValueAt(vTotalAno.divide(12.0, Scale.ROUND_2), linha, "media");
						dados.setValueAt(true, linha, "exibir");
						exibirGrupo.put(codAgrupamento.substring(0, 2), true);
					}
				}
			}
		}
		
		super.setMensagem("Calculando total dos graus superiores");
		// One map reused for every header; all twelve keys are overwritten before being read, so
		// values from the previous header never survive.
		Map<Integer, Decimal> totaisMes = new HashMap<Integer, Decimal>();
		MultiMap lstAgrupamentos = dados;
		for (int i = 0; i < dados.size(); i++) {
			String codigo = dados.getValorString(i, "ab41codigo");
			if (codigo != null) {
				int grau = codigo.length();
				if ((grau == 2)  && (exibirGrupo.get(codigo) != null) && (exibirGrupo.get(codigo))) {
					for (int mes = 1; mes <= 12; mes++) {
						if (isCancelado()) throw new ThreadCanceladaException();
						Decimal total = new Decimal(0);
						for (int ix = 0; ix < lstAgrupamentos.size(); ix++) {
							if (isCancelado()) throw new ThreadCanceladaException();
							if ((lstAgrupamentos.getValorString(ix, "ab41codigo") != null) && 
								(lstAgrupamentos.getValorString(ix, "ab41codigo").length() >= grau) && 	
									codigo.equals(lstAgrupamentos.getValorString(ix, "ab41codigo").substring(0, grau))) {
								// getMes turns the month number into the column name, so each
								// month is summed from its own column across the header's detail
								// rows.
								total = total.sum( lstAgrupamentos.getValorDecimal(ix, getMes(mes)));
							}
						}
						totaisMes.put(mes, total);
					}
					dados.setValueAt(totaisMes.get(1), i, "jan");
					dados.setValueAt(totaisMes.get(2), i, "fev");
					dados.setValueAt(totaisMes.get(3), i, "mar");
					dados.setValueAt(totaisMes.get(4), i, "abr");
					dados.setValueAt(totaisMes.get(5), i, "mai");
					dados.setValueAt(totaisMes.get(6), i, "jun");
					dados.setValueAt(totaisMes.get(7), i, "jul");
					dados.setValueAt(totaisMes.get(8), i, "ago");
					dados.setValueAt(totaisMes.get(9), i, "set");
					dados.setValueAt(totaisMes.get(10), i, "out");
					dados.setValueAt(totaisMes.get(11), i, "nov");
					dados.setValueAt(totaisMes.get(12), i, "dez");
					// The header's year total is the sum of its twelve rolled-up months, and its
					// average uses the same divide-by-12 rule as the detail rows.
					Decimal total = totaisMes.get(1).sum(totaisMes.get(2)).sum(totaisMes.get(3)).sum(totaisMes.get(4)).sum(totaisMes.get(5)).sum(
							totaisMes.get(6)).sum(totaisMes.get(7)).sum(totaisMes.get(8)).sum(totaisMes.get(9)).sum(totaisMes.get(10)).sum(
									totaisMes.get(11)).sum(totaisMes.get(12));
					dados.setValueAt(total, i, "total");
					dados.setValueAt(total.divide(12.0, Scale.ROUND_2), i, "media");
					dados.setValueAt(true, i, "exibir");					
				}				
			}			
		}
		MultiMap resultado = new MultiMap("ab41codigo, ab41nome, sdoAnterior, sdoAtual, sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media");
		// Mode 2 copies the twelve month columns, total and media.
		excluirAgrupamentosZerados(resultado, dados, 2);
		
		MultiMapDataSet mmds = new MultiMapDataSet(resultado);
		return ReportUtils.fillReport(ReportUtils.getReport("SCF2402R3.jasper"), parametros, new MultitecDataSource(mmds, getControleThread()));
	}	
	
	/**
	 * Copies into destino only the rows of origem flagged "exibir", with the code, name and three
	 * balances; tipo 0, 1 or 2 adds the extra columns of the summary, detail or yearly layout, and
	 * any other value copies only the shared columns.
	 */
	private void excluirAgrupamentosZerados(MultiMap destino, MultiMap origem, int tipo) {
		int linhaResultado = 0;
		for (int i=0; i < origem.size(); i++) {
			// Each of the three builders sets "exibir" on every row it adds, false for headers and
			// true for details, so the flag is present on every row read here.
			if (origem.getValorBoolean(i, "exibir")) {
				destino.addRow();
				linhaResultado = destino.size() - 1;
				destino.setValueAt(origem.getValorString(i, "ab41codigo"), linhaResultado, "ab41codigo"); 
				destino.setValueAt(origem.getValorString(i, "ab41nome"), linhaResultado, "ab41nome");
				destino.setValueAt(origem.getValorDecimal(i, "sdoAnterior"), linhaResultado, "sdoAnterior");
				destino.setValueAt(origem.getValorDecimal(i, "sdoAtual"), linhaResultado, "sdoAtual");
				destino.setValueAt(origem.getValorDecimal(i, "sdoPeriodo"), linhaResultado, "sdoPeriodo");
				
				if (tipo == 0) {
					destino.setValueAt(origem.getValorDecimal(i, "valor"), linhaResultado, "valor");				
				} else if (tipo == 1) {
					destino.setValueAt(origem.getValorString(i, "ab40codigo"), linhaResultado, "ab40codigo");
					destino.setValueAt(origem.getValorString(i, "ab40nome"), linhaResultado, "ab40nome");
					destino.setValueAt(origem.getValorDecimal(i, "valorNat"), linhaResultado, "valorNat");
				} else if (tipo == 2) {
					destino.setValueAt(origem.getValorDecimal(i, "jan"), linhaResultado, "jan");
					destino.setValueAt(origem.getValorDecimal(i, "fev"), linhaResultado, "fev");
					destino.setValueAt(origem.getValorDecimal(i, "mar"), linhaResultado, "mar");
					destino.setValueAt(origem.getValorDecimal(i, "abr"), linhaResultado, "abr");
					destino.setValueAt(origem.getValorDecimal(i, "mai"), linhaResultado, "mai");
					destino.setValueAt(origem.getValorDecimal(i, "jun"), linhaResultado, "jun");
					destino.setValueAt(origem.getValorDecimal(i, "jul"), linhaResultado, "jul");
					destino.setValueAt(origem.getValorDecimal(i, "ago"), linhaResultado, "ago");
					destino.setValueAt(origem.getValorDecimal(i, "set"), linhaResultado, "set");
					destino.setValueAt(origem.getValorDecimal(i, "out"), linhaResultado, "out");
					destino.setValueAt(origem.getValorDecimal(i, "nov"), linhaResultado, "nov");
					destino.setValueAt(origem.getValorDecimal(i, "dez"), linhaResultado, "dez");
					destino.setValueAt(origem.getValorDecimal(i, "total"), linhaResultado, "total");
					destino.setValueAt(origem.getValorDecimal(i, "media"), linhaResultado, "media");
				}
			}
		}
	}	
	
	/**
	 * Maps month numbers 1 to 12 to the month column names used by the yearly MultiMap.
	 */
	private String getMes(int mes) {
		String result = "";
		switch (mes) {
			case 1:
				result = "jan";
				break;
			case 2:
				result = "fev";
				break;
			case 3:
				result = "mar";
				break;
			case 4:
				result = "abr";
				break;
			case 5:
				result = "mai";
				break;
			case 6:
				result = "jun";
				break;
			case 7:
				result = "jul";
				break;
			case 8:
				result = "ago";
				break;
			case 9:
				result = "set";
				break;
			case 10:
				result = "out";
				break;
			case 11:
				result = "nov";
				break;
			case 12:
				result = "dez";
				break;
		}
		// Any number outside 1 to 12 falls through the switch and yields the empty string.
		return result;
	}
}

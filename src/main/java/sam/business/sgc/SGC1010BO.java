/*
 * Builds two Jasper reports for the active company: a term filled from the company's data, and a
 * cash book. The cash book starts from each account's opening balance, adjusted to the first day
 * of the period. It then merges the period's debit launches as entries and credit launches as
 * exits into one map, sorts it, and gives each row a running balance. comporMap fills both the
 * launch map and the per-account totals that feed the summary subreport. Cancellation is checked
 * after each launch query and on every loop pass, throwing ThreadCanceladaException.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;

public class SGC1010BO extends ProcessoMultitec {

	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();

	/**
	 * Fills SGC1010R1 with the caller's parameters, using the active company's data query as the
	 * only row source.
	 */
	public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados da empresa");
		Query dadosEmpresa = RootDAO.factory.getAa65DAO().getDadosEmpresa(super.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
		SQLDataSet set = new SQLDataSet(dadosEmpresa);
		return ReportUtils.fillReport(ReportUtils.getReport("SGC1010R1.jasper"), parametros, new MultitecDataSource(set, super.getControleThread()));
	}

	/**
	 * parametros is changed by this method: SDO_ANTERIOR and sgc1010r2s1DS are added before the
	 * report is filled.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getLivroCaixa(Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do livro caixa.");
		// Per-account totals keyed by ab21id: the label, the adjusted opening balance, and the
		// entry and exit sums that comporMap accumulates.
		MultiKeyMap saldos = new MultiKeyMap("conta, sdoAnterior, entrada, saida");
		Decimal saldoAnteriorTotal = new Decimal(0);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(dataInicial);
		// Calendar.MONTH is zero-based, hence the + 1; balances are looked up for the month and
		// year of dataInicial.
		ListResultSet saldosAnteriores = eb02Dao.findSaldoAnteriorCtaLivroCaixa(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
		for (int i = 0; i < saldosAnteriores.size(); i++) {
			Decimal saldoInicial = saldosAnteriores.getDecimal(i, "saldo");
			// When the period starts after the 1st, debits minus credits from the 1st to the day
			// before dataInicial are added to the opening balance. For example, a start on
			// the 15th sums launches from the 1st to the 14th.
			if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {
				super.setMensagem("Compondo lan\u00e7amentos a serem somados ao saldo anterior");
				// The range ends the day before dataInicial, because launches from dataInicial
				// onward are read by the period queries further down; the first argument true asks
				// for debits, false for credits.
				Calendar calendarInicio = new GregorianCalendar();
				calendarInicio.setTime(dataInicial);
				calendarInicio.set(Calendar.DAY_OF_MONTH, 1);
				Calendar calendarFim = new GregorianCalendar();
				calendarFim.setTime(dataInicial);
				calendarFim.add(Calendar.DAY_OF_MONTH, -1);
				saldoInicial = saldoInicial.sum(eb04Dao.findValorLctosLivroCaixaByCta(true, saldosAnteriores.getLong(i, "ab21id"), calendarInicio.getTime(), calendarFim.getTime())).subtract(
						eb04Dao.findValorLctosLivroCaixaByCta(false, saldosAnteriores.getLong(i, "ab21id"), calendarInicio.getTime(), calendarFim.getTime()));
			}
			saldos.put(saldosAnteriores.getLong(i, "ab21id"), "sdoAnterior", saldoInicial);
			saldos.put(saldosAnteriores.getLong(i, "ab21id"), "conta", saldosAnteriores.getString(i, "ab21codigo") + "-" + saldosAnteriores.getString(i, "ab21nome"));
			saldoAnteriorTotal = saldoAnteriorTotal.sum(saldoInicial);
		}
		// SDO_ANTERIOR is the sum of every account's adjusted opening balance and is also where
		// the running balance below starts.
		parametros.put("SDO_ANTERIOR", saldoAnteriorTotal);

		// Inicializando saldo corrente
		Decimal saldoCorrente = saldoAnteriorTotal;

		// Comp\u00f5e o conjunto de lan\u00e7amentos de entrada e sa\u00edda.
		MultiKeyMap lancamentos = new MultiKeyMap("eb04data, eb04lote, eb04historico, ctaDebito, nomeDebito, ctaCredito, nomeCredito, entrada, saida");

		// Comp\u00f5e os lan\u00e7amentos a d\u00e9bito
		ListResultSet lctosDeb = eb04Dao.findLctosLivroCaixa(true, dataInicial, dataFinal);
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}
		comporMap(true, lancamentos, lctosDeb, saldos);

		// Comp\u00f5e os lan\u00e7amentos a cr\u00e9dito
		ListResultSet lctosCred = eb04Dao.findLctosLivroCaixa(false, dataInicial, dataFinal);
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}
		comporMap(false, lancamentos, lctosCred, saldos);

		// Cria um MultiMap para adicionar os valores dos lan\u00e7amentos contidos no MultiKeyMap anterior,
		// acrescido do saldo corrente
		MultiMap razao = new MultiMap("eb04data, eb04lote, eb04historico, ctaDebito, nomeDebito, ctaCredito, nomeCredito, entrada, saida, saldoAtual");

		// Ordena os lan\u00e7amentos pela chave composta do timestamp da data do lan\u00e7amento, do n\u00famero do lan\u00e7amento
		// e da conta.
		TreeSet chaves = new TreeSet();
		// Keys are strings of the form millis/launch/account built by comporMap, so the TreeSet
		// orders them as text.
		chaves.addAll(lancamentos.keySet());
		// razao only grows through addRow, so linha always points at the row just added.
		int linha = 0;
		for (Object chave : chaves) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			razao.addRow();
			razao.setValueAt(lancamentos.getValorDate(chave, "eb04data"), linha, "eb04data");
			razao.setValueAt(lancamentos.getValorString(chave, "eb04lote"), linha, "eb04lote");
			razao.setValueAt(lancamentos.getValorString(chave, "eb04historico"), linha, "eb04historico");
			razao.setValueAt(lancamentos.getValorString(chave, "ctaDebito"), linha, "ctaDebito");
			razao.setValueAt(lancamentos.getValorString(chave, "nomeDebito"), linha, "nomeDebito");
			razao.setValueAt(lancamentos.getValorString(chave, "ctaCredito"), linha, "ctaCredito");
			razao.setValueAt(lancamentos.getValorString(chave, "nomeCredito"), linha, "nomeCredito");
			Decimal entrada = lancamentos.getValorDecimal(chave, "entrada");
			razao.setValueAt(entrada, linha, "entrada");
			Decimal saida = lancamentos.getValorDecimal(chave, "saida");
			razao.setValueAt(saida, linha, "saida");

			// Acresce o saldo atual proveniente do saldo anterior e valores de entrada e sa\u00edda do lan\u00e7amento.
			saldoCorrente = saldoCorrente.sum(entrada).subtract(saida);
			// Example: an opening total of 1000, then a row with entrada 200 and a row with saida
			// 50, gives saldoAtual 1200 and then 1150.
			razao.setValueAt(saldoCorrente, linha, "saldoAtual");
			linha++;
		}

		MultiMap resumo = new MultiMap("conta, sdoAnterior, entrada, saida, sdoAtual");

		int linhaResumo = 0;

		TreeSet contasOrdenadas = new TreeSet();
		// Covers accounts from the opening balances as well as accounts that appear only in period
		// launches, since comporMap also writes into saldos.
		contasOrdenadas.addAll(saldos.keySet());
		for (Object chave : contasOrdenadas) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			resumo.addRow();
			resumo.setValueAt(saldos.getValorString(chave, "conta"), linhaResumo, "conta");
			Decimal sdoAnterior = saldos.getValorDecimal(chave, "sdoAnterior");
			resumo.setValueAt(sdoAnterior, linhaResumo, "sdoAnterior");
			Decimal entrada = saldos.getValorDecimal(chave, "entrada");
			resumo.setValueAt(entrada, linhaResumo, "entrada");
			Decimal saida = saldos.getValorDecimal(chave, "saida");
			resumo.setValueAt(saida, linhaResumo, "saida");
			// Closing balance per account, for example sdoAnterior 500, entrada 120 and saida 70
			// give sdoAtual 550.
			resumo.setValueAt((sdoAnterior.sum(entrada)).subtract(saida), linhaResumo, "sdoAtual");
			linhaResumo++;
		}
		MultiMapDataSet dsResumo = new MultiMapDataSet(resumo);
		// The summary goes to the report as a parameter, while the ordered razao rows become the
		// main data source.
		parametros.put("sgc1010r2s1DS", new MultitecDataSource(dsResumo, super.getControleThread()));
		MultiMapDataSet dsRazao = new MultiMapDataSet(razao);
		return ReportUtils.fillReport(ReportUtils.getReport("SGC1010R2.jasper"), parametros, new MultitecDataSource(dsRazao, super.getControleThread()));
	}

	/**
	 * Copies each launch into lancamentos under a key of date millis, launch number (eb04lct) and
	 * the account on the chosen side, and adds its value to that account's entry or exit total in
	 * saldos. Example: launch 15 debiting account 42 gets a key ending in "/15/42" with entrada
	 * set. A launch whose debit and credit accounts are the same maps to one key in both passes,
	 * so that row carries both entrada and saida.
	 */
	@SuppressWarnings("unchecked")
	private void comporMap(boolean ehEntrada, MultiKeyMap lancamentos, ListResultSet lctos, MultiKeyMap saldos) {
		for (int i = 0; i < lctos.size(); i++) {
			// D\u00e9bito gera entrada e cr\u00e9dito sa\u00edda
			Long conta = (ehEntrada ? lctos.getLong(i, "eb04ctadeb") : lctos.getLong(i, "eb04ctacred"));
			String chave = lctos.getDate(i, "eb04data").getTime() + "/" + lctos.getInteger(i, "eb04lct") + "/" + conta;
			lancamentos.put(chave, "eb04data", lctos.getDate(i, "eb04data"));
			lancamentos.put(chave, "eb04lote", lctos.getString(i, "eb04lote"));
			lancamentos.put(chave, "eb04historico", lctos.getString(i, "eb04historico"));
			lancamentos.put(chave, "ctaDebito", lctos.getString(i, "ctaDebito"));
			lancamentos.put(chave, "nomeDebito", lctos.getString(i, "nomeDebito"));
			lancamentos.put(chave, "ctaCredito", lctos.getString(i, "ctaCredito"));
			lancamentos.put(chave, "nomeCredito", lctos.getString(i, "nomeCredito"));
			Decimal valor = lctos.getDecimal(i, "eb04valor");
			lancamentos.put(chave, (ehEntrada ? "entrada" : "saida"), valor);

			// Atualiza saldos das contas de entrada e sa\u00edda
			saldos.put(conta, (ehEntrada ? "entrada" : "saida"), saldos.getValorDecimal(conta, (ehEntrada ? "entrada" : "saida")).sum(valor));
			// The label is rewritten on every pass, so the latest launch for an account sets its
			// summary label.
			saldos.put(conta, "conta", (ehEntrada ? lctos.getString(i, "ctaDebito") + "-" + lctos.getString(i, "nomeDebito") : lctos.getString(i,
					"ctaCredito") + "-" + lctos.getString(i, "nomeCredito")));
		}
	}

}

/*
 * Builds the ICMS summary reports of entries and exits grouped by state, optionally broken down by
 * CFOP, and fills a Jasper report with the result. getRelatorio picks one of the two builders,
 * each of which loads rows from Ea04DAO, adds them into a MultiKeyMap keyed by a text key, and
 * then copies the totals in sorted key order into a MultiMap that feeds the report. Both loops
 * check isCancelado on every pass and stop with ThreadCanceladaException, and progress text is
 * pushed through setMensagem.
 */
package sam.business.slf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SLF5012BO extends ProcessoMultitec {

	/**
	 * Shared by both report builders; obtained once from the DAO factory when the object is
	 * created.
	 */
	private Ea04DAO dao = RootDAO.factory.getEa04DAO();

	/**
	 * Dispatches on tipo: 0 builds the entries report (SLF5012R1), any other value builds the
	 * exits report (SLF5012R2); the remaining arguments are passed through unchanged.
	 */
	public net.sf.jasperreports.engine.JasperPrint getRelatorio(int tipo, Date dataInicial, Date dataFinal,
			ParametrosWhere filtroCfop, ParametrosWhere filtroUf, boolean detalhado, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		if (tipo == 0) {
			return this.getEntradas(dataInicial, dataFinal, filtroCfop, filtroUf, detalhado, parametros);
		}
		return this.getSaidas(dataInicial, dataFinal, filtroCfop, filtroUf, detalhado, parametros);
	}

	private net.sf.jasperreports.engine.JasperPrint getEntradas(Date dataInicial, Date dataFinal,
			ParametrosWhere filtroCfop, ParametrosWhere filtroUf, boolean detalhado, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados do relatório");

		// Two formats for two jobs: yyyy/MM goes into the grouping key so that string order of
		// keys is chronological within a state and CFOP, while MM/yyyy is the month text shown in
		// the report.
		SimpleDateFormat formatoAnoMes = new SimpleDateFormat("yyyy/MM");
		SimpleDateFormat formatoMesAno = new SimpleDateFormat("MM/yyyy");
		// Per-key accumulator; its column list must name every field written below, including the
		// two ICMS ST buckets petroEnergia and outrosProdutos.
		MultiKeyMap acumulado = new MultiKeyMap(
				"aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, ea04data, ea04vlrcontabil, ea04bcicms, ea04icms, ea04isentasicms, ea04outrasicms, petroEnergia, outrosProdutos");

		ListResultSet resultado = this.dao.findResumoLctosEntradasByUFAndCFOP(dataInicial, dataFinal, filtroUf, filtroCfop);
		for (int i = 0; i < resultado.size(); ++i) {
			// Checked once per source row, so a cancel stops the work before the report is filled.
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			super.setMensagem("Verificando UF: " + resultado.getString(i, "aa60uf"));

			// Detailed key is sinief/CFOP code/year-month, summary key is sinief/year-month, so
			// summary mode merges all CFOPs of a state in the same month into one line; rows from
			// different months never merge.
			String chave = (detalhado ? resultado.getString(i, "aa60sinief") + "/"
					+ resultado.getString(i, "ab13codigo") + "/" + formatoAnoMes.format(resultado.getDate(i, "ea04data"))
					: resultado.getString(i, "aa60sinief") + "/" + formatoAnoMes.format(resultado.getDate(i, "ea04data")));

			// Descriptive columns are written on every row; rows sharing a key share these state
			// values, and the CFOP code and description are only used later in detailed mode.
			acumulado.put(chave, "aa60uf", resultado.getString(i, "aa60uf"));
			acumulado.put(chave, "aa60nome", resultado.getString(i, "aa60nome"));
			acumulado.put(chave, "aa60sinief", resultado.getString(i, "aa60sinief"));
			acumulado.put(chave, "ab13codigo", resultado.getString(i, "ab13codigo"));
			acumulado.put(chave, "ab13descr", resultado.getString(i, "ab13descr"));
			acumulado.put(chave, "ea04data", formatoMesAno.format(resultado.getDate(i, "ea04data")));
			// Each amount column is a running total: the value already held for the key plus this
			// row's value.
			acumulado.put(
					chave,
					"ea04vlrcontabil",
					acumulado.getValorDecimal(chave, "ea04vlrcontabil").sum(resultado.getDecimal(i, "ea04vlrcontabil")));
			acumulado.put(chave, "ea04bcicms",
					acumulado.getValorDecimal(chave, "ea04bcicms").sum(resultado.getDecimal(i, "ea04bcicms")));
			acumulado.put(chave, "ea04icms",
					acumulado.getValorDecimal(chave, "ea04icms").sum(resultado.getDecimal(i, "ea04icms")));
			acumulado.put(
					chave,
					"ea04isentasicms",
					acumulado.getValorDecimal(chave, "ea04isentasicms").sum(resultado.getDecimal(i, "ea04isentasicms")));
			acumulado.put(
					chave,
					"ea04outrasicms",
					acumulado.getValorDecimal(chave, "ea04outrasicms").sum(resultado.getDecimal(i, "ea04outrasicms")));

			// ICMS ST is split by ea04st: 1 adds to outrosProdutos, 2 adds to petroEnergia, and
			// any other value leaves the ST amount out of both totals.
			if (resultado.getInteger(i, "ea04st") == 1)
				acumulado.put(chave, "outrosProdutos",
						acumulado.getValorDecimal(chave, "outrosProdutos").sum(resultado.getDecimal(i, "ea04icmsst")));
			else if (resultado.getInteger(i, "ea04st") == 2) {
				acumulado.put(chave, "petroEnergia",
						acumulado.getValorDecimal(chave, "petroEnergia").sum(resultado.getDecimal(i, "ea04icmsst")));
			}

		}

		MultiMap linhas = new MultiMap(
				"aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, ea04data, ea04vlrcontabil, ea04bcicms, ea04icms, ea04isentasicms, ea04outrasicms, petroEnergia, outrosProdutos");

		// Copying the keys into a TreeSet orders the output lines by natural string order of the
		// key, that is by sinief, then CFOP in detailed mode, then year-month.
		TreeSet chaves = new TreeSet();
		chaves.addAll(acumulado.keySet());

		int linha = 0;
		for (Iterator iteradorChaves = chaves.iterator(); iteradorChaves.hasNext();) {
			Object chave = iteradorChaves.next();
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// linha follows the rows added here one by one, so setValueAt always targets the row
			// just created.
			linhas.addRow();
			linhas.setValueAt(acumulado.getValorString(chave, "aa60uf"), linha, "aa60uf");
			linhas.setValueAt(acumulado.getValorString(chave, "aa60nome"), linha, "aa60nome");
			linhas.setValueAt(acumulado.getValorString(chave, "aa60sinief"), linha, "aa60sinief");
			// CFOP columns are filled only in detailed mode, because in summary mode one line can
			// hold several CFOPs.
			if (detalhado) {
				linhas.setValueAt(acumulado.getValorString(chave, "ab13codigo"), linha, "ab13codigo");
				linhas.setValueAt(acumulado.getValorString(chave, "ab13descr"), linha, "ab13descr");
			}
			linhas.setValueAt(acumulado.getValorString(chave, "ea04data"), linha, "ea04data");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "ea04vlrcontabil"), linha, "ea04vlrcontabil");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "ea04bcicms"), linha, "ea04bcicms");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "ea04icms"), linha, "ea04icms");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "ea04isentasicms"), linha, "ea04isentasicms");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "ea04outrasicms"), linha, "ea04outrasicms");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "petroEnergia"), linha, "petroEnergia");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "outrosProdutos"), linha, "outrosProdutos");
			++linha;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(linhas);

		// The data source also gets the thread control, so filling can observe the same process
		// state used for cancelling above.
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5012R1.jasper"), parametros,
				new MultitecDataSource(dataSet, super.getControleThread()));
	}

	/**
	 * Same flow as getEntradas, but keys carry no month, so each state (and CFOP when detailed)
	 * gives exactly one line for the whole period.
	 */
	private net.sf.jasperreports.engine.JasperPrint getSaidas(Date dataInicial, Date dataFinal,
			ParametrosWhere filtroCfop, ParametrosWhere filtroUf, boolean detalhado, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados do relatório");

		MultiKeyMap acumulado = new MultiKeyMap(
				"aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, vlrContabilContrib, vlrContabilNaoContrib, bcIcmsContrib, bcIcmsNaoContrib, icms, isentas, outras, icmsst");

		ListResultSet resultado = this.dao.findResumoLctosSaidasByUFAndCFOP(dataInicial, dataFinal, filtroUf, filtroCfop);
		for (int i = 0; i < resultado.size(); ++i) {
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			super.setMensagem("Verificando UF: " + resultado.getString(i, "aa60uf"));

			// For example, in summary mode every row of one sinief lands on one key whatever its
			// CFOP or date.
			String chave = (detalhado ? resultado.getString(i, "aa60sinief") + "/"
					+ resultado.getString(i, "ab13codigo") : resultado.getString(i, "aa60sinief"));

			acumulado.put(chave, "aa60uf", resultado.getString(i, "aa60uf"));
			acumulado.put(chave, "aa60nome", resultado.getString(i, "aa60nome"));
			acumulado.put(chave, "aa60sinief", resultado.getString(i, "aa60sinief"));
			acumulado.put(chave, "ab13codigo", resultado.getString(i, "ab13codigo"));
			acumulado.put(chave, "ab13descr", resultado.getString(i, "ab13descr"));
			// Accounting value and ICMS base go to the contributor columns only when
			// ea012contribicms is 1; any other value counts as non-contributor.
			if (resultado.getInteger(i, "ea012contribicms") == 1) {
				acumulado.put(
						chave,
						"vlrContabilContrib",
						acumulado.getValorDecimal(chave, "vlrContabilContrib").sum(
								resultado.getDecimal(i, "ea04vlrcontabil")));
				acumulado.put(chave, "bcIcmsContrib",
						acumulado.getValorDecimal(chave, "bcIcmsContrib").sum(resultado.getDecimal(i, "ea04bcicms")));
			} else {
				acumulado.put(
						chave,
						"vlrContabilNaoContrib",
						acumulado.getValorDecimal(chave, "vlrContabilNaoContrib").sum(
								resultado.getDecimal(i, "ea04vlrcontabil")));
				acumulado.put(
						chave,
						"bcIcmsNaoContrib",
						acumulado.getValorDecimal(chave, "bcIcmsNaoContrib")
								.sum(resultado.getDecimal(i, "ea04bcicms")));
			}
			// ICMS, exempt, other and ST amounts are summed regardless of the contributor flag.
			acumulado.put(chave, "icms",
					acumulado.getValorDecimal(chave, "icms").sum(resultado.getDecimal(i, "ea04icms")));
			acumulado.put(chave, "isentas",
					acumulado.getValorDecimal(chave, "isentas").sum(resultado.getDecimal(i, "ea04isentasicms")));
			acumulado.put(chave, "outras",
					acumulado.getValorDecimal(chave, "outras").sum(resultado.getDecimal(i, "ea04outrasicms")));
			acumulado.put(chave, "icmsst",
					acumulado.getValorDecimal(chave, "icmsst").sum(resultado.getDecimal(i, "ea04icmsst")));
		}

		MultiMap linhas = new MultiMap(
				"aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, vlrContabilContrib, vlrContabilNaoContrib, bcIcmsContrib, bcIcmsNaoContrib, icms, isentas, outras, icmsst");

		// String order of the key gives lines sorted by sinief, then CFOP code in detailed mode.
		TreeSet chaves = new TreeSet();
		chaves.addAll(acumulado.keySet());

		int linha = 0;
		for (Iterator iteradorChaves = chaves.iterator(); iteradorChaves.hasNext();) {
			Object chave = iteradorChaves.next();
			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			linhas.addRow();
			linhas.setValueAt(acumulado.getValorString(chave, "aa60sinief"), linha, "aa60sinief");
			linhas.setValueAt(acumulado.getValorString(chave, "aa60uf"), linha, "aa60uf");
			linhas.setValueAt(acumulado.getValorString(chave, "aa60nome"), linha, "aa60nome");
			// As in the entries report, CFOP columns stay empty in summary mode.
			if (detalhado) {
				linhas.setValueAt(acumulado.getValorString(chave, "ab13codigo"), linha, "ab13codigo");
				linhas.setValueAt(acumulado.getValorString(chave, "ab13descr"), linha, "ab13descr");
			}
			linhas.setValueAt(acumulado.getValorDecimal(chave, "vlrContabilContrib"), linha, "vlrContabilContrib");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "bcIcmsContrib"), linha, "bcIcmsContrib");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "vlrContabilNaoContrib"), linha,
					"vlrContabilNaoContrib");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "bcIcmsNaoContrib"), linha, "bcIcmsNaoContrib");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "icms"), linha, "icms");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "isentas"), linha, "isentas");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "outras"), linha, "outras");
			linhas.setValueAt(acumulado.getValorDecimal(chave, "icmsst"), linha, "icmsst");
			++linha;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(linhas);
		// Uses the exits layout, whose column set differs from the entries layout.
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5012R2.jasper"), parametros, new MultitecDataSource(
				dataSet, super.getControleThread()));
	}
}

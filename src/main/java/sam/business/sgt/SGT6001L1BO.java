/*
 * Builds two JasperReports prints over ed10 entries filtered by entity and retention conditions.
 * The analytic method wraps a DAO query for a date range in an SQLDataSet and fills the SGT6001R1
 * template with it. The synthetic method reads grouped rows for one year and pivots them into one
 * row per ab80codigo, codCR and codCL, with a column per month plus a total; it then sorts those
 * rows and fills SGT6001R2. Both methods report progress through setMensagem and stop with
 * ThreadCanceladaException when isCancelado is true.
 */
package sam.business.sgt;

import java.util.Date;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SGT6001L1BO extends ProcessoMultitec {

	/**
	 * Returns the filled analytic report with no reshaping in Java: the query built by the DAO
	 * becomes the data set as it is.
	 */
	public JasperPrint getDadosAnalitico(ParametrosWhere whereEnt,
			ParametrosWhere whereRet, Date dataInicio, Date dataFim,
			Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		Query query = RootDAO.factory.getEd10DAO()
				.getLancamentosByEntAndRetencaoAndData(whereEnt, whereRet,
						dataInicio, dataFim);

		// Cancel is checked once, after the query is built and before filling; during the fill
		// this method runs no check of its own, and the data source is only handed
		// getControleThread().
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		// preparacao dos dados
		SQLDataSet dataSet = new SQLDataSet(query);
		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils
				.getReport("SGT6001R1.jasper"), parametros,
				new MultitecDataSource(dataSet, getControleThread()));

		return jasperPrint;
	}

	/**
	 * Returns the filled synthetic report for one year. Each DAO row carries a month number in mes
	 * and a value, and rows of the same group for different months are merged into one output row.
	 */
	public JasperPrint getDadosSintetico(ParametrosWhere whereEnt,
			ParametrosWhere whereRet, Integer ano,
			Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		// These are the pivot's column names; each composite key below holds one set of these
		// values.
		MultiKeyMap keyMap = new MultiKeyMap(
				"ab80codigo, aa80na, codCR, descrCR, codCL, descrCL, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total");

		ListResultSet dados = RootDAO.factory.getEd10DAO()
				.findGroupByEntAndRetencaoAndAno(whereEnt, whereRet, ano);
		String chave;
		for (int i = 0; i < dados.size(); i++) {
			// The key joins ab80codigo, codCR and codCL with slashes, e.g. "7/A/3". Rows that
			// differ only in month land on the same key, and the descriptive columns are simply
			// rewritten with the same values.
			chave = dados.getString(i, "ab80codigo") + "/"
					+ dados.getString(i, "codCR") + "/"
					+ dados.getString(i, "codCL");
			keyMap.put(chave, "ab80codigo", dados.getString(i, "ab80codigo"));
			keyMap.put(chave, "aa80na", dados.getString(i, "aa80na"));
			keyMap.put(chave, "codCR", dados.getString(i, "codCR"));
			keyMap.put(chave, "descrCR", dados.getString(i, "descrCR"));
			keyMap.put(chave, "codCL", dados.getString(i, "codCL"));
			keyMap.put(chave, "descrCL", dados.getString(i, "descrCL"));

			// The month number 1 to 12 picks the column. A row whose mes is outside that range
			// fills no month column and only reaches total.
			switch (dados.getInteger(i, "mes")) {
			case 1:
				keyMap.put(chave, "jan", dados.getDecimal(i, "valor"));
				break;
			case 2:
				keyMap.put(chave, "fev", dados.getDecimal(i, "valor"));
				break;
			case 3:
				keyMap.put(chave, "mar", dados.getDecimal(i, "valor"));
				break;
			case 4:
				keyMap.put(chave, "abr", dados.getDecimal(i, "valor"));
				break;
			case 5:
				keyMap.put(chave, "mai", dados.getDecimal(i, "valor"));
				break;
			case 6:
				keyMap.put(chave, "jun", dados.getDecimal(i, "valor"));
				break;
			case 7:
				keyMap.put(chave, "jul", dados.getDecimal(i, "valor"));
				break;
			case 8:
				keyMap.put(chave, "ago", dados.getDecimal(i, "valor"));
				break;
			case 9:
				keyMap.put(chave, "set", dados.getDecimal(i, "valor"));
				break;
			case 10:
				keyMap.put(chave, "out", dados.getDecimal(i, "valor"));
				break;
			case 11:
				keyMap.put(chave, "nov", dados.getDecimal(i, "valor"));
				break;
			case 12:
				keyMap.put(chave, "dez", dados.getDecimal(i, "valor"));
				break;
			}

			// total is a running sum of every row's value for the key, whatever its month. Rows of
			// 10 in jan and 5 in mar leave total with both added in.
			keyMap.put(chave, "total", dados.getDecimal(i, "valor").sum(
					keyMap.getValorDecimal(chave, "total")));
		}

		MultiMap map = new MultiMap(
				"chave, ab80codigo, aa80na, codCR, descrCR, codCL, descrCL, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total");
		SortedSet<Object> keySetOrdenado = new TreeSet<Object>();

		// The keys are Strings, so the TreeSet sorts them as text: "10/A/3" comes before "9/A/3"
		// because '1' precedes '9'.
		keySetOrdenado.addAll(keyMap.keySet());
		super.setMensagem("Ordenando dados do relatório");
		// i is the output row index and has to advance in step with addRow, because setValueAt
		// addresses the row by its position.
		int i = 0;
		for (Object key : keySetOrdenado) {
			// Checked once per key, so a long pivot can be stopped between rows.
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			map.addRow();
			// chave drops codCL, so every codCL row of the same ab80codigo and codCR gets the same
			// chave value.
			map.setValueAt(keyMap.getValorString(key, "ab80codigo") + "/"
					+ keyMap.getValorString(key, "codCR"), i, "chave");
			map.setValueAt(keyMap.getValorString(key, "ab80codigo"), i,
					"ab80codigo");
			map.setValueAt(keyMap.getValorString(key, "aa80na"), i, "aa80na");
			map.setValueAt(keyMap.getValorString(key, "codCR"), i, "codCR");
			map.setValueAt(keyMap.getValorString(key, "descrCR"), i, "descrCR");
			map.setValueAt(keyMap.getValorString(key, "codCL"), i, "codCL");
			map.setValueAt(keyMap.getValorString(key, "descrCL"), i, "descrCL");
			map.setValueAt(keyMap.getValorDecimal(key, "jan"), i, "jan");
			map.setValueAt(keyMap.getValorDecimal(key, "fev"), i, "fev");
			map.setValueAt(keyMap.getValorDecimal(key, "mar"), i, "mar");
			map.setValueAt(keyMap.getValorDecimal(key, "abr"), i, "abr");
			map.setValueAt(keyMap.getValorDecimal(key, "mai"), i, "mai");
			map.setValueAt(keyMap.getValorDecimal(key, "jun"), i, "jun");
			map.setValueAt(keyMap.getValorDecimal(key, "jul"), i, "jul");
			map.setValueAt(keyMap.getValorDecimal(key, "ago"), i, "ago");
			map.setValueAt(keyMap.getValorDecimal(key, "set"), i, "set");
			map.setValueAt(keyMap.getValorDecimal(key, "out"), i, "out");
			map.setValueAt(keyMap.getValorDecimal(key, "nov"), i, "nov");
			map.setValueAt(keyMap.getValorDecimal(key, "dez"), i, "dez");
			map.setValueAt(keyMap.getValorDecimal(key, "total"), i, "total");

			i++;
		}

		// preparacao dos dados
		MultiMapDataSet dataSet = new MultiMapDataSet(map);
		// The rows, added in sorted key order, are handed to the SGT6001R2 template together with
		// the caller's parameters.
		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils
				.getReport("SGT6001R2.jasper"), parametros,
				new MultitecDataSource(dataSet, getControleThread()));

		return jasperPrint;

	}
}

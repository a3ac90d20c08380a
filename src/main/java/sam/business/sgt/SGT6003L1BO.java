/*
 * Produces two JasperReports prints over ed09 entries, filtered by worker-side and retention
 * conditions. The analytic method fills the SGT6003R1 template directly from a DAO query for a
 * date range. The synthetic method takes grouped rows for one year and folds them into one row per
 * ab83codigo, codCR and codCL, with twelve month columns and a total; it then sorts those rows by
 * key text and fills SGT6003R2. Progress messages go through setMensagem, and cancellation
 * surfaces as ThreadCanceladaException.
 */
package sam.business.sgt;

import java.util.Date;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed09DAO;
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

public class SGT6003L1BO extends ProcessoMultitec {

	/**
	 * The DAO is obtained once per instance and used by both report methods.
	 */
	private Ed09DAO ed09Dao = RootDAO.factory.getEd09DAO();

	/**
	 * No Java-side aggregation happens here: the query becomes an SQLDataSet and goes straight to
	 * the template.
	 */
	public JasperPrint getDadosAnalitico(ParametrosWhere whereEnt,
			ParametrosWhere whereRet, Date dataInicio, Date dataFim,
			Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		Query query = ed09Dao.getLancamentosByEntAndRetencaoAndData(whereEnt,
				whereRet, dataInicio, dataFim);

		// The only cancel check in this method sits between building the query and filling the
		// report; the data source receives getControleThread().
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		// preparacao dos dados
		SQLDataSet dataSet = new SQLDataSet(query);
		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils
				.getReport("SGT6003R1.jasper"), parametros,
				new MultitecDataSource(dataSet, getControleThread()));

		return jasperPrint;
	}

	/**
	 * Fills the synthetic report for one year. DAO rows hold a month number mes and a value, and
	 * all months of one group collapse into a single output row.
	 */
	public JasperPrint getDadosSintetico(ParametrosWhere whereEnt,
			ParametrosWhere whereRet, Integer ano,
			Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		// These names are the columns stored per composite key while the rows are pivoted.
		MultiKeyMap keyMap = new MultiKeyMap(
				"ab83codigo, ab83nome, codCR, descrCR, codCL, descrCL, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total");

		ListResultSet dados = ed09Dao.findGroupByTrabAndRetencaoAndAno(
				whereEnt, whereRet, ano);
		String chave;
		for (int i = 0; i < dados.size(); i++) {
			// The key is ab83codigo, codCR and codCL joined by slashes, e.g. "12/B/4". Rows that
			// differ only in month share a key, so the name and description columns are written
			// again with the same values.
			chave = dados.getString(i, "ab83codigo") + "/"
					+ dados.getString(i, "codCR") + "/"
					+ dados.getString(i, "codCL");
			keyMap.put(chave, "ab83codigo", dados.getString(i, "ab83codigo"));
			keyMap.put(chave, "ab83nome", dados.getString(i, "ab83nome"));
			keyMap.put(chave, "codCR", dados.getString(i, "codCR"));
			keyMap.put(chave, "descrCR", dados.getString(i, "descrCR"));
			keyMap.put(chave, "codCL", dados.getString(i, "codCL"));
			keyMap.put(chave, "descrCL", dados.getString(i, "descrCL"));

			// Months 1 to 12 choose the column. A row whose mes falls outside that range is
			// counted only in total.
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

			// Every row adds its value to the key's total whatever the month, so jan 10 plus dez 5
			// both end up in total.
			keyMap.put(chave, "total", dados.getDecimal(i, "valor").sum(
					keyMap.getValorDecimal(chave, "total")));
		}

		MultiMap map = new MultiMap(
				"chave, ab83codigo, ab83nome, codCR, descrCR, codCL, descrCL, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total");
		SortedSet<Object> keySetOrdenado = new TreeSet<Object>();

		// The keys are Strings, ordered as text by the TreeSet: "12/B/4" sorts before "2/B/4".
		keySetOrdenado.addAll(keyMap.keySet());
		super.setMensagem("Ordenando dados do relatório");
		// The row index must grow together with addRow, because setValueAt writes by position.
		int i = 0;
		for (Object key : keySetOrdenado) {
			// Checked per key, so cancellation can take effect between output rows.
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			map.addRow();
			// chave leaves out codCL, so all codCL rows of one ab83codigo and codCR share the same
			// chave value.
			map.setValueAt(keyMap.getValorString(key, "ab83codigo") + "/"
					+ keyMap.getValorString(key, "codCR"), i, "chave");
			map.setValueAt(keyMap.getValorString(key, "ab83codigo"), i,
					"ab83codigo");
			map.setValueAt(keyMap.getValorString(key, "ab83nome"), i,
					"ab83nome");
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
		// The sorted rows are handed to the SGT6003R2 template along with the caller's parameters.
		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils
				.getReport("SGT6003R2.jasper"), parametros,
				new MultitecDataSource(dataSet, getControleThread()));

		return jasperPrint;

	}
}

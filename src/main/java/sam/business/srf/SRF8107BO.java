/*
 * Fills the SRF8107R1 Jasper report from ea01 rows, with one output row per composed key. Each
 * fetched row can have its returned amounts, fetched by ea01id, taken off any of six values under
 * the descontarValor flags. Rows that share a key are summed in a MultiKeyMap. The keys are then
 * sorted as strings through a TreeSet and copied in that order into a MultiMap, which backs the
 * report's data source. Both loops check for cancellation on every row and stop with
 * ThreadCanceladaException.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Extends ProcessoMultitec for the progress message, the cancel check and the thread control
 * passed to the report data source.
 */
public class SRF8107BO extends ProcessoMultitec {

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	public JasperPrint getDadosRelatorio(//
			int oper, int tipoNum, ParametrosWhere filtroOper, //
			ParametrosWhere filtroNum, Integer numIni, Integer numFim, //
			Date dtIni, Date dtFim, ParametrosWhere filtroEmis, //
			ParametrosWhere filtroEnt, ParametrosWhere filtroProd, //
			String ufs, String codigos, String descricoes, String pedidos, String itens, String produtos, //
			String devUf, String devCod, String devDesc, String devPed, String devItem, String devProd, //
			boolean descontarValor1, boolean descontarValor2, boolean descontarValor3, boolean descontarValor4, boolean descontarValor5, boolean descontarValor6, boolean descontar, //
			ParametrosWhere filtroExtra, Map<String, Object> parametrosRelatorio) //
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

		// Accumulator keyed by the composed string. Its fifteen columns match those of the sorted
		// MultiMap built later.
		MultiKeyMap mapa = new MultiKeyMap("aa60uf, aa60nome, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, aa80ni, valor1, valor2, valor3, valor4, valor5, valor6");
		ListResultSet rs = ea01Dao.findDocByOperTipoNumEmisDtESEntUF(oper, tipoNum, filtroOper, numIni, numFim, dtIni, dtFim, filtroEmis, filtroNum, filtroEnt, filtroProd, ufs, codigos, descricoes, pedidos, itens,
				produtos, filtroExtra);
		for (int linha = 0; linha < rs.size(); linha++) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			String chave;
			// For oper 0 or 2, the ea01dtes timestamp in milliseconds follows aa60uf in the key,
			// so a document's date takes part in grouping and sorting. A null date leaves an empty
			// segment, e.g. "SP//001/000000042/7". Since '/' sorts below any digit, such rows come
			// first within their aa60uf.
			if (oper == 0 || oper == 2) {
				String dtesStr = rs.getDate(linha, "ea01dtes") == null ? "" : "" + rs.getDate(linha, "ea01dtes").getTime();
				// Padding ea01num to nine digits keeps string order equal to numeric order: 42
				// becomes "000000042" and sorts before "000000100", while an unpadded "42" would
				// sort after "100". Ending the key with ea01id keeps separate documents apart even
				// when every other part matches.
				chave = rs.getString(linha, "aa60uf") + "/" + dtesStr + "/" + rs.getString(linha, "ab15codigo") + "/" + String.format("%09d", rs.getInteger(linha, "ea01num")) + "/" + rs.getLong(linha, "ea01id");
			} else {
				chave = rs.getString(linha, "aa60uf") + "/" + rs.getString(linha, "ab15codigo") + "/" + String.format("%09d", rs.getInteger(linha, "ea01num")) + "/" + rs.getLong(linha, "ea01id");
			}
			Decimal valor1 = rs.getDecimal(linha, "valor1");
			Decimal valor2 = rs.getDecimal(linha, "valor2");
			Decimal valor3 = rs.getDecimal(linha, "valor3");
			Decimal valor4 = rs.getDecimal(linha, "valor4");
			Decimal valor5 = rs.getDecimal(linha, "valor5");
			Decimal valor6 = rs.getDecimal(linha, "valor6");
			//Se
			//  Deve calcular valores de itens devolvidos
			//Então
			//  Subtrai valores que podem ser descontados
			ListResultSet itensDev = ea019Dao.findSomaValoresItensDevolvidosByDocumento(rs.getLong(linha, "ea01id"), devUf, devCod, devDesc, devPed, devItem, devProd);
			// Only the first row of the returned sums is read, and a null or empty result leaves
			// the values as read. Each subtraction depends on its own flag: with only
			// descontarValor2 set, valor1 is kept and a valor2 of 150.00 with 50.00 returned
			// becomes 100.00.
			if (itensDev != null && itensDev.size() > 0) {
				Decimal devolvido1 = itensDev.getDecimal(0, "valor1");
				Decimal devolvido2 = itensDev.getDecimal(0, "valor2");
				Decimal devolvido3 = itensDev.getDecimal(0, "valor3");
				Decimal devolvido4 = itensDev.getDecimal(0, "valor4");
				Decimal devolvido5 = itensDev.getDecimal(0, "valor5");
				Decimal devolvido6 = itensDev.getDecimal(0, "valor6");
				if (descontarValor1)
					valor1 = valor1.subtract(devolvido1);
				if (descontarValor2)
					valor2 = valor2.subtract(devolvido2);
				if (descontarValor3)
					valor3 = valor3.subtract(devolvido3);
				if (descontarValor4)
					valor4 = valor4.subtract(devolvido4);
				if (descontarValor5)
					valor5 = valor5.subtract(devolvido5);
				if (descontarValor6)
					valor6 = valor6.subtract(devolvido6);
			}
			// Adds what the key already holds, so several rows of one document accumulate: rows of
			// 30.00 and 20.00 under one key end as 50.00.
			Decimal total1 = (valor1.sum(mapa.getValorDecimal(chave, "valor1")));
			Decimal total2 = (valor2.sum(mapa.getValorDecimal(chave, "valor2")));
			Decimal total3 = (valor3.sum(mapa.getValorDecimal(chave, "valor3")));
			Decimal total4 = (valor4.sum(mapa.getValorDecimal(chave, "valor4")));
			Decimal total5 = (valor5.sum(mapa.getValorDecimal(chave, "valor5")));
			Decimal total6 = (valor6.sum(mapa.getValorDecimal(chave, "valor6")));
			// Descriptive fields are overwritten on every row, so the last row read for a key
			// supplies them.
			mapa.put(chave, "aa60uf", rs.getString(linha, "aa60uf"));
			mapa.put(chave, "aa60nome", rs.getString(linha, "aa60nome"));
			mapa.put(chave, "ab15codigo", rs.getString(linha, "ab15codigo"));
			mapa.put(chave, "ea01num", rs.getInteger(linha, "ea01num"));
			mapa.put(chave, "ea01dtemis", rs.getDate(linha, "ea01dtemis"));
			mapa.put(chave, "ea01dtes", rs.getDate(linha, "ea01dtes"));
			mapa.put(chave, "ab80codigo", rs.getString(linha, "ab80codigo"));
			mapa.put(chave, "aa80na", rs.getString(linha, "aa80na"));
			mapa.put(chave, "aa80ni", rs.getString(linha, "aa80ni"));
			// Each total is rounded to two places on every pass, before the next row adds to it.
			mapa.put(chave, "valor1", total1.round(2));
			mapa.put(chave, "valor2", total2.round(2));
			mapa.put(chave, "valor3", total3.round(2));
			mapa.put(chave, "valor4", total4.round(2));
			mapa.put(chave, "valor5", total5.round(2));
			mapa.put(chave, "valor6", total6.round(2));
		}

		MultiMap mapaOrdenado = new MultiMap("aa60uf, aa60nome, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, aa80ni, valor1, valor2, valor3, valor4, valor5, valor6");
		super.setMensagem("Ordenando dados do relatório");
		// The raw TreeSet orders the keys by natural String order, which gives the report its row
		// order.
		TreeSet chaves = new TreeSet();
		chaves.addAll(mapa.keySet());
		// One empty row per key is created first, because setValueAt below writes by row index.
		for (@SuppressWarnings("unused")
		Object o : chaves)
			mapaOrdenado.addRow();
		// The row index advances in step with the sorted keys, so row n holds the n-th key.
		int linha = 0;
		for (Object chave : chaves) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "aa60uf"), linha, "aa60uf");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "aa60nome"), linha, "aa60nome");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "ab15codigo"), linha, "ab15codigo");
			mapaOrdenado.setValueAt(mapa.getValorInteger(chave, "ea01num"), linha, "ea01num");
			mapaOrdenado.setValueAt(mapa.getValorDate(chave, "ea01dtemis"), linha, "ea01dtemis");
			mapaOrdenado.setValueAt(mapa.getValorDate(chave, "ea01dtes"), linha, "ea01dtes");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "ab80codigo"), linha, "ab80codigo");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "aa80na"), linha, "aa80na");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "aa80ni"), linha, "aa80ni");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor1"), linha, "valor1");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor2"), linha, "valor2");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor3"), linha, "valor3");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor4"), linha, "valor4");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor5"), linha, "valor5");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor6"), linha, "valor6");
			linha++;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(mapaOrdenado);
		// Loads the template by name and fills it with the caller's parameters, through a data
		// source tied to this process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8107R1.jasper"), parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
	}

}

/*
 * Fills the SRF8108R1 Jasper report from ea01 rows chosen by a query that also takes cst, with one
 * output row per key led by ab19codigo. Each row's returned amounts are fetched per item by
 * ea011id and can be subtracted from any of six values under the descontarValor flags. Rows with
 * the same key are summed in a MultiKeyMap. Sorted keys from a TreeSet then fill a MultiMap row by
 * row, which adds a tipoCST label and a cpoOpcional column chosen by tipoOpcional. Both loops
 * check for cancellation on every row.
 */
package sam.business.srf;

import java.text.NumberFormat;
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
 * Runs as a ProcessoMultitec, whose message, cancel flag and thread control the method uses.
 */
public class SRF8108BO extends ProcessoMultitec {

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	public JasperPrint getDadosRelatorio(//
			int oper, int tipoNum, ParametrosWhere filtroOper, int cst, //
			ParametrosWhere filtroNum, Integer numIni, Integer numFim, //
			Date dtIni, Date dtFim, ParametrosWhere filtroEmis, //
			ParametrosWhere filtroEnt, ParametrosWhere filtroProd, int tipoOpcional, //
			String ufs, String codigos, String descricoes, String pedidos, String itens, String produtos, //
			String devUf, String devCod, String devDesc, String devPed, String devItem, String devProd, //
			boolean descontarValor1, boolean descontarValor2, boolean descontarValor3, boolean descontarValor4, boolean descontarValor5, boolean descontarValor6, //
			Map<String, Object> parametrosRelatorio) //
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

		NumberFormat integerInstance = NumberFormat.getIntegerInstance();
		integerInstance.setMinimumIntegerDigits(9);
		integerInstance.setGroupingUsed(false);

		// The accumulator has no tipoCST column, because that label is added only when the sorted
		// rows are built.
		MultiKeyMap mapa = new MultiKeyMap("ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, cpoOpcional, valor1, valor2, valor3, valor4, valor5, valor6");
		ListResultSet rs = ea01Dao.findDocByCSTOperTipoNumEmisDtES(oper, tipoNum, filtroOper, numIni, numFim, dtIni, dtFim, filtroEmis, filtroEnt, filtroNum, filtroProd, cst, ufs, codigos, descricoes, pedidos,
				itens, produtos);
		for (int linha = 0; linha < rs.size(); linha++) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			String chave;
			// For oper 0 or 2, the ea01dtes milliseconds follow ab19codigo in the key, and a null
			// date leaves an empty segment. The "%09d" padding turns 7 into "000000007", so
			// numbers sort numerically as strings.
			if (oper == 0 || oper == 2) {
				String dtesStr = rs.getDate(linha, "ea01dtes") == null ? "" : "" + rs.getDate(linha, "ea01dtes").getTime();
				chave = rs.getString(linha, "ab19codigo") + "/" + dtesStr + "/" + rs.getString(linha, "ab15codigo") + "/" + String.format("%09d", rs.getInteger(linha, "ea01num")) + "/" + rs.getLong(linha, "ea01id");
			} else {
				// The key ends in ea01id, not ea011id, so all items of one document under the same
				// ab19codigo collapse into a single output row.
				chave = rs.getString(linha, "ab19codigo") + "/" + rs.getString(linha, "ab15codigo") + "/" + String.format("%09d", rs.getInteger(linha, "ea01num")) + "/" + rs.getLong(linha, "ea01id");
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
			ListResultSet itensDev = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(rs.getLong(linha, "ea011id"), devUf, devCod, devDesc, devPed, devItem, devProd);
			// Returns are summed per item, so each item subtracts only its own returns. Only the
			// first result row is used, and a null or empty result leaves the values as read. With
			// descontarValor1 set, items of 80.00 and 20.00 with 20.00 returned on the first end
			// as 80.00 under their shared key.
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
			// Adds the amount already stored for this key, so the items of one document build one
			// running total.
			Decimal total1 = (valor1.sum(mapa.getValorDecimal(chave, "valor1")));
			Decimal total2 = (valor2.sum(mapa.getValorDecimal(chave, "valor2")));
			Decimal total3 = (valor3.sum(mapa.getValorDecimal(chave, "valor3")));
			Decimal total4 = (valor4.sum(mapa.getValorDecimal(chave, "valor4")));
			Decimal total5 = (valor5.sum(mapa.getValorDecimal(chave, "valor5")));
			Decimal total6 = (valor6.sum(mapa.getValorDecimal(chave, "valor6")));
			mapa.put(chave, "ab19codigo", rs.getString(linha, "ab19codigo"));
			mapa.put(chave, "ab19descr", rs.getString(linha, "ab19descr"));
			mapa.put(chave, "ab15codigo", rs.getString(linha, "ab15codigo"));
			mapa.put(chave, "ea01num", rs.getInteger(linha, "ea01num"));
			mapa.put(chave, "ea01dtemis", rs.getDate(linha, "ea01dtemis"));
			mapa.put(chave, "ea01dtes", rs.getDate(linha, "ea01dtes"));
			mapa.put(chave, "ab80codigo", rs.getString(linha, "ab80codigo"));
			mapa.put(chave, "aa80na", rs.getString(linha, "aa80na"));
			// A tipoOpcional of 0 takes aa80ni and any other value takes aa80ie. Like the other
			// descriptive fields, the last row for a key decides it.
			mapa.put(chave, "cpoOpcional", tipoOpcional == 0 ? rs.getString(linha, "aa80ni") : rs.getString(linha, "aa80ie"));
			// Each total is rounded to two places at every step, before the next item adds to it.
			mapa.put(chave, "valor1", total1.round(2));
			mapa.put(chave, "valor2", total2.round(2));
			mapa.put(chave, "valor3", total3.round(2));
			mapa.put(chave, "valor4", total4.round(2));
			mapa.put(chave, "valor5", total5.round(2));
			mapa.put(chave, "valor6", total6.round(2));
		}

		MultiMap mapaOrdenado = new MultiMap("tipoCST, ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, cpoOpcional, valor1, valor2, valor3, valor4, valor5, valor6");
		// Keys sort in String order, so ab19codigo leads the report ordering, then the date
		// segment when present, then the other parts.
		TreeSet chaves = new TreeSet();
		chaves.addAll(mapa.keySet());
		// Rows are created up front, because setValueAt writes by index.
		for (@SuppressWarnings("unused")
		Object o : chaves)
			mapaOrdenado.addRow();
		// Row index kept in step with the sorted keys.
		int linha = 0;
		for (Object chave : chaves) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			// The label depends only on cst, so every row carries the same value: 4 gives "CSOSN"
			// and anything else gives "CST".
			mapaOrdenado.setValueAt(cst == 4 ? "CSOSN" : "CST", linha, "tipoCST");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "ab19codigo"), linha, "ab19codigo");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "ab19descr"), linha, "ab19descr");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "ab15codigo"), linha, "ab15codigo");
			mapaOrdenado.setValueAt(mapa.getValorInteger(chave, "ea01num"), linha, "ea01num");
			mapaOrdenado.setValueAt(mapa.getValorDate(chave, "ea01dtemis"), linha, "ea01dtemis");
			mapaOrdenado.setValueAt(mapa.getValorDate(chave, "ea01dtes"), linha, "ea01dtes");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "ab80codigo"), linha, "ab80codigo");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "aa80na"), linha, "aa80na");
			mapaOrdenado.setValueAt(mapa.getValorString(chave, "cpoOpcional"), linha, "cpoOpcional");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor1"), linha, "valor1");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor2"), linha, "valor2");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor3"), linha, "valor3");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor4"), linha, "valor4");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor5"), linha, "valor5");
			mapaOrdenado.setValueAt(mapa.getValorDecimal(chave, "valor6"), linha, "valor6");
			linha++;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(mapaOrdenado);

		// Fills the template with the caller's parameters, through a data source bound to this
		// process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8108R1.jasper"), parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
	}

}

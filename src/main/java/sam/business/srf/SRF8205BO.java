/*
 * Builds a sales report grouped by the ab36codigo and ab80codigo values and the product id
 * returned by an Ea01 query. Each item's values are optionally reduced by the returned amounts for
 * that item and then summed under a composed key. The summed rows are copied in sorted key order
 * into a MultiMap and used to fill SRF8205R1. Cancellation is checked in both loops and aborts
 * with ThreadCanceladaException.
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

public class SRF8205BO extends ProcessoMultitec {

	/**
	 * The item query comes from this DAO, which is taken from the shared factory once per
	 * instance.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	/**
	 * filtroUnid, filtroProduto and filtroGrupo only shape the item query, and the subtrair flags
	 * pick which returned amounts are deducted.
	 */
	public JasperPrint getDadosRelatorio(int oper, int tipoDoc,
			ParametrosWhere filtroNumero, ParametrosWhere filtroEmis, Integer codigoInicio,
			Integer codigoFim, Date dataInicio, Date dataFim,
			ParametrosWhere  filtroEntrada, ParametrosWhere  filtroSaida, String serie,
			String tipoNf, String modelo, String dataDevIni, String dataDevFim,
			String tipoDev, boolean subtrairValor1, boolean subtrairValor2,
			boolean subtrairValor3, Integer[] codigosOperacao,
			ParametrosWhere  filtroItem, ParametrosWhere  filtroUnid,  ParametrosWhere  filtroProduto, ParametrosWhere filtroGrupo,
			Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		// The column names declared here must match the put and getValor calls and the sorted
		// MultiMap.
		MultiKeyMap mapaDados = new MultiKeyMap("ab36codigo, ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3");

		ListResultSet resultado = ea01Dao.findItensDocByOperTipoNumEmisDtESEntUnidNegocio(oper, tipoDoc,
				filtroNumero, codigoInicio, codigoFim, dataInicio, dataFim, filtroEntrada, filtroSaida,
				filtroEmis, serie, tipoNf, modelo, codigosOperacao, filtroItem, filtroUnid, filtroProduto, filtroGrupo);

		for (int item = 0; item < resultado.size(); item++) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// The key is ab36codigo/ab80codigo/productId; 01, 12 and 55 give 01/12/55. A null code
			// is concatenated as the text null.
			String chave = resultado.getString(item, "ab36codigo") + "/" + resultado.getString(item, "ab80codigo") + "/" + resultado.getLong(item, "ab50id");

			// The descriptive columns are overwritten each time the key recurs, so the last row
			// seen supplies them.
			mapaDados.put(chave, "ab36codigo", resultado.getString(item, "ab36codigo"));
			mapaDados.put(chave, "ab80codigo", resultado.getString(item, "ab80codigo"));
			mapaDados.put(chave, "aa80na", resultado.getString(item, "aa80na"));
			// An ab50mps of 0 maps to M, 1 maps to P, and any other value maps to S.
			mapaDados.put(chave, "mps",
					(resultado.getInteger(item, "ab50mps") == 0 ? "M"
							: (resultado.getInteger(item, "ab50mps") == 1 ? "P"
									: "S")));
			mapaDados.put(chave, "ab50codigo", resultado.getString(item, "ab50codigo"));
			mapaDados.put(chave, "aa50descr", resultado.getString(item, "aa50descr"));
			mapaDados.put(chave, "ab50umu", resultado.getString(item, "ab50umu"));

			Decimal total1 = resultado.getDecimal(item, "valor1");
			Decimal total2 = resultado.getDecimal(item, "valor2");
			Decimal total3 = resultado.getDecimal(item, "valor3");

			// verifica se existe devolucoes para débitar do item da venda
			ListResultSet itensDevolvidos = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(resultado.getLong(item, "ea011id"), dataDevIni, dataDevFim, tipoDev);

			if (itensDevolvidos != null	&& itensDevolvidos.size() > 0) {
				Decimal devolvido1 = itensDevolvidos.getDecimal(0, "valor1");
				Decimal devolvido2 = itensDevolvidos.getDecimal(0, "valor2");
				Decimal devolvido3 = itensDevolvidos.getDecimal(0, "valor3");

				// With valor1 at 10.00, 3.00 returned and subtrairValor1 true, the result is 7.00;
				// a column whose flag is false keeps its queried value.
				if (subtrairValor1) {
					total1 = total1.subtract(devolvido1);
				}

				if (subtrairValor2) {
					total2 = total2.subtract(devolvido2);
				}

				if (subtrairValor3) {
					total3 = total3.subtract(devolvido3);
				}
			}

			// total analisado
			mapaDados.put(chave, "valor1", total1.round(2).sum(mapaDados.getValorDecimal(chave, "valor1")));
			mapaDados.put(chave, "valor2", total2.round(2).sum(mapaDados.getValorDecimal(chave, "valor2")));
			mapaDados.put(chave, "valor3", total3.round(2).sum(mapaDados.getValorDecimal(chave, "valor3")));
		}

		MultiMap mapaOrdenado = new MultiMap("ab36codigo, ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3");
		super.setMensagem("Ordenando dados do relatório");

		// ordena os dados
		TreeSet chaves = new TreeSet();
		// The TreeSet sorts the keys as strings, so 10/... precedes 2/..., and the report rows
		// follow that order.
		chaves.addAll(mapaDados.keySet());

		int indice = 0;

		for (Object chave : chaves) {

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// addRow appends a row, so the row just added is at size minus one.
			mapaOrdenado.addRow();
			int ultimo = mapaOrdenado.size() - 1;
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "ab36codigo"), ultimo, "ab36codigo"); 
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "ab80codigo"), ultimo, "ab80codigo");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "aa80na"), ultimo, "aa80na");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "mps"), ultimo, "mps");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "ab50codigo"), ultimo, "ab50codigo");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "aa50descr"), ultimo, "aa50descr");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "ab50umu"), ultimo, "ab50umu");
			mapaOrdenado.setValueAt(mapaDados.getValorDecimal(chave, "valor1"), ultimo, "valor1");
			mapaOrdenado.setValueAt(mapaDados.getValorDecimal(chave, "valor2"), ultimo, "valor2");
			mapaOrdenado.setValueAt(mapaDados.getValorDecimal(chave, "valor3"), ultimo, "valor3");
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(mapaOrdenado);

		// The report is loaded and filled together, with the data source wrapping the sorted data
		// set and this process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8205R1.jasper"), parametros, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}

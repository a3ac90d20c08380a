/*
 * Builds a sales report per representative and product. One Ea01 query returns document items, and
 * each item is credited to every one of its five representative slots whose id is in the list
 * selected by the representative filter. Returned amounts can be subtracted per value column, and
 * the results are summed under a composed string key. The summed rows are copied in sorted key
 * order into a MultiMap and used to fill SRF8203R1, optionally starting a new page per
 * representative group. Cancellation is checked in every loop and aborts the run with
 * ThreadCanceladaException.
 */
package sam.business.srf;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab80DAO;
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

public class SRF8203BO extends ProcessoMultitec {

	/**
	 * DAOs come from the shared factory once per instance: ab80Dao resolves the representative
	 * filter and ea01Dao supplies the document items.
	 */
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	/**
	 * The three subtrair flags act independently, each deciding whether returned amounts in the
	 * dataDevIni..dataDevFim period and tipoDev are taken off its own value column; parametros is
	 * handed unchanged to the report fill.
	 */
	public JasperPrint getDadosRelatorio(int oper, int tipoDoc,
			ParametrosWhere filtroNumero, ParametrosWhere filtroEmis, Integer codigoInicio, Integer codigoFim,
			Date dataInicio, Date dataFim, ParametrosWhere filtroEntrada, ParametrosWhere filtroSaida, String serie,
			String tipoNf, String modelo, String dataDevIni, String dataDevFim, String tipoDev,
			boolean subtrairValor1, boolean subtrairValor2, boolean subtrairValor3, Integer[] codigosOperacao,
			ParametrosWhere filtroItem, ParametrosWhere  filtroRepresentante , ParametrosWhere  filtroProduto , ParametrosWhere  filtroGrupo ,
			ParametrosWhere  filtroFamilia , ParametrosWhere  filtroLinha , ParametrosWhere  filtroMarca , ParametrosWhere  filtroCliente ,
			ParametrosWhere  filtroVendedor, boolean agrupaRepresentante, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		// The column names declared here must match every put and getValor call below and the
		// columns of the sorted MultiMap.
		MultiKeyMap mapaDados = new MultiKeyMap("repCodigo, repNa, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3");

		// A representative slot counts only when its id is contained in this list, so an empty
		// list produces a report with no rows.
		List representantes = ab80Dao.findIdsRepresentantes(filtroRepresentante);
		
		ListResultSet resultado = ea01Dao.findItensDocByOperTipoNumEmisDtESEntRepresentantes(oper, tipoDoc,
				filtroNumero, codigoInicio, codigoFim, dataInicio, dataFim, filtroEntrada, filtroSaida, filtroEmis,
				serie, tipoNf, modelo, codigosOperacao, filtroItem, filtroProduto, filtroGrupo, filtroFamilia,
				filtroLinha, filtroMarca, filtroCliente, filtroVendedor);
		
		for (int item = 0; item < resultado.size(); item++) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}			
			
			// cada documento pode ter ate cinco representantes (ea01rep0..ea01rep4)
			for(int rep = 0; rep < 5; rep++){
				
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				
				// The null test runs before contains. An item is processed once for each slot that
				// passes, so every matching representative receives the item's full values.
				if(resultado.getLong(item,"ea01rep" + rep) != null && representantes.contains(resultado.getLong(item,"ea01rep" + rep)))
				{
					// The key is repCode/mps/productCode/productId; rep 12, mps 0, product A10 and
					// id 55 give 12/0/A10/55. Rows from different documents with the same key
					// merge into one report line.
					String chave = resultado.getString(item,"rep" + rep + "codigo") + "/" +
					resultado.getInteger(item, "ab50mps") + "/" +
					resultado.getString(item, "ab50codigo") + "/" +
					resultado.getLong(item, "ab50id");					
	
					// The descriptive columns are overwritten on each hit of the key, so the last
					// row seen supplies them.
					mapaDados.put(chave, "repCodigo", resultado.getString(item,"rep" + rep + "codigo"));
					mapaDados.put(chave, "repNa", resultado.getString(item,"rep" + rep + "na"));					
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
	
					if (itensDevolvidos != null
							&& itensDevolvidos.size() > 0) {
						Decimal devolvido1 = itensDevolvidos.getDecimal(0, "valor1");
						Decimal devolvido2 = itensDevolvidos.getDecimal(0, "valor2");
						Decimal devolvido3 = itensDevolvidos.getDecimal(0, "valor3");
	
						// With valor1 at 10.00, 3.00 returned and subtrairValor1 true, total1
						// becomes 7.00; a column whose flag is false keeps its queried value.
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
			}
		}

		MultiMap mapaOrdenado = new MultiMap("repCodigo, repNa, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3");
		super.setMensagem("Ordenando dados do relatório");

		// ordena os dados
		TreeSet chaves = new TreeSet();
		// The TreeSet orders the keys as strings, so 10/... comes before 2/..., and the report
		// receives its rows in that order.
		chaves.addAll(mapaDados.keySet());

		int indice = 0;

		for (Object chave : chaves) {

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// addRow appends a row, so the new row sits at size minus one and is filled column by
			// column.
			mapaOrdenado.addRow();
			int ultimo = mapaOrdenado.size() - 1;
			
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "repCodigo"), ultimo, "repCodigo"); 
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "repNa"), ultimo, "repNa");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "mps"), ultimo, "mps");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "ab50codigo"), ultimo, "ab50codigo");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "aa50descr"), ultimo, "aa50descr");
			mapaOrdenado.setValueAt(mapaDados.getValorString(chave, "ab50umu"), ultimo, "ab50umu");
			mapaOrdenado.setValueAt(mapaDados.getValorDecimal(chave, "valor1"), ultimo, "valor1");
			mapaOrdenado.setValueAt(mapaDados.getValorDecimal(chave, "valor2"), ultimo, "valor2");
			mapaOrdenado.setValueAt(mapaDados.getValorDecimal(chave, "valor3"), ultimo, "valor3");
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(mapaOrdenado);

		JasperReport relatorio = ReportUtils.getReport("SRF8203R1.jasper");
		
		// Only when grouping is requested, the group named representante (matched without regard
		// to case) is set to start a new page. Other groups keep their compiled settings.
		if(agrupaRepresentante && relatorio.getGroups() != null && relatorio.getGroups().length >= 0)
		{
			String nomeGrupo = "representante";			
			for(int grupo = 0; grupo < relatorio.getGroups().length; grupo++)
			{	
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}

				if(relatorio.getGroups()[grupo].getName().equalsIgnoreCase(nomeGrupo))
				{
					relatorio.getGroups()[grupo].setStartNewPage(true);
				}
			}			
		}
		
		// The data source wraps the sorted data set together with this process's thread control.
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, this.getControleThread()));
	}

}

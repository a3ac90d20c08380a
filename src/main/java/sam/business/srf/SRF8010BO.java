/*
 * Builds the SRF8010R1.jasper report, totalling six value columns per item key taken from the
 * ab13codigo and ab13descr fields. getDadosRelatorio reads filtered document-item rows, narrowed
 * further by item codes, an item filter and a CFOP filter, through the Ea01 DAO. For each item it
 * asks the Ea019 DAO for the returned sums of that item, subtracts them in the flagged columns,
 * and accumulates the results into a MultiKeyMap. The sorted keys are copied into a MultiMap whose
 * key column is named cfop, and that MultiMap feeds the report fill. Cancellation is polled on
 * every row of both loops.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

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

public class SRF8010BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(int empresa, int filial, ParametrosWhere filtroEstado, ParametrosWhere filtroTipoDocumento,
			Integer numeroDocInicial, Integer numeroDocFinal, Date datEmInicial, Date datEmFinal, ParametrosWhere filtroEntidade, 
			ParametrosWhere filtroEstadoOuPais, String campoValor1, String campoValor2,
			String campoValor3, String campoValor4, String campoValor5, String campoValor6, String campoDevolvido1, String campoDevolvido2,
			String campoDevolvido3, String campoDevolvido4, String campoDevolvido5, String campoDevolvido6,
			boolean subtrairDevolvidos01, boolean subtrairDevolvidos2, boolean subtrairDevolvidos3, boolean subtrairDevolvidos4,
			boolean subtrairDevolvidos5, boolean subtrairDevolvidos6, Integer[] codigosItem, ParametrosWhere filtroItem, ParametrosWhere filtroCfop, ParametrosWhere filtroUsuario,
			Map<String, Object> parametros) throws Exception , ThreadCanceladaException{
			
			// Both DAOs are fetched from the factory on each call rather than kept as fields.
			Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
			Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
			
			super.setMensagem("Compondo dados do relatório.");
			// Running totals per item key, holding valor1 to valor6.
			MultiKeyMap dados = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
			
			// Rows here are per document item; each carries valor1 to valor6, ea011id, ab13codigo
			// and ab13descr.
			ListResultSet valoresItens = ea01Dao.findItensDocByOperTipoNumEmisDtESEntItem(empresa, filial,
					filtroEstado, numeroDocInicial, numeroDocFinal, datEmInicial, datEmFinal, filtroEntidade, filtroEstadoOuPais,
					filtroTipoDocumento, campoValor1, campoValor2, campoValor3, campoValor4, campoValor5, campoValor6,
					codigosItem, filtroItem, filtroCfop, filtroUsuario);
		
			for (int i = 0; i < valoresItens.size(); i++) {
				
				// Polled per item row, so cancelling stops the run after at most one more row.
				if (isCancelado() == true)
					throw new ThreadCanceladaException();
				
				// A null ab13codigo groups the row under the empty-string key; otherwise the code,
				// a space and ab13descr form the key, e.g. "100" and "Peca" give "100 Peca".
				String sigla = valoresItens.getString(i, "ab13codigo") == null ? "" : valoresItens.getString(i, "ab13codigo") + " " + valoresItens.getString(i, "ab13descr");
				
				Decimal entSd = valoresItens.getDecimal(i, "valor1");
				Decimal entEpd = valoresItens.getDecimal(i, "valor2");
				Decimal entIcd = valoresItens.getDecimal(i, "valor3");
				Decimal entst = valoresItens.getDecimal(i, "valor4");
				Decimal entfrete = valoresItens.getDecimal(i, "valor5");
				Decimal entvc = valoresItens.getDecimal(i, "valor6");
				
				// Returned sums are looked up per item id (ea011id), not per document, so each
				// item is reduced only by its own returns; row 0 is the only row read.
				ListResultSet itensDevolvidos = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(valoresItens.getLong(i, "ea011id"), campoDevolvido1, 
						campoDevolvido2, campoDevolvido3, campoDevolvido4, campoDevolvido5, campoDevolvido6);
				
				// Deduz os valores devolvidos apenas nas colunas selecionadas
				if (itensDevolvidos != null && itensDevolvidos.size() > 0){
					
					Decimal devolvidoSd = itensDevolvidos.getDecimal(0, "valor1");
					Decimal devolvidoEpd = itensDevolvidos.getDecimal(0, "valor2");
					Decimal devolvidoIcd = itensDevolvidos.getDecimal(0, "valor3");
					Decimal devolvidost = itensDevolvidos.getDecimal(0, "valor4");
					Decimal devolvidofrete = itensDevolvidos.getDecimal(0, "valor5");
					Decimal devolvidovc = itensDevolvidos.getDecimal(0, "valor6");
					
					// Only flagged columns are reduced: with flags 1 and 6 on, valor1 and valor6
					// lose the returned amounts while valor2 to valor5 stay whole.
					if (subtrairDevolvidos01)
						entSd = entSd.subtract(devolvidoSd);
					
					if (subtrairDevolvidos2)
						entEpd = entEpd.subtract(devolvidoEpd);
					
					if (subtrairDevolvidos3)
						entIcd = entIcd.subtract(devolvidoIcd);
					
					if (subtrairDevolvidos4)
						entst = entst.subtract(devolvidost);
					
					if (subtrairDevolvidos5)
						entfrete = entfrete.subtract(devolvidofrete);
					
					if (subtrairDevolvidos6)
						entvc = entvc.subtract(devolvidovc);
					
				} 
				
				// Adds onto the key's current totals, so items sharing a code and description
				// accumulate.
				Decimal totalSd = entSd.sum(dados.getValorDecimal(sigla, "valor1"));
				Decimal totalEpd = entEpd.sum(dados.getValorDecimal(sigla, "valor2"));
				Decimal totalIcd = entIcd.sum(dados.getValorDecimal(sigla, "valor3"));
				Decimal totalst = entst.sum(dados.getValorDecimal(sigla, "valor4"));
				Decimal totalfrete = entfrete.sum(dados.getValorDecimal(sigla, "valor5"));
				Decimal totalvc = entvc.sum(dados.getValorDecimal(sigla, "valor6"));
				
				// Each running total is rounded to two places after every item, not only once at
				// the end.
				dados.put(sigla, "valor1", totalSd.round(2));
				dados.put(sigla, "valor2", totalEpd.round(2));
				dados.put(sigla, "valor3", totalIcd.round(2));
				dados.put(sigla, "valor4", totalst.round(2));
				dados.put(sigla, "valor5", totalfrete.round(2));
				dados.put(sigla, "valor6", totalvc.round(2));
			}
			
			
			MultiMap multimap = new MultiMap("cfop, valor1, valor2, valor3, valor4, valor5, valor6");
			super.setMensagem("Ordenando dados do relatório");
			
			// Natural string order of the keys fixes the report's row order.
			TreeSet u = new TreeSet();
			u.addAll(dados.keySet());
			
			int i = 0;
			for (Object object : u ) {
				
				if (isCancelado() == true)
					throw new ThreadCanceladaException();
				multimap.addRow();
		 		// addRow appends, so size minus one is the new row's index.
		 		i = multimap.size() - 1;
		 		
		 		// The item key string is written to the column named cfop, followed by its six
		 		// totals.
		 		multimap.setValueAt(object, i, "cfop");
		 		multimap.setValueAt(dados.getValorDecimal(object, "valor1"), i, "valor1");
		 		multimap.setValueAt(dados.getValorDecimal(object, "valor2"), i, "valor2");
		 		multimap.setValueAt(dados.getValorDecimal(object, "valor3"), i, "valor3");
		 		multimap.setValueAt(dados.getValorDecimal(object, "valor4"), i, "valor4");
		 		multimap.setValueAt(dados.getValorDecimal(object, "valor5"), i, "valor5");
		 		multimap.setValueAt(dados.getValorDecimal(object, "valor6"), i, "valor6");
			}
		 	
			MultiMapDataSet valoresDataSet = new MultiMapDataSet(multimap);
			JasperReport relatorio = ReportUtils.getReport("SRF8010R1.jasper");
			// The fill uses a data source tied to this process's thread control, with parametros
			// as report parameters.
			return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(valoresDataSet, getControleThread()));
		
	}

}

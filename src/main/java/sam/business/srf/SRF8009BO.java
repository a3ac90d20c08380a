/*
 * Builds the SRF8009R1.jasper report, with six value columns totalled per key made from each
 * document's aa60uf and aa60nome fields. getDadosRelatorio reads the filtered documents through
 * the Ea01 DAO's findDocByOperTipoNumEmisDtESEntUF and fetches each document's returned-item sums
 * through an Ea019 DAO. It subtracts those sums only in the columns whose flag is set and adds the
 * results into a MultiKeyMap under the document's key. The sorted keys are then copied into a
 * MultiMap with an estado column, which backs the report's data source. Each row of both loops
 * checks isCancelado and throws ThreadCanceladaException when it is set.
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

public class SRF8009BO extends ProcessoMultitec {
	
	/**
	 * Only the Ea01 DAO is held as a field; the Ea019 DAO is fetched from the factory at the start
	 * of each call.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	public JasperPrint getDadosRelatorio(int empresa, int filial, ParametrosWhere filtroEstado, ParametrosWhere filtroTipoDocumento,
			Integer numeroDocInicial, Integer numeroDocFinal, Date datEmInicial, Date datEmFinal, ParametrosWhere filtroEntidade, 
			ParametrosWhere filtroEstadoOuPais, ParametrosWhere filtroSituacao, String campoValor1, String campoValor2,
			String campoValor3, String campoValor4, String campoValor5, String campoValor6, String campoDevolvido1, String campoDevolvido2,
			String campoDevolvido3, String campoDevolvido4, String campoDevolvido5, String campoDevolvido6,
			boolean subtrairDevolvidos01, boolean subtrairDevolvidos2, boolean subtrairDevolvidos3, boolean subtrairDevolvidos4, boolean subtrairDevolvidos5, boolean subtrairDevolvidos6, 
			boolean desconsiderar, ParametrosWhere filtroUsuario, Map<String, Object> parametros) throws Exception , ThreadCanceladaException{
		
		super.setMensagem("Compondo dados do relatório.");
		
		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
		
		// Running totals per key, each holding valor1 to valor6.
		MultiKeyMap dados = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
		
		// Each row read back carries valor1 to valor6 plus ea01id, aa60uf and aa60nome.
		ListResultSet valoresDocumentos = this.ea01Dao.findDocByOperTipoNumEmisDtESEntUF(empresa, filial, 
				filtroEstado, numeroDocInicial, numeroDocFinal, datEmInicial, datEmFinal, filtroEntidade, filtroTipoDocumento, 
				filtroEstadoOuPais, filtroSituacao, campoValor1, campoValor2, campoValor3, campoValor4, campoValor5, campoValor6,
				filtroUsuario);
		
		for (int i = 0; i < valoresDocumentos.size(); i++){
			
			// Polled per document, so cancelling stops the run within one row.
			if (isCancelado() == true)
				throw new ThreadCanceladaException();
			
			// A null aa60uf sends the row to the empty-string key; otherwise uf, a space and
			// aa60nome form the key, e.g. "AB" and "Nome" give "AB Nome".
			String sigla = valoresDocumentos.getString(i, "aa60uf") == null ? "" : valoresDocumentos.getString(i, "aa60uf") + " " + valoresDocumentos.getString(i, "aa60nome");
			
			Decimal entSd = valoresDocumentos.getDecimal(i, "valor1");
			Decimal entEpd = valoresDocumentos.getDecimal(i, "valor2");
			Decimal entIcd = valoresDocumentos.getDecimal(i, "valor3");
			Decimal entst = valoresDocumentos.getDecimal(i, "valor4");
			Decimal entfrete = valoresDocumentos.getDecimal(i, "valor5");
			Decimal entvc = valoresDocumentos.getDecimal(i, "valor6");
			
			// Sums for this one document id; only row 0 of the result is used.
			ListResultSet itensDevolvidos = ea019DAO.findSomaValoresItensDevolvidosByDocumento(valoresDocumentos.getLong(i, "ea01id"), campoDevolvido1, campoDevolvido2, 
					campoDevolvido3, campoDevolvido4, campoDevolvido5, campoDevolvido6);
			
			// Deduz os valores devolvidos apenas nas colunas selecionadas
			if (itensDevolvidos != null && itensDevolvidos.size() > 0){
				
				Decimal devolvidoSd = itensDevolvidos.getDecimal(0, "valor1");
				Decimal devolvidoEpd = itensDevolvidos.getDecimal(0, "valor2");
				Decimal devolvidoIcd = itensDevolvidos.getDecimal(0, "valor3");
				Decimal devolvidost = itensDevolvidos.getDecimal(0, "valor4");
				Decimal devolvidofrete = itensDevolvidos.getDecimal(0, "valor5");
				Decimal devolvidovc = itensDevolvidos.getDecimal(0, "valor6");
				
				// Flags act per column: with only flag 3 on, valor3 of 50.00 with 20.00 returned
				// contributes 30.00, and the other five columns are not reduced.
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
			
			// Adds onto what the map already holds for the key, so all documents with the same key
			// accumulate into one set of totals.
			Decimal totalSd = entSd.sum(dados.getValorDecimal(sigla, "valor1"));
			Decimal totalEpd = entEpd.sum(dados.getValorDecimal(sigla, "valor2"));
			Decimal totalIcd = entIcd.sum(dados.getValorDecimal(sigla, "valor3"));
			Decimal totalst = entst.sum(dados.getValorDecimal(sigla, "valor4"));
			Decimal totalfrete = entfrete.sum(dados.getValorDecimal(sigla, "valor5"));
			Decimal totalvc = entvc.sum(dados.getValorDecimal(sigla, "valor6"));
			
			// The stored running total is rounded to two places after every document.
			dados.put(sigla, "valor1", totalSd.round(2));
			dados.put(sigla, "valor2", totalEpd.round(2));
			dados.put(sigla, "valor3", totalIcd.round(2));
			dados.put(sigla, "valor4", totalst.round(2));
			dados.put(sigla, "valor5", totalfrete.round(2));
			dados.put(sigla, "valor6", totalvc.round(2));
		}
		
		MultiMap multimap = new MultiMap("estado, valor1, valor2, valor3, valor4, valor5, valor6");
		super.setMensagem("Ordenando dados do relatório");
		
		// Natural string order of the keys sets the report's row order, with the empty key first.
		TreeSet u = new TreeSet();
		u.addAll(dados.keySet());
		
		int i = 0;
		for (Object object : u ) {
			
			if (isCancelado() == true)
				throw new ThreadCanceladaException();
			multimap.addRow();
	 		// The row just appended by addRow is the last one.
	 		i = multimap.size() - 1;
	 		
	 		multimap.setValueAt(object, i, "estado");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor1"), i, "valor1");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor2"), i, "valor2");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor3"), i, "valor3");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor4"), i, "valor4");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor5"), i, "valor5");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor6"), i, "valor6");
		}
	 	
		MultiMapDataSet valoresDataSet = new MultiMapDataSet(multimap);
		JasperReport relatorio = ReportUtils.getReport("SRF8009R1.jasper");
		// The data source is tied to the thread control so filling can observe cancellation.
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(valoresDataSet, getControleThread()));
	}
}

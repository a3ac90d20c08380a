/*
 * Builds a filled Jasper report with six value columns totalled per key, where the key joins each
 * document's aa60uf and aa601nome fields. getDadosRelatorio fetches the filtered document rows
 * through the Ea01 DAO and asks the Ea019 DAO for each document's returned-item sums. It
 * optionally subtracts those sums column by column and accumulates the results into a MultiKeyMap.
 * The keys are then sorted and copied row by row into a MultiMap, which backs the data source used
 * to fill SRF8007R1.jasper. Both loops poll isCancelado, so a cancelled run throws
 * ThreadCanceladaException before the report is filled.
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

public class SRF8007BO extends ProcessoMultitec {
	
	/**
	 * Both DAOs are taken from the shared factory when the instance is created, and every call on
	 * this object reuses them.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

	public JasperPrint getDadosRelatorio(int empresa, int filial, ParametrosWhere filtroEstado, ParametrosWhere filtroTipoDocumento,
			Integer numeroDocInicial, Integer numeroDocFinal, Date datEmInicial, Date datEmFinal, ParametrosWhere filtroEntidade, 
			ParametrosWhere filtroEstadoOuPais, ParametrosWhere filtroSituacao, String campoValor1, String campoValor2,
			String campoValor3, String campoValor4, String campoValor5, String campoValor6, String campoDevolvido1, String campoDevolvido2,
			String campoDevolvido3, String campoDevolvido4, String campoDevolvido5, String campoDevolvido6,
			boolean subtrairDevolvidos01, boolean subtrairDevolvidos2, boolean subtrairDevolvidos3, boolean subtrairDevolvidos4, boolean subtrairDevolvidos5, boolean subtrairDevolvidos6, 
			boolean desconsiderar, ParametrosWhere filtroUsuario, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		
		super.setMensagem("Compondo dados do relatório.");
		// Running totals per key, each holding the six columns valor1 to valor6 that the document
		// loop adds into.
		MultiKeyMap dados = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
		
		// Each row read back carries valor1 to valor6 plus ea01id, aa60uf and aa601nome.
		ListResultSet valoresDocumentos = this.ea01Dao.findDocumentosByMunicipio(empresa, filial, 
				filtroEstado, numeroDocInicial, numeroDocFinal, datEmInicial, datEmFinal, filtroEntidade, filtroTipoDocumento, 
				filtroEstadoOuPais, filtroSituacao, campoValor1, campoValor2, campoValor3, campoValor4, campoValor5, campoValor6,
				filtroUsuario);
		
		for (int i = 0; i < valoresDocumentos.size(); i++){
			
			// Polled once per document, so cancelling stops the run after at most one more row.
			if (isCancelado() == true)
				throw new ThreadCanceladaException();
			
			// A row with a null aa60uf goes under the empty-string key; otherwise the key is uf, a
			// space and aa601nome, e.g. "AB" and "Nome" give "AB Nome", and a null name with a
			// present uf puts the text null in the key.
			String sigla = valoresDocumentos.getString(i, "aa60uf") == null ? "" : valoresDocumentos.getString(i, "aa60uf") + " " + valoresDocumentos.getString(i, "aa601nome");
			
			Decimal entSd = valoresDocumentos.getDecimal(i, "valor1");
			Decimal entEpd = valoresDocumentos.getDecimal(i, "valor2");
			Decimal entIcd = valoresDocumentos.getDecimal(i, "valor3");
			Decimal entst = valoresDocumentos.getDecimal(i, "valor4");
			Decimal entfrete = valoresDocumentos.getDecimal(i, "valor5");
			Decimal entvc = valoresDocumentos.getDecimal(i, "valor6");
			
			// Returned sums are fetched for this single document id, and only row 0 of the result
			// is read below.
			ListResultSet itensDevolvidos = this.ea019Dao.findSomaValoresItensDevolvidosByDocumento(valoresDocumentos.getLong(i, "ea01id"), campoDevolvido1, campoDevolvido2, 
					campoDevolvido3, campoDevolvido4, campoDevolvido5, campoDevolvido6);
			
			// Deduz os valores devolvidos apenas nas colunas selecionadas
			if (itensDevolvidos != null && itensDevolvidos.size() > 0){
				
				Decimal devolvidoSd = itensDevolvidos.getDecimal(0, "valor1");
				Decimal devolvidoEpd = itensDevolvidos.getDecimal(0, "valor2");
				Decimal devolvidoIcd = itensDevolvidos.getDecimal(0, "valor3");
				Decimal devolvidost = itensDevolvidos.getDecimal(0, "valor4");
				Decimal devolvidofrete = itensDevolvidos.getDecimal(0, "valor5");
				Decimal devolvidovc = itensDevolvidos.getDecimal(0, "valor6");
				
				// Each flag affects only its own column: with flag 1 on and the rest off, valor1
				// 100.00 with 30.00 returned adds 70.00 while the other columns keep their full
				// amounts.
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
			
			// Adds this document's amounts to what the map already holds for the key, so documents
			// sharing a key accumulate.
			Decimal totalSd = entSd.sum(dados.getValorDecimal(sigla, "valor1"));
			Decimal totalEpd = entEpd.sum(dados.getValorDecimal(sigla, "valor2"));
			Decimal totalIcd = entIcd.sum(dados.getValorDecimal(sigla, "valor3"));
			Decimal totalst = entst.sum(dados.getValorDecimal(sigla, "valor4"));
			Decimal totalfrete = entfrete.sum(dados.getValorDecimal(sigla, "valor5"));
			Decimal totalvc = entvc.sum(dados.getValorDecimal(sigla, "valor6"));
			
			// Rounding to two places happens after every document, not only at the end; e.g. 10.00
			// held plus 7.25 stores 17.25.
			dados.put(sigla, "valor1", totalSd.round(2));
			dados.put(sigla, "valor2", totalEpd.round(2));
			dados.put(sigla, "valor3", totalIcd.round(2));
			dados.put(sigla, "valor4", totalst.round(2));
			dados.put(sigla, "valor5", totalfrete.round(2));
			dados.put(sigla, "valor6", totalvc.round(2));
		}
		
		MultiMap multimap = new MultiMap("municipio, valor1, valor2, valor3, valor4, valor5, valor6");
		super.setMensagem("Ordenando dados do relatório");
		
		// A TreeSet orders the string keys naturally, so the report rows come out in alphabetical
		// order, with the empty key first.
		TreeSet u = new TreeSet();
		u.addAll(dados.keySet());
		
		int i = 0;
		for (Object object : u ) {
			
			if (isCancelado() == true)
				throw new ThreadCanceladaException();
			multimap.addRow();
	 		// addRow appends, so size minus one addresses the row just added.
	 		i = multimap.size() - 1;
	 		
	 		multimap.setValueAt(object, i, "municipio");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor1"), i, "valor1");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor2"), i, "valor2");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor3"), i, "valor3");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor4"), i, "valor4");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor5"), i, "valor5");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor6"), i, "valor6");
		}
	 	
		MultiMapDataSet valoresDataSet = new MultiMapDataSet(multimap);
		JasperReport relatorio = ReportUtils.getReport("SRF8007R1.jasper");
		// The data source is tied to this process's thread control, and parametros serve as the
		// report parameters.
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(valoresDataSet, getControleThread()));
		
	}
}

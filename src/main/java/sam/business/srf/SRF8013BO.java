/*
 * Builds the SRF8013R1 report, which totals rows from Ea01DAO's CST query per ab19codigo plus
 * ab19descr. Each row carries an ea01id, and Ea019DAO returns summed returned values for that id.
 * These are subtracted from each value column whose agrupaVlr flag is set, and the six totals
 * accumulate per key, rounded to two places. The keys are then sorted, and each one becomes a
 * report row labelled with the code kind chosen by tipoCst.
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

public class SRF8013BO extends ProcessoMultitec {
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	
	/**
	 * tipoCst goes to the query and also picks the label written on every row. parans passes to
	 * the report unchanged.
	 */
	public JasperPrint getDadosRelatorio(int tipoLivro, int codLivro, ParametrosWhere whereOperacao, 
			ParametrosWhere whereTipoDoc, Integer numDocIni, Integer numDocFim, Date dtEmisIni, 
			Date dtEmisFim, ParametrosWhere whereFin, ParametrosWhere whereNcm, ParametrosWhere whereFinItemNf, 
			int tipoCst, String codCstIni, String codCstFim, String codCsosnIni, String codCsosnFim, 
			String ncmIni, String ncmFim, String optF9, String optCodTipo, String docDevIni, String docDevFim, 
			String devDtEmisIni, String devDtEmisFim, boolean agrupaVlr1, boolean agrupaVlr2, boolean agrupaVlr3, 
			boolean agrupaVlr4, boolean agrupaVlr5, boolean agrupaVlr6, boolean incluirAtivos, ParametrosWhere whereFinTotais, 
			Map<String, Object> parans) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		// Obtained per call from the factory and used once per row below to fetch that document's
		// returns.
		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
		// Holds only the six totals. The key itself becomes the cst column later.
		MultiKeyMap mapTemp = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
		
		ListResultSet map = ea01Dao.findDocByCSTOperTipoNumEmisDtES(
		                        tipoLivro, codLivro,
		                        whereOperacao, numDocIni, 
		                        numDocFim, dtEmisIni, dtEmisFim, 
		                        whereFin, whereTipoDoc, whereNcm,
		                        whereFinItemNf, tipoCst, codCstIni, 
		                        codCstFim, codCsosnIni, codCsosnFim, 
		                        ncmIni, ncmFim, whereFinTotais);
		
		for(int i=0;i<map.size();i++) {
			// Checked once per row, so a cancel request stops the work before the next row's
			// returns query.
			if(this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// The key is code plus a space plus description: code 00 with description X gives "00
			// X". A null code becomes the text "null" through string concatenation.
			String chave = map.getString(i, "ab19codigo") +" "+ map.getString(i, "ab19descr");
			
			Decimal valor1 = map.getDecimal(i, "valor1");
			Decimal valor2 = map.getDecimal(i, "valor2");
			Decimal valor3 = map.getDecimal(i, "valor3");
			Decimal valor4 = map.getDecimal(i, "valor4");
			Decimal valor5 = map.getDecimal(i, "valor5");
			Decimal valor6 = map.getDecimal(i, "valor6");
			Long ea01Id = map.getLong(i, "ea01id");
			
			// Returns are looked up by document id (ea01id), not by item, and filtered by the
			// return options and ranges. Only the first row of the result is read.
			ListResultSet mapDevolucoes = ea019DAO.findSomaValoresItensDevolvidosByDocumento(ea01Id, 
			                          optF9, optCodTipo, docDevIni, docDevFim, devDtEmisIni, devDtEmisFim);
			if(mapDevolucoes!=null && mapDevolucoes.size() > 0) {
				Decimal valor1Devolvidos = mapDevolucoes.getDecimal(0, "valor1");
				Decimal valor2Devolvidos = mapDevolucoes.getDecimal(0, "valor2");
				Decimal valor3Devolvidos = mapDevolucoes.getDecimal(0, "valor3");
				Decimal valor4Devolvidos = mapDevolucoes.getDecimal(0, "valor4");
				Decimal valor5Devolvidos = mapDevolucoes.getDecimal(0, "valor5");
				Decimal valor6Devolvidos = mapDevolucoes.getDecimal(0, "valor6");
				// Each flag nets its own column: valor3 50.00 with 5.00 returned becomes 45.00
				// only when agrupaVlr3 is true.
				if(agrupaVlr1) valor1 = valor1.subtract(valor1Devolvidos);
				if(agrupaVlr2) valor2 = valor2.subtract(valor2Devolvidos);
				if(agrupaVlr3) valor3 = valor3.subtract(valor3Devolvidos);
				if(agrupaVlr4) valor4 = valor4.subtract(valor4Devolvidos);
				if(agrupaVlr5) valor5 = valor5.subtract(valor5Devolvidos);
				if(agrupaVlr6) valor6 = valor6.subtract(valor6Devolvidos);
			}
			
			// Adds the total already stored under the same key, so rows sharing a key accumulate:
			// 45.00 followed by 10.10 gives 55.10.
			valor1 = valor1.sum(mapTemp.getValorDecimal(chave, "valor1"));
			valor2 = valor2.sum(mapTemp.getValorDecimal(chave, "valor2"));
			valor3 = valor3.sum(mapTemp.getValorDecimal(chave, "valor3"));
			valor4 = valor4.sum(mapTemp.getValorDecimal(chave, "valor4"));
			valor5 = valor5.sum(mapTemp.getValorDecimal(chave, "valor5"));
			valor6 = valor6.sum(mapTemp.getValorDecimal(chave, "valor6"));
			
			// Stored rounded to two places, so each later addition starts from a two-decimal
			// total.
			mapTemp.put(chave, "valor1", valor1.round(2));
			mapTemp.put(chave, "valor2", valor2.round(2));
			mapTemp.put(chave, "valor3", valor3.round(2));
			mapTemp.put(chave, "valor4", valor4.round(2));
			mapTemp.put(chave, "valor5", valor5.round(2));
			mapTemp.put(chave, "valor6", valor6.round(2));
		}

		// cst and tipoCST are report columns that have no counterpart in mapTemp.
		MultiMap mm = new MultiMap("cst, tipoCST, valor1, valor2, valor3, valor4, valor5, valor6");
		
		super.setMensagem("Ordenando dados do relat\u00f3rio");
		// The String keys sort in natural order, so codes that share a prefix sort by character:
		// "10 ..." comes before "9 ...".
		TreeSet treeSet = new TreeSet();
		treeSet.addAll(mapTemp.keySet());
		// idx follows the row addRow just appended and must advance once per key.
		int idx = 0;
		for(Object key: treeSet) {
			if(this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			mm.addRow();
			mm.setValueAt(key, idx, "cst");
			// The label is the same on every row because tipoCst is fixed for the call: 0 gives
			// ICMS, 1 IPI, 2 PIS, 3 COFINS, and any other value CSOSN.
			mm.setValueAt(tipoCst==0?"CST ICMS":(tipoCst==1?"CST IPI":(tipoCst==2?"CST PIS":(tipoCst==3?"CST COFINS":"CSOSN"))), idx, "tipoCST");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor1"), idx, "valor1");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor2"), idx, "valor2");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor3"), idx, "valor3");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor4"), idx, "valor4");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor5"), idx, "valor5");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor6"), idx, "valor6");
			idx++;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(mm);
		
		// Loads the compiled template and fills it with parans and the sorted rows, using a data
		// source bound to this process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8013R1.jasper"), parans, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}

/*
 * Builds the SRF8014R1 report, which totals rows from Ea01DAO's
 * findDocByBCCredPisCofOperTipoNumEmisDtES query. That query is filtered by the codBC, codBCTipo
 * and codBCExtra ranges, and rows are grouped per ab19codigo plus ab19descr. For each row's
 * ea01id, Ea019DAO supplies summed returned values, which are subtracted from each column whose
 * agrupaVlr flag is set. Totals accumulate per key at two decimals. Rows with no ab19codigo share
 * one group under an empty key, and the sorted keys become the codBCCred column.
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

public class SRF8014BO extends ProcessoMultitec {
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	
	/**
	 * Returns the filled report. parans passes through unchanged. A cancel request seen in either
	 * loop ends the call with ThreadCanceladaException.
	 */
	public JasperPrint getDadosRelatorio(int tipoLivro, int codLivro, ParametrosWhere whereOperacao, 
			ParametrosWhere whereTipoDoc, Integer numDocIni, Integer numDocFim, Date dtEmisIni, 
			Date dtEmisFim, ParametrosWhere whereFin, ParametrosWhere whereNcm, ParametrosWhere whereFinItemNf, 
			String codBCIni, String codBCFim, String codBCTipoIni, String codBCTipoFim, String codBCExtraIni, 
			String codBCExtraFim, String optF9, String optCodTipo, String docDevIni, String docDevFim, 
			String devDtEmisIni, String devDtEmisFim, boolean agrupaVlr1, boolean agrupaVlr2, boolean agrupaVlr3, 
			boolean agrupaVlr4, boolean agrupaVlr5, boolean agrupaVlr6, boolean incluirAtivos, ParametrosWhere whereFinTotais, 
			Map<String, Object> parans) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		// Fetched once per call and reused for every row's returns lookup.
		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
		// Keeps only the totals; the group key itself is written as the codBCCred column.
		MultiKeyMap mapTemp = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
		
		ListResultSet map = ea01Dao.findDocByBCCredPisCofOperTipoNumEmisDtES(
		                       tipoLivro, codLivro, whereOperacao, 
		                        numDocIni, numDocFim, dtEmisIni, 
		                        dtEmisFim, whereFin, whereTipoDoc, whereNcm,
		                        whereFinItemNf, codBCIni, codBCFim, 
		                        codBCTipoIni, codBCTipoFim, codBCExtraIni,
		                        codBCExtraFim, whereFinTotais);

		for(int i=0;i<map.size();i++) {
			// Checked once per row, before that row's extra returns query.
			if(this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// A null ab19codigo maps to the empty key, so all such rows form one group. Since ""
			// precedes every other String in natural order, that group becomes the first report
			// row. Otherwise the key is code, space and description.
			String chave = (map.getString(i, "ab19codigo")==null?"":(map.getString(i, "ab19codigo") 
			                +" "+ map.getString(i, "ab19descr")));
			
			Decimal valor1 = map.getDecimal(i, "valor1");
			Decimal valor2 = map.getDecimal(i, "valor2");
			Decimal valor3 = map.getDecimal(i, "valor3");
			Decimal valor4 = map.getDecimal(i, "valor4");
			Decimal valor5 = map.getDecimal(i, "valor5");
			Decimal valor6 = map.getDecimal(i, "valor6");
			Long ea01Id = map.getLong(i, "ea01id");
			
			// Returns are summed per document id, filtered by the return options and ranges. Only
			// the first row is read.
			ListResultSet mapDevolucoes = ea019DAO.findSomaValoresItensDevolvidosByDocumento(ea01Id, 
			                          optF9, optCodTipo, docDevIni, docDevFim, devDtEmisIni, devDtEmisFim);
			if(mapDevolucoes!=null && mapDevolucoes.size() > 0) {
				Decimal valor1Devolvidos = mapDevolucoes.getDecimal(0, "valor1");
				Decimal valor2Devolvidos = mapDevolucoes.getDecimal(0, "valor2");
				Decimal valor3Devolvidos = mapDevolucoes.getDecimal(0, "valor3");
				Decimal valor4Devolvidos = mapDevolucoes.getDecimal(0, "valor4");
				Decimal valor5Devolvidos = mapDevolucoes.getDecimal(0, "valor5");
				Decimal valor6Devolvidos = mapDevolucoes.getDecimal(0, "valor6");
				// Each flag works independently: valor1 20.00 with 2.00 returned contributes 18.00
				// only when agrupaVlr1 is true, and 20.00 otherwise.
				if(agrupaVlr1) valor1 = valor1.subtract(valor1Devolvidos);
				if(agrupaVlr2) valor2 = valor2.subtract(valor2Devolvidos);
				if(agrupaVlr3) valor3 = valor3.subtract(valor3Devolvidos);
				if(agrupaVlr4) valor4 = valor4.subtract(valor4Devolvidos);
				if(agrupaVlr5) valor5 = valor5.subtract(valor5Devolvidos);
				if(agrupaVlr6) valor6 = valor6.subtract(valor6Devolvidos);
			}
			
			// Adds the total already stored under the same key, so 18.00 followed by 7.25 for one
			// key gives 25.25.
			valor1 = valor1.sum(mapTemp.getValorDecimal(chave, "valor1"));
			valor2 = valor2.sum(mapTemp.getValorDecimal(chave, "valor2"));
			valor3 = valor3.sum(mapTemp.getValorDecimal(chave, "valor3"));
			valor4 = valor4.sum(mapTemp.getValorDecimal(chave, "valor4"));
			valor5 = valor5.sum(mapTemp.getValorDecimal(chave, "valor5"));
			valor6 = valor6.sum(mapTemp.getValorDecimal(chave, "valor6"));
			
			// Rounded to two places on every store, so the accumulated total stays at two
			// decimals.
			mapTemp.put(chave, "valor1", valor1.round(2));
			mapTemp.put(chave, "valor2", valor2.round(2));
			mapTemp.put(chave, "valor3", valor3.round(2));
			mapTemp.put(chave, "valor4", valor4.round(2));
			mapTemp.put(chave, "valor5", valor5.round(2));
			mapTemp.put(chave, "valor6", valor6.round(2));
		}
		
		// Report columns: the group key followed by the six totals.
		MultiMap mm = new MultiMap("codBCCred, valor1, valor2, valor3, valor4, valor5, valor6");
		
		super.setMensagem("Ordenando dados do relat\u00f3rio");
		// Sorts the String keys in natural order; the empty key, when present, sorts first.
		TreeSet treeSet = new TreeSet();
		treeSet.addAll(mapTemp.keySet());
		// idx names the row just added by addRow and must advance once per key.
		int idx = 0;
		for(Object key: treeSet) {
			if(this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			mm.addRow();
			mm.setValueAt(key, idx, "codBCCred");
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
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8014R1.jasper"), parans, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}

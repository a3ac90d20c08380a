/*
 * Builds the SRF8011R1 report by grouping item rows into one entry per combination of ab10codigo,
 * ab13codigo and unit, and summing their values. The tipo argument picks the path: 0 reads items
 * through Ea01DAO, subtracts each item's returned amounts from Ea019DAO for every value column
 * whose agrupaVlr flag is set, and rounds the running totals to two places. Any other value reads
 * through Ea014DAO, fills only valor1 to valor3, and writes their column titles into parans. Both
 * paths then sort the groups by key, copy them into a MultiMap and fill the report. Each loop
 * checks for cancellation.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea014DAO;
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

public class SRF8011BO extends ProcessoMultitec {
	/**
	 * DAO references come from the shared RootDAO factory when the instance is built; the report
	 * method keeps all other working data in locals.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
	
	/**
	 * Returns the filled report. parans is passed through to the report, and when tipo is not 0
	 * this method also writes column titles into it. Throws ThreadCanceladaException as soon as a
	 * cancel request is seen in any loop, so no partial report is returned.
	 */
	public JasperPrint getDadosRelatorio(int tipoLivro, int codLivro, ParametrosWhere whereOperacao, 
			ParametrosWhere whereTipoDoc, ParametrosWhere whereFin, Integer numDocIni, 
			Integer numDocFim, Date dtEmisIni, Date dtEmisFim, ParametrosWhere whereNcm, 
			String codItemIni, String codItemFim, String ncmIni, String ncmFim, String cstCfopIni, 
			String cstCfopFim, String optF9, String optCodTipo, String docDevIni, String docDevFim, 
			String devDtEmisIni, String devDtEmisFim, boolean agrupaVlr1, boolean agrupaVlr2, 
			boolean agrupaVlr3, boolean agrupaVlr4, boolean agrupaVlr5, boolean agrupaVlr6, 
			Integer[] nfSelecionadas, ParametrosWhere whereFinItemNf, int tipo, 
			Map<String, Object> parans) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		// Indexed by the text key built in the loops. Each group holds its descriptive columns and
		// six running totals, and the same column names are reused for the report rows below.
		MultiKeyMap mapTemp = new MultiKeyMap("ab10codigo, ab10nome, ab13codigo, ab13descr, umf, " +
		                                "valor1, valor2, valor3, valor4, valor5, valor6");
		
		// tipo 0 selects the Ea01 item query with returns netting; every other value falls to the
		// Ea014 branch.
		if(tipo==0) {
			 ListResultSet map = ea01Dao.findItensDocByNCMAndCFOP(
			                                 tipoLivro, codLivro,
			                                  whereOperacao, whereTipoDoc, numDocIni,
			                                  numDocFim, dtEmisIni, dtEmisFim,
			                                  whereNcm, whereFin, codItemIni, codItemFim,
			                                  ncmIni, ncmFim, cstCfopIni, cstCfopFim,
			                                  nfSelecionadas, whereFinItemNf);
			
			for(int i=0;i<map.size();i++) {
				// Checked once per row, so a long result set can be abandoned between rows rather
				// than only at the end.
				if(this.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// The grouping key joins ab10codigo, ab13codigo and ea011umf with slashes, so
				// codes 10 and 20 with unit UN give "10/20/UN". A null part shows up as the text
				// "null", because Java string concatenation renders null that way.
				String chave = map.getString(i, "ab10codigo") 
				               +"/"+ map.getString(i, "ab13codigo")
				               +"/"+ map.getString(i, "ea011umf");
				
				Decimal valor1 = map.getDecimal(i, "valor1");
				Decimal valor2 = map.getDecimal(i, "valor2");
				Decimal valor3 = map.getDecimal(i, "valor3");
				Decimal valor4 = map.getDecimal(i, "valor4");
				Decimal valor5 = map.getDecimal(i, "valor5");
				Decimal valor6 = map.getDecimal(i, "valor6");

				// Runs one extra query per item row to fetch the summed returned values for that
				// item's ea011id, filtered by the return options and ranges. Only the first row of
				// the result is read.
				ListResultSet mapDevolucoes = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(
				                   map.getLong(i, "ea011id"), 
				                   optF9, optCodTipo, docDevIni, docDevFim, devDtEmisIni, devDtEmisFim);
				if(mapDevolucoes!=null && mapDevolucoes.size() > 0) {
					Decimal valor1Devolvidos = mapDevolucoes.getDecimal(0, "valor1");
					Decimal valor2Devolvidos = mapDevolucoes.getDecimal(0, "valor2");
					Decimal valor3Devolvidos = mapDevolucoes.getDecimal(0, "valor3");
					Decimal valor4Devolvidos = mapDevolucoes.getDecimal(0, "valor4");
					Decimal valor5Devolvidos = mapDevolucoes.getDecimal(0, "valor5");
					Decimal valor6Devolvidos = mapDevolucoes.getDecimal(0, "valor6");
					// Each flag decides on its own whether its column is netted. With valor1
					// 10.00, returned 4.00 and agrupaVlr1 true, the row contributes 6.00; with the
					// flag false it contributes 10.00.
					if(agrupaVlr1) valor1 = valor1.subtract(valor1Devolvidos);
					if(agrupaVlr2) valor2 = valor2.subtract(valor2Devolvidos);
					if(agrupaVlr3) valor3 = valor3.subtract(valor3Devolvidos);
					if(agrupaVlr4) valor4 = valor4.subtract(valor4Devolvidos);
					if(agrupaVlr5) valor5 = valor5.subtract(valor5Devolvidos);
					if(agrupaVlr6) valor6 = valor6.subtract(valor6Devolvidos);
				}
				
				// Adds the total already stored under this key, so rows sharing a key accumulate:
				// 6.00 followed by 2.50 gives 8.50.
				valor1 = valor1.sum(mapTemp.getValorDecimal(chave, "valor1"));
				valor2 = valor2.sum(mapTemp.getValorDecimal(chave, "valor2"));
				valor3 = valor3.sum(mapTemp.getValorDecimal(chave, "valor3"));
				valor4 = valor4.sum(mapTemp.getValorDecimal(chave, "valor4"));
				valor5 = valor5.sum(mapTemp.getValorDecimal(chave, "valor5"));
				valor6 = valor6.sum(mapTemp.getValorDecimal(chave, "valor6"));
				
				// The descriptive columns are overwritten on every row with the same key, so the
				// last row read for a group supplies them.
				mapTemp.put(chave, "ab13codigo", map.getString(i, "ab13codigo"));
				mapTemp.put(chave, "ab13descr", map.getString(i, "ab13descr"));
				mapTemp.put(chave, "ab10codigo", map.getString(i, "ab10codigo"));
				mapTemp.put(chave, "ab10nome", map.getString(i, "ab10nome"));
				mapTemp.put(chave, "umf", map.getString(i, "ea011umf"));
				// Rounding each stored total to two places keeps the running sum at two decimals
				// as more rows are added.
				mapTemp.put(chave, "valor1", valor1.round(2));
				mapTemp.put(chave, "valor2", valor2.round(2));
				mapTemp.put(chave, "valor3", valor3.round(2));
				mapTemp.put(chave, "valor4", valor4.round(2));
				mapTemp.put(chave, "valor5", valor5.round(2));
				mapTemp.put(chave, "valor6", valor6.round(2));
			}
		} else {
			ListResultSet map = ea014Dao.findItensDocByNCMAndCFOP(
			                           tipoLivro, codLivro, whereOperacao, 
			                           whereTipoDoc, numDocIni, numDocFim,
			                           dtEmisIni, dtEmisFim, whereNcm,
			                           whereFin, nfSelecionadas, whereFinItemNf);
			
			for(int i=0;i<map.size();i++) {
				if(this.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// This branch takes the unit from ab50umf instead of ea011umf, with the same
				// slash-joined key layout.
				String chave = map.getString(i, "ab10codigo") 
				               +"/"+ map.getString(i, "ab13codigo")
				               +"/"+ map.getString(i, "ab50umf");
				
				// Quantity, unit value and total go into valor1 to valor3 and accumulate per key,
				// with no returns subtraction and no rounding. valor4 to valor6 are not written in
				// this branch.
				Decimal valor1 = map.getDecimal(i, "ea014qt").sum(mapTemp.getValorDecimal(chave, "valor1"));
				Decimal valor2 = map.getDecimal(i, "ea014unit").sum(mapTemp.getValorDecimal(chave, "valor2"));
				Decimal valor3 = map.getDecimal(i, "ea014total").sum(mapTemp.getValorDecimal(chave, "valor3"));
				
				mapTemp.put(chave, "ab13codigo", map.getString(i, "ab13codigo"));
				mapTemp.put(chave, "ab13descr", map.getString(i, "ab13descr"));
				mapTemp.put(chave, "ab10codigo", map.getString(i, "ab10codigo"));
				mapTemp.put(chave, "ab10nome", map.getString(i, "ab10nome"));
				mapTemp.put(chave, "umf", map.getString(i, "ab50umf"));
				mapTemp.put(chave, "valor1", valor1);
				mapTemp.put(chave, "valor2", valor2);
				mapTemp.put(chave, "valor3", valor3);
			}
			// Column titles for the three filled values go into the caller's parans map, which the
			// report receives below.
			parans.put("NOME_VLR_1", "QUANTIDADE");
			parans.put("NOME_VLR_2", "UNIT\u00c1RIO");
			parans.put("NOME_VLR_3", "TOTAL");
		}
		
		super.setMensagem("Ordenando dados do relat\u00f3rio");
		// The raw TreeSet orders the String keys lexicographically, so "10/..." sorts before
		// "9/...". No duplicates arise because the keys come from a map key set.
		TreeSet treeSet = new TreeSet();
		treeSet.addAll(mapTemp.keySet());
		
		MultiMap mm = new MultiMap("ab10codigo, ab10nome, ab13codigo, ab13descr, umf, " +
                                   "valor1, valor2, valor3, valor4, valor5, valor6");
		// idx is the index of the row addRow just appended. It must advance exactly once per key,
		// or values land in the wrong row.
		int idx=0;
		for(Object key: treeSet) {
			if(this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			mm.addRow();
			mm.setValueAt(mapTemp.getValorString(key, "ab13codigo"), idx, "ab13codigo");
			mm.setValueAt(mapTemp.getValorString(key, "ab13descr"), idx, "ab13descr");
			mm.setValueAt(mapTemp.getValorString(key, "ab10codigo"), idx, "ab10codigo");
			mm.setValueAt(mapTemp.getValorString(key, "ab10nome"), idx, "ab10nome");
			mm.setValueAt(mapTemp.getValorString(key, "umf"), idx, "umf");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor1"), idx, "valor1");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor2"), idx, "valor2");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor3"), idx, "valor3");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor4"), idx, "valor4");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor5"), idx, "valor5");
			mm.setValueAt(mapTemp.getValorDecimal(key, "valor6"), idx, "valor6");
			idx++;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(mm);
		
		// Loads the compiled template and fills it with parans and the sorted rows. The data
		// source is bound to this process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8011R1.jasper"), parans, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}

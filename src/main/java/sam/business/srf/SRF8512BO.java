/*
 * Builds a report of document items listed under each of their representatives. It reads the
 * representative ids allowed by a filter, then the document items, each of which carries up to
 * five representative slots. A row is stored for every slot that holds an allowed representative.
 * Before storing, the item's returned-value sums are fetched and subtracted from whichever of the
 * five value columns are flagged. The rows are then sorted by their composite string key and
 * copied into a MultiMap that fills SRF8512R1. When requested, the report's "representante" group
 * is set to start a new page before filling.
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
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea019DAO;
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

public class SRF8512BO extends ProcessoMultitec {

	/**
	 * Set once in the constructor and used by getDadosRelatorio.
	 */
	private Ea011DAO daoEa011 = null;
	private Ab80DAO daoAb80 = null;
	private Ea019DAO daoEa019 = null;

	public SRF8512BO(){
		this.daoAb80 = RootDAO.factory.getAb80DAO();
		this.daoEa011 = RootDAO.factory.getEa011DAO();	
		this.daoEa019 = RootDAO.factory.getEa019DAO();
	}

	public JasperPrint getDadosRelatorio(
									int intEntContInicial,
									int intEntContFinal,
									ParametrosWhere paramsWhereAb09,
									ParametrosWhere paramsWhereAb31,
									ParametrosWhere paramsWhereAb10,
									Integer intPeriodoMesInicial,
									Integer intPeriodoMesFinal,
									Date dataInicial,
									Date dataFinal,
									ParametrosWhere paramsWhereAa12,
									ParametrosWhere paramsWhereAb80ExSql,
									ParametrosWhere paramsWhereTab05,
									ParametrosWhere paramsWhereAb28,
									ParametrosWhere paramsWhereAb29,
									ParametrosWhere paramsWhereAb30,
									ParametrosWhere paramsWhereAb32,
									Integer[] intGruposSelecionados,
									ParametrosWhere paramsWhereEaa13,
									String strClassificacao1,
									String strClassificacao2,
									String strClassificacao3,
									String strClassificacao4,
									String strClassificacao5,
									String strFiltro1,
									String strFiltro2,
									String strFiltro3,
									String strFiltro4,
									String strFiltro5,
									boolean chkSubtrair1,
									boolean chkSubtrair2,
									boolean chkSubtrair3,
									boolean chkSubtrair4,
									boolean chkSubtrair5,
									boolean chkForcarQuebra,
									Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relat\u00f3rio.");

		// Keyed by a composite string: a put with an existing key and column overwrites that cell
		// rather than adding a row.
		MultiKeyMap tab_dados = new MultiKeyMap("repCod, repNa, ab15codigo, ea01num, ea01dtemis, ab80codigo, aa80na, ab50mps, ab50codigo, ea011umf, ea011descr, ab31codigo, ab31nome, valor1, valor2, valor3, valor4, valor5");

		// Only representatives in this list produce rows; document representatives outside it are
		// ignored.
		List<Long> ids = this.daoAb80.findIdsRepresentantes(paramsWhereAb80ExSql);

		ListResultSet lrsEa011 = daoEa011.findItensByEntAndRep(
			intEntContInicial,
			intEntContFinal,
			paramsWhereAb10,
			intPeriodoMesInicial,
			intPeriodoMesFinal,
			dataInicial,
			dataFinal,
			paramsWhereAa12,
			paramsWhereAb09,
			paramsWhereAb31,
			intGruposSelecionados,
			paramsWhereEaa13,
			paramsWhereTab05,
			paramsWhereAb28,
			paramsWhereAb29,
			paramsWhereAb30,
			paramsWhereAb32,
			strClassificacao1,
			strClassificacao2,
			strClassificacao3,
			strClassificacao4,
			strClassificacao5
		);

		for(int i = 0; i < lrsEa011.size(); i++){

			if( isCancelado() ){
				throw new ThreadCanceladaException();
			}

			// cada documento pode ter ate 5 representantes
			for(int j = 0; j < 5; j++){
				
				if( isCancelado() ){
					throw new ThreadCanceladaException();
				}

				// Reads the slot columns ea01rep0 through ea01rep4. A document item with two
				// allowed representatives therefore produces two rows under two different keys.
				if( lrsEa011.getLong(i, "ea01rep"+j) != null
					&&
					ids.contains(lrsEa011.getLong(i, "ea01rep"+j))
				){
					// The key starts with the representative code, then ab80codigo, ab15codigo,
					// document number and item id. For example, "R1/C9/NF/123/456". A repeat of
					// the same combination lands on the same entry.
					String strKey = lrsEa011.getString(i, "rep" + j + "Cod") + "/" + lrsEa011.getString(i, "ab80codigo") + "/" +lrsEa011.getString(i, "ab15codigo") + "/" + lrsEa011.getInteger(i, "ea01num") + "/" + lrsEa011.getLong(i, "ea011id") ;

					Decimal decValor1 = lrsEa011.getDecimal(i, "valorOriginal1");
					Decimal decValor2 = lrsEa011.getDecimal(i, "valorOriginal2");
					Decimal decValor3 = lrsEa011.getDecimal(i, "valorOriginal3");
					Decimal decValor4 = lrsEa011.getDecimal(i, "valorOriginal4");
					Decimal decValor5 = lrsEa011.getDecimal(i, "valorOriginal5");

					// Queried once for each matching slot, so an item with three allowed
					// representatives runs this query three times.
					ListResultSet lrsEa019 = this.daoEa019.findSomaValoresItensDevolvidosByItemDocumento(lrsEa011.getLong(i, "ea011id"), strFiltro1, strFiltro2, strFiltro3, strFiltro4, strFiltro5);

					// With no returned rows, all five values stay as originally read.
					if( lrsEa019 != null && lrsEa019.size() > 0 ){

						Decimal decValor1Devolvido = lrsEa019.getDecimal(0, "valor1");
						Decimal decValor2Devolvido = lrsEa019.getDecimal(0, "valor2");
						Decimal decValor3Devolvido = lrsEa019.getDecimal(0, "valor3");
						Decimal decValor4Devolvido = lrsEa019.getDecimal(0, "valor4");
						Decimal decValor5Devolvido = lrsEa019.getDecimal(0, "valor5");
						
						// Each value column is subtracted only when its own flag is set, so
						// different columns can mix gross and net figures.
						if( chkSubtrair1 ){
							decValor1 = decValor1.subtract(decValor1Devolvido);
						}
						if( chkSubtrair2 ){
							decValor2 = decValor2.subtract(decValor2Devolvido);
						}
						if( chkSubtrair3 ){
							decValor3 = decValor3.subtract(decValor3Devolvido);
						}
						if( chkSubtrair4 ){
							decValor4 = decValor4.subtract(decValor4Devolvido);
						}
						if( chkSubtrair5 ){
							decValor5 = decValor5.subtract(decValor5Devolvido);
						}


					}

					tab_dados.put(strKey, "repCod", lrsEa011.getString(i, "rep" + j + "Cod"));
					tab_dados.put(strKey, "repNa", lrsEa011.getString(i, "rep" + j + "Na"));
					tab_dados.put(strKey, "ab80codigo", lrsEa011.getString(i, "ab80codigo"));
					tab_dados.put(strKey, "aa80na", lrsEa011.getString(i, "aa80na"));
					tab_dados.put(strKey, "ab50mps", lrsEa011.getInteger(i, "ab50mps"));
					tab_dados.put(strKey, "ab50codigo", lrsEa011.getString(i, "ab50codigo"));
					tab_dados.put(strKey, "ea011descr", lrsEa011.getString(i, "ea011descr"));
					tab_dados.put(strKey, "ea011umf", lrsEa011.getString(i, "ea011umf"));
					tab_dados.put(strKey, "ab15codigo", lrsEa011.getString(i, "ab15codigo"));
					tab_dados.put(strKey, "ea01num", lrsEa011.getInteger(i, "ea01num"));
					tab_dados.put(strKey, "ea01dtemis", lrsEa011.getDate(i, "ea01dtemis"));
					tab_dados.put(strKey, "ab31codigo", lrsEa011.getString(i, "ab31codigo"));
					tab_dados.put(strKey, "ab31nome", lrsEa011.getString(i, "ab31nome"));
					// Rounded to 2 decimals after any subtraction.
					tab_dados.put(strKey, "valor1", decValor1.round(2));
					tab_dados.put(strKey, "valor2", decValor2.round(2));
					tab_dados.put(strKey, "valor3", decValor3.round(2));
					tab_dados.put(strKey, "valor4", decValor4.round(2));
					tab_dados.put(strKey, "valor5", decValor5.round(2));


				}
			}
		}

		MultiMap tab_rep = new MultiMap("repCod, repNa, ab15codigo, ea01num, ea01dtemis, ab80codigo, aa80na, ab50mps, ab50codigo, ea011umf, ea011descr, ab31codigo, ab31nome, valor1, valor2, valor3, valor4, valor5");

		super.setMensagem("Ordenando dados do relat\u00f3rio");

		// Natural String order sorts keys by representative code first, so rows come grouped by
		// representative. Numbers compare as text, so a document numbered 10 sorts before one
		// numbered 9.
		TreeSet<String> listaOrdenada = new TreeSet<String>();
		// keySet is cast to a raw Set so that its keys can be added as Strings.
		listaOrdenada.addAll((java.util.Set) tab_dados.keySet());
		int idx = 0;
		for( String strKey : listaOrdenada ){
			if( isCancelado() ){
				throw new ThreadCanceladaException();
			}
			
			tab_rep.addRow();

			// tab_rep.size() - 1 is the row just added by addRow.
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "repCod"), tab_rep.size() - 1, "repCod");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "repNa"), tab_rep.size() - 1, "repNa");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ab15codigo"), tab_rep.size() - 1, "ab15codigo");
			tab_rep.setValueAt(tab_dados.getValorInteger(strKey, "ea01num"), tab_rep.size() - 1, "ea01num");
			tab_rep.setValueAt(tab_dados.getValorDate(strKey, "ea01dtemis"), tab_rep.size() - 1, "ea01dtemis");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ab80codigo"), tab_rep.size() - 1, "ab80codigo");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "aa80na"), tab_rep.size() - 1, "aa80na");
			// The stored integer mps code becomes a letter here: 0 gives M, 1 gives P, and any
			// other value gives S.
			tab_rep.setValueAt(tab_dados.getValorInteger(strKey, "ab50mps").intValue() == 0 ? "M" : tab_dados.getValorInteger(strKey, "ab50mps").intValue() == 1 ? "P" : "S", tab_rep.size() - 1, "ab50mps");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ab50codigo"), tab_rep.size() - 1, "ab50codigo");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ea011umf"), tab_rep.size() - 1, "ea011umf");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ea011descr"), tab_rep.size() - 1, "ea011descr");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ab31codigo"), tab_rep.size() - 1, "ab31codigo");
			tab_rep.setValueAt(tab_dados.getValorString(strKey, "ab31nome"), tab_rep.size() - 1, "ab31nome");
			tab_rep.setValueAt(tab_dados.getValorDecimal(strKey, "valor1"), tab_rep.size() - 1, "valor1");
			tab_rep.setValueAt(tab_dados.getValorDecimal(strKey, "valor2"), tab_rep.size() - 1, "valor2");
			tab_rep.setValueAt(tab_dados.getValorDecimal(strKey, "valor3"), tab_rep.size() - 1, "valor3");
			tab_rep.setValueAt(tab_dados.getValorDecimal(strKey, "valor4"), tab_rep.size() - 1, "valor4");
			tab_rep.setValueAt(tab_dados.getValorDecimal(strKey, "valor5"), tab_rep.size() - 1, "valor5");
		}

		MultiMapDataSet multiMapDataSet = new MultiMapDataSet(tab_rep);

		// The report is loaded into a variable so its group settings can be changed before
		// filling.
		JasperReport report = ReportUtils.getReport("SRF8512R1.jasper");

		// Matches the group name case-insensitively and makes each matching group start a new
		// page, which gives each representative their own pages.
		if( chkForcarQuebra ){
		    if( report.getGroups() != null && report.getGroups().length >= 0 ){
		        String nomeGrupoPesquisa = "representante";
		        for(int i = 0; i < report.getGroups().length; i++){
		        	if( isCancelado() ){
		        		throw new ThreadCanceladaException();
					}
		            if( report.getGroups()[i].getName().equalsIgnoreCase(nomeGrupoPesquisa) ){
		                report.getGroups()[i].setStartNewPage(true);
		            }
		        }
		    }
		}
		
		// Fills the report that may have been changed above, passing the thread control with the
		// data set.
		JasperPrint jasperPrint = ReportUtils.fillReport(
															report,
															parametrosRelatorio,
															new MultitecDataSource(multiMapDataSet,getControleThread())
		);

		return jasperPrint;

	}


}

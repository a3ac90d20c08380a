/*
 * Builds the filled SRF8111R1 report with one row per document. Ea01DAO returns the matching rows,
 * and for each row Ea019DAO supplies the returned-item totals, which can be subtracted from any of
 * six values. Rows are folded into a MultiKeyMap by a composed document key, so the six values add
 * up across all rows of the same document. The keys are then sorted and copied into a MultiMap
 * table, which becomes the report's data set. Both loops check isCancelado and stop by throwing
 * ThreadCanceladaException.
 */
package sam.business.srf;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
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

public class SRF8111BO extends ProcessoMultitec {
  /**
   * Taken from the DAO factory when the object is built; only getDadosRelatorio uses it.
   */
  private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
  
  /**
   * The tipoRelatorio value decides whether the entry date is part of the key. textoFiltro1 to 6
   * go to the document query and textoFiltro7 to 12 to the returned-items query. Each
   * subtrairValorN switches the subtraction on for one value, and tipoCampoOpcional picks the
   * source column of cpoOpcional.
   */
  public JasperPrint getDadosRelatorio(int tipoRelatorio, int opcaoOrdem, ParametrosWhere filtroDocumento, ParametrosWhere filtroAtividade,
                                       Integer codigoInicial, Integer codigoFinal, Date dataInicial, Date dataFinal,
                                       ParametrosWhere filtroEntidade, ParametrosWhere filtroItem, ParametrosWhere filtroNcm, int tipoCampoOpcional,
                                       String textoFiltro1, String textoFiltro2, String textoFiltro3, String textoFiltro4, String textoFiltro5,
                                       String textoFiltro6,  String textoFiltro7, String textoFiltro8, String textoFiltro9, String textoFiltro10,
                                       String textoFiltro11, String textoFiltro12, boolean subtrairValor1, boolean subtrairValor2,
                                       boolean subtrairValor3, boolean subtrairValor4, boolean subtrairValor5, boolean subtrairValor6,
                                       Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
    super.setMensagem("Compondo dados do relatório.");
    
    Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
    
    NumberFormat format = NumberFormat.getIntegerInstance();
    format.setMinimumIntegerDigits(9);
    format.setGroupingUsed(false);
    
    // Holds one entry per chaveDoc, with these named columns: the last row's descriptive fields
    // and the running totals of valor1 to valor6.
    MultiKeyMap mapa = new MultiKeyMap("ab55codigo, ab55descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, cpoOpcional, valor1," +
      " valor2, valor3, valor4, valor5, valor6");
    
    ListResultSet ronda1 = ea01Dao.findDocByAtivSujContPrevidenciaria(tipoRelatorio, opcaoOrdem, filtroAtividade, filtroDocumento, codigoInicial,
      codigoFinal, dataInicial, dataFinal, filtroEntidade, filtroItem, filtroNcm, textoFiltro1, textoFiltro2, textoFiltro3, textoFiltro4, textoFiltro5,
      textoFiltro6);
    
    String chaveDoc;
    String es;
    Decimal valor1;
    Decimal valor2;
    Decimal valor3;
    Decimal valor4;
    Decimal valor5;
    Decimal valor6;
    
    Decimal valor1Aux;
    Decimal valor2Aux;
    Decimal valor3Aux;
    Decimal valor4Aux;
    Decimal valor5Aux;
    Decimal valor6Aux;
    
    // Several query rows can share a document, since each row carries its own ea011id. All of them
    // end up in the same map entry.
    for (int i = 0; i < ronda1.size(); i++) {
      if (isCancelado()){
        throw new ThreadCanceladaException();
      }
      
      // Types 0 and 2 put the entry date, as epoch milliseconds, into the key, or an empty segment
      // when it is null. Example: code "NF", no date, series "1", number 42, id 7 gives
      // "NF//1/000000042/7". Padding the number to nine digits keeps the string sort in number
      // order, and the trailing ea01id keeps documents with equal code and number apart.
      if (tipoRelatorio == 0 || tipoRelatorio == 2) {
        es = ronda1.getDate(i, "ea01dtes") == null ? "" : ronda1.getDate(i, "ea01dtes").getTime() + "";
        chaveDoc = ronda1.getString(i, "ab55codigo") + "/" + es + "/" + ronda1.getString(i, "ab15codigo") + "/" +
          String.format("%09d", ronda1.getInteger(i, "ea01num")) + "/" + ronda1.getLong(i, "ea01id");
      }
      else {
        chaveDoc = ronda1.getString(i, "ab55codigo") + "/" + ronda1.getString(i, "ab15codigo") + "/" + String.format("%09d", ronda1.getInteger(i, "ea01num")) +
          "/" + ronda1.getLong(i, "ea01id");
      }
      
      valor1 = ronda1.getDecimal(i, "valor1");
      valor2 = ronda1.getDecimal(i, "valor2");
      valor3 = ronda1.getDecimal(i, "valor3");
      valor4 = ronda1.getDecimal(i, "valor4");
      valor5 = ronda1.getDecimal(i, "valor5");
      valor6 = ronda1.getDecimal(i, "valor6");
      
      // Looks up the returned totals for this row's item. Only the first returned row is read, and
      // when there is none the values stay as queried.
      ListResultSet ronda2 = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(ronda1.getLong(i, "ea011id"), textoFiltro7, textoFiltro8, textoFiltro9,
        textoFiltro10, textoFiltro11, textoFiltro12);
      
      if (ronda2 != null && ronda2.size() > 0) {
        valor1Aux = ronda2.getDecimal(0, "valor1");
        valor2Aux = ronda2.getDecimal(0, "valor2");
        valor3Aux = ronda2.getDecimal(0, "valor3");
        valor4Aux = ronda2.getDecimal(0, "valor4");
        valor5Aux = ronda2.getDecimal(0, "valor5");
        valor6Aux = ronda2.getDecimal(0, "valor6");
        
        // A value whose flag is false keeps its queried amount even when returned totals exist.
        if (subtrairValor1) valor1 = valor1.subtract(valor1Aux);
        if (subtrairValor2) valor2 = valor2.subtract(valor2Aux);
        if (subtrairValor3) valor3 = valor3.subtract(valor3Aux);
        if (subtrairValor4) valor4 = valor4.subtract(valor4Aux);
        if (subtrairValor5) valor5 = valor5.subtract(valor5Aux);
        if (subtrairValor6) valor6 = valor6.subtract(valor6Aux);
      }
      
      // Adds the total already stored under this key, so each further row of the same document
      // adds to the earlier ones before the result is stored back.
      valor1 = valor1.sum(mapa.getValorDecimal(chaveDoc, "valor1"));
      valor2 = valor2.sum(mapa.getValorDecimal(chaveDoc, "valor2"));
      valor3 = valor3.sum(mapa.getValorDecimal(chaveDoc, "valor3"));
      valor4 = valor4.sum(mapa.getValorDecimal(chaveDoc, "valor4"));
      valor5 = valor5.sum(mapa.getValorDecimal(chaveDoc, "valor5"));
      valor6 = valor6.sum(mapa.getValorDecimal(chaveDoc, "valor6"));
      
      // The descriptive fields are written again on every row, so the entry keeps the values of
      // the document's last row.
      mapa.put(chaveDoc, "ab55codigo", ronda1.getString(i, "ab55codigo"));
      mapa.put(chaveDoc, "ab55descr", ronda1.getString(i, "ab55descr"));
      mapa.put(chaveDoc, "ab15codigo", ronda1.getString(i, "ab15codigo"));
      mapa.put(chaveDoc, "ea01num", ronda1.getInteger(i, "ea01num"));
      mapa.put(chaveDoc, "ea01dtemis", ronda1.getDate(i, "ea01dtemis"));
      mapa.put(chaveDoc, "ea01dtes", ronda1.getDate(i, "ea01dtes"));
      mapa.put(chaveDoc, "ab80codigo", ronda1.getString(i, "ab80codigo"));
      mapa.put(chaveDoc, "aa80na", ronda1.getString(i, "aa80na"));
      // A tipoCampoOpcional of 0 takes aa80ni, and any other value takes aa80ie.
      mapa.put(chaveDoc, "cpoOpcional", tipoCampoOpcional == 0 ? ronda1.getString(i, "aa80ni") : ronda1.getString(i, "aa80ie"));
      // The running total is rounded to two places each time it is stored.
      mapa.put(chaveDoc, "valor1", valor1.round(2));
      mapa.put(chaveDoc, "valor2", valor2.round(2));
      mapa.put(chaveDoc, "valor3", valor3.round(2));
      mapa.put(chaveDoc, "valor4", valor4.round(2));
      mapa.put(chaveDoc, "valor5", valor5.round(2));
      mapa.put(chaveDoc, "valor6", valor6.round(2));
    }
    
    MultiMap tabela = new MultiMap("ab55codigo, ab55descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, cpoOpcional, valor1, valor2," +
      " valor3, valor4, valor5, valor6");
    
    // The TreeSet sorts the keys in String order. The report therefore follows the key order, not
    // the order the query returned, even though opcaoOrdem is passed to the query.
    TreeSet<Object> conjunto = new TreeSet<Object>();
    conjunto.addAll(mapa.keySet());
    int linha = 0;
    
    Iterator<Object> iterator = conjunto.iterator();
    while (iterator.hasNext()) {
      if (isCancelado()){
        throw new ThreadCanceladaException();
      }
      
      chaveDoc = (String) iterator.next();
      
      tabela.addRow();
      // addRow appends, so the last index is the row just added.
      linha = tabela.size()-1;
      
      tabela.setValueAt(mapa.getValorString(chaveDoc, "ab55codigo"), linha, "ab55codigo");
      tabela.setValueAt(mapa.getValorString(chaveDoc, "ab55descr"), linha, "ab55descr");
      tabela.setValueAt(mapa.getValorString(chaveDoc, "ab15codigo"), linha, "ab15codigo");
      tabela.setValueAt(mapa.getValorInteger(chaveDoc, "ea01num"), linha, "ea01num");
      tabela.setValueAt(mapa.getValorDate(chaveDoc, "ea01dtemis"), linha, "ea01dtemis");
      tabela.setValueAt(mapa.getValorDate(chaveDoc, "ea01dtes"), linha, "ea01dtes");
      tabela.setValueAt(mapa.getValorString(chaveDoc, "ab80codigo"), linha, "ab80codigo");
      tabela.setValueAt(mapa.getValorString(chaveDoc, "aa80na"), linha, "aa80na");
      tabela.setValueAt(mapa.getValorString(chaveDoc, "cpoOpcional"), linha, "cpoOpcional");
      tabela.setValueAt(mapa.getValorDecimal(chaveDoc, "valor1"), linha, "valor1");
      tabela.setValueAt(mapa.getValorDecimal(chaveDoc, "valor2"), linha, "valor2");
      tabela.setValueAt(mapa.getValorDecimal(chaveDoc, "valor3"), linha, "valor3");
      tabela.setValueAt(mapa.getValorDecimal(chaveDoc, "valor4"), linha, "valor4");
      tabela.setValueAt(mapa.getValorDecimal(chaveDoc, "valor5"), linha, "valor5");
      tabela.setValueAt(mapa.getValorDecimal(chaveDoc, "valor6"), linha, "valor6");
    }
    
    MultiMapDataSet conjuntoDados = new MultiMapDataSet(tabela);
    
    // The data source wraps the table together with the thread control, so the report fill can
    // also be cancelled.
    return ReportUtils.fillReport(ReportUtils.getReport("SRF8111R1.jasper"), parametros, new MultitecDataSource(conjuntoDados, getControleThread()));
  }
}

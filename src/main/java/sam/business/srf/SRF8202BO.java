/*
 * Builds the filled SRF8202R1 report with one row per entity code and item. Item rows from Ea01DAO
 * each get three values, which can be reduced by the item's returned totals from Ea019DAO. The
 * values are rounded to two places and added into a MultiKeyMap entry keyed by entity code and
 * item id. The keys are then sorted, copied into a MultiMap table and used as the report's data
 * set. Both loops check isCancelado.
 */
package sam.business.srf;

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

public class SRF8202BO extends ProcessoMultitec {
  private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
  
  public JasperPrint getDadosRelatorio(int tipoRelatorio, int opcaoOrdem, ParametrosWhere filtroDocumento, ParametrosWhere filtroAtividade,
                                       Integer codigoInicial, Integer codigoFinal, Date dataInicial, Date dataFinal,
                                       ParametrosWhere filtroEntidade, ParametrosWhere filtroItem, String textoFiltro1, String textoFiltro2,
                                       String textoFiltro3, String textoFiltro4, String textoFiltro5, String textoFiltro6, boolean subtrairValor1,
                                       boolean subtrairValor2, boolean subtrairValor3,
                                       Integer[] codigos, ParametrosWhere filtroAuxiliar4, ParametrosWhere filtroAuxiliar5, ParametrosWhere filtroAuxiliar6,
                                       Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
    super.setMensagem("Compondo dados do relatório.");
    
    Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
    
    // Holds one entry per chaveItem: the item's descriptive fields and the three running totals.
    MultiKeyMap mapa = new MultiKeyMap("ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3");
    
    String chaveItem;
    Decimal valor1;
    Decimal valor2;
    Decimal valor3;
    Decimal valor1Aux;
    Decimal valor2Aux;
    Decimal valor3Aux;
    
    // The three null arguments leave those query filters empty. textoFiltro4 to 6 are used only
    // for the returned-items lookup.
    ListResultSet rs = ea01Dao.findItensDocByOperTipoNumEmisDtESEntItem(tipoRelatorio, opcaoOrdem, filtroDocumento, codigoInicial, codigoFinal, dataInicial,
      dataFinal, filtroEntidade, filtroItem, filtroAtividade, textoFiltro1, textoFiltro2, textoFiltro3, null, null, null, codigos,
      filtroAuxiliar4, filtroAuxiliar5, filtroAuxiliar6);
    
    for (int i = 0; i < rs.size(); i++) {
      if (isCancelado()){
        throw new ThreadCanceladaException();
      }
      
      // Rows with the same entity code and item id fall into one entry, whatever their document.
      // The keys sort as strings, so within one entity "C01/15" comes before "C01/9".
      chaveItem = rs.getString(i, "ab80codigo") + "/" + rs.getLong(i, "ab50id");
      
      // These fields are written again on every row, so the entry keeps the values of the item's
      // last row.
      mapa.put(chaveItem, "ab80codigo", rs.getString(i, "ab80codigo"));
      mapa.put(chaveItem, "aa80na", rs.getString(i, "aa80na"));
      // An ab50mps of 0 gives "M", 1 gives "P" and any other value gives "S". It must not be null,
      // because intValue is called on it.
      mapa.put(chaveItem, "mps", rs.getInteger(i, "ab50mps").intValue() == 0 ? "M" : rs.getInteger(i, "ab50mps").intValue() == 1 ? "P" : "S");
      mapa.put(chaveItem, "ab50codigo", rs.getString(i, "ab50codigo"));
      mapa.put(chaveItem, "aa50descr", rs.getString(i, "aa50descr"));
      mapa.put(chaveItem, "ab50umu", rs.getString(i, "ab50umu"));
      
      valor1 = rs.getDecimal(i, "valor1");
      valor2 = rs.getDecimal(i, "valor2");
      valor3 = rs.getDecimal(i, "valor3");
      
      // Only the first returned row is used, and without one the queried values are kept.
      ListResultSet ronda2 = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(rs.getLong(i, "ea011id"), textoFiltro4, textoFiltro5, textoFiltro6);
      
      if (ronda2 != null && ronda2.size() > 0) {
        valor1Aux = ronda2.getDecimal(0, "valor1");
        valor2Aux = ronda2.getDecimal(0, "valor2");
        valor3Aux = ronda2.getDecimal(0, "valor3");
        
        if (subtrairValor1) valor1 = valor1.subtract(valor1Aux);
        if (subtrairValor2) valor2 = valor2.subtract(valor2Aux);
        if (subtrairValor3) valor3 = valor3.subtract(valor3Aux);
      }
      
      // Each row is rounded before it is added, unlike a total rounded after summing. Example:
      // rows of 10.50 and 4.25 for one key store 14.75.
      mapa.put(chaveItem, "valor1", valor1.round(2).sum(mapa.getValorDecimal(chaveItem, "valor1")));
      mapa.put(chaveItem, "valor2", valor2.round(2).sum(mapa.getValorDecimal(chaveItem, "valor2")));
      mapa.put(chaveItem, "valor3", valor3.round(2).sum(mapa.getValorDecimal(chaveItem, "valor3")));
    }
    
    MultiMap tabela = new MultiMap("ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3");
    
    // The progress message changes here because the work now moves from reading rows to sorting
    // the keys.
    super.setMensagem("Ordenando dados do relatório");
    TreeSet<Object> conjunto = new TreeSet<Object>();
    // The TreeSet puts the keys in String order, so the report rows follow that order and not the
    // query's.
    conjunto.addAll(mapa.keySet());
    int linha = 0;
    
    Iterator<Object> iterator = conjunto.iterator();
    while (iterator.hasNext()) {
      if (isCancelado()){
        throw new ThreadCanceladaException();
      }
      
      chaveItem = (String) iterator.next();
      
      tabela.addRow();
      // addRow appends, so this index points to the row just added.
      linha = tabela.size()-1;
      
      tabela.setValueAt(mapa.getValorString(chaveItem, "ab80codigo"), linha, "ab80codigo");
      tabela.setValueAt(mapa.getValorString(chaveItem, "aa80na"), linha, "aa80na");
      tabela.setValueAt(mapa.getValorString(chaveItem, "mps"), linha, "mps");
      tabela.setValueAt(mapa.getValorString(chaveItem, "ab50codigo"), linha, "ab50codigo");
      tabela.setValueAt(mapa.getValorString(chaveItem, "aa50descr"), linha, "aa50descr");
      tabela.setValueAt(mapa.getValorString(chaveItem, "ab50umu"), linha, "ab50umu");
      tabela.setValueAt(mapa.getValorDecimal(chaveItem, "valor1"), linha, "valor1");
      tabela.setValueAt(mapa.getValorDecimal(chaveItem, "valor2"), linha, "valor2");
      tabela.setValueAt(mapa.getValorDecimal(chaveItem, "valor3"), linha, "valor3");
    }
    
    MultiMapDataSet dataSet = new MultiMapDataSet(tabela);
    
    // The data source wraps the table together with the thread control, so the report fill can
    // also be cancelled.
    return ReportUtils.fillReport(ReportUtils.getReport("SRF8202R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
  }
}

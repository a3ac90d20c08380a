/*
 * Builds the filled SRF8201R1 report with one row per document item, without grouping. The item
 * query is wrapped in an EditableDataSet with five extra columns. Each row's four original values
 * can be reduced by that item's returned totals from Ea019DAO, and ab50mps is turned into a
 * letter. The results are written into the extra columns by row index, and the cancel check runs
 * on every row.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRF8201BO extends ProcessoMultitec {
  private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
  
  public JasperPrint getDadosRelatorio(int tipoRelatorio, int opcaoOrdem, ParametrosWhere filtroDocumento, ParametrosWhere filtroAtividade,
                                       Integer codigoInicial, Integer codigoFinal, Date dataInicial, Date dataFinal,
                                       ParametrosWhere filtroEntidade, String textoFiltro1, String textoFiltro2, String textoFiltro3, String textoFiltro4,
                                       String textoFiltro5, String textoFiltro6, String textoFiltro7, String textoFiltro8, boolean subtrairValor1,
                                       boolean subtrairValor2, boolean subtrairValor3, boolean subtrairValor4,
                                       Integer[] codigos, ParametrosWhere filtroItem, ParametrosWhere filtroAuxiliar4,
                                       ParametrosWhere filtroAuxiliar5, ParametrosWhere filtroAuxiliar6,
                                       ParametrosWhere filtroAuxiliar7, ParametrosWhere filtroAuxiliar8, ParametrosWhere filtroAuxiliar9,
                                       Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
    super.setMensagem("Compondo dados do relatório.");
    
    Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
    
    Query query = ea01Dao.getItensDocByOperTipoNumEmisDtESEntItemNCM(tipoRelatorio, opcaoOrdem, filtroDocumento, codigoInicial, codigoFinal, dataInicial,
      dataFinal, filtroEntidade, filtroAtividade, filtroAuxiliar4, filtroAuxiliar5, textoFiltro1, textoFiltro2, textoFiltro3, textoFiltro4, codigos,
      filtroItem, filtroAuxiliar6, filtroAuxiliar7, true, filtroAuxiliar8, filtroAuxiliar9);
    
    // The extra columns must be added before the loop, because addValorColunaExtra writes into
    // them by name.
    EditableDataSet dataSet = new EditableDataSet(query);
    
    dataSet.adicionaColuna("mps");
    dataSet.adicionaColuna("valor1");
    dataSet.adicionaColuna("valor2");
    dataSet.adicionaColuna("valor3");
    dataSet.adicionaColuna("valor4");
    
    // Counts the rows as the iterator moves forward and must stay equal to the current row's
    // index. That is why i is increased at the end of every pass and no path skips it.
    int i = 0;
    
    Decimal valor1;
    Decimal valor2;
    Decimal valor3;
    Decimal valor4;
    
    Decimal valor1Aux;
    Decimal valor2Aux;
    Decimal valor3Aux;
    Decimal valor4Aux;
    
    DataSetIterator rs = new DataSetIterator(dataSet);
    while (rs.next()) {
      if (isCancelado()){
        throw new ThreadCanceladaException();
      }
      
      // The valorOriginal columns are only read here; the report gets the adjusted values through
      // the extra valor1 to valor4 columns.
      valor1 = rs.getDecimal("valorOriginal1");
      valor2 = rs.getDecimal("valorOriginal2");
      valor3 = rs.getDecimal("valorOriginal3");
      valor4 = rs.getDecimal("valorOriginal4");
      
      // textoFiltro1 to 4 filter the item query, and textoFiltro5 to 8 filter only this
      // returned-items sum.
      ListResultSet aux = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(rs.getLong("ea011id"), textoFiltro5, textoFiltro6, textoFiltro7, textoFiltro8);
      
      if (aux != null && aux.size() > 0) {
        valor1Aux = aux.getDecimal(0, "valor1");
        valor2Aux = aux.getDecimal(0, "valor2");
        valor3Aux = aux.getDecimal(0, "valor3");
        valor4Aux = aux.getDecimal(0, "valor4");
        
        if (subtrairValor1) valor1 = valor1.subtract(valor1Aux);
        if (subtrairValor2) valor2 = valor2.subtract(valor2Aux);
        if (subtrairValor3) valor3 = valor3.subtract(valor3Aux);
        if (subtrairValor4) valor4 = valor4.subtract(valor4Aux);
      }
      
      // The mps value is 0 for "M", 1 for "P" and any other number for "S". ab50mps must not be
      // null, because intValue is called on it.
      dataSet.addValorColunaExtra(i, "mps", rs.getInteger("ab50mps").intValue() == 0 ? "M" : rs.getInteger("ab50mps").intValue() == 1 ? "P" : "S");
      // Each row is rounded to two places on its own, since no totals are carried between rows.
      dataSet.addValorColunaExtra(i, "valor1", valor1.round(2));
      dataSet.addValorColunaExtra(i, "valor2", valor2.round(2));
      dataSet.addValorColunaExtra(i, "valor3", valor3.round(2));
      dataSet.addValorColunaExtra(i, "valor4", valor4.round(2));
      i++;
    }
    
    return ReportUtils.fillReport(ReportUtils.getReport("SRF8201R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
  }
}

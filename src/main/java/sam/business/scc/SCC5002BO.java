/*
 * Builds the commission detail report in one of two forms: an analytic listing of every commission
 * document, with items, net amounts and ignored entries as subreports, or a synthetic summary with
 * one totalled line per representative. Both forms start from the same
 * dc04Dao.findDocumentosByRepresentantes query. The rows are copied or accumulated into a column
 * map, wrapped in a data set and used to fill a compiled Jasper report. getDadosRelatorio only
 * chooses the form. The analytic loops check isCancelado, and both fills pass getControleThread()
 * to the data source.
 */
package sam.business.scc;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.Custom;

/**
 * CLASSE: Relatório de Detalhamento de Comissões [SCC5002]
 */
public class SCC5002BO extends ProcessoMultitec
{
   /**
    * Both DAOs come from the shared RootDAO factory. dc03Dao supplies the net-amount and ignored
    * entries, and dc04Dao supplies the commission documents.
    */
   private Dc03DAO   dc03Dao = RootDAO.factory.getDc03DAO();
   private Dc04DAO   dc04Dao = RootDAO.factory.getDc04DAO();

   @Custom(projeto="WEB ProjetoExemplo")
   public JasperPrint getDadosRelatorio( boolean analitico, ParametrosWhere whereRep, ParametrosWhere whereDoc, ParametrosWhere whereComis, Integer codRepIni, Integer codRepFim,
                                         Date dtEmisIni, Date dtEmisFim, Date dtPgtoIni, Date dtPgtoFim, Date dtVctoIni, Date dtVctoFim,
                                         boolean filtraCalc, Date dtCalcIni, Date dtCalcFim, boolean filtraCred, Date dtCredIni, Date dtCredFim,
                                         boolean filtraLiquidos, Date dtCalculoIni, Date dtCalculoFim, int intervaloMeses, boolean agrupaPorCodigo, 
                                         boolean ajustaQuebraPagina, boolean imprimirLctos, Map<String, Object> parametros )
    throws Exception, ThreadCanceladaException
   {
      // imprimirLctos is forwarded only on the analytic branch, because the synthetic report has
      // no entry lines to print.
      if( analitico )
         return getDadosAnalitico(whereRep, whereDoc, whereComis, codRepIni, codRepFim, dtEmisIni, dtEmisFim, dtPgtoIni, dtPgtoFim, dtVctoIni, dtVctoFim, 
                                  filtraCalc, dtCalcIni, dtCalcFim, filtraCred, dtCredIni, dtCredFim, filtraLiquidos, dtCalculoIni, dtCalculoFim, intervaloMeses, 
                                  agrupaPorCodigo, ajustaQuebraPagina, imprimirLctos, parametros);
      else
         return getDadosSintetico(whereRep, whereDoc, whereComis, codRepIni, codRepFim, dtEmisIni, dtEmisFim, dtPgtoIni, dtPgtoFim, dtVctoIni, dtVctoFim,
                                  filtraCalc, dtCalcIni, dtCalcFim, filtraCred, dtCredIni, dtCredFim, filtraLiquidos, dtCalculoIni, dtCalculoFim, intervaloMeses, 
                                  agrupaPorCodigo, ajustaQuebraPagina, parametros);
   }

   public JasperPrint getDadosAnalitico( ParametrosWhere whereRep, ParametrosWhere whereDoc, ParametrosWhere whereComis, Integer codRepIni, Integer codRepFim,
                                         Date dtEmisIni, Date dtEmisFim, Date dtPgtoIni, Date dtPgtoFim, Date dtVctoIni, Date dtVctoFim,
                                         boolean filtraCalc, Date dtCalcIni, Date dtCalcFim, boolean filtraCred, Date dtCredIni, Date dtCredFim,
                                         boolean filtraLiquidos, Date dtCalculoIni, Date dtCalculoFim, int intervaloMeses, boolean agrupaPorCodigo, 
                                         boolean ajustaQuebraPagina, boolean imprimirLctos, Map<String, Object> parametros )
    throws Exception, ThreadCanceladaException
   {
      super.setMensagem("Compondo dados do relatório");
      // Every name here is read from the query except valorDoc, which is derived per row below
      // from the settlement state.
      String colunas = "ab80codigo, aa80id, aa80nome, ab15codigo, da02id, da02quita, da02num, da02parcela, da02dtemis, da02dtpgto, ab80codEnt, aa80naEnt, da02dtvcton, dc04id, dc04dtcalc, dc04dtcredito, dc04bccomis, dc04txcomis, dc04vlrcomis, valorDoc";
      MultiMap linhas     = new MultiMap( colunas );
      // Collects each listed commission id so that the item query fetches only those items. The
      // set keeps one copy when a dc04id repeats.
      Set      dc04Ids    = new HashSet();
      ListResultSet              docs = dc04Dao.findDocumentosByRepresentantes(whereRep, whereDoc, whereComis, codRepIni, codRepFim, dtEmisIni, dtEmisFim, dtPgtoIni, dtPgtoFim, dtVctoIni, dtVctoFim, 
                                                                               filtraCalc, dtCalcIni, dtCalcFim, filtraCred, dtCredIni, dtCredFim, filtraLiquidos, dtCalculoIni, dtCalculoFim, intervaloMeses, agrupaPorCodigo);
      // rowIdx addresses both the query row and the row just added, so addRow must run before the
      // setValueAt calls to keep the two aligned one to one.
      for( int rowIdx = 0; rowIdx < docs.size(); rowIdx++ )
      {
         linhas.addRow();
         linhas.setValueAt( docs.getString(rowIdx, "ab80codigo"  ), rowIdx, "ab80codigo" );
         linhas.setValueAt( docs.getLong  (rowIdx, "aa80id"      ), rowIdx, "aa80id" );
         linhas.setValueAt( docs.getString(rowIdx, "aa80nome"    ), rowIdx, "aa80nome" );
         linhas.setValueAt( docs.getString(rowIdx, "ab15codigo"  ), rowIdx, "ab15codigo" );
         linhas.setValueAt( docs.getLong  (rowIdx, "da02id"      ), rowIdx, "da02id" );
         linhas.setValueAt( docs.getInteger(rowIdx, "da02quita"  ), rowIdx, "da02quita" );
         linhas.setValueAt( docs.getInteger(rowIdx, "da02num"    ), rowIdx, "da02num" );
         linhas.setValueAt( docs.getString(rowIdx, "da02parcela" ), rowIdx, "da02parcela" );
         linhas.setValueAt( docs.getDate  (rowIdx, "da02dtemis"  ), rowIdx, "da02dtemis" );
         linhas.setValueAt( docs.getDate  (rowIdx, "da02dtpgto"  ), rowIdx, "da02dtpgto" );
         linhas.setValueAt( docs.getString(rowIdx, "ab80codEnt"  ), rowIdx, "ab80codEnt" );
         linhas.setValueAt( docs.getString(rowIdx, "aa80naEnt"   ), rowIdx, "aa80naEnt" );
         linhas.setValueAt( docs.getDate  (rowIdx, "da02dtvcton" ), rowIdx, "da02dtvcton" );
         linhas.setValueAt( docs.getLong  (rowIdx, "dc04id"      ), rowIdx, "dc04id" );
         linhas.setValueAt( docs.getDate  (rowIdx, "dc04dtcalc"  ), rowIdx, "dc04dtcalc" );
         linhas.setValueAt( docs.getDate  (rowIdx, "dc04dtcredito"), rowIdx, "dc04dtcredito");
         linhas.setValueAt( docs.getDecimal(rowIdx, "dc04bccomis" ), rowIdx, "dc04bccomis" );
         linhas.setValueAt( docs.getDecimal(rowIdx, "dc04txcomis" ), rowIdx, "dc04txcomis" );
         linhas.setValueAt( docs.getDecimal(rowIdx, "dc04vlrcomis"), rowIdx, "dc04vlrcomis");
         // A settled document (da02quita above 0) reports its net paid amount and an open one its
         // face value. For example, quita 1, da02liquidoq 95 and da02valor 100 give valorDoc 95.
         if( docs.getInteger(rowIdx, "da02quita") > 0 )
            linhas.setValueAt( docs.getDecimal(rowIdx, "da02liquidoq"), rowIdx, "valorDoc");
         else
            linhas.setValueAt( docs.getDecimal(rowIdx, "da02valor")   , rowIdx, "valorDoc");
         dc04Ids.add( docs.getLong  (rowIdx, "dc04id") );
      }
      MultiMapDataSet dataSource = new MultiMapDataSet( linhas );
      
      // Loads the items of the collected commissions, grouped by code when agrupaPorCodigo is set.
      Query           itensDocumentos = RootDAO.factory.getDc041DAO().getItensDocumentos(dc04Ids, agrupaPorCodigo);
      EditableDataSet itens           = new EditableDataSet( itensDocumentos );
      // The extra MPS column is filled row by row. ab50mps 0 gives "M", 1 gives "P", and any other
      // value gives "S". idx counts from 0 in iterator order, so each value lands on the current
      // row.
      itens.adicionaColuna("MPS");
      DataSetIterator itensIt = new DataSetIterator( itens );
      for( int idx = 0; itensIt.next(); idx++ )
      {
         // Cancellation is checked on every item row. The exception aborts the whole report before
         // anything is filled.
         if( isCancelado() )
            throw new ThreadCanceladaException();
               
         itens.addValorColunaExtra( idx, "MPS", itensIt.getInteger("ab50mps").equals( 0 ) ? "M" : 
                                                itensIt.getInteger("ab50mps").equals( 1 ) ? "P" : "S" );
      }
      // Attaches the items as a subreport keyed by dc04id on both sides. The name must match the
      // data set the compiled report looks up.
      dataSource.addSubDataSet(itens, "scc5002r1s1DS", "dc04id", "dc04id");

      // Net entries for the selected representatives in the calculation period. The added valor
      // column carries the sign: dc03sdi 0 keeps dc03valor, and any other value negates it, so 50
      // with dc03sdi 1 becomes -50.
      Query liquidos = dc03Dao.getLiquidoByRepAndDtCalculoIniFin( whereRep, dtCalculoIni, dtCalculoFim );
      EditableDataSet           dsLiquidos = new EditableDataSet( liquidos );
      dsLiquidos.adicionaColuna("valor");
      DataSetIterator itLiquidos = new DataSetIterator(dsLiquidos);
      for( int idx = 0; itLiquidos.next(); idx++ )
      {
         if( isCancelado() )
            throw new ThreadCanceladaException();
         
         if( itLiquidos.getInteger("dc03sdi") == 0 )
            dsLiquidos.addValorColunaExtra(idx, "valor", itLiquidos.getDecimal("dc03valor"));
         else
            dsLiquidos.addValorColunaExtra(idx, "valor", itLiquidos.getDecimal("dc03valor").negative());
         
      }
      // Each main row's ab80codigo is matched against the subreport's ab80codigoRep, so net
      // amounts appear under their representative.
      dataSource.addSubDataSet(dsLiquidos, "scc5002r1s2DS", "ab80codigo", "ab80codigoRep");
      
      // Ignored entries need no derived columns, so the query is wrapped directly and joined the
      // same way as the net entries.
      Query ignorados = dc03Dao.getIgnoradosByRepAndDtCalculoIniFin(whereRep, dtCalculoIni, dtCalculoFim);
      dataSource.addSubDataSet(new SQLDataSet(ignorados), "scc5002r1s3DS", "ab80codigo", "ab80codigoRep");
      
      // Passed as a report parameter so the compiled layout can show or hide the commission entry
      // lines.
      parametros.put("IMPRIMIR_LCTOS_COMISSAO", imprimirLctos );
      JasperReport report = ReportUtils.getReport("SCC5002R1.jasper");
      // With ajustaQuebraPagina, the group named "representante" (any case) is set to start a new
      // page, so each representative begins on its own page. The change is made on the loaded
      // report object before filling.
      if(ajustaQuebraPagina && report.getGroups()!=null && report.getGroups().length>=0)
         for (int i = 0; i < report.getGroups().length; i++) 
            if(report.getGroups()[i].getName().equalsIgnoreCase("representante"))
               report.getGroups()[i].setStartNewPage(true);
      return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSource, getControleThread()) );
   }


   /**
    * Totals the same documents per representative instead of listing them, and fills SCC5002R2
    * without subreports.
    */
   public JasperPrint getDadosSintetico( ParametrosWhere whereRep, ParametrosWhere whereDoc, ParametrosWhere whereComis, Integer codRepIni, Integer codRepFim,
                                         Date dtEmisIni, Date dtEmisFim, Date dtPgtoIni, Date dtPgtoFim, Date dtVctoIni, Date dtVctoFim,
                                         boolean filtraCalc, Date dtCalcIni, Date dtCalcFim, boolean filtraCred, Date dtCredIni, Date dtCredFim,
                                         boolean filtraLiquidos, Date dtCalculoIni, Date dtCalculoFim, int intervaloMeses, boolean agrupaPorCodigo, 
                                         boolean ajustaQuebraPagina, Map<String, Object> parametros )
    throws Exception, ThreadCanceladaException
   {
      super.setMensagem("Compondo dados do relatório");
      String   colunas = "ab80codigo, aa80id, aa80nome, dc04bccomis, dc04vlrcomis, valorDoc";
      // Accumulates one entry per grouping key, holding the running totals for each column.
      MultiKeyMap valores  = new MultiKeyMap( colunas );
      ListResultSet              docs = dc04Dao.findDocumentosByRepresentantes(whereRep, whereDoc, whereComis, codRepIni, codRepFim, dtEmisIni, dtEmisFim, dtPgtoIni, dtPgtoFim, dtVctoIni, dtVctoFim, 
                                                                               filtraCalc, dtCalcIni, dtCalcFim, filtraCred, dtCredIni, dtCredFim, filtraLiquidos, dtCalculoIni, dtCalculoFim, intervaloMeses, agrupaPorCodigo);
      for( int rowIdx = 0; rowIdx < docs.size(); rowIdx++ )
      {
         // With agrupaPorCodigo the key is the code alone. Otherwise it is name, "-" and code, for
         // example "ANA-12", so the later sort orders by name first and the code keeps same-named
         // representatives apart.
         String chave = agrupaPorCodigo            ? 
                        docs.getString(rowIdx, "ab80codigo") : 
                        docs.getString(rowIdx, "aa80nome") + "-" + docs.getString(rowIdx, "ab80codigo");
         // The identifying fields are overwritten on every row, so for a key the values of the
         // last row read are kept.
         valores.put(chave, "aa80id"      , docs.getLong(rowIdx, "aa80id") );
         valores.put(chave, "ab80codigo"  , docs.getString(rowIdx, "ab80codigo")    );
         valores.put(chave, "aa80nome"    , docs.getString(rowIdx, "aa80nome")      );
         // The row's commission base and value are added to the totals stored for the key,
         // collapsing all of a representative's documents into one line.
         valores.put(chave, "dc04bccomis" , valores.getValorDecimal(chave, "dc04bccomis" ).sum(docs.getDecimal(rowIdx, "dc04bccomis" )));
         valores.put(chave, "dc04vlrcomis", valores.getValorDecimal(chave, "dc04vlrcomis").sum(docs.getDecimal(rowIdx, "dc04vlrcomis")));
         // Same valorDoc rule as the analytic path: the net paid amount when settled, otherwise
         // the face value, then added to the key's total.
         Decimal valorDocumento = new Decimal(0);
         if( docs.getInteger(rowIdx, "da02quita") > 0 )
            valorDocumento = docs.getDecimal(rowIdx, "da02liquidoq");
         else
            valorDocumento = docs.getDecimal(rowIdx, "da02valor");
         valores.put(chave, "valorDoc", valores.getValorDecimal(chave, "valorDoc").sum(valorDocumento));
      }
      // A second pass turns the accumulated totals into sequential rows for the report data set.
      MultiMap linhas = new MultiMap(colunas);
      int i=0;
      // The keys are Strings, so the TreeSet yields them in natural string order. Report lines
      // therefore follow the key order, not the query order.
      TreeSet chaves = new TreeSet();
      chaves.addAll( valores.keySet() );
      for( Object chave : chaves )
      {
         linhas.addRow();
         linhas.setValueAt( valores.getValorString (chave, "ab80codigo"), i, "ab80codigo" );
         linhas.setValueAt( valores.getValorLong   (chave, "aa80id"), i, "aa80id" );
         linhas.setValueAt( valores.getValorString (chave, "aa80nome"), i, "aa80nome"   );
         linhas.setValueAt( valores.getValorDecimal(chave, "dc04bccomis" ), i, "dc04bccomis");
         linhas.setValueAt( valores.getValorDecimal(chave, "dc04vlrcomis"), i, "dc04vlrcomis");
         linhas.setValueAt( valores.getValorDecimal(chave, "valorDoc"), i, "valorDoc");
         // i mirrors the row just added by addRow, just as rowIdx does in the analytic loop.
         i++;
      }
      MultiMapDataSet dataSource = new MultiMapDataSet( linhas );
      // The synthetic layout has no representative page-break adjustment and no subreports, so the
      // filled map is the only data.
      JasperReport report = ReportUtils.getReport("SCC5002R2.jasper");
      return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSource, getControleThread()) );
   }


}

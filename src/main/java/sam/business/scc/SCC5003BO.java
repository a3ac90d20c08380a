/*
 * Builds the commission entries report. It loads the dc03 entries for the filter and date range,
 * optionally including calculated ones, adds readable origin and signed value columns, and fills
 * SCC5003R1.
 */
package sam.business.scc;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCC5003BO extends ProcessoMultitec
{
   public JasperPrint getDadosRelatorio( ParametrosWhere filtro, Date dtIni, Date dtFim, boolean incluiCalculados, Map<String, Object> parametros )
   throws Exception, ThreadCanceladaException
   {
      super.setMensagem("Carregando dados do relatório.");
      // Checked once before the query, so a cancellation requested early skips the database work.
      if( isCancelado() )
         throw new ThreadCanceladaException();

      Query lancamentos = RootDAO.factory.getDc03DAO().getLancamentos(filtro, dtIni, dtFim, incluiCalculados);
      EditableDataSet dados = new EditableDataSet( lancamentos );
      dados.adicionaColuna("valor");
      dados.adicionaColuna("origem");
      DataSetIterator it = new DataSetIterator(dados);
      for( int idx = 0; it.next(); idx++ )
      {
         // Origin codes map 0 to "Dig", 1 to "Calc" and anything else to "Sis". Only dc03sdi equal
         // to 1 negates the value, so 30 becomes -30, while the analytic path in SCC5002BO negates
         // any nonzero dc03sdi.
         dados.addValorColunaExtra(idx, "origem", it.getInteger("dc03origem") == 0 ? "Dig" : it.getInteger("dc03origem") == 1 ? "Calc" : "Sis" );
         dados.addValorColunaExtra(idx, "valor" , it.getInteger("dc03sdi")    == 1 ? it.getDecimal("dc03valor").negative() : it.getDecimal("dc03valor") );
      }
      JasperReport report = ReportUtils.getReport("SCC5003R1.jasper");
      return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dados, getControleThread()) );
   }
}

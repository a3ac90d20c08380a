/*
 * Fills the SFP4501R1.jasper report with the caller's parameters. The rows come from an Fb30 query
 * built for grouped or ungrouped output according to agrupado, wrapped in an SQLDataSet. No
 * transaction is opened in this method.
 */
package sam.business.sfp;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SFP4501L1BO
  extends ProcessoMultitec
{
  private Fb30DAO fb30dao = RootDAO.factory.getFb30DAO();

  public JasperPrint getDadosRelatorioPlanilhaContabil(boolean agrupado, Map<String, Object> parametros)
    throws Exception, ThreadCanceladaException
  {
    super.setMensagem("Compondo dados do relatório.");
    Query q = this.fb30dao.getPlanilhaContabilByRelatorio(agrupado);
    SQLDataSet sqlData = new SQLDataSet(q);
    JasperReport report = ReportUtils.getReport("SFP4501R1.jasper");

    // The data set is passed to MultitecDataSource together with the process's thread control, and
    // the filled JasperPrint is returned to the caller.
    return ReportUtils.fillReport(report, parametros, new MultitecDataSource(sqlData, super.getControleThread()));
  }
}

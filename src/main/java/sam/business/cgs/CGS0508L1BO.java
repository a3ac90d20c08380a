/*
 * Fills a Jasper report from Ab39 rows selected by emission-number range, date range and two
 * filters. It checks for cancellation once, builds the query through Ab39DAO, wraps it in an
 * SQLDataSet, and fills one of two compiled templates with the caller's parameters. The print-type
 * flag picks both the query mode and the template.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab39DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS0508L1BO extends ProcessoMultitec
{
  public JasperPrint getDadosRelatorio(Integer pNumEmisIni, Integer pNumEmisFim, Date pDataIni, Date pDataFim,
      ParametrosWhere pFiltro, ParametrosWhere pFiltroFim, boolean pTipoImpressao,
      Map<String, Object> pParametros) throws Exception, ThreadCanceladaException
  {
    super.setMensagem("Carregando dados dos vales");
    if (super.isCancelado())
    {
      throw new ThreadCanceladaException();
    }
    Ab39DAO dao = RootDAO.factory.getAb39DAO();
    // The flag drives two choices that must stay paired: true passes 0 here and selects R1 below;
    // false passes 1 and selects R2.
    Query query = dao.getBetweenNumEmisPgtoEntidade(pNumEmisIni, pNumEmisFim, pDataIni, pDataFim, pFiltro, pFiltroFim,
        (pTipoImpressao ? 0 : 1));
    SQLDataSet sqlDataSet = new SQLDataSet(query);

    JasperReport report = ReportUtils.getReport((pTipoImpressao ? "CGS0508L1R1.jasper" : "CGS0508L1R2.jasper"));

    // The process's thread control is handed to the data source together with the dataset.
    return ReportUtils.fillReport(report, pParametros, new MultitecDataSource(sqlDataSet, this.getControleThread()));
  }
}

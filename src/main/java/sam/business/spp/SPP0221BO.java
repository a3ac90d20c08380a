/*
 * Builds the production cost report in the same way as the other document reports. After a
 * cancellation check, Ba10DAO's cost query is built from the company, groups, situation, items and
 * four item flags. The query is wrapped in an SQLDataSet and filled into SPP0221R1 with the
 * caller's parameters.
 */
package sam.business.spp;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SPP0221BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(Long ab50emp, ParametrosWhere ab20whereGrupo, Integer situacao, ParametrosWhere ab20whereItem, boolean onlyItModificado, boolean onlyItGerado, boolean onlyItemTela, boolean onlyItComDocRef, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Obtendo dados dos Documentos de Produção");

        if (this.isCancelado())
            throw (new ThreadCanceladaException());

        Ba10DAO       ba10DAO = RootDAO.factory.getBa10DAO();
        // This query takes fewer flags than the general document listing; there are no
        // document-level flags here.
        Query         query   = ba10DAO.getDocumentosProducaoCustos(ab50emp, ab20whereGrupo, situacao, ab20whereItem, onlyItModificado, onlyItGerado, onlyItemTela, onlyItComDocRef);
        SQLDataSet         data    = new SQLDataSet(query);
        JasperReport  report  = ReportUtils.getReport("SPP0221R1.jasper");
        JasperPrint   print   = ReportUtils.fillReport(report, parameters, new MultitecDataSource(data, this.getControleThread()));

        return print;
    }
}

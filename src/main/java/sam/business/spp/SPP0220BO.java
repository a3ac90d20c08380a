/*
 * Builds the production documents report. After one cancellation check, Ba10DAO builds a query
 * from the company, group filter, situation, item filter and the document and item flags. That
 * query is wrapped in an SQLDataSet and used to fill the SPP0220R1 layout with the caller's
 * parameters.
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

public class SPP0220BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(Long ab50emp, ParametrosWhere ab20whereGrupo, Integer situacao, ParametrosWhere ab20whereItem, boolean onlyItModificado, boolean onlyItGerado, boolean onlyItemTela, boolean onlyItComDocRef, boolean onlyDocNaoGeraPv, boolean onlyDocGeraPv, boolean onlyDocDigitalizado, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Obtendo dados dos Documentos de Produção");

        if (this.isCancelado())
            throw (new ThreadCanceladaException());

        Ba10DAO       ba10DAO = RootDAO.factory.getBa10DAO();
        // Every filter and flag is passed through unchanged; this class adds no filtering of its
        // own.
        Query         query   = ba10DAO.getDocumentosProducao(ab50emp, ab20whereGrupo, situacao, ab20whereItem, onlyItModificado, onlyItGerado, onlyItemTela, onlyItComDocRef, onlyDocNaoGeraPv, onlyDocGeraPv, onlyDocDigitalizado);
        SQLDataSet         data    = new SQLDataSet(query);
        JasperReport  report  = ReportUtils.getReport("SPP0220R1.jasper");
        // The data source is built with this process's thread control alongside the rows.
        JasperPrint   print   = ReportUtils.fillReport(report, parameters, new MultitecDataSource(data, this.getControleThread()));

        return print;
    }
}

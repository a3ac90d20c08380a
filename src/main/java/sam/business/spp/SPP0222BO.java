/*
 * Builds the report of production carried out between two dates. Ba102DAO filters by company,
 * situation, groups and the date range, and its query is wrapped in an SQLDataSet.
 */
package sam.business.spp;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba102DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SPP0222BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(Long ab50emp, Integer situacao, ParametrosWhere ab20whereGrupo, Date dataIni, Date dataFin, int resumo, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Obtendo dados dos Documentos de Produção");

        if (this.isCancelado())
            throw (new ThreadCanceladaException());

        Ba102DAO      ba102DAO = RootDAO.factory.getBa102DAO();
        // The same resumo value shapes the query and, below, picks the layout, so the two stay
        // consistent.
        Query         query   = ba102DAO.getProducaoEfetuadaByTipoBetweenData(ab50emp, situacao, ab20whereGrupo, dataIni, dataFin, resumo);
        SQLDataSet         data    = new SQLDataSet(query);
        // A resumo of 0 selects the SPP0222R1 layout, and any other value selects SPP0222R2.
        JasperReport  report  = ReportUtils.getReport(resumo == 0 ? "SPP0222R1.jasper" : "SPP0222R2.jasper");
        JasperPrint   print   = ReportUtils.fillReport(report, parameters, new MultitecDataSource(data, this.getControleThread()));

        return print;
    }
}

/*
 * Fills SLF5010R1 with the entities that match the given filter, checking once for cancellation
 * before the query runs.
 */
package sam.business.slf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SLF5010BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(ParametrosWhere parametros, Map<String, Object> parametrosRel) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Compondo dados do relatório");

        // The only cancellation check comes before the query; after that, the thread control
        // passed to the data source governs the fill.
        if(isCancelado())
        {
            throw new ThreadCanceladaException();
        }        
        
        Query query = RootDAO.factory.getAb80DAO().getEntidades(parametros);
        
        SQLDataSet entidadesDS = new SQLDataSet(query);
                
        // parametrosRel goes to the report unchanged.
        return ReportUtils.fillReport(ReportUtils.getReport("SLF5010R1.jasper"),  parametrosRel,new MultitecDataSource(entidadesDS,getControleThread()));
    }
}

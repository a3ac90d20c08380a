/*
 * Fills SLF5011R1 with item data picked by the given options and filter, and passes parametrosRel
 * unchanged to the report.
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

public class SLF5011BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(Integer[] opcoes, ParametrosWhere parametros, Map<String, Object> parametrosRel) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Carregando dados do relatório");
        
        // Both opcoes and the filter go straight to the Ab50 DAO, which builds the query.
        Query query = RootDAO.factory.getAb50DAO().getDadosItens(opcoes, parametros);
        
        SQLDataSet itensDS = new SQLDataSet(query);
        
        return ReportUtils.fillReport(ReportUtils.getReport("SLF5011R1.jasper"),  parametrosRel,new MultitecDataSource(itensDS,getControleThread()));
    }
}

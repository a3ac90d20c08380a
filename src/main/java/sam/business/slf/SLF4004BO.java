/*
 * Loads the occurrences for an operation and date range and fills the SLF4004R1 template with them
 * unchanged. No extra columns are computed, and since no row loop runs here, the thread control
 * from getControleThread goes straight to the data source.
 */
package sam.business.slf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SLF4004BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorio(int oper, Date dataInicial, Date dataFinal, Map<String, Object> paramMap) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados do relatório");

        Query qryOcor = RootDAO.factory.getEa042DAO().getOcorByDataAndOper(oper, dataInicial, dataFinal);
        SQLDataSet sds = new SQLDataSet(qryOcor);

        return ReportUtils.fillReport(ReportUtils.getReport("SLF4004R1.jasper"), paramMap, new MultitecDataSource(sds, getControleThread()));
    }
}

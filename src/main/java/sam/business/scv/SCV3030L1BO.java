/*
 * Builds a JasperReports print of Cb06 records. Cb06DAO.getRomaneios turns the number, date,
 * status, local and filter arguments into a query. That query is wrapped in an SQLDataSet and then
 * a MultitecDataSource carrying this process's thread control. The SCV3030L1R1.jasper template is
 * filled from it with params.
 */
package sam.business.scv;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCV3030L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, List<Integer> lstStatus, List<Integer> lstLocal, int tipo, Map<String, Object> params, Integer[] empUsu, ParametrosWhere filters, ParametrosWhere filtroSelecaoInterna) 
		throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados de Romaneios");

		// Cancellation is checked here only once, before the query runs.
		if (isCancelado())
			throw new ThreadCanceladaException();

		Query query = RootDAO.factory.getCb06DAO().getRomaneios(numeroInicial, numeroFinal, dataInicial, dataFinal, lstStatus, lstLocal, tipo, empUsu, filters, filtroSelecaoInterna);
		SQLDataSet data = new SQLDataSet(query);
	    // Passing the thread control lets the data source see the same process while the report is
	    // filled.
	    MultitecDataSource ds = new MultitecDataSource(data, getControleThread());
	    
	    JasperReport report = ReportUtils.getReport("SCV3030L1R1.jasper");
		return ReportUtils.fillReport(report, params, ds);
	}
}

/*
 * Builds the purchase-order listing report: it checks for cancellation, gets the order query
 * filtered by number and date ranges, and fills SCV2001L1R1.jasper from it.
 */
package sam.business.scv;

import java.util.Date;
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

public class SCV2001L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer inicialCb04num, Integer finalCb04num, Date inicialCb04data, Date finalCb04data, Map<String,Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados de Ordens de Compra");
		
		// Cancellation is checked once, before the query runs. After that, MultitecDataSource
		// receives getControleThread so that filling the report can observe the same control.
		if (isCancelado())
            throw new ThreadCanceladaException();
		
		Query qr = RootDAO.factory.getCb04DAO().getOrdensCompra(inicialCb04num, finalCb04num, inicialCb04data, finalCb04data);
		
		SQLDataSet dsRelatorio = new SQLDataSet(qr);
        
		JasperReport jrReport = ReportUtils.getReport("SCV2001L1R1.jasper");

        return ReportUtils.fillReport(jrReport, parametros, new MultitecDataSource(dsRelatorio, getControleThread()));
	}

}

/*
 * Fills SMR5011R1.jasper from a single Be25 query bounded by a be25id range, a period, item
 * filters, tipoOS and tipoPeriodo, and returns the filled report. The data source is tied to this
 * process's thread control.
 */
package sam.business.smr;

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
import sam.types.ParametrosWhere;

public class SMR5011BO extends ProcessoMultitec
{
	
	public JasperPrint getDadosRelatorio(Integer be25idInicial, Integer be25idFinal, Date periodoInicial, Date periodoFinal, 
			ParametrosWhere filtrosBens, int tipoOS, int tipoPeriodo, Map<String, Object> param) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		// tipoOS and tipoPeriodo are forwarded untouched. Any validation of their values belongs
		// to the DAO.
		Query query = RootDAO.factory.getBe25DAO()
			.getOrdensDeServicos(be25idInicial, be25idFinal, periodoInicial, periodoFinal, filtrosBens, tipoOS, tipoPeriodo);
		
		SQLDataSet mainDs = new SQLDataSet(query);
		
		JasperPrint report = ReportUtils.fillReport(
			ReportUtils.getReport("SMR5011R1.jasper"), 
			param, 
			new MultitecDataSource(mainDs, getControleThread()));
		
		return report;
	}
}

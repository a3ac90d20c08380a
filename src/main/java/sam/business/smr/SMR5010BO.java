/*
 * Fills SMR5010R1.jasper from a single Be20 query bounded by a be20id range, a period, item
 * filters and tipoPeriodo, and returns the filled report. The data source is tied to this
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

public class SMR5010BO extends ProcessoMultitec
{
	
	public JasperPrint getDadosRelatorio(Integer be20idInicial, Integer be20idFinal, Date periodoInicial, Date periodoFinal, 
			ParametrosWhere filtrosBens, int tipoPeriodo, Map<String, Object> param) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		// The id bounds, period and tipoPeriodo are passed as given. Their meaning and any null
		// handling are left to the DAO.
		Query query = RootDAO.factory.getBe20DAO()
			.getSolicitacoesServicos(be20idInicial, be20idFinal, periodoInicial, periodoFinal, filtrosBens, tipoPeriodo);
		
		SQLDataSet mainDs = new SQLDataSet(query);
		
		JasperPrint report = ReportUtils.fillReport(
			ReportUtils.getReport("SMR5010R1.jasper"), 
			param, 
			new MultitecDataSource(mainDs, getControleThread()));
		
		return report;
	}
}

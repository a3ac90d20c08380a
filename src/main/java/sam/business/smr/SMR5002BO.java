/*
 * Fills SMR5002R1.jasper from one Be101 query filtered by group, item, date range and situacao,
 * and returns the filled report. The data source is tied to this process's thread control.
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

public class SMR5002BO extends ProcessoMultitec
{
	
	public JasperPrint getDadosRelatorio(ParametrosWhere whereGrupos, ParametrosWhere whereBens, Date dtInicial, 
			Date dtFinal, int situacao, Map<String, Object> param) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		// situacao and both date bounds are forwarded unchanged to the DAO, which decides how they
		// filter.
		Query query = RootDAO.factory.getBe101DAO()
			.getLctosAssistenciaByBemEntDataRetorno(whereGrupos, whereBens, dtInicial, dtFinal, situacao);
		
		SQLDataSet mainDs = new SQLDataSet(query);
		
		JasperPrint report = ReportUtils.fillReport(
			ReportUtils.getReport("SMR5002R1.jasper"), 
			param, 
			new MultitecDataSource(mainDs, getControleThread()));
		
		return report;
	}
}

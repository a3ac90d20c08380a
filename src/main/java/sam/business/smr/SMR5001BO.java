/*
 * Builds a JasperPrint from one query of scheduling rows, filtered by group, item and date range.
 * The agrupaSequencia flag shapes both the query and the choice between two report layouts. Rows
 * reach the report through a MultitecDataSource tied to this process's thread control.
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

public class SMR5001BO extends ProcessoMultitec
{
	
	public JasperPrint getDadosRelatorio(ParametrosWhere whereGrupos, ParametrosWhere whereBens, Date dtInicial, 
			Date dtFinal, boolean agrupaSequencia, Map<String, Object> param) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		Query query = RootDAO.factory.getBe051DAO()
			.getAgendamentosByBemServicoDatas(whereGrupos, whereBens, dtInicial, dtFinal, agrupaSequencia);
		
		SQLDataSet mainDs = new SQLDataSet(query);
		
		// When agrupaSequencia is true, SMR5001R1.jasper is used; when it is false,
		// SMR5001R2.jasper. The same flag was already passed to the query, so the layout and the
		// data always agree.
		JasperPrint report = ReportUtils.fillReport(
			ReportUtils.getReport((agrupaSequencia) ? "SMR5001R1.jasper" : "SMR5001R2.jasper"), 
			param, 
			new MultitecDataSource(mainDs, getControleThread()));
		
		return report;
	}
}

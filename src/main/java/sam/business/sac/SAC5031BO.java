/*
 * Fills the SAC5031R1 report from one Ca601 query filtered by subject, situation, date range and
 * answer, passing the rows to the report as a plain SQL data set with no further processing.
 */
package sam.business.sac;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca601DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SAC5031BO extends ProcessoMultitec {

	private Ca601DAO ca601Dao = RootDAO.factory.getCa601DAO();
	
	public JasperPrint getDadosRelatorio(
			ParametrosWhere whereAssunto, ParametrosWhere whereSituacao, Date dataInicial, Date dataFinal, 
			ParametrosWhere whereResposta, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		
		// The where parameters reach the DAO unchanged, and the report receives the caller's
		// parametros map as given.
		Query rs = ca601Dao.getByRespostas(whereAssunto, whereSituacao, dataInicial, dataFinal, whereResposta);
		
		SQLDataSet dsMalaDireta = new SQLDataSet(rs);
		
		return ReportUtils.fillReport(ReportUtils.getReport("SAC5031R1.jasper"), parametros, 
				new MultitecDataSource(dsMalaDireta, getControleThread()));
	}
}

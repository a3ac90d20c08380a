/*
 * Fills the CGS1002L1R1 report from the query Ab71DAO builds for the jornada filter, wrapped in an
 * SQLDataSet and a MultitecDataSource tied to this process's thread control.
 */
package sam.business.cgs;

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

public class CGS1002L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere jornada, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Carregando dados do relatório"); 
		
		Query query = RootDAO.factory.getAb71DAO().getAtividadesByJornadas(jornada);

		SQLDataSet sqlDataSet = new SQLDataSet(query);

		// The caller's parameters reach the report unchanged; this class adds none.
		return ReportUtils.fillReport(ReportUtils.getReport("CGS1002L1R1.jasper"), parameters, new MultitecDataSource(sqlDataSet, getControleThread()));
	}
}

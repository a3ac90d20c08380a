/*
 * Fills the SCF3203R1 Jasper report from one DAO query that selects documents by account range and
 * movement filter. The rows are wrapped in a data source tied to this process's thread control.
 */
package sam.business.scf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF3203BO extends ProcessoMultitec {

	public JasperPrint getDocumentosByMovimento(Long contaInicial, Long contaFinal, ParametrosWhere filtroMovimento, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
		// There are no entity, number or date filters here, unlike the SCF3003 and SCF3202
		// reports.
		Query queryDa02 = da02Dao.getDoctosByMovimento(false, contaInicial, contaFinal, filtroMovimento);
		SQLDataSet dataSetDa02 = new SQLDataSet(queryDa02);
		return ReportUtils.fillReport(ReportUtils.getReport("SCF3203R1.jasper"), parametros, new MultitecDataSource(dataSetDa02, this.getControleThread()));
	}
}

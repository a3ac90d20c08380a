/*
 * Builds a Jasper print of measurements (Be03) for a selected asset filter and period. The query
 * comes from the DAO and the layout is chosen by tipo. The rows are wrapped in a data source tied
 * to the process's thread control, and the report is filled with the caller's parameters.
 */
package sam.business.smr;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SMR0501L1BO extends ProcessoMultitec {

	private Be03DAO be03Dao = RootDAO.factory.getBe03DAO();

	@SuppressWarnings("unchecked")
	public JasperPrint getMedicoes(ParametrosWhere bem, Date dataIni, Date dataFin, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Query query = be03Dao.findMedicoesByBemAndPeriodo(bem, dataIni, dataFin, tipo);
		SQLDataSet sqlDataSet = new SQLDataSet(query);

		// tipo 0 selects layout R1 and any other value selects R2. The same tipo also shapes the
		// DAO query, so each layout receives the rows meant for it.
		String relatorio = "SMR0501L1R1.jasper";

		if (tipo==0) {
			relatorio = "SMR0501L1R1.jasper";
		} else {
			relatorio = "SMR0501L1R2.jasper";
		}

		JasperReport rel = ReportUtils.getReport(relatorio);
		// The report is loaded by file name through ReportUtils. The data source carries
		// getControleThread() alongside the SQL rows.
		return ReportUtils.fillReport(rel, parametros, new MultitecDataSource(sqlDataSet, getControleThread()));
	}

}

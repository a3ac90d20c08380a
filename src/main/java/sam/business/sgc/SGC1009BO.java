/*
 * Fills the SGC1009R1 report with the accounts per cost centre that Eb04 returns for the two
 * filters and the two dates. The dates are passed to the DAO unchanged. The query rows feed the
 * report through a SQLDataSet wrapped with the base process's thread controller.
 */
package sam.business.sgc;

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

public class SGC1009BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere whereCc, ParametrosWhere whereConta, Date dataInicial, Date dataFinal, Map<String, Object> map)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados do relatório");

		Query query = RootDAO.factory.getEb04DAO().getContaContabilByCentrosCusto(whereCc, whereConta, dataInicial, dataFinal);
		SQLDataSet dataset = new SQLDataSet(query);
		return ReportUtils.fillReport(ReportUtils.getReport("SGC1009R1.jasper"), map, new MultitecDataSource(dataset, this.getControleThread()));
	}
}

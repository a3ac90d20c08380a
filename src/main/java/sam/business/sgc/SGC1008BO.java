/*
 * Fills the SGC1008R1 report with the postings that Eb04 returns for the date, cost-centre and
 * account filters. No date conversion is done here, since the dates arrive inside a filter. The
 * query is run through a SQLDataSet wrapped with the thread controller.
 */
package sam.business.sgc;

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

public class SGC1008BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere whereCc, ParametrosWhere whereConta,
			ParametrosWhere whereData, Map<String, Object> map) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados dos lançamentos por centros de custo.");

		Query query = RootDAO.factory.getEb04DAO().getLctosBetweenCcAndData(whereData, whereCc, whereConta);
		SQLDataSet dataset = new SQLDataSet(query);

		return ReportUtils.fillReport(ReportUtils.getReport("SGC1008R1.jasper"), map, new MultitecDataSource(dataset, this.getControleThread()));
	}

}

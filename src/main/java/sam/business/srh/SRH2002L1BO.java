/*
 * Builds the Fa21 report from worker, equipment and date filters, in one of two layouts.
 */
package sam.business.srh;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa21DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SRH2002L1BO extends ProcessoMultitec {

	private Fa21DAO fa21dao = RootDAO.factory.getFa21DAO();

	public JasperPrint getDadosRelatorioEPs(ParametrosWhere whereTrabalhador, ParametrosWhere whereEquipamento, Date dataInicio, Date dataFim,
			boolean analitico, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		Query query = fa21dao.getDadosFa21sByTrabalhadorAndEquipAndData(whereTrabalhador, whereEquipamento, dataInicio, dataFim, analitico);
		SQLDataSet ds = new SQLDataSet(query);

		// The analitico flag drives both the query and the template: true fills SRH2002L1R1 and
		// false fills SRH2002L1R2. Each template must therefore match the columns the DAO returns
		// for the same flag.
		return ReportUtils.fillReport(analitico ? ReportUtils.getReport("SRH2002L1R1.jasper") : ReportUtils.getReport("SRH2002L1R2.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));

	}

}

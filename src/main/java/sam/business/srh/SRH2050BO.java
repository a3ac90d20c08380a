/*
 * Builds the SRH2050R1 report from worker, sector, equipment, period and id filters plus the
 * current time.
 */
package sam.business.srh;

import java.util.Date;
import java.util.Map;
import java.util.Set;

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

public class SRH2050BO extends ProcessoMultitec {

	private Fa21DAO fa21dao = RootDAO.factory.getFa21DAO();

	public JasperPrint getDadosRelatorioEPsVencidos(ParametrosWhere whereTrabalhador, ParametrosWhere whereSetor, ParametrosWhere whereEquipamento, Date dataInicio, Date dataFim,
			Set<Integer> ids, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		// The new Date() is taken when the report is composed, so the same filters can return
		// different rows on different days. The DAO receives it alongside the start and end dates.
		Query query = fa21dao.getFa21sByTrabalhadorAndEquipAndVencimento(whereTrabalhador, whereSetor, whereEquipamento, dataInicio, dataFim, new Date(), ids);
		SQLDataSet ds = new SQLDataSet(query);

		return ReportUtils.fillReport(ReportUtils.getReport("SRH2050R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));

	}

}

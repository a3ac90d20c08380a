/*
 * Builds the annotations report. The Ab836 DAO turns the worker, message, sector, cargo, place, id
 * and period filters into one query. That query is wrapped as a SQL data set and filled into the
 * SRH0110L1R1 template with the caller's parameters.
 */
package sam.business.srh;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab836DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SRH0110L1BO extends ProcessoMultitec {

	private Ab836DAO ab836dao = RootDAO.factory.getAb836DAO();

	public JasperPrint getDadosRelatorioAnotacoes(ParametrosWhere whereTrabalhador, ParametrosWhere whereMensagem, ParametrosWhere whereSetor,
			ParametrosWhere whereCargo, ParametrosWhere whereLocal, Set<Integer> ids, Date dataInicio, Date dataFim, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {

		// The progress message is set first, before the query is built and the report filled.
		super.setMensagem("Compondo dados do relatório.");

		Query query = ab836dao.getDadosAb836sByTrabalhadorAndMensagemAndPeriodo(whereTrabalhador, whereMensagem, whereSetor, whereCargo, whereLocal, ids, dataInicio, dataFim); 
		SQLDataSet ds = new SQLDataSet(query);

		// The data source pairs the data set with this process's thread control, so the fill runs
		// under the same control object as the rest of the process.
		return ReportUtils.fillReport(ReportUtils.getReport("SRH0110L1R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));

	}

}

/*
 * Builds the filled Jasper report of purchase-order quotations. The DAO query for the caller's
 * filters is wrapped in an SQLDataSet. The compiled SCV2011R1 layout is loaded, and the two are
 * filled together with the caller's report parameters, under the thread control of this process.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCV2011BO extends ProcessoMultitec {

	/**
	 * Every filter is passed unchanged to getCotacoesOrdensCompra, and the status ints and
	 * booleans are not interpreted here. Cancellation is checked once, before the query runs.
	 * After that, the only link to thread control is the getControleThread() value handed to
	 * MultitecDataSource during filling.
	 */
	public JasperPrint getDadosRelatorio(ParametrosWhere fornecedor, Date coti_dataIni, Date coti_dataFim, ParametrosWhere comprador, ParametrosWhere produto, Integer empresa, ParametrosWhere grupo, ParametrosWhere subGrupo, int coti_statusA,int coti_statusB,int coti_statusC, ParametrosWhere deposito, int cd_statusA,int cd_statusB,int cd_statusC,int cd_statusD, boolean coti_cancelada, boolean somenteCotiPendentes, boolean dadosItem, Map<String, Object> paramsRelatorio) throws Exception, ThreadCanceladaException {
		Query queryRelatorio = null;
		SQLDataSet ds = null;
		JasperReport report = null;

		setMensagem("Obtendo dados de Cotações de Ordens de Compra");
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		} else {
			queryRelatorio = RootDAO.factory.getCb0411DAO().getCotacoesOrdensCompra(fornecedor, coti_dataIni, coti_dataFim, comprador, produto, empresa, grupo, subGrupo, coti_statusA, coti_statusB, coti_statusC, deposito, cd_statusA, cd_statusB, cd_statusC, cd_statusD, coti_cancelada, somenteCotiPendentes, dadosItem);

			ds = new SQLDataSet(queryRelatorio);
			report = ReportUtils.getReport("SCV2011R1.jasper");
			return ReportUtils.fillReport(report, paramsRelatorio, new MultitecDataSource(ds, getControleThread()));
		}
	}
}

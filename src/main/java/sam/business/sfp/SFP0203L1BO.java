/*
 * Builds the salary-adjustment history report. The DAO query, filtered by params and the date
 * range, is wrapped first in an SQLDataSet and then in a MultitecDataSource tied to this process's
 * thread control, and the result fills a Jasper template.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP0203L1BO extends ProcessoMultitec {

	private Fb06DAO fb06dao;

	public SFP0203L1BO(){
		fb06dao = RootDAO.factory.getFb06DAO();
	}

	public JasperPrint getDadosRelatorioHistoricoReajustesSalariais(ParametrosWhere params, Date dataInicio, Date dataFim, boolean detalhado, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Query query = fb06dao.getFb06sByTrabalhadorAndData(params, dataInicio, dataFim, detalhado);
		SQLDataSet ds = new SQLDataSet(query);
		// The detalhado flag picks both the query shape and the template (R2 when true, R1
		// otherwise), so the two must stay in step.
		return ReportUtils.fillReport(detalhado ? ReportUtils.getReport("SFP0203L1R2.jasper") : ReportUtils.getReport("SFP0203L1R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));
	}

}

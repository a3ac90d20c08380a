/*
 * Produces two Jasper printouts. One is an opening or closing term filled from the active
 * company's data. The other is a general journal filled from the entries between two dates. Both
 * go straight from a query into a data source tied to the process's thread control, with no
 * transaction and no cancellation check of their own.
 */
package sam.business.sgc;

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

public class SGC1001BO extends ProcessoMultitec {
	
	public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados da empresa");
		
		// The query is scoped to the active company held in the system variables, so the term
		// shows only that company.
		Query query = RootDAO.factory.getAa65DAO().getDadosEmpresa(super.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());

		SQLDataSet sqlDataSet = new SQLDataSet(query);
		JasperReport report = ReportUtils.getReport("SGC1001R1.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(sqlDataSet, super.getControleThread()));
	}
	
	public JasperPrint getDadosDiarioGeral(Date dataInicial, Date dataFinal, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		 super.setMensagem("Carregando dados para o relatório.");
		 
		 // Both bounds are passed unchanged; whether the range includes them is decided inside
		 // getLctosBetweenData.
		 Query query = RootDAO.factory.getEb04DAO().getLctosBetweenData(dataInicial, dataFinal);
		 SQLDataSet sqlDataSet = new SQLDataSet(query);

		 JasperReport report = ReportUtils.getReport("SGC1001R2.jasper");
		 return ReportUtils.fillReport(report, parameters, new MultitecDataSource(sqlDataSet, super.getControleThread()));
	}
	
}

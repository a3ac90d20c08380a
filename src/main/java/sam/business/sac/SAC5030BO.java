/*
 * Fills the SAC5030R1 report straight from a single Ca601 query, with no post-processing of the
 * rows. The query is filtered by subject, situation, date range, ordering and several optional
 * where clauses. The resulting SQL data set is wrapped together with the process's thread control
 * when it is handed to the report filler.
 */
package sam.business.sac;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca601DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SAC5030BO extends ProcessoMultitec {

	private Ca601DAO ca601Dao = RootDAO.factory.getCa601DAO();
	
	public JasperPrint getDadosRelatorio(
			ParametrosWhere whereAssunto, ParametrosWhere whereSituacao, Date dataInicial, Date dataFinal, Integer ordenacao,
			ParametrosWhere whereObs, ParametrosWhere whereRetornoDig, ParametrosWhere whereRetornoEmail, ParametrosWhere whereIdentificacao, 
			ParametrosWhere whereRappidoc, ParametrosWhere whereEnviadoPara, ParametrosWhere whereNaoEnviadas,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		
		// Every filter, including the ordenacao value, is passed through unchanged; how each one
		// narrows or sorts the result is decided inside the DAO.
		Query rs = ca601Dao.findEntidadesByAssuntoAndDataAndIsEncerrados(whereAssunto, whereSituacao, dataInicial, dataFinal, ordenacao,
				whereObs, whereRetornoDig, whereRetornoEmail, whereIdentificacao, whereRappidoc, whereEnviadoPara, whereNaoEnviadas);
		
		SQLDataSet dsMalaDireta = new SQLDataSet(rs);
		
		return ReportUtils.fillReport(ReportUtils.getReport("SAC5030R1.jasper"), parametros, 
				new MultitecDataSource(dsMalaDireta, getControleThread()));
	}
}

/*
 * Builds the value-by-cost-centre report. A single DAO query, filtered by the grouping, branch,
 * event and placement clauses, the branch and event sets and the date range, returns a result set.
 * That result set is wrapped in a MultiMap, then a MultiMapDataSet, then a MultitecDataSource
 * bound to this process's thread control. The data source is then filled into the compiled
 * template that the destination option selects.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SFP5006BO extends ProcessoMultitec {

	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	
	public JasperPrint getDadosRelatorioRelacaoValoresPorCentroDeCusto(
			ParametrosWhere whereAgrupador, ParametrosWhere whereFiliais,
			ParametrosWhere whereEventos, ParametrosWhere whereColocacoes,
			Date dataInicio, Date dataFim, Set<Integer> filiais,
			Set<Integer> eventos, int opcaoDestino,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		ListResultSet lrs = fb011dao.findDadosFb011sEventosByRelacaoValoresPorCentroDeCusto(
				whereAgrupador, whereFiliais, whereEventos, whereColocacoes,
				dataInicio, dataFim, filiais, eventos, opcaoDestino
			);
		
		MultiMap resultado = new MultiMap(lrs);
		MultitecDataSource mds;
		MultiMapDataSet mmds;
		
		mmds = new MultiMapDataSet(resultado);
		
		mds = new MultitecDataSource(mmds, this.getControleThread());
		
		// opcaoDestino is passed to the query and also picks the layout: 0 selects
		// SFP5006R1.jasper, and any other value, such as 1 or 2, selects SFP5006R2.jasper.
		JasperReport relatorio = ReportUtils.getReport( opcaoDestino == 0 ? "SFP5006R1.jasper" : "SFP5006R2.jasper" );
		
		return ReportUtils.fillReport(relatorio, parametros, mds);
	}
}

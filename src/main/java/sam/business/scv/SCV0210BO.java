/*
 * Builds a filled Jasper report from item request rows. It posts a progress message and stops with
 * ThreadCanceladaException if the process is already cancelled. It then asks the Cb02 DAO for a
 * query filtered by the given ranges and flags, wraps that query in an SQLDataSet and fills
 * SCV0210R1.jasper with the caller's parameters. Cancellation is checked only once, before the
 * query is built.
 */
package sam.business.scv;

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

public class SCV0210BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer itemInicio, Integer itemFim,
			Date dataInicio, Date dataFim, boolean debitoSim, boolean debitoNao,
			boolean terceirosSim, Integer[] ccs, ParametrosWhere parametrosWhere,
			boolean loteSim, boolean loteNao, boolean serieSim, boolean serieNao,
			boolean empenhoSim, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados de solicitações de itens");
		if (this.isCancelado()) throw new ThreadCanceladaException();
		
		// Every argument except parametros is forwarded in the same order, so any change to this
		// DAO signature must keep that order.
		Query query = RootDAO.factory.getCb02DAO().getSolicitacoesItensBetweenItens(
			itemInicio, itemFim, dataInicio, dataFim, debitoSim, debitoNao,
			terceirosSim, ccs, parametrosWhere, loteSim, loteNao, serieSim,
			serieNao, empenhoSim
		);
		SQLDataSet ds = new SQLDataSet(query);
		return ReportUtils.fillReport(
				ReportUtils.getReport("SCV0210R1.jasper"),
				parametros,
				new MultitecDataSource(ds, this.getControleThread())
		);
	}

}

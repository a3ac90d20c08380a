/*
 * Produces the item-request listing report. The number range and date range go to
 * Cb02DAO.getSolicitacoesItens, and the resulting query fills SCV0201L1R1.jasper with the caller's
 * parameters. Unlike the other reports here, the progress message is set before the cancellation
 * check.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SCV0201L1BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(Integer intervaloInicial, Integer intervaloFinal, Date dataInicial,  Date dataFinal, Map<String, Object> hashParam) throws Exception, ThreadCanceladaException  {
		
		super.setMensagem("Obtendo dados de solicitações de itens");
		
		if(isCancelado()){
			throw new ThreadCanceladaException();
		}
		
		Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();
		// This listing passes false for all four trailing flags, whatever the caller chose
		// elsewhere.
		Query q = cb02DAO.getSolicitacoesItens(intervaloInicial, intervaloFinal, dataInicial, dataFinal, false, false, false, false);
		
		SQLDataSet dataSource = new SQLDataSet(q);
		JasperReport jasperRel = ReportUtils.getReport("SCV0201L1R1.jasper");
		// The data source carries the thread control alongside the query's rows.
		return ReportUtils.fillReport(jasperRel, hashParam, new MultitecDataSource(dataSource, getControleThread()));	
	}
}

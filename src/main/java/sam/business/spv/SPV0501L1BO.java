/*
 * Fills a Jasper report straight from a query built by the Ab39 DAO, filtered by issue number and
 * date ranges and by payment and entity conditions. Cancellation is checked once, before the query
 * is built.
 */
package sam.business.spv;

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

public class SPV0501L1BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(Integer numEmisIni,Integer numEmisFim,Date dtEmisIni,Date dtEmisFim,
			ParametrosWhere wherePgto,ParametrosWhere whereEntidade,boolean apenasTotal,Map<String,Object> datasets
	)throws Exception,ThreadCanceladaException{
		super.setMensagem("Carregando dados dos vales");
		
		if(isCancelado())
			throw new ThreadCanceladaException();
		
		// apenasTotal selects both the mode passed to the query, 0 when true and 1 otherwise, and
		// the matching template, SPV0501L1R1 or SPV0501L1R2.
		Query sql = RootDAO.factory.getAb39DAO().getBetweenNumEmisPgtoEntidade(
				numEmisIni,
				numEmisFim,
				dtEmisIni,
				dtEmisFim,
				wherePgto,
				whereEntidade,
				(apenasTotal ? 0 : 1));
		
		SQLDataSet mmds = new SQLDataSet(
				sql);
		
		JasperReport jr = ReportUtils.getReport(apenasTotal ? "SPV0501L1R1.jasper" : "SPV0501L1R2.jasper");
		JasperPrint jp = ReportUtils.fillReport(
				jr,
				datasets,
				new MultitecDataSource(mmds,getControleThread()));
		
		return jp;
	}
}

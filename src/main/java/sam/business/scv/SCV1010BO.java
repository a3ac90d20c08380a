/*
 * Fills the SCV1010R1 report straight from the order query for the given code and date ranges,
 * without extra columns. It first posts a progress message and stops early if the process is
 * already cancelled. The caller's parameters map is passed to the report as given.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SCV1010BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer codigoInicio, Integer codigoFim,
			Date dataInicio, Date dataFim, Map<String, Object> parametros) 
					throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados de Ordens de Suprimento");
		if (this.isCancelado()) throw new ThreadCanceladaException();
		
		Cb03DAO cb03DAO = RootDAO.factory.getCb03DAO();
		// This is the same DAO query SCV1001L1BO uses, so both reports select rows by identical
		// filters.
		Query query = cb03DAO.getOrdensSuprimento(codigoInicio, codigoFim, dataInicio, dataFim);
		SQLDataSet ds = new SQLDataSet(query);
		return ReportUtils.fillReport(
				ReportUtils.getReport("SCV1010R1.jasper"),
				parametros,
				new MultitecDataSource(ds, this.getControleThread())
		);
	}
	
}

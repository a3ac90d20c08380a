/*
 * Produces a summary of entries grouped by CFOP and rate. The DAO builds a query for the operation
 * type, date range and CFOP filter. An SQLDataSet wraps that query, and SLF4007R1 is filled from
 * it together with the running process's thread control.
 */
package sam.business.slf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SLF4007BO extends ProcessoMultitec {
	public JasperPrint getResumo(int tipoOper, Date dataDe, Date dataAte, ParametrosWhere cfop, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		setMensagem("Carregando dados do relatório");
		Ea04DAO ea04DAO = RootDAO.factory.getEa04DAO();
		Query q = ea04DAO.getResumoLctosByCFOPAndAliquota(tipoOper, dataDe, dataAte, cfop);
		SQLDataSet ds = new SQLDataSet(q);
		return ReportUtils.fillReport(ReportUtils.getReport("SLF4007R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));
	}
}

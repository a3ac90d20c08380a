/*
 * Produces the filled SCN1003R1 report for one unit, a date range, cost centers and entities,
 * using the db202 query. Unlike the db20 report, the query rows go to the report unchanged through
 * a SQLDataSet, with no added columns or per-row loop.
 */
package sam.business.scn;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
import sam.util.MetodosDiversos;

public class SCN1003BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(
		Long aa15id, Date dtini, Date dtfim, ParametrosWhere ccustos, ParametrosWhere entidades, Map<String, Object> mapPars) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Carregando dados do relatório");
		
		// The range runs from the start of dtini's day to 23:59:59 of dtfim's day, so both end
		// days are included.
		Calendar calini = new GregorianCalendar();
		calini.setTime(dtini);
		MetodosDiversos.zerarTempoCalendar(calini);
		Calendar calfim = new GregorianCalendar();
		calfim.setTime(dtfim);
		calfim.set(Calendar.HOUR_OF_DAY, 23);
		calfim.set(Calendar.MINUTE, 59);
		calfim.set(Calendar.SECOND, 59);
		calfim.set(Calendar.MILLISECOND, 59);

		Query query = RootDAO.factory.getDb202DAO().getLctosByUNAndEntidades(aa15id,
				calini.getTimeInMillis(), calfim.getTimeInMillis(), ccustos, entidades);
		
		// No rows are rewritten here, so the report fields must match the query's own column
		// names.
		SQLDataSet dataSet = new SQLDataSet(query);
		
		// Utiliza o relatório compilado...
		JasperReport repERP = ReportUtils.getReport("SCN1003R1.jasper");
		return ReportUtils.fillReport(repERP, mapPars, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}

/*
 * Builds the cost-centres-by-account report for the month of dataInicial. The date becomes a month
 * value from the zero-based Calendar month plus one and the year. Eb04 returns the query for the
 * cost-centre and account filters, and its rows fill SGC1007R1 through a data source tied to the
 * base process's thread controller.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.DBFunctions;
import sam.types.ParametrosWhere;

public class SGC1007BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere whereCc, ParametrosWhere whereConta, Date dataInicial, Map<String, Object> map)
			throws Exception, ThreadCanceladaException {

		Calendar cal = new GregorianCalendar();
		cal.setTime(dataInicial);
		Integer vlrMeses = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));

		super.setMensagem("Obtendo os Centros de Custo por Conta Contábil");
		Query query = RootDAO.factory.getEb04DAO().getCentrosCustoByContaContabil(whereCc, whereConta, vlrMeses);
		SQLDataSet dataset = new SQLDataSet(query);

		return  ReportUtils.fillReport(ReportUtils.getReport("SGC1007R1.jasper"), map, new MultitecDataSource(dataset, super.getControleThread()));
	}

}

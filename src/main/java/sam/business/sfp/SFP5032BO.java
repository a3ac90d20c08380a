/*
 * Fills the union contribution report for the month and year of the given date. The filters,
 * sindicato and tipo go straight to the Fb011 query, and its result reaches JasperReports with no
 * transformation.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP5032BO extends ProcessoMultitec {

   private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

   public JasperPrint getDadosRelacaoContribuicaoSindical(ParametrosWhere filtroEmpresa, ParametrosWhere filtroCentro, ParametrosWhere filtroCargo, ParametrosWhere filtroSituacao, Set<Integer> ids, Date data, String sindicato, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
      super.setMensagem("Compondo dados do relatório.");
      Calendar cal = new GregorianCalendar();
      cal.setTime(data);
      // Calendar.MONTH is zero based, so one is added; a date in November gives month 11 and that
      // date's year. Any day of the same month selects the same period.
      Query dados = fb011dao.getDadosFb011sByRelacaoContribuicaoSindical(filtroEmpresa, filtroCentro, filtroCargo, filtroSituacao, ids, cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR), sindicato, tipo);
      // SQLDataSet wraps the query itself, so no rows are copied or reshaped here.
      SQLDataSet dataSet = new SQLDataSet(dados);
      return ReportUtils.fillReport(ReportUtils.getReport("SFP5032R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
   }

}

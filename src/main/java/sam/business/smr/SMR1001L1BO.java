/*
 * Produces a Jasper print of Be20 requests filtered by number range, date range, a where-clause
 * filter and tipo. The compiled report is read from the file path given by the caller rather than
 * looked up by name. It is then filled with the query rows and the caller's parameters.
 */
package sam.business.smr;

import java.io.File;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SMR1001L1BO extends ProcessoMultitec {

	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(String caminho, Integer numIni, Integer numFin, Date dataIni, Date dataFin, ParametrosWhere pw, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");

		Be20DAO be20DAO  = RootDAO.factory.getBe20DAO();

		Query query = be20DAO.getSolicitacoesIDM(numIni, numFin, dataIni, dataFin, pw, tipo);
		SQLDataSet dados = new SQLDataSet(query);
		// caminho must point to a compiled .jasper file. A missing or unreadable file makes
		// JRLoader throw, and that exception propagates to the caller.
		JasperReport rel = (JasperReport) JRLoader.loadObject(new File(caminho));
		return ReportUtils.fillReport(rel, parametros, new MultitecDataSource(dados, getControleThread()));
	}

}

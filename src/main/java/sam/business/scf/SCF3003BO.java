/*
 * Fills the SCF3003R1 Jasper report from a single DAO query that selects documents by account
 * range, movement and entity filters, number range, and issue and due-date windows. The query
 * becomes an SQLDataSet, and that data set is wrapped in a MultitecDataSource together with this
 * process's thread control. The status message is set before any data is read.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF3003BO extends ProcessoMultitec {

	public JasperPrint getDocumentosByMovimento(Long contaInicial, Long contaFinal, ParametrosWhere filtroMovimento, ParametrosWhere filtroEntidade,
			ParametrosWhere numeroRange, Integer numeroInicial, Integer numeroFinal, Date dataIni, Date dataFim, Date vctoIni, Date vctoFim, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
		// Every filter argument is passed to the DAO unchanged, with no range or null checks here,
		// so null handling is whatever the DAO query applies; the leading flag is true here, while
		// the sibling reports pass false.
		Query queryDa02 = da02Dao.getDoctosByMovimentoBetweenTipoEntidadeNumEmisVctoN(true, contaInicial, contaFinal, filtroMovimento, filtroEntidade, numeroRange,
				numeroInicial, numeroFinal, dataIni, dataFim, vctoIni, vctoFim);
		SQLDataSet scf3003r1DS = new SQLDataSet(queryDa02);
		return ReportUtils.fillReport(ReportUtils.getReport("SCF3003R1.jasper"), parametros, new MultitecDataSource(scf3003r1DS, this.getControleThread()));
	}
}

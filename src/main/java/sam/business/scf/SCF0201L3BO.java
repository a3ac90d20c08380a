/*
 * Fills the SCF0201L3R1 report with a movement's treasury data and launches. The Da2012 DAO
 * queries them by movement, fund, ab01id, cheque range, extra where clauses and dates. The query
 * result reaches the template unchanged, through a plain SQL data set and the process thread
 * control.
 */
package sam.business.scf;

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

public class SCF0201L3BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(Long da20id, int da2012movimento, int da2012fundo, Long ab01id, Integer chequeInicial, Integer chequeFinal,
			ParametrosWhere parametrosWhere, Date dataSetIndex, Date dataMovimento, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		Query dados = RootDAO.factory.getDa2012DAO().getDadosTesourariaAndLctosByMovimento(da20id, da2012movimento, da2012fundo, ab01id, chequeInicial,
				chequeFinal, parametrosWhere, dataSetIndex, dataMovimento);

		SQLDataSet dsDados = new SQLDataSet(dados);

		JasperPrint jp = ReportUtils.fillReport(ReportUtils.getReport("SCF0201L3R1.jasper"), parameters, new MultitecDataSource(dsDados,
				getControleThread()));
		return jp;
	}

}

/*
 * Fills report SCF2502R1 directly from the Da112DAO query built by getDadosTesourariaAndLctos,
 * passing every filter argument through unchanged and adding no processing.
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

public class SCF2502BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(int tipo, int situacao, Long codigo, Integer contaInicial, Integer contaFinal, ParametrosWhere filtro, Date dataInicio, Date dataFim, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Query dadosTesourariaAndLctos = RootDAO.factory.getDa112DAO().getDadosTesourariaAndLctos(tipo, situacao, codigo, contaInicial, contaFinal, filtro, dataInicio, dataFim);

		// SQLDataSet hands the query rows to the report as they are, with no computed columns.
		SQLDataSet dados = new SQLDataSet(dadosTesourariaAndLctos);

		return ReportUtils.fillReport(ReportUtils.getReport("SCF2502R1.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));

	}
}

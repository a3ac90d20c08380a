package sam.business.sco;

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

/**
 * Classe de neg\u00F3cio para emitir o relat\u00F3rio de acr\u00E9scimo de or\u00E7amentos.
 *
 */
public class SCO1001BO extends ProcessoMultitec {

	/**
	 * M\u00E9todo respons\u00E1vel por executar e popular os dados do relat\u00F3rio.
	 * @param dataInicial Data de inicial para extra\u00E7\u00E3o dos dados.
	 * @param dataFinal Data final para extra\u00E7\u00E3o dos dados.
	 * @param filtroCCusto Filtro da Tabela Dd011 (acr\u00E9scimo por Nat ou CC).
	 * @param filtroNatureza Filtro da Tabela Dd0111 (acr\u00E9scimo por Nat).
	 * @param tipo Tipo de Relat\u00F3rio sendo usado (0: R2, 1: R1, demais: R3).
	 * @param parametros Par\u00E2metros dos relat\u00F3rios.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public JasperPrint getDadosRelatorio(Date dataInicial, Date dataFinal,
			ParametrosWhere filtroCCusto, ParametrosWhere filtroNatureza, int tipo,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");

		SQLDataSet dataSet = null;

		// Type 0 reads the per-cost-center entries; every other type reads the per-nature entries,
		// which is why filtroNatureza is used only in that branch.
		if (tipo == 0) {
			Query dados = RootDAO.factory.getDd012DAO().getOrcamentoByAnoAndCCusto(dataInicial, dataFinal, filtroCCusto);
			dataSet = new SQLDataSet(dados);
		} else {
			Query dados = RootDAO.factory.getDd0111DAO().getOrcamentoByAnoAndCCustoOrNatureza(
					dataInicial, dataFinal, filtroCCusto, filtroNatureza);
			dataSet = new SQLDataSet(dados);
		}

		// The layout must match the query chosen above: R2 goes with the cost-center data, while
		// R1 and R3 both use the nature data.
		String reportName = tipo == 0 ? "SCO1001R2.jasper"
				: tipo == 1 ? "SCO1001R1.jasper" : "SCO1001R3.jasper";

		// The thread control is passed to the data source, so a cancellation can stop the report
		// while it is being filled.
		JasperPrint impressao = ReportUtils.fillReport(ReportUtils.getReport(reportName), parametros, new MultitecDataSource(
				dataSet, super.getControleThread()));

		return impressao;
	}

}

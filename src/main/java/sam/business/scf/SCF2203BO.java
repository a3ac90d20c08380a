package sam.business.scf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;

/**
 * Business Object da Tela SCF2203.
 * @see ProcessoMultitec
 */
public class SCF2203BO extends ProcessoMultitec {

	/**
	 * Gera um JasperPrint para a tela SCF2203 a partir dos dados informados.
	 * @param dados MultiMap dados.
	 * @param parametros Map parâmetros enviados ao relatório.
	 * @return JasperPrint JasperPrint preenchido.
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(MultiMap dados, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		// The data are passed to the report as given; no filtering or sorting happens here.
		super.setMensagem("Compondo dados para o relatório");

		// carrega e retorna o relatorio
		MultiMapDataSet dataSet = new MultiMapDataSet(dados);
		JasperReport report = ReportUtils.getReport("SCF2203R1.jasper");

		// The thread control is passed to the data source so that cancelling the process can also
		// stop the report fill.
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
	
}

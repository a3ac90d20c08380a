package sam.business.sfp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP0102L1BO extends ProcessoMultitec
{
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	
	/**
	 * Retorna os dados do relatório de afastamentos dos trabalhadores
	 * 
	 * @param trabalhadores
	 * @param cargos
	 * @param ccustos
	 * @param motAfast
	 * @param dtMIni
	 * @param dtMFim
	 * @param dtAIni
	 * @param dtAFim
	 * @param incluirRetornos
	 * @param listaRelatorio
	 * @param parametrosRelatorio
	 * @return
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorioAfastamentos(ParametrosWhere trabalhadores, ParametrosWhere cargos, ParametrosWhere ccustos, ParametrosWhere motAfast, Date dtMIni, Date dtMFim, Date dtAIni, Date dtAFim, boolean incluirRetornos, List<Integer> listaRelatorio, Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException
	{
		// Report parameters are passed straight to the DAO query; no validation or transaction is
		// used because this only reads.
		super.setMensagem("Compondo dados do relatório.");
		
		Query q = fb02dao.getFb02sByTrabalhadoresAndCargoAndCcustoAndMotAfastamentoAndBetweenData(trabalhadores, cargos, ccustos, motAfast, dtMIni, dtMFim, dtAIni, dtAFim, listaRelatorio, incluirRetornos);
		// The query result is the data set as is, with no extra columns.
		SQLDataSet dataSet = new SQLDataSet(q);
		
		JasperReport jr = ReportUtils.getReport("SFP0102L1R1.jasper");
		// The data source gets the thread control, so the fill can see cancellation of this
		// process.
		return ReportUtils.fillReport(jr, parametrosRelatorio, new MultitecDataSource(dataSet, super.getControleThread()));
	}
}

package sam.business.sco;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * Builds the budget listings. Each method runs its DAO query and fills one compiled report.
 */
public class SCO0101L1BO extends ProcessoMultitec {
	
	private Dd01DAO dao = RootDAO.factory.getDd01DAO();
	
	/**
	 * Composição e preparação de dados para o relatório principal
	 * 
	 * @param dti Data inicial
	 * @param dtf Data final
	 * @param paramCC Param Where com o Centro de Custo
	 * @param paramNatureza Param Where com a Natureza
	 * 
	 * @return Objeto JasperPrint com os dados para o relatório
	 * 
	 * @throws Exception Exceção padrão
	 * @throws ThreadCanceladaException Usuário requisitou cancelar o processo
	 */
	public JasperPrint getDadosByCCAndNatureza(Date dti, Date dtf, ParametrosWhere paramCC, ParametrosWhere paramNatureza,
											 Map<String, Object> mapPars) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");

		
		// The same query as getDadosByNatureza feeds a different report layout (R1).
		Query query = this.dao.getOrcamentoByAnoAndCCustoOrNatureza(dti, dtf, paramCC, paramNatureza, true);
		SQLDataSet dataSet = new SQLDataSet(query);
		final JasperReport report = ReportUtils.getReport("SCO0101L1R1.jasper");
		return ReportUtils.fillReport(report, mapPars, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	
	/**
	 * Composição e preparação de dados para o relatório por Centro de Custo
	 * 
	 * @param dti Data inicial
	 * @param dtf Data final
	 * @param paramCC Param Where com o Centro de Custo
	 * 
	 * @return Objeto JasperPrint com os dados para o relatório
	 * 
	 * @throws Exception Exceção padrão
	 * @throws ThreadCanceladaException Usuário requisitou cancelar o processo
	 */
	public JasperPrint getDadosByCCusto(Date dti, Date dtf, ParametrosWhere paramCC, Map<String, Object> mapPars) 
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		
		// The cost-centre-only query is passed the same true flag as the other two.
		Query query = this.dao.getOrcamentoByPeriodoANDCCusto(dti, dtf, paramCC, true);
		SQLDataSet dataSet = new SQLDataSet(query);
		final JasperReport report = ReportUtils.getReport("SCO0101L1R2.jasper");
		return ReportUtils.fillReport(report, mapPars, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	
	/**
	 * Composição e preparação de dados para o relatório por Natureza
	 * 
	 * @param dti Data inicial
	 * @param dtf Data final
	 * @param paramCC Param Where com o Centro de Custo
	 * @param paramNatureza Param Where com a Natureza
	 * 
	 * @return Objeto JasperPrint com os dados para o relatório
	 * 
	 * @throws Exception Exceção padrão
	 * @throws ThreadCanceladaException Usuário requisitou cancelar o processo
	 */
	public JasperPrint getDadosByNatureza(Date dti, Date dtf, ParametrosWhere paramCC, ParametrosWhere paramNatureza,
											 Map<String, Object> mapPars) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");

		
		// The query call matches getDadosByCCAndNatureza, and only the report file (R3) differs.
		Query query = this.dao.getOrcamentoByAnoAndCCustoOrNatureza(dti, dtf, paramCC, paramNatureza, true);
		SQLDataSet dataSet = new SQLDataSet(query);
		final JasperReport report = ReportUtils.getReport("SCO0101L1R3.jasper");
		return ReportUtils.fillReport(report, mapPars, new MultitecDataSource(dataSet, super.getControleThread()));
	}

}

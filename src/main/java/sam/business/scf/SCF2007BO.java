/*
 * Produces a filled JasperReports print from a single DAO query, with a summary path and a
 * detailed path that differ only in which query runs and which pair of compiled templates is used.
 * getDadosRelatorio posts a progress message and dispatches on analitico. The chosen method wraps
 * the Query in an SQLDataSet and passes it to ReportUtils.fillReport through a MultitecDataSource
 * that also carries the process's thread control. Every filter argument reaches the DAO in the
 * same order, and parametros goes to the report fill as given.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da021DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF2007BO extends ProcessoMultitec {
	/**
	 * Obtained once from the DAO factory when the object is constructed and shared by both report
	 * paths, so one instance issues both kinds of query through the same DAO object.
	 */
	private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();

	/**
	 * The message is set before dispatching so it shows while the query runs. analitico is
	 * consumed here and is the only argument not forwarded; every other one reaches the chosen
	 * method in the same position.
	 */
	public JasperPrint getDadosRelatorio(boolean isDocsEntrada, int opcaoLancamento, ParametrosWhere cCusto, ParametrosWhere natDocumento, ParametrosWhere centroNegocio, ParametrosWhere empresaFilial, ParametrosWhere familiaEmprDocumento, ParametrosWhere situacaoDocumento, ParametrosWhere tipoDocumento, boolean usaVencimento, Date dataIniBaixa, Date dataFimBaixa, Date dataIniDocumento, Date dataFimDocumento, Date dataIniEmissao, Date dataFimEmissao, boolean usaPgto, Date dataIni, Date dataFim, int opRelatorio, boolean somenteNEmpr, boolean analitico, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados para o relatório");
		if (analitico) {
			return getAnalitico(isDocsEntrada, opcaoLancamento, cCusto, natDocumento, centroNegocio, empresaFilial, familiaEmprDocumento, situacaoDocumento, tipoDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento, dataFimDocumento, dataIniEmissao, dataFimEmissao, usaPgto, dataIni, dataFim, opRelatorio, somenteNEmpr, parametros);
		} else {
			return getSintetico(isDocsEntrada, opcaoLancamento, cCusto, natDocumento, centroNegocio, empresaFilial, familiaEmprDocumento, situacaoDocumento, tipoDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento, dataFimDocumento, dataIniEmissao, dataFimEmissao, usaPgto, dataIni, dataFim, opRelatorio, somenteNEmpr, parametros);
		}
	}

	/**
	 * Summary path through getCCustoAndNatDocumento. somenteNEmpr drives both the query and the
	 * template, true giving SCF2007R1 and false SCF2007R2, so template columns and query columns
	 * must stay in step if either side changes.
	 */
	public JasperPrint getSintetico(boolean isDocsEntrada, int opcaoLancamento, ParametrosWhere cCusto, ParametrosWhere natDocumento, ParametrosWhere centroNegocio, ParametrosWhere empresaFilial, ParametrosWhere familiaEmprDocumento, ParametrosWhere situacaoDocumento, ParametrosWhere tipoDocumento, boolean usaVencimento, Date dataIniBaixa, Date dataFimBaixa, Date dataIniDocumento, Date dataFimDocumento, Date dataIniEmissao, Date dataFimEmissao, boolean usaPgto, Date dataIni, Date dataFim, int opRelatorio, boolean somenteNEmpr, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		Query result = da021Dao.getCCustoAndNatDocumento(isDocsEntrada, opcaoLancamento, cCusto, natDocumento, centroNegocio, empresaFilial, familiaEmprDocumento, situacaoDocumento, tipoDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento, dataFimDocumento, dataIniEmissao, dataFimEmissao, usaPgto, dataIni, dataFim, opRelatorio, somenteNEmpr);
		SQLDataSet dataSet = new SQLDataSet(result);
		// The rows go to the template as the query returns them, with no per-row processing in
		// between.
		return ReportUtils.fillReport(
				ReportUtils.getReport(somenteNEmpr ? "SCF2007R1.jasper" : "SCF2007R2.jasper"), parametros,
				new MultitecDataSource(dataSet,
						getControleThread()));
	}

	/**
	 * Detailed path, the same shape as getSintetico but using the per-document query
	 * getDocumentosByCCustoAndNatDocumento and the templates SCF2007R3 when somenteNEmpr is true
	 * or SCF2007R4 when it is false.
	 */
	public JasperPrint getAnalitico(boolean isDocsEntrada, int opcaoLancamento, ParametrosWhere cCusto, ParametrosWhere natDocumento, ParametrosWhere centroNegocio, ParametrosWhere empresaFilial, ParametrosWhere familiaEmprDocumento, ParametrosWhere situacaoDocumento, ParametrosWhere tipoDocumento, boolean usaVencimento, Date dataIniBaixa, Date dataFimBaixa, Date dataIniDocumento, Date dataFimDocumento, Date dataIniEmissao, Date dataFimEmissao, boolean usaPgto, Date dataIni, Date dataFim, int opRelatorio, boolean somenteNEmpr, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		Query result = da021Dao.getDocumentosByCCustoAndNatDocumento(isDocsEntrada, opcaoLancamento, cCusto, natDocumento, centroNegocio, empresaFilial, familiaEmprDocumento, situacaoDocumento, tipoDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento, dataFimDocumento, dataIniEmissao, dataFimEmissao, usaPgto, dataIni, dataFim, opRelatorio, somenteNEmpr);
		SQLDataSet dataSet = new SQLDataSet(result);
		return ReportUtils.fillReport(
				ReportUtils.getReport(somenteNEmpr ? "SCF2007R3.jasper" : "SCF2007R4.jasper"), parametros,
				new MultitecDataSource(dataSet,
						getControleThread()));
	}
}

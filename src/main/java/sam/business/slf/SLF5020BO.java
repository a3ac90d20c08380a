/*
 * Fills the fiscal book reports for service notes and the opening and closing terms, each as a
 * JasperPrint built from DAO queries. Each book method loads the main query, loads a rate-grouped
 * query for the same period, puts that second set into the caller's parametros map as a sub-report
 * data source, and then fills its own .jasper file. Book 56 also adds a computed municipio column
 * to each row before filling.
 */
package sam.business.slf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.vo.cadastro.Aa65;

public class SLF5020BO extends ProcessoMultitec {

	private Ea05DAO ea05Dao = RootDAO.factory.getEa05DAO();

	/**
	 * fechamento true selects SLF5020R5, false selects SLF5020R1; both read the active company's
	 * data as the only data source.
	 */
	public JasperPrint getTermoAberturaOrFechamento(boolean fechamento, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados da empresa");

		Query dadosEmpresa = RootDAO.factory.getAa65DAO().getDadosEmpresa(
				getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
		SQLDataSet dataSet = new SQLDataSet(dadosEmpresa);

		return ReportUtils.fillReport(ReportUtils.getReport(fechamento ? "SLF5020R5.jasper" : "SLF5020R1.jasper"),
				parametros, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	public JasperPrint getDadosLivro51(Integer periodoInicio, Integer periodoFim, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados do relatório");
		Query notasDeServicoModelo51 = ea05Dao.getNotasDeServicoModelo51(periodoInicio, periodoFim);
		SQLDataSet dataSet = new SQLDataSet(notasDeServicoModelo51);

		Query notasDeServicoGroupByAliquotas = ea05Dao.getNotasDeServicoGroupByAliquotas(periodoInicio, periodoFim);
		SQLDataSet dataSetAliquotas = new SQLDataSet(notasDeServicoGroupByAliquotas);
		// Writes into the caller's map, so parametros carries the sub-report source under
		// slf5020r2s1DS after this call.
		parametros.put("slf5020r2s1DS", new MultitecDataSource(dataSetAliquotas, super.getControleThread()));

		return ReportUtils.fillReport(ReportUtils.getReport("SLF5020R2.jasper"), parametros,
				new MultitecDataSource(dataSet, super.getControleThread()));
	}

	public JasperPrint getDadosLivro54(Integer periodoInicio, Integer periodoFim, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados do relatório");
		Query notasDeServicoModelo54 = ea05Dao.getNotasDeServicoModelo54(periodoInicio, periodoFim);
		SQLDataSet dataSet = new SQLDataSet(notasDeServicoModelo54);

		Query notasDeServicoGroupByAliquotas = ea05Dao.getNotasDeServicoGroupByAliquotas(periodoInicio, periodoFim);
		SQLDataSet dataSetAliquotas = new SQLDataSet(notasDeServicoGroupByAliquotas);
		// Same pattern as book 51 with key slf5020r3s1DS and the SLF5020R3 layout.
		parametros.put("slf5020r3s1DS", new MultitecDataSource(dataSetAliquotas, super.getControleThread()));

		return ReportUtils.fillReport(ReportUtils.getReport("SLF5020R3.jasper"), parametros,
				new MultitecDataSource(dataSet, super.getControleThread()));
	}

	public JasperPrint getDadosLivro56(Integer periodoInicio, Integer periodoFim, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados do relatório");
		Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();

		Query notasDeServicoModelo56 = ea05Dao.getNotasDeServicoModelo56(periodoInicio, periodoFim);
		EditableDataSet dataSet = new EditableDataSet(notasDeServicoModelo56);
		// Extra column filled per row below, not present in the query itself.
		dataSet.adicionaColuna("municipio");

		DataSetIterator iterator = new DataSetIterator(dataSet);
		int linha = 0;
		while (iterator.next()) {
			// Sets 1 when the row's ea012municipio equals the active company's municipality id,
			// otherwise 2; a company with no municipality gives 2 for every row.
			dataSet.addValorColunaExtra(linha, "municipio", empresaAtiva.getAa601ByAa65municipio() == null ? 2
					: empresaAtiva.getAa601ByAa65municipio().getAa601id()
							.equals(iterator.getLong("ea012municipio")) ? 1 : 2);
			// linha counts iterations so the extra value goes to the row the iterator is on.
			linha++;
		}

		// Unlike books 51 and 54, this sub-report uses the taken-services grouping, stored under
		// slf5020r4s1DS.
		Query notasDeServicoTomadosGroupByAliquotas = ea05Dao.getNotasDeServicoTomadosGroupByAliquotas(periodoInicio,
				periodoFim);
		SQLDataSet dataSetAliquotas = new SQLDataSet(notasDeServicoTomadosGroupByAliquotas);
		parametros.put("slf5020r4s1DS", new MultitecDataSource(dataSetAliquotas, super.getControleThread()));

		return ReportUtils.fillReport(ReportUtils.getReport("SLF5020R4.jasper"), parametros,
				new MultitecDataSource(dataSet, super.getControleThread()));
	}
}

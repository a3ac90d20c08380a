/*
 * Builds a document report from one DAO query, appending four computed columns to each row and
 * then filling SCF2008R1. A DataSetIterator reads the EditableDataSet row by row while a separate
 * counter tracks the same position, so each extra value is written to the row currently being
 * read. Cancellation is checked on every row. In detailed mode the report's "un" group is switched
 * to start a new page before filling.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCF2008BO extends ProcessoMultitec {
	public JasperPrint getDocumentosByUN(boolean isDocsEntrada, int opcaoLancamento, ParametrosWhere cCusto, ParametrosWhere natDocumento, ParametrosWhere centroNegocio, ParametrosWhere empresaFilial, ParametrosWhere familiaEmprDocumento, ParametrosWhere situacaoDocumento, boolean usaVencimento, Date dataIniBaixa, Date dataFimBaixa, Date dataIniDocumento, Date dataFimDocumento, Date dataIniEmissao, Date dataFimEmissao, boolean usaPgto, Date dataIni, Date dataFim, int opRelatorio, boolean somenteNEmpr, Map<String, Object> parametros, boolean analitico) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		Da0211DAO documentoDAO = RootDAO.factory.getDa0211DAO();
		Query result = documentoDAO.getDocumentosByUnidNeg(isDocsEntrada, opcaoLancamento, cCusto, natDocumento, centroNegocio, empresaFilial, familiaEmprDocumento, situacaoDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento, dataFimDocumento, dataIniEmissao, dataFimEmissao, usaPgto, dataIni, dataFim, opRelatorio);

		EditableDataSet dataSet = new EditableDataSet(result);
		dataSet.adicionaColuna("nome");
		dataSet.adicionaColuna("vcto");
		dataSet.adicionaColuna("pgtoOrBaixa");
		dataSet.adicionaColuna("dias");
		// Current date and time, captured once before the loop so every unpaid row measures its
		// day count against the same reference.
		Calendar vctoPadrao = new GregorianCalendar();
		DataSetIterator data = new DataSetIterator(dataSet);
		// Row position for addValorColunaExtra; it must advance exactly once per data.next(),
		// otherwise the extra values would land on the wrong rows.
		int index = 0;
		while (data.next()) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			// somenteNEmpr only changes which name column is shown, aa80na when true and aa80nome
			// otherwise; it is not passed to the query.
			dataSet.addValorColunaExtra(index, "nome", somenteNEmpr ? data.getString("aa80na") : data.getString("aa80nome"));
			Date vencimento = usaVencimento ? data.getDate("da02dtvctor") : data.getDate("da02dtvcton");
			dataSet.addValorColunaExtra(index, "vcto", vencimento);
			// Rows with da02quita 0 count days from the reference date to the due date; any other
			// value counts from the due date to da02dtpgto. A null da02quita would fail at
			// intValue().
			if (data.getInteger("da02quita").intValue() == 0) {
				dataSet.addValorColunaExtra(index, "dias", MetodosDiversos.dateDif(vctoPadrao.getTime(), vencimento, MetodosDiversos.TipoData.DIAS));
			} else
				dataSet.addValorColunaExtra(index, "dias", MetodosDiversos.dateDif(vencimento, data.getDate("da02dtpgto"), MetodosDiversos.TipoData.DIAS));
			// usaPgto picks da02dtpgto, otherwise da02dtbaixa, for the same column.
			dataSet.addValorColunaExtra(index, "pgtoOrBaixa", usaPgto ? data.getDate("da02dtpgto") : data.getDate("da02dtbaixa"));
			index++;
		}
		JasperReport report = ReportUtils.getReport("SCF2008R1.jasper");
		String grupoPrincipalNome = "un";
		// Only in detailed mode, every group whose name equals "un" ignoring case is set to start
		// a new page, so each such group section begins on its own page; summary mode leaves the
		// layout as loaded.
		if ((analitico) && (report.getGroups() != null) && (report.getGroups().length >= 0)) {
			for (int i = 0; i < report
					.getGroups().length; i++) {
				if (report.getGroups()[i].getName().equalsIgnoreCase(grupoPrincipalNome))
					report.getGroups()[i].setStartNewPage(true);
			}
		}
		return ReportUtils.fillReport(report, parametros,
				new MultitecDataSource(dataSet,
						getControleThread()));
	}
}

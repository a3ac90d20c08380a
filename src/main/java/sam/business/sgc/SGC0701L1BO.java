/*
 * Builds two Jasper listings of Eb06 spreadsheets. The first fills a report straight from a query
 * bounded by two lot dates. The second takes a month/year and a date range, adds a computed
 * "Saldo" column to every row, then fills a second report. Both check for cancellation before
 * querying and give the report data source this process's thread control.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb061DAO;
import sam.dao.sgc.Eb06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SGC0701L1BO extends ProcessoMultitec {

	private Eb06DAO eb06Dao = RootDAO.factory.getEb06DAO();
	private Eb061DAO eb061Dao = RootDAO.factory.getEb061DAO();
		
	public JasperPrint getDadosRelatorioPlanilha(ParametrosWhere where, Date lote1, Date lote2, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		 super.setMensagem("Carregando dados da listagem por planilha");
		 
		 if (isCancelado())
			throw new ThreadCanceladaException();
		 
		 Query query = eb06Dao.getPlanilhaInicialFinal(where, lote1, lote2);
		 
		 SQLDataSet sqlDataSet = new SQLDataSet(query);

		 JasperReport report = ReportUtils.getReport("SGC0701L1R1.jasper");
		 return ReportUtils.fillReport(report, parameters, new MultitecDataSource(sqlDataSet, super.getControleThread()));
	}
	
	public JasperPrint getDadosRelatorioData(ParametrosWhere where, Date mesAno, Date data1, Date data2, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados da listagem por data");

		if (isCancelado())
			throw new ThreadCanceladaException();
		
		Calendar cal = new GregorianCalendar();
		cal.setTime(mesAno);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; a date in March yields mes 3.
		Integer mes = cal.get(Calendar.MONTH) + 1;
		Integer ano = cal.get(Calendar.YEAR);
		
		Query query = eb06Dao.getPlanilhaInicialFinalByData(where, mes, ano, data1, data2);
		
		// The editable data set lets the extra "Saldo" column be filled row by row after the query
		// runs; the iterator below walks the same data set.
		EditableDataSet editableDataSet = new EditableDataSet(query);
		editableDataSet.adicionaColuna("Saldo");
		
		DataSetIterator dsi = new DataSetIterator(editableDataSet);
		// linha advances in step with the iterator, starting at 0, so each balance lands on the
		// row whose eb06id produced it.
		int linha = 0;
		
		while (dsi.next()) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// One somaSaldosARealizar call runs per row for the same mes and ano, with a
			// cancellation check before each.
			editableDataSet.addValorColunaExtra(linha, "Saldo", eb061Dao.somaSaldosARealizar(dsi.getLong("eb06id"), mes, ano));
			linha++;
		}
		
		 JasperReport report = ReportUtils.getReport("SGC0701L1R2.jasper");
		 return ReportUtils.fillReport(report, parameters, new MultitecDataSource(editableDataSet, super.getControleThread()));
	}
	
}

/*
 * Produces cost-centre balance reports for one month, either as a plain query result or as an
 * analytic report with totals per classification. In the analytic path, a main dataset of cost
 * centres gets four extra columns and a detail dataset gets three. A nested scan then rolls every
 * detail row whose code starts with a main code into that main row's fixed, variable and
 * unclassified totals. The detail dataset is finally attached as a sub-dataset joined on
 * ab20codigo.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SGC1006BO extends ProcessoMultitec {

	/**
	 * Summary version: one query on the month value derived from dataInicial, with cancellation
	 * checked once before the query runs.
	 */
	public JasperPrint getDadosRelatorioSintetico(ParametrosWhere where, Date dataInicial, Map<String, Object> map) throws Exception, ThreadCanceladaException {

		super.setMensagem("Carregando dados dos saldos dos centros de custo.");

		Calendar cal = new GregorianCalendar();
		cal.setTime(dataInicial);
		Integer vlrMeses = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));

		if (this.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Query query = RootDAO.factory.getEb01DAO().getAcumuladosBetweenCCByMesAno(where, vlrMeses);
		SQLDataSet dataset = new SQLDataSet(query);

		return ReportUtils.fillReport(ReportUtils.getReport("SGC1006R1.jasper"), map, new MultitecDataSource(dataset, this.getControleThread()));
	}

	public JasperPrint getDadosRelatorioAnalitico(ParametrosWhere where, Date dataInicial, Map<String, Object> map) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados dos saldos dos centros de custo.");

		Calendar cal = new GregorianCalendar();
		cal.setTime(dataInicial);
		Integer vlrMeses = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));

		Eb01DAO eb01Dao = RootDAO.factory.getEb01DAO();
		Query query = eb01Dao.getAcumuladosBetweenCCByMesAno(where, vlrMeses);
		EditableDataSet dataset = new EditableDataSet(query);
		dataset.adicionaColuna("totalFixo");
		dataset.adicionaColuna("totalVariavel");
		dataset.adicionaColuna("totalSemClas");
		dataset.adicionaColuna("total");

		DataSetIterator itRmt1 = new DataSetIterator(dataset);

		super.setMensagem("Selecionando centros de custo");
		// The detail query uses the same filter and month, restricted to the cost centres the
		// first query found.
		query = eb01Dao.getAcumuladosInCC(eb01Dao.findAcumuladosBetweenCCByMesAno(where, vlrMeses), vlrMeses);
		EditableDataSet subds = new EditableDataSet(query);
		DataSetIterator itSubds = new DataSetIterator(subds);

		subds.adicionaColuna("fixo");
		subds.adicionaColuna("variavel");
		subds.adicionaColuna("semClas");

		super.setMensagem("Compondo valores nos centros de custo superiores");

		// i indexes the main row and j the detail row, because addValorColunaExtra takes a row
		// index rather than the iterator position.
		int i = 0;
		int j = 0;
		while (itRmt1.next()) {		//Centros de custo do relatório principal
			if (this.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			Decimal totalFixo = new Decimal(0);
			Decimal totalVariavel = new Decimal(0);
			Decimal totalSemClas = new Decimal(0);
			String ab20codigo = itRmt1.getString("ab20codigo");
			int len = ab20codigo.length();

			while (itSubds.next()) {
				if (this.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// eb09clas null means unclassified, 0 fixed and 1 variable. Any other value adds
				// to no column and no total.
				if (itSubds.getInteger("eb09clas") == null) {
					subds.addValorColunaExtra(j, "semClas", itSubds.getDecimal("eb041valor"));
				} else if (itSubds.getInteger("eb09clas").equals(0)) {
					subds.addValorColunaExtra(j, "fixo", itSubds.getDecimal("eb041valor"));
				} else if (itSubds.getInteger("eb09clas").equals(1)) {
					subds.addValorColunaExtra(j, "variavel", itSubds.getDecimal("eb041valor"));
				}

				// Codes shorter than the parent cannot have it as a prefix. j is advanced
				// before the skip so it keeps matching the iterator row.
				if (itSubds.getString("ab20codigo").length() < len) {
					j++;
					continue;
				}

				// Prefix match: main code 01 takes details 01, 0101 and 0102 but not 02. The total
				// column is the sum of the three classification totals.
				if (ab20codigo.equals(itSubds.getString("ab20codigo").substring(0, len))) {
					if (itSubds.getInteger("eb09clas") == null) {
						totalSemClas = totalSemClas.sum(itSubds.getDecimal("eb041valor"));
					} else if (itSubds.getInteger("eb09clas").equals(0)) {
						totalFixo = totalFixo.sum(itSubds.getDecimal("eb041valor"));
					} else if (itSubds.getInteger("eb09clas").equals(1)) {
						totalVariavel = totalVariavel.sum(itSubds.getDecimal("eb041valor"));
					}
				}

				j++;
			}
			dataset.addValorColunaExtra(i, "totalFixo", totalFixo);
			dataset.addValorColunaExtra(i, "totalVariavel", totalVariavel);
			dataset.addValorColunaExtra(i, "totalSemClas", totalSemClas);
			dataset.addValorColunaExtra(i, "total", (totalFixo.sum(totalVariavel)).sum(totalSemClas));
			// Rewinding the detail iterator and resetting j lets the next main row scan every
			// detail row again. The work therefore grows as main rows times detail rows.
			itSubds.beforeFirst();
			j = 0;
			i++;
		}

		// Links each main row to its detail rows by equal ab20codigo, under the name
		// sgc1006R2s1DS.
		dataset.addSubDataSet(subds, "sgc1006R2s1DS", "ab20codigo", "ab20codigo");

		return ReportUtils.fillReport(ReportUtils.getReport("SGC1006R2.jasper"), map, new MultitecDataSource(dataset, this.getControleThread()));
	}
}

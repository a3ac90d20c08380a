/*
 * Builds JasperReports output for fiscal books: an opening or closing term filled from the active
 * company's data, and a book in one of two layouts chosen by a flag. For a book, the same entries
 * query over the date range is run several times. Each result becomes an editable data set whose
 * extra columns are filled row by row, with values set to 0 for entries whose ea01cancdata is set.
 * These data sets are attached to the main entries data set as named sub data sets, while the
 * results of the grouped-by-UF, by-CFOP and by-CFOP-and-rate queries go into the caller's filtro
 * map as data sources. Each row loop checks isCancelado and throws ThreadCanceladaException to
 * stop, and a range with no entries fills a one-row placeholder report instead.
 */
package sam.business.slf;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;

/**
 * Inherits setMensagem, isCancelado, getVariaveisDoSistema and getControleThread from
 * ProcessoMultitec, and each MultitecDataSource built here is given getControleThread.
 */
public class SLF5001BO extends ProcessoMultitec {

	/**
	 * Gera o termo de abertura ou de fechamento. <br>
	 * 
	 * 
	 * @throws ThreadCanceladaException
	 */

	public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> filtro) throws Exception, ThreadCanceladaException {

		// Sets the status text before the company query runs; the book methods set their own text
		// the same way before their first query.
		super.setMensagem("Carregando dados da empresa");

		// PEGA OS DADOS DA EMPRESA
		Query queryEmpresa = RootDAO.factory.getAa65DAO().getDadosEmpresa(super.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
		// Uses the company query's columns as they are, with no extra columns added, unlike the
		// book data sets below.
		SQLDataSet dsEmpresa = new SQLDataSet(queryEmpresa);

		// Fills SLF5001R1.jasper with filtro as the parameter map and the company rows as the main
		// data; this method adds no keys to filtro, while the book methods do.
		return ReportUtils.fillReport(ReportUtils.getReport("SLF5001R1.jasper"), filtro, new MultitecDataSource(dsEmpresa, getControleThread()));

	}

	/**
	 * Gera o livro P1 ou P1A conforme parâmetro. <br>
	 * 
	 * 
	 * @throws ThreadCanceladaException
	 */

	public JasperPrint getDadosLivro(Date dataInicial, Date dataFinal, boolean livroP1, Map<String, Object> filtro) throws Exception, ThreadCanceladaException {

		// A true livroP1 builds the book from SLF5001R2.jasper with sub data set names
		// slf5001r2s1DS to s7DS. A false value builds it from SLF5001R3.jasper with slf5001r3s1DS
		// to s8DS, where the ICMS and IPI totals are split into two sub data sets.
		if (livroP1) {
			return getLivroP1(dataInicial, dataFinal, filtro);
		} else {
			return getLivroP1A(dataInicial, dataFinal, filtro);
		}

	}

	/**
	 * Gera o livro P1. <br>
	 * Este relatório possui os dados contábeis e dados totalizadores.
	 * 
	 * 
	 * @throws ThreadCanceladaException
	 */

	@SuppressWarnings("unchecked")
	private JasperPrint getLivroP1(Date dataInicial, Date dataFinal, Map<String, Object> filtro) throws Exception, ThreadCanceladaException {

		super.setMensagem("Carregando dados para o relatório.");

		Ea04DAO ea04DAO = RootDAO.factory.getEa04DAO();

		// Every later section repeats this call with the same arguments, so each section gets its
		// own result rows and its own extra columns.
		Query queryLctosLancamentos = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		EditableDataSet dsLctosLancamentos = new EditableDataSet(queryLctosLancamentos);
		// The extra columns start empty and are filled only in the loop below, by row position.
		dsLctosLancamentos.adicionaColuna("obsvalor");
		dsLctosLancamentos.adicionaColuna("vlrcontabil");
		DataSetIterator dsIteratorLctosLancamentos = new DataSetIterator(dsLctosLancamentos);

		// DESVIA O FLUXO CASO NÃO EXISTA LANÇAMENTOS
		if (!dsIteratorLctosLancamentos.next()) {
			// DATASET COM UMA ÚNICA LINHA PARA O RELATÓRIO SEM LANÇAMENTOS
			MultiMap multiMap = new MultiMap("link");
			// The next() probe above consumed the first row. When there is none, a MultiMap with a
			// single column named link and one row whose cell (0, 0) holds link gives the
			// placeholder report one row to print.
			multiMap.addRow();
			multiMap.setValueAt(0, 0, "link");

			MultiMapDataSet ds1 = new MultiMapDataSet(multiMap);

			// Returns early with SLF5001R4.jasper and filtro as it came in; none of the later
			// queries run and no sub data set keys are added to filtro.
			return ReportUtils.fillReport(ReportUtils.getReport("SLF5001R4.jasper"), filtro, new MultitecDataSource(ds1, getControleThread()));
		}

		// Rewinds after the probe; without it the loop would start at the second row and leave the
		// first row's extra columns unset.
		dsIteratorLctosLancamentos.beforeFirst();

		// index is passed to addValorColunaExtra as the row position, so it starts at 0 and grows
		// by exactly one per row read, in step with the iterator.
		int index = 0;
		while (dsIteratorLctosLancamentos.next()) {
			// Checked once per row, so a cancel request stops the build at the next row read and
			// no report is returned.
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// RELATÓRIO PRINCIPAL
			dsLctosLancamentos.addValorColunaExtra(index, "vlrcontabil", (dsIteratorLctosLancamentos.getDate("ea01cancdata") == null ? dsIteratorLctosLancamentos.getDecimal("ea04vlrcontabil") : new Decimal(0)));

			// As with vlrcontabil above, a row whose ea01cancdata is set gets 0 in place of its
			// stored value. For example, a row with ea04vlrgia 250.00 and a cancel date gets
			// obsvalor 0, and the same row without a cancel date gets 250.00.
			dsLctosLancamentos.addValorColunaExtra(index, "obsvalor", (dsIteratorLctosLancamentos.getDate("ea01cancdata") == null ? dsIteratorLctosLancamentos.getDecimal("ea04vlrgia") : new Decimal(0)));

			index++;

		}

		// DADOS CONTABEIS PARA O RELATÓRIO
		Query queryLctosContabil = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		// Second copy of the entries, for sub data set slf5001r2s1DS, carrying each row's debit
		// account code and its value column under the same cancel rule.
		EditableDataSet dsLctosContabil = new EditableDataSet(queryLctosContabil);

		dsLctosContabil.adicionaColuna("contabil");
		dsLctosContabil.adicionaColuna("vlrcontabil");

		/*
		 * PEGA O CODIGO DA CONTA CONTABIL DE DEBITO DE CADA LANÇAMENTO
		 */
		Ea03DAO ea03DAO = RootDAO.factory.getEa03DAO();

		// Caches account codes by ea01id, so rows that share an ea01id trigger one
		// findContaDebitoLctoSLF call. For example, three rows with ea01id 7 query once and reuse
		// the code twice.
		Map<Long, String> lctoPorContaContabilMap = new HashMap<Long, String>();

		DataSetIterator dsIteratorLctosContabil = new DataSetIterator(dsLctosContabil);

		index = 0;
		while (dsIteratorLctosContabil.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			Long ea01id = dsIteratorLctosContabil.getLong("ea01id");
			String contaContabil = lctoPorContaContabilMap.get(ea01id);

			// A null here means either that the ea01id was never looked up or that the lookup
			// returned null, because HashMap.get gives null in both cases; in the second case the
			// lookup runs again on that ea01id's next row.
			if (contaContabil == null) {
				contaContabil = ea03DAO.findContaDebitoLctoSLF(ea01id);
				lctoPorContaContabilMap.put(ea01id, contaContabil);
			}

			// The code is written even when it is null, and the row's contabil column then holds
			// null.
			dsLctosContabil.addValorColunaExtra(index, "contabil", contaContabil);
			dsLctosContabil.addValorColunaExtra(index, "vlrcontabil", (dsIteratorLctosContabil.getDate("ea01cancdata") == null ? dsIteratorLctosContabil.getDecimal("ea04vlrcontabil") : new Decimal(0)));

			index++;
		}

		// ADICIONA OS DADOS CONTABEIS AO SUBRELATÓRIO 1 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosContabil, "slf5001r2s1DS", "chave", "chave");

		// DADOS DE ICMS PARA O RELATÓRIO
		Query queryLctosIcms = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		// Third copy of the entries, for the ICMS sub data set. Its five extra columns copy
		// ea04bcicms, ea04txicms, ea04icms, ea04isentasicms and ea04outrasicms, and each one, the
		// rate included, is 0 for a row with a cancel date.
		EditableDataSet dsLctosIcms = new EditableDataSet(queryLctosIcms);

		dsLctosIcms.adicionaColuna("bcicms");
		dsLctosIcms.adicionaColuna("txicms");
		dsLctosIcms.adicionaColuna("icms");
		dsLctosIcms.adicionaColuna("isentasicms");
		dsLctosIcms.adicionaColuna("outrasicms");

		DataSetIterator dsIteratorLctosIcms = new DataSetIterator(dsLctosIcms);

		index = 0;

		while (dsIteratorLctosIcms.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			dsLctosIcms.addValorColunaExtra(index, "bcicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04bcicms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "txicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04txicms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "icms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04icms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "isentasicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04isentasicms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "outrasicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04outrasicms") : new Decimal(0)));

			index++;
		}

		// ADICIONA OS DADOS DO ICMS AO SUBRELATÓRIO 2 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosIcms, "slf5001r2s2DS", "chave", "chave");

		// DADOS DO IPI PARA O RELATÓRIO
		Query queryLctosIpi = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		// Fourth copy, for the IPI sub data set. Its four extra columns copy ea04bcipi, ea04ipi,
		// ea04isentasipi and ea04outrasipi, each 0 when ea01cancdata is set.
		EditableDataSet dsLctosIpi = new EditableDataSet(queryLctosIpi);

		dsLctosIpi.adicionaColuna("bcipi");
		dsLctosIpi.adicionaColuna("ipi");
		dsLctosIpi.adicionaColuna("isentasipi");
		dsLctosIpi.adicionaColuna("outrasipi");

		DataSetIterator dsIteratorLctosIpi = new DataSetIterator(dsLctosIpi);

		index = 0;
		while (dsIteratorLctosIpi.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			dsLctosIpi.addValorColunaExtra(index, "bcipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04bcipi") : new Decimal(0)));

			dsLctosIpi.addValorColunaExtra(index, "ipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04ipi") : new Decimal(0)));

			dsLctosIpi.addValorColunaExtra(index, "isentasipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04isentasipi") : new Decimal(0)));

			dsLctosIpi.addValorColunaExtra(index, "outrasipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04outrasipi") : new Decimal(0)));

			index++;
		}

		// ADICIONA OS DADOS DO IPI AO SUBRELÁTORIO 3 DO RELATÒRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosIpi, "slf5001r2s3DS", "chave", "chave");

		// DADOS DE TOTAIS
		Query queryLctosTotais = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		// Fifth copy, for slf5001r2s4DS. Each row gets running totals of the ICMS and IPI values
		// up to and including that row, not a single grand total.
		EditableDataSet dsLctosTotais = new EditableDataSet(queryLctosTotais);
		dsLctosTotais.adicionaColuna("totalBcIcms");
		dsLctosTotais.adicionaColuna("totalIcms");
		dsLctosTotais.adicionaColuna("totalOutrasIcms");
		dsLctosTotais.adicionaColuna("totalIsentasIcms");

		dsLctosTotais.adicionaColuna("totalIpi");
		dsLctosTotais.adicionaColuna("totalOutrasIpi");
		dsLctosTotais.adicionaColuna("totalIsentasIpi");
		dsLctosTotais.adicionaColuna("totalBcIpi");

		// DADOS ICMS
		Decimal totalBcIcms = new Decimal(0);
		// The eight totals start at 0 and only grow across the loop; each row's values are added
		// before the totals are written to that row.
		Decimal totalIcms = new Decimal(0);
		Decimal totalOutrasIcms = new Decimal(0);
		Decimal totalIsentasIcms = new Decimal(0);

		// DADOS IPI
		Decimal totalBcIpi = new Decimal(0);
		Decimal totalIpi = new Decimal(0);
		Decimal totalOutrasIpi = new Decimal(0);
		Decimal totalIsentasIpi = new Decimal(0);

		index = 0;

		DataSetIterator dsIteratorLctosTotais = new DataSetIterator(dsLctosTotais);

		// Worked example of the running totals: rows with ea04bcicms 100, then 50 with a cancel
		// date, then 30 get totalBcIcms 100, 100 and 130. The last row holds the total for the
		// range, and a cancelled row repeats the previous total.
		while (dsIteratorLctosTotais.next()) {

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// DADOS ICMS
			if (dsIteratorLctosTotais.getDate("ea01cancdata") == null) {
				if (dsIteratorLctosTotais.getDecimal("ea04bcicms").compareTo(0D) != 0) {
					totalBcIcms = totalBcIcms.sum(dsIteratorLctosTotais.getDecimal("ea04bcicms"));
				}

				if (dsIteratorLctosTotais.getDecimal("ea04icms").compareTo(0D) != 0) {
					totalIcms = totalIcms.sum(dsIteratorLctosTotais.getDecimal("ea04icms"));
				}

				totalOutrasIcms = totalOutrasIcms.sum(dsIteratorLctosTotais.getDecimal("ea04outrasicms"));
				totalIsentasIcms = totalIsentasIcms.sum(dsIteratorLctosTotais.getDecimal("ea04isentasicms"));

				// DADOS IPI
				if (dsIteratorLctosTotais.getDecimal("ea04bcipi").compareTo(0D) != 0) {
					totalBcIpi = totalBcIpi.sum(dsIteratorLctosTotais.getDecimal("ea04bcipi"));
				}

				if (dsIteratorLctosTotais.getDecimal("ea04ipi").compareTo(0D) != 0) {
					totalIpi = totalIpi.sum(dsIteratorLctosTotais.getDecimal("ea04ipi"));
				}

				totalOutrasIpi = totalOutrasIpi.sum(dsIteratorLctosTotais.getDecimal("ea04outrasipi"));
				totalIsentasIpi = totalIsentasIpi.sum(dsIteratorLctosTotais.getDecimal("ea04isentasipi"));

			}

			// These writes sit outside the cancel test, so a cancelled row still receives the
			// totals carried from earlier rows.
			dsLctosTotais.addValorColunaExtra(index, "totalBcIcms", totalBcIcms);
			dsLctosTotais.addValorColunaExtra(index, "totalIcms", totalIcms);
			dsLctosTotais.addValorColunaExtra(index, "totalOutrasIcms", totalOutrasIcms);
			dsLctosTotais.addValorColunaExtra(index, "totalIsentasIcms", totalIsentasIcms);

			dsLctosTotais.addValorColunaExtra(index, "totalBcIpi", totalBcIpi);
			dsLctosTotais.addValorColunaExtra(index, "totalIpi", totalIpi);
			dsLctosTotais.addValorColunaExtra(index, "totalIsentasIpi", totalIsentasIpi);
			dsLctosTotais.addValorColunaExtra(index, "totalOutrasIpi", totalOutrasIpi);

			index++;
		}

		// ADICIONA OS SUBTOTAIS AO SUBRELATÓRIO 4 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosTotais, "slf5001r2s4DS", "chave", "chave");

		// DADOS VALOR CONTÁBIL/ESTADO
		Query queryLctosPorUF = ea04DAO.getLctosEntradasOrSaidasGroupByUF(dataInicial, dataFinal, true);
		// The grouped queries get no extra columns, so they go straight into SQLDataSet objects
		// and then into filtro rather than onto the main data set.
		SQLDataSet dsLctosPorUF = new SQLDataSet(queryLctosPorUF);

		// Writes into the caller's own map, so after the call filtro holds slf5001r2s5DS,
		// slf5001r2s6DS and slf5001r2s7DS alongside its earlier keys; filtro is the map later
		// passed to fillReport.
		filtro.put("slf5001r2s5DS", new MultitecDataSource(dsLctosPorUF, getControleThread()));

		// DADOS VALOR CONTÁBIL/CFOP
		Query queryLctosPorCFOP = ea04DAO.getLctosGroupByCFOP(dataInicial, dataFinal, true);
		SQLDataSet dsLctosPorCFOP = new SQLDataSet(queryLctosPorCFOP);

		filtro.put("slf5001r2s6DS", new MultitecDataSource(dsLctosPorCFOP, getControleThread()));

		// DADOS VALOR CONTÁBIL/CFOP/ALIQUOTA
		Query queryLctosPorCFOPAliquota = ea04DAO.getLctosGroupByCFOPAndAliquotaICMS(dataInicial, dataFinal, true);
		SQLDataSet dsLctosPorCFOPAliquota = new SQLDataSet(queryLctosPorCFOPAliquota);

		filtro.put("slf5001r2s7DS", new MultitecDataSource(dsLctosPorCFOPAliquota, getControleThread()));

		// The report is loaded after every data set is built, then filled with the entries data
		// set, now carrying four sub data sets, as its main source.
		JasperReport jrLctosLivroP1 = ReportUtils.getReport("SLF5001R2.jasper");

		// PREENCHE O RELATÓRIO E RETORNA PRA VIEW
		return ReportUtils.fillReport(jrLctosLivroP1, filtro, new MultitecDataSource(dsLctosLancamentos, getControleThread()));

	}

	/**
	 * Gera o livro P1A. <br>
	 * Este relatório possui os dados contábeis e dados totalizadores.
	 * 
	 * 
	 * @throws ThreadCanceladaException
	 */

	@SuppressWarnings("unchecked")
	private JasperPrint getLivroP1A(Date dataInicial, Date dataFinal, Map<String, Object> filtro) throws Exception, ThreadCanceladaException {

		// Follows the same steps as the P1 path, with sub data set names starting slf5001r3 and
		// the totals split into separate ICMS and IPI data sets.
		super.setMensagem("Carregando dados para o relatório.");

		Ea04DAO ea04DAO = RootDAO.factory.getEa04DAO();

		Query queryLctosLancamentos = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		EditableDataSet dsLctosLancamentos = new EditableDataSet(queryLctosLancamentos);
		dsLctosLancamentos.adicionaColuna("obsvalor");
		dsLctosLancamentos.adicionaColuna("vlrContabil");
		DataSetIterator dsIteratorLctosLancamentos = new DataSetIterator(dsLctosLancamentos);

		// DESVIA O FLUXO CASO NÃO EXISTA LANÇAMENTOS
		if (!dsIteratorLctosLancamentos.next()) {
			// DATASET COM UMA ÚNICA LINHA PARA O RELATÓRIO SEM LANÇAMENTOS
			MultiMap multiMap = new MultiMap("link");
			// Same one-row placeholder as the P1 path: one column named link with the value link
			// in cell (0, 0).
			multiMap.addRow();
			multiMap.setValueAt(0, 0, "link");

			MultiMapDataSet ds1 = new MultiMapDataSet(multiMap);

			// An empty range here fills SLF5001R5.jasper, returns before any further query runs
			// and leaves filtro without sub data set keys.
			return ReportUtils.fillReport(ReportUtils.getReport("SLF5001R5.jasper"), filtro, new MultitecDataSource(ds1, getControleThread()));
		}

		// Needed for the same reason as in the P1 path: the probe has already read the first row.
		dsIteratorLctosLancamentos.beforeFirst();

		int index = 0;
		while (dsIteratorLctosLancamentos.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// RELATÓRIO PRINCIPAL
			dsLctosLancamentos.addValorColunaExtra(index, "vlrcontabil", (dsIteratorLctosLancamentos.getDate("ea01cancdata") == null ? dsIteratorLctosLancamentos.getDecimal("ea04vlrcontabil") : new Decimal(0)));

			dsLctosLancamentos.addValorColunaExtra(index, "obsvalor", (dsIteratorLctosLancamentos.getDate("ea01cancdata") == null ? dsIteratorLctosLancamentos.getDecimal("ea04vlrgia") : new Decimal(0)));

			index++;

		}

		// DADOS CONTABEIS PARA O RELATÓRIO
		Query queryLctosContabil = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		EditableDataSet dsLctosContabil = new EditableDataSet(queryLctosContabil);

		dsLctosContabil.adicionaColuna("contabil");
		dsLctosContabil.adicionaColuna("vlrcontabil");

		/*
		 * PEGA O CODIGO DA CONTA CONTABIL DE DEBITO DE CADA LANÇAMENTO
		 */
		Ea03DAO ea03DAO = RootDAO.factory.getEa03DAO();

		// The cache is local to this call and shared with nothing else, so each book build looks
		// up each ea01id afresh.
		Map<Long, String> lctoPorContaContabilMap = new HashMap<Long, String>();

		DataSetIterator dsIteratorLctosContabil = new DataSetIterator(dsLctosContabil);

		index = 0;
		while (dsIteratorLctosContabil.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			Long ea01id = dsIteratorLctosContabil.getLong("ea01id");
			String contaContabil = lctoPorContaContabilMap.get(ea01id);

			if (contaContabil == null) {
				contaContabil = ea03DAO.findContaDebitoLctoSLF(ea01id);
				lctoPorContaContabilMap.put(ea01id, contaContabil);
			}

			dsLctosContabil.addValorColunaExtra(index, "contabil", contaContabil);
			dsLctosContabil.addValorColunaExtra(index, "vlrcontabil", (dsIteratorLctosContabil.getDate("ea01cancdata") == null ? dsIteratorLctosContabil.getDecimal("ea04vlrcontabil") : new Decimal(0)));

			index++;
		}

		// ADICIONA OS DADOS CONTABEIS AO SUBRELATÓRIO 1 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosContabil, "slf5001r3s1DS", "chave", "chave");

		// DADOS DE ICMS PARA O RELATÓRIO
		Query queryLctosIcms = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		EditableDataSet dsLctosIcms = new EditableDataSet(queryLctosIcms);

		dsLctosIcms.adicionaColuna("bcicms");
		dsLctosIcms.adicionaColuna("txicms");
		dsLctosIcms.adicionaColuna("icms");
		dsLctosIcms.adicionaColuna("isentasicms");
		dsLctosIcms.adicionaColuna("outrasicms");

		DataSetIterator dsIteratorLctosIcms = new DataSetIterator(dsLctosIcms);

		index = 0;

		while (dsIteratorLctosIcms.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			dsLctosIcms.addValorColunaExtra(index, "bcicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04bcicms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "txicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04txicms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "icms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04icms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "isentasicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04isentasicms") : new Decimal(0)));

			dsLctosIcms.addValorColunaExtra(index, "outrasicms", (dsIteratorLctosIcms.getDate("ea01cancdata") == null ? dsIteratorLctosIcms.getDecimal("ea04outrasicms") : new Decimal(0)));

			index++;
		}

		// ADICIONA OS DADOS DO ICMS AO SUBRELATÓRIO 2 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosIcms, "slf5001r3s2DS", "chave", "chave");

		// DADOS DO IPI PARA O RELATÓRIO
		Query queryLctosIpi = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		EditableDataSet dsLctosIpi = new EditableDataSet(queryLctosIpi);

		dsLctosIpi.adicionaColuna("bcipi");
		dsLctosIpi.adicionaColuna("ipi");
		dsLctosIpi.adicionaColuna("isentasipi");
		dsLctosIpi.adicionaColuna("outrasipi");

		DataSetIterator dsIteratorLctosIpi = new DataSetIterator(dsLctosIpi);

		index = 0;
		while (dsIteratorLctosIpi.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			dsLctosIpi.addValorColunaExtra(index, "bcipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04bcipi") : new Decimal(0)));

			dsLctosIpi.addValorColunaExtra(index, "ipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04ipi") : new Decimal(0)));

			dsLctosIpi.addValorColunaExtra(index, "isentasipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04isentasipi") : new Decimal(0)));

			dsLctosIpi.addValorColunaExtra(index, "outrasipi", (dsIteratorLctosIpi.getDate("ea01cancdata") == null ? dsIteratorLctosIpi.getDecimal("ea04outrasipi") : new Decimal(0)));

			index++;
		}

		// ADICIONA OS DADOS DO IPI AO SUBRELÁTORIO 3 DO RELATÒRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosIpi, "slf5001r3s3DS", "chave", "chave");

		// DADOS DE TOTAIS

		// TOTAIS DE ICMS
		Query queryLctosTotaisIcms = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		// ICMS-only totals in their own copy of the entries. The running-total rule is the same as
		// in the P1 path, so the last row holds the range total.
		EditableDataSet dsLctosTotaisIcms = new EditableDataSet(queryLctosTotaisIcms);

		dsLctosTotaisIcms.adicionaColuna("totalBcIcms");
		dsLctosTotaisIcms.adicionaColuna("totalIcms");
		dsLctosTotaisIcms.adicionaColuna("totalOutrasIcms");
		dsLctosTotaisIcms.adicionaColuna("totalIsentasIcms");

		Decimal totalBcIcms = new Decimal(0);
		Decimal totalIcms = new Decimal(0);
		Decimal totalOutrasIcms = new Decimal(0);
		Decimal totalIsentasIcms = new Decimal(0);

		index = 0;

		DataSetIterator dsIteratorLctosTotaisIcms = new DataSetIterator(dsLctosTotaisIcms);

		while (dsIteratorLctosTotaisIcms.next()) {

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// DADOS ICMS
			if (dsIteratorLctosTotaisIcms.getDate("ea01cancdata") == null) {
				if (dsIteratorLctosTotaisIcms.getDecimal("ea04bcicms").compareTo(0D) != 0) {
					totalBcIcms = totalBcIcms.sum(dsIteratorLctosTotaisIcms.getDecimal("ea04bcicms"));
				}

				if (dsIteratorLctosTotaisIcms.getDecimal("ea04icms").compareTo(0D) != 0) {
					totalIcms = totalIcms.sum(dsIteratorLctosTotaisIcms.getDecimal("ea04icms"));
				}

				totalOutrasIcms = totalOutrasIcms.sum(dsIteratorLctosTotaisIcms.getDecimal("ea04outrasicms"));
				totalIsentasIcms = totalIsentasIcms.sum(dsIteratorLctosTotaisIcms.getDecimal("ea04isentasicms"));

			}

			// Every row receives the totals so far; a cancelled row repeats the previous row's
			// values.
			dsLctosTotaisIcms.addValorColunaExtra(index, "totalBcIcms", totalBcIcms);
			dsLctosTotaisIcms.addValorColunaExtra(index, "totalIcms", totalIcms);
			dsLctosTotaisIcms.addValorColunaExtra(index, "totalOutrasIcms", totalOutrasIcms);
			dsLctosTotaisIcms.addValorColunaExtra(index, "totalIsentasIcms", totalIsentasIcms);

			index++;
		}

		// ADICIONA OS SUBTOTAIS AO SUBRELATÓRIO 4 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosTotaisIcms, "slf5001r3s4DS", "chave", "chave");

		// TOTAIS IPI
		Query queryLctosTotaisIpi = ea04DAO.getLctosEntradasOrSaidas(dataInicial, dataFinal, true, false);
		// Separate copy for the IPI totals, attached as slf5001r3s5DS. Its running totals start at
		// 0 and do not continue from the ICMS loop.
		EditableDataSet dsLctosTotaisIpi = new EditableDataSet(queryLctosTotaisIpi);

		dsLctosTotaisIpi.adicionaColuna("totalIpi");
		dsLctosTotaisIpi.adicionaColuna("totalOutrasIpi");
		dsLctosTotaisIpi.adicionaColuna("totalIsentasIpi");
		dsLctosTotaisIpi.adicionaColuna("totalBcIpi");

		Decimal totalBcIpi = new Decimal(0);
		Decimal totalIpi = new Decimal(0);
		Decimal totalOutrasIpi = new Decimal(0);
		Decimal totalIsentasIpi = new Decimal(0);

		index = 0;

		DataSetIterator dsIteratorLctosTotaisIpi = new DataSetIterator(dsLctosTotaisIpi);

		while (dsIteratorLctosTotaisIpi.next()) {

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// DADOS IPI
			if (dsIteratorLctosTotaisIpi.getDate("ea01cancdata") == null) {
				// Both the base and ea04ipi are added only when ea04bcipi is nonzero. For example,
				// a row with ea04bcipi 0 and ea04ipi 12 leaves totalIpi unchanged, while a row
				// with ea04bcipi 200 and ea04ipi 20 adds 200 and 20.
				if (dsIteratorLctosTotaisIpi.getDecimal("ea04bcipi").compareTo(0D) != 0) {
					totalBcIpi = totalBcIpi.sum(dsIteratorLctosTotaisIpi.getDecimal("ea04bcipi"));
					totalIpi = totalIpi.sum(dsIteratorLctosTotaisIpi.getDecimal("ea04ipi"));
				}

				// ea04outrasipi and ea04isentasipi are summed for every row without a cancel date,
				// whatever its base.
				totalOutrasIpi = totalOutrasIpi.sum(dsIteratorLctosTotaisIpi.getDecimal("ea04outrasipi"));
				totalIsentasIpi = totalIsentasIpi.sum(dsIteratorLctosTotaisIpi.getDecimal("ea04isentasipi"));

			}

			dsLctosTotaisIpi.addValorColunaExtra(index, "totalBcIpi", totalBcIpi);
			dsLctosTotaisIpi.addValorColunaExtra(index, "totalIpi", totalIpi);
			dsLctosTotaisIpi.addValorColunaExtra(index, "totalIsentasIpi", totalIsentasIpi);
			dsLctosTotaisIpi.addValorColunaExtra(index, "totalOutrasIpi", totalOutrasIpi);

			index++;
		}

		// ADICIONA OS SUBTOTAIS AO SUBRELATÓRIO 5 DO RELATÓRIO PRINCIPAL
		dsLctosLancamentos.addSubDataSet(dsLctosTotaisIpi, "slf5001r3s5DS", "chave", "chave");

		// DADOS VALOR CONTÁBIL/ESTADO
		Query queryLctosPorUF = ea04DAO.getLctosEntradasOrSaidasGroupByUF(dataInicial, dataFinal, true);
		SQLDataSet dsLctosPorUF = new SQLDataSet(queryLctosPorUF);

		// The three grouped sources use the keys slf5001r3s6DS to s8DS, one number higher than the
		// P1 names because this layout has one more sub data set.
		filtro.put("slf5001r3s6DS", new MultitecDataSource(dsLctosPorUF, getControleThread()));

		// DADOS VALOR CONTÁBIL/CFOP
		Query queryLctosPorCFOP = ea04DAO.getLctosGroupByCFOP(dataInicial, dataFinal, true);
		SQLDataSet dsLctosPorCFOP = new SQLDataSet(queryLctosPorCFOP);

		filtro.put("slf5001r3s7DS", new MultitecDataSource(dsLctosPorCFOP, getControleThread()));

		// DADOS VALOR CONTÁBIL/CFOP/ALIQUOTA
		Query queryLctosPorCFOPAliquota = ea04DAO.getLctosGroupByCFOPAndAliquotaICMS(dataInicial, dataFinal, true);
		SQLDataSet dsLctosPorCFOPAliquota = new SQLDataSet(queryLctosPorCFOPAliquota);

		filtro.put("slf5001r3s8DS", new MultitecDataSource(dsLctosPorCFOPAliquota, getControleThread()));

		// Filled the same way as the P1 path, using SLF5001R3.jasper and the entries data set with
		// its five sub data sets.
		JasperReport jrLctosLivroP1A = ReportUtils.getReport("SLF5001R3.jasper");

		// PREENCHE O RELATÓRIO E RETORNA PRA VIEW
		return ReportUtils.fillReport(jrLctosLivroP1A, filtro, new MultitecDataSource(dsLctosLancamentos, getControleThread()));

	}

}

/*
 * Builds a filled Jasper report from rows that an Ea011DAO query selects with a large set of
 * filters. Four computed columns are attached to every row. Each takes its row's valorOriginal
 * value, optionally subtracts the matching sum that Ea018DAO returns for that row's ea011id, and
 * is then floored at zero unless negatives are allowed. Before filling, the caller's parameter map
 * receives the labels, totalling flags and format patterns for those four values. tipoRelatorio is
 * passed to the query and also picks the template. Cancellation is checked once before the query
 * and again at each row.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.util.StringUtils;

public class SCV5001BO extends ProcessoMultitec{

	/**
	 * Returns the filled report and adds keys to the caller's parametros map in place. nomeValor1
	 * to nomeValor4 must not be null, because they are upper-cased. A cancelled process stops with
	 * ThreadCanceladaException.
	 */
	@Custom(projeto="Belem")
	public JasperPrint getDadosRelatorio(boolean somenteOperacao, ParametrosWhere whereOperacao, Integer tipoInicial, Integer tipoFinal, Date dataEmissaoInicial,
										 Date dataEmissaoFinal, ParametrosWhere whereTipo,
										 Integer[] documentos,
										 ParametrosWhere whereDocumento, ParametrosWhere whereDataEmissao, ParametrosWhere whereItem, ParametrosWhere whereEntidade, ParametrosWhere whereRepresentante, ParametrosWhere wherePcd,
										 ParametrosWhere whereDataEntrega, ParametrosWhere whereFiltro9, ParametrosWhere whereFiltro10, ParametrosWhere whereFiltro11, ParametrosWhere whereFiltro12, ParametrosWhere whereFiltro13,
										 ParametrosWhere whereFiltro14, boolean resumoSemItens,
										 String textoFiltro1, String textoFiltro2, String textoFiltro3, String textoFiltro4,
										 String textoAtendido1, String textoAtendido2, String textoAtendido3, String textoAtendido4,
										 Integer formatoValor1, Integer formatoValor2, Integer formatoValor3, Integer formatoValor4,
										 String nomeValor1, String nomeValor2, String nomeValor3, String nomeValor4,
										 boolean totalizar1, boolean totalizar2, boolean totalizar3, boolean totalizar4,
										 boolean subtrair1, boolean subtrair2, boolean subtrair3, boolean subtrair4,
										 boolean filtroAtivo1, boolean filtroAtivo2, boolean filtroAtivo3,
										 int tipoRelatorio, int agrupamento, ParametrosWhere whereFiltro15, ParametrosWhere whereFiltro16, boolean permitirNegativos,
										 int codigoFiltro, String textoFinal, Map<String, Object> parametros) throws Exception, ValidacaoException, ThreadCanceladaException {
		// This check runs before any DAO call, so a process cancelled while waiting does no
		// database work.
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}
		Ea011DAO ea011_DAO = RootDAO.factory.getEa011DAO();
		Ea018DAO ea018_DAO = RootDAO.factory.getEa018DAO();
		super.setMensagem("Obtendo os dados dos Pedidos");
		// tipoRelatorio and agrupamento go into the query together with the filters, so the rows
		// selected can differ by layout as well as by filter.
		Query query = ea011_DAO.getPedidosByOperacaoBetweenTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(somenteOperacao, whereOperacao,
				tipoInicial, tipoFinal, dataEmissaoInicial, dataEmissaoFinal, whereTipo, documentos, whereDocumento, whereDataEmissao, whereItem, whereEntidade, whereRepresentante, wherePcd,
				whereDataEntrega, whereFiltro9, whereFiltro10, whereFiltro11, whereFiltro12, whereFiltro13, whereFiltro14,
				textoFiltro1, textoFiltro2, textoFiltro3, textoFiltro4, tipoRelatorio, agrupamento, filtroAtivo1, filtroAtivo2, filtroAtivo3, whereFiltro15, whereFiltro16, codigoFiltro, textoFinal);
		// The query is wrapped in an editable data set so that the four computed columns can be
		// stored per row by index and read by the template alongside the query's own columns.
		EditableDataSet eds = new EditableDataSet(query);
		eds.adicionaColuna("valor1");
		eds.adicionaColuna("valor2");
		eds.adicionaColuna("valor3");
		eds.adicionaColuna("valor4");
		DataSetIterator iterator = new DataSetIterator(eds);
		// pos is the row index for addValorColunaExtra. It advances once per iterated row, whether
		// or not a sum was found, so each computed value lands on its own row.
		int pos = 0;
		while (iterator.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			Long ea11id = iterator.getLong("ea011id");
			Decimal valor1 = iterator.getDecimal("valorOriginal1");
			Decimal valor2 = iterator.getDecimal("valorOriginal2");
			Decimal valor3 = iterator.getDecimal("valorOriginal3");
			Decimal valor4 = iterator.getDecimal("valorOriginal4");
			// The four texts are passed with the row's id so the DAO can sum each of the four
			// values under its own criterion. Only the first result row is read below.
			ListResultSet rs = ea018_DAO.findSomaValoresItensAtendidosByItemDocumento(ea11id, textoAtendido1, textoAtendido2, textoAtendido3, textoAtendido4);
			// A null or empty result skips every subtraction, so the original values pass through
			// unchanged.
			if (rs != null && rs.size() > 0) {
				Decimal qtdeAtendida1 = rs.getDecimal(0, "valor1");
				Decimal qtdeAtendida2 = rs.getDecimal(0, "valor2");
				Decimal qtdeAtendida3 = rs.getDecimal(0, "valor3");
				Decimal qtdeAtendida4 = rs.getDecimal(0, "valor4");
				// Each subtraction is switched on separately. For example, valorOriginal1 = 10 and
				// a summed valor1 = 4 give 6 when subtrair1 is true; the value stays 10 when it is
				// false.
				if (subtrair1) {
					valor1 = valor1.subtract(qtdeAtendida1);
				}
				if (subtrair2) {
					valor2 = valor2.subtract(qtdeAtendida2);
				}
				if (subtrair3) {
					valor3 = valor3.subtract(qtdeAtendida3);
				}
				if (subtrair4) {
					valor4 = valor4.subtract(qtdeAtendida4);
				}
			}
			// A negative result is replaced by 0 unless permitirNegativos is set. For example, 10
			// - 12 = -2 is stored as 0, or as -2 when negatives are allowed.
			eds.addValorColunaExtra(pos, "valor1", (!permitirNegativos && valor1.compareTo(0D) < 0 ? new Decimal(0) : valor1));
			eds.addValorColunaExtra(pos, "valor2", (!permitirNegativos && valor2.compareTo(0D) < 0 ? new Decimal(0) : valor2));
			eds.addValorColunaExtra(pos, "valor3", (!permitirNegativos && valor3.compareTo(0D) < 0 ? new Decimal(0) : valor3));
			eds.addValorColunaExtra(pos, "valor4", (!permitirNegativos && valor4.compareTo(0D) < 0 ? new Decimal(0) : valor4));
			pos++;
		}
		// The labels for the four value columns are passed as upper-case report parameters.
		parametros.put("NOMEVALOR1", nomeValor1.toUpperCase());
		parametros.put("NOMEVALOR2", nomeValor2.toUpperCase());
		parametros.put("NOMEVALOR3", nomeValor3.toUpperCase());
		parametros.put("NOMEVALOR4", nomeValor4.toUpperCase());
		parametros.put("TOTALIZAR1", totalizar1);
		parametros.put("TOTALIZAR2", totalizar2);
		parametros.put("TOTALIZAR3", totalizar3);
		parametros.put("TOTALIZAR4", totalizar4);
		// obterPattern turns each numeric format code into the pattern string that the report
		// parameter carries.
		parametros.put("FORMATOVALOR1", StringUtils.obterPattern(formatoValor1));
		parametros.put("FORMATOVALOR2", StringUtils.obterPattern(formatoValor2));
		parametros.put("FORMATOVALOR3", StringUtils.obterPattern(formatoValor3));
		parametros.put("FORMATOVALOR4", StringUtils.obterPattern(formatoValor4));
		// Among the three report classes, only this one passes RESUMO_SEM_ITENS.
		parametros.put("RESUMO_SEM_ITENS", resumoSemItens);
		// tipoRelatorio 2 selects SCV5001R2 and any other value selects SCV5001R1. The data source
		// receives the editable set with its computed columns, plus this process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport(tipoRelatorio == 2 ? "SCV5001R2.jasper" : "SCV5001R1.jasper"), parametros, new MultitecDataSource(
				eds, this.getControleThread()));
	}

}

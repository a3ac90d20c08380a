/*
 * Builds the orders-and-deliveries report. It reads two required decimal-place settings, asks
 * SRFBO for a date filter on the fulfilment documents, runs one query over orders with their
 * deliveries, adds a day-count column and fills the SCV5005R1 template. The quantidade flag
 * decides both which decimal setting the query gets and the value label passed to the report.
 * Cancellation is checked once, before any data access.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.business.srf.SRFBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;

public class SCV5005BO extends ProcessoMultitec {

	/**
	 * retorna o relatorio
	 * 
	 * @param ordenacao
	 * @param tipoDocumento
	 * @param documentoInicial
	 * @param documentoFinal
	 * @param dataEmissaoInicial
	 * @param dataEmissaoFinal
	 * @param idItem
	 * @param itemInicial
	 * @param itemFinal
	 * @param entidadeInicial
	 * @param entidadeFinal
	 * @param repBalcaoInicial
	 * @param repBalcaoFinal
	 * @param pcdInicial
	 * @param pcdFinal
	 * @param usarDataEmissao
	 * @param dataInicial
	 * @param dataFinal
	 * @param quantidade
	 * @param tipoValor
	 * @param incluirEntregas
	 * @param incluirSaldoZero
	 * @param operacaoInicial
	 * @param operacaoFinal
	 * @param totalizarPorUnidade
	 * @param parametros
	 * @return
	 * @throws Exception
	 * @throws ValidacaoException 
	 * @throws ThreadCanceladaException 
	 */
	public net.sf.jasperreports.engine.JasperPrint getDadosRelatorio(
			boolean ordenacao,

			ParametrosWhere tipoDocumento, Integer documentoInicial,
			Integer documentoFinal, Date dataEmissaoInicial,
			Date dataEmissaoFinal, 
			
			Integer[] idItem, 
			ParametrosWhere itemInicial,
			ParametrosWhere itemFinal, 
			ParametrosWhere entidadeInicial, ParametrosWhere entidadeFinal,
			ParametrosWhere repBalcaoInicial, ParametrosWhere repBalcaoFinal, ParametrosWhere pcdInicial,
			ParametrosWhere pcdFinal, 
			boolean usarDataEmissao,
			Date dataInicial, Date dataFinal, boolean quantidade,
			Integer tipoValor, 
			boolean incluirEntregas, boolean incluirSaldoZero,

			ParametrosWhere operacaoInicial, ParametrosWhere operacaoFinal, boolean totalizarPorUnidade,

			Map<String, Object> parametros) throws Exception, ValidacaoException, ThreadCanceladaException {

		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		SRFBO srfbo = ProcessoMultitec.factory.getSRFBO();

		// Obtendo parametro de quantidade de decimais
		Decimal qtdeValor = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (qtdeValor == null)
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

		// Both settings are required whichever mode is chosen; either one missing stops the report
		// with ValidacaoException.
		Decimal casasCs = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if (casasCs == null)
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

		ParametrosWhere dataEntrega = null;

		// The date range filters the fulfilment documents (alias ea01atend) by emission or by
		// delivery date, and the same flag picks which fulfilment date the day count uses.
		if (usarDataEmissao) {
			dataEntrega = srfbo.getWhereDataEmissaoDocumento(dataInicial,
					dataFinal, "ea01atend");
		} else {
			dataEntrega = srfbo.getWhereDataEntregaDocumento(dataInicial,
					dataFinal, "ea01atend");
		}

		super.setMensagem("Obtendo os dados dos Pedidos");
		// Decimal places come from CAMPOQTDESCE when reporting quantities and from CAMPOTOTALGERAL
		// otherwise; per-unit totalling is passed as 1 or 0.
		Query q = ea011DAO
				.getPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(
						ordenacao, tipoDocumento, documentoInicial,
						documentoFinal, dataEmissaoInicial, dataEmissaoFinal, 

						idItem, 
						itemInicial, itemFinal,
						entidadeInicial,
						entidadeFinal, repBalcaoInicial, repBalcaoFinal,
						pcdInicial, pcdFinal, dataEntrega,
						quantidade ? qtdeValor.intValue() : casasCs.intValue(), incluirEntregas,
						incluirSaldoZero, operacaoInicial, operacaoFinal, (totalizarPorUnidade) ? 1 : 0);

		EditableDataSet dtst = new EditableDataSet(q);

		// Cria as novas colunas
		dtst.adicionaColuna("dias");
		DataSetIterator it = new DataSetIterator(dtst);
		int i = 0;
		// i counts iterated rows so each dias value lands on the row just read.
		while (it.next()) {
			Date emissao1 = null;
			if (usarDataEmissao)
				emissao1 = it.getDate("ea01dtemisAtend");
			else
				emissao1 = it.getDate("ea01dtentregaAtend");

			// dias is the day difference from the order item's delivery date to the chosen
			// fulfilment date, or 0 when either date is missing.
			if (it.getDate("ea011dtentregaPed") != null && emissao1 != null) {
				dtst.addValorColunaExtra(i, "dias", MetodosDiversos
						.dateDif(it.getDate("ea011dtentregaPed"), emissao1, MetodosDiversos.TipoData.DIAS));
			} else
				dtst.addValorColunaExtra(i, "dias", 0);
			i++;
		}

		// Parametros default
		parametros.put("NOMEVALOR1", (quantidade ? "QUANTIDADE" : "VALOR"));
		// The format pattern comes from tipoValor, independently of the quantidade flag that sets
		// the label.
		parametros.put("FORMATOVALOR1", StringUtils
				.obterPattern(tipoValor));
		parametros.put("TOTALIZAR_POR_UNIDADE", totalizarPorUnidade);

		// Carrega o Relatório
		JasperReport report = ReportUtils.getReport("SCV5005R1.jasper");
		// The template is filled from the extended dataset together with this process's thread
		// control.
		return ReportUtils.fillReport(report, parametros,
				new MultitecDataSource(dtst, this.getControleThread()));
	}
}

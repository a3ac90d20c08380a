package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

/**
 * Freight reports. Where one document spans several rows, the totals are written only on its first
 * row, so sums in the report do not repeat them.
 */
public class SRF8507BO extends ProcessoMultitec {

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea09DAO ea09Dao = RootDAO.factory.getEa09DAO();

	/**
	 * Desenha o relatório SRF8507R1.jasper com os dados do frete. O total geral é informado apenas na primeira linha de cada CTe.
	 * @param opEntSai Operação
	 * @param tipo Tipo Documento
	 * @param notaPwh Número da NF
	 * @param serie Série
	 * @param rangeInicial Número Inicial
	 * @param rangeFinal Número Final
	 * @param dataEntInicial Data de Entrada Inicial
	 * @param dataEntFinal Data de Entrada Final
	 * @param emitente Emitente
	 * @param op1234 Opção Selecionada
	 * @param detalhe Detalhar
	 * @return JasperPrint do SRF8507R1.jasper
	 */
	public JasperPrint getDadosRelatorioFreteComDocumentoVinculado(int opEntSai, int tipo, ParametrosWhere notaPwh, ParametrosWhere serie,
			Integer rangeInicial, Integer rangeFinal, Date dataEntInicial, Date dataEntFinal, ParametrosWhere emitente, int op1234, int ordenacao,
			int tipoCif, int consultarValor, boolean detalhe, ParametrosWhere transportador, ParametrosWhere cte,	Map<String, Object> parameters)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Query qy = ea09Dao.getDadosFreteByOperTipoNumEmisTransp
				(opEntSai, tipo, notaPwh, rangeInicial, rangeFinal, dataEntInicial, dataEntFinal, emitente, serie,
				 op1234, ordenacao, tipoCif, consultarValor, detalhe, transportador, cte);

		EditableDataSet eds = new EditableDataSet(qy);
		eds.adicionaColuna("totgeral");

		DataSetIterator it = new DataSetIterator(eds);

		int i = 0;
		Long lastId = null;
		while (it.next()) {
			// Se processo foi cancelado dispara uma exceção
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			Long nowId = it.getLong("ctea01id");
			Decimal totalGeral = it.getDecimal("totalgeral");
			Decimal totalGeralTmp = new Decimal(0);
			// Only rows that come right after a row with a different CTe id get the total. This
			// relies on the query returning each CTe's rows together. If the same id appears again
			// later, non-adjacent, it gets the total again.
			if (lastId == null || (!lastId.equals(nowId))) {
				totalGeralTmp = totalGeral;
				lastId = nowId;
			}
			// Rows after the first of a CTe receive 0, so a sum of totgeral counts each CTe once.
			// For example, a CTe of 500.00 on three rows gives 500.00, 0 and 0.
			eds.addValorColunaExtra(i, "totgeral", totalGeralTmp);
			i++;
		}
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8507R1.jasper"), parameters, new MultitecDataSource(eds, getControleThread()));
	}

	/**
	 * Desenha o relatório SRF8507R2.jasper com os documentos sem frete vinculado.
	 * @param opEntSai Operação
	 * @param tipo Tipo Documento
	 * @param notaPwh Número da NF
	 * @param serie Série
	 * @param rangeInicial Número Inicial
	 * @param rangeFinal Número Final
	 * @param dataEntInicial Data de Entrada Inicial
	 * @param dataEntFinal Data de Entrada Final
	 * @param emitente Emitente
	 * @param op1234 Opção Selecionada
	 * @param detalhe Detalhar
	 * @param chaveNFe Chave NFe
	 * @return JasperPrint de SRF8507R2.jasper
	 */
	public JasperPrint getDadosRelatorioDocumentosCIFSemFreteVinculado(int opEntSai, int tipo, ParametrosWhere notaPwh, ParametrosWhere serie,
			Integer rangeInicial, Integer rangeFinal, Date dataEntInicial, Date dataEntFinal, ParametrosWhere emitente, int op1234, int ordenacao,
			int tipoCif, int consultarValor, boolean detalhe, ParametrosWhere transportador, ParametrosWhere cte, ParametrosWhere chaveNFe, Map<String, Object> parameters)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Query qy = ea01Dao.getDocsSemFreteByOperTipoNumEmisTransp
				(opEntSai, tipo, notaPwh, rangeInicial, rangeFinal, dataEntInicial, dataEntFinal, emitente, serie,
				 op1234, ordenacao, tipoCif, consultarValor, detalhe, transportador, cte, chaveNFe);

		// This report uses the query rows as they are, with no extra columns.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8507R2.jasper"), parameters, new MultitecDataSource(new SQLDataSet(qy), getControleThread()));
	}

	/**
	 * Desenha o relatório SRF8507R3.jasper com os documentos que possuem frete vinculado. Os valores de despacho e redespacho
	 * são informados apenas na primeira linha de cada documento.
	 * @param opEntSai Operação
	 * @param tipo Tipo Documento
	 * @param notaPwh Número da NF
	 * @param serie Série
	 * @param rangeInicial Número Inicial
	 * @param rangeFinal Número Final
	 * @param dataEntInicial Data de Entrada Inicial
	 * @param dataEntFinal Data de Entrada Final
	 * @param emitente Emitente
	 * @param op1234 Opção Selecionada
	 * @param detalhe  Detalhar
	 * @return JasperPrint de SRF8507R3.jasper
	 */
	public JasperPrint getDadosRelatorioDocumentoComFreteVinculado(int opEntSai, int tipo, ParametrosWhere notaPwh, ParametrosWhere serie,
			Integer rangeInicial, Integer rangeFinal, Date dataEntInicial, Date dataEntFinal, ParametrosWhere emitente, int op1234,
			int ordenacao, int tipoCif, int consultarValor, boolean detalhe, ParametrosWhere transportador, ParametrosWhere cte, Map<String, Object> parameters)
			throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");
		Query qy = ea09Dao.getDadosDocsByOperTipoNumEmisTransp
				(opEntSai, tipo, notaPwh, rangeInicial, rangeFinal, dataEntInicial, dataEntFinal, emitente, serie,
				 op1234, ordenacao, tipoCif, consultarValor, detalhe, transportador, cte);
		EditableDataSet eds = new EditableDataSet(qy);
		eds.adicionaColuna("docvalordespacho");
		eds.adicionaColuna("docvalorredespacho");

		DataSetIterator it = new DataSetIterator(eds);
		int i = 0;
		Long lastId = null;
		while (it.next()) {
			// Se processo foi cancelado dispara uma exceção
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			Long nowId = it.getLong("docea01id");
			Decimal valorDespacho = it.getDecimal("valordespacho");
			Decimal valorRedespacho = it.getDecimal("valorredespacho");
			Decimal valorDespachoTemp = new Decimal(0);
			Decimal valorRedespachoTemp = new Decimal(0);
			// Despacho and redespacho values are kept only on the first of adjacent rows with the
			// same document id. The other rows receive 0, so sums count each document once. This
			// needs the rows of each document to come together.
			if (lastId == null || (!lastId.equals(nowId))) {
				valorDespachoTemp = valorDespacho;
				valorRedespachoTemp = valorRedespacho;
				lastId = nowId;
			}
			eds.addValorColunaExtra(i, "docvalordespacho", valorDespachoTemp);
			eds.addValorColunaExtra(i, "docvalorredespacho", valorRedespachoTemp);
			i++;
		}
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8507R3.jasper"), parameters, new MultitecDataSource(eds, getControleThread()));
	}
}

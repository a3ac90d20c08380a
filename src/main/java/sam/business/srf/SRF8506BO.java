package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * Lists returned items. tipoRelatorio picks both the query variant and the report layout.
 */
public class SRF8506BO extends ProcessoMultitec {

	/**
	 * Compõe os dados que serão exibidos no relatório conforme os parâmetros recebidos.
	 * @param op Operação
	 * @param tipo Tipo Documento
	 * @param numero Número da NF
	 * @param serie Série
	 * @param rangeI Número Inicial
	 * @param rangeF Número Final
	 * @param entradaI Data de Entrada Inicial
	 * @param entradaF Data de Entrada Final
	 * @param emitente Emitente
	 * @param chaveNF Chave NFe
	 * @param itemNumero Item Numero
	 * @param itemDescricao Item Descrição
	 * @param idsLotes Ids de Lotes
	 * @param numOS N° O.S
	 * @return JasperPrint do SRF8506R2.jasper se tipoRelatorio, senão do SRF8506R1.jasper
	 */
	public JasperPrint getDadosRelatorio(int op, int tipo, ParametrosWhere numero, ParametrosWhere serie, Integer rangeI, Integer rangeF,
			Date entradaI, Date entradaF, ParametrosWhere emitente, ParametrosWhere chaveNF, ParametrosWhere itemNumero, ParametrosWhere itemDescricao, Integer []idsLotes, ParametrosWhere numOS,
			boolean tipoRelatorio, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		Query qy = RootDAO.factory.getEa01DAO().getItensRetornadosByOperTipoNumEmisDtESEntItem
				(op, tipo, numero, rangeI, rangeF, entradaI, entradaF, emitente, chaveNF, serie, itemNumero, itemDescricao, idsLotes, numOS, tipoRelatorio);

		EditableDataSet eds = new EditableDataSet(qy);
		eds.adicionaColuna("mps");

		int i = 0;
		DataSetIterator it = new DataSetIterator(eds);
		while (it.next()) {
			// Se processo foi cancelado dispara uma exceção
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// ab50mps 0 maps to "M" and 1 maps to "P". Every other value maps to "S". The extra
			// value is written at index i, which must stay in step with the iterator row.
			eds.addValorColunaExtra(i, "mps", it.getInteger("ab50mps") == 0 ? "M" : it.getInteger("ab50mps") == 1 ? "P" : "S");
			i++;
		}

		// When tipoRelatorio is true the SRF8506R2 layout is used. Otherwise SRF8506R1 is used.
		return ReportUtils.fillReport(ReportUtils.getReport(tipoRelatorio ? "SRF8506R2.jasper" : "SRF8506R1.jasper"), parameters, new MultitecDataSource(eds, getControleThread()));
	}
}

/*
 * Builds a filled Jasper report of rows from an Ea01DAO query that filters on cancellation dates
 * and a motive, with item rows attached as a linked subreport. Two numeric settings are read under
 * "CAS" first, and a missing one aborts with ValidacaoException before any order query. When
 * incluirIds is set, the ea01id of every main row is collected. The item query then runs on that
 * list, or on the single placeholder -1 when the list is empty. The items are linked to their
 * parent rows through ea01id.
 */
package sam.business.scv;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SCV5003BO extends ProcessoMultitec {

	/**
	 * Returns the filled report. Both settings, CAMPOTOTALGERAL and CAMPODOCQTDE, must exist or
	 * the method throws ValidacaoException.
	 */
	public JasperPrint getDadosRelatorio(boolean somenteOperacao, ParametrosWhere whereOperacao, Integer tipoInicial, Integer tipoFinal, Date dataEmissaoInicial,
										 Date dataEmissaoFinal, ParametrosWhere whereTipo,
										 ParametrosWhere whereDocumento, ParametrosWhere whereDataEmissao, ParametrosWhere whereEntidade, ParametrosWhere whereRepresentante,
										 ParametrosWhere wherePcd,
										 ParametrosWhere whereFiltro6, Date dataCancelInicial, Date dataCancelFinal,
										 ParametrosWhere whereMotivo, boolean incluirIds, Map<String, Object> parametros) throws Exception, ValidacaoException,
												   ThreadCanceladaException {
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}
		Ea01DAO ea01_DAO = RootDAO.factory.getEa01DAO();
		Ea011DAO ea011_DAO = RootDAO.factory.getEa011DAO();
		Ab01DAO ab01_DAO = RootDAO.factory.getAb01DAO();
		super.setMensagem("Obtendo os dados dos Pedidos");
		// Both settings are read as decimals but passed to the DAOs as int values, so any
		// fractional part is dropped.
		Decimal totalGeral = ab01_DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if (totalGeral == null){
			throw new ValidacaoException("Par\u00e2metro CAMPOTOTALGERAL - CAS n\u00e3o encontrado.");
		}
		Decimal docQtdeGeral = ab01_DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
		if (docQtdeGeral == null){
			throw new ValidacaoException("Par\u00e2metro CAMPODOCQTDE - CAS n\u00e3o encontrado.");
		}
		// The first setting goes into the main query as an int, alongside the cancellation date
		// range and the motive filter.
		Query query = ea01_DAO.getPedidosCanceladosByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenEntidadeBetweenRepBetweenPcdBetweenDataCancelBetweenMotivo(somenteOperacao,
				whereOperacao, tipoInicial, tipoFinal, dataEmissaoInicial, dataEmissaoFinal, whereTipo,
				whereDocumento, whereDataEmissao, whereEntidade, whereRepresentante, wherePcd,
				whereFiltro6, dataCancelInicial, dataCancelFinal, totalGeral.intValue(), whereMotivo);
		EditableDataSet dsPrincipal = new EditableDataSet(query);
		List pedidos = new ArrayList<>();
		// Without incluirIds the main rows are not iterated here, and the item query receives only
		// the placeholder id.
		if (incluirIds) {
			DataSetIterator iterator = new DataSetIterator(dsPrincipal);
			int pos = 0;
			while (iterator.next()) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				Long ea01id = iterator.getLong("ea01id");
				pedidos.add(ea01id);
				pos++;
			}
		}
		// Garante ao menos um id na consulta dos itens
		if (pedidos.size() == 0){
			// -1L is added when no ids were collected, either because incluirIds was false or
			// because the main query returned no rows.
			pedidos.add(-1L);
		}
		// Both settings are passed as int values to the item query along with the collected ids.
		query = ea011_DAO.getItensDoctosByEa01ids(pedidos, totalGeral.intValue(), docQtdeGeral.intValue());
		// Items are joined to each main row by equal ea01id values under the subdata set name
		// scv5003r1s1DS.
		dsPrincipal.addSubDataSet(new SQLDataSet(query), "scv5003r1s1DS", "ea01id", "ea01id");
		return ReportUtils.fillReport(ReportUtils.getReport("SCV5003R1.jasper"), parametros, new MultitecDataSource(dsPrincipal, this.getControleThread()));
	}
}

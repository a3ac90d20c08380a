/*
 * Builds a report of stock launches together with their specification labels and values. It first
 * resolves the ids of the requested items, then queries the launch rows through the filters given.
 * It copies those rows into a MultiMap, keeping row i of the query as row i of the map. A launch
 * can span several consecutive rows, one per specification. Only the first of those rows carries
 * the launch's own fields. The "traço" flag marks the last row of each launch. The map is finally
 * wrapped in a data set and filled into SCE1015R1 with the caller's parameters.
 */
package sam.business.sce;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCE1015BO extends ProcessoMultitec{

	public JasperPrint getDadosRelatorio(int mps, ParametrosWhere itens, Date dataInicial, Date dataFinal, ParametrosWhere codMov, Set<Long> ccusto, ParametrosWhere local,
			ParametrosWhere entidade, ParametrosWhere doc, String arranjoInicialCCusto, String arranjoFinalCCusto, String arranjoInicialLocal, String arranjoFinalLocal, 
			ParametrosWhere lote, ParametrosWhere serie, Integer docInicial, Integer docFinal, List<Long> combo, ParametrosWhere serie2, String analiseCritica, String titulo, 
			boolean nomeAbreviado, Map<String, Object> parameters) throws Exception, ValidacaoException, ThreadCanceladaException {
		
		// Checked before any query so a cancelled thread does no database work.
		if (isCancelado())
			throw new ThreadCanceladaException();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		
		super.setMensagem("Obtendo os itens");
		
		// Item ids matching the mps value and the item code range; the list is untyped and goes
		// straight to the launch query.
		List itensIds = ab50DAO.findIdsByMPSBetweenCodigo(mps, itens);
		
		// An empty result is turned into null, so the launch query only ever receives a non-empty
		// list or null.
		if (itensIds == null || itensIds.size() == 0) {
			itensIds = null;
		}
		
		super.setMensagem("Obtendo os lançamentos");
		
		ListResultSet dados = bc02DAO.findLancamentosEspecificacoesByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie(itensIds, 
				dataInicial, dataFinal, codMov, ccusto, doc, local, entidade, lote, serie, docInicial, docFinal, arranjoInicialCCusto, arranjoFinalCCusto, arranjoInicialLocal, 
				arranjoFinalLocal, combo, serie2, analiseCritica);
		
		// Declares every column the report reads; the loop below fills only some of them per row,
		// and the rest stay unset.
		MultiMap multiMap = new MultiMap("bc02id, mps, ab50codigo, descricao, ab50umu, bc02data, ab59codigo, ab59descr, ab15codigoprop, ab15nomeprop, " +
				"bc02num, ab20codigo, ab19codigo, bc02lote, bc02serie, ab54codigo, ab80codigoterc, ab15codigoterc, bc02num3, campo1, aa291label, bc021valor, traço");
		
		// Id of the previous row's launch. It is compared only with the row directly before, so
		// the grouping below relies on the query returning rows of the same launch next to each
		// other.
		Long lctoAnterior = null;
		
		if (dados != null && dados.size() > 0) {
			
			for (int i = 0; i < dados.size(); i++) {
				String item = dados.getString(i, "ab50codigo");
				Long lctoId = dados.getLong(i, "bc02id");
				if (isCancelado())
					throw new ThreadCanceladaException();
				
				super.setMensagem("Listando item " + item + " - Id Lcto: " + lctoId);
				String nomeEsp = dados.getString(i, "aa291label");
				String valorEsp = dados.getString(i, "bc021valor");
				
				// One addRow per iteration on a map that starts empty, so index i here addresses
				// the row just added.
				multiMap.addRow();
				multiMap.setValueAt(lctoId, i, "bc02id");
				multiMap.setValueAt(item, i, "ab50codigo");
				
				// For ids 7, 7, 8, row 0 gets all launch fields, row 1 only id, item, a zero
				// campo1 and its specification, and row 2 all fields again. The launch's campo1
				// value therefore appears once per launch.
				if (lctoAnterior != null && lctoAnterior.equals(lctoId)) {
					multiMap.setValueAt(new Decimal(0), i, "campo1");
				} else {
					// mps 0 is shown as "M"; any other value as "P".
					multiMap.setValueAt(mps == 0 ? "M" : "P",				      	   	i, "mps");
					// nomeAbreviado chooses the aa50na column over aa50descr for the description.
					multiMap.setValueAt(nomeAbreviado ? dados.getString(i, "aa50na") : dados.getString(i, "aa50descr"),	i, "descricao");
					multiMap.setValueAt(dados.getString(i, "ab50umu"),		   	   	i, "ab50umu");
					multiMap.setValueAt(dados.getDate(i, "bc02data"),			   	i, "bc02data");
					multiMap.setValueAt(dados.getString(i, "ab59codigo"),	   	   	i, "ab59codigo");
					multiMap.setValueAt(dados.getString(i, "ab59descr"),	   	   	i, "ab59descr");
					multiMap.setValueAt(dados.getString(i, "ab15codigoprop"),   	i, "ab15codigoprop");
					multiMap.setValueAt(dados.getString(i, "ab15nomeprop"),		   	i, "ab15nomeprop");
					multiMap.setValueAt(dados.getInteger(i, "bc02num"),		   	   	i, "bc02num");
					multiMap.setValueAt(dados.getString(i, "ab20codigo"),	   	   	i, "ab20codigo");
					multiMap.setValueAt(dados.getString(i, "ab19codigo"),	   	  	i, "ab19codigo");
					multiMap.setValueAt(dados.getString(i, "bc02lote"),		   	   	i, "bc02lote");
					multiMap.setValueAt(dados.getString(i, "bc02serie"),	   	   	i, "bc02serie");
					multiMap.setValueAt(dados.getString(i, "ab54codigo"),	   	   	i, "ab54codigo");
					multiMap.setValueAt(dados.getString(i, "ab80codigoterc"),   	i, "ab80codigoterc");
					multiMap.setValueAt(dados.getString(i, "ab15codigoterc"),   	i, "ab15codigoterc");
					multiMap.setValueAt(dados.getInteger(i, "bc02num3"),	   	   	i, "bc02num3");
					multiMap.setValueAt(dados.getDecimal(i, "campo1"),   			i, "campo1");
				}
				
				// The specification label and value are set on every row, repeated or not.
				multiMap.setValueAt(nomeEsp,                                        i, "aa291label");
				multiMap.setValueAt(valorEsp,                                       i, "bc021valor");
				
				// "traço" is true when the next row belongs to another launch or this is the last
				// row. For ids 7, 7, 8 it is false, true, true.
				if (i + 1 < dados.size()) {
					multiMap.setValueAt(!dados.getLong(i + 1, "bc02id").equals(lctoId), i, "traço");
				} else if (i + 1 == dados.size()) {
					multiMap.setValueAt(true, i, "traço");
				}
				
				lctoAnterior = lctoId;
			}
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(multiMap);
		
		JasperReport relatorio = ReportUtils.getReport("SCE1015R1.jasper");
		
		// Writes into the caller's map, so TITULO1 stays set there after the call.
		parameters.put("TITULO1", titulo);
		
		return ReportUtils.fillReport(relatorio, parameters, new MultitecDataSource(dataSet, getControleThread()));
	}
}

/*
 * Builds a report of document values per ab40 code and due date, rolls those values up into every
 * shorter code that prefixes them, and fills SCF2101R1. Codes under nine characters are header
 * levels that only get code and name. Each longer code runs its own document query and accumulates
 * values under a key made of the code, a slash and the due date's milliseconds. A second pass over
 * the sorted keys totals each header, and a third copies the rows in that same sorted order into a
 * MultiMap for the report.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCF2101BO extends ProcessoMultitec {
	private Da0211DAO da0211Dao = RootDAO.factory.getDa0211DAO();

	public JasperPrint getDadosRelatorio(boolean isDocsEntrada, int opcaoLancamento, ParametrosWhere cCusto,
			ParametrosWhere natDocumento, ParametrosWhere centroNegocio, ParametrosWhere empresaFilial,
			ParametrosWhere familiaEmprDocumento, boolean usaVencimento, Date dataIniBaixa, Date dataFimBaixa,
			Date dataIniDocumento, Date dataFimDocumento, Date dataIniEmissao, Date dataFimEmissao, boolean usaPgto, Date dataIni, Date dataFim, int opRelatorio,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados para o relatório");

		Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
		ListResultSet result = ab40DAO.findCodigoNomeByEmpresa();
		// ids derives from the cCusto filter and is passed to every per-code document query;
		// cCusto is not used anywhere else.
		List ids = ab40DAO.findIdsNatBetweenCodFamilia(cCusto);

		// Keyed by a header code alone, or by code/dueMillis for leaf totals; values are stored
		// per named column.
		MultiKeyMap mapTemp = new MultiKeyMap("ab40codigo, ab40nome, vencimento, da0211valor");

		if ((result != null) && (result.size() > 0)) {
			for (int i = 0; i < result.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem(new StringBuilder().append("Compondo dados para a natureza: ").append(result.getString(i,
						"ab40codigo")).toString());
				String chaveNaturezaTabela = result.getString(i, "ab40codigo");
				// Codes shorter than nine characters are headers: they get a row with code and
				// name only and no document query, and their value comes later from the roll-up.
				if (chaveNaturezaTabela.length() < 9) {
					mapTemp.put(chaveNaturezaTabela, "ab40codigo", result.getString(i, "ab40codigo"));
					mapTemp.put(chaveNaturezaTabela, "ab40nome", result.getString(i, "ab40nome"));
				} else {
					String chaveNatureza = null;
					ListResultSet resultSetDocumentos = this.da0211Dao.findDocumentosByCodNatureza(isDocsEntrada,
							opcaoLancamento, ids, chaveNaturezaTabela, natDocumento, centroNegocio, empresaFilial,
							familiaEmprDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento,
							dataFimDocumento, dataIniEmissao, dataFimEmissao, usaPgto, dataIni, dataFim, opRelatorio);
					if ((resultSetDocumentos != null) && (resultSetDocumentos.size() > 0)) {
						for (int j = 0; j < resultSetDocumentos.size(); j++) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}
							// A null due date would fail at getTime() below, since the key is
							// built from it.
							Date vencimento = usaVencimento ? resultSetDocumentos.getDate(j, "da02dtvctor")
									: resultSetDocumentos.getDate(j, "da02dtvcton");
							// Documents of one code with the same due instant share a key and add
							// into one row; for example, two documents worth 10 and 5 due at the
							// same instant give a single row of 15.
							chaveNatureza = new StringBuilder().append(chaveNaturezaTabela).append("/").append(
									vencimento.getTime()).toString();
							mapTemp.put(chaveNatureza, "ab40codigo", result.getString(i, "ab40codigo"));
							mapTemp.put(chaveNatureza, "ab40nome", result.getString(i, "ab40nome"));
							mapTemp.put(chaveNatureza, "vencimento", vencimento);
							// The first document of a key adds onto whatever getValorDecimal
							// returns for an unset value, so that call has to yield a Decimal
							// rather than null.
							mapTemp.put(chaveNatureza, "da0211valor", mapTemp.getValorDecimal(chaveNatureza, "da0211valor").sum(
									resultSetDocumentos.getDecimal(j, "da0211valor")));
						}
					}
				}
			}
		}
		super.setMensagem("Calculando total dos graus superiores das naturezas");

		// mapTemp2 is the same map, not a copy, so totals written during this pass are visible to
		// later sums over it.
		MultiKeyMap mapTemp2 = mapTemp;
		// A code sorts before any longer code it prefixes, so each header is totalled before its
		// sub-headers receive totals, and its sum therefore comes from the leaf rows rather than
		// from sub-header totals.
		TreeSet keys = new TreeSet();
		keys.addAll(mapTemp.keySet());
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			Object rowAtual = iterator.next();
			Decimal total = new Decimal(0);
			String codPaiAtual = mapTemp.getValorString(rowAtual, "ab40codigo");
			int tamCodPaiAtual = codPaiAtual.length();
			// Only header codes are totalled; leaf rows keep their accumulated values. A row
			// counts when its code starts with the header code: header 1.01 takes rows coded
			// 1.01.0001 and 1.01.0002 worth 10 and 5 for 15, and skips 1.02.0001.
			if (tamCodPaiAtual < 9) {
				Iterator iteratorFilhas = mapTemp2.keySet().iterator();
				while (iteratorFilhas.hasNext()) {
					Object rowFilha = iteratorFilhas.next();
					int tamCodFilhoAtual = mapTemp2.getValorString(rowFilha, "ab40codigo").length();
					if (tamCodFilhoAtual >= tamCodPaiAtual) {
						String codigoFilho = mapTemp2.getValorString(rowFilha, "ab40codigo").substring(0,
								tamCodPaiAtual);
						if (codPaiAtual.equals(codigoFilho)) {
							total = total.sum(mapTemp2.getValorDecimal(rowFilha, "da0211valor"));
						}
					}
				}
				// For a header the map key equals its code, so this overwrites that header's own
				// row.
				mapTemp.put(codPaiAtual, "da0211valor", total);
			}
		}

		MultiMap map = new MultiMap("ab40codigo, ab40nome, vencimento, da0211valor");
		int cont2 = 0;
		// Rows are emitted in the TreeSet's string order, which places each header before the rows
		// whose codes extend it.
		for (Object codigoRow : keys) {
			map.addRow();
			map.setValueAt(mapTemp.getValorString(codigoRow, "ab40codigo"), cont2, "ab40codigo");
			map.setValueAt(mapTemp.getValorString(codigoRow, "ab40nome"), cont2, "ab40nome");
			map.setValueAt(mapTemp.getValorDate(codigoRow, "vencimento"), cont2, "vencimento");
			map.setValueAt(mapTemp.getValorDecimal(codigoRow, "da0211valor"), cont2, "da0211valor");
			cont2++;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(map);
		return ReportUtils.fillReport(
				ReportUtils.getReport("SCF2101R1.jasper"), parametros,
				new MultitecDataSource(dataSet,
						getControleThread()));
	}
}

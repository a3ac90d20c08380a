/*
 * Builds a report of document values per ab20 code and due date, rolls those values up into every
 * shorter code that prefixes them, and fills SCF2102R1. Codes under seven characters are header
 * levels that only get code and name. Each longer code runs its own document query and accumulates
 * values under a key made of the code, a slash and the due date's milliseconds. A second pass over
 * the sorted keys totals each header, and a third copies the rows in that sorted order into a
 * MultiMap for the report.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab20DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da021DAO;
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

public class SCF2102BO extends ProcessoMultitec {
	private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();

	public JasperPrint getDadosRelatorio(boolean isDocsEntrada, int opcaoLancamento, ParametrosWhere cCusto,
			ParametrosWhere natDocumento, ParametrosWhere centroNegocio, ParametrosWhere empresaFilial,
			ParametrosWhere familiaEmprDocumento, boolean usaVencimento, Date dataIniBaixa, Date dataFimBaixa,
			Date dataIniDocumento, Date dataFimDocumento, boolean usaPgto, Date dataIni, Date dataFim, int opRelatorio, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados para o relatório");

		Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
		ListResultSet result = ab20DAO.findCodigoNomeByEmpresa();
		// ids derives from the cCusto filter and is passed to every per-code document query.
		List ids = ab20DAO.findIdsCCustoBetweenCodFamilia(cCusto);

		// Keyed by a header code alone, or by code/dueMillis for leaf totals; values are stored
		// per named column.
		MultiKeyMap mapTemp = new MultiKeyMap("ab20codigo, ab20nome, vencimento, da021valor");
		if ((result != null) && (result.size() > 0)) {
			for (int i = 0; i < result.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem(new StringBuilder().append("Compondo dados para o centro de custo: ").append(result.getString(i,
						"codigo")).toString());
				// The lookup result exposes its columns as codigo and nome, which are stored under
				// the ab20codigo and ab20nome names the report reads.
				String chaveCentroCustoTabela = result.getString(i, "codigo");
				// Codes shorter than seven characters are headers with code and name only; this
				// limit must match the one in the roll-up pass.
				if (chaveCentroCustoTabela.length() < 7) {
					mapTemp.put(chaveCentroCustoTabela, "ab20codigo", result.getString(i, "codigo"));
					mapTemp.put(chaveCentroCustoTabela, "ab20nome", result.getString(i, "nome"));
				} else {
					String chaveCentroCusto = null;
					// Unlike the ab40 report, this query takes no emission-date range.
					ListResultSet resultSetDocumentos = this.da021Dao.getDocumentosByCodCCusto(isDocsEntrada,
							opcaoLancamento, ids, chaveCentroCustoTabela, natDocumento, centroNegocio, empresaFilial,
							familiaEmprDocumento, usaVencimento, dataIniBaixa, dataFimBaixa, dataIniDocumento,
							dataFimDocumento, usaPgto, dataIni, dataFim, opRelatorio);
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
							// into one row; for example, values 10 and 5 due at the same instant
							// give a single row of 15.
							chaveCentroCusto = new StringBuilder().append(chaveCentroCustoTabela).append("/").append(
									vencimento.getTime()).toString();
							mapTemp.put(chaveCentroCusto, "ab20codigo", result.getString(i, "codigo"));
							mapTemp.put(chaveCentroCusto, "ab20nome", result.getString(i, "nome"));
							mapTemp.put(chaveCentroCusto, "vencimento", vencimento);
							// The first document of a key adds onto whatever getValorDecimal
							// returns for an unset value, so that call has to yield a Decimal
							// rather than null.
							mapTemp.put(chaveCentroCusto, "da021valor", mapTemp.getValorDecimal(chaveCentroCusto, "da021valor").sum(
									resultSetDocumentos.getDecimal(j, "da021valor")));
						}
					}
				}
			}
		}
		super.setMensagem("Calculando total dos graus superiores dos centros de custo");

		// mapTemp2 is the same map, not a copy, so totals written during this pass are visible to
		// later sums over it.
		MultiKeyMap mapTemp2 = mapTemp;
		// A code sorts before any longer code it prefixes, so each header is totalled before its
		// sub-headers receive totals, and its sum comes from the leaf rows.
		TreeSet keys = new TreeSet();
		keys.addAll(mapTemp.keySet());
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			Object rowAtual = iterator.next();
			Decimal total = new Decimal(0);
			String codPaiAtual = mapTemp.getValorString(rowAtual, "ab20codigo");
			int tamCodPaiAtual = codPaiAtual.length();
			// A row counts toward a header when its code starts with the header code: header 1.01
			// takes rows coded 1.01.01 and 1.01.02 worth 10 and 5 for 15.
			if (tamCodPaiAtual < 7) {
				Iterator iteratorFilhas = mapTemp2.keySet().iterator();
				while (iteratorFilhas.hasNext()) {
					Object rowFilha = iteratorFilhas.next();
					int tamCodFilhoAtual = mapTemp2.getValorString(rowFilha, "ab20codigo").length();
					if (tamCodFilhoAtual >= tamCodPaiAtual) {
						String codigoFilho = mapTemp2.getValorString(rowFilha, "ab20codigo").substring(0,
								tamCodPaiAtual);
						if (codPaiAtual.equals(codigoFilho)) {
							total = total.sum(mapTemp2.getValorDecimal(rowFilha, "da021valor"));
						}
					}
				}
				// For a header the key is its code, so this overwrites that header's own row.
				mapTemp.put(rowAtual, "da021valor", total);
			}
		}

		MultiMap map = new MultiMap("ab20codigo, ab20nome, vencimento, da021valor");
		int cont2 = 0;
		// Rows are emitted in the TreeSet's string order, placing each header before the rows
		// whose codes extend it.
		for (Object codigoRow : keys) {
			map.addRow();
			map.setValueAt(mapTemp.getValorString(codigoRow, "ab20codigo"), cont2, "ab20codigo");
			map.setValueAt(mapTemp.getValorString(codigoRow, "ab20nome"), cont2, "ab20nome");
			map.setValueAt(mapTemp.getValorDate(codigoRow, "vencimento"), cont2, "vencimento");
			map.setValueAt(mapTemp.getValorDecimal(codigoRow, "da021valor"), cont2, "da021valor");
			cont2++;
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(map);
		return ReportUtils.fillReport(
				ReportUtils.getReport("SCF2102R1.jasper"), parametros,
				new MultitecDataSource(dataSet, getControleThread()));
	}
}

/*
 * Builds a report of da02 documents launched in a date range, in either a detailed or a summarised
 * form. getDadosRelatorio picks the form, and both forms run the same DAO query. Each document's
 * amount is split into an open or a settled part by comparing its settlement date with dataFim,
 * and the resulting rows go to a compiled Jasper report. The detailed form appends one row per
 * document through inserirDadosMapAnalitico. The summarised form keeps running totals per group in
 * a MultiKeyMap through inserirDadosMapSintetico, then copies them in sorted key order into a
 * MultiMap for printing.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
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

public class SCF2204BO extends ProcessoMultitec {

	/**
	 * The DAO is taken once per instance from the shared RootDAO factory and serves both report
	 * forms.
	 */
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	/**
	 * Only the analitico flag is used here; every other argument is forwarded unchanged. In the
	 * summarised form, comSaldo is used twice: as a query filter and as the choice of grouping
	 * key.
	 */
	public JasperPrint getDadosRelatorio(ParametrosWhere whereEntidade, ParametrosWhere whereConta,
			ParametrosWhere whereCusto, Date dataInicio, Date dataFim, boolean cliente, boolean incluirBaixelados,
			boolean analitico, boolean comSaldo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		if (analitico)
			return getDadosAnalitico(whereEntidade, whereConta, whereCusto, dataInicio, dataFim, cliente,
					incluirBaixelados, comSaldo, parametros);
		else
			return getDadosSintetico(whereEntidade, whereConta, whereCusto, dataInicio, dataFim, cliente,
					incluirBaixelados, comSaldo, parametros);

	}

	/**
	 * Produces one report row per document in query order and fills SCF2204R1 with them. A null or
	 * empty result still fills the report, over an empty data set.
	 */
	private JasperPrint getDadosAnalitico(ParametrosWhere whereEntidade, ParametrosWhere whereConta,
			ParametrosWhere whereCusto, Date dataInicio, Date dataFim, boolean cliente, boolean incluirBaixados,
			boolean comSaldo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		// This column list must contain every name that inserirDadosMapAnalitico writes, since row
		// values are addressed by these names.
		MultiMap mapRelatorio = new MultiMap(
				"ab80id, ab80codigo, aa80nome, ab21codigo, da02dtlcto, ab15codigo, da02num, da02serie, da02parcela, da02quita, ab02nome, da02dtemis, da02dtvcton, da02dtbaixa, arealizar, realizado, jme, desconto, historico");

		ListResultSet listAux = da02Dao.findDocByEntidadeAndDtLcto(cliente, whereEntidade, whereConta, whereCusto,
				dataInicio, dataFim, incluirBaixados, comSaldo);

		if (listAux != null && listAux.size() > 0) {

			String nome = null;

			for (int x = 0; x < listAux.size(); x++) {

				// Checked on every document, so a cancelled run stops with
				// ThreadCanceladaException before the report is filled.
				if (isCancelado())
					throw new ThreadCanceladaException();

				// Falls back to aa80na when aa80nome is null, so the row takes its name from
				// whichever column is filled.
				nome = listAux.getString(x, "aa80nome") == null ? listAux.getString(x, "aa80na")
						: listAux.getString(x, "aa80nome");

				// A document counts as settled only when it has a settlement date on or before
				// dataFim. A document settled after the period end is reported as still open, with
				// its settlement date left blank.
				if (listAux.getDate(x, "da02dtbaixa") != null
						&& listAux.getDate(x, "da02dtbaixa").compareTo(dataFim) <= 0) {
					
					// Interest, fine and charges are added into one jme figure; for example, 5 + 2
					// + 1 gives 8.
					Decimal jme = listAux.getDecimal(x, "da02jurosq")
							.sum(listAux.getDecimal(x, "da02multaq")).sum(listAux.getDecimal(x, "da02encargosq"));
											
					// Settled branch: arealizar is zero, realizado takes the settled value
					// da02valorq, and the history uses da11hist, or da02descr when da11hist is
					// null.
					inserirDadosMapAnalitico(mapRelatorio, listAux.getLong(x, "ab80id"),
							listAux.getString(x, "ab80codigo"), nome,
							cliente ? listAux.getString(x, "ab21codigocli") : listAux.getString(x, "ab21codigofor"),
							listAux.getDate(x, "da02dtlcto"), listAux.getString(x, "ab15codigo"),
							listAux.getInteger(x, "da02num"), listAux.getString(x, "da02serie"),
							listAux.getString(x, "da02parcela"), listAux.getInteger(x, "da02quita"),
							listAux.getString(x, "ab02nome"), listAux.getDate(x, "da02dtemis"),
							listAux.getDate(x, "da02dtvcton"), listAux.getDate(x, "da02dtbaixa"), new Decimal(0),
							listAux.getDecimal(x, "da02valorq"), jme,
							listAux.getDecimal(x, "da02descontoq"),
							listAux.getString(x, "da11hist") != null ? listAux.getString(x, "da11hist") : listAux.getString(x, "da02descr"));

				} else {
					
					// Open branch: the full document value da02valor goes to arealizar, while
					// realizado, jme and desconto are zero and the settlement date and history are
					// null.
					inserirDadosMapAnalitico(mapRelatorio, listAux.getLong(x, "ab80id"),
							listAux.getString(x, "ab80codigo"), nome,
							cliente ? listAux.getString(x, "ab21codigocli") : listAux.getString(x, "ab21codigofor"),
							listAux.getDate(x, "da02dtlcto"), listAux.getString(x, "ab15codigo"),
							listAux.getInteger(x, "da02num"), listAux.getString(x, "da02serie"),
							listAux.getString(x, "da02parcela"), listAux.getInteger(x, "da02quita"),
							listAux.getString(x, "ab02nome"), listAux.getDate(x, "da02dtemis"),
							listAux.getDate(x, "da02dtvcton"), null, listAux.getDecimal(x, "da02valor"),
							new Decimal(0), new Decimal(0), new Decimal(0), null);

				}

			}

		}
			MultiMapDataSet data = new MultiMapDataSet(mapRelatorio);

			JasperReport report = ReportUtils.getReport("SCF2204R1.jasper");

			JasperPrint jasperPrint = ReportUtils.fillReport(report, parametros, new MultitecDataSource(data, getControleThread()));

			return jasperPrint;

	}

	/**
	 * Appends one row and writes each argument under its column. Many parameters share a type, so
	 * swapped arguments at the call sites would still compile; the order must match the signature.
	 */
	private void inserirDadosMapAnalitico(MultiMap mapRelatorio, Long id, String entidadeCodigo, String entidadeNome,
			String ab21codigo, Date dataLcto, String naturezaCodigo, Integer documentoNum, String serie,
			String parcela, Integer quitacao, String planoPagamento, Date dataEmissao, Date dataVencimento,
			Date dataBaixa, Decimal arealizar, Decimal realizado, Decimal jme, Decimal desconto, String descricao) {

		int posicao;
		mapRelatorio.addRow();
		// addRow appends at the end, so the new row's index is size minus one.
		posicao = mapRelatorio.size() - 1;

		mapRelatorio.setValueAt(id, posicao, "ab80id");
		mapRelatorio.setValueAt(entidadeCodigo, posicao, "ab80codigo");
		mapRelatorio.setValueAt(entidadeNome, posicao, "aa80nome");
		mapRelatorio.setValueAt(ab21codigo, posicao, "ab21codigo");
		mapRelatorio.setValueAt(dataLcto, posicao, "da02dtlcto");
		mapRelatorio.setValueAt(naturezaCodigo, posicao, "ab15codigo");
		mapRelatorio.setValueAt(documentoNum, posicao, "da02num");
		mapRelatorio.setValueAt(serie, posicao, "da02serie");
		mapRelatorio.setValueAt(parcela, posicao, "da02parcela");
		mapRelatorio.setValueAt(quitacao, posicao, "da02quita");
		mapRelatorio.setValueAt(planoPagamento, posicao, "ab02nome");
		mapRelatorio.setValueAt(dataEmissao, posicao, "da02dtemis");
		mapRelatorio.setValueAt(dataVencimento, posicao, "da02dtvcton");
		mapRelatorio.setValueAt(dataBaixa, posicao, "da02dtbaixa");
		mapRelatorio.setValueAt(arealizar, posicao, "arealizar");
		mapRelatorio.setValueAt(realizado, posicao, "realizado");
		mapRelatorio.setValueAt(jme, posicao, "jme");
		mapRelatorio.setValueAt(desconto, posicao, "desconto");
		mapRelatorio.setValueAt(descricao, posicao, "historico");

	}

	/**
	 * Totals documents per group and fills SCF2204R2 with one row per grouping key, in ascending
	 * key order.
	 */
	private JasperPrint getDadosSintetico(ParametrosWhere whereEntidade, ParametrosWhere whereConta,
			ParametrosWhere whereCusto, Date dataInicio, Date dataFim, boolean cliente, boolean incluirBaixelados,
			boolean comSaldo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		// Keyed by entity code or by name, as chosen in inserirDadosMapSintetico; each key holds
		// running totals for the four amount columns.
		MultiKeyMap mapSintetico = new MultiKeyMap("ab80codigo, aa80nome, arealizar, realizado, jme, desconto");

		super.setMensagem("Compondo dados do relatório");

		ListResultSet listAux = da02Dao.findDocByEntidadeAndDtLcto(cliente, whereEntidade, whereConta, whereCusto,
				dataInicio, dataFim, incluirBaixelados, comSaldo);

		if (listAux != null && listAux.size() > 0) {

			String nome = null;

			for (int x = 0; x < listAux.size(); x++) {

				if (isCancelado())
					throw new ThreadCanceladaException();

				// Same name fallback as the detailed form, so a name-keyed group uses aa80na
				// whenever aa80nome is null.
				nome = listAux.getString(x, "aa80nome") == null ? listAux.getString(x, "aa80na")
						: listAux.getString(x, "aa80nome");

				// Same settled-versus-open rule as the detailed form, so both forms split a
				// document's amount identically.
				if (listAux.getDate(x, "da02dtbaixa") != null
						&& listAux.getDate(x, "da02dtbaixa").compareTo(dataFim) <= 0) {

					Decimal jme = listAux.getDecimal(x, "da02jurosq")
							.sum(listAux.getDecimal(x, "da02multaq")).sum(listAux.getDecimal(x, "da02encargosq"));

										
					inserirDadosMapSintetico(mapSintetico, listAux.getString(x, "ab80codigo"), nome, new Decimal(0),
							listAux.getDecimal(x, "da02valorq"), jme, listAux.getDecimal(x, "da02descontoq"), comSaldo);

				} else {

					inserirDadosMapSintetico(mapSintetico, listAux.getString(x, "ab80codigo"), nome,
							listAux.getDecimal(x, "da02valor"), new Decimal(0), new Decimal(0), new Decimal(0), comSaldo);

				}

			}

		}

		MultiMap mapRelatorio = new MultiMap("ab80codigo, aa80nome, arealizar, realizado, jme, desconto");

		int posicao;
		int ct = 0;

		// Copying the keys into a TreeSet gives the printed rows in ascending natural order of the
		// code or name.
		TreeSet<Object> ordenado = new TreeSet<Object>();
		ordenado.addAll(mapSintetico.keySet());

		for (Object l : ordenado) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			mapRelatorio.addRow();
			posicao = mapRelatorio.size() - 1;

			// These six columns mirror the values written by inserirDadosMapSintetico for each
			// key.
			mapRelatorio.setValueAt(mapSintetico.getValorString(l, "ab80codigo"), posicao, "ab80codigo");
			mapRelatorio.setValueAt(mapSintetico.getValorString(l, "aa80nome"), posicao, "aa80nome");
			mapRelatorio.setValueAt(mapSintetico.getValorDecimal(l, "arealizar"), posicao, "arealizar");
			mapRelatorio.setValueAt(mapSintetico.getValorDecimal(l, "realizado"), posicao, "realizado");
			mapRelatorio.setValueAt(mapSintetico.getValorDecimal(l, "jme"), posicao, "jme");
			mapRelatorio.setValueAt(mapSintetico.getValorDecimal(l, "desconto"), posicao, "desconto");

			ct++;

		}
		
		MultiMapDataSet data = new MultiMapDataSet(mapRelatorio);

		JasperReport report = ReportUtils.getReport("SCF2204R2.jasper");

		JasperPrint jasperPrint = ReportUtils.fillReport(report, parametros, new MultitecDataSource(data, getControleThread()));

		return jasperPrint;
	}

	/**
	 * Adds one document's amounts to its group's totals, creating the group the first time its key
	 * appears. The key is the entity code when resumido is true and the name otherwise, so with
	 * name keys, two entities that share a name merge into one row. For example, a call with
	 * arealizar 100 followed by one with realizado 40 and jme 2 for the same key leaves totals of
	 * 100, 40, 2 and 0.
	 */
	private void inserirDadosMapSintetico(MultiKeyMap mapSintetico, String codigo, String nome, Decimal arealizar,
			Decimal realizado, Decimal jme, Decimal desconto, boolean resumido) {

		String key;
		key = resumido ? codigo : nome;

		// A new key has no totals yet, so a null reading is treated as zero before adding.
		Decimal areceberAux = mapSintetico.getValorDecimal(key, "arealizar") == null ? new Decimal(0)
				: mapSintetico.getValorDecimal(key, "arealizar");
		Decimal recebidoAux = mapSintetico.getValorDecimal(key, "realizado") == null ? new Decimal(0)
				: mapSintetico.getValorDecimal(key, "realizado");
		Decimal jmeAux = mapSintetico.getValorDecimal(key, "jme") == null ? new Decimal(0)
				: mapSintetico.getValorDecimal(key, "jme");
		Decimal descontoAux = mapSintetico.getValorDecimal(key, "desconto") == null ? new Decimal(0)
				: mapSintetico.getValorDecimal(key, "desconto");

		// Code and name are overwritten on every call, so a group keyed by name shows the code of
		// the last document added to it.
		mapSintetico.put(key, "ab80codigo", codigo);
		mapSintetico.put(key, "aa80nome", nome);
		mapSintetico.put(key, "arealizar", areceberAux.sum(arealizar));
		mapSintetico.put(key, "realizado", recebidoAux.sum(realizado));
		mapSintetico.put(key, "jme", jmeAux.sum(jme));
		mapSintetico.put(key, "desconto", descontoAux.sum(desconto));

	}

}

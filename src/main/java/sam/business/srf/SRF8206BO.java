/*
 * Builds a month-by-month report per item, plus a month-only summary, and fills a Jasper report
 * with both. getDadosRelatorio runs three DAO queries in turn: vendidos, then devolvidos, then
 * projetados. It folds each result row into two keyed maps: mapaItens is keyed by item plus year
 * and month, and mapaResumo by year and month only. Both maps are then walked in sorted key order
 * to build two MultiMap tables, where net quantity, net value and average price are worked out.
 * The summary table becomes a sub data set of the main table before ReportUtils fills the report,
 * and getNomeMes supplies the month name stored in both maps.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

/**
 * Runs as a ProcessoMultitec: progress text goes through setMensagem, and every loop polls
 * isCancelado so a cancel stops the work with ThreadCanceladaException.
 */
public class SRF8206BO extends ProcessoMultitec {

	/**
	 * The three DAOs come from RootDAO.factory once per instance: Ea011DAO feeds the vendidos
	 * rows, Ea019DAO the devolvidos rows and Ea20DAO the projetados rows.
	 */
	private Ea011DAO	ea011Dao	= RootDAO.factory.getEa011DAO();
	private Ea019DAO	ea019Dao	= RootDAO.factory.getEa019DAO();
	private Ea20DAO		ea20Dao		= RootDAO.factory.getEa20DAO();

	/**
	 * itens, whereItens and whereEntidades reach all three queries; filtroInicial and filtroFinal
	 * reach only the first two, and whereEmissao and whereExtra only the first. resumido changes
	 * the grouping arguments of the first query and skips the second entirely. parametros passes
	 * unchanged to the report fill, and DAO or report exceptions propagate to the caller.
	 */
	public JasperPrint getDadosRelatorio(int filtroInicial, int filtroFinal, Date dataInicial, Date dataFinal, Integer[] itens, ParametrosWhere whereItens, ParametrosWhere whereEntidades, boolean resumido, ParametrosWhere whereEmissao, ParametrosWhere whereExtra, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");

		// Widens the period to whole months. calendarInicio moves to day 1 of dataInicial's month
		// and calendarFim to the last day of dataFinal's month, so 15 March to 10 May becomes 1
		// March to 31 May. getActualMaximum gives 28 or 29 for February depending on the year, and
		// the time of day from the input dates is kept.
		Calendar calendarInicio = new GregorianCalendar();
		calendarInicio.setTime(dataInicial);
		calendarInicio.set(Calendar.DAY_OF_MONTH, 1);

		Calendar calendarFim = new GregorianCalendar();
		calendarFim.setTime(dataFinal);
		calendarFim.set(Calendar.DAY_OF_MONTH, calendarFim.getActualMaximum(Calendar.DAY_OF_MONTH));

		// Both maps share field names. qtdeLiq, vlrLiq and medio are seeded with zero here and
		// never updated in the maps; their real values are computed only when the report rows are
		// built further down.
		MultiKeyMap mapaItens = new MultiKeyMap("key, mps, ab50codigo, aa50na, ab50umv, ano, mes, qtdeVda, qtdeDev, qtdeLiq, qtdeProj, vlrVda, vlrDev, vlrLiq, vlrProj, medio");
		MultiKeyMap mapaResumo = new MultiKeyMap("key, mes, ano, qtdeVda, qtdeDev, qtdeLiq, qtdeProj, vlrVda, vlrDev, vlrLiq, vlrProj, medio");

		//	------------------------------------------------------------------------
		//	Procurando itens vendidos
		//	------------------------------------------------------------------------
		ListResultSet vendidos = this.ea011Dao.findItensVendidosBetweenItensANDEntidadesANDEmissaoPorMes(itens, whereItens, whereEntidades, calendarInicio.getTime(), calendarFim.getTime(), (resumido ? 3 : 1), (resumido ? 2 : 1), filtroInicial, filtroFinal, whereEmissao, whereExtra);

		// The query above receives 3 and 2 as its grouping arguments when resumido, and 1 and 1
		// otherwise. A null or empty result leaves both maps untouched and moves straight on to
		// the next query.
		if ((vendidos != null) && (vendidos.size() > 0)) {
			for (int i = 0; i < vendidos.size(); i++) {
				// With ab50mps 0, code "A10", year 2023 and month 3, chave is "0/A10" and
				// chaveItem is "0/A10/2023/" followed by the month from ajustarCampo with width 2.
				// chaveResumo is the year and month part alone. The later TreeSet sorts these as
				// plain strings, so rows come out ordered by mps digit, code, year and then month
				// text.
				String chave = vendidos.getInteger(i, "ab50mps") + "/" + vendidos.getString(i, "ab50codigo");
				String chaveItem = chave + "/" + vendidos.getInteger(i, "ano") + "/" + StringUtils.ajustarCampo(vendidos.getInteger(i, "mes"), 2);
				String chaveResumo = vendidos.getInteger(i, "ano") + "/" + StringUtils.ajustarCampo(vendidos.getInteger(i, "mes"), 2);

				// Cancellation is checked once per row; the partly filled maps are simply
				// abandoned with the thrown exception.
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Itens Vendidos " + chave);

				// A repeated chaveItem among the vendidos rows replaces the earlier entry's values
				// instead of adding to them, whereas the summary below accumulates every row.
				mapaItens.put(chaveItem, "key", chaveItem);
				// ab50mps 0 becomes "M" and 1 becomes "P"; any other value becomes "S".
				mapaItens.put(chaveItem, "mps", (vendidos.getInteger(i, "ab50mps").intValue() == 0 ? "M" : vendidos.getInteger(i, "ab50mps").intValue() == 1 ? "P" : "S"));
				mapaItens.put(chaveItem, "ab50codigo", vendidos.getString(i, "ab50codigo"));
				mapaItens.put(chaveItem, "aa50na", vendidos.getString(i, "aa50na"));
				mapaItens.put(chaveItem, "ab50umv", vendidos.getString(i, "ab50umv"));
				mapaItens.put(chaveItem, "mes", getNomeMes(vendidos.getInteger(i, "mes").intValue()));
				mapaItens.put(chaveItem, "ano", vendidos.getInteger(i, "ano"));
				mapaItens.put(chaveItem, "qtdeVda", vendidos.getDecimal(i, "qtde"));
				mapaItens.put(chaveItem, "qtdeDev", new Decimal(0));
				mapaItens.put(chaveItem, "qtdeLiq", new Decimal(0));
				mapaItens.put(chaveItem, "qtdeProj", new Decimal(0));
				mapaItens.put(chaveItem, "vlrVda", vendidos.getDecimal(i, "valor"));
				mapaItens.put(chaveItem, "vlrDev", new Decimal(0));
				mapaItens.put(chaveItem, "vlrLiq", new Decimal(0));
				mapaItens.put(chaveItem, "vlrProj", new Decimal(0));
				mapaItens.put(chaveItem, "medio", new Decimal(0));

				// The first row for a month seeds every summary field, and later rows for that
				// month add qtde and valor through Decimal.sum. For example, two items sold in
				// 2023/03 with values 100 and 50 give a vlrVda of 150.
				if (mapaResumo.containsKey(chaveResumo)) {
					mapaResumo.put(chaveResumo, "qtdeVda", mapaResumo.getValorDecimal(chaveResumo, "qtdeVda").sum(vendidos.getDecimal(i, "qtde")));
					mapaResumo.put(chaveResumo, "vlrVda", mapaResumo.getValorDecimal(chaveResumo, "vlrVda").sum(vendidos.getDecimal(i, "valor")));
				} else {
					mapaResumo.put(chaveResumo, "key", chaveResumo);
					mapaResumo.put(chaveResumo, "mes", getNomeMes(vendidos.getInteger(i, "mes").intValue()));
					mapaResumo.put(chaveResumo, "ano", vendidos.getInteger(i, "ano"));
					mapaResumo.put(chaveResumo, "qtdeVda", vendidos.getDecimal(i, "qtde"));
					mapaResumo.put(chaveResumo, "qtdeDev", new Decimal(0));
					mapaResumo.put(chaveResumo, "qtdeLiq", new Decimal(0));
					mapaResumo.put(chaveResumo, "qtdeProj", new Decimal(0));
					mapaResumo.put(chaveResumo, "vlrVda", vendidos.getDecimal(i, "valor"));
					mapaResumo.put(chaveResumo, "vlrDev", new Decimal(0));
					mapaResumo.put(chaveResumo, "vlrLiq", new Decimal(0));
					mapaResumo.put(chaveResumo, "vlrProj", new Decimal(0));
					mapaResumo.put(chaveResumo, "medio", new Decimal(0));
				}
			}
		}
		// Dropping the reference lets these rows be collected before the next query runs.
		vendidos = null;

		//	------------------------------------------------------------------------
		//	Procurando itens devolvidos
		//	------------------------------------------------------------------------
		if (!resumido) {
			// Returns are read only when not resumido; in resumido mode both return fields stay
			// zero, so net equals sales. Inside this block resumido is false, so both grouping
			// arguments are always 1.
			ListResultSet devolvidos = this.ea019Dao.findItensDevolvidosBetweenItensANDEntidadesANDEmissaoPorMes(itens, whereItens, whereEntidades, calendarInicio.getTime(), calendarFim.getTime(), (resumido ? 3 : 1), (resumido ? 2 : 1), filtroInicial, filtroFinal);

			if ((devolvidos != null) && (devolvidos.size() > 0)) {
				for (int i = 0; i < devolvidos.size(); i++) {
					String chave = devolvidos.getInteger(i, "ab50mps") + "/" + devolvidos.getString(i, "ab50codigo");
					String chaveItem = chave + "/" + devolvidos.getInteger(i, "ano") + "/" + StringUtils.ajustarCampo(devolvidos.getInteger(i, "mes"), 2);
					String chaveResumo = devolvidos.getInteger(i, "ano") + "/" + StringUtils.ajustarCampo(devolvidos.getInteger(i, "mes"), 2);

					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Itens Devolvidos " + chave);

					// An existing item-month entry gets its qtdeDev and vlrDev set, replacing any
					// earlier return figures. A month with returns but no sales gets a new entry
					// whose sales fields are zero.
					if (mapaItens.containsKey(chaveItem)) {
						mapaItens.put(chaveItem, "qtdeDev", devolvidos.getDecimal(i, "qtde"));
						mapaItens.put(chaveItem, "vlrDev", devolvidos.getDecimal(i, "valor"));
					} else {
						mapaItens.put(chaveItem, "key", chaveItem);
						mapaItens.put(chaveItem, "mps", (devolvidos.getInteger(i, "ab50mps").intValue() == 0 ? "M" : devolvidos.getInteger(i, "ab50mps").intValue() == 1 ? "P" : "S"));
						mapaItens.put(chaveItem, "ab50codigo", devolvidos.getString(i, "ab50codigo"));
						mapaItens.put(chaveItem, "aa50na", devolvidos.getString(i, "aa50na"));
						mapaItens.put(chaveItem, "ab50umv", devolvidos.getString(i, "ab50umv"));
						mapaItens.put(chaveItem, "mes", getNomeMes(devolvidos.getInteger(i, "mes").intValue()));
						mapaItens.put(chaveItem, "ano", devolvidos.getInteger(i, "ano"));
						mapaItens.put(chaveItem, "qtdeVda", new Decimal(0));
						mapaItens.put(chaveItem, "qtdeDev", devolvidos.getDecimal(i, "qtde"));
						mapaItens.put(chaveItem, "qtdeLiq", new Decimal(0));
						mapaItens.put(chaveItem, "qtdeProj", new Decimal(0));
						mapaItens.put(chaveItem, "vlrVda", new Decimal(0));
						mapaItens.put(chaveItem, "vlrDev", devolvidos.getDecimal(i, "valor"));
						mapaItens.put(chaveItem, "vlrLiq", new Decimal(0));
						mapaItens.put(chaveItem, "vlrProj", new Decimal(0));
						mapaItens.put(chaveItem, "medio", new Decimal(0));
					}
					// The summary adds return quantity and value per month, following the same
					// seed-or-sum rule as the sales loop.
					if (mapaResumo.containsKey(chaveResumo)) {
						mapaResumo.put(chaveResumo, "qtdeDev", mapaResumo.getValorDecimal(chaveResumo, "qtdeDev").sum(devolvidos.getDecimal(i, "qtde")));
						mapaResumo.put(chaveResumo, "vlrDev", mapaResumo.getValorDecimal(chaveResumo, "vlrDev").sum(devolvidos.getDecimal(i, "valor")));
					} else {
						mapaResumo.put(chaveResumo, "key", chaveResumo);
						mapaResumo.put(chaveResumo, "mes", getNomeMes(devolvidos.getInteger(i, "mes").intValue()));
						mapaResumo.put(chaveResumo, "ano", devolvidos.getInteger(i, "ano"));
						mapaResumo.put(chaveResumo, "qtdeVda", new Decimal(0));
						mapaResumo.put(chaveResumo, "qtdeDev", devolvidos.getDecimal(i, "qtde"));
						mapaResumo.put(chaveResumo, "qtdeLiq", new Decimal(0));
						mapaResumo.put(chaveResumo, "qtdeProj", new Decimal(0));
						mapaResumo.put(chaveResumo, "vlrVda", new Decimal(0));
						mapaResumo.put(chaveResumo, "vlrDev", devolvidos.getDecimal(i, "valor"));
						mapaResumo.put(chaveResumo, "vlrLiq", new Decimal(0));
						mapaResumo.put(chaveResumo, "vlrProj", new Decimal(0));
						mapaResumo.put(chaveResumo, "medio", new Decimal(0));
					}
				}
			}
			devolvidos = null;
		}

		//	------------------------------------------------------------------------
		//	Procurando itens projetados
		//	------------------------------------------------------------------------
		ListResultSet projetados = this.ea20Dao.findItensProjetadosBetweenAnoMesBetweenItemBetweenEntidade(calendarInicio.get(Calendar.YEAR), (calendarInicio.get(Calendar.MONTH) + 1), calendarFim.get(Calendar.YEAR), (calendarFim.get(Calendar.MONTH) + 1), itens, whereItens, whereEntidades);

		// Year and month bounds come from the widened calendars. Calendar.MONTH is zero-based,
		// hence the plus one, so March becomes 3. These rows carry their period in ea20ano and
		// ea20mes rather than ano and mes.
		if ((projetados != null) && (projetados.size() > 0)) {
			for (int i = 0; i < projetados.size(); i++) {
				String chave = projetados.getInteger(i, "ab50mps") + "/" + projetados.getString(i, "ab50codigo");
				String chaveItem = chave + "/" + projetados.getInteger(i, "ea20ano") + "/" + StringUtils.ajustarCampo(projetados.getInteger(i, "ea20mes"), 2);
				String chaveResumo = projetados.getInteger(i, "ea20ano") + "/" + StringUtils.ajustarCampo(projetados.getInteger(i, "ea20mes"), 2);

				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Itens Projetados " + chave);

				// Projected figures overwrite qtdeProj and vlrProj on an existing item-month
				// entry; if there is no entry, a new one is created with sales and returns at
				// zero.
				if (mapaItens.containsKey(chaveItem)) {
					mapaItens.put(chaveItem, "qtdeProj", projetados.getDecimal(i, "qtde"));
					mapaItens.put(chaveItem, "vlrProj", projetados.getDecimal(i, "valor"));
				} else {
					mapaItens.put(chaveItem, "key", chaveItem);
					mapaItens.put(chaveItem, "mps", (projetados.getInteger(i, "ab50mps").intValue() == 0 ? "M" : projetados.getInteger(i, "ab50mps").intValue() == 1 ? "P" : "S"));
					mapaItens.put(chaveItem, "ab50codigo", projetados.getString(i, "ab50codigo"));
					mapaItens.put(chaveItem, "aa50na", projetados.getString(i, "aa50na"));
					mapaItens.put(chaveItem, "ab50umv", projetados.getString(i, "ab50umv"));
					mapaItens.put(chaveItem, "mes", getNomeMes(projetados.getInteger(i, "ea20mes").intValue()));
					mapaItens.put(chaveItem, "ano", projetados.getInteger(i, "ea20ano"));
					mapaItens.put(chaveItem, "qtdeVda", new Decimal(0));
					mapaItens.put(chaveItem, "qtdeDev", new Decimal(0));
					mapaItens.put(chaveItem, "qtdeLiq", new Decimal(0));
					mapaItens.put(chaveItem, "qtdeProj", projetados.getDecimal(i, "qtde"));
					mapaItens.put(chaveItem, "vlrVda", new Decimal(0));
					mapaItens.put(chaveItem, "vlrDev", new Decimal(0));
					mapaItens.put(chaveItem, "vlrLiq", new Decimal(0));
					mapaItens.put(chaveItem, "vlrProj", projetados.getDecimal(i, "valor"));
					mapaItens.put(chaveItem, "medio", new Decimal(0));
				}
				if (mapaResumo.containsKey(chaveResumo)) {
					mapaResumo.put(chaveResumo, "qtdeProj", mapaResumo.getValorDecimal(chaveResumo, "qtdeProj").sum(projetados.getDecimal(i, "qtde")));
					mapaResumo.put(chaveResumo, "vlrProj", mapaResumo.getValorDecimal(chaveResumo, "vlrProj").sum(projetados.getDecimal(i, "valor")));
				} else {
					mapaResumo.put(chaveResumo, "key", chaveResumo);
					mapaResumo.put(chaveResumo, "mes", getNomeMes(projetados.getInteger(i, "ea20mes").intValue()));
					mapaResumo.put(chaveResumo, "ano", projetados.getInteger(i, "ea20ano"));
					mapaResumo.put(chaveResumo, "qtdeVda", new Decimal(0));
					mapaResumo.put(chaveResumo, "qtdeDev", new Decimal(0));
					mapaResumo.put(chaveResumo, "qtdeLiq", new Decimal(0));
					mapaResumo.put(chaveResumo, "qtdeProj", projetados.getDecimal(i, "qtde"));
					mapaResumo.put(chaveResumo, "vlrVda", new Decimal(0));
					mapaResumo.put(chaveResumo, "vlrDev", new Decimal(0));
					mapaResumo.put(chaveResumo, "vlrLiq", new Decimal(0));
					mapaResumo.put(chaveResumo, "vlrProj", projetados.getDecimal(i, "valor"));
					mapaResumo.put(chaveResumo, "medio", new Decimal(0));
				}
			}
		}
		projetados = null;

		//	------------------------------------------------------------------------
		//	Montando informações para relatório principal.
		//	------------------------------------------------------------------------
		MultiMap relatorioPrincipal = new MultiMap("mps, ab50codigo, aa50na, ab50umv, ano, mes, qtdeVda, qtdeDev, qtdeLiq, qtdeProj, vlrVda, vlrDev, vlrLiq, vlrProj, medio, link");

		super.setMensagem("Ordenando dados do relatório principal");
		// Every key put in mapaItens is a String built above, so the comparator's cast holds, and
		// ordering is plain lexicographic String.compareTo. keySet supplies no duplicates, so each
		// item-month yields exactly one report row.
		TreeSet chavesItens = new TreeSet<Object>(new Comparator<Object>() {

			@Override
			public int compare(Object a, Object b) {
				return ((String) a).compareTo((String) b);
			}
		});
		chavesItens.addAll(mapaItens.keySet());
		int linha = 0;

		for (String chave : (TreeSet<String>) chavesItens) {
			if (isCancelado())
				throw new ThreadCanceladaException();

			// linhaAtual is read from size after addRow, so every setValueAt below addresses the
			// row just appended.
			relatorioPrincipal.addRow();
			int linhaAtual = relatorioPrincipal.size() - 1;

			relatorioPrincipal.setValueAt(mapaItens.getValorString(chave, "mps"), linhaAtual, "mps");
			relatorioPrincipal.setValueAt(mapaItens.getValorString(chave, "ab50codigo"), linhaAtual, "ab50codigo");
			relatorioPrincipal.setValueAt(mapaItens.getValorString(chave, "aa50na"), linhaAtual, "aa50na");
			relatorioPrincipal.setValueAt(mapaItens.getValorString(chave, "ab50umv"), linhaAtual, "ab50umv");
			relatorioPrincipal.setValueAt(mapaItens.getValorInteger(chave, "ano"), linhaAtual, "ano");
			relatorioPrincipal.setValueAt(mapaItens.getValorString(chave, "mes"), linhaAtual, "mes");

			Decimal qtdeVenda = mapaItens.getValorDecimal(chave, "qtdeVda");
			Decimal qtdeDevolvida = mapaItens.getValorDecimal(chave, "qtdeDev");
			Decimal qtdeProjetada = mapaItens.getValorDecimal(chave, "qtdeProj");
			// Net quantity is sales minus returns, floored at zero. For example, qtdeVda 10 with
			// qtdeDev 12 gives 0, not -2; the value figure on the net value line follows the same
			// rule.
			Decimal qtdeLiquida = (qtdeVenda.compareTo(qtdeDevolvida) >= 0 ? qtdeVenda.subtract(qtdeDevolvida) : new Decimal(0));

			relatorioPrincipal.setValueAt(qtdeVenda, linhaAtual, "qtdeVda");
			relatorioPrincipal.setValueAt(qtdeDevolvida, linhaAtual, "qtdeDev");
			relatorioPrincipal.setValueAt(qtdeProjetada, linhaAtual, "qtdeProj");
			relatorioPrincipal.setValueAt(qtdeLiquida, linhaAtual, "qtdeLiq");

			Decimal vlrVenda = mapaItens.getValorDecimal(chave, "vlrVda");
			Decimal vlrDevolvido = mapaItens.getValorDecimal(chave, "vlrDev");
			Decimal vlrProjetado = mapaItens.getValorDecimal(chave, "vlrProj");
			Decimal vlrLiquido = (vlrVenda.compareTo(vlrDevolvido) >= 0 ? vlrVenda.subtract(vlrDevolvido) : new Decimal(0));

			relatorioPrincipal.setValueAt(vlrVenda, linhaAtual, "vlrVda");
			relatorioPrincipal.setValueAt(vlrDevolvido, linhaAtual, "vlrDev");
			relatorioPrincipal.setValueAt(vlrProjetado, linhaAtual, "vlrProj");
			relatorioPrincipal.setValueAt(vlrLiquido, linhaAtual, "vlrLiq");
			// medio is vlrLiq divided by qtdeLiq at Scale.ROUND_2, used only when net quantity is
			// positive. For example, vlrLiq 150 and qtdeLiq 4 give 37.50, while a zero net
			// quantity stores 0 and avoids a division by zero. Projected figures never enter the
			// net values or medio.
			relatorioPrincipal.setValueAt((qtdeLiquida.compareTo(new Decimal(0)) > 0 ? vlrLiquido.divide(qtdeLiquida, Scale.ROUND_2) : new Decimal(0)), linhaAtual, "medio");

			// Every main row and every summary row carries link 1, and the sub data set is
			// attached by the link field on both sides.
			relatorioPrincipal.setValueAt(1, linhaAtual, "link");

			linhaAtual++;
		}
		chavesItens = null;

		//	------------------------------------------------------------------------
		//	Montando informações para resumo
		//	------------------------------------------------------------------------
		MultiMap relatorioResumo = new MultiMap("ano, mes, qtdeVda, qtdeDev, qtdeLiq, qtdeProj, vlrVda, vlrDev, vlrLiq, vlrProj, medio, link");

		super.setMensagem("Ordenando dados do resumo");
		TreeSet chavesResumo = new TreeSet<Object>(new Comparator<Object>() {

			@Override
			public int compare(Object a, Object b) {
				return ((String) a).compareTo((String) b);
			}
		});
		chavesResumo.addAll(mapaResumo.keySet());
		int linhaResumo = 0;

		for (String chave : (TreeSet<String>) chavesResumo) {
			if (isCancelado())
				throw new ThreadCanceladaException();

			// Summary rows use the same formulas, but applied to month totals that were summed
			// before netting. So a month's net can differ from the sum of its items' nets: item A
			// with sales 10 and returns 0 plus item B with sales 2 and returns 5 gives item nets
			// 10 + 0 = 10, yet a summary net of 12 - 5 = 7.
			relatorioResumo.addRow();
			int linhaAtualResumo = relatorioResumo.size() - 1;

			relatorioResumo.setValueAt(mapaResumo.getValorInteger(chave, "ano"), linhaAtualResumo, "ano");
			relatorioResumo.setValueAt(mapaResumo.getValorString(chave, "mes"), linhaAtualResumo, "mes");

			Decimal qtdeVenda = mapaResumo.getValorDecimal(chave, "qtdeVda");
			Decimal qtdeDevolvida = mapaResumo.getValorDecimal(chave, "qtdeDev");
			Decimal qtdeProjetada = mapaResumo.getValorDecimal(chave, "qtdeProj");
			Decimal qtdeLiquida = (qtdeVenda.compareTo(qtdeDevolvida) >= 0 ? qtdeVenda.subtract(qtdeDevolvida) : new Decimal(0));

			relatorioResumo.setValueAt(qtdeVenda, linhaAtualResumo, "qtdeVda");
			relatorioResumo.setValueAt(qtdeDevolvida, linhaAtualResumo, "qtdeDev");
			relatorioResumo.setValueAt(qtdeProjetada, linhaAtualResumo, "qtdeProj");
			relatorioResumo.setValueAt(qtdeLiquida, linhaAtualResumo, "qtdeLiq");

			Decimal vlrVenda = mapaResumo.getValorDecimal(chave, "vlrVda");
			Decimal vlrDevolvido = mapaResumo.getValorDecimal(chave, "vlrDev");
			Decimal vlrProjetado = mapaResumo.getValorDecimal(chave, "vlrProj");
			Decimal vlrLiquido = (vlrVenda.compareTo(vlrDevolvido) >= 0 ? vlrVenda.subtract(vlrDevolvido) : new Decimal(0));

			relatorioResumo.setValueAt(vlrVenda, linhaAtualResumo, "vlrVda");
			relatorioResumo.setValueAt(vlrDevolvido, linhaAtualResumo, "vlrDev");
			relatorioResumo.setValueAt(vlrProjetado, linhaAtualResumo, "vlrProj");
			relatorioResumo.setValueAt(vlrLiquido, linhaAtualResumo, "vlrLiq");
			// The summary average is net month value over net month quantity, rounded at
			// Scale.ROUND_2, and zero when the month's net quantity is not positive.
			relatorioResumo.setValueAt((qtdeLiquida.compareTo(new Decimal(0)) > 0 ? vlrLiquido.divide(qtdeLiquida, Scale.ROUND_2) : new Decimal(0)), linhaAtualResumo, "medio");

			relatorioResumo.setValueAt(1, linhaAtualResumo, "link");

			linhaAtualResumo++;
		}
		chavesResumo = null;

		// The summary is attached under the name "srf8206r1s1DS". SRF8206R1.jasper is then filled
		// with parametros and a MultitecDataSource, which also receives the thread control from
		// getControleThread.
		MultiMapDataSet dataSetPrincipal = new MultiMapDataSet(relatorioPrincipal);
		dataSetPrincipal.addSubDataSet(new MultiMapDataSet(relatorioResumo), "srf8206r1s1DS", "link", "link");

		return ReportUtils.fillReport(ReportUtils.getReport("SRF8206R1.jasper"), parametros, new MultitecDataSource(dataSetPrincipal, super.getControleThread()));
	}

	/**
	 * Maps 1 to 12 to Portuguese month names and any other number to an empty name. It receives
	 * the month number exactly as the query column returned it.
	 */
	private String getNomeMes(int mes) {
		if (mes == 1)
			return "Janeiro";
		if (mes == 2)
			return "Fevereiro";
		if (mes == 3)
			return "Março";
		if (mes == 4)
			return "Abril";
		if (mes == 5)
			return "Maio";
		if (mes == 6)
			return "Junho";
		if (mes == 7)
			return "Julho";
		if (mes == 8)
			return "Agosto";
		if (mes == 9)
			return "Setembro";
		if (mes == 10)
			return "Outubro";
		if (mes == 11)
			return "Novembro";
		if (mes == 12)
			return "Dezembro";
		return "";
	}
}

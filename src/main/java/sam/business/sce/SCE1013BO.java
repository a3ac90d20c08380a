/*
 * Builds a Jasper report of stock that has not moved for at least diasParado days as of a
 * reference date. Items are fetched with the caller's filters, then each item's stock records are
 * fetched. For each record the method reads the month balance, corrects it for entries after the
 * date, values it at the chosen price, and counts the days since its last entry. Detailed mode
 * adds one row per record, while summary mode adds up the records and adds one row per item.
 * Cancellation is checked before the work starts and before each item.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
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
import sam.util.MetodosDiversos;
import sam.util.StringUtils;

public class SCE1013BO extends ProcessoMultitec {

	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(Integer[] idsItem, ParametrosWhere itensPW, boolean inventariaveis, boolean naoInventariaveis, boolean itensMP, boolean itensPA, boolean itensAtivos, List<Integer> tiposItem, ParametrosWhere condicoesItens, ParametrosWhere condicoesStatus, ParametrosWhere condicoesLocal, String loteInicial, String loteFinal, String serieInicial, String serieFinal, Date data, boolean usarNomeAlternativo, boolean imprimirTodos, boolean resumido, Integer tipoPreco, Set<Long> idsEntidades, int diasParado, Map<String, Object> parametrosCabecalho) throws Exception, ValidacaoException, ThreadCanceladaException {
		// Checked before any lookup, so a cancelled run makes no database calls at all.
		if (isCancelado()) { throw new ThreadCanceladaException(); }

		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

		// Empty filters become null, so the DAO calls below get one form for "none given" instead
		// of two.
		if (idsItem == null || idsItem.length == 0) { idsItem = null; }
		if (idsEntidades == null || idsEntidades.size() == 0) { idsEntidades = null; }

		super.setMensagem("Verificando datas");
		// Both calendars have their time zeroed because compareTo compares exact instants, and the
		// test before the balance correction needs day-level equality.
		GregorianCalendar hoje = new GregorianCalendar();
		MetodosDiversos.zerarTempoCalendar(hoje);

		Calendar calendarData = new GregorianCalendar();
		calendarData.setTime(data);
		MetodosDiversos.zerarTempoCalendar(calendarData);

		// Last day of the reference month. For example, day 14 of a 30-day month gives day 30.
		Calendar fimAnterior = new GregorianCalendar();
		fimAnterior.setTime(calendarData.getTime());
		fimAnterior.set(Calendar.DAY_OF_MONTH, calendarData.getActualMaximum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(fimAnterior);

		// Day after the reference date, where the postponed-entry window starts; add rolls over
		// into the next month when the date is the last day.
		Calendar inicio = new GregorianCalendar();
		inicio.setTime(calendarData.getTime());
		inicio.setLenient(true);
		inicio.add(Calendar.DAY_OF_YEAR, 1);
		MetodosDiversos.zerarTempoCalendar(inicio);

		// The closing date must exist: it is the starting point for the day counts when an item or
		// record has no entry.
		Date dataEncerramento = ab01DAO.findOneDateByCcp("DATAULTENC", "SCE");
		if (dataEncerramento == null) { throw new ValidacaoException("Parâmetro DATAULTENC - SCE não encontrado."); }

		Calendar calendarEncerramento = new GregorianCalendar();
		calendarEncerramento.setTime(dataEncerramento);
		MetodosDiversos.zerarTempoCalendar(calendarEncerramento);

		MultiMap mmValores;

		// Summary rows hold only item-level columns, while detailed rows also carry the per-record
		// status, local, lot, serial and document columns plus the first-row marker controle.
		if (resumido) {
			mmValores = new MultiMap("grupo, mps, codigo, descricao, unid, abc, tipo, quantidade, unitario, valor, data, dias");
		} else {
			mmValores = new MultiMap("grupo, controle, mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, numDoc3, codEnt3, quantidade, unitario, valor, data, dias");
		}

		super.setMensagem("Obtendo os itens");
		// Index 0 names the entry-table price column and index 1 names the item-register fallback
		// column. Any tipoPreco outside 0–5 stops the report, and a null tipoPreco fails at
		// intValue.
		String[] colunasPreco = new String[2];
		switch (tipoPreco.intValue()) {
			case 0: colunasPreco[0] = "bc02pm"; colunasPreco[1] = "ab50pmant"; break;
			case 1: colunasPreco[0] = "bc02custounit"; colunasPreco[1] = "ab50custo"; break;
			case 2: colunasPreco[0] = "bc02maior"; colunasPreco[1] = "ab50maior"; break;
			case 3: colunasPreco[0] = "bc02menor"; colunasPreco[1] = "ab50menor"; break;
			case 4: colunasPreco[0] = "bc02ultimo"; colunasPreco[1] = "ab50ultimo"; break;
			case 5: colunasPreco[0] = "bc02precolivre"; colunasPreco[1] = "ab50precolivre"; break;
			default: throw new ValidacaoException("Não há preço definido para calcular os saldos.");
		}

		Decimal Total = new Decimal(0);
		Decimal TotalSaldo = new Decimal(0);

		// j is the next row index in mmValores and is shared by all items. It moves only after
		// addRow, so setValueAt always writes the row just added.
		int j = 0;

		ListResultSet rsItens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(idsItem, itensPW, inventariaveis, naoInventariaveis, itensMP, itensPA, itensAtivos, tiposItem, condicoesItens);
		if (rsItens != null && rsItens.size() > 0) {
			for (int i = 0; i < rsItens.size(); i++) {
				if (isCancelado()) { throw new ThreadCanceladaException(); }

				String ab50codigo = rsItens.getString(i, "ab50codigo");

				super.setMensagem("Obtendo o estoque não movimentado em dias do item " + ab50codigo);

				Long ab50id = rsItens.getLong(i, "ab50id");
				// Flag 0 gives "M" and any other value gives "P".
				String ab50mps = ((rsItens.getInteger(i, "ab50mps").equals(0)) ? "M" : "P");

				Decimal saldoParciar = new Decimal(0);
				Decimal unitParciar = new Decimal(0);
				Decimal totalParciar = new Decimal(0);

				// Starts at the closing date; in summary mode it is replaced by the last-entry
				// date of the record with the fewest days.
				Calendar calendarUltimoDia = new GregorianCalendar();
				calendarUltimoDia.setTime(calendarEncerramento.getTime());

				// Starts as the days from the closing date to the reference date and only goes
				// down, at the summary branch. For example, a closing date 40 days earlier starts
				// it at 40.
				Long menorDias = MetodosDiversos.dateDif(calendarUltimoDia, calendarData, MetodosDiversos.TipoData.DIAS);

				ListResultSet rsItensCad = bc03DAO.findIdsByItemANDStatusAndLocalAndLoteAndSerie(ab50id, condicoesStatus, condicoesLocal, loteInicial, loteFinal, serieInicial, serieFinal);

				// j2 counts the records of this item that were already added up; while it is 0 the
				// price is looked up and detailed rows get the item's descriptive columns.
				int j2 = 0;
				if (rsItensCad != null && rsItensCad.size() > 0) {
					for (int k = 0; k < rsItensCad.size(); k++) {
						super.setMensagem("Obtendo o saldo atual do item " + ab50codigo);
						// One is added to the month because Calendar.MONTH starts at zero.
						Decimal bc031sl = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(rsItensCad.getLong(k, "bc03id"), calendarData.get(Calendar.YEAR), calendarData.get(Calendar.MONTH) + 1, true);
						// CASO SEJA FECHAMENTO DO MES O VALOR JÁ É CORRIGIDO,

						// CASO CONTRARIO SUBTRAI TODOS OS LANCAMENTOS POSTERGADOS DO SALDO:

						if (calendarData.compareTo(hoje) != 0 && calendarData.compareTo(fimAnterior) != 0) {
							bc031sl = bc031sl.subtract(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(ab50id, inicio.getTime(), fimAnterior.getTime(), 0, rsItensCad.getLong(k, "bc03stat"), rsItensCad.getLong(k, "bc03local"), rsItensCad.getString(k, "bc03lote"), rsItensCad.getString(k, "bc03serie"), rsItensCad.getLong(k, "bc032tipo"),rsItensCad.getInteger(k, "bc03num"),rsItensCad.getLong(k, "bc032ent")))
									.sum(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(ab50id, inicio.getTime(), fimAnterior.getTime(), 1, rsItensCad.getLong(k, "bc03stat"), rsItensCad.getLong(k, "bc03local"), rsItensCad.getString(k, "bc03lote"), rsItensCad.getString(k, "bc03serie"), rsItensCad.getLong(k, "bc032tipo"),rsItensCad.getInteger(k, "bc03num"),rsItensCad.getLong(k, "bc032ent")));
						}

						// The price found for the first counted record is reused for the item's
						// later records and for the summary unit price.
						if (j2 == 0) {
							// PREÇO DO ÚLTIMO LANÇAMENTO ATÉ A DATA; NA FALTA DELE, O PREÇO DO CADASTRO DO ITEM.
							unitParciar = bc02DAO.findUltimoPrecoByItemANDDataMenorIgualInformada(ab50id, calendarData.getTime(), colunasPreco[0]);
							if (unitParciar == null) { unitParciar = ab50DAO.findValorColunaDecimalByIdItem(ab50id, colunasPreco[1]); }
						}

						// For example, a balance of 3 at a unit price of 12.5 gives 37.5.
						Decimal valorCad = bc031sl.multiply(unitParciar).round(2);

						Calendar calendarUltimoCadastro = new GregorianCalendar();

						// Latest entry up to the reference date that matches this record's status,
						// local, lot, serial, document and entities.
						Date dataUltimoCadastro = bc02DAO.findUltimaDataLctoByItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(ab50id, calendarData.getTime(), idsEntidades, rsItensCad.getLong(k, "bc03stat"), rsItensCad.getLong(k, "bc03local"), rsItensCad.getString(k, "bc03lote"), rsItensCad.getString(k, "bc03serie"), rsItensCad.getLong(k, "bc032tipo"),rsItensCad.getInteger(k, "bc03num"),rsItensCad.getLong(k, "bc032ent"));
						Long dias = Long.valueOf(0);

						if (dataUltimoCadastro != null) {
							calendarUltimoCadastro.setTime(dataUltimoCadastro);
							dias = MetodosDiversos.dateDif(calendarUltimoCadastro, calendarData, MetodosDiversos.TipoData.DIAS);
						} else {
							dias = MetodosDiversos.dateDif(calendarEncerramento, calendarData, MetodosDiversos.TipoData.DIAS);
						}
						if (!resumido) {
							// This reads as (!imprimirTodos && zero balance) || dias < diasParado,
							// so a recent record is skipped even when all are printed. For
							// example, with diasParado 30 a record with 12 days is dropped, and it
							// is left out of the item sums.
							if (!imprimirTodos && bc031sl.compareTo(0.00) == 0 || dias < diasParado) { continue; }
							mmValores.addRow();
							mmValores.setValueAt(Integer.valueOf(0), j, "grupo");
							mmValores.setValueAt(ab50mps, j, "mps");
							mmValores.setValueAt(ab50codigo, j, "codigo");
							if (usarNomeAlternativo) {
								mmValores.setValueAt(((j2 == 0) ? rsItens.getString(i, "aa50na") : null), j, "descricao");
							} else {
								mmValores.setValueAt(((j2 == 0) ? (rsItens.getString(i, "aa50descr") != null ? rsItens.getString(i, "aa50descr") : "") : null), j, "descricao");
							}
							mmValores.setValueAt(((j2 == 0) ? rsItens.getString(i, "ab50umu") : null), j, "unid");
							mmValores.setValueAt(((j2 == 0) ? rsItens.getString(i, "ab50abc") : null), j, "abc");
							if (j2 == 0) {
								Integer tipo = rsItens.getInteger(i, "ab50tipo");
								mmValores.setValueAt(StringUtils.ajustarCampo(tipo, 2) + "-" + ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipo, 2), "AB50"), j, "tipo");
								// controle 1 marks the first row of an item; later rows get 0 and
								// blank item columns.
								mmValores.setValueAt(1, j, "controle");
							} else {
								mmValores.setValueAt(null, j, "tipo");
								mmValores.setValueAt(0, j, "controle");
							}
							mmValores.setValueAt(rsItensCad.getString(k, "ab54codigo"), j, "status");
							mmValores.setValueAt(rsItensCad.getString(k, "ab19codigo"), j, "local");
							mmValores.setValueAt(rsItensCad.getString(k, "bc03lote"), j, "lote");
							mmValores.setValueAt(rsItensCad.getString(k, "bc03serie"), j, "serie");
							mmValores.setValueAt(rsItensCad.getInteger(k, "bc03num"), j, "numDoc3");
							mmValores.setValueAt(rsItensCad.getString(k, "ab80codigo"), j, "codEnt3");
							mmValores.setValueAt(bc031sl, j, "quantidade");
							mmValores.setValueAt(unitParciar, j, "unitario");
							mmValores.setValueAt(valorCad, j, "valor");
							mmValores.setValueAt(calendarUltimoCadastro.getTime(), j, "data");
							mmValores.setValueAt(dias, j, "dias");
							j++;
						} else {
							// The minimum is taken before the zero-balance skip, so a zero-balance
							// record can still lower the item's day count.
							if (dias < menorDias) { menorDias = dias; calendarUltimoDia.setTime(calendarUltimoCadastro.getTime()); }
							if (!imprimirTodos && bc031sl.compareTo(0.00) == 0) { continue; }
						}
						saldoParciar = saldoParciar.sum(bc031sl);
						totalParciar = totalParciar.sum(valorCad);
						j2++;
					}
				}
				// An item adds to the totals, and in summary mode gets a row, only when all are
				// printed or its summed balance is nonzero.
				if (imprimirTodos || saldoParciar.compareTo(0.00) != 0) {
					if (resumido) {
						// In summary mode the whole item is judged by its most recent movement;
						// this continue also leaves the item out of Total and TotalSaldo.
						if (menorDias < diasParado) { continue; }
						mmValores.addRow();
						mmValores.setValueAt(Integer.valueOf(0), j, "grupo");
						mmValores.setValueAt(ab50mps, j, "mps");
						mmValores.setValueAt(ab50codigo, j, "codigo");
						if (usarNomeAlternativo) {
							mmValores.setValueAt(rsItens.getString(i, "aa50na"), j, "descricao");
						} else {
							mmValores.setValueAt(((rsItens.getString(i, "aa50descr") != null) ? rsItens.getString(i, "aa50descr") : ""), j, "descricao");
						}
						mmValores.setValueAt(rsItens.getString(i, "ab50umu"), j, "unid");
						mmValores.setValueAt(rsItens.getString(i, "ab50abc"), j, "abc");
						Integer tipo = rsItens.getInteger(i, "ab50tipo");
						mmValores.setValueAt(StringUtils.ajustarCampo(tipo, 2) + "-" + ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipo, 2), "AB50"), j, "tipo");
						mmValores.setValueAt(saldoParciar, j, "quantidade");
						// Unit price of the item's first counted record; the value column is the
						// sum of the per-record values.
						mmValores.setValueAt(unitParciar, j, "unitario");
						mmValores.setValueAt(totalParciar, j, "valor");
						mmValores.setValueAt(calendarUltimoDia.getTime(), j, "data");
						mmValores.setValueAt(menorDias, j, "dias");
						j++;
					}
					Total = Total.sum(saldoParciar);
					TotalSaldo = TotalSaldo.sum(totalParciar);
				}
			}
		}

		// The template follows the mode, R1 for summary and R2 for detailed, so each one must
		// match the column set built at the start.
		MultiMapDataSet dadosRelatorio = new MultiMapDataSet(mmValores);
		String relatorioSelecionado = "";
		if (resumido) {
			relatorioSelecionado = "SCE1013R1.jasper";
		} else {
			relatorioSelecionado = "SCE1013R2.jasper";
		}
		return ReportUtils.fillReport(ReportUtils.getReport(relatorioSelecionado), parametrosCabecalho, new MultitecDataSource(dadosRelatorio, getControleThread()));
	}
}

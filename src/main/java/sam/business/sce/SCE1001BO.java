/*
 * Builds the stock movement reports for materials (mpsTipo 0, prefix "M") or products (any other
 * value, "P") over a date range and fills a Jasper template with the rows. The summary/synthetic
 * path computes, for each stock control record of every selected item, an opening balance, the
 * entries, the exits and the closing balance. It groups items into hierarchy levels by comparing
 * fixed-length code prefixes of consecutive items and emits a subtotal row whenever a prefix
 * changes. The analytic path lists every launch in the range with a running balance. Both paths
 * fill a MultiMap row by row through an explicit row cursor, wrap it as a data source tied to the
 * process thread control, and fill the chosen template with the caller's header map.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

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
import cadastro.Ab50;

/**
 * Relies on the ProcessoMultitec base for progress messages (setMensagem), cooperative
 * cancellation (isCancelado) and the thread control given to the report data source; the class
 * holds no state of its own between calls.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SCE1001BO extends ProcessoMultitec {

	// Returns template SCE1001R1 when resumido is true (one row per item plus group rows) and
	// SCE1001R2 otherwise (one row per control record, an optional per-item "Total:" row, plus
	// group rows). Grupo is 0 for item and detail rows, -1 for total rows and 1..n for hierarchy
	// subtotals. sem_movimentacao and sem_saldo, when true, keep rows that have no movement or a
	// zero closing balance. Throws ValidacaoException when the level or digit parameters are
	// missing, and ThreadCanceladaException as soon as cancellation is seen.
	public JasperPrint getDadosRelatorioResumidoSintetico(int mpsTipo,
			ParametrosWhere filtroItem, boolean inventariaveis, boolean ativos,
			boolean pesquisarAbcs, boolean pesquisarTipos,
			boolean pesquisarCriterios, List<Integer> tipos,
			ParametrosWhere filtroCriterio, ParametrosWhere filtroStatus,
			ParametrosWhere filtroLocal, String loteInicial, String loteFinal,
			String serieInicial, String serieFinal, Date dataInicio,
			Date dataFim, boolean incluir1grau, boolean incluir2grau,
			boolean incluir3grau, boolean incluir4grau, boolean incluir5grau,
			boolean nomeH9CR, boolean sem_movimentacao, boolean sem_saldo, boolean resumido,
			int opcaoOrdenacao, Map<String, Object> cabecalho)
			throws Exception, ValidacaoException, ThreadCanceladaException {

		// Cancellation is checked here, once per item and once per control record, so a cancelled
		// run stops between database calls rather than finishing the report.
		if (isCancelado()) throw new ThreadCanceladaException();

		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

		super.setMensagem("Verificando datas");

		// Every boundary below is rebuilt from the start or end date with its time zeroed, so date
		// comparisons and range queries work on whole days. Example: a start on day 15 of month M
		// and an end on day 10 of month N give a previous month of M-1, a month start of day 1 of
		// M, a day before the start of day 14 of M, a month end of the last day of N and a day
		// after the end of day 11 of N.
		Calendar dataInic = new GregorianCalendar();
		dataInic.setTime(dataInicio);
		MetodosDiversos.zerarTempoCalendar(dataInic);

		// Only YEAR and MONTH of this value are read later, to fetch the last stored balance of
		// the month before the start. Calendar.add clamps the day (day 31 becomes the last day of
		// the shorter month), so the month is always exactly one earlier.
		Calendar dataInic_anterior = new GregorianCalendar();
		dataInic_anterior.setTime(dataInic.getTime());
		dataInic_anterior.setLenient(true);
		dataInic_anterior.add(Calendar.MONTH, -1);
		MetodosDiversos.zerarTempoCalendar(dataInic_anterior);

		// getActualMinimum of DAY_OF_MONTH is 1, so this is the first day of the start month, the
		// lower bound for trimming movements that fall before the start day.
		Calendar inicio_mes = new GregorianCalendar();
		inicio_mes.setTime(dataInic.getTime());
		inicio_mes.set(Calendar.DAY_OF_MONTH, dataInic
				.getActualMinimum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(inicio_mes);

		Calendar dia_anterior_dataInic = new GregorianCalendar();
		dia_anterior_dataInic.setTime(dataInic.getTime());
		dia_anterior_dataInic.setLenient(true);
		dia_anterior_dataInic.add(Calendar.DAY_OF_YEAR, -1);
		MetodosDiversos.zerarTempoCalendar(dia_anterior_dataInic);

		// The end date is normalised the same way; it is later compared with fim_mes to know
		// whether the range stops before the end of its month.
		Calendar dataFim_aux = new GregorianCalendar();
		dataFim_aux.setTime(dataFim);
		MetodosDiversos.zerarTempoCalendar(dataFim_aux);

		// The last day of the end month; movements from dia_posterior_dataFim to here are removed
		// from the monthly figures.
		Calendar fim_mes = new GregorianCalendar();
		fim_mes.setTime(dataFim_aux.getTime());
		fim_mes.set(Calendar.DAY_OF_MONTH, dataFim_aux
				.getActualMaximum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(fim_mes);

		Calendar dia_posterior_dataFim = new GregorianCalendar();
		dia_posterior_dataFim.setTime(dataFim_aux.getTime());
		dia_posterior_dataFim.setLenient(true);
		dia_posterior_dataFim.add(Calendar.DAY_OF_YEAR, 1);
		MetodosDiversos.zerarTempoCalendar(dia_posterior_dataFim);

		super.setMensagem("Obtendo os graus dos itens");
		Decimal graus = new Decimal(0);
		// The number of code levels comes from a different AB50 parameter for materials and for
		// products; the second argument to findOneDecimalByCcp selects the AB50 parameter set.
		if (mpsTipo == 0) {
			graus = ab01DAO.findOneDecimalByCcp("QTGRAUMAT", "AB50");
		} else {
			graus = ab01DAO.findOneDecimalByCcp("QTGRAUPROD", "AB50");
		}

		if (graus == null) {
			throw new ValidacaoException("Parâmetro "
					+ "QTGRAUMAT e/ou QTGRAUPROD" + " - AB50 não encontrado.");
		}

		// The last level is the item itself, so only graus - 1 group levels get an array slot; a
		// value of 0 or 1 yields empty arrays and disables all grouping.
		int[] arrayDigitos = new int[graus.intValue() - 1 > 0 ? graus
				.intValue() - 1 : 0];
		Decimal[] arraySaldoAnterior = new Decimal[graus.intValue() - 1 > 0 ? graus
				.intValue() - 1
				: 0];
		Decimal[] arrayEntradas = new Decimal[graus.intValue() - 1 > 0 ? graus
				.intValue() - 1
				: 0];
		Decimal[] arraySaidas = new Decimal[graus.intValue() - 1 > 0 ? graus
				.intValue() - 1
				: 0];
		Decimal[] arraySaldoAtual = new Decimal[graus.intValue() - 1 > 0 ? graus
				.intValue() - 1
				: 0];
		// arrayDigitos holds cumulative prefix lengths per level. Example: graus 3 with digit
		// parameters 2 and 3 gives [2, 5], so level 1 groups by the first 2 characters of the code
		// and level 2 by the first 5.
		if (graus.intValue() - 1 > 0) {
			for (int i = 0; i < graus.intValue() - 1; i++) {
				Decimal digitos = ab01DAO.findOneDecimalByCcp(
						(mpsTipo == 0 ? "QTDIGMAT" : "QTDIGPROD") + (i + 1),
						"AB50");
				if (digitos == null) {
					throw new ValidacaoException("Parâmetro "
							+ (mpsTipo == 0 ? "QTDIGMAT" : "QTDIGPROD")
							+ (i + 1) + " - AB50 não encontrado.");
				}

				if (i == 0)
					arrayDigitos[i] = digitos.intValue();
				else
					arrayDigitos[i] = arrayDigitos[i - 1] + digitos.intValue();

				// Each level starts with zero accumulators; they are reset again after a level's
				// subtotal row is emitted or dropped.
				arraySaldoAnterior[i] = new Decimal(0);
				arrayEntradas[i] = new Decimal(0);
				arraySaidas[i] = new Decimal(0);
				arraySaldoAtual[i] = new Decimal(0);
			}
		}

		// Index k enables level k + 1. Only the first graus - 1 entries are read by the loops
		// below.
		boolean[] arrayGrupos = new boolean[5];
		arrayGrupos[0] = incluir1grau;
		arrayGrupos[1] = incluir2grau;
		arrayGrupos[2] = incluir3grau;
		arrayGrupos[3] = incluir4grau;
		arrayGrupos[4] = incluir5grau;

		MultiMap mm;
		// The detailed layout adds the control record columns (controle, status, local, lote,
		// serie, numDoc3, codEnt3) that the summary template does not use.
		if (resumido) {
			mm = new MultiMap(
					"grupo, mps, codigo, descricao, unid, abc, tipo, saldoAnterior, entradas, saidas, saldoAtual");
		} else {
			mm = new MultiMap(
					"grupo, controle, mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, numDoc3, codEnt3, saldoAnterior, entradas, saidas, saldoAtual");
		}
		super.setMensagem("Obtendo os itens");
		// i is the index of the row last added; every addRow must be followed by setValueAt calls
		// with the same i and then i++. codigoAnt is the code of the previous item, or null at the
		// start and right after a level break.
		int i = 0;
		String mps = mpsTipo == 0 ? "M" : "P";
		String codigoAnt = null;
		// Group breaks are found by comparing each code with the previous one, so items of one
		// group are summed together only while they arrive consecutively in the order this query
		// returns for opcaoOrdenacao.
		ListResultSet lr = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(
				mpsTipo, filtroItem, inventariaveis, ativos, pesquisarAbcs,
				pesquisarTipos, pesquisarCriterios, tipos, filtroCriterio,
				opcaoOrdenacao);
		if (lr != null && lr.size() > 0) {
			for (int x = 0; x < lr.size(); x++) {
				if (isCancelado()) throw new ThreadCanceladaException();

				String codigoItem_aux = lr.getString(x, "ab50codigo");

				super.setMensagem("Obtendo a movimentação física do item "
						+ codigoItem_aux);

				Long id = lr.getLong(x, "ab50id");
				boolean flag = false;

				// Before processing the current item, any level whose prefix differs from the
				// previous item's prefix has ended, and its accumulated subtotal is emitted now.
				if (graus.intValue() - 1 > 0 && codigoAnt != null) {
					int aux;
					// Levels are scanned from the deepest to level 1, so inner subtotals are
					// written before the enclosing ones. Example: with prefix lengths [2, 5],
					// codes 01001xx then 02001yy break both levels, and the level 2 row for 01001
					// comes before the level 1 row for 01.
					for (aux = graus.intValue() - 2; aux >= 0; aux--) {
						if (arrayGrupos[aux]) {
							String codigo1 = null;
							try {
								// substring throws when a code is shorter than the level's prefix
								// length; the exception is rethrown with the offending code and a
								// hint to check the level, digit and group parameters.
								codigo1 = codigoAnt.substring(0, arrayDigitos[aux]);
							} catch (Exception e2) {
								throw new Exception(
										"Problema na codificação do item "
												+ codigoAnt
												+ ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.",
										e2);
							}
							String codigo2 = null;
							try {
								codigo2 = codigoItem_aux.substring(0, arrayDigitos[aux]);
							} catch (Exception e2) {
								throw new Exception(
										"Problema na codificação do item "
												+ codigoItem_aux
												+ ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.",
										e2);
							}

							// The group row is described by the item whose code equals the prefix;
							// nothing is emitted when no such item exists.
							if (!codigo1.equals(codigo2)) {
								flag = true;
								Ab50 item = ab50DAO.findByMpsAndCodigo(mpsTipo,
										codigo1);
								if (item != null) {
									// The same filters that apply to items decide whether a
									// finished group is printed: without sem_movimentacao a group
									// with no entries and no exits is dropped, and without
									// sem_saldo a group closing at zero is dropped. In both cases
									// its accumulators are cleared.
									if (!sem_movimentacao && arrayEntradas[aux].compareTo(0.0) == 0
											&& arraySaidas[aux].compareTo(0.0) == 0) {
										arraySaldoAnterior[aux] = new Decimal(0);
										arrayEntradas[aux] = new Decimal(0);
										arraySaidas[aux] = new Decimal(0);
										arraySaldoAtual[aux] = new Decimal(0);
									} else if (!sem_saldo && arraySaldoAtual[aux].compareTo(0.0) == 0) {
										arraySaldoAnterior[aux] = new Decimal(0);
										arrayEntradas[aux] = new Decimal(0);
										arraySaidas[aux] = new Decimal(0);
										arraySaldoAtual[aux] = new Decimal(0);
									} else {
										// Subtotal row: grupo is the level number (aux + 1), and
										// unit, ABC and type stay null because they belong to
										// items, not groups.
										mm.addRow();

										mm.setValueAt((aux + 1), i, "grupo");
										mm.setValueAt(mps, i, "mps");
										mm.setValueAt(item.getAb50codigo(), i,
												"codigo");
										if (nomeH9CR)
											mm.setValueAt(
													item.getAa50() != null ? item
															.getAa50().getAa50na()
															: "", i,
													"descricao");
										else {
											String descr = "";
											if (item.getAa50() != null) {
												descr = item.getAa50().getAa50descr();
											}
											mm.setValueAt((descr != null ? descr
													: ""), i, "descricao");
										}
										mm.setValueAt(null, i, "unid");
										mm.setValueAt(null, i, "abc");
										mm.setValueAt(null, i, "tipo");
										if (!resumido) {
											mm.setValueAt(0, i, "controle");
											mm.setValueAt(null, i, "status");
											mm.setValueAt(null, i, "local");
											mm.setValueAt(null, i, "lote");
											mm.setValueAt(null, i, "serie");
											mm.setValueAt(null, i, "numDoc3");
											mm.setValueAt(null, i, "codEnt3");
										}
										mm.setValueAt(arraySaldoAnterior[aux], i,
												"saldoAnterior");
										mm.setValueAt(arrayEntradas[aux], i,
												"entradas");
										mm.setValueAt(arraySaidas[aux], i,
												"saidas");
										mm.setValueAt(arraySaldoAtual[aux], i,
												"saldoAtual");
										i++;
										// After emitting, the level restarts from zero for the
										// group that begins with the current item.
										arraySaldoAnterior[aux] = new Decimal(0);
										arrayEntradas[aux] = new Decimal(0);
										arraySaidas[aux] = new Decimal(0);
										arraySaldoAtual[aux] = new Decimal(0);
									}
								}
							}
						}
					}
					// Clearing codigoAnt makes the accumulation step below add the current item's
					// totals straight into every enabled level instead of comparing prefixes
					// again.
					if (flag)
						codigoAnt = null;
				}

				// Per-item totals over all its control records: aux1 opening balance, aux2
				// entries, aux3 closing balance, aux4 exits.
				Decimal totalizador_aux1 = new Decimal(0);
				Decimal totalizador_aux2 = new Decimal(0);
				Decimal totalizador_aux3 = new Decimal(0);
				Decimal totalizador_aux4 = new Decimal(0);

				// Returns the ids of the item's control records that match the status, location,
				// lot and serial filters; each id is processed separately and summed into the item
				// totals.
				List arrayBc03_subloteItemFilho = bc03DAO
						.findByItemANDStatusAndLocalAndLoteAndSerie(id,
								filtroStatus, filtroLocal, loteInicial,
								loteFinal, serieInicial, serieFinal);
				// Counts the detail rows accepted for this item; the first one (count 0) carries
				// the item's code details and the later ones leave them null.
				int subLoteItemFilho = 0;
				if (arrayBc03_subloteItemFilho != null
						&& arrayBc03_subloteItemFilho.size() > 0) {
					for (Iterator it = arrayBc03_subloteItemFilho.iterator(); it
							.hasNext();) {
						Long id_bc03 = (Long) it.next();

						if (isCancelado()) throw new ThreadCanceladaException();

						super.setMensagem("Obtendo o saldo anterior do item "
								+ codigoItem_aux);

						// The opening balance starts from the last stored balance of the month
						// before the start month; Calendar.MONTH is zero-based, hence the + 1.
						Decimal saldoAnterior = bc031DAO
								.findUltimoSaldoByIdBc031ANDMesANDAno(id_bc03,
										dataInic_anterior.get(Calendar.YEAR),
										dataInic_anterior.get(Calendar.MONTH) + 1,
										true);

						// The control record's status, location, lot, serial and third-party
						// fields are read from this single row and passed to every launch sum
						// below, so each sum is limited to this record.
						ListResultSet rs = bc03DAO.findById(id_bc03);

						// When the range starts after day 1, the launches between day 1 and the
						// day before the start are applied: type 0 is added and type 1 subtracted.
						// Example: a stored balance of 100 with 20 of type 0 and 5 of type 1 on
						// days 1–14 gives an opening balance of 115 for a start on day 15.
						if (dataInic.get(Calendar.DATE) > 1) {
							saldoAnterior = saldoAnterior.sum(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											id, inicio_mes.getTime(),
											dia_anterior_dataInic.getTime(), 0,
											rs.getLong(0, "bc03stat"),
											rs.getLong(0, "bc03local"),
											rs.getString(0, "bc03lote"),
											rs.getString(0, "bc03serie"),
											rs.getLong(0, "bc032tipo"),
											rs.getInteger(0, "bc03num"),
											rs.getLong(0, "bc032ent")));
							saldoAnterior = saldoAnterior.subtract(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											id, inicio_mes.getTime(),
											dia_anterior_dataInic.getTime(), 1,
											rs.getLong(0, "bc03stat"),
											rs.getLong(0, "bc03local"),
											rs.getString(0, "bc03lote"),
											rs.getString(0, "bc03serie"),
											rs.getLong(0, "bc032tipo"),
											rs.getInteger(0, "bc03num"),
											rs.getLong(0, "bc032ent")));
						}

						super.setMensagem("Obtendo as entradas do item "
								+ codigoItem_aux);

						// Entries are first taken as whole months from the start month to the end
						// month, then trimmed at both ends to the exact days.
						Decimal entradas = bc031DAO
								.findSomaEntradasByControleArmazenamentoBetweenPeriodo(
										id_bc03, dataInic.get(Calendar.YEAR),
										dataInic.get(Calendar.MONTH) + 1,
										dataFim_aux.get(Calendar.YEAR),
										dataFim_aux.get(Calendar.MONTH) + 1);

						// Type 0 launches before the start day belong to the opening balance, not
						// to the period, so they come off the entries.
						if (dataInic.get(Calendar.DATE) > 1) {
							entradas = entradas.subtract(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											id, inicio_mes.getTime(),
											dia_anterior_dataInic.getTime(), 0,
											rs.getLong(0, "bc03stat"),
											rs.getLong(0, "bc03local"),
											rs.getString(0, "bc03lote"),
											rs.getString(0, "bc03serie"),
											rs.getLong(0, "bc032tipo"),
											rs.getInteger(0, "bc03num"),
											rs.getLong(0, "bc032ent")));
						}
						// Calendar.compareTo compares instants; both values are zeroed days, so
						// this trim applies only when the end date is not the last day of its
						// month.
						if (dataFim_aux.compareTo(fim_mes) != 0) {
							entradas = entradas.subtract(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											id, dia_posterior_dataFim.getTime(),
											fim_mes.getTime(), 0,
											rs.getLong(0, "bc03stat"),
											rs.getLong(0, "bc03local"),
											rs.getString(0, "bc03lote"),
											rs.getString(0, "bc03serie"),
											rs.getLong(0, "bc032tipo"),
											rs.getInteger(0, "bc03num"),
											rs.getLong(0, "bc032ent")));
						}

						super.setMensagem("Obtendo o saldo atual do item "
								+ codigoItem_aux);

						// The closing balance starts from the last stored balance of the end
						// month, then the launches after the end date are reversed: type 0
						// subtracted, type 1 added back.
						Decimal saldoAtual = bc031DAO
								.findUltimoSaldoByIdBc031ANDMesANDAno(id_bc03,
										dataFim_aux.get(Calendar.YEAR),
										dataFim_aux.get(Calendar.MONTH) + 1,
										true);

						if (dataFim_aux.compareTo(fim_mes) != 0) {
							saldoAtual = saldoAtual.subtract(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											id, dia_posterior_dataFim.getTime(),
											fim_mes.getTime(), 0,
											rs.getLong(0, "bc03stat"),
											rs.getLong(0, "bc03local"),
											rs.getString(0, "bc03lote"),
											rs.getString(0, "bc03serie"),
											rs.getLong(0, "bc032tipo"),
											rs.getInteger(0, "bc03num"),
											rs.getLong(0, "bc032ent")));
							saldoAtual = saldoAtual.sum(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											id, dia_posterior_dataFim.getTime(),
											fim_mes.getTime(), 1,
											rs.getLong(0, "bc03stat"),
											rs.getLong(0, "bc03local"),
											rs.getString(0, "bc03lote"),
											rs.getString(0, "bc03serie"),
											rs.getLong(0, "bc032tipo"),
											rs.getInteger(0, "bc03num"),
											rs.getLong(0, "bc032ent")));
						}

						super.setMensagem("Obtendo as saídas do item "
								+ codigoItem_aux);

						// Exits are not queried; they are whatever makes the balance equation
						// hold. Example: opening 10, entries 5, closing 12 gives exits 3.
						Decimal saidas = saldoAnterior.sum(entradas).subtract(
								saldoAtual);
						// A record is kept when sem_movimentacao is set or it has entries or
						// exits, and then only when sem_saldo is set or its closing balance is
						// non-zero. A rejected record sets codigoAnt, which is then used in the
						// next item's break check.
						if (sem_movimentacao || entradas.compareTo(0.0) != 0
								|| saidas.compareTo(0.0) != 0) {
							if (sem_saldo || saldoAtual.compareTo(0.0) != 0) {

								// In the summary layout no detail row is written, but the record's
								// values still reach the item totals below.
								if (!resumido) {
									mm.addRow();

									mm.setValueAt(0, i, "grupo");
									// Item-level columns are filled only on the item's first
									// detail row; later rows of the same item show just the
									// control record data.
									mm.setValueAt(subLoteItemFilho == 0 ? mps
											: null, i, "mps");
									mm.setValueAt(codigoItem_aux, i, "codigo");
									if (nomeH9CR)
										mm
												.setValueAt(
														subLoteItemFilho == 0 ? lr
																.getString(x,
																		"aa50na")
																: null,
														i, "descricao");
									else
										mm
												.setValueAt(
														subLoteItemFilho == 0 ? (lr
																.getString(x, "aa50descr") != null ? lr
																.getString(x,
																		"aa50descr")
																: "")
																: null, i,
														"descricao");

									mm.setValueAt(subLoteItemFilho == 0 ? lr
											.getString(x, "ab50umu") : null, i,
											"unid");
									mm.setValueAt(subLoteItemFilho == 0 ? lr
											.getString(x, "ab50abc") : null, i,
											"abc");
									// The type is shown as the type number adjusted to two places
									// by StringUtils.ajustarCampo, a hyphen and the text of the
									// matching AB50TIPO parameter; controle 1 marks the row that
									// opens an item.
									if (subLoteItemFilho == 0) {
										Integer tipoAux = lr.getInteger(x,
												"ab50tipo");
										mm.setValueAt(StringUtils.ajustarCampo(
												tipoAux, 2)
												+ "-"
												+ ab01DAO.findOneStringByCcp(
														"AB50TIPO"
																+ StringUtils
																		.ajustarCampo(
																				tipoAux,
																				2),
														"AB50"), i, "tipo");
										mm.setValueAt(1, i, "controle");
									} else {
										mm.setValueAt(null, i, "tipo");
										mm.setValueAt(0, i, "controle");
									}
									mm.setValueAt(rs.getString(0, "ab54codigo"),
											i, "status");
									mm.setValueAt(rs.getString(0, "ab19codigo"),
											i, "local");
									mm.setValueAt(rs.getString(0, "bc03lote"),
											i, "lote");
									mm.setValueAt(rs.getString(0, "bc03serie"),
											i, "serie");
									mm.setValueAt(rs.getInteger(0, "bc03num"),
											i, "numDoc3");
									mm.setValueAt(rs.getString(0, "ab80codigo"),
											i, "codEnt3");
									mm.setValueAt(saldoAnterior, i,
											"saldoAnterior");
									mm.setValueAt(entradas, i, "entradas");
									mm.setValueAt(saidas, i, "saidas");
									mm.setValueAt(saldoAtual, i, "saldoAtual");
									i++;
								}

								// aux4 is recomputed from the running sums after every record
								// rather than summed, so it always equals opening plus entries
								// minus closing for the records accepted so far.
								totalizador_aux1 = totalizador_aux1
										.sum(saldoAnterior);
								totalizador_aux2 = totalizador_aux2
										.sum(entradas);
								totalizador_aux3 = totalizador_aux3
										.sum(saldoAtual);
								totalizador_aux4 = totalizador_aux1.sum(
										totalizador_aux2).subtract(
										totalizador_aux3);
								subLoteItemFilho++;
							} else
								codigoAnt = codigoItem_aux;
						} else
							codigoAnt = codigoItem_aux;
					}
				}
				// The item as a whole passes through the same two filters using its totals; an
				// item with no accepted records has all-zero totals and only passes when both
				// flags are set.
				if (sem_movimentacao || totalizador_aux2.compareTo(0.0) != 0
						|| totalizador_aux4.compareTo(0.0) != 0) {
					if (sem_saldo || totalizador_aux3.compareTo(0.0) != 0) {
						// The per-item "Total:" row appears only in the detailed layout and only
						// when at least two detail rows were written, since one row is already its
						// own total.
						if (!resumido && subLoteItemFilho > 1) {
							mm.addRow();

							mm.setValueAt(-1, i, "grupo");
							mm.setValueAt(null, i, "mps");
							mm.setValueAt(null, i, "codigo");
							if (nomeH9CR)
								mm.setValueAt(null, i, "descricao");
							else
								mm.setValueAt(null, i, "descricao");
							mm.setValueAt(null, i, "unid");
							mm.setValueAt(null, i, "abc");
							mm.setValueAt(null, i, "tipo");
							mm.setValueAt(0, i, "controle");
							mm.setValueAt("Total:", i, "status");
							mm.setValueAt(null, i, "local");
							mm.setValueAt(null, i, "lote");
							mm.setValueAt(null, i, "serie");
							mm.setValueAt(null, i, "numDoc3");
							mm.setValueAt(null, i, "codEnt3");
							mm.setValueAt(totalizador_aux1, i, "saldoAnterior");
							mm.setValueAt(totalizador_aux2, i, "entradas");
							mm.setValueAt(totalizador_aux4, i, "saidas");
							mm.setValueAt(totalizador_aux3, i, "saldoAtual");
							i++;
						}

						// The item's totals are added into each enabled level accumulator so the
						// subtotal rows emitted at the next break or at the end include them.
						if (graus.intValue() - 1 > 0) {
							if (codigoAnt != null) {
								for (int aux2 = graus.intValue() - 2; aux2 >= 0; aux2--) {
									if (arrayGrupos[aux2]) {
										String codigo1 = null;
										try {
											codigo1 = codigoAnt.substring(0,
													arrayDigitos[aux2]);
										} catch (Exception e2) {
											throw new Exception(
													"Problema na codificação do item "
															+ codigoAnt
															+ ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.",
													e2);
										}
										String codigo2 = null;
										try {
											codigo2 = codigoItem_aux.substring(0,
													arrayDigitos[aux2]);
										} catch (Exception e2) {
											throw new Exception(
													"Problema na codificação do item "
															+ codigoItem_aux
															+ ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.",
													e2);
										}

										// Equal prefixes mean the item continues the level's
										// current group and is added; a differing prefix starts a
										// new group with the item's totals as its first values.
										if (codigo1.equals(codigo2)) {
											arraySaldoAnterior[aux2] = arraySaldoAnterior[aux2]
													.sum(totalizador_aux1);
											arrayEntradas[aux2] = arrayEntradas[aux2]
													.sum(totalizador_aux2);
											arraySaidas[aux2] = arraySaidas[aux2]
													.sum(totalizador_aux4);
											arraySaldoAtual[aux2] = arraySaldoAtual[aux2]
													.sum(totalizador_aux3);
										} else {
											arraySaldoAnterior[aux2] = totalizador_aux1;
											arrayEntradas[aux2] = totalizador_aux2;
											arraySaidas[aux2] = totalizador_aux4;
											arraySaldoAtual[aux2] = totalizador_aux3;
										}
									}
								}
							} else if (codigoAnt == null) {
								for (int aux2 = graus.intValue() - 2; aux2 >= 0; aux2--) {
									if (arrayGrupos[aux2]) {
										arraySaldoAnterior[aux2] = arraySaldoAnterior[aux2]
												.sum(totalizador_aux1);
										arrayEntradas[aux2] = arrayEntradas[aux2]
												.sum(totalizador_aux2);
										arraySaidas[aux2] = arraySaidas[aux2]
												.sum(totalizador_aux4);
										arraySaldoAtual[aux2] = arraySaldoAtual[aux2]
												.sum(totalizador_aux3);
									}
								}
							}
						}
						// Only items that passed the filters reach this point and become the
						// reference for the next break comparison.
						codigoAnt = codigoItem_aux;

						// The summary layout writes one row per item with the item's totals, after
						// the item's contribution to the levels has been recorded.
						if (resumido) {
							mm.addRow();

							mm.setValueAt(0, i, "grupo");
							mm.setValueAt(mps, i, "mps");
							mm.setValueAt(codigoItem_aux, i, "codigo");
							if (nomeH9CR)
								mm.setValueAt(lr.getString(x, "aa50na"), i,
										"descricao");
							else
								mm
										.setValueAt(
												(lr.getString(x, "aa50descr") != null ? lr
														.getString(x,
																"aa50descr") : ""),
												i, "descricao");
							mm.setValueAt(lr.getString(x, "ab50umu"), i, "unid");
							mm.setValueAt(lr.getString(x, "ab50abc"), i, "abc");
							Integer tipoAux = lr.getInteger(x, "ab50tipo");
							mm
									.setValueAt(StringUtils.ajustarCampo(tipoAux,
											2)
											+ "-"
											+ ab01DAO.findOneStringByCcp(
													"AB50TIPO"
															+ StringUtils
																	.ajustarCampo(
																			tipoAux,
																			2),
													"AB50"), i, "tipo");
							mm.setValueAt(totalizador_aux1, i, "saldoAnterior");
							mm.setValueAt(totalizador_aux2, i, "entradas");
							mm.setValueAt(totalizador_aux4, i, "saidas");
							mm.setValueAt(totalizador_aux3, i, "saldoAtual");
							i++;
						}
					} else
						codigoAnt = codigoItem_aux;
				} else
					codigoAnt = codigoItem_aux;
			}
		}

		// After the last item every enabled level is still open, so a subtotal row is written for
		// each one, deepest first, using the last code's prefixes. Unlike breaks inside the loop,
		// these rows are not filtered by movement or balance.
		if (graus.intValue() - 1 > 0 && codigoAnt != null) {
			for (int j = graus.intValue() - 2; j >= 0; j--) {
				if (arrayGrupos[j]) {
					String codigo1 = null;
					
					try {
						codigo1 = codigoAnt.substring(0,
								arrayDigitos[j]);
					} catch (Exception e2) {
						throw new Exception("Problema na codificação do item "
								+ codigoAnt
								+ ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.",e2);
					}

					// As in the loop, a level without an item whose code equals the prefix
					// produces no row.
					Ab50 item = ab50DAO
							.findByMpsAndCodigo(mpsTipo, codigo1);
					if (item != null) {
						mm.addRow();

						mm.setValueAt((j + 1), i, "grupo");
						mm.setValueAt(mps, i, "mps");
						mm.setValueAt(item.getAb50codigo(), i, "codigo");
						if (nomeH9CR)
							mm.setValueAt(
									item.getAa50() != null ? item.getAa50()
											.getAa50na() : "", i, "descricao");
						else {
							String descr = "";
							if (item.getAa50() != null) {
								descr = item.getAa50().getAa50descr();
							}
							mm.setValueAt((descr != null ? descr : ""), i,
									"descricao");
						}
						mm.setValueAt(null, i, "unid");
						mm.setValueAt(null, i, "abc");
						mm.setValueAt(null, i, "tipo");
						if (!resumido) {
							mm.setValueAt(0, i, "controle");
							mm.setValueAt(null, i, "status");
							mm.setValueAt(null, i, "local");
							mm.setValueAt(null, i, "lote");
							mm.setValueAt(null, i, "serie");
							mm.setValueAt(null, i, "numDoc3");
							mm.setValueAt(null, i, "codEnt3");
						}
						mm.setValueAt(arraySaldoAnterior[j], i, "saldoAnterior");
						mm.setValueAt(arrayEntradas[j], i, "entradas");
						mm.setValueAt(arraySaidas[j], i, "saidas");
						mm.setValueAt(arraySaldoAtual[j], i, "saldoAtual");
						i++;
					}
				}
			}
		}

		// The data source is tied to the process thread control, and the MultiMap must be complete
		// before this point.
		MultitecDataSource jrds = new MultitecDataSource(new MultiMapDataSet(mm),
				this.getControleThread());

		JasperReport jasperReport;
		// The template must match the column layout chosen when the MultiMap was created: R1 for
		// the summary columns, R2 for the detailed ones.
		if (resumido) {
			jasperReport = ReportUtils.getReport("SCE1001R1.jasper");
		} else {
			jasperReport = ReportUtils.getReport("SCE1001R2.jasper");
		}
		return ReportUtils.fillReport(jasperReport, cabecalho, jrds);
	}

	// Produces template SCE1001R3 with one row per launch in the date range and a running balance
	// per item. An item with no launches gets a single row with its opening balance only when
	// sem_movimentacao is true and either its opening balance is non-zero or sem_saldo is true.
	// Items with launches are listed whatever their closing balance.
	public JasperPrint getDadosRelatorioAnalitico(int mpsTipo,
			ParametrosWhere filtroItem, boolean inventariaveis, boolean ativos,
			boolean pesquisarAbcs, boolean pesquisarTipos,
			boolean pesquisarCriterios, List<Integer> tipos,
			ParametrosWhere filtroCriterio, ParametrosWhere filtroStatus,
			ParametrosWhere filtroLocal, String loteInicial, String loteFinal,
			String serieInicial, String serieFinal, Date dataInicio,
			Date dataFim, boolean nomeH9CR,
			boolean sem_movimentacao, boolean sem_saldo, int opcaoOrdenacao,
			Map<String, Object> cabecalho) throws Exception,
			ValidacaoException, ThreadCanceladaException {

		// Cancellation is checked here and once per item, but not inside the launch loops.
		if (isCancelado()) throw new ThreadCanceladaException();

		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

		super.setMensagem("Verificando datas");

		// Only the start-side boundaries are needed here, because the launches are listed day by
		// day and never rebuilt from monthly figures.
		Calendar dataInic = new GregorianCalendar();
		dataInic.setTime(dataInicio);
		MetodosDiversos.zerarTempoCalendar(dataInic);

		Calendar dataInic_anterior = new GregorianCalendar();
		dataInic_anterior.setTime(dataInic.getTime());
		dataInic_anterior.setLenient(true);
		dataInic_anterior.add(Calendar.MONTH, -1);
		MetodosDiversos.zerarTempoCalendar(dataInic_anterior);

		Calendar inicio_mes = new GregorianCalendar();
		inicio_mes.setTime(dataInic.getTime());
		inicio_mes.set(Calendar.DAY_OF_MONTH, dataInic
				.getActualMinimum(Calendar.DAY_OF_MONTH));
		MetodosDiversos.zerarTempoCalendar(inicio_mes);

		Calendar dia_anterior_dataInic = new GregorianCalendar();
		dia_anterior_dataInic.setTime(dataInic.getTime());
		dia_anterior_dataInic.setLenient(true);
		dia_anterior_dataInic.add(Calendar.DAY_OF_YEAR, -1);
		MetodosDiversos.zerarTempoCalendar(dia_anterior_dataInic);

		Calendar dataFim_aux = new GregorianCalendar();
		dataFim_aux.setTime(dataFim);
		MetodosDiversos.zerarTempoCalendar(dataFim_aux);

		// Every row repeats the item columns so that each launch stands alone in the template;
		// saldoAnterior holds the item's opening balance on every row of that item.
		MultiMap mm = new MultiMap(
				"mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, numDoc3, codEnt3, data, movimentacao, documento, numero, entidade, saldoAnterior, entradaSaida, saldoAtual");

		super.setMensagem("Obtendo os itens");
		int i = 0;
		String mps = mpsTipo == 0 ? "M" : "P";
		ListResultSet lr = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(
				mpsTipo, filtroItem, inventariaveis, ativos, pesquisarAbcs,
				pesquisarTipos, pesquisarCriterios, tipos, filtroCriterio,
				opcaoOrdenacao);
		if (lr != null && lr.size() > 0) {
			for (int x = 0; x < lr.size(); x++) {
				if (isCancelado()) throw new ThreadCanceladaException();

				String codigoItem_aux = lr.getString(x, "ab50codigo");

				super.setMensagem("Obtendo a movimentação física do item "
						+ codigoItem_aux);

				Long id = lr.getLong(x, "ab50id");
				boolean flag = false;

				// Both balances are per item; they are summed over all matching control records
				// rather than kept per record.
				Decimal saldoAnterior = new Decimal(0);
				Decimal saldoAtual = new Decimal(0);

				List arrayBc03_subloteItemFilho = bc03DAO
						.findByItemANDStatusAndLocalAndLoteAndSerie(id,
								filtroStatus, filtroLocal, loteInicial,
								loteFinal, serieInicial, serieFinal);

				super.setMensagem("Obtendo o saldo anterior do item "
						+ codigoItem_aux);

				if (arrayBc03_subloteItemFilho != null
						&& arrayBc03_subloteItemFilho.size() > 0) {
					for (Iterator it = arrayBc03_subloteItemFilho.iterator(); it
							.hasNext();) {
						Long id_bc03 = (Long) it.next();

						// Same opening balance rule as the summary path: the last stored balance
						// of the previous month, corrected by the launches from day 1 to the day
						// before the start when the start is not day 1.
						Decimal aux = bc031DAO
								.findUltimoSaldoByIdBc031ANDMesANDAno(id_bc03,
										dataInic_anterior.get(Calendar.YEAR),
										dataInic_anterior.get(Calendar.MONTH) + 1,
										true);

						if (dataInic.get(Calendar.DATE) > 1) {
							ListResultSet detalheBc02 = bc03DAO
									.findById(id_bc03);

							// The item id for the launch sums is read from the control record
							// (bc03item) instead of the outer item id.
							aux = aux.sum(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											detalheBc02.getLong(0, "bc03item"),
											inicio_mes.getTime(),
											dia_anterior_dataInic.getTime(), 0,
											detalheBc02.getLong(0, "bc03stat"),
											detalheBc02.getLong(0, "bc03local"),
											detalheBc02.getString(0, "bc03lote"),
											detalheBc02.getString(0, "bc03serie"),
											detalheBc02
													.getLong(0, "bc032tipo"),
											detalheBc02
													.getInteger(0, "bc03num"),
											detalheBc02.getLong(0, "bc032ent")));
							aux = aux.subtract(bc02DAO
									.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
											detalheBc02.getLong(0, "bc03item"),
											inicio_mes.getTime(),
											dia_anterior_dataInic.getTime(), 1,
											detalheBc02.getLong(0, "bc03stat"),
											detalheBc02.getLong(0, "bc03local"),
											detalheBc02.getString(0, "bc03lote"),
											detalheBc02.getString(0, "bc03serie"),
											detalheBc02
													.getLong(0, "bc032tipo"),
											detalheBc02
													.getInteger(0, "bc03num"),
											detalheBc02.getLong(0, "bc032ent")));
						}

						// Records add up, so an item with two records holding 30 and 20 opens at
						// 50.
						saldoAnterior = saldoAnterior.sum(aux);
					}
				}

				super.setMensagem("Obtendo os lançamentos de entrada e saída do item "
						+ codigoItem_aux);

				// The running balance starts at the opening balance and changes with each launch
				// in the order the launch query returns them.
				saldoAtual = saldoAnterior;
				// The launches are filtered by the same status, location, lot and serial criteria
				// as the control records, so the rows match the opening balance's scope.
				ListResultSet res_bc02 = bc02DAO
						.findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie(
								id, dataInic.getTime(), dataFim_aux.getTime(),
								filtroStatus, filtroLocal, loteInicial,
								loteFinal, serieInicial, serieFinal);
				if (res_bc02 != null && res_bc02.size() > 0) {
					for (int j = 0; j < res_bc02.size(); j++) {
						flag = true;

						// A movement code of 1 turns the quantity negative; any other code adds
						// it. Example: opening 50, a launch of 8 with code 1, then 3 with code 0
						// gives running balances 42 and 45.
						Integer mov = res_bc02.getInteger(j, "bc02mov");
						Decimal valor = res_bc02.getDecimal(j, "bc02qt");
						if (mov.equals(1)) {
							valor = valor.multiply(-1.0);
						}

						saldoAtual = saldoAtual.sum(valor);

						mm.addRow();

						mm.setValueAt(mps, i, "mps");
						mm.setValueAt(codigoItem_aux, i, "codigo");
						if (nomeH9CR)
							mm.setValueAt(lr.getString(x, "aa50na"), i,
									"descricao");
						else
							mm
									.setValueAt(
											(lr.getString(x, "aa50descr") != null ? lr
													.getString(x, "aa50descr")
													: ""), i, "descricao");
						mm.setValueAt(lr.getString(x, "ab50umu"), i, "unid");
						mm.setValueAt(lr.getString(x, "ab50abc"), i, "abc");
						Integer tipoAux = lr.getInteger(x, "ab50tipo");
						mm.setValueAt(StringUtils.ajustarCampo(tipoAux, 2)
								+ "-"
								+ ab01DAO.findOneStringByCcp("AB50TIPO"
										+ StringUtils.ajustarCampo(tipoAux, 2),
										"AB50"), i, "tipo");
						// The launch's own status, location, lot and serial go on its row, so one
						// item's rows can show several control records.
						mm.setValueAt(res_bc02.getDate(j, "bc02data"), i,
								"data");
						mm.setValueAt(res_bc02.getString(j, "ab59codigo")
								+ "-"
								+ res_bc02.getString(j, "bc02descrmov"), i,
								"movimentacao");
						mm.setValueAt(res_bc02.getString(j, "ab54codigo"), i,
								"status");
						mm.setValueAt(res_bc02.getString(j, "ab19codigo"), i,
								"local");
						mm.setValueAt(res_bc02.getString(j, "bc02lote"), i,
								"lote");
						mm.setValueAt(res_bc02.getString(j, "bc02serie"), i,
								"serie");
						mm.setValueAt(res_bc02.getInteger(j, "bc02num3"), i,
								"numDoc3");
						mm.setValueAt(res_bc02.getString(j, "ab80codigoterc"), i,
								"codEnt3");
						// The document column is built only when the launch has a document type,
						// and the entity column only when it has an entity; otherwise both stay
						// null.
						mm
								.setValueAt(
										(res_bc02.getLong(j, "bc02tipo") != null ? res_bc02
												.getString(j, "ab15codigoprop")
												+ "-"
												+ res_bc02.getString(j,
														"ab15nomeprop")
												: null), i, "documento");
						mm.setValueAt(res_bc02.getInteger(j, "bc02num"), i,
								"numero");
						mm
								.setValueAt(
										(res_bc02.getLong(j, "bc02ent") != null ? res_bc02
												.getString(j, "ab80codigoprop")
												+ "-"
												+ res_bc02.getString(j,
														"aa80naprop")
												: null), i, "entidade");
						// Opening balance, signed quantity and running balance go on every row, so
						// the report can show the balance progression line by line.
						mm.setValueAt(saldoAnterior, i, "saldoAnterior");
						mm.setValueAt(valor, i, "entradaSaida");
						mm.setValueAt(saldoAtual, i, "saldoAtual");
						i++;
					}
				}
				// flag is true only when the item had at least one launch, so this row is written
				// for items with no launches in the range.
				if (!flag
						&& sem_movimentacao
						&& (saldoAnterior.compareTo(0.0) != 0 || sem_saldo)) {
					mm.addRow();

					mm.setValueAt(mps, i, "mps");
					mm.setValueAt(codigoItem_aux, i, "codigo");
					if (nomeH9CR)
						mm.setValueAt(lr.getString(x, "aa50na"), i,
								"descricao");
					else
						mm
								.setValueAt(
										(lr.getString(x, "aa50descr") != null ? lr
												.getString(x, "aa50descr") : ""),
										i, "descricao");
					mm.setValueAt(lr.getString(x, "ab50umu"), i, "unid");
					mm.setValueAt(lr.getString(x, "ab50abc"), i, "abc");
					Integer tipoAux = lr.getInteger(x, "ab50tipo");
					mm.setValueAt(StringUtils
							.ajustarCampo(tipoAux, 2)
							+ "-"
							+ ab01DAO.findOneStringByCcp("AB50TIPO"
									+ StringUtils.ajustarCampo(tipoAux, 2),
									"AB50"), i, "tipo");
					mm.setValueAt(null, i, "data");
					mm.setValueAt(null, i, "movimentacao");
					mm.setValueAt(null, i, "status");
					mm.setValueAt(null, i, "local");
					mm.setValueAt(null, i, "lote");
					mm.setValueAt(null, i, "serie");
					mm.setValueAt(null, i, "numDoc3");
					mm.setValueAt(null, i, "codEnt3");
					mm.setValueAt(null, i, "documento");
					mm.setValueAt(null, i, "numero");
					mm.setValueAt(null, i, "entidade");
					mm.setValueAt(saldoAnterior, i, "saldoAnterior");
					// With no launches there is no movement or closing value; only the opening
					// balance is printed.
					mm.setValueAt(null, i, "entradaSaida");
					mm.setValueAt(null, i, "saldoAtual");
					i++;
				}
			}
		}

		MultitecDataSource jrds = new MultitecDataSource(new MultiMapDataSet(mm),
				this.getControleThread());

		// Only one template serves this path, and its fields must match the column list given to
		// the MultiMap above.
		JasperReport jasperReport = ReportUtils.getReport("SCE1001R3.jasper");
		return ReportUtils.fillReport(jasperReport, cabecalho, jrds);
	}
}

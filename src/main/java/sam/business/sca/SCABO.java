/*
 * Computes one worker's daily time-clock totals. It loads the night bounds and limits from SCA
 * configuration, fetches that day's schedule row for the worker's timetable, and turns the sorted
 * punches into entry/exit intervals. It then splits the worked minutes into day, night, excess and
 * division counts and writes them back onto the same record. The private helpers read the shared
 * static night-bound array, so they only give correct results while totalizarHorasBase holds its
 * lock after loading slots 1 and 2. A timetable flag picks one of two methods: a per-minute map of
 * scheduled, worked and excess minutes, or an arithmetic split that prorates divisions on
 * shortfall and takes excess from the day's last minutes.
 */
package sam.business.sca;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.kernel.FormulaBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab891DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.MetodosDiversos.TipoData;
import cadastro.Ab041;
import cadastro.Ab89;
import cadastro.Ab891;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public class SCABO extends ProcessoMultitec {

	/**
	 * Used only by the static initializer to build the fixed 00:00 and 23:59 bounds.
	 */
	private static final SimpleDateFormat SDF_HORA = new SimpleDateFormat("HH:mm");

	/**
	 * Slots 0 and 3 hold the fixed day bounds 00:00 and 23:59; slots 1 and 2 hold the end and
	 * start of the night period, which totalizarHorasBase reloads from SCA on every call. The
	 * array is static and shared, so totalizarHorasBase holds its lock while it uses those slots.
	 */
	private static final Time[] INTERVALO_HORA_NOTURNA = new Time[4];

	/**
	 * Reads SCA configuration values by key: the night bounds, the justified-absence limit, the
	 * reserved field and the normal-hours division number.
	 */
	private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();

	/**
	 * Looks up the schedule row for a timetable id and a date.
	 */
	private Ab891DAO ab891dao = RootDAO.factory.getAb891DAO();

	static {
		try {
			INTERVALO_HORA_NOTURNA[0] = new Time(SDF_HORA.parse("00:00").getTime());

			// Slots 1 and 2 stay null until totalizarHorasBase loads them, so
			// calculaQuantidadeNoturna, horarioPertenceAoIntervalo and the minute map must run
			// after that load.
			INTERVALO_HORA_NOTURNA[1] = null;

			INTERVALO_HORA_NOTURNA[2] = null;

			INTERVALO_HORA_NOTURNA[3] = new Time(SDF_HORA.parse("23:59").getTime());
		} catch (ParseException e) {
		}
	}

	/**
	 * Totaliza as horas do dia conforme a tabela de horário. As configurações de horário são lidas do SCA.
	 * 
	 * @param fc10
	 * @param nHorasNoturnas limite (min) para não considerar horas noturnas
	 * @param tipo
	 * @param assinalarAutomaticamente
	 * @return
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public Fc10 totalizarHorasBase(Fc10 fc10, Decimal nHorasNoturnas, int tipo, boolean assinalarAutomaticamente) throws ThreadCanceladaException, Exception,
			ValidacaoException {

		try {
			// The whole computation holds the lock because it writes slots 1 and 2, and every
			// helper that measures night minutes reads them; another call reloading them would
			// otherwise change the bounds mid-calculation.
			synchronized (INTERVALO_HORA_NOTURNA) {
			if (fc10.getAb83() == null) {
				throw new ValidacaoCadastroException("Necessário informar o trabalhador.");
			}

			if (fc10.getAb19() == null) {
				throw new ValidacaoCadastroException("Necessário informar o tipo do dia.");
			}

			if (nHorasNoturnas == null) {
				throw new ValidacaoCadastroException("Necessário cadastrar um limite(min) para não considerar horas noturnas.");
			}

			// Slot 1 is the night end and slot 2 the night start; both are reloaded on each call.
			INTERVALO_HORA_NOTURNA[1] = this.ab01dao.findOneHoraByCcp("HORNOTFINAL", "SCA");

			INTERVALO_HORA_NOTURNA[2] = this.ab01dao.findOneHoraByCcp("HORNOTINICIAL", "SCA");

			if (INTERVALO_HORA_NOTURNA[1] == null || INTERVALO_HORA_NOTURNA[2] == null) {
				throw new ValidacaoCadastroException("Necessário cadastrar o horário noturno do sistema.");
			}

			// May be null; the final consistency check then treats the limit as 0.
			Decimal nHorasFaltasJustificadaMes = this.ab01dao.findOneDecimalByCcp("LIMITEFALTASJUST", "SCA");

			Decimal nCampoReservadoFaltaDescontada = this.ab01dao.findOneDecimalByCcp("CAMPOFALTADESC", "SCA");

			if (nCampoReservadoFaltaDescontada == null) {
				throw new ValidacaoCadastroException("Necessário cadastrar o número do campo reservado para evento de faltas descontadas.");
			}

			// In the per-minute method only the division whose index equals this value receives
			// day plus night minutes; a value outside 0 to 4 leaves all five at 0.
			Decimal nDivisaoHorasNormais = this.ab01dao.findOneDecimalByCcp("DIVHORASNORMAIS", "SCA");

			if (nDivisaoHorasNormais == null) {
				throw new ValidacaoCadastroException("Necessário cadastrar o número da divisão a ser considerada como horas normais.");
			}

			Ab89 ab89 = fc10.getAb89();

			// The schedule row supplies the scheduled entry/exit pairs e1 to s4, the
			// pre-assignment flags, vn and vp, the division minutes and the com values.
			Ab891 ab891 = this.ab891dao.findByUniqueKey(ab89.getAb89id(), fc10.getFc10data());

			if (ab891 == null) {
				throw new ValidacaoException("O dia " + new SimpleDateFormat("dd/MM/yyyy").format(fc10.getFc10data()) + " não está "
						+ "cadastrado na tabela de horário " + ab89.getAb89codigo() + ".");
			}

			// Rejects a second punch with an equal Time value; this check runs before pre-assigned
			// punches are added, so those are never checked here.
			Set<Time> pontosDoDiaHash = new HashSet<Time>();

			for (Fc101 ponto : fc10.getFc101s()) {
				Time hora = ponto.getFc101base();

				if (pontosDoDiaHash.contains(hora)) {
					throw new ValidacaoCadastroException("Existem pontos com a mesma hora base.");
				}

				pontosDoDiaHash.add(hora);

				// A punch without a REP time must carry a justification, and classification 3
				// likewise needs one.
				if (ponto.getFc101rep() == null && ponto.getFc101just() == null) {
					throw new ValidacaoCadastroException("Necessário justificar todos os horários sem hora marcada (REP).");
				}

				if (ponto.getFc101clas() == 3 && ponto.getFc101just() == null) {
					throw new ValidacaoCadastroException("Necessário justificar todos os horários desconsiderados.");
				}
			}

			super.setMensagem("Totalizando horários.");

			// Each set flag pa1 to pa3 fills the gap from one scheduled exit to the next scheduled
			// entry (s1 to e2, s2 to e3, s3 to e4) with punches added to fc10 itself, so they stay
			// on the record; nothing is added when the day has no punches.
			if (assinalarAutomaticamente && fc10.getFc101s() != null && fc10.getFc101s().size() > 0) {
				if (ab891.getAb891pa1()==1 && ab891.getAb891s1() != null && ab891.getAb891e2() != null) {
					this.comporMarcacaoPreAssinalada(fc10, ab891.getAb891s1(), ab891.getAb891e2());
				}
	
				if (ab891.getAb891pa2()==1 && ab891.getAb891s2() != null && ab891.getAb891e3() != null) {
					this.comporMarcacaoPreAssinalada(fc10, ab891.getAb891s2(), ab891.getAb891e3());
				}
	
				if (ab891.getAb891pa3()==1 && ab891.getAb891s3() != null && ab891.getAb891e4() != null) {
					this.comporMarcacaoPreAssinalada(fc10, ab891.getAb891s3(), ab891.getAb891e4());
				}
			}

			// Orders punches by base time compared to the second; the TreeSet keeps one punch per
			// distinct second, so punches equal at that resolution collapse into one entry.
			TreeSet<Fc101> pontosDoDiaSet = new TreeSet<Fc101>(new Comparator<Fc101>() {
				public int compare(Fc101 ponto1, Fc101 ponto2) {
					long n = MetodosDiversos.dateDif(ponto2.getFc101base(), ponto1.getFc101base(), TipoData.SEGUNDOS);

					return n > 0 ? 1 : n < 0 ? -1 : 0;
				}
			});

			pontosDoDiaSet.addAll(fc10.getFc101s());

			List<Time> horarios = new ArrayList<Time>();

			// HE true means no interval is open; classification 0 opens an interval and 1 closes
			// it, other classifications add no times, and horarios ends up as start/end pairs.
			boolean HE = true;

			boolean pontoInconsistente = false;

			for (Fc101 ponto : pontosDoDiaSet) {
				if (ponto.getFc101clas() == 1) {
					// An exit with no open interval pairs with 00:00, e.g. a lone exit at 06:00
					// yields 00:00 to 06:00; the day is then inconsistent unless tipo is 3 or
					// 00:00 is a scheduled time.
					if (HE) {
						horarios.add(INTERVALO_HORA_NOTURNA[0]);

						horarios.add(ponto.getFc101base());

						if (tipo != 3 && this.isHorarioTabela(ab891, INTERVALO_HORA_NOTURNA[0]) == false) {
							pontoInconsistente = true;
						}

						HE = true;
					} else {
						horarios.add(ponto.getFc101base());

						HE = true;
					}
				} else if (ponto.getFc101clas() == 0) {
					// An entry while an interval is open closes that interval at 23:59 before
					// opening a new one, e.g. entries at 08:00 and 09:00 give 08:00 to 23:59 and
					// then 09:00 onward.
					if (HE == false) {
						horarios.add(INTERVALO_HORA_NOTURNA[3]);

						horarios.add(ponto.getFc101base());

						if (tipo != 3 && this.isHorarioTabela(ab891, INTERVALO_HORA_NOTURNA[3]) == false) {
							pontoInconsistente = true;
						}

						HE = false;
					} else {
						horarios.add(ponto.getFc101base());

						HE = false;
					}
				}
			}

			// An interval still open after the last punch runs to 23:59, which keeps horarios even
			// so the pair loops below never read past its end.
			if (horarios.size() % 2 != 0) {
				horarios.add(INTERVALO_HORA_NOTURNA[3]);

				if (tipo != 3 && this.isHorarioTabela(ab891, INTERVALO_HORA_NOTURNA[3]) == false) {
					pontoInconsistente = true;
				}
			}

			// With an odd number of punches, isPontoConsistente checks the count against the
			// schedule's real bounds.
			if (tipo != 3 && pontoInconsistente == false && pontosDoDiaSet.size() % 2 != 0) {
				if (this.isPontoConsistente(pontosDoDiaSet.size(), ab891) == false) {
					pontoInconsistente = true;
				}
			}

			/* Horas Base do dia (jb) */
			int horasBase = 0;

			// Sums each pair's length via dateDif in worked minutes, then caps the total at 1439,
			// the minute count of 23:59.
			for (int i = 0; i < horarios.size(); i += 2) {
				horasBase += MetodosDiversos.dateDif(horarios.get(i), horarios.get(i + 1), TipoData.MINUTOS_TRABALHADOS);
			}

			if (horasBase > 23 * 60 + 59) {
				horasBase = 23 * 60 + 59;
			}

			/* Horas Valor de Negativação (vn) */
			int horasNegativadas = 0;

			horasNegativadas = ab891.getAb891vn();

			/* Horas Valor de Abono de Compensação (vp) */
			int horasAbonadas = 0;

			horasAbonadas = ab891.getAb891vp();

			/* Horas a Compensar (jl) */
			int horasCompensar = horasBase + horasAbonadas - horasNegativadas;

			// Base plus the schedule's vp minus its vn, capped like horasBase; e.g. 500 + 30 - 60
			// = 470.
			if (horasCompensar > 23 * 60 + 59) {
				horasCompensar = 23 * 60 + 59;
			}

			int horasDiurnas = 0;

			int horasNoturnas = 0;

			int horasFalhas = 0;

			int horasExcedentesNoturnas = 0;

			int horasExcedentesDiurnas = 0;

			int horasExcedentesCompensadas = 0;

			int horasFaltasReservadas = 0;

			Integer horasDivisao[] = new Integer[5];

			// Starts from the schedule's division minutes; the per-minute method replaces them and
			// the arithmetic method prorates them on shortfall.
			horasDivisao[0] = ab891.getAb891div0();
			horasDivisao[1] = ab891.getAb891div1();
			horasDivisao[2] = ab891.getAb891div2();
			horasDivisao[3] = ab891.getAb891div3();
			horasDivisao[4] = ab891.getAb891div4();

			int minutosPreAssinalados = 0;

			List<Time> horariosPreAssinalados = new ArrayList<Time>();

			// Walks the scheduled periods e1-s1 to e4-s4 in order, stopping at the first null
			// exit; each period adds only its night minutes to minutosPreAssinalados, and its
			// bounds go to horariosPreAssinalados for the minute map.
			if (ab891.getAb891s1() != null) {
				minutosPreAssinalados += this.calculaQuantidadeNoturna(ab891.getAb891e1(), ab891.getAb891s1());

				horariosPreAssinalados.add(ab891.getAb891e1());
				horariosPreAssinalados.add(ab891.getAb891s1());

				if (ab891.getAb891s2() != null) {
					minutosPreAssinalados += this.calculaQuantidadeNoturna(ab891.getAb891e2(), ab891.getAb891s2());

					horariosPreAssinalados.add(ab891.getAb891e2());
					horariosPreAssinalados.add(ab891.getAb891s2());

					if (ab891.getAb891s3() != null) {
						minutosPreAssinalados += this.calculaQuantidadeNoturna(ab891.getAb891e3(), ab891.getAb891s3());

						horariosPreAssinalados.add(ab891.getAb891e3());
						horariosPreAssinalados.add(ab891.getAb891s3());

						if (ab891.getAb891s4() != null) {
							minutosPreAssinalados += this.calculaQuantidadeNoturna(ab891.getAb891e4(), ab891.getAb891s4());

							horariosPreAssinalados.add(ab891.getAb891e4());
							horariosPreAssinalados.add(ab891.getAb891s4());
						}
					}
				}
			}

			/* Método FALHE false */
			if (ab89.getAb89compfalhe() == 0) {

				/* F = horário da tabela sem marcação | D/N = marcado dentro da tabela (diurno/noturno) | X/Y = excedente (diurno/noturno) */
				char minutos[] = new char[24 * 60];

				int minutoInicioHoraNoturna = 0;

				int minutoFimHoraNoturna = 0;

				// A minute j counts as daytime only when night end < j < night start, e.g. with
				// night 22:00 to 05:00, minute 300 (05:00) is night and 301 is day.
				minutoInicioHoraNoturna = this.converterHorasEmMinutos(INTERVALO_HORA_NOTURNA[2]);

				minutoFimHoraNoturna = this.converterHorasEmMinutos(INTERVALO_HORA_NOTURNA[1]);

				// Scheduled minutes are marked F first; a period whose end is earlier than its
				// start marks nothing, since the loop only runs upward.
				for (int i = 0; i < horariosPreAssinalados.size(); i += 2) {
					int inicio = this.converterHorasEmMinutos(horariosPreAssinalados.get(i));

					int fim = this.converterHorasEmMinutos(horariosPreAssinalados.get(i + 1));

					for (int j = inicio; j < fim; j++) {
						minutos[j] = 'F';
					}
				}

				// Worked minutes then overwrite the map: scheduled ones become D or N, unscheduled
				// ones X or Y, by the daytime test above.
				for (int i = 0; i < horarios.size(); i += 2) {
					int inicio = this.converterHorasEmMinutos(horarios.get(i));

					int fim = this.converterHorasEmMinutos(horarios.get(i + 1));

					for (int j = inicio; j < fim; j++) {
						if (minutos[j] == 'F') {
							minutos[j] = j > minutoFimHoraNoturna && j < minutoInicioHoraNoturna ? 'D' : 'N';
						} else {
							minutos[j] = j > minutoFimHoraNoturna && j < minutoInicioHoraNoturna ? 'X' : 'Y';
						}
					}
				}

				for (int i = 0; i < minutos.length; i++) {
					if (minutos[i] == 'F') {
						horasFalhas++;
					} else if (minutos[i] == 'D') {
						horasDiurnas++;
					} else if (minutos[i] == 'N') {
						horasNoturnas++;
					} else if (minutos[i] == 'X') {
						horasExcedentesDiurnas++;
					} else if (minutos[i] == 'Y') {
						horasExcedentesNoturnas++;
					}
				}

				// When night minutes, regular plus excess, stay within the limit, all of them
				// become daytime; e.g. limit 30 with 20 N and 5 Y leaves no night minutes.
				if (horasNoturnas + horasExcedentesNoturnas <= nHorasNoturnas.intValue()) {
					horasDiurnas += horasNoturnas;

					horasExcedentesDiurnas += horasExcedentesNoturnas;

					horasNoturnas = 0;

					horasExcedentesNoturnas = 0;
				}

				// When the schedule's night minutes equal the contracted jlch, excess daytime
				// minutes are reported as excess night minutes.
				if (minutosPreAssinalados != 0 && minutosPreAssinalados == fc10.getFc10jlch().intValue()) {
					horasExcedentesNoturnas += horasExcedentesDiurnas;

					horasExcedentesDiurnas = 0;
				}

				// All divisions become 0 except the configured normal-hours index.
				for (int i = 0; i < horasDivisao.length; i++) {
					horasDivisao[i] = 0;

					if (i == nDivisaoHorasNormais.intValue()) {
						horasDivisao[i] = horasDiurnas + horasNoturnas;
					}
				}
			} else { /* FALHE TRUE */
				// Arithmetic method: night minutes come per interval from
				// calculaQuantidadeNoturna, and the rest of horasBase is daytime.
				for (int i = 0; i < horarios.size(); i += 2) {
					horasNoturnas += this.calculaQuantidadeNoturna(horarios.get(i), horarios.get(i + 1));
				}

				horasDiurnas = horasBase - horasNoturnas;

				// Shortfall case: fewer minutes to compensate than jlch.
				if (horasCompensar < fc10.getFc10jlch().intValue()) {
					if (horasNoturnas <= nHorasNoturnas.intValue()) {
						horasDiurnas = horasBase;

						horasNoturnas = 0;
					}

					// Divisions are scaled by compensar/jlch to six decimals; e.g. jlch 480 and
					// compensar 360 give 0.75, so a division of 480 becomes 360.
					Decimal fator = new Decimal(horasCompensar).divide(new Decimal(fc10.getFc10jlch().intValue()), Scale.ROUND_6);

					horasDivisao[0] = fator.multiply(horasDivisao[0].intValue()).intValue();

					horasDivisao[1] = fator.multiply(horasDivisao[1].intValue()).intValue();

					horasDivisao[2] = fator.multiply(horasDivisao[2].intValue()).intValue();

					horasDivisao[3] = fator.multiply(horasDivisao[3].intValue()).intValue();

					horasDivisao[4] = fator.multiply(horasDivisao[4].intValue()).intValue();

					int horas = horasDivisao[0].intValue() + horasDivisao[1].intValue() //
							+ horasDivisao[2].intValue() + horasDivisao[3].intValue() //
							+ horasDivisao[4].intValue();

					// Any shortfall left after turning the scaled shares into int goes to the
					// highest-numbered non-zero division, or to division 0 when all are zero.
					if (horas < horasCompensar) {
						if (horasDivisao[4].intValue() > 0) {
							horasDivisao[4] += (horasCompensar - horas);
						} else if (horasDivisao[3].intValue() > 0) {
							horasDivisao[3] += (horasCompensar - horas);
						} else if (horasDivisao[2].intValue() > 0) {
							horasDivisao[2] += (horasCompensar - horas);
						} else if (horasDivisao[1].intValue() > 0) {
							horasDivisao[1] += (horasCompensar - horas);
						} else {
							horasDivisao[0] += (horasCompensar - horas);
						}
					}

					// The missing minutes, e.g. 480 - 360 = 120, are stored as fc10hf and later
					// compared to the monthly justified-absence limit.
					horasFaltasReservadas = fc10.getFc10jlch().intValue() - horasCompensar;
				} else { /* FALHE TRUE > JLCH */
					// Excess case: minutes above jlch, e.g. compensar 540 against jlch 480 gives
					// 60.
					int horasDesconsideradas = horasCompensar - fc10.getFc10jlch().intValue();

					// When the schedule's night minutes equal jlch, those minutes are all regular
					// night and the whole excess is night excess.
					if (minutosPreAssinalados != 0 && minutosPreAssinalados == fc10.getFc10jlch().intValue()) {
						horasDiurnas = 0;

						horasNoturnas = minutosPreAssinalados;

						horasExcedentesDiurnas = 0;

						horasExcedentesNoturnas = horasDesconsideradas;
					} else {
						if (horasNoturnas <= nHorasNoturnas.intValue()) { // Se horas noturnas não excederem o Limite de Horas Noturnas
							// Since horasDiurnas is base minus night, this leaves base minus
							// excess as daytime; e.g. base 540, night 20, excess 60 gives 520 + 20
							// - 60 = 480.
							horasDiurnas += (horasNoturnas - horasDesconsideradas);

							horasNoturnas = 0; // JL horas excedentes é toda diurna

							horasExcedentesDiurnas = horasDesconsideradas;

							horasExcedentesNoturnas = 0;
						} else { // Considera como excedentes os últimos minutos marcados do dia
							// Takes the excess from the day's last worked minutes by walking
							// interval pairs backward from the final end time, so the night share
							// of that tail becomes night excess.
							Calendar calendar = new GregorianCalendar();

							int minutoHashDaTabela = horarios.size() - 1;

							calendar.setTime(horarios.get(minutoHashDaTabela));

							// The excess window starts excess - 1 minutes before the last end;
							// e.g. 60 minutes of excess with a last exit at 23:00 starts at 22:01.
							calendar.add(Calendar.MINUTE, -(horasDesconsideradas - 1));

							int minutosDesconsiderados = horasDesconsideradas - 1;

							Time horarioDesconsideradoInicio = new Time(calendar.getTimeInMillis());

							while (minutosDesconsiderados > 0 && minutoHashDaTabela > 0) {

								// If the current interval starts at or before the window start and
								// ends at or after it, the rest of the excess fits here: its night
								// minutes are counted and the walk stops.
								if (MetodosDiversos.dateDif(horarios.get(minutoHashDaTabela - 1), horarioDesconsideradoInicio, TipoData.MINUTOS_TRABALHADOS) >= 0 && //
										MetodosDiversos.dateDif(horarios.get(minutoHashDaTabela), horarioDesconsideradoInicio, TipoData.MINUTOS) <= 0) {

									horasExcedentesNoturnas += this.calculaQuantidadeNoturna(horarioDesconsideradoInicio, horarios.get(minutoHashDaTabela));

									minutosDesconsiderados = 0;

								} else {
									// Otherwise the whole interval is excess: its night minutes
									// are counted, its length is taken off the remaining excess,
									// and the window is recomputed from the previous interval's
									// end.
									horasExcedentesNoturnas += this.calculaQuantidadeNoturna(horarios.get(minutoHashDaTabela - 1), horarios.get(minutoHashDaTabela));

									minutosDesconsiderados -= MetodosDiversos.dateDif(horarios.get(minutoHashDaTabela - 1), horarios.get(minutoHashDaTabela),
											TipoData.MINUTOS_TRABALHADOS);

									minutoHashDaTabela -= 2;

									if (minutoHashDaTabela > 0) {
										calendar.setTime(horarios.get(minutoHashDaTabela));

										calendar.add(Calendar.MINUTE, -minutosDesconsiderados);

										horarioDesconsideradoInicio = new Time(calendar.getTimeInMillis());
									}
								}
							}

							// Excess not counted as night is daytime excess, floored at 0; both
							// shares are then taken off the regular counts.
							horasExcedentesDiurnas = horasDesconsideradas - horasExcedentesNoturnas;

							if (horasExcedentesDiurnas < 0) {
								horasExcedentesDiurnas = 0;
							}

							horasNoturnas -= horasExcedentesNoturnas; // Horas noturnas efetivamente trabalhadas

							horasDiurnas -= horasExcedentesDiurnas;
						}
					}
				}
			}

			// Totals are written before the formula runs, so the formula sees them; negative
			// divisions and hour fields are stored as 0.
			fc10.setFc10jb(horasBase);

			fc10.setFc10vn(horasNegativadas);

			fc10.setFc10vp(horasAbonadas);

			fc10.setFc10jl(horasCompensar);

			fc10.setFc10div0(horasDivisao[0].intValue() < 0 ? 0 : horasDivisao[0].intValue());

			fc10.setFc10div1(horasDivisao[1].intValue() < 0 ? 0 : horasDivisao[1].intValue());

			fc10.setFc10div2(horasDivisao[2].intValue() < 0 ? 0 : horasDivisao[2].intValue());

			fc10.setFc10div3(horasDivisao[3].intValue() < 0 ? 0 : horasDivisao[3].intValue());

			fc10.setFc10div4(horasDivisao[4].intValue() < 0 ? 0 : horasDivisao[4].intValue());

			fc10.setFc10hd(horasDiurnas < 0 ? 0 : horasDiurnas);

			fc10.setFc10hn(horasNoturnas < 0 ? 0 : horasNoturnas);

			fc10.setFc10com0(ab891.getAb891com0());

			fc10.setFc10com1(ab891.getAb891com1());

			fc10.setFc10com2(ab891.getAb891com2());

			fc10.setFc10com3(ab891.getAb891com3());

			fc10.setFc10com4(ab891.getAb891com4());

			fc10.setFc10hed(horasExcedentesDiurnas < 0 ? 0 : horasExcedentesDiurnas);

			fc10.setFc10hen(horasExcedentesNoturnas < 0 ? 0 : horasExcedentesNoturnas);

			fc10.setFc10hec(horasExcedentesCompensadas);

			fc10.setFc10hf(horasFaltasReservadas);

			// A classification 2 punch marks the day inconsistent, though the tipo check at the
			// end can clear that.
			for (Fc101 ponto : pontosDoDiaSet) {
				if (ponto.getFc101clas() == 2) {
					pontoInconsistente = true;
				}
			}

			// Unless tipo is 3, the 20 horasFolha and evento slots are cleared before any formula
			// runs.
			if (tipo != 3) {
				for (int i = 0; i < 20; i++) {
					fc10.setHorasFolha(i, 0);

					fc10.setEvento(i, null);
				}
			}

			// Runs the record's attached formula with its type, its name, the active company, the
			// worker and the record itself.
			if (fc10.getAb041() != null) {
				FormulaBO formulaBO = factory.getFormulaBO();

				Ab041 formula = fc10.getAb041();

				formulaBO.executaFormula( //
						formula.getAb04().getAb04tipo(), //
						formula.getAb041nome(), //
						super.getVariaveisDoSistema().getEmpresaAtiva(), //
						fc10.getAb83(), //
						fc10);
			}

			// Only tipo 0 and 1 keep the consistency result, adding a check that reserved absence
			// minutes do not exceed the monthly limit; any other tipo stores the day as
			// consistent.
			if (tipo == 0 || tipo == 1) {
				if (horasFaltasReservadas > (nHorasFaltasJustificadaMes != null ? nHorasFaltasJustificadaMes.intValue() : 0)) {
					pontoInconsistente = true;
				}
			} else {
				pontoInconsistente = false;
			}

			fc10.setFc10cons(pontoInconsistente ? 1 : 0);

			return fc10;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * True when hora equals any of the eight scheduled entry/exit times to the minute; null times
	 * are skipped.
	 */
	private boolean isHorarioTabela(Ab891 ab891, Time hora) {
		boolean retorno = false;

		if (ab891.getAb891e1() != null && MetodosDiversos.dateDif(ab891.getAb891e1(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}
		if (ab891.getAb891s1() != null && MetodosDiversos.dateDif(ab891.getAb891s1(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}

		if (ab891.getAb891e2() != null && MetodosDiversos.dateDif(ab891.getAb891e2(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}
		if (ab891.getAb891s2() != null && MetodosDiversos.dateDif(ab891.getAb891s2(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}

		if (ab891.getAb891e3() != null && MetodosDiversos.dateDif(ab891.getAb891e3(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}
		if (ab891.getAb891s3() != null && MetodosDiversos.dateDif(ab891.getAb891s3(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}

		if (ab891.getAb891e4() != null && MetodosDiversos.dateDif(ab891.getAb891e4(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}
		if (ab891.getAb891s4() != null && MetodosDiversos.dateDif(ab891.getAb891s4(), hora, TipoData.MINUTOS) == 0) {
			retorno = true;
		}

		return retorno;
	}

	/**
	 * Counts scheduled entries not at 00:00 and exits not at 23:59, and requires at least that
	 * many punches; e.g. 08:00 to 12:00 and 13:00 to 17:00 need four, so three punches fail.
	 */
	private boolean isPontoConsistente(int nHorasMarcadas, Ab891 ab891) {
		int divisor = 0;

		if (ab891.getAb891e1() != null && MetodosDiversos.dateDif(ab891.getAb891e1(), INTERVALO_HORA_NOTURNA[0], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891s1() != null && MetodosDiversos.dateDif(ab891.getAb891s1(), INTERVALO_HORA_NOTURNA[3], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891e2() != null && MetodosDiversos.dateDif(ab891.getAb891e2(), INTERVALO_HORA_NOTURNA[0], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891s2() != null && MetodosDiversos.dateDif(ab891.getAb891s2(), INTERVALO_HORA_NOTURNA[3], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891e3() != null && MetodosDiversos.dateDif(ab891.getAb891e3(), INTERVALO_HORA_NOTURNA[0], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891s3() != null && MetodosDiversos.dateDif(ab891.getAb891s3(), INTERVALO_HORA_NOTURNA[3], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891e4() != null && MetodosDiversos.dateDif(ab891.getAb891e4(), INTERVALO_HORA_NOTURNA[0], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		if (ab891.getAb891s4() != null && MetodosDiversos.dateDif(ab891.getAb891s4(), INTERVALO_HORA_NOTURNA[3], TipoData.MINUTOS) != 0) {
			divisor++;
		}

		return nHorasMarcadas >= divisor;
	}

	/**
	 * Existing punches at the start or end time, to the minute, are marked pre-assigned; for a
	 * missing bound it adds a justified punch, an exit (class 1) at the start and an entry (class
	 * 0) at the end, so the gap between two scheduled periods pairs as not worked.
	 */
	private void comporMarcacaoPreAssinalada(Fc10 fc10, Time horaInicioPreAssinalado, Time horaFimPreAssinalado) {
		boolean inserirHoraInicio = true;

		boolean inserirHoraFim = true;

		for (Fc101 ponto : fc10.getFc101s()) {
			if (MetodosDiversos.dateDif(ponto.getFc101base(), horaInicioPreAssinalado, TipoData.MINUTOS) == 0) {
				ponto.setFc101pa(1);

				inserirHoraInicio = false;
			}
			if (MetodosDiversos.dateDif(ponto.getFc101base(), horaFimPreAssinalado, TipoData.MINUTOS) == 0) {
				ponto.setFc101pa(1);

				inserirHoraFim = false;
			}
		}

		if (inserirHoraInicio) {
			Fc101 ponto = new Fc101();

			ponto.setFc10(fc10);

			ponto.setFc101base(horaInicioPreAssinalado);

			ponto.setFc101clas(1);

			ponto.setFc101just("PRÉ-ASSINALADO S");

			ponto.setFc101pa(1);

			fc10.addToFc101s(ponto);
		}

		if (inserirHoraFim) {
			Fc101 ponto = new Fc101();

			ponto.setFc10(fc10);

			ponto.setFc101base(horaFimPreAssinalado);

			ponto.setFc101clas(0);

			ponto.setFc101just("PRÉ-ASSINALADO E");

			ponto.setFc101pa(1);

			fc10.addToFc101s(ponto);
		}
	}

	/**
	 * Sums the interval's overlap with the early segment, 00:00 to night end, and the late
	 * segment, night start to 23:59; e.g. with night 22:00 to 05:00, an interval from 21:00 to
	 * 23:30 touches only the late segment and is counted from 22:00 to 23:30.
	 */
	private int calculaQuantidadeNoturna(Time horarioInicio, Time horarioFim) {
		int n = 0;

		// Trecho entre 00:00 e o fim do horário noturno
		if (this.horarioPertenceAoIntervalo(horarioInicio, horarioFim, 0, 1)) {
			// Clamps the counted end to the night end when the interval ends after it.
			long dif = MetodosDiversos.dateDif(INTERVALO_HORA_NOTURNA[1], horarioFim, TipoData.MINUTOS);

			Time horarioFinal = dif > 0 ? INTERVALO_HORA_NOTURNA[1] : horarioFim;

			n += MetodosDiversos.dateDif(horarioInicio, horarioFinal, TipoData.MINUTOS_TRABALHADOS);
		}

		// Trecho entre o início do horário noturno e 23:59
		if (this.horarioPertenceAoIntervalo(horarioInicio, horarioFim, 2, 3)) {
			// Raises the counted start to the night start when the interval begins before it.
			long dif = MetodosDiversos.dateDif(INTERVALO_HORA_NOTURNA[2], horarioInicio, TipoData.MINUTOS);

			Time horarioInicial = dif < 0 ? INTERVALO_HORA_NOTURNA[2] : horarioInicio;

			n += MetodosDiversos.dateDif(horarioInicial, horarioFim, TipoData.MINUTOS_TRABALHADOS);
		}

		return n;
	}

	/**
	 * True when the start or end time lies within the array slots inicio to fim inclusive,
	 * compared to the minute.
	 */
	private boolean horarioPertenceAoIntervalo(Time horarioInicio, Time horarioFim, int inicio, int fim) {
		Time horarioNoturnoInicio = INTERVALO_HORA_NOTURNA[inicio];

		Time horarioNoturnoFim = INTERVALO_HORA_NOTURNA[fim];

		return (MetodosDiversos.dateDif(horarioNoturnoInicio, horarioInicio, TipoData.MINUTOS) >= 0 //
				&& MetodosDiversos.dateDif(horarioNoturnoFim, horarioInicio, TipoData.MINUTOS) <= 0) //
				|| //
				(MetodosDiversos.dateDif(horarioNoturnoInicio, horarioFim, TipoData.MINUTOS) >= 0 //
				&& MetodosDiversos.dateDif(horarioNoturnoFim, horarioFim, TipoData.MINUTOS) <= 0);
	}

	/**
	 * Minute of the day from the hour and minute fields of the default calendar, e.g. 22:30 gives
	 * 1350; seconds are dropped.
	 */
	private int converterHorasEmMinutos(Time horario) {
		Calendar c = new GregorianCalendar();

		c.setTime(horario);

		return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
	}
}

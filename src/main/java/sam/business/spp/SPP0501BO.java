/*
 * Schedules capacity (CRP) for the sub-documents of one document, either forward from a start date
 * or backward toward it when asap is true. calcularCRP reads the resource rows in order and gives
 * each sub-document and each resource a start position, taken from positions already allocated to
 * a neighbour where one is recorded. It passes each row to alocarRecurso, which asks
 * localizarRecursos and localizaMelhorRecurso for a free block on the main or an alternative
 * resource. gravarAlocacoes then writes one Ba15 row per position, and alocarRecurso widens the
 * sub-document's range in the shared valoresCRP array. The work runs in one transaction, committed
 * only after the last sub-document's range has been stored.
 */
package sam.business.spp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab701DAO;
import sam.dao.cgs.Ab721DAO;
import sam.dao.cgs.Ab72DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be101DAO;
import sam.dao.smr.Be25DAO;
import sam.dao.spp.Ba1114DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba15DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import cadastro.Ab25;
import cadastro.Ab72;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba15;

public class SPP0501BO extends ProcessoMultitec {

	private Ab72DAO ab72dao = RootDAO.factory.getAb72DAO();
	private Ba1114DAO ba1114dao = RootDAO.factory.getBa1114DAO();
	private Ba15DAO ba15dao = RootDAO.factory.getBa15DAO();
	private Be101DAO be101dao = RootDAO.factory.getBe101DAO();
	private Be25DAO be25dao = RootDAO.factory.getBe25DAO();
	private Ab701DAO ab701dao = RootDAO.factory.getAb701DAO();
	private Ab721DAO ab721dao = RootDAO.factory.getAb721DAO();
	
	/**
	 * Positions are slot indexes produced by Ba15BO. Each sub-document keeps in valoresCRP its
	 * lowest allocated position and one past its highest, and these are written to it when the
	 * next sub-document begins and after the last row.
	 */
	public void calcularCRP(Date data, Long ba02id, boolean asap) throws ThreadCanceladaException, Exception {
		Calendar calInicio = new GregorianCalendar();
		calInicio.setTime(data);
		// In backward mode, a start whose minutes are not a multiple of the slot length is moved
		// back by one slot length before it is converted to a position.
		if (asap) {
			int minutos = calInicio.get(Calendar.MINUTE);
			if (minutos % Ba15BO.MINUTOS_POSICAO != 0) calInicio.add(Calendar.MINUTE, -Ba15BO.MINUTOS_POSICAO);
		}
		Long posicao = Ba15BO.convertHoraEmPosicao(calInicio);
		Transaction transaction = null;
		try {
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			transaction = this.openTransaction();
			transaction.beginTransaction();
			// Rows of one sub-document must be consecutive, because a new sub-document is detected
			// only when ba111id differs from the previous row.
			ListResultSet ltg = this.ba1114dao.findCamposToCRP(ba02id, asap);
			// 0 means no sub-document is open yet, so the first row closes nothing.
			Long ba111id = 0l;
			// Maps a resource sequence to the position a dependent resource starts from; it is
			// rebuilt for each sub-document.
			Map<Integer, Long> posicoesByRecurso = new HashMap<Integer, Long>();
			// Maps a sub-document sequence to the position a dependent sub-document starts from;
			// it is kept for the whole run.
			Map<Integer, Long> posicoesByDoc = new HashMap<Integer, Long>();
			// -1 means no advance is pending; the advance is set once per sub-document and
			// consumed by its first resource row.
			int quantidadeAdiantar = -1;
			Long[] valoresCRP = new Long[2]; //0=data inicial alocada; 1-data final alocada
			for (int idx = 0; idx < ltg.size(); idx++) {
				if (this.isCancelado()) throw new ThreadCanceladaException();
				// On a change of sub-document, the previous one (row idx-1) is closed and its
				// range stored before state is reset for the new one.
				if (!ba111id.equals(ltg.getLong(idx, "ba111id"))) {
					if (ba111id > 0) {

						if (valoresCRP[0] == null || valoresCRP[1] == null) { //não foi localizado nenhum recurso alocado para o sub documento
							throw new ValidacaoException("Não foi encontrada a menor e/ou maior data de alocação.");
						}

						//gravando os menores e maiores valores alocados para o sub-documento
						ba111DAO.updateValoresCRP(Ba15BO.convertPosicaoEmHora(valoresCRP[0]), 
								Ba15BO.convertPosicaoEmHora(valoresCRP[1]), 
								ba111id);
						
						// Backward mode stores the earliest start under ba111seqant, found later
						// by the sub-document whose ba111seq equals it; forward mode stores one
						// past the end under ba111seq, found by the sub-document whose ba111seqant
						// equals it.
						if (asap) {
							posicoesByDoc.put(ltg.getInteger(idx-1, "ba111seqant"), valoresCRP[0]);
						}
						else {
							posicoesByDoc.put(ltg.getInteger(idx-1, "ba111seq"), valoresCRP[1]);
						}
						
					}
					// A sub-document with no recorded neighbour starts again from the calculation
					// date, not from where the previous sub-document ended.
					posicao = this.localizaPosicaoInicialParaProcesso(ltg.getInteger(idx, "ba111seqant"), 
							ltg.getInteger(idx, "ba111seq"), posicoesByDoc, asap);
					if (posicao == null) {
						posicao = Ba15BO.convertHoraEmPosicao(calInicio);
					}
					ba111id = ltg.getLong(idx, "ba111id");
					posicoesByRecurso = new HashMap<Integer, Long>();
					valoresCRP = new Long[2];
					// The advance is divided by 60 and made positive before conversion, e.g. 120
					// or -120 both pass 2 to convertMinutosEmPosicao.
					quantidadeAdiantar = Ba15BO.convertMinutosEmPosicao(Math.abs(ltg.getInteger(idx, "ba111adiantamento") / 60));
				}
				super.setMensagem("Executando o cálculo do CRP para o Sub-Documento de sequência " + ltg.getInteger(idx, "ba1114seq"));
				Integer ba1114seqant = ltg.getInteger(idx, "ba1114seqant");
				// A forward row with no predecessor starts at the sub-document position; otherwise
				// the position recorded for its neighbour is used, falling back to the
				// sub-document position. In backward mode a missing ba1114seqant is replaced by
				// ba1114seq, which that lookup uses anyway.
				long posicaoLiberada = (ba1114seqant == null && !asap) ? posicao : this.localizaPosicaoInicialParaRecurso(posicao,
										ba1114seqant == null ? ltg.getInteger(idx, "ba1114seq") : ba1114seqant, ltg.getInteger(idx, "ba1114seq"),
										posicoesByRecurso, asap);
				// The advance moves only the first resource of the sub-document earlier, then is
				// cleared.
				if (quantidadeAdiantar != -1) {
					posicaoLiberada -= quantidadeAdiantar;
					quantidadeAdiantar = -1;
				}
				// Integer division truncates: tempo 90 plus setup 30 gives 2, while a total of 50
				// gives 0, which is raised to 1.
				int tempoEmHoras = (ltg.getInteger(idx, "ba1114tempo") + ltg.getInteger(idx, "ba1114setup")) / 60;
				if (tempoEmHoras == 0) tempoEmHoras = 1;
				this.alocarRecurso(valoresCRP, ltg.getLong(idx, "ba1114id"), ltg.getLong(idx, "ab72id"), 
						posicaoLiberada, 
						tempoEmHoras, asap, ltg.getInteger(idx, "ba1114splittime"), ltg.getLong(idx, "ab72jornada"));
				// Mirrors the sub-document keys: backward mode records the start under
				// ba1114seqant, forward mode records one past the end under ba1114seq.
				if (asap) {
					if (ltg.getInteger(idx, "ba1114seqant") != null) {
						posicoesByRecurso.put(ltg.getInteger(idx, "ba1114seqant"), valoresCRP[0]);
					}
				}
				else {
					posicoesByRecurso.put(ltg.getInteger(idx, "ba1114seq"), valoresCRP[1]);
				}
			}
			// Closes the last sub-document, which no later row triggers.
			if (ba111id > 0) {
				//gravando os menores e maiores valores alocados para o sub-documento
				if (valoresCRP[0] == null || valoresCRP[1] == null) { //não foi localizado nenhum recurso alocado para o sub documento
					throw new ValidacaoException("Não foi possível efetuar a alocação.\n" +
							"Necessário configurar corretamente nos processos/recursos os\n" +
							"adiantamentos, multiplicadores, incrementos, tempos, sequencias, split-time, entre outros.");
				}
				
				ba111DAO.updateValoresCRP(Ba15BO.convertPosicaoEmHora(valoresCRP[0]), 
						Ba15BO.convertPosicaoEmHora(valoresCRP[1]), 
						ba111id);
			}
			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao executar o cálculo do CRP", e);
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Returns the position recorded under ba1114seq (backward) or ba1114seqant (forward), or
	 * posicaoInicial when none is recorded.
	 */
	private long localizaPosicaoInicialParaRecurso(long posicaoInicial, int ba1114seqant, int ba1114seq,
			Map<Integer, Long> posicoesByRecurso, boolean asap) {
		Long value = posicoesByRecurso.get(asap?ba1114seq:ba1114seqant);
		if (value == null) return posicaoInicial;
		else return value;
	}

	/**
	 * Same lookup for sub-documents, but returns null when nothing is recorded so the caller falls
	 * back to the calculation date.
	 */
	private Long localizaPosicaoInicialParaProcesso(int ba111seqant, int ba111seq,
			Map<Integer, Long> posicoesByDoc, boolean asap) {
		Long value = posicoesByDoc.get(asap?ba111seq:ba111seqant);
		if (value == null) return null;
		else return value;
	}

	/**
	 * Gathers the free blocks ab701dao finds from posicao for the main resource and for each
	 * alternative listed by ab721dao, keyed by resource id. The main resource is queried with the
	 * aa65id argument and each alternative with its own ab70id.
	 */
	private Map<Long, Map<Long, Integer>> localizarRecursos(Long ab72id, long posicao, long aa65id, boolean asap) throws ThreadCanceladaException {
		super.setMensagem("Localizando a melhor data para alocação do recurso " + ab72id);

		Map<Long, Map<Long, Integer>> map = new HashMap<Long, Map<Long, Integer>>();
		//recurso principal
		map.put(ab72id, this.ab701dao.findAlocacoesLiberadas(aa65id, ab72id, posicao, asap));
		//recursos alternativos
		ListResultSet ltg = this.ab721dao.findIdsByRecurso(ab72id);
		for (int idx = 0; idx < ltg.size(); idx++) {
			map.put(ltg.getLong(idx, "ab721recalt"), 
					this.ab701dao.findAlocacoesLiberadas(ltg.getLong(idx, "ab70id"), ltg.getLong(idx, "ab721recalt"), posicao, asap));
		}
		return map;
	}

	/**
	 * Converts quantidadeEmMinutos to positions and places it in pieces of splitTime when
	 * splitTime is non-zero, looping until every whole piece and the remainder are placed. Each
	 * pass queries free space again from the current position and may choose a different resource.
	 */
	@SuppressWarnings("unchecked")
	private void alocarRecurso(Long[] valoresCRP, Long ba1114id, Long ab72id, long posicao, int quantidadeEmMinutos, boolean asap,
			int splitTime, Long aa65id) throws Exception, ThreadCanceladaException {
		if (this.isCancelado()) throw new ThreadCanceladaException();
		this.setMensagem("Alocando recurso " + ab72id);
		if (quantidadeEmMinutos <= 0) return ;
		int quantidade = Ba15BO.convertMinutosEmPosicao(quantidadeEmMinutos);
		int valorSplitTime = Ba15BO.convertMinutosEmPosicao(splitTime);
		// With 10 positions and a split of 4, two whole pieces and a remainder of 2 are placed;
		// with splitTime 0 the whole 10 is the remainder.
		int vezesSplitTime = splitTime == 0 ? 0 : quantidade / valorSplitTime;
		int sobrou = splitTime == 0 ? quantidade : quantidade % valorSplitTime;
		while (vezesSplitTime > 0 || sobrou > 0) {
			//localizando os recursos e seus espaços livre a partir da data limite
			Map<Long, Map<Long, Integer>> map = localizarRecursos(ab72id, posicao, aa65id, asap);

			//localizando o recurso com espaço livre suficiente na posição mais favorável
			Long[] objeto = this.localizaMelhorRecurso(map, (vezesSplitTime == 0 ? sobrou : valorSplitTime), asap, ab72id);
			// No resource has a free block of the requested piece size, so the whole calculation
			// fails with the resource code and name.
			if (objeto == null) {
				Ab72 ab72 = this.ab72dao.get(ab72id);
				throw new ValidacaoException("Não foi possível encontrar espaço livre de " + (((vezesSplitTime * valorSplitTime) + 
						sobrou + 1) * Ba15BO.MINUTOS_POSICAO) + " minutos para a alocação do recurso " + ab72.getAb25().getAb25codigo() + "-" + ab72.getAb25().getAb25nome() +
						"\n" + (asap?"O espaço precisa estar entre hoje e " + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(
								Ba15BO.convertPosicaoEmHora(posicao)) + " que é a data final informada no cálculo para o passado":""));
			}
			// The chosen free block starts at its map key; backward mode grows the allocation
			// downward from it and forward mode grows it upward.
			long posIni = objeto[1];
			long posFin = posIni;
			int espacoLivre = map.get(objeto[0]).get(posIni);
			//alocando blocos inteiros de split-time enquanto couberem no espaço livre
			while (vezesSplitTime > 0 && espacoLivre >= valorSplitTime) {
				// Takes whole pieces while the block still has room for one.
				if (asap) posIni -= valorSplitTime;
				else posFin += valorSplitTime;
				espacoLivre -= valorSplitTime;
				vezesSplitTime--;
			}
			//alocando o restante após os blocos de split-time
			if (vezesSplitTime == 0 && sobrou > 0 && espacoLivre >= sobrou) {
				// The remainder goes into the same block only once every piece is placed and it
				// fits; otherwise it waits for a later pass.
				if (asap) posIni -= sobrou;
				else posFin += sobrou;
				espacoLivre -= sobrou;
				sobrou = 0;
			}

			// Makes the range inclusive. Forward from 100 with 10 positions gives posFin 110,
			// reduced to 109, so positions 100 to 109 are written; backward from 100 gives 90,
			// raised to 91, so 91 to 100.
			if (asap) posIni++;
			else posFin--;

			this.gravarAlocacoes(posIni, posFin, objeto[0], ba1114id);
			// valoresCRP[0] keeps the lowest start, and valoresCRP[1] is set to posFin + 1, one
			// past the last allocated position.
			if (valoresCRP[0] == null || valoresCRP[0] > posIni) valoresCRP[0] = posIni;
			if (valoresCRP[1] == null || valoresCRP[1] < posFin) valoresCRP[1] = posFin + 1;
			// The next pass searches from just beyond the block used: below it backward, above it
			// forward.
			posicao = (asap ? posIni - 1 : posFin + 1);
		}

	}
	
	/**
	 * Scans the main resource, then its alternatives. The first block of at least splitTime
	 * positions becomes the best; later blocks replace it only when they lie later (backward) or
	 * earlier (forward), and each resource's scan stops at its first replacement. On a tie the
	 * resource listed first keeps the place. Returns {resource id, position}, or null when nothing
	 * fits.
	 */
	private Long[] localizaMelhorRecurso(Map<Long, Map<Long, Integer>> map, int splitTime, boolean asap, Long ab72id) {
		Long melhorRecurso = null;
		Long melhorPosicao = null;
		List<Long> lstRecursos = new ArrayList<Long>();
		lstRecursos.add(ab72id);
		ListResultSet ltg = this.ab721dao.findIdsByRecurso(ab72id);
		for (int idx = 0; idx < ltg.size(); idx++) {
			lstRecursos.add(ltg.getLong(idx, "ab721recalt"));
		}
		for (Long recurso : lstRecursos) {
			Map<Long, Integer> mapRecurso = map.get(recurso);
			for (Long posicaoLivre : mapRecurso.keySet()) {
				if (mapRecurso.get(posicaoLivre).compareTo(splitTime) >= 0) {
					if (melhorPosicao == null) {
						melhorRecurso = recurso;
						melhorPosicao = posicaoLivre;
						break;
					}
					else {
						if (asap) {
							if (posicaoLivre.compareTo(melhorPosicao) > 0) {
								melhorRecurso = recurso;
								melhorPosicao = posicaoLivre;
								break;
							}
						} else {
							if (posicaoLivre.compareTo(melhorPosicao) < 0) {
								melhorRecurso = recurso;
								melhorPosicao = posicaoLivre;
								break;
							}
						}
					}
				}
			}
		}
		if (melhorRecurso == null) return null;
		else return new Long[] {melhorRecurso, melhorPosicao};
	}

	/**
	 * Writes one Ba15 row per position from posIni to posFin, reusing any existing row for the
	 * same resource and position and reassigning it to this ba1114.
	 */
	@SuppressWarnings("unchecked")
	private void gravarAlocacoes(long posIni, long posFin, Long ab72id, Long ba1114id) throws Exception {
		Ab72 ab72 = this.ab72dao.load(ab72id);
		Ba1114 ba1114 = this.ba1114dao.load(ba1114id);
		for (long pos = posIni; pos <= posFin; pos++) {
			Ba15 ba15 = this.ba15dao.findByUniqueKey(ab72id, pos);
			if (ba15 == null) ba15 = new Ba15();
			ba15.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(ba15.getNomeEmpCentralizadora()));
			ba15.setAb72(ab72);
			ba15.setBa1114(ba1114);
			ba15.setBa15tempo(pos);
			// Only the row at posFin stores the start position, and only that row triggers the
			// conflict check for the whole range.
			if (pos == posFin) {
				ba15.setBa15inicio(posIni);
				this.verificarExistenciaAssistenciaTecnicaAndOrdemServicoSMR(ba15);
			}
			this.ba15dao.saveOrUpdate(ba15);
		}
	}

	/**
	 * Verifica se o bem do recurso já possui assistência técnica ou O.S. em aberto no período alocado.
	 */
	private void verificarExistenciaAssistenciaTecnicaAndOrdemServicoSMR(Ba15 ba15) throws Exception, ValidacaoException {
		// Converts the range back to dates and fails when the resource's Ab25 has a technical
		// assistance or an open service order in that period; a failure here rolls back the whole
		// CRP run.
		try {
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
			Ab72 ab72 = ba15.getAb72();
			long posIni = ba15.getBa15inicio();
			long posFin = ba15.getBa15tempo();
			Date dataHoraIni = Ba15BO.convertPosicaoEmHora(posIni);
			Calendar dataIni = new GregorianCalendar(); 
			dataIni.setTime(dataHoraIni);
			Date dataHoraFin = Ba15BO.convertPosicaoEmHora(posFin);
			Calendar dataFin = new GregorianCalendar(); 
			dataFin.setTime(dataHoraFin);
			
			Ab25 ab25 = ab72.getAb25();
			if (this.be101dao.jaExisteAssistenciaByBemAndPeriodo(ab25.getAb25id(), dataIni.getTime(), dataFin.getTime())) {
				throw new ValidacaoException("Já existe assistência técnica para o bem " + ab25.getAb25codigo() + "-" + ab25.getAb25nome() + "\n" +
						"com data inicial (" + sdf.format(dataHoraIni) + ") ou data final (" + sdf.format(dataHoraFin) + ") calculadas pelo CRP " +
						"contidas entre a data de envio e previsão de retorno da assistência."); 
			}
			if (this.be25dao.jaExisteOSEmAbertoByBemAndPeriodoDataHora(ab25.getAb25id(), dataHoraIni.getTime(), dataHoraFin.getTime(), null)) {
				throw new ValidacaoException("Já existe O.S. na manutenção de recursos para o bem " + ab25.getAb25codigo() + "-" + ab25.getAb25nome() + "\n" +
						"com data inicial (" + sdf.format(dataHoraIni) + ") ou data final (" + sdf.format(dataHoraFin) + ") calculadas pelo CRP " +
						"contidas entre a data prevista de início e fim dos serviços."); 
			}
			
		} catch (ValidacaoException ve) {
			// Validation errors pass through unchanged; other errors are wrapped with a context
			// message.
			throw ve;
		} catch (Exception e) {
			throw new Exception("Erro ao verificar existência de Assistência Técnica e Ordem de Serviço na Manutenção de Recursos (SMR).", e);
		}
		
	}
	
}

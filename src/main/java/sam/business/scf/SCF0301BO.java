/*
 * Runs batch operations over lists of Da02 records: scaling their amounts by a factor, deleting
 * them, replicating them into later months, and setting Da02prev to 0. Each public method follows
 * the same shape. It validates, opens and begins a transaction from the ProcessoMultitec base, and
 * hands each record to Da02BO. It then commits, or on any exception rolls back and rethrows, and
 * closes the session in finally. The reajuste and alterarParaReal loops poll isCancelado() and
 * throw ThreadCanceladaException, so a cancelled run goes through the same rollback path as an
 * error.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

public class SCF0301BO extends ProcessoMultitec {
	/**
	 * Taken once per instance from the RootDAO factory and used only by replicarPrevisoes to look
	 * for a replica that already exists.
	 */
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	/**
	 * Scales the header amounts, every Da021 item and every Da0211 sub-item of each previsão by
	 * reajusteFator, rounding each product to 2 places. For example, valor 100.00 with factor 1.05
	 * gives 105.00, and 33.33 gives 34.9965, rounded to 35.00.
	 */
	public void reajustarPrevisoes(List<Da02> previsoes, Decimal reajusteFator) throws ThreadCanceladaException,
	        Exception, ValidacaoException {
		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			// The list is checked only after the transaction has begun, so an empty list leaves
			// through the catch block, which rolls back before the exception propagates.
			if ((previsoes == null) || (previsoes.size() == 0)) {
				throw new ValidacaoException("Nenhum documento foi informado.");
			}

			if ((previsoes != null) && (previsoes.size() > 0)) {
				Da02BO da02BO = factory.getDa02BO();

				for (Da02 previsao : previsoes) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// Each field is rounded on its own, so item values need not add up exactly to
					// the rounded header. A null amount throws NullPointerException and rolls back
					// the whole batch.
					previsao.setDa02valor(previsao.getDa02valor().multiply(reajusteFator).round(2));
					previsao.setDa02multa(previsao.getDa02multa().multiply(reajusteFator).round(2));
					previsao.setDa02juros(previsao.getDa02juros().multiply(reajusteFator).round(2));
					previsao.setDa02encargos(previsao.getDa02encargos().multiply(reajusteFator)
					        .round(2));
					previsao.setDa02desconto(previsao.getDa02desconto().multiply(reajusteFator)
					        .round(2));

					if ((previsao.getDa021s() != null) && (previsao.getDa021s().size() > 0)) {
						for (Da021 da021 : previsao.getDa021s()) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}

							da021.setDa021valor(da021.getDa021valor().multiply(reajusteFator).round(2));

							if ((da021.getDa0211s() != null) && (da021.getDa0211s().size() > 0)) {
								for (Da0211 da0211 : da021.getDa0211s()) {
									if (super.isCancelado()) {
										throw new ThreadCanceladaException();
									}

									da0211.setDa0211valor(da0211.getDa0211valor().multiply(reajusteFator)
									        .round(2));
								}
							}
						}
					}

					// The child items are changed in place and are not saved separately here; only
					// the header is passed to gravaDocumentoFinanceiro.
					da02BO.gravaDocumentoFinanceiro(previsao);
				}
			}
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Deletes each record through Da02BO inside one transaction, so a failure on a later record
	 * also undoes the deletions already made for earlier ones. This loop does not check for
	 * cancellation.
	 */
	public void excluirPrevisoes(List<Da02> previsoes) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if ((previsoes == null) || (previsoes.size() == 0)) {
				throw new ValidacaoException("Nenhum documento foi informado.");
			}

			Da02BO da02BO = factory.getDa02BO();

			if ((previsoes != null) && (previsoes.size() > 0)) {
				super.setMensagem("Excluindo previsões");

				for (Da02 da02 : previsoes) {
					da02BO.excluirDocumentoFinanceiro(da02);
				}
			}
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * For each source previsão, creates or updates one copy per month from mesAnoInicio through
	 * mesAnoFim. Copies are told apart by a numeric Da02serie that starts from the source's serie
	 * and rises by one per month. A source with serie "3" replicated over three months yields
	 * series "4", "5" and "6".
	 */
	public void replicarPrevisoes(List<Da02> previsoes, Date mesAnoInicio, Date mesAnoFim,
	        boolean alterarVencimentosFeriadosESabadosParaProximaSegunda) throws ThreadCanceladaException, Exception,
	        ValidacaoException {
		Transaction t = null;
		try {
			if (mesAnoInicio.compareTo(mesAnoFim) > 0) {
				throw new ValidacaoException("O vencimento inicial não pode ser maior que o vencimento final.");
			}

			if ((previsoes == null) || (previsoes.size() == 0)) {
				throw new ValidacaoException("Nenhum documento foi informado.");
			}

			t = super.openTransaction();
			t.beginTransaction();

			SCFBO scfBO = factory.getSCFBO();
			Da02BO da02BO = factory.getDa02BO();

			Calendar dtVencimentosEscolhidos = new GregorianCalendar();
			Calendar dtVencimentos = new GregorianCalendar();
			Calendar dtVencimentosAjustados = new GregorianCalendar();
			Calendar dtInicio = new GregorianCalendar();
			dtInicio.setTime(mesAnoInicio);
			// Adds one to the month difference so both end months are included. January to March
			// gives 2 + 1 = 3 copies.
			Long totalDeMeses = MetodosDiversos.dateDif(mesAnoInicio, mesAnoFim, MetodosDiversos.TipoData.MESES) + 1;

			if ((previsoes != null) && (previsoes.size() > 0)) {
				Integer parcela;

				for (Da02 previsao : previsoes) {
					try {
						// A serie that is not numeric counts as 0, so the first copy gets serie
						// "1". parcela starts again for each source.
						parcela = Integer.parseInt(previsao.getDa02serie());
					} catch (NumberFormatException e) {
						parcela = 0;
					}

					dtVencimentosEscolhidos.setTime(previsao.getDa02dtvcton());
					// Months from the source due month to the chosen start month, so the first
					// copy falls in mesAnoInicio.
					int mesesAteInicio = ((dtInicio.get(Calendar.YEAR) - dtVencimentosEscolhidos.get(Calendar.YEAR)) * 12)
					        + (dtInicio.get(Calendar.MONTH) - dtVencimentosEscolhidos.get(Calendar.MONTH));

					for (int periodo = 1; periodo <= totalDeMeses; periodo++) {
						super.setMensagem("Replicando documentos para o mês: " + (dtVencimentos.get(Calendar.MONTH) + 1));

						boolean isModificar = false;

						parcela++;

						// The lookup uses the same entity, Ab15, number, parcela and quita as the
						// source, plus the next serie. A hit is updated in place instead of
						// cloned.
						Da02 replica = da02Dao.findByPrevisao(previsao.getAb80ByDa02ent().getAb80id(), previsao.getAb15()
						        .getAb15id(), previsao.getDa02num(), previsao.getDa02parcela(), parcela.toString(),
						        previsao.getDa02quita());

						if (replica == null) {
							// The clone's id is cleared so it is saved as a new record, and
							// Da02criaorigem marks where it was created.
							replica = (Da02) previsao.clone();
							replica.setDa02id(null);
							replica.setDa02serie("" + parcela);
							replica.setDa02criaorigem("SCF0301");
						} else {
							isModificar = true;
						}

						// Example: the source is due in March and the start month is May, so
						// mesesAteInicio is 2. periodo 1 passes an offset of 2, periodo 2 an
						// offset of 3, and so on.
						dtVencimentos.setTime(scfBO.proximoVencimento(dtVencimentosEscolhidos, periodo + mesesAteInicio - 1));

						if (alterarVencimentosFeriadosESabadosParaProximaSegunda) {
							// Only weekends are checked here: Saturday moves 2 days to Monday and
							// Sunday moves 1 day to Monday.
							if (dtVencimentos.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
								dtVencimentos.add(Calendar.DAY_OF_MONTH, 2);
							}
							else if (dtVencimentos.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
								dtVencimentos.add(Calendar.DAY_OF_MONTH, 1);
							}
						}

						replica.setDa02dtvcton(dtVencimentos.getTime());
						// The discount limit date follows the new due date only when the discount
						// is nonzero.
						if (!replica.getDa02desconto().equals(0.0)) {
							replica.setDa02dtlimdesc(dtVencimentos.getTime());
						}
						dtVencimentosAjustados.setTime(dtVencimentos.getTime());
						// The real due date is the adjusted nominal date plus the Ab02
						// diasvctoreal days, and it is shifted off weekends on its own. For
						// example, a Friday nominal date plus 1 day lands on Saturday and becomes
						// Monday.
						dtVencimentosAjustados.add(Calendar.DATE, previsao.getAb02().getAb02diasvctoreal());

						if (alterarVencimentosFeriadosESabadosParaProximaSegunda) {
							if (dtVencimentosAjustados.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
								dtVencimentosAjustados.add(Calendar.DAY_OF_MONTH, 2);
							}
							else if (dtVencimentosAjustados.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
								dtVencimentosAjustados.add(Calendar.DAY_OF_MONTH, 1);
							}
						}

						replica.setDa02dtvctor(dtVencimentosAjustados.getTime());

						// Replicando todos itens de detalhamento
						if (!isModificar) {
							// Only a fresh clone has its items re-linked. Each Da021 and Da0211 is
							// pointed at the clone and its id is cleared, so they carry no
							// identifier of the source's rows. An existing replica keeps its own
							// items untouched.
							if ((replica.getDa021s() != null) && (replica.getDa021s().size() > 0)) {
								for (Da021 da021 : replica.getDa021s()) {
									da021.setDa02(replica);

									if ((da021.getDa0211s() != null) && (da021.getDa0211s().size() > 0)) {
										for (Da0211 da0211 : da021.getDa0211s()) {
											da0211.setDa021(da021);
											da0211.setDa0211id(null);
										}
									}
									da021.setDa021id(null);
								}
							}
						}

						da02BO.gravaDocumentoFinanceiro(replica);
					}
				}
			} else {
				throw new ValidacaoException("Nenhum documento foi encontrado com os dados informados.");
			}

			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Sets Da02prev to 0 on each record and saves it, all in one transaction, stopping with a
	 * rollback if the process is cancelled.
	 */
	public void alterarParaReal(List<Da02> previsoes) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if ((previsoes == null) || (previsoes.size() == 0)) {
				throw new ValidacaoException("Nenhum documento foi informado.");
			}

			if ((previsoes != null) && (previsoes.size() > 0)) {
				Da02BO da02BO = factory.getDa02BO();

				for (Da02 da02 : previsoes) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					da02.setDa02prev(0);
					da02BO.gravaDocumentoFinanceiro(da02);
				}
			}
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}

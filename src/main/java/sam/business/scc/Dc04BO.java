/*
 * Records commission documents for sales representatives against financial documents, validates
 * them and removes them. gerarComissao walks the up to five representative slots of a financial
 * document and, by each representative's posting setting, creates a new commission document,
 * splits existing ones for a partial settlement, or adds interest, fine, charges and discount to
 * existing ones. Every path ends in gravaDocumento, which validates the document, runs the
 * representative's base formula, computes the commission amount and saves. A Dc05 record maps the
 * financial amounts to value slots 0 to 129 of the commission document, and an index of 130 is
 * skipped.
 */
package sam.business.scc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scc.Dc05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import cadastro.Ab041;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc041;
import sam.vo.scc.Dc05;
import sam.vo.scf.Da02;

@SuppressWarnings("serial")
public class Dc04BO extends ProcessoMultitec {

	private Ab01BO ab01bo;
	private Dc04DAO dc04Dao;
	private Dc05DAO dc05Dao;
	
	/**
	 * The three collaborators are fetched once from the factories; the methods below expect them
	 * to be set.
	 */
	public Dc04BO() {
		ab01bo = factory.getAb01BO();
		dc04Dao = RootDAO.factory.getDc04DAO();
		dc05Dao = RootDAO.factory.getDc05DAO();
	}

	/**
	 * Opens and begins its own transaction, validates, runs the formula and saves, then commits;
	 * any failure rolls back and the session is closed in the finally block.
	 */
	public void gravaDocumento(Dc04 dc) throws Exception, ValidacaoException {
		super.setMensagem("Iniciando gravação do documento");
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			super.setMensagem("Validando documento.");
			this.validaDocumento(dc);
			// The representative must have a base-calculation formula; without one the commission
			// base cannot be derived and the save is refused.
			Ab041 
			formula =
					dc.getAb80()
					.getAb041ByAb80rsccfbc();
			if (formula == null) {
				throw new ValidacaoException(
						"Não foi informada a fórmula para base de cálculo do representante "
						+
						dc.getAb80().getAb80codigo()
						+
						"."
						);
			}
			// The formula is run with the representative and the document, and its result is read
			// back from the document's commission base and rate when the amount is computed next.
			factory
			.getFormulaBO()
			.executaFormula(
					formula
					.getAb04()
					.getAb04tipo(),
					formula
					.getAb041nome(),
					getVariaveisDoSistema()
					.getEmpresaAtiva(),
					dc.getAb80(),
					dc
					);
			// A flag of 0 treats the rate as a percentage: base 1000 and rate 5 give 1000 * 5 /
			// 100 = 50.00, rounded to two places. Any other value multiplies base by rate with no
			// division or rounding.
			if (dc.getAb80().getAb80rsccpv().intValue()==0) {
				dc.setDc04vlrcomis(
						dc.getDc04bccomis().multiply(dc.getDc04txcomis()).divide(100.00, Scale.ROUND_2)
						);
			}
			else {
				dc.setDc04vlrcomis(
						dc.getDc04bccomis().multiply(dc.getDc04txcomis())
						);
			}
			dc.setDc04du(
					MetodosDiversos.getDataUsrUltimaAlteracao()
					);
			dc04Dao.salvarEspecificoBODocumento(dc);
			RootDAO.commit(transaction);
			super.setMensagem("Gravação do lote finalizada com sucesso.");
		}
		catch (UniqueConstraintException e) {
			RootDAO.rollback(transaction);
			throw new ValidacaoException("Registro já existe.");
		}
		catch (ValidacaoCadastroException e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Requires a representative and a financial document, then checks each of the 130 value slots:
	 * the sum of that slot over all items must equal the header's value. Example: header slot 3 =
	 * 100.00 with items 60.00 and 40.00 passes; 60.00 and 30.00 throws, naming the field,
	 * representative, sequence, document number, instalment and settlement. With no items, no sum
	 * check is made.
	 */
	private void validaDocumento(Dc04 dc) throws Exception, ValidacaoException {
		if (dc.getAb80() == null) {
			throw new ValidacaoCadastroException(
					"O representante não foi informado.",
					"dc04rep"
					);
		}
		if (dc.getDa02() == null) {
			throw new ValidacaoCadastroException(
					"O documento financeiro não foi informado.",
					"da02ent"
					);
		}
		// Slot labels come from the name map and are used only to build the error message.
		Map<Integer, String>
		camposNomes =
			ab01bo.comporCposNomeVlrsByNumero();
		if (dc.getDc041s() != null 
				&&
				dc.getDc041s().size() > 0) {
			for (int i=0; i<130; i++) {
				Decimal
				total = new Decimal(0)
				;
				for (Dc041 item : dc.getDc041s()) {
					total = total.sum(item.getValor(Integer.valueOf(i)));
				}
				if (total.compareTo(dc.getValor(Integer.valueOf(i))) != 0) {
					throw new ValidacaoCadastroException(
							"A soma dos valores do campo '"
							+
							camposNomes.get(i)
							+
							"' no documento de comissão, deve ser igual a "
							+
							dc.getValor(Integer.valueOf(i))
							+
							". Representante: "
							+
							dc
							.getAb80()
							.getAb80codigo()
							+
							" Seq: "
							+
							dc.getDc04seq()
							+
							" Doc. Financeiro: "
							+
							dc
							.getDa02()
							.getDa02num()
							+
							" Parcela: "
							+
							dc
							.getDa02()
							.getDa02parcela()
							+
							" Quita: "
							+
							dc
							.getDa02()
							.getDa02quita()
							+
							".",
							"dc041s"
							);
				}
			}
		}
	}

	/**
	 * Refuses deletion once a calculation date is set on the document. Validation errors are
	 * rethrown as they are; any other failure is wrapped in a runtime exception after the
	 * rollback.
	 */
	public void excluiDocumento(Dc04 dc)	throws ValidacaoException {
		Transaction 
		transaction = null;
		try {
			transaction = 
					openTransaction();
			transaction.beginTransaction();
			if (dc.getDc04dtcalc() != null) {
				throw new ValidacaoException(
						"Documento bloqueado para exclusão."
						);
			}
			dc04Dao.deleteEspecificoDocumento(dc);
			transaction.commit();
		}
		catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException(
							"Erro ao excluir Documento.",
							e
							);
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Generates or updates commission documents for each representative on the financial document,
	 * all in one transaction. Returns without work when the commission-payment setting is 0; the
	 * finally block still closes the session.
	 */
	public void gerarComissao(Da02 da, boolean baixaParcial) throws Exception {
		Transaction
		transaction = null;
		try {
			transaction =
					openTransaction();
			transaction.beginTransaction();
			Ab49 
			ab49 = da.getAb49();
			if (ab49.getAb49pgtocomis().intValue()==0) {
				return;
			}
			Dc05
			dc05;
			if (da != null) {
				// A partial settlement of a document whose settlement value is 0 cannot be split
				// into commission documents, so the whole run is cancelled.
				if (da.getDa02quita().intValue() == 0
						&&
						baixaParcial) {
					throw new ValidacaoException(
							"O documento de comissão não pode ser gerado para o documento "
							+
							da.getDa02num()
							+
							" pago parcialmente,\n pois o código de lançamento está configurado para não atualizar o documento financeiro."
							);
				}
			}
			// The slot mapping is keyed by the document type; without it none of the amounts below
			// can be placed.
			dc05 = dc05Dao.findByUniqueKey(da.getAb15().getAb15id());
			if (dc05 == null) {
				throw new ValidacaoException(
						"O alinhamento de valores para o tipo de documento "
						+
						da.getAb15().getAb15codigo()
						+
						" - "
						+
						da.getAb15().getAb15nome()
						+
						" não foi encontrado."
						);
			}
			// Five fixed representative slots; a slot with no representative is skipped.
			for (int i=0; i<5; i++) {
				Ab80 representante = null;
				switch (i) {
				case 0:
					representante = da.getAb80ByDa02rep0();
					break;
				case 1:
					representante = da.getAb80ByDa02rep1();
					break;
				case 2:
					representante = da.getAb80ByDa02rep2();
					break;
				case 3:
					representante = da.getAb80ByDa02rep3();
					break;
				case 4:
					representante = da.getAb80ByDa02rep4();
					break;
				}
				if (representante == null) {
					continue;
				}
				// A posting setting of 0 or below means no commission work for this
				// representative. 5 creates a new document at once; other positive values split on
				// a partial settlement or adjust existing documents.
				if (representante.getAb80rscclcto().intValue() > 0) {
					if (representante.getAb80rscclcto().intValue() == 5) {
						/*
						 * Já gera o lançamento.
						 */
						comporDc04(
								ab49,
								representante,
								i,
								da,
								dc05,
								MetodosDiversos.getDataUsrUltimaAlteracao(),
								getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),
								null
								);
					}
					else {
						if (baixaParcial) {
							comporDc04Parcial(
									ab49,
									representante,
									i,
									da,
									dc05,
									MetodosDiversos.getDataUsrUltimaAlteracao(),
									getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),
									da
									);
						}
						else {
							// Full-settlement path: updates every commission document already
							// recorded for this financial document and representative.
							List<Dc04> 
							lstDc04 =
									dc04Dao.findByDocAndRep(
											da.getDa02id(),
											representante.getAb80id()
											);
							if (lstDc04 != null
									&&
									lstDc04.size() > 0) {
								for (Dc04 dc04 : lstDc04) {
									// The credit date is filled only for a settled document and
									// only if not set yet. The payment setting picks the date: 1
									// emission, 2 dtbaixa, 3 dtpgto, 4 dtvctor, anything else
									// dtvcton.
									if (da.getDa02quita().intValue() > 0) {
										if (dc04.getDc04dtcredito()==null) {
											if (ab49.getAb49pgtocomis() == 1) {
												dc04.setDc04dtcredito(da.getDa02dtemis());
											} else if (ab49.getAb49pgtocomis() == 2) {
												dc04.setDc04dtcredito(da.getDa02dtbaixa());
											} else if (ab49.getAb49pgtocomis() == 3) {
												dc04.setDc04dtcredito(da.getDa02dtpgto());
											} else if (ab49.getAb49pgtocomis() == 4) {
												dc04.setDc04dtcredito(da.getDa02dtvctor());
											} else {
												dc04.setDc04dtcredito(da.getDa02dtvcton());
											}
										}
									}
									// Settled interest, fine and charges, and the discount as an
									// absolute value, are added to the slots that the mapping
									// assigns; a slot index of 130 is skipped.
									if (dc05.getDc05juros().intValue()!=130) { 
										dc04.setValor(
												dc05.getDc05juros(),
												dc04.getValor(dc05.getDc05juros()).sum(da.getDa02jurosq())
												);
									}
									if (dc05.getDc05multa().intValue()!=130) { 
										dc04.setValor(
												dc05.getDc05multa(),
												dc04.getValor(dc05.getDc05multa()).sum(da.getDa02multaq())
												);
									}
									if (dc05.getDc05encargos().intValue()!=130) { 
										dc04.setValor(
												dc05.getDc05encargos(),
												dc04.getValor(dc05.getDc05encargos()).sum(da.getDa02encargosq())
												);
									}
									if (dc05.getDc05desconto().intValue()!=130) { 
										dc04.setValor(
												dc05.getDc05desconto(),
												dc04.getValor(dc05.getDc05desconto()).sum(da.getDa02descontoq().absolute())
												);
									}
									if (dc04.getDc041s() != null
											&&
											dc04.getDc041s().size() > 0) {
										// Iterating a copy keeps the loop off the document's own
										// item collection.
										List<Dc041> 
										lstDc041 = 
												new ArrayList<Dc041>();
										lstDc041.addAll(dc04.getDc041s());
										// Apenas o primeiro item recebe os acréscimos
										for (Dc041 dc041 : lstDc041) {
											if (dc05.getDc05juros().intValue() != 130) { 
												dc041.setValor(
														dc05.getDc05juros(),
														dc041.getValor(dc05.getDc05juros()).sum(da.getDa02jurosq())
														);
											}
											if (dc05.getDc05multa().intValue() != 130) { 
												dc041.setValor(
														dc05.getDc05multa(),
														dc041.getValor(dc05.getDc05multa()).sum(da.getDa02multaq())
														);
											}
											if (dc05.getDc05encargos().intValue() != 130) { 
												dc041.setValor(
														dc05.getDc05encargos(),
														dc041.getValor(dc05.getDc05encargos()).sum(da.getDa02encargosq())
														);
											}
											if (dc05.getDc05desconto().intValue() != 130) { 
												dc041.setValor(
														dc05.getDc05desconto(),
														dc041.getValor(dc05.getDc05desconto()).sum(da.getDa02descontoq().absolute())
														);
											}
											break;
										}
									}
									// Saving goes through the full validation, so the first item
									// must have received the same additions as the header or the
									// per-slot sums will not match.
									gravaDocumento(dc04);
								}
							}
							else {
								// Having no existing documents is accepted only for posting
								// settings 1 and 2; for others the run stops.
								if (representante.getAb80rscclcto().intValue() != 1
										&&
										representante.getAb80rscclcto().intValue() != 2) {
									throw new ValidacaoException(
											"Nenhum documento de comissão foi encontrado para o representante "
											+
											representante.getAb80codigo()
											+
											" do documento "
											+
											da.getDa02num() 
											+
											". Verificar parâmetros. Processo cancelado."
											);
								}
							}
						}
					}
				}
			}
			RootDAO.commit(transaction);
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Builds and saves one new commission document for a representative, refusing when any
	 * document already exists for the same financial document and representative. The rate comes
	 * from the representative slot index i (0 to 4).
	 */
	private void comporDc04(
			Ab49 ab49,
			Ab80 representante, 
			int i, 
			Da02 da2, 
			Dc05 dc05, 
			String usrUltAlt, 
			Integer nivel, 
			Dc04 dcBase
			) 
		throws Exception, ValidacaoException {
		List<Dc04>
		lstDc04 =
				dc04Dao.findByDocAndRep(
						da2.getDa02id(),
						representante.getAb80id()
						);
		if (lstDc04 != null 
				&& 
				lstDc04.size() > 0) {
			throw new ValidacaoException(
					"O documento de comissões para o representante "
					+
					representante.getAb80codigo()
					+
					" do documento "
					+
					da2.getDa02num()
					+
					" já existe. Verificar parâmetros. Processo cancelado."
					);
		}
		else {
			Dc04 
			dc04 = new Dc04();
			// The sequence is the next one free for this representative and financial document.
			dc04.setDc04seq(
					dc04Dao.findProxSequencia(
							representante.getAb80id(),
							da2.getDa02id()
							)
					);
			dc04.setAb80(representante);
			dc04.setDa02(da2);
			if (ab49.getAb49pgtocomis() == 1) {
				dc04.setDc04dtcredito(da2.getDa02dtemis());
			} else if (ab49.getAb49pgtocomis() == 2) {
				dc04.setDc04dtcredito(da2.getDa02dtbaixa());
			} else if (ab49.getAb49pgtocomis() == 3) {
				dc04.setDc04dtcredito(da2.getDa02dtpgto());
			} else if (ab49.getAb49pgtocomis() == 4) {
				dc04.setDc04dtcredito(da2.getDa02dtvctor());
			} else {
				dc04.setDc04dtcredito(da2.getDa02dtvcton());
			}
			// Base and amount start at zero; gravaDocumento fills them through the formula.
			dc04.setDc04bccomis(new Decimal(0));
			dc04.setDc04txcomis(
					i == 0 ? da2.getDa02txcomis0() : i == 1 ? da2.getDa02txcomis1() : i == 2 ? da2.getDa02txcomis2() : i == 3 ? da2.getDa02txcomis3() : da2.getDa02txcomis4()
					);
			dc04.setDc04vlrcomis(new Decimal(0));
			Decimal prcValor = null;
			// With no base document every slot is zeroed; otherwise each slot is scaled by net
			// settled amount divided by the mapped principal slot.
			if (dcBase == null) {
				for (int j=0; j<130; j++) {
					dc04.setValor(
							j, 
							new Decimal(0)
							);
				}
			}
			else {
				prcValor = da2.getDa02liquidoq().divide(dc04.getValor(dc05.getDc05valor()),Scale.ROUND_34);
				for (int j=0; j<130; j++){
					dc04.setValor(
							j,
							dcBase.getValor(j).multiply(prcValor)
							);
				}
			}
			// An unsettled document carries only its full value in the principal slot; a settled
			// one takes the settled value, interest, fine, charges, absolute discount and net into
			// their mapped slots.
			if (da2.getDa02quita().intValue() == 0) {
				if (dc05.getDc05valor().intValue()!=130) {
					dc04.setValor(
							dc05.getDc05valor(),
							da2.getDa02valor() 
							);
				}
			} else {
				if (dc05.getDc05valor().intValue()!=130) {
					dc04.setValor(dc05.getDc05valor(), da2.getDa02valorq());
				}
				if (dc05.getDc05juros().intValue()!=130) {
					dc04.setValor(dc05.getDc05juros(), da2.getDa02jurosq());
				}
				if (dc05.getDc05multa().intValue()!=130) {
					dc04.setValor(dc05.getDc05multa(), da2.getDa02multaq());
				}
				if (dc05.getDc05encargos().intValue()!=130) {
					dc04.setValor(dc05.getDc05encargos(), da2
							.getDa02encargosq());
				}
				if (dc05.getDc05desconto().intValue()!=130) {
					dc04.setValor(
							dc05.getDc05desconto(),
							da2.getDa02descontoq().absolute()
							);
				}
				if (dc05.getDc05liquido().intValue()!=130) {
					dc04.setValor(dc05.getDc05liquido(), da2.getDa02liquidoq());
				}
			}
			// The centralizing company is resolved from the name the document reports.
			dc04.setAa65(
					getVariaveisDoSistema()
					.getEmpresaCentralizadora(
							dc04
							.getNomeEmpCentralizadora()
							)
					);
			dc04.setDc04du(usrUltAlt);
			dc04.setDc04nv(nivel);
			// Saved through the factory's business object so the document passes validation and
			// the formula before commit.
			try {
				factory
				.getDc04BO()
				.gravaDocumento(dc04);
			}
			catch (Exception e) {
				throw e;
			}
		}
	}

	/**
	 * Splits each existing commission document of daBase for a partial settlement: a new document
	 * takes a share of every slot, the original keeps the remainder, and both are saved.
	 */
	private void comporDc04Parcial(
			Ab49 ab49,
			Ab80 representante,
			int i,
			Da02 da2,
			Dc05 dc05,
			String usrUltAlt,
			Integer nivel,
			Da02 daBase
			)
		throws Exception, ValidacaoException {
		List<Dc04>
		lstDc04 =
				dc04Dao.findByDocAndRep(
						daBase.getDa02id(),
						representante.getAb80id()
						);
		// No existing documents is an error unless the posting setting is 1 or 2.
		if ((lstDc04 == null
				||
				lstDc04.size() == 0)
				&&
				representante.getAb80rscclcto().intValue() != 1
				&&
				representante.getAb80rscclcto().intValue() != 2) {
			throw new ValidacaoException(
					"Nenhum documento de comissão foi encontrado para o representante "
					+
					representante.getAb80codigo()
					+
					" do documento "
					+
					da2.getDa02num() 
					+
					". Verificar parâmetros. Processo cancelado."
					);
		}
		// The first new document takes the next free sequence; it is incremented after each split.
		int
		seq = dc04Dao.findProxSequencia(
				representante.getAb80id(),
				da2.getDa02id()
				);
		Iterator<Dc04> 
		iterator = lstDc04.iterator();
		Dc04 
		dc04 = null;
		while (iterator.hasNext()) {
			dc04 = iterator.next();
			// Example: net settled 300, value 700 and base value 300 give 300 / (700 + 300) = 0.3.
			Decimal 
			prcValor = da2.getDa02liquidoq().divide(da2.getDa02valor().sum(daBase.getDa02valor()),Scale.ROUND_34); // divide o valor do documento financeiro pelo valor sugerido calculando a porcentagem para proporcionalizar caso seja baixa parcial
			Dc04
			dc04Novo = new Dc04();
			dc04Novo.setDc04seq(seq);
			dc04Novo.setAb80(representante);
			dc04Novo.setDa02(da2);
			if (ab49.getAb49pgtocomis() == 1) {
				dc04Novo.setDc04dtcredito(da2.getDa02dtemis());
			} else if (ab49.getAb49pgtocomis() == 2) {
				dc04Novo.setDc04dtcredito(da2.getDa02dtbaixa());
			} else if (ab49.getAb49pgtocomis() == 3) {
				dc04Novo.setDc04dtcredito(da2.getDa02dtpgto());
			} else if (ab49.getAb49pgtocomis() == 4) {
				dc04Novo.setDc04dtcredito(da2.getDa02dtvctor());
			} else {
				dc04Novo.setDc04dtcredito(da2.getDa02dtvcton());
			}
			dc04Novo.setDc04dtcalc(dc04.getDc04dtcalc());
			dc04Novo.setDc04bccomis(new Decimal(0));
			dc04Novo.setDc04txcomis(dc04.getDc04txcomis());
			dc04Novo.setDc04vlrcomis(new Decimal(0));
			for (int j=0; j<130; j++) { // o total do doc novo tem que corresponder ao valor informado na baixa
				Decimal 
				prcNovo = dc04.getValor(j).multiply(prcValor); // calcula o percentual que o novo documento financeiro representa em relação ao anterior
				// With share 0.3, a slot of 1000.00 becomes 300.00 in the new document and 700.00
				// in the original, so the two always add back to the old value.
				dc04Novo.setValor(j, prcNovo.round(2));
				dc04.setValor(j, dc04.getValor(j).subtract(dc04Novo.getValor(Integer.valueOf(j))));
			}
			dc04Novo.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(dc04Novo.getNomeEmpCentralizadora()));
			dc04Novo.setDc04du(usrUltAlt);
			dc04Novo.setDc04nv(nivel);
			// Items are copied field by field into the new document with their full values, to be
			// scaled next.
			List<Dc041>
			arrDc041 = new ArrayList<Dc041>();
			arrDc041.addAll(dc04.getDc041s());
			for (Dc041 dc041 : arrDc041) {
				Dc041
				dc041Novo = new Dc041();
				dc041Novo.setDc041seq(dc041.getDc041seq());
				dc041Novo.setAb50(dc041.getAb50());
				dc041Novo.setDc041descr(dc041.getDc041descr());
				dc041Novo.setDc041umv(dc041.getDc041umv());
				for (int j=0; j<130; j++) {
					dc041Novo.setValor(j, dc041.getValor(j));
				}
				dc04Novo.addToDc041s(dc041Novo);
				dc04.addToDc041s(dc041);
			}
			// For each slot, each item of the new document gets its rounded share; the last item
			// takes the header value minus the sum of the others' shares, so any rounding cent
			// lands there and the per-slot sum equals the header, as gravaDocumento's validation
			// requires.
			for (int j=0; j<130; j++) { // o total do doc novo tem que corresponder ao valor informado na baixa
				int indInclusao = 1;
				Decimal prcNovo = new Decimal(0);
				for (Dc041 dc041 : dc04Novo.getDc041s()) {
					Decimal prcNovo2 = dc041.getValor(j).multiply(prcValor); // calcula o percentual que o novo documento financeiro representa em relação ao anterior
					prcNovo2 = prcNovo2.round(2);
					prcNovo = prcNovo.sum(prcNovo2);
					if (indInclusao == arrDc041.size()) {
						Decimal 
						diferenca = dc04Novo.getValor(Integer.valueOf(j)).subtract(prcNovo);
						dc041.setValor(j, prcNovo2.sum(diferenca));
					} else {
						dc041.setValor(j, prcNovo2);
					}
					indInclusao ++;
				}
				indInclusao = 1;
				prcNovo = new Decimal(0);
				// The items of the original document keep what remains after the same share.
				for (Dc041 dc041 : dc04.getDc041s()) {
					Decimal prcNovo2 = dc041.getValor(j).subtract(dc041.getValor(j).multiply(prcValor).round(2)); // calcula o saldo que permanece no documento original
					prcNovo2 = prcNovo2.round(2);
					prcNovo = prcNovo.sum(prcNovo2);
					if (indInclusao == arrDc041.size()) {
						Decimal 
						diferenca = dc04.getValor(Integer.valueOf(j)).subtract(prcNovo);
						dc041.setValor(j, prcNovo2.sum(diferenca));
					} else {
						dc041.setValor(j, prcNovo2);
					}
					indInclusao ++;
				}
			}
			// The reduced original is saved before the new document, each through gravaDocumento.
			Dc04BO dc04BO = factory.getDc04BO();
			dc04BO.gravaDocumento(dc04); // fecha a transação
			dc04BO.gravaDocumento(dc04Novo); // fecha a transação
			seq++;
		}
	}

}

/*
 * Validates, saves and deletes accounting lots (Eb07) and their entries (Eb071), including
 * per-cost-center shares (Eb0711). gravarLoteContabil and gravarLancamentoContabil check access,
 * open a transaction, run validarLote or validarLancamento, set the lot's consistency flag and
 * save the whole lot, rolling back on any exception. Validation compares dates against the block
 * and closing parameters, may swap accounts by the company's fifth grade, suggests an entity and
 * emitter, and can rebuild shares from the account's apportionment before checking them. The three
 * date and account parameters are read once in the constructor and shared by every call on the
 * instance.
 */
package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da023DAO;
import sam.dao.sgc.Eb071DAO;
import sam.dao.sgc.Eb07DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.Custom;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import cadastro.Ab22;
import cadastro.Ab221;
import cadastro.Ab80;
import sam.vo.scf.Da023;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public class Eb07BO extends ProcessoMultitec {

	/**
	 * DAOs come from the shared factory when the instance is built; ab01Dao is declared first
	 * because comporHistorico already uses it during field initialization.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();

	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	private Da023DAO da023Dao = RootDAO.factory.getDa023DAO();

	private Eb07DAO eb07Dao = RootDAO.factory.getEb07DAO();

	private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();

	/**
	 * When eb07lctenc is 0, lot and entry dates must fall on a later day than this one.
	 */
	private Date dataBloqLct;
	/**
	 * Every lot and entry date must fall on a later day than this one, whatever eb07lctenc holds.
	 */
	private Date dataUltExEnc;
	/**
	 * Neither side of an entry may use this account code; the comparison ignores case.
	 */
	private String ctaProvisoria;

	/**
	 * Evaluated once per instance, before the constructor body runs; validarLancamento uses it to
	 * pick which entity name goes into an empty emitter field.
	 */
	private int comporHistorico = ab01Dao
			.findOneDecimalByCcp("COMPORHISTORICO", "SGC").intValue(); // 0-Utilizar
																		// a
																		// Nome
																		// da
																		// Abreviada;
																		// 1-Utilizar
																		// o
																		// Nome
																		// da
																		// Razão
																		// Social

	public Eb07BO() {
		// The parameters are read only here, so changes made after construction are not seen by
		// this instance.
		dataBloqLct = ab01Dao.findOneDateByCcp("DATABLOQLCT", "SGC");
		dataUltExEnc = ab01Dao.findOneDateByCcp("DATAULTEXENC", "SGC");
		ctaProvisoria = ab01Dao.findOneStringByCcp("CTAPROVISORIA", "SGC");
	}

	public void gravarLoteContabil(Eb07 eb, boolean calcularRateios)
			throws ThreadCanceladaException, Exception, ValidacaoException,
			UniqueConstraintException {
		// Convenience overload that always asks for the fifth-grade account swap.
		this.gravarLoteContabil(eb, calcularRateios, true);
	}

	@Custom(projeto = "Nucleo")
	public void gravarLoteContabil(Eb07 eb, boolean calcularRateios,
			boolean trocarQuintoGrau) throws ThreadCanceladaException,
			Exception, ValidacaoException, UniqueConstraintException {
		super.setMensagem("Iniciando gravação do Lote");
		// Access is checked only for lots that already have an id; a new lot goes straight to
		// validation.
		if (eb.getEb07id() != null
				&& !RootDAO.userPossuiAcessoAoRegistro(eb)) {
			throw new ValidacaoCadastroException(
					"Usuário logado não possui acesso ao lote informado.");
		}

		Transaction transaction = null;

		try {
			// Validation, the consistency flag and the save share one transaction, so a validation
			// error leaves nothing written.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Iniciando validação do Lote.");
			this.validarLote(eb, calcularRateios, trocarQuintoGrau);

			// Verificar a consistencia
			verificarConsistenciaDoLote(eb);

			// The save happens after validation, so it also stores the accounts it replaced, the
			// histories it trimmed and the shares it rebuilt.
			eb07Dao.salvarEspecificoBOLoteContabil(eb);

			RootDAO.commit(transaction);

		} catch (Exception ex) {
			// Any exception, including cancellation, rolls the work back and is rethrown
			// unchanged; the session is closed in every case.
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Grava um único lançamento do lote contábil.
	 * 
	 * @param eb071
	 * @param calcularRateios
	 * @param trocarQuintoGrau
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 * @throws UniqueConstraintException
	 */
	public void gravarLancamentoContabil(Eb071 eb071, boolean calcularRateios,
			boolean trocarQuintoGrau) throws ThreadCanceladaException,
			Exception, ValidacaoException, UniqueConstraintException {
		super.setMensagem("Iniciando gravação do Lote");
		if (eb071.getEb07().getEb07id() != null
				&& !RootDAO.userPossuiAcessoAoRegistro(eb071.getEb07())) {
			throw new ValidacaoCadastroException(
					"Usuário logado não possui acesso ao lote informado.");
		}

		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Iniciando validação do lançamento contábil.");
			// Only this entry is validated, using the active company for the fifth-grade swap; the
			// consistency flag and the save still cover the whole lot the entry belongs to.
			this.validarLancamento(eb071, calcularRateios, trocarQuintoGrau, null);

			// Verificar a consistencia
			verificarConsistenciaDoLote(eb071.getEb07());

			eb07Dao.salvarEspecificoBOLoteContabil(eb071.getEb07());

			RootDAO.commit(transaction);

		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Valida o Lote Contabil informado.
	 * 
	 * @param eb07
	 * @param calcularRateios
	 * @param trocarQuintoGrau
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void validarLote(Eb07 eb07, boolean calcularRateios,
			boolean trocarQuintoGrau) throws ThreadCanceladaException,
			Exception, ValidacaoException {

		if (eb07.getEb07data() == null) {
			throw new ValidacaoCadastroException(
					"É necessário informar a data do Lote Contábil.", "eb07data");
		}

		boolean dataOk = false;
		// Dates are formatted as yyyyMMdd, so the string comparison orders them by calendar day
		// and ignores the time of day.
		SimpleDateFormat sdfComp = new SimpleDateFormat("yyyyMMdd");

		// Only lots with eb07lctenc 0 are held to the block date; because compareTo >= 0 counts
		// equality, a date on the block day itself is rejected.
		if (eb07.getEb07lctenc().intValue() == 0) {
			// Lote - Incluir (Normal)

			if (sdfComp.format(dataBloqLct).compareTo(
					sdfComp.format(eb07.getEb07data())) >= 0) {
				// TODO Verificar uma forma de parametrizar se a data
				// parametrizada deve ou não entrar neste parênteses...
				dataOk = false;
			} else {
				dataOk = true;
			}
		}

		if ((eb07.getEb07lctenc().intValue() == 0 && !dataOk)) {
			// Incluir (Normal)

			throw new ValidacaoCadastroException(
					"A data do Lote Contábil deve ser maior que: "
							+ new SimpleDateFormat("dd/MM/yyy").format(dataBloqLct)
							+ ".", "eb07data");
		}

		// This check applies to every lot: the date must be later than the last closing date,
		// again by day, and the same day is rejected.
		if (sdfComp.format(dataUltExEnc).compareTo(
				sdfComp.format(eb07.getEb07data())) >= 0) {
			// Informar a seguinte mensagem caso a data do lote acima seja
			// menor que o definido neste parametro.
			throw new ValidacaoCadastroException(
					"A data do Lote Contábil deve ser maior que: "
							+ new SimpleDateFormat("dd/MM/yyy").format(dataUltExEnc)
							+ ".", "eb07data");
		}

		super.setMensagem("Validando lançamentos.");

		// Entries are validated in collection order and the first failure stops the loop;
		// cancellation is checked before each entry.
		for (Eb071 eb071 : eb07.getEb071s()) {
			// Validar Lançamentos

			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			this.validarLancamento(eb071, calcularRateios, trocarQuintoGrau, null);
		}
	}

	/**
	 * Valida o lançamento contabil.
	 * 
	 * @param eb071
	 * @param calcularRateios
	 * @param trocarQuintoGrau
	 * @param empresaInformada
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("deprecation")
	public void validarLancamento(Eb071 eb071, boolean calcularRateios,
			boolean trocarQuintoGrau, Aa65 empresaInformada) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Eb0711 eb0711;
		Ab80 ab80;
		boolean dataOk = false;
		SimpleDateFormat sdfComp = new SimpleDateFormat("yyyyMMdd");
		Eb07 eb07 = eb071.getEb07();

		// Validar Lancamentos
		if (eb071.getEb071historico() == null
				|| eb071.getEb071historico().length() == 0) {
			// Every error message names the entry number and appends the document number only when
			// it is above zero.
			throw new ValidacaoCadastroException(
					"É necessário informar o Histórico para o lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071historico");
		}

		// Histories longer than 2000 characters are cut to that length rather than rejected.
		if (eb071.getEb071historico().length() > 2000) {
			eb071.setEb071historico(eb071.getEb071historico().substring(0, 2000));
		}

		if (eb071.getEb071data() == null) {
			throw new ValidacaoCadastroException(
					"É necessário informar a data do lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil ."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071data");
		}

		// Applies the same day-level rules as validarLote to the entry's own date, still using the
		// lot's eb07lctenc.
		if (eb07.getEb07lctenc().intValue() == 0) {
			// Lote - Incluir (Normal)

			if (sdfComp.format(dataBloqLct).compareTo(
					sdfComp.format(eb071.getEb071data())) >= 0) {
				// TODO Verificar uma forma de parametrizar se a data
				// parametrizada deve ou não entrar neste parênteses...
				dataOk = false;
			} else {
				dataOk = true;
			}
		}
		if ((eb07.getEb07lctenc().intValue() == 0 && !dataOk)) {
			// Incluir (Normal)
			throw new ValidacaoCadastroException(
					"A data do lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil deve ser maior que: "
							+ new SimpleDateFormat("dd/MM/yyy").format(dataBloqLct)
							+ "."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071data");
		}

		if (sdfComp.format(dataUltExEnc).compareTo(
				sdfComp.format(eb071.getEb071data())) >= 0) {
			// Informar a seguinte mensagem caso a data do lote acima seja menor
			// que o definido neste parametro.
			throw new ValidacaoCadastroException(
					"A data do lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil deve ser maior que: "
							+ new SimpleDateFormat("dd/MM/yyy").format(dataUltExEnc)
							+ "."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071data");
		}

		Ab21 contaDebito = eb071.getAb21ByEb071ctadeb();
		if (contaDebito == null) {
			throw new ValidacaoCadastroException(
					"É necessário informar a conta contábil para débito no lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071ctadeb");
		}

		// With the flag on and the debit account's troca5g at 1, the code keeps its first five
		// characters and its characters at indexes 7 to 10, with the company's fifth grade, padded
		// with '0' to two characters, placed between them. The code must have at least 11
		// characters, and anything after index 10 is dropped.
		if (trocarQuintoGrau && contaDebito.getAb21troca5g().intValue() == 1) {
			String codigoAntigo = contaDebito.getAb21codigo();

			// A company passed in takes precedence; otherwise the active company from the system
			// variables is used. If that company has no fifth grade, the account is kept as it is.
			Aa65 empresa = empresaInformada == null ? this.getVariaveisDoSistema().getEmpresaAtiva() : empresaInformada;

			if (empresa.getAa65pc5g() != null) {
				// Substitui as posições 6 e 7 do código da conta pelo quinto
				// grau da empresa

				String contaAux = codigoAntigo.substring(0, 5)
						+ StringUtils.ajustarCampo(empresa.getAa65pc5g(), 2,
								'0', true) + codigoAntigo.substring(7, 11);

				// The rebuilt code must exist as an account; once found, the entry is pointed at
				// it.
				contaDebito = ab21Dao.findByUniqueKey(contaAux);

				if (contaDebito == null) {
					throw new ValidacaoCadastroException(
							"A conta contábil para débito do lançamento "
									+ eb071.getEb071lct()
									+ " do lote contábil após a substituição do quinto grau, de "
									+ codigoAntigo
									+ " para "
									+ contaAux
									+ " não foi encontrada."
									+ (eb071.getEb071docnum()
											.compareTo(0) > 0 ? " Doc. núm: "
											+ eb071.getEb071docnum() + "."
											: ""), "eb071ctadeb");
				}

				eb071.setAb21ByEb071ctadeb(contaDebito);
			}
		}

		// This check runs after the swap, so a replacement account is also barred from being the
		// provisional account.
		if (contaDebito.getAb21codigo().equalsIgnoreCase(ctaProvisoria)) {
			throw new ValidacaoCadastroException(
					"A Conta Contábil para débito "
							+ contaDebito.getAb21codigo()
							+ " do lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil não pode ser a mesma da Conta Provisória informada nos parâmetros do sistema."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071ctadeb");
		}

		Ab21 contaCredito = eb071.getAb21ByEb071ctacred();
		if (contaCredito == null) {
			throw new ValidacaoCadastroException(
					"É necessário informar a conta contábil para crédito no lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071ctacre");
		}

		// Applies the same fifth-grade swap as on the debit side, independently, to the credit
		// account.
		if (trocarQuintoGrau && contaCredito.getAb21troca5g().intValue() == 1) {
			String codigoAntigo = contaCredito.getAb21codigo();

			Aa65 empresa = empresaInformada == null ? this.getVariaveisDoSistema().getEmpresaAtiva() : empresaInformada;

			if (empresa.getAa65pc5g() != null) {
				// Substitui as posições 6 e 7 do código da conta pelo quinto
				// grau da empresa

				String contaAux = codigoAntigo.substring(0, 5)
						+ StringUtils.ajustarCampo(empresa.getAa65pc5g(), 2,
								'0', true) + codigoAntigo.substring(7, 11);

				contaCredito = ab21Dao.findByUniqueKey(contaAux);

				if (contaCredito == null) {
					throw new ValidacaoCadastroException(
							"A conta contábil para crédito do lançamento "
									+ eb071.getEb071lct()
									+ " do lote contábil após a substituição do quinto grau, de "
									+ codigoAntigo
									+ " para "
									+ contaAux
									+ " não foi encontrada."
									+ (eb071.getEb071docnum()
											.compareTo(0) > 0 ? " Doc. núm: "
											+ eb071.getEb071docnum() + "."
											: ""), "eb071ctacre");
				}

				eb071.setAb21ByEb071ctacred(contaCredito);
			}
		}

		if (contaCredito.getAb21codigo().equalsIgnoreCase(ctaProvisoria)) {
			throw new ValidacaoCadastroException(
					"A Conta Contábil para crédito "
							+ contaCredito.getAb21codigo()
							+ " do lançamento "
							+ eb071.getEb071lct()
							+ " do lote contábil não pode ser a mesma da Conta Provisória informada nos parâmetros do sistema."
							+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
									+ eb071.getEb071docnum() + "."
									: ""), "eb071ctacre");
		}

		// Verificar o sugerir automaticamente entidade no Ab80
		ab80 = eb071.getAb80();
		// An entity is suggested only when none is set. The debit account is tried first if its
		// ient is above zero, otherwise the credit account; findByCtaContabil receives 0 when ient
		// is 1 and 1 otherwise.
		if (ab80 == null) {
			Ab21 contaVerificacao = null;
			if (contaDebito.getAb21ient().intValue() > 0) {
				contaVerificacao = contaDebito;
			} else if (contaCredito.getAb21ient().intValue() > 0) {
				contaVerificacao = contaCredito;
			}
			if (contaVerificacao != null) {
				ab80 = ab80Dao.findByCtaContabil(contaVerificacao.getAb21id(),
						contaVerificacao.getAb21ient().intValue() == 1 ? 0 : 1);
				if (ab80 != null) {
					eb071.setAb80(ab80);
					// The emitter is filled only when it is empty: with the abbreviated name when
					// comporHistorico is 0, otherwise with the full name cut to 50 characters.
					if (eb071.getEb071docemit() == null) {
						if (comporHistorico == 0) {
							eb071.setEb071docemit(ab80.getAa80().getAa80na());
						} else {
							String eb071docemit = ab80.getAa80().getAa80nome();
							if (eb071docemit != null
									&& eb071docemit.length() > 50) {
								eb071docemit = eb071docemit.substring(0, 50);
							}
							eb071.setEb071docemit(eb071docemit);
						}
					}
				}
			}
		}

		// Shares are rebuilt before they are validated, so computed shares go through the same
		// checks as shares typed by hand.
		if (calcularRateios) {
			// Calcular Rateio
			this.calcularRateiosAutomatico(eb071, contaDebito, contaCredito);
		}

		// Validar Rateios
		Decimal valorTotalRateios = new Decimal(0);
		// Holds the cost-center codes already seen for this entry, so a second share for the same
		// center is rejected.
		Set<String> ab80s = new HashSet<String>();

		if (eb071.getEb0711s() != null && eb071.getEb0711s().size() > 0) {
			// Eb071cc - Verificação do rateio por cc
			if (eb071.getEb071ctacc().intValue() == 0) {
				// Não há necessidade de rateio
				eb071.getEb0711s().clear();
			} else {
				// Validar os rateios informados
				for (Iterator<Eb0711> iterator = eb071.getEb0711s().iterator(); iterator
						.hasNext();) {
					eb0711 = iterator.next();

					if (eb0711.getAb20() == null) {
						throw new ValidacaoCadastroException(
								"Necessário informar o centro de custo do rateio no lançamento "
										+ eb071.getEb071lct()
										+ " do lote contábil."
										+ (eb071.getEb071docnum().compareTo(0) > 0 ? " Doc. núm: "
												+ eb071.getEb071docnum() + "."
												: ""), "eb0711cc");
					}

					// Verificar se possui apenas um rateio para cada cc
					String codigoCCAux = eb0711.getAb20().getAb20codigo();
					if (ab80s.size() > 0 && ab80s.contains(codigoCCAux)) {
						throw new ValidacaoCadastroException(
								"Existem centros de custo repetidos. Lançamento: "
										+ eb071.getEb071lct()
										+ " do lote contábil."
										+ (eb071.getEb071docnum()
												.compareTo(0) > 0 ? " Doc. núm: "
												+ eb071.getEb071docnum() + "."
												: ""), "eb0711cc");
					} else {
						ab80s.add(codigoCCAux);
					}
					// Absolute values are summed, so negative credit shares count like positive
					// ones; for example, shares of -3.33 and -6.67 add up to 10.00.
					valorTotalRateios = valorTotalRateios.sum(eb0711
							.getEb0711valor().absolute());
				}

				// Verificar se a soma do rateio é o mesmo valor do campo da
				// tabela.
				if (valorTotalRateios.compareTo(eb071.getEb071valor()) != 0) {
					throw new ValidacaoCadastroException(
							"A soma do rateio por centro de custo da conta "
									+ (eb071.getEb071ctacc().intValue() == 1 ? contaDebito
											.getAb21codigo()
											: contaCredito.getAb21codigo())
									+ " deve ser igual ao valor do lançamento."
									+ " Lançamento: "
									+ eb071.getEb071lct()
									+ " do lote contábil."
									+ (eb071.getEb071docnum()
											.compareTo(0) > 0 ? " Doc. núm: "
											+ eb071.getEb071docnum() + "."
											: ""));
				}

				// Once the checks pass, each share on a ctacc 2 entry has its sign flipped.
				if (eb071.getEb071ctacc().intValue() == 2) {
					// Conta a Crédito
					for (Iterator<Eb0711> iterator = eb071.getEb0711s()
							.iterator(); iterator.hasNext();) {
						eb0711 = iterator.next();
						eb0711.setEb0711valor(eb0711.getEb0711valor()
								.negative());
					}
				}

			}
		}
	}

	/**
	 * Verificar a consistencia do lote contabil.
	 * 
	 * @param eb07
	 */
	private void verificarConsistenciaDoLote(Eb07 eb07) {
		super.setMensagem("Verificando consistência dos lotes.");
		Decimal valorLctos = new Decimal(0);

		for (Eb071 eb071 : eb07.getEb071s()) {
			valorLctos = valorLctos.sum(eb071.getEb071valor());
		}

		// This method sets a flag instead of throwing: eb07cons becomes 1 when the header value
		// equals the sum of the entry values, otherwise 0. For example, a 150.00 header with
		// entries of 100.00 and 50.00 gives 1, and with only 100.00 it gives 0.
		if (eb07.getEb07valor().compareTo(valorLctos) == 0) {
			eb07.setEb07cons(1);
		} else {
			eb07.setEb07cons(0);
		}
	}

	/**
	 * Calcula os rateios por centro de custo do lançamento conforme o rateio
	 * da conta contábil.
	 * 
	 * @param eb071
	 * @param contaDebito
	 * @param contaCredito
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void calcularRateiosAutomatico(Eb071 eb071, Ab21 contaDebito,
			Ab21 contaCredito) throws ThreadCanceladaException, Exception {

		super.setMensagem("Iniciando cálculo dos rateios para os lançamentos.");

		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		// ctacc 1 apportions the debit account with positive shares; any other non-zero value
		// apportions the credit account with negative shares.
		if (eb071.getEb071ctacc().intValue() != 0) {

			int mult = 1; // Conta a debito
			Ab21 ab21 = null; // Conta Rateio

			if (eb071.getEb071ctacc().intValue() == 1) {
				ab21 = contaDebito;
				mult = 1;
			} else {
				ab21 = contaCredito;
				mult = -1; // Crédito
			}

			// When the chosen account has no linked apportionment, the existing shares are left
			// untouched.
			Ab22 ab22 = ab21 == null ? null : ab21.getAb22();

			// Fazer os cálculos (se existirem
			if (ab22 != null) {
				if (eb071.getEb0711s() != null) {
					// Existing shares are cleared only when an apportionment exists to rebuild
					// them from.
					eb071.getEb0711s().clear();
				}
				Decimal valor = eb071.getEb071valor();
				Decimal valorRateado = new Decimal(0);
				Decimal valorRateio = null;
				Eb0711 eb0711 = null;

				for (Iterator<Ab221> iterator = ab22.getAb221s()
						.iterator(); iterator.hasNext();) {
					eb0711 = new Eb0711();

					Ab221 ab221 = iterator.next();

					// Each share is the value times the rate, divided by 100, signed and rounded
					// to two places. For example, 10.00 with rates 33.33, 33.33 and 33.34 gives
					// 3.33 each time.
					valorRateio = valor.multiply(ab221.getAb221txrateio())
							.divide(100.00, Scale.ROUND_2).multiply(mult)
							.round(2);

					// The running total uses absolute values, so the sign does not change the
					// rounding gap.
					valorRateado = valorRateado.sum(valorRateio.abs().doubleValue());

					eb0711.comporEntidade(eb071, ab221.getAb20(),valorRateio);
				}

				// The gap between the value and the rounded total goes to the last share created,
				// with the same sign. Continuing the example, 10.00 - 9.99 leaves 0.01, so the
				// last share becomes 3.34; on the credit side -0.01 turns it into -3.34. If the
				// apportionment has no lines, eb0711 stays null and nothing is added.
				Decimal diferencaRateio = valor.subtract(valorRateado).multiply(mult);
				if (diferencaRateio.compareTo(0.0) != 0 && eb0711 != null) {
					// Somar a diferença de arredondamento ao último rateio
					eb0711.setEb0711valor(eb0711.getEb0711valor().sum(diferencaRateio));
				}

			}
		}
	}

	/**
	 * Excluir o lancamento do lote
	 * 
	 * @param eb071id
	 */
	public void excluirLancamento(Long eb071id) {
		// An id that finds no entry is ignored without error.
		Eb071 eb071 = eb071Dao.get(eb071id, false);
		if (eb071 != null) {
			this.excluirLancamento(eb071);
		}
	}

	/**
	 * Excluir o lancamento do lote.
	 * 
	 * @param eb071
	 */
	public void excluirLancamento(Eb071 eb071) {

		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// The lot is captured before the delete so it can be re-checked or removed afterwards.
			Eb07 eb07 = eb071.getEb07();

			// Excluir os Da023
			for (Iterator<Da023> iterator = da023Dao.findByIdLctoContabilDoLote(
					eb071.getEb071id()).iterator(); iterator.hasNext();) {
				// The Da023 rows tied to the entry are deleted before the entry itself.
				Da023 da023 = iterator.next();
				da023Dao.delete(da023);
			}

			// Excluir o Eb71
			eb071Dao.deleteEspecificoLote(eb071);

			// Se após a exclusão o lote não possuir mais lançamento
			// deve-se realizar a exclusão do Eb07
			if (eb07.getEb071s().size() == 0) {
				// If the lot's entry collection is empty after the delete, the whole lot goes
				// through excluirLote; otherwise its consistency flag is recomputed and the lot is
				// saved.
				excluirLote(eb07);
			} else {

				// Verificar a consistencia
				verificarConsistenciaDoLote(eb07);

				eb07Dao.salvarEspecificoBOLoteContabil(eb07);
			}

			RootDAO.commit(transaction);

		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			// Failures are rolled back and wrapped in MultitecRuntimeException, so callers receive
			// an unchecked exception.
			throw new MultitecRuntimeException(
					"Erro ao excluir lançamento do lote contábil.", ex);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Excluir o lote contabil.
	 * 
	 * @param eb07
	 */
	public void excluirLote(Eb07 eb07) {

		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Looping over a copy keeps the iteration valid if deleteEspecificoLote removes
			// entries from the lot's own collection.
			for (Iterator<Eb071> iterator = new ArrayList<Eb071>(eb07.getEb071s()).iterator(); iterator
					.hasNext();) {
				// Each entry and its Da023 are removed directly within this transaction.
				Eb071 eb071 = iterator.next();
				for (Iterator<Da023> itDa023 = da023Dao.findByIdLctoContabilDoLote(
						eb071.getEb071id()).iterator(); itDa023.hasNext();) {
					da023Dao.delete(itDa023.next());
				}
				eb071Dao.deleteEspecificoLote(eb071);
			}

			// Excluir os dados do Liberar Lote automaticamente
			eb07Dao.deleteLoteEspecificoDoLiberaLote(eb07);

			// The commit comes only after every entry, its Da023 rows and the release data have
			// been deleted, so a failure rolls all of them back.
			RootDAO.commit(transaction);

		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao excluir lote contábil.",
					ex);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da023DAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgt.Ed40DAO;
import sam.dao.srf.Ea03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import cadastro.Ab80;
import sam.vo.scf.Da023;
import sam.vo.sgc.Eb01;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;
import sam.vo.sgt.Ed40;
import sam.vo.srf.Ea03;

public class Eb04BO extends ProcessoMultitec {

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();

	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	private Da023DAO da023Dao = RootDAO.factory.getDa023DAO();

	private Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();

	private Eb01DAO eb01Dao = RootDAO.factory.getEb01DAO();

	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();

	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();

	private Ed40DAO ed40Dao = RootDAO.factory.getEd40DAO();

	private Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();

	private int comporHistorico;

	private String ctaProvisoria;

	private Date dataBloqLct;

	private Date dataUltExEnc;

	private Date dataAtual;

	/**
	 * Parameters are read once, when the object is built. Changes made later, including DATAATUAL
	 * updated by this class, are not seen by an instance that already exists.
	 */
	public Eb04BO() {
		comporHistorico = ab01Dao.findOneDecimalByCcp("COMPORHISTORICO", "SGC").intValue();
		dataBloqLct = ab01Dao.findOneDateByCcp("DATABLOQLCT", "SGC");
		dataUltExEnc = ab01Dao.findOneDateByCcp("DATAULTEXENC", "SGC");
		ctaProvisoria = ab01Dao.findOneStringByCcp("CTAPROVISORIA", "SGC");
		dataAtual = ab01Dao.findOneDateByCcp("DATAATUAL", "SGC");
	}

	/**
	 * Grava o lançamento contábil.
	 * 
	 * @param eb -
	 *            Lançamento a ser gravado
	 * @throws ValidacaoCadastroException
	 * @throws UniqueConstraintException
	 */
	public void gravarLancamento(Eb04 eb) throws Exception, ValidacaoCadastroException,
			UniqueConstraintException {
		// Chama o validarlancamento padrão
		this.gravarLancamento(eb, true, null);
	}

	/**
	 * Grava o lançamento contábil usando a empresa informada.
	 * 
	 * @param eb -
	 *            Lançamento a ser gravado
	 * @throws ValidacaoCadastroException
	 * @throws UniqueConstraintException
	 */
	public void gravarLancamento(Eb04 eb, Aa65 vars) throws Exception, ValidacaoCadastroException,
			UniqueConstraintException {
		this.gravarLancamento(eb, true, vars);
	}

	public void gravarLancamento(Eb04 eb, boolean validar, Aa65 vars) throws Exception,
			ValidacaoCadastroException, UniqueConstraintException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			super.setMensagem("Gravando o Lançamento Contábil");

			// Verifica se houve alteração no objeto anterior ao que está na
			// tela
			if (this.verificaAlteracao(eb, true)) {
				// Executa o estorno
				this.executaEstorno(eb);
			}

			// Verifica se houve alteração no objeto atual.
			boolean ocorreuAlteracao = this.verificaAlteracao(eb, false);
			// The same comparison decides two things: whether to validate and whether to post to
			// the totals. An unchanged entry skips both, so its cost-centre split and accounts are
			// not validated again when it is saved.
			if (ocorreuAlteracao) {
				// Realiza as validações antes de alterar os saldos.
				this.validaLancamento(eb, validar, vars);
			}

			eb.setEb04du(MetodosDiversos.getDataUsrUltimaAlteracao());

			// Atualiza ou grava o novo lançamento.
			eb04Dao.saveOrUpdateLancamento(eb);

			// Caso ocorreu alteração atualiza os saldos
			if (ocorreuAlteracao) {
				this.atualizaSaldos(eb);
			}

			// Verifica se a data do lançamento é maior que a data atual do
			// sistema
			if (eb.getEb04data().compareTo(this.dataAtual) > 0) {
				super.setMensagem("Atualizando a data atual do sistema nos parâmetros.");
				// Atualiza o parâmetro DATAATUAL do SGC do ccp com a data do
				// lançamento já formatada.
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				this.ab01BO.atualizarParametro("DATAATUAL", "SGC", sdf.format(eb.getEb04data()));
			}

			// Every save or delete sets ATUALIZARCTAS to 1 if it is 0.
			if (this.ab01Dao.findByUniqueKey("ATUALIZARCTAS", "SGC").getAb01conteudo().equals("0")) {
				this.ab01BO.atualizarParametro("ATUALIZARCTAS", "SGC", "1");
			}

			RootDAO.commit(transaction);
			super.setMensagem("Processo de geração do Lançamento contábil encerrado com sucesso");
		}
		catch (UniqueConstraintException e) {
			RootDAO.rollback(transaction);
			throw e;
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

	public void conciliarConta(Eb04 eb, Long contaId, boolean conciliado) throws Exception,
			ValidacaoCadastroException, UniqueConstraintException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Only the matching side's reconciliation flag is changed. An account that is on
			// neither side leaves both flags as they were but still saves the entry.
			if (contaId.equals(eb.getAb21ByEb04ctadeb().getAb21id())) {
				eb.setEb04concdeb(conciliado ? 1 : 0);
			} else if (contaId.equals(eb.getAb21ByEb04ctacred().getAb21id())) {
				eb.setEb04conccred(conciliado ? 1 : 0);
			}

			eb.setEb04du(MetodosDiversos.getDataUsrUltimaAlteracao());

			// Atualiza ou grava o novo lançamento.
			eb04Dao.saveOrUpdateLancamento(eb);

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
	 * Each entry is processed through the single-entry method, inside this outer transaction.
	 */
	public void conciliarConta(List<Eb04> eb, Long contaId, boolean conciliado) throws Exception,
			ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			for (Eb04 item : eb) {
				this.conciliarConta(item, contaId, conciliado);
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

	private void validaLancamento(Eb04 eb, boolean atualizarccc5g, Aa65 vars) throws ValidacaoCadastroException {
		// Se a data não foi informada
		if (eb.getEb04data() == null) {
			throw new ValidacaoCadastroException("É necessário informar a data do lançamento contábil.", "eb04data");
		}

		// Se a data do documento foi preenchida e a data de lançamento for menor
		if ((eb.getEb04docdata() != null) && (eb.getEb04data() != null) && (eb.getEb04data().compareTo(eb.getEb04docdata()) < 0)) {
			throw new ValidacaoCadastroException("A data do lançamento deve ser maior ou igual a data do documento: "
					+ new SimpleDateFormat("dd/MM/yyyy").format(eb.getEb04docdata()) + ".", "eb04data");
		}

		// Continua a validação
		if ((eb.getEb04valor() == null) || (eb.getEb04valor().compareTo(0D) <= 0)) {
			throw new ValidacaoCadastroException("O valor do lançamento contábil não pode ser menor ou igual a zero.",
					"eb04valor");
		}

		// Se o lançamento for sem encerramento
		if (eb.getEb04lctenc().intValue() == 0) {
			// Verifica se a data é menor ou igual a data do bloqueio de
			// lançamentos contábeis.
			if (eb.getEb04data().compareTo(this.dataBloqLct) <= 0) {
				throw new ValidacaoCadastroException("A data do lançamento contábil deve ser maior que: "
						+ new SimpleDateFormat("dd/MM/yyyy").format(this.dataBloqLct) + ".", "eb04data");
			}
		}

		// Se a data é menor ou igual a data da última extração para o
		// encerramento
		if (eb.getEb04data().compareTo(this.dataUltExEnc) <= 0) {
			throw new ValidacaoCadastroException("A data do lançamento contábil deve ser maior que: "
					+ new SimpleDateFormat("dd/MM/yyyy").format(this.dataUltExEnc) + ".", "eb04data");
		}

		// Verifica o histórico
		String historico = eb.getEb04historico();
		if ((historico == null) || (historico.length() == 0)) {
			throw new ValidacaoCadastroException("Necessário informar o histórico do lançamento contábil.",
					"eb04historico");
		}

		// The history text is cut to 2000 characters instead of being rejected.
		if (historico.length() > 2000) {
			eb.setEb04historico(historico.substring(0, 2000));
		}

		// Valida a conta para débito
		Ab21 ctaDeb = eb.getAb21ByEb04ctadeb();
		if (ctaDeb == null) {
			throw new ValidacaoCadastroException("É necessário informar a conta contábil para débito.", "eb04ctadeb");
		}

		// Only accounts with a positive short code (sixth grade) can take entries.
		if (ctaDeb.getAb21reduzido().intValue() <= 0) {
			throw new ValidacaoCadastroException("A Conta Contábil para débito " + ctaDeb.getAb21codigo()
					+ " não é do sexto grau.", "eb04ctadeb");
		}

		if (ctaDeb.getAb21bloq().intValue() != 0) {
			throw new ValidacaoCadastroException("A Conta Contábil para débito " + ctaDeb.getAb21codigo()
					+ " está bloqueada.", "eb04ctadeb");
		}

		// Verifica se a conta está inativa
		if ((ctaDeb.getAb21di() != null) && (ctaDeb.getAb21di().compareTo(eb.getEb04data()) <= 0)) {
			throw new ValidacaoCadastroException("A Conta Contábil para débito " + ctaDeb.getAb21codigo()
					+ " está inativa.", "eb04ctadeb");
		}

		// Verifica a substituição do quinto grau
		if (atualizarccc5g) {
			if (ctaDeb.getAb21troca5g().intValue() == 1) {
				String codcc = ctaDeb.getAb21codigo();
				// The company defaults to the active one, and the default stays in vars for the
				// credit side too.
				if (vars == null) {
					vars = this.getVariaveisDoSistema().getEmpresaAtiva();
				}
				Integer quintoGrau = vars.getAa65pc5g();
				if (quintoGrau != null) {
					String codccTroco5g = codcc.substring(0, 5)
							+ StringUtils.ajustarCampo(quintoGrau, 2, '0', true) + codcc.substring(7, 11);
					ctaDeb = this.ab21Dao.findByUniqueKey(codccTroco5g);
					if (ctaDeb == null) {
						throw new ValidacaoCadastroException(
								"A conta contábil para débito após substituído o quinto grau não foi encontrada.",
								"eb04ctadeb");
					}
					eb.setAb21ByEb04ctadeb(ctaDeb);
				}
			}
		}

		// Confronta a Conta Contábil para débito com a Conta Provisória
		// informada nos Parâmetros do Sistema. Se forem iguais, cancela
		// a inclusão prevista.
		if (ctaDeb.getAb21codigo().equalsIgnoreCase(this.ctaProvisoria)) {
			throw new ValidacaoCadastroException("A Conta Contábil para débito " + ctaDeb.getAb21codigo()
					+ " não pode ser a mesma da Conta Provisória informada nos parâmetros do sistema.", "eb04ctadeb");
		}

		// Valida a conta para crédito
		Ab21 ctaCred = eb.getAb21ByEb04ctacred();
		if (ctaCred == null) {
			throw new ValidacaoCadastroException("É necessário informar a conta contábil para crédito.", "eb04ctacred");
		}

		if (ctaCred.getAb21reduzido().intValue() <= 0) {
			throw new ValidacaoCadastroException("A Conta Contábil para crédito " + ctaCred.getAb21codigo()
					+ " não é do sexto grau.", "eb04ctacred");
		}

		if (ctaCred.getAb21bloq().intValue() != 0) {
			throw new ValidacaoCadastroException("A Conta Contábil para crédito " + ctaCred.getAb21codigo()
					+ " está bloqueada.", "eb04ctacred");
		}

		// Verifica se a conta está inativa
		if ((ctaCred.getAb21di() != null) && (ctaCred.getAb21di().compareTo(eb.getEb04data()) <= 0)) {
			throw new ValidacaoCadastroException("A Conta Contábil para crédito " + ctaCred.getAb21codigo()
					+ " está inativa.", "eb04ctacred");
		}

		// Verifica a substituição do quinto grau
		if (atualizarccc5g) {
			if (ctaCred.getAb21troca5g().intValue() == 1) {
				String codcc = ctaCred.getAb21codigo();

				if (vars == null) {
					vars = this.getVariaveisDoSistema().getEmpresaAtiva();
				}
				Integer quintoGrau = vars.getAa65pc5g();
				if (quintoGrau != null) {
					String codccTroco5g = codcc.substring(0, 5)
							+ StringUtils.ajustarCampo(quintoGrau, 2, '0', true)
							+ codcc.substring(7, 11);
					ctaCred = this.ab21Dao.findByUniqueKey(codccTroco5g);
					if (ctaCred == null) {
						throw new ValidacaoCadastroException(
								"A conta contábil para crédito após substituido o quinto grau não foi encontrada.",
								"eb04ctacred");
					}
					eb.setAb21ByEb04ctacred(ctaCred);
				}
			}
		}

		if (ctaCred.getAb21codigo().equalsIgnoreCase(this.ctaProvisoria)) {
			throw new ValidacaoCadastroException("A Conta Contábil para crédito " + ctaCred.getAb21codigo()
					+ " não pode ser a mesma da Conta Provisória informada nos parâmetros do sistema.", "eb04ctacred");
		}

		// Confronta o código de ambas as Contas Contábeis informadas: crédito e
		// débito
		if (ctaCred.getAb21id().equals(ctaDeb.getAb21id())) {
			throw new ValidacaoCadastroException("As Contas Contábeis para crédito e para débito não podem ser iguais.",
					"eb04ctacred");
		}

		// Não permite que as duas contas do lançamento sejam integradas a
		// Centro de Custo.
		if ((ctaCred.getAb21icc().intValue() == 1) && (ctaDeb.getAb21icc().intValue() == 1)) {
			throw new ValidacaoCadastroException(
					"Tanto a Conta Contábil para crédito quanto a Conta Contábil para débito são integradas a um Centro de Custo.\n"
							+ "Favor informar somente uma Conta Contábil integrada a um Centro de Custo.", "eb04ctacred");
		}

		// Verifica se a integração foi feita
		if (eb.getAb80() == null) {
			// Busca a conta contábil válida
			Ab21 ctaValida = null;

			// Se a conta débito possui alguma entidade integrada
			if (ctaDeb.getAb21ient().intValue() > 0) {
				ctaValida = ctaDeb;
			} else if (ctaCred.getAb21ient().intValue() > 0) {
				ctaValida = ctaCred;
			}

			// Executa o processo de integração
			if (ctaValida != null) {
				// Busca a entidade caixa banco para efetuar a integração
				Ab80 entidade = this.ab80Dao.findByCtaContabil(ctaValida.getAb21id(), (ctaValida.getAb21ient()
						.intValue() == 1 ? 0 : 1));
				if (entidade != null) {
					// Associa a entidade ao lançamento
					eb.setAb80(entidade);

					// Se o emitente não foi preenchido
					if (eb.getEb04docemit() == null) {
						// Compõe o histórico de acordo com a definição
						if (this.comporHistorico == 0) {
							// Atualiza o docemit com o nome curto
							eb.setEb04docemit(entidade.getAa80().getAa80na());
						} else {
							// Atualiza o docemit com o nome completo
							String nome = entidade.getAa80().getAa80nome();
							if ((nome != null) && (nome.length() > 50)) {
								nome = nome.substring(0, 50);
							}
							eb.setEb04docemit(nome);
						}
					}
				}
			}
		}

		// Controle de valor de centro de custo
		Set<String> ccs = new HashSet<String>();
		if ((eb.getEb041s() != null) && (eb.getEb041s().size() > 0)) {
			// Se a conta não for rateada
			if (eb.getEb04ctacc().intValue() == 0) {
				// An entry that is not split keeps no split lines, even if some were sent.
				eb.getEb041s().clear();
			} else {
				// Zera o total dos rateios
				Decimal totalCC = new Decimal(0);

				// Efetua a soma dos valores para os rateios
				for (Eb041 rateio : eb.getEb041s()) {
					// Corrige o sinal do valor para positivo
					rateio.setEb041valor(rateio.getEb041valor().absolute());

					String codigoCC = rateio.getAb20().getAb20codigo();
					if (ccs.size() > 0) {
						if (ccs.contains(codigoCC)) {
							throw new ValidacaoCadastroException("Existem centros de custo repetidos.", "eb041cc");
						}
					}
					ccs.add(codigoCC);

					totalCC = totalCC.sum(rateio.getEb041valor());
				}

				// Executa a validação
				if (totalCC.compareTo(eb.getEb04valor()) != 0) {
					throw new ValidacaoCadastroException(
							"O total do rateio deve ser igual ao valor do lançamento.", "eb041valor");
				}

				// Com rateio do tipo 2 os valores ficam negativos
				if (eb.getEb04ctacc().intValue() == 2) {
					for (Eb041 rateio : eb.getEb041s()) {
						rateio.setEb041valor(rateio.getEb041valor().negative());
					}
				}
			}
		}
	}

	public void excluirLancamento(Eb04 eb) throws ValidacaoException {
		this.excluirLancamento(eb, this.dataBloqLct, true);
	}

	public void excluirLancamento(Eb04 eb, Date dataBloq) throws ValidacaoException {
		this.excluirLancamento(eb, dataBloq, true);
	}

	public void excluirLancamento(Eb04 eb, Date dataBloq, boolean executaEstorno) throws ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Verificar se o lançamento pode ser excluído
			if (eb.getEb04data().compareTo(dataBloq) <= 0) {
				throw new ValidacaoException("Lançamento bloqueado para exclusão.");
			}

			// Desvincula os cheques associados ao lançamento
			List<Ea03> cheques = this.ea03Dao.findByLctoContabil(eb.getEb04id());
			for (Ea03 cheque : cheques) {
				cheque.setEb04(null);
				this.ea03Dao.saveOrUpdate(cheque);
			}

			List<Da023> notas = da023Dao.findByIdLctoContabil(eb.getEb04id());
			for (Da023 nota : notas) {
				da023Dao.delete(nota);
			}

			List<Ed40> lctoTrin = ed40Dao.findLctosByLctoContabil(eb.getEb04id());
			for (Ed40 ed40 : lctoTrin) {
				ed40Dao.delete(ed40);
			}

			// Verifica se deve executar o estorno
			if (executaEstorno) {
				executaEstorno(eb);
			}

			// Efetua a exclusão.
			this.eb04Dao.deleteEspecificoLancamento(eb);

			if (this.ab01Dao.findByUniqueKey("ATUALIZARCTAS", "SGC").getAb01conteudo().equals("0")) {
				this.ab01BO.atualizarParametro("ATUALIZARCTAS", "SGC", "1");
			}

			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			// Non-validation errors are wrapped, keeping the cause.
			throw new MultitecRuntimeException("Erro ao excluir Lançamento Contábil", e);
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Subtracts the stored entry, not the one on screen, from the monthly debit and credit totals
	 * and from each cost-centre total. It fails if any of those monthly rows is missing, since the
	 * amount would then have nowhere to be removed from.
	 */
	private void executaEstorno(Eb04 eb) {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			Eb04 original = this.eb04Dao.get(eb.getEb04id(), false);

			Calendar dataLct = new GregorianCalendar();
			dataLct.setTime(original.getEb04data());

			// Totals are keyed by account, year and month. Calendar.MONTH starts at zero, so +1
			// turns January into 1.
			Eb02 acumuladoDeb = this.eb02Dao.findByUniqueKey(original.getAb21ByEb04ctadeb().getAb21id(),
					dataLct.get(Calendar.YEAR), dataLct.get(Calendar.MONTH) + 1);
			if (acumuladoDeb == null) {
				throw new ValidacaoException("O acumulado da conta contábil para o lançamento contábil informado foi "
						+ "excluido do sistema.");
			} else {
				acumuladoDeb.setEb02vlrdeb(acumuladoDeb.getEb02vlrdeb().subtract(original.getEb04valor()));
				this.eb02Dao.saveOrUpdateEspecifico(acumuladoDeb);
			}

			Eb02 acumuladoCred = this.eb02Dao.findByUniqueKey(original.getAb21ByEb04ctacred().getAb21id(),
					dataLct.get(Calendar.YEAR), dataLct.get(Calendar.MONTH) + 1);
			if (acumuladoCred == null) {
				throw new ValidacaoException("O acumulado da conta contábil para o lançamento contábil informado foi "
						+ "excluido do sistema.");
			} else {
				acumuladoCred.setEb02vlrcred(acumuladoCred.getEb02vlrcred().subtract(original.getEb04valor()));
				this.eb02Dao.saveOrUpdateEspecifico(acumuladoCred);
			}

			// Se a conta for rateada
			if (original.getEb04ctacc().intValue() != 0) {
				// Remove o valor do centro de custo para o acumulado por centro
				// de custo.
				for (Eb041 rateio : original.getEb041s()) {
					Eb01 acumuladoCc = this.eb01Dao.findByUniqueKey(rateio.getAb20().getAb20id(), dataLct
							.get(Calendar.YEAR), dataLct.get(Calendar.MONTH) + 1);
					if (acumuladoCc == null) {
						throw new ValidacaoException(
								"O rateio do centro de custo para o lançamento contábil informado foi excluido do sistema.");
					} else {
						// Stored split values are already negative for split type 2, so adding the
						// negated value undoes what atualizaSaldos added for either sign.
						acumuladoCc.setEb01valor(acumuladoCc.getEb01valor().sum(rateio.getEb041valor().negative()));
						this.eb01Dao.salvarEspecificoAtualizaAcumuladoContabil(acumuladoCc);
					}
				}
			}

			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException(e.getMessage());
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Adds eb's value to the debit total of the debit account and the credit total of the credit
	 * account for eb's month. A missing total row is created with both values at zero first. For
	 * example, R$100 on 15/03 adds 100 to eb02vlrdeb of the debit account and to eb02vlrcred of
	 * the credit account, each for 2024/3.
	 */
	public void atualizaSaldos(Eb04 eb) {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Efetua a operação no acumulado de débito
			Calendar dataAtual = new GregorianCalendar();
			dataAtual.setTime(eb.getEb04data());

			int mes = dataAtual.get(Calendar.MONTH) + 1;
			int ano = dataAtual.get(Calendar.YEAR);

			Eb02 acumuladoDeb = this.eb02Dao.findByUniqueKey(eb.getAb21ByEb04ctadeb().getAb21id(), ano, mes);
			// A row found without an id is treated the same as no row and is replaced by a new
			// one.
			if ((acumuladoDeb == null) || (acumuladoDeb.getEb02id() == null)) {
				acumuladoDeb = new Eb02();
				acumuladoDeb.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(
						acumuladoDeb.getNomeEmpCentralizadora()));
				acumuladoDeb.setAb21(eb.getAb21ByEb04ctadeb());
				acumuladoDeb.setEb02ano(ano);
				acumuladoDeb.setEb02mes(mes);
				acumuladoDeb.setEb02vlrcred(new Decimal(0));
				acumuladoDeb.setEb02vlrdeb(new Decimal(0));
			}
			acumuladoDeb.setEb02vlrdeb(acumuladoDeb.getEb02vlrdeb().sum(eb.getEb04valor()));
			this.eb02Dao.saveOrUpdateEspecifico(acumuladoDeb);

			// Efetua a operação no acumulado de crédito
			Eb02 acumuladoCred = this.eb02Dao.findByUniqueKey(eb.getAb21ByEb04ctacred().getAb21id(), ano, mes);
			if ((acumuladoCred == null) || (acumuladoCred.getEb02id() == null)) {
				acumuladoCred = new Eb02();
				acumuladoCred.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(
						acumuladoCred.getNomeEmpCentralizadora()));
				acumuladoCred.setAb21(eb.getAb21ByEb04ctacred());
				acumuladoCred.setEb02ano(ano);
				acumuladoCred.setEb02mes(mes);
				acumuladoCred.setEb02vlrdeb(new Decimal(0));
				acumuladoCred.setEb02vlrcred(new Decimal(0));
			}
			acumuladoCred.setEb02vlrcred(acumuladoCred.getEb02vlrcred().sum(eb.getEb04valor()));
			this.eb02Dao.saveOrUpdateEspecifico(acumuladoCred);

			// Se a conta for rateada
			if (eb.getEb04ctacc().intValue() != 0) {
				if (eb.getEb041s() != null) {
					// Efetua a operação no acumulado por centro de custo
					for (Eb041 rateio : eb.getEb041s()) {
						// Adiciona o valor do centro de custo ao acumulado por
						// centro de custo.
						Eb01 acumuladoCc = this.eb01Dao.findByUniqueKey(rateio.getAb20().getAb20id(), ano, mes);
						if (acumuladoCc == null) {
							acumuladoCc = new Eb01();
							acumuladoCc.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(
									acumuladoCc.getNomeEmpCentralizadora()));
							acumuladoCc.setAb20(rateio.getAb20());
							acumuladoCc.setEb01ano(ano);
							acumuladoCc.setEb01mes(mes);
							acumuladoCc.setEb01valor(new Decimal(0));
						}
						acumuladoCc.setEb01valor(acumuladoCc.getEb01valor().sum(rateio.getEb041valor()));
						this.eb01Dao.salvarEspecificoAtualizaAcumuladoContabil(acumuladoCc);
					}
				}
			}

			RootDAO.commit(transaction);
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException(e.getMessage());
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Returns true when the accounts, the value, the day or the cost-centre split differ from the
	 * stored entry. A new entry (null id) counts as changed for the current state but not for the
	 * previous one, since there is nothing to reverse. anterior_p selects which of the two flags
	 * is returned.
	 */
	private boolean verificaAlteracao(Eb04 eb, boolean anterior_p) {
		boolean alteradoAnterior = false;
		boolean alteradoAtual = false;

		// Se o ID do lançamento não foi preenchido
		if (eb.getEb04id() == null) {
			// Não existe objeto anterior a ser considerado.
			alteradoAnterior = false;
			alteradoAtual = true;
		} else {
			// Efetua a consulta para obter o objeto original
			final Eb04 orig = this.eb04Dao.get(eb.getEb04id(), false);

			if (!orig.getAb21ByEb04ctacred().getAb21id().equals(eb.getAb21ByEb04ctacred().getAb21id())) {
				alteradoAnterior = true;
				alteradoAtual = true;
			}

			if (!orig.getAb21ByEb04ctadeb().getAb21id().equals(eb.getAb21ByEb04ctadeb().getAb21id())) {
				alteradoAnterior = true;
				alteradoAtual = true;
			}

			if (!orig.getEb04valor().equals(eb.getEb04valor())) {
				alteradoAnterior = true;
				alteradoAtual = true;
			}

			// Only day, month and year are compared, so a change limited to the time of day is not
			// treated as a change.
			SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
			if (!format.format(orig.getEb04data()).equals(format.format(eb.getEb04data()))) {
				alteradoAnterior = true;
				alteradoAtual = true;
			}

			// Se a lista de rateios não possui o mesmo tamanho
			if (eb.getEb041s().size() != orig.getEb041s().size()) {
				alteradoAnterior = true;
				alteradoAtual = true;
			} else {
				// Cria um mapa para os elementos originais
				Map<Long, Eb041> mapa = new HashMap<Long, Eb041>();

				for (Eb041 origRat : orig.getEb041s()) {
					mapa.put(origRat.getEb041id(), origRat);
				}

				for (Eb041 novoRat : eb.getEb041s()) {
					// A split line with no id was never stored, so it always counts as a change.
					if (novoRat.getEb041id() == null) {
						alteradoAnterior = true;
						alteradoAtual = true;
					}

					Eb041 origRat = mapa.get(novoRat.getEb041id());
					if (origRat == null) {
						alteradoAnterior = true;
						alteradoAtual = true;
					} else {
						if (!origRat.getEb041valor().equals(novoRat.getEb041valor())) {
							alteradoAnterior = true;
							alteradoAtual = true;
						}

						if (!origRat.getAb20().getAb20id().equals(novoRat.getAb20().getAb20id())) {
							alteradoAnterior = true;
							alteradoAtual = true;
						}
					}
				}
			}
		}

		if (anterior_p) {
			return alteradoAnterior;
		} else {
			return alteradoAtual;
		}
	}
}

/*
 * Records which financial documents belong to a bank collection movement and computes their
 * reference numbers and check digits. gravarMovimentoCobranca rejects an empty list or a movement
 * already sent to the bank. It then clears the movement through excluirMovimentoCobranca, refuses
 * documents still pending in another movement, and hands the list to gravarIntegracaoBancaria.
 * That method writes each integration row and copies the bank and reference number onto the
 * document. gerarNossoNumero and gerarDigitoVerificador run outside any transaction; the digit
 * method picks a weighted-sum routine by the bank's layout code and reads extra parameters from
 * Ab451 rows.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab451DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.util.StringUtils;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab45;
import cadastro.Ab451;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;

public class SCF3001BO extends ProcessoMultitec {

	// DAOs
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

	/**
	 * Replaces the content of movement idMovimento for bank banco with the given entries.
	 * documentos is read by index: key "da02" holds a Da02, and "nossoNum", "dv" and "historico"
	 * are read later by gravarIntegracaoBancaria. The commit here happens only after every
	 * document passes the checks.
	 */
	public void gravarMovimentoCobranca(Integer idMovimento, Ab45 banco, MultiMap documentos) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if (documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Necessário informar ao menos um documento financeiro no movimento.");

			// A movement whose file has already been generated is locked against editing, so
			// nothing is cleared or written for it.
			if (da022Dao.movimentoJaEnviado(idMovimento, true))
				throw new ValidacaoException("O movimento informado não pode ser alterado pois já foi gerado o arquivo para envio ao banco.");

			// Clearing first means the duplicate check below cannot trip on this movement's own
			// earlier rows. The null portador and operacao leave those fields untouched during the
			// clearing.
			this.excluirMovimentoCobranca(banco.getAb45id(), idMovimento, null, null);
			for (int ind = 0; ind < documentos.size(); ind++) {
				Da02 doc = (Da02) documentos.getValueAt(ind, "da02");
				// Called with a null movement. Because this movement was just cleared, a row found
				// here is reported with the movement and bank it names.
				Da022 da022 = da022Dao.findByDoctoAndMovimentoSemDtRemessa(doc.getDa02id(), null);
				if (da022 != null)
					throw new ValidacaoException("O documento " + doc.getDa02num() + "-" + doc.getDa02parcela() + " já consta no movimento " + da022.getDa022movim()
							+ " do banco " + da022.getAb45().getAb45codigo() + " - " + da022.getAb45().getAb45nome() + ".");
			}

			this.gravarIntegracaoBancaria(idMovimento, banco, documentos);

			RootDAO.commit(transaction);

		} catch (UniqueConstraintException ce) {
			// A Da022uk unique violation becomes a user-facing validation message; any other
			// constraint error is rethrown unchanged.
			if (ce.getConstraintName().equalsIgnoreCase("Da022uk"))
				throw new ValidacaoException("Lançamento de integração bancária já existe.");
			else
				throw ce;
		} catch (Exception e) {
			// Rolling back and then rethrowing keeps the original exception for the caller;
			// finally closes the session on every path.
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Writes or updates one integration row per entry for movement idMovimento, and stamps the
	 * bank and reference number on each document. Called directly, it skips the clearing and the
	 * cross-movement check that gravarMovimentoCobranca performs first.
	 */
	public void gravarIntegracaoBancaria(Integer idMovimento, Ab45 banco, MultiMap documentos) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if (documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Necessário informar ao menos um documento financeiro no movimento.");

			for (int ind = 0; ind < documentos.size(); ind++) {
				Da02 doc = (Da02) documentos.getValueAt(ind, "da02");
                // A document with an id is replaced by its stored copy, so the save below works on
                // current data; without an id, the caller's object is used as given.
                if (doc.getDa02id() != null)
                    doc = da02Dao.get(doc.getDa02id(), false);

                try{
				    // An existing row for this document and movement with no remittance date is
				    // reused, so re-saving updates it instead of creating a second one.
				    Da022 da022 = da022Dao.findByDoctoAndMovimentoSemDtRemessa(doc.getDa02id(), idMovimento);
                    if(da022 == null){
				        da022 = new Da022();
                    }
                    Long nossoNum = documentos.getValorLong(ind, "nossoNum");
                    String dv = documentos.getValorString(ind, "dv");
                    String historico = documentos.getValorString(ind, "historico");
                    // The row is composed before the duplicate check because that check reads the
                    // bank back from the composed row.
                    da022.comporEntidade(doc, idMovimento, banco, 0, null, nossoNum, dv, historico, null, null, 0, null, 0, null);

                    // Verifica se o nosso número informado já existe para outro documento
                    if(nossoNum != null && nossoNum > 0 && da022Dao.existeDocumentoComMesmoNossoNum(doc.getDa02id(), da022.getAb45().getAb45id(), nossoNum)){
                        // A null or zero reference number skips the check; otherwise, another
                        // document already holding the same number for this bank aborts the save.
                        throw new ValidacaoException("O nosso número informado para o documento " + doc.getDa02num() + " parcela: " + doc.getDa02parcela()
                                + " já foi informado para outro documento. Necessário refazer a geração do nosso número.");
                    }

                    doc.setAb45(banco);
                    // A missing reference number is stored on the document as 0.
                    doc.setDa02nossonum(nossoNum == null ? 0 : nossoNum);
                    da02Dao.salvarEspecificoBODocumento(doc);
                } catch (Exception e) {
                    throw e;
                }
			}
			
			RootDAO.commit(transaction);

		} catch (UniqueConstraintException ce) {
			if (ce.getConstraintName().equalsIgnoreCase("Da022uk"))
				throw new ValidacaoException("Lançamento de integração bancária já existe.");
			else
				throw ce;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	@SuppressWarnings("unchecked")
	public void excluirMovimentoCobranca(Long idBanco, Integer idMovimento, Ab02 portador, Ab19 operacao) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			List<Da02> doctos = new ArrayList<Da02>();

			List<Da022> da022s = da022Dao.findIntegracaoByMovimentoAndBanco(idMovimento, true);
			for (Da022 da022 : da022s) {
				doctos.add(da022.getDa02());
				// Documents are collected before their rows are deleted so they can still be
				// updated once the rows are gone.
				da022Dao.delete(da022);
			}

			// A movement with no rows skips the document updates but still commits.
			if (doctos != null && doctos.size() > 0) {
				// Atualiza portador dos documentos alterados se aplicável
				if (portador != null || operacao != null) {
					// The change of portador or operacao is stamped with the current time.
					ProcessoMultitec.factory.getSCF0401BO().alterarPortadoresOperacoes(doctos, portador, operacao, new Date());
				}

				for (Da02 doc : doctos) {
                    // This lookup runs after the deletes, so the movement just removed can no
                    // longer be chosen as the latest integration.
                    Da022 da022 = da022Dao.findUltimaIntegracaoByMovimento(doc.getDa02id(), null);
                    if(da022 != null){
                        doc.setAb45(da022.getAb45());
                        doc.setDa02nossonum(da022.getDa022nossonum());
                    } else {
                        doc.setAb45(null);
                        doc.setDa02nossonum(null);
                    }
					da02Dao.salvarEspecificoBODocumento(doc);
				}
			}

			RootDAO.commit(transaction);
		} catch (ThreadCanceladaException e) {
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Gerar nosso número automático
	 */
	public Long gerarNossoNumero(Long num, Ab45 banco, Da02 doc) {
		// Ab45nossonum selects the mode: 0 forces 0, 1 increments the last number num, and any
		// other value builds the number from the document. In mode 1 the increment unboxes num, so
		// num must not be null.
		Long nossoNumero = num;

		// Manual
		if (banco.getAb45nossonum() == 0) {
			nossoNumero = 0L;
		} else {
			// Automático
			if (banco.getAb45nossonum() == 1) {
				nossoNumero++;

				// Sicredi
				if (banco.getAb45layout().equals(140) || banco.getAb45layout().equals(141)) {
					// O nosso número do Sicredi tem 8 dígitos e precisa constar o ano atual logo nas
					// duas primeiras posições
					String valor = StringUtils.ajustarCampo(nossoNumero, 8, '0', true);
					// For layouts 140 and 141, the incremented value is padded to 8 digits and its
					// first two digits are compared with the current two-digit year. When they
					// differ, the sequence restarts for this year, e.g. indicator 2 gives the year
					// digits, then 2, then 00001.
					GregorianCalendar calJan = new GregorianCalendar();
					String anoAtual = new SimpleDateFormat("yy").format(calJan.getTime());
					if (!valor.substring(0, 2).equals(anoAtual)) {
						// A missing indicator row stops generation with a validation error instead
						// of producing a number.
						Ab451 ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 1, 0); // indicador de geração de
																							// nosso número
						if (ab451 == null)
							throw new ValidacaoException("Indicador de geração do nosso número não encontrado nos parâmetros do banco.");

						StringBuffer nn = new StringBuffer();
						nn.append(anoAtual); // 2 primeiras posições = ano atual
						nn.append(StringUtils.ajustarCampo((ab451.getAb451conteudo() == null ? 0 : ab451.getAb451conteudo()), 1, '0', true)); // 3ª posição = indicador de geração
						nn.append(StringUtils.ajustarCampo(1, 5, '0', true)); // 5 dígitos para a sequencia
						nossoNumero = Long.parseLong(nn.toString());
					}
				}
			} else {
				// Por número de documento e parcela
				String parcela = StringUtils.ajustarCampo(StringUtils.filtrarNumeros(doc.getDa02parcela()), 3, '0', true);
				// The document number is followed by the parcel's digits padded to 3, e.g.
				// document 1234 parcel "2" gives 1234002. For layout 1 with digit generation on
				// and a document number of 99999999 or more, only 2 parcel digits are used:
				// 123456789 parcel "2" gives 12345678902.
				if (banco.getAb45layout().equals(1) && banco.getAb45gerardv().equals(1) && doc.getDa02num() >= 99999999) {
					parcela = StringUtils.ajustarCampo(StringUtils.filtrarNumeros(doc.getDa02parcela()), 2, '0', true);
				}
				nossoNumero = Long.parseLong(doc.getDa02num() + parcela);
			}
		}

		return nossoNumero;
	}

	/**
	 * Gerar dígito verificador
	 */
	public String gerarDigitoVerificador(Ab45 banco, Long nossoNumero) {
		// Returns null when there is no bank, when digit generation is off, or when the layout
		// matches no branch below; otherwise, the result comes from that layout's routine.
		if (banco == null)
			return null;

		if (banco.getAb45gerardv() == 0)
			return null;

		String dv = null;
		if (banco.getAb45layout().equals(1)) // Bradesco
		{
			// The carteira row is required; a missing one aborts with a validation error rather
			// than computing from a default.
			Ab451 ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 1, 22, 0); // carteira
			if (ab451 == null)
				throw new ValidacaoException("Carteira não encontrada nos parâmetros do banco.");

			dv = this.calculaNossoNumeroBradesco(nossoNumero, ab451.getAb451conteudo());
		} else if (banco.getAb45layout().equals(12)) // Banco do Brasil 240 posições
		{
			Ab451 ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 33, 0); // convenio
			// A missing convenio row counts as 0. A convenio up to 4 digits is paired with a
			// 7-digit number, and up to 6 digits with a 5-digit number; both give the 11
			// characters the routine reads. Longer convenio values yield null.
			Integer convenio = ((ab451 == null) ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(ab451.getAb451conteudo())));
			if (convenio <= 9999) {
				String codigoConvenio = StringUtils.ajustarCampo(convenio, 4);

				dv = this.calculaNossoNumeroBBrasil240(codigoConvenio + StringUtils.ajustarCampo(nossoNumero, 7));
				dv = StringUtils.ajustarCampo(dv, 1, '0', true);
			} else if (convenio <= 999999) {
				String codigoConvenio = StringUtils.ajustarCampo(convenio, 6);

				dv = this.calculaNossoNumeroBBrasil240(codigoConvenio + StringUtils.ajustarCampo(nossoNumero, 5));
				dv = StringUtils.ajustarCampo(dv, 1, '0', true);
			} else
				dv = null;
		} else if (banco.getAb45layout().equals(30)) // Itaú
		{
			Ab451 ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 1, 84, 0); // carteira
			if (ab451 == null)
				throw new ValidacaoException("Carteira não encontrada nos parâmetros do banco.");

			dv = this.calculaNossoNumeroItau(nossoNumero, banco.getAb45agencia(), banco.getAb45conta(), ab451.getAb451conteudo());
		} else if (banco.getAb45layout().equals(40)) // Safra
		{
			dv = this.calculaNossoNumeroSafra(nossoNumero);
		} else if (banco.getAb45layout().equals(42)) // Itaú
		{
			// Unlike layout 30, missing agency, account or carteira rows here default to "0"
			// instead of failing.
			Ab451 ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 1, 0); // agência
			String agencia = (ab451 == null) ? "0" : ab451.getAb451conteudo();

			ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 2, 0); // conta
			String conta = (ab451 == null) ? "0" : ab451.getAb451conteudo();

			ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 3, 0); // carteira
			String carteira = (ab451 == null) ? "0" : ab451.getAb451conteudo();

			dv = this.calculaNossoNumeroItau(nossoNumero, agencia, conta, carteira);
		} else if (banco.getAb45layout().equals(90) || banco.getAb45layout().equals(91)) // Santander
		{
			dv = this.calculaNossoNumeroSantander(nossoNumero);
		} else if (banco.getAb45layout().equals(120)) // HSBC
		{
			dv = this.calculaNossoNumeroHSBC(nossoNumero);
		} else if (banco.getAb45layout().equals(140) || banco.getAb45layout().equals(141)) // Sicredi
		{
			// Both the posto and the generation indicator are required; either one missing aborts
			// with a validation error.
			Ab451 ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 0, 0); // posto beneficiário
			if (ab451 == null)
				throw new ValidacaoException("Posto beneficiário não encontrado nos parâmetros do banco.");

			String posto = ab451.getAb451conteudo();

			ab451 = ab451Dao.findByUniqueKey(banco.getAb45id(), 0, 1, 0); // indicador de geração de nosso número
			if (ab451 == null)
				throw new ValidacaoException("Indicador de geração do nosso número não encontrado nos parâmetros do banco.");

			dv = this.calculaNossoNumeroSicred(banco, posto, ab451.getAb451conteudo(), nossoNumero);
		} else if (banco.getAb45layout().equals(160)) // CitiBank
		{
			dv = this.calculaNossoNumeroCitibank(nossoNumero);
		} else if (banco.getAb45layout().equals(190)) // Nordeste
		{
			dv = this.calculaNossoNumeroNordeste(nossoNumero);
		}
		return dv;
	}

	/**
	 * Calcula o DV do nosso número do banco brasil para arquivo de 240 posições.
	 */
	private String calculaNossoNumeroBBrasil240(String valor) {
		// Reads exactly the first 11 characters of valor from right to left, with weights 9 down
		// to 2 restarting at 9, so the rightmost digit gets 9 and the leftmost 7. Remainder 10
		// maps to "X"; any other remainder is the digit itself, e.g. "00000000001" sums to 9 and
		// gives "9".
		int peso, valorTotal = 0;
		peso = 9;

		for (int indice = 11; indice > 0; indice--) {
			valorTotal += Integer.parseInt(valor.substring(indice - 1, indice)) * peso;
			peso = (peso == 2 ? 9 : (peso - 1));
		}

		int resto = (valorTotal % 11);

		if (resto == 10)
			return "X";
		else
			return "" + resto;
	}

	/**
	 * Calcula o DV do nosso número do itaú.
	 */
	public String calculaNossoNumeroItau(Long nossoNumero, String agencia, String conta, String carteira) {
		// Builds a 20-digit string from agencia (4), conta (5), carteira (3) and the number (8),
		// then sums from the right with weights 2 and 1 alternating. Any product of 10 or more
		// adds its two digits. The digit is 10 minus the sum mod 10, with 10 becoming 0; e.g.
		// number 1 alone sums to 2 and gives 8.
		int digito, peso, valorTotal = 0;
		peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 8, '0', true);

		agencia = StringUtils.ajustarCampo(StringUtils.filtrarNumeros(agencia), 4, '0', true);
		conta = StringUtils.ajustarCampo(StringUtils.filtrarNumeros(conta), 5, '0', true);
		carteira = StringUtils.ajustarCampo(carteira, 3, '0', true);

		valor = agencia + conta + carteira + valor;

		for (int indice = 20; indice > 0; indice--) {
			digito = (Integer.parseInt(valor.substring(indice - 1, indice)) * peso);

			if (digito >= 10) {
				String produto = "" + digito;
				valorTotal += (Integer.parseInt(produto.substring(0, 1)) + Integer.parseInt(produto.substring(1)));
			} else
				valorTotal += digito;

			peso = (peso == 2 ? 1 : 2);
		}

		int resto = valorTotal % 10;
		digito = (10 - resto);

		if (digito == 10)
			digito = 0;

		return "" + digito;
	}

	/**
	 * Calcula o DV do nosso número do HSBC.
	 */
	private String calculaNossoNumeroHSBC(Long nossoNumero) {
		// Pads to 10 digits and weights them 2 to 7 from the right, cycling. Remainders 0 and 1
		// give 0, otherwise 11 minus the remainder; e.g. number 1 sums to 2 and gives 9.
		int peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 10, '0', true);

		int valorTotal = 0;
		for (int indice = 10; indice > 0; indice--) {
			valorTotal += Integer.parseInt(valor.substring(indice - 1, indice)) * peso;

			peso = (peso == 7 ? 2 : (peso + 1));
		}

		int digito = (valorTotal % 11);
		if (digito == 0 || digito == 1)
			digito = 0;
		else
			digito = (11 - digito);

		return "" + digito;
	}

	/**
	 * Calcula o DV do nosso número do SICRED.
	 */
	private String calculaNossoNumeroSicred(Ab45 banco, String posto, String bancoNossoNum, Long nossoNumero) {
		// Builds a 19-digit field: agency, posto and account, then the 8-digit number with its
		// third digit replaced by the generation indicator. Weights 2 to 9 cycle from the right,
		// and the digit is 11 minus the sum mod 11, with 10 and 11 becoming 0.
		int peso, valorTotal = 0;
		peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 8, '0', true);
		StringBuffer campo = new StringBuffer();
		campo.append(StringUtils.ajustarCampo(banco.getAb45agencia(), 4, '0', true)); // agência
		campo.append(StringUtils.ajustarCampo(posto, 2, '0', true)); // posto do beneficiário
		campo.append(StringUtils.ajustarCampo(banco.getAb45conta(), 5, '0', true)); // conta do beneficiário
		campo.append(StringUtils.ajustarCampo(valor.substring(0, 2), 2, '0', true)); // ano atual, 1ª e 2ª posições
		campo.append(StringUtils.ajustarCampo(bancoNossoNum, 1, '0', true)); // indicador de geração do nosso número,
																				// 3ª posição
		campo.append(StringUtils.ajustarCampo(valor.substring(3), 5, '0', true)); // 5 dígitos para a sequencia, da 4ª a
																					// 8ª posição

		for (int indice = 19; indice > 0; indice--) {
			valorTotal += Integer.parseInt(campo.substring(indice - 1, indice)) * peso;
			peso = ((peso == 9) ? 2 : (peso + 1));
		}

		int digito = (11 - (valorTotal % 11));
		if (digito == 10 || digito == 11)
			digito = 0;

		return "" + digito;
	}

	/**
	 * Calcula o DV do nosso número do CitiBank.
	 */
	private String calculaNossoNumeroCitibank(Long nossoNumero) {
		// Pads to 11 digits with weights 2 to 9 cycling from the right. Remainders 0 and 1 give 0,
		// otherwise 11 minus the remainder; e.g. number 1 sums to 2 and gives 9.
		int peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 11, '0', true);

		int valorTotal = 0;
		for (int indice = 11; indice > 0; indice--) {
			valorTotal += Integer.parseInt(valor.substring(indice - 1, indice)) * peso;

			peso = (peso == 9 ? 2 : (peso + 1));
		}

		int digito = (valorTotal % 11);
		if (digito == 0 || digito == 1)
			digito = 0;
		else
			digito = (11 - digito);

		return "" + digito;
	}

	/**
	 * Calcula o DV do nosso número do Santander.
	 */
	private String calculaNossoNumeroSantander(Long nossoNumero) {
		// Pads to 12 digits with weights 2 to 9 cycling from the right. E.g. number 5 sums to 10
		// and gives "1"; number 1 sums to 2 and gives "9".
		int peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 12, '0', true);

		int valorTotal = 0;
		for (int indice = 12; indice > 0; indice--) {
			valorTotal += Integer.parseInt(valor.substring(indice - 1, indice)) * peso;

			peso = (peso == 9 ? 2 : (peso + 1));
		}

		int digito = (valorTotal % 11);
		if (digito == 0 || digito == 1)
			return "0";
		else if (digito == 10)
			return "1";
		else
			return "" + (11 - digito);
	}

	/**
	 * Calcula o DV do nosso número do bradesco.
	 */
	private String calculaNossoNumeroBradesco(Long nossoNumero, String carteira) {
		// Joins the 2-digit carteira and the 11-digit number into 13 characters, weighted from the
		// left 2,7,6,5,4,3,2,7,6,5,4,3,2. Remainder 1 becomes "P" and 0 stays "0"; otherwise, the
		// digit is 11 minus the remainder. E.g. carteira 9 with number 1 sums 63 + 2 = 65,
		// remainder 10, digit "1".
		String bstrValor, auxValor = null;
		String bstrNossoNum = null;
		int digito, auxFator, valorTotal = 0;

		String nn = StringUtils.ajustarCampo(nossoNumero, 11, '0', true);
		bstrValor = StringUtils.ajustarCampo(carteira, 2, '0', true) + nn;
		// Fator utilizado para multiplicar as posições do valor.
		for (int indice = 1; indice < 14; indice++) {
			auxValor = bstrValor.substring(indice - 1, indice);
			digito = Integer.parseInt(auxValor);
			auxFator = 0;
			switch (indice) {
			case 1:
				auxFator = digito * 2;
				break;
			case 2:
				auxFator = digito * 7;
				break;
			case 3:
				auxFator = digito * 6;
				break;
			case 4:
				auxFator = digito * 5;
				break;
			case 5:
				auxFator = digito * 4;
				break;
			case 6:
				auxFator = digito * 3;
				break;
			case 7:
				auxFator = digito * 2;
				break;
			case 8:
				auxFator = digito * 7;
				break;
			case 9:
				auxFator = digito * 6;
				break;
			case 10:
				auxFator = digito * 5;
				break;
			case 11:
				auxFator = digito * 4;
				break;
			case 12:
				auxFator = digito * 3;
				break;
			case 13:
				auxFator = digito * 2;
				break;
			}

			valorTotal += auxFator;
		}

		digito = (valorTotal % 11);
		if (digito == 1)
			digito = 10;
		else if (digito == 0)
			digito = 0;
		else
			digito = 11 - digito;

		if (digito == 10)
			bstrNossoNum = "P";
		else
			bstrNossoNum = String.valueOf(digito);

		return bstrNossoNum;
	}

	/**
	 * Calcula o DV do nosso número do safra.
	 */
	private String calculaNossoNumeroSafra(Long nossoNumero) {
		// Pads to 8 digits weighted 2 to 9 from the right. Remainder 0 gives 1 and 1 gives 0,
		// otherwise 11 minus the remainder; e.g. number 1 gives 9.
		int peso, valorTotal = 0;
		peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 8, '0', true);

		for (int indice = 8; indice > 0; indice--) {
			valorTotal += Integer.parseInt(valor.substring(indice - 1, indice)) * peso;
			peso = ((peso == 9) ? 2 : (peso + 1));
		}

		int digito = (valorTotal % 11);

		if (digito == 0)
			digito = 1;
		else if (digito == 1)
			digito = 0;
		else
			digito = (11 - digito);

		return "" + digito;
	}

	/**
	 * Calcula o DV do nosso número do safra para arquivo de 240 posições.
	 */
	public String calculaNossoNumeroSafra240_Mod10(Long nossoNumero) {
		// Uses the same modulus-10 scheme as calculaNossoNumeroItau, but over the 8-digit number
		// alone. E.g. number 5: 5×2 = 10 counts as 1+0 = 1, so the digit is 9.
		int peso, valorTotal = 0;
		peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 8, '0', true);

		for (int indice = 8; indice > 0; indice--) {
			int digito = (Integer.parseInt(valor.substring(indice - 1, indice)) * peso);

			if (digito >= 10) {
				String produto = "" + digito;
				valorTotal += (Integer.parseInt(produto.substring(0, 1)) + Integer.parseInt(produto.substring(1)));
			} else
				valorTotal += digito;

			peso = (peso == 2 ? 1 : 2);
		}

		int resto = valorTotal % 10;
		int digito = (10 - resto);

		if (digito == 10)
			digito = 0;

		return "" + digito;
	}

	/**
	 * Calcula o DV do nosso número do nordeste.
	 */
	private String calculaNossoNumeroNordeste(Long nossoNumero) {
		// Pads to 7 digits with weights 2 to 8 from the right. A sum under 11 already equals its
		// remainder, so both branches give the sum mod 11. 0 and 1 give 0, otherwise 11 minus it;
		// e.g. number 1 gives 9.
		int peso = 2;

		String valor = StringUtils.ajustarCampo(nossoNumero, 7, '0', true);

		int valorTotal = 0;
		for (int indice = 7; indice > 0; indice--) {
			valorTotal += Integer.parseInt(valor.substring(indice - 1, indice)) * peso;
			peso = (peso == 8 ? 2 : (peso + 1));
		}

		int digito = (valorTotal < 11 ? valorTotal : (valorTotal % 11));
		if (digito == 0 || digito == 1)
			digito = 0;
		else
			digito = (11 - digito);

		return "" + digito;
	}
}

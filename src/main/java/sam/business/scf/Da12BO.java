/*
 * Saves cheque records and, when any of eight identifying fields differ from the stored copy,
 * copies those fields onto the linked treasury records of both kinds, Da112 and Da2012. It also
 * updates a cheque's status and splits a 30-digit magnetic code into bank, branch, account and
 * cheque number. Each public method opens and begins its own transaction, rolls it back and
 * rethrows on any exception, and closes the session in every case.
 */
package sam.business.scf;

import java.util.HashMap;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da12DAO;
import sam.dao.scf.Da2012DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.StringUtils;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.scf.Da2012;

public class Da12BO extends ProcessoMultitec {

	// DAOs
	private Da12DAO da12Dao = RootDAO.factory.getDa12DAO();
	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
	private Da2012DAO da2012Dao = RootDAO.factory.getDa2012DAO();

	/**
	 * Grava um cheque, e o propaga para as tesourarias ligadas a ele, caso alguma informação do mesmo tenha mudado.
	 */
	public void gravarCheque(Da12 cheque) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// The change check reloads the stored cheque by id, so it must run before the save
			// below replaces the stored values.
			if (houveAlteracao(cheque)) {
				this.atualizarDadosChequeNasTesourarias(cheque);
			}
			da12Dao.saveOrUpdate(cheque);
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Verifica se houve alguma alteração em algum dado do cheque que justifique a sua propagação para as tesourarias.
	 */
	private boolean houveAlteracao(Da12 cheque) {
		// A cheque without an id has never been saved, so no treasury record can point to it and
		// nothing is propagated.
		if (cheque.getDa12id() == null) {
			return false;
		}
		Da12 anterior = da12Dao.get(cheque.getDa12id());
		// Branch, account, bank and number are read from the stored record without null checks, so
		// they must be non-null there.
		if (!anterior.getDa12agencia().equals(cheque.getDa12agencia())) {
			return true;
		}
		if (!anterior.getDa12conta().equals(cheque.getDa12conta())) {
			return true;
		}
		if (!anterior.getDa12banco().equals(cheque.getDa12banco())) {
			return true;
		}
		if (!anterior.getDa12num().equals(cheque.getDa12num())) {
			return true;
		}
		// Each optional field counts as changed if it goes from null to set, from set to null, or
		// from one value to another. If both values are null, the field is unchanged.
		if (anterior.getDa12correntista() == null && cheque.getDa12correntista() != null) {
			return true;
		}
		if (anterior.getDa12correntista() != null && cheque.getDa12correntista() == null) {
			return true;
		}
		if (anterior.getDa12correntista() != null && cheque.getDa12correntista() != null) {
			if (!anterior.getDa12correntista().equals(cheque.getDa12correntista())) {
				return true;
			}
		}
		if (anterior.getDa12cm() == null && cheque.getDa12cm() != null) {
			return true;
		}
		if (anterior.getDa12cm() != null && cheque.getDa12cm() == null) {
			return true;
		}
		if (anterior.getDa12cm() != null && cheque.getDa12cm() != null) {
			if (!anterior.getDa12cm().equals(cheque.getDa12cm())) {
				return true;
			}
		}
		if (anterior.getDa12dtemis() == null && cheque.getDa12dtemis() != null) {
			return true;
		}
		if (anterior.getDa12dtemis() != null && cheque.getDa12dtemis() == null) {
			return true;
		}
		if (anterior.getDa12dtemis() != null && cheque.getDa12dtemis() != null) {
			if (!anterior.getDa12dtemis().equals(cheque.getDa12dtemis())) {
				return true;
			}
		}
		if (anterior.getDa12dtvcto() == null && cheque.getDa12dtvcto() != null) {
			return true;
		}
		if (anterior.getDa12dtvcto() != null && cheque.getDa12dtvcto() == null) {
			return true;
		}
		if (anterior.getDa12dtvcto() != null && cheque.getDa12dtvcto() != null) {
			if (!anterior.getDa12dtvcto().equals(cheque.getDa12dtvcto())) {
				return true;
			}
		}
		// Reached only when all eight compared fields match the stored cheque.
		return false;
	}

	/**
	 * Atualiza o status do cheque, caso o status informado seja maior que zero.
	 */
	public void atualizarStatusCheque(Da12 cheque, Integer status) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			// A null cheque returns before any transaction is opened.
			if (cheque == null) {
				return;
			}
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// The status is unboxed here, so it must not be null. With zero or a negative value
			// the cheque is left untouched, but the empty transaction is still committed.
			if (status > 0) {
				cheque.setDa12status(status);
				da12Dao.saveOrUpdate(cheque);
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Atualiza os dados do cheque em todas as tesourarias ligadas a ele. Deve-se informar um cheque válido. Caso contrário,
	 * lançará uma ValidacaoException indicando que não há nenhum cheque para atualizar os dados nas tesourarias.
	 */
	public void atualizarDadosChequeNasTesourarias(Da12 cheque) throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if (cheque == null) {
				throw new ValidacaoException("O cheque não foi informado para atulização das tesourarias.");
			}
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// The mapping is banco to numbco, agencia to agebco, conta to ctabco and correntista
			// to clibco. These are the same eight fields that houveAlteracao compares.
			for (final Da112 tesouraria : da112Dao.findTesourariaByCheque(cheque.getDa12id())) {
				tesouraria.setDa112num(cheque.getDa12num());
				tesouraria.setDa112numbco(cheque.getDa12banco());
				tesouraria.setDa112agebco(cheque.getDa12agencia());
				tesouraria.setDa112ctabco(cheque.getDa12conta());
				tesouraria.setDa112cm(cheque.getDa12cm());
				tesouraria.setDa112clibco(cheque.getDa12correntista());
				tesouraria.setDa112dtemis(cheque.getDa12dtemis());
				tesouraria.setDa112dtvcto(cheque.getDa12dtvcto());
				da112Dao.salvarEspecificoDa112(tesouraria);
			}
			// Both loops run in one transaction, so a failure while saving either kind rolls back
			// all treasury updates.
			for (final Da2012 tesouraria : da2012Dao.findTesourariaByCheque(cheque.getDa12id())) {
				tesouraria.setDa2012num(cheque.getDa12num());
				tesouraria.setDa2012numbco(cheque.getDa12banco());
				tesouraria.setDa2012agebco(cheque.getDa12agencia());
				tesouraria.setDa2012ctabco(cheque.getDa12conta());
				tesouraria.setDa2012cm(cheque.getDa12cm());
				tesouraria.setDa2012clibco(cheque.getDa12correntista());
				tesouraria.setDa2012dtemis(cheque.getDa12dtemis());
				tesouraria.setDa2012dtvcto(cheque.getDa12dtvcto());
				da2012Dao.salvarEspecificoDa2012(tesouraria);
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}


	/**
	 * Extrai dados do código magnético para popular os campos de detalhes do Cheque.<br>
	 * Retorna um HashMap com todos os dados informados no CM.
	 */
	public Map<String, String> extrairDadosCM(String cm) {
		try {
			Map<String, String> dados = null;
			if (cm != null) {
				dados = new HashMap<String, String>();
				// Non-digit characters are removed first, so a code typed with separators is
				// accepted as long as exactly 30 digits remain.
				final String digitos = StringUtils.filtrarNumeros(cm);
				dados.put("cm", digitos);
				// Verifica se o número de dígitos do CM é válido
				if (digitos.length() != 30) {
					throw new ValidacaoException("Código magnético informado de maneira incorreta.");
				}
				// Código do Banco
				final String codigoBanco = digitos.substring(0, 3);
				// Conta Corrente
				String conta = digitos.substring(20, 29);
				// The account is taken from digits 20 to 28 and reformatted per bank, with the
				// last digit placed after a hyphen. For bank 001, the slice "000123458" gives
				// parseInt("0012345") = 12345, so the account becomes "12345-8" with leading zeros
				// dropped. Banks not listed keep the raw nine digits.
				if (codigoBanco.equals("001")) {
					final Integer numeroConta = Integer.parseInt(conta.substring(1, 8));
					conta = numeroConta + "-" + conta.substring(8);

				} else if (codigoBanco.equals("033")) {
					// SANTANDER
					conta = conta.substring(0, 2) + "0" + conta.substring(2, 8) + "-" + conta.substring(8);

				} else if (codigoBanco.equals("104")) {
					// CAIXA
					conta = conta.substring(0, 8) + "-" + conta.substring(8);

				} else if (codigoBanco.equals("237") || codigoBanco.equals("745")) {
					// BRADESCO e CITIBANK
					conta = conta.substring(2, 8) + "-" + conta.substring(8);

				} else if (codigoBanco.equals("341")) {
					// ITAÚ
					conta = conta.substring(3, 8) + "-" + conta.substring(8);
				}
				// Insere os dados já tratados no mapa
				dados.put("banco", codigoBanco);
				// The branch is digits 3 to 6. For "0011234..." that gives "1234".
				dados.put("agencia", digitos.substring(3, 7));
				dados.put("conta", conta);
				// The cheque number is digits 11 to 16.
				dados.put("num", digitos.substring(11, 17));
			}
			// Null when no code was given, and otherwise a map with the keys cm, banco, agencia,
			// conta and num.
			return dados;
		} catch (Exception e) {
			throw e;
		}
	}

}

/*
 * Posts the closing entries of a fiscal period and then stores per-account accumulated balances.
 * iniciarContabilizar validates the apuração and transfer accounts and calls contabilizar.
 * contabilizar composes launches into the given lot that bring each listed account to zero against
 * contaApuracao, then moves the net result to contaTransferencia. Last, gravaEb08 runs for the
 * closing month. contabilizar runs inside the transaction opened by iniciarContabilizar, while
 * gravaEb08 opens its own before writing; failures roll back and rethrow.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeSet;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb071DAO;
import sam.dao.sgc.Eb08DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab21;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb08;

public class SGC1102BO extends ProcessoMultitec {

	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	private Eb08DAO eb08Dao = RootDAO.factory.getEb08DAO();
	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
	private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();

	/**
	 * The lot's current value is passed as valorAnterior, so contabilizar adds new amounts on top
	 * of what the lot already held. Validation happens after the transaction opens, so a rejected
	 * account still goes through rollback and session close.
	 */
	public void iniciarContabilizar(Eb07 lote, ListResultSet lancamentos, Ab21 contaApuracao, Ab21 contaTransferencia, Decimal resultado, String historico,
			String historicoPrejuizo, String historicoLucro, java.util.Date data, java.util.Date dataEncerramento, java.util.Date dataSaldo,
			java.util.Date dataAcumulado, String historicoAcumulado, int ordem) throws java.lang.Exception, ValidacaoException, ThreadCanceladaException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// Verifica se a conta de apura\u00e7\u00e3o foi informada.
			if (contaApuracao == null) {
				throw new ValidacaoException("Necess\u00e1rio informar a conta de apura\u00e7\u00e3o do resultado.");
			}
			// Codes shorter than 11 characters are rejected as group accounts; only longer codes
			// can receive launches.
			if (contaApuracao.getAb21codigo().length() < 11) {
				throw new ValidacaoException("A conta de apura\u00e7\u00e3o do resultado n\u00e3o pode ser grupo.");
			}
			// Verifica se a conta de transfer\u00eancia foi informada.
			if (contaTransferencia == null) {
				throw new ValidacaoException("Necess\u00e1rio informar a conta de transfer\u00eancia do resultado.");
			}
			if (contaTransferencia.getAb21codigo().length() < 11) {
				throw new ValidacaoException("A conta de transfer\u00eancia do resultado n\u00e3o pode ser grupo.");
			}

			// Lan\u00e7a d\u00e9bitos e cr\u00e9ditos nas DRP's, zerando os respectivos saldos e acumulando as diferen\u00e7as na conta de apura\u00e7\u00e3o.
			contabilizar(lote, lancamentos, contaApuracao, contaTransferencia, resultado, historico, historicoPrejuizo, historicoLucro, data, dataEncerramento,
					lote.getEb07valor(), dataSaldo, dataAcumulado, historicoAcumulado, ordem);
			gravaEb08(dataEncerramento);
			RootDAO.commit(transaction);
		} catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Each row of lancamentos needs ab21codigo, deb and cred. A row with equal debits and credits
	 * produces no launch. Otherwise the difference is posted so the row's account ends at zero,
	 * with contaApuracao on the opposite side. Example: deb 800 and cred 300 give 500 debited to
	 * contaApuracao and credited to the row's account.
	 */
	@SuppressWarnings("unchecked")
	public void contabilizar(Eb07 lote, ListResultSet lancamentos, Ab21 contaApuracao, Ab21 contaTransferencia, Decimal resultado, String historico,
			String historicoPrejuizo, String historicoLucro, java.util.Date data, java.util.Date dataEncerramento, Decimal valorAnterior,
			java.util.Date dataSaldo, java.util.Date dataAcumulado, String historicoAcumulado, int ordem) throws java.lang.Exception, ThreadCanceladaException {
		int contador = 0;
		Decimal resul = new Decimal(0);
		Decimal totalAcumulado = new Decimal(0);
		String historicoVazio = "";
		Ab21 contaDeb = null;
		Ab21 contaCred = null;
		// Numbering continues from the lot's next free launch number and rises by one per composed
		// launch.
		int numeroLancamento = eb071Dao.findProxNumLctoByLote(lote.getEb07id());
		for (int i = 0; i < lancamentos.size(); i++) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			Decimal diferenca = lancamentos.getDecimal(i, "deb").subtract(lancamentos.getDecimal(i, "cred"));
			if (diferenca.compareTo(0.0) != 0) {
				if (diferenca.compareTo(0.0) > 0) {
					contaDeb = contaApuracao;
					contaCred = ab21Dao.findByUniqueKey(lancamentos.getString(i, "ab21codigo"));
				} else {
					contaDeb = ab21Dao.findByUniqueKey(lancamentos.getString(i, "ab21codigo"));
					contaCred = contaApuracao;
				}
				// ab21codigo is looked up on every nonzero row; an unknown code aborts with
				// ValidacaoException.
				if (contaCred == null || contaDeb == null) {
					throw new ValidacaoException("A conta cont\u00e1bil " + lancamentos.getString(i, "ab21codigo") + " n\u00e3o foi encontrada.");
				}
				// naturezaTipo is 2 when the credit account has ab21icc 1, otherwise 1 when the
				// debit account does, otherwise 0; the credit side wins if both do.
				int naturezaTipo = 0;
				if (contaCred.getAb21icc().intValue() == 1) {
					naturezaTipo = 2;
				} else {
					if (contaDeb.getAb21icc().intValue() == 1) {
						naturezaTipo = 1;
					}
				}
				// Comp\u00f5e o lan\u00e7amento
				String textoHistorico = sam.util.MetodosDiversos.montarHistorico(historico, null, 0, null, null, null, null, null, null, null);
				super.setMensagem("Contabilizando lan\u00e7amento: " + numeroLancamento);
				Eb071 eb071 = new Eb071();
				eb071.comporEntidade(lote, numeroLancamento, null, data, contaDeb, contaCred, naturezaTipo, diferenca.absolute(), textoHistorico, 0, null, null,
						0, null, null, null, null);
				numeroLancamento = (numeroLancamento + 1);
				super.setMensagem("Gravando acumulado...");
				// totalAcumulado sums absolute amounts for the lot value, while resul keeps the
				// signed sum that decides the direction of the result launch.
				totalAcumulado = totalAcumulado.sum(diferenca.absolute());
				resul = resul.sum(diferenca);
			}
		}

		// zerando a conta de apura\u00e7\u00e3o de acordo com o resultado do exerc\u00edcio
		super.setMensagem("Contabilizando lucro ou preju\u00edzo...");
		// O saldo que o laço deixou na conta de apuração (débitos menos créditos) dá o sentido:
		// devedor é prejuízo, que a conta de transferência debita; credor é lucro, que a
		// conta de apuração debita. Resultado zero não lança nada.
		if (resultado.compareTo(0.0) != 0) {
			Decimal valorLucro;
			String textoHistorico;
			if (resul.compareTo(0.0) > 0) {
				contaDeb = contaTransferencia;
				contaCred = contaApuracao;
				// The posted amount is resultado, not resul, and only its absolute value is used,
				// so the sign of resultado never changes which side is debited.
				valorLucro = resultado;
				textoHistorico = sam.util.MetodosDiversos.montarHistorico(historicoPrejuizo, null, 0, null, null, null, null, null, null, null);
			} else {
				contaDeb = contaApuracao;
				contaCred = contaTransferencia;
				valorLucro = resultado;
				textoHistorico = sam.util.MetodosDiversos.montarHistorico(historicoLucro, null, 0, null, null, null, null, null, null, null);
			}
			int naturezaTipo = 0;
			if (contaCred.getAb21icc().intValue() == 1) {
				naturezaTipo = 2;
			} else {
				if (contaDeb.getAb21icc().intValue() == 1) {
					naturezaTipo = 1;
				}
			}
			// Comp\u00f5e o lan\u00e7amento
			Eb071 eb071 = new Eb071();
			eb071.comporEntidade(lote, numeroLancamento, null, data, contaDeb, contaCred, naturezaTipo, valorLucro.absolute(), textoHistorico, 0, null, null, 0,
					null, null, null, null);
			totalAcumulado = totalAcumulado.sum(valorLucro.absolute());
		}
		// Grava lote com valor proveniente dos acumulados
		lote.setEb07valor(totalAcumulado.sum(valorAnterior));
		final Eb07BO eb07bo = ProcessoMultitec.factory.getEb07BO();
		eb07bo.gravarLoteContabil(lote, false, false);

	}

	/**
	 * Rebuilds the accumulated balances for the closing month. Existing records before that
	 * closing are deleted, then the saldo query and the debit/credit accumulation query are merged
	 * per account id, and one Eb08 is saved per account in ascending id order. An account returned
	 * by only one query gets only the fields that query supplies.
	 */
	private void gravaEb08(java.util.Date dataEncerramento) throws java.lang.Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Obtem ano e m\u00eas a partir da data de encerramento
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataEncerramento);
			// Calendar.MONTH is zero-based, so + 1 gives the month number the DAO calls take.
			int mes = calendar.get(Calendar.MONTH) + 1;
			int ano = calendar.get(Calendar.YEAR);

			// Exclui os acumulados anteriores ao encerramento do m\u00eas/ano informado
			eb08Dao.deleteAcumuladosAntesEnc(mes, ano);

			MultiKeyMap valores = new MultiKeyMap("vlrdeb, vlrcred, saldo");

			ListResultSet saldos = eb02Dao.findSaldoAcumuladosContabeis(mes, ano);
			if (saldos != null && saldos.size() > 0) {
				for (int i = 0; i < saldos.size(); i++) {
					valores.put(saldos.getLong(i, "eb02cta"), "saldo", saldos.getDecimal(i, "saldo"));
				}
			}
			// Valores acumulados de d\u00e9bito e cr\u00e9dito
			ListResultSet valoresAcumulados = eb02Dao.findValoresAcumuladosContabeis(mes, ano);
			if (valoresAcumulados != null && valoresAcumulados.size() > 0) {
				for (int i = 0; i < valoresAcumulados.size(); i++) {
					valores.put(valoresAcumulados.getLong(i, "eb02cta"), "vlrcred", valoresAcumulados.getDecimal(i, "vlrcred"));
					valores.put(valoresAcumulados.getLong(i, "eb02cta"), "vlrdeb", valoresAcumulados.getDecimal(i, "vlrdeb"));
				}
			}

			TreeSet contas = new TreeSet();
			contas.addAll(valores.keySet());
			for (Object conta : contas) {
				Eb08 registro = new Eb08();
				// Each record is tied to the centralizing company that the system variables return
				// for this entity's name.
				registro.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(registro.getNomeEmpCentralizadora()));
				registro.setAb21(new Ab21((Long) conta, true));
				registro.setEb08mes(mes);
				registro.setEb08ano(ano);
				registro.setEb08saldo(valores.getValorDecimal(conta, "saldo"));
				registro.setEb08vlrdeb(valores.getValorDecimal(conta, "vlrdeb"));
				registro.setEb08vlrcred(valores.getValorDecimal(conta, "vlrcred"));
				eb08Dao.saveOrUpdate(registro);
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}

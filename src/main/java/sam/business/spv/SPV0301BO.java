/*
 * Moves a set of document-type amounts from a local account to a central one inside one
 * transaction. It writes an outgoing financial movement on the local account, then an incoming one
 * on the central account, each for the same total. Each movement carries the same breakdown by
 * cost centre, value nature and per-cheque or per-type detail records. Each movement is followed
 * by the accounting entries that `Da20BO.dadosContabilidade` derives from it. Any exception rolls
 * back everything written in the session and is rethrown.
 */
package sam.business.spv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import sam.business.scf.Da11BO;
import sam.business.scf.Da12BO;
import sam.business.scf.Da20BO;
import sam.business.sgc.Eb04BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da12DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab21;
import cadastro.Ab49;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.scf.Da60;
import sam.vo.sgc.Eb04;

public class SPV0301BO extends ProcessoMultitec {

	/**
	 * `mapCheques` is keyed by `Ab15` document type, and each key holds a "valor" amount. It may
	 * also hold a "mapCheques" sub-map and a "setCheques" set of cheque ids that index that
	 * sub-map. The four input checks run before any session is opened, so a missing argument
	 * writes nothing.
	 */
	public void transferirContas(Ab49 codigoSaida,
			Da10 contaLocal, Ab49 codigoEntrada,
			Da10 contaCentral, Date dataAtual, MultiKeyMap mapCheques,
			Da60 caixaAberto) throws ThreadCanceladaException,
			Exception, ValidacaoException {

		Transaction session = null;

		try {
			if (contaLocal == null) {
				throw new ValidacaoException(
						"Necessário informar a conta corrente local.");
			}

			if (contaCentral == null) {
				throw new ValidacaoException(
						"Necessário informar a conta corrente central.");
			}

			if (codigoEntrada == null) {
				throw new ValidacaoException(
						"Necessário informar o código de lançamento para entrada/débito.");
			}

			if (codigoSaida == null) {
				throw new ValidacaoException(
						"Necessário informar o código de lançamento para saída/crédito.");
			}

			// The DAOs and BOs are fetched before the transaction starts, and their writes happen
			// while `session` is open.
			Eb04DAO eb04DAO = RootDAO.factory.getEb04DAO();
			Da12DAO da12DAO = RootDAO.factory.getDa12DAO();

			Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();

			Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();

			session = super.openTransaction();
			session.beginTransaction();

			// data atual e usuário logado, no formato ddMMyyyy;usuario
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
			// The same stamp is given to both movements and to every accounting entry written
			// below.
			String dataUsuario = sdf.format(new Date()) + ";"
					+ this.getVariaveisDoSistema().getUsuarioLogado().getAa30user();

			Integer aa30niveldefault = this.getVariaveisDoSistema()
					.getUsuarioLogado().getAa30niveldefault();

			Da11BO da11BO = ProcessoMultitec.factory.getDa11BO();
			Da12BO da12BO = ProcessoMultitec.factory.getDa12BO();
			
			// Sums "valor" across all document types, so two keys holding 100 and 50 give a total
			// of 150. That total is used for the movement, its cost-centre line and its nature
			// line on both sides.
			Decimal vlSoma = new Decimal(0);
			
			for (Ab15 dt : (Set<Ab15>) (Set) mapCheques.keySet()) {
				
				vlSoma = vlSoma.sum(mapCheques.getValorDecimal(dt, "valor"));
			}

			super.setMensagem("Compondo lançamento de saída");

			String historicoSaida  = MetodosDiversos
							.montarHistorico(codigoSaida
									.getAb23ByAb49hp() == null ? null
									: codigoSaida.getAb23ByAb49hp()
											.getAb23redacao(),
									null, null, null, null, null, null, null,
									null, null);

			Da11 movSaida = new Da11();
			// The third argument is 1 here and 0 for the incoming movement on the central account.
			// That flag is the only field besides the account, code and history that differs
			// between the two.
			movSaida.comporEntidade(
					this.getVariaveisDoSistema().getEmpresaCentralizadora(movSaida.getNomeEmpCentralizadora()),
					contaLocal, 1, dataAtual, codigoSaida, null, 0, null,
					null, null, 0, null, null, vlSoma, historicoSaida, 0, 0,
					null, this.getVariaveisDoSistema().getUsuarioLogado().getAa30user(),
					dataUsuario, aa30niveldefault);

			Da111 ccSaida = new Da111();
			// The cost centre and value nature come from the outgoing code. The whole total is put
			// on a single centre and a single nature.
			ccSaida.comporEntidade(movSaida, codigoSaida.getAb20ByAb49cc(),
					vlSoma);

			new Da1111().comporEntidade(ccSaida, codigoSaida.getAb40ByAb49natvalor(), vlSoma);
			
			
			// A type with a non-empty cheque set gets one detail record per cheque, built from
			// that cheque's fields in the sub-map. A type without cheques gets one record for its
			// whole "valor", with number 0 and both dates set to `dataAtual`.
			for (Ab15 dt : (Set<Ab15>) (Set) mapCheques.keySet()) {
				
				MultiKeyMap mapCheque = (MultiKeyMap) mapCheques.getValueAt(dt, "mapCheques");
				
				Set<String> setCheques = (Set<String>) mapCheques.getValueAt(dt, "setCheques");
				
				if (setCheques != null && setCheques.size() != 0) {
				
					for (String idCheque: setCheques) {
					
						Integer numeroCheque = mapCheque.getValorInteger(idCheque, "da112num");
						Date dtEmissaoCheque = mapCheque.getValorDate(idCheque, "da112dtemis");
						Date dtVctoCheque = mapCheque.getValorDate(idCheque, "da112dtvcto");
						String cmCheque = mapCheque.getValorString(idCheque, "da112cm");
						String numEmisCheque = mapCheque.getValorString(idCheque, "da112numbco");
						String numAgeCheque = mapCheque.getValorString(idCheque, "da112agebco");
						String numContaCheque = mapCheque.getValorString(idCheque, "da112ctabco");
						String nomeCliCheque = mapCheque.getValorString(idCheque, "da112clibco");
						Da12 cheque = null;
						
						// A stored cheque is loaded only when the sub-map gives a "da112cheque"
						// id. Otherwise `cheque` stays null, and that null is also passed on to
						// the status update.
						if (mapCheque.getValorLong(idCheque, "da112cheque") != null) {
							
							cheque = da12DAO.load(mapCheque.getValorLong(idCheque, "da112cheque"));
						}
						
						Decimal vlrCheque = mapCheque.getValorDecimal(idCheque, "valor");
						
						new Da112().comporEntidade(movSaida, dt.getAb15liquidez(), dt, 
								numeroCheque, dtEmissaoCheque, dtVctoCheque, 
								vlrCheque, cmCheque, numEmisCheque, numAgeCheque, 
								numContaCheque, nomeCliCheque, null, cheque, null);
						
						// Each moved cheque takes the status configured on the outgoing code. The
						// incoming loop later sets the incoming code's status on the same cheques,
						// so the incoming status is the one left.
						da12BO.atualizarStatusCheque(cheque, codigoSaida.getAb49statch());
					}
				} else {
					new Da112().comporEntidade(movSaida, dt.getAb15liquidez(), dt, 
							0, dataAtual, dataAtual, 
							mapCheques.getValorDecimal(dt, "valor"), null, null, 
							null, null, null, null, null, null);
				}
			}

			// The movement is saved before its accounting data is requested, because
			// `dadosContabilidade` works from the stored movement and the code.
			da11BO.gravaLancamento(movSaida);

			MultiMap dadosContabilidadeSaida = da20BO.dadosContabilidade(movSaida, codigoSaida);

			if ((dadosContabilidadeSaida != null)
					&& (dadosContabilidadeSaida.size() > 0)) {

				// Each row must name distinct debit and credit accounts and a history. A row
				// failing any check throws, and the catch block rolls back the movement and any
				// entries already written.
				for (int i = 0; i < dadosContabilidadeSaida.size(); i++) {

						Ab21 contaDebito = (Ab21) dadosContabilidadeSaida
								.getValueAt(i, "ab21deb");

						if (contaDebito == null) {
							throw new ValidacaoException(
									"Há configuração incorreta no Código de Lançamento.\n"
											+ "Conta contábil de débito não foi encontrada.");
						}

						Ab21 contaCredito = (Ab21) dadosContabilidadeSaida
								.getValueAt(i, "ab21cred");

						if (contaCredito == null) {
							throw new ValidacaoException(
									"Há configuração incorreta no Código de Lançamento.\n"
											+ "Conta contábil de crédito não foi encontrada.");
						}

						if (contaDebito.equals(contaCredito)) {
							throw new ValidacaoException(
									"As contas de débito e crédito estão iguais, verificar o Código de Lançamento.");
						}
						
						Integer icc = dadosContabilidadeSaida.getValorInteger(i, "icc");
						String historicoContabil = dadosContabilidadeSaida
								.getValorString(i, "historico");

						if (historicoContabil != null) {
							historicoSaida = historicoSaida.substring(0,
									historicoSaida.length() > 2000 ? 2000
											: historicoSaida.length());
						}

						if (historicoContabil == null) {
							throw new ValidacaoException(
									"Há configuração incorreta no Código de Lançamento.\n"
											+ "O histórico não pode ser nulo.");
						}

						Decimal valor = dadosContabilidadeSaida
								.getValorDecimal(i, "valor");

						// A fresh entry number is fetched for every row, so each accounting entry
						// written in this loop gets its own `findProxNumLcto()` result.
						Integer numLcto = eb04DAO.findProxNumLcto();

						Eb04 pLcto = new Eb04();

						// The cash-flow field gets the movement's `Ab15` `ab15ci` value, or null
						// when the movement has no `Ab15`.
						pLcto.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(pLcto.getNomeEmpCentralizadora()), numLcto,
								dataAtual, contaDebito, contaCredito, icc,
								valor, historicoContabil, (movSaida
										.getAb15() == null ? null : movSaida
										.getAb15().getAb15ci()), 0, 0, null, null, 0,
								null, null, null, null, 0, null, dataUsuario,
								aa30niveldefault);

						eb04BO.gravarLancamento(pLcto);
					
				}
			}


			// The incoming side repeats the outgoing steps against `contaCentral` with
			// `codigoEntrada`. It uses the same total and the same detail records taken from
			// `mapCheques`.
			super.setMensagem("Compondo lançamento de entrada");

			String historicoEntrada  = MetodosDiversos
							.montarHistorico(codigoEntrada
									.getAb23ByAb49hp() == null ? null
									: codigoEntrada.getAb23ByAb49hp()
											.getAb23redacao(),
									null, null, null, null, null, null, null,
									null, null);

			Da11 movEntrada = new Da11();
			movEntrada.comporEntidade(
					this.getVariaveisDoSistema().getEmpresaCentralizadora(movEntrada.getNomeEmpCentralizadora()),
					contaCentral, 0, dataAtual, codigoEntrada, null, 0, null,
					null, null, 0, null, null, vlSoma, historicoEntrada, 0, 0,
					null, this.getVariaveisDoSistema().getUsuarioLogado().getAa30user(),
					dataUsuario, aa30niveldefault);

			Da111 ccEntrada = new Da111();
			ccEntrada.comporEntidade(movEntrada, codigoEntrada.getAb20ByAb49cc(),
					vlSoma);

			
			new Da1111().comporEntidade(ccEntrada, codigoEntrada.getAb40ByAb49natvalor(), vlSoma);
			
			for (Ab15 dt : (Set<Ab15>) (Set) mapCheques.keySet()) {
				
				MultiKeyMap mapCheque = (MultiKeyMap) mapCheques.getValueAt(dt, "mapCheques");
				
				Set<String> setCheques = (Set<String>) mapCheques.getValueAt(dt, "setCheques");
				
				if (setCheques != null && setCheques.size() != 0) {
				
					for (String idCheque: setCheques) {
					
						Integer numeroCheque = mapCheque.getValorInteger(idCheque, "da112num");
						Date dtEmissaoCheque = mapCheque.getValorDate(idCheque, "da112dtemis");
						Date dtVctoCheque = mapCheque.getValorDate(idCheque, "da112dtvcto");
						String cmCheque = mapCheque.getValorString(idCheque, "da112cm");
						String numEmisCheque = mapCheque.getValorString(idCheque, "da112numbco");
						String numAgeCheque = mapCheque.getValorString(idCheque, "da112agebco");
						String numContaCheque = mapCheque.getValorString(idCheque, "da112ctabco");
						String nomeCliCheque = mapCheque.getValorString(idCheque, "da112clibco");
						Da12 cheque = null;
						
						if (mapCheque.getValorLong(idCheque, "da112cheque") != null) {
							
							cheque = da12DAO.load(mapCheque.getValorLong(idCheque, "da112cheque"));
						}
						
						Decimal vlrCheque = mapCheque.getValorDecimal(idCheque, "valor");
						
						new Da112().comporEntidade(movEntrada, dt.getAb15liquidez(), dt, 
								numeroCheque, dtEmissaoCheque, dtVctoCheque, 
								vlrCheque, cmCheque, numEmisCheque, numAgeCheque, 
								numContaCheque, nomeCliCheque, null, cheque, null);
						
						da12BO.atualizarStatusCheque(cheque, codigoEntrada.getAb49statch());
					}
				} else {
					new Da112().comporEntidade(movEntrada, dt.getAb15liquidez(), dt, 
							0, dataAtual, dataAtual, 
							mapCheques.getValorDecimal(dt, "valor"), null, null, 
							null, null, null, null, null, null);
				}
			}

			da11BO.gravaLancamento(movEntrada);

			MultiMap dadosContabilidadeEntrada = da20BO.dadosContabilidade(movEntrada, codigoEntrada);

			if ((dadosContabilidadeEntrada != null)
					&& (dadosContabilidadeEntrada.size() > 0)) {

				for (int i = 0; i < dadosContabilidadeEntrada.size(); i++) {

						Ab21 contaDebito = (Ab21) dadosContabilidadeEntrada
								.getValueAt(i, "ab21deb");

						if (contaDebito == null) {
							throw new ValidacaoException(
									"Há configuração incorreta no Código de Lançamento.\n"
											+ "Conta contábil de débito não foi encontrada.");
						}

						Ab21 contaCredito = (Ab21) dadosContabilidadeEntrada
								.getValueAt(i, "ab21cred");

						if (contaCredito == null) {
							throw new ValidacaoException(
									"Há configuração incorreta no Código de Lançamento.\n"
											+ "Conta contábil de crédito não foi encontrada.");
						}

						if (contaDebito.equals(contaCredito)) {
							throw new ValidacaoException(
									"As contas de débito e crédito estão iguais, verificar o Código de Lançamento.");
						}
						
						Integer icc = dadosContabilidadeEntrada.getValorInteger(i, "icc");
						String historicoContabil = dadosContabilidadeEntrada
								.getValorString(i, "historico");

						if (historicoContabil != null) {
							historicoEntrada = historicoEntrada.substring(0,
									historicoEntrada.length() > 2000 ? 2000
											: historicoEntrada.length());
						}

						if (historicoContabil == null) {
							throw new ValidacaoException(
									"Há configuração incorreta no Código de Lançamento.\n"
											+ "O histórico não pode ser nulo.");
						}

						Decimal valor = dadosContabilidadeEntrada
								.getValorDecimal(i, "valor");

						Integer numLcto = eb04DAO.findProxNumLcto();

						Eb04 pLcto = new Eb04();

						// Unlike the outgoing entry, a movement without `Ab15` passes 0 here
						// rather than null.
						pLcto.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(pLcto.getNomeEmpCentralizadora()), numLcto,
								dataAtual, contaDebito, contaCredito, icc,
								valor, historicoContabil, (movEntrada
										.getAb15() == null ? 0 : movEntrada
										.getAb15().getAb15ci().intValue()), 0, 0, null,
								null, 0, null, null, null, null, 0, null,
								dataUsuario, aa30niveldefault);

						eb04BO.gravarLancamento(pLcto);
					
				}
			}
			
			// The commit is reached only after both movements and all their accounting entries are
			// written. Whether it succeeds or fails, `finally` closes the session.
			RootDAO.commit(session);
		} catch (Exception exc) {
			RootDAO.rollback(session);
			throw exc;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

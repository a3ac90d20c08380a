/*
 * Opens a cash register (`Da60`) for an account and a user at a given date and time. It rejects
 * the request when the account or the user already has an open register. Unless the logged-in
 * user's parameter allows reopening, it also rejects when a register was already opened at that
 * date or later, or closed on that date. A positive opening amount yields a register plus a
 * financial movement with detail records and accounting entries. A zero total yields only the
 * register and an opening record (`Da601`).
 */
package sam.business.spv;

import java.sql.Time;
import java.util.Date;
import java.util.Set;

import sam.business.scf.Da11BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da601DAO;
import sam.dao.scf.Da60DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab49;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da60;
import sam.vo.scf.Da601;

public class SPV0310BO extends ProcessoMultitec {

	/**
	 * All checks, including the four on `codigoLcto`, run before the transaction opens. That way a
	 * rejected request writes nothing.
	 */
	public void gravarAberturaCaixa(Da10 contaCorrente,
			Aa30 usuario, Date dataAberturaCaixa,
			MultiKeyMap mapCheques, String historicoPadrao, Ab49 codigoLcto)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction session = null;

		try {
			if (contaCorrente == null) {
				throw new ValidacaoException(
						"Necessário informar uma conta-corrente/caixa.");
			}

			if (usuario == null) {
				throw new ValidacaoException("Necessário informar o usuário.");
			}

			if (dataAberturaCaixa == null) {
				throw new ValidacaoException(
						"Necessário informar data/hora de abertura.");
			}

			Da11BO da11BO = ProcessoMultitec.factory.getDa11BO();

			da11BO.setControleThread(getControleThread());

			Da60DAO da60DAO = RootDAO.factory.getDa60DAO();
			Da601DAO da601DAO = RootDAO.factory.getDa601DAO();

			Da60 caixaAberto = da60DAO.findCaixaAbertoByCC(contaCorrente
					.getDa10id());

			if (caixaAberto != null)
				throw new ValidacaoException("Conta-corrente/caixa "
						+ contaCorrente.getDa10codigo()
						+ " já está aberto para o usuário "
						+ caixaAberto.getAa30().getAa30nome() + ".");

			caixaAberto = da60DAO.findCaixaAbertoByUsuario(usuario.getAa30id());

			if (caixaAberto != null)
				throw new ValidacaoException("Conta-corrente/caixa "
						+ caixaAberto.getDa10().getDa10codigo()
						+ " já está aberto para o usuário "
						+ caixaAberto.getAa30().getAa30nome() + ".");

			Decimal spvPermitidoReabrirCaixa = this.getVariaveisDoSistema().getUsuarioLogado()
					.getParametroDecimal("SPVPERMITIDOREABRIRCAIXA");

			// A missing parameter, or one whose integer value is 0, enforces both date checks
			// below. Any nonzero value, such as 1, skips them and allows reopening.
			if ((spvPermitidoReabrirCaixa == null)
					|| (spvPermitidoReabrirCaixa.intValue() == 0)) {
				caixaAberto = da60DAO
						.findByCCANDUsuarioANDDataMaiorIgual(contaCorrente
								.getDa10id(), usuario.getAa30id(),
								dataAberturaCaixa);

				if (caixaAberto != null)
					throw new ValidacaoException("Conta-corrente/caixa "
							+ contaCorrente.getDa10codigo()
							+ " já foi aberto para o usuário "
							+ usuario.getAa30nome()
							+ " com esta data ou superior.");

				caixaAberto = da60DAO
						.findByCCANDUsuarioANDDataIgualFechamento(contaCorrente
								.getDa10id(), usuario.getAa30id(),
								dataAberturaCaixa);

				if (caixaAberto != null)
					throw new ValidacaoException("Conta-corrente/caixa "
							+ contaCorrente.getDa10codigo()
							+ " já foi fechado para o usuário "
							+ usuario.getAa30nome() + " com esta data.");
			}

			if (codigoLcto == null) {
				throw new ValidacaoException(
						"Necessário informar o código de lançamento financeiro.");
			}

			if (codigoLcto.getAb20ByAb49cc() == null) {
				throw new ValidacaoException(
						"Necessário informar o centro de custo default no código de lançamento financeiro.");
			}

			if (codigoLcto.getAb40ByAb49natvalor() == null) {
				throw new ValidacaoException(
						"Necessário informar a natureza de valor no código de lançamento financeiro.");
			}

			if (codigoLcto.getAb15() == null) {
				throw new ValidacaoException(
						"Necessário informar o tipo de documento (Dinheiro) no código de lançamento financeiro.");
			}

			session = super.openTransaction();
			session.beginTransaction();

			Decimal vlSoma = new Decimal(0);

			// A null or empty `mapCheques` leaves the total at 0 and sends control to the `else`
			// branch. The loop over its keys further down therefore only runs when the map has
			// entries.
			if ((mapCheques != null) && (mapCheques.size() > 0)) {
				for (Ab15 dt : (Set<Ab15>) (Set) mapCheques.keySet()) {

					vlSoma = vlSoma.sum(mapCheques.getValorDecimal(dt, "valor"));
				}
			}

			Da11 movimento = null;

			// Only a positive total creates a movement. A zero or negative total opens the
			// register with a `Da601` opening record and no movement.
			if (vlSoma.compareTo(0.00) > 0) {
				caixaAberto = new Da60();
				caixaAberto.setAa30(usuario);
				caixaAberto.setDa10(contaCorrente);
				caixaAberto.setDa60dta(dataAberturaCaixa);
				// Date and time are both derived from `dataAberturaCaixa`, and the `Time` holds
				// the same millisecond value.
				caixaAberto.setDa60hra(new Time(dataAberturaCaixa.getTime()));
				caixaAberto.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(caixaAberto
						.getNomeEmpCentralizadora()));

				da60DAO.saveOrUpdate(caixaAberto);

				movimento = new Da11();

				// The movement is dated with the current time rather than `dataAberturaCaixa`. It
				// starts with `historicoPadrao` as its history, and that history is then passed to
				// `montarHistorico` below.
				movimento.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(movimento.getNomeEmpCentralizadora()),
						contaCorrente, 0, new Date(), codigoLcto, null, 0,
						null, null, null, 0, null, null, vlSoma,
						historicoPadrao, 0, 0, null, null, MetodosDiversos
								.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema()
								.getUsuarioLogado().getAa30niveldefault());

				// Unlike the transfer code, the cost-centre and nature lines are linked by hand.
				// The full total sits on the code's default cost centre and value nature.
				Da111 movimentoCentro = new Da111();
				movimentoCentro.setAb20(codigoLcto.getAb20ByAb49cc());
				movimentoCentro.setDa111valor(vlSoma);

				Da1111 movimentoNatureza = new Da1111();
				movimentoNatureza.setAb40(codigoLcto.getAb40ByAb49natvalor());
				movimentoNatureza.setDa1111valor(vlSoma);
				movimentoCentro.addToDa1111s(movimentoNatureza);

				movimento.addToDa111s(movimentoCentro);

				String historico = MetodosDiversos
						.montarHistorico(movimento
								.getDa11hist(),
								codigoLcto.getAb15().getAb15nome(),
								0, null, dataAberturaCaixa, null, null,
								null, null, null);

				// When `montarHistorico` returns null, the fixed text "Abertura de Caixa" is used
				// as the history.
				if (historico == null) {
					historico = "Abertura de Caixa";
				}

				movimento.setDa11hist(historico);

				for (Ab15 dt : (Set<Ab15>) (Set) mapCheques.keySet()) {

					Decimal vlLcto = mapCheques.getValorDecimal(dt, "valor");

					Set<Da112> da112s = (Set<Da112>) mapCheques
							.getValueAt(dt, "da112s");

					if (da112s != null && da112s.size() != 0) {

						for (Da112 cheque : da112s) {
							// Each given cheque is copied with its id and parent movement cleared.
							// The copy is then added to this movement, which leaves the record in
							// the caller's set untouched.
							Da112 clone = (Da112) cheque.clone();

							clone.setDa112id(null);
							clone.setDa11(null);

							movimento.addToDa112s(clone);
						}
					} else {
						// A document type without cheques gets one record for its whole amount.
						// That record has number 0, today's emission and due dates, and no bank
						// data.
						Da112 cheque = new Da112();
						cheque.setDa112conc(dt.getAb15liquidez());
						cheque.setAb15(dt);
						cheque.setDa112num(new Integer(0));
						cheque.setDa112dtemis(new Date());
						cheque.setDa112dtvcto(new Date());
						cheque.setDa112valor(vlLcto);
						cheque.setDa112cm(null);
						cheque.setDa112numbco(null);
						cheque.setDa112agebco(null);
						cheque.setDa112ctabco(null);
						cheque.setDa112clibco(null);

						movimento.addToDa112s(cheque);
					}
				}

				da11BO.gravaLancamento(movimento);

				// Accounting entries are generated after the movement is saved, so they can refer
				// to the stored movement.
				ProcessoMultitec.factory.getSPV0311BO().geraLctoContabil(movimento, codigoLcto);

			} else {

				caixaAberto = new Da60();
				caixaAberto.setAa30(usuario);
				caixaAberto.setDa10(contaCorrente);
				caixaAberto.setDa60dta(dataAberturaCaixa);
				caixaAberto.setDa60hra(new Time(dataAberturaCaixa.getTime()));
				caixaAberto.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(caixaAberto
						.getNomeEmpCentralizadora()));

				da60DAO.saveOrUpdate(caixaAberto);

				Da601 abertura = new Da601();
				abertura.setDa601data(dataAberturaCaixa);
				abertura.setDa601hora(new Time(dataAberturaCaixa.getTime()));
				abertura.setDa60(caixaAberto);

				da601DAO.saveOrUpdate(abertura);
			}

			RootDAO.commit(session);
		} catch (Exception exc) {
			RootDAO.rollback(session);
			throw exc;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Changes budgets (Dd01) that are already approved, either pushing their end date forward or
 * adding to their value. The CC methods record each change as a Dd012 row on the Dd01. The Nat
 * methods record it as Dd0111 rows under the budget's Dd011 lines. Every method validates its
 * input first, then opens a transaction from ProcessoMultitec, writes through Dd01BO and the two
 * DAO fields, and commits. On any exception it rolls back and rethrows, and the session is closed
 * in finally either way.
 */
package sam.business.sco;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd012DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab40;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;
import sam.vo.sco.Dd0111;
import sam.vo.sco.Dd012;

/**
 * Classe de neg\u00F3cio para alterar o valor dos acr\u00E9scimos dos or\u00E7amentos.
 */
public class SCO0201BO extends ProcessoMultitec {
	/**
	 * Used by the Nat methods to find a Dd011 line by budget id and natureza id, and to save a
	 * line after a Dd0111 has been added to it.
	 */
	private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();
	/**
	 * Used by the CC methods to save each new Dd012 row after it is added to the budget.
	 */
	private Dd012DAO dd012Dao = RootDAO.factory.getDd012DAO();

	/**
	 * Procedimento que aumenta/altera a data final de CC.
	 * E altera tamb\u00E9m o dd012.
	 * @param orcamento
	 * @param historico
	 * @param novaDataFinal
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException Disponivel para caso o usuario informe valores inv\u00E1lido ou returne vazio.
	 */
	public void alterarDataFinalOrcamentoByCC(Dd01 orcamento, String historico, Date novaDataFinal)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if (orcamento == null)
				throw new ValidacaoException("Necessário informar o orçamento a ser alterado.");
			// Only budgets whose Dd01aprov is not 0 are accepted; SCO0102BO sets it to 1 when it
			// approves a budget.
			if (orcamento.getDd01aprov() == 0)
				throw new ValidacaoException(
						"O orçamento não está aprovado portanto deverá ser alterado pelo cadastro de orçamento.");
			// The new end date must be strictly later, because compareTo returns 0 for an equal
			// date and that is rejected too.
			if (novaDataFinal.compareTo(orcamento.getDd01dtf()) <= 0)
				throw new ValidacaoException(
						"A data de prorrogação não pode ser menor ou igual à data já existente.");
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			// When no historico is given, a text is built from the old and new end dates, both
			// formatted as dd/MM/yyyy.
			if (historico == null)
				historico = "Orçamento com final prorrogado de "
						+ format.format(orcamento.getDd01dtf()) + " para "
						+ format.format(novaDataFinal) + ".";
			// The history row carries a value of zero because only the date changes; the budget
			// value stays as it was.
			Decimal zero = new Decimal(0);

			transaction = super.openTransaction();
			transaction.beginTransaction();

			Dd01BO dd01BO = factory.getDd01BO();

			super.setMensagem("Alterando orçamento");
			// The budget is saved with its new end date before the Dd012 row is created, and both
			// happen in one transaction, so a failure in either rolls back both.
			orcamento.setDd01dtf(novaDataFinal);
			dd01BO.gravarOrcamento(orcamento);

			Dd012 dd012 = new Dd012();
			dd012.setDd01(orcamento);
			// The row's date is the moment of the change, not the new end date; the new end date
			// appears only in the Dd01 and in the history text.
			dd012.setDd012data(new Date());
			dd012.setDd012hist(historico);
			dd012.setDd012user(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
			dd012.setDd012valor(zero);

			orcamento.addToDd012s(dd012);
			this.dd012Dao.saveOrUpdate(dd012);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Procedimento que aumenta/altera a data final de Nat.
	 * @param orcamento
	 * @param historico
	 * @param novaDataFinal
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException Disponivel para caso o usuario informe valores inv\u00E1lido ou returne vazio.
	 */
	public void alterarDataFinalOrcamentoByNat(Dd01 orcamento, String historico, Date novaDataFinal)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if (orcamento == null) {
				throw new ValidacaoException("Necessário informar o orçamento a ser alterado.");
			}
			if (orcamento.getDd01aprov() == 0) {
				throw new ValidacaoException("O orçamento não está aprovado portanto deverá ser alterado pelo cadastro de orçamento.");
			}
			if (novaDataFinal.compareTo(orcamento.getDd01dtf()) <= 0) {
				throw new ValidacaoException("A data de prorrogação não pode ser menor ou igual à data já existente.");
			}
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			if (historico == null) {
				StringBuilder textoDefault = new StringBuilder("Orçamento com final prorrogado de ");
				textoDefault.append(format.format(orcamento.getDd01dtf()));
				textoDefault.append(" para ");
				textoDefault.append(format.format(novaDataFinal));
				textoDefault.append(".");
				historico = textoDefault.toString();
			}
			Decimal zero = new Decimal(0);

			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Alterando orçamento");

			orcamento.setDd01dtf(novaDataFinal);

			Dd01BO dd01BO = factory.getDd01BO();
			dd01BO.gravarOrcamento(orcamento);

			// One zero-valued Dd0111 is added for each Dd011 line. A budget with no lines gets the
			// date change but no history row.
			for (Dd011 dd011 : orcamento.getDd011s()) {
				Dd0111 dd0111 = new Dd0111();
				dd0111.setDd0111hist(historico);
				dd0111.setDd0111data(new Date());
				dd0111.setDd0111user(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
				dd0111.setDd0111valor(zero);
				dd011.addToDd0111s(dd0111);
				this.dd011Dao.saveOrUpdate(dd011);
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
	 * Procedimento que aumenta/altera o valor de CC
	 * @param orcamento
	 * @param historico
	 * @param valor
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException Disponivel para caso o usuario informe valores inv\u00E1lido ou returne vazio.
	 */
	public void alterarValorOrcamentoByCC(Dd01 orcamento, String historico, Decimal valor)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			// Only a zero value is rejected. A negative value passes and lowers the total when it
			// is summed below.
			if (valor.equals(0D))
				throw new ValidacaoException("Valor não pode ser zero.");
			if (orcamento == null)
				throw new ValidacaoException("Necessário informar o orçamento a ser alterado.");
			if (orcamento.getDd01aprov() == 0)
				throw new ValidacaoException(
						"O orçamento não está aprovado portanto deverá ser alterado pelo cadastro de orçamento.");

			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Alterando orçamento");

			Dd012 dd012 = new Dd012();
			dd012.setDd01(orcamento);
			dd012.setDd012data(new Date());
			dd012.setDd012hist(historico);
			dd012.setDd012user(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
			// The row stores the increment, not the resulting total.
			dd012.setDd012valor(valor);

			orcamento.addToDd012s(dd012);
			this.dd012Dao.saveOrUpdate(dd012);

			// Adds the increment to the total. For example, a budget of 1000 with valor 250
			// becomes 1250, while its Dd012 row keeps 250.
			orcamento.setDd01valor(orcamento.getDd01valor().sum(valor));
			Dd01BO dd01BO = factory.getDd01BO();
			dd01BO.gravarOrcamento(orcamento);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Procedimento que aumenta/altera o valor de Nat
	 * @param orcamento
	 * @param natureza
	 * @param historico
	 * @param valor
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException Disponivel para caso o usuario informe valores inv\u00E1lido ou returne vazio.
	 */
	public void alterarValorOrcamentoByNat(Dd01 orcamento, Ab40 natureza, String historico,
			Decimal valor) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if (valor.equals(0D))
				throw new ValidacaoException("Valor não pode ser zero.");
			if (orcamento == null)
				throw new ValidacaoException("Necessário informar o orçamento a ser alterado.");
			if (orcamento.getDd01aprov() == 0)
				throw new ValidacaoException(
						"O orçamento não está aprovado portanto deverá ser alterado pelo cadastro de orçamento.");

			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Alterando orçamento");

			// This check runs after the transaction is open, so a missing natureza goes through
			// the catch block and its rollback.
			if (natureza == null)
				throw new ValidacaoException("Necessário informar a natureza do orçamento.");

			StringBuilder historicoDd0111 = new StringBuilder();
			Dd011 dd011 = this.dd011Dao.findByUniqueKey(orcamento.getDd01id(), natureza.getAb40id());
			// When the budget has no line for this natureza yet, a new line starts at valor. Its
			// history text names the natureza code and name and today's date, followed by
			// historico when one is given.
			if (dd011 == null) {
				dd011 = new Dd011();
				dd011.setDd01(orcamento);
				dd011.setDd011valor(valor);
				dd011.setAb40(natureza);
				historicoDd0111.append("Inclusão da natureza ");
				historicoDd0111.append(natureza.getAb40codigo());
				historicoDd0111.append("-");
				historicoDd0111.append(natureza.getAb40nome());
				historicoDd0111.append(" no dia: "
						+ new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
				historicoDd0111.append(". ");
				if (historico != null) {
					historicoDd0111.append(historico);
				}
			} else {
				// For an existing line, valor is added to the line's value; for example, 500 with
				// valor -100 becomes 400. The history text is historico, or empty when historico
				// is null.
				historicoDd0111.append(historico == null ? "" : historico);
				dd011.setDd011valor(dd011.getDd011valor().sum(valor));
			}

			Dd0111 dd0111 = new Dd0111();
			dd0111.setDd0111hist(historicoDd0111.toString());
			dd0111.setDd0111data(new Date());
			dd0111.setDd0111user(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
			// The Dd0111 records the increment. Only the Dd011 line is saved; unlike the CC
			// variant, this method does not call gravarOrcamento.
			dd0111.setDd0111valor(valor);

			dd011.addToDd0111s(dd0111);
			this.dd011Dao.saveOrUpdate(dd011);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}

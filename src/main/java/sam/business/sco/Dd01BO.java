/*
 * Validates, saves and deletes budgets (Dd01) together with their nature items (Dd011). The rules
 * depend on the TIPOORCAMENTO parameter, which is read once when the object is built. Saving and
 * deleting each run in their own transaction. On failure they roll back and always close the
 * session.
 */
package sam.business.sco;

import java.util.HashSet;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab20;
import cadastro.Ab40;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;

public class Dd01BO extends ProcessoMultitec {

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
	/**
	 * Values below 2 require a cost center and check overlap per cost center. Values of 1 and
	 * above require nature items. So 0 applies only the cost center rules, 1 applies both, and 2
	 * or more applies only the nature rules plus a global overlap check.
	 */
	private Integer tipoOrcamento;

	public Dd01BO() {
		final Decimal valor = this.ab01Dao
				.findOneDecimalByCcp("TIPOORCAMENTO", "SCO");
		// If the parameter is absent, the type is 0.
		this.tipoOrcamento = valor == null ? 0 : valor.intValue();
	}

	public void gravarOrcamento(final Dd01 orcamento) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;
		try {
			// The null check comes before the transaction is opened, so a missing budget opens no
			// session.
			if (orcamento == null)
				throw new ValidacaoException("Necessário informar o orçamento.");

			transaction = super.openTransaction();
			transaction.beginTransaction();
			this.validarOrcamento(orcamento);
			this.dd01Dao.salvarEspecificoBOOrcamento(orcamento);
			transaction.commit();

		} catch (Exception e) {
			// Any failure, validation included, rolls back and is rethrown unchanged.
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Valida o orçamento de acordo com o tipo utilizado.
	 * @param orcamento Orçamento a ser validado
	 */
	public void validarOrcamento(final Dd01 orcamento) {
		
		// A cost center code shorter than 7 characters is treated as a group and rejected.
		if (this.tipoOrcamento < 2) {
			
			final Ab20 ab20 = orcamento.getAb20();
			if (ab20 == null)
				throw new ValidacaoCadastroException("Necessário informar o centro de custo.", "dd01cc");
			
			// Aviso caso exista grupo de Centro de Custo.
			if (ab20.getAb20codigo().length() < 7)
				throw new ValidacaoCadastroException("Centro de custo não pode ser grupo.", "dd01cc");
		}
		
		// An end date equal to the start date is accepted. Only an earlier end date is rejected.
		if (orcamento.getDd01dtf().compareTo(orcamento.getDd01dti()) < 0)
			throw new ValidacaoCadastroException("A data final não pode ser menor que a data inicial.", "dd01dtf");

		// Existe um orçamento para o Centro de Custo no período?
		if (this.tipoOrcamento < 2) {
			// The budget's own id is passed in, so editing an existing budget does not count as
			// overlapping itself.
			if (this.dd01Dao.existeOrcamentoByTipo(orcamento.getDd01dti(), orcamento.getDd01dtf(), orcamento.getAb20().getAb20id(), orcamento.getDd01id()))
				throw new ValidacaoCadastroException("Já existe um orçamento que contempla o período ou parte do período informado.", "dd01dti");
		} else {
			if (this.dd01Dao.existeOrcamentoByTipo(orcamento.getDd01dti(), orcamento.getDd01dtf(), orcamento.getDd01id()))
				throw new ValidacaoCadastroException("Já existe um orçamento que contempla o período ou parte do período informado.", "dd01dti");
		}

		// Verifica as regras do item de natureza de acordo com o tipo de orçamento
		if (this.tipoOrcamento >= 1) {
			// A null or empty item list is rejected before the items are scanned.
			if (orcamento.getDd011s() == null || orcamento.getDd011s().size() == 0)
				throw new ValidacaoException("Necessário informar ao menos uma natureza.");
			
			// Testa se existe mais de uma natureza com o mesmo código
			final Set<Ab40> naturezas = new HashSet<Ab40>();
			for (Dd011 orcamentoNatureza : orcamento.getDd011s()) {
				final Ab40 ab40 = orcamentoNatureza.getAb40();
				if (ab40 == null)
					throw new ValidacaoException("Necessário informar a natureza.");
					
				// Nature codes shorter than 9 characters are treated as groups.
				if (ab40.getAb40codigo().length() < 9) // Indica que existe grupo de Item de Natureza.
					throw new ValidacaoException("A natureza não pode ser grupo.");
				
				// Duplicates are found by the HashSet, so equality follows Ab40's equals and
				// hashCode.
				if  ((naturezas.size() > 0) && (naturezas.contains(ab40)))
					throw new ValidacaoException("A natureza "+ab40.getAb40codigo()+" foi informada mais que uma vez.");
				
				naturezas.add(ab40);
			}

		}
	}
	
	public void excluirOrcamento(final Dd01 orcamento) {

		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// An approved budget (dd01aprov 1) cannot be deleted here.
			if (orcamento.getDd01aprov().intValue() == 1)
				throw new ValidacaoException("Exclusão de orçamento não permitida pois já foi aprovado. Exclusão deverá ser realizada pela tarefa 'SCO0401 - Excluir Orçamento'.");
			
			this.dd01Dao.deleteOrcamentoEspecificoBOOrcamento(orcamento);
			RootDAO.commit(transaction);

		} catch (ValidacaoException e) {
			// Validation errors are rethrown as they are. Every other failure is wrapped in
			// MultitecRuntimeException after rollback.
			RootDAO.rollback(transaction);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao excluir orçamento.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

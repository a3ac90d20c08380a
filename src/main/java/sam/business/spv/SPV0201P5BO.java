/*
 * Reprices a list of sale item rows against a chosen price table and payment term inside one
 * transaction. Every argument is checked before the transaction opens. Each row then gets the
 * looked-up unit price, a recomputed total and zeroed discount and surcharge, and is saved.
 */
package sam.business.spv;

import java.util.List;

import sam.dao.cgs.Ab601DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab31;
import cadastro.Ab60;
import sam.vo.scn.Db10;

public class SPV0201P5BO extends ProcessoMultitec{

	public void alterarTabelaPreco(Ab60 commissionTableOld, List<Db10> db10s, Ab31 apPaymentTerm) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			Ab601DAO ab601Dao = RootDAO.factory.getAb601DAO();
			Db10DAO db10Dao = RootDAO.factory.getDb10DAO();
			
			super.setMensagem("Alterando Tabela de Preço...");
			if (commissionTableOld==null) {
				throw new ValidacaoException("Não foi encontrada a tabela de preço para efetuar a alteração.");
			}
			
			if (db10s==null || db10s.size()==0) {
				throw new ValidacaoException("Não foi encontrada a lista de itens da venda para efetuar a alteração.");
			}
			
			if  (apPaymentTerm==null) {
				throw new ValidacaoException("Não foi encontrada a condição de pagamento para se buscar o preço e efetuar a alteração.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// A cancellation request or a missing price aborts the loop, and the catch then rolls
			// back, so no row keeps a partial repricing.
			for (Db10 db10 : db10s) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				Decimal total = ab601Dao.findValorItemByTabelaPrecoAndCondPagto(commissionTableOld.getAb60id(), apPaymentTerm.getAb31id(), db10.getAb50().getAb50id());
				// A zero price from the lookup counts as no price for this item in this table.
				if (total.compareTo(0.0)==0) {
					throw new ValidacaoException("Não foi encontrado o preço para o item "+db10.getAb50().getAb50codigo()+" na tabela de preço "+commissionTableOld.getAb60codigo()+".");	
				}
				
				db10.setAb60(commissionTableOld);
				db10.setDb10unit(total);
				// The total is quantity times the new unit price, rounded to two places; for
				// example 3 × 12.50 = 37.50. Discount and surcharge are cleared because they were
				// set against the old price.
				db10.setDb10total(db10.getDb10qt().multiply(total).round(2));
				db10.setDb10desc(new Decimal(0));
				db10.setDb10acresc(new Decimal(0));
				db10Dao.saveOrUpdate(db10);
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

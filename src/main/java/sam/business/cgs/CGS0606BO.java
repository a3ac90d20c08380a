/*
 * Saves edited free prices for a batch of items in one transaction. Each MultiMap row carries an
 * item id and two prices. For each row the stored item is loaded, each price that differs from the
 * stored one is replaced and gets its own date stamp set to now, and the item is saved.
 * Cancellation or any failure rolls back every row, and the session is closed in all cases.
 */
package sam.business.cgs;

import java.util.Date;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab50;

public class CGS0606BO extends ProcessoMultitec {
	
	public CGS0606BO() {}
	
	public void atualizarPrecoLivreItens(MultiMap itens) throws Exception, ValidacaoException, ThreadCanceladaException  {
		
		Transaction transaction = null;
		
		try {
			
			Ab50DAO itemDAO = RootDAO.factory.getAb50DAO();
			
			// A null or empty batch is rejected before any transaction is opened.
			if (itens == null || itens.size() == 0) {
				throw new ValidacaoException("Nenhum preço livre de itens foi atualizado.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			super.setMensagem("Gravando valores no preço livre");
			
			Long ab50id;
			Decimal ab50precolivre, ab50precolivre1;
			Ab50 item;
			
			for (int i = 0; i < itens.size(); i++) {
				
				if(super.isCancelado()) throw new ThreadCanceladaException();
				
				ab50id = itens.getValorLong(i, "ab50id");
				ab50precolivre = itens.getValorDecimal(i, "ab50precolivre");
				ab50precolivre1 = itens.getValorDecimal(i, "ab50precolivre1");
				
				item = itemDAO.get(ab50id, false);
				
				// The date is stamped only when the price changes, so a row sent back with its
				// stored prices keeps its earlier free-price dates.
				if (item.getAb50precolivre().compareTo(ab50precolivre) != 0) {
					item.setAb50precolivre(ab50precolivre);
					item.setAb50dtlivre(new Date());
				}
				if (item.getAb50precolivre1().compareTo(ab50precolivre1) != 0) {
					item.setAb50precolivre1(ab50precolivre1);
					item.setAb50dtlivre1(new Date());
				}

				itemDAO.saveOrUpdate(item);
								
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

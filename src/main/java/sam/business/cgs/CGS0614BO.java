/*
 * Applies a batch of item flag edits in one transaction. For each MultiMap row the stored item is
 * loaded, its inactivation date is set or cleared according to the row, six integer flags are
 * copied from the row, and the item is saved. Cancellation or any failure rolls back all rows.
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
import cadastro.Ab50;

public class CGS0614BO extends ProcessoMultitec {
	
	public CGS0614BO() {}
	
	public void atualizarDadosItens(MultiMap itens) throws Exception, ValidacaoException, ThreadCanceladaException  {
		
		Transaction transaction = null;
		
		try {
			
			Ab50DAO itemDAO = RootDAO.factory.getAb50DAO();
			
			if (itens == null || itens.size() == 0) {
				throw new ValidacaoException("Nenhum dado de itens foi atualizado.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			super.setMensagem("Gravando dados nos itens");
			
			Ab50 item = null;
			
			for (int i = 0; i < itens.size(); i++) {
				
				if(super.isCancelado()) throw new ThreadCanceladaException();
				
				Long ab50id = itens.getValorLong(i, "ab50id");
				Date ab50di = itens.getValorDate(i, "ab50di");
				boolean inativar = itens.getValorBoolean(i, "inativar");

				item = itemDAO.get(ab50id, false);
				
				// The row's ab50di tells the current state: a new date is stamped only when an
				// item without a date is marked inactive, and the date is cleared only when an
				// item with a date is not. If row and flag already agree, e.g. a date present and
				// inativar true, the stored date is left as it is.
				if (ab50di == null && inativar) {
					item.setAb50di(new Date());
				} else if (ab50di != null && !inativar) {
					item.setAb50di(null);
				}
				
				item.setAb50movest(itens.getValorInteger(i, "ab50movest"));
				item.setAb50dispvenda(itens.getValorInteger(i, "ab50dispvenda"));
				item.setAb50dispcompra(itens.getValorInteger(i, "ab50dispcompra"));
				item.setAb50inv(itens.getValorInteger(i, "ab50inv"));
				item.setAb50itemterc(itens.getValorInteger(i, "ab50itemterc"));
				item.setAb50incentivo(itens.getValorInteger(i, "ab50incentivo"));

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

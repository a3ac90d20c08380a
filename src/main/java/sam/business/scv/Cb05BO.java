/*
 * Reverses, inside one transaction, the amounts that a document's Cb053 rows took off their Cb05
 * entries. Each matching Cb053 value is taken off its Cb05's abated total and added back to its
 * balance. The Cb053 is then dropped from that Cb05's collection, and the Cb05 is saved. Any
 * exception rolls back and is rethrown, and the session is closed in every case.
 */
package sam.business.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb053DAO;
import sam.dao.scv.Cb05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb053;

public class Cb05BO extends ProcessoMultitec {

	public void estornarContaCorrenteEntidadeByDocumento(Long iddoc,Integer origem,Long ab80id, Date cb053data) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction session = null;
		try {

			Cb053DAO cb053DAO = RootDAO.factory.getCb053DAO();
			Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();

			super.setMensagem("Estornando Conta Corrente de Entidade...");
			
			session = super.openTransaction();
			session.beginTransaction();

			List<Cb053> cb053s = cb053DAO.findByDocumentoAbatedor(iddoc, origem,ab80id,cb053data);
			if (cb053s!=null && cb053s.size()>0){
				// Cancellation is checked only once, before any Cb05 is touched; throwing here
				// leads to the rollback below.
				if(super.isCancelado()) throw new ThreadCanceladaException();
				
				for (Cb053 cb053 : cb053s) {
				
					Cb05 cb05Old = cb053.getCb05();
					Decimal valor = cb053.getCb053valor();
					// Example: abated 100, balance 50 and a Cb053 value of 30 give abated 70 and
					// balance 80, since the same value is moved out of one field and into the
					// other.
					cb05Old.setCb05vlrabatido((cb05Old.getCb05vlrabatido().subtract(valor)));
					cb05Old.setCb05vlrsaldo((cb05Old.getCb05vlrsaldo().sum(valor)));
					// The Cb053 is only unlinked from its parent's collection here; no delete is
					// called on it directly.
					cb05Old.getCb053s().remove(cb053);
					
					cb05DAO.saveOrUpdate(cb05Old);
				}
			}
			session.commit();
			
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally{
			RootDAO.closeSession(session);
		}
	}	
	

}

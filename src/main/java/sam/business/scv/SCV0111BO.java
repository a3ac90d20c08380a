/*
 * Applies quantity abatements to a Cb05 account. Each map entry adds its quantity to one Cb051
 * row's abated quantity, and the amounts are summed. The total is added to the Cb05's abated
 * quantity and taken from its balance, all in one transaction.
 */
package sam.business.scv;

import java.util.Iterator;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb051DAO;
import sam.dao.scv.Cb05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb051;

/**
 * Gravação de abatimentos da conta corrente de entidade.
 * 
 */
public class SCV0111BO extends ProcessoMultitec{

	public void gravarAbatimento (Map<Long,Decimal> valores, Long cb05_id)  
		throws ThreadCanceladaException, Exception {

		Transaction session = null;
		
		try{
			Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();
			Cb051DAO cb051DAO = RootDAO.factory.getCb051DAO();

			session = super.openTransaction();
			session.beginTransaction();

			Decimal vlrtotabatido = new Decimal(0);
			
			// A null or empty map leaves the total at zero, so the Cb05 is still loaded and saved
			// with unchanged quantities.
			if (valores!=null && valores.size()>0)
				for (Iterator it = valores.keySet().iterator(); it.hasNext();) 
				{
					
					//obter chave primária do vo
					Long cb051_id = (Long) it.next();
					
					//obter quantidade abatida
					Decimal value = valores.get(cb051_id);
					
					Cb051 cb051 = cb051DAO.get(cb051_id);
					// Example: entries of 5 and 3 raise their Cb051 rows by 5 and 3 and give a
					// total of 8, so a Cb05 with abated 10 and balance 20 becomes 18 and 12.
					cb051.setCb051qtabatida(cb051.getCb051qtabatida().sum(value));
					vlrtotabatido = vlrtotabatido.sum(value);
					cb051DAO.saveOrUpdate(cb051);	
				}
			
			// incrementa a quantidade abatida e reduz o saldo com o total abatido
			Cb05 cb05 = cb05DAO.get(cb05_id);
			cb05.setCb05qtabatida(cb05.getCb05qtabatida().sum(vlrtotabatido));
			cb05.setCb05qtsaldo(cb05.getCb05qtsaldo().subtract(vlrtotabatido));
			cb05DAO.saveOrUpdate(cb05);
			
			RootDAO.commit(session);
		} catch (UniqueConstraintException e){
			RootDAO.rollback(session);
			throw new ValidacaoException ("Registro j\u00e1 existe.");
		} catch (Exception e) {
			RootDAO.rollback(session);		
			throw e;
		}finally{		
			RootDAO.closeSession(session);
		}
	}
}

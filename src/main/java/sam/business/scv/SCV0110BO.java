/*
 * Moves a Cb05 approval entry from one user to another and stamps it as approved or not. It then
 * recomputes the Cb05 approval flag from all of its Cb052 entries. All of this runs in one
 * transaction, rolled back and rethrown on any exception.
 */
package sam.business.scv;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb052DAO;
import sam.dao.scv.Cb05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb052;

public class SCV0110BO extends ProcessoMultitec {

	/**
	 * Aprova/Desaprova a conta corrente de entidade.
	 * 
	 * @param cb05
	 * @param anterior
	 * @param novo
	 * @param isAprovarDesaprovar
	 */
	public void aprovarDesaprovarContaCorrente(Cb05 cb05, Aa30 anterior ,Aa30 novo, boolean isAprovarDesaprovar) 
		throws ThreadCanceladaException, Exception {

		Transaction session = null;
		
		try{
			Cb052DAO cb052DAO = RootDAO.factory.getCb052DAO();
			Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();
			Cb052 cb052 = null;
			
			session = openTransaction();
			session.beginTransaction();
			
			// When the user changes, any entry already held by the new user is deleted first, so
			// re-pointing the previous user's entry does not leave two entries for the same Cb05
			// and user.
			if (!anterior.equals(novo)) {
				cb052 = cb052DAO.findByUniqueKey(cb05.getCb05id(), novo.getAa30id());
				if (cb052 != null) {
					cb052DAO.delete(cb052);
				}
			}
			super.setMensagem((isAprovarDesaprovar?"Aprovando":"Desaprovando") + " Conta Corrente - Usu\u00e1rio: " + novo.getAa30user());
			
			// Found by the previous user; if there is none, nothing is updated, but the flag is
			// still recomputed below.
			cb052 = cb052DAO.findByUniqueKey(cb05.getCb05id(), anterior.getAa30id());
			if(cb052 != null){
				cb052.setCb05(cb05);
				cb052.setAa30(novo);
				// A date marks the entry as approved; null marks it as not approved.
				cb052.setCb052data(isAprovarDesaprovar?new Date():null);
				cb052DAO.saveOrUpdate(cb052);
			}
			
			Cb05 cb05Ret = cb05DAO.get(cb05.getCb05id());
			
			super.setMensagem("Verificando totalidade de " + (isAprovarDesaprovar?"aprova\u00e7\u00e3o":"desaprova\u00e7\u00e3o") + " da Conta Corrente de Entidade.");
			
			Date data = null;
			// The flag becomes 1 only when every entry has a date. A single null entry resets data
			// to null and stops the loop. data keeps the latest date, but only whether it is null
			// is used. With no entries, data stays null and the flag is 0.
			if(cb05Ret.getCb052s() != null && cb05Ret.getCb052s().size() > 0){
				for(Cb052 cb052_ : cb05Ret.getCb052s()){
					if(cb052_.getCb052data() == null){
						data = null;
						break;
					}else if(data == null){
						data = cb052_.getCb052data();
					}else if(cb052_.getCb052data().compareTo(data) > 0){
						data = cb052_.getCb052data();
					}
				}
			}
			
			if(data != null)
				cb05Ret.setCb05aprov(1);
			else
				cb05Ret.setCb05aprov(0);
			
			cb05DAO.saveOrUpdate(cb05Ret);
	
			session.commit();

		}catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally{			
			RootDAO.closeSession(session);
		}
	}

}

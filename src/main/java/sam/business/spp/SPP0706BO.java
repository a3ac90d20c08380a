/*
 * Saves time entries for one Ba1113 or Ba1114 by rebuilding its child collection from MultiMap
 * rows, each call in its own transaction. Both methods clear the existing children, reuse or
 * create one child per row from the columns "Instancia", "data", "hi", "hf", "clas", "aa30" and
 * "obs", add it, save the parent and commit. Any exception rolls back and is rethrown, and the
 * session is closed in finally.
 */
package sam.business.spp;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba1113DAO;
import sam.dao.spp.Ba1114DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import cadastro.Ab77;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba11131;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba11141;

public class SPP0706BO extends ProcessoMultitec {

	public void gravarApontamentosAtividades(Ba1113 atividade, MultiMap dadosApontamentos) 
			throws ThreadCanceladaException, Exception, ValidacaoException { 

		Transaction transaction = null;
		
		try {
		
			Ba1113DAO ba1113dao = RootDAO.factory.getBa1113DAO();
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// Clearing first means the collection ends up holding exactly the rows given, and a
			// null or empty MultiMap leaves it empty.
			if (atividade.getBa11131s() != null)
				atividade.getBa11131s().clear();
			
			if (dadosApontamentos != null && dadosApontamentos.size() > 0) {
				for (int i = 0; i < dadosApontamentos.size(); i++) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					// The message shows the zero-based row index.
					super.setMensagem("Gravando apontamento "+i);
					
					// "Instancia" carries an existing child so that it is updated and re-added
					// after the clear; null creates a new one.
					Ba11131 apontamento = (Ba11131) dadosApontamentos.getValueAt(i, "Instancia");
					
					if (apontamento == null)
						apontamento = new Ba11131();
					
					apontamento.setBa11131data(dadosApontamentos.getValorDate(i, "data"));
					apontamento.setBa11131hi(dadosApontamentos.getValorTime(i, "hi"));
					apontamento.setBa11131hf(dadosApontamentos.getValorTime(i, "hf"));
					apontamento.setAb77((Ab77) dadosApontamentos.getValueAt(i, "clas"));
					apontamento.setAa30((Aa30) dadosApontamentos.getValueAt(i, "aa30"));
					apontamento.setBa11131obs(dadosApontamentos.getValorString(i, "obs"));
					
					atividade.addToBa11131s(apontamento);
				}
			}
			
			ba1113dao.saveOrUpdate(atividade);
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	} 

	/**
	 * Same flow as gravarApontamentosAtividades, applied to a Ba1114 and its Ba11141 children with
	 * identical MultiMap column names.
	 */
	public void gravarApontamentosRecursos(Ba1114 recurso, MultiMap dadosApontamentos) 
				throws ThreadCanceladaException, Exception, ValidacaoException { 

		Transaction transaction = null;
		
		try {
		
			Ba1114DAO ba1114dao = RootDAO.factory.getBa1114DAO();
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if (recurso.getBa11141s() != null)
				recurso.getBa11141s().clear();
			
			if (dadosApontamentos != null && dadosApontamentos.size() > 0) {
				for (int i = 0; i < dadosApontamentos.size(); i++) {
					// A cancellation mid-loop throws into the catch, which rolls back the cleared
					// and partly rebuilt collection.
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					super.setMensagem("Gravando apontamento "+i);
					
					Ba11141 apontamento = (Ba11141) dadosApontamentos.getValueAt(i, "Instancia");
					
					if (apontamento == null)
						apontamento = new Ba11141();
					
					apontamento.setBa11141data(dadosApontamentos.getValorDate(i, "data"));
					apontamento.setBa11141hi(dadosApontamentos.getValorTime(i, "hi"));
					apontamento.setBa11141hf(dadosApontamentos.getValorTime(i, "hf"));
					apontamento.setAb77((Ab77) dadosApontamentos.getValueAt(i, "clas"));
					apontamento.setAa30((Aa30) dadosApontamentos.getValueAt(i, "aa30"));
					apontamento.setBa11141obs(dadosApontamentos.getValorString(i, "obs"));
					
					recurso.addToBa11141s(apontamento);
				}
			}
			
			ba1114dao.saveOrUpdate(recurso);
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	} 

}

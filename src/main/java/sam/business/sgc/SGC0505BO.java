/*
 * Applies a batch of accounting entry changes or deletions in one transaction. Each method opens
 * the transaction and passes every entry in the set to the Eb04 business object. It commits only
 * after the whole set is processed, so a failure on any entry rolls back all of them. A null or
 * empty set is rejected with a validation error before anything is written.
 */
package sam.business.sgc;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sgc.Eb04;

public class SGC0505BO extends ProcessoMultitec {

	public void gravarAlteracaoLancamentos(Set<Eb04> eb04lancamentos) throws Exception, ValidacaoException {
		
		Transaction session = null;
		try {
			session = super.openTransaction();
			session.beginTransaction();
			
			Eb04BO eb04bo = ProcessoMultitec.factory.getEb04BO();
			
			// A null or empty set throws ValidacaoException here; the catch below rolls back
			// before rethrowing it, so nothing is committed.
			if (eb04lancamentos != null && eb04lancamentos.size() > 0) {
				for (Eb04 eb04lancamento: eb04lancamentos) {					
					eb04bo.gravarLancamento(eb04lancamento);
				}
			} else
				throw new ValidacaoException("Não existem lançamentos para serem alterados.");
			
			RootDAO.commit(session);
		} catch (ValidacaoException ve) {
			RootDAO.rollback(session);
			throw ve;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			// The finally block closes the session after commit and after rollback alike.
			RootDAO.closeSession(session);
		}
	}
	
	public void excluirLancamentos(Set<Eb04> eb04lancamentos) throws Exception, ValidacaoException {
		
		Transaction session = null;
		try {
			session = super.openTransaction();
			session.beginTransaction();
			
			Eb04BO eb04bo = ProcessoMultitec.factory.getEb04BO();
			
			// Same guard as the update path: a null or empty set ends in rollback and a validation
			// message, with no entry touched.
			if (eb04lancamentos != null && eb04lancamentos.size() > 0) {
				for (Eb04 eb04lancamento: eb04lancamentos) {					
					eb04bo.excluirLancamento(eb04lancamento);
				}
			} else
				throw new ValidacaoException("Não existem lançamentos para serem excluídos.");
			
			RootDAO.commit(session);
		} catch (ValidacaoException ve) {
			RootDAO.rollback(session);
			throw ve;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

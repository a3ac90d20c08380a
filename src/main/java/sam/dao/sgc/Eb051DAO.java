/*
 * Works on Eb051 items linked to an Eb05 planilha through eb051planilha. deleteItensPlanilha
 * removes all items of one planilha in its own transaction. getPlanilhaByInicialFinal returns an
 * unexecuted Query that joins items to Eb05 and Ab24 under a caller-supplied filter plus the
 * default filter.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb051DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.sgc.Eb05;

public class Eb051DAO extends Eb051DAOBase {
	
	/**
	 * No getWherePadrao clause is added here, so only the planilha id limits the delete. A failure
	 * rolls back before the exception is wrapped.
	 */
	public void deleteItensPlanilha(Long planilhaId) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query q = session.createQuery("DELETE FROM Eb051 WHERE eb051planilha = :eb05id ");
			q.setParametro("eb05id", planilhaId);
			
			q.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao excluir itens da planilha - Eb051.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns the Query with the caller's values bound but not yet executed.
	 */
	public Query getPlanilhaByInicialFinal(ParametrosWhere parametrosWhere) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT eb05nome, ab24codigo, eb051ordem, eb051descricao, eb051valor ");
			sql.append("FROM Eb051 ");
			sql.append("INNER JOIN Eb05 ON eb051planilha = eb05id ");
			sql.append("INNER JOIN Ab24 ON eb051lcp = ab24id ");
    		// getWhere("WHERE") supplies the WHERE keyword, so the default filter starts with AND,
    		// or with WHERE when the filter is empty.
    		sql.append(parametrosWhere.getWhere("WHERE")).append(getWherePadrao(parametrosWhere.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Eb05.class));
    		
    		Query q = session.createQuery(sql.toString());
    		q.setParametrosWhere(parametrosWhere);
    		
    		return q;
		} finally {
    		closeSession(session);
		}
	}
}

/*
 * Reads and deletes Aa50 rows. It offers an exact, case-sensitive lookup by aa50na, a check for
 * whether an Aa50 id is referenced by any Ab50 item, and a batch delete by id list. The check
 * returns ids that a caller can pass straight to the delete.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa50DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa50;

public class Aa50DAO extends Aa50DAOBase {
	
	/**
	 * Unlike an upper-cased unique-key lookup, aa50na must match exactly. A null argument returns
	 * null without opening a session. The query is marked cacheable and capped at one row.
	 */
	public Aa50 findByUniqueKeySemUpper(String na) {
		if(null==na){
			return null;
		}
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"Select * " +
					 "From Aa50 aa50 " +
					 "Where " + 
					 " aa50.aa50na = :P0 " );
			query.setCacheableQuery(true);
			query.setParametro("P0", na);
			query.setMaxResults(1);
			return (Aa50)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao localizar registro por chave única. Classe do registro: Aa50", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns a list holding aa50id when no Ab50 row uses it as ab50item, and an empty list when
	 * one does.
	 */
	public List<Long> findAa50idsSemAb50Vinculado(Long aa50id) {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa50id " +
					"FROM Aa50 " +
					"WHERE " +
						"aa50id = :idAa50 " +
						"AND aa50id NOT IN (SELECT ab50item FROM Ab50 WHERE ab50item = :idAa50)");
			query.setParametro("idAa50", aa50id);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista de Aa50id que não tenha Ab50 " +
				"vinculado a ele.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void deleteAa50(List<Long> idsAa50) throws BancoDadosException {
		// A null or empty list returns at once, so no session is opened and no empty IN clause is
		// sent.
		if (idsAa50 == null || idsAa50.size() == 0) {
			return;
		}
		
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery(
					"DELETE FROM Aa50 " +
					"WHERE aa50id IN (:idsAa50)");
			query.setParametro("idsAa50", idsAa50);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar Aa50 que não tenha Ab50 vinculado a " +
				"ele.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

/*
 * Reads and deletes tracking records in Aa40, joining Aa30 to return the user column alongside
 * each record. Each method opens and closes its own session, and the delete runs in a transaction.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa40DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Aa40DAO extends Aa40DAOBase {

	/**
	 * Obtém os Acompanhamentos de um registro por sua tabela.
	 * 
	 */
	public ListResultSet findAcompanhamentos(String acompchave, Long id) {
		Session session = null;
		
		try {
			session = openSession();
			String filtro = "";
			
			// Without an id, every record of the table is returned; with one, only that record's
			// entries, and the id is bound as a string.
			if (id != null) {
				filtro = " AND aa40idregistro = :idRegistro ";
			} 
			
			// The inner join drops records whose user has no Aa30 row; results come oldest first
			// by aa40data.
			Query query = session.createQuery(
					"SELECT aa40id, aa40data, aa40msg, aa40resp, aa30user " +
					"FROM Aa40 " +
					"INNER JOIN Aa30 ON aa30id = aa40user " +
					"WHERE UPPER(aa40tabela) = :tabela " + filtro +
					" ORDER BY aa40data");
			
			query.setParametro("tabela", acompchave.toUpperCase());
			
			if (id != null) {
				query.setParametro("idRegistro", id.toString());
			}
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os Acompanhamentos" +
										  " para a tabela " + acompchave, e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Deletes every record whose id is in the array in one transaction, and rolls back on any
	 * failure.
	 */
	public void excluirAcompanhamentos(Long[] aa40ids) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			String hql = "DELETE FROM Aa40 where aa40id in (:ids)";
			Query query = session.createQuery(hql);
			query.setParametro("ids", aa40ids);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erroa ao excluir os acompanhamentos informados", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

/*
 * Finds which Aa48 e-mail entries are linked to a user through Aa481, keeping those whose aa48di
 * is still in the future or unset.
 */
package sam.dao.cas;

import java.util.Date;
import java.util.List;

import sam.dao.cas.base.Aa481DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Aa481DAO extends Aa481DAOBase {
	
	/**
	 * The date filter uses the current moment: an entry with aa48di after now, or with no aa48di,
	 * is kept. Results are returned as Long ids ordered by aa48email.
	 */
	public List<Long> findAa48idsByUsuario(Long aa30id) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa481email " +
					"FROM Aa481 " +
					"INNER JOIN Aa48 ON aa481email = aa48id " +
					"WHERE aa481user = :aa30id " +
					"AND (:data < aa48di OR aa48di IS NULL) " +
					"ORDER BY aa48email");	
			query.setParametro("aa30id", aa30id);
			query.setParametro("data", new Date());
			
			return query.getList(MultiSQLType.LONG);
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os ids dos e-mails a partir do "
					+ "id do usuário.", e);
		}

		finally {
			RootDAO.closeSession(session);
		}
	}
}

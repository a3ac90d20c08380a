/*
 * Lists, for one vehicle id, the Ab80 records linked to it through Ab804, returning aa65codigo,
 * ab80codigo and aa80na as a ListResultSet. The joins run Ab804 to Ab80 by ab804ent, Ab80 to Aa80
 * by ab80ent, and Ab80 to Aa65 by ab80empresa. They are all inner joins, so a row missing any of
 * these matches is dropped. The session is closed in finally, and errors are wrapped in
 * BancoDadosException.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab804DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ab804DAO extends Ab804DAOBase {

	public ListResultSet findTransportadorasByVeiculo(Long aa85id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ");
			hql.append("aa65codigo, ");
			hql.append("ab80codigo, ");
			hql.append("aa80na");
			hql.append(" FROM Ab804");
			hql.append(" INNER JOIN Ab80 ON ");
			hql.append("ab804ent = ab80id");
			hql.append(" INNER JOIN Aa80 ON ");
			hql.append("ab80ent = aa80id");
			hql.append(" INNER JOIN Aa65");
			hql.append(" ON ab80empresa = aa65id");
			// The vehicle id is bound under the AA85ID name. Results are sorted by the same three
			// columns that are selected.
			hql.append(" WHERE ab804veiculo = :"+AA85ID);
			hql.append(" ORDER BY aa65codigo, ");
			hql.append("ab80codigo, ");
			hql.append("aa80na");
			Query query = session.createQuery(hql.toString());
			query.setParametro(AA85ID, aa85id);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter transportadoras por veículo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	private static final String AA85ID = "aa85id";
}

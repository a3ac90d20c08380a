/*
 * Builds, without running it, a query over Be2513 rows joined to their Be251 and Be25 records for
 * a list of Be251 ids.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be2513DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.smr.Be25;

public class Be2513DAO extends Be2513DAOBase {

	public Query getIdmServicosDespesas(List<Long> idsBe251) {
		Session session = null;
		try {
			session = openSession();
			// An empty list turns into the false 1 = 2, so the query returns no rows. Unlike the
			// sibling queries, no ORDER BY is added here, so row order is left to the database.
			String idsSQL = idsBe251.size() == 0 ? " AND 1 = 2" : " AND be251id IN (:idsBe251)";
			Query query = session.createQuery("SELECT * FROM Be2513 " +
											"INNER JOIN Be251 ON be251id = be2513servos " +
											"INNER JOIN Be25 ON be25id = be251os" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL);
			if (idsBe251.size() > 0) {
				query.setParametro("idsBe251", idsBe251);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

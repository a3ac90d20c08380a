/*
 * Builds, without running it, a query over Be2512 rows joined to their Be251, Be25 and Ab25
 * records for a list of Be251 ids, ordered by ab25codigo.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be2512DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.smr.Be25;

public class Be2512DAO extends Be2512DAOBase {

	public Query getIdmServicosEquipamentos(List<Long> idsBe251) {
		Session session = null;
		try {
			session = openSession();
			// With no ids, the false 1 = 2 replaces an empty IN list and gives zero rows, and the
			// binding below is skipped to match.
			String idsSQL = idsBe251.size() == 0 ? " AND 1 = 2" : " AND be251id IN (:idsBe251)";
			Query query = session.createQuery("SELECT * FROM Be2512 " +
											"INNER JOIN Be251 ON be251id = be2512servos " +
											"INNER JOIN Be25 ON be25id = be251os " +
											"INNER JOIN Ab25 ON ab25id = be2512bem" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL + " ORDER BY ab25codigo");
			if (idsBe251.size() > 0) {
				query.setParametro("idsBe251", idsBe251);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

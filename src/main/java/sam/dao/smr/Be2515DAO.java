/*
 * Builds, without running it, a query over Be2515 rows joined to their Be251, Be25 and Ab83 worker
 * records for a list of Be251 ids, ordered by ab83codigo.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be2515DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.smr.Be25;

public class Be2515DAO extends Be2515DAOBase {

	public Query getIdmServicosHorasImprodutivas(List<Long> idsBe251) {
		Session session = null;
		try {
			session = openSession();
			// With no ids, the always-false 1 = 2 replaces an empty IN list, so no rows come back
			// and the parameter is left unbound.
			String idsSQL = idsBe251.size() == 0 ? " AND 1 = 2" : " AND be251id IN (:idsBe251)";
			Query query = session.createQuery("SELECT * " +
											" FROM Be2515 " +
											"INNER JOIN Be251 ON be251id = be2515servos " +
											"INNER JOIN Be25 ON be25id = be251os " +
											"INNER JOIN Ab83 ON ab83id = be2515trab" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL + " ORDER BY ab83codigo");
			if (idsBe251.size() > 0) {
				query.setParametro("idsBe251", idsBe251);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

/*
 * Builds, without executing it, a query of Be011 rows joined to Be01, Ab50 and Aa50, ordered by
 * ab50codigo.
 */
package sam.dao.smr;

import sam.dao.smr.base.Be011DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be01;

public class Be011DAO extends Be011DAOBase {
	
	public Query getInsumos(ParametrosWhere where){
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Be011 ");
			sql.append("INNER JOIN Be01 ON be011serv = be01id ");
			sql.append("INNER JOIN Ab50 ON be011item = ab50id ");
			sql.append("INNER JOIN Aa50 ON ab50item = aa50id");
			sql.append(where.getWhere("WHERE"));
			// The connector depends on the caller's filter: if it is blank after trimming,
			// getWherePadrao for Be01 opens the clause with WHERE; any other text makes it
			// continue with AND.
			sql.append(getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Be01.class));
			sql.append(" ORDER BY ab50codigo");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(where);
			return query;
		}
		finally {
			closeSession(session);
		}
	}
	
}

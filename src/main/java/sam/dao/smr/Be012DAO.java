/*
 * Builds, without executing it, a query of Be012 rows joined to Be01 and Ab25, ordered by
 * ab25codigo.
 */
package sam.dao.smr;

import sam.dao.smr.base.Be012DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be01;

public class Be012DAO extends Be012DAOBase {
	
	public Query getFerramentas(ParametrosWhere where){
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Be012 ");
			sql.append("INNER JOIN Be01 ON be012serv = be01id ");
			sql.append("INNER JOIN Ab25 ON be012bem = ab25id");
			sql.append(where.getWhere("WHERE"));
			// When the caller's filter is blank after trimming, getWherePadrao for Be01 starts the
			// clause with WHERE; otherwise it appends with AND.
			sql.append(getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Be01.class));
			sql.append(" ORDER BY ab25codigo");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(where);
			return query;
		}
		finally {
			closeSession(session);
		}
	}

}

/*
 * Builds an Ab71 query for code, description and six further columns, filtered by the caller's
 * ParametrosWhere plus the standard filter, binds that filter's parameters and returns the Query
 * without running it.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab71DAOBase;
import sam.dao.kernel.RootDAO;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

public class Ab71DAO extends Ab71DAOBase{

	public Query getAtividadesByJornadas(ParametrosWhere parametrosWhere) {
		Session session = null;
		try{
			session = openSession();
			Query sql = session.createQuery
			("SELECT ab71codigo, ab71descr, ab71cpadrao, ab71dtcpadrao, ab71csac, ab71dtcsac, ab71coper, ab71dtcoper " +
					"FROM Ab71 " +
					"WHERE " + parametrosWhere+getWherePadrao("AND"));
			sql.setParametrosWhere(parametrosWhere);
			return sql;	
		}finally{
			RootDAO.closeSession(session);
		}
	}
}

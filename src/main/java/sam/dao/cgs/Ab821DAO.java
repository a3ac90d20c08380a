/*
 * Returns the ids of Ab821 rows joined to their Ab82 parent through ab821amb, ordered by
 * ab82codigo and then ab821id. Both overloads apply the getWherePadrao filter for Ab82. The second
 * overload places a caller-supplied ParametrosWhere in front of that filter and binds its values.
 * Each call closes its session in finally and wraps errors in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab821DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab82;

public class Ab821DAO extends Ab821DAOBase {

	public Ab821DAO() {
		super();
	}

	public List<Long> findIdsFatoresDeRiscoESocial() {
		StringBuilder sql;
		Session session = null;
		try {
			session = openSession();
			sql = new StringBuilder();
			sql.append("SELECT ab821id FROM Ab821");
			sql.append(" INNER JOIN Ab82 ON ab82id = ab821amb ");
			// The default filter for Ab82 is the only condition here, so it opens the clause with
			// WHERE.
			sql.append(getWherePadrao("WHERE", Ab82.class));
			sql.append("ORDER BY ab82codigo, ab821id");
			Query query = session.createQuery(sql.toString());
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar fatores de risco para o eSocial", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	public List<Long> findIdsFatoresDeRiscoESocial(ParametrosWhere where) {
		Session session = null;
		Query query;
		StringBuilder sql;
		try {
			session = openSession();
			sql = new StringBuilder();
			sql.append("SELECT ab821id FROM Ab821");
			sql.append(" INNER JOIN Ab82 ON ab82id = ab821amb ");
			sql.append(where.getWhere("WHERE"));
			// If the caller's fragment is blank, the default filter must start the clause with
			// WHERE; otherwise it is chained with AND. For example, an empty where produces the
			// same conditions as the no-argument overload.
			sql.append(getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Ab82.class));
			sql.append("ORDER BY ab82codigo, ab821id");
			query = session.createQuery(sql.toString());
			// Binds the values carried by where to the names used in its fragment; without this
			// step those named parameters would stay unbound.
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.LONG);
		} 
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar fatores de risco para o eSocial", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}

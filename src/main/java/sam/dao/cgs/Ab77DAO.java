/*
 * Loads every Ab77 row that passes the standard condition from getWherePadrao, ordered by
 * ab77codigo, as entities. The session is closed in finally, and any failure surfaces as
 * BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab77DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab77;

public class Ab77DAO extends Ab77DAOBase{

	/**
	 * Busca todas as classificações
	 */
	public List<Ab77> findAll() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// WHERE is passed as the prefix because the standard condition is the only filter.
			Query query = session.createQuery("SELECT * FROM Ab77 " + getWherePadrao("WHERE") + " ORDER BY ab77codigo");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as classificações", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Returns the id and description of each Ab38 row that passes the standard filter, ordered by
 * code, as a ListResultSet. A session is opened for the call and closed in finally.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab38DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ab38DAO extends Ab38DAOBase {

    public ListResultSet findIdAndNome() throws BancoDadosException {
    	Session session = null;
		try {
    		session = openSession();
    		Query query = session.createQuery("SELECT ab38id, ab38descr FROM Ab38 " + this.getWherePadrao("WHERE") + " ORDER BY ab38codigo");
    		// Each row keeps the SELECT column order: id first, then description.
    		return query.getListResultSet();
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao obter id e descrição das formas de parcelamento.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
    }

}

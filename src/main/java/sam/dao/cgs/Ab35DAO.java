/*
 * Builds "code-description" labels for the Ab35 rows that pass the standard filter and returns
 * them as a string array ordered by code.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab35DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ab35DAO extends Ab35DAOBase {

    public String[] findCodNomeByEmp() throws BancoDadosException {
    	Session session = null;
		try {
    		session = openSession();
    		Query query = session.createQuery("SELECT CONCAT(ab35codigo,'-',ab35descr) FROM Ab35 " + getWherePadrao("WHERE") + " ORDER BY ab35codigo");
    		List<String> retorno = query.getList(MultiSQLType.STRING);
    		// The array is sized from the list, so toArray fills it in place. An empty result
    		// gives a zero-length array rather than null.
    		String[] retornoArray = new String[retorno.size()];
    		return retorno.toArray(retornoArray);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar código e nome dos grupos de unidades de negócio - Ab35.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
    }


}

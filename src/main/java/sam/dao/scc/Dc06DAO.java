/*
 * Reads the Dc06 parameter rows allowed by the default filter, which is introduced with WHERE
 * because no other condition comes before it. Results are sorted by dc06hist and then dc06sdi.
 * Failures surface as BancoDadosException, and the session is closed in finally.
 */
package sam.dao.scc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.base.Dc06DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc06;

public class Dc06DAO extends Dc06DAOBase {
	
	public List<Dc06> findParametrosByEmpresa() throws BancoDadosException {
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			return session.createQuery("SELECT * FROM Dc06 " + getWherePadrao("WHERE") + " ORDER BY dc06hist, dc06sdi").getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar parâmetros para lançamentos - Dc06.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

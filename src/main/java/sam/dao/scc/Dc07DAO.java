/*
 * Reads all Dc07 parameter rows allowed by the default filter, passing WHERE to getWherePadrao
 * because it is the only condition. Errors become BancoDadosException, and the session is closed
 * in finally.
 */
package sam.dao.scc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.base.Dc07DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc07;

public class Dc07DAO extends Dc07DAOBase {

	public List<Dc07> findParametrosByEmpresa() throws BancoDadosException {
		
		Session session = null;
		
		try {
		
			session = openSession();
			
			return session.createQuery("SELECT * FROM Dc07 " + getWherePadrao("WHERE")).getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar parâmetros para financeiro - Dc07.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
}

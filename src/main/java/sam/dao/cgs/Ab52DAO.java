/*
 * Lists every Ab52 row that passes the default filter from getWherePadrao. Each call opens and
 * closes its own session and wraps failures in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab52DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab52;

public class Ab52DAO extends Ab52DAOBase {

	public List<Ab52> findByEmpresa() throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// The default filter is the only condition, so it receives "Where" as its connector.
			Query consulta = s.createQuery("SELECT * FROM Ab52 " + getWherePadrao("Where"));

			return consulta.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados da tabela Ab52", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
	
}

/*
 * Counts the rows of table aa302 with SELECT count(*), read as a Long, using its own session
 * closed in finally and wrapping any failure in BancoDadosException.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa302DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Aa302DAO extends Aa302DAOBase {
	
	public Long findCountAa302() {
		Session session = null;
		try {
			session = openSession();
			return (Long) session.createQuery("SELECT count(*) FROM aa302")
					.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao encontrar a quantidade de registros na tabela de configurações do F8 (Aa302).",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}

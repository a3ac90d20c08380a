/*
 * Finds the highest fa20codigo among Fa20 rows that pass the inherited default condition, returned
 * as a String.
 */
package sam.dao.srh;

import sam.dao.srh.base.Fa20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Fa20DAO extends Fa20DAOBase {
	
	/** Localiza o último código do Fa20 cadastrado {@code MAX(fa20codigo)}. */
	public String findUltimoCodigoEP() throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// There is no other condition, so the default clause takes WHERE. MAX over zero rows
			// yields SQL NULL, so the method then returns null.
			return (String) session.createQuery("SELECT MAX(fa20codigo) FROM Fa20 " + getWherePadrao("WHERE"))
								   .getUniqueResult(MultiSQLType.STRING);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar último código dos equipamentos de proteção.", e);
			
		} finally {
			closeSession(session);
		}
	}
}

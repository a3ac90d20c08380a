/*
 * Overrides the unique-key lookup for Ab562, matching ab562b2b and ab562unident together.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab562DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab562;

public class Ab562DAO extends Ab562DAOBase {

	/**
	 * Returns null without opening a session when either key part is null. Otherwise it runs a
	 * query marked cacheable that binds both parts and returns the single entity. Failures are
	 * wrapped in a BancoDadosException naming Ab562.
	 */
	@Override
	public Ab562 findByUniqueKey(Long b2b, String unident) {
		if (b2b == null)
			return null;

		if (unident == null)
			return null;

		Session s = null;
		
		try {
			s = openSession();
			Query q = s.createQuery("Select * From Ab562 ab562 Where  ab562.ab562b2b = :P0  AND  ab562.ab562unident = :P1 ");
			q.setCacheableQuery(true);
			q.setParametro("P0", b2b);
			q.setParametro("P1", unident);
			
			return (Ab562) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + Ab562.class.getSimpleName(), e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}

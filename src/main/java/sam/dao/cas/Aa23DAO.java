/*
 * Reads Aa23 with an unfiltered select and returns the result as a single entity, closing the
 * session through the static RootDAO.closeSession and wrapping any failure in BancoDadosException.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa23DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa23;

public class Aa23DAO extends Aa23DAOBase {

	public Aa23 findVersaoAtual() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return (Aa23) session.createQuery("Select * from Aa23").getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar versão atual via SQL na tabela Aa23", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Reads the ids of the users linked to a given consistency record in Ab051.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab051DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

/**
 * Classe DAO da tabela AB051 - Usuarios desbloqueadores.
 */
public class Ab051DAO extends Ab051DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab051DAO() {
	}

	/**
	 * Selects only the ab051user column for rows whose ab051consistencia matches and returns the
	 * values as Longs. Any failure becomes a BancoDadosException, and the session is closed in
	 * finally.
	 */
	public List<Long> findIdsByConsistencia(Long pConsistencia) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab051user FROM Ab051 WHERE ab051consistencia = :ab05id ");
			query.setParametro("ab05id", pConsistencia);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ids dos usuários desbloqueadores.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

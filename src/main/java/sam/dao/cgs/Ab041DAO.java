/*
 * Reads Ab041 records in two ways: a list filtered by the type of the joined Ab04 and an optional
 * name, and a single name looked up by id. Each query opens its own session and closes it in
 * finally.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab041DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab04;
import cadastro.Ab041;

public class Ab041DAO extends Ab041DAOBase {

	/**
	 * Construtor padrao.
	 */
	public Ab041DAO() {
	}

	public List<Ab041> findNomeAnTextoByTipoAndNome(int pTipo, String pNome) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A null pNome drops the name condition, and the matching setParametro call below is
			// skipped too, so the query returns every Ab041 of that type.
			Query query = session.createQuery("SELECT * FROM Ab041 ab041 INNER JOIN FETCH ab041.ab04 ab04 " + "WHERE ab04tipo = :tipo  "
				+ (pNome == null ? "" : " AND ab041nome = :nome  ") + " " + getWherePadrao("AND", Ab04.class) + " " + "ORDER BY ab041nome");
			query.setParametro("tipo", pTipo);
			if (pNome != null) {
				query.setParametro("nome", pNome);
			}
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as fórmulas para o tipo " + pTipo, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public String findNomeById(Long id) {
		Session session = null;
		try {
			session = openSession();
			// No standard where clause is appended here, unlike the list query above.
			Query query = session.createQuery("SELECT ab041nome FROM Ab041 ab041 where ab041id = :id");
			query.setParametro("id", id);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o nome da fórmula a partir do ID ", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

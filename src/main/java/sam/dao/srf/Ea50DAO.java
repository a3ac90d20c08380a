/*
 * Data access for Ea50 rows keyed by ea50nat. It can list them with their ab20 association
 * fetched, return a single one, or delete all of them in its own transaction.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.srf.base.Ea50DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea50;

public class Ea50DAO extends Ea50DAOBase {

	public Ea50DAO() {
		super();
	}

	public List<Ea50> findByNatureza(Long idNatureza) throws BancoDadosException {
		Session s = null;
		try {
			s = openSession();
			StringBuilder strQuery = new StringBuilder();
			strQuery.append("SELECT * FROM Ea50 ea50 ");
			// INNER JOIN FETCH loads ab20 with each Ea50 in the same query and drops any Ea50 that
			// has none.
			strQuery.append("INNER JOIN FETCH ea50.ab20 ab20 ");
			strQuery.append("WHERE ea50.ea50nat = :idNat ").append(getWherePadrao("AND", Ea50.class));
			Query query = s.createQuery(strQuery.toString());
			query.setParametro("idNat", idNatureza);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os rateios da natureza na tabela Ea50.", e);
		} finally {
			closeSession(s);
		}
	}

	public Ea50 findUniqueNatureza(Long idNatureza) throws BancoDadosException {
		// A null id returns null at once, without opening a session.
		if (idNatureza == null) {
			return null;
		}
		Session s = null;
		try {
			s = openSession();
			StringBuilder strQuery = new StringBuilder();
			strQuery.append("SELECT * FROM Ea50 WHERE ea50nat = :idNatureza ").append(getWherePadrao("AND"));
			Query query = s.createQuery(strQuery.toString());
			query.setParametro("idNatureza", idNatureza);
			// Capping the result at one row lets getUniqueResult succeed when several Ea50 share
			// the natureza. Which one comes back is not fixed, since the query has no ORDER BY.
			query.setMaxResults(1);
			return (Ea50) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rateio das naturezas.", e);
		} finally {
			closeSession(s);
		}
	}

	public void deleteByNat(Long idNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs inside an explicit transaction: it commits on success, and the catch
			// rolls back before the exception is wrapped.
			session.beginTransaction();
			StringBuilder strQuery = new StringBuilder();
			strQuery.append("DELETE FROM Ea50 WHERE ea50nat = :idNat ").append(getWherePadrao("AND"));
			Query query = session.createQuery(strQuery.toString());
			query.setParametro("idNat", idNatureza);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela Ea50.", e);
		} finally {
			closeSession(session);
		}
	}
}

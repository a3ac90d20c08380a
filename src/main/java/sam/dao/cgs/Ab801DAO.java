/*
 * Queries Ab801 rows that belong to one Ab80 record: either the row with the lowest id, or every
 * row that matches a given ab801cr value. Each method opens its own session and binds named
 * parameters. Rows are mapped as entities through MultiSQLType.ENTIDADE, any failure is wrapped in
 * BancoDadosException, and the session is closed in finally whether or not the query succeeded.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab801DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab801;

public class Ab801DAO extends Ab801DAOBase {

	public Ab801DAO() {
		super();
	}

	/**
	 * Ordering by ab801id with a limit of one picks the row with the smallest id for the given
	 * ab801ent, and getUniqueResult returns that single entity.
	 */
	public Ab801 findPrimeiroLancamento(Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab801 ");
			sql.append("WHERE ab801ent = :ab80id ");
			sql.append("ORDER BY ab801id");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab80id", ab80id);
			query.setMaxResults(1);

			return (Ab801) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamento do IR.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both filters must match, and ab19id is bound against the ab801cr column.
	 */
	public List<Ab801> findLctosByCodRetencao(Long ab80id, Long ab19id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab801 ");
			sql.append("WHERE ab801ent = :ab80id AND ab801cr = :ab19idCR");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab80id", ab80id);
			query.setParametro("ab19idCR", ab19id);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao selecionar lançamentos do IR por código de retenção.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

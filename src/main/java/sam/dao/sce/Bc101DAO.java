/*
 * Queries and deletes Bc101 rows, the entries of a Bc10 movement linked through bc101movim.
 * Besides lookups by movement, it gives the next entry number for a movement and sums quantities
 * per item and formula across movements. Each method that runs a query opens its own session,
 * closes it in finally, and wraps failures in BancoDadosException. Only the delete begins a
 * transaction, committing after the update and rolling back on error.
 */
package sam.dao.sce;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;

public class Bc101DAO extends Bc101DAOBase {

	/**
	 * Loads all Bc101 entries of one movement as entities, with no ORDER BY, so their order is not
	 * fixed.
	 */
	public List<Bc101> findByBc10id(Long bc10id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT *" +
				" FROM Bc101" +
				" WHERE bc101movim = :bc10id");
			query.setParametro("bc10id", bc10id);			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar movimentos de entrada e sa\u00edda pela capa do movimento.", e);
		} finally {
			closeSession(session);
		}
	}

	public Integer findCountLctosByBc10id(Long bc10id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT COUNT(*)" +
				" FROM Bc101" +
				" WHERE bc101movim = :bc10id");
			query.setParametro("bc10id", bc10id);			
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a quantidade de lan\u00e7amentos a partir do id do movimento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns only the ids of the movement's entries, ordered by the entry number bc101lct.
	 */
	public List<Long> findIdsByBc10id(Long bc10id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT bc101id" +
				" FROM Bc101" +
				" WHERE bc101movim = :bc10id" +
				" ORDER BY bc101lct");
			query.setParametro("bc10id", bc10id);			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ids dos movimentos de entrada e sa\u00edda pela capa do movimento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public ListResultSet findSomaQuantidadeBetweenItemBetweenMovimento(
			Integer[] mps, ParametrosWhere whereItem, ParametrosWhere whereMovimento) throws BancoDadosException {
		
		// A null or empty mps array returns null before any session is opened, so callers must
		// handle null as well as an empty result.
		if (mps == null || mps.length == 0) { return null; }
		
		Session session = null;

		try {
			session = openSession();

			// Sums bc101qt per item and formula over entries whose item ab50mps is in the array,
			// adding the conditions from whereItem and whereMovimento. The getWherePadrao clause
			// is built with Bc10.class, the joined movement table, instead of Bc101.
			Query query = session.createQuery(
					"SELECT ab50mps, ab50codigo, ab50id, bc101formula, SUM(bc101qt) As qtde" +
					" FROM Bc101" +
					" INNER JOIN Bc10 ON bc101movim = bc10id" +
					" INNER JOIN Ab50 ON bc101item = ab50id" +
					" WHERE ab50mps IN (:mps) " +
					whereItem.getWhere("AND") +
					whereMovimento.getWhere("AND") +
					getWherePadrao("AND", Bc10.class) +
					" GROUP BY ab50mps, ab50codigo, ab50id, bc101formula " +
					" ORDER BY ab50mps, ab50codigo, bc101formula");
			// The whole array is bound to the IN list, and each ParametrosWhere then binds the
			// parameters of the text it added above.
			query.setParametro("mps", mps);

			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereMovimento);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar soma da quantidade de itens no movimento de E/S.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public Integer findNextNumLctoByMovim(Long bc10id) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
				"SELECT MAX(bc101lct)" + 
				" FROM Bc101" +
				" WHERE bc101movim = :idBc10");
			query.setParametro("idBc10", bc10id);
			
			Integer next = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			// MAX is null when the movement has no entries, which gives 1. When the highest entry
			// number is 7, the next number is 8.
			return next == null ? 1 : next + 1;
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o pr\u00f3ximo n\u00famero do lan\u00e7amento do movimento de entradas e sa\u00eddas - Bc101.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Removes all entries of the movement in one statement inside its own transaction, and rolls
	 * back if the delete fails.
	 */
	public void deleteMovimentosByBc10id(Long bc10id) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery(
				"DELETE" +
				" FROM Bc101" +
				" WHERE bc101movim = :bc10id");
			query.setParametro("bc10id", bc10id);

			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar movimentos de entrada e sa\u00edda pela capa do movimento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

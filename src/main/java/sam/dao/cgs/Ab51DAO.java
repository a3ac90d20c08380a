/*
 * Queries and maintains Ab51 rows keyed by ab51item. It provides a quantity-range lookup that
 * returns sample and tolerance quantities, an id listing, a single-entity fetch by id, and a bulk
 * delete for a list of items. Reads open a session, run one query and close it. The delete begins
 * a transaction, commits on success and rolls back on failure.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab51DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import cadastro.Ab50;
import cadastro.Ab51;

public class Ab51DAO extends Ab51DAOBase {

	/**
	 * Matches ranges with both bounds inclusive. For example, qt 100 matches a range of 1 to 100.
	 * The Ab50 join lets getWherePadrao apply its filter for Ab50. Only the first row is kept, and
	 * since there is no ORDER BY, overlapping ranges give no defined pick.
	 */
	public ListResultSet findByItemAndQuantidade(Long idItem, Decimal qt) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT ab51qtamostra, ab51qttolera FROM Ab51 INNER JOIN Ab50 ON ab51item = ab50id "
					+ "WHERE ab51item = :ab50id AND (ab51qtmin <= :qtde AND ab51qtmax >= :qtde)" + getWherePadrao("AND", Ab50.class));
			consulta.setParametro("ab50id", idItem);
			consulta.setParametro("qtde", qt);
			consulta.setMaxResults(1);

			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter qt. amostra e qt. tolerância a partir do item e quantidade.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Returns every ab51id for the item as Longs, in no specified order.
	 */
	public List<Long> findIdsByItem(Long idItem) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT ab51id FROM Ab51 WHERE ab51item = :ab50id ");
			consulta.setParametro("ab50id", idItem);

			return consulta.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lista de ids a partir do id do item.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Loads the Ab51 whose ab51id equals id as an entity through getUniqueResult.
	 */
	public Ab51 clonar(Long id) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT * FROM Ab51 ab51 WHERE ab51.ab51id = :ab51id ");
			consulta.setParametro("ab51id", id);

			return (Ab51) consulta.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter Ab51 (Clone) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Removes all Ab51 rows whose ab51item is in the list with one IN statement inside an explicit
	 * transaction. Any failure rolls back before the wrapped exception is thrown.
	 */
	public void deleteByIdItem(List<Long> lsIdItem) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();
			s.beginTransaction();

			Query consulta = s.createQuery("DELETE FROM Ab51 WHERE ab51item IN(:ab50ids)");
			consulta.setParametro("ab50ids", lsIdItem);
			consulta.executeUpdate();
			commit(s);
		} catch (Exception e) {
			rollback(s);
			throw new BancoDadosException("Erro ao deletar quantidades a partir do id do item.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}

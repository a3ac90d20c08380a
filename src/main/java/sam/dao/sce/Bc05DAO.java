/*
 * Reads and deletes Bc05 rows for an item or for a type and number pair, with each method opening
 * its own session and closing it in a finally block through RootDAO.closeSession. Every query
 * binds named parameters and then appends the inherited getWherePadrao clause after the method's
 * own conditions. The two delete methods run in a transaction that is committed after
 * executeUpdate and rolled back on any exception, which is rethrown as BancoDadosException. The
 * read methods open no transaction and, except for getPreReserva, wrap failures the same way.
 */
package sam.dao.sce;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc05DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc05;

public class Bc05DAO extends Bc05DAOBase {
	
	/**
	 * Counts the Bc05 rows whose bc05tipo and bc05num both match the arguments. The COUNT is
	 * fetched as MultiSQLType.INTEGER and cast to Integer, so a result of another type surfaces as
	 * a ClassCastException wrapped in BancoDadosException.
	 */
	public Integer findCountByTipoAndNum(Long idTipo, Integer num) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT COUNT(*)" +
				" FROM Bc05" +
				" WHERE bc05tipo = :idTipo" + 
				" AND bc05num = :num " +
				getWherePadrao("And"));
			query.setParametro("idTipo", idTipo);
			query.setParametro("num", num);
			
			return (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a qtde de lan\u00e7amentos existentes na tabela Bc05 do tipo e n\u00famero desejado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the whole Bc05 entities of one item, ordered by bc05data and then bc05id, so rows on
	 * the same date come back in a fixed order.
	 */
	public List<Bc05> findByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			
			// The inner join to Ab15 keeps only rows whose bc05tipo matches an Ab15 id, even
			// though no Ab15 column is selected, so rows with no matching type are left out.
			Query query = session.createQuery(
				"SELECT Bc05.*" +
				" FROM Bc05" + 
				" INNER JOIN Ab15 ON bc05tipo = ab15id" +  
				" WHERE bc05item = :idItem " +
				getWherePadrao("And") +
				" ORDER BY bc05data, bc05id");
			query.setParametro("idItem", idItem);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos existentes na tabela Bc05 do item a ser compensado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Narrows findByItem to one type and number. The type id is bound under the name ab15id, which
	 * must match the :ab15id placeholder in the WHERE clause.
	 */
	public List<Bc05> findByItemTipoDocNum(Long idItem, Long idTipo, Integer num) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT Bc05.*" +
				" FROM Bc05" +
				" INNER JOIN Ab15 ON bc05tipo = ab15id" +
				" WHERE bc05item = :idItem" +
				" AND bc05tipo = :ab15id" +
				" AND bc05num = :num " +
				getWherePadrao("And") +
				" ORDER BY bc05data, bc05id");
			query.setParametro("idItem", idItem);
			query.setParametro("ab15id", idTipo);
			query.setParametro("num", num);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos existentes na tabela Bc05 do item a ser compensado, tipo e n\u00famero.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Decimal findSomaQtByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT SUM(bc05qt)" + 
				" FROM Bc05" +
				" WHERE bc05item = :idItem " + 
				getWherePadrao("And")); 
			query.setParametro("idItem", idItem);
			
			Decimal uniqueResult = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			// SUM over no matching rows yields null, so an item without Bc05 rows reports a
			// quantity of zero instead of null.
			return (uniqueResult != null ? uniqueResult : new Decimal(0));
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar quantidade na pr\u00e9-reserva do item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns a positional result set for each Bc05 row of the item, with its type id, code and
	 * name, its status code, and its entity code and name, ordered by date and then id.
	 */
	public ListResultSet findDadosByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			// Ab15 and Ab54 are inner joins, so a row without a matching type or status is
			// dropped. Ab80 and Aa80 are left joins, so a row without an entity still appears with
			// null entity columns.
			Query query = session.createQuery(
				"SELECT bc05id, bc05data, bc05stat, ab54codigo, " + 
						"bc05qt, ab15id, ab15codigo, ab15nome, " +
						"bc05num, ab80codigo, aa80na, bc05origem" +
				" FROM Bc05" +
				" INNER JOIN Ab15 ON bc05tipo = ab15id" +
				" INNER JOIN Ab54 ON bc05stat = ab54id" +
				" LEFT JOIN Ab80 ON bc05ent = ab80id" + 
				" LEFT JOIN Aa80 ON ab80ent = aa80id" +
				" WHERE bc05item = :idItem " + 
				getWherePadrao("And") +			
				" ORDER BY bc05data, bc05id");
			query.setParametro("idItem", idItem);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos existentes na tabela Bc05 do item a ser compensado.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Deletes every Bc05 row with the given type and number in one statement inside one
	 * transaction. Either all matching rows go, or on failure the rollback leaves them all in
	 * place.
	 */
	public void deleteByTipoAndNum(Long idTipo, Integer num) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery(
				"DELETE" + 
				" FROM Bc05" + 
				" WHERE bc05tipo = :ab15id" +
				" AND bc05num =:num " + 
				getWherePadrao("AND"));
			query.setParametro("ab15id", idTipo);
			query.setParametro("num", num);

			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros de Pr\u00e9-Reserva por tipo e n\u00famero.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deletes the Bc05 rows whose bc05id is in the list, which is bound as one collection
	 * parameter to the IN clause. The getWherePadrao condition still applies, so listed ids that
	 * fail it are not removed.
	 */
	public void deleteByIds(List<Long> ids) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery(
					"DELETE FROM Bc05 WHERE bc05id IN (:bc05ids) " + getWherePadrao("AND"));
			query.setParametro("bc05ids", ids);

			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros de Pr\u00e9-Reserva por id.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds a query over the Bc05 rows of the given items, where ids are Ab50 ids matched against
	 * bc05item. Ab50, Aa50, Ab54 and Ab59 are inner joins, so rows without a match there are
	 * dropped, while the type and entity joins are left joins. The method returns the Query
	 * itself, not its results, and catches no exception, so failures reach the caller without
	 * being wrapped.
	 */
	public Query getPreReserva(List<Long> ids ) {
		
		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT ab50mps, ab50codigo, aa50na, ab50umu, ab50abc, ab50tipo, " + 
						"bc05data, bc05tipo, ab15codigo, ab15nome, bc05num, bc05ent, ab80codigo, aa80na, bc05stat, ab54codigo, ab59codigo, bc05qt, bc05origem " + 
					"FROM Bc05 " +
						"INNER JOIN Ab50 ON bc05item = ab50id " +
						"INNER JOIN Aa50 ON ab50item = aa50id " +
						"INNER JOIN Ab54 ON bc05stat = ab54id " +
						"INNER JOIN Ab59 ON bc05codmov = ab59id " +
						"LEFT JOIN Ab15 ON bc05tipo = ab15id " +
						"LEFT JOIN Ab80 ON bc05ent = ab80id " +
						"LEFT JOIN Aa80 ON ab80ent = aa80id " +
					"WHERE bc05item IN (:ab50ids) " +
					getWherePadrao("AND") +			
					" ORDER BY ab50mps, ab50codigo");
			query.setParametro("ab50ids", ids);
			return query;

		} finally {
			RootDAO.closeSession(session);
		}
		
	}
}

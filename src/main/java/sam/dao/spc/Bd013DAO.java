/*
 * Read-only queries over Bd013 rows, which link an item id (bd013item) to a cost id (bd013custo)
 * with a percentage, joined as needed to Bd01, Bd021, Ab50 and Aa50. Each method opens its own
 * session, builds SQL with named parameters, appends the base class's standard filter through
 * getWherePadrao, and closes the session in finally, so the methods share no state and can be
 * called in any order. Most wrap any failure in BancoDadosException with a message;
 * getItensByBetweenCusto instead returns the unexecuted Query and lets errors pass through.
 */
package sam.dao.spc;

import java.util.List;

import sam.dao.spc.base.Bd013DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import sam.vo.spc.Bd01;

public class Bd013DAO extends Bd013DAOBase {

	/**
	 * Answers whether any Bd013 row names this item, counting only links whose Bd01 row also
	 * passes the standard filter, since the inner join and that filter drop the rest.
	 */
	public boolean isItemInCusto(Long idAb50) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd013item FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " WHERE bd013item = :idAb50"
					+ " " + this.getWherePadrao("AND", Bd01.class));
			query.setParametro("idAb50", idAb50);
			// Only existence matters, so one row is enough; a null unique result means no link was
			// found.
			query.setMaxResults(1);
			return query.getUniqueResult(MultiSQLType.LONG) != null;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se item está contido na parametrização nos itens de custo.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Returns the percentage stored for one cost/item pair. Unlike the joined queries in this
	 * class, no standard filter is appended, so it matches on the two ids alone.
	 */
	public Decimal findPercentualByCustoAndItem(Long idBd01, Long idAb50) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd013percentual FROM Bd013"
					+ " WHERE bd013custo = :idBd01"
					+ " AND bd013item = :idAb50 ");
			query.setParametro("idBd01", idBd01);
			query.setParametro("idAb50", idAb50);
			
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter percentual pelo id do custo e id do item.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Lists each distinct item linked to a cost whose bd01fase equals fase and that has a Bd021
	 * row for idBd02; DISTINCT collapses an item reached through several costs or several Bd021
	 * rows into one id.
	 */
	public List<Long> findByLctoAndFase(Long idBd02, Integer fase) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT bd013item FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " INNER JOIN Bd021 ON bd021custo = bd01id"
					+ " WHERE bd021lct = :idBd02"
					+ " AND bd01fase = :fase"
					+ " " + this.getWherePadrao("AND", Bd01.class));
			
			query.setParametro("idBd02", idBd02);
			query.setParametro("fase", fase);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens por lançamento e fase.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Same joins and filters as findByLctoAndFase, narrowed to one item, returning distinct pairs
	 * of bd01cc and bd01listacodmov; these are the columns findCustosByLctoAndItemAndCCAndFase
	 * compares against its ab20id and listaCodMov arguments.
	 */
	public ListResultSet findCcsCodsMovByLctoAndFaseAndItem(Long idBd02, Integer fase, Long idAb50) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT bd01cc, bd01listacodmov FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " INNER JOIN Bd021 ON bd021custo = bd01id"
					+ " WHERE bd021lct = :idBd02"
					+ " AND bd01fase = :fase"
					+ " AND bd013item = :idAb50"
					+ " " + this.getWherePadrao("AND", Bd01.class));
			
			query.setParametro("idBd02", idBd02);
			query.setParametro("fase", fase);
			query.setParametro("idAb50", idAb50);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os centros de custo / lista de códigos de mov. por lançamento, fase e item.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Returns the Bd01 ids linked to the item whose bd01cc equals ab20id and whose phase matches;
	 * there is no DISTINCT, and each Bd013 row contributes one cost id, so a cost repeats only if
	 * it links the same item more than once.
	 */
	public List<Long> findIdCustoByIdItemAndFase(Long idAb50, Long ab20id, Integer fase) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd01id FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " WHERE bd013item = :idAb50"
					+ " AND bd01cc = :ab20id"
					+ " AND bd01fase = :fase"
					+ " " + this.getWherePadrao("AND", Bd01.class));
			
			query.setParametro("idAb50", idAb50);
			query.setParametro("ab20id", ab20id);
			query.setParametro("fase", fase);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os custos pelo id do item.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Phase-independent form of findByLctoAndFase: distinct items reachable from idBd02 through
	 * Bd021 and Bd01.
	 */
	public List<Long> findByLcto(Long idBd02) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT bd013item FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " INNER JOIN Bd021 ON bd021custo = bd01id"
					+ " WHERE bd021lct = :idBd02"
					+ " " + this.getWherePadrao("AND", Bd01.class));
			
			query.setParametro("idBd02", idBd02);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens por lançamento.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Rows hold bd013id, ab50codigo, aa50descr and bd013percentual for every item linked to the
	 * cost, ordered by item code; links without a matching Ab50 or Aa50 row are dropped by the
	 * inner joins.
	 */
	public ListResultSet findByCusto(Long idBd01) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd013id, ab50codigo, aa50descr, bd013percentual FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " INNER JOIN Ab50 ON bd013item = ab50id"
					+ " INNER JOIN Aa50 ON ab50item = aa50id"
					+ " WHERE bd013custo = :idBd01"
					+ " " + this.getWherePadrao("AND", Bd01.class)
					+ " ORDER BY ab50codigo");
			
			query.setParametro("idBd01", idBd01);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens por custo.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Lists candidate items (ab50mps = 1 and ab50grupo = 0, narrowed by the caller's filter)
	 * together with their link to idBd01 where one exists. Keeping the cost condition in the LEFT
	 * JOIN's ON clause rather than in WHERE is what keeps unlinked items: they come back with null
	 * bd013id and bd013percentual, whereas moving it to WHERE would drop them.
	 */
	public ListResultSet findByCustoBetweenItem(Long idBd01, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd013id, ab50codigo, aa50descr, bd013percentual FROM Ab50"
					+ " INNER JOIN Aa50 ON ab50item = aa50id"
					// Associa somente itens que estão contidos no custo passado por parâmetro
					+ " LEFT JOIN Bd013 ON bd013item = ab50id AND bd013custo = :idBd01" 
					+ " WHERE ab50mps = 1"
					+ " AND ab50grupo = 0"
					+ " " + where.getWhere("AND")
					+ this.getWherePadrao("AND", Ab50.class)
					+ " ORDER BY ab50codigo");
			
			query.setParametro("idBd01", idBd01);
			// Binds the parameters used by the filter text that where.getWhere appended to the SQL
			// above.
			query.setParametrosWhere(where);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens por custo.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Same result shape and LEFT JOIN behavior as the ParametrosWhere overload, but the items are
	 * given as an explicit id list bound to IN (:ab50ids); listed items not linked to idBd01 still
	 * appear with null bd013id and bd013percentual.
	 */
	public ListResultSet findByCustoBetweenItem(Long idBd01, List<Long> ab50ids) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd013id, ab50codigo, aa50descr, bd013percentual FROM Ab50"
					+ " INNER JOIN Aa50 ON ab50item = aa50id"
					// Associa somente itens que estão contidos no custo passado por parâmetro
					+ " LEFT JOIN Bd013 ON bd013item = ab50id AND bd013custo = :idBd01" 
					+ " WHERE ab50mps = 1"
					+ " AND ab50grupo = 0"
					+ " AND ab50id IN (:ab50ids)"
					+ " " + this.getWherePadrao("AND", Ab50.class)
					+ " ORDER BY ab50codigo");
			
			query.setParametro("idBd01", idBd01);
			query.setParametro("ab50ids", ab50ids);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens por custo.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Returns, for one idBd02, phase, item, bd01cc and bd01listacodmov, each matching Bd021 row's
	 * cost id and value, plus the cost's bd01rateio and bd01codigo and the item's bd013percentual.
	 * listaCodMov is compared with = as a whole string, so it must equal the stored value exactly,
	 * such as a value returned by findCcsCodsMovByLctoAndFaseAndItem.
	 */
	public ListResultSet findCustosByLctoAndItemAndCCAndFase(Long idBd02, Long idItem, Long ab20id, String listaCodMov, Integer fase) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd021custo, bd021valor, bd01rateio, bd01codigo, bd013percentual FROM Bd013"
					+ " INNER JOIN Bd01 ON bd013custo = bd01id"
					+ " INNER JOIN Bd021 ON bd021custo = bd01id"
					+ " WHERE bd021lct = :idBd02"
					+ " AND bd01fase = :fase"
					+ " AND bd013item = :idItem"
					+ " AND bd01cc = :ab20id"
					+ " AND bd01listacodmov = :listaCodMov"
					+ " " + this.getWherePadrao("AND", Bd01.class));
			
			query.setParametro("idBd02", idBd02);
			query.setParametro("idItem", idItem);
			query.setParametro("ab20id", ab20id);
			query.setParametro("listaCodMov", listaCodMov);
			query.setParametro("fase", fase);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os custos por lançamento, item, c.custo e fase.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Builds, without running, a query of cost code, item code, aa50na and percentage for every
	 * link, ordered by cost then item. There is no catch, so errors surface unwrapped, and the
	 * finally closes the session before the Query is returned.
	 */
	public Query getItensByBetweenCusto(ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The caller's filter is rendered with a WHERE prefix; when it renders blank the
			// standard filter has to open the clause itself, so it gets WHERE instead of AND.
			// Example: a filter with no conditions yields a blank string plus
			// getWherePadrao("WHERE", Bd01.class).
			Query query = session.createQuery("SELECT bd01codigo, ab50codigo, aa50na, bd013percentual FROM Bd013"
					+ " INNER JOIN Bd01 ON bd01id = bd013custo"
					+ " INNER JOIN Ab50 ON ab50id = bd013item"
					+ " INNER JOIN Aa50 ON aa50id = ab50item"
					+ " " + where.getWhere("WHERE")
					+ this.getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Bd01.class)
					+ " ORDER BY bd01codigo, ab50codigo");
			
			query.setParametrosWhere(where);
			
			return query;
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Lists each distinct combination of phase and item data among links whose cost has bd01di
	 * null; the GROUP BY covers every selected column, so it acts as DISTINCT, and rows are
	 * ordered by phase then item code.
	 */
	public ListResultSet findDadosDosCustosBd013s() throws BancoDadosException {
		Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery("SELECT bd01fase, ab50id, ab50codigo, aa50na, ab50umu FROM bd013"
            	+ " INNER JOIN bd01 ON bd01id = bd013custo"
            	+ " INNER JOIN ab50 ON ab50id = bd013item"
            	+ " INNER JOIN aa50 ON aa50id = ab50item"
            	+ " WHERE bd01di IS NULL "
            	+ this.getWherePadrao("AND", Bd01.class)
            	+ "GROUP BY bd01fase, ab50id, ab50codigo, aa50na, ab50umu "
                + "ORDER BY bd01fase, ab50codigo");
            
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar custos dos itens.", e);
        } finally {
            this.closeSession(session);
        }
	}
}

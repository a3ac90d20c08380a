/*
 * Queries over Bd01 cost rows: one scalar lookup, listings of active costs and of phases, and a
 * caller-filtered query returned for later execution. Every method opens its own session and
 * closes it in finally; getWherePadrao is called here without an entity class, unlike the joined
 * queries in the other DAOs, which pass Bd01.class or Bd02.class.
 */
package sam.dao.spc;

import java.util.List;

import sam.dao.spc.base.Bd01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.spc.Bd01;

public class Bd01DAO extends Bd01DAOBase {
	
	/**
	 * Returns bd01rateio for one cost id, read as an Integer; any failure is wrapped in
	 * BancoDadosException.
	 */
	public Integer findRateioById(Long idBd01) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd01rateio FROM Bd01 WHERE bd01id = :idBd01 ");
			
			query.setParametro("idBd01", idBd01);
			
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter rateio pelo id do custo.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Loads whole Bd01 entities whose bd01di is null and that pass the standard filter;
	 * MultiSQLType.ENTIDADE turns the SELECT * rows into Bd01 objects, so no column list is kept
	 * here.
	 */
	public List<Bd01> findCustosAtivos() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			return session.createQuery("SELECT * FROM Bd01"
					+ " WHERE bd01di IS NULL"
					+ " " + this.getWherePadrao("AND"))
					.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os custos ativos.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Returns the distinct phases of costs that have a Bd021 row for idBd02, in ascending phase
	 * order.
	 */
	public List<Integer> findFasesByLancamento(Long idBd02) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT bd01fase FROM Bd01"
					+ " INNER JOIN Bd021 ON bd01id = bd021custo"
					+ " WHERE bd021lct = :idBd02"
					+ " " + this.getWherePadrao("AND")
					+ " ORDER BY bd01fase");
			
			query.setParametro("idBd02", idBd02);
			
			return query.getList(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as fases por lançamento.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * The Query is returned with its session already closed and with no exception wrapping. An
	 * empty filter makes the standard filter start with WHERE.
	 */
	public Query getCustosByInicialFinal(ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			String filtro = where.getWhere("WHERE");
			Query query = session.createQuery("SELECT * FROM Bd01"
					+ " " + filtro
					+ " " + this.getWherePadrao(filtro.trim().isEmpty() ? "WHERE" : "AND"));
			
			query.setParametrosWhere(where);
			
			return query;
		} finally {
			this.closeSession(session);
		}
	}
		
}

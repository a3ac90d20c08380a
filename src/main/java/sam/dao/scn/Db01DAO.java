/*
 * Query and delete operations for Db01 rows on top of Db01DAOBase. Each method opens its own
 * session, closes it in finally, appends the getWherePadrao clause to its SQL and wraps any
 * failure in BancoDadosException. Finders taking unidadeNegocio return null for a null argument
 * without touching the database, and their lists come ordered by db01dti then db01dtf. Deletes run
 * in a transaction committed on success and rolled back on failure.
 */
package sam.dao.scn;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.base.Db01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scn.Db01;

public class Db01DAO extends Db01DAOBase {
	
	public Db01 findUniqueUN(Long unidadeNegocio) throws BancoDadosException {
		if (unidadeNegocio == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Db01 WHERE db01un = :idAb36 " + getWherePadrao("AND"));
			// Caps the result at one row so getUniqueResult receives at most one even when several
			// rows share the same db01un.
			query.setMaxResults(1);
			query.setParametro("idAb36", unidadeNegocio);
			return (Db01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por unidade de negócio.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public List<Db01> findByUnidadeNegocio(Long unidadeNegocio) throws BancoDadosException {
		if (unidadeNegocio == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Db01 WHERE db01un = :idUnidadeNegocio" + getWherePadrao("AND") + " ORDER BY db01dti, db01dtf");
			query.setParametro("idUnidadeNegocio", unidadeNegocio);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar itens por Unidade de Negócio (Db01)", e);
		} finally {
			closeSession(session);
		}
	}
	
	public List<Db01> findByUnidadeNegocioAndVigencia(Long unidadeNegocio, Date data, List<Long> ids) throws BancoDadosException {
		if (unidadeNegocio == null) return null;
		Session session = null;
		try {
			// filtro closes the parenthesis opened around the inclusive date test: with ids [5, 7]
			// it adds AND (db01item IN (:ab50ids))) and keeps only those items, while a null or
			// empty list just closes it, so every item of the unit qualifies.
			String filtro = ids != null && ids.size() > 0 ? " AND (db01item IN (:ab50ids))) " : " ) ";
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Db01 WHERE db01un = :ab36id" + " AND ((:data >= db01dti AND :data <= db01dtf) " + filtro + getWherePadrao("AND") + "ORDER BY db01dti, db01dtf");
			query.setParametro("ab36id", unidadeNegocio);
			query.setParametro("data", data);
			// Binding mirrors the filtro test, so ab50ids is only bound when the query text
			// contains it.
			if (ids != null && ids.size() > 0) {
				query.setParametro("ab50ids", ids);
			}
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar itens por Unidade de Negócio e vigência (Db01)", e);
		} finally {
			closeSession(session);
		}
	}
	
	public List<Db01> findByUnidadeNegocioBetweenItem(Long unidadeNegocio, Integer[] mps, ParametrosWhere whereItem) throws BancoDadosException {
		if (unidadeNegocio == null) return null;
		Session session = null;
		try {
			session = openSession();
			// whereItem must be non-null because its getWhere is called here; otherwise the
			// resulting exception is wrapped in BancoDadosException.
			Query query = session.createQuery("SELECT * FROM Db01 INNER JOIN Ab50 ON db01item = ab50id WHERE db01un = :idUnidadeNegocio AND ab50mps IN (:mps) " 
							+ whereItem.getWhere("AND")
						    + getWherePadrao("AND") + " ORDER BY db01dti, db01dtf");
			query.setParametro("idUnidadeNegocio", unidadeNegocio);
			query.setParametrosWhere(whereItem);
			query.setParametro("mps", mps);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar itens por Unidade de Negócio e itens (Db01)", e);
		} finally {
			closeSession(session);
		}
	}
	
	public List<Db01> findBetweenUNBetweenItem(Long gun, ParametrosWhere whereUnidade, Integer[] mps, ParametrosWhere whereItem, Date vigenciaInicial, Date vigenciaFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Selects rows whose validity period overlaps the given range, including a period
			// lying wholly inside it.
			Query query = session.createQuery(new StringBuilder()
							   .append("SELECT * FROM Db01 INNER JOIN Ab50 ON db01item = ab50id INNER JOIN Ab36 ON ab36id = db01un INNER JOIN Ab35 ON ab35id = ab36gun WHERE ab35id = :gun AND ab36di IS NULL ")
							   .append(whereUnidade.getWhere("AND"))
							   .append(" AND (db01dti <= :vigenciaFinal AND db01dtf >= :vigenciaInicial) AND ")
							   .append("ab50mps IN (:mps) AND ")
							   .append(whereItem.getWhere())
							   .append(getWherePadrao("AND"))
								.toString());
			query.setParametro("gun", gun);
			query.setParametro("mps", mps);
			query.setParametro("vigenciaInicial", vigenciaInicial);
			// With vigenciaInicial day 10 and vigenciaFinal day 20, a row from day 5 to day 12
			// matches (5 <= 20 and 12 >= 10), while one ending day 8 does not.
			query.setParametro("vigenciaFinal", vigenciaFinal);
			// whereUnidade gets an AND prefix in the text, whereas whereItem has none because the
			// preceding text already ends in AND; both must bind their parameters.
			query.setParametrosWhere(whereUnidade);
			query.setParametrosWhere(whereItem);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar itens por Unidade de Negócio (Db01)", e);
		} finally {
			closeSession(session);
		}
		
		
	}
	
	public void deleteByUnidadeDeNegocio(Long unidadeNegocio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
            // Rollback in the catch keeps a failed delete from being applied before the wrapped
            // exception is thrown.
            session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Db01 WHERE db01un = :ab36id " + getWherePadrao("AND"));
			query.setParametro("ab36id", unidadeNegocio);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros por Unidade de Negócio - Db01.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public void deleteByUnidadeDeNegocioInItens(Long unidadeNegocio, List<Long> itens) throws BancoDadosException {
		// Only a null list drops the item filter, deleting every db01un match that passes
		// getWherePadrao; an empty list still gets the IN filter.
		String filtro = itens != null ? "AND db01item IN (:idsItem)" : "";
		Session session = null;
		try {
			session = openSession();
            session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Db01 WHERE db01un = :idUnidadeNegocio " + filtro + getWherePadrao("AND"));
			query.setParametro("idUnidadeNegocio", unidadeNegocio);
			// Bound under the same null test as filtro so placeholder and parameter stay in step.
			if (itens != null) {
				query.setParametro("idsItem", itens);
			}
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros por Unidade de Negócio e itens.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public void deleteByUN(Long unidadeNegocio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Same statement as deleteByUnidadeDeNegocio apart from the parameter name, with
			// commit and rollback called as inherited static methods.
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Db01 WHERE db01un = :idAb36 " + getWherePadrao("AND"));
			query.setParametro("idAb36", unidadeNegocio);
			query.executeUpdate();
			commit(session);
		} catch(Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela Db01.", e);
		} finally {
			closeSession(session);
		}
	}

}

/*
 * Ab401 rows link an Ab40 (through ab401nat) to an Ab21 (through ab401cta). Lookups run in their
 * own session and close it in finally. The delete runs inside a transaction: it commits on
 * success, rethrows ConstraintException as is, and rolls back and wraps any other failure.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab401DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;
import cadastro.Ab40;

public class Ab401DAO extends Ab401DAOBase {
	
	/**
	 * With ORDER BY ab21codigo and one result at most, the value is the lowest account code linked
	 * to the given Ab40.
	 */
	public String findContaByNatureza(Long ab40id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab21codigo FROM Ab401 INNER JOIN Ab40 ON ab40id = ab401nat "
					+ "INNER JOIN Ab21 ON ab21id = ab401cta WHERE ab401nat = :idAb40 " + getWherePadrao("AND", Ab40.class)
					+ " ORDER BY ab21codigo");
			query.setParametro("idAb40", ab40id);
			query.setMaxResults(1);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar conta contábil por natureza - Ab401.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Removes the links of every Ab40 whose upper-cased code starts with the given prefix. For
	 * example, "1.02" also matches "1.02.001".
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab401 WHERE ab401nat IN (SELECT ab40.ab40id FROM Ab40 ab40 WHERE UPPER(ab40.ab40codigo) like :codigo" + getWherePadrao("AND", Ab40.class) + ")");
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar família do código " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the unexecuted query, with the id list bound to a single IN parameter.
	 */
	public Query getContasDaNatureza(List<Long> ids) {
		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab401nat, ab21codigo, ab21nome, ab21reduzido FROM Ab401 INNER JOIN Ab21 ON ab21id = ab401cta WHERE ab401nat IN (:idsAb40) ORDER BY ab21codigo");
			query.setParametro("idsAb40", ids);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

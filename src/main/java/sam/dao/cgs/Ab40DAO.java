/*
 * Ab40 records are looked up by code, by code prefix, by ab40can or by caller-built filters, and a
 * whole code family can be deleted at once. Each method opens its own session, adds the default
 * filter from getWherePadrao, and closes the session in finally. Code comparisons upper-case both
 * sides, so matching ignores case. Reads wrap failures in BancoDadosException, and deletaFamilia
 * also rolls back before wrapping, except for ConstraintException.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.base.Ab40DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import cadastro.Ab40;

public class Ab40DAO extends Ab40DAOBase {

	/**
	 * A null code returns null without touching the database.
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {

		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("select ab40nome from Ab40 where Upper(ab40codigo) = :codigo " + getWherePadrao("And"));
			query.setParametro("codigo", codigo.toUpperCase());
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar o nome na tabela Ab40", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * The prefix also matches the code itself. The result is the greatest matching code in the
	 * database's string ordering, or whatever getUniqueResult gives when nothing matches.
	 */
	public String findUltimoCodigoByCodigo(String codigo) throws BancoDadosException {

		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("select max(ab40codigo) from Ab40 where Upper(ab40codigo) like :codigo " + getWherePadrao("And"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar o último código da tabela Ab40", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Matches by prefix but excludes the exact code. For "1.02", it returns "1.02.001" but not
	 * "1.02". LEFT JOIN FETCH loads each entity's ab401s together with it.
	 */
	public List<Ab40> findAllByCodigo(String codigo) throws BancoDadosException {
		if (codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ab40 ab40 LEFT JOIN FETCH ab40.ab401s ab401 WHERE UPPER(ab40.ab40codigo) LIKE :codigo "
					+ "AND UPPER(ab40.ab40codigo) <> :codExcecao " + getWherePadrao("And"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.setParametro("codExcecao", codigo.toUpperCase());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registros da tabela Ab40 - Naturezas", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Keeps codes longer than six characters whose ab40di is null or later than the moment of the
	 * call, ordered by code.
	 */
	public List<Long> findIdsFamiliaByEmpresa() throws BancoDadosException {
		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab40id FROM Ab40 WHERE LENGTH(ab40codigo) > 6 AND (:data < ab40di OR ab40di IS NULL) "
					+ getWherePadrao("AND") + " ORDER BY ab40codigo");
			query.setParametro("data", new Date());

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar ids das naturezas - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * The ParametrosWhere is concatenated through its string form right after WHERE, and its
	 * values are bound through setParametrosWhere.
	 */
	public List<Long> findIdsBetweenNaturezasByEmpresa(ParametrosWhere where) {
		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab40id FROM Ab40 WHERE " + where + getWherePadrao("AND", Ab40.class));
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar ids das naturezas financeiras - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findCodigoNomeByEmpresa() {
		Session session = null;
		try {
			session = openSession();
			// WHERE is passed because the default filter is the only condition.
			Query query = session.createQuery("SELECT ab40codigo, ab40nome FROM Ab40 " + getWherePadrao("WHERE") + " ORDER BY ab40codigo");
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o código e nome das naturezas por empresa - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findCodigoNomeBetweenCodigo(ParametrosWhere where) {
		Session session = null;
		try {
			session = openSession();
			// The caller's filter opens the WHERE, so the default filter follows with AND; an empty
			// filter gives no WHERE, so the default filter then opens it.
			Query query = session.createQuery("SELECT ab40codigo, ab40nome FROM Ab40 " + where.getWhere("WHERE") + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")
					+ " ORDER BY ab40codigo");
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o código e nome das naturezas por empresa - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns only ids, for records whose ab40can equals the given id.
	 */
	public List<Long> findIdsNatByAgrupamento(Long ab41id) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab40id FROM Ab40 WHERE ab40can = :idAb41 " + getWherePadrao("AND"));
			query.setParametro("idAb41", ab41id);

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar ids da natureza por agrupamento - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Uses the same filter as findIdsNatByAgrupamento but loads full entities.
	 */
	public List<Ab40> findNatByAgrupamento(Long ab41id) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ab40 WHERE ab40can = :idAb41 " + getWherePadrao("AND"));
			query.setParametro("idAb41", ab41id);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar naturezas por agrupamento - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findIdsNatBetweenCodFamilia(ParametrosWhere eb80where) throws BancoDadosException {

		Session session = null;
		try {


			session = openSession();

			// Applies the same length rule as findIdsFamiliaByEmpresa, plus the caller's range,
			// which is joined with AND.
			Query query = session.createQuery("SELECT ab40id FROM Ab40 WHERE LENGTH(ab40codigo) > 6 " + eb80where.getWhere("AND")
					+ getWherePadrao("AND") + " ORDER BY ab40codigo");
			query.setParametrosWhere(eb80where);

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar ids do intervalo de naturezas - Ab40.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Unlike findAllByCodigo, the prefix pattern here also deletes the record with the exact code.
	 * A ConstraintException is rethrown without calling rollback.
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab40 WHERE UPPER(ab40codigo) like :codigo" + getWherePadrao("AND"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns an unexecuted query. The LEFT JOIN keeps Ab40 records that have no Ab23, with
	 * ab23codigo as null. The caller's filter is inserted through its string form.
	 */
	public Query getNaturezasByEmpresa(ParametrosWhere whereEb19id) {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab40id, ab40codigo, ab40nome, ab23codigo FROM Ab40 LEFT JOIN Ab23 ON ab23id = ab40hp WHERE "
					+ whereEb19id + getWherePadrao("AND") + "ORDER BY ab40codigo");
			query.setParametrosWhere(whereEb19id);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

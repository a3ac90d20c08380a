/*
 * Queries Ab36 rows, which belong to an Ab35 group through ab36gun and may be tied to an entity
 * through ab36ent. Each method opens its own session, builds SQL from fixed text, optional
 * ParametrosWhere filters and the standard filter from getWherePadrao, binds named parameters, and
 * closes the session in finally. Single-value lookups cap the result at one row, so their ORDER BY
 * decides which row wins. updateSetarEmUso writes inside a transaction that it commits or rolls
 * back.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab36DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab36;

public class Ab36DAO extends Ab36DAOBase {

	public List<Ab36> findBetweenIniFin(Long gunId, ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The fixed condition ab36gun = :gun already opens the WHERE, so both the parametros
			// clauses and the standard filter are joined with AND. No ORDER BY is given, so the
			// database decides row order.
			Query query = session.createQuery("SELECT * FROM Ab36 WHERE ab36gun = :gun " + parametros.getWhere("AND") + this.getWherePadrao("AND", Ab36.class));
			query.setParametro("gun", gunId);
			query.setParametrosWhere(parametros);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar unidades de negócio inicial/final - Ab36.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<String> findByIntervaloCodigo(Long gunId, ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Uses the same filter text as findBetweenIniFin but returns only ab36codigo. Keep the
			// two in step so that codes and rows select the same units.
			Query query = session.createQuery("SELECT ab36codigo FROM Ab36 WHERE ab36gun = :gun " + parametros.getWhere("AND") + this.getWherePadrao("AND", Ab36.class));
			query.setParametro("gun", gunId);
			query.setParametrosWhere(parametros);
			return query.getList(MultiSQLType.STRING);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar códigos das unidades de negócio inicial/final - Ab36.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Ab36> findUNByGUN(ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The standard filter's keyword depends on parametros. If getWhere returns blank text,
			// trim().isEmpty() is true and the filter opens the WHERE clause; otherwise it is
			// appended with AND. The join with Ab35 lets filters and the ORDER BY use group
			// columns such as ab35codigo.
			Query query = session.createQuery("SELECT * FROM Ab36 INNER JOIN Ab35 ON ab36gun = ab35id " + parametros.getWhere("WHERE") + this.getWherePadrao(parametros.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Ab36.class) + " ORDER BY ab35codigo, ab36codigo");
			query.setParametrosWhere(parametros);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar unidades de negócio por Grupo de Unidade de Negócio.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Ab36> findUNComUnidadeExclusivaByGun(Long idGun) throws BancoDadosException {
		// A null group id returns null rather than an empty list, and no session is opened.
		if (idGun == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			// Keeps units of the group that have an entity, have ab36di null and have ab36une
			// equal to 1, ordered by code.
			Query query = session.createQuery("SELECT * FROM Ab36 WHERE ab36gun = :idGun AND ab36ent IS NOT NULL AND ab36di IS NULL AND ab36une = 1 " + this.getWherePadrao("AND") + " ORDER BY ab36codigo");
			query.setParametro("idGun", idGun);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Ab36> findUNSemUnidadeExclusivaByGrupo(Long idGun) throws BancoDadosException {
		// As above, a null id gives null rather than an empty list.
		if (idGun == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			// Counterpart of the previous query: ab36une = 0 and ab36di null, with no condition on
			// ab36ent.
			Query query = session.createQuery("SELECT * FROM Ab36 WHERE ab36gun = :idGun AND ab36di IS NULL AND ab36une = 0 " + this.getWherePadrao("AND") + " ORDER BY ab36codigo");
			query.setParametro("idGun", idGun);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findIdByGUN(Long idGun) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab36id FROM Ab36 WHERE ab36gun = :idGun " + this.getWherePadrao("AND", Ab36.class));
			query.setParametro("idGun", idGun);
			return query.getList(MultiSQLType.LONG);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar ids das unidades de negócio por Grupo de Unidade de Negócio.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Long findIdByEntidade(Long entidadeId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// If several units with ab36di null point to the entity, ORDER BY ab36codigo with the
			// one-row limit returns the unit with the lowest code.
			Query query = session.createQuery("SELECT ab36id FROM Ab36 WHERE ab36ent = :idEnt AND ab36di IS NULL " + this.getWherePadrao("AND", Ab36.class) + "ORDER BY ab36codigo");
			query.setParametro("idEnt", entidadeId);
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar id da unidade de negócio a partir do id da entidade.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Long findIdUNRespByEntidade(Long entidadeId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// In this self-join, un is the entity's unit and unresp is the unit named by its
			// ab36unr. The inner join drops rows whose ab36unr matches no Ab36 row. The standard
			// filter applies to alias un, and when there are several matches the responsible unit
			// with the lowest code wins.
			Query query = session.createQuery("SELECT un.ab36unr FROM Ab36 un INNER JOIN Ab36 unresp ON un.ab36unr = unresp.ab36id WHERE un.ab36ent = :idEnt AND un.ab36unr IS NOT NULL " + this.getWherePadrao("AND", Ab36.class, "un") + "ORDER BY unresp.ab36codigo");
			query.setParametro("idEnt", entidadeId);
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar id da unidade de negócio responsável a partir do id da entidade.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Long findIdEntidadeByIdUN(Long unitId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab36ent FROM Ab36 WHERE ab36id = :idUN " + this.getWherePadrao("AND", Ab36.class));
			query.setParametro("idUN", unitId);
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar id da entidade a partir do id da unidade de negócio.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Long findIdByParametrosWhere(ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Unlike the other lookups, no standard filter is added here. If parametros yields
			// blank where text, every unit qualifies and the lowest code is returned.
			Query query = session.createQuery("SELECT ab36id FROM Ab36 INNER JOIN Ab35 ON ab36gun = ab35id " + parametros.getWhere("WHERE") + " ORDER BY ab36codigo");
			query.setParametrosWhere(parametros);
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar id da unidade de negócio.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateSetarEmUso(Long un, int emUso) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The transaction starts before the update so that commit and rollback act on it. Any
			// failure rolls back before the wrapped exception is thrown, and no standard filter
			// limits the row chosen by id.
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ab36 SET ab36emuso = :emuso WHERE ab36id = :idAb36");
			query.setParametro("idAb36", un);
			query.setParametro("emuso", emUso);
			query.executeUpdate();
			commit(session);
		}
		catch (Exception ex) {
			rollback(session);
			throw new BancoDadosException("Erro ao setar em uso.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}

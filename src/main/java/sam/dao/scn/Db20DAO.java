/*
 * Reads and writes reservations (Db20), each tied to a unit (Ab36) by db20un, with start and end
 * in db20reservai and db20reservaf plus check-in, check-out and cancellation columns. Most methods
 * open a session, build native SQL, append the default filter through getWherePadrao, bind named
 * parameters and end the session in finally, wrapping failures in BancoDadosException. Several
 * boolean methods count matching rows and answer whether any exist. The getLctos overloads return
 * prepared, unexecuted Query objects, and saveOrUpdate works with Db202DAO to record a history row
 * when the reservation's status changes.
 */
package sam.dao.scn;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.base.Db20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scn.Db20;
import sam.vo.scn.Db202;
import sam.vo.scn.Db21;

public class Db20DAO extends Db20DAOBase {

	/**
	 * Takes MAX of db20num over rows passing the default filter and adds one; with no rows MAX
	 * yields null and numbering starts at 1. For example, a highest number of 41 gives 42.
	 */
	public Integer findUltimoNumReserva() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT MAX(db20num) FROM Db20 ");
			sb.append(this.getWherePadrao("WHERE"));
			Query query = session.createQuery(sb.toString());
			Integer lastID = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return lastID == null ? 1 : lastID + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último número de reserva na tabela Db20.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Finds the reservation through its linked financial document (Da02), matching type, number,
	 * entity, series and installment; setMaxResults(1) keeps getUniqueResult to at most one row.
	 */
	public Db20 findByChaveDocFinExcetoQuita(Long ab80id, Long ab15id, Integer num, String serie, String parcela) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20.* FROM Db20 ");
			sb.append("INNER JOIN Da02 ON db20docfin = da02id ");
			sb.append("WHERE da02tipo = :ab15id AND da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela ");
			sb.append(this.getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("num", num);
			query.setParametro("ab15id", ab15id);
			query.setParametro("ab80id", ab80id);
			query.setParametro("serie", serie);
			query.setParametro("parcela", parcela);
			query.setMaxResults(1);
			return (Db20) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar reserva a partir da chave do documento financeiro exceto a quita.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Counts other reservations of the unit that are checked in but not checked out; the db20id
	 * condition keeps the reservation being edited from counting against itself. A null count is
	 * taken as zero.
	 */
	public boolean existeReservaByUNComCheckInSemCheckOut(Long ab36id, Long db20id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(db20id) FROM Db20 ");
			sb.append("WHERE db20un = :ab36id ");
			sb.append(" AND db20checkin IS NOT NULL");
			sb.append(" AND db20checkout IS NULL");
			sb.append(" AND db20id <> :db20id ");
			sb.append(this.getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ab36id", ab36id);
			query.setParametro("db20id", db20id);
			Integer result = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			result = result == null ? 0 : result;
			return result > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar reservas para a U.N com check in sem check out.", e);
		} finally {
			RootDAO.rollback(session);
		}
	}

	/**
	 * A reservation matches when the unit is either db20un or db20unr. The entity condition and
	 * its binding share the same null check, so the SQL never holds an unbound :ab80id. Cancelled
	 * reservations (db20dthrcanc set) are excluded, and rows are ordered by unit code.
	 */
	@SuppressWarnings("unchecked")
	public List<Db20> findReservasByUNOrUNRespAndEntidadeComCheckInSemCheckOut(Long ab36id, Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20.* FROM Db20 ");
			sb.append("INNER JOIN Ab36 ON db20un = ab36id ");
			sb.append("WHERE (db20un = :ab36id OR db20unr = :ab36id) ");
			sb.append((ab80id != null) ? "AND db20ent = :ab80id " : "");
			sb.append(" AND db20checkin IS NOT NULL");
			sb.append(" AND db20checkout IS NULL");
			sb.append(" AND db20dthrcanc IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY ab36codigo");
			Query query = session.createQuery(sb.toString());
			query.setParametro("ab36id", ab36id);
			if (ab80id != null) {
				query.setParametro("ab80id", ab80id);
			}
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar reservas para a U.N com check in sem check out.", e);
		} finally {
			RootDAO.rollback(session);
		}
	}

	/**
	 * Only db20un is tested, not db20unr. Keeps non-cancelled reservations without check-out,
	 * whether or not checked in, ordered by unit code, number and db20datahora.
	 */
	@SuppressWarnings("unchecked")
	public List<Db20> findReservasByUNOrUNRespAndEntidadeSemCheckOut(Long ab36id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20.* FROM Db20 ");
			sb.append("INNER JOIN Ab36 ON db20un = ab36id ");
			sb.append("WHERE db20un = :ab36id ");
			sb.append(" AND db20checkout IS NULL");
			sb.append(" AND db20dthrcanc IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY ab36codigo, db20num, db20datahora");
			Query query = session.createQuery(sb.toString());
			query.setParametro("ab36id", ab36id);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar reservas para a U.N sem check out.", e);
		} finally {
			RootDAO.rollback(session);
		}
	}

	/**
	 * The condition keeps the reservation of the unit that lies within the period;
	 * getUniqueResult expects a single row.
	 */
	public Db20 findByUnidadeNegocioANDData(Long idUnidadeNegocio, Long vigenciaInicial, Long vigenciaFinal) throws BancoDadosException {
		if (idUnidadeNegocio == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * ");
			sb.append("FROM Db20 ");
			sb.append("WHERE db20un = :idUnidadeNegocio AND ");
			// Containment rather than overlap is tested: with period 10..50, a reservation of
			// 12..40 qualifies but 5..40 does not.
			sb.append("(db20reservai >= :vigenciaInicial AND db20reservaf <= :vigenciaFinal) ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY db20reservai");
			Query query = session.createQuery(sb.toString());
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("vigenciaInicial", vigenciaInicial);
			query.setParametro("vigenciaFinal", vigenciaFinal);
			return (Db20) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar reservas por Unidade de Negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Any reservation whose start or end lies in the period qualifies, unlike
	 * findByUnidadeNegocioANDData, and all of them are returned ordered by start. Returns null
	 * when no unit id is given.
	 */
	public List<Db20> findByUnidadeNegocioAndVigencias(Long idUnidadeNegocio, Long vigenciaInicial, Long vigenciaFinal) throws BancoDadosException {
		if (idUnidadeNegocio == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * ");
			sb.append("FROM Db20 ");
			sb.append("WHERE db20un = :idUnidadeNegocio AND ");
			sb.append("(db20reservai BETWEEN :vigenciaInicial AND :vigenciaFinal OR db20reservaf BETWEEN :vigenciaInicial AND :vigenciaFinal) ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY db20reservai");
			Query query = session.createQuery(sb.toString());
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("vigenciaInicial", vigenciaInicial);
			query.setParametro("vigenciaFinal", vigenciaFinal);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar reservas por Unidade de Negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Tells whether another live reservation of the unit, not cancelled and not checked out,
	 * contains reservaI or reservaF within its own range, or starts within the new range.
	 */
	public boolean existeReservaByUNAndVigenciasAndHorarios(Long idUnidadeNegocio, Long reservaI, Long reservaF, Long db20id)
			throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(db20id) FROM Db20 WHERE db20un = :idUnidadeNegocio ");
			// Example with an existing reservation 10..20: a new range 15..25 conflicts through
			// the first test, 5..12 through the second, and 5..30 through the third, where neither
			// new endpoint falls in 10..20 but the existing start 10 lies in 5..30.
			sb.append("AND (:reservaI BETWEEN db20reservai AND db20reservaf OR :reservaF BETWEEN db20reservai AND db20reservaf OR db20reservai BETWEEN :reservaI AND :reservaF) ");
			// Excluding db20id keeps the reservation being edited from conflicting with its own
			// stored range.
			sb.append("AND db20id <> :db20id AND db20dthrcanc IS NULL AND db20checkout IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("reservaI", reservaI);
			query.setParametro("reservaF", reservaF);
			query.setParametro("db20id", db20id);
			Integer result = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is taken as zero, so the answer is false when nothing is found.
			result = result == null ? 0 : result;
			return result > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar reservas em determinado período.", e);
		} finally {
			RootDAO.rollback(session);
		}
	}

	/**
	 * Runs the same overlap test as the overload above, but can leave out two reservations instead
	 * of one.
	 */
	public boolean existeReservaByUNAndVigenciasAndHorarios(Long idUnidadeNegocio, Long reservaI, Long reservaF, Long db20id, Long outroDb20id)
			throws BancoDadosException {
		Session session = null;
		try {
			// The set holds db20id and, when given, outroDb20id; if the two are equal the set
			// keeps a single entry. It is bound as the NOT IN list.
			Set<Long> reservas = new HashSet<Long>();
			reservas.add(db20id);
			if (outroDb20id != null) {
				reservas.add(outroDb20id);
			}
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(db20id) FROM Db20 WHERE db20un = :idUnidadeNegocio ");
			sb.append("AND (:reservaI BETWEEN db20reservai AND db20reservaf OR :reservaF BETWEEN db20reservai AND db20reservaf OR db20reservai BETWEEN :reservaI AND :reservaF) ");
			sb.append("AND db20id NOT IN (:db20ids) AND db20dthrcanc IS NULL AND db20checkout IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("reservaI", reservaI);
			query.setParametro("reservaF", reservaF);
			query.setParametro("db20ids", reservas);
			Integer result = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			result = result == null ? 0 : result;
			return result > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar reservas em determinado período.", e);
		} finally {
			RootDAO.rollback(session);
		}
	}

	/**
	 * Returns null without a group id. When comCheckIn is true, only reservations with no check-in
	 * are kept; when false, check-in is not filtered. Rows must end on or after dataBase and must
	 * not be cancelled.
	 */
	@SuppressWarnings("unchecked")
	public List<Db20> findUNComReservaByGun(Long gun, Long dataBase, boolean comCheckIn) throws BancoDadosException {
		if (gun == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			String filtroCheckIn = comCheckIn ? " AND db20checkin IS NULL " : "";
			sb.append("SELECT * FROM Db20 INNER JOIN Ab36 ON ab36id = db20un WHERE ab36gun = :gun ");
			sb.append(filtroCheckIn);
			sb.append(" AND db20reservaf >= :dataBase AND db20dthrcanc IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY ab36codigo, db20num, db20reservai, db20reservaf");
			Query query = session.createQuery(sb.toString());
			query.setParametro("gun", gun);
			query.setParametro("dataBase", dataBase);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar unidades com reserva - Db20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Here false also filters, unlike findUNComReservaByGun: true keeps reservations with no
	 * check-in, false keeps those already checked in. Both require no check-out, no cancellation
	 * and an end on or after dataBase.
	 */
	@SuppressWarnings("unchecked")
	public List<Db20> findComReservaByGunSemCheckOut(Long gun, Long dataBase, boolean comCheckIn) throws BancoDadosException {
		if (gun == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			String filtroCheckIn = "";
			if(comCheckIn){
				filtroCheckIn = " AND db20checkin IS NULL ";
			}else{
				filtroCheckIn = " AND db20checkin IS NOT NULL ";
			}
			sb.append("SELECT * FROM Db20 INNER JOIN Ab36 ON ab36id = db20un WHERE ab36gun = :gun ");
			sb.append(filtroCheckIn);
			sb.append(" AND db20checkout IS NULL ");
			sb.append(" AND db20reservaf >= :dataBase AND db20dthrcanc IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY ab36codigo, db20reservai, db20reservaf");
			Query query = session.createQuery(sb.toString());
			query.setParametro("gun", gun);
			query.setParametro("dataBase", dataBase);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar unidades com reserva - Db20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns null without a group id. No date bound applies: every reservation of the group with
	 * no check-in, check-out or cancellation is returned.
	 */
	@SuppressWarnings("unchecked")
	public List<Db20> findComReservaByGunSemCheckInSemCheckOut(Long gun) throws BancoDadosException {
		if (gun == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM Db20 INNER JOIN Ab36 ON ab36id = db20un WHERE ab36gun = :gun "); 
			sb.append(" AND db20checkin IS NULL");
			sb.append(" AND db20checkout IS NULL ");
			sb.append(" AND db20dthrcanc IS NULL ");
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY ab36codigo, db20reservai, db20reservaf");
			Query query = session.createQuery(sb.toString());
			query.setParametro("gun", gun);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar unidades com reserva sem check-in sem check-out - Db20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * The four tests also catch containment in both directions: with period 40..50, a reservation
	 * of 1..100 is kept by the third test although neither of its endpoints is in the period.
	 * parametrosWhere must not be null, since its where text is appended and its values are bound
	 * to the query.
	 */
	@SuppressWarnings("unchecked")
	public List<Db20> findByReservasEntidadesDoPeriodo(Long vigenciaInicial, Long vigenciaFinal, ParametrosWhere parametrosWhere) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * ");
			sb.append("FROM Db20 ");
			sb.append("INNER JOIN Ab80 ON db20ent = ab80id ");
			sb.append("WHERE ((db20reservai BETWEEN :vigenciaInicial AND :vigenciaFinal) ");
			sb.append("OR (db20reservaf BETWEEN :vigenciaInicial AND :vigenciaFinal) ");
			sb.append("OR (:vigenciaInicial BETWEEN db20reservai AND db20reservaf) OR ");
			sb.append("(:vigenciaFinal BETWEEN db20reservai AND db20reservaf)) ");
			sb.append("AND db20dthrcanc IS NULL ");
			sb.append("AND db20checkout IS NULL ");
			sb.append(parametrosWhere.getWhere("AND"));
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY db20reservai");
			Query query = session.createQuery(sb.toString());
			query.setParametro("vigenciaInicial", vigenciaInicial);
			query.setParametro("vigenciaFinal", vigenciaFinal);
			query.setParametrosWhere(parametrosWhere);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar reservas por Unidade de Negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns ids of reservations in the given units that ended on or before data and have
	 * db20deposito equal to zero. A transaction is begun on the session before the query runs.
	 */
	public List<Long> findIdsByUNAndData(List<Long> idsUN, Long data) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();
			
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20id FROM Db20 WHERE db20un IN (:idsUN) AND db20reservaf <= :data AND db20deposito = 0 ");
			sb.append(this.getWherePadrao("AND"));
			
			Query query = session.createQuery(sb.toString());
			query.setParametro("idsUN",idsUN);
			query.setParametro("data", data);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter reservas.", e);
		} finally {
            RootDAO.closeSession(session);
        }
	}

	/**
	 * porUnidade picks the sort key, either unit code or entity code, each followed by start and
	 * end. Both ParametrosWhere arguments are dereferenced, so neither may be null, and the Query
	 * is returned unexecuted.
	 */
	public Query getLctosByUNAndEntidades(Long gun, Long dataIni, Long dataFin, ParametrosWhere parametrosWhere, ParametrosWhere outrosParametrosWhere, boolean porUnidade) {
		String colunasParaOrdenacao;
		if(porUnidade){
			colunasParaOrdenacao = "ab36codigo, db20reservai, db20reservaf";
		}else{
			colunasParaOrdenacao = "ab80codigo, db20reservai, db20reservaf";
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20num, db20datahora, db20dthrcanc, db20reservai, db20reservaf, ab80codigo, aa80na, db20obs, ab36codigo, ab36descr ");
			sb.append("FROM Db20 ");
			sb.append("INNER JOIN Ab36 ON ab36id = db20un ");
			sb.append("LEFT JOIN Ab80 ON ab80id = db20ent ");
			sb.append("LEFT JOIN Aa80 ON aa80id = ab80ent ");
			sb.append("WHERE ab36gun = :gun AND ");
			sb.append("(db20reservai BETWEEN :dataIni AND :dataFin OR db20reservaf BETWEEN :dataIni AND :dataFin) ");
			sb.append(parametrosWhere.getWhere("AND"));
			sb.append(outrosParametrosWhere.getWhere("AND"));
			sb.append(this.getWherePadrao("AND"));
			// The ORDER BY text comes only from the two fixed strings chosen above, never from a
			// caller's value.
			sb.append(" ORDER BY " + colunasParaOrdenacao);
			Query query = session.createQuery(sb.toString());
			query.setParametro("gun", gun);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(outrosParametrosWhere);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Selects full reservation, status and financial-document rows plus type, entity and unit
	 * labels, always ordered by unit code. Status is an inner join, so a reservation needs a Db21
	 * row to appear, while the document and its type are optional.
	 */
	public Query getLctosByUNAndEntidades(Long gun, Long dataIni, Long dataFin, ParametrosWhere parametrosWhere, ParametrosWhere outrosParametrosWhere) {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20.*, db21.*, da02.*, ab15codigo, ab15nome, ab80codigo, aa80na, ab36codigo, ab36descr ");
			sb.append("FROM Db20 ");
			sb.append("INNER JOIN Ab36 ON ab36id = db20un ");
			sb.append("LEFT JOIN Ab80 ON ab80id = db20ent ");
			sb.append("LEFT JOIN Aa80 ON aa80id = ab80ent ");
			sb.append("INNER JOIN Db21 ON db20status = db21id ");
			sb.append("LEFT JOIN Da02 ON db20docfin = da02id ");
			sb.append("LEFT JOIN Ab15 ON da02tipo = ab15id ");
			sb.append("WHERE ab36gun = :gun AND ");
			sb.append("(db20reservai BETWEEN :dataIni AND :dataFin OR db20reservaf BETWEEN :dataIni AND :dataFin) ");
			sb.append(parametrosWhere.getWhere("AND"));
			sb.append(outrosParametrosWhere.getWhere("AND"));
			sb.append(this.getWherePadrao("AND"));
			sb.append(" ORDER BY ab36codigo, db20reservai, db20reservaf");
			Query query = session.createQuery(sb.toString());
			query.setParametro("gun", gun);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(outrosParametrosWhere);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Persists the reservation, then appends a Db202 history row when its status differs from the
	 * last one recorded.
	 */
	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		// The save runs first, so the history lookup and the new row use the reservation as saved.
		super.saveOrUpdate(multitec);
		Db20 reserva = (Db20) multitec;
		Db21 db21 = reserva.getDb21();

		Db202DAO db202DAO = RootDAO.factory.getDb202DAO();
		// Pega última alteração de status
		Db202 ultimaAlteracao = db202DAO.findUltimaAlteracaoStatusByReserva(multitec.getValorId());
		Db21 statusUltimo = null;

		if (ultimaAlteracao != null) {
			statusUltimo = ultimaAlteracao.getDb21();
		}
		Db21 novoStatus = null;

		// Compara com o status atual e, se diferente, inclui uma nova modificação
		if (statusUltimo == null) {
			novoStatus = db21;
		} else if (!db21.getValorId().equals(statusUltimo.getValorId())) {
			novoStatus = db21;
		}
		if (novoStatus != null) {
			Db202 novaAlteracao = new Db202();
			novaAlteracao.setDb20(reserva);
			novaAlteracao.setDb21(novoStatus);
			// The change time is stored as milliseconds since the epoch.
			novaAlteracao.setDb202dhalt(new Date().getTime());
			db202DAO.saveOrUpdate(novaAlteracao);
		}
	}
}

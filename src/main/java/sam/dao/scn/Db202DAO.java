/*
 * Queries the status-change history rows (Db202), each linking a reservation (Db20) to a status
 * (Db21) with a change timestamp in db202dhalt. Each method opens its own session, builds native
 * SQL in a StringBuffer, binds named parameters and closes the session in finally. All but
 * findByIdReserva add the default filter of Db20 through getWherePadrao. Db20DAO.saveOrUpdate
 * calls findUltimaAlteracaoStatusByReserva to decide whether a new history row is needed.
 */
package sam.dao.scn;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.base.Db202DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scn.Db20;
import sam.vo.scn.Db202;

public class Db202DAO extends Db202DAOBase {

	/**
	 * Sorting by db202dhalt descending and capping the result at one row yields the most recent
	 * change for the reservation; any failure is rethrown as BancoDadosException.
	 */
	public Db202 findUltimaAlteracaoStatusByReserva(Long idReserva) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db202.* FROM Db202 ");
			sb.append("INNER JOIN Db20 ON db202reserva = db20id ");
			sb.append("WHERE db202reserva = :db20id ");
			sb.append(this.getWherePadrao("AND", Db20.class));
			sb.append("ORDER BY db202dhalt DESC");
			Query query = session.createQuery(sb.toString());
			query.setParametro("db20id", idReserva);
			query.setMaxResults(1);
			return (Db202) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter última alteração de status da reserva.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Returns null at once when no unit id is given. A reservation matches when its start or its
	 * end falls within the period: with period 40..50, a reservation running 30..45 matches
	 * through its end, while one running 1..100 does not, since neither endpoint lies in 40..50.
	 */
	public ListResultSet findByUnidadeNegocioAndVigencias(Long idUnidadeNegocio, Long vigenciaInicial, Long vigenciaFinal) throws BancoDadosException {
		if (idUnidadeNegocio == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT db20num, db21codigo, db21descr, db202dhalt ");
			sb.append("FROM Db202 ");
			sb.append("INNER JOIN Db20 ON db202reserva = db20id ");
			sb.append("INNER JOIN Db21 ON db202status = db21id ");
			sb.append("WHERE db20un = :idUnidadeNegocio AND ");
			sb.append("(db20reservai BETWEEN :vigenciaInicial AND :vigenciaFinal OR db20reservaf BETWEEN :vigenciaInicial AND :vigenciaFinal) ");
			sb.append(this.getWherePadrao("AND", Db20.class));
			sb.append(" ORDER BY db202dhalt DESC");
			Query query = session.createQuery(sb.toString());
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("vigenciaInicial", vigenciaInicial);
			query.setParametro("vigenciaFinal", vigenciaFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar status das reservas por Unidade de Negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both ParametrosWhere arguments are dereferenced, so neither may be null; each one's where
	 * text is appended to the SQL and its values are bound to the same Query. The Query is
	 * returned unexecuted, ordered by unit code and then newest change first. Ab80 and Aa80 are
	 * left joins, so reservations without an entity still appear.
	 */
	public Query getLctosByUNAndEntidades(Long gun, Long dataIni, Long dataFin, ParametrosWhere parametrosWhere, ParametrosWhere outrosParametrosWhere) {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT ab36codigo, ab36descr, ");
			sb.append("db20num, db21codigo, db21descr, db202dhalt ");
			sb.append("FROM Db202 ");
			sb.append("INNER JOIN Db20 ON db202reserva = db20id ");
			sb.append("INNER JOIN Db21 ON db202status = db21id ");
			sb.append("INNER JOIN Ab36 ON ab36id = db20un ");
			sb.append("LEFT JOIN Ab80 ON ab80id = db20ent ");
			sb.append("LEFT JOIN Aa80 ON aa80id = ab80ent ");
			sb.append("WHERE ab36gun = :gun AND ");
			sb.append("(db20reservai BETWEEN :dataIni AND :dataFin OR db20reservaf BETWEEN :dataIni AND :dataFin) ");
			sb.append(parametrosWhere.getWhere("AND"));
			sb.append(outrosParametrosWhere.getWhere("AND"));
			sb.append(this.getWherePadrao("AND", Db20.class));
			sb.append(" ORDER BY ab36codigo ASC, db202dhalt DESC");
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
	 * Returns every history row of the reservation in no set order and without the getWherePadrao
	 * filter used by the other methods.
	 */
	@SuppressWarnings("unchecked")
	public List<Db202> findByIdReserva(Long idReserva) {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT *  FROM Db202  WHERE db202reserva = :db20id");
			Query query = session.createQuery(sb.toString());
			query.setParametro("db20id", idReserva);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos Itens Fixos pelo id da reserva.", e);
		} finally {
			this.closeSession(session);
		}
	}

}

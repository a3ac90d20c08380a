/*
 * Reads Db201 rows, item lines tied to a Db20 reservation through db201reserva, either as raw
 * columns for a unit group and period or as entities for one reservation. Each method opens its
 * own session, closes it in a finally block and wraps failures in BancoDadosException.
 */
package sam.dao.scn;

import java.util.List;

import sam.dao.scn.base.Db201DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;

public class Db201DAO extends Db201DAOBase {
	 
	public ListResultSet getDadosIdmItensFixos(Long idGun, Long dataInicial, Long dataFinal, ParametrosWhere whereExtra, ParametrosWhere whereExtra1) {
		Session session = null;
		try {
			session = openSession();
			
			// A reservation qualifies when its unit belongs to group idGun and its start or its
			// end lies in the inclusive range; the dates are Long values bound as given. The Ab80
			// and Aa80 LEFT JOINs keep reservations without an entity, every row carries a
			// constant pagina of 1, and getWherePadrao is given Db20.class.
			Query query = session.createQuery(
					"SELECT ab50.*, aa50.*, db201.*, 1 as pagina "
					+ " FROM Db201 "
					+ " INNER JOIN Db20 ON db201reserva = db20id "
					+ " INNER JOIN Ab36 ON ab36id = db20un "
					+ " LEFT JOIN Ab80 ON ab80id = db20ent "
					+ " LEFT JOIN Aa80 ON aa80id = ab80ent "
					+ " INNER JOIN Ab50 ON ab50id = db201item"
					+ "\t INNER JOIN Aa50 ON ab50item = aa50id"
					+ "\t WHERE ab36gun = :gun"
					+ " AND (db20reservai BETWEEN :dataIni AND :dataFin"
					+ " OR db20reservaf BETWEEN :dataIni AND :dataFin) "
					+ whereExtra.getWhere("AND")
					+ whereExtra1.getWhere("AND")
					+ getWherePadrao("AND", Db20.class)
					+ " ORDER BY db201reserva, db201id"
			);

			query.setParametro("gun", idGun);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			query.setParametrosWhere(whereExtra);
			query.setParametrosWhere(whereExtra1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos Itens Fixos para a geração do IDM de Reservas.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns all item lines of one reservation as entities, with no getWherePadrao condition and
	 * no ORDER BY, so row order is left to the database.
	 */
	public List<Db201> findByIdReserva(Long idReserva) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * "
					+ " FROM Db201 "
					+ " WHERE db201reserva = :db20id");

			query.setParametro("db20id", idReserva);

			@SuppressWarnings("unchecked")
			List<Db201> list = (List<Db201>) query.getList(MultiSQLType.ENTIDADE);
			return list;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos Itens Fixos pelo id da reserva.", e);
		} finally {
			closeSession(session);
		}
	}
}

/*
 * Reads rescission line items joined to their rescission, worker, cost center and event. Rows are
 * filtered by worker type, the fb201mr kind, a positive value and caller-built worker and cost
 * center conditions. Both finders use the same joins and WHERE text. The first returns every
 * column wrapped in a MultiMap, and the second returns a chosen column list as a ListResultSet.
 * Each opens its own session, closes it in finally and wraps any failure in BancoDadosException.
 */
package sam.dao.sfp;

import java.util.Set;

import sam.dao.sfp.base.Fb201DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class Fb201DAO extends Fb201DAOBase {
	public MultiMap findFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(ParametrosWhere whereTrab, ParametrosWhere whereCC, Set<Integer> tiposAb83, int tipoFb201)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The whereTrab and whereCC fragments are spliced into the SQL text here, so their
			// values must be bound on this same query below. The fb201valor > 0 test drops zero
			// and negative lines.
			Query query = session.createQuery("SELECT * FROM Fb201 "
					+ "INNER JOIN Fb20 ON fb20id = fb201rescisao "
					+ "INNER JOIN Ab83 ON ab83id = fb20trab "
					+ "INNER JOIN Ab20 ON ab20id = ab83cc "
					+ "INNER JOIN Ab93 ON ab93id = fb201eve "
					+ "WHERE ab83tipo IN (:tiposAb83) AND fb201mr = :tipoFb201 AND fb201valor > 0 " + whereTrab.getWhere("AND") + whereCC.getWhere("AND") + " ORDER BY ab83codigo");
			query.setParametrosWhere(whereTrab);
			query.setParametrosWhere(whereCC);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tipoFb201", tipoFb201);
			return new MultiMap(query.getListResultSet());
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar maiores remunerações a partir do trabalhador, do centro de custo, do tipo do trabalhador e do tipo da maior remuneração.", e);
		}
		finally {
			closeSession(session);
		}
	}

	public ListResultSet findDadosFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(ParametrosWhere whereTrab, ParametrosWhere whereCC, Set<Integer> tiposAb83, int tipoFb201)
			
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ab93 is joined twice. ab93eve is the line's own event and supplies code and name.
			// ab93ori is reached through ab93origem by a LEFT JOIN and supplies ab93id and
			// ab93unid. An event without an origin still yields a row, but those two columns come
			// back null.
			Query query = session.createQuery(
					"SELECT fb201rescisao, fb201mr, fb201descr, fb201ref, fb201valor, ab93ori.ab93id as ab93id, ab93eve.ab93codigo as ab93codigo, ab93eve.ab93nome as ab93nome, ab93ori.ab93unid as ab93unid, "
							+ "ab20codigo, ab20nome, fb20fvpai, fb20fvpaf, fb20fppai, fb20fppaf, fb20salpi, fb20salpf, fb20decpi, fb20decpf, ab83id FROM Fb201 "
							+ "INNER JOIN Fb20 ON fb20id = fb201rescisao "
							+ "INNER JOIN Ab83 ON ab83id = fb20trab "
							+ "INNER JOIN Ab20 ON ab20id = ab83cc "
							+ "INNER JOIN Ab93 ab93eve ON ab93eve.ab93id = fb201eve "
							+ "LEFT JOIN Ab93 ab93ori ON ab93ori.ab93id = ab93eve.ab93origem "
							+ "WHERE ab83tipo IN (:tiposAb83) AND fb201mr = :tipoFb201 AND fb201valor > 0 " + whereTrab.getWhere("AND") + whereCC.getWhere("AND") + " ORDER BY ab83codigo");
			query.setParametrosWhere(whereTrab);
			query.setParametrosWhere(whereCC);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tipoFb201", tipoFb201);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados da maior remuneração a partir do trabalhador, do centro de custo, do tipo do trabalhador e do tipo da maior remuneração.", e);
		}
		finally {
			closeSession(session);
		}
	}
}

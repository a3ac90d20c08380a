/*
 * Looks up an Ab812 rate (ab812taxa) for an Ab81 operation and an advance period in days.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab812DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;

public class Ab812DAO extends Ab812DAOBase {

	public Ab812DAO() {
		super();
	}

	public Decimal findTaxaAdiantByDias(Long ab81Id, Long diasAdiant) throws BancoDadosException {

		// A null day count returns null without opening a session.
		if(diasAdiant == null)
			return null;
		
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab812taxa");
			sql.append(" FROM Ab812");
			sql.append(" WHERE ab812oper = :ab81id");
			// The smallest ab812dias at or above the requested days wins. With tiers 30, 60 and
			// 90, a request for 45 picks the 60 row, and a request for 90 picks the 90 row.
			sql.append(" AND ab812dias >= :dias");
			sql.append(" ORDER BY ab812dias");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab81id", ab81Id);
			query.setParametro("dias", diasAdiant);
			query.setMaxResults(1);

			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// If the day count is above every tier, or the operation has no rows, the result is
			// zero rather than null.
			return uniqueResult == null ? new Decimal(0) : uniqueResult;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter taxa adiantamento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Looks up the fixed due date in Ab314 for one payment condition, choosing the row whose date
 * range covers the given due date. A session is opened for the call and closed in finally.
 */
package sam.dao.cgs;

import java.util.Date;

import sam.dao.cgs.base.Ab314DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ab314DAO extends Ab314DAOBase {

	public Date findVctoFixoByCondPgtoAndData(Long idAb31, Date dtVcto) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT ab314vctofixo FROM Ab314 WHERE ab314cond = :ab31id AND :dtVcto BETWEEN ab314dtinicial AND ab314dtfinal ORDER BY ab314dtinicial");
			query.setParametro("ab31id", idAb31);
			query.setParametro("dtVcto", dtVcto);
			// When several ranges contain dtVcto, ORDER BY ab314dtinicial with a one-row limit
			// returns the range that starts earliest.
			query.setMaxResults(1);
			return (Date) query.getUniqueResult(MultiSQLType.DATE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar a data de vencimento fixo (ajuste) a partir da condição de pgto e data informadas.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}

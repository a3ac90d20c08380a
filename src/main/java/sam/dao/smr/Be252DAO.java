/*
 * Reads Be252 rows tied to Be25 records: a yes/no check for approvals on one record, and a Query
 * returned unexecuted that lists approval rows, with their Aa30 user, for several records. Each
 * method opens its own session and closes it in finally.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be252DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be25;

public class Be252DAO extends Be252DAOBase {

	public boolean jaExisteAprovacao(Long id) {
		Session session = null;
		try {
			session = openSession();
			// Counts only rows that have be252data set, so rows with a null date do not count as
			// an approval. A null count is treated as false, and any failure is wrapped in
			// BancoDadosException.
			Query consulta = session.createQuery("SELECT COUNT(*) FROM Be252 WHERE be252os = :idBe25 AND be252data IS NOT NULL");
			consulta.setParametro("idBe25", id);
			Integer result = (Integer) consulta.getUniqueResult(MultiSQLType.INTEGER);
			if (result == null) return false;
			return result > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se já existe aprovações na O.S. - Be252.", e);
		} finally {
			closeSession(session);
		}
	}

	public Query getIdmAprovacoes(List<Long> idsBe25) {
		Session session = null;
		try {
			session = openSession();
			// An empty list becomes the false 1 = 2, so no rows come back and nothing is bound.
			// Rows are ordered by be252data.
			String idsSQL = idsBe25.size() == 0 ? " AND 1 = 2" : " AND be25id IN (:idsBe25)";
			Query query = session.createQuery("SELECT * " +
											" FROM Be252 " +
											"INNER JOIN Be25 ON be25id = be252os " +
											"INNER JOIN Aa30 ON aa30id = be252user" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL + " ORDER BY be252data");
			if (idsBe25.size() > 0) {
				query.setParametro("idsBe25", idsBe25);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

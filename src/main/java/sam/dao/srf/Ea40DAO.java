/*
 * Data access for Ea40, adding a lookup of Ea40 rows for a set of ea40empresa ids, ordered by
 * ea40num.
 */
package sam.dao.srf;

import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea40DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea40;

public class Ea40DAO extends Ea40DAOBase {

	public Ea40DAO() {
		super();
	}

	public List<Ea40> findProcessosAdminAndJudicialByProcReferente(Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea40 WHERE ea40empresa IN (:aa65s) AND ea40ref = :procRef  ORDER BY ea40num");
			query.setParametro("aa65s", aa65s);
			// ea40ref is fixed at 3 here rather than taken from the caller, and the whole set of
			// ids is bound to the IN list as one parameter.
			query.setParametro("procRef", 3);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lista de processos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

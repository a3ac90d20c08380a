/*
 * Reads the status table (Db21) that Db20 references through db20status and Db202 through
 * db202status.
 */
package sam.dao.scn;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.base.Db21DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db21;

public class Db21DAO extends Db21DAOBase {

	/**
	 * Uses the WHERE prefix because no other condition exists, orders statuses by db21codigo and
	 * rethrows any failure as BancoDadosException.
	 */
	public List<Db21> findAllStatus() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM Db21 ");
			sb.append(this.getWherePadrao("WHERE"));
			sb.append(" ORDER BY db21codigo");
			Query query = session.createQuery(sb.toString());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar todos os status.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

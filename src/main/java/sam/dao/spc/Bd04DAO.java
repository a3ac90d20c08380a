/*
 * Loads every Bd04 movement code that passes the shared getWherePadrao filter. It opens a session
 * for the call and closes it in finally.
 */
package sam.dao.spc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.base.Bd04DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd04;

public class Bd04DAO extends Bd04DAOBase {

	/**
	 * Localiza todos os códigos de movimentação.
	 * 
	 * @return List de Bd04
	 * @throws BancoDadosException
	 */
	public List<Bd04> findCodigosMovimentacao() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// There is no other condition here, so the standard filter is given "WHERE" as its
			// connector instead of "AND".
			Query query = session.createQuery("SELECT * FROM Bd04 " + getWherePadrao("WHERE"));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			// Any exception is wrapped in BancoDadosException with the cause kept.
			throw new BancoDadosException("Erro ao localizar os códigos de movimentação.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

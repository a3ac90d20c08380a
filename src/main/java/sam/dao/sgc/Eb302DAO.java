/*
 * Loads Eb302 entities by id in one session, which RootDAO.closeSession closes in finally.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb302DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb302;

@SuppressWarnings("unchecked")
public class Eb302DAO extends Eb302DAOBase {

	/**
	 * Filters on eb302id alone. No getWherePadrao filter is appended, unlike the other DAOs here.
	 */
	public List<Eb302> findLancamentosEb302sByConta(Long idEb302) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Eb302 WHERE eb302id = :idEb302 ");
			query.setParametro("idEb302", idEb302);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos da conta contábil.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

package sam.dao.spc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.base.Bd041DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

/**
 * Lookups of item ids linked to a Bd041 launch.
 */
public class Bd041DAO extends Bd041DAOBase {

	/**
	 * Localiza os ID dos itens de movimentação por ID do lançamento.
	 * 
	 * @param idLcto
	 * @return List de Long dos ID
	 * @throws BancoDadosException
	 */
	public List<Long> findItensByIdLctoCodMov(final Long idLcto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// No standard filter is appended, so every Bd041 row with this launch id is returned.
			Query query = session.createQuery("SELECT bd041item FROM Bd041 " + //
					"WHERE bd041lct = :idBd04");
			// A null id matches no rows under SQL equality.
			query.setParametro("idBd04", idLcto);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens pelo id do lcto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab506DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab506;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab506DAO extends Ab506DAOBase {
	public Ab506DAO() {

	}
	
	/**
	 * Carrega todos os dados entidade para o item mencionado no parâmetro.
	 * 
	 * @param idItem		id do item
	 * @return				lista de Ab506 do item
	 * @throws BancoDadosException 
	 */
	public List<Ab506> findByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab506 ");
			// No ORDER BY is given, so the rows come back in the order the database returns them.
			sql.append("WHERE ab506item = :ab50id ");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab50id", idItem);			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados das entidades do item", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab505DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab505;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab505DAO extends Ab505DAOBase {
	public Ab505DAO() {

	}
	
	/**
	 * Carrega todos os dados dos municípios para o item mencionado no parâmetro.
	 * 
	 * @param idItem		id do item
	 * @return				lista de Ab505 do item
	 * @throws BancoDadosException 
	 */
	public List<Ab505> findByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab505 ");
			// No ORDER BY is given, so the rows come back in the order the database returns them.
			sql.append("WHERE ab505item = :ab50id ");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab50id", idItem);			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos municípios do item", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

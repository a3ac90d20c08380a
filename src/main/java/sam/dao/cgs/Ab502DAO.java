package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab502DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab502;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab502DAO extends Ab502DAOBase {
	public Ab502DAO() {

	}
	
	/**
	 * Carrega todos os dados dos estados das alíquotas para o item mencionado no parâmetro.
	 * 
	 * @param idItem		id do item
	 * @return				lista de Ab502 do item
	 * @throws BancoDadosException 
	 */
	public List<Ab502> findByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab502 ");
			// No ORDER BY is given, so the rows come back in the order the database returns them.
			sql.append("WHERE ab502item = :ab50id ");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab50id", idItem);			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos estados do item", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta todas as alíquotas pelo item mencionado no parâmetro.
	 * 
	 * @param idItem					id do item
	 * @throws BancoDadosException		erro com banco de dados
	 */	
	public void deleteByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			// An explicit transaction lets a failed delete be rolled back before the exception is
			// rethrown.
			session.beginTransaction();

			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM Ab502 WHERE ");
			// Removes all rows of the item; deleting none is not an error.
			sql.append("ab502item = :idItem");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			query.executeUpdate();

			commit(session);

		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar todas as alíquotas pelo item mencionado no parâmetro (Ab502).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
}

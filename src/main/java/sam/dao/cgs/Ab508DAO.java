package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab508DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab508DAO extends Ab508DAOBase {
	public Ab508DAO() {

	}
	
	/**
	 * Carrega todas as especificações para ser exibido na tabela de ItemEspec do editor de item.		<br>
	 * Carrega SOMENTE as especificações do tipo 1			<br>
	 * 
	 * @param idItem					id do item mencionado no parâmetro
	 * @return							lista resultSet => aa29id, aa29tarefa
	 * @throws BancoDadosException		erro com o banco de dados
	 */
	public ListResultSet findEspecificacoesByItem(Long idItem) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT aa29id, aa29tarefa ");
			sql.append("FROM Ab508 ");
			sql.append("INNER JOIN Aa29 ON ab508espec = aa29id ");
			sql.append("WHERE ab508item = :ab50id ");
			// Specifications of other tipos linked to the item are left out of this list but
			// included in findIdEspecificacoesByItem.
			sql.append("AND aa29tipo = 1 ");
			// Ordering by ab508id keeps the specifications in the order they were linked to the
			// item.
			sql.append("ORDER BY ab508id");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("ab50id", idItem);
			
			return query.getListResultSet();
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter as especificações do item - Ab508", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Carrega um lista com todos os ids das especificações do item mencionado pelo parâmetro idItem.
	 * 
	 * @param idItem					id do item
	 * @return							lista contendo os ids das especificações do item
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public List<Long> findIdEspecificacoesByItem(Long idItem) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab508espec FROM Ab508 ");
			sql.append("WHERE ab508item = :ab50id ");
			// Returns every linked specification id regardless of tipo, in the same ab508id order.
			sql.append("ORDER BY ab508id");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("ab50id", idItem);
						
			return query.getList(MultiSQLType.LONG);
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os ids das especificações do item - Ab508", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga as associações com a especificação de destino dos itens que também possuem a especificação
	 * de origem.	<br>
	 * 
	 * @param idOrigem					id da especificação de origem
	 * @param idDestino					id da especificação de destino
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public void deleteByEspecOrigemAndEspecDestino(Long idOrigem, Long idDestino) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// An explicit transaction lets a failed delete be rolled back before the exception is
			// rethrown.
			session.beginTransaction();
			
			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM Ab508 ");
			sql.append("WHERE ab508espec = :aa29idDestino ");
			// Example: if item 5 has both origin and destination, its destination row is deleted,
			// so renaming the origin later cannot give item 5 the same specification twice.
			sql.append("AND ab508item IN ");
			sql.append("(SELECT ab508item FROM Ab508 WHERE ab508espec = :aa29idOrigem)"); //vamos prevenir substituir especificação do mesmo item
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("aa29idOrigem", idOrigem);
			query.setParametro("aa29idDestino", idDestino);
			query.executeUpdate();
			
			commit(session);
						
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar especificações origem/destino.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera a associações de especificações dos itens com uma especificação origem para uma especificação de
	 * destino.	<br>
	 * 
	 * @param idOrigem					id da especificação de origem
	 * @param idDestino					id da especificação de destino
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public void updateAlteraEspecOrigemDestino(Long idOrigem, Long idDestino) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			//utiliza regra que não pode ter especificação duplicada para o mesmo item
			StringBuilder sql = new StringBuilder();
			sql.append("UPDATE Ab508 ");
			sql.append("SET ab508espec = :aa29idDestino ");
			// Every row with the origin specification is moved to the destination specification.
			// Items that already have the destination would end up with it twice unless
			// deleteByEspecOrigemAndEspecDestino runs first.
			sql.append("WHERE ab508espec = :aa29idOrigem ");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("aa29idOrigem", idOrigem);
			query.setParametro("aa29idDestino", idDestino);
			query.executeUpdate();
			
			commit(session);
						
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao alterar especificações origem/destino.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}

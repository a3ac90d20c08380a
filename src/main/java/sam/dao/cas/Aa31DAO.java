/*
 * Reads and deletes Aa31 rows, which list table names per user in aa31user. Three lookups return
 * the table names in upper case, the entities, or whether a given table is listed for a user. Each
 * opens a session, runs one parameterised query and closes the session in finally. deleteByUser
 * removes all rows of a user inside a transaction that is committed and rolled back through
 * RootDAO.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa31DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa31;

/**
 * Classe utilizada para localizar na tabela Aa31 (Tabelas com acesso personalizado por usuário)
 *
 */
public class Aa31DAO extends Aa31DAOBase {

	/**
	 * Método utilizado para localizar, em maiúsculas, o nome das tabelas personalizadas de um usuário.
	 *  
	 * @param idUser
	 * @return List<String>
	 * @throws BancoDadosException
	 */
	public List<String> findNomeTabelaByUser(Long idUser) throws BancoDadosException {

		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// The names are upper-cased in SQL, so callers can compare them against upper-case
			// names without converting them again.
			Query query = session.createQuery("Select upper(aa31tabela) from Aa31 where aa31user = :idUser");
			query.setParametro("idUser", idUser);
			return query.getList(MultiSQLType.STRING);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar tabelas personalizadas a partir de um usuário na tabela Aa31 (Tabelas com acesso personalizado por usuário).", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
	}
	
	public List<Aa31> findByUser(Long idUser){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			Query query = session.createQuery("SELECT * FROM Aa31 WHERE aa31user = :idUser");
			query.setParametro("idUser", idUser);
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar as tabelas com acesso restrito ao usuário.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	public boolean existeRestricaoByUserAndTab(Long idUsuario, String tabela){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// Both sides are upper-cased, so "produto" and "PRODUTO" count as the same table.
			Query query = session.createQuery("SELECT COUNT(*) FROM Aa31 WHERE aa31user = :user AND UPPER(aa31tabela) = UPPER(:tab) ");
			query.setParametro("user", idUsuario);
			query.setParametro("tab", tabela);
			
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is treated as zero; any count above zero means a restriction exists.
			return (uniqueResult == null ? 0 : uniqueResult.intValue()) > 0;
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao verificar se existe restrição para usuário na tabela informada.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	
	public void deleteByUser(Long idUser){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// The transaction is started so that the DELETE can be committed or undone as one
			// unit.
			session.beginTransaction();
			
			Query query = session.createQuery("DELETE FROM Aa31 WHERE aa31user = :idUser");
			
			query.setParametro("idUser", idUser);
			
			query.executeUpdate();
			
			// The commit goes through RootDAO; on failure the catch block rolls back the DELETE
			// before rethrowing.
			RootDAO.commit(session);
			
		} catch (Exception e) {
			
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa31(Tabelas com acessi restrito por usuário) por usuário.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	
}

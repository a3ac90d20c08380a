/*
 * Queries Aa32 rows, each of which links a user (aa32user) to a record owner (aa32userdn).
 * findByUsuario returns the owner ids linked to a user, and usuarioPossuiRegistro checks one user
 * and owner pair by counting rows. findByUser returns the full entities. deleteByUser removes all
 * rows of a user in a transaction. Every method closes its session in finally.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa32DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa32;

public class Aa32DAO extends Aa32DAOBase {

	/**
	 * Método utilizado para localizar o id de todos os usuários donos do registro de um usuário pelo id do usuário que possui acesso a esse registro.
	 *  
	 * @param idUsuario
	 * @return List<Long>
	 * @throws BancoDadosException
	 */
	public List<Long> findByUsuario(Long idUsuario) throws BancoDadosException {

		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// Only the aa32userdn column is selected, so the list holds the owner ids linked to
			// the given user, one per row.
			Query query = session.createQuery("SELECT aa32userdn FROM Aa32 WHERE aa32user = :idUser");
			
			query.setParametro("idUser", idUsuario);
			
			return query.getList(MultiSQLType.LONG);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar Id's do usuário dono de registro na tabela Aa32 (Donos dos registros personalizados).", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Método utilizado para verificar se um determinado usuário é dono de um determinado registro.
	 *  
	 * @param idUsuario
	 * @param idDonoRegistro
	 * @return boolean
	 * @throws BancoDadosException
	 */
	public boolean usuarioPossuiRegistro(Long idUsuario, Long idDonoRegistro) throws BancoDadosException{
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			Query query = session.createQuery(
					"SELECT COUNT(aa32user) FROM Aa32 WHERE aa32user "
					+ "= :idUsuario AND aa32userdn = :idDonoRegistro");
			
			query.setParametro("idUsuario", idUsuario);
			query.setParametro("idDonoRegistro", idDonoRegistro);
			
			// The pair exists when the count is above zero; the Integer result is unboxed for the
			// comparison.
			return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
			
		} catch (Exception e) {
			
			// This exception is built from the message alone, so the original error is not
			// attached to it.
			throw new BancoDadosException("Erro ao verificar dono de registro.");
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	
	public List<Aa32> findByUser(Long idUser){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// Returns every Aa32 entity whose aa32user matches the given id.
			Query query = session.createQuery("SELECT * FROM Aa32 WHERE aa32user = :idUser");
			query.setParametro("idUser", idUser);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar usuários com acesso a registros restritos.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	public void deleteByUser(Long idUser){
		
Session session = null;
		
		try {
			
			session = this.openSession();
			
			session.beginTransaction();
			
			// Runs inside the transaction opened above; RootDAO.commit saves the DELETE and
			// RootDAO.rollback in the catch undoes it on failure.
			Query query = session.createQuery("DELETE FROM Aa32 WHERE aa32user = :idUser");
			
			query.setParametro("idUser", idUser);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
			
		} catch (Exception e) {
			
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa32(Usuários com acesso a registros restritos) por usuário.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
	}
	

	
	
}

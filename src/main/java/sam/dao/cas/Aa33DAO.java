/*
 * Reads and deletes Aa33 rows, which assign tasks (aa33tarefa) to users (aa33user). The two
 * isVisibleToUser overloads count the rows for one user and task, ignoring case; one uses the
 * logged-in user and the other a given id. findTarefasByUser first gets the licensed system ids
 * from Aa11DAO and the consolidated companies from Aa651DAO. It then picks one of two queries
 * joining Aa25 and Aa28. The remaining methods list Aa25 ids, count rows, list entities and delete
 * a user's rows in transactions.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa33DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa33;

public class Aa33DAO extends Aa33DAOBase {

	/**
	 * Método que verifica se a tarefa é permitida para o usuário logado
	 * @param aa33tarefa
	 * @return boolean
	 */
	public boolean isVisibleToUser(String aa33tarefa){
		Session session = null;
		try {
			
			 session = this.openSession();

			Query query = session.createQuery("Select count(*) " + 
											  "From Aa33 " +
											  "where " +
											  "aa33user = :idUser " +
											  "And upper(aa33tarefa) = :tarefa");
			
			// The user id is taken from the logged-in user in the system variables; otherwise this
			// matches the overload that takes a user id.
			query.setParametro("idUser", getVariaveisDoSistema().getUsuarioLogado().getAa30id());
			// The column is upper-cased in SQL and the argument here, so the task comparison
			// ignores case.
			query.setParametro("tarefa", aa33tarefa.toUpperCase());
			
			Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			
			// A null or zero count means the task is not assigned; any positive count means it is.
			if(count == null || count.equals(0)){
				return false;
			}
			
			return true;
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se o usuário logado possui acesso a tarefa informada", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	public boolean isVisibleToUser(String aa33tarefa, Long aa33user){
		Session session = null;
		try {
			
			 session = this.openSession();

			Query query = session.createQuery("Select count(*) " + 
											  "From Aa33 " +
											  "where " +
											  "aa33user = :idUser " +
											  "And upper(aa33tarefa) = :tarefa");
			
			query.setParametro("idUser", aa33user);
			query.setParametro("tarefa", aa33tarefa.toUpperCase());
			
			Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			
			if(count == null || count.equals(0)){
				return false;
			}
			
			return true;
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se o usuário informado possui acesso a tarefa informada", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza todas tarefas do usuário
	 * @param aa33user
	 * @return ListResultSet
	 */
	public ListResultSet findTarefasByUser(Long aa33user) {
		
		Session session = null;
		
		// The two DAOs come from RootDAO.factory and run the lookups needed before this query is
		// built.
		Aa651DAO aa651DAO = RootDAO.factory.getAa651DAO();
		
		Aa11DAO aa11DAO = RootDAO.factory.getAa11DAO();
	
		try {
		
			session = this.openSession();
			
			// Tasks pass the system filter only when their aa25sistema is null or appears in this
			// list of licensed system ids.
			List<Long> sistemas = aa11DAO.findIdsSistemasLicenciados();
			
			//Com empresas consolidadas, considera somente o primeiro nível de menu
			List<Long> empresas = aa651DAO.findEmpresasConsolidadasByEmpresa(getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
			
			String sql = "", filtro = "";
		
			
			// A non-empty company list picks the first query. It uses an inner join on Aa25, so
			// tasks without a matching Aa25 row are dropped. It excludes aa25tipo 0, 2 and 3,
			// returns 0 for aa33menu2 and aa33menu3 so only the first menu level remains, and
			// sorts by task name.
			if(empresas !=null && empresas.size() >0){
				
				sql = 
						
						 "Select aa33descr, " + 
						 "aa33tarefa, " + 
						 "aa25tipo, " + 
						 "aa25na, " + 
						 "aa33id, " + 
						 "aa33menu1, " + 
						 "0 as aa33menu2, " + 
						 "0 as aa33menu3, " + 
						 "aa33descr, " + 
						 "aa33idrelcustom, " + 
						 "aa28id " + 
						 "from Aa33 " + 
						 "inner join Aa25 on aa33tarefa = aa25nome " +
						 "left join Aa28 on aa33idrelcustom = aa28id " + 
						 "Where " +
						 "aa33user = :idUser " + 
						 "and aa25tipo not in (0,2,3) "+
						 "and (aa25sistema is null or aa25sistema in (:sistemas)) " + 
						 "Order By aa33tarefa";
					
			}else{
				
				// Without consolidated companies, the left join keeps an Aa25 row only when its
				// aa25tipo is not 3; tasks with no matching Aa25 row still pass, because their
				// aa25sistema is null. All three menu levels are returned and sorted in order.
				sql = 
						
						 "Select aa33descr, " + 
						 "aa33tarefa, " + 
						 "aa25tipo, " + 
						 "aa25na, " + 
						 "aa33id, " + 
						 "aa33menu1, " + 
						 "aa33menu2, " + 
						 "aa33menu3, " + 
						 "aa33descr, " + 
						 "aa33idrelcustom, " + 
						 "aa28id " + 
						 "from Aa33 " + 
						 "left join Aa25 on aa33tarefa = aa25nome and aa25tipo != (3) " + 
						 "left join Aa28 on aa33idrelcustom = aa28id " + 
						 "Where " +
						 "aa33user = :idUser " + 
						 "and (aa25sistema is null or aa25sistema in (:sistemas)) " + 
						 "Order By aa33menu1, aa33menu2, aa33menu3";
					
					
			}
	
			// Both queries return the same eleven columns in the same order, so callers can read
			// either result by position.
			Query query = session.createQuery(sql);		
	
			query.setParametro("idUser", aa33user);
	
			// The list of licensed system ids is bound as the IN list for the system filter.
			query.setParametro("sistemas", sistemas);
	
			return query.getListResultSet();
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar todas as tarefas do usuário", e);
			
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	
	
	public List<Long> findIdTarefaByUsuario(Long idUser) throws BancoDadosException{
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// The inner join returns the Aa25 ids of the user's tasks; tasks with no matching Aa25
			// name are left out.
			Query query = session.createQuery("SELECT aa25id FROM aa33 INNER JOIN Aa25 ON aa33tarefa = aa25nome WHERE aa33user = :idUser");
			
			query.setParametro("idUser", idUser);
			
			return query.getList(MultiSQLType.LONG);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os ID's das tarefas para o usuário informado", e);
		
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	public long findCount(){
		
		Session session = null;
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT count(*) FROM AA33");
			
			// The Long result is unboxed to the primitive long return type.
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar a quantidade de registros na tabela Aa33", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
		
	}

	
	public List<Aa33> findByUser(Long idUser){
		
		Session session = null;
		
		try {
			session = this.openSession();
			
			// Returns every Aa33 entity whose aa33user matches the given id.
			Query query = session.createQuery("SELECT * FROM Aa33 WHERE aa33user = :idUser");
			
			query.setParametro("idUser", idUser);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar tarefas por usuário.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		

	}
	
	
	public void deleteByUser(Long idUser){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			session.beginTransaction();
			
			// Removes every task row of the user inside one transaction, with commit and rollback
			// done through RootDAO.
			Query query = session.createQuery("DELETE FROM Aa33 WHERE aa33user = :idUser");
			
			query.setParametro("idUser", idUser);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
			
		} catch (Exception e) {
			
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa33 (Terefas por usuário) por usuário.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	public void deleteByUserMenosExe(Long idUser){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			session.beginTransaction();
			
			// Unlike deleteByUser, only rows whose aa33exe is null are deleted; the user's rows
			// with aa33exe set are kept.
			Query query = session.createQuery("DELETE FROM Aa33 WHERE aa33user = :idUser AND aa33exe IS NULL");
			
			query.setParametro("idUser", idUser);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
			
		} catch (Exception e) {
			
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa33 por usuário.", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	
}

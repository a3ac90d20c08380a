/*
 * Looks up Ab79 entities, either by task name or by id, with each query also filtered by the
 * company condition from getWhereEmpresa. Both queries are marked cacheable. Both close the
 * session through the inherited closeSession and wrap any exception in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab79DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab79;

public class Ab79DAO extends Ab79DAOBase{

	/**
	 * Retorna os registros por tarefa.
	 * 
	 * @param tarefa
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Ab79> findAb79ByTarefa(String tarefa) throws BancoDadosException{
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(""
					+ "SELECT * FROM Ab79 "
					+ "WHERE UPPER(ab79tarefa) = :tarefa "
					+ getWhereEmpresa("AND")
					+ "ORDER BY ab79codigo"
			);
			query.setCacheableQuery(true);
			// The column and the argument are both uppercased, so "Abc" and "ABC" match the same
			// rows. A null tarefa fails here before any query runs, and that failure is wrapped
			// like the others.
			query.setParametro("tarefa", tarefa.toUpperCase());
			return query.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registros por tarefa.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Retorna o registro por ID.
	 * 
	 * @param id
	 * @return Ab79
	 * @throws BancoDadosException
	 */
	public Ab79 findAb79ById(Long id) throws BancoDadosException{
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(""
					+ "SELECT * FROM Ab79 "
					+ "WHERE ab79id = :id "
					+ getWhereEmpresa("AND")
			);
			query.setCacheableQuery(true);
			query.setParametro("id", id);
	        // Limits the result to one row so getUniqueResult receives at most one match.
	        query.setMaxResults(1);
			return (Ab79) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por id.", e);
		}finally{
			closeSession(session);
		}
	}

}

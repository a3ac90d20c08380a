/*
 * Reads and removes the Aa34 rows that link a user (aa34user) to the Aa65 companies that user may
 * access. Each method opens its own session, runs one query with named parameters and closes the
 * session in finally, so callers hold no session between calls. Read failures are rethrown as
 * BancoDadosException. deleteByUser runs its delete in a transaction that is committed on success
 * and rolled back before rethrowing.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa34DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa34;

public class Aa34DAO extends Aa34DAOBase {

	/**
	 * Fetches the linked aa65 in the same query, so the company comes loaded with each row. The
	 * inner join drops Aa34 rows that have no company, and the result is sorted by company code.
	 */
	public List<Aa34> findByUser(Long userId) {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * " +
											  "FROM Aa34 aa34 INNER JOIN FETCH aa34.aa65 aa65 " +
											  "WHERE aa34.aa34user = :idUser " +
											  "ORDER BY aa65.aa65codigo");
			query.setParametro("idUser", userId);
			return (List<Aa34>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar empresas acessíveis do usuário", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * A null user or company returns null, not an empty list, and no session is opened. The row
	 * for the logged company is left out by the aa65id inequality.
	 */
	public List<Aa34> findByUserAndEmpresa(Long userId, Long empresaLogada){
		if (userId == null){
			return null;
		}
		if (empresaLogada == null){
			return null;
		}
		
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * " +
											  "FROM Aa34 aa34 INNER JOIN Aa30 aa30 ON aa30.aa30id = aa34.aa34user " +
											  "LEFT JOIN FETCH aa34.aa65 aa65 " +
											  "WHERE aa30.aa30id = :idUser AND aa65.aa65id <> :idEmpresaLogada ");
			query.setParametro("idUser", userId);
			query.setParametro("idEmpresaLogada", empresaLogada);
			return (List<Aa34>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar empresas acessíveis por usuário que não sejam da empresa logada (Aa34 - Empresas acessíveis por usuários).", e);
		}
		finally {
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Uses the same filter as findByUserAndEmpresa but returns raw rows of company id, code and
	 * aa65na instead of entities. Null arguments again return null.
	 */
	public ListResultSet findEmpresasByUser(Long userId, Long empresaLogada){
		if (userId == null){
			return null;
		}
		if (empresaLogada == null){
			return null;
		}
		
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT aa65id, aa65codigo, aa65na " +
											  "FROM Aa34 LEFT JOIN Aa65 on aa34empresa = aa65id " + 
											  "INNER JOIN Aa30 ON aa34user = aa30id " +
											  "where aa30id = :idUser AND aa65id <> :idEmpresaLogada ");
			query.setParametro("idUser", userId);
			query.setParametro("idEmpresaLogada", empresaLogada);
			return query.getListResultSet();
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar empresas acessíveis por usuário que não sejam da empresa logada.", e);
		}
		finally {
			this.closeSession(session);
		}	
	}
	
	/**
	 * The user has access when at least one Aa34 row pairs the two ids; a count of 0 gives false.
	 */
	public boolean usuarioPossuiAcessoAEmpresa(Long userId, Long empresaId) {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Aa34 WHERE aa34user = :user AND aa34empresa = :empresa ");
			query.setParametro("user",userId);
			query.setParametro("empresa",empresaId);
			return (Integer)query.getUniqueResult(MultiSQLType.INTEGER) > 0;
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se o usuário possui acesso a empresa.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}		
	}
	
	public void deleteByUser(Long userId) {
		Session session = null;
		try {
			session = this.openSession();
			// The delete and its commit share this transaction, so a failure is rolled back before
			// the exception is rethrown.
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Aa34 WHERE aa34user = :idUser");
			query.setParametro("idUser", userId);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa32(Usuários com acesso a registros restritos) por usuário.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Reads and deletes Aa43 permission rows, each linking a user (aa43user) to a table name and a
 * record id. Table names are matched case-insensitively by upper-casing both the column and the
 * argument. The deletes run in their own transactions and roll back on failure. The single-user
 * delete builds a one-element list and delegates to the list version.
 */
package sam.dao.cas;

import java.util.ArrayList;
import java.util.List;

import sam.dao.cas.base.Aa43DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa43;

public class Aa43DAO extends Aa43DAOBase {

	/**
	 * Obtém as permissões com o acesso nas tabelas + registros.
	 * 
	 */
	public ListResultSet findPermissoesByUsuario(Aa30 usuarioLogado) {
		Session session = null;
		try {
			String hql;
			session = openSession();
			// Ordering by table groups all of a user's permitted records for one table together.
			hql = " SELECT aa43tabela, aa43registro" +
				  " FROM Aa43" +
				  " WHERE aa43user = :aa30id" +
				  " ORDER BY aa43tabela";
			Query query = session.createQuery(hql);
			query.setParametro("aa30id", usuarioLogado.getAa30id());
			return query.getListResultSet();
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao localizar as permissões do usuário " +
					"logado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns permission entities for one table and record, joined to Aa30 and ordered by
	 * aa30user. A record with no permissions gives whatever empty result getList returns.
	 */
	public List<Aa43> findUsuariosByTabelaAndRegistro(String tabela, Long registro) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Aa43 " +
					"INNER JOIN Aa30 ON aa30id = aa43user " +
					"WHERE UPPER(aa43tabela) = :tabela AND aa43registro = :aa43registro " +
					"ORDER BY aa30user");
			query.setParametro("tabela", tabela.toUpperCase());
			query.setParametro("aa43registro", registro);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar usuários por tabela e registro.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns one user's permissions on one table, limited to the record ids in idsregistro, which
	 * are bound as an IN list.
	 */
	public List<Aa43> findByUsrAndTabelaAndRegistros(Long aa30id, String tabela,
			List<Long> idsregistro) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT * FROM Aa43 WHERE aa43user = :aa30id " +
					"AND UPPER(aa43tabela) = :tabela " +
					"AND aa43registro IN (:registros) ");
			
			query.setParametro("aa30id", aa30id);
			query.setParametro("tabela", tabela.toUpperCase());
			query.setParametro("registros", idsregistro);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar permissões por usuário, tabela e " +
				"registros.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Removes the permissions of every user on one record of one table.
	 */
	public void deletePermissoesByTabelaAndRegistro(String tabela, Long registro)
			throws BancoDadosException {
		Session session = null;
		
		try	{
			session = openSession();
			session.beginTransaction();
		
			Query query = session.createQuery(
					"DELETE FROM Aa43 " +
					"WHERE UPPER(aa43tabela) = :tab " +
					"AND aa43registro = :id");
			
			query.setParametro("tab", tabela.toUpperCase());
			query.setParametro("id", registro);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception ex) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir permissões de registro por tabela e " +
					"registro.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Wraps the single user id in a list so that both overloads share one delete statement.
	 */
	public void deletePermissoesByUK(Long aa30id, String tabela, List<Long> idsregistro)
			throws BancoDadosException {
		
		List<Long> aa30ids = new ArrayList<Long>();
		aa30ids.add(aa30id);
		
		deletePermissoesByUK(aa30ids, tabela, idsregistro);
	}

	/**
	 * Deletes every combination of a user in aa30ids with a record in idsregistro for one table,
	 * as a single statement in one transaction.
	 */
	public void deletePermissoesByUK(List<Long> aa30ids, String tabela, List<Long> idsregistro)
			throws BancoDadosException {
		
		Session session = null;
		
		try	{
			session = openSession();
			session.beginTransaction();
		
			Query query = session.createQuery(
					"DELETE FROM Aa43 " +
					"WHERE aa43user IN (:idsAa30) " +
						"AND UPPER(aa43tabela) = :tab " +
						"AND aa43registro IN (:idsRegistro)");
			
			query.setParametro("idsAa30", aa30ids);
			query.setParametro("tab", tabela.toUpperCase());
			query.setParametro("idsRegistro", idsregistro);
			query.executeUpdate();

			RootDAO.commit(session);
		}

		catch (Exception ex) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir permissões de registro pela " +
					"chave única.", ex);
		}

		finally {
			RootDAO.closeSession(session);
		}
		
	}

}

/*
 * Reads task records from table Aa25, joining their system rows where needed. It returns filtered
 * lists for menus and by system, all rows, an id or description looked up by name or short name,
 * and short-name/type pairs. Each method opens its own session and builds one query. It then binds
 * the named parameters, wraps any exception in BancoDadosException and closes the session in
 * finally.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa25DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa25;

public class Aa25DAO extends Aa25DAOBase {

	/**
	 * Seleciona todas as tarefas ordenadas por sistema e tipo, ignorando os
	 * tipos 3 e 6 e os ids informados.
	 * 
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Aa25> findAllLicenciadoToMenuNotInIDS(List<Long> ids)
			throws BancoDadosException {
		Session session = null;
		try {
			// The id filter goes into the query text only when a list is given, and the ids
			// parameter is bound only in that same case, so both checks must stay in step. A null
			// list excludes no ids.
			String idsTarefa = ids == null ? " " : " AND aa25id not in(:ids) ";
			session = openSession();
			// The left join keeps tasks that have no aa11 row; results are sorted by the system's
			// aa11descr and then by task type.
			Query query = session
					.createQuery(
							"Select * from Aa25 as aa25 left join fetch aa25.aa11 as aa11 "
									+ " where aa25tipo != :tipo "
									+ idsTarefa
									+ " AND aa25tipo != :aa25tipo "
									+ "order by aa11.aa11descr, aa25.aa25tipo");
			// Types 3 and 6 are bound to two separate parameters, each compared with !=, so tasks
			// of either type are left out.
			query.setParametro("tipo", 3);
			query.setParametro("aa25tipo", 6);
			if (ids != null) {
				query.setParametro("ids", ids);
			}

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar todas as tarefas na tabela Aa25 (Tarefas).",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona todas as tarefas pertencentes ao sistema informado.
	 * 
	 * @param idSistema
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Aa25> findBySistema(Long idSistema)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inner joins drop tasks whose aa11 row or its aa10 row is missing; the joined
			// rows are fetched along with each task, and the list is sorted by task name.
			Query query = session
					.createQuery("Select * from Aa25 aa25 inner join fetch aa25.aa11 aa11 inner join fetch aa11.aa10 aa10 "
							+ "where aa11.aa11id = :idSistema order by aa25.aa25nome");
			query.setParametro("idSistema", idSistema);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar tarefas na tabela Aa25 (Tarefas) a partir de um sistema.",
					ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona todos os registros da tabela Aa25 (Tarefas).
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<Aa25> findAll() {
		Session session = null;
		try {
			session = openSession();
			// Loads every task without joining or fetching its system rows.
			return session.createQuery("Select * from Aa25").getList(
					MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar todos os registros da tabela Aa25(Tarefas)",
					ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Long findIdByNome(String nome) {
		Query query;
		Session session = null;
		try {
			session = openSession();
			query = session
					.createQuery("SELECT aa25id FROM Aa25 WHERE UPPER(aa25nome) = :nome");
			// The whole name is compared, ignoring case. A null nome throws NullPointerException
			// here, and that is wrapped in BancoDadosException.
			query.setParametro("nome", nome.toUpperCase());
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar o ID para a tarefa "
					+ nome, ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the id of the task whose uppercased short name equals na, read as a single Long.
	 */
	public Long findIdByNomeAbreviado(String na) {
		Query query;
		Session session = null;
		try {
			session = openSession();
			query = session
					.createQuery("SELECT aa25id FROM Aa25 WHERE UPPER(aa25na) = :na");
			query.setParametro("na", na);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar o ID para a tarefa "
					+ na, ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Same lookup as findIdByNomeAbreviado, but returns aa25descr as a String.
	 */
	public String findDescrByNomeAbreviado(String na) {
		Query query;
		Session session = null;
		try {
			session = openSession();
			query = session
					.createQuery("SELECT aa25descr FROM Aa25 WHERE UPPER(aa25na) = :na");
			query.setParametro("na", na);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar o Descr para a tarefa " + na, ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns each task's short name and type as raw rows sorted by short name, without mapping
	 * them to Aa25 entities.
	 */
	public ListResultSet findNaAndTipo() throws BancoDadosException {
		Query query;
		Session session = null;
		try {
			session = openSession();

			query = session
					.createQuery("SELECT aa25na, aa25tipo FROM aa25 ORDER BY aa25na");
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar todos os NA´s e Tipos das tarefas1", ex);
		} finally {
			RootDAO.closeSession(session);
		}

	}

}

/*
 * Queries Ab73 processes through a caller-supplied ParametrosWhere plus the standard filter.
 * Results come back as entities, as ids, as ids limited to one user through the Ab733 link, or as
 * an unexecuted Query joined to Ab20. The three finders open a session, return the mapped list and
 * wrap any failure in BancoDadosException. The query builder returns its Query for the caller to
 * run.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab73DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab73;

public class Ab73DAO extends Ab73DAOBase{

	@SuppressWarnings("unchecked")
	public List<Ab73> findByInicialFinal(ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ab73 WHERE "+parametros+getWherePadrao("AND"));	
			query.setParametrosWhere(parametros);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao carregar processos produtivos - Ab73.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Long> findIdsByInicialFinal(ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;		
		try {
			session = openSession();
			// Same statement as findByInicialFinal; only the result type passed to getList
			// differs, LONG instead of ENTIDADE.
			Query query = session.createQuery("SELECT * FROM Ab73 WHERE "+parametros+getWherePadrao("AND"));	
			query.setParametrosWhere(parametros);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao carregar processos produtivos - Ab73.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Dado o ID de um usuário devolve uma lista de IDs de PCDs que ele é manutentor
	 * @param parametros
	 * @param idUsuario
	 * @return lista de IDs de PCDs que ele é manutentor
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findIdsByInicialFinalAndIdUsuario(ParametrosWhere parametros,Long idUsuario) throws BancoDadosException {
		Session session = null;		
		try {
			session = openSession();
			// The user condition already opens the WHERE clause, so the caller's filter is
			// rendered with getWhere("AND") rather than as the clause itself. The inner join keeps
			// only processes that have an Ab733 row for that user.
			Query query = session.createQuery("SELECT * FROM Ab73 INNER JOIN Ab733 ON ab73id = ab733proc WHERE ab733user = :idAa30 "+parametros.getWhere("AND")+getWherePadrao("AND"));
			query.setParametro("idAa30", idUsuario);
			query.setParametrosWhere(parametros);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao carregar processos produtivos - Ab73.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * @param parametros - parâmetros de pesquisa
	 * @return consulta dos processos produtivos
	 */
	public Query getRecursosProdutivos(ParametrosWhere parametros) {
		Session session = null;		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab73id, ab73codigo, ab73descr, ab20codigo " +
											  "FROM Ab73 " +
						                      "INNER JOIN Ab20 ON ab20id = ab73cc " +
						                      "WHERE "+parametros+getWherePadrao("AND")+" " +
						                      "ORDER BY ab73codigo");
			query.setParametrosWhere(parametros);
			return query;

		} finally{
			RootDAO.closeSession(session);
		}
	}

}

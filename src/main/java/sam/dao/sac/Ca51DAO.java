/*
 * Mirrors the Ca50 lookups for Ca51 rows keyed by ca51codigo. Each method opens its own session
 * and closes it in finally through RootDAO.closeSession, and getWherePadrao("AND") is appended to
 * every query. Column and argument are both upper-cased before comparing. Errors become
 * BancoDadosException, and only deletaFamilia opens a transaction, committing on success.
 */
package sam.dao.sac;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca51DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Ca51DAO extends Ca51DAOBase {
	/**
	 * Prefix search: "b2" becomes "B2%", so "B2", "B201" and "B210" all match, and MAX returns
	 * "B210" as the highest string. If nothing matches, the SQL MAX is NULL. A null codigo throws
	 * inside the try and is wrapped.
	 */
	public String findMaxCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ca51codigo) FROM Ca51 WHERE UPPER(ca51codigo) LIKE :ca51codigo " + getWherePadrao("AND"));
			query.setParametro("ca51codigo", codigo.toUpperCase() + "%");
			String cod = (String) query.getUniqueResult(MultiSQLType.STRING);
			return cod;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o maior código da resposta - Ca51.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Procura uma descrição de uma Resposta com determinado código
	 * 
	 * @param codigo
	 * @return descrição da resposta
	 * @throws BancoDadosException
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ca51descr FROM Ca51 WHERE UPPER(ca51codigo) = :ca51codigo " + getWherePadrao("AND"));
			// Equality on the upper-cased code; no % is appended here.
			query.setParametro("ca51codigo", codigo.toUpperCase());
			String cod = (String) query.getUniqueResult(MultiSQLType.STRING);
			return cod;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar descrição da Resposta - Ca51.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclui a resposta e seus filhos de acordo com o parâmetro do codigo da resposta
	 * @param codigo da Resposta
	 * @throws BancoDadosException 
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ca51 WHERE UPPER(ca51codigo) LIKE :ca51codigo " + getWherePadrao("AND"));
			// Because of the % suffix, the code and all codes prefixed by it are removed together.
			// Null binds NULL, and LIKE NULL selects no row.
			query.setParametro("ca51codigo", codigo == null ? null : codigo.toUpperCase() +"%");
			query.executeUpdate();
			RootDAO.commit(session);
		} catch(ConstraintException e) {
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código "+ codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}

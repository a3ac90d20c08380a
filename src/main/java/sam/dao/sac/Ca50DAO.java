/*
 * Runs three queries on Ca50 rows keyed by ca50codigo, each in its own session that is opened by
 * openSession and closed in finally by RootDAO.closeSession. Every statement ends with
 * getWherePadrao("AND"). Both the column and the argument are upper-cased, so code matching
 * ignores case. Any failure is wrapped in BancoDadosException, and only the delete runs inside a
 * transaction.
 */
package sam.dao.sac;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca50DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Ca50DAO extends Ca50DAOBase {

	/**
	 * Returns the greatest code that starts with codigo. For "a1" the pattern is "A1%", which
	 * matches "A1", "A101" and "A109", and MAX picks "A109" by string order. In SQL, MAX over no
	 * matching rows is NULL. A null codigo fails at toUpperCase and surfaces as
	 * BancoDadosException.
	 */
	public String findMaxCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ca50codigo) FROM Ca50 WHERE UPPER(ca50codigo) LIKE :ca50codigo " + getWherePadrao("AND"));
			query.setParametro("ca50codigo", codigo.toUpperCase() + "%");
			String cod = (String) query.getUniqueResult(MultiSQLType.STRING);
			return cod;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o maior código do assunto - Ca50.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Procura uma descrição de um Assunto com um determinado código
	 * 
	 * @param codigo
	 * @return descrição do assunto
	 * @throws BancoDadosException
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ca50descr FROM Ca50 WHERE UPPER(ca50codigo) = :ca50codigo " + getWherePadrao("AND"));
			// Exact match, with no wildcard added, unlike the other two methods.
			query.setParametro("ca50codigo", codigo.toUpperCase());
			String cod = (String) query.getUniqueResult(MultiSQLType.STRING);
			return cod;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar descrição do Assunto - Ca50.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclui o assunto e seus filhos de acordo com o parâmetro do codigo do assunto
	 * @param codigo do Assunto
	 * @throws BancoDadosException 
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ca50 WHERE UPPER(ca50codigo) LIKE :ca50codigo " + getWherePadrao("AND"));
			// The trailing % widens the delete to the given code and every code that begins with
			// it. A null codigo binds NULL, which LIKE matches against no row.
			query.setParametro("ca50codigo", codigo == null ? null : codigo.toUpperCase() +"%");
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

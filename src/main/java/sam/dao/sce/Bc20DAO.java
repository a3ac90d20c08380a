/*
 * Looks up and deletes inventory groups (Bc20) by their code. Each method opens its own session,
 * applies the clause from getWherePadrao, and closes the session in finally.
 */
package sam.dao.sce;

import sam.dao.sce.base.Bc20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Bc20DAO extends Bc20DAOBase {

	public String findNomeByCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The comparison ignores case, and the result is whatever bc20descr getUniqueResult
			// returns for that code.
			Query q = session.createQuery("SELECT bc20descr FROM Bc20 WHERE UPPER(bc20codigo) = :codigo " + getWherePadrao("AND"));
			q.setParametro("codigo", codigo.toUpperCase());
			return (String) q.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar nome do Grupo do Inventário - Bc20.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Finds the highest code that starts with rootCodigo. For example, "ab" becomes "AB%". MAX
	 * compares the codes as text, so "AB9" ranks above "AB10".
	 */
	public String findMaxCodigo(String rootCodigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT MAX(bc20codigo) FROM Bc20 WHERE UPPER(bc20codigo) LIKE :codigo " + getWherePadrao("AND"));
			q.setParametro("codigo", rootCodigo.toUpperCase()+"%");
			return (String) q.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o maior código do Grupo de Inventário - Bc20.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deleta a família do codigo
	 * @throws BancoDadosException
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Same prefix rule as Bc201DAO.deletaFamilia. A ConstraintException is rethrown
			// without a rollback, and other errors are rolled back and wrapped.
			Query q = session.createQuery("DELETE FROM Bc20 WHERE UPPER(bc20codigo) like :codigo " + getWherePadrao("AND"));
			q.setParametro("codigo", codigo.toUpperCase()+"%");
			q.executeUpdate();
			commit(session);
		} catch (ConstraintException ce) {
			throw ce;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código " + codigo, e);
		} finally {
			closeSession(session);
		}
	}
}

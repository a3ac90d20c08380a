/*
 * Reads and deletes Ab22 records by code. Lookups match the code exactly or by prefix, after
 * upper-casing it to compare against UPPER(ab22codigo), and the delete removes a whole prefix
 * family in one transaction. Each method opens its own session, always closes it in finally, and
 * wraps failures in BancoDadosException.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab22DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Ab22DAO extends Ab22DAOBase {



	/**
	 * Retorna o nome do Rateio por código
	 * 
	 * @param codigo
	 * @return String
	 * @throws BancoDadosException
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab22descr "
					+ "FROM Ab22 "
					+ "WHERE UPPER(ab22codigo) = :codigo "
					+ getWherePadrao("AND"));
			// A null codigo throws NullPointerException here, which the catch turns into
			// BancoDadosException.
			query.setParametro("codigo", codigo.toUpperCase());

			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar nome do rateio - Ab22.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	
	/**
	 * Retorna o maior código de Ab22 pela sequencia passada como parametro
	 * Exemplo 17010101. Não preenche Ab221
	 * 
	 * @param codigo
	 * @return String
	 * @throws BancoDadosException
	 */
	public String findMaxCodigo(String codigo) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ab22codigo) "
					+ "FROM Ab22 WHERE UPPER(ab22codigo) LIKE :codigo "
					+ getWherePadrao("AND"));
			// Prefix match: "1701" becomes "1701%", so MAX yields the greatest matching code in
			// string order, e.g. "17010101". It yields null when no code matches.
			query.setParametro("codigo", codigo.toUpperCase()+"%");

			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o maior código do rateio - Ab22.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Exclui rateios pela familia do codigo informado.
	 * 
	 * @param codigo
	 * @throws BancoDadosException
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab22 " +
					"WHERE UPPER(ab22codigo) LIKE :codigo " +
					getWherePadrao("AND"));
			// A null codigo binds null, and LIKE with null matches no row, so nothing is deleted.
			query.setParametro("codigo", (codigo == null) ? null : codigo.toUpperCase() + "%");
			query.executeUpdate();
			commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

}

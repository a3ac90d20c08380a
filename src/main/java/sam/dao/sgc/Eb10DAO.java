/*
 * Queries and deletes Eb10 groupings by code, upper-casing both the column and the argument so
 * case does not matter. Codes form families by prefix. findUltimoCodigo and deletaFamilia match
 * any code that starts with the argument, and findCodigoAndNomeByPrimeiroGrau compares the first
 * two characters. Each method manages its own session.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Eb10DAO extends Eb10DAOBase {

	/**
	 * Looks for an exact match on the upper-cased code. A null codigo fails in toUpperCase inside
	 * the try and is rethrown wrapped in BancoDadosException.
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {
		String nome = null;
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb10nome FROM Eb10 WHERE UPPER(eb10codigo) = :codigo " + getWherePadrao("AND"));
			query.setParametro("codigo", codigo.toUpperCase());
			nome = (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar Nome do agrupamento de contas",e);
		} finally {
			closeSession(session);
		}
		return nome;
	}

	/**
	 * Returns the greatest code with the prefix in database string order, so prefix "a1" over A1,
	 * A101 and A102 yields A102. MAX over no rows is NULL in SQL, and a null codigo returns null
	 * straight away.
	 */
	public String findUltimoCodigo(String codigo) throws BancoDadosException {
		if (codigo == null)
			return null;
		String ultimoCodigo = null;
		Session session = null;
		try {
			session = openSession();

			final Query query = session.createQuery("SELECT MAX(eb10codigo) FROM Eb10 WHERE UPPER(eb10codigo) LIKE :codigo " + getWherePadrao("AND"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			ultimoCodigo = (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo código da tabela Eb10",e);
		} finally {
			closeSession(session);
		}
		return ultimoCodigo;
	}

	/**
	 * Lists the code and name of each grouping whose first two upper-case characters equal the
	 * argument, ordered by code, under the getWhereEmpresa filter.
	 */
	public ListResultSet findCodigoAndNomeByPrimeiroGrau(String codAgrupamento) {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb10codigo, eb10nome FROM Eb10 WHERE SUBSTR(UPPER(eb10codigo), 1, 2) = :codAgrupamento " + getWhereEmpresa("AND") + " ORDER BY eb10codigo");
			query.setParametro("codAgrupamento", codAgrupamento);
			return query.getListResultSet();
		} catch (Exception e) {
			 rollback(session);
			throw new BancoDadosException("Erro ao localizar agrupamentos de contas.",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deletes every grouping with the prefix, matched the same way as Eb101DAO.deletaFamilia
	 * matches their links.
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		if (codigo == null)
			return;
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			final Query query = session.createQuery("DELETE FROM Eb10 WHERE UPPER(eb10codigo) LIKE :codigo" + getWherePadrao("AND"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao excluir família de Agrupamento de Contas do código " + codigo + ".", e);
		} finally {
			closeSession(session);
		}
	}

}

/*
 * Ab41 records are looked up by code and listed for the current default filter, and a family of
 * codes sharing a prefix can be deleted. Every method opens its own session and closes it in
 * finally. Code matching upper-cases both sides, so it ignores case.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab41DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.exception.ConstraintException;

public class Ab41DAO extends Ab41DAOBase {
	
	
	/**
	 * A null code returns null without a query. The prefix also matches the code itself, so the
	 * result is the greatest code that starts with it.
	 */
	public String findUltimoCodigoByCodigo(String codigo) throws BancoDadosException {
		
		if (codigo == null) {
			return null;
		}
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("select max(ab41codigo) from Ab41 where Upper(ab41codigo) like :codigo " + getWherePadrao("And"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar o próximo código da tabela Ab41", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * A null code returns null. Otherwise the match is an exact, case-insensitive comparison
	 * against the upper-cased code.
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException {
		
		if (codigo == null) {
			return null;
		}
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("select ab41nome from Ab41 where Upper(ab41codigo) = :codigo " + getWherePadrao("And"));
			query.setParametro("codigo", codigo.toUpperCase());
			
			
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar o nome na tabela Ab41" , e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	public ListResultSet findAgrupamentosByEmpresa() {
		Session session = null;
		try {
			session = openSession();
			// WHERE is passed because the default filter is the only condition; the three columns
			// return ordered by code.
			Query query = session.createQuery(
					"SELECT ab41id, ab41codigo, ab41nome FROM Ab41 " + getWherePadrao("WHERE") + " ORDER BY ab41codigo");
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o código e nome dos agrupamentos por empresa - Ab41.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deletes every Ab41 whose code starts with the prefix, including the exact code, inside a
	 * transaction. A ConstraintException is rethrown without rollback, and other failures are
	 * rolled back and wrapped.
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab41 WHERE UPPER(ab41codigo) like :codigo" + getWherePadrao("AND"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}

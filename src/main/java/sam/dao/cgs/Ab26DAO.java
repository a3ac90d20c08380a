/*
 * Reads and deletes Ab26 rows selected by an integer ab26sped and a text ab26registro. The two
 * list finders return entities ordered by ab26registro, then ab26campo, and call getWherePadrao
 * with Ab26.class. deleteParametros and findUniqueParametro use the single-argument getWherePadrao
 * instead. Every method opens a session, closes it in finally and wraps failures in
 * BancoDadosException. The delete also runs in a transaction that commits or rolls back.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab26DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab26;

public class Ab26DAO extends Ab26DAOBase
{
	/**
	 * Matches registro exactly, with no case folding, unlike findUniqueParametro.
	 */
	public List<Ab26> findParametrosBySpedAndRegistro(int sped, String registro) throws BancoDadosException
	{
		Session session = null;
		
		try
		{
			session = openSession();

			StringBuilder hqlSelect = new StringBuilder("");
			hqlSelect.append("SELECT * FROM Ab26 ");
			hqlSelect.append("WHERE ab26sped = :sped AND ab26registro = :registro ");
			hqlSelect.append(getWherePadrao("AND", Ab26.class));
			hqlSelect.append(" ORDER BY ab26registro, ab26campo");

			Query query = session.createQuery(hqlSelect.toString());

			query.setParametro("sped", sped);
			query.setParametro("registro", registro);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar Parâmetros por sped e registro.", e);
		}
		finally
		{
			closeSession(session);
		}		
	}
	
	/**
	 * Works like findParametrosBySpedAndRegistro without the registro condition, so it returns the
	 * rows for every registro under that sped.
	 */
	public List<Ab26> findParametrosBySped(int sped) throws BancoDadosException
	{
		Session session = null;
		
		try
		{
			session = openSession();

			StringBuilder hqlSelect = new StringBuilder("");
			hqlSelect.append("SELECT * FROM Ab26 ");
			hqlSelect.append("WHERE ab26sped = :sped ");
			hqlSelect.append(getWherePadrao("AND", Ab26.class));
			hqlSelect.append(" ORDER BY ab26registro, ab26campo");

			Query query = session.createQuery(hqlSelect.toString());

			query.setParametro("sped", sped);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar Parâmetros por sped.", e);
		}
		finally
		{
			closeSession(session);
		}		
	}
	
	/**
	 * Removes all rows for the sped and registro pair in one transaction. The transaction is begun
	 * before the DELETE, so the commit, or the rollback in the catch, covers it.
	 */
	public void deleteParametros(int sped, String registro) throws BancoDadosException
	{
		Session session = null;
		
		try
		{
			session = openSession();
									
			session.beginTransaction();
			
			StringBuilder hqlDelete = new StringBuilder("");

			hqlDelete.append("DELETE FROM Ab26 ");
			hqlDelete.append("WHERE ab26sped = :spedAb26 ");
			hqlDelete.append("AND ab26registro = :registroAb26 ");
			hqlDelete.append(getWherePadrao("AND"));

			Query q = session.createQuery(hqlDelete.toString());

			q.setParametro("spedAb26", sped);
			q.setParametro("registroAb26", registro);
			q.executeUpdate();

			commit(session);
		}
		catch (Exception e)
		{
			rollback(session);

			throw new BancoDadosException("Erro ao deletar os parâmetros por sped e registro informado.", e);
		}
		finally
		{
			closeSession(session);
		}
	}
	
	/**
	 * A null registro returns null before a session is opened. The comparison ignores case because
	 * both sides are upper-cased. setMaxResults(1) lets getUniqueResult take one row when several
	 * match, but with no ORDER BY the query does not fix which one.
	 */
	public Ab26 findUniqueParametro(int sped, String registro) throws BancoDadosException
	{
		if (registro == null)
			return null;
		
		Session session = null;
		
		try
		{
			session = openSession();

			StringBuilder hqlSelect = new StringBuilder("");
			hqlSelect.append("SELECT * FROM Ab26 ");
			hqlSelect.append("WHERE ab26sped = :spedA26 ");
			hqlSelect.append("AND UPPER(ab26registro) = :registroAb26 ");
			hqlSelect.append(getWherePadrao("AND"));
			
			Query query = session.createQuery(hqlSelect.toString());
			query.setMaxResults(1);

			query.setParametro("spedA26", sped);
			query.setParametro("registroAb26", registro.toUpperCase());
			
			return (Ab26) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar parâmetro por sped e registro informado.", e);
		}
		finally
		{
			closeSession(session);
		}
	}
}

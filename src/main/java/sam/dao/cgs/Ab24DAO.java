/*
 * Queries and deletes for Ab24, built on Ab24DAOBase. Each method opens its own session, runs one
 * statement and closes the session in finally. The first three wrap failures in
 * BancoDadosException, and only deleteByEmpresa runs inside a transaction with commit and
 * rollback. The read queries append getWherePadrao. getBetweenLancamentos hands back a prepared
 * query for the caller to run instead of results.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab24DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab24;

public class Ab24DAO extends Ab24DAOBase
{
	/**
	 * A null codigo returns null before any session is opened. The match ignores case because both
	 * the column and the argument are upper-cased. The two ab21 associations and ab23 are fetched
	 * in the same query, so they are loaded with the entity.
	 */
	public Ab24 findByCodigo(String codigo) throws BancoDadosException
	{
		if (codigo == null)
			return null;
		
		Session session = null;
		
		try
		{
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Ab24 ab24 " +
											  "LEFT JOIN FETCH ab24.ab21ByAb24ctacred ab21cred " +
											  "LEFT JOIN FETCH ab24.ab21ByAb24ctadeb ab21deb " +
											  "LEFT JOIN FETCH ab24.ab23 ab23 " +
											  "where Upper(ab24.ab24codigo) = :codigo " + getWherePadrao("And"));
			
			query.setParametro("codigo", codigo == null ? null : codigo.toUpperCase());
			
			return (Ab24) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar chave primaria da tabela Ab24", e);
		}
		finally
		{
			if (session != null)
				closeSession(session);
		}
	}	

	/**
	 * Returns only the ab24id and ab24hp columns, as a ListResultSet, for Ab24 rows that carry
	 * exactly this credit and debit pair.
	 */
	public ListResultSet findByCtaCredAndCtaDeb(Long idCtaCred, Long idCtaDeb) throws BancoDadosException {
		Session session = null;
		
		try
		{
			session = openSession();
			
			Query query = session.createQuery("SELECT ab24id, ab24hp FROM Ab24 " +
											  "WHERE ab24ctacred = :idCtaCred " +
											  "AND ab24ctadeb = :idCtaDeb " + getWherePadrao("And"));
			
			query.setParametro("idCtaCred", idCtaCred);
			query.setParametro("idCtaDeb", idCtaDeb);
			
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar chave primaria da tabela Ab24", e);
		}
		finally
		{
			if (session != null)
				closeSession(session);
		}
	}
	
	public void deleteByEmpresa(Long idEmpresa) throws BancoDadosException
	{
		Session session = null;
		try
		{
			session = openSession();
			
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Ab24 WHERE ab24empresa = :idEmpresa");
			query.setParametro("idEmpresa", idEmpresa);
			query.executeUpdate();
			
			commit(session);
		}
		catch (Exception e)
		{
			rollback(session);

			throw new BancoDadosException("Erro ao deletar registros da tabela Ab24", e);
		}
		finally
		{
			closeSession(session);
		}
	}	
	
	/**
	 * Builds the query but does not run it. where.getWhere() follows WHERE with no prefix, and its
	 * parameters are bound here. Ab21 is joined twice, as ab21deb and ab21cred, so the two sets of
	 * columns get distinct aliases. The inner joins drop rows that lack either account, while the
	 * left join keeps rows with no Ab23 match.
	 */
	public Query getBetweenLancamentos(ParametrosWhere where)
	{
		Session session = null;
		try
		{
			session = openSession();
			Query query = session.createQuery("Select ab24codigo, ab21deb.ab21codigo as ab21coddebito, ab21deb.ab21nome as ab21nomedebito, "
							+ "ab21cred.ab21codigo as ab21codcredito, ab21cred.ab21nome as ab21nomecredito, ab21deb.ab21reduzido as ab21reduzidodeb, ab21cred.ab21reduzido as ab21reduzidocred, "
							+ "ab23codigo, ab23redacao, ab24ci, ab24hist FROM Ab24 INNER JOIN Ab21 ab21deb ON ab24ctadeb = ab21deb.ab21id "
							+ "INNER JOIN Ab21 ab21cred ON ab24ctacred = ab21cred.ab21id " + "LEFT JOIN Ab23 ON ab24hp = ab23id " + "WHERE " + where.getWhere() + getWherePadrao("AND")
							+ " ORDER BY ab24codigo");
			query.setParametrosWhere(where);
			return query;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}

/*
 * Reads Ab221 entities through RootDAO, which learns the entity type from getReferenceClass. get
 * and load fetch by numeric key, and findByUniqueKey matches a rateio and cc id pair inside a
 * session it opens and closes itself. Failures are rethrown as BancoDadosException with the cause
 * kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab221;

public class Ab221DAOBase extends RootDAO
{
	public Ab221DAOBase(){}

	@Override
	public Class getReferenceClass()
	{
		return Ab221.class;
	}

	/**
	 * Retorna o Ab221 com a chave fornecida.
	 * Se a chave for nula ou zero, retorna uma nova instância (createObject=true).
	 */
	public Ab221 get(Long chave)
	{
		return get(chave, true);
	}
	/**
	 * With createObject false, a null or zero key goes on to getObject. The null test runs first,
	 * so unboxing cannot throw.
	 */
	public Ab221 get(Long chave, boolean createObject)
	{
		if ((chave == null || chave == 0) && createObject)
			return new Ab221();

		try
		{
			return (Ab221)super.getObject(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}

	}

	/**
	 * Retorna o Ab221 com a chave fornecida.
	 */
	public Ab221 load(Long chave)
	{
		try
		{
			return (Ab221)super.load(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab221", e);
		}

	}

	public Ab221 findByUniqueKey(Long rateioId, Long ccId)
	{
		// If either id is null, the method returns null before any session is opened.
		if (rateioId == null)
			return null;
		if (ccId == null)
			return null;

		Session session = null;
		try
		{
			session = openSession();
			// rateioId binds to ab221rateio and ccId to ab221cc, both by exact equality. No
			// getWhereEmpresa filter is appended.
			Query query =   session.createQuery("Select * From Ab221 ab221 Where  ab221.ab221rateio = :P0  AND  ab221.ab221cc = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", rateioId);
			query.setParametro("P1", ccId);
			return (Ab221)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab221", e);
		}
		finally
		{
			// Releases the session whether the query returned or threw.
			closeSession(session);
		}
	}

}

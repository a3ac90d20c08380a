/*
 * Reads Ab171 entities through RootDAO, which learns the entity type from getReferenceClass. get
 * and load fetch by numeric key, and findByUniqueKey matches a two-column key inside a session it
 * opens and closes itself. Failures are rethrown as BancoDadosException with the original cause
 * attached.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab171;

public class Ab171DAOBase extends RootDAO
{
	public Ab171DAOBase(){}

	@Override
	public Class getReferenceClass()
	{
		return Ab171.class;
	}

	/**
	 * Retorna o Ab171 com a chave fornecida.
	 * Se a chave for nula ou zero, retorna uma nova instância (createObject=true).
	 */
	public Ab171 get(Long chave)
	{
		return get(chave, true);
	}
	/**
	 * With createObject false, a null or zero key is passed on to getObject. The null test runs
	 * first, so unboxing for the zero test cannot throw.
	 */
	public Ab171 get(Long chave, boolean createObject)
	{
		if ((chave == null || chave == 0) && createObject)
			return new Ab171();

		try
		{
			return (Ab171)super.getObject(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}

	}

	/**
	 * Retorna o Ab171 com a chave fornecida.
	 */
	public Ab171 load(Long chave)
	{
		try
		{
			return (Ab171)super.load(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab171", e);
		}

	}

	public Ab171 findByUniqueKey(Long pfcd, Integer campoVlr)
	{
		// If either key part is null, the method returns null before any session is opened.
		if (pfcd == null)
			return null;
		if (campoVlr == null)
			return null;

		Session session = null;
		try
		{
			session = openSession();
			// Both columns are compared by plain equality, and no getWhereEmpresa condition is
			// appended here.
			Query query =   session.createQuery("Select * From Ab171 ab171 Where  ab171.ab171pfcd = :P0  AND  ab171.ab171campovlr = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", pfcd);
			query.setParametro("P1", campoVlr);
			return (Ab171)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab171", e);
		}
		finally
		{
			// Releases the session whether the query returned or threw.
			closeSession(session);
		}
	}

}

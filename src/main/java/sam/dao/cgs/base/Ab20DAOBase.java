/*
 * Reads Ab20 entities through RootDAO, which learns the entity type from getReferenceClass. get
 * and load fetch by numeric key, and findByUniqueKey matches a code case-insensitively inside its
 * own session. Failures are rethrown as BancoDadosException carrying the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab20;

public class Ab20DAOBase extends RootDAO
{
	public Ab20DAOBase(){}

	@Override
	public Class getReferenceClass()
	{
		return Ab20.class;
	}

	/**
	 * Retorna o Ab20 com a chave fornecida.
	 * Se a chave for nula ou zero, retorna uma nova instância (createObject=true).
	 */
	public Ab20 get(Long chave)
	{
		return get(chave, true);
	}
	/**
	 * With createObject false, a null or zero key is passed on to getObject. The null test runs
	 * first, so unboxing cannot throw.
	 */
	public Ab20 get(Long chave, boolean createObject)
	{
		if ((chave == null || chave == 0) && createObject)
			return new Ab20();

		try
		{
			return (Ab20)super.getObject(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}

	}

	/**
	 * Retorna o Ab20 com a chave fornecida.
	 */
	public Ab20 load(Long chave)
	{
		try
		{
			return (Ab20)super.load(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab20", e);
		}

	}

	public Ab20 findByUniqueKey(java.lang.String codigo)
	{
		// A null code returns null without opening a session.
		if (codigo == null)
			return null;

		Session session = null;
		try
		{
			session = openSession();
			// UPPER on both sides lets "ab" match a stored "AB". The text from
			// getWhereEmpresa("AND") is appended after the trailing space.
			Query query =   session.createQuery("Select * From Ab20 ab20 Where  UPPER(ab20.ab20codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);
			return (Ab20)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab20", e);
		}
		finally
		{
			// Releases the session whether the query returned or threw.
			closeSession(session);
		}
	}

}

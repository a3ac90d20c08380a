/*
 * Reads Ab17 entities through RootDAO, which learns the entity type from getReferenceClass. get
 * and load fetch by numeric key, and findByUniqueKey matches a code case-insensitively inside its
 * own session. Failures are rethrown as BancoDadosException carrying the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab17;

public class Ab17DAOBase extends RootDAO
{
	public Ab17DAOBase(){}

	@Override
	public Class getReferenceClass()
	{
		return Ab17.class;
	}

	/**
	 * Retorna o Ab17 com a chave fornecida.
	 * Se a chave for nula ou zero, retorna uma nova instância (createObject=true).
	 */
	public Ab17 get(Long chave)
	{
		return get(chave, true);
	}
	/**
	 * With createObject false, a null or zero key goes on to getObject. The null test runs first,
	 * so unboxing for the zero test cannot throw.
	 */
	public Ab17 get(Long chave, boolean createObject)
	{
		if ((chave == null || chave == 0) && createObject)
			return new Ab17();

		try
		{
			return (Ab17)super.getObject(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}

	}

	/**
	 * Retorna o Ab17 com a chave fornecida.
	 */
	public Ab17 load(Long chave)
	{
		try
		{
			return (Ab17)super.load(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab17", e);
		}

	}

	public Ab17 findByUniqueKey(java.lang.String codigo)
	{
		if (codigo == null)
			return null;

		Session session = null;
		try
		{
			session = openSession();
			// UPPER on both sides lets "ab" match a stored "AB". The text from
			// getWhereEmpresa("AND") is appended after the trailing space.
			Query query =   session.createQuery("Select * From Ab17 ab17 Where  UPPER(ab17.ab17codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);
			return (Ab17)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab17", e);
		}
		finally
		{
			// Releases the session whether the query returned or threw.
			closeSession(session);
		}
	}

}

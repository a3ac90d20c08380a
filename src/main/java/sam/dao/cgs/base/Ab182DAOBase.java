/*
 * Reads Ab182 entities through RootDAO, which learns the entity type from getReferenceClass. get
 * and load fetch by numeric key, and findByUniqueKey matches a two-column key inside a session it
 * opens and closes itself. Failures are rethrown as BancoDadosException with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab182;

public class Ab182DAOBase extends RootDAO
{
	public Ab182DAOBase(){}

	@Override
	public Class getReferenceClass()
	{
		return Ab182.class;
	}

	/**
	 * Retorna o Ab182 com a chave fornecida.
	 * Se a chave for nula ou zero, retorna uma nova instância (createObject=true).
	 */
	public Ab182 get(Long chave)
	{
		return get(chave, true);
	}
	/**
	 * With createObject false, a null or zero key reaches getObject unchanged. Testing null before
	 * zero keeps the unboxing from throwing.
	 */
	public Ab182 get(Long chave, boolean createObject)
	{
		if ((chave == null || chave == 0) && createObject)
			return new Ab182();

		try
		{
			return (Ab182)super.getObject(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}

	}

	/**
	 * Retorna o Ab182 com a chave fornecida.
	 */
	public Ab182 load(Long chave)
	{
		try
		{
			return (Ab182)super.load(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab182", e);
		}

	}

	public Ab182 findByUniqueKey(Long pcd, Integer campoVlr)
	{
		// If either key part is null, the method returns null without touching the database.
		if (pcd == null)
			return null;
		if (campoVlr == null)
			return null;

		Session session = null;
		try
		{
			session = openSession();
			// The pcd and campoVlr values bind to P0 and P1 by name, and both must match exactly.
			// No getWhereEmpresa filter is added.
			Query query =   session.createQuery("Select * From Ab182 ab182 Where  ab182.ab182pcd = :P0  AND  ab182.ab182campovlr = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", pcd);
			query.setParametro("P1", campoVlr);
			return (Ab182)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab182", e);
		}
		finally
		{
			// Runs on both the return and the exception path.
			closeSession(session);
		}
	}

}

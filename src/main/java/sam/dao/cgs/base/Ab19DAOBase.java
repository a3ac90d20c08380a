/*
 * Reads Ab19 entities through RootDAO, which learns the entity type from getReferenceClass. get
 * and load fetch by numeric key, and findByUniqueKey combines an exact group match with a
 * case-insensitive code match inside its own session. Failures become BancoDadosException with the
 * cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab19;

public class Ab19DAOBase extends RootDAO
{
	public Ab19DAOBase(){}

	@Override
	public Class getReferenceClass()
	{
		return Ab19.class;
	}

	/**
	 * Retorna o Ab19 com a chave fornecida.
	 * Se a chave for nula ou zero, retorna uma nova instância (createObject=true).
	 */
	public Ab19 get(Long chave)
	{
		return get(chave, true);
	}
	/**
	 * With createObject false, a null or zero key goes to getObject. Testing null first keeps the
	 * zero test from unboxing null.
	 */
	public Ab19 get(Long chave, boolean createObject)
	{
		if ((chave == null || chave == 0) && createObject)
			return new Ab19();

		try
		{
			return (Ab19)super.getObject(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}

	}

	/**
	 * Retorna o Ab19 com a chave fornecida.
	 */
	public Ab19 load(Long chave)
	{
		try
		{
			return (Ab19)super.load(chave);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab19", e);
		}

	}

	public Ab19 findByUniqueKey(Integer grupo, java.lang.String codigo)
	{
		// If either grupo or codigo is null, the method returns null before any session is opened.
		if (grupo == null)
			return null;
		if (codigo == null)
			return null;

		Session session = null;
		try
		{
			session = openSession();
			// ab19grupo must equal P0 exactly, while the code is compared uppercased. So grupo 1
			// with "x" finds code "X" only within grupo 1. The getWhereEmpresa("AND") text
			// follows.
			Query query =   session.createQuery("Select * From Ab19 ab19 Where  ab19.ab19grupo = :P0  AND  UPPER(ab19.ab19codigo) = UPPER(:P1) " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", grupo);
			query.setParametro("P1", codigo);
			return (Ab19)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab19", e);
		}
		finally
		{
			// Releases the session whether the query returned or threw.
			closeSession(session);
		}
	}

}

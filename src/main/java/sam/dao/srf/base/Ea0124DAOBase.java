package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0124;

public class Ea0124DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea0124DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea0124.class;
	}

	/**
	 * M&eacute;todo de acesso a get, retornando um objeto persistente. Caso o
	 * identificador seja null ou zero, ser&atilde;o inicializadas todas as
	 * suas referencias de modo a permitir alimenta&ccedil;&atilde;o dos
	 * objetos.
	 * 
	 * @param id identificador do objeto a ser obtido
	 * @return Objeto do Banco de Dados
	 */
	public Ea0124 get( Long id )
	{
		return get( id, true );
	}

	/**
	 * M&eacute;todo de acesso a get, retornando um objeto persistente. Caso o
	 * identificador seja null e o par&acirc;metro inicializa seja verdadeiro,
	 * ser&atilde;o inicializadas todas as suas referencias de modo a permitir
	 * alimenta&ccedil;&atilde;o dos objetos.
	 * 
	 * @param id identificador do objeto a ser obtido
	 * @param inicializa Indica se dever&atilde;o ser inicializados objetos
	 *            filhos
	 * @return Objeto do Banco de Dados
	 */
	public Ea0124 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea0124 with no database
		// call. With inicializa false the id goes to getObject unchanged.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea0124();
		}
		else
		{
			try
			{
				// Lookup failures are rethrown as BancoDadosException with the cause attached.
				return (Ea0124) super.getObject( id );
			}
			catch ( Exception e )
			{
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		}
	}

	/**
	 * M&eacute;todo de acesso a load, retornando um objeto persistente.
	 * 
	 * @param id identificador do objeto a ser obtido
	 * @return Objeto do Banco de Dados
	 */
	public Ea0124 load( Long id )
	{
		try
		{
			return (Ea0124) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0124", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea0124 findByUniqueKey ( Long doc, String num ) 
	{
		 	 
		// A null doc or num returns null before any session is opened.
		if (doc == null)
		{
			return null;
		}		 
		if (num == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block closes it on every path, including failure.
			session = this.openSession();
			// num is compared through UPPER on both sides, so "ab1" and "AB1" match the same row.
			// Only doc is compared exactly.
			Query query = session.createQuery("Select * From Ea0124 ea0124 Where  ea0124.ea0124doc = :P0  AND  UPPER(ea0124.ea0124num) = UPPER(:P1) ");
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			query.setParametro("P1", num);
			// Expects at most one row per doc and case-folded num.
			return (Ea0124) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0124", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

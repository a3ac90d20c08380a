package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0122;

public class Ea0122DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea0122DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea0122.class;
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
	public Ea0122 get( Long id )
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
	public Ea0122 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea0122 without a database
		// call. With inicializa false the id reaches getObject as given, zero included.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea0122();
		}
		else
		{
			try
			{
				// Lookup failures are wrapped in BancoDadosException with the original cause kept.
				return (Ea0122) super.getObject( id );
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
	public Ea0122 load( Long id )
	{
		try
		{
			return (Ea0122) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0122", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea0122 findByUniqueKey ( Long doc, Integer tipo ) 
	{
		 	 
		// Either key part being null yields null before a session is opened.
		if (doc == null)
		{
			return null;
		}		 
		if (tipo == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block always closes it. closeSession gets null if
			// opening failed.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea0122 ea0122 Where  ea0122.ea0122doc = :P0  AND  ea0122.ea0122tipo = :P1 ");
			// Flagged cacheable for the doc and tipo pair bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			query.setParametro("P1", tipo);
			// Expects at most one row per doc and tipo pair.
			return (Ea0122) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0122", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea012;

public class Ea012DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea012DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea012.class;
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
	public Ea012 get( Long id )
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
	public Ea012 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea012 without querying.
		// With inicializa false the id goes to getObject unchanged.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea012();
		}
		else
		{
			try
			{
				// Lookup failures are wrapped in BancoDadosException with the cause kept.
				return (Ea012) super.getObject( id );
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
	public Ea012 load( Long id )
	{
		try
		{
			return (Ea012) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea012", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se o valor da chave
	 * for nulo.
	 */
	public Ea012 findByUniqueKey ( Long doc ) 
	{
		 	 
		// The key is doc alone; a null doc returns null before a session is opened.
		if (doc == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block closes it on success and failure.
			// closeSession gets null if opening failed.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea012 ea012 Where  ea012.ea012doc = :P0 ");
			// Flagged cacheable for the doc value bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			// Expects at most one row per doc.
			return (Ea012) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea012", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

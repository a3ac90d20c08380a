package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0121;

public class Ea0121DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea0121DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea0121.class;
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
	public Ea0121 get( Long id )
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
	public Ea0121 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea0121 without touching
		// the database. With inicializa false the id is passed to getObject as given, zero
		// included.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea0121();
		}
		else
		{
			try
			{
				// Any failure from the lookup is rethrown as BancoDadosException with the cause
				// attached, so callers see one exception type.
				return (Ea0121) super.getObject( id );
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
	public Ea0121 load( Long id )
	{
		try
		{
			return (Ea0121) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0121", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea0121 findByUniqueKey ( Long doc, Long processo ) 
	{
		 	 
		// A null key part returns null before any session is opened, so no query ever runs with an
		// unbound parameter.
		if (doc == null)
		{
			return null;
		}		 
		if (processo == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// The session is opened inside try so the finally block closes it on success and on
			// failure alike. If openSession throws, closeSession receives null.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea0121 ea0121 Where  ea0121.ea0121doc = :P0  AND  ea0121.ea0121processo = :P1 ");
			// The query is flagged cacheable, keyed by the doc and processo pair bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			query.setParametro("P1", processo);
			// Expects at most one row per doc and processo pair.
			return (Ea0121) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0121", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

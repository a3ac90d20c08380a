package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0127;

public class Ea0127DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea0127DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea0127.class;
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
	public Ea0127 get( Long id )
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
	public Ea0127 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea0127 without querying.
		// With inicializa false the id goes to getObject unchanged.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea0127();
		}
		else
		{
			try
			{
				// Lookup failures are wrapped in BancoDadosException with the cause kept.
				return (Ea0127) super.getObject( id );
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
	public Ea0127 load( Long id )
	{
		try
		{
			return (Ea0127) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0127", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea0127 findByUniqueKey ( Long doc, Long cr, Long cl ) 
	{
		 	 
		// The key has three parts; any one being null returns null before a session exists.
		if (doc == null)
		{
			return null;
		}		 
		if (cr == null)
		{
			return null;
		}		 
		if (cl == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block closes it on every path. closeSession gets
			// null if opening failed.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea0127 ea0127 Where  ea0127.ea0127doc = :P0  AND  ea0127.ea0127cr = :P1  AND  ea0127.ea0127cl = :P2 ");
			// Flagged cacheable for the doc, cr and cl triple bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			query.setParametro("P1", cr);
			query.setParametro("P2", cl);
			// Expects at most one row per doc, cr and cl triple.
			return (Ea0127) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0127", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

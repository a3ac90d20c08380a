package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01241;

public class Ea01241DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea01241DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea01241.class;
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
	public Ea01241 get( Long id )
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
	public Ea01241 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea01241 without querying.
		// With inicializa false the id goes to getObject unchanged.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea01241();
		}
		else
		{
			try
			{
				// Lookup failures are wrapped in BancoDadosException with the cause kept.
				return (Ea01241) super.getObject( id );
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
	public Ea01241 load( Long id )
	{
		try
		{
			return (Ea01241) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea01241", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea01241 findByUniqueKey ( Long imp, Integer num, Integer seq ) 
	{
		 	 
		// The key has three parts; any one being null returns null before a session exists.
		if (imp == null)
		{
			return null;
		}		 
		if (num == null)
		{
			return null;
		}		 
		if (seq == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block closes it on every path. closeSession gets
			// null if opening failed.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea01241 ea01241 Where  ea01241.ea01241imp = :P0  AND  ea01241.ea01241num = :P1  AND  ea01241.ea01241seq = :P2 ");
			// Flagged cacheable for the imp, num and seq triple bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", imp);
			query.setParametro("P1", num);
			query.setParametro("P2", seq);
			// Expects at most one row per imp, num and seq triple.
			return (Ea01241) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea01241", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0151;

public class Ea0151DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea0151DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea0151.class;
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
	public Ea0151 get( Long id )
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
	public Ea0151 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea0151 without querying.
		// With inicializa false the id goes to getObject unchanged.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea0151();
		}
		else
		{
			try
			{
				// Lookup failures are wrapped in BancoDadosException with the cause kept.
				return (Ea0151) super.getObject( id );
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
	public Ea0151 load( Long id )
	{
		try
		{
			return (Ea0151) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0151", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea0151 findByUniqueKey ( Long cc, Long nat ) 
	{
		 	 
		// A null cc or nat returns null before any session is opened.
		if (cc == null)
		{
			return null;
		}		 
		if (nat == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block closes it on every path. closeSession gets
			// null if opening failed.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea0151 ea0151 Where  ea0151.ea0151cc = :P0  AND  ea0151.ea0151nat = :P1 ");
			// Flagged cacheable for the cc and nat pair bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", cc);
			query.setParametro("P1", nat);
			// Expects at most one row per cc and nat pair.
			return (Ea0151) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0151", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

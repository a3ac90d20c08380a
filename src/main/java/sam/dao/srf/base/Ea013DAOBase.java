package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea013;

public class Ea013DAOBase extends RootDAO
{
	/**
	 * Construtor
	 */
	public Ea013DAOBase()
	{
	}

	/**
	 * Obtem a Classe de Referencia
	 */
	public Class getReferenceClass()
	{
		return Ea013.class;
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
	public Ea013 get( Long id )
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
	public Ea013 get( Long id, boolean inicializa )
	{
		// A null or zero id with inicializa true returns a new, unsaved Ea013 with no database
		// call. With inicializa false the id goes to getObject unchanged.
		if ( ( id == null || id.longValue() == 0 ) && inicializa == true )
		{
			return new Ea013();
		}
		else
		{
			try
			{
				// Lookup failures are rethrown as BancoDadosException with the cause attached.
				return (Ea013) super.getObject( id );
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
	public Ea013 load( Long id )
	{
		try
		{
			return (Ea013) super.load( id );
		}
		catch ( Exception e )
		{
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea013", e);
		}
	}


	/*
	 * Localiza o registro pela chave única; retorna null se algum valor da
	 * chave for nulo.
	 */
	public Ea013 findByUniqueKey ( Long doc, Integer parcela ) 
	{
		 	 
		// A null doc or parcela returns null before any session is opened.
		if (doc == null)
		{
			return null;
		}		 
		if (parcela == null)
		{
			return null;
		}

		Session session = null;

		try 
		{
			// Opened inside try so the finally block always closes it. closeSession gets null if
			// opening failed.
			session = this.openSession();
			Query query = session.createQuery("Select * From Ea013 ea013 Where  ea013.ea013doc = :P0  AND  ea013.ea013parcela = :P1 ");
			// Flagged cacheable for the doc and parcela pair bound below.
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			query.setParametro("P1", parcela);
			// Expects at most one row per doc and parcela pair.
			return (Ea013) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea013", e);
		}
		finally 
		{
			this.closeSession(session);
		}     
	}


}

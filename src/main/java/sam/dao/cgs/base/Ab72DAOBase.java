/*
 * Reads Ab72 records through RootDAO. get and load fetch a record by id, and findByUniqueKey finds
 * one by bem plus the condition from getWhereEmpresa. Errors are wrapped in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab72;

public class Ab72DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab72.class;
	}

	public Ab72 get(Long id)
	{
		return get( id, true);
	}

	public Ab72 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set yields a fresh Ab72 without touching the database.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab72();
		}
		try {
			return (Ab72) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab72 load(Long id)
	{
		try {
			return (Ab72) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab72",e);
		}
	}

	public Ab72 findByUniqueKey(java.lang.Long bem)
	{

		// A null bem returns null before any session is opened.
		if (bem==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// bem is compared exactly, and the text getWhereEmpresa returns for "AND" is joined
			// after that condition.
			Query query = session.createQuery( "Select * From Ab72 ab72 Where "

                + " ab72.ab72bem = :P0 "
                + getWhereEmpresa("AND") );

			query.setCacheableQuery( true);

			query.setParametro( "P0", bem);

			return (Ab72) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab72",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
